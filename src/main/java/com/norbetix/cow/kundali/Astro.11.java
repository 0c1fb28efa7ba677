package com.norbetix.cow.kundali;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class Astro {

	public Date bDt = new Date();
	private int[] m_signLordList;
	private int[] m_exaltSign;
	private int[] m_debliSign;
	public AstroData astData, vpData, trData, mvData;
	public int[] retArray;

	/**
	 * Requires the sign lord, exaltation and debilitation tables to be filled and every Sign in
	 * 0-11. Every flag is cleared before testing, so no value survives from an earlier call.
	 */
	void CalculateSignState(AstroData aD) {
		// For each Planet see if they are in their sign
		int nSign, plLord;
		for (int i = 0; i < 9; i++) {
			nSign = aD.planets[i].Sign;
			plLord = m_signLordList[nSign];
			aD.planets[i].inOwnSign = false;
			
			if (i == m_signLordList[nSign]) {
				aD.planets[i].inOwnSign = true;
			}
			aD.planets[i].isExalted = false;
			if (m_exaltSign[i] == nSign) {
				aD.planets[i].isExalted = true;
			}
			aD.planets[i].isDebliated = false;
			if (m_debliSign[i] == nSign) {
				aD.planets[i].isDebliated = true;
			}

			// Check Friends of Current Planet
			aD.planets[i].inFriendsign = false;
			for (int p = 0; p < aD.planets[i].Mitra.size(); p++) {
				if (plLord == Integer.valueOf(aD.planets[i].Mitra.get(p).intValue())
						.intValue()) {
					aD.planets[i].inFriendsign = true;
				}
			}
			aD.planets[i].inExtremeFriendSign = false;
			for (int p = 0; p < aD.planets[i].AdhiMitra.size(); p++) {
				if (plLord == Integer.valueOf(
						aD.planets[i].AdhiMitra.get(p).intValue()).intValue()) {
					aD.planets[i].inExtremeFriendSign = true;
				}
			}
			aD.planets[i].inNeutralSign = false;
			for (int p = 0; p < aD.planets[i].Sama.size(); p++) {
				if (plLord == Integer.valueOf(aD.planets[i].Sama.get(p).intValue())
						.intValue()) {
					aD.planets[i].inNeutralSign = true;
				}
			}
			// Check Enemies of Current Planets
			aD.planets[i].inEnemysign = false;
			for (int p = 0; p < aD.planets[i].Satru.size(); p++) {
				if (plLord == Integer.valueOf(aD.planets[i].Satru.get(p).intValue())
						.intValue()) {
					aD.planets[i].inEnemysign = true;
				}
			}
			aD.planets[i].inExtremeEnemySign = false;
			for (int p = 0; p < aD.planets[i].AdhiSatru.size(); p++) {
				if (plLord == Integer.valueOf(aD.planets[i].AdhiSatru.get(p).intValue())
						.intValue()) {
					aD.planets[i].inExtremeEnemySign = true;
				}
			}
			
			// Is Planet in Conjuction (same sign) as Sun?
			aD.planets[i].isConjuctWithSun = false;
			if (i != 0) {
				if (aD.planets[0].Sign == nSign) {
					aD.planets[i].isConjuctWithSun = true;
				}
			}
			aD.planets[i].isConjuctWithMalefic = false;
			// Only indices 0-6 are checked as possible malefic companions, and a planet never
			// counts as conjunct with itself.
			for (int p = 0; p < 7; p++) {
				if ((p != i) && aD.planets[p].Sign == nSign) {
					// The Moon counts as malefic when paksha is 1
					if (p == 1) {
						if (aD.paksha == 1) {
							aD.planets[i].isConjuctWithMalefic = true;
						}
					}
					// Every planet except Mercury, Jupiter and Venus is a malefic
					if (p != 4 && p != 5 && p != 3) {
						aD.planets[i].isConjuctWithMalefic = true;
					}
				}
			}
		}
	}

	void CalculateVarshPhala(int yr) {
		// Initialize Data
		vpData.showDasa = 0;
		vpData.selDasa = 0;
		vpData.selBhukti = 0;
		vpData.selAnthra = 0;
		vpData.selSookshma = 0;
		vpData.Longitude = trData.Longitude;
		if (GlobalVariables.GEOCENTRIC_LATITUDE) {
			vpData.Latitude = trData.Latitude;
		} else {
			vpData.Latitude = CalcGeoCentricLatitude(trData.Latitude);
		}
		vpData.timeZone = trData.timeZone;
		vpData.dst = trData.dst;
		vpData.Place = trData.Place;

		// Add years to the Existing Dates
		vpData.bDt = new Date(bDt.getYear() + yr, bDt.getMonth(), bDt
				.getDate(), 0, 0, 0);

		// From Them Find the proper Transit date
		CalcSunTransit(astData.planets[0].Degree, vpData);

		// Calculate Chart using New Transit Date
		CalculatChart(vpData);
		// Get Planets Nakshatras
		CalcPlanetNakshatra(vpData, 10);
		// Index 10 is computed first, before the loop over 0-9.
		for (int i = 0; i < 10; i++) {
			CalcPlanetNakshatra(vpData, i);
		}
		// Calculate Planet Interrelationships
		CalcSubPlanets(vpData);
		// Friend lists must be set up and related before CalculateSignState reads Mitra, Sama,
		// Satru and their extreme forms.
		SetupFriendsDef(vpData);
		CalcRelationships(vpData);
		// Calculate Sign States
		CalculateSignState(vpData);

		CalcMisc(vpData);
		CalcPlanetAvasthas(astData);
		// Get Muntha
		vpData.muntha = vpData.cusps[0].MiddleDegree;
		// Muntha moves one sign (30 degrees) per year from the ascendant, wrapped into 0-360: 350
		// + 2 * 30 = 410, 410 / 360 = 1.1389, fraction 0.1389 * 360 = 50.
		vpData.muntha += yr * 30.0;
		vpData.muntha = vpData.muntha / 360.0;
		vpData.muntha = RFract(vpData.muntha) * 360;

		// Calculate Muntha
		double dDegree = vpData.muntha;
		double dSignDegree = DegreeWalkedInSign(dDegree);
		// The next three steps only reduce the index modulo 12: muntha 50 gives 50 / 3.33 = 15,
		// then 16 % 12 = 4, then 3, which is 15 mod 12.
		int nSign = (int) (dDegree / 3.33);
		nSign = (nSign + 1) % 12;
		if (nSign == 0) {
			nSign = 12;
		}
		nSign = nSign - 1;
		double dNavamsaDegree = dSignDegree * 9;
		if (dNavamsaDegree >= 30) {
			dNavamsaDegree = dNavamsaDegree - 30;
		}

		vpData.munthaNavamsa = nSign;
		CalcSahams(vpData);

		CalcTripatiChakra(yr, vpData);
		CalcVarshBalas(vpData);
		CalcVarshLords(vpData);

		// Find Mudda Dasa
		CalcMuddaDasa(yr, vpData);

		for (int m = 0; m < 11; m++) {
			// The second clause catches a cusp whose span crosses 0 degrees, where its start
			// exceeds the next start by more than 60. Later matches overwrite earlier ones.
			if ((vpData.muntha >= vpData.cusps[m].StartDegree && vpData.muntha < vpData.cusps[m + 1].StartDegree)
					|| (vpData.cusps[m].StartDegree - vpData.cusps[m + 1].StartDegree) > 60
					&& (vpData.muntha < vpData.cusps[m].StartDegree && vpData.muntha < vpData.cusps[m + 1].StartDegree
							|| vpData.muntha >= vpData.cusps[m].StartDegree && vpData.muntha > vpData.cusps[m + 1].StartDegree)) {
				vpData.munthaInCusp = m;
			}
		}

	}
	
	/**
	 * Degrees within the sign, then minutes and seconds, each padded to two digits: 45.5 gives
	 * "15:30:00".
	 */
	public String DMS(double lo) {
		String DMS, Mins, Secs;
		double ia = Math.floor(lo);
		double io = ia - 30 * Math.floor(ia / 30);
		Object[] rep = {Math.round(io)};
		DMS = String.format("%02d", rep);
		io = 60 * (lo - (Math.round(Math.floor(lo))));
		rep[0] = Math.round(Math.floor(io));
		Mins = String.format("%02d", rep);
		ia = io - Math.round(Math.floor(io));
		rep[0] = Math.round(60 * ia);
		Secs = String.format("%02d", rep);
		
		return DMS + ":" + Mins + ":" + Secs;
	}

	/**
	 * The degree part is not reduced to the sign: 123.5 gives "123°30'00". Language 1 uses "."
	 * instead of the degree sign.
	 */
	public String Dec2Deg(double x) {
		String D1 = "", M1 = "", S1 = "", S = "";
		D1 = String.valueOf(Math.round(Math.floor(x)));
		M1 = String.format("%02d",Math.round(Math.floor(60 * (x - (Math.round(Math.floor(x))))))); 
		S1 = String.format("%02d",Math.round(60 * ((60 * (x - (Math.round(Math.floor(x)))))
				- Math.round(Math.floor((60 * (x - (Math.round(Math.floor(x))))))))));

		D1 += GlobalVariables.LANGUAGE==1?".":"°";
		S = D1 + M1 + "'" + S1;
		return S;
	}

	/**
	 * The degree is reduced modulo 30, so 123.5 gives "03°30'00".
	 */
	public String Dec2DegShort(double x) {
		String S = "", D, M, S1;
		double r;
		r = Math.floor(x);
		r = r - 30 * Math.floor(r / 30);
		D = String.format("%02d",Math.round(r));
		M = String.format("%02d",Math.round(Math.floor(60 * (x - (Math.round(Math.floor(x))))))); 
		S1 = String.format("%02d",Math.round(60 * ((60 * (x - (Math.round(Math.floor(x)))))
				- Math.round(Math.floor((60 * (x - (Math.round(Math.floor(x))))))))));

		D += GlobalVariables.LANGUAGE==1?".":"°";
		S = D + M + "'" + S1;
		return S;
	}

	/**
	 * Same reduction, minutes only: 123.5 gives "03°30".
	 */
	public String Dec2DegVeryShort(double x) {
		String S = "", D, M;
		double r;
		r = Math.floor(x);
		r = r - 30 * Math.floor(r / 30);
		D = String.format("%02d",Math.round(r)); 
		M = String.format("%02d",Math.round(Math.floor(60 * (x - (Math.round(Math.floor(x)))))));

		D += GlobalVariables.LANGUAGE==1?".":"°";
		S = D + M;
		return S;
	}

	public void DoMatching() {
	}


	/**
	 * Degree within its 30-degree sign: 47.5 gives 17.5. Flooring keeps negative input in 0-30, so
	 * -10 gives 20.
	 */
	double DegreeWalkedInSign(double dDegree) {
		double dRemainder = dDegree;
		dDegree = Math.floor(dDegree / 30);
		dRemainder = dRemainder - (dDegree * 30);
		return dRemainder;
	}

	boolean DoAspectEachOther(double d1, double d2, int t) {
		return false;
	}

	public void DoMatchingKPDP() {
	}

	/**
	 * Hours on a 24-hour clock, wrapping past midnight: d1 = 2, d2 = 22 gives 4. Equal values give
	 * 24, not 0.
	 */
	double FindTimeDiff(double d1, double d2) {
		double x = 0;
		if (d1>d2) {
			x = d1 - d2;
		} else {
			x = (24-d2) + d1;
		}
		return x;
	}

	/**
	 * Transit data is set to the current moment at the configured location. Latitude follows the
	 * same geocentric flag used for the annual chart.
	 */
	public void GenerateHora() {
		trData.bDt=new Date();
		trData.Longitude = GlobalVariables.LONGITUDE;
		if (GlobalVariables.GEOCENTRIC_LATITUDE) {
			trData.Latitude = GlobalVariables.LATITUDE;
		} else {
			trData.Latitude = CalcGeoCentricLatitude(GlobalVariables.LATITUDE);
		}
		trData.timeZone = GlobalVariables.TIME_ZONE;
		trData.dst = GlobalVariables.DST;
		trData.Place = GlobalVariables.PLACE_NAME;
	}

	public void GenerateMovement() {
		// Generates transit & movement data
		
		// Initialize the Date
		mvData.bDt = new Date(trData.bDt.getYear(), trData.bDt.getMonth(), trData.bDt.getDate(), trData.bDt.getHours(), trData.bDt.getMinutes(), trData.bDt.getSeconds());
		mvData.Longitude = GlobalVariables.LONGITUDE;
		mvData.Latitude = GlobalVariables.LATITUDE;
		mvData.timeZone = GlobalVariables.TIME_ZONE;
		mvData.dst = GlobalVariables.DST;
		mvData.Place=GlobalVariables.PLACE_NAME;
		
		// setup Panchangs & Index Terms
		mvData.nakashtra=trData.nakashtra;
		mvData.pada=trData.pada;
		mvData.tithi=trData.tithi ;
		mvData.paksha=trData.paksha ;
		mvData.karana=trData.karana ;
		mvData.yoga=trData.yoga  ;
		mvData.gana=trData.gana  ;
		mvData.nadi=trData.nadi  ;
		mvData.yoni=trData.yoni  ;
		mvData.yoniSex=trData.yoniSex  ;
		mvData.vashya=trData.vashya  ;
		mvData.varna=trData.varna  ;
		mvData.m_obliquity = trData.m_obliquity;
		
		mvData.sunriseDate = new Date(trData.sunriseDate.getYear(), trData.sunriseDate.getMonth(), trData.sunriseDate.getDate(), trData.sunriseDate.getHours(), trData.sunriseDate.getMinutes(), trData.sunriseDate.getSeconds());
		mvData.sunsetDate = new Date(trData.sunsetDate.getYear(), trData.sunsetDate.getMonth(), trData.sunsetDate.getDate(), trData.sunsetDate.getHours(), trData.sunsetDate.getMinutes(), trData.sunsetDate.getSeconds());
		mvData.ishtkaal=trData.ishtkaal  ;
		mvData.dayofWeekAstrological=trData.dayofWeekAstrological  ;
		mvData.siderealTime=trData.siderealTime  ;
		mvData.ayanamsa = trData.ayanamsa;
		
		// Planets 0-8 come from the transit chart, but cusps come from the natal chart astData.
		for (int i=0; i<9; i++) {
			mvData.planets[i].Degree=trData.planets[i].Degree ;
			mvData.planets[i].StarLord = trData.planets[i].StarLord ;
			mvData.planets[i].SubLord = trData.planets[i].SubLord ;
			mvData.planets[i].SSublord = trData.planets[i].SSublord;
			mvData.planets[i].SSSublord = trData.planets[i].SSSublord ;
			mvData.planets[i].Sign = trData.planets[i].Sign ;
			mvData.planets[i].SignLord = trData.planets[i].SignLord ;
			mvData.planets[i].Navamsa=trData.planets[i].Navamsa ;
			mvData.planets[i].Dir=trData.planets[i].Dir  ;
		}
		// Cusps
		for (int i=0; i<12; i++) {
			mvData.cusps[i].Degree=astData.cusps[i].Degree ;
			mvData.cusps[i].StarLord = astData.cusps[i].StarLord ;
			mvData.cusps[i].SubLord = astData.cusps[i].SubLord ;
			mvData.cusps[i].SSublord = astData.cusps[i].SSublord;
			mvData.cusps[i].SSSublord = astData.cusps[i].SSSublord ;
			mvData.cusps[i].Sign = astData.cusps[i].Sign ;
			mvData.cusps[i].SignLord = astData.cusps[i].SignLord ;
			mvData.cusps[i].Navamsa=astData.cusps[i].Navamsa ;
		}
		// Point 9 is ascendant plus Moon minus Sun, wrapped into 0-360: 10 + 20 - 50 = -20, stored
		// as 340.
		mvData.planets[9].Degree = mvData.cusps[0].Degree+mvData.planets[1].Degree-mvData.planets[0].Degree;
		mvData.planets[9].Dir = true;
		if (! (mvData.planets[9].Degree >= 0) ) {
			mvData.planets[9].Degree += 360;
		}
		if (mvData.planets[9].Degree >= 360) {
			mvData.planets[9].Degree = mvData.planets[9].Degree - 360;
		}
		// GetStarSub returns through the shared retArray, so its four entries are read straight
		// after the call, before anything else can overwrite them.
		GetStarSub(1, 1, 2000, mvData.planets[9].Degree);
		mvData.planets[9].StarLord = retArray[0];
		mvData.planets[9].SubLord = retArray[1];
		mvData.planets[9].SSublord = retArray[2];
		mvData.planets[9].SSSublord = retArray[3];
		mvData.planets[9].Sign = GetSign(mvData.planets[9].Degree);
		mvData.planets[9].SignLord = GetSignLord(mvData.planets[9].Degree);
		
		CalcNavamsa(9, mvData, 0);
		CalcSignificators(mvData);
	}

	public String GetAge(AstroData ast) {
		int day = ast.bDt.getDate();
		int month = ast.bDt.getMonth();
		int year = ast.bDt.getYear();
		
		Calendar now = Calendar.getInstance();
		// getYear counts from 1900 and getMonth from 0, matching the GregorianCalendar
		// constructor.
		GregorianCalendar birthDate = new GregorianCalendar(year+1900, month, day);
		int ageInMonths=0, ageInDays=0;

		int age1 = now.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);
		GregorianCalendar d2 = new GregorianCalendar(now.get(Calendar.YEAR), month,day);
		// The birthday this year is compared with now to decide whether the year count must drop
		// by one.
		if (now.before(d2)) { 
		    //birthday is in future
		    age1--;
		    ageInMonths = 12 - birthDate.get(Calendar.MONTH) + now.get(Calendar.MONTH);
		    // If the birth day of month is still ahead, one month is given back and days are
		    // borrowed from the previous month's length.
		    if (day>now.get(Calendar.DAY_OF_MONTH)) {
		    	ageInMonths--;
		    	if (now.get(Calendar.MONTH)>0) {
					d2 = new GregorianCalendar(now.get(Calendar.YEAR), month-1,day);
					ageInDays = d2.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);
		    	} else {
					d2 = new GregorianCalendar(now.get(Calendar.YEAR)-1, 11,day);
					ageInDays = d2.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);		    		
		    	}
		    	ageInDays = ageInDays - day + now.get(Calendar.DAY_OF_MONTH); 
		    } else if (day<now.get(Calendar.DAY_OF_MONTH)){		    	
		    	ageInDays = now.get(Calendar.DAY_OF_MONTH) - day;
		    }
		}
		else if (now.after(d2)) { 
		    //birthday is in past
		    ageInMonths = now.get(Calendar.MONTH) - birthDate.get(Calendar.MONTH);
		    if (day>now.get(Calendar.DAY_OF_MONTH)) {
		    	ageInMonths--;
		    	if (now.get(Calendar.MONTH)>0) {
					d2 = new GregorianCalendar(now.get(Calendar.YEAR), month-1,day);
					ageInDays = d2.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);
		    	} else {
					d2 = new GregorianCalendar(now.get(Calendar.YEAR)-1, 11,day);
					ageInDays = d2.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);		    		
		    	}
		    	ageInDays = ageInDays - day + now.get(Calendar.DAY_OF_MONTH); 
		    } else if (day<now.get(Calendar.DAY_OF_MONTH)){		    	
		    	ageInDays = now.get(Calendar.DAY_OF_MONTH) - day;
		    }
		}
		else {
		    //birthday is today
		    age1 = now.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);
		    ageInMonths = 0;
		    ageInDays = 0;
		}
		return String.valueOf(age1)+" year, "+ageInMonths+" months"+"\r\n"+"and "+ageInDays+" days";
	}
	
	public int GetAgeYear() {
		int day = bDt.getDate();
		int month = bDt.getMonth();
		int year = bDt.getYear();
		
		int age = 0;
		Calendar now = Calendar.getInstance();
		now.setTime(bDt);
		GregorianCalendar birthDate = new GregorianCalendar(year+1900, month, day);
		// Start Calculating Age

		int age1 = now.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);
		if (now.before(new GregorianCalendar(now.get(Calendar.YEAR), month,day))) { 
		    //birthday is in future
		    age1--;
		} 
		else if (now.after(new GregorianCalendar(now.get(Calendar.YEAR), month,day))) { 
		    //birthday is in past
		    age1 = now.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);
		} 
		else {
		    //birthday is today
		    age1 = now.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);
		    // this age starts on this year - no adjustment required.
		}
		
		age = age1;
		return age;

	}
	
	int GetAvYogi(int planet) {
		int ans = planet;
		return ans;
	}
	
	/**
	 * Reduces the ecliptic degree to the first quadrant, derives right ascension from tan(RA) =
	 * tan(degree) * cos(obliquity), then puts it back in quadrant N.
	 */
	double GetRAMCFromAscDegree(double Degree, AstroData ast) {
		int N = 0;
		double tgA, A, tgD, D, RAMC, H;
		// Reduce the degree to the first quadrant, remembering the quadrant in N
		if ((Degree > 90) && (Degree < 180)) {
			N = 1;
			Degree = 180 - Degree;
		} else {
			if ((Degree > 180) && (Degree < 270)) {
				N = 2;
				Degree = Degree - 180;
			} else {
				if ((Degree > 270) && (Degree < 360)) {
					N = 3;
					Degree = 360 - Degree;
				}
			}
		}
		tgA = (RSinD(Degree) / RCosD(Degree)) * (Math.cos(RFromD(ast.m_obliquity)));
		A = Math.atan(tgA);
		
		if (N == 1) {
			RAMC = 180 - DFromR(A);
		} else {
			if (N == 2) {
				RAMC = 180 + DFromR(A);
			} else {
				if (N == 3) {
					RAMC = 360 - DFromR(A);
				} else {
					RAMC = DFromR(A);
				}
			}
		}
		// Declination from sin(dec) = sin(degree) * sin(obliquity), made negative for quadrants 2
		// and 3, that is 180-360 degrees.
		tgD = (RSinD(Degree)) * (Math.sin(RFromD(ast.m_obliquity)));
		D = Math.asin(tgD);
		if (N == 1) {
			D = DFromR(D);
		} else {
			if (N == 2) {
				D = -DFromR(D);
			} else {
				if (N == 3) {
					D = -DFromR(D);
				} else {
					if (N == 0) {
						D = DFromR(D);
					}
				}
			}
		}
		tgD = Math.atan(RCosD(Degree) * Math.tan(RFromD(ast.m_obliquity)));
		// Ascensional difference from latitude and declination. The result RAMC - H - 90 is
		// wrapped once if it goes negative.
		H = DFromR(Math.asin(Math.tan(RFromD(ast.Latitude)) * Math.tan(RFromD(D))));
		Degree = RAMC - H - 90;
		if ((Degree < 0)) {
			Degree += 360; 
		}
		return Degree;
	}

	public int GetSign(double dDegree) {
		// The cast applies before the division, so this is integer division: 359.9 gives 359 / 30
		// = 11, and 360 gives 12, which wraps to 0.
		int ans = (int) dDegree/30;
		if (ans > dDegree) ans--;
		if (ans >= 12) ans = ans-12;
		return ans;
	}

	public int GetSignLord(double dDegree) {
		// Planet index ruling each sign, Aries = 0
		int ans = (int) (dDegree / 30);
		if (ans > dDegree) ans--;
		switch (ans) {
		case 0:
		case 7:
			return 2;
		case 1:
		case 6:
			return 5;
		case 2:
			return 3;
		case 3:
			return 1;
		case 4:
			return 0;
		case 5:
			return 3;
		case 8:
			return 4;
		case 9:
			return 6;
		case 10:
			return 6;
		case 11:
			return 4;
		}
		return 0;
	}

}
