package com.norbetix.cow.kundali;

import android.util.Log;
import java.util.Date;

/**
 * Builds astData, trData, progData and femaleData from GlobalVariables and the stored birth dates,
 * calling each step in a fixed order, since later steps read what earlier ones wrote.
 */
public class Astro {

	/**
	 * Year passed to CalculateVarshPhala. GenerateChart sets it from GetAgeYear, and RecalcNatal
	 * reuses it.
	 */
	public int vpYear = 0;
	public Date bDt = new Date();
	/**
	 * Birth date for femaleData, read only by GenerateMatchMaking.
	 */
	public Date bDt1 = new Date();
	public AstroData progData;
	public AstroData trData;
	public AstroData astData;
	public AstroData femaleData;
	/**
	 * Output buffer filled by GetStarSub; indexes 0 to 3 become StarLord, SubLord, SSublord and
	 * SSSublord.
	 */
	public int[] retArray;
	/**
	 * 0 runs the full birth-chart path; any other value takes the horary path.
	 */
	public int calcType = 0;

	public void GenerateMatchMaking() {

		// Clears any earlier dasa selection before the chart is recomputed.
		astData.showDasa = 0;
		astData.selDasa = 0;
		astData.selBhukti = 0;
		astData.selAnthra = 0;
		astData.selSookshma = 0;

		femaleData.showDasa = 0;
		femaleData.selDasa = 0;
		femaleData.selBhukti = 0;
		femaleData.selAnthra = 0;
		femaleData.selSookshma = 0;

		// The same latitude rule is applied to every chart built in this class.
		astData.Longitude = GlobalVariables.LONGITUDE;
		if (GlobalVariables.GEOCENTRIC_LATITUDE)
			astData.Latitude = GlobalVariables.LATITUDE;
		else
			astData.Latitude = CalcGeoCentricLatitude(GlobalVariables.LATITUDE);
		astData.timeZone = GlobalVariables.TIME_ZONE;
		astData.dst = GlobalVariables.DST;
		astData.Place = GlobalVariables.PLACE_NAME;
		// Copies bDt field by field into a new Date, so astData does not share the mutable bDt
		// instance; milliseconds are dropped.
		astData.bDt = new Date(bDt.getYear(), bDt.getMonth(), bDt.getDate(),
				bDt.getHours(), bDt.getMinutes(), bDt.getSeconds());
		
		CalculatChart(astData);
		CalcManglik(astData);

		CalcVimDasa(astData);

		// The transit chart is always built for the current moment.
		trData.bDt = new Date();
		trData.Longitude = GlobalVariables.LONGITUDE;
		if (GlobalVariables.GEOCENTRIC_LATITUDE)
			trData.Latitude = GlobalVariables.LATITUDE;
		else
			trData.Latitude = CalcGeoCentricLatitude(GlobalVariables.LATITUDE);
		trData.timeZone = GlobalVariables.TIME_ZONE;
		trData.dst = GlobalVariables.DST;
		trData.Place = GlobalVariables.PLACE_NAME;
		CalculatChart(trData);
		CalcDayHora(trData);

		CalcPlanetNakshatra(astData, 10);
		for (int i = 0; i < 10; i++)
			CalcPlanetNakshatra(astData, i);

		CalcSubPlanets(astData);
		SetupFriendsDef(astData);
		CalcRelationships(astData);

		CalculateSignState(astData);

		CalcCuspPadas(astData);
		CalcJaiminiPadas(astData);

		CalcPlanetoryAspects(astData);
		CalcCuspalAspects(astData);

		CalcMisc(astData);
		CalcMisc(trData);

		CalcLunarMonthData(trData);

		CalcMeanLongitudes(astData);
		CalcKarakas(astData);

		CalcDrishtiKendras(astData);
		CalcDrishtiValue(astData);

		CalcVimshopaka(astData);
		CalcAshtVarg(astData);
		CalcAshtVargTR(astData);
		CalcAshtVargER(astData);
		CalcAstakVargaPindas(astData);

		CalcOchchabala(astData);
		CalcSaptaVargaBala(astData);
		CalcOjhayugmarasiamsaBala(astData);
		CalcKendradiBala(astData);
		CalcDrekkanaBala(astData);
		CalcSthanBala(astData);
		CalcDigBala(astData);
		CalcPakshaBala(astData);
		CalcNathaBala(astData);
		CalcTriBhagaBala(astData);
		CalcVarshMasaDinaHoraBala(astData);
		CalcAyanBala(astData);
		CalcYuddhaBala(astData);
		CalcKaalaBala(astData);
		CalcCheshtaBala(astData);
		CalcNaisargikaBala(astData);
		CalcDrigBala(astData);
		CalcTotalShadBala(astData);
		CalcIshtaKashtaBala(astData);
		CalcBhavaBala(astData);

		CalcAyanGola(astData);
		CalcAyanGola(trData);

		CalculateJaiminiAspects(astData);
		CalcPlanetAvasthas(astData);

		CalcVarnada(astData);
		CalcJaiminiPlanetBala(astData);
		CalcJaiminiRashiBala(astData);
		CalcBrahama(astData);
		CalcMaheshvara(astData);
		CalcRudra(astData);

		// similarly for female chart
		femaleData.Longitude = GlobalVariables.LONGITUDE;
		if (GlobalVariables.GEOCENTRIC_LATITUDE)
			femaleData.Latitude = GlobalVariables.LATITUDE;
		else
			femaleData
					.Latitude = CalcGeoCentricLatitude(GlobalVariables.LATITUDE);
		femaleData.timeZone = GlobalVariables.TIME_ZONE;
		femaleData.dst = GlobalVariables.DST;
		femaleData.Place = GlobalVariables.PLACE_NAME;
		// The second birth time comes from bDt1; place, zone and DST are the same globals used for
		// the first chart.
		femaleData.bDt = new Date(bDt1.getYear(), bDt1.getMonth(),
				bDt1.getDate(), bDt1.getHours(), bDt1.getMinutes(),
				bDt1.getSeconds());
		CalculatChart(femaleData);

		CalcVimDasa(femaleData);
		CalcManglik(femaleData);

		// The second chart skips the transit-only steps: CalcMisc(trData), CalcLunarMonthData and
		// CalcAyanGola(trData).
		CalcPlanetNakshatra(femaleData, 10);
		for (int i = 0; i < 10; i++)
			CalcPlanetNakshatra(femaleData, i);

		CalcSubPlanets(femaleData);
		SetupFriendsDef(femaleData);
		CalcRelationships(femaleData);

		CalculateSignState(femaleData);

		CalcCuspPadas(femaleData);
		CalcJaiminiPadas(femaleData);

		CalcPlanetoryAspects(femaleData);
		CalcCuspalAspects(femaleData);

		CalcMisc(femaleData);

		CalcMeanLongitudes(femaleData);
		CalcKarakas(femaleData);

		CalcDrishtiKendras(femaleData);
		CalcDrishtiValue(femaleData);

		CalcVimshopaka(femaleData);
		CalcAshtVarg(femaleData);
		CalcAshtVargTR(femaleData);
		CalcAshtVargER(femaleData);
		CalcAstakVargaPindas(femaleData);

		CalcOchchabala(femaleData);
		CalcSaptaVargaBala(femaleData);
		CalcOjhayugmarasiamsaBala(femaleData);
		CalcKendradiBala(femaleData);
		CalcDrekkanaBala(femaleData);
		CalcSthanBala(femaleData);
		CalcDigBala(femaleData);
		CalcPakshaBala(femaleData);
		CalcNathaBala(femaleData);
		CalcTriBhagaBala(femaleData);
		CalcVarshMasaDinaHoraBala(femaleData);
		CalcAyanBala(femaleData);
		CalcYuddhaBala(femaleData);
		CalcKaalaBala(femaleData);
		CalcCheshtaBala(femaleData);
		CalcNaisargikaBala(femaleData);
		CalcDrigBala(femaleData);
		CalcTotalShadBala(femaleData);
		CalcIshtaKashtaBala(femaleData);
		CalcBhavaBala(femaleData);

		CalcAyanGola(femaleData);
		CalculateJaiminiAspects(femaleData);
		CalcPlanetAvasthas(femaleData);

		CalcVarnada(femaleData);
		CalcJaiminiPlanetBala(femaleData);
		CalcJaiminiRashiBala(femaleData);
		CalcBrahama(femaleData);
		CalcMaheshvara(femaleData);
		CalcRudra(femaleData);

		// Matching reads both charts, so it runs only after each is fully computed.
		DoMatching();
		DoMatchingKPDP();

	}

