package com.norbetix.cow.kundali;
import android.util.Log;

import java.util.Calendar;
import java.util.TimeZone;
import swisseph.SweConst;
import swisseph.SweDate;
import swisseph.SwissEph;
import swisseph.SwissLib;

/**
 * Chart calculations that read and write fields of an AstroData passed in; the date fields below
 * carry state between calls.
 */
public class Astro {

    private StringBuffer serr = new StringBuffer();

    private Calendar dtStart, dtTemp;

    /**
     * Indexed by period type 0..8, the same numbers stored in the num fields.
     */
    double[] dasaPeriods;

    public int     calcType;

    /**
     * Fills the nine Shukshma entries under one Anthra, one after another. On entry dtTemp must
     * hold the start instant of the first one.
     */
    void CalcShookshma(int vs, int bs, int as, AstroData aD) {

        int Y, M, D, h, m, s;
        int vsType = aD.VimDasa[vs].Bhukti[bs].Anthra[as].num;
        int thisType = vsType;

        dtStart.set(dtTemp.get(Calendar.YEAR), dtTemp.get(Calendar.MONTH), dtTemp.get(Calendar.DATE),
                dtTemp.get(Calendar.HOUR_OF_DAY), dtTemp.get(Calendar.MINUTE), dtTemp.get(Calendar.SECOND));

        for (int i = 0; i < 9; i++) {

            dtTemp.set(dtStart.get(Calendar.YEAR), dtStart.get(Calendar.MONTH), dtStart.get(Calendar.DATE),
                    dtStart.get(Calendar.HOUR_OF_DAY), dtStart.get(Calendar.MINUTE), dtStart.get(Calendar.SECOND));

            double DayLeft;

            // Product of four periods scaled down. For example, if all four are 20, YearsLeft =
            // 160000 / 1728000, about 0.0926.
            double YearsLeft = dasaPeriods[aD.VimDasa[vs].num] 	    *
                    dasaPeriods[aD.VimDasa[vs].Bhukti[bs].num]	    *
                    dasaPeriods[aD.VimDasa[vs].Bhukti[bs].Anthra[as].num] *
                    dasaPeriods[thisType] / 1728000;

            // Fraction of a day turned into hours. For example, 10.75 days gives DayLeft = 18.0,
            // so 10 days and 18 hours are added below.
            DayLeft = RFract(YearsLeft * GlobalVariables.DAYS_IN_DASA) * 24;

            // Floors at each unit, so up to a second per entry can be lost.
            dtStart.add(Calendar.DATE, (int) Math.floor(YearsLeft * GlobalVariables.DAYS_IN_DASA));
            dtStart.add(Calendar.HOUR, (int) Math.floor(DayLeft));
            dtStart.add(Calendar.MINUTE, (int) Math.floor(RFract(DayLeft) * 60));
            dtStart.add(Calendar.SECOND, (int) Math.floor(RFract(RFract(DayLeft) * 60) * 60));

            aD.VimDasa[vs].Bhukti[bs].Anthra[as].Shukshma[i].num = thisType ;
            D = dtStart.get(Calendar.DATE) ;
            M = dtStart.get(Calendar.MONTH) + 1;
            Y = dtStart.get(Calendar.YEAR) ;
            h = dtStart.get(Calendar.HOUR_OF_DAY) ;
            m = dtStart.get(Calendar.MINUTE) ;
            s = dtStart.get(Calendar.SECOND) ;

            // date encoded as yyyymmdd, time as hhmmss
            aD.VimDasa[vs].Bhukti[bs].Anthra[as].Shukshma[i].date = (Y * 10000) ;
            if ((Y < 0))
            {
                aD.VimDasa[vs].Bhukti[bs].Anthra[as].Shukshma[i].date -= (M * 100) ;
                aD.VimDasa[vs].Bhukti[bs].Anthra[as].Shukshma[i].date -= D ;
            }
            else
            {
                aD.VimDasa[vs].Bhukti[bs].Anthra[as].Shukshma[i].date += (M * 100) ;
                aD.VimDasa[vs].Bhukti[bs].Anthra[as].Shukshma[i].date += D ;
            }

            aD.VimDasa[vs].Bhukti[bs].Anthra[as].Shukshma[i].time = (h * 10000);
            aD.VimDasa[vs].Bhukti[bs].Anthra[as].Shukshma[i].time += (m * 100) ;
            aD.VimDasa[vs].Bhukti[bs].Anthra[as].Shukshma[i].time += s ;

            // The last entry takes the parent Anthra's date and time, so the run ends exactly
            // where the parent ends even though the steps above are floored.
            if (i == 8)
            {
                aD.VimDasa[vs].Bhukti[bs].Anthra[as].Shukshma[i].time = aD.VimDasa[vs].Bhukti[bs].Anthra[as].time ;
                aD.VimDasa[vs].Bhukti[bs].Anthra[as].Shukshma[i].date = aD.VimDasa[vs].Bhukti[bs].Anthra[as].date ;
            }

            CalcPran(vs, bs, as, i, aD) ;

            // The next pass copies dtStart into dtTemp, so each entry starts where the previous
            // one ended.
            dtStart.set(Y, M - 1, D, h, m, s);

            // Types cycle from the parent's own type and wrap at 9, e.g. 7, 8, 0, ... 6.
            thisType++;
            if (thisType >= 9) thisType -= 9;

        }

    }

