package com.norbetix.cow.kundali;
import android.util.Log;

import java.util.Calendar;
import java.util.TimeZone;

import swisseph.DblObj;
import swisseph.SweConst;
import swisseph.SweDate;
import swisseph.SwissEph;
import swisseph.SwissLib;

public class Astro {
	/**
	 * Reset at the start of every chart. Each library call writes its error text into this shared
	 * buffer.
	 */
	private StringBuffer serr = new StringBuffer();
	/**
	 * Filled by GetStarSub. Indices 0 to 3 are read as star, sub, sub-sub and sub-sub-sub lord,
	 * and must be copied before the next call overwrites them.
	 */
	public int[] retArray;
		
	/**
	 * Fills aD from bDt, timeZone, dst, Latitude and Longitude, following the GlobalVariables
	 * settings. aD needs at least 10 planets and 12 cusps.
	 */
	private void CalculatChart(AstroData aD) {
		double tjd_ut, x[] = new double[6];
		double[] m_cp = new double[13];
		double[] x1 = new double[10];
		double tjd_et;
		int iFlag;
		double rhour;
		serr.setLength(0);
		SwissEph sw = new SwissEph();
		int jday, jmon, jyear, jhour, jmin, jsec;
		boolean gregflag;
		jday = aD.bDt.getDate();
		// java.util.Date months run 0 to 11 and years count from 1900, so both are shifted to
		// calendar values.
		jmon = aD.bDt.getMonth()+1;
		jyear = aD.bDt.getYear()+1900;
		jhour = aD.bDt.getHours();
		jmin = aD.bDt.getMinutes();
		jsec = aD.bDt.getSeconds();
		// flag = sign of date (1 = Gregorian / 0 = Julian)
		if ((jyear * 10000 + jmon * 100 + jday) < 15821015) {
			// Dates packed as yyyymmdd before 15 Oct 1582 are treated as Julian calendar dates.
			gregflag = false;
		} else {
			gregflag = true;
		}
		
		// universal time in hours (decimal)
		rhour = jhour + jmin / 60.0 + jsec / 3600.0;
		// Local clock hours minus zone and DST give UT. For example, 10:30 at zone 5.5 with no DST
		// gives 5.0.
		rhour = rhour - aD.timeZone;
		rhour = rhour - aD.dst;
		
		// julian day
		tjd_ut = SweDate.getJulDay(jyear, jmon, jday, rhour, gregflag);
		double delt = SweDate.getDeltaT(tjd_ut);
		// delta t (difference between ephemeris time and universal time)
		tjd_et = tjd_ut + delt;
		
		// obliquity and nutation, computed with ephemeris time (ET)
		iFlag = SweConst.SEFLG_SPEED + SweConst.SEFLG_SIDEREAL;
		// Body -1 is the library's nutation/obliquity entry. x[0] holds the true obliquity and
		// x[1] the mean obliquity.
		sw.swe_calc(tjd_et, -1, iFlag, x, serr);
		if (GlobalVariables.OBLIQUITY_TYPE==0) // True Obliquity
			aD.m_obliquity=x[0];
		else
			aD.m_obliquity=x[1]; // Mean Obliquity
		
		switch(GlobalVariables.AYAN_TYPE) {
		case 0:
			sw.swe_set_sid_mode( SweConst.SE_SIDM_KRISHNAMURTI, 0, 0);
			aD.ayanamsa=sw.swe_get_ayanamsa_ut(tjd_ut); 
			break; 
		case 1:
			sw.swe_set_sid_mode( SweConst.SE_SIDM_KRISHNAMURTI, 0, 0);
			aD.ayanamsa=KPAyan(jday, jmon, jyear); 
			break; 
		case 2:
			sw.swe_set_sid_mode( SweConst.SE_SIDM_KRISHNAMURTI, 0, 0);
			aD.ayanamsa=KPAyanOld(jday, jmon, jyear); 
			break; 
		case 3:
			sw.swe_set_sid_mode( SweConst.SE_SIDM_LAHIRI, 0, 0);
			aD.ayanamsa=sw.swe_get_ayanamsa_ut(tjd_ut); 
			break; 
		case 4:
			sw.swe_set_sid_mode( SweConst.SE_SIDM_RAMAN, 0, 0);
			aD.ayanamsa=sw.swe_get_ayanamsa_ut(tjd_ut); 
			break; 
		case 5:
			sw.swe_set_sid_mode( SweConst.SE_SIDM_USER, 0, 0);
			aD.ayanamsa=0;
			break; 
		case 6:
			sw.swe_set_sid_mode(7, 0, 0);
			aD.ayanamsa=sw.swe_get_ayanamsa_ut(tjd_ut);
			break;
		case 7:
			sw.swe_set_sid_mode(8, 0, 0);
			aD.ayanamsa=sw.swe_get_ayanamsa_ut(tjd_ut);
			break;
		case 8:
			sw.swe_set_sid_mode( SweConst.SE_SIDM_FAGAN_BRADLEY, 0, 0);
			aD.ayanamsa=sw.swe_get_ayanamsa_ut(tjd_ut); 
			break;
		case 9: 
			sw.swe_set_sid_mode(SweConst.SE_SIDM_KRISHNAMURTI, 0, 0);
			aD.ayanamsa=ManuAyan(jday, jmon, jyear);
			break;
		}
		
		//calculate planets
// sun
		sw.swe_calc_ut(tjd_ut, SweConst.SE_SUN, iFlag, x, serr);
		aD.planets[0].Degree=x[0];
		// With SEFLG_SPEED, x[3] is the speed in longitude, so a negative value marks retrograde
		// motion.
		aD.planets[0].Dir=(x[3]>=0);
// moon
		sw.swe_calc_ut(tjd_ut, SweConst.SE_MOON, iFlag, x, serr);
		aD.planets[1].Degree=x[0];
		aD.planets[1].Dir=(x[3]>=0);
// mars
		sw.swe_calc_ut(tjd_ut, SweConst.SE_MARS, iFlag, x, serr);
		aD.planets[2].Degree=x[0];
		aD.planets[2].Dir=(x[3]>=0);
// budh
		sw.swe_calc_ut(tjd_ut, SweConst.SE_MERCURY, iFlag, x, serr);
		aD.planets[3].Degree=x[0];
		aD.planets[3].Dir=(x[3]>=0);
// guru
		sw.swe_calc_ut(tjd_ut, SweConst.SE_JUPITER, iFlag, x, serr);
		aD.planets[4].Degree=x[0];
		aD.planets[4].Dir=(x[3]>=0);
// sukra
		sw.swe_calc_ut(tjd_ut, SweConst.SE_VENUS, iFlag, x, serr);
		aD.planets[5].Degree=x[0];
		aD.planets[5].Dir=(x[3]>=0);
// sani
		sw.swe_calc_ut(tjd_ut, SweConst.SE_SATURN, iFlag, x, serr);
		aD.planets[6].Degree=x[0];
		aD.planets[6].Dir=(x[3]>=0);

// Rahu
		if (GlobalVariables.NODE_TYPE==1) // mean
			sw.swe_calc_ut(tjd_ut, SweConst.SE_MEAN_NODE, iFlag, x, serr);
		else // true
			sw.swe_calc_ut(tjd_ut, SweConst.SE_TRUE_NODE, iFlag, x, serr);
		aD.planets[7].Degree=x[0];
		// Nodes are always flagged direct, whatever their computed speed.
		aD.planets[7].Dir=true;
// Ketu
		aD.planets[8].Degree=x[0]+180;
		if (aD.planets[8].Degree>=360)
			aD.planets[8].Degree=aD.planets[8].Degree-360.0;
		aD.planets[8].Dir=true;

// lagna
		sw.swe_houses(tjd_ut, iFlag, aD.Latitude, aD.Longitude, 'P', m_cp, x1);
		for(int i=1;i<13;i++)
		{
			aD.cusps[i-1].Degree=m_cp[i];
		}
		// Ascendant + Moon - Sun
		aD.planets[9].Degree=aD.cusps[0].Degree + aD.planets[1].Degree-aD.planets[0].Degree;
		aD.planets[9].Dir=true;
		if ( aD.planets[9].Degree < 0)
			aD.planets[9].Degree=aD.planets[9].Degree+360;
		if (aD.planets[9].Degree>=360)
			aD.planets[9].Degree=aD.planets[9].Degree-360.0;
		
		// Porphyry house cusps used as the middle degrees of the houses
		sw.swe_houses(tjd_ut, iFlag, aD.Latitude, aD.Longitude, 'O', m_cp, x1);
		for(int i=1;i<13;i++)
		{
			aD.cusps[i-1].MiddleDegree=m_cp[i];
		}
		// These types computed positions with the library's own ayanamsa. Adding that back gives
		// tropical longitudes, and then the custom aD.ayanamsa is subtracted. For type 5,
		// aD.ayanamsa is 0, so the result stays tropical.
		if (GlobalVariables.AYAN_TYPE == 1 || GlobalVariables.AYAN_TYPE == 2
				|| GlobalVariables.AYAN_TYPE == 9
				|| GlobalVariables.AYAN_TYPE == 5) {
			// Replace the library ayanamsa by the custom one
			double tempDouble = sw.swe_get_ayanamsa_ut(tjd_ut);
			for (int i = 0; i < 10; i++) {
				aD.planets[i].Degree = aD.planets[i].Degree + tempDouble;
				if (aD.planets[i].Degree >= 360)
					aD.planets[i].Degree = aD.planets[i].Degree - 360.0;
			}
			for (int i = 0; i < 12; i++) {
				aD.cusps[i].Degree = aD.cusps[i].Degree + tempDouble;
				if (aD.cusps[i].Degree < 360)
					;
				else
					aD.cusps[i].Degree = aD.cusps[i].Degree - 360.0;
				aD.cusps[i].MiddleDegree = aD.cusps[i].MiddleDegree + tempDouble;
				if (aD.cusps[i].MiddleDegree >= 360)
					aD.cusps[i].MiddleDegree = aD.cusps[i].MiddleDegree - 360.0;
			}
			for (int i = 0; i < 10; i++) {
				aD.planets[i].Degree = aD.planets[i].Degree - aD.ayanamsa;
				if (aD.planets[i].Degree < 0)
					aD.planets[i].Degree = aD.planets[i].Degree + 360;
			}
			for (int i = 0; i < 12; i++) {
				aD.cusps[i].Degree = aD.cusps[i].Degree - aD.ayanamsa;
				if (aD.cusps[i].Degree < 0)
					aD.cusps[i].Degree = aD.cusps[i].Degree + 360;
				aD.cusps[i].MiddleDegree = aD.cusps[i].MiddleDegree - aD.ayanamsa;
				if (aD.cusps[i].MiddleDegree < 0)
					aD.cusps[i].MiddleDegree = aD.cusps[i].MiddleDegree + 360;
			}
		}
		Log.d("","ayanamsa: "+aD.ayanamsa);
		Log.d("","ayanamsa: "+Dec2Deg(aD.ayanamsa));
		Log.d("","ayanamsa: "+Dec2DegShort(aD.ayanamsa));
		Log.d("","ayanamsa: "+Dec2DegVeryShort(aD.ayanamsa));
		
		// Calculate Start Degree of all 12 Cusps.
		aD.cusps[0].StartDegree=(aD.cusps[11].MiddleDegree+aD.cusps[0].MiddleDegree)/2;
		if (aD.cusps[0].MiddleDegree < aD.cusps[11].MiddleDegree)// Crossing
			// Zero
			// Degree
			aD.cusps[0].StartDegree=aD.cusps[0].StartDegree+180;
		if (aD.cusps[0].StartDegree>=360)
			aD.cusps[0].StartDegree=aD.cusps[0].StartDegree-360.0;
		for (int i = 1; i < 12; i++) {
			aD.cusps[i].StartDegree=(aD.cusps[i-1].MiddleDegree+aD.cusps[i].MiddleDegree)/2;
			if ((aD.cusps[i].MiddleDegree) < (aD.cusps[i - 1].MiddleDegree))
				// Crossing
				// Zero
				// Degree
				aD.cusps[i].StartDegree=aD.cusps[i].StartDegree+180;
			if (aD.cusps[i].StartDegree>=360)
				aD.cusps[i].StartDegree=aD.cusps[i].StartDegree-360.0;
		}	
		
		// calculate sun rise and sun set
		double tjd_temp = tjd_ut;
// sunrise
		DblObj sunrise1 = new DblObj();
		double[] geopos = new double[3];
		geopos[0]= aD.Longitude;
		geopos[1]= aD.Latitude;
		geopos[2]=0;
		// The rise and set events use the centre of the disc without refraction. geopos is ordered
		// longitude, latitude, altitude.
		int iFlag1 = SweConst.SE_CALC_RISE + SweConst.SE_BIT_DISC_CENTER + SweConst.SE_BIT_NO_REFRACTION;
		// compute sun rise
		sw.swe_rise_trans(tjd_temp, SweConst.SE_SUN, null, SweConst.SEFLG_MOSEPH, iFlag1, geopos, 0, 0, sunrise1, serr);
		double sunrise = sunrise1.val;
		// The search returns the next sunrise after the start time. A result after birth means
		// birth came before that day's sunrise, so the search repeats from one day earlier to get
		// the sunrise preceding birth.
		if (sunrise > tjd_temp) {         // calculate the sun rise on the previous morning:
			tjd_temp = tjd_temp - 1.0;
			// look for sunrise after tjd - 1.0, i.e. previous day
			sw.swe_rise_trans(tjd_temp, SweConst.SE_SUN, null, SweConst.SEFLG_MOSEPH, iFlag1, geopos, 0, 0, sunrise1, serr);
			sunrise = sunrise1.val;
		}
		// calculate sun degree
		sw.swe_calc_ut(tjd_ut, SweConst.SE_SUN, iFlag, x, serr);
		aD.sunRiseDegree=x[0];
		
// sunset
		iFlag1 = SweConst.SE_CALC_SET+SweConst.SE_BIT_DISC_CENTER+SweConst.SE_BIT_NO_REFRACTION;
// go on with this result on sunset
		sw.swe_rise_trans(sunrise, SweConst.SE_SUN, null, SweConst.SEFLG_MOSEPH, iFlag1, geopos, 0, 0, sunrise1, serr);
		double sunset = sunrise1.val;
		// Check if the birth time in day or night
		if (tjd_ut < sunset)
			aD.bornInDay=true;
		else
			aD.bornInDay=false;
		
// next sunrise
		iFlag1 = SweConst.SE_CALC_RISE+SweConst.SE_BIT_DISC_CENTER+SweConst.SE_BIT_NO_REFRACTION;
		// compute the first sun rise after birth
		sw.swe_rise_trans(tjd_ut, SweConst.SE_SUN, null, SweConst.SEFLG_MOSEPH, iFlag1, geopos, 0, 0, sunrise1, serr);
		double sunriseNext = sunrise1.val;	
// Local MidDay
		iFlag1 = SweConst.SE_CALC_MTRANSIT+SweConst.SE_BIT_DISC_CENTER+SweConst.SE_BIT_NO_REFRACTION;
		// Both transits are searched from the preceding sunrise. Midnight is therefore the one
		// following that sunrise.
		sw.swe_rise_trans(sunrise, SweConst.SE_SUN, null, SweConst.SEFLG_MOSEPH, iFlag1, geopos, 0, 0, sunrise1, serr);
		double midday = sunrise1.val;
		if (midday < tjd_ut)
			aD.bornAfterMidDay=true;
		else
			aD.bornAfterMidDay=false;
// Local MidNight
		iFlag1 = SweConst.SE_CALC_ITRANSIT+SweConst.SE_BIT_DISC_CENTER+SweConst.SE_BIT_NO_REFRACTION;
		sw.swe_rise_trans(sunrise, SweConst.SE_SUN, null, SweConst.SEFLG_MOSEPH, iFlag1, geopos, 0, 0, sunrise1, serr);
		double midnight = sunrise1.val;
		if (midnight < tjd_ut)
			aD.bornAfterMidNight=true;
		else
			aD.bornAfterMidNight=false;
		
		// Convert all Date to According to TimeZone
		
		TimeZone tz = Calendar.getInstance().getTimeZone();

		// SweDate.getDate yields a UT instant, but Date getters use the device zone. So the device
		// offset is removed and the chart zone plus DST is added, and getHours then reads the
		// birth-place clock. A zone of -3.5 adds -4 h and +30 min.
		aD.sunriseDate=SweDate.getDate(sunrise);
		long msFromEpochGmt = aD.sunriseDate.getTime();
		int offsetFromUTC = tz.getOffset(msFromEpochGmt);
		Calendar gmtCal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		gmtCal.setTime(aD.sunriseDate);
		gmtCal.add(Calendar.MILLISECOND, -offsetFromUTC);
		gmtCal.add(Calendar.HOUR, (int) Math.floor(aD.timeZone));
		gmtCal.add(Calendar.MINUTE, (int) ((aD.timeZone - Math.floor(aD.timeZone)) * 60));
		gmtCal.add(Calendar.HOUR, (int) Math.floor(aD.dst));
		gmtCal.add(Calendar.MINUTE, (int) ((aD.dst - Math.floor(aD.dst)) * 60));
		aD.sunriseDate=gmtCal.getTime();
		
		aD.sunsetDate=SweDate.getDate(sunset);
		msFromEpochGmt = aD.sunsetDate.getTime();
		offsetFromUTC = tz.getOffset(msFromEpochGmt);
		gmtCal.setTime(aD.sunsetDate);
		gmtCal.add(Calendar.MILLISECOND, -offsetFromUTC);
		gmtCal.add(Calendar.HOUR, (int) Math.floor(aD.timeZone));
		gmtCal.add(Calendar.MINUTE, (int) ((aD.timeZone - Math.floor(aD.timeZone)) * 60));
		gmtCal.add(Calendar.HOUR, (int) Math.floor(aD.dst));
		gmtCal.add(Calendar.MINUTE, (int) ((aD.dst - Math.floor(aD.dst)) * 60));
		aD.sunsetDate=gmtCal.getTime();	
		
		aD.sunriseNextDate=SweDate.getDate(sunriseNext);
		msFromEpochGmt = aD.sunriseNextDate.getTime();
		offsetFromUTC = tz.getOffset(msFromEpochGmt);
		gmtCal.setTime(aD.sunriseNextDate);
		gmtCal.add(Calendar.MILLISECOND, -offsetFromUTC);
		gmtCal.add(Calendar.HOUR, (int) Math.floor(aD.timeZone));
		gmtCal.add(Calendar.MINUTE, (int) ((aD.timeZone - Math.floor(aD.timeZone)) * 60));
		gmtCal.add(Calendar.HOUR, (int) Math.floor(aD.dst));
		gmtCal.add(Calendar.MINUTE, (int) ((aD.dst - Math.floor(aD.dst)) * 60));
		aD.sunriseNextDate=gmtCal.getTime();	
		
		aD.middayDate=SweDate.getDate(midday);
		msFromEpochGmt = aD.middayDate.getTime();
		offsetFromUTC = tz.getOffset(msFromEpochGmt);
		gmtCal.setTime(aD.middayDate);
		gmtCal.add(Calendar.MILLISECOND, -offsetFromUTC);
		gmtCal.add(Calendar.HOUR, (int) Math.floor(aD.timeZone));
		gmtCal.add(Calendar.MINUTE, (int) ((aD.timeZone - Math.floor(aD.timeZone)) * 60));
		gmtCal.add(Calendar.HOUR, (int) Math.floor(aD.dst));
		gmtCal.add(Calendar.MINUTE, (int) ((aD.dst - Math.floor(aD.dst)) * 60));
		aD.middayDate=gmtCal.getTime();	
		
		aD.midnightDate=SweDate.getDate(midnight);
		msFromEpochGmt = aD.midnightDate.getTime();
		offsetFromUTC = tz.getOffset(msFromEpochGmt);
		gmtCal.setTime(aD.midnightDate);
		gmtCal.add(Calendar.MILLISECOND, -offsetFromUTC);
		gmtCal.add(Calendar.HOUR, (int) Math.floor(aD.timeZone));
		gmtCal.add(Calendar.MINUTE, (int) ((aD.timeZone - Math.floor(aD.timeZone)) * 60));
		gmtCal.add(Calendar.HOUR, (int) Math.floor(aD.dst));
		gmtCal.add(Calendar.MINUTE, (int) ((aD.dst - Math.floor(aD.dst)) * 60));
		aD.midnightDate=gmtCal.getTime();	
		
		// Middaytime
		aD.middayTime = aD.middayDate.getHours() + aD.middayDate.getMinutes()
				/ 60.0 + aD.middayDate.getSeconds() / 3600.0;
		
		// Midnight in Time
		aD.midnightTime = aD.midnightDate.getHours()
				+ aD.midnightDate.getMinutes() / 60.0
				+ aD.midnightDate.getSeconds() / 3600.0;
		
		// Start Ishtkaal
		aD.ishtkaal = aD.bDt.getHours() + aD.bDt.getMinutes() / 60.0
				+ aD.bDt.getSeconds() / 3600.0;
		// getting Sunrise Time
		double sunriseTime = aD.sunriseDate.getHours()
				+ aD.sunriseDate.getMinutes() / 60.0
				+ aD.sunriseDate.getSeconds() / 3600.0;
		
		// Check if same day
		if (aD.bDt.getDate() == aD.sunriseDate.getDate())
			aD.ishtkaal = aD.ishtkaal - sunriseTime;
		else
			aD.ishtkaal = aD.ishtkaal + (24.0 - sunriseTime);
		
		// Hours are multiplied by 2.5 to give units of 24 minutes, so 3 hours becomes 7.5.
		aD.ishtkaal = aD.ishtkaal * 2.5;
		Log.d("Astro","ishtkaal: "+aD.ishtkaal);
		
		//Day Of Week According to Astrological Calcuations(Starts at Sunrise)
		aD.dayofWeekAstrological=aD.sunriseDate.getDay();
		SwissLib sl = new SwissLib();
		// Greenwich sidereal time in hours plus east longitude / 15 gives local sidereal time,
		// which is then wrapped into 0..24.
		aD.siderealTime=(sl.swe_sidtime(tjd_ut)+(aD.Longitude/15.0));
		if(aD.siderealTime>=24.0)
			aD.siderealTime-=24.0;
		if(aD.siderealTime<0.0)
			aD.siderealTime+=24.0;	
		
		// Get Assigned Lord to each planet and cups
		for (int i = 0; i < 10; i++)
		{
			GetStarSub(jday,jmon,jyear,aD.planets[i].Degree);
			aD.planets[i].StarLord=retArray[0];
			aD.planets[i].SubLord=retArray[1];
			aD.planets[i].SSublord=retArray[2];
			aD.planets[i].SSSublord=retArray[3];
			aD.planets[i].Sign=GetSign(aD.planets[i].Degree);
			aD.planets[i].SignLord=GetSignLord(aD.planets[i].Degree);
			CalcNavamsa(i,aD,0);
			CalcHora(i,aD,0);
			CalcDrekkana(i,aD,0);
			CalcChathurthamsa(i,aD);
			CalcDasamsa(i,aD);
			CalcShodasamsa(i,aD); 
			CalcVimsamsa(i,aD);
			CalcChaturvimsamsa(i,aD);
			CalcSapthavimsamsa(i,aD);
			CalcKhavedamsaKP(i,aD);
			CalcAkshavedamsa(i,aD);
			CalcSapthamamsa(i,aD,0);
			CalcDvadasamsa(i,aD,0);
			CalcTrimsamsa(i,aD,0);
			CalcShashtimsa(i,aD,0); 
			CalcShashtimsaDeity(i,aD,0);
			CalcNadiamsha(i,aD);
		} 
		
		// Calculated for cusps
		for (int i = 0; i < 12; i++)
		{
			GetStarSub(jday,jmon,jyear,aD.cusps[i].Degree);
			aD.cusps[i].StarLord=retArray[0];
			aD.cusps[i].SubLord=retArray[1];
			aD.cusps[i].SSublord=retArray[2];
			aD.cusps[i].SSSublord=retArray[3];
			aD.cusps[i].Sign=GetSign(aD.cusps[i].Degree);
			aD.cusps[i].SignLord=GetSignLord(aD.cusps[i].Degree);
			// The Calc methods index planets as 0..9 and cusps as 10..21.
			CalcNavamsa(i+10,aD,0);
			CalcHora(i+10,aD,0);
			CalcDrekkana(i+10,aD,0);
			CalcChathurthamsa(i+10,aD);
			CalcDasamsa(i+10,aD);
			CalcShodasamsa(i+10,aD); 
			CalcVimsamsa(i+10,aD);
			CalcChaturvimsamsa(i+10,aD);
			CalcSapthavimsamsa(i+10,aD);
			CalcKhavedamsaKP(i+10,aD);
			CalcAkshavedamsa(i+10,aD);
			CalcSapthamamsa(i+10,aD,0);
			CalcDvadasamsa(i+10,aD,0);
			CalcTrimsamsa(i+10,aD,0);
			CalcShashtimsa(i+10,aD,0); 
			CalcShashtimsaDeity(i+10,aD,0);
			CalcNadiamsha(i+10,aD);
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
		// Releases the library state held by this per-call instance.
		sw.swe_close();
	 }
	
	private void CalculateHoraBasic(AstroData aD) {
		
	}

	// radians to degrees
	private double DFromR(double radian) {
		// The constant is 180 / pi.
		return(57.29577951308232 * radian);
	}
	
	private void GetCurDasa(AstroData aD) {
		
	}
}
