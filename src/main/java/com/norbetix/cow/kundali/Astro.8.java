package com.norbetix.cow.kundali;

import java.util.Calendar;

// Core Astrology engine
public class Astro 
{	
    private Calendar dtStart;
    /**
     * Start moment that CalcPran copies into dtStart before stepping through the prans.
     */
    private Calendar dtTemp;
    /**
     * Indexed by planet number 0..8 in the labelled order. CalcOchchabala reads only the first
     * seven.
     */
    private double []m_debliDeg = {190.0, 213.0,  118.0,  // SU,MO,MA
                                  345.0, 275.0,  177.0,   // MERC,JUP,VEN
                                  20.0,  255.0,  75.0};   // SAT,RH,KE
    /**
     * Indexed by lord number 0..8. CalcPran multiplies five entries for each pran.
     */
    double []dasaPeriods;
    void CalcKarana( AstroData astrodata) {
        double degDiff;
        int karanaNum;
        // Moon-Sun elongation counted in 6-degree steps, 0..60 after the wrapping below.
        degDiff = (astrodata.planets[1].Degree - astrodata.planets[0].Degree) / 6; // MOON - SUN
        if(degDiff < 0) degDiff += 60;
        if(degDiff > 60) degDiff -= 60;
        karanaNum = (int)Math.floor(degDiff);
        // floor never exceeds degDiff, so this always increments and karanaNum is floor+1, 1..61.
        // For example, Moon 100 and Sun 40 give 10.0, then 11, then (11 % 7) - 2 = 2.
        if(karanaNum <= degDiff) karanaNum++;
        if(karanaNum == 1) astrodata.karana = 10; // 10 - kimtugna
        else if(karanaNum > 57)
        {
            astrodata.karana = 10; // 10 - kimtugna
            // Numbers 58..61 map to 7..10. For example, 59 gives 10 - 2 = 8, and 61 (a difference
            // of exactly 60) gives 10.
            astrodata.karana -= (60 - karanaNum + 1);
        }
        else
        {
            // (n % 7) - 2 spans -2..4, and the wrap below brings it to 0..6.
            astrodata.karana = (karanaNum % 7) - 2;
        }
        if(astrodata.karana < 0) astrodata.karana += 7; // wrap negative values into 0..6
    }
    void CalcKendradiBala(AstroData astrodata) {
    }
    void CalcKhavedamsaKP(int planetNo, AstroData astrodata) {
    }
    void CalcLunarMonthData(AstroData astrodata) {
    }
    void CalcMaheshvara(AstroData astrodata) {
    }
    void CalcMeanLongitudes(AstroData astrodata) {
    }
    void CalcMisc(AstroData astrodata) {
    }
    void CalcMuddaBhuktiDasa(int dasaLordNum, AstroData astrodata) {
    }
    void CalcMuddaDasa(int SignNo, AstroData astrodata) {
    }
    void CalcNadi(AstroData astrodata) {
        // Unlisted indexes 2, 3, 8, 9, 14, 15, 20, 21 and 26, plus any out-of-range value, fall to
        // ANTYA.
        switch(astrodata.nakashtra) {
            case 0:		
            case 5:
            case 6:		
            case 11:
            case 12:		
            case 17:
            case 18:
            case 23:
            case 24:		
                    astrodata.nadi = 0; // ADI
                    break;
            case 1:		
            case 4:
            case 7:		
            case 10:
            case 13:		
            case 16:
            case 19:
            case 22:
            case 25:
                    astrodata.nadi = 1; // MADYA
                    break;
            default: 
                    astrodata.nadi = 2; // ANTYA
                    break;
        }
    }
    void CalcNadiamsha(int PlanetNo, AstroData astrodata) {
    }
    void CalcNaisargikaBala(AstroData astrodata){			
        // Values are roughly multiples of 60/7 (8.57), from SAT at 1x up to SU at 7x. RH and KE
        // are not set.
        astrodata.planets[0].naisargikaBala = 60;    // SU
        astrodata.planets[1].naisargikaBala = 51.42; // MO
        astrodata.planets[2].naisargikaBala = 17.16; // MA
        astrodata.planets[3].naisargikaBala = 25.74; // MERC
        astrodata.planets[4].naisargikaBala = 34.26; // JUP
        astrodata.planets[5].naisargikaBala = 42.84; // VEN
        astrodata.planets[6].naisargikaBala = 8.58;  // SAT
    }
    void CalcNakshatra( final AstroData astrodata) {
        // Multiplying by 3/40 divides by 13.333 degrees, so a longitude in 0..360 gives a
        // nakshatra in 0..26.
        double degreeCounter = 3 * (double)astrodata.planets[1].Degree / 40.0; // 1 : MOON

        // The fraction within the nakshatra, counted in quarters, gives pada 1..4. For example, 70
        // degrees gives 5.25, so nakshatra 5 and pada 2.
        astrodata.pada = (int) (Math.floor(1 + 4*RFract(degreeCounter)));
        astrodata.nakashtra = (int) (Math.floor(degreeCounter)); // 5.3333 to 5

        // Any index outside the listed groups, including out-of-range values, gets rajju 4.
        if(astrodata.nakashtra == 4 || astrodata.nakashtra == 13 || astrodata.nakashtra == 22 ) {
            astrodata.rajju = 0;
        } else if(astrodata.nakashtra == 3 || astrodata.nakashtra == 5 || astrodata.nakashtra == 12 || 
               astrodata.nakashtra == 14 || astrodata.nakashtra == 21 || astrodata.nakashtra == 23) {
            astrodata.rajju = 1;
        } else if(astrodata.nakashtra == 2 || astrodata.nakashtra == 6 || astrodata.nakashtra == 11 || 
               astrodata.nakashtra == 15 || astrodata.nakashtra == 20 || astrodata.nakashtra == 24) {
            astrodata.rajju = 2;
        } else if(astrodata.nakashtra == 1 || astrodata.nakashtra == 7 || astrodata.nakashtra == 10 || 
               astrodata.nakashtra == 16 || astrodata.nakashtra == 19 || astrodata.nakashtra == 25) {
            astrodata.rajju = 3;
        } else { // remaining are 0, 8, 9, 17, 18, 26
            astrodata.rajju = 4;
        }
    }
    void CalcNathaBala(AstroData astrodata) {
    }
    void CalcNavamsa(final int plNo, AstroData astrodata, final int cType) {
        double rasiDeg;
        double fractDeg;
        int rasiNo;
        double navamsDegree=0.0;
        // plNo >= 10 selects a cusp, otherwise a planet
        if(cType == 0) {
            if(plNo >= 10) rasiDeg = (double) (astrodata.cusps[plNo-10].Degree);
            else rasiDeg = (double) (astrodata.planets[plNo].Degree);
        }
        else {
            if(plNo >= 10) rasiDeg = (double) (astrodata.ck_cusps[plNo-10].Degree);
            else rasiDeg = (double) (astrodata.ck_planets[plNo].Degree);
        }
        fractDeg = DegreeWalkedInSign(rasiDeg);
        // each navamsa spans 30/9 degrees
        rasiNo = ((int)(rasiDeg / 3.3333333333333335) + 1) % 12;
        // A zero remainder becomes 12 so the decrement yields 11, not -1.
        if(rasiNo == 0) rasiNo = 12;
        rasiNo--;
        fractDeg = fractDeg * 9.0;
        if(fractDeg<30) navamsDegree = fractDeg - 30;
        if(cType == 0)
        {
            if(plNo >= 10) astrodata.cusps[plNo-10].Navamsa = rasiNo;
            else astrodata.planets[plNo].Navamsa = rasiNo;
        }
        else
        {
            if(plNo >= 10) astrodata.ck_cusps[plNo-10].Navamsa = rasiNo;
            else astrodata.ck_planets[plNo].Navamsa = rasiNo;
        }
    }

