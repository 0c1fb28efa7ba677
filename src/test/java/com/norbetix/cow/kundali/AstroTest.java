/*
 * Checks the kundali engine's calculations in two ways. Some tests fill AstroData objects by hand;
 * others read the full charts that one Astro builds with GenerateChart for a fixed birth morning.
 * Two helpers place planets in chosen signs and find which of twelve cusp spans holds a degree,
 * including the span that wraps past 360. GenerateRotation reads the static GlobalVariables
 * rotation settings, so the @After hook puts both back to 0 before the next test runs.
 */
package com.norbetix.cow.kundali;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The kundali engine's rules, on plain input and on the charts GenerateChart builds. */
@RunWith(RobolectricTestRunner.class)
public class AstroTest {

	/**
	 * JUnit creates a new test instance for each test method, so values set on this Astro (bDt,
	 * calcType, horaryNumber) do not carry over into other tests.
	 */
	private final Astro astro = new Astro();

	@After
	public void resetSettings() {
		GlobalVariables.ROTATED_PLANET_FROM = 0;
		GlobalVariables.ROTATE_CUSP_FROM = 0;
	}

	private Astro chart(int year, int month, int day) {
		// The deprecated Date constructor counts years from 1900 and months from 0, so month 5
		// means the sixth month. The same Astro is returned so callers can read astData and the
		// other charts straight away.
		astro.bDt = new Date(year - 1900, month, day, 10, 30, 0);
		astro.GenerateChart();
		return astro;
	}

	/** Planet i at 10 degrees into sign signs[i]. */
	private static AstroData placed(int... signs) {
		// Array index i is the planet number. Each degree is sign * 30 + 10; for example, sign 5
		// gives 160. Planets beyond signs.length keep AstroData's defaults.
		AstroData d = new AstroData();
		for (int i = 0; i < signs.length; i++) {
			d.planets[i].Sign = signs[i];
			d.planets[i].Degree = signs[i] * 30 + 10;
		}
		return d;
	}

	/** The house i whose span from cusp i up to cusp i + 1 (across 0 degrees too) holds the degree. */
	private static int house(double degree, double[] cusps) {
		for (int i = 0; i < 12; i++) {
			double start = cusps[i], end = cusps[(i + 1) % 12];
			// When start <= end the span is [start, end). Otherwise it wraps through 0: with start
			// 350 and end 20, degree 5 matches because 5 < 20. The method returns -1 only if no
			// span holds the degree, for example when all twelve cusps are equal.
			if (start <= end ? degree >= start && degree < end : degree >= start || degree < end) {
				return i;
			}
		}
		return -1;
	}

	@Test
	public void signNakshatraAndRangeRules() {
		AstroData d = new AstroData();
		d.nakashtra = 6;
		astro.CalcYoni(d);
		assertEquals(5, d.yoni);
		assertEquals("female cat", 1, d.yoniSex);

		assertTrue(astro.IsBetWeen(10, 20, 15));
		// A start above the end means the range wraps through 0, so 5 lies inside 350..10 and 20
		// lies outside.
		assertTrue(astro.IsBetWeen(350, 10, 5));
		assertFalse(astro.IsBetWeen(350, 10, 20));
		assertTrue("Capricorn is a kendra from Aries", astro.IsSignAspectByPlanet(0, 9 * 30 + 5));

		// No jump at 1 September: the manual ayanamsa runs from 10 September to 10 September.
		assertEquals(astro.ManuAyan(31, 8, 2000), astro.ManuAyan(1, 9, 2000), 0.001);

		d.cusps[0].MiddleDegree = 5; // Aries, sign 1
		d.horaLagna = 305; // Aquarius, sign 11
		astro.CalcVarnada(d);
		assertEquals(1, d.varnada);

		// 100 degrees: Pushya (Saturn), Venus sub, Mercury sub-sub.
		astro.GetStarSub(1, 1, 2000, 100);
		// Only the first three entries of retArray are compared, as the star, sub and sub-sub
		// lords.
		assertArrayEquals(new int[] {6, 5, 3}, Arrays.copyOf(astro.retArray, 3));

		// 346.6 degrees lies in nakshatra 25 (Purva Bhadrapada, Jupiter: dasa 6), just below 26.
		d.planets[1].Degree = 346.6;
		d.bDt = new Date(90, 5, 15, 10, 30, 0);
		astro.CalcVimDasa(d);
		assertEquals(7, d.VimDasa[0].num);
	}

