package com.norbetix.cow.kundali;
import android.util.Log;

import java.util.Calendar;

/**
 * Yearly strength, yearly lord, vashya, yoga, yoni and Vimshottari dasa figures are all written
 * back into the AstroData passed in. The tables below must be filled before the methods that index
 * them run.
 */
public class Astro {

    private Calendar dtStart;
    private Calendar dtTemp;

    private int m_signLordList [];

    private double m_debliDeg [] = {190.0, 213.0, 118.0, 345.0, 275.0, 177.0, 20.0, 255.0, 75.0};
    double[] dasaPeriods;
    private int m_triRashiLordListDay[];
    private int m_triRashiLordListNight[];

    void CalcVarshHarshaBala(AstroData planets)
    {
        // Only planets 0..6 are scored. The sum of the four parts drops by 20 once it reaches 20.
        for(int i=0; i<7; i++)
        {
            planets.planets[i].varshHarshaBala=0;

            planets.planets[i].varshHarshaBala+=planets.planets[i].varshSthanabala;
            planets.planets[i].varshHarshaBala+=planets.planets[i].varshSwakshetribala;
            planets.planets[i].varshHarshaBala+=planets.planets[i].varshGenderbala;
            planets.planets[i].varshHarshaBala+=planets.planets[i].varshDivaRatribala;

            if(planets.planets[i].varshHarshaBala>=20)
                planets.planets[i].varshHarshaBala-=20;
        }

    }
    void CalcVarshHuddaBala(AstroData planets){}
    void CalcVarshKshetraBala(AstroData planets){}
    void CalcVarshMasaDinaHoraBala(AstroData planets){}
    void CalcVarshSwakshetriBala(AstroData planets){}
    void CalcVarshUchchaBala(AstroData planets)
    {

        for(int i=0; i<7; i++)
        {
            // This is the angular distance from the planet's m_debliDeg point, folded into 0..180.
            // Dividing by 9 gives 0..20. For example, a planet at 10° with a point at 190° gives
            // 180, so the value is 20.
            double z=planets.planets[i].Degree-m_debliDeg[i];
            if(z<0)
                z+=360;
            if(z>180)
                z=360-z;
            planets.planets[i].varshUchchaBala= z/9;
        }
    }
    void CalcVarshNavamshaBala(AstroData planets)
    {
        for(int i=0; i<7; i++)
        {
            // The entries of m_signLordList must be valid planet indices, because z indexes
            // planets.
            int z=m_signLordList[planets.planets[i].Navamsa];

            int zz=planets.planets[z].Sign;
            int pldiff=zz-planets.planets[i].Sign;

            // This is the sign count from the planet to the lord of its navamsa, wrapped into
            // 0..11.
            if(pldiff<0)
                pldiff+=12;


            if(z==i)
            {
                planets.planets[i].varshNavamshaBala=0;
            }

            if(pldiff==2 || pldiff==4 || pldiff==8 || pldiff==10)
            {
                planets.planets[i].varshNavamshaBala=0;
            }
            if(pldiff==0 || pldiff==3 || pldiff==6 || pldiff==9)
            {
                planets.planets[i].varshNavamshaBala=0;
            }


            planets.planets[i].varshNavamshaBala=0;
        }

    }

    void CalcVarshPanchvargeeyaBala(AstroData planets)
    {
        for(int i=0; i<8; i++)
        {
            planets.planets[i].varshPanchavargeeyaPinda=0;
            planets.planets[i].varshPanchavargeeyaPinda+=planets.planets[i].varshKshetraBala;
            planets.planets[i].varshPanchavargeeyaPinda+=planets.planets[i].varshUchchaBala;
            planets.planets[i].varshPanchavargeeyaPinda+=planets.planets[i].varshHuddaBala;
            planets.planets[i].varshPanchavargeeyaPinda+=planets.planets[i].varshDreshkanaBala;
            planets.planets[i].varshPanchavargeeyaPinda+=planets.planets[i].varshNavamshaBala;

            // The five parts are summed and divided by 4. For example, a sum of 20 gives 5. Here
            // planets 0..7 are covered.
            planets.planets[i].varshPanchavargeeyaBala=planets.planets[i].varshPanchavargeeyaPinda/4;
        }
    }
    void CalcVarshSthanBala(AstroData planets)
    {
        int sthan[] = new int[7];
        sthan[0]=8;
        sthan[1]=2;
        sthan[2]=5;
        // sthan[3] keeps the array default of 0.
        sthan[4]=10;
        sthan[5]=4;
        sthan[6]=11;

        for(int i=0; i<7; i++)
        {
            // A planet whose house matches gets 5. The others keep whatever value they already
            // had.
            if(planets.planets[i].InCuspVedic==sthan[i])
            {
                planets.planets[i].varshSthanabala=5;
            }
        }
    }

