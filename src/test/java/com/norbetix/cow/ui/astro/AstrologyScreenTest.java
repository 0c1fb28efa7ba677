package com.norbetix.cow.ui.astro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norbetix.cow.Await;
import com.norbetix.cow.kundali.AstroData;
import com.norbetix.cow.kundali.GlobalVariables;
import com.norbetix.cow.ui.kundali.ChartInfoActivity;
import com.norbetix.cow.ui.kundali.ChartViewActivity;
import com.norbetix.cow.ui.kundali.PlanetAwasthaChart;
import com.norbetix.mygaumataapp.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AstrologyScreenTest {

	private static final int[] DIGNITY_VIEWS = {R.id.pdignity2, R.id.pdignity3, R.id.pdignity4, R.id.pdignity5,
			R.id.pdignity6, R.id.pdignity7, R.id.pdignity8, R.id.pdignity9, R.id.pdignity10};

	/** Fills the form for a birth at the default place Delhi (zone 5.5) and shows the chart. */
	private static AstrologyScreen castChart(int year, int month, int day, int hour, int minute) throws Exception {
		final ChartInfoActivity form = Robolectric.setupActivity(ChartInfoActivity.class);
		((EditText) form.findViewById(R.id.txtName)).setText("Asha");
		form.findViewById(R.id.butDOB).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(year, month, day);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		form.findViewById(R.id.butBirthTime).performClick();
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(hour, minute);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		GregorianCalendar birth = new GregorianCalendar(year, month, day, hour, minute);
		assertEquals(DateFormat.getDateInstance(DateFormat.LONG).format(birth.getTime()),
				((TextView) form.findViewById(R.id.txtDOB)).getText().toString());
		assertEquals(DateFormat.getTimeInstance(DateFormat.MEDIUM).format(birth.getTime()),
				((TextView) form.findViewById(R.id.txtTOB)).getText().toString());

		form.findViewById(R.id.but_show_kundali).performClick();
		Await.until("the chart", () -> shadowOf(form).peekNextStartedActivity() != null);
		Intent next = shadowOf(form).getNextStartedActivity();
		assertEquals(AstrologyScreen.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(AstrologyScreen.class, next).setup().visible().get();
	}

	private static List<String> texts(Activity a, int[] ids) {
		List<String> t = new ArrayList<String>();
		for (int id : ids) {
			t.add(((TextView) a.findViewById(id)).getText().toString());
		}
		return t;
	}

	@Test
	public void northChartPlacesAscendantAndPlanetsInTheirSigns() throws Exception {
		AstrologyScreen screen = castChart(2000, 0, 1, 17, 30);
		assertEquals("Asha", ((TextView) screen.findViewById(R.id.txt_name)).getText().toString());

		// The chart draws, per house box 0..11, its sign number (1 = Aries) and then three lines of labels.
		final List<String> drawn = new ArrayList<String>();
		View chart = ((ViewGroup) screen.findViewById(R.id.view_kundali)).getChildAt(0);
		chart.draw(new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				drawn.add(text);
			}
		});
		assertEquals(48, drawn.size());
		AstroData aD = GlobalVariables.astro.astData;
		String numbers = "asc " + aD.cusps[0].MiddleDegree;
		for (int i = 0; i < 9; i++) {
			numbers += ", " + i + ": " + aD.planets[i].Degree;
		}
		// Lahiri sidereal signs of 2000-01-01 12:00 UT: ascendant at Delhi Gemini; Sun Sagittarius, Moon
		// Libra, Mars Aquarius, Mercury Sagittarius, Jupiter Aries, Venus Scorpio, Saturn Aries, Rahu
		// Cancer, Ketu Capricorn.
		assertEquals(numbers, "3", drawn.get(0));
		assertTrue(numbers, drawn.get(1).startsWith(screen.getString(R.string.ascendant_str)));
		int[] names = {R.string.sun_str_short, R.string.moon_str_short, R.string.mars_str_short,
				R.string.mercury_str_short, R.string.jupiter_str_short, R.string.venus_str_short,
				R.string.saturn_str_short, R.string.rahu_str_short, R.string.ketu_str_short};
		int[] signs = {9, 7, 11, 9, 1, 8, 1, 4, 10};
		for (int i = 0; i < 9; i++) {
			int box = (signs[i] - 3 + 12) % 12;
			assertEquals(numbers, String.valueOf(signs[i]), drawn.get(4 * box));
			List<String> labels = Arrays.asList((drawn.get(4 * box + 1) + " " + drawn.get(4 * box + 2) + " "
					+ drawn.get(4 * box + 3)).trim().split(" +"));
			String name = screen.getString(names[i]);
			assertTrue(name + " in house " + (box + 1) + "; " + numbers,
					labels.contains(name) || labels.contains(name + "R"));
		}
	}

	@Test
	public void remedyGivesEachPlanetItsDignityAsPlanetAwasthaChartDoes() throws Exception {
		// Sun and Venus both in sidereal Taurus: the Sun sits in a great enemy's sign, which calls for a remedy.
		AstrologyScreen screen = castChart(2000, 5, 1, 12, 0);
		TextView upay = (TextView) screen.findViewById(R.id.txt_upay);
		assertEquals(View.GONE, upay.getVisibility());
		screen.findViewById(R.id.but_show_remady).performClick();
		List<String> dignities = texts(screen, DIGNITY_VIEWS);
		List<String> names = new ArrayList<String>();
		for (int id : new int[] {R.string.mooltrikona_str, R.string.owner_str, R.string.exalted_str,
				R.string.deblitated_str, R.string.friend_str, R.string.great_friend_str, R.string.enemy_str,
				R.string.ex_enemy_str, R.string.neutral_str}) {
			names.add(screen.getString(id));
		}
		assertTrue(dignities.toString(), names.containsAll(dignities));
		assertEquals(screen.getString(R.string.ex_enemy_str), dignities.get(0));
		assertEquals(screen.getString(R.string.owner_str), dignities.get(3)); // Mercury in Gemini
		assertEquals(screen.getString(R.string.owner_str), dignities.get(5)); // Venus in Taurus
		assertEquals(View.VISIBLE, upay.getVisibility());
		assertTrue(upay.getText().length() > 0);

		PlanetAwasthaChart awastha = Robolectric.setupActivity(PlanetAwasthaChart.class);
		assertEquals(dignities, texts(awastha, DIGNITY_VIEWS));
		assertEquals(upay.getText().toString(), ((TextView) awastha.findViewById(R.id.txt_upay)).getText().toString());

		ChartViewActivity chartView = Robolectric.setupActivity(ChartViewActivity.class);
		assertEquals("KP Natal Chart", chartView.getTitle().toString());
	}
}
