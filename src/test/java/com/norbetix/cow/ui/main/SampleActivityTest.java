/*
 * Exercises the home screen. Each main button starts its screen, the action-bar home item opens
 * and closes the SlidingMenu sidebar, the setting screen switches the language, and the share,
 * rate and more-apps buttons send their intents. The text, click and menu helpers read a label,
 * click a view and return the next started intent, and find the SlidingMenu as the parent of the
 * menu frame. Language changes go through chooseLanguage, which runs SettingActivity, passes its
 * result back to home and idles the main looper before returning the controller's current
 * activity.
 */
package com.norbetix.cow.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.norbetix.cow.app.MyCowApp;
import com.norbetix.cow.ui.donation.ActivitySelect;
import com.norbetix.cow.ui.forum.ForumTabScreen;
import com.norbetix.cow.ui.kundali.ChartInfoActivity;
import com.norbetix.cow.ui.screens.ActivityHolyCow;
import com.norbetix.cow.ui.screens.RakshakChain;
import com.norbetix.cow.ui.sidebar.ContactUs;
import com.norbetix.cow.utils.AppConstants;
import com.norbetix.mygaumataapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SampleActivityTest {

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static Intent click(Activity a, int id) {
		a.findViewById(id).performClick();
		// getNextStartedActivity takes the intent off Robolectric's queue, so successive clicks
		// each return their own intent, or null if nothing was started.
		return shadowOf(a).getNextStartedActivity();
	}

	private static SlidingMenu menu(Activity a) {
		// The menu frame is placed directly inside the SlidingMenu, so its parent is the menu
		// itself.
		return (SlidingMenu) a.findViewById(R.id.menu_frame).getParent();
	}

	@Test
	public void homeEntriesOpenTheirScreensAndHomeButtonTogglesTheSidebar() {
		SampleActivity home = Robolectric.buildActivity(SampleActivity.class).setup().visible().get();
		assertEquals("Holy Cow", text(home, R.id.btn_holy_cow));
		// buttons and screens are paired by index, so both arrays must keep the same order and
		// length.
		int[] buttons = {R.id.btn_holy_cow, R.id.btn_get_involved, R.id.btn_live_forum,
				R.id.btn_astrology, R.id.btn_donate};
		Class<?>[] screens = {ActivityHolyCow.class, RakshakChain.class, ForumTabScreen.class,
				ChartInfoActivity.class, ActivitySelect.class};
		for (int i = 0; i < buttons.length; i++) {
			assertEquals(screens[i].getName(), click(home, buttons[i]).getComponent().getClassName());
		}

		assertFalse(menu(home).isMenuShowing());
		// clickMenuItem returns true only when the activity handled the item.
		assertTrue(shadowOf(home).clickMenuItem(android.R.id.home));
		assertTrue(menu(home).isMenuShowing());
		// The contact button lives in the sidebar, so it is visible only while the menu is
		// showing.
		assertTrue(home.findViewById(R.id.btn_contactus).isShown());
		assertEquals(ContactUs.class.getName(),
				click(home, R.id.btn_contactus).getComponent().getClassName());
		shadowOf(home).clickMenuItem(android.R.id.home);
		assertFalse(menu(home).isMenuShowing());
		assertFalse(home.findViewById(R.id.btn_contactus).isShown());
	}

	private static SampleActivity chooseLanguage(ActivityController<SampleActivity> controller, int button) {
		SampleActivity home = controller.get();
		home.findViewById(R.id.btn_setting).performClick();
		// Settings is opened for a result, and this recorded intent is reused when the result is
		// handed back to home.
		Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
		setting.findViewById(button).performClick();
		assertTrue(setting.isFinishing());
		shadowOf(home).receiveResult(intent, shadowOf(setting).getResultCode(),
				shadowOf(setting).getResultIntent());
		// The new language shows only after the looper is idled, and labels are then read from
		// controller.get(), not from the earlier home reference.
		shadowOf(Looper.getMainLooper()).idle();
		return controller.get();
	}

	@Test
	public void languageSwitchBringsHomeBackInHindiAndInEnglish() {
		ActivityController<SampleActivity> controller =
				Robolectric.buildActivity(SampleActivity.class).setup();
		SampleActivity hindi = chooseLanguage(controller, R.id.btn_hindi);
		// The choice is saved both as the language code and as a flag that a language was picked.
		assertEquals("hi", MyCowApp.getPreference().getString(AppConstants.PREF_LANGUAGE, null));
		assertTrue(MyCowApp.getPreference().getBoolean(AppConstants.PREF_CHOOSE_LANG, false));
		assertEquals("पवित्र गाय", text(hindi, R.id.btn_holy_cow));
		assertEquals("सेटिंग", text(hindi, R.id.btn_setting));
		assertEquals("मेरी गौ माता", hindi.getTitle().toString());

		// The same controller is reused, so the second switch starts from the Hindi screen.
		SampleActivity english = chooseLanguage(controller, R.id.btn_english);
		assertEquals("Holy Cow", text(english, R.id.btn_holy_cow));
		assertEquals("Setting", text(english, R.id.btn_setting));
	}

	@Test
	public void shareRateAndMoreAppsSendTheirIntents() {
		SampleActivity home = Robolectric.setupActivity(SampleActivity.class);
		// The store link is read from resources, so the check follows whatever that string holds.
		String store = home.getString(R.string.link_play_store);

		Intent chooser = click(home, R.id.btn_share);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("I Suggest you My Gau Mata App for Andoroid Mobile",
				share.getStringExtra(Intent.EXTRA_SUBJECT));
		// Only the opening of the share text is checked.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("This app works amazing"));

		Intent rate = click(home, R.id.btn_rate);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(store, rate.getDataString());

		Intent more = click(home, R.id.btn_moreapps);
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		// Only the developer-page prefix is checked, not the id that follows it.
		assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
	}
}
