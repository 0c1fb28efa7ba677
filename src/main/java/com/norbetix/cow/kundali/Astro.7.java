package com.norbetix.cow.kundali;

import java.util.Calendar;
import swisseph.SweDate;
import swisseph.SwissEph;
import swisseph.SwissLib;

public class Astro {
			
	/**
	 * Shared cursors for the period chain: dtTemp holds the start of the period being split, and
	 * dtStart walks forward to each sub-period's end. Nested calls reuse both fields.
	 */
	private Calendar	dtStart;
	private Calendar	dtTemp;

	private StringBuffer serr = new StringBuffer();
		
	/**
	 * Period lengths indexed by lord number 0 to 8, which is the range the asign values below
	 * cycle through.
	 */
	double[] dasaPeriods;
	
	private double[] comb249;
	
	/**
	 * Splits one bhukti into nine anthras, starting from the bhukti's own lord and taking the next
	 * eight in order. It then fills each anthra's finer level through CalcShookshma.
	 */
	void CalcAnthra(int dasa, int bhukti, AstroData astroData) 
	{
		int asign = astroData.VimDasa[dasa].Bhukti[bhukti].num;

		// The caller left dtTemp at this bhukti's start, so the anthras begin there.
		dtStart.set(dtTemp.get(Calendar.YEAR), dtTemp.get(Calendar.MONTH), dtTemp.get(Calendar.DATE),
				dtTemp.get(Calendar.HOUR_OF_DAY), dtTemp.get(Calendar.MINUTE), dtTemp.get(Calendar.SECOND));
		
		for (int i = 0; i < 9; i++)
		{
			dtTemp.set(dtStart.get(Calendar.YEAR), dtStart.get(Calendar.MONTH), dtStart.get(Calendar.DATE),
					dtStart.get(Calendar.HOUR_OF_DAY), dtStart.get(Calendar.MINUTE), dtStart.get(Calendar.SECOND));
			
			/* Calculate final dasa decrease */
			double add = dasaPeriods[astroData.VimDasa[dasa].num] * dasaPeriods[astroData.VimDasa[dasa].Bhukti[bhukti].num] *
					dasaPeriods[asign];
			// 14400 is 120 squared, so the triple product is scaled the same way CalcBhukti scales
			// its pair by 120.
			add /= 14400;
			
			/* Add to date */
			double d=0.0;
			double dd=0.0;
			double mm=0.0;

			// Splits a fractional day count into whole units before adding them to the calendar.
			// For example, 2.7 days gives 2 days, then 0.7 * 24 = 16.8, so 16 hours, then 0.8 * 60
			// = 48 minutes. Seconds are dropped by the floors.
			add *= GlobalVariables.DAYS_IN_DASA;
			dd = Math.floor(add);

			d = RFract(add);
			d *= 24;

			mm = Math.floor(d);
			dtStart.add(Calendar.DAY_OF_MONTH, (int) Math.floor(dd));
			dtStart.add(Calendar.HOUR, (int) Math.floor(mm));
			mm = RFract(d);
			mm = mm * 60;
			dtStart.add(Calendar.MINUTE, (int) Math.floor(mm));
			d = mm;
			
			mm = RFract(d);
			mm = mm * 60;
			dtStart.add(Calendar.SECOND, (int)Math.floor(mm));

			/* Store Data */
			astroData.VimDasa[dasa].Bhukti[bhukti].Anthra[i].num = asign;

			// These locals hold this period's end before the nested call, which rewrites the
			// shared calendars. dtStart is reset from them afterwards, so the next period starts
			// exactly at this one's end.
			int day = dtStart.get(Calendar.DAY_OF_MONTH);
			int month = dtStart.get(Calendar.MONTH) + 1;
			int year = dtStart.get(Calendar.YEAR);
			int hour = dtStart.get(Calendar.HOUR_OF_DAY);
			int minute = dtStart.get(Calendar.MINUTE);
			int second = dtStart.get(Calendar.SECOND);
			
			// Encoded as year*10000 + month*100 + day, so 15 July 2003 becomes 20030715. For
			// negative years, month and day are subtracted so every digit carries the year's sign.
			astroData.VimDasa[dasa].Bhukti[bhukti].Anthra[i].date = year * 10000;
			if(year < 0) {
				astroData.VimDasa[dasa].Bhukti[bhukti].Anthra[i].date -= month * 100;
				astroData.VimDasa[dasa].Bhukti[bhukti].Anthra[i].date -= day;
			}
			else {
				astroData.VimDasa[dasa].Bhukti[bhukti].Anthra[i].date += month * 100;
				astroData.VimDasa[dasa].Bhukti[bhukti].Anthra[i].date += day;
			}
			
			// Encoded as hour*10000 + minute*100 + second, so 16:48:05 becomes 164805.
			astroData.VimDasa[dasa].Bhukti[bhukti].Anthra[i].time = hour * 10000;
			astroData.VimDasa[dasa].Bhukti[bhukti].Anthra[i].time += minute * 100;
			astroData.VimDasa[dasa].Bhukti[bhukti].Anthra[i].time += second;
			
			// The last sub-period's stored end is forced to the parent's end, so flooring at each
			// step cannot leave the final boundary off.
			if (i == 8) {
				astroData.VimDasa[dasa].Bhukti[bhukti].Anthra[i].time = astroData.VimDasa[dasa].Bhukti[bhukti].time;
				astroData.VimDasa[dasa].Bhukti[bhukti].Anthra[i].date = astroData.VimDasa[dasa].Bhukti[bhukti].date;
			}
			
			/* Calculate Shookshma Dasa */
			CalcShookshma(dasa, bhukti, i, astroData);

			/* Add to date */
			dtStart.set(year, month - 1, day, hour, minute, second);

			/* Calculate next anthra */
			asign ++;
			// Lords wrap from 8 back to 0.
			if (asign >= 9) {
				asign -= 9;
			}
		}

	}

	
	/**
	 * Returns the birth moment as a UT Julian day plus 0.04 days (57.6 minutes). runMode stays 0
	 * and bFirst stays true, so no other adjustment is applied.
	 */
	double CalcAscTransit(double jd, AstroData astroData) {
		double tjd_ut = 0.0;
		boolean gregflag;
		int jday, jmon, jyear, jhour, jmin;
		double jsec;
		double jut;
		int iFlag;
		double[] ascmc = new double[10];
		double[] cusps = new double[13];
		
		serr.setLength(0);
		SwissEph sw = new SwissEph();
		
		// getYear() counts from 1900 and getMonth() from 0, hence the +1900 and +1.
		jday = astroData.bDt.getDate();
		jmon = astroData.bDt.getMonth() + 1;
		jyear = astroData.bDt.getYear() + 1900;
		jhour = astroData.bDt.getHours();
		jmin = astroData.bDt.getMinutes();
		jsec = astroData.bDt.getSeconds();
		
		
		// Dates before 15 October 1582 are taken as Julian-calendar dates when converting to a
		// Julian day.
		if ((jyear * 10000 + jmon * 100 + jday) < 15821015)
		{
			gregflag = false;
		}
		else
		{
			gregflag = true;
		}
		
		jday = astroData.bDt.getDate();
		jmon = astroData.bDt.getMonth() + 1;
		jyear = astroData.bDt.getYear() + 1900;
		jhour = astroData.bDt.getHours();
		jmin = astroData.bDt.getMinutes();
		jsec = astroData.bDt.getSeconds();
		
		jut = (double) jhour + (double) jmin/60.0 + (double) jsec/3600.0;
		tjd_ut = SweDate.getJulDay(jyear, jmon, jday, jut, gregflag);
		
		iFlag = 65792;	/* SEFLG_SIDEREAL | SEFLG_SPEED */

		boolean bFirst = true;
		double tDeg = 0.00;
		double ayan = 0.0;
		short runMode = 0;
		
		switch (GlobalVariables.AYAN_TYPE)
		{
			case 0:
				sw.swe_set_sid_mode(5, 0, 0);
				ayan = sw.swe_get_ayanamsa_ut(tjd_ut);
				break;
				
			case 1:	/* KRISNAMURTI */
				sw.swe_set_sid_mode(5, 0, 0);
				ayan = KPAyan(jday, jmon, jyear);
				break;
				
			case 2:	/* KRISNAMURTI_OLD */
				sw.swe_set_sid_mode(5, 0, 0);
				ayan = KPAyanOld(jday, jmon, jyear);
				break;
			
			case 3:	/* LAHIRI */
				sw.swe_set_sid_mode(1, 0, 0);
				ayan = sw.swe_get_ayanamsa_ut(tjd_ut);
				break;
				
			case 4:	/* RAMAN */
				sw.swe_set_sid_mode(3, 0, 0);
				ayan = sw.swe_get_ayanamsa_ut(tjd_ut);
				break;
				
			case 5: /* MANUAL */
				sw.swe_set_sid_mode(255, 0, 0);
				ayan = 0.0;
				break;
				
			case 6:
				sw.swe_set_sid_mode(7, 0, 0);
				ayan = sw.swe_get_ayanamsa_ut(tjd_ut);
				break;

			case 7:
				sw.swe_set_sid_mode(8, 0, 0);
				ayan = sw.swe_get_ayanamsa_ut(tjd_ut);
				break;				

			case 8:
				sw.swe_set_sid_mode(0, 0, 0);
				ayan = sw.swe_get_ayanamsa_ut(tjd_ut);
				break;				

			case 9:
				sw.swe_set_sid_mode(5, 0, 0);
				ayan = ManuAyan(jday, jmon, jyear);
				break;		
		}
		
		sw.swe_houses(tjd_ut,   	/* Julian day number, UT */
				iFlag,	                 /*Ephemeris*/
				astroData.Latitude,			/* Latitude in degrees, Northern positive */
				astroData.Longitude,		/* Longitude in degrees, Eastern positive */
				(int)'P',        			/* House method: 'P'lacidus */
				cusps,             	/* Array of 13 doubles for requested cusps filled by the function */
				ascmc);         	/* Array of 10 doubles for other points filled by the function */

		/* X1, Ascendent */
		double plDeg;
		plDeg = cusps[1];

		/* Ayanamsha Correction for the locally computed ayanamshas */
		if (GlobalVariables.AYAN_TYPE == 1 || GlobalVariables.AYAN_TYPE == 2 ||
				GlobalVariables.AYAN_TYPE == 9 || GlobalVariables.AYAN_TYPE == 9)
		{
			// The houses come out in the library's sidereal mode. Adding its ayanamsa gives the
			// tropical position, and subtracting the locally computed one re-applies the chosen
			// ayanamsa. For example, 350 + 23.5 wraps to 13.5, and 13.5 - 23.6 wraps to 359.9.
			double sweAyan = sw.swe_get_ayanamsa_ut(tjd_ut);
			plDeg += sweAyan;

			if (!(plDeg < 360.0))
			{
				plDeg -= 360.0;
			}
			plDeg -= ayan;
			if (!(plDeg >= 0))
			{
				plDeg += 360.0;
			}
		}

		if (!(plDeg >= 0))
		{
			plDeg += 360.0;
		}
		if (plDeg >= 360.0)
		{
			plDeg -= 360.0;
		}

		SwissLib sl = new SwissLib();
		// After the wrap below, degSt is the arc from the ascendant to jd, in [0, 360).
		double degSt = sl.swe_difdeg2n(jd, plDeg);

		if (degSt < 0)
		{
			degSt += 360.0;
		}

		if ((degSt < 0.0 || degSt > 0.0) && bFirst)
		{
			tDeg = degSt;
		}

		if (degSt > tDeg && bFirst == false && runMode != 3)
		{
			if (runMode == 0)
			{
				tjd_ut -= 0.04;
			}
			else
			if (runMode == 1)
			{
				tjd_ut -= 0.0;
			}
			else
			{
				tjd_ut -= 0.00;
			}
			runMode = 1;
		}

		if (runMode == 0)
		{
			tjd_ut += 0.04;
		}
		if (runMode == 1)
		{
			tjd_ut += 0.00;
		}
		if (runMode == 2)
		{
			tjd_ut += 0;
		}
		tjd_ut += 0;

		
		// Releases the library's resources before returning.
		sw.swe_close();
		
		return tjd_ut;
	}
	