    void CalcVarshLords(AstroData planets)
    {
        // By day the rashi lord comes from planets[0], by night from planets[1].
        if(planets.bornInDay)
        {
            planets.varshRashiPati=planets.planets[0].SignLord;
        }
        else
        {
            planets.varshRashiPati=planets.planets[1].SignLord;
        }

        if(planets.bornInDay)
        {
            planets.varshTriRashiPati=m_triRashiLordListDay[GetSign(planets.cusps[0].MiddleDegree)];
        }
        else
        {
            planets.varshTriRashiPati=m_triRashiLordListNight[GetSign(planets.cusps[1].MiddleDegree)];
        }


        for(int z=0; z<5; z++)
            planets.varshLords[z].plNo=-1;         //clear out the array

        // Each of the four candidates either adds to occNo of a slot already holding the same
        // planet or fills the next slot. i advances after every candidate, so slots never reached
        // keep plNo -1.
        int i=0;
        planets.varshLords[i].plNo=GetSignLord(planets.cusps[0].StartDegree);
        planets.varshLords[i].occNo=1;
        i++;

        if(GetSignLord(planets.cusps[0].StartDegree)!=planets.varshLords[0].plNo)
        {
            planets.varshLords[i].plNo=GetSignLord(planets.cusps[0].StartDegree);
            planets.varshLords[i].occNo=1;
            i++;
        }
        else
        {
            planets.varshLords[0].occNo++;
        }

        if(GetSignLord(planets.muntha)==planets.varshLords[0].plNo)
        {
            planets.varshLords[0].occNo++;
        }
        else if(GetSignLord(planets.muntha)==planets.varshLords[1].plNo)
        {
            planets.varshLords[1].occNo++;
        }
        else
        {
            planets.varshLords[i].plNo=GetSignLord(planets.muntha);
            planets.varshLords[i].occNo=1;
        }
        i++;

        if(planets.varshRashiPati==planets.varshLords[0].plNo)
        {
            planets.varshLords[0].occNo++;
        }
        else if(planets.varshRashiPati==planets.varshLords[1].plNo)
        {
            planets.varshLords[1].occNo++;
        }
        else if(planets.varshRashiPati==planets.varshLords[2].plNo)
        {
            planets.varshLords[2].occNo++;
        }
        else
        {
            planets.varshLords[i].plNo=planets.varshRashiPati;
            planets.varshLords[i].occNo=1;
        }
        i++;

        if(planets.varshTriRashiPati==planets.varshLords[0].plNo)
        {
            planets.varshLords[0].occNo++;
        }
        else if(planets.varshTriRashiPati==planets.varshLords[1].plNo)
        {
            planets.varshLords[1].occNo++;
        }
        else if(planets.varshTriRashiPati==planets.varshLords[2].plNo)
        {
            planets.varshLords[2].occNo++;
        }
        else if(planets.varshTriRashiPati==planets.varshLords[3].plNo)
        {
            planets.varshLords[3].occNo++;
        }
        else
        {
            planets.varshLords[i].plNo=planets.varshTriRashiPati;
            planets.varshLords[i].occNo=1;
        }
        i++;



        // Only candidates aspecting the lagna get points. Of those, a candidate aspecting neither
        // the lagna lord nor the muntha is dropped.
        for(int x=0; x<5; x++)
        {
            if(planets.varshLords[x].plNo!=-1)  //skip empty slots
            {
                planets.varshLords[x].aspectLagna=DoAspectEachOther(planets.cusps[0].StartDegree,planets.planets[planets.varshLords[x].plNo].Degree,planets.varshLords[x].plNo);
                if(planets.varshLords[x].aspectLagna)  //no point in calculating more
                {
                    planets.varshLords[x].aspectLagnaLord=DoAspectEachOther(planets.planets[GetSignLord(planets.cusps[0].StartDegree)].Degree,planets.planets[planets.varshLords[x].plNo].Degree,planets.varshLords[x].plNo);
                    planets.varshLords[x].aspectMunthaLord=DoAspectEachOther(planets.muntha,planets.planets[planets.varshLords[x].plNo].Degree,planets.varshLords[x].plNo);
                    planets.varshLords[x].panchBala=planets.planets[planets.varshLords[x].plNo].varshPanchavargeeyaBala;
                    planets.varshLords[x].pPoints=0;

                    if(planets.varshLords[x].aspectLagnaLord)
                        planets.varshLords[x].pPoints++;
                    else if(planets.varshLords[x].aspectMunthaLord)
                        planets.varshLords[x].pPoints++;
                    else
                        planets.varshLords[x].plNo=-1;
                }
            }
        }

        int pp=0;

        //drop lords with fewer points than one seen before
        for(int n=0; n<5; n++)
        {
            if(planets.varshLords[n].plNo!=-1)
            {
                if(planets.varshLords[n].pPoints<pp)
                    planets.varshLords[n].plNo=-1;
                else if(planets.varshLords[n].pPoints>pp)
                    pp=planets.varshLords[n].pPoints;
            }
        }

        double strn=0;
        for(int c=0; c<5; c++)
        {
            if(planets.varshLords[c].plNo!=-1)
            {
                if(planets.varshLords[c].panchBala<strn)
                    planets.varshLords[c].plNo=-1;
                else if(planets.varshLords[c].panchBala>strn)
                    strn=planets.varshLords[c].panchBala;
            }
        }

        //drop lords with fewer occurrences than one seen before
        pp=0;
        for(int v=0; v<5; v++)
        {
            if(planets.varshLords[v].plNo!=-1)
            {
                if(planets.varshLords[v].occNo<pp)
                    planets.varshLords[v].plNo=-1;
                else if(planets.varshLords[v].occNo>pp)
                    pp=planets.varshLords[v].occNo;
            }
        }

        //do we have more than 1 planet?
        pp=0;
        // If more than one candidate survives, the lord of the muntha becomes the year lord. If
        // none survive, varshYearlord is left as it was.
        for(int y=0; y<5; y++)
        {
            if(planets.varshLords[y].plNo!=-1)
            {
                pp++;
                if(pp==0 || pp>1)
                {
                    planets.varshYearlord=GetSignLord(planets.muntha); //still a tie: take the lord of the muntha
                    return;
                }
            }
        }


        for(int z=0; z<5; z++)
        {
            if(planets.varshLords[z].plNo!=-1)
                planets.varshYearlord=planets.varshLords[z].plNo;
        }


    }

