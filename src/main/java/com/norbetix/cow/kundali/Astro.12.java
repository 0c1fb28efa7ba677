package com.norbetix.cow.kundali;

public class Astro {

    /**
     * Each debilitation degree is exactly 180 away from the exaltation degree with the same index,
     * such as 190 and 10, or 118 and 298. Keep the two tables paired when editing either one.
     */
    private double[]           m_debliDeg     = { 190, 213, 118, 345, 275, 177, 20, 255, 75  };
    private double[]           m_exaltedDeg   = { 10,  33,  298, 165, 95,  357, 200, 75,  255 };
    /**
     * Indexed by sign code. It must hold an entry for every code that GetSign returns before any
     * sign-lord test below runs.
     */
    private int[]              m_signLordList;

	void GetStarSub(double Start, double End, double ZD, double NX)
	{
	};

    /**
     * The integer part counts sixties and the fraction is read as hundredths. For example, 2.30
     * becomes 120 + 30 = 150. The sign of the input is dropped.
     */
    double GhatisToVighatis(double Ghatis)
	{
		return (60 * Math.floor(Math.abs(Ghatis)) + 100 * RFract(Math.abs(Ghatis)));
	}

    /**
     * Prints the position within its 30-degree sign as dd:mm:ss, with seconds rounded. For
     * example, 45.5 becomes 15:30:00.
     */
    public String HMS(double alongitu)

	{
        long h = Math.round(Math.floor(alongitu) - 30.0 * Math.floor(alongitu / 30.0));
        double alm = 60.0 * (alongitu - Math.round(Math.floor(alongitu)));
        long alh1 = Math.round(Math.floor(alm));
        String hs = String.format("%02d", h);
        String ch = String.format("%02d", alh1);
        double als1 = 60.0 * (alm - Math.round(Math.floor(alm)));
        long als = Math.round(als1);
        String cs = String.format("%02d", als);
        String ret = hs + ":" + ch + ":" + cs;
        return ret;
	}

    boolean IsBetWeen(double Start,double End,double ZD)
	{
		// Each bound is moved up a full circle when ZD lies past it, so a range that crosses 0
		// compares on one unwrapped scale.
		if(ZD>End) End+=360;
		if(ZD>Start) Start += 360;
		return (Start>=ZD&&Start<End);
	}

	boolean IsInCommonSign(double X)
	{
		int Signcode = GetSign(X);

		// Together, the sign-code sets 0/3/6/9, 1/4/7/10 and 2/5/8/11 cover codes 0..11, with no
		// code in two sets.
		return( Signcode == 2 || Signcode == 5 || Signcode == 8 || Signcode == 11  );
	};

    boolean IsInFixedSign(double Degree) {
        int Signcode = GetSign(Degree);

        return ((Signcode == 1) || (Signcode == 4) || (Signcode == 7) ||
                (Signcode == 10));
    }

    boolean IsInKendraFromPlanet(double Degree, double PlanetDeg)
	{
		int P1Sign = GetSign(Degree);
		int P2Sign = GetSign(PlanetDeg);
		int Distance = P1Sign - P2Sign;

		// A single +12 is enough because both sign codes lie in 0..11. For example, signs 1 and 10
		// give -9, which becomes 3, so the test is true.
		if(Distance<0) Distance+=12;

		return(Distance == 0 || Distance == 3 || Distance == 6 || Distance == 9);
	}

    public boolean IsInMoolTrikon(int plNo,double cDegree)
	{
		boolean Ret=true;
        switch(plNo) {
		// These are absolute longitudes per planet index. Indices 7 and 8 have one-degree spans,
		// and any index outside 0..8 gives false.
		case 0: Ret=(cDegree>=120&&cDegree<140); break;
		case 1: Ret=(cDegree>=34&&cDegree<50); break;
		case 2: Ret=(cDegree>=0&&cDegree<12); break;
		case 3: Ret=(cDegree>=166&&cDegree<170); break;
		case 4: Ret=(cDegree>=240&&cDegree<250); break;
        case 5: Ret=(cDegree>=180&&cDegree<195); break;
        case 6: Ret=(cDegree>=300&&cDegree<320); break;
        case 7: Ret=(cDegree>=165&&cDegree<166); break;
        case 8: Ret=(cDegree>=345&&cDegree<346); break;
        default: Ret=false;
        }
		return(Ret);
    }

	boolean IsInMovableSign(double Degree)
	{
        int Signcode = GetSign(Degree);

        return ((Signcode == 0) || (Signcode == 3) || (Signcode == 6) ||
                (Signcode == 9));
    }