	public void GenerateChart() {

		Log.d("Astro", "GenerateChart called");

		astData.showDasa = 0;
		astData.selDasa = 0;
		astData.selBhukti = 0;
		astData.selAnthra = 0;
		astData.selSookshma = 0;

		astData.Longitude = GlobalVariables.LONGITUDE;
		if (GlobalVariables.GEOCENTRIC_LATITUDE)
			astData.Latitude = GlobalVariables.LATITUDE;
		else
			astData.Latitude = CalcGeoCentricLatitude(GlobalVariables.LATITUDE);
		astData.timeZone = GlobalVariables.TIME_ZONE;
		astData.dst = GlobalVariables.DST;
		astData.Place = GlobalVariables.PLACE_NAME;
		astData.bDt = new Date(bDt.getYear(), bDt.getMonth(), bDt.getDate(),
				bDt.getHours(), bDt.getMinutes(), bDt.getSeconds());

		// calcType 0 builds a birth chart. Any other value uses CalculatHorary and later skips the
		// moon chart, progression and every derived calculation below.
		if (calcType == 0) {
			Log.d("Astro", "CalculatChart calcType: 0");
			CalculatChart(astData);
		}
		else {
			Log.d("Astro", "CalculatHorary calcType : 1");
			this.CalculatHorary(astData);
		}

		CalcVimDasa(astData);
		if (calcType == 0)
			GenerateMoonChart(astData);

		trData.bDt = new Date();
		trData.Longitude = GlobalVariables.LONGITUDE;
		if (GlobalVariables.GEOCENTRIC_LATITUDE)
			trData.Latitude = GlobalVariables.LATITUDE;
		else
			trData.Latitude = CalcGeoCentricLatitude(GlobalVariables.LATITUDE);
		trData.timeZone = GlobalVariables.TIME_ZONE;
		trData.dst = GlobalVariables.DST;
		trData.Place = GlobalVariables.PLACE_NAME;
		CalculatChart(trData);
		// Progression copies trData's date, sunrise, sunset and panchang values, so it has to run
		// after CalculatChart(trData). Horary charts skip movement and progression.
		if (calcType == 0) {
			GenerateMovement();
			GenerateProgression();
		}
		GenerateRotation();

		CalcDayHora(trData);

		if (calcType == 0) {
			Log.d("Astro", "calcType == 0");
			CalcPlanetNakshatra(astData, 10);
			for (int i = 0; i < 10; i++)
				CalcPlanetNakshatra(astData, i);

			CalcSubPlanets(astData);
			SetupFriendsDef(astData);
			CalcRelationships(astData);

			CalculateSignState(astData);

			CalcCuspPadas(astData);
			CalcJaiminiPadas(astData);

			CalcPlanetoryAspects(astData);
			CalcCuspalAspects(astData);

			CalcMisc(astData);
			CalcMisc(trData);

			CalcLunarMonthData(trData);

			CalcMeanLongitudes(astData);
			CalcKarakas(astData);

			CalcDrishtiKendras(astData);
			CalcDrishtiValue(astData);

			CalcVimshopaka(astData);
			CalcAshtVarg(astData);
			CalcAshtVargTR(astData);
			CalcAshtVargER(astData);
			CalcAstakVargaPindas(astData);

			CalcOchchabala(astData);
			CalcSaptaVargaBala(astData);
			CalcOjhayugmarasiamsaBala(astData);
			CalcKendradiBala(astData);
			CalcDrekkanaBala(astData);
			CalcSthanBala(astData);
			CalcDigBala(astData);
			CalcPakshaBala(astData);
			CalcNathaBala(astData);
			CalcTriBhagaBala(astData);
			CalcVarshMasaDinaHoraBala(astData);
			CalcAyanBala(astData);
			CalcYuddhaBala(astData);
			CalcKaalaBala(astData);
			CalcCheshtaBala(astData);
			CalcNaisargikaBala(astData);
			CalcDrigBala(astData);
			CalcTotalShadBala(astData);
			CalcIshtaKashtaBala(astData);
			CalcBhavaBala(astData);

			CalcAyanGola(astData);
			CalcAyanGola(trData);

			CalculateJaiminiAspects(astData);
			CalcPlanetAvasthas(astData);

			CalcVarnada(astData);
			CalcJaiminiPlanetBala(astData);
			CalcJaiminiRashiBala(astData);
			CalcBrahama(astData);
			CalcMaheshvara(astData);
			CalcRudra(astData);

			vpYear = GetAgeYear();
			CalculateVarshPhala(vpYear);
		}

	}