	@Test
	public void moonIsMaleficOnlyInPakshaOneAndAvasthasFollowTheSignStates() {
		// Jupiter shares the Moon's sign, and no other planet is there.
		AstroData d = placed(0, 1, 2, 3, 1, 5, 6, 7, 8);
		// CalculateSignState is run again after each paksha change so the stored flag is
		// recomputed. The stored isConjuctWithMalefic and the direct IsPlanetInConjuctWithMalefic
		// query are both checked, so the two code paths must agree.
		d.paksha = 0;
		astro.CalculateSignState(d);
		assertFalse(d.planets[4].isConjuctWithMalefic);
		assertFalse(astro.IsPlanetInConjuctWithMalefic(d.planets[4].Degree, 4, d));
		d.paksha = 1;
		astro.CalculateSignState(d);
		assertTrue(d.planets[4].isConjuctWithMalefic);
		assertTrue(astro.IsPlanetInConjuctWithMalefic(d.planets[4].Degree, 4, d));

		d = placed(0, 2, 4, 6, 8, 10, 1, 3, 5);
		// The exaltation and enemy-sign flags are set by hand rather than computed, so this checks
		// only how CalcPlanetAvasthas turns those flags into Av3.
		d.planets[0].isExalted = true;
		d.planets[2].inEnemysign = true;
		astro.CalcPlanetAvasthas(d);
		assertEquals(0, d.planets[0].Av3);
		assertEquals(4, d.planets[1].Av3);
		assertEquals(5, d.planets[2].Av3);
	}

	@Test
	public void yearChartAgeLordsBalasAndMuntha() {
		Calendar birth = Calendar.getInstance();
		// The birth date is set 30 years and 10 more days back from the current clock, so the age
		// is 30 whenever the test runs. The extra days keep it clear of the birthday boundary.
		birth.add(Calendar.YEAR, -30);
		birth.add(Calendar.DATE, -10);
		astro.bDt = birth.getTime();
		assertEquals(30, astro.GetAgeYear());

		// Year lagna in Aries (Mars), birth lagna in Cancer (Moon), muntha in Libra (Venus), born by
		// night with the Moon in a sign of Saturn, year lagna Aries and second house Taurus.
		astro.astData.cusps[0].StartDegree = 100;
		AstroData y = new AstroData();
		y.cusps[0].StartDegree = 15;
		y.cusps[0].MiddleDegree = 15;
		y.cusps[1].MiddleDegree = 45;
		y.muntha = 200;
		y.bornInDay = false;
		y.planets[1].SignLord = 6;
		astro.CalcVarshLords(y);
		assertEquals(2, y.varshLords[0].plNo);
		assertEquals(1, y.varshLords[0].occNo);
		assertEquals("the birth chart's lagna lord", 1, y.varshLords[1].plNo);
		assertEquals("tri-rashi lord of Aries by night", 4, y.varshTriRashiPati);

		// The Moon in Virgo at 5 degrees is its own dreshkana lord.
		y = placed(0, 5, 2, 3, 4, 5, 6, 7, 8);
		// 155 is 5 degrees into sign index 5, which spans 150 to 180.
		y.planets[1].Degree = 155;
		astro.CalcVarshDreshkanaBala(y);
		assertEquals(10.0, y.planets[1].varshDreshkanaBala, 0);

		chart(1990, 5, 15);
		// CalculateVarshPhala fills vpData. The helper house() recomputes the muntha's house from
		// the year chart's start degrees, as a cross-check on the stored munthaInCusp.
		astro.CalculateVarshPhala(35);
		AstroData vp = astro.vpData;
		double[] starts = new double[12];
		for (int i = 0; i < 12; i++) {
			starts[i] = vp.cusps[i].StartDegree;
		}
		assertEquals("35 years on, the muntha is in the twelfth house", 11, house(vp.muntha, starts));
		assertEquals(11, vp.munthaInCusp);
		// The year chart already holds its own avasthas.
		int[] before = new int[27];
		// Av1, Av2 and Av3 of the nine planets are flattened at indexes 3*i, 3*i+1 and 3*i+2.
		// Running CalcPlanetAvasthas again must leave every value unchanged.
		for (int i = 0; i < 9; i++) {
			before[3 * i] = vp.planets[i].Av1;
			before[3 * i + 1] = vp.planets[i].Av2;
			before[3 * i + 2] = vp.planets[i].Av3;
		}
		astro.CalcPlanetAvasthas(vp);
		for (int i = 0; i < 9; i++) {
			assertArrayEquals("planet " + i, new int[] {before[3 * i], before[3 * i + 1], before[3 * i + 2]},
					new int[] {vp.planets[i].Av1, vp.planets[i].Av2, vp.planets[i].Av3});
		}
	}