	/**
	 * Splits dasa nDasa into nine bhuktis, starting from the dasa's own lord. Each bhukti is
	 * passed to CalcAnthra for further splitting.
	 */
	void CalcBhukti(int nDasa, AstroData astroData) 
	{
		/* Bhukti from nDasa */
		int asign = astroData.VimDasa[nDasa].num;
		// dtTemp must hold the dasa's start on entry.
		dtStart.set(dtTemp.get(Calendar.YEAR), dtTemp.get(Calendar.MONTH), dtTemp.get(Calendar.DATE),
				dtTemp.get(Calendar.HOUR_OF_DAY), dtTemp.get(Calendar.MINUTE), dtTemp.get(Calendar.SECOND));

		for (int i = 0; i < 9; i++)
		{
			dtTemp.set(dtStart.get(Calendar.YEAR), dtStart.get(Calendar.MONTH), dtStart.get(Calendar.DATE),
					dtStart.get(Calendar.HOUR_OF_DAY), dtStart.get(Calendar.MINUTE), dtStart.get(Calendar.SECOND));

			/* Calculate final dasa decrease */
			double add = dasaPeriods[astroData.VimDasa[nDasa].num] * dasaPeriods[asign];
			// Share of the cycle: lords with periods 20 and 6 give 20 * 6 / 120 = 1.0 before the
			// day scaling.
			add = add / 120;

			/* Add to date */
			double d= 0;
			double dd=0;
			double mm=0;

			add = add * GlobalVariables.DAYS_IN_DASA;
			dd = Math.floor(add);

			d = RFract(add);
			d = d * 24;

			mm = Math.floor(d);
			dtStart.add(Calendar.DAY_OF_MONTH, (int) Math.floor(dd));
			dtStart.add(Calendar.HOUR, (int) Math.floor(mm));
			
			mm = RFract(d);
			mm = mm * 60;
			dtStart.add(Calendar.MINUTE, (int) Math.floor(mm));
			d = mm;

			mm = RFract(d);
			mm = mm * 60;
			dtStart.add(Calendar.SECOND, (int) Math.floor(mm));

			/* Store Data */
			astroData.VimDasa[nDasa].Bhukti[i].num = asign;

			// Captured before CalcAnthra moves dtStart and dtTemp, then used to restore dtStart.
			int day = dtStart.get(Calendar.DAY_OF_MONTH);
			int month = dtStart.get(Calendar.MONTH) + 1;
			int year = dtStart.get(Calendar.YEAR);
			int hour = dtStart.get(Calendar.HOUR_OF_DAY);
			int minute = dtStart.get(Calendar.MINUTE);
			int second = dtStart.get(Calendar.SECOND);

			astroData.VimDasa[nDasa].Bhukti[i].date = year * 10000;
			if(year < 0) {
				astroData.VimDasa[nDasa].Bhukti[i].date -= month * 100;
				astroData.VimDasa[nDasa].Bhukti[i].date -= day;
			}
			else {
				astroData.VimDasa[nDasa].Bhukti[i].date += month * 100;
				astroData.VimDasa[nDasa].Bhukti[i].date += day;
			}
			
			astroData.VimDasa[nDasa].Bhukti[i].time = hour * 10000;
			astroData.VimDasa[nDasa].Bhukti[i].time += minute * 100;
			astroData.VimDasa[nDasa].Bhukti[i].time += second;

			if (i == 8) {
				astroData.VimDasa[nDasa].Bhukti[i].time = astroData.VimDasa[nDasa].time;
				astroData.VimDasa[nDasa].Bhukti[i].date = astroData.VimDasa[nDasa].date;
			}

			/* Calculate Anthra Dasa */
			CalcAnthra(nDasa, i, astroData);

			/* Add to date */
			dtStart.set(year, month - 1, day, hour, minute, second);
			
			/* Calculate next bhukti */
			asign ++;
			if (asign >= 9) {
				asign -= 9;
			}

		}// for i
	}
	