    /**
     * Assumes at least 12 cusps and 10 planets. StarLord and SignLord hold planet indices.
     */
    void CalcSignificators(AstroData aD) {

        int i, j, k;

        // calculate in which cusp each planet is
        for (i = 0; i < 10; i++) {
            // j stops at 10 because cusps[j + 1] is read. If no j matches, InCusp keeps whatever
            // it held before.
            for (j = 0; j < 11; j++) {
                if (((aD.planets[i].Degree < aD.cusps[j].Degree) ||
                        (aD.planets[i].Degree >= aD.cusps[j + 1].Degree)) &&
                        ((aD.cusps[j].Degree - aD.cusps[j + 1].Degree) > 60) &&
                        ((aD.planets[i].Degree >= aD.cusps[j].Degree) ||
                        (aD.planets[i].Degree >= aD.cusps[j + 1].Degree)) &&
                        (!(aD.planets[i].Degree >= aD.cusps[j].Degree) ||
                        !(aD.planets[i].Degree > aD.cusps[j + 1].Degree))) {
                    aD.planets[i].InCusp = j;
                }
            }
        }

        // InCuspVedic is set only for calcType 0, from StartDegree rather than Degree.
        if (calcType == 0) {

            for (i = 0; i < 10; i++) {
                for (j = 0; j < 11; j++) {
                    if (((aD.planets[i].Degree < aD.cusps[j].StartDegree) ||
                            (aD.planets[i].Degree >= aD.cusps[j + 1].StartDegree)) &&
                            ((aD.cusps[j].StartDegree - aD.cusps[j + 1].StartDegree) > 60) &&
                            ((aD.planets[i].Degree >= aD.cusps[j].StartDegree) ||
                            (aD.planets[i].Degree >= aD.cusps[j + 1].StartDegree)) &&
                            (!(aD.planets[i].Degree >= aD.cusps[j].StartDegree) ||
                            !(aD.planets[i].Degree > aD.cusps[j + 1].StartDegree))) {
                        aD.planets[i].InCuspVedic = j;
                    }
                }
            }

        }

        // find Occupants in each cusp
        for (i = 0; i < 12; i++) {
            // Rebuilt on every call. Only planets 0..8 are counted here, though InCusp is set for
            // 10.
            aD.cusps[i].Occupants.clear();
            for (j = 0; j < 9; j++) {
                if (aD.planets[j].InCusp == i) {
                    aD.cusps[i].Occupants.add(j);
                }
            }
        }

        // find planets in the star of each cusp owner
        for (i = 0; i < 12; i++) {
            aD.cusps[i].InStarOfOwner.clear();
            for (j = 0; j < 9; j++) {
                if (aD.planets[j].StarLord == aD.cusps[i].SignLord) {
                    aD.cusps[i].InStarOfOwner.add(j);
                }
            }
        }


        for (i = 0; i < 12; i++) {
            aD.cusps[i].InStarOfOccupant.clear();
            for (j = 0; j < 9; j++) {
                if (aD.planets[j].InCusp == i) {
                    for (k = 0; k < 9; k++) {
                        if (aD.planets[k].StarLord == j) {
                            for (int l = 0; l < aD.cusps[i].InStarOfOccupant.size(); l++) {
                                if ((k == aD.cusps[i].InStarOfOccupant.get(l)) && (
                                        aD.cusps[i].InStarOfOccupant.size() == 0)) {
                                    aD.cusps[i].InStarOfOccupant.add(k);
                                }
                            }

                        }
                    }
                }
            }
        }

        // calculate the big 12 significators

        for (i = 0; i < 9; i++) {

            aD.planets[i].PrimeSignificators.clear();

            if (i >= 12) break;

            if (aD.cusps[i].InStarOfOccupant.size() > 0) {
                for (k = 0; k < aD.cusps[i].InStarOfOccupant.size(); k++) {
                    aD.planets[aD.cusps[i].InStarOfOccupant.get(k)].PrimeSignificators.add(i);
                }
            }

            for (k = 0; k < aD.cusps[i].Occupants.size(); k++) {
                boolean trie = false;
                for (int l = 0; l < 9; l++) {
                    if (aD.cusps[i].Occupants.get(k) == aD.planets[l].StarLord) trie = true;
                }
                if (!trie) {
                    for (int ll = 0; ll < aD.planets[aD.cusps[i].Occupants.get(k)].PrimeSignificators.size(); ll++) {
                        if (aD.planets[aD.cusps[i].Occupants.get(k)].PrimeSignificators.get(ll) == i) trie = true;
                        if (!trie) aD.planets[aD.cusps[i].Occupants.get(k)].PrimeSignificators.add(i);
                    }
                }
            }

            // Appends without a duplicate check, so a house can be listed more than once for a
            // planet.
            if (aD.cusps[i].Occupants.size() > 0) {
                for (k = 0; k < aD.cusps[i].Occupants.size(); k++) {
                    aD.planets[aD.cusps[i].Occupants.get(k)].PrimeSignificators.add(i);
                }
                if (aD.cusps[i].InStarOfOwner.size() > 0) {
                    for (k = 0; k < aD.cusps[i].InStarOfOwner.size(); k++) {
                        aD.planets[aD.cusps[i].InStarOfOwner.get(k)].PrimeSignificators.add(i);
                    }
                    aD.planets[aD.cusps[i].SignLord].PrimeSignificators.add(i);
                }
            }

        }

    }

