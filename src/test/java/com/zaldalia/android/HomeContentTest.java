/*
 * Robolectric tests of home-area content screens. Some read seeded data from the stub server after
 * login, others open files the test writes to the app's files folder. Lists are reached through
 * row, which scrolls to a position and lets the main looper run before looking the view up. settle
 * advances simulated time so that posted layout and loading work runs. A download is observed
 * through a ProgressDialog that closes when it ends and through the file left in
 * FileUtils.VIDEO_PATH, named after the last segment of its URL.
 */
package com.zaldalia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zaldalia.android.activity.BannerActivity;
import com.zaldalia.android.activity.BigImageActivity;
import com.zaldalia.android.activity.ImageViewActivity;
import com.zaldalia.android.activity.MainActivity;
import com.zaldalia.android.activity.VideoClassActivity;
import com.zaldalia.android.activity.home.AddVideoActivity;
import com.zaldalia.android.activity.home.ArticleDetailActivity;
import com.zaldalia.android.activity.home.ExcelActivity;
import com.zaldalia.android.activity.home.HelperActivity;
import com.zaldalia.android.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import stubserver.Store;
import stubserver.StubServer;

/** Content screens of the home area: helper posts, image viewers, banner, sheet viewer, videos, update check. */
public class HomeContentTest extends AppTest {

    /**
     * Photo URLs of the helper post at position 1, in order. The big image intent must carry
     * exactly this list, and their last path segments are the downloaded file names.
     */
    private static final String H1 = "http://cdn.example/seed/helper/2024/03/10/h1.png";
    private static final String H2 = "http://cdn.example/seed/helper/2024/03/10/h2.png";