	void CalcAkshavedamsa(int nd9, AstroData astroData)
	{
	}
	
	void CalcAshtVarg(AstroData astroData)
	{
	}
	
	void CalcAshtVargER(AstroData astroData)
	{
	}
	
	void CalcAstakVargaPindas(AstroData astroData)
	{
	}
	
	void CalcCuspPadas(AstroData astroData)
	{
	}
	
	void CalcAshtVargTR(AstroData astroData)
	{
		// For each of the 8 rows, the signs j, j+4 and j+8 form a trine of a 12-sign row. Each
		// member is lowered by the trine's minimum, so 5, 3, 4 becomes 2, 0, 1.
		for (int i = 0; i < 8; i++)
		{
			for (int j = 0; j < 4; j++)
			{
				int min = astroData.AVTable[i].rasi[j];
				
				if (astroData.AVTable[i].rasi[j+4] < min)
				{
					min = astroData.AVTable[i].rasi[j+4];
				}
				if (astroData.AVTable[i].rasi[j+8] < min)
				{
					min = astroData.AVTable[i].rasi[j+8];
				}
				
				astroData.AVTableTR[i].rasi[j] = astroData.AVTable[i].rasi[j] - min;
				astroData.AVTableTR[i].rasi[j+4] = astroData.AVTable[i].rasi[j+4] - min;
				astroData.AVTableTR[i].rasi[j+8] = astroData.AVTable[i].rasi[j+8] - min;
			}
		}
	}
	
