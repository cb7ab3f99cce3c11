/*
 * Robolectric tests drive WebActivity and PasteActivity directly: each starts an activity, fires
 * the WebView client callbacks by hand through the shadows, then reads the title view, the last
 * loaded URL or JavaScript, and the activities started next. All started intents come from one
 * queue on the application shadow, and the helpers consume it. Each check therefore sees only what
 * was started after the previous read, so the order of the steps matters.
 */
package com.zaldalia.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zaldalia.android.activity.PasteActivity;
import com.zaldalia.android.activity.WebActivity;
import com.zaldalia.android.utils.ClipBoardUtil;
import com.zaldalia.android.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The app's browser, importing an article from the clipboard, a page's file chooser. */
public class WebTest extends AppTest {

    /**
     * Index 0 is the first page and each stacked page is added after it; getChildAt gives null for
     * an index with no child, which the back test relies on.
     */
    private static WebView page(WebActivity web, int index) {
        return (WebView) ((FrameLayout) web.findViewById(R.id.framelayout_main)).getChildAt(index);
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.view_title)).getText().toString();
    }

    /** The next screen started of that class, skipping others (such as permission requests). */
    private static Intent nextOf(Activity from, Class<?> cls) {
        return nextWhere(from, i -> i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName()));
    }

    /**
     * Pulls intents off the application's started-activity queue and throws away those that fail
     * the test, returning null once the queue is empty. A skipped intent cannot be found by a
     * later call.
     */
    private static Intent nextWhere(Activity from, java.util.function.Predicate<Intent> wanted) {
        Intent next;
        do {
            next = shadowOf(from.getApplication()).getNextStartedActivity();
        } while (next != null && !wanted.test(next));
        return next;
    }

    private static Intent chooser(Activity from) {
        return nextWhere(from, i -> Intent.ACTION_CHOOSER.equals(i.getAction()));
    }

    @Test
    public void theBrowserStacksLinkedPagesAndGoesBackThroughThem() {
        login(newPhone());
        String url = "http://stats.example/yun/dataIndex.html?uid=" + PreferencesUtils.getString("uid");
        WebActivity web = start(WebActivity.class, "title", "数据中心", "url", url);
        WebView first = page(web, 0);
        assertEquals("数据中心", title(web));
        // Pages on the app's own hosts get the user agent "xiuketuoke", while the external search
        // page opened at the end must keep a different one.
        assertEquals("xiuketuoke", first.getSettings().getUserAgentString());
        assertEquals(url, shadowOf(first).getLastLoadedUrl());
        // The title is read only after the page reports that it finished loading, so firstTitle is
        // the value the activity shows for the first page.
        shadowOf(first).getWebViewClient().onPageFinished(first, url);
        String firstTitle = title(web);

        String link = "http://stats.example/hotel/detail.html";   // "tel" inside a link is no phone number
        // Returning true means the activity handles the link itself by stacking a second WebView
        // with the same user agent, rather than letting the first page navigate.
        assertTrue(shadowOf(first).getWebViewClient().shouldOverrideUrlLoading(first, link));
        WebView second = page(web, 1);
        assertEquals(link, shadowOf(second).getLastLoadedUrl());
        assertEquals("xiuketuoke", second.getSettings().getUserAgentString());
        shadowOf(second).getWebViewClient().onPageFinished(second, link);
        assertEquals(second.getTitle(), title(web));

        click(web, R.id.view_close);
        // Close pops only the top page, which leaves no child at index 1 and restores the first
        // page's title. A second close with one page left finishes the activity.
        assertNull(page(web, 1));
        assertEquals(firstTitle, title(web));
        click(web, R.id.view_close);
        assertTrue(web.isFinishing());

        WebActivity search = start(WebActivity.class, "title", "企业查询", "url", "https://aiqicha.baidu.com");
        assertNotEquals("xiuketuoke", page(search, 0).getSettings().getUserAgentString());
    }

    @Test
    public void aCopiedArticleLinkIsOfferedForImport() {
        login(newPhone());
        // a shared article as copied from the chat: its title, quotes included, then the link
        String link = "今天的'好文' https://mp.weixin.qq.com/s/article" + System.nanoTime();
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        clipboard.setPrimaryClip(ClipData.newPlainText("", link));
        WebActivity articles = start(WebActivity.class, "title", "获客文章",
                "url", "http://card.example/wechathtml/card/view/getCustomers.html?uid=" + PreferencesUtils.getString("uid"));
        // Opening the articles page while a link is on the clipboard starts PasteActivity with the
        // whole clipboard text, title included, as "msg".
        Intent offer = nextOf(articles, PasteActivity.class);
        assertEquals(link, offer.getStringExtra("msg"));

        PasteActivity paste = start(PasteActivity.class, offer);
        // Confirming the offer finishes the dialog, empties the clipboard (paste() gives ""), and
        // opens the import page for the same uid.
        click(paste, R.id.dialog_go);
        assertTrue(paste.isFinishing());
        assertEquals("", ClipBoardUtil.paste());
        Intent open = nextOf(paste, WebActivity.class);
        assertEquals("导入文章", open.getStringExtra("title"));
        String url = "http://app.example/wechathtml/card/view/addCustomers.html?uid=" + PreferencesUtils.getString("uid");
        assertEquals(url, open.getStringExtra("url"));

        WebActivity importer = start(WebActivity.class, open);
        WebView page = page(importer, 0);
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        // the page gets the text as one string literal, whatever quotes it holds
        String literal = "\"" + link.replace("/", "\\/") + "\"";
        // The same call must reach the page both through evaluateJavascript and as a javascript:
        // URL given to loadUrl.
        assertEquals("javascript:pastehref(" + literal + ")", shadowOf(page).getLastEvaluatedJavascript());
        assertEquals("javascript:pastehref(" + literal + ")", shadowOf(page).getLastLoadedUrl());

        // The clipboard is filled again because the accepted offer emptied it. Tapping the
        // dialog's outer layout declines, which still clears the clipboard but starts no
        // WebActivity.
        clipboard.setPrimaryClip(ClipData.newPlainText("", link));
        PasteActivity declined = start(PasteActivity.class, offer);
        click(declined, R.id.dialog_layout);
        assertTrue(declined.isFinishing());
        assertEquals("", ClipBoardUtil.paste());
        assertNull(nextOf(declined, WebActivity.class));
    }

    @Test
    public void aPagesFileChooserTakesAGalleryPictureOrACameraShot() {
        login(newPhone());
        WebActivity web = start(WebActivity.class, "title", "海报", "url", "http://share.app.example/wechathtml/poster.html");
        WebView page = page(web, 0);
        // A one-slot holder, because the lambda can only capture an effectively final variable; it
        // keeps whatever array the page's callback last received.
        Uri[][] chosen = new Uri[1][];

        shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> chosen[0] = uris, null);
        Intent chooser = chooser(web);
        // The chooser wraps the gallery request as EXTRA_INTENT, an image-only GET_CONTENT.
        Intent gallery = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertEquals("image/*", gallery.getType());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The result is delivered as if the chooser returned, and the data URI comes back to the
        // page as a one-element array.
        shadowOf(web).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[] {picked}, chosen[0]);

        // A camera hands back no data: the page gets the file the camera was told to write.
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> chosen[0] = uris, null);
        shadowOf(web).receiveResult(chooser(web), Activity.RESULT_OK, null);
        assertEquals(1, chosen[0].length);
        assertEquals("file", chosen[0][0].getScheme());
        // A path such as ".../Pictures/MyApp/IMG_1234.jpg" matches: a folder under Pictures and a
        // numbered JPEG name.
        assertTrue(chosen[0][0].getPath().matches(".*/Pictures/MyApp/IMG_\\d+\\.jpg"));

        // Closing the chooser answers the page with nothing.
        boolean[] answered = {false};
        // The flag turns true only if the callback is called with null, so a cancelled chooser
        // must still answer the page.
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> answered[0] = uris == null, null);
        shadowOf(web).receiveResult(chooser(web), Activity.RESULT_CANCELED, null);
        assertTrue(answered[0]);
    }
}