	boolean IsInOwnHouse(int plNo,double cDegree,boolean Retro)
	{
		return(Retro);
	}

	boolean IsInPanaparaFromPlanet(double Degree, double PlanetDeg)
	{
		int P1Sign = GetSign(Degree);
		int P2Sign = GetSign(PlanetDeg);
		int Distance = P1Sign - P2Sign;

		if (Distance < 0) {
			Distance += 12;
		}

        return ((Distance == 1) || (Distance == 4) || (Distance == 7) ||
                (Distance == 10));

	}

	boolean IsPlanetDebliated(double Degree,int plNo)
	{
		boolean Ret = false;

		// debilitated within the first degree past the debilitation point
		if(!(Degree<m_debliDeg[plNo]) && Degree<1.0+m_debliDeg[plNo])
		{
			Ret = true;
		}

		return(Ret);
	}

	boolean IsPlanetExalted(double Degree,int plNo)
	{
		boolean Ret = false;

		// exalted within the first degree past the exaltation point
		if(!(Degree<m_exaltedDeg[plNo]) && Degree<1.0+m_exaltedDeg[plNo])
		{
			Ret = true;
		}

		return(Ret);
	}

	boolean IsPlanetInAspectedByEnemy(double Degree, int plNo,AstroData ALL)
	{
		return(false);
	}

	boolean IsPlanetInAspectedByFriend(double Degree, int plNo,AstroData ALL)
	{
		return(false);
	}

	boolean IsPlanetInConjuctWithEnemy(double  Degree, int plNo,AstroData ALL)
	{
		return(false);
	}

	boolean IsPlanetInConjuctWithFriend(double  Degree, int plNo,AstroData ALL)
	{
		return(false);
	}

    boolean IsPlanetInConjuctWithMalefic(double Degree, int plNo,AstroData ALL)
    {
        boolean Ret = false;

        int scDegree = GetSign(Degree);

        // Only indices 1 to 7 are examined, and 4, 5 and 6 never count. This compares against the
        // stored Sign fields, so those fields must be filled in first. The first match ends the
        // search.
        for (int i = 1; i < 8; ++i) {
            if (i != plNo) {
                int TargetSign = ALL.planets[i].Sign;

                if (TargetSign == scDegree) {
                    if ((i == 2 && ALL.paksha == 1) ||
                            (i != 5 && i != 6 && i != 4)) {
                        Ret = true;

                        break;
                    }
                }
            }
        }

        return (Ret);
    }

    boolean IsPlanetInEnemySign(double Degree,int plNo,AstroData ALL)
	{
		int SignCode = GetSign(Degree);
		boolean Ret = false;

		int CurrLord = m_signLordList[SignCode];

		// An empty relation list always gives false.
		for (int i = 0; i < ALL.planets[plNo].Satru.size(); i++) {
            if (CurrLord == ALL.planets[plNo].Satru.get(i)) {
                Ret = true;

                break;
            }
        }

		return(Ret);

	}

	boolean IsPlanetInExtEnemySign(double Degree,int plNo,AstroData ALL)
	{
		int SignCode = GetSign(Degree);
		boolean Ret = false;

		int CurrLord = m_signLordList[SignCode];

		for (int i = 0; i < ALL.planets[plNo].AdhiSatru.size(); i++) {
            if (CurrLord == ALL.planets[plNo].AdhiSatru.get(i)) {
                Ret = true;

                break;
            }
        }

		return(Ret);

	}

    boolean IsPlanetInExtFriendSign(double Degree, int plNo,AstroData ALL)
    {

        int SignCode = GetSign(Degree);
        boolean Ret = false;

        int CurrLord = m_signLordList[SignCode];

        for (int i = 0; i < ALL.planets[plNo].AdhiMitra.size(); i++) {
            if (CurrLord == ALL.planets[plNo].AdhiMitra.get(i)) {
                Ret = true;

                break;
            }
        }

        return (Ret);

    }

    boolean IsPlanetInFriendSign(double Degree, int plNo,AstroData ALL)
	{
		int SignCode = GetSign(Degree);
		boolean Ret = false;

		int CurrLord = m_signLordList[SignCode];

              for (int i = 0; i < ALL.planets[plNo].Mitra.size(); i++) {
            if (CurrLord == ALL.planets[plNo].Mitra.get(i)) {
                Ret = true;

                break;
            }
        }

		return(Ret);
	}