	void CalcAyanBala(AstroData astroData)
	{
	}
	
	/* Signs 3 to 8 give ayan and gola 0, the others 1 */
	void CalcAyanGola(AstroData astroData)
	{
		if (astroData.planets[0].Sign >= 3 && astroData.planets[0].Sign <= 8)
		{
			astroData.sunAyan = 0;
			astroData.sunGola = 0;
		}
		else
		{
			astroData.sunAyan = 1;
			astroData.sunGola = 1;
		}
	}
	
	void CalcBhavaBala(AstroData astroData)
	{
	}
	
	/* Does nothing now */
	void CalcBrahama(AstroData astroData)
	{
	}
	
	void CalcCheshtaBala(AstroData astroData)
	{
		/* Lord Specific */
		/* Ayan Chesta Bala */
		astroData.planets[0].cheshtaBala = astroData.planets[0].ayanBala;
		
		/* Paksha Chesta Bala */
		astroData.planets[1].cheshtaBala = astroData.planets[1].pakshaBala;
		
		/* Generic */
		/* Chesta Kendra Bala */
		for (int i = 2; i < 7; i++)
		{
			// Only planets 0 to 6 are written. CalcIshtaKashtaBala reads the values for 2 to 6, so
			// this must run first.
			astroData.planets[i].cheshtaBala = astroData.planets[i].chestaKendra / 3.0;
		}
	}
	
