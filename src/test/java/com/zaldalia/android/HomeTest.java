/*
 * Drives the home tab of the main screen, the card poster screen and the article list screen
 * against the records held in StubServer's store. Each test logs in a fresh phone, starts a
 * screen, acts on its views and waits until the screen matches the store. Small helpers page lists
 * to their end, fetch laid-out rows and take the latest popup. Store rows are counted and edited
 * under the store's lock. The paging checks assume pages of ten rows, with one footer row after
 * the data rows.
 */
package com.zaldalia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.zaldalia.android.activity.MainActivity;
import com.zaldalia.android.activity.mine.OpenVipActivity;
import com.zaldalia.android.activity.WebActivity;
import com.zaldalia.android.activity.home.CompanySelectActivity;
import com.zaldalia.android.activity.home.MphbActivity;
import com.zaldalia.android.activity.home.NetWorkActivity;
import com.zaldalia.android.activity.home.PhoneMapActivity;
import com.zaldalia.android.activity.home.SnsActivity;
import com.zaldalia.android.activity.home.SupplyActivity;
import com.zaldalia.android.activity.home.WorkActivity;
import com.zaldalia.android.fragment.home.HomeFragment;
import com.zaldalia.android.utils.PreferencesUtils;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import stubserver.StubServer;

/** The home tab (header, lists, pager, tiles, share), the card poster and the article list. */
public class HomeTest extends AppTest {

    /** Rows of a LuRecyclerView, its footer row left out. */
    static int count(RecyclerView list) {
        // The adapter's count includes the trailing footer row, so 11 adapter items mean 10 data
        // rows; row(list, count(list)) therefore addresses the footer itself.
        return list.getAdapter().getItemCount() - 1;
    }

    /**
     * Counts the table's live rows, those with is_del 0 and status 1, which is how many rows the
     * app is expected to list.
     */
    static int rows(String table) {
        // Selecting under the store's lock keeps the count consistent with edits that tests make
        // under the same lock.
        synchronized (StubServer.store().lock()) {
            return StubServer.store().select(table, r -> Store.num(r, "is_del", 0) == 0
                    && Store.num(r, "status", 1) == 1).size();
        }
    }

    /** The user's own card row in the stand-in server. */
    static Map<String, Object> myCard() {
        // Finds the card by the card_id the login saved in preferences; callers change the
        // returned row while holding the store lock.
        return StubServer.store().find("cards", "id", PreferencesUtils.getString("card_id"));
    }

    /** Lets the next frames run (layout happens on a frame). */
    static void settle() {
        // Advances the main looper's clock by 100 ms, which runs posted work such as layout passes
        // that fall due in that time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** Row i of the list, scrolled into view. */
    static View row(RecyclerView list, int i) {
        // Scrolling only requests a layout; settle runs it, and after that findViewByPosition
        // returns the view, or null if the row is still not laid out.
        list.scrollToPosition(i);
        settle();
        return list.getLayoutManager().findViewByPosition(i);
    }

    /** The user scrolls the list to its last row and lets go. */
    static void scrollToEnd(LuRecyclerView list) {
        // The first settle applies pending adapter updates, so count(list) is current before the
        // scroll to the last data row.
        settle();
        list.scrollToPosition(count(list) - 1);
        settle();
        // Reports the scroll as settled, the event that the paging waits in loadToEnd rely on to
        // bring the next page.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Scrolls to the end page by page: each stop shows 10 more rows until the footer says no more. */
    static void loadToEnd(LuRecyclerView list, int total) {
        // The first page holds at most ten rows, e.g. min(10, 4) = 4 for a four-row table.
        waitFor(() -> count(list) == Math.min(10, total));
        // Each pass asks for one more page. With 25 rows, shown 10 expects 20, then shown 20
        // expects 25 and breaks. With exactly 20 rows a second pass still runs and expects 20
        // again, because only a short or empty page reveals the end. With 5 rows no pass runs.
        for (int shown = 10; shown < total || shown == total && total % 10 == 0; shown += 10) {
            int expected = Math.min(shown + 10, total);
            scrollToEnd(list);
            waitFor(() -> count(list) == expected);
            // A page shorter than ten means the last page has arrived.
            if (expected < shown + 10) break;
        }
        // A one-element array lets the lambda pass the footer view out.
        TextView[] footer = new TextView[1];
        waitFor(() -> {
            // The large scroll brings the footer, at index count(list), into layout; row returns
            // null until it is laid out, so the condition keeps retrying.
            list.scrollBy(0, 10000);
            footer[0] = (TextView) row(list, count(list));
            return footer[0] != null && "已经全部为你加载完毕".equals(footer[0].getText().toString());
        });
        assertEquals(View.VISIBLE, footer[0].getVisibility());
    }

    /**
     * Returns the root view of the first attached fragment that is a HomeFragment, and fails the
     * test if there is none.
     */
    static View home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return f.getView();
        }
        throw new AssertionError("no home fragment");
    }