    /**
     * Runs the main looper through 100 ms of simulated time, so work posted with a short delay
     * also runs.
     */
    private static void settle() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * scrollToPosition only requests a layout, so settle must run before findViewByPosition. A
     * position that is still not laid out yields null.
     */
    private static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        settle();
        return list.getLayoutManager().findViewByPosition(i);
    }

    /**
     * The adapter has one item more than the two seeded posts, hence the minus 1. The post at
     * position 1 carries the two images. Copying puts the post text on the clipboard and, for a
     * post with images, starts their download behind a ProgressDialog; both files must exist once
     * it closes. Post 0 has no images, so copying it only changes the clipboard and no dialog
     * stays open.
     */
    @Test
    public void helperPostsCopyTheTextAndStartTheImageDownloads() {
        login(newPhone());
        HelperActivity helper = start(HelperActivity.class, "title", "嗅客助手");
        assertEquals("嗅客助手", ((TextView) helper.findViewById(R.id.view_title)).getText().toString());
        RecyclerView list = helper.findViewById(R.id.helper_recycler);
        waitFor(() -> list.getAdapter().getItemCount() - 1 == 2);
        View post = row(list, 1);
        assertEquals("今日推荐：名片一键分享，客户扫码即存。",
                ((TextView) post.findViewById(R.id.item_helper_title)).getText().toString());

        click(post.findViewById(R.id.item_helper_copy));
        ClipboardManager clip = (ClipboardManager) helper.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("今日推荐：名片一键分享，客户扫码即存。", clip.getPrimaryClip().getItemAt(0).getText().toString());
        Dialog downloading = ShadowDialog.getLatestDialog();
        assertTrue(downloading instanceof ProgressDialog);
        waitFor(() -> !downloading.isShowing());
        assertTrue(new File(FileUtils.VIDEO_PATH, "h1.png").length() > 0);
        assertTrue(new File(FileUtils.VIDEO_PATH, "h2.png").length() > 0);

        click(row(list, 0).findViewById(R.id.item_helper_copy));   // a post without images: nothing to wait for
        assertEquals("周末不打烊，线索雷达实时提醒。", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Tapping photo 1 of post 1 opens the pager at that photo, so the counter reads 2/2. Moving to
     * page 0 without smoothing gives 1/2. ViewPager keeps neighbouring pages as children, so the
     * page on screen is the child whose left edge equals the scroll offset. Long-pressing it asks
     * whether to download, and once confirmed it downloads that page's image, h1.png.
     */
    @Test
    public void bigImagePagerFromAHelperPhotoCountsPagesAndStartsADownloadOnLongPress() {
        login(newPhone());
        HelperActivity helper = start(HelperActivity.class, "title", "嗅客助手");
        RecyclerView list = helper.findViewById(R.id.helper_recycler);
        waitFor(() -> list.getAdapter().getItemCount() - 1 == 2);
        click(row(row(list, 1).findViewById(R.id.item_helper_photo), 1));
        Intent intent = nextStarted(helper, BigImageActivity.class);
        assertEquals(Arrays.asList(H1, H2), intent.getSerializableExtra("urls"));
        BigImageActivity big = start(BigImageActivity.class, intent);
        TextView counter = big.findViewById(R.id.photo_num);
        assertEquals("2/2", counter.getText().toString());
        ViewPager pager = big.findViewById(R.id.photo_pager);
        pager.setCurrentItem(0, false);
        assertEquals("1/2", counter.getText().toString());

        settle();
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = pager.getChildAt(i);
        }
        page.performLongClick();
        idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("是否下载该图片？", ((TextView) prompt.findViewById(R.id.tv_message)).getText().toString());
        click(prompt.findViewById(R.id.dialog_submit));
        Dialog downloading = ShadowDialog.getLatestDialog();
        assertTrue(downloading instanceof ProgressDialog);
        waitFor(() -> !downloading.isShowing());
        assertTrue(new File(FileUtils.VIDEO_PATH, "h1.png").length() > 0);
    }

    /**
     * A 40 by 20 PNG is written to the files folder and opened by path. The drawable appears once
     * loading finishes, and a tap on the image closes the viewer.
     */
    @Test
    public void chatImageViewerShowsTheFileAndClosesOnTap() throws Exception {
        File file = new File(dir(), "chat.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageViewActivity viewer = start(ImageViewActivity.class, "url", file.getPath());
        android.widget.ImageView image = viewer.findViewById(R.id.imageView2);
        waitFor(() -> image.getDrawable() != null);
        click(image);
        assertTrue(viewer.isFinishing());
    }

    /**
     * The banner has three pages and starts on a VideoView page. After five simulated seconds, the
     * pager has turned to page 1.
     */
    @Test
    public void bannerPlaysTheVideoThenTurnsToTheImages() {
        BannerActivity banner = start(BannerActivity.class);
        ViewPager pager = banner.findViewById(R.id.mybanner);
        settle();
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(pager.getChildAt(0) instanceof VideoView);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, pager.getCurrentItem());
    }

    /**
     * jxl leaves the file incomplete until write and close run, so both come before the viewer
     * opens it. The viewer shows a row's cells joined by a tab. From the share menu, share_wx
     * shows a toast saying WeChat must be installed, as the test device has none. The menu is then
     * opened again, and share_pyq starts a chooser wrapping an ACTION_SEND whose stream URI has
     * the same file path.
     */
    @Test
    public void sheetViewerShowsTheCellsAndItsShareMenuAsksForWeChat() throws Exception {
        File file = new File(dir(), "leads.xls");
        WritableWorkbook book = Workbook.createWorkbook(file);
        WritableSheet sheet = book.createSheet("用户表", 0);
        sheet.addCell(new Label(0, 0, "张三"));
        sheet.addCell(new Label(1, 0, "13800001111"));
        book.write();
        book.close();
        ExcelActivity excel = start(ExcelActivity.class, "path", file.getPath());
        assertTrue(texts(excel.findViewById(R.id.rl_root)).contains("张三\t13800001111"));

        click(excel, R.id.view_delete);
        View menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(menu.findViewById(R.id.share_wx));
        assertEquals("请先安装微信应用", toast());
        click(excel, R.id.view_delete);
        menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(menu.findViewById(R.id.share_pyq));
        Intent chooser = shadowOf(excel).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(file.getPath(), ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    }

    /**
     * Concatenates the text of every TextView under the view, depth first and with no separator,
     * so a checked substring may span neighbouring views.
     */
    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) sb.append(((TextView) view).getText());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /**
     * Adding asks for a class first, then for a link. The class grid opens with id "0" because
     * nothing is picked yet. Tapping class 1 finishes it with result 1000, its id and its name,
     * which the test hands back to the add screen. With a link, the video is stored with pc_id
     * from the picked class and card_id from the saved preference. Reopening the grid with that id
     * shows the same class with white text.
     */
    @Test
    public void addingAVideoByLinkNeedsAClassPickedFromTheClassGrid() {
        login(newPhone());
        AddVideoActivity add = start(AddVideoActivity.class);
        click(add, R.id.add_video_add);
        assertEquals("请选择分类", toast());

        click(add, R.id.add_video_type);
        Intent pick = nextStarted(add, VideoClassActivity.class);
        assertEquals("0", pick.getStringExtra("id"));
        VideoClassActivity classes = start(VideoClassActivity.class, pick);
        RecyclerView grid = classes.findViewById(R.id.type_list_recycler);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 4);
        click(row(grid, 1));
        assertTrue(classes.isFinishing());
        assertEquals(1000, shadowOf(classes).getResultCode());
        Intent result = shadowOf(classes).getResultIntent();
        assertEquals("企业宣传", result.getStringExtra("name"));
        shadowOf(add).receiveResult(pick, 1000, result);
        assertEquals("企业宣传", ((TextView) add.findViewById(R.id.add_video_type)).getText().toString());

        click(add, R.id.add_video_add);
        assertEquals("请复制链接", toast());
        String link = "http://media.example/share/v/7788#t=3";
        type(add, R.id.add_video_edit, link);
        click(add, R.id.add_video_add);
        waitForToast("解析成功");
        synchronized (StubServer.store().lock()) {
            Map<String, Object> video = StubServer.store().find("home_videos", "video_url", link);
            assertEquals(result.getStringExtra("id"), Store.str(video, "pc_id"));
            assertEquals(com.zaldalia.android.utils.PreferencesUtils.getString("card_id"), Store.str(video, "card_id"));
        }

        VideoClassActivity again = start(VideoClassActivity.class, "id", result.getStringExtra("id"));
        RecyclerView grid2 = again.findViewById(R.id.type_list_recycler);
        waitFor(() -> grid2.getAdapter() != null);
        TextView picked = row(grid2, 1).findViewById(R.id.home_class_name);
        assertEquals(again.getResources().getColor(R.color.bg_color_white), picked.getCurrentTextColor());
    }

    /**
     * With only the seeded versions, startup shows a dialog that closes, and no update alert
     * appears. The inserted row with type 1 and state 1 makes the next start show a non-cancelable
     * alert with its content and no negative button. The finally block removes the row under the
     * store lock, so later tests that share the store see no update.
     */
    @Test
    public void aNewerVersionOnTheServerAsksToUpdateAndForcesItWhenStateIsOne() {
        login(newPhone());
        MainActivity current = start(MainActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        Map<String, Object> newer = new LinkedHashMap<>();
        newer.put("type", 1L);
        newer.put("state", 1L);
        newer.put("numberz", "2");
        newer.put("number", "1.1");
        newer.put("url", "http://download.app.example/app-release.apk");
        newer.put("content", "修复若干问题");
        synchronized (StubServer.store().lock()) {
            StubServer.store().insert("versions", newer);
        }
        try {
            start(MainActivity.class);
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("修复若干问题", shadowOf(update).getMessage().toString());
            assertFalse(shadowOf(update).isCancelable());
            assertEquals(View.GONE, update.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        } finally {
            synchronized (StubServer.store().lock()) {
                StubServer.store().table("versions").remove(newer);
            }
        }
    }

    /**
     * The detail screen loads article 2. The wait ends when its title arrives, and the body must
     * then contain the seeded text.
     */
    @Test
    public void articleDetailShowsTheArticle() {
        login(newPhone());
        ArticleDetailActivity detail = start(ArticleDetailActivity.class, "id", "2");
        TextView title = detail.findViewById(R.id.article_detail_title);
        waitFor(() -> "销售开场白十例".equals(title.getText().toString()));
        assertTrue(((TextView) detail.findViewById(R.id.article_detail_content)).getText().toString().contains("正文示例"));
    }

    /** A writable folder for files the tests make. */
    private static File dir() {
        return org.robolectric.RuntimeEnvironment.getApplication().getFilesDir();
    }
}
