/*
 * Robolectric tests for the sidebar pages of the home screen. Each test builds SampleActivity,
 * clicks one sidebar button and reads the start request it recorded. It checks that the request
 * names the expected page class, then builds that page from the same intent. It then checks the
 * page's views and what a click starts, plays or saves. The news test first starts
 * WebServiceStandIn and stops it in a finally block, because starting it sets JVM-wide proxy
 * properties.
 */
package com.norbetix.cow.ui.sidebar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbetix.cow.Await;
import com.norbetix.cow.image.FullImageActivity;
import com.norbetix.cow.ui.main.SampleActivity;
import com.norbetix.cow.utils.Constants;
import com.norbetix.mygaumataapp.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import webservice.WebServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class SidebarPagesTest {

    /** Opens the home screen, taps the sidebar button and builds the page it starts. */
    private static <T extends Activity> T openFromSidebar(int buttonId, Class<T> page) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the click.
        SampleActivity home = Robolectric.buildActivity(SampleActivity.class).setup().get();
        // Robolectric records the activity this click starts instead of launching it, and follow()
        // picks that record up.
        home.findViewById(buttonId).performClick();
        return follow(home, page);
    }

    private static <T extends Activity> T follow(Activity from, Class<T> page) {
        // The shadow hands back the recorded start request. If nothing was started, the result is
        // null and next.getComponent() throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(page.getName(), next.getComponent().getClassName());
        // The page is built with the same intent, so extras such as PAGE_LINK reach it as they
        // would on a device.
        return Robolectric.buildActivity(page, next).setup().get();
    }

    private static String text(View row, int id) {
        // The id must refer to a TextView. toString() drops any spans from the text.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void tap(AbsListView list, int position) {
        // The position is passed as both position and id. getChildAt indexes visible rows, so it
        // matches the adapter position only while the list is not scrolled, as in every test here.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    @Test
    public void productsShowTextWithLiveLink() {
        ProductScreen page = openFromSidebar(R.id.btn_gauseva_products, ProductScreen.class);
        TextView tv = page.findViewById(R.id.tv_health_medicine);
        assertTrue(tv.getText().toString().contains("Gau Matas 5 gifts(Panchgavya)"));
        // The text must hold at least one URLSpan, or links[0] throws.
        URLSpan[] links = ((Spanned) tv.getText()).getSpans(0, tv.length(), URLSpan.class);
        assertEquals("http://www.healthcare-products.example", links[0].getURL());
        // Without LinkMovementMethod, taps on the span would not reach it on a device. The test
        // calls onClick directly.
        assertTrue(tv.getMovementMethod() instanceof LinkMovementMethod);
        // URLSpan.onClick starts an ACTION_VIEW intent whose data is the URL, which the next line
        // reads back.
        links[0].onClick(tv);
        assertEquals("http://www.healthcare-products.example", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void cowSoundsPlayTheTappedSoundAndDownloadIt() throws Exception {
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every source reports a 500 ms duration and a preparation delay of 0, so the shadow
        // player can prepare and start instead of failing on unknown media.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Shadows are collected in creation order. The last one is the player that the tap
        // created.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        CowSoundScreen page = openFromSidebar(R.id.btn_sound, CowSoundScreen.class);
        AbsListView list = page.findViewById(R.id.list_ques);
        assertEquals(10, list.getCount());
        assertEquals("Cow Sound 3", text(list.getChildAt(2), R.id.soundName));

        // Position 2 is the row labelled "Cow Sound 3", so it must play R.raw.cow_moo3.
        tap(list, 2);
        ShadowMediaPlayer playing = players.get(players.size() - 1);
        assertEquals(R.raw.cow_moo3, playing.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, playing.getState());

        list.getChildAt(2).findViewById(R.id.img_download).performClick();
        // The download is expected in the public Downloads folder, named after the row's one-based
        // number (cow_sound3.wav) rather than the resource name.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "cow_sound3.wav");
        InputStream raw = page.getResources().openRawResource(R.raw.cow_moo3);
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // read() returns -1 at the end of the stream. Only the n bytes read in each pass are
        // copied, so the last partial buffer is not padded.
        for (int n; (n = raw.read(buf)) != -1; ) {
            expected.write(buf, 0, n);
        }
        assertArrayEquals(expected.toByteArray(), Files.readAllBytes(saved.toPath()));
        // startsWith allows the toast to carry more text, such as a path, after the fixed
        // sentence.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sound Downloaded Successfully."));
    }

    @Test
    public void cowPicturesShowTheBreedsAndOpenTheTappedOne() throws Exception {
        CowPics page = openFromSidebar(R.id.btn_cowpic, CowPics.class);
        final AbsListView grid = page.findViewById(R.id.grid_cow_pics);
        assertEquals(29, grid.getCount());
        assertEquals("Gir", text(grid.getChildAt(0), R.id.txt_label));
        assertEquals("Red Sindhi", text(grid.getChildAt(2), R.id.txt_label));
        // The thumbnail loads asynchronously, so the test waits for a drawable before tapping.
        Await.until("the picture", () -> ((ImageView) grid.getChildAt(2).findViewById(R.id.img_icon)).getDrawable() != null);

        tap(grid, 2);
        FullImageActivity full = follow(page, FullImageActivity.class);
        // Tapping position 2, "Red Sindhi", passes the asset path of that breed's picture as
        // PAGE_LINK.
        assertEquals("assets://cowpics/redsindhi.jpg", full.getIntent().getStringExtra("PAGE_LINK"));
        final ImageView img = full.findViewById(R.id.img_cow);
        Await.until("the full picture", () -> img.getDrawable() != null);
    }

    @Test
    public void cowNewsListsTheServersNewsAndOpensTheTappedLink() throws Exception {
        // start() points the JVM's HTTP proxy at the local server, so the app's fixed URLs reach
        // it. stop() in finally clears the proxy so that later tests do not route through it.
        WebServiceStandIn server = WebServiceStandIn.start();
        try {
            // The expected values come from the same news.json that the server returns for
            // getnews.php, so the test and the server cannot drift apart.
            JSONArray news = new JSONObject(new String(Files.readAllBytes(
                    Paths.get("stubs/server/webservice/news.json")), "UTF-8")).getJSONArray("news");
            CowNewsScreen page = openFromSidebar(R.id.btn_news, CowNewsScreen.class);
            final AbsListView list = page.findViewById(R.id.gridview);
            // The list fills only after the download. Requiring more than one child makes
            // getChildAt(1) below exist.
            Await.until("the news", () -> list.getAdapter() != null && list.getChildCount() > 1);
            assertEquals(news.length(), list.getCount());
            assertEquals(news.getJSONObject(1).getString("description"), text(list.getChildAt(1), R.id.desc));
            assertEquals(news.getJSONObject(1).getString("link"), text(list.getChildAt(1), R.id.news));

            tap(list, 1);
            Intent browse = shadowOf(page).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browse.getAction());
            assertEquals(news.getJSONObject(1).getString("link"), browse.getDataString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void contactUsShowsTheDetails() {
        ContactUs page = openFromSidebar(R.id.btn_contactus, ContactUs.class);
        // The decor view is passed because text() takes a View root rather than an activity.
        assertEquals(page.getString(R.string.txt_contact_details),
                text(page.getWindow().getDecorView(), R.id.tv_contact_details));
    }

    @Test
    public void connectOpensPagesAndWritesToUs() {
        ConnectActivity page = openFromSidebar(R.id.btn_fb, ConnectActivity.class);
        AbsListView grid = page.findViewById(R.id.gridView1);
        assertEquals("Facebook", text(grid.getChildAt(0), R.id.txt_label));
        assertNotNull(((ImageView) grid.getChildAt(0).findViewById(R.id.img_icon)).getDrawable());

        tap(grid, 0);
        WebViewActivity web = follow(page, WebViewActivity.class);
        // The WebView is expected as the first child of the content frame, which means the
        // activity set it directly as its content view.
        WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.facebook.com/examplepage?fref=ts", shadowOf(webView).getLastLoadedUrl());

        // Position 5 is expected to write a mail. Either ACTION_SENDTO or ACTION_SEND is accepted,
        // so the page may use either form.
        tap(grid, 5);
        Intent mail = shadowOf(page).getNextStartedActivity();
        assertTrue(Intent.ACTION_SENDTO.equals(mail.getAction()) || Intent.ACTION_SEND.equals(mail.getAction()));
    }
}
