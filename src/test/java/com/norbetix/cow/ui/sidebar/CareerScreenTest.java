/*
 * Tests the career form's submit button against a local server that WebServiceStandIn starts
 * before each test and stops after it. submit clicks and returns the latest toast, so each check
 * reads the message its click produced. Validation reports one problem at a time in the order
 * name, mobile, email, email format, city, query. Being offline and a complete form are each
 * tested on their own.
 */
package com.norbetix.cow.ui.sidebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.norbetix.cow.Await;
import com.norbetix.mygaumataapp.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import webservice.WebServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class CareerScreenTest {

    private WebServiceStandIn server;
    private CareerScreen page;

    @Before
    public void setUp() {
        server = WebServiceStandIn.start();
        page = Robolectric.buildActivity(CareerScreen.class).setup().get();
    }

    @After
    public void tearDown() {
        // Stopping in @After runs even when a test fails, so the server never carries over into
        // the next test.
        server.stop();
    }

    private void set(int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private String submit() {
        page.findViewById(R.id.btn_submit).performClick();
        // This returns the latest toast, which would still be an older one if the click showed
        // none.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void eachMissingOrBadFieldGetsItsMessage() {
        assertEquals(page.getString(R.string.txt_enter_name), submit());
        set(R.id.et_name, "Ravi");
        assertEquals(page.getString(R.string.txt_enter_mobile), submit());
        set(R.id.et_mobile, "9800000000");
        assertEquals(page.getString(R.string.txt_enter_email), submit());
        set(R.id.et_email, "ravi@mail");
        assertEquals(page.getString(R.string.txt_valid_email), submit());
        set(R.id.et_email, "ravi@mail.example");
        assertEquals(page.getString(R.string.txt_enter_city), submit());
        set(R.id.et_city, "Jaipur");
        assertEquals(page.getString(R.string.txt_enter_query), submit());
        // A form that fails validation never reaches the server.
        assertTrue(server.registrations().isEmpty());
    }

    @Test
    public void offlineSaysToCheckTheNetwork() {
        ConnectivityManager cm = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The form is still empty, yet the network message appears, so the connection is checked
        // before any field.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("Please check your network connection.", submit());
    }

    @Test
    public void goodFormIsPostedToTheAshramServer() throws Exception {
        set(R.id.et_name, "Ravi");
        set(R.id.et_mobile, "9800000000");
        set(R.id.et_email, "ravi@mail.example");
        set(R.id.et_city, "Jaipur");
        set(R.id.et_query, "How can I join?");
        submit();
        // The answer arrives after the click returns, so the test waits for the success toast
        // before reading what the server got.
        Await.until("the answer", () -> "Your query posted successfully.".equals(ShadowToast.getTextOfLatestToast()));
        // The first registration holds the five fields under the keys name, mobile, email, city
        // and query.
        JSONObject sent = server.registrations().get(0);
        assertEquals("Ravi", sent.getString("name"));
        assertEquals("9800000000", sent.getString("mobile"));
        assertEquals("ravi@mail.example", sent.getString("email"));
        assertEquals("Jaipur", sent.getString("city"));
        assertEquals("How can I join?", sent.getString("query"));
        // The page closes itself after a successful post.
        assertTrue(page.isFinishing());
    }
}