    boolean IsPlanetInNaturalEnemySign(double Degree, int plNo,AstroData ALL)
    {
        int SignCode = GetSign(Degree);
        boolean Ret = false;

        int CurrLord = m_signLordList[SignCode];

        for (int i = 0; i < ALL.planets[plNo].NaisargikaSatru.size(); i++) {
            if (CurrLord == ALL.planets[plNo].NaisargikaSatru.get(i)) {
                Ret = true;

                break;
            }
        }

        return (Ret);

    }

	boolean IsPlanetInNaturalFriendSign(double Degree, int plNo,AstroData ALL)
	{
		int SignCode = GetSign(Degree);
		boolean Ret = false;

		int CurrLord = m_signLordList[SignCode];

              for (int i = 0; i < ALL.planets[plNo].NaisargikaMitra.size(); i++) {
            if (CurrLord == ALL.planets[plNo].NaisargikaMitra.get(i)) {
                Ret = true;

                break;
            }
                }

		return(Ret);
	}

	boolean IsPlanetInNaturalNeutralSign(double Degree, int plNo,AstroData ALL)
	{
		int SignCode = GetSign(Degree);
		boolean Ret = false;

		int CurrLord = m_signLordList[SignCode];

              for (int i = 0; i < ALL.planets[plNo].NaisargikaSama.size(); i++) {
            if (CurrLord == ALL.planets[plNo].NaisargikaSama.get(i)) {
                Ret = true;

                break;
                }
                       }

		return(Ret);
	}

	boolean IsPlanetInNeutralSign(double Degree, int plNo, AstroData ALL)
	{
		int SignCode = GetSign(Degree);
		boolean Ret = false;

		int CurrLord = m_signLordList[SignCode];

              for (int i = 0; i < ALL.planets[plNo].Sama.size(); i++) {
            if (CurrLord == ALL.planets[plNo].Sama.get(i)) {
                Ret = true;

                break;
                      }
                  }

		return(Ret);
	}

	boolean IsPlanetInWaterySign(double Degree)
	{
		int SignCode = GetSign(Degree);

		return( SignCode == 3 || SignCode == 7 || SignCode == 11 );

	}

    boolean IsSignAspectByPlanet(int sCode,double planetdeg){
        int scode = GetSign(planetdeg);
        int distance = sCode - scode;
        return ((distance == 0) || (distance == 3) || (distance == 6) ||
                (distance == 9));
    }

	boolean IsSignOccupied(int sCode,boolean Retro,AstroData ALL)
       {
              return(Retro);
       }

    /**
     * This is a linear count from a yearly start of April 14, at 0.013955235 per year. Within a
     * year the days run as (months * 30 + day) / 365. For example, 14 April 2000 gives (2000 -
     * 291) * 0.013955235 ≈ 23.8495.
     */
    double KPAyan(int Day, int Month, int Year) {
        double m_IndAyanansh;

        if (Month < 4) {
            m_IndAyanansh = (Year - 292) * 0.013955235 +
                    ((12 - (4 - Month)) * 30 + Day - 16) * (0.013955235 / 365);
        } else if (Month == 4) {
            // Before the 14th of April, the previous year's base (Year - 292) is used. Day 13
            // counts as 359 days into that year.
            if (Day < 14) {
                m_IndAyanansh = (Year - 292) * 0.013955235 +
                        (Day + 346) * (0.013955235 / 365);
            } else {
                m_IndAyanansh = (Year - 291) * 0.013955235 +
                        (Day + 0 - 14) * (0.013955235 / 365);
            }
        } else {
            m_IndAyanansh = (Year - 291) * 0.013955235 +
                    ((Month - 4) * 30 - 14 + Day) * (0.013955235 / 365);
        }

        return (m_IndAyanansh);
    }

    /**
     * This has the same shape as KPAyan but uses a rate of 0.0139 per year, so the results differ
     * slightly.
     */
    double KPAyanOld(int Day, int Month, int Year) {
        double m_IndAyanansh;

        if (Month < 4) {
            m_IndAyanansh = (Year - 292) * 0.0139 +
                    ((12 - (4 - Month)) * 30 + Day - 16) * (0.0139 / 365);
        } else if (Month == 4) {
            if (Day < 14) {
                m_IndAyanansh = (Year - 292) * 0.0139 +
                        (Day + 346) * (0.0139 / 365);
            } else {
                m_IndAyanansh = (Year - 291) * 0.0139 +
                        (Day + 0 - 14) * (0.0139 / 365);
            }
        } else {
            m_IndAyanansh = (Year - 291) * 0.0139 +
                    ((Month - 4) * 30 - 14 + Day) * (0.0139 / 365);
        }

        return (m_IndAyanansh);
    }

