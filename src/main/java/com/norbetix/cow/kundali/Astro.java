package com.norbetix.cow.kundali;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

/**
 * Holds chart data and scores as public mutable fields. The nine exaltation and debilitation
 * longitudes are paired by index, and each debilitation point lies 180 degrees from its exaltation
 * point. For example, 298 + 180 = 478, and 478 - 360 = 118. Edit both arrays together so the
 * pairing holds.
 */
public class Astro {
    private static final String TAG = "Astro";
    public double bTara;
    public double bBhakoot;
    public double bGana;
    public double bGrahamaitrai;
    public double bMahendra;
    public double bNadi;
    public double bRajju;
    public double bStreeDeergha;
    public double bVarna;
    public double bVashya;
    public double bVedha;
    public double bYoni;
    public double KPDP1 ;
    public double KPDP2 ;
    public double KPDP3 ;
    public double KPDP4 ;
    public double KPDP5 ;
    public double KPDP6 ;
    public double KPDP7 ;
    public double KPDP8 ;
    public double KPDP9 ;
    public double KPDP10;
    public double KPDPTotal;
    public String KPDPMale1;
    public String KPDPMale2;
    public String KPDPMale3;
    public String KPDPMale4;
    public String KPDPMale5;
    public String KPDPMale6;
    public String KPDPMale7;
    public String KPDPMale8;
    public String KPDPMale9;
    public String KPDPMale10;
    public String KPDPFemale1;
    public String KPDPFemale2;
    public String KPDPFemale3;
    public String KPDPFemale4;
    public String KPDPFemale5;
    public String KPDPFemale6;
    public String KPDPFemale7;
    public String KPDPFemale8;
    public String KPDPFemale9;
    public String KPDPFemale10;
    public int Tara ;
    public Context ctx;
    private Calendar dtStart;
    private Calendar dtTemp;
    private double m_daysFromEpoch;
    private int curAnthra = 0;
    private int curBhukti = 0;
    private int curDasa = 0;
    public int horaryNumber;
    public int vpYear;
    public AstroData astData;
    //VP Data
    public AstroData vpData;
    public AstroData trData;
    public AstroData mvData;
    public AstroData rotData;
    public AstroData progData;
    public AstroData femaleData;
    public int calcType;
    //Longitude Array for Debilitation
    private double[] m_debliDeg = {190.0d, 213.0d, 118.0d, 345.0d, 275.0d, 177.0d,
            20.0d, 255.0d, 75.0d
    };
    //Longitude Array for Exaltation
    private double[] m_exaltedDeg = {10.0d, 33.0d, 298.0d,
            165.0d, 95.0d, 357.0d,
            200.0d, 75.0d, 255.0d
    };
    private StringBuffer serr = new StringBuffer();
    /**
     * Both dates are set to the moment the object is built, so they hold that time until something
     * assigns them.
     */
    public Date bDt = new Date();
    public Date bDt1 = new Date();
    public int[] retArray;
    private int[] m_signLordList;
    private int[] m_exaltSign;
    private int[] m_HoraSigns;
    private int[] m_debliSign;
    private int[] m_horaLords;
    private int[] m_manditable;
    private int[] m_triRashiLordListDay;
    private int[] m_triRashiLordListNight;
    public double m_horaSpanDay;
    public double m_horaSpanNight;
    public double m_subHoraSpanDay;
    public double m_subHoraSpanNight;
    //Ashtaka Varga Table for Planets
    private boolean[][][] AshtVargTable;
    private boolean[][][] AshtVargTable1;
    private int[] dasaorder;
    double[] dasaPeriods;
    private double[] comb249;
}