    void CalcVimshopaka(AstroData planets){}
    void CalcYuddhaBala(AstroData planets)
    {
        // Only planets 0..6 are reset.
        for(int i=0; i<7; i++)
        {
            planets.planets[i].yuddhaBala=0;
        }
    }
    void CalculateJaiminiAspects(AstroData planets){}
    void CalcVashya(AstroData planets)
    {
        // The mapping is keyed on planets[1]'s sign. Signs 8 and 9 are split at 15° into the sign.
        switch(planets.planets[1].Sign)
        {
            case 0:
            case 1:
                planets.vashya=0;
                break;
            case 2:
            case 5:
            case 6:
            case 10:
                planets.vashya=1;
                break;

            case 3:
            case 7:
                planets.vashya=4;
                break;

            case 4:
            case 11:
                planets.vashya=3;
                break;

            case 8:
                if(DegreeWalkedInSign(planets.planets[1].Degree)>=15) //second half of the sign
                    planets.vashya=0;
                else
                    planets.vashya=1;
                break;
            case 9:
                if(DegreeWalkedInSign(planets.planets[1].Degree)>=15) //second half of the sign
                    planets.vashya=2;
                else
                    planets.vashya=0;
                break;

        }

    }
    void CalcVimsamsa(int moonSun,AstroData planets){}