    void CalcSthanBala(AstroData aD) {

        int i ;

        // Only the first seven planets. The five parts are summed afresh on each call.
        for (i = 0; i < 7; i++) {
            aD.planets[i].sthanBala = 0;
            aD.planets[i].sthanBala += aD.planets[i].Ochchabala;
            aD.planets[i].sthanBala += aD.planets[i].saptaVargaBala;
            aD.planets[i].sthanBala += aD.planets[i].ojhayugmarasiamsaBala;
            aD.planets[i].sthanBala += aD.planets[i].kendradiBala;
            aD.planets[i].sthanBala += aD.planets[i].drekkanaBala;
        }

    }

    void CalcSubPlanets(AstroData aD) {

    }

    /**
     * Works out the sidereal Sun position for aD.bDt under GlobalVariables.AYAN_TYPE, compares it
     * with bDegree, and replaces aD.bDt with a shifted local time.
     */
    void CalcSunTransit(double bDegree, AstroData aD) {

        double x[] = new double[6];
        double tjd_ut;
        serr.setLength(0);
        double tDeg = 0;
        short dir = 0 ;

        SwissLib swl;
        SwissEph sw = new SwissEph();

        double degSt, plDeg;
        // java.util.Date gives the year minus 1900 and a zero-based month.
        int  day = aD.bDt.getDate();
        int  mon = aD.bDt.getMonth() + 1;
        int  year = aD.bDt.getYear() + 1900;
        double ayan;
        double ayanManu = 0;
        int h = aD.bDt.getHours();
        int m = aD.bDt.getMinutes();
        double sec = aD.bDt.getSeconds();

        // Dates on or after 15 Oct 1582 are treated as Gregorian. That day encodes to exactly
        // 15821015.
        boolean greg_flag = ((long) year * 10000 + (long) mon * 100 + (long) day
                >= 15821015);
        day = aD.bDt.getDate();
        mon = aD.bDt.getMonth() + 1;
        year = aD.bDt.getYear() + 1900;

        h = aD.bDt.getHours();
        m = aD.bDt.getMinutes();
        sec = aD.bDt.getSeconds();

        // Decimal hours, e.g. 14:30:36 gives 14.51.
        double jut = h + m / 60.0 + sec / 3600.0;

        tjd_ut = SweDate.getJulDay(year, mon, day, jut, greg_flag);

        boolean first = true;

        int iflag;
        iflag = SweConst.SEFLG_SIDEREAL | SweConst.SEFLG_SPEED;

        tDeg = 0;

        dir = 0;
        ayan = 0;

        switch (GlobalVariables.AYAN_TYPE)
        {
            case 0:
                sw.swe_set_sid_mode(5, 0, 0);
                ayan = sw.swe_get_ayanamsa_ut(tjd_ut);
                break;

            case 1:   // krishnamoorthy
                sw.swe_set_sid_mode(5, 0, 0);
                ayan = KPAyan(day, mon, year);
                break;

            case 2: // krishnamoorthy old
                sw.swe_set_sid_mode(5, 0, 0);
                ayan = KPAyanOld(day, mon, year);
                break;

            case 3: // lahiri
                sw.swe_set_sid_mode(1, 0, 0);
                ayan = sw.swe_get_ayanamsa_ut(tjd_ut);
                break;

            case 4: // B.V.Raman
                sw.swe_set_sid_mode(3, 0, 0);
                ayan = sw.swe_get_ayanamsa_ut(tjd_ut);
                break;

            case 5:
                sw.swe_set_sid_mode(255, 0, 0);
                ayan = 0;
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

            case 9:   // manubhai
                sw.swe_set_sid_mode(5, 0, 0);
                ayanManu = ManuAyan(day, mon, year);
                break;

        }

        sw.swe_calc_ut(tjd_ut, 0, iflag, x, serr);  // calculate sun

        plDeg = x[0] ;

        // For these types the library ayanamsa is added back and the app's own value is taken off
        // instead. For example, sidereal 100, library 24.0 and own 23.9 give 100.1.
        if ((GlobalVariables.AYAN_TYPE == 1) || (GlobalVariables.AYAN_TYPE == 2) || (GlobalVariables.AYAN_TYPE == 9) ||
                (GlobalVariables.AYAN_TYPE == 5))
        {
            double a1 = sw.swe_get_ayanamsa_ut(tjd_ut);
            plDeg += a1 ;
            if (plDeg >= 360) plDeg -= 360.0 ;
            if (GlobalVariables.AYAN_TYPE == 9) plDeg -= ayanManu ;
            else plDeg -= ayan ;
            if (plDeg < 0) plDeg += 360.0 ;
        }
        else
        {
            if (plDeg < 0) plDeg = plDeg + 360.0 ;
            else if (plDeg >= 360.0) plDeg = plDeg - 360.0 ;
        }

        swl = new SwissLib();

        // swe_difdeg2n returns a difference in -180..180, and the next line moves it into 0..360.
        // For example, bDegree 10 and Sun 350 give 20.
        degSt = swl.swe_difdeg2n(bDegree, (double) plDeg);

        if (degSt < 0) degSt += 360;

        if (((degSt < 0) || (degSt > 0)) && (first)) tDeg = degSt ;

        if (((double) degSt > tDeg) && (!first) && (dir != 3))
        {
            // normal turn around
            if (dir == 0) tjd_ut -= 0.04 ;
            else if (dir == 1) tjd_ut -= (double)0 / 24 / 60 ;
            else tjd_ut -= (double)0 / 24 / 60 ;

            dir = 1 ; // direct
        }

        // go right again
        if (dir == 0) tjd_ut += 0.04 ;
        if (dir == 1) tjd_ut += (double)0 / 24 / 60 ;
        if (dir == 2) tjd_ut += (double)0 / 24 / 60 ;

        tjd_ut += (double)0 / 24 / 60 ;   // add seconds
        // Frees the ephemeris, so sw must not be used after this.
        sw.swe_close();

        TimeZone tz = Calendar.getInstance().getTimeZone();

        aD.bDt = SweDate.getDate(tjd_ut);

        long msFromEpochGmt = (long) aD.bDt.getTime();

        // Offset at that instant, so any device daylight saving is removed as well.
        int offsetFromUTC = tz.getOffset(msFromEpochGmt);
        Calendar cGMT = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        cGMT.setTime(aD.bDt);
        cGMT.add(Calendar.MILLISECOND, -offsetFromUTC);
        // Fractional zones become minutes. 5.5 adds 5 h and 30 min, and -3.5 adds -4 h and +30
        // min, giving -3 h 30.
        cGMT.add(Calendar.HOUR, (int) Math.floor(aD.timeZone));
        cGMT.add(Calendar.MINUTE, (int) ((aD.timeZone -  Math.floor(aD.timeZone)) * 60));
        cGMT.add(Calendar.HOUR, (int) Math.floor(aD.dst));
        cGMT.add(Calendar.MINUTE, (int) ((aD.dst -  Math.floor(aD.dst)) * 60));

        aD.bDt = cGMT.getTime();


    }