    double
            MakeNPlntProg(double Deg, double Deg1, double Deg2, double Deg3,
                          double Deg4, double Deg5, double Deg6) {

        // The nine weights add up to 120, and each step below adds
        // weight[ix2]*weight[ix3]*weight[ix4]/14400. So the nine innermost steps for one ix3 add
        // weight[ix2]*weight[ix3]/120, one full pass of the outer loop adds weight[ix2], and all
        // 729 steps add 120.
        double[] weight = { 17, 19, 16, 18, 7, 10, 6, 20, 7 };

        // RFract keeps the position in [0,1) even for a negative Deg6. WD therefore lies in [0,9),
        // and ix = 8 - (int) WD stays within 0..8.
        double WD = 9 * RFract(Deg6 / 120.0);
        double WD1 = RFract(WD);
        int ix = 8 - (int) WD;
        WD1 *= weight[ix];
        // WD is the part of weight[ix] still left after the fraction already passed. For example,
        // with weight 17 and fraction 0.25, WD1 = 4.25 and WD = 12.75.
        WD = weight[ix] - WD1;
        double planet = Deg1 / 12 + Deg2 + Deg / 360;
        double planet1 = Deg4 / 12 + Deg5 + Deg3 / 360;

        double cumcount = planet - WD;
        // Turns the remaining weight into degrees at 40/3 degrees per full weight.
        WD1 = WD * (40.0 / 3 / weight[ix]);
        // Starts one below ix because the outer loop increments before use, so its first pass uses
        // ix itself.
        int ix2 = ix - 1;
        double startcount = cumcount;

        for (int i01 = 0; i01 < 9; ++i01) {
            ++ix2;

            if (ix2 > 8) {
                ix2 -= 9;
            }

            for (int i02 = 0; i02 < 9; ++i02) {
                int ix3 = ix2 + i02;

                // ix2 + i02 is at most 16, so subtracting 9 once keeps the index in 0..8.
                if (ix3 > 8) {
                    ix3 -= 9;
                }

                for (int i03 = 0; i03 < 9; ++i03) {
                    int ix4 = ix3 + i03;

                    if (ix4 > 8) {
                        ix4 -= 9;
                    }

                    cumcount += weight[ix2] * weight[ix3] * weight[ix4] /
                            14400.0;

                    if (cumcount >= planet1) {
                        double Yoag = WD1 + (Deg6 - (planet1 - startcount) *
                                (40.0 / 3 / weight[ix2]) - 40.0 / 3 * i01);

                        // Only one correction is made in each direction, giving (0, 360] only
                        // while Yoag starts within one circle of that range.
                        if (Yoag > 360) {
                            Yoag -= 360;
                        }

                        if (Yoag <= 0) {
                            Yoag += 360;
                        }

                        return (Yoag);
                    }
                }
            }
        }

        // Returned when planet1 is not reached within the 120 that the loops can add.
        return (0);
    }

    double
           MakePlntProg(double DeginRashi, double AktGrahDeg,
                           double BalanceVD, double Weight, double CurrentBal,
                           double PlntSpeed, double YoagDeg) {
        return (YoagDeg);
    }

    /**
     * The yearly start here is September 10, and the rate is 0.0138796788656 per year. For
     * example, 10 September 2000 gives (2000 - 288) * 0.0138796788656 ≈ 23.7620.
     */
    double ManuAyan(int Day, int Month, int Year) {
        double m_IndAyanansh;

        if (Month < 9) {
            m_IndAyanansh = (Year - 289) * 0.0138796788656 +
                    ((12 - (9 - Month)) * 30 + Day - 10) *
                    (0.0138796788656 / 365);
        } else if (Month == 9) {
            if (Day < 10) {
                m_IndAyanansh = (Year - 288) * 0.0138796788656 +
                        (Day + 350) * (0.0138796788656 / 365);
            } else {
                m_IndAyanansh = (Year - 288) * 0.0138796788656 +
                        (Day + 0 - 10) * (0.0138796788656 / 365);
            }
        } else {
            m_IndAyanansh = (Year - 288) * 0.0138796788656 +
                    ((Month - 9) * 30 - 10 + Day) *
                    (0.0138796788656 / 365);
        }

        return (m_IndAyanansh);
    }

    int NumberOfPlanetsInSign(int Sign,AstroData ALL) {
        int ret = 0;

        // Counts all nine planets by their stored Sign, so the result is 0..9.
        for (int i = 0; i < 9; ++i) {
            if (ALL.planets[i].Sign == Sign) {
                ++ret;
            }
        }

        return (ret);
    }

    double RFract(double X)
	{
		return( X - Math.floor(X) );
    }

