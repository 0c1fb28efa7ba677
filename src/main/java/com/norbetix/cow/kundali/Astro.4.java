package com.norbetix.cow.kundali;

import java.util.Date;
import swisseph.SwissEph;

public class Astro {
	private StringBuffer serr = new StringBuffer();
	public AstroData astData, trData, rotData, progData;
	public int [] retArray;
	
	public void GenerateRotation()
	{
		//Generate rotData
		if( GlobalVariables.ROTATE_CUSP_FROM == 2 )
		{
			// Each date is rebuilt as a new Date so rotData never shares a Date object with its
			// source. Milliseconds are dropped.
			rotData.bDt = new Date(astData.bDt.getYear(), astData.bDt.getMonth(), astData.bDt.getDate()
					, astData.bDt.getHours(), astData.bDt.getMinutes(), astData.bDt.getSeconds());
			rotData.Longitude = astData.Longitude;
			rotData.Latitude = astData.Latitude;
			rotData.timeZone = astData.timeZone;
			rotData.dst = astData.dst;
			rotData.Place = astData.Place;
			rotData.nakashtra = astData.nakashtra;
			rotData.pada = astData.pada;
			rotData.tithi = astData.tithi;
			rotData.paksha = astData.paksha;
			rotData.karana = astData.karana;
			rotData.yoga = astData.yoga;
			rotData.gana = astData.gana; 
			rotData.nadi = astData.nadi;
			rotData.yoni = astData.yoni;
			rotData.yoniSex = astData.yoniSex;
			rotData.vashya = astData.vashya;
			rotData.varna = astData.varna;
			rotData.m_obliquity = astData.m_obliquity;
			rotData.sunriseDate = new Date(astData.sunriseDate.getYear(), astData.sunriseDate.getMonth(), astData.sunriseDate.getDate()
											, astData.sunriseDate.getHours(), astData.sunriseDate.getMinutes(), astData.sunriseDate.getSeconds());
			rotData.sunsetDate = new Date(astData.sunsetDate.getYear(), astData.sunsetDate.getMonth(), astData.sunsetDate.getDate()
					, astData.sunsetDate.getHours(), astData.sunsetDate.getMinutes(), astData.sunsetDate.getSeconds());
			rotData.ishtkaal = astData.ishtkaal; 
			rotData.dayofWeekAstrological = astData.dayofWeekAstrological;
			rotData.siderealTime = astData.siderealTime;
			rotData.ayanamsa = astData.ayanamsa;
		}
		else
		{
			rotData.bDt = new Date(trData.bDt.getYear(), trData.bDt.getMonth(), trData.bDt.getDate()
					, trData.bDt.getHours(), trData.bDt.getMinutes(), trData.bDt.getSeconds());
			rotData.Longitude = trData.Longitude;
			rotData.Latitude = trData.Latitude;
			rotData.timeZone = trData.timeZone;
			rotData.dst = trData.dst;
			rotData.Place = trData.Place;
			rotData.nakashtra = trData.nakashtra;
			rotData.pada = trData.pada;
			rotData.tithi = trData.tithi;
			rotData.paksha = trData.paksha;
			rotData.karana = trData.karana;
			rotData.yoga = trData.yoga;
			rotData.gana = trData.gana; 
			rotData.nadi = trData.nadi;
			rotData.yoni = trData.yoni;
			rotData.yoniSex = trData.yoniSex;
			rotData.vashya = trData.vashya;
			rotData.varna = trData.varna;
			rotData.m_obliquity = trData.m_obliquity;
			rotData.sunriseDate = new Date(trData.sunriseDate.getYear(), trData.sunriseDate.getMonth(), trData.sunriseDate.getDate()
											, trData.sunriseDate.getHours(), trData.sunriseDate.getMinutes(), trData.sunriseDate.getSeconds());
			rotData.sunsetDate = new Date(trData.sunsetDate.getYear(), trData.sunsetDate.getMonth(), trData.sunsetDate.getDate()
					, trData.sunsetDate.getHours(), trData.sunsetDate.getMinutes(), trData.sunsetDate.getSeconds());
			rotData.ishtkaal = trData.ishtkaal; 
			rotData.dayofWeekAstrological = trData.dayofWeekAstrological;
			rotData.siderealTime = trData.siderealTime;
			rotData.ayanamsa = trData.ayanamsa;
		}
		//Planet Position in ROTATED_PLANET_FROM
		if( GlobalVariables.ROTATED_PLANET_FROM != 0 )
		{
			// Only the nine planet slots 0..8 are copied. The planet arrays must hold at least
			// nine entries.
			for ( int i = 0; i < 9; i ++ )
			{
				rotData.planets[i].Degree = astData.planets[i].Degree;
				rotData.planets[i].StarLord = astData.planets[i].StarLord;
				rotData.planets[i].SubLord= astData.planets[i].SubLord;
				rotData.planets[i].SSublord = astData.planets[i].SSublord;
				rotData.planets[i].SSSublord = astData.planets[i].SSSublord; 
				rotData.planets[i].Sign = astData.planets[i].Sign;
				rotData.planets[i].SignLord = astData.planets[i].SignLord; 
				rotData.planets[i].Navamsa = astData.planets[i].Navamsa;
				rotData.planets[i].Dir = astData.planets[i].Dir;
			}		
		}
		else if( GlobalVariables.ROTATED_PLANET_FROM == 1)
		{
			for ( int i = 0; i < 9; i ++ )
			{
				rotData.planets[i].Degree = trData.planets[i].Degree;
				rotData.planets[i].StarLord = trData.planets[i].StarLord;
				rotData.planets[i].SubLord= trData.planets[i].SubLord;
				rotData.planets[i].SSublord = trData.planets[i].SSublord;
				rotData.planets[i].SSSublord = trData.planets[i].SSSublord; 
				rotData.planets[i].Sign = trData.planets[i].Sign;
				rotData.planets[i].SignLord = trData.planets[i].SignLord; 
				rotData.planets[i].Navamsa = trData.planets[i].Navamsa;
				rotData.planets[i].Dir = trData.planets[i].Dir;
			}	
		}
		else if( GlobalVariables.ROTATED_PLANET_FROM == 1)
		{
			for ( int i = 0; i < 9; i ++ )
			{
				rotData.planets[i].Degree = progData.planets[i].Degree;
				rotData.planets[i].StarLord = progData.planets[i].StarLord;
				rotData.planets[i].SubLord= progData.planets[i].SubLord;
				rotData.planets[i].SSublord = progData.planets[i].SSublord;
				rotData.planets[i].SSSublord = progData.planets[i].SSSublord; 
				rotData.planets[i].Sign = progData.planets[i].Sign;
				rotData.planets[i].SignLord = progData.planets[i].SignLord; 
				rotData.planets[i].Navamsa = progData.planets[i].Navamsa;
				rotData.planets[i].Dir = progData.planets[i].Dir;
			}	
		}

		//Cusp in ROTATE_CUSP_FROM
		double ramc = 0;

		boolean m_recalcCusp = GlobalVariables.RECALC_CUSPS;

		// ROTATE_ON values 0..8 pick a planet index, and 9 or more pick a house, with cusp index
		// ROTATE_ON - 9.
		if( GlobalVariables.ROTATE_ON < 9 )
		{
			//Sign 
			//only the natal position is taken over; progression and transit are read but not used
			if( GlobalVariables.ROTATE_CUSP_FROM == 0 )
			{	
				ramc = astData.planets[GlobalVariables.ROTATE_ON].Degree; 
			}
			else if( GlobalVariables.ROTATE_CUSP_FROM == 1 )
			{
				double planetDegree = progData.planets[GlobalVariables.ROTATE_ON].Degree; 
			}
			else if( GlobalVariables.ROTATE_CUSP_FROM == 2 )
			{
				double planetDegree = trData.planets[GlobalVariables.ROTATE_ON].Degree; 
			}					
	
			//add ayanamsa and keep within 0..360
			if( GlobalVariables.ROTATE_CUSP_FROM == 2 )
				ramc += trData.ayanamsa;
			else
				ramc += astData.ayanamsa;
			// A single subtract or add is enough because the degree and ayanamsa are each within
			// one turn. For example, 355 + 24 = 379 becomes 19.
			if ( ramc >= 360.00 )
				ramc -= 360.00;
			if( ramc < 0.00 )
				ramc += 360.00;
	
			//compute RAMC from the ascendant degree
			if( GlobalVariables.ROTATE_CUSP_FROM == 2 )
				GetRAMCFromAscDegree(ramc,trData);
			else
				GetRAMCFromAscDegree(ramc,astData);
			m_recalcCusp = true;
		}
		else if( GlobalVariables.ROTATE_ON >= 9 )
		{	
			//house
			int tt = GlobalVariables.ROTATE_ON - 9;
			if( m_recalcCusp )
			{
				if( GlobalVariables.ROTATE_CUSP_FROM== 0)
				{
					double cuspDegree = astData.cusps[tt].Degree;
				}
				else if( GlobalVariables.ROTATE_CUSP_FROM == 1 )
				{	
					double cuspDegree = progData.cusps[tt].Degree;
				}
				else if( GlobalVariables.ROTATE_CUSP_FROM == 2 )
				{	
					double cuspDegree = trData.cusps[tt].Degree;
				}
				else
				{
					//add ayanamsa and keep within 0..360
					if( GlobalVariables.ROTATE_CUSP_FROM == 2 )
						ramc += trData.ayanamsa;
					else
						ramc += astData.ayanamsa;
					if ( ramc >= 360.00 )
						ramc -= 360.00;
					if( ramc < 0.00 )
						ramc += 360.00;
	
					//compute RAMC from the ascendant degree
					if( GlobalVariables.ROTATE_CUSP_FROM == 2 )
						ramc = GetRAMCFromAscDegree(ramc,trData);
					else
						ramc = GetRAMCFromAscDegree(ramc,astData);
	
					if( GlobalVariables.ROTATE_CUSP_FROM == 2 )
						GetRAMCFromAscDegree(ramc,trData);
					else
						GetRAMCFromAscDegree(ramc,astData);

					m_recalcCusp = true;
				}
	
			}
					
		}
	}

