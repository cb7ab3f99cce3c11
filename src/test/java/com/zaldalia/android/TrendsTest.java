/*
 * Drives the company timeline through Robolectric against the stub server, checking each result
 * both on screen and in the server's store, which is always read under the store's lock. post()
 * creates a uniquely texted post through AddTrendsActivity. likeCommentCopyDelete runs the row
 * popup's like and comment actions, the row copy dialog and deletion on whichever list it is
 * handed. Two tests reuse that flow for TrendsActivity and for the card preview's timeline tab.
 * The other two cover the cover-picture upload and a nine-photo post whose first submit fails.
 */
package com.zaldalia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldalia.android.activity.home.AddTrendsActivity;
import com.zaldalia.android.activity.home.LookCardActivity;
import com.zaldalia.android.activity.home.TrendsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import stubserver.StubServer;

/** The company timeline, in its own screen and in the card preview. */
public class TrendsTest extends AppTest {

    /**
     * The content of the newest popup window in the application, so the popup's trigger must be
     * clicked just before each call.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static Map<String, Object> postOnServer(String text) {
        // The stub server writes from its own thread, so the lookup holds the store's lock; it
        // returns null when no timeline row has this content, which the deletion checks rely on.
        synchronized (StubServer.store().lock()) {
            return StubServer.store().find("timeline", "content", text);
        }
    }

    /** Posts a text through AddTrendsActivity; returns the text. */
    private static String post() {
        // The nanoTime suffix keeps every text unique, so a lookup by content finds this post and
        // no earlier one.
        String text = "动态" + System.nanoTime();
        AddTrendsActivity add = start(AddTrendsActivity.class);
        type(add, R.id.add_trends_msg, text);
        click(add, R.id.add_trends_submit);
        // The activity finishes only once the submit has gone through, so the toast is checked
        // after that.
        waitFor(add::isFinishing);
        assertEquals("添加成功", toast());
        return text;
    }

