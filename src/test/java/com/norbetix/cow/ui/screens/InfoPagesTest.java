/*
 * Opens two information pages from the home screen and checks the HTML given to their WebViews,
 * plus the join-us link on the get-involved page. openFromHome clicks a home button, checks that
 * the started intent names the expected class, and then starts that class with the same intent.
 * html returns the data last passed to loadDataWithBaseURL.
 */
package com.norbetix.cow.ui.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.norbetix.cow.ui.main.SampleActivity;
import com.norbetix.cow.ui.sidebar.CareerScreen;
import com.norbetix.mygaumataapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {

    private static Activity openFromHome(int buttonId, Class<? extends Activity> page) {
        SampleActivity home = Robolectric.buildActivity(SampleActivity.class).setup().get();
        home.findViewById(buttonId).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(page.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(page, next).setup().get();
    }

    private static String html(Activity page, int webViewId) {
        // Only content passed to loadDataWithBaseURL is seen here, so a page loaded any other way
        // would come back empty or fail.
        return shadowOf((WebView) page.findViewById(webViewId)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void holyCowShowsItsText() {
        Activity page = openFromHome(R.id.btn_holy_cow, ActivityHolyCow.class);
        assertEquals("Holy Cow", page.getTitle().toString());
        assertTrue(html(page, R.id.webview1).contains("How Gau Mata Can Benefit Humanity"));
    }

    @Test
    public void getInvolvedJoinUsOpensCareerForm() {
        Activity page = openFromHome(R.id.btn_get_involved, RakshakChain.class);
        assertTrue(html(page, R.id.webview).contains("We are looking for dedicated gaurakshaks"));
        page.findViewById(R.id.btn_join_us).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(CareerScreen.class.getName(), next.getComponent().getClassName());
        // There is no assertion here: the test passes if the career screen gets through setup
        // without throwing.
        Robolectric.buildActivity(CareerScreen.class, next).setup();
    }
}
