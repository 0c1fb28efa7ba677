/*
 * Tests the birth-chart form reached from the home screen and the city search it opens. One test
 * checks the form's start state: a font size derived from the screen width when
 * GlobalVariables.deviceScreenWidth is zero, the default place, and refusal when there is no
 * person name. The other two drive GoogleCitySearchActivity by clicking the button beside the city
 * box, committing the first drop-down entry and reading the city, latitude, longitude and zone
 * extras from the result. The bundled-city case also feeds that result back to the form and checks
 * the static GlobalVariables it sets, while the geocoder case routes Geocoder lookups to
 * NamedPlaces.
 */
package com.norbetix.cow.ui.kundali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.CompletionInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.norbetix.cow.Await;
import com.norbetix.cow.kundali.GlobalVariables;
import com.norbetix.cow.ui.main.SampleActivity;
import com.norbetix.mygaumataapp.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChartInfoActivityTest {

	@Test
	public void homeOpensTheFormWhichWantsAName() {
		SampleActivity home = Robolectric.setupActivity(SampleActivity.class);
		home.findViewById(R.id.btn_astrology).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(ChartInfoActivity.class.getName(), next.getComponent().getClassName());
		GlobalVariables.deviceScreenWidth = 0; // first launch: not measured yet
		ChartInfoActivity form = Robolectric.buildActivity(ChartInfoActivity.class, next).setup().get();
		// The chart's text size comes from this screen's width (320 px, less 6): 16 dip.
		assertEquals(16f, GlobalVariables.kundliPlanetsCustomFont.getTextSize(), 0);
		// The default place shows city and state on one line and the country on the next,
		// separated by CRLF.
		assertEquals("Delhi, Delhi\r\nIndia", ((TextView) form.findViewById(R.id.txtBirthPlace)).getText().toString());

		form.findViewById(R.id.but_show_kundali).performClick();
		assertEquals("Please enter Person Name", ShadowToast.getTextOfLatestToast());
		// No screen is started when the name is missing.
		assertNull(shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void placeSearchPicksABundledCityWithItsZone() throws Exception {
		ChartInfoActivity form = Robolectric.setupActivity(ChartInfoActivity.class);
		form.findViewById(R.id.txtBirthPlace).performClick();
		Intent request = shadowOf(form).getNextStartedActivity();
		// The search request carries the default city as a single comma-joined line, unlike the
		// two-line text the form shows.
		assertEquals("Delhi, Delhi, India", request.getStringExtra("DefaultCity"));
		GoogleCitySearchActivity search =
				Robolectric.buildActivity(GoogleCitySearchActivity.class, request).setup().visible().get();

		final AutoCompleteTextView city = search.findViewById(R.id.txtCityName);
		city.setText("Ujj");
		((ViewGroup) city.getParent()).getChildAt(1).performClick(); // Search
		// Exactly one bundled city matches "Ujj". The adapter is awaited here, whereas the
		// geocoder test reads it directly.
		Await.until("the bundled cities filtered", () -> city.getAdapter().getCount() == 1);
		assertEquals("Ujjain, Madhya Pradesh", city.getAdapter().getItem(0));
		city.showDropDown();
		shadowOf(Looper.getMainLooper()).idle();
		// Committing completion position 0 picks the first drop-down entry, and idling the looper
		// runs the work that sets the result.
		city.onCommitCompletion(new CompletionInfo(0, 0, null));
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
		Intent result = shadowOf(search).getResultIntent();
		assertEquals("Ujjain, Madhya Pradesh", result.getStringExtra("SelectedCity"));
		assertEquals(23.18, result.getDoubleExtra("SelectedLatitude", 0), 1e-9);
		assertEquals(75.78, result.getDoubleExtra("SelectedLongitude", 0), 1e-9);
		// The bundled entry carries its own zone of 5.5 hours.
		assertEquals(5.5, result.getDoubleExtra("SelectedZone", 0), 1e-9);

		// The same request intent is handed back, as the system would do when the search returns.
		shadowOf(form).receiveResult(request, Activity.RESULT_OK, result);
		assertEquals("Ujjain, Madhya Pradesh", ((TextView) form.findViewById(R.id.txtBirthPlace)).getText().toString());
		// GlobalVariables holds floats, so a 1e-4 tolerance absorbs the narrowing of 23.18 from
		// double.
		assertEquals(23.18f, GlobalVariables.LATITUDE, 1e-4);
		assertEquals(75.78f, GlobalVariables.LONGITUDE, 1e-4);
		assertEquals(5.5f, GlobalVariables.TIME_ZONE, 1e-6);
	}

	@Test
	@Config(shadows = NamedPlaces.class)
	public void placeSearchShowsAndReturnsAGeocoderAddressOfOneLine() throws Exception {
		Address ujjain = new Address(Locale.US);
		ujjain.setAddressLine(0, "Ujjain, Madhya Pradesh");
		ujjain.setCountryName("India");
		ujjain.setLatitude(23.18);
		ujjain.setLongitude(75.78);
		// found is static, so the shadow instance that Robolectric creates sees this list.
		NamedPlaces.found = Arrays.asList(ujjain);
		// No text is typed before the search click in this test.
		GoogleCitySearchActivity search = Robolectric.buildActivity(GoogleCitySearchActivity.class,
				new Intent().putExtra("DefaultCity", "Ujjain")).setup().visible().get();
		AutoCompleteTextView city = search.findViewById(R.id.txtCityName);
		((ViewGroup) city.getParent()).getChildAt(1).performClick(); // Search
		assertEquals("Ujjain, Madhya Pradesh", city.getAdapter().getItem(0));
		city.showDropDown();
		shadowOf(Looper.getMainLooper()).idle();
		city.onCommitCompletion(new CompletionInfo(0, 0, null));
		shadowOf(Looper.getMainLooper()).idle();

		Intent result = shadowOf(search).getResultIntent();
		// The address line and country are joined by CRLF for display and by a comma and space for
		// SelectedCitySearch.
		assertEquals("Ujjain, Madhya Pradesh\r\nIndia", result.getStringExtra("SelectedCity"));
		assertEquals("Ujjain, Madhya Pradesh, India", result.getStringExtra("SelectedCitySearch"));
		assertEquals(23.18, result.getDoubleExtra("SelectedLatitude", 0), 1e-9);
		// The Address sets no zone, yet 5.5 is expected, so the search screen works out the zone
		// itself.
		assertEquals(5.5, result.getDoubleExtra("SelectedZone", 0), 1e-9);
	}

	/** Answers the place search with the addresses a test gives. */
	@Implements(Geocoder.class)
	public static class NamedPlaces {
		static List<Address> found;

		@Implementation
		protected List<Address> getFromLocationName(String name, int max) {
			// The name and the max count are ignored; the preset list comes back as is, or null if
			// a test set none.
			return found;
		}
	}
}