    static MainActivity main() {
        MainActivity main = start(MainActivity.class);
        // Blocks until the latest dialog, the one shown while the main screen loads, has closed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return main;
    }

    static View popup() {
        // Takes the application's most recent popup and requires it to be open before handing back
        // its content.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    @Test
    public void headerShowsTheCardAndPullToRefreshReloadsIt() throws Exception {
        // The returned phone builds the masked default name: the first three digits, four stars,
        // then the digits from index 7, so 13800001234 gives 138****1234.
        String phone = login(newPhone());
        View home = home(main());
        TextView name = home.findViewById(R.id.home_name);
        waitFor(() -> (phone.substring(0, 3) + "****" + phone.substring(7)).equals(name.getText().toString()));

        // The card row is changed under the store lock before the refresh, so the reload returns
        // the new name and job.
        synchronized (StubServer.store().lock()) {
            myCard().put("name", "赵敏");
            myCard().put("job", "区域经理");
        }
        SwipeRefreshLayout swipe = home.findViewById(R.id.home_swipe);
        // The refresh listener is a private field of SwipeRefreshLayout; calling it directly runs
        // the same reload a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitFor(() -> "赵敏".equals(name.getText().toString()));
        assertEquals("区域经理", ((TextView) home.findViewById(R.id.home_zhiwei)).getText().toString());
        // The reload also writes the new name to preferences.
        assertEquals("赵敏", PreferencesUtils.getString("name"));
    }

    @Test
    public void hotSupplyAndHotArticlesPageToTheirEndAndOpenTheirPages() {
        login(newPhone());
        MainActivity main = main();
        View home = home(main);
        LuRecyclerView supply = home.findViewById(R.id.home_recycler1);
        // Pages the hot supply list until it holds every live supply row and the end footer shows.
        loadToEnd(supply, rows("supply_items"));
        click(row(supply, 0));
        Intent web = nextStarted(main, WebActivity.class);
        // A supply row opens WebActivity with supply set to "1" and the row's bean attached.
        assertEquals("1", web.getStringExtra("supply"));
        assertTrue(web.getSerializableExtra("bean") != null);

        TabLayout tabs = home.findViewById(R.id.tab_layout);
        // Selecting the second tab swaps which of the two lists is visible.
        tabs.getTabAt(1).select();
        LuRecyclerView articles = home.findViewById(R.id.home_recycler2);
        assertEquals(View.VISIBLE, articles.getVisibility());
        assertEquals(View.GONE, supply.getVisibility());
        loadToEnd(articles, rows("home_articles"));
        click(row(articles, 0));
        assertTrue(nextStarted(main, WebActivity.class).getStringExtra("url").contains("article_id="));
    }

    @Test
    public void pagerPagesShowHotArticlesAndRandomVideos() {
        login(newPhone());
        View home = home(main());
        androidx.viewpager.widget.ViewPager pager = home.findViewById(R.id.view_pager);
        // instantiateItem hands back each page's fragment, which is how the test reaches the views
        // inside the pages.
        androidx.fragment.app.FragmentPagerAdapter adapter = (androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter();
        assertEquals("热门推广", adapter.getPageTitle(0));
        View work = ((Fragment) adapter.instantiateItem(pager, 0)).getView();
        View video = ((Fragment) adapter.instantiateItem(pager, 1)).getView();
        RecyclerView workList = work.findViewById(R.id.home_work_recycler);
        // Both pages use the id home_work_recycler: a RecyclerView on page 0 and a GridView on
        // page 1.
        android.widget.GridView grid = video.findViewById(R.id.home_work_recycler);
        // Each page shows its first ten rows, or fewer if the table has fewer; the GridView's
        // count is compared as is, with no footer row removed.
        waitFor(() -> count(workList) == Math.min(10, rows("home_articles"))
                && grid.getAdapter().getCount() == Math.min(10, rows("home_videos")));
    }

    @Test
    public void theEightTilesOpenTheirScreensAndTheLookupAsksUnpaidUsersToJoin() {
        String phone = login(newPhone());
        MainActivity main = main();
        RecyclerView grid = home(main).findViewById(R.id.grid_recycler);
        // The expected screen for each of the eight grid tiles, in order; the null at index 5 is
        // the lookup tile, which for an unpaid user shows a prompt instead of starting a screen.
        Object[] targets = {PhoneMapActivity.class, NetWorkActivity.class, CompanySelectActivity.class,
                WebActivity.class, SupplyActivity.class, null, SnsActivity.class, WebActivity.class};
        for (int i = 0; i < targets.length; i++) {
            click(row(grid, i));
            // The null entry skips the started-screen check.
            if (targets[i] != null) nextStarted(main, (Class<?>) targets[i]);
        }
        // The lookup's prompt is still the latest dialog, because none of the later tiles opens
        // one.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("抱歉，该功能只对VIP用户开放", ((TextView) prompt.findViewById(R.id.tv_message)).getText().toString());
        click(prompt.findViewById(R.id.prompt_open));
        nextStarted(main, OpenVipActivity.class);

        // Membership is extended by one day (86400 s) both on the server and in end_time_cord,
        // which holds seconds, so tile 5 now opens its web page.
        setMemberEndTime(phone, System.currentTimeMillis() / 1000 + 86400);
        PreferencesUtils.putString("end_time_cord", "" + (System.currentTimeMillis() / 1000 + 86400));
        click(row(grid, 5));
        assertEquals("https://aiqicha.baidu.com", nextStarted(main, WebActivity.class).getStringExtra("url"));
    }

    @Test
    public void sharingTheCardWithoutWeChatSaysSo() {
        login(newPhone());
        View home = home(main());
        click(home.findViewById(R.id.home_share));
        View share = popup();
        // Without the messaging app installed, sharing only shows a toast, and the share popup
        // stays open until cancel closes it.
        click(share.findViewById(R.id.share_wx));
        assertEquals("请先安装微信应用", toast());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        click(share.findViewById(R.id.share_cancel));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void cardPosterShowsTheStoredProfile() {
        String phone = login(newPhone());
        // The card is edited before the main screen starts, so the first load already shows the
        // new name and job.
        synchronized (StubServer.store().lock()) {
            myCard().put("name", "钱伟");
            myCard().put("job", "采购主管");
        }
        View home = home(main());
        // Waiting for the header name makes sure the profile has reached preferences before the
        // poster starts, and the poster is expected to show that stored profile.
        waitFor(() -> "钱伟".equals(((TextView) home.findViewById(R.id.home_name)).getText().toString()));
        MphbActivity poster = start(MphbActivity.class);
        assertEquals("钱伟", ((TextView) poster.findViewById(R.id.nickname)).getText().toString());
        assertEquals("采购主管", ((TextView) poster.findViewById(R.id.job)).getText().toString());
        assertEquals(phone, ((TextView) poster.findViewById(R.id.phone)).getText().toString());
        // The poster shares through the same kind of popup; its second option also ends in the
        // missing-app toast.
        click(poster, R.id.share_code);
        click(popup().findViewById(R.id.share_pyq));
        assertEquals("请先安装微信应用", toast());
    }

    @Test
    public void articleListPagesAndOpensTheArticle() {
        login(newPhone());
        WorkActivity work = start(WorkActivity.class);
        LuRecyclerView list = work.findViewById(R.id.home_work_recycler);
        int total = rows("home_articles");
        // The list opens with up to ten rows, and one scroll to the end brings up to twenty.
        waitFor(() -> count(list) == Math.min(10, total));
        scrollToEnd(list);
        waitFor(() -> count(list) == Math.min(20, total));
        click(row(list, 0));
        Intent web = nextStarted(work, WebActivity.class);
        assertTrue(web.getStringExtra("url").startsWith("https://app.example/wechathtml/card/view/customersDes.php?article_id="));
        // idle lets the list redraw after the article opens; the first row's title then uses the
        // bg_color_999999 colour.
        idle();
        TextView title = row(list, 0).findViewById(R.id.item_title);
        assertEquals(work.getResources().getColor(R.color.bg_color_999999), title.getCurrentTextColor());
    }
}