    void CalcYoga(AstroData planets)
    {
        // (3/40) × sum is sum / 13.33. For example, 300° + 250° = 550 gives 41.25, which after
        // taking off 27 is yoga 14. A single subtraction covers sums below 720°.
        double degrees=planets.planets[1].Degree+planets.planets[0].Degree;
        degrees=(3*degrees)/40;

        if(degrees>27) degrees-=27;

        planets.yoga=(int)Math.floor(degrees);
    }

    void CalcYoni(AstroData planets)
    {
        // Nakshatra values outside 0..26 leave yoni and yoniSex unchanged.
        switch(planets.nakashtra)
        {
            case 0:
                planets.yoni=0;
                planets.yoniSex=0;
                break;
            case 1:
                planets.yoni=1;
                planets.yoniSex=0;
                break;
            case 2:
                planets.yoni=2;
                planets.yoniSex=1;
                break;
            case 3:
                planets.yoni=3;
                planets.yoniSex=0;
                break;
            case 4:
                planets.yoni=3;
                planets.yoniSex=1;
                break;
            case 5:
                planets.yoni=4;
                planets.yoniSex=1;
                break;
            case 6:
                planets.yoni=5;
                planets.yoniSex=0;
                break;
            case 7:
                planets.yoni=2;
                planets.yoniSex=0;
                break;
            case 8:
                planets.yoni=5;
                planets.yoniSex=0;
                break;
            case 9:
                planets.yoni=6;
                planets.yoniSex=0;
                break;
            case 10:
                planets.yoni=6;
                planets.yoniSex=1;
                break;
            case 11:
                planets.yoni=7;
                planets.yoniSex=0;
                break;
            case 12:
                planets.yoni=8;
                planets.yoniSex=1;
                break;
            case 13:
                planets.yoni=9;
                planets.yoniSex=1;
                break;
            case 14:
                planets.yoni=8;
                planets.yoniSex=0;
                break;
            case 15:
                planets.yoni=9;
                planets.yoniSex=0;
                break;
            case 16:
                planets.yoni=10;
                planets.yoniSex=1;
                break;
            case 17:
                planets.yoni=10;
                planets.yoniSex=0;
                break;
            case 18:
                planets.yoni=4;
                planets.yoniSex=0;
                break;
            case 19:
                planets.yoni=11;
                planets.yoniSex=0;
                break;
            case 20:
                planets.yoni=12;
                planets.yoniSex=0;
                break;
            case 21:
                planets.yoni=11;
                planets.yoniSex=1;
                break;
            case 22:
                planets.yoni=13;
                planets.yoniSex=1;
                break;
            case 23:
                planets.yoni=0;
                planets.yoniSex=1;
                break;
            case 24:
                planets.yoni=13;
                planets.yoniSex=0;
                break;
            case 25:
                planets.yoni=7;
                planets.yoniSex=1;
                break;
            case 26:
                planets.yoni=1;
                planets.yoniSex=1;
                break;
        }

    }
    void CalcVimDasa(AstroData planets)
    {
        double degreesPerDasa=13.33;
        double mDeg=(double)planets.planets[1].Degree;
        mDeg=mDeg/degreesPerDasa;
        int q=(int)mDeg;


        // q must end in 0..8 because it indexes dasaPeriods and each period's number.
        while(q>=9)
        {
            Log.d("Astro","q: "+q);
            q-=9;
        }
        Log.d("Astro","q: "+q);

        mDeg=RFract(mDeg)*(degreesPerDasa);
        double degreesForDasa=mDeg;
        mDeg=degreesPerDasa-mDeg;
        Log.d("Astro","q: "+q);
        // Example: a Moon at 100° gives 100/13.33 = 7.50, so q = 7 and about 6.67° of the 13.33°
        // span is walked. That means about half of dasaPeriods[7] is already gone at birth and
        // half is left.
        double	dasaDegreesLeft=dasaPeriods[q]*mDeg/degreesPerDasa;
        // This is the elapsed share of the birth period. It is later turned into days to move the
        // first start date back before birth.
        degreesForDasa=dasaPeriods[q]*degreesForDasa/degreesPerDasa;


         int hr=planets.bDt.getHours();
         int min=planets.bDt.getMinutes();
         int secs=planets.bDt.getSeconds();

        //now do dasas
        dtStart = Calendar.getInstance();
        dtTemp = Calendar.getInstance();
        // Date.getYear() counts from 1900 and getMonth() is 0-based, the same as Calendar's month
        // field.
        dtStart.set(planets.bDt.getYear()+1900,planets.bDt.getMonth(),planets.bDt.getDate(),hr,min,secs);

        mDeg=RFract(degreesForDasa*GlobalVariables.DAYS_IN_DASA)*24.0;
        // The elapsed span is taken off as whole days, then hours, minutes and seconds split from
        // the leftover fraction. One Calendar field alone cannot hold the fraction.
        dtStart.add(Calendar.DAY_OF_MONTH, -(int) 	Math.floor(degreesForDasa*GlobalVariables.DAYS_IN_DASA));
        dtStart.add(Calendar.HOUR, -(int) Math.floor(mDeg));
        dtStart.add(Calendar.MINUTE,-(int)	Math.floor(RFract(mDeg)*60.0));
        dtStart.add(Calendar.SECOND,-(int)	Math.floor(RFract(RFract(mDeg)*60.0)*60.0));
        for(int i=0; i<9; i++)
        {

            // dtTemp keeps this period's start while dtStart is moved on to its end. Both hold
            // these values when CalcBhukti runs.
            dtTemp.set(dtStart.get(Calendar.YEAR),dtStart.get(Calendar.MONTH),dtStart.get(Calendar.DAY_OF_MONTH),dtStart.get(Calendar.HOUR_OF_DAY),dtStart.get(Calendar.MINUTE),dtStart.get(Calendar.SECOND));
            mDeg=RFract(dasaPeriods[q]*GlobalVariables.DAYS_IN_DASA)*24.0;
            dtStart.add(Calendar.DAY_OF_MONTH,(int) Math.floor(dasaPeriods[q]*GlobalVariables.DAYS_IN_DASA));
            dtStart.add(Calendar.HOUR,(int)	Math.floor(mDeg));
            dtStart.add(Calendar.MINUTE,(int)	Math.floor(RFract(mDeg)*60.0));
            dtStart.add(Calendar.SECOND,(int)	Math.floor(RFract(RFract(mDeg)*60.0)*60.0));

            planets.VimDasa[i].num=q;
            int d=dtStart.get(Calendar.DAY_OF_MONTH);
            int m=dtStart.get(Calendar.MONTH)+1;
            int y=dtStart.get(Calendar.YEAR);
            int h=dtStart.get(Calendar.HOUR_OF_DAY);
            int min1=dtStart.get(Calendar.MINUTE);
            int s=dtStart.get(Calendar.SECOND);
            // The date is packed as yyyymmdd, for example 2024-03-05 becomes 20240305. For a
            // negative year, month and day are subtracted so every part keeps the year's sign, for
            // example year -5, March 5 becomes -50305.
            planets.VimDasa[i].date=y*10000;
            if(y<0)
            {
                planets.VimDasa[i].date-=(m*100);
                planets.VimDasa[i].date-=(d);
            }
            else {
                planets.VimDasa[i].date+=(m*100);
                planets.VimDasa[i].date+=(d);
            }

            // The time is packed as hhmmss, for example 14:07:09 becomes 140709.
            planets.VimDasa[i].time=h*10000;
            planets.VimDasa[i].time+=min1*100;
            planets.VimDasa[i].time+=s;
            CalcBhukti(i,planets);

            dtStart.set(y,m-1,d,h,min1,s);

            // q wraps within 0..8, so the nine periods cycle through every dasaPeriods entry once,
            // starting from the birth period.
            q++;
            if(q>=9) q-=9;
        }

    }
}
