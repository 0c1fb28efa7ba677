package com.norbetix.cow.kundali;

import android.util.Log;

import java.util.Calendar;
import java.util.TimeZone;

import swisseph.DblObj;
import swisseph.SweDate;
import swisseph.SwissEph;
import swisseph.SwissLib;

public class Astro {
	private StringBuffer serr = new StringBuffer();

	public int retArray[];

	/*
	 * Horary chart: planets from the Swiss Ephemeris, cusps from the house
	 * system at the ascendant transit of the chosen degree, then the ayanamsa
	 * correction, sunrise/sunset, ishtkaal, sidereal time and the derived values.
	 */
	private void CalculatHorary(AstroData aD) {
		double x[] = new double[6];
		double cusps[] = new double[13];
		double ascmc[] = new double[10];
		serr.setLength(0);
		SwissEph sw = new SwissEph();
		int day = aD.bDt.getDate();
		int mon = aD.bDt.getMonth() + 1;
		int year = aD.bDt.getYear() + 1900;

		int hour = aD.bDt.getHours();
		int min = aD.bDt.getMinutes();
		int sec = aD.bDt.getSeconds();

		// Julian calendar before 15 Oct 1582
		boolean gregflag = true;
		// The date is packed as YYYYMMDD; 4 Oct 1582 gives 15821004, which is Julian.
		if ((10000L * year + 100L * mon + day) < 15821015L)
			gregflag = false;
		double jut = hour + (min / 60.0) + (sec / 3600.0);
		// Local time minus zone and DST gives UT: 10:30 at +5.5 is 5.0.
		jut -= aD.timeZone;
		jut -= aD.dst;
		double tjd_ut = SweDate.getJulDay(year, mon, day, jut, gregflag);
		double delt = SweDate.getDeltaT(tjd_ut);
		double tjd_et = tjd_ut + delt;

		int iflag = 100;
		iflag |= 0x2710;
		// -1: ecliptic and nutation
		sw.swe_calc(tjd_et, -1, iflag, x, serr);
		if ((GlobalVariables.OBLIQUITY_TYPE == 0))
		{
			aD.m_obliquity = x[0];
		}
		else
		{
			aD.m_obliquity = x[1];
		}
		// Values with no case leave the sidereal mode and aD.ayanamsa unchanged.
		switch (GlobalVariables.AYAN_TYPE) {
		case 0:
			sw.swe_set_sid_mode(5, 0, 0);
			aD.ayanamsa = sw.swe_get_ayanamsa_ut(tjd_ut);
			break;
		case 1: // KP PADDHATI
			sw.swe_set_sid_mode(5, 0, 0);
			aD.ayanamsa = KPAyan(day, mon, year);
			break;
		case 2: // KP PADDHATI OLD
			sw.swe_set_sid_mode(5, 0, 0);
			aD.ayanamsa = KPAyanOld(day, mon, year);
			break;
		case 3:
			sw.swe_set_sid_mode(1, 0, 0);
			aD.ayanamsa = sw.swe_get_ayanamsa_ut(tjd_ut);
			break;
		case 4:
			sw.swe_set_sid_mode(3, 0, 0);
			aD.ayanamsa = sw.swe_get_ayanamsa_ut(tjd_ut);
			break;
		case 5:
			sw.swe_set_sid_mode(255, 0, 0);
			aD.ayanamsa = 0;
			break;
		case 6:
			sw.swe_set_sid_mode(7, 0, 0);
			aD.ayanamsa = sw.swe_get_ayanamsa_ut(tjd_ut);
			break;
		case 7:
			sw.swe_set_sid_mode(8, 0, 0);
			aD.ayanamsa = sw.swe_get_ayanamsa_ut(tjd_ut);
			break;
		case 8:
			sw.swe_set_sid_mode(0, 0, 0);
			aD.ayanamsa = sw.swe_get_ayanamsa_ut(tjd_ut);
			break;
		case 9: // MANUAL AYANAMSA
			sw.swe_set_sid_mode(5, 0, 0);
			aD.ayanamsa = ManuAyan(day, mon, year);
			break;
		}
		// The planets[] slots do not follow body numbers: slot 2 takes body 4 and slot 3 takes
		// body 2.
		sw.swe_calc_ut(tjd_ut, 0, iflag, x, serr);
		aD.planets[0].Degree = x[0];
		// x[3] is the speed in longitude; a negative value marks retrograde motion.
		aD.planets[0].Dir = (x[3] >= 0); // true = direct

		sw.swe_calc_ut(tjd_ut, 1, iflag, x, serr);
		aD.planets[1].Degree = x[0];
		aD.planets[1].Dir = (x[3] >= 0); // true = direct

		sw.swe_calc_ut(tjd_ut, 4, iflag, x, serr);
		aD.planets[2].Degree = x[0];
		aD.planets[2].Dir = (x[3] >= 0); // true = direct

		sw.swe_calc_ut(tjd_ut, 2, iflag, x, serr);
		aD.planets[3].Degree = x[0];
		aD.planets[3].Dir = (x[3] >= 0); // true = direct

		sw.swe_calc_ut(tjd_ut, 5, iflag, x, serr);
		aD.planets[4].Degree = x[0];
		aD.planets[4].Dir = (x[3] >= 0); // true = direct

		sw.swe_calc_ut(tjd_ut, 3, iflag, x, serr);
		aD.planets[5].Degree = x[0];
		aD.planets[5].Dir = (x[3] >= 0); // true = direct

		sw.swe_calc_ut(tjd_ut, 6, iflag, x, serr);
		aD.planets[6].Degree = x[0];
		aD.planets[6].Dir = (x[3] >= 0); // true = direct

		// 10: mean node, 11: true node
		if (GlobalVariables.NODE_TYPE == 1)
			sw.swe_calc_ut(tjd_ut, 10, iflag, x, serr);
		else
			sw.swe_calc_ut(tjd_ut, 11, iflag, x, serr);
		aD.planets[7].Degree = x[0];
		aD.planets[7].Dir = true; // true = direct
		// The opposite point, wrapped into [0, 360): 250 + 180 = 430, which becomes 70.
		aD.planets[8].Degree = x[0] + 180;
		if (aD.planets[8].Degree >= 360)
			aD.planets[8].Degree -= 360;
		aD.planets[7].Dir = true;

		double fg = GetDegreeFromNumber(5);
		double tjd_temp = CalcAscTransit(fg,  aD);
		// 'P' selects Placidus, cast at tjd_temp rather than the chart time.
		sw.swe_houses(tjd_temp, iflag, aD.Latitude, aD.Longitude, 'P', cusps,
				ascmc);

		// swe_houses fills cusps[1..12]; index 0 is unused, hence the shift to 0-based.
		for (int i = 1; i < 13; i++) {
			aD.cusps[i - 1].Degree = cusps[i];
		}

		// Slot 9 is cusp 0 + Moon - Sun, taken before cusp 0 is overwritten. For example, 10 + 20
		// - 300 = -270, which wraps to 90.
		aD.planets[9].Degree = aD.cusps[0].Degree	+ aD.planets[1].Degree - aD.planets[0].Degree;
		aD.planets[9].Dir = true;
		if (!(aD.planets[9].Degree >= 0))
		{
			aD.planets[9].Degree = aD.planets[9].Degree + 360.0;
		}
		if (!(aD.planets[9].Degree < 360))
		{
			aD.planets[9].Degree =aD.planets[9].Degree -360.0;
		}

		// For these types, the loops add the library ayanamsa at tjd_temp and then subtract
		// aD.ayanamsa, so the net shift is a1 minus aD.ayanamsa. Each step wraps only once, which
		// holds for inputs in [0, 360).
		if ((GlobalVariables.AYAN_TYPE == 1) || (GlobalVariables.AYAN_TYPE == 2) || (GlobalVariables.AYAN_TYPE == 9) || (GlobalVariables.AYAN_TYPE == 5))
		{
			double  a1 = sw.swe_get_ayanamsa_ut(tjd_temp);
			   for (int i =0; i < 10; i++)
			    {
			     aD.planets[i].Degree = aD.planets[i].Degree + a1;
			     if (!(aD.planets[i].Degree < 360))
			     {
			       aD.planets[i].Degree = aD.planets[i].Degree - 360.0;
			     }
			    }
			    for (int i =0; i < 12; i++)
			    {
			     aD.cusps[i].Degree = aD.cusps[i].Degree + a1;
			     if (!(aD.cusps[i].Degree < 360))
			     {
			       aD.cusps[i].Degree = aD.cusps[i].Degree - 360.0;
			     }
			    }
			    for (int i = 0; i< 10; i++)
			    {
			     aD.planets[i].Degree = aD.planets[i].Degree - aD.ayanamsa;
			     if (!(aD.planets[i].Degree >= 0))
			     {
			       aD.planets[i].Degree = aD.planets[i].Degree + 360;
			     }
			    }
			    for (int i  = 0; i < 12; i++)
			    {
			     aD.cusps[i].Degree = aD.cusps[i].Degree - aD.ayanamsa;
			     if (!(aD.cusps[i].Degree >= 0))
			     {
			       aD.cusps[i].Degree = aD.cusps[i].Degree + 360.0;
			     }
			    }
		}
		// Cusps 0 and 6 are set after the ayanamsa shift, so they always equal fg and its opposite
		// and are never shifted.
		aD.cusps[0].Degree = fg;
		aD.cusps[6].Degree = 180.0 +fg;
		if (aD.cusps[6].Degree >= 360.0)
		{
			aD.cusps[6].Degree =aD.cusps[6].Degree  - 360;
		}

		// sunrise
		DblObj sunrise = new DblObj();
		double geopos[] = new double[3];
		geopos[0] = aD.Longitude;
		geopos[1] = aD.Latitude;

		geopos[2] = 0;

		iflag = 513;
		double startjd = tjd_temp;

		sw.swe_rise_trans(startjd,
						  0, null,
						  4, iflag, geopos, 0, 0,
						  sunrise, serr);
		double sunriseJd = sunrise.val;

		// sunrise after the chart time: take the previous day's sunrise
		if( sunriseJd > startjd ) {
			// Step back one day so the sunrise found precedes the chart time.
			startjd -= 1;
			sw.swe_rise_trans(startjd,
							  0, null,
							  4, iflag, geopos, 0, 0,
							  sunrise, serr);
			sunriseJd = sunrise.val;
		}

		// sunset, disc centre, no refraction
		iflag = 2;
		iflag += 512;
		iflag += 256;
		// The search starts at the sunrise, so this sunset follows that sunrise.
		sw.swe_rise_trans(sunriseJd,
						  0, null,
						  4, iflag, geopos, 0, 0,
						  sunrise, serr);
		double val = sunrise.val;
		TimeZone tzone = Calendar.getInstance().getTimeZone();

		// SweDate.getDate yields an instant. Removing the device's zone offset and adding the
		// chart's timeZone and dst makes the Date's fields read as the chart's local clock. For
		// example, timeZone -3.5 gives floor -4 hours plus 30 minutes, which is -3.5 hours.
		aD.sunriseDate = SweDate.getDate(sunriseJd);

		long time = aD.sunriseDate.getTime();
		int offset = tzone.getOffset(time);

		final TimeZone utc = TimeZone.getTimeZone("GMT");
		final Calendar calendar = Calendar.getInstance(utc);
		calendar.setTime(aD.sunriseDate);
		calendar.add(Calendar.MILLISECOND, -offset);
		calendar.add(Calendar.HOUR, (int)Math.floor(aD.timeZone));
		calendar.add(Calendar.MINUTE, (int)( (aD.timeZone -  Math.floor(aD.timeZone)) * 60));
		calendar.add(Calendar.HOUR, (int)Math.floor(aD.dst));
		calendar.add(Calendar.MINUTE, (int)( (aD.dst -  Math.floor(aD.dst)) * 60));
		aD.sunriseDate = calendar.getTime();

		aD.sunsetDate = SweDate.getDate(val);

		time = aD.sunsetDate.getTime();
		offset = tzone.getOffset(time);

		calendar.setTime(aD.sunsetDate);
		calendar.add(Calendar.MILLISECOND, -offset);
		calendar.add(Calendar.HOUR, (int)Math.floor(aD.timeZone));
		calendar.add(Calendar.MINUTE, (int)( (aD.timeZone -  Math.floor(aD.timeZone)) * 60));
		calendar.add(Calendar.HOUR,(int) Math.floor(aD.dst));
		calendar.add(Calendar.MINUTE, (int)( (aD.dst -  Math.floor(aD.dst)) * 60));
		aD.sunsetDate = calendar.getTime();

		// Hours from sunrise to birth, times 2.5, give ghatis. If the days of the month differ,
		// sunrise is taken as the previous day: birth 02:00 with sunrise 06:00 gives 2 + 24 - 6 =
		// 20 hours, which is 50.
		aD.ishtkaal = aD.bDt.getHours() + (((double) aD.bDt.getMinutes())/60) + (((double) aD.bDt.getSeconds())/3600);
		double sRise = aD.sunriseDate.getHours() + (((double) aD.sunriseDate.getMinutes())/60) + (((double) aD.sunriseDate.getSeconds())/3600);
		if(aD.bDt.getDate()==aD.sunriseDate.getDate()) {
			aD.ishtkaal -=sRise;
		} else {
			aD.ishtkaal += 24 - sRise;
		}

		aD.ishtkaal *= 2.5d ;

		Log.d("Astro", "ishtkaal: " + aD.ishtkaal);
		// getDay counts 0 as Sunday.
		aD.dayofWeekAstrological = aD.sunriseDate.getDay(); // Day of the week counted from sunrise

		SwissLib sl = new SwissLib();
		// Longitude / 15 converts east degrees to hours, e.g. 75 becomes 5 hours; one wrap keeps
		// the result within [0, 24).
		aD.siderealTime =  sl.swe_sidtime(tjd_temp) + (aD.Longitude/15) ;

		if (aD.siderealTime >= 24)
			aD.siderealTime -= 24;
		if (aD.siderealTime < 0)
			aD.siderealTime += 24;

		// Calculate KP sub subs
		for (int i = 0; i < 10; i++) {
			// GetStarSub overwrites retArray on each call, so read it immediately.
			GetStarSub(day, mon, year, aD.planets[i].Degree);
			aD.planets[i].StarLord = retArray[0];
			aD.planets[i].SubLord = retArray[1];
			aD.planets[i].SSublord = retArray[2];
			aD.planets[i].SSSublord = retArray[3];
			aD.planets[i].Sign = GetSign(aD.planets[i].Degree);
			aD.planets[i].SignLord = GetSignLord(aD.planets[i].Degree);
			CalcNavamsa(i, aD, 0);
		}
		for (int i = 0; i < 12; i++) {
			GetStarSub(day, mon, year, aD.cusps[i].Degree);
			aD.cusps[i].StarLord = retArray[0];
			aD.cusps[i].SubLord = retArray[1];
			aD.cusps[i].SSublord = retArray[2];
			aD.cusps[i].SSSublord = retArray[3];
			aD.cusps[i].Sign = GetSign(aD.cusps[i].Degree);
			aD.cusps[i].SignLord = GetSignLord(aD.cusps[i].Degree);
			// Navamsa slots 0-9 hold planets and slots 10-21 hold cusps.
			CalcNavamsa(i + 10, aD, 0);

		}
		CalcSignificators(aD);
		CalcNakshatra(aD);
		CalcThithi(aD);
		CalcKarana(aD);
		CalcYoga(aD);
		CalcGana(aD);
		CalcNadi(aD);
		CalcYoni(aD);
		CalcVashya(aD);
		CalcVarna(aD);		
		// This closes the ephemeris; a new SwissEph is built on each call.
		sw.swe_close();
	}

}