    private void CalcThithi(AstroData aD) {

        double TempVar;
        // The gap between planets[1] and planets[0] in 12-degree steps. A negative gap gets 30
        // steps (360 degrees) added.
        TempVar = (aD.planets[1 ].Degree - aD.planets[0].Degree) / 12;
        if (TempVar < 0) TempVar += 30;
        aD.tithi = (int) Math.floor(TempVar) ;
        aD.tithi++;
        // Steps 16..30 set paksha 1, and 1..15 set paksha 0.
        if (aD.tithi > 15) aD.paksha = 1;
        else aD.paksha = 0;

        // Maps 1..14 and 16..29 to 0..13, 15 to 14, and 30 to 15. For example, step 15 gives -1,
        // which the next check turns into 14.
        if (aD.tithi == 30) aD.tithi = 15 ;  // amavasya
        else aD.tithi = (aD.tithi % 15) - 1;

        if (aD.tithi < 0) aD.tithi = 15 + aD.tithi ;
        Log.d("Astro", "thithi: " + aD.tithi) ;

    }

    void CalcTotalShadBala(AstroData aD) {

    }

    void CalcTriBhagaBala(AstroData aD) {

    }

    void CalcTrimsamsa(int num, AstroData aD, int ayan) {

    }

    void CalcTripatiChakra(int num, AstroData aD) {

    }