	void CalcChaturvimsamsa(int nd24, AstroData astroData)
	{
	}
	
	void CalcChathurthamsa(int nd4, AstroData astroData)
	{
	}
	
	void CalcCuspalAspects(AstroData astroData)
	{
	}
	
	void CalcDasamsa(int nd10, AstroData astroData)
	{
	}
	
	void CalcDayHora(AstroData astroData)
	{
	}
	
	void CalcDaysFromEpoch(AstroData astroData)
	{
	}
	
	void CalcDigBala(AstroData astroData)
	{
	}
	
	void CalcDirshtiPinda(AstroData astroData)
	{
	}
	
	void CalcDrekkana(int plnum, AstroData astroData, int id)
	{
	}
	
	void CalcDrekkanaBala(AstroData astroData)
	{
		// Cleared first so planets outside their third keep no earlier value.
		int i;
		for (i = 0; i < 7; i++)
		{
			astroData.planets[i].drekkanaBala = 0.0;
		}
		
		double degree = DegreeWalkedInSign(astroData.planets[0].Degree);
		if (degree < 10.0)
		{
			astroData.planets[0].drekkanaBala = 15.0;
		}
		
		degree = DegreeWalkedInSign(astroData.planets[1].Degree);
		if (degree >= 10.0 && degree < 20.0)
		{
			astroData.planets[1].drekkanaBala = 15.0;
		}
		
		degree = DegreeWalkedInSign(astroData.planets[2].Degree);
		if (degree < 10.0)
		{
			astroData.planets[2].drekkanaBala = 15.0;
		}
		
		degree = DegreeWalkedInSign(astroData.planets[3].Degree);
		if (degree >= 20.0)
		{
			astroData.planets[3].drekkanaBala = 15.0;
		}
		
		degree = DegreeWalkedInSign(astroData.planets[4].Degree);
		if (degree < 10.0)
		{
			astroData.planets[4].drekkanaBala = 15.0;
		}
		
		degree = DegreeWalkedInSign(astroData.planets[5].Degree);
		if (degree >= 10.0 && degree < 20.0)
		{
			astroData.planets[5].drekkanaBala = 15.0;
		}
		
		degree = DegreeWalkedInSign(astroData.planets[6].Degree);
		if (degree >= 20.0)
		{
			astroData.planets[6].drekkanaBala = 15.0;
		}
	}
	