    /**
     * For every planet, the three lists together name each of the other eight planet indices
     * exactly once. The relations are kept per planet and are not mirrored. For example, planet 0
     * lists 3 as neutral, while planet 3 lists 0 as a friend.
     */
    void SetupFriendsDef(AstroData All) {
        for (int i = 0; i < 7; ++i) {
            All.planets[i].NaisargikaMitra.clear();
            All.planets[i].NaisargikaSatru.clear();
            All.planets[i].NaisargikaSama.clear();
        }

        All.planets[0].NaisargikaMitra.add(1);
        All.planets[0].NaisargikaMitra.add(2);
        All.planets[0].NaisargikaMitra.add(4);

        All.planets[0].NaisargikaSatru.add(5);
        All.planets[0].NaisargikaSatru.add(6);
        All.planets[0].NaisargikaSatru.add(7);
        All.planets[0].NaisargikaSatru.add(8);

        All.planets[0].NaisargikaSama.add(3);

        All.planets[1].NaisargikaMitra.add(0);
        All.planets[1].NaisargikaMitra.add(3);

        All.planets[1].NaisargikaSama.add(2);
        All.planets[1].NaisargikaSama.add(4);
        All.planets[1].NaisargikaSama.add(5);
        All.planets[1].NaisargikaSama.add(6);

        All.planets[1].NaisargikaSatru.add(7);
        All.planets[1].NaisargikaSatru.add(8);

        All.planets[2].NaisargikaMitra.add(0);
        All.planets[2].NaisargikaMitra.add(1);
        All.planets[2].NaisargikaMitra.add(4);
        All.planets[2].NaisargikaMitra.add(8);

        All.planets[2].NaisargikaSatru.add(3);
        All.planets[2].NaisargikaSatru.add(7);

        All.planets[2].NaisargikaSama.add(5);
        All.planets[2].NaisargikaSama.add(6);

        All.planets[3].NaisargikaMitra.add(0);
        All.planets[3].NaisargikaMitra.add(5);

        All.planets[3].NaisargikaSatru.add(1);

        All.planets[3].NaisargikaSama.add(2);
        All.planets[3].NaisargikaSama.add(4);
        All.planets[3].NaisargikaSama.add(6);
        All.planets[3].NaisargikaSama.add(7);
        All.planets[3].NaisargikaSama.add(8);

        All.planets[4].NaisargikaMitra.add(0);
        All.planets[4].NaisargikaMitra.add(1);
        All.planets[4].NaisargikaMitra.add(2);

        All.planets[4].NaisargikaSatru.add(3);
        All.planets[4].NaisargikaSatru.add(5);

        All.planets[4].NaisargikaSama.add(6);
        All.planets[4].NaisargikaSama.add(7);
        All.planets[4].NaisargikaSama.add(8);

        All.planets[5].NaisargikaMitra.add(3);
        All.planets[5].NaisargikaMitra.add(6);
        All.planets[5].NaisargikaMitra.add(7);
        All.planets[5].NaisargikaMitra.add(8);

        All.planets[5].NaisargikaSatru.add(0);
        All.planets[5].NaisargikaSatru.add(1);

        All.planets[5].NaisargikaSama.add(2);
        All.planets[5].NaisargikaSama.add(4);

        All.planets[6].NaisargikaMitra.add(3);
        All.planets[6].NaisargikaMitra.add(5);
        All.planets[6].NaisargikaMitra.add(7);

        All.planets[6].NaisargikaSatru.add(0);
        All.planets[6].NaisargikaSatru.add(1);
        All.planets[6].NaisargikaSatru.add(2);
        All.planets[6].NaisargikaSatru.add(8);

        All.planets[6].NaisargikaSama.add(4);

        All.planets[7].NaisargikaMitra.add(4);
        All.planets[7].NaisargikaMitra.add(5);
        All.planets[7].NaisargikaMitra.add(6);

        All.planets[7].NaisargikaSatru.add(0);
        All.planets[7].NaisargikaSatru.add(1);
        All.planets[7].NaisargikaSatru.add(2);
        All.planets[7].NaisargikaSatru.add(8);

        All.planets[7].NaisargikaSama.add(3);

        All.planets[8].NaisargikaMitra.add(2);
        All.planets[8].NaisargikaMitra.add(5);

        All.planets[8].NaisargikaSatru.add(0);
        All.planets[8].NaisargikaSatru.add(1);
        All.planets[8].NaisargikaSatru.add(6);
        All.planets[8].NaisargikaSatru.add(7);

        All.planets[8].NaisargikaSama.add(3);
        All.planets[8].NaisargikaSama.add(4);
    }


};
