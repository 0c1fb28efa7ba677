/*
 * Drives the birth-details form ChartInfoActivity through its date and time pickers, and
 * optionally through a place picked on the place screen. It then follows the started intent into
 * AstrologyScreen. The tests capture every string the north-style chart draws and check the
 * ascendant and planet signs. They press the remedy button and check the dignity labels and the
 * remedy text. Last, they open PlanetAwasthaChart and ChartViewActivity with no intent and expect
 * the same values, so those screens read chart state left by the last castChart. Each castChart
 * replaces that state.
 */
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
import com.norbetix.cow.kundali.NorthChartView;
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

	/**
	 * Index i matches planet i in the order the tests use: Sun, Moon, Mars, Mercury, Jupiter,
	 * Venus, Saturn, Rahu, Ketu.
	 */
	private static final int[] DIGNITY_VIEWS = {R.id.pdignity2, R.id.pdignity3, R.id.pdignity4, R.id.pdignity5,
			R.id.pdignity6, R.id.pdignity7, R.id.pdignity8, R.id.pdignity9, R.id.pdignity10};

	/** Fills the form for a birth at the place picked (null: the default place Delhi, zone 5.5) and shows the chart. */
	private static AstrologyScreen castChart(int year, int month, int day, int hour, int minute, Intent place) throws Exception {
		final ChartInfoActivity form = Robolectric.setupActivity(ChartInfoActivity.class);
		// Clicking the place field starts a place screen. That screen never runs here; the given
		// intent is delivered back to the form as an OK result, carrying the city, coordinates and
		// zone extras.
		if (place != null) {
			form.findViewById(R.id.txtBirthPlace).performClick();
			shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, place);
		}
		((EditText) form.findViewById(R.id.txtName)).setText("Asha");
		form.findViewById(R.id.butDOB).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The month is zero-based, as in DatePickerDialog. Idling the main looper after each
		// positive click lets the dialog's callback reach the form before its text fields are
		// read.
		date.updateDate(year, month, day);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		form.findViewById(R.id.butBirthTime).performClick();
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(hour, minute);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		GregorianCalendar birth = new GregorianCalendar(year, month, day, hour, minute);
		// The expected texts use the default locale's LONG date and MEDIUM time formats, so the
		// form must display the date and time in exactly those formats.
		assertEquals(DateFormat.getDateInstance(DateFormat.LONG).format(birth.getTime()),
				((TextView) form.findViewById(R.id.txtDOB)).getText().toString());
		assertEquals(DateFormat.getTimeInstance(DateFormat.MEDIUM).format(birth.getTime()),
				((TextView) form.findViewById(R.id.txtTOB)).getText().toString());

		form.findViewById(R.id.but_show_kundali).performClick();
		// The chart activity may be started only after work on the looper, hence the wait.
		// peekNextStartedActivity leaves the intent in place, and getNextStartedActivity then
		// takes it.
		Await.until("the chart", () -> shadowOf(form).peekNextStartedActivity() != null);
		Intent next = shadowOf(form).getNextStartedActivity();
		assertEquals(AstrologyScreen.class.getName(), next.getComponent().getClassName());
		// The activity is built from the form's own intent and made visible, so the chart view is
		// laid out and can be drawn.
		return Robolectric.buildActivity(AstrologyScreen.class, next).setup().visible().get();
	}

	/**
	 * Entry i of the result is the text of ids[i]. This keeps each dignity at its planet's index.
	 */
	private static List<String> texts(Activity a, int[] ids) {
		List<String> t = new ArrayList<String>();
		for (int id : ids) {
			t.add(((TextView) a.findViewById(id)).getText().toString());
		}
		return t;
	}

	@Test
	public void northChartPlacesAscendantAndPlanetsInTheirSigns() throws Exception {
		AstrologyScreen screen = castChart(2000, 0, 1, 17, 30, null);
		assertEquals("Asha", ((TextView) screen.findViewById(R.id.txt_name)).getText().toString());

		// The chart draws, per house box 0..11, its sign number (1 = Aries) and then three lines of labels.
		final List<String> drawn = new ArrayList<String>();
		View chart = ((ViewGroup) screen.findViewById(R.id.view_kundali)).getChildAt(0);
		// Only drawText(String, float, float, Paint) is overridden. The list therefore records, in
		// drawing order, the strings drawn through that overload and nothing else.
		chart.draw(new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				drawn.add(text);
			}
		});
		// 12 boxes × (1 sign number + 3 label lines) = 48 strings.
		assertEquals(48, drawn.size());
		AstroData aD = GlobalVariables.astro.astData;
		// Collects the ascendant and the nine computed degrees, so any failed assertion shows the
		// actual chart values.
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
			// Box 0 holds the ascendant's sign 3, so box = (sign - 3 + 12) % 12. For example, the
			// Sun in sign 9 falls in box 6, whose strings are at indexes 24 to 27.
			int box = (signs[i] - 3 + 12) % 12;
			assertEquals(numbers, String.valueOf(signs[i]), drawn.get(4 * box));
			// The three label lines are joined and split on runs of spaces. trim drops the gaps
			// left by empty lines. A planet may appear with an R appended to its short name.
			List<String> labels = Arrays.asList((drawn.get(4 * box + 1) + " " + drawn.get(4 * box + 2) + " "
					+ drawn.get(4 * box + 3)).trim().split(" +"));
			String name = screen.getString(names[i]);
			assertTrue(name + " in house " + (box + 1) + "; " + numbers,
					labels.contains(name) || labels.contains(name + "R"));
		}

		// Four labels in each right-hand box, 8 and 10: their second and third lines are right-aligned
		// like the first, so they stay inside the view.
		int ascSign = GlobalVariables.astro.GetSign(aD.cusps[0].MiddleDegree);
		for (int i = 0; i < 9; i++) {
			// Planets 0 to 3 go to ascSign + 8, planets 4 to 7 to ascSign + 10, and planet 8 to
			// ascSign + 1, all modulo 12. This puts four planets into each of the boxes 8 and 10
			// checked below. The new view is expected to draw from this changed aD.
			aD.planets[i].Sign = (ascSign + (i < 4 ? 8 : i < 8 ? 10 : 1)) % 12;
		}
		NorthChartView crowded = new NorthChartView(screen);
		// A view created in code has no size until it is measured and laid out, so it gets exactly
		// 300 by 300, like the canvas.
		crowded.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		crowded.layout(0, 0, 300, 300);
		final List<Paint.Align> aligns = new ArrayList<Paint.Align>();
		crowded.draw(new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				aligns.add(paint.getTextAlign());
			}
		});
		for (int box : new int[] {8, 10}) {
			// Indexes 4*box + 1 to 4*box + 3 are the box's three label lines. The sign number at
			// 4*box is skipped.
			assertEquals(Arrays.asList(Paint.Align.RIGHT, Paint.Align.RIGHT, Paint.Align.RIGHT),
					aligns.subList(4 * box + 1, 4 * box + 4));
		}
	}

	@Test
	public void remedyGivesEachPlanetItsDignityAsPlanetAwasthaChartDoes() throws Exception {
		// Sun and Venus both in sidereal Taurus: the Sun sits in a great enemy's sign, which calls for a remedy.
		AstrologyScreen screen = castChart(2000, 5, 1, 12, 0, null);
		TextView upay = screen.findViewById(R.id.txt_upay);
		// The remedy text stays GONE until the remedy button is pressed.
		assertEquals(View.GONE, upay.getVisibility());
		screen.findViewById(R.id.but_show_remady).performClick();
		List<String> dignities = texts(screen, DIGNITY_VIEWS);
		List<String> names = new ArrayList<String>();
		for (int id : new int[] {R.string.mooltrikona_str, R.string.owner_str, R.string.exalted_str,
				R.string.deblitated_str, R.string.friend_str, R.string.great_friend_str, R.string.enemy_str,
				R.string.ex_enemy_str, R.string.neutral_str}) {
			names.add(screen.getString(id));
		}
		// Every shown dignity must be one of the nine dignity label strings.
		assertTrue(dignities.toString(), names.containsAll(dignities));
		assertEquals(screen.getString(R.string.ex_enemy_str), dignities.get(0));
		assertEquals(screen.getString(R.string.owner_str), dignities.get(3)); // Mercury in Gemini
		assertEquals(screen.getString(R.string.owner_str), dignities.get(5)); // Venus in Taurus
		assertEquals(View.VISIBLE, upay.getVisibility());
		assertTrue(upay.getText().length() > 0);

		// PlanetAwasthaChart is opened with no extras, yet it must show the same nine dignities
		// and the same remedy text as the screen above.
		PlanetAwasthaChart awastha = Robolectric.setupActivity(PlanetAwasthaChart.class);
		assertEquals(dignities, texts(awastha, DIGNITY_VIEWS));
		assertEquals(upay.getText().toString(), ((TextView) awastha.findViewById(R.id.txt_upay)).getText().toString());

		ChartViewActivity chartView = Robolectric.setupActivity(ChartViewActivity.class);
		assertEquals("KP Natal Chart", chartView.getTitle().toString());
		// The chart screen's content root must hold a NorthChartView as its first child.
		assertTrue(((ViewGroup) chartView.findViewById(android.R.id.content)).getChildAt(0) instanceof NorthChartView);
	}

	@Test
	public void dignitiesComeFromTheBirthChartWithEachPlanetsOwnRangeAndTheFirstEnemyGetsTheRemedy() throws Exception {
		// Jupiter at Leo 10 deg is outside its own Mooltrikona range (Sagittarius) and has no flag.
		AstrologyScreen screen = castChart(2015, 8, 1, 12, 0, null);
		screen.findViewById(R.id.but_show_remady).performClick();
		// Index 4 is Jupiter. The second assertion checks that the awastha screen agrees for this
		// chart too.
		assertEquals(screen.getString(R.string.neutral_str), texts(screen, DIGNITY_VIEWS).get(4));
		assertEquals(texts(screen, DIGNITY_VIEWS), texts(Robolectric.setupActivity(PlanetAwasthaChart.class), DIGNITY_VIEWS));

		// Born late evening in Mumbai: the birth chart, not the year chart, puts Mars in a great enemy's sign.
		Intent mumbai = new Intent().putExtra("SelectedCity", "Mumbai, Maharashtra").putExtra("SelectedLatitude", 19.08)
				.putExtra("SelectedLongitude", 72.88).putExtra("SelectedZone", 5.5);
		screen = castChart(1975, 10, 2, 22, 10, mumbai);
		screen.findViewById(R.id.but_show_remady).performClick();
		List<String> dignities = texts(screen, DIGNITY_VIEWS);
		// Indexes 1 to 3 are the Moon, Mars and Mercury.
		assertEquals(Arrays.asList(screen.getString(R.string.friend_str), screen.getString(R.string.ex_enemy_str),
				screen.getString(R.string.great_friend_str)), dignities.subList(1, 4));
		TextView upay = screen.findViewById(R.id.txt_upay);
		// The remedy text is compared in full, so any change to the remedy wording chosen for this
		// chart fails here.
		assertEquals("\u0932\u093e\u0932 \u0917\u093e\u092f \u0915\u0940 \u0938\u0947\u0935\u093e \u0915\u0930\u0947 |",
				upay.getText().toString());
		PlanetAwasthaChart awastha = Robolectric.setupActivity(PlanetAwasthaChart.class);
		assertEquals(dignities, texts(awastha, DIGNITY_VIEWS));
		assertEquals(upay.getText().toString(), ((TextView) awastha.findViewById(R.id.txt_upay)).getText().toString());

		// Sun, Moon and Mars in enemies' signs and no great enemy: the first of them, the Sun, gets its remedy.
		screen = castChart(2010, 9, 9, 21, 0, null);
		upay = screen.findViewById(R.id.txt_upay);
		screen.findViewById(R.id.but_show_remady).performClick();
		assertEquals(Arrays.asList(screen.getString(R.string.enemy_str), screen.getString(R.string.enemy_str),
				screen.getString(R.string.enemy_str)), texts(screen, DIGNITY_VIEWS).subList(0, 3));
		// The remedy is shown even though no planet is in a great enemy's sign.
		assertEquals(View.VISIBLE, upay.getVisibility());
		assertEquals("\u0917\u0947\u0939\u0942\u0902 \u0915\u0940 \u0930\u094b\u091f\u0940 \u0915\u092a\u093f\u0932\u093e"
				+ " \u0917\u094c \u0915\u094b \u092a\u094d\u0930\u0924\u093f\u0926\u093f\u0928 \u0916\u093f\u0932\u093e\u092f\u0947 |",
				upay.getText().toString());
	}
}