	void CalcDrigBala(AstroData astroData)
	{
	}
	
	void CalcDvadasamsa(int nd12, AstroData astroData, int id)
	{
	}
	
	void CalcDrishtiValue(AstroData astroData)
	{
	}
	
	void CalcDrishtiKendras(AstroData astroData)
	{

	}
	
	void CalcGana(AstroData astroData)
	{
		// Any number not listed, including one outside 0 to 26, gives gana 2.
		switch (astroData.nakashtra)
		{
			case 0:
			case 4:
			case 6:
			case 7:
			case 12:
			case 14:
			case 16:
			case 21:
			case 26:
				astroData.gana = 0;
				break;
			case 1:
			case 3:
			case 5:
			case 10:
			case 11:
			case 19:
			case 20:
			case 24:
			case 25:
				astroData.gana = 1;
				break;
			default:
				astroData.gana = 2;
				break;
		}
	}
	
	/**
	 * ishta is the square root of ochcha times cheshta, and kashta is its complement to 60. For
	 * example, 48 and 27 give 36 and 24. A negative product yields NaN.
	 */
	void CalcIshtaKashtaBala(AstroData astroData)
	{
		/* Sun and Moon use the chesta kendra directly */
		astroData.planets[0].ishtaBala = Math.sqrt(astroData.planets[0].Ochchabala * (astroData.planets[0].chestaKendra / 3.0));
		astroData.planets[0].kashtaBala = 60.0 - astroData.planets[0].ishtaBala;
		astroData.planets[1].ishtaBala = Math.sqrt(astroData.planets[1].Ochchabala * (astroData.planets[1].chestaKendra / 3.0));
		astroData.planets[1].kashtaBala = 60.0 - astroData.planets[1].ishtaBala;
		
		for (int i = 2; i < 7; i++)
		{
			astroData.planets[i].ishtaBala = Math.sqrt(astroData.planets[i].Ochchabala * astroData.planets[i].cheshtaBala);
			astroData.planets[i].kashtaBala = 60.0 - astroData.planets[i].ishtaBala;
		}
	}
	
	void CalcJaiminiPadas(AstroData astroData)
	{
	}
	
	void CalcJaiminiPlanetBala(AstroData astroData)
	{
	}
	
	void CalcJaiminiRashiBala(AstroData astroData)
	{
	}
	