    /**
     * Like, comment, copy and delete the post through the rows of the host's timeline list; the
     * other, newer post is deleted just before it, and its reply is handled after the second tap.
     */
    private static void likeCommentCopyDelete(Activity host, int listId, String text, String other) {
        ViewGroup list = host.findViewById(listId);
        // The list loads asynchronously; the row is looked up again at each step because rows can
        // be rebound after every server reply.
        waitFor(() -> rowWithText(list, text) != null);
        click(rowWithText(list, text).findViewById(R.id.item_make_click));
        assertEquals("赞", ((TextView) popup().findViewById(R.id.item_zan_text)).getText().toString());
        click(popup().findViewById(R.id.item_zan_click));
        // The like counts once the liker's name appears in the row's tag area.
        waitFor(() -> viewWithText(rowWithText(list, text).findViewById(R.id.item_tag), "王芳") != null);

        click(rowWithText(list, text).findViewById(R.id.item_make_click));
        assertEquals("取消", ((TextView) popup().findViewById(R.id.item_zan_text)).getText().toString());
        click(popup().findViewById(R.id.item_comment_click));
        Dialog comment = ShadowDialog.getLatestDialog();
        ((TextView) comment.findViewById(R.id.dialog_comment_edit)).setText("收到&谢谢");
        click(comment.findViewById(R.id.dialog_comment_submit));
        waitFor(() -> !comment.isShowing());
        // The comment appears in the row as "name:text", with the ampersand kept as typed.
        waitFor(() -> viewWithText(rowWithText(list, text), "王芳:收到&谢谢") != null);

        // Tapping the row body opens a copy dialog, and confirming it puts exactly the post text
        // on the clipboard.
        click(rowWithText(list, text));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit));
        assertEquals("复制成功", toast());
        assertEquals(text, host.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());

        rowWithText(list, other).findViewById(R.id.item_delete).performClick();   // the newer post, above
        // The simulated clock moves on 1100 ms, so the second delete tap comes more than a second
        // after the first; both rows must then leave the list and both posts the server.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        click(rowWithText(list, text).findViewById(R.id.item_delete));
        waitFor(() -> rowWithText(list, text) == null && rowWithText(list, other) == null);
        assertNull(postOnServer(text));
        assertNull(postOnServer(other));
    }

    @Test
    public void theCompanyTimelineLikesCommentsCopiesAndDeletes() {
        login(CardTest.OWNER);
        String text = post();
        // The second post is newer, so it sits above the first in the list.
        String other = post();
        TrendsActivity trends = start(TrendsActivity.class);
        // The header's company name arriving shows the screen has loaded from the server before
        // any row is touched.
        waitFor(() -> "云帆示例贸易有限公司".equals(((TextView) trends.findViewById(R.id.trends_address)).getText().toString()));
        likeCommentCopyDelete(trends, R.id.trends_recycler, text, other);
    }

    @Test
    public void theCardPreviewsTimelineTabLikesCommentsCopiesAndDeletes() {
        LookCardActivity look = CardTest.openCard();
        String text = post();
        String other = post();
        // Both posts are made after the card is open, so they are loaded when the timeline tab is
        // opened.
        click(look, R.id.card_trends);
        likeCommentCopyDelete(look, R.id.card_trends_recycler, text, other);
    }

    @Test
    public void changingTheCoverUploadsThePicture() throws IOException {
        login(CardTest.OWNER);
        TrendsActivity trends = start(TrendsActivity.class);
        click(trends, R.id.trends_image);
        click(popup().findViewById(R.id.photo_select));
        // The picker intent is captured and answered with a file URI, as a gallery would answer.
        Intent pick = shadowOf(trends).getNextStartedActivity();
        File picture = picture(trends, "cover");
        shadowOf(trends).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Polls until the cover row for company 1601 names a path whose uploaded-file record
        // carries this local file's path as its filename.
        waitFor(() -> {
            synchronized (StubServer.store().lock()) {
                Map<String, Object> cover = StubServer.store().find("timeline_covers", "company_id", "1601");
                Map<String, Object> file = StubServer.store().find("files", "url", cover.get("path"));
                return file != null && picture.getPath().equals(file.get("filename"));
            }
        });
    }

    @Test
    public void aPostWithNinePhotosUploadsAllNine() throws IOException {
        login(CardTest.OWNER);
        TrendsActivity trends = start(TrendsActivity.class);
        click(trends, R.id.trends_add);
        Intent next = nextStarted(trends, AddTrendsActivity.class);
        AddTrendsActivity add = start(AddTrendsActivity.class, next);
        click(add, R.id.add_trends_submit);
        // An empty submit sends nothing and only shows this prompt.
        assertEquals("请选择发布内容", toast());

        androidx.recyclerview.widget.RecyclerView grid = add.findViewById(R.id.add_trends_img);
        click(grid.getChildAt(0));
        ClipData photos = null;
        File first = picture(add, "photo0");
        // Nine file URIs go into one ClipData in pick order; the first file is kept so it can be
        // hidden later.
        for (int i = 0; i < 9; i++) {
            Uri uri = Uri.fromFile(i == 0 ? first : picture(add, "photo" + i));
            if (photos == null) photos = ClipData.newRawUri("", uri);
            else photos.addItem(new ClipData.Item(uri));
        }
        Intent gallery = shadowOf(add).getNextStartedActivity();
        Intent picked = new Intent();
        picked.setClipData(photos);
        shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, picked);
        idle();
        assertEquals(9, grid.getAdapter().getItemCount());
        String text = "九图" + System.nanoTime();
        type(add, R.id.add_trends_msg, text);
        File gone = new File(first.getPath() + ".gone");
        assertTrue(first.renameTo(gone));   // one photo can't be sent: the publishing stops and says so
        click(add, R.id.add_trends_submit);
        waitForToast("当前网络不佳");
        // Waits until the progress dialog has closed and the server has had 300 ms without
        // requests, so no upload is still running when the file is restored.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && StubServer.quiet(300));
        assertFalse(add.isFinishing());
        assertTrue(gone.renameTo(first));
        click(add, R.id.add_trends_submit);
        waitFor(add::isFinishing);
        assertEquals(1000, shadowOf(add).getResultCode());
        List<?> images = (List<?>) postOnServer(text).get("images");
        assertEquals(9, images.size());
        for (int i = 0; i < 9; i++) {
            assertTrue(String.valueOf(images.get(i)).contains("_photo" + i));   // in the order picked
        }

        shadowOf(trends).receiveResult(next, 1000, null);
        waitFor(() -> rowWithText(trends.findViewById(R.id.trends_recycler), text) != null);
    }

    private static File picture(Activity activity, String name) throws IOException {
        // The name, nanoTime and ".png" make each file unique in the cache directory; the bytes
        // are a short text, not image data.
        File file = new File(activity.getCacheDir(), name + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("picture " + name).getBytes());
        }
        assertTrue(file.length() > 0);
        return file;
    }
}
