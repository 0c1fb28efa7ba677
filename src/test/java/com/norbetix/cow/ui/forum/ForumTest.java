/*
 * Exercises the forum screens against WebServiceStandIn, a local web service started before and
 * stopped after each test. The tests add posts and comments to it, and read back what the app
 * sent. Network answers arrive on the main looper, so checks wait through Await or liveList
 * instead of asserting at once. Posting and commenting start ActivityForumLogin; the login helper
 * fills that screen, and the test hands result code -2 back to the caller, which then sends its
 * request. Photos are solid-colour JPEGs, recognised by their blue and red channels whether shown
 * in an ImageView or fetched from the stored photo path.
 */
package com.norbetix.cow.ui.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norbetix.cow.Await;
import com.norbetix.cow.dao.ForumDao;
import com.norbetix.cow.ui.fragments.ActivityForumLogin;
import com.norbetix.cow.ui.main.SampleActivity;
import com.norbetix.mygaumataapp.R;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import webservice.WebServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class ForumTest {

    private WebServiceStandIn server;

    @Before
    public void setUp() {
        // A new server for each test keeps the posts and comments of one test out of the next.
        server = WebServiceStandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void liveTabFromHomeListsPostsNewestFirstAndRefreshes() throws Exception {
        // Posts are added oldest first and the list shows the newest first, so "second" is row 0.
        server.addPost("first", "d1", "a", null);
        server.addPost("second", "d2", "b", null);
        SampleActivity home = Robolectric.buildActivity(SampleActivity.class).setup().get();
        home.findViewById(R.id.btn_live_forum).performClick();
        ForumTabScreen forum = start(ForumTabScreen.class, shadowOf(home).getNextStartedActivity());
        ListView live = liveList(forum, 2);
        assertEquals("second", rowTitle(live, 0));
        assertEquals("first", rowTitle(live, 1));

        server.addPost("third", "d3", "c", null);
        SwipeRefreshLayout swipe = forum.findViewById(R.id.swipe_refresh_layout);
        // SwipeRefreshLayout offers no public way to fire its refresh callback. The private
        // mListener is read by reflection and onRefresh is called directly; this depends on the
        // library's field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        liveList(forum, 3);

        server.addPost("fourth", "d4", "d", null);
        // The first child of mTabs holds the tab views: index 0 is the live list and index 1 is
        // the Post form. Returning to tab 0 must reload the list, because "fourth" was added with
        // no refresh.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) forum.findViewById(R.id.mTabs)).getChildAt(0);
        assertEquals("Post", ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) forum.findViewById(R.id.mPager)).getCurrentItem());
        tabs.getChildAt(0).performClick();
        assertEquals("fourth", rowTitle(liveList(forum, 4), 0));
    }

    @Test
    public void rowOpensDetailWithHeadingPhotoDescriptionAndComments() throws Exception {
        // The post gets a 40 by 30 photo and one comment, so the detail screen has a photo to
        // display and a comment to list.
        int id = server.addPost("Sick cow", "Needs a vet", "ram", jpeg(40, 30));
        server.addComment(id, "shyam", "Called one");
        ForumTabScreen forum = start(ForumTabScreen.class, null);
        shadowOf(liveList(forum, 1)).performItemClick(0);
        Intent intent = shadowOf(forum).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        final NewsDetailActivity detail = start(NewsDetailActivity.class, intent);

        assertEquals("Sick cow", text(detail, R.id.tv_heading));
        final ListView list = detail.findViewById(R.id.listView);
        // One comment gives two rows, with the comment at index 1. The description is read only
        // after this wait.
        Await.until("comments", () -> list.getAdapter().getCount() == 2);
        assertEquals("Needs a vet", text(detail, R.id.tv_desc));
        ForumDao comment = (ForumDao) list.getAdapter().getItem(1);
        assertEquals("shyam", comment.getQuesHeading());
        assertEquals("Called one", comment.getQuesDiscription());
        final ImageView photo = detail.findViewById(R.id.img_news);
        // The image loader shows the photo asynchronously. A RoundedDrawable shows that it went
        // through the rounded displayer.
        Await.until("the photo", () -> photo.getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable);
    }

    @Test
    public void postChecksFieldsAsksLoginPostsWithGalleryPhotoAndShowsItLive() throws Exception {
        ForumTabScreen forum = start(ForumTabScreen.class, null);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) forum.findViewById(R.id.mTabs)).getChildAt(0);
        tabs.getChildAt(1).performClick();

        ImageView image = pickPhoto(forum, R.id.txt_openGallery);
        Intent pick = shadowOf(forum).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File file = File.createTempFile("pick", ".jpg");
        Files.write(file.toPath(), jpeg(300, 200));
        shadowOf(forum).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The picked 300-pixel-wide photo is shown scaled to the ImageView's width.
        assertEquals(image.getWidth(), ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        forum.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter Heading.", ShadowToast.getTextOfLatestToast());
        ((EditText) forum.findViewById(R.id.et_heading)).setText("Lost calf");
        forum.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter Description.", ShadowToast.getTextOfLatestToast());
        ((EditText) forum.findViewById(R.id.et_desc)).setText("Near the temple");
        // With both fields filled, this click starts the login screen instead of showing a toast.
        forum.findViewById(R.id.btn_submit).performClick();

        Intent loginIntent = login(forum, "ram", "secret");
        shadowOf(forum).receiveResult(loginIntent, -2, null);
        Await.until("the post", () -> server.posts().size() == 1);
        JSONObject post = server.posts().get(0);
        assertEquals("Lost calf", post.getString("title"));
        assertEquals("Near the temple", post.getString("description"));
        assertEquals("ram", post.getString("name"));
        // The uploaded photo has the ImageView's size, not 300 by 200, so the app uploads the
        // photo at its shown size.
        BufferedImage sent = photo(post);
        assertEquals(image.getWidth(), sent.getWidth());
        assertEquals(image.getHeight(), sent.getHeight());
        assertTrue("the picked photo is sent", isBlue(sent.getRGB(sent.getWidth() / 2, sent.getHeight() / 2)));

        assertEquals("Lost calf", rowTitle(liveList(forum, 1), 0));
        assertEquals(0, ((ViewPager) forum.findViewById(R.id.mPager)).getCurrentItem());
        // After a successful post, the pager returns to the live tab and the heading field is
        // cleared.
        assertEquals("", text(forum, R.id.et_heading));

        // A second post with no photo picked does not carry the first one's.
        tabs.getChildAt(1).performClick();
        ((EditText) forum.findViewById(R.id.et_heading)).setText("Calf found");
        ((EditText) forum.findViewById(R.id.et_desc)).setText("At home");
        forum.findViewById(R.id.btn_submit).performClick();
        shadowOf(forum).receiveResult(login(forum, "ram", "secret"), -2, null);
        Await.until("the second post", () -> server.posts().size() == 2);
        BufferedImage second = photo(server.posts().get(1));
        // The second post still carries a photo that decodes, but its centre pixel is not blue.
        assertFalse("the first photo is not sent again", isBlue(second.getRGB(second.getWidth() / 2, second.getHeight() / 2)));
    }

    @Test
    public void leavingTheForumWhileAPostIsSentDoesNotCrashOnItsAnswer() throws Exception {
        // The controller is kept so the activity can be paused, stopped and destroyed while its
        // post request is still in flight.
        ActivityController<ForumTabScreen> controller = Robolectric.buildActivity(ForumTabScreen.class).setup().visible();
        ForumTabScreen forum = controller.get();
        ((ViewGroup) ((ViewGroup) forum.findViewById(R.id.mTabs)).getChildAt(0)).getChildAt(1).performClick();
        ((EditText) forum.findViewById(R.id.et_heading)).setText("Lost calf");
        ((EditText) forum.findViewById(R.id.et_desc)).setText("Near the temple");
        forum.findViewById(R.id.btn_submit).performClick();
        shadowOf(forum).receiveResult(login(forum, "ram", "secret"), -2, null);
        controller.pause().stop().destroy();
        Await.until("the post", () -> server.posts().size() == 1);
        final long end = System.currentTimeMillis() + 1000;
        // Idles the main looper for about one more second, so the server's answer is delivered
        // after the activity is destroyed. The test passes as long as nothing throws.
        Await.until("its answer", () -> System.currentTimeMillis() > end);
    }

    @Test
    public void cameraPhotoIsShownAndCancelLeavesTheImage() throws Exception {
        ForumTabScreen forum = start(ForumTabScreen.class, null);
        // Cancel must dismiss the picker dialog, start no activity and leave the current drawable
        // in place.
        ImageView image = pickPhoto(forum, R.id.btn_CancelDialogUpload);
        Object before = image.getDrawable();
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).hasBeenDismissed());
        assertEquals(null, shadowOf(forum).getNextStartedActivity());

        // MediaScan is registered under MediaStore.AUTHORITY before the camera choice, so the
        // media-scan call made when starting the camera gets an answer.
        Robolectric.setupContentProvider(MediaScan.class, MediaStore.AUTHORITY);
        pickPhoto(forum, R.id.txt_openCamera);
        Intent capture = shadowOf(forum).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // EXTRA_OUTPUT is the file the camera should write. A cancelled result must leave the
        // drawable alone. After the JPEG is written to that path, an OK result with null data must
        // make the screen read the file itself.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(forum).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertSame(before, image.getDrawable());
        Files.write(new File(output.getPath()).toPath(), jpeg(300, 200));
        shadowOf(forum).receiveResult(capture, Activity.RESULT_OK, null);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The camera photo is scaled to the ImageView's height, and its corner pixel must be blue.
        assertEquals(image.getHeight(), shown.getHeight());
        assertTrue("the camera's photo is shown", isBlue(shown.getPixel(10, 10)));
    }

    @Test
    public void commentsAreListedAndOneIsPostedAfterLogin() throws Exception {
        int id = server.addPost("Fodder", "Who has fodder?", "ram", null);
        server.addComment(id, "shyam", "I have");
        ForumTabScreen forum = start(ForumTabScreen.class, null);
        // Each row has its own comments button; this one belongs to the only post.
        liveList(forum, 1).getChildAt(0).findViewById(R.id.btn_comments).performClick();
        Intent intent = shadowOf(forum).getNextStartedActivity();
        assertEquals(ForumCommentActivity.class.getName(), intent.getComponent().getClassName());
        ForumCommentActivity comments = start(ForumCommentActivity.class, intent);
        final ListView list = comments.findViewById(R.id.listView);
        Await.until("comments", () -> list.getAdapter().getCount() == 2);
        assertEquals("I have", ((ForumDao) list.getAdapter().getItem(1)).getQuesDiscription());

        comments.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please type comment.", ShadowToast.getTextOfLatestToast());
        ((EditText) comments.findViewById(R.id.et_comment)).setText("Me too");
        comments.findViewById(R.id.btn_submit).performClick();
        shadowOf(comments).receiveResult(login(comments, "gopal", "pw"), -2, null);
        // Three rows mean the post row plus two comments. The new comment is at index 1, above the
        // older one. The server's second comment must point to the post's id.
        Await.until("the new comment", () -> list.getAdapter().getCount() == 3);
        ForumDao newest = (ForumDao) list.getAdapter().getItem(1);
        assertEquals("gopal", newest.getQuesHeading());
        assertEquals("Me too", newest.getQuesDiscription());
        assertEquals(id, server.comments().get(1).getInt("newsid"));
        assertEquals("", text(comments, R.id.et_comment));
    }

    /** Answers Android's media scan of the camera's output file, which it asks for when starting the camera. */
    public static class MediaScan extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Follows the started login screen and logs in there (the first login makes the account). */
    private static Intent login(Activity from, String name, String password) {
        // Takes the next started intent, so it must be called right after the action that opens
        // the login screen. The intent is returned so the caller can pass it to receiveResult,
        // which routes the -2 result back to the request that started login.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ActivityForumLogin.class.getName(), intent.getComponent().getClassName());
        ActivityForumLogin login = Robolectric.buildActivity(ActivityForumLogin.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.et_user_name)).setText(name);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(-2, shadowOf(login).getResultCode());
        return intent;
    }

    private static ImageView pickPhoto(ForumTabScreen forum, int choice) {
        ImageView image = forum.findViewById(R.id.img_post_news);
        image.performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        return image;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private static ListView liveList(Activity forum, final int rows) throws Exception {
        final ListView list = forum.findViewById(R.id.listView);
        // Both the adapter count and the laid-out child count must reach rows, because rowTitle
        // reads row views that exist only after layout.
        Await.until(rows + " posts", () -> list.getAdapter().getCount() == rows && list.getChildCount() == rows);
        return list;
    }

    private static String rowTitle(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.txt_title)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static BufferedImage photo(JSONObject post) throws Exception {
        // The post's photo value is a path on the web service's host. It is opened as a URL stream
        // and decoded with ImageIO.
        try (InputStream in = new URL("http://api.example" + post.getString("photo")).openStream()) {
            return ImageIO.read(in);
        }
    }

    private static boolean isBlue(int rgb) {
        // The low byte is blue and bits 16 to 23 are red. The JPEG colour has blue 0xC0 (192) and
        // red 0x15 (21), and lossy compression shifts these slightly, so the check uses thresholds
        // (blue over 150, red under 80) rather than equality.
        return (rgb & 0xFF) > 150 && (rgb >> 16 & 0xFF) < 80;
    }

    /** A JPEG of one blue. */
    private static byte[] jpeg(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Every pixel is set to the same colour, so any pixel of the decoded image, shown or
        // uploaded, can be tested with isBlue.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, 0x1565C0);
            }
        }
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }
}