	@Test
	public void planetsAreInTheHousesBetweenTheirCuspsWithTheirSignificators() {
		// Both the natal cusps and the ck_ (Moon chart) cusps are taken by Degree. Ten planets are
		// checked against each set.
		AstroData aD = chart(1990, 5, 15).astData;
		double[] cusps = new double[12];
		double[] moonCusps = new double[12];
		for (int i = 0; i < 12; i++) {
			cusps[i] = aD.cusps[i].Degree;
			moonCusps[i] = aD.ck_cusps[i].Degree;
		}
		for (int i = 0; i < 10; i++) {
			assertEquals("planet " + i, house(aD.planets[i].Degree, cusps), aD.planets[i].InCusp);
			assertEquals("Moon chart planet " + i, house(aD.ck_planets[i].Degree, moonCusps), aD.ck_planets[i].InCusp);
		}
		for (int h = 0; h < 12; h++) {
			List<Integer> inStar = new ArrayList<Integer>();
			for (int k = 0; k < 9; k++) {
				// Star lords numbered 9 or above are skipped, so only the planets 0 to 8 can place
				// an occupant's star in house h.
				int lord = aD.planets[k].StarLord;
				if (lord < 9 && aD.planets[lord].InCusp == h) {
					inStar.add(k);
				}
			}
			List<Integer> listed = new ArrayList<Integer>(aD.cusps[h].InStarOfOccupant);
			// inStar is built in ascending planet order, while InStarOfOccupant may hold its
			// entries in any order. Sorting a copy makes the list comparison independent of that
			// order.
			java.util.Collections.sort(listed);
			assertEquals("house " + h, inStar, listed);
			for (int j = 0; j < 9; j++) {
				if (aD.planets[j].InCusp == h) {
					assertTrue("planet " + j + " signifies its house " + h, aD.planets[j].PrimeSignificators.contains(h));
				}
			}
		}
	}

	@Test
	public void rotationTakesTheChosenSourcesAndHoraryTheChosenNumber() {
		chart(1990, 5, 15);
		int[] sources = {0, 1, 2};
		AstroData[] planetsFrom = {astro.astData, astro.trData, astro.progData};
		// For sources 0, 1 and 2, the rotated chart's nine planet degrees must match the natal,
		// transit or progressed chart exactly (delta 0).
		for (int s : sources) {
			GlobalVariables.ROTATED_PLANET_FROM = s;
			astro.GenerateRotation();
			for (int i = 0; i < 9; i++) {
				assertEquals("source " + s + ", planet " + i, planetsFrom[s].planets[i].Degree, astro.rotData.planets[i].Degree, 0);
			}
		}
		GlobalVariables.ROTATE_CUSP_FROM = 0;
		astro.GenerateRotation();
		assertEquals(astro.astData.bDt.getTime(), astro.rotData.bDt.getTime());
		GlobalVariables.ROTATE_CUSP_FROM = 2;
		astro.GenerateRotation();
		// Both times are divided by 1000, so only the whole seconds of the transit time and the
		// rotated chart's time must match.
		assertEquals(astro.trData.bDt.getTime() / 1000, astro.rotData.bDt.getTime() / 1000);

		// In horary mode, changing only the horary number from 5 to 40 must move the ascendant
		// cusp degree, even though the birth date is the same.
		astro.calcType = 1;
		astro.horaryNumber = 5;
		chart(1990, 5, 15);
		double five = astro.astData.cusps[0].Degree;
		astro.horaryNumber = 40;
		chart(1990, 5, 15);
		assertNotEquals(five, astro.astData.cusps[0].Degree, 1e-6);
	}
}