    void CalcVarna(AstroData aD) {

        // Signs 2, 6, 10 and any value outside 0..11 fall to varna 3.
        switch(aD.planets[1].Sign)
        {
            case  0 :
            case  4 :
            case  8 :
                aD.varna = 1 ;
                break ;
            case  1 :
            case  5 :
            case  9 :
                aD.varna = 2 ;
                break ;
            case  3 :
            case  7 :
            case  11 :
                aD.varna = 0 ;
                break ;
            default:
                aD.varna = 3 ;
                break ;
        }

    }

    void CalcVarnada(AstroData aD) {

        int ic = GetSign(aD.cusps[0].MiddleDegree) + 1;
        int ja = GetSign(aD.horaLagna) + 1;

        // Even 1-based signs are mirrored (2 to 11, 12 to 1), so both values end up odd.
        if ((ic % 2) == 0) ic = 13 - ic ;
        if ((ja % 2) == 0) ja = 13 - ja ;

        if ((ic % 2) == (ja % 2))
        {
        }

        // Odd plus odd is even, so f is always even and is always mirrored. varnada ends up odd,
        // in 3..13. For example, ic=1 and ja=3 give 9.
        int e = ic + ja ;
        int e1 = Math.abs(e) ;
        int f = e1 % 12 ;

        if ((f % 2 ) == 0) f = 13 - f;

        aD.varnada = f ;

    }

    /**
     * Runs the components in this fixed order on the same AstroData.
     */
    void CalcVarshBalas(AstroData aD) {

        CalcVarshSthanBala(aD);
        CalcVarshSwakshetriBala(aD);
        CalcVarshGenderBala(aD);
        CalcVarshDivaRatriBala(aD);
        CalcVarshHarshaBala(aD);
        CalcVarshKshetraBala(aD);
        CalcVarshUchchaBala(aD);
        CalcVarshHuddaBala(aD);
        CalcVarshDreshkanaBala(aD);
        CalcVarshNavamshaBala(aD);
        CalcVarshPanchvargeeyaBala(aD);

    }

    void CalcVarshDivaRatriBala(AstroData aD) {

    }

    void CalcVarshDreshkanaBala(AstroData aD) {

        int offset ;
        int dreshkanaLord ;
        int plLordHouse ;
        int pldiff;

        for (int i = 0; i < 7; i++) // no gulika etc.
        {
            // For signs 0..11 the offset is always below 7 after subtracting, so it ends up as
            // Sign + 2.
            offset = aD.planets[i].Sign - 7;
            if (offset < 7) offset = offset + 7;
            offset += 2;
            dreshkanaLord = (int) (Math.floor(DegreeWalkedInSign(aD.planets[i].Degree) / 10.0));
            // Gives a lord index of 1..7. For example, sign 3 at 15 degrees gives (5 + 12) % 7 + 1
            // = 4, so planets needs at least 8 entries.
            dreshkanaLord = (offset + (dreshkanaLord * 12)) % 7;
            dreshkanaLord += 1;
            plLordHouse = aD.planets[dreshkanaLord].Sign;
            pldiff = plLordHouse - aD.planets[i].Sign;
            if (pldiff < 0) pldiff += 12;

            if (dreshkanaLord == i)
                aD.planets[i].varshDreshkanaBala = 10.0;

            if ((pldiff == 2) ||
                    (pldiff == 4) ||
                    (pldiff == 8) ||
                    (pldiff == 12))

                aD.planets[i].varshDreshkanaBala = 0.0;


            if ((pldiff == 0) ||
                    (pldiff == 3) ||
                    (pldiff == 6) ||
                    (pldiff == 9))

                aD.planets[i].varshDreshkanaBala = 0.0;
            aD.planets[i].varshDreshkanaBala = 0 ;

        }


    }

    void CalcVarshGenderBala(AstroData aD) {

    }

}