	/**
	 * Sums nine components that must already be set for planets 0 to 6.
	 */
	void CalcKaalaBala(AstroData astroData)
	{
		int i;
		for (i = 0; i < 7; i++)
		{
			astroData.planets[i].kaalaBala = astroData.planets[i].nathaBala;
			astroData.planets[i].kaalaBala += astroData.planets[i].pakshaBala;
			astroData.planets[i].kaalaBala += astroData.planets[i].triBhagaBala;
			astroData.planets[i].kaalaBala += astroData.planets[i].varshBala;
			astroData.planets[i].kaalaBala += astroData.planets[i].masaBala;
			astroData.planets[i].kaalaBala += astroData.planets[i].dinaBala;
			astroData.planets[i].kaalaBala += astroData.planets[i].horaBala;
			astroData.planets[i].kaalaBala += astroData.planets[i].ayanBala;
			astroData.planets[i].kaalaBala += astroData.planets[i].yuddhaBala;
		}
	}
	
	void CalcKarakas(AstroData astroData) {

	}
	
	/**
	 * Subtracts 0.1924333 degrees times sin(2*lat) from the absolute latitude, then restores the
	 * sign. 45 gives 44.8076, and 0 or 90 are unchanged.
	 */
	double CalcGeoCentricLatitude(double lat)
	{
		double x = 0;

		double alat = Math.abs(lat);
		x = alat - 0.1924333333333333 * Math.sin(2 * RFromD(alat));

		if (lat < 0)
		{
			x = -x;
		}

		return x;
	}
	
	private double RCosD(double d)
	{
		return Math.cos(RFromD(d));
	}
	
	private double RSinD(double d)
	{
		return Math.sin(RFromD(d));
	}
	
	/* Degrees to radians */
	private double RFromD(double n)
	{
		return(n) / 57.29577951308232;
	}
	
	/**
	 * nNo is 1-based: 1 reads comb249[0].
	 */
	private double GetDegreeFromNumber(int nNo)
	{
		return comb249[nNo-1];	
	}
	
	/**
	 * nPl of 10 or more selects cusp nPl-10. id 0 reads the main arrays, and any other id reads
	 * the ck_ arrays. hora is always set to 3 or 4.
	 */
	void CalcHora(int nPl, AstroData astroData, int id)
	{
		int sign;
		double hDegree;
		
		if (id == 0)
		{
			if (nPl >= 10)
			{
				sign = GetSign(astroData.cusps[nPl-10].Degree);
				hDegree = astroData.cusps[nPl-10].Degree;
			}
			else
			{
				sign = GetSign(astroData.planets[nPl].Degree);
				hDegree = astroData.planets[nPl].Degree;
			}
		}
		else
		{
			if (nPl >= 10)
			{
				sign = GetSign(astroData.ck_cusps[nPl-10].Degree);
				hDegree = astroData.ck_cusps[nPl-10].Degree;
			}
			else
			{
				sign = GetSign(astroData.ck_planets[nPl].Degree);
				hDegree = astroData.ck_planets[nPl].Degree;
			}
		}
		
		
		double increment;
		double tempDegree = DegreeWalkedInSign(hDegree);

		// After the increment, an odd sign gets 4 in its first 15 degrees and 3 after. An even
		// sign gets the reverse.
		sign ++;

		if (sign % 2 == 0)
		{
			if (tempDegree < 15)
			{
				sign = 3;
			}
			else
			{
				sign = 4;
			}
		}
		else
		{
			if (tempDegree < 15)
			{
				sign = 4;
			}
			else
			{
				sign = 3;
			}
		}

		tempDegree *= 2;
		increment = tempDegree - 30;

		if (id == 0)
		{
			if (nPl >= 10)
			{
				astroData.cusps[nPl-10].hora = sign;
			}
			else
			{
				astroData.planets[nPl].hora = sign;
			}
		}
		else
		{
			if (nPl >= 10)
			{
				astroData.ck_cusps[nPl-10].hora = sign;
			}
			else
			{
				astroData.ck_planets[nPl].hora = sign;
			}
		}

	}
	
}
