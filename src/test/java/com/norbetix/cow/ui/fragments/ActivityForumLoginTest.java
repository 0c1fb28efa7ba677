/*
 * Drives the forum login screen under Robolectric by typing into the user-name and password
 * fields, clicking login, and then reading the latest toast, the activity's result code and the
 * preferences from MyCowApp.getPreference(). The first test stores nothing beforehand, so the
 * first complete pair typed becomes the saved account under USER_NAME, PASSWORD and NAME. The
 * second test seeds those keys first, so only that exact pair gets through. The third test checks
 * that forgot-password offers a chooser around a mail intent that points at a cached account file,
 * and that the file is gone after destroy.
 */
package com.norbetix.cow.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.EditText;

import com.norbetix.cow.app.MyCowApp;
import com.norbetix.mygaumataapp.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityForumLoginTest {

    @Test
    public void emptyFieldsAreRefusedAndTheFirstLoginMakesTheAccount() {
        // Both fields are empty and the user-name message is the one shown, so the name is checked
        // before the password.
        ActivityForumLogin login = login("", "");
        assertEquals("Please Enter UserName", ShadowToast.getTextOfLatestToast());
        type(login, "ram", "");
        assertEquals("Please Enter Password", ShadowToast.getTextOfLatestToast());
        // After two refusals the screen is still open.
        assertFalse(login.isFinishing());

        type(login, "ram", "secret");
        // A successful login sets result code -2 and finishes the screen.
        assertEquals(-2, shadowOf(login).getResultCode());
        assertTrue(login.isFinishing());
        SharedPreferences prefs = MyCowApp.getPreference();
        assertEquals("ram", prefs.getString("USER_NAME", null));
        assertEquals("secret", prefs.getString("PASSWORD", null));
        // NAME is filled with the same value as the user name.
        assertEquals("ram", prefs.getString("NAME", null));
    }

    @Test
    public void onlyTheStoredAccountPasses() {
        MyCowApp.getPreference().edit().putString("USER_NAME", "ram").putString("PASSWORD", "secret")
                .putString("NAME", "ram").commit();
        ActivityForumLogin login = login("shyam", "secret");
        // A wrong name with the stored password is refused on the name alone.
        assertEquals("Error! UserName Not Matched", ShadowToast.getTextOfLatestToast());
        type(login, "ram", "wrong");
        assertEquals("Error! Password Not Matched", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        type(login, "ram", "secret");
        assertEquals(-2, shadowOf(login).getResultCode());
        assertTrue(login.isFinishing());
        // Logging in with an existing account leaves the stored password as it was.
        assertEquals("secret", MyCowApp.getPreference().getString("PASSWORD", null));
    }

    @Test
    public void forgotPasswordMailsTheAccountFile() throws Exception {
        MyCowApp.getPreference().edit().putString("USER_NAME", "ram").putString("PASSWORD", "secret").commit();
        ActivityController<ActivityForumLogin> controller = Robolectric.buildActivity(ActivityForumLogin.class).setup();
        ActivityForumLogin login = controller.get();
        login.findViewById(R.id.btn_forgot).performClick();
        Intent chooser = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The file stays in the app's own cache and the mail app is granted it alone; it goes when the screen does.
        Uri file = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.norbetix.mygaumataapp.fileprovider/login/gaumata.txt", file.toString());
        assertTrue((mail.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File kept = new File(login.getCacheDir(), "gaumata.txt");
        // The two lines are joined by CRLF, and there is no line break at the end.
        assertEquals("UserName = ram\r\nPassword = secret", new String(Files.readAllBytes(kept.toPath()), "UTF-8"));
        // Deletion happens somewhere in pause, stop and destroy, so the file is checked only after
        // all three have run.
        controller.pause().stop().destroy();
        assertFalse(kept.exists());
    }

    /**
     * Each call builds a fresh activity through its full start-up before typing, so messages from
     * earlier screens don't carry over.
     */
    private static ActivityForumLogin login(String name, String password) {
        ActivityForumLogin login = Robolectric.buildActivity(ActivityForumLogin.class).setup().get();
        type(login, name, password);
        return login;
    }

    /**
     * Both fields are overwritten on every call before the click, so no text is left over from an
     * earlier attempt.
     */
    private static void type(ActivityForumLogin login, String name, String password) {
        ((EditText) login.findViewById(R.id.et_user_name)).setText(name);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }
}