    void CalcOchchabala(AstroData astrodata) 
    {
        double currentDegree;

        // Only the seven entries SU..SAT are read, so RH and KE get no Ochchabala here.
        for(int i=0; i<7; i++) 
        {
            // Distance from m_debliDeg folded to 0..180, so /3 gives 0..60. For example, Sun at 10
            // gives -180, then 180, then 60, while Sun at 190 gives 0.
            currentDegree = astrodata.planets[i].Degree-m_debliDeg[i];
            if(currentDegree < 0) currentDegree = 360.0+currentDegree;
            if(currentDegree > 180) currentDegree = (360.0 - currentDegree);
            astrodata.planets[i].Ochchabala = currentDegree/3; // Max Strength of ochch bala is 60.
        }
    }
    void CalcOjhayugmarasiamsaBala(AstroData astrodata) {
    }
    void CalcPakshaBala(AstroData astrodata){
// Own strength of Paksha bala is 60 Rupas
        double currentDegree;
        double planetPakshaBala;
        double ochchBala;
		
        currentDegree = astrodata.planets[0].Degree - astrodata.planets[1].Degree; // SU - MO
        if(currentDegree < 0) currentDegree += 360;
        // Sun-Moon separation folded to 0..180. For example, SU 100 and MO 220 give -120, then
        // 240, then 120, so planetPakshaBala is 40 and ochchBala is 20.
        if(currentDegree > 180) currentDegree = 360 - currentDegree;
        planetPakshaBala = currentDegree/3;
		
        ochchBala = 60 - planetPakshaBala;
        // Sun, Mars and Saturn take 60 minus the value, while Moon, Jupiter and Venus take it
        // directly. Indexes 7 and 8 are not set.
        astrodata.planets[0].pakshaBala = ochchBala; // SU

        if(astrodata.paksha == 0) {}
        astrodata.planets[1].pakshaBala = planetPakshaBala; // MO
        astrodata.planets[2].pakshaBala = ochchBala;        // MA
        astrodata.planets[4].pakshaBala = planetPakshaBala; // JUP
        astrodata.planets[5].pakshaBala = planetPakshaBala; // VEN
        astrodata.planets[6].pakshaBala = ochchBala;        // SAT
        // With the flag at 1 Mercury always takes the direct value. Otherwise it takes the
        // complement when conjunct a malefic or the Sun.
        if(GlobalVariables.USE_MERC_ALWAY_BENEFIC_PAKSHA_BALA != 1){
            if(astrodata.planets[3].isConjuctWithMalefic || astrodata.planets[3].isConjuctWithSun)
                astrodata.planets[3].pakshaBala = ochchBala;
            else
                astrodata.planets[3].pakshaBala = planetPakshaBala;
        }
        else	// Mercury is always BENEFIC
            astrodata.planets[3].pakshaBala = planetPakshaBala;
    }
    void CalcPlanetAvasthas(AstroData astrodata) {
        // Covers all nine planets. Degree and Sign (0..11) must already be set, along with the
        // sign and conjunction flags.
        for(int i=0; i<9; i++) {
// First find Balyadi Avasta
/*
        Position 			Odd Sign 			Even Sign
        ....6° 				Balya	 			Mris
        ...6° - 12° 		Kumara 				Vridha
        ..12° - 18° 		Yuva - 				Yuva
        ..18° - 24° 		Vridha 				Kumara
        ..24° - 30° 		Mris				Balya
*/
            if((astrodata.planets[i].Sign % 2) == 0){ // even zero-based index: Aries, Gemini, ...
                if(DegreeWalkedInSign(astrodata.planets[i].Degree)  < 6) // in 0-6 Deg.
                    astrodata.planets[i].Av1 = 0;
                else if(DegreeWalkedInSign(astrodata.planets[i].Degree)  < 12) // in 6-12 Deg.
                    astrodata.planets[i].Av1 = 1;
                else if(DegreeWalkedInSign(astrodata.planets[i].Degree)  < 18) // in 12-18 Deg.
                    astrodata.planets[i].Av1 = 2;
                else if(DegreeWalkedInSign(astrodata.planets[i].Degree)  < 24) // in 18-24 Deg.
                    astrodata.planets[i].Av1 = 3;
                else // in 24-30 Deg.
                    astrodata.planets[i].Av1 = 4;
            }
            else { // odd zero-based index: Taurus, Cancer, ...
                if(DegreeWalkedInSign(astrodata.planets[i].Degree)  < 6) // in 0-6 Deg.
                    astrodata.planets[i].Av1 = 4;
                else if(DegreeWalkedInSign(astrodata.planets[i].Degree)  < 12) // in 6-12 Deg.
                    astrodata.planets[i].Av1 = 3;
                else if(DegreeWalkedInSign(astrodata.planets[i].Degree)  < 18) // in 12-18 Deg.
                    astrodata.planets[i].Av1 = 2;
                else if(DegreeWalkedInSign(astrodata.planets[i].Degree)  < 24) // in 18-24 Deg.
                    astrodata.planets[i].Av1 = 1;
                else // in 24-30 Deg.
                    astrodata.planets[i].Av1 = 0;
            }
// Second
            if(astrodata.planets[i].inOwnSign || astrodata.planets[i].isExalted)
                astrodata.planets[i].Av2 = 0;
            else if(astrodata.planets[i].inExtremeEnemySign || astrodata.planets[i].inEnemysign || astrodata.planets[i].isDebliated) 
                astrodata.planets[i].Av2 = 2;
            else
                astrodata.planets[i].Av2 = 1;
// Third
            if(astrodata.planets[i].isExalted == true) astrodata.planets[i].Av3 = 0;
            if(astrodata.planets[i].inOwnSign == true) astrodata.planets[i].Av3 = 1;
            if(astrodata.planets[i].inExtremeFriendSign == true) astrodata.planets[i].Av3 = 2;
            if(astrodata.planets[i].inFriendsign == true) astrodata.planets[i].Av3 = 3;
            if(astrodata.planets[i].inEnemysign == true) astrodata.planets[i].Av3 = 5;
            if(astrodata.planets[i].isConjuctWithMalefic == true || astrodata.planets[i].isDebliated == true) astrodata.planets[i].Av3 = 6;
            if(astrodata.planets[i].inExtremeEnemySign == true) astrodata.planets[i].Av3 = 7;
            if(astrodata.planets[i].isConjuctWithSun == true) astrodata.planets[i].Av3 = 8;
            astrodata.planets[i].Av3 = 4;
        }
    }
    void CalcPlanetNakshatra( AstroData astrodata, int planeetId) {
            double degreeCounter;
            
            if(planeetId == 10) { // LAGNA = 10
                degreeCounter = 3 * (double)astrodata.cusps[0].Degree / 40.0; 
                astrodata.cusps[0].nakshatra_pada = (int) (Math.floor(1 + 4*RFract(degreeCounter)));
                astrodata.cusps[0].nakshatra = (int) (Math.floor(degreeCounter)); 
            } else {
                // Same formula as CalcNakshatra, giving nakshatra 0..26 and pada 1..4.
                degreeCounter = 3 * (double)astrodata.planets[planeetId].Degree / 40.0; 
                astrodata.planets[planeetId].nakshatra_pada = (int) (Math.floor(1 + 4*RFract(degreeCounter)));
                astrodata.planets[planeetId].nakshatra = (int) (Math.floor(degreeCounter)); 
            }
    }
    void CalcPlanetoryAspects(AstroData astrodata){
    }
    void CalcPran(final int dasaNo, final int bhuktiNo, final int AnthraNo, final int shukshmaNo, AstroData astrodata) {
        int pranNo, firstPran;
        int day = 0, month = 0, year = 0, hour = 0, minute = 0, second = 0;
// Pran	
        double bhuktiDasaLength, anthraDasaLength, shukshmaDasaLength, pranDasaLength;
        double lengthDays, lengthHours;
        // The sequence starts at the shukshma's lord and wraps through 0..8, so each of the nine
        // lords occurs exactly once.
        firstPran = astrodata.VimDasa[dasaNo].Bhukti[bhuktiNo].Anthra[AnthraNo].Shukshma[shukshmaNo].num;
        // dtStart is reset from dtTemp before the loop. Both calendars must already exist when
        // this method is called.
        dtStart.set(dtTemp.get(Calendar.YEAR), dtTemp.get(Calendar.MONTH), dtTemp.get(Calendar.DAY_OF_MONTH), dtTemp.get(Calendar.HOUR_OF_DAY), dtTemp.get(Calendar.MINUTE), dtTemp.get(Calendar.SECOND));
        for(pranNo=0; pranNo<9; pranNo++) { 
            bhuktiDasaLength = dasaPeriods[astrodata.VimDasa[dasaNo].num] * dasaPeriods[astrodata.VimDasa[dasaNo].Bhukti[bhuktiNo].num];
            anthraDasaLength = bhuktiDasaLength * dasaPeriods[astrodata.VimDasa[dasaNo].Bhukti[bhuktiNo].Anthra[AnthraNo].num];
            shukshmaDasaLength = anthraDasaLength * dasaPeriods[astrodata.VimDasa[dasaNo].Bhukti[bhuktiNo].Anthra[AnthraNo].Shukshma[shukshmaNo].num];
            pranDasaLength =  shukshmaDasaLength * dasaPeriods[firstPran];
            // 2.0736E08 is 120^4. The quotient is multiplied by DAYS_IN_DASA below to give this
            // pran's length in days.
            pranDasaLength = pranDasaLength / 2.0736E08;
            // Holds the fractional day in hours. For example, a length of 2.75 days adds 2 whole
            // days above and leaves 18.0 hours here.
            lengthDays = RFract(GlobalVariables.DAYS_IN_DASA * pranDasaLength) * 24.0;

            // The adds accumulate on dtStart, so each pran stores its end moment, which is also
            // where the next one starts. Every part is floored, so each step can lose up to a
            // second.
            dtStart.add(Calendar.DAY_OF_MONTH, (int)(Math.floor(GlobalVariables.DAYS_IN_DASA * pranDasaLength)));
            dtStart.add(Calendar.HOUR, (int)(Math.floor(lengthDays)));
            dtStart.add(Calendar.MINUTE, (int)((Math.floor(RFract(lengthDays)*60.0))));
            dtStart.add(Calendar.SECOND, (int)((Math.floor(RFract(RFract(lengthDays)*60) * 60.0))));
                    
            day = dtStart.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH is zero-based, so +1 stores 1..12.
            month = dtStart.get(Calendar.MONTH) +1;
            year = dtStart.get(Calendar.YEAR);
            hour = dtStart.get(Calendar.HOUR_OF_DAY);
            minute = dtStart.get(Calendar.MINUTE);
            second = dtStart.get(Calendar.SECOND);
                    
            // date as YYYYMMDD, time as HHMMSS
            astrodata.VimDasa[dasaNo].Bhukti[bhuktiNo].Anthra[AnthraNo].Shukshma[shukshmaNo].Pran[pranNo].date = year*10000;
            // For negative years the month and day are subtracted so every digit keeps the sign.
            // Year -5, month 3, day 7 gives -50307, and year 5 gives 50307.
            if(year<0) {
                astrodata.VimDasa[dasaNo].Bhukti[bhuktiNo].Anthra[AnthraNo].Shukshma[shukshmaNo].Pran[pranNo].date -= month*100;
                astrodata.VimDasa[dasaNo].Bhukti[bhuktiNo].Anthra[AnthraNo].Shukshma[shukshmaNo].Pran[pranNo].date -= day;
            }
            else {
                astrodata.VimDasa[dasaNo].Bhukti[bhuktiNo].Anthra[AnthraNo].Shukshma[shukshmaNo].Pran[pranNo].date += month*100;
                astrodata.VimDasa[dasaNo].Bhukti[bhuktiNo].Anthra[AnthraNo].Shukshma[shukshmaNo].Pran[pranNo].date += day;
            }
            astrodata.VimDasa[dasaNo].Bhukti[bhuktiNo].Anthra[AnthraNo].Shukshma[shukshmaNo].Pran[pranNo].time = hour*10000;
            astrodata.VimDasa[dasaNo].Bhukti[bhuktiNo].Anthra[AnthraNo].Shukshma[shukshmaNo].Pran[pranNo].time += minute*100;
            astrodata.VimDasa[dasaNo].Bhukti[bhuktiNo].Anthra[AnthraNo].Shukshma[shukshmaNo].Pran[pranNo].time += second;
                    
            astrodata.VimDasa[dasaNo].Bhukti[bhuktiNo].Anthra[AnthraNo].Shukshma[shukshmaNo].Pran[pranNo].num = firstPran;
                    
            // The ninth pran takes the shukshma's own date and time, so the sequence ends exactly
            // there despite the floored steps.
            if(pranNo == 8) {
                astrodata.VimDasa[dasaNo].Bhukti[bhuktiNo].Anthra[AnthraNo].Shukshma[shukshmaNo].Pran[pranNo].time = astrodata.VimDasa[dasaNo].Bhukti[bhuktiNo].Anthra[AnthraNo].Shukshma[shukshmaNo].time;
                astrodata.VimDasa[dasaNo].Bhukti[bhuktiNo].Anthra[AnthraNo].Shukshma[shukshmaNo].Pran[pranNo].date = astrodata.VimDasa[dasaNo].Bhukti[bhuktiNo].Anthra[AnthraNo].Shukshma[shukshmaNo].date;
            }
                    
            firstPran++;
            if(firstPran >=9)
                firstPran -= 9;
        }
    }		
    void CalcRelationships( AstroData astrodata) {
        // Fill Tatkalika relationships.
        for(int i=0; i<9; i++) {
            // Clearing first makes a repeated call rebuild the lists instead of appending to them.
            astrodata.planets[i].TatkalikaMitra.clear();
            astrodata.planets[i].TatkalikaShatru.clear();
            astrodata.planets[i].AdhiMitra.clear();
            astrodata.planets[i].Mitra.clear();
            astrodata.planets[i].Sama.clear();
            astrodata.planets[i].Satru.clear();
            astrodata.planets[i].AdhiSatru.clear();
        }
        for(int i=0; i<9; i++) {
            int sign = astrodata.planets[i].Sign;
            for(int j=0; j<9; j++) {
                // Offset of planet j from planet i's sign, 0..11 after wrapping. Signs must be
                // 0..11.
                int signDiff = astrodata.planets[j].Sign - sign;
                if(i == j);
                else {
                    if(signDiff < 0) signDiff = 12+signDiff;
                    // Offsets 1-3 and 9-11 are temporal friends. The same sign and offsets 4-8 are
                    // temporal enemies.
                    if(signDiff == 1 || signDiff == 2 ||  signDiff == 3 ||
                        signDiff == 9 || signDiff == 10 ||  signDiff == 11)
                        astrodata.planets[i].TatkalikaMitra.add(j);
                    else
                        astrodata.planets[i].TatkalikaShatru.add(j);
                }
            }
        }       
        int naRel, tRel,tRel2;
        boolean isSame;
        // Combines temporal with natural relations. Friend+friend gives AdhiMitra, friend+neutral
        // gives Mitra, and friend+enemy or enemy+friend gives Sama. Enemy+neutral gives Satru and
        // enemy+enemy gives AdhiSatru. The Naisargika lists must already be filled, and a planet
        // in none of them lands in no compound list.
        for(int i=0; i<9; i++) {
            for(int j=0; j<astrodata.planets[i].TatkalikaMitra.size(); j++) {
                tRel = astrodata.planets[i].TatkalikaMitra.get(j);
                    
                for(int k=0; k<astrodata.planets[i].NaisargikaMitra.size(); k++) {
                naRel = astrodata.planets[i].NaisargikaMitra.get(k);
                    if(naRel == tRel) {
                        isSame = false;
                        // Skips tRel when it is already listed, so each planet appears at most
                        // once per list.
                        for(int ll=0; ll<astrodata.planets[i].AdhiMitra.size(); ll++) {
                            tRel2 = astrodata.planets[i].AdhiMitra.get(ll);
                            if(tRel2 == tRel) isSame = true;
                        }
                            
                        if(isSame == false) astrodata.planets[i].AdhiMitra.add(tRel);
                    }
                }
                    
                for(int k=0; k<astrodata.planets[i].NaisargikaSatru.size(); k++) {
                    naRel = astrodata.planets[i].NaisargikaSatru.get(k);
                    if(naRel == tRel) {
                        isSame = false;
                        for(int ll=0; ll<astrodata.planets[i].Sama.size(); ll++) {
                            tRel2 = astrodata.planets[i].Sama.get(ll);
                            if(tRel2 == tRel) isSame = true;
                        }
                            
                        if(isSame == false) astrodata.planets[i].Sama.add(tRel);
                    }
                }
                    
                for(int k=0; k<astrodata.planets[i].NaisargikaSama.size(); k++) {
                    naRel = astrodata.planets[i].NaisargikaSama.get(k);
                    if(naRel == tRel) {
                        isSame = false;
                        for(int ll=0; ll<astrodata.planets[i].Mitra.size(); ll++) {
                            tRel2 = astrodata.planets[i].Mitra.get(ll);
                            if(tRel2 == tRel) isSame = true;
                        }

                        if(isSame == false) astrodata.planets[i].Mitra.add(tRel);
                    }
                }
            }
            for(int j=0; j<astrodata.planets[i].TatkalikaShatru.size(); j++) {
                tRel = astrodata.planets[i].TatkalikaShatru.get(j);
                for(int k=0; k<astrodata.planets[i].NaisargikaMitra.size(); k++) {
                    naRel = astrodata.planets[i].NaisargikaMitra.get(k);
                    if(naRel == tRel) {
                        isSame = false;
                        for(int ll=0; ll<astrodata.planets[i].Sama.size(); ll++) {
                            tRel2 = astrodata.planets[i].Sama.get(ll);
                            if(tRel2 == tRel) isSame = true;
                        }
                        if(isSame == false) astrodata.planets[i].Sama.add(tRel);
                    }
                }
                    
                for(int k=0; k<astrodata.planets[i].NaisargikaSatru.size(); k++) {
                    naRel = astrodata.planets[i].NaisargikaSatru.get(k);
                    if(naRel == tRel) {
                        isSame = false;
                        for(int ll=0; ll<astrodata.planets[i].AdhiSatru.size(); ll++) {
                            tRel2 = astrodata.planets[i].AdhiSatru.get(ll);
                            if(tRel2 == tRel) isSame = true;
                        }
                        if(isSame == false) astrodata.planets[i].AdhiSatru.add(tRel);
                    }
                }
                    
                for(int k=0; k<astrodata.planets[i].NaisargikaSama.size(); k++) {
                    naRel = astrodata.planets[i].NaisargikaSama.get(k);
                    if(naRel == tRel) {
                        isSame = false;
                        for(int ll=0; ll<astrodata.planets[i].Satru.size(); ll++) {
                            tRel2 = astrodata.planets[i].Satru.get(ll);
                            if(tRel2 == tRel) isSame = true;
                        }
                    if(isSame == false) astrodata.planets[i].Satru.add(tRel);
                    }
                }
            }
        }
    }
    void CalcRudra( AstroData astrodata) {
        int rudra=0;
        // Lords of the 8th and 2nd cusps' middle degree, used as indexes into jaiminiPlanetBala.
        // On equal bala the eighth lord is kept.
        int eighthLord = GetSignLord( astrodata.cusps[7].MiddleDegree);
        int secondLord = GetSignLord( astrodata.cusps[1].MiddleDegree);
        // Higher bala rules the HOUSE
        if( astrodata.jaiminiPlanetBala[secondLord]> astrodata.jaiminiPlanetBala[eighthLord])
            rudra=secondLord;				
        else rudra=eighthLord;
        astrodata.rudra =  rudra;
    }
    
    void CalcSahams(final AstroData astrodata) {
    }
    void CalcSaptaVargaBala( final AstroData astrodata) {
    }
    void CalcSapthamamsa(int planetNo, AstroData astrodata, int cType) {
    }
    void CalcSapthavimsamsa(int planetNo, AstroData astrodata) {
    }
    void CalcShashtimsa(int planetNo, AstroData astrodata, int cType) {
    }
    void CalcShashtimsaDeity(int planetNo, AstroData astrodata, int cType) {
    }
    void CalcShodasamsa(int planetNo, AstroData astrodata) {
    }

}