	/**
	 * This builds the Moon chart into ck_planets and ck_cusps from aD's own planets, ayanamsa,
	 * latitude and obliquity. ck_planets needs 10 slots and ck_cusps needs 12.
	 */
	public void GenerateMoonChart(AstroData aD)
	{
		//Generate planets

		for ( int i = 0; i < 9; i ++ )
		{
			//Position
			aD.ck_planets[i].Degree = aD.planets[i].Degree;
			aD.ck_planets[i].StarLord = aD.planets[i].StarLord;
			aD.ck_planets[i].SubLord= aD.planets[i].SubLord;
			aD.ck_planets[i].SSublord = aD.planets[i].SSublord;
			aD.ck_planets[i].SSSublord = aD.planets[i].SSSublord; 
			aD.ck_planets[i].Sign = aD.planets[i].Sign;
			aD.ck_planets[i].SignLord = aD.planets[i].SignLord; 
			aD.ck_planets[i].Navamsa = aD.planets[i].Navamsa;
			aD.ck_planets[i].Dir = aD.planets[i].Dir;

			aD.ck_planets[i].shashtiamsa = aD.planets[i].shashtiamsa;
			aD.ck_planets[i].hora = aD.planets[i].hora;
			aD.ck_planets[i].drekkana = aD.planets[i].drekkana;
			aD.ck_planets[i].sapthamamsa = aD.planets[i].sapthamamsa;
			aD.ck_planets[i].dvadasamsa = aD.planets[i].dvadasamsa;
			aD.ck_planets[i].trimsamsa = aD.planets[i].trimsamsa;
			aD.ck_planets[i].shashtiamsaDeity = aD.planets[i].shashtiamsaDeity;

		}
		// planets[1] is the Moon. Its sidereal degree is kept in sDeg, and the ayanamsa is added
		// to get the tropical degree used as the ascendant for the RAMC lookup.
		double x1 = aD.planets[1].Degree;
		double sDeg = x1;
		x1 = x1 + aD.ayanamsa;
		if ( x1 >= 360.00 )
			x1 -= 360.00;
		if( x1 < 0.00 )
			x1 += 360.00;

		//compute ramc from x1	
		x1 = GetRAMCFromAscDegree(x1, aD);

		double [] m_cp = new double[13];
		double [] ascmc = new double[10];

		serr.setLength(0);
		// A fresh SwissEph is opened per call and closed once the cusps are read.
		SwissEph sw = new SwissEph();
		// House system 80 is the character 'P' (Placidus). Swiss Ephemeris fills m_cp from index
		// 1, so 13 slots hold 12 cusps, and ascmc needs 10 slots.
		sw.swe_houses_armc(x1, aD.Latitude,aD.m_obliquity,80,m_cp, ascmc);
		
		for (int i = 1; i < 13; i++)
		{
			aD.ck_cusps[i-1].Degree = m_cp[i];
		}
		for (int i = 0; i < 12; i++)
		{
			// Cusps come back tropical and are made sidereal again. For example, 10 - 24 = -14
			// becomes 346.
			aD.ck_cusps[i].Degree = (aD.ck_cusps[i].Degree - aD.ayanamsa);
			if(!(aD.ck_cusps[i].Degree >= 0.0))
				aD.ck_cusps[i].Degree += 360.0;
		}
		//first cusp on the Moon, seventh opposite to it
		aD.ck_cusps[0].Degree = sDeg;
		aD.ck_cusps[6].Degree = 180 + sDeg;
		if ( aD.ck_cusps[6].Degree >= 360 )
			aD.ck_cusps[6].Degree = aD.ck_cusps[6].Degree - 360;

		sw.swe_close();
		
		// Point 9 is cusp 1 + Moon - planets[0], and since cusp 1 is the Moon this equals 2 * Moon
		// - planets[0]. For example, 100 + 100 - 300 = -100 becomes 260. Only one wrap is applied,
		// which is enough because every input lies in 0..360.
		x1 = aD.ck_cusps[0].Degree + aD.ck_planets[1].Degree - aD.ck_planets[0].Degree;
		aD.ck_planets[9].Degree = x1;
		aD.ck_planets[9].Dir = true;
		if(!(aD.ck_planets[9].Degree >= 0.0))
			aD.ck_planets[9].Degree += 360.0;
		if(!(aD.ck_planets[9].Degree < 360.0))
			aD.ck_planets[9].Degree -= 360.0;
		for (int i = 0; i < 12; i++)
		{
			// GetStarSub leaves its result in retArray. Slots 0..3 are read as star lord, sub
			// lord, sub-sub lord and sub-sub-sub lord.
			GetStarSub((double)1, (double)1, 2000, (double)aD.ck_cusps[i].Degree);
			aD.ck_cusps[i].StarLord = (int)retArray[0];
			aD.ck_cusps[i].SubLord = (int)retArray[1];
			aD.ck_cusps[i].SSublord = (int)retArray[2];		
			aD.ck_cusps[i].SSSublord = (int)retArray[3];		

			aD.ck_cusps[i].Sign = GetSign(aD.ck_cusps[i].Degree);
			aD.ck_cusps[i].SignLord = GetSignLord(aD.ck_cusps[i].Degree);		

			//Calculate Navamsa for cusps
			CalcNavamsa(i + 10, aD, 1);
			
			//Calculate Horas
			CalcHora(i + 10, aD, 1);

			//Calculate Drekkana
			CalcDrekkana(i + 10, aD, 1);

			//Calculate Sapthamamsa
			CalcSapthamamsa(i + 10, aD, 1);

			//Calculate Dvadasamsa
			CalcDvadasamsa(i + 10, aD, 1);

			//Calculate Trimsamsa
			CalcTrimsamsa(i + 10, aD, 1);

			//Calculate Shastamsa
			CalcShashtimsa(i + 10, aD, 1);

			//Calculate Shastamsa Deity
			CalcShashtimsaDeity(i + 10, aD, 1);
		}
		int tt = 0;
		// i reaches 9 so the derived point 9 is placed too. tt stops at 10 so tt + 1 stays within
		// the 12 cusps.
		for (int i = 0; i < 10; i++)
		{
			//recalculate planet inCusp
			//if cusp is > 60 deg
			for ( tt = 0; tt < 11; tt ++ )
			{
				if( ((aD.ck_planets[i].Degree >= aD.ck_cusps[tt].Degree) && (aD.ck_planets[i].Degree < aD.ck_cusps[tt+1].Degree)) )
				{
					continue;
				}
				else
				{ 
					// This fires only when cusp tt lies more than 60 degrees above cusp tt + 1,
					// which happens where the pair crosses 0/360. A later matching tt overwrites
					// an earlier one. Planets in an ordinary span keep their previous InCusp.
					if( (aD.ck_cusps[tt].Degree - aD.ck_cusps[tt+1].Degree) > 60 && 
							((!(aD.ck_planets[i].Degree >= aD.ck_cusps[tt].Degree)) &&
							(!(aD.ck_planets[i].Degree >= aD.ck_cusps[tt+1].Degree)) ||
							(!(aD.ck_planets[i].Degree >= aD.ck_cusps[tt].Degree)) ||
							(!(aD.ck_planets[i].Degree <= aD.ck_cusps[tt+1].Degree))) )
					{
						aD.ck_planets[i].InCusp = tt;
					} 
				}
			}
		}
	}
	private void CalcManglik(AstroData aD)
	{
	}
}