	/**
	 * Leaves trData.bDt, place and zone as they are, so a transit date set by the caller is kept.
	 */
	public void RecalcTransit() {

		CalculatChart(trData);
		GenerateMovement();
		GenerateProgression();
		GenerateRotation();
		CalcDayHora(trData);
		CalcMisc(trData);
		CalcLunarMonthData(trData);
		CalcAyanGola(trData);
	}

	/**
	 * Recomputes astData from its current date and place without reloading them from bDt or
	 * GlobalVariables. Unlike GenerateChart, it runs the moon chart, movement and progression for
	 * any calcType.
	 */
	public void RecalcNatal() {
		if (calcType == 0)
			CalculatChart(astData);
		else
			this.CalculatHorary(astData);
		CalcVimDasa(astData);

		GenerateMovement();
		GenerateProgression();
		GenerateRotation();
		GenerateMoonChart(astData);

		CalcPlanetNakshatra(astData, 10);
		for (int i = 0; i < 10; i++)
			CalcPlanetNakshatra(astData, i);

		CalcSubPlanets(astData);
		SetupFriendsDef(astData);
		CalcRelationships(astData);
		CalculateSignState(astData);

		CalcCuspPadas(astData);
		CalcJaiminiPadas(astData);

		CalcPlanetoryAspects(astData);
		CalcCuspalAspects(astData);

		CalcMisc(astData);

		CalcMeanLongitudes(astData);
		CalcKarakas(astData);

		CalcDrishtiKendras(astData);
		CalcDrishtiValue(astData);

		CalcVimshopaka(astData);
		CalcAshtVarg(astData);
		CalcAshtVargTR(astData);
		CalcAshtVargER(astData);
		CalcAstakVargaPindas(astData);

		CalcOchchabala(astData);
		CalcSaptaVargaBala(astData);
		CalcOjhayugmarasiamsaBala(astData);
		CalcKendradiBala(astData);
		CalcDrekkanaBala(astData);
		CalcSthanBala(astData);
		CalcDigBala(astData);
		CalcPakshaBala(astData);
		CalcNathaBala(astData);
		CalcTriBhagaBala(astData);
		CalcVarshMasaDinaHoraBala(astData);
		CalcAyanBala(astData);
		CalcYuddhaBala(astData);
		CalcKaalaBala(astData);
		CalcCheshtaBala(astData);
		CalcNaisargikaBala(astData);
		CalcDrigBala(astData);
		CalcTotalShadBala(astData);
		CalcIshtaKashtaBala(astData);
		CalcBhavaBala(astData);
		CalcAyanGola(astData);

		CalculateJaiminiAspects(astData);
		CalcPlanetAvasthas(astData);

		CalcVarnada(astData);
		CalcJaiminiPlanetBala(astData);
		CalcJaiminiRashiBala(astData);
		CalcBrahama(astData);
		CalcMaheshvara(astData);
		CalcRudra(astData);

		// Reuses vpYear as last set by GenerateChart. If GenerateChart never ran with calcType 0,
		// it is still 0.
		CalculateVarshPhala(vpYear);
	}

	private void GenerateProgression() {
		progData.bDt = new Date(trData.bDt.getYear(), trData.bDt.getMonth(),
				trData.bDt.getDate(), trData.bDt.getHours(),
				trData.bDt.getMinutes(), trData.bDt.getSeconds());
		progData.Longitude = GlobalVariables.LONGITUDE;
		if (GlobalVariables.GEOCENTRIC_LATITUDE)
			progData.Latitude = GlobalVariables.LATITUDE;
		else
			progData.Latitude = CalcGeoCentricLatitude(GlobalVariables.LATITUDE);
		progData.timeZone = GlobalVariables.TIME_ZONE;
		progData.dst = GlobalVariables.DST;
		progData.Place = GlobalVariables.PLACE_NAME;
		progData.nakashtra = trData.nakashtra;
		progData.pada = trData.pada;
		progData.tithi = trData.tithi;
		progData.paksha = trData.paksha;
		progData.karana = trData.karana;
		progData.yoga = trData.yoga;
		progData.gana = trData.gana;
		progData.nadi = trData.nadi;
		progData.yoni = trData.yoni;
		progData.yoniSex = trData.yoniSex;
		progData.vashya = trData.vashya;
		progData.varna = trData.varna;
		progData.m_obliquity = trData.m_obliquity;
		// New Date objects give progData its own copies of trData's sunrise and sunset; both must
		// be non-null here.
		progData.sunriseDate = new Date(trData.sunriseDate.getYear(),
				trData.sunriseDate.getMonth(), trData.sunriseDate.getDate(),
				trData.sunriseDate.getHours(), trData.sunriseDate.getMinutes(),
				trData.sunriseDate.getSeconds());
		progData.sunsetDate = new Date(trData.sunsetDate.getYear(),
				trData.sunsetDate.getMonth(), trData.sunsetDate.getDate(),
				trData.sunsetDate.getHours(), trData.sunsetDate.getMinutes(),
				trData.sunsetDate.getSeconds());
		progData.ishtkaal = trData.ishtkaal;
		progData.dayofWeekAstrological = trData.dayofWeekAstrological;
		progData.siderealTime = trData.siderealTime;
		progData.ayanamsa = trData.ayanamsa;

		// Only planets 0 to 8 are progressed here; index 9 is derived from them below. Indexes 7
		// and 8 go through MakeNPlntProg, the rest through MakePlntProg.
		for (int i = 0; i < 9; i++) {
			progData.planets[i].Dir = astData.planets[i].Dir;
			if (i != 7 && i != 8)
				progData.planets[i].Degree = MakePlntProg(bDt.getDate(),
						bDt.getMonth() + 1, bDt.getYear() + 1900,
						trData.bDt.getDate(), trData.bDt.getMonth() + 1,
						trData.bDt.getYear() + 1900,
						astData.planets[i].Degree);
			else
				progData.planets[i].Degree = MakeNPlntProg(bDt.getDate(),
						bDt.getMonth() + 1, bDt.getYear() + 1900,
						trData.bDt.getDate(), trData.bDt.getMonth() + 1,
						trData.bDt.getYear() + 1900,
						astData.planets[i].Degree);
		}

		for (int i = 0; i < 12; i++)
			progData.cusps[i].Degree = MakePlntProg(bDt.getDate(),
					bDt.getMonth() + 1, bDt.getYear() + 1900,
					trData.bDt.getDate(), trData.bDt.getMonth() + 1,
					trData.bDt.getYear() + 1900, astData.cusps[i].Degree);

		// Cusp 0 plus planet 1 minus planet 0. With 100 + 20 - 300 = -180 this wraps to 180. If
		// each term is in [0, 360), the sum lies in (-360, 720), so one correction either way is
		// enough.
		progData.planets[9].Degree = progData.cusps[0].Degree
				+ progData.planets[1].Degree - progData.planets[0].Degree;
		progData.planets[9].Dir = true;

		if (progData.planets[9].Degree < 0)
			progData.planets[9].Degree += 360.0;
		if (progData.planets[9].Degree >= 360.0)
			progData.planets[9].Degree -= 360.0;

		for (int i = 0; i < 10; i++) {
			// GetStarSub hands back its four lords through the shared retArray field, so they must
			// be read before the next call overwrites them.
			GetStarSub(1.0, 1.0, 2000.0, progData.planets[i].Degree);

			progData.planets[i].StarLord = retArray[0];
			progData.planets[i].SubLord = retArray[1];
			progData.planets[i].SSublord = retArray[2];
			progData.planets[i].SSSublord = retArray[3];

			progData.planets[i].Sign = GetSign(progData.planets[i].Degree);
			progData.planets[i].SignLord = GetSignLord(progData.planets[i].Degree);

			CalcNavamsa(i, progData, 0);
		}

		for (int i = 0; i < 12; i++) {
			GetStarSub(1.0, 1.0, 2000.0, progData.cusps[i].Degree);

			progData.cusps[i].StarLord = retArray[0];
			progData.cusps[i].SubLord =retArray[1];
			progData.cusps[i].SSublord =retArray[2];
			progData.cusps[i].SSSublord =retArray[3];

			progData.cusps[i].Sign = GetSign(progData.cusps[i].Degree);
			progData.cusps[i].SignLord = GetSignLord(progData.cusps[i].Degree);

			// cusps follow the 10 planets in the navamsa tables
			CalcNavamsa((i + 10), progData, 0);
		}

		// Runs only after every planet and cusp has its sign and lords set.
		CalcSignificators(progData);
	}

}
