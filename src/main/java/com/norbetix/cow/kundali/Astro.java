package com.norbetix.cow.kundali;

import android.content.Context;
import android.util.Log;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.GregorianCalendar;

import swisseph.SwissEph;
import swisseph.DblObj;
import swisseph.SweDate;
import swisseph.SwissLib;
import swisseph.SweConst;

/**
 * Inputs (bDt, bDt1, calcType, horaryNumber, vpYear) and every computed AstroData are public
 * fields. A caller sets the inputs and GlobalVariables, calls one entry point, and then reads the
 * AstroData objects directly; no method returns a chart.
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
    /**
     * Calendar cursors shared by CalcVimDasa, CalcBhukti, CalcAnthra, CalcShookshma and CalcPran.
     * CalcVimDasa creates both, so calling any of the deeper period methods before it throws
     * NullPointerException. Each level overwrites both cursors, so a caller restores dtStart from
     * saved locals after each nested call returns.
     */
    private Calendar dtStart;
    private Calendar dtTemp;
    private double m_daysFromEpoch;
    private int curAnthra = 0;
    private int curBhukti = 0;
    private int curDasa = 0;
    /**
     * One-based number chosen for a horary chart. CalculatHorary passes it to GetDegreeFromNumber,
     * which reads comb249[horaryNumber - 1], so 0 or anything above 249 throws
     * ArrayIndexOutOfBoundsException.
     */
    public int horaryNumber;
    //VP Data
    public AstroData vpData;
    public AstroData trData;
    public AstroData mvData;
    public AstroData rotData;
    public AstroData progData;
    public AstroData femaleData;
    //Longitude Array for Exaltation
    private double[] m_exaltedDeg = {10.0d, 33.0d, 298.0d,
            165.0d, 95.0d, 357.0d,
            200.0d, 75.0d, 255.0d
    };
    /**
     * Error text buffer handed to every Swiss Ephemeris call; each chart method clears it with
     * setLength(0) before its first call.
     */
    private StringBuffer serr = new StringBuffer();
    /**
     * Birth moment of the main chart, read as local clock time. GenerateChart,
     * GenerateMatchMaking, GenerateProgression, GetAgeYear and CalculateVarshPhala all read it, so
     * it must be set before any of them runs.
     */
    public Date bDt = new Date();
    /**
     * Birth moment of the second chart in GenerateMatchMaking. It is copied into femaleData.bDt
     * the same way bDt is copied into astData.bDt.
     */
    public Date bDt1 = new Date();
    public double m_horaSpanDay;
    public double m_horaSpanNight;
    public double m_subHoraSpanDay;
    public double m_subHoraSpanNight;

    /**
     * Sign index 0 to 11 mapped to the planet index that rules it. It gives the same answers as
     * GetSignLord's switch, for example sign 4 gives 0 and signs 9 and 10 give 6.
     * CalculateSignState, the IsPlanetIn*Sign helpers and CalcVarshNavamshaBala index planets with
     * these values.
     */
    private int[] m_signLordList = new int[]{2, 5, 3, 1, 0, 3, 5, 2, 4, 6, 6, 4};
    /**
     * Planet index 0 to 8 mapped to a sign index; CalculateSignState sets isExalted when a
     * planet's Sign equals its entry.
     */
    private int[] m_exaltSign = new int[]{0, 1, 9, 5, 3, 11, 6, 1, 7};
    private int[] m_HoraSigns = new int[]{0, 5, 3, 1, 6, 4, 2};
    /**
     * Planet index 0 to 8 mapped to a sign index; CalculateSignState sets isDebliated when a
     * planet's Sign equals its entry.
     */
    private int[] m_debliSign = new int[]{6, 7, 3, 11, 9, 5, 0, 7, 1};
    private int[] m_horaLords = new int[]{0, 5, 3, 1, 6, 4, 2};
    private int[] m_manditable = new int[]{26, 22, 18, 14, 10, 6, 2};
    /**
     * Ascendant sign 0 to 11 mapped to a planet index. CalcVarshLords reads this table for a day
     * chart and the night table below otherwise, choosing by bornInDay.
     */
    private int[] m_triRashiLordListDay = new int[]{0, 5, 7, 5, 4, 1, 3, 2, 6, 2, 4, 1};
    private int[] m_triRashiLordListNight = new int[]{4, 1, 3, 2, 0, 5, 6, 5, 6, 2, 4, 1};
    //Ashtaka Varga Table for Planets
    private boolean[][][] AshtVargTable = new boolean[][][]{
        new boolean[][]{
            new boolean[]{false, false, true, true, false, true, false, false, false, true, true, true},
            new boolean[]{false, false, true, false, false, true, false, false, false, true, true, true},
            new boolean[]{true, false, true, false, false, true, false, false, false, true, true, false},
            new boolean[]{true, true, false, true, false, true, false, true, false, true, true, false},
            new boolean[]{true, true, false, true, true, true, true, false, true, true, true, false},
            new boolean[]{true, true, true, true, true, false, false, true, true, false, false, false},
            new boolean[]{true, false, true, true, false, true, false, false, false, true, true, false},
            new boolean[]{false, false, true, false, false, true, false, false, false, true, true, false}},
        new boolean[][]{
            new boolean[]{true, true, false, true, false, false, true, true, true, true, true, false},
            new boolean[]{false, false, true, false, false, true, false, false, false, true, true, false},
            new boolean[]{true, true, false, true, false, false, true, true, true, true, true, false},
            new boolean[]{false, false, true, false, true, true, false, false, true, true, true, true},
            new boolean[]{false, false, false, false, true, true, false, false, true, false, true, false},
            new boolean[]{false, false, false, false, false, true, true, false, false, false, false, true},
            new boolean[]{true, true, false, true, false, false, true, true, true, true, true, false},
            new boolean[]{false, false, true, true, false, true, false, false, false, true, true, true}},
        new boolean[][]{
            new boolean[]{false, false, true, false, false, true, true, true, false, true, true, false},
            new boolean[]{true, false, true, false, false, true, true, false, false, true, true, false},
            new boolean[]{false, true, true, false, true, true, false, false, true, true, true, false},
            new boolean[]{true, false, true, true, true, false, true, true, false, true, true, false},
            new boolean[]{true, false, false, true, false, false, true, true, false, true, true, true},
            new boolean[]{false, false, true, true, true, false, true, false, true, true, true, false},
            new boolean[]{false, false, true, false, true, true, false, false, false, false, true, false},
            new boolean[]{false, false, true, false, false, true, false, false, false, true, true, false}},
        new boolean[][]{
            new boolean[]{false, false, true, false, true, true, false, false, false, true, true, false},
            new boolean[]{false, false, true, false, false, true, false, false, false, false, true, false},
            new boolean[]{true, true, false, true, false, false, true, true, false, true, true, false},
            new boolean[]{false, false, true, false, true, true, false, false, false, false, true, false},
            new boolean[]{false, false, false, false, false, true, false, false, false, true, true, true},
            new boolean[]{false, false, false, false, false, true, false, true, false, false, true, true},
            new boolean[]{true, false, false, true, false, false, true, true, true, true, true, false},
            new boolean[]{true, false, true, false, false, true, false, false, false, true, true, false}},
        new boolean[][]{
            new boolean[]{false, false, false, false, true, true, false, false, true, false, true, true},
            new boolean[]{false, true, false, true, false, true, false, true, false, true, true, false},
            new boolean[]{true, true, false, true, false, false, true, true, true, true, true, false},
            new boolean[]{true, false, true, false, true, true, false, false, true, true, true, true},
            new boolean[]{false, false, false, false, false, true, false, true, false, false, true, true},
            new boolean[]{true, true, true, true, true, false, false, true, true, false, true, false},
            new boolean[]{true, true, false, true, false, false, true, true, true, true, true, false},
            new boolean[]{true, true, false, true, false, true, false, true, false, true, true, false}},
        new boolean[][]{
            new boolean[]{true, true, true, true, false, false, true, true, true, true, true, false},
            new boolean[]{false, true, false, false, true, false, true, false, true, false, true, false},
            new boolean[]{true, true, false, true, false, false, true, true, false, true, true, false},
            new boolean[]{true, true, false, true, true, true, false, false, true, true, true, false},
            new boolean[]{true, true, true, true, false, false, true, true, false, true, true, false},
            new boolean[]{false, true, false, false, true, true, false, false, true, true, true, false},
            new boolean[]{false, false, true, false, true, true, false, false, false, false, false, true},
            new boolean[]{true, true, false, true, true, true, true, false, true, true, true, false}},
        new boolean[][]{
            new boolean[]{false, false, false, false, false, false, false, true, false, false, true, true},
            new boolean[]{true, true, true, true, true, false, false, true, true, false, true, true},
            new boolean[]{false, false, true, false, true, true, false, false, true, false, true, true},
            new boolean[]{false, false, true, false, true, true, false, false, true, false, true, false},
            new boolean[]{false, false, false, false, true, false, false, true, true, true, true, false},
            new boolean[]{true, true, true, true, true, false, false, true, true, true, true, false},
            new boolean[]{false, false, true, true, true, false, false, true, true, true, true, false},
            new boolean[]{true, true, true, true, true, false, false, true, true, false, true, false}},
        new boolean[][]{
            new boolean[]{true, true, false, true, false, false, true, true, false, true, true, false},
            new boolean[]{false, false, true, false, false, true, false, false, false, false, true, false},
            new boolean[]{false, false, true, false, true, true, false, false, false, true, true, true},
            new boolean[]{false, false, false, false, false, true, false, true, true, true, true, true},
            new boolean[]{false, false, false, false, true, true, false, false, false, false, true, true},
            new boolean[]{false, false, false, false, false, true, false, false, false, false, true, true},
            new boolean[]{false, false, true, false, true, true, false, false, false, false, true, false},
            new boolean[]{true, false, true, true, false, true, false, false, false, true, true, false}}};
    private boolean[][][] AshtVargTable1 = new boolean[][][]{
        new boolean[][]{
            new boolean[]{false, false, true, true, false, true, false, false, false, true, true, true},
            new boolean[]{false, false, true, false, false, true, false, false, false, true, true, true},
            new boolean[]{true, false, true, false, false, true, false, false, false, true, true, false},
            new boolean[]{true, true, false, true, false, true, false, true, false, true, true, false},
            new boolean[]{true, true, false, true, true, true, true, false, true, true, true, false},
            new boolean[]{true, true, true, true, true, false, false, true, true, false, false, false},
            new boolean[]{true, false, true, true, false, true, false, false, false, true, true, false},
            new boolean[]{false, false, true, false, false, true, false, false, false, true, true, false}},
        new boolean[][]{
            new boolean[]{true, true, false, true, false, false, true, true, true, true, true, false},
            new boolean[]{false, false, true, false, false, true, false, false, false, true, true, false},
            new boolean[]{true, true, false, true, false, false, true, true, true, true, true, false},
            new boolean[]{false, false, true, false, true, true, false, false, true, true, true, true},
            new boolean[]{false, false, false, false, true, true, false, false, true, false, true, false},
            new boolean[]{false, false, false, false, false, true, true, false, false, false, false, true},
            new boolean[]{true, true, false, true, false, false, true, true, true, true, true, false},
            new boolean[]{false, false, true, true, false, true, false, false, false, true, true, true}},
        new boolean[][]{
            new boolean[]{false, false, true, false, false, true, true, true, false, true, true, false},
            new boolean[]{true, false, true, false, false, true, true, false, false, true, true, false},
            new boolean[]{false, true, true, false, true, true, false, false, true, true, true, false},
            new boolean[]{true, false, true, true, true, false, true, true, false, true, true, false},
            new boolean[]{true, true, false, true, false, false, true, true, false, true, true, false},
            new boolean[]{false, false, true, true, true, false, true, false, true, true, true, false},
            new boolean[]{false, false, true, false, true, true, false, false, false, false, true, false},
            new boolean[]{false, false, true, false, false, true, false, false, false, true, true, false}},
        new boolean[][]{
            new boolean[]{false, false, true, false, true, true, false, false, false, true, true, false},
            new boolean[]{false, false, true, false, false, true, false, false, false, false, true, false},
            new boolean[]{true, true, false, true, false, false, true, true, false, true, true, false},
            new boolean[]{false, false, true, false, true, true, false, false, false, false, true, false},
            new boolean[]{false, false, false, false, false, true, false, false, false, true, true, true},
            new boolean[]{false, false, false, false, false, true, false, true, false, false, true, true},
            new boolean[]{true, false, false, true, false, false, true, true, true, true, true, false},
            new boolean[]{true, false, true, false, false, true, false, false, false, true, true, false}},
        new boolean[][]{
            new boolean[]{false, false, false, false, true, true, false, false, true, false, true, true},
            new boolean[]{false, true, false, true, false, true, false, true, false, true, true, false},
            new boolean[]{true, true, false, true, false, false, true, true, true, true, true, false},
            new boolean[]{true, false, true, false, true, true, false, false, true, true, true, true},
            new boolean[]{false, false, false, false, false, true, false, true, false, false, true, true},
            new boolean[]{true, true, true, true, true, false, false, true, true, false, true, false},
            new boolean[]{true, true, false, true, false, false, true, true, true, true, true, false},
            new boolean[]{true, true, false, true, false, true, false, true, false, true, true, false}},
        new boolean[][]{
            new boolean[]{true, true, true, true, false, false, true, true, true, true, true, false},
            new boolean[]{false, true, false, false, true, false, true, false, true, false, true, false},
            new boolean[]{true, true, false, true, false, false, true, true, false, true, true, false},
            new boolean[]{true, true, false, true, true, true, false, false, true, true, true, false},
            new boolean[]{true, true, true, true, false, false, true, true, false, true, true, false},
            new boolean[]{false, true, false, false, true, true, false, false, true, true, true, false},
            new boolean[]{false, false, true, false, true, true, false, false, false, false, false, true},
            new boolean[]{true, true, false, true, true, true, true, false, true, true, true, false}},
        new boolean[][]{
            new boolean[]{false, false, false, false, false, false, false, true, false, false, true, true},
            new boolean[]{true, true, true, true, true, false, false, true, true, false, true, true},
            new boolean[]{false, false, true, true, false, true, false, false, true, false, true, true},
            new boolean[]{false, false, true, false, true, true, false, false, true, false, true, false},
            new boolean[]{false, false, false, false, true, false, false, true, true, true, true, false},
            new boolean[]{true, true, true, true, true, false, false, true, true, true, true, false},
            new boolean[]{false, false, true, true, true, false, false, true, true, true, true, false},
            new boolean[]{true, true, true, true, true, false, false, true, true, false, true, false}},
        new boolean[][]{
            new boolean[]{true, true, false, true, false, false, true, true, false, true, true, false},
            new boolean[]{false, false, true, false, false, true, false, false, false, false, true, false},
            new boolean[]{false, false, true, false, true, true, false, false, false, true, true, true},
            new boolean[]{false, false, false, false, false, true, false, true, true, true, true, true},
            new boolean[]{false, false, false, false, true, true, false, false, false, false, true, true},
            new boolean[]{false, false, false, false, false, true, false, false, false, false, true, true},
            new boolean[]{false, false, true, false, true, true, false, false, false, false, true, false},
            new boolean[]{true, false, true, true, false, true, false, false, false, true, true, false}}};
    /**
     * Converts a position in the dasa sequence, which is what dasaPeriods and the VimDasa num
     * fields count, into a planet index. GetStarSub passes lords through it before storing them in
     * retArray, so StarLord and SubLord hold planet indices while VimDasa[].num holds sequence
     * positions.
     */
    private int[] dasaorder = new int[]{8, 5, 0, 1, 2, 7, 4, 6, 3};
    public AstroData astData = new AstroData();
    /**
	 * Period lengths indexed by lord number 0 to 8, which is the range the lord values below
	 * cycle through.
	 */
    double[] dasaPeriods = new double[9];
    /**
     * Output of GetStarSub: slots 0 to 3 hold the star, sub, sub-sub and sub-sub-sub lords of the
     * last degree passed in. Callers copy them out right after the call, because the next
     * GetStarSub overwrites them.
     */
    public int[] retArray = new int[5];
    /**
     * Degree table read by GetDegreeFromNumber; its length, 249, bounds the usable horary numbers.
     */
    private double[] comb249 = new double[249];

    /**
     * Package-private, so only classes in com.norbetix.cow.kundali can call it directly. Once
     * it returns, all seven AstroData fields are non-null: astData from its field initializer and
     * the other six assigned here.
     */
    Astro() {
        this.vpData = new AstroData();
        this.trData = new AstroData();
        this.mvData = new AstroData();
        this.rotData = new AstroData();
        this.progData = new AstroData();
        this.femaleData = new AstroData();
        // The nine periods add up to 120, which is why the period methods divide by 120, 14400
        // (120 squared), 1728000 (120 cubed) and 2.0736E08 (120 to the fourth) to turn products of
        // periods into years.
        this.dasaPeriods[0] = 7.0d;
        this.dasaPeriods[1] = 20.0d;
        this.dasaPeriods[2] = 6.0d;
        this.dasaPeriods[3] = 10.0d;
        this.dasaPeriods[4] = 7.0d;
        this.dasaPeriods[5] = 18.0d;
        this.dasaPeriods[6] = 16.0d;
        this.dasaPeriods[7] = 19.0d;
        this.dasaPeriods[8] = 17.0d;
        // Entries here are the longitudes GetDegreeFromNumber returns, in increasing order;
        // CalculatHorary pins the first cusp to the chosen value and the seventh cusp to that
        // value plus 180.
        this.comb249[0] = 0.0d;
        this.comb249[1] = 0.777778d;
        this.comb249[2] = 3.0d;
        this.comb249[3] = 3.666667d;
        this.comb249[4] = 4.777778d;
        this.comb249[5] = 5.555556d;
        this.comb249[6] = 7.555556d;
        this.comb249[7] = 9.333333d;
        this.comb249[8] = 11.444444d;
        this.comb249[9] = 13.333333d;
        this.comb249[10] = 15.555556d;
        this.comb249[11] = 16.222222d;
        this.comb249[12] = 17.333333d;
        this.comb249[13] = 18.111111d;
        this.comb249[14] = 20.111111d;
        this.comb249[15] = 21.888889d;
        this.comb249[16] = 24.0d;
        this.comb249[17] = 25.888889d;
        this.comb249[18] = 26.666667d;
        this.comb249[19] = 27.333333d;
        this.comb249[20] = 28.444444d;
        this.comb249[21] = 29.222222d;
        this.comb249[22] = 30.0d;
        this.comb249[23] = 31.222222d;
        this.comb249[24] = 33.0d;
        this.comb249[25] = 35.111111d;
        this.comb249[26] = 37.0d;
        this.comb249[27] = 37.777778d;
        this.comb249[28] = 40.0d;
        this.comb249[29] = 41.111111d;
        this.comb249[30] = 41.888889d;
        this.comb249[31] = 43.888889d;
        this.comb249[32] = 45.666667d;
        this.comb249[33] = 47.777778d;
        this.comb249[34] = 49.666667d;
        this.comb249[35] = 50.444444d;
        this.comb249[36] = 52.666667d;
        this.comb249[37] = 53.333333d;
        this.comb249[38] = 54.111111d;
        this.comb249[39] = 56.111111d;
        this.comb249[40] = 57.888889d;
        this.comb249[41] = 60.0d;
        this.comb249[42] = 61.888889d;
        this.comb249[43] = 62.666667d;
        this.comb249[44] = 64.888889d;
        this.comb249[45] = 65.555556d;
        this.comb249[46] = 66.666667d;
        this.comb249[47] = 68.666667d;
        this.comb249[48] = 70.444444d;
        this.comb249[49] = 72.555556d;
        this.comb249[50] = 74.444444d;
        this.comb249[51] = 75.222222d;
        this.comb249[52] = 77.444444d;
        this.comb249[53] = 78.111111d;
        this.comb249[54] = 79.222222d;
        this.comb249[55] = 80.0d;
        this.comb249[56] = 81.777778d;
        this.comb249[57] = 83.888889d;
        this.comb249[58] = 85.777778d;
        this.comb249[59] = 86.555556d;
        this.comb249[60] = 88.777778d;
        this.comb249[61] = 89.444444d;
        this.comb249[62] = 90.0d;
        this.comb249[63] = 90.555556d;
        this.comb249[64] = 91.333333d;
        this.comb249[65] = 93.333333d;
        this.comb249[66] = 95.444444d;
        this.comb249[67] = 97.333333d;
        this.comb249[68] = 98.111111d;
        this.comb249[69] = 100.333333d;
        this.comb249[70] = 101.0d;
        this.comb249[71] = 102.111111d;
        this.comb249[72] = 102.888889d;
        this.comb249[73] = 104.888889d;
        this.comb249[74] = 106.666667d;
        this.comb249[75] = 108.555556d;
        this.comb249[76] = 109.333333d;
        this.comb249[77] = 111.555556d;
        this.comb249[78] = 112.222222d;
        this.comb249[79] = 113.333333d;
        this.comb249[80] = 114.111111d;
        this.comb249[81] = 116.111111d;
        this.comb249[82] = 117.888889d;
        this.comb249[83] = 120.0d;
        this.comb249[84] = 120.777778d;
        this.comb249[85] = 123.0d;
        this.comb249[86] = 123.666667d;
        this.comb249[87] = 124.777778d;
        this.comb249[88] = 125.555556d;
        this.comb249[89] = 127.555556d;
        this.comb249[90] = 129.333333d;
        this.comb249[91] = 131.444444d;
        this.comb249[92] = 133.333333d;
        this.comb249[93] = 135.555556d;
        this.comb249[94] = 136.222222d;
        this.comb249[95] = 137.333333d;
        this.comb249[96] = 138.111111d;
        this.comb249[97] = 140.111111d;
        this.comb249[98] = 141.888889d;
        this.comb249[99] = 144.0d;
        this.comb249[100] = 145.888889d;
        this.comb249[101] = 146.666667d;
        this.comb249[102] = 147.333333d;
        this.comb249[103] = 148.444444d;
        this.comb249[104] = 149.222222d;
        this.comb249[105] = 150.0d;
        this.comb249[106] = 151.222222d;
        this.comb249[107] = 153.0d;
        this.comb249[108] = 155.111111d;
        this.comb249[109] = 157.0d;
        this.comb249[110] = 157.777778d;
        this.comb249[111] = 160.0d;
        this.comb249[112] = 161.111111d;
        this.comb249[113] = 161.888889d;
        this.comb249[114] = 163.888889d;
        this.comb249[115] = 165.666667d;
        this.comb249[116] = 167.777778d;
        this.comb249[117] = 169.666667d;
        this.comb249[118] = 170.444444d;
        this.comb249[119] = 172.666667d;
        this.comb249[120] = 173.333333d;
        this.comb249[121] = 174.111111d;
        this.comb249[122] = 176.111111d;
        this.comb249[123] = 177.888889d;
        this.comb249[124] = 180.0d;
        this.comb249[125] = 181.888889d;
        this.comb249[126] = 182.666667d;
        this.comb249[127] = 184.888889d;
        this.comb249[128] = 185.555556d;
    }


	/**
	 * Number of years after birth for the annual chart. GenerateChart sets it from GetAgeYear, and
	 * RecalcNatal reuses whatever value it holds.
	 */
	public int vpYear = 0;
	/**
	 * 0 builds a birth chart with CalculatChart; any other value builds a horary chart with
	 * CalculatHorary. The flag also decides whether GenerateChart runs the long list of derived
	 * steps and whether CalcSignificators fills InCuspVedic.
	 */
	public int calcType = 0;

	/**
	 * Builds two full birth charts for the same place, astData from bDt and femaleData from bDt1,
	 * plus a transit chart for the current moment, and then runs the two matching passes. Both
	 * charts must be complete before DoMatching and DoMatchingKPDP, because those passes compare
	 * the two.
	 */
	public void GenerateMatchMaking() {

		// Resets the dasa, bhukti, anthra and sookshma selection indices so that a display built
		// from these charts starts at the first period.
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

		// Place comes from GlobalVariables. The latitude is used as given when GEOCENTRIC_LATITUDE
		// is true and is passed through CalcGeoCentricLatitude otherwise.
		astData.Longitude = GlobalVariables.LONGITUDE;
		if (GlobalVariables.GEOCENTRIC_LATITUDE)
			astData.Latitude = GlobalVariables.LATITUDE;
		else
			astData.Latitude = CalcGeoCentricLatitude(GlobalVariables.LATITUDE);
		astData.timeZone = GlobalVariables.TIME_ZONE;
		astData.dst = GlobalVariables.DST;
		astData.Place = GlobalVariables.PLACE_NAME;
		// Builds a new Date from bDt's fields, so later changes to bDt don't alter astData.bDt.
		// Milliseconds are dropped.
		astData.bDt = new Date(bDt.getYear(), bDt.getMonth(), bDt.getDate(),
				bDt.getHours(), bDt.getMinutes(), bDt.getSeconds());
		
		CalculatChart(astData);
		CalcManglik(astData);

		CalcVimDasa(astData);

		// new Date() is the current moment, so trData is a chart of now at the same place.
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

		// Index 10 stands for the ascendant, cusps[0]; indices 0 to 9 are the planets, including
		// the derived point 9.
		CalcPlanetNakshatra(astData, 10);
		for (int i = 0; i < 10; i++)
			CalcPlanetNakshatra(astData, i);

		// SetupFriendsDef must run before CalcRelationships, because the latter combines the
		// natural lists it fills. CalcRelationships must in turn precede CalculateSignState, which
		// reads the combined lists.
		CalcSubPlanets(astData);
		SetupFriendsDef(astData);
		CalcRelationships(astData);

		// CalculateSignState sets isConjuctWithSun and isConjuctWithMalefic, which CalcPakshaBala
		// reads for Mercury and CalcPlanetAvasthas reads for every planet, so it runs before both.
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

		// The strength steps run in dependency order: CalcOchchabala before CalcSthanBala and
		// CalcIshtaKashtaBala, CalcPakshaBala before CalcKaalaBala and CalcCheshtaBala, and
		// CalcCheshtaBala before CalcIshtaKashtaBala.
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
		// CalcKaalaBala sums nathaBala, pakshaBala, triBhagaBala, the varsha, masa, dina and hora
		// values, ayanBala and yuddhaBala, so every step that writes one of them comes before it.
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
		// The second chart uses the same GlobalVariables place as the first; only its date comes
		// from bDt1.
		if (GlobalVariables.GEOCENTRIC_LATITUDE)
			femaleData.Latitude = GlobalVariables.LATITUDE;
		else
			femaleData
					.Latitude = CalcGeoCentricLatitude(GlobalVariables.LATITUDE);
		femaleData.timeZone = GlobalVariables.TIME_ZONE;
		femaleData.dst = GlobalVariables.DST;
		femaleData.Place = GlobalVariables.PLACE_NAME;
		femaleData.bDt = new Date(bDt1.getYear(), bDt1.getMonth(),
				bDt1.getDate(), bDt1.getHours(), bDt1.getMinutes(),
				bDt1.getSeconds());
		CalculatChart(femaleData);

		CalcVimDasa(femaleData);
		CalcManglik(femaleData);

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

		// Both matching passes read astData and femaleData, so they run only after both charts are
		// fully computed.
		DoMatching();
		DoMatchingKPDP();

	}

	/**
	 * Main entry point for a single chart. It fills astData from bDt (birth or horary, by
	 * calcType), computes its dasas, then the transit chart for now and the charts derived from
	 * both. For a birth chart it then runs every derived step and the annual chart for the current
	 * age.
	 */
	public void GenerateChart() {

		Log.d(TAG, "GenerateChart called");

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

		// A horary chart sets its first cusp from horaryNumber instead of computing it from the
		// birth time.
		if (calcType == 0) {
			Log.d(TAG, "CalculatChart calcType: 0");
			CalculatChart(astData);
		}
		else {
			Log.d(TAG, "CalculatHorary calcType : 1");
			this.CalculatHorary(astData);
		}

		CalcVimDasa(astData);
		// The moon chart copies astData's planets and divisional fields, so it must follow
		// CalculatChart.
		if (calcType == 0)
			GenerateMoonChart(astData);

		// Transit chart for the current moment, at the same place as the main chart.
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
		// GenerateMovement and GenerateProgression copy panchang fields from trData and planet
		// positions from astData and trData, so both charts must be computed first.
		if (calcType == 0) {
			GenerateMovement();
			GenerateProgression();
		}
		// Runs for both chart types. It reads astData, trData or progData according to the ROTATE
		// settings in GlobalVariables.
		GenerateRotation();

		CalcDayHora(trData);

		// Everything below runs only for a birth chart. A horary chart stops after the transit
		// data and the day hora.
		if (calcType == 0) {
			Log.d(TAG, "calcType == 0");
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

			// GetAgeYear counts whole years from bDt to today. CalculateVarshPhala then reads
			// astData's Sun and trData's place, so it runs last.
			vpYear = GetAgeYear();
			CalculateVarshPhala(vpYear);
		}

	}

	/**
	 * Recomputes the transit chart and the three charts built from it, using the date already in
	 * trData.bDt. The date is not reset to now, so a caller can set trData.bDt to any moment
	 * first.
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
	 * Recomputes the main chart from the values already in astData (date, place, zone), without
	 * re-reading GlobalVariables. GenerateMovement and GenerateProgression read trData, so a
	 * transit chart must already exist.
	 */
	public void RecalcNatal() {
		if (calcType == 0)
			CalculatChart(astData);
		else
			this.CalculatHorary(astData);
		CalcVimDasa(astData);

		// These derived charts are rebuilt because they copy from astData, which has just changed.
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

		// Uses the vpYear stored by the last GenerateChart call rather than recomputing the age.
		CalculateVarshPhala(vpYear);
	}

	/**
	 * Builds progData: place from GlobalVariables, panchang and time fields copied from trData,
	 * planets 0 to 8 and the twelve cusps moved from their natal degrees by the progression
	 * helpers. Point 9 is derived from the result. The star lords, signs, navamsas and
	 * significators are then computed for the new degrees.
	 */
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
		// These panchang and time fields are copied, not recomputed, so progData shows the transit
		// moment's nakshatra, tithi, sunrise and so on.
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

		// Nodes 7 and 8 go through MakeNPlntProg and the other planets through MakePlntProg. The
		// first six arguments are the birth and transit day, month and year, with month plus 1 and
		// year plus 1900 because Date counts months from 0 and years from 1900.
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

		// Cusps use MakePlntProg with the same birth and transit dates as the planets.
		for (int i = 0; i < 12; i++)
			progData.cusps[i].Degree = MakePlntProg(bDt.getDate(),
					bDt.getMonth() + 1, bDt.getYear() + 1900,
					trData.bDt.getDate(), trData.bDt.getMonth() + 1,
					trData.bDt.getYear() + 1900, astData.cusps[i].Degree);

		// Point 9 is ascendant plus Moon minus Sun, wrapped once into 0 to 360. For example,
		// ascendant 350, Moon 40 and Sun 20 give 370, which becomes 10.
		progData.planets[9].Degree = progData.cusps[0].Degree
				+ progData.planets[1].Degree - progData.planets[0].Degree;
		progData.planets[9].Dir = true;

		if (progData.planets[9].Degree < 0)
			progData.planets[9].Degree += 360.0;
		if (progData.planets[9].Degree >= 360.0)
			progData.planets[9].Degree -= 360.0;

		// The date arguments don't affect GetStarSub's result, so fixed values are passed. Each
		// call refills retArray, and the values are copied out before the next call.
		for (int i = 0; i < 10; i++) {
			GetStarSub(1.0, 1.0, 2000.0, progData.planets[i].Degree);

			progData.planets[i].StarLord = retArray[0];
			progData.planets[i].SubLord = retArray[1];
			progData.planets[i].SSublord = retArray[2];
			progData.planets[i].SSSublord = retArray[3];

			progData.planets[i].Sign = GetSign(progData.planets[i].Degree);
			progData.planets[i].SignLord = GetSignLord(progData.planets[i].Degree);

			// cType 0 makes CalcNavamsa read and write planets and cusps rather than the ck_
			// arrays.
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

		CalcSignificators(progData);
	}
	
	/**
	 * Fills rotData's time, place and panchang fields from the natal chart when ROTATE_CUSP_FROM
	 * is 0 and from the transit chart otherwise. Its planets come from the natal, transit or
	 * progressed chart for ROTATED_PLANET_FROM 0, 1 or 2; other values leave them as they were. It
	 * then derives an RAMC value from the point chosen by ROTATE_ON.
	 */
	public void GenerateRotation()
	{
		//Generate rotData
		if( GlobalVariables.ROTATE_CUSP_FROM == 0 )
		{
			// Date copies are built field by field, so rotData never shares a Date object with the
			// source chart.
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
		if( GlobalVariables.ROTATED_PLANET_FROM == 0 )
		{
			// Planets 0 to 8 only; the derived point 9 is not copied.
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
		else if( GlobalVariables.ROTATED_PLANET_FROM == 2)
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

		// Starts from the RECALC_CUSPS setting; a house choice (ROTATE_ON 9 and above) only
		// computes an RAMC when that setting is true.
		boolean m_recalcCusp = GlobalVariables.RECALC_CUSPS;

		// ROTATE_ON below 9 names a planet index 0 to 8. Values from 9 name a cusp at index
		// ROTATE_ON minus 9, so 9 to 20 cover cusps 0 to 11. For this value ROTATE_CUSP_FROM 0, 1
		// and 2 select the natal, progressed and transit chart.
		if( GlobalVariables.ROTATE_ON < 9 )
		{
			//Sign 
			//the planet's position in the natal, progressed or transit chart
			if( GlobalVariables.ROTATE_CUSP_FROM == 0 )
			{	
				// Chart degrees are sidereal, because CalculatChart asks for sidereal positions,
				// and GetRAMCFromAscDegree works on the tropical ecliptic. The ayanamsa is
				// therefore added back before the call.
				ramc = astData.planets[GlobalVariables.ROTATE_ON].Degree; 
			}
			else if( GlobalVariables.ROTATE_CUSP_FROM == 1 )
			{
				ramc = progData.planets[GlobalVariables.ROTATE_ON].Degree; 
			}
			else if( GlobalVariables.ROTATE_CUSP_FROM == 2 )
			{
				ramc = trData.planets[GlobalVariables.ROTATE_ON].Degree; 
			}					
	
			//add ayanamsa and keep within 0..360
			if( GlobalVariables.ROTATE_CUSP_FROM == 2 )
				ramc += trData.ayanamsa;
			else
				ramc += astData.ayanamsa;
			// A single wrap is enough because a sidereal degree below 360 plus an ayanamsa below
			// 360 stays under 720. For example, 350 plus 24 gives 374, which becomes 14.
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
			int cuspIndex = GlobalVariables.ROTATE_ON - 9;
			// Uses the chosen cusp's degree in place of a planet's, with the same ayanamsa and
			// wrap steps as the planet branch.
			if( m_recalcCusp )
			{
				if( GlobalVariables.ROTATE_CUSP_FROM== 0)
				{
					ramc = astData.cusps[cuspIndex].Degree;
				}
				else if( GlobalVariables.ROTATE_CUSP_FROM == 1 )
				{	
					ramc = progData.cusps[cuspIndex].Degree;
				}
				else if( GlobalVariables.ROTATE_CUSP_FROM == 2 )
				{	
					ramc = trData.cusps[cuspIndex].Degree;
				}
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
	 * Builds the ck_ chart whose first cusp is the Moon. It copies planets 0 to 8 and their
	 * divisional fields, computes house cusps from an RAMC derived from the Moon, and turns them
	 * back to sidereal. It then pins cusps 0 and 6 to the Moon and its opposite, derives point 9,
	 * fills lords and divisions for the cusps, and places planets 0 to 9 in houses.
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
		// sDeg keeps the sidereal Moon, because x1 is turned into a tropical degree and then
		// replaced by an RAMC.
		double x1 = aD.planets[1].Degree;
		double sDeg = x1;
		x1 = x1 + aD.ayanamsa;
		if ( x1 >= 360.00 )
			x1 -= 360.00;
		if( x1 < 0.00 )
			x1 += 360.00;

		//compute ramc from x1	
		x1 = GetRAMCFromAscDegree(x1, aD);

		// Swiss Ephemeris fills cusps at indices 1 to 12 of this array, so 13 slots are needed and
		// index 0 is skipped below.
		double [] m_cp = new double[13];
		double [] ascmc = new double[10];

		serr.setLength(0);
		SwissEph sw = new SwissEph();
		// Obliquity and latitude come from the chart, so CalculatChart must have set m_obliquity
		// first.
		sw.swe_houses_armc(x1, aD.Latitude,aD.m_obliquity,80,m_cp, ascmc);
		
		// Shifts the library's 1-based cusps into ck_cusps 0 to 11.
		for (int i = 1; i < 13; i++)
		{
			aD.ck_cusps[i-1].Degree = m_cp[i];
		}
		for (int i = 0; i < 12; i++)
		{
			// The library returns tropical cusps here, so the ayanamsa is subtracted. One wrap
			// from below covers any input in [0, 360).
			aD.ck_cusps[i].Degree = (aD.ck_cusps[i].Degree - aD.ayanamsa);
			if(!(aD.ck_cusps[i].Degree >= 0.0))
				aD.ck_cusps[i].Degree += 360.0;
		}
		//first cusp on the Moon, seventh opposite to it
		aD.ck_cusps[0].Degree = sDeg;
		// Cusp 6 is the Moon plus 180, wrapped once; for example, a Moon at 250 gives 430, which
		// becomes 70.
		aD.ck_cusps[6].Degree = 180 + sDeg;
		if ( aD.ck_cusps[6].Degree >= 360 )
			aD.ck_cusps[6].Degree = aD.ck_cusps[6].Degree - 360;

		// Releases the Swiss Ephemeris instance created above; each chart method opens and closes
		// its own.
		sw.swe_close();
		
		// Cusp 0 is now the Moon, so this point is Moon plus Moon minus Sun. For example, Moon 100
		// and Sun 40 give 160.
		x1 = aD.ck_cusps[0].Degree + aD.ck_planets[1].Degree - aD.ck_planets[0].Degree;
		aD.ck_planets[9].Degree = x1;
		aD.ck_planets[9].Dir = true;
		if(!(aD.ck_planets[9].Degree >= 0.0))
			aD.ck_planets[9].Degree += 360.0;
		if(!(aD.ck_planets[9].Degree < 360.0))
			aD.ck_planets[9].Degree -= 360.0;
		// Passing index i + 10 with last argument 1 makes each divisional helper read and write
		// ck_cusps[i].
		for (int i = 0; i < 12; i++)
		{
			GetStarSub(1.0, 1.0, 2000.0, aD.ck_cusps[i].Degree);
			aD.ck_cusps[i].StarLord = retArray[0];
			aD.ck_cusps[i].SubLord = retArray[1];
			aD.ck_cusps[i].SSublord = retArray[2];		
			aD.ck_cusps[i].SSSublord = retArray[3];		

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
		// A planet lying in no span keeps its earlier InCusp; when more than one span matches, the
		// last one wins.
		int tt = 0;
		// i reaches 9 so the derived point 9 is placed too. The twelfth span, tt 11, ends at the
		// first cusp.
		for (int i = 0; i < 10; i++)
		{
			//recalculate planet inCusp, also in the house that crosses 0 degrees
			for ( tt = 0; tt < 12; tt ++ )
			{
				// The twelfth span runs from cusp 11 to cusp 0 through (tt + 1) % 12, so a house
				// that crosses 0 degrees is still tested.
				if( IsBetWeen(aD.ck_cusps[tt].Degree, aD.ck_cusps[(tt+1)%12].Degree, aD.ck_planets[i].Degree) )
				{
					aD.ck_planets[i].InCusp = tt;
				}
			}
		}
	}
	private void CalcManglik(AstroData aD)
	{
	}

	/*
	 * Horary chart: planets from the Swiss Ephemeris, cusps from the house
	 * system at the ascendant transit of the chosen degree, then the ayanamsa
	 * correction, sunrise/sunset, ishtkaal, sidereal time and the derived values.
	 */
	private void CalculatHorary(AstroData aD) {
		// x receives six values from each swe_calc call: longitude in x[0], and longitude speed in
		// x[3], whose sign gives Dir.
		double x[] = new double[6];
		double cusps[] = new double[13];
		double ascmc[] = new double[10];
		serr.setLength(0);
		SwissEph sw = new SwissEph();
		// Date counts months from 0 and years from 1900, hence the plus 1 and plus 1900.
		int day = aD.bDt.getDate();
		int mon = aD.bDt.getMonth() + 1;
		int year = aD.bDt.getYear() + 1900;

		int hour = aD.bDt.getHours();
		int min = aD.bDt.getMinutes();
		int sec = aD.bDt.getSeconds();

		// Julian calendar before 15 Oct 1582
		boolean gregflag = true;
		if ((10000L * year + 100L * mon + day) < 15821015L)
			gregflag = false;
		// Local clock hours minus zone and DST give UT hours. The value can fall below 0 or reach
		// 24 and above, and getJulDay then lands on the previous or next day. For example, 03:00
		// with zone 5.5 gives -2.5 hours, 2.5 hours before that date begins.
		double jut = hour + (min / 60.0) + (sec / 3600.0);
		jut -= aD.timeZone;
		jut -= aD.dst;
		double tjd_ut = SweDate.getJulDay(year, mon, day, jut, gregflag);
		double delt = SweDate.getDeltaT(tjd_ut);
		// Delta T turns the UT Julian day into ephemeris time, which the obliquity call below is
		// given.
		double tjd_et = tjd_ut + delt;

		int iflag = 100;
		iflag |= 0x2710;
		// -1: ecliptic and nutation
		sw.swe_calc(tjd_et, -1, iflag, x, serr);
		// OBLIQUITY_TYPE 0 takes x[0] and any other value x[1] from the ecliptic and nutation
		// result; GetRAMCFromAscDegree and the moon chart read this m_obliquity later.
		if ((GlobalVariables.OBLIQUITY_TYPE == 0))
		{
			aD.m_obliquity = x[0];
		}
		else
		{
			aD.m_obliquity = x[1];
		}
		// Cases 1, 2 and 9 keep the library in Krishnamurti mode but store a date-formula
		// ayanamsa; case 5 stores 0. For these four types the planet and cusp loops below move
		// positions by the library ayanamsa minus this value. An AYAN_TYPE outside 0 to 9 leaves
		// aD.ayanamsa as it was.
		switch (GlobalVariables.AYAN_TYPE) {
		case 0:
			sw.swe_set_sid_mode(SweConst.SE_SIDM_KRISHNAMURTI, 0, 0);
			aD.ayanamsa = sw.swe_get_ayanamsa_ut(tjd_ut);
			break;
		case 1: // KP PADDHATI
			sw.swe_set_sid_mode(SweConst.SE_SIDM_KRISHNAMURTI, 0, 0);
			aD.ayanamsa = KPAyan(day, mon, year);
			break;
		case 2: // KP PADDHATI OLD
			sw.swe_set_sid_mode(SweConst.SE_SIDM_KRISHNAMURTI, 0, 0);
			aD.ayanamsa = KPAyanOld(day, mon, year);
			break;
		case 3:
			sw.swe_set_sid_mode(SweConst.SE_SIDM_LAHIRI, 0, 0);
			aD.ayanamsa = sw.swe_get_ayanamsa_ut(tjd_ut);
			break;
		case 4:
			sw.swe_set_sid_mode(SweConst.SE_SIDM_RAMAN, 0, 0);
			aD.ayanamsa = sw.swe_get_ayanamsa_ut(tjd_ut);
			break;
		case 5:
			sw.swe_set_sid_mode(SweConst.SE_SIDM_USER, 0, 0);
			aD.ayanamsa = 0;
			break;
		case 6:
			sw.swe_set_sid_mode(7, 0, 0);
			aD.ayanamsa = sw.swe_get_ayanamsa_ut(tjd_ut);
			break;
		case 7:
			sw.swe_set_sid_mode(8, 0, 0);
			aD.ayanamsa = sw.swe_get_ayanamsa_ut(tjd_ut);
			break;
		case 8:
			sw.swe_set_sid_mode(SweConst.SE_SIDM_FAGAN_BRADLEY, 0, 0);
			aD.ayanamsa = sw.swe_get_ayanamsa_ut(tjd_ut);
			break;
		case 9: // MANUAL AYANAMSA
			sw.swe_set_sid_mode(SweConst.SE_SIDM_KRISHNAMURTI, 0, 0);
			aD.ayanamsa = ManuAyan(day, mon, year);
			break;
		}
		// Planets are computed at the UT Julian day with the flags above, so their x[0] values
		// follow the sidereal mode just set.
		sw.swe_calc_ut(tjd_ut, SweConst.SE_SUN, iflag, x, serr);
		aD.planets[0].Degree = x[0];
		aD.planets[0].Dir = (x[3] >= 0); // true = direct

		sw.swe_calc_ut(tjd_ut, SweConst.SE_MOON, iflag, x, serr);
		aD.planets[1].Degree = x[0];
		aD.planets[1].Dir = (x[3] >= 0); // true = direct

		sw.swe_calc_ut(tjd_ut, SweConst.SE_MARS, iflag, x, serr);
		aD.planets[2].Degree = x[0];
		aD.planets[2].Dir = (x[3] >= 0); // true = direct

		sw.swe_calc_ut(tjd_ut, SweConst.SE_MERCURY, iflag, x, serr);
		aD.planets[3].Degree = x[0];
		aD.planets[3].Dir = (x[3] >= 0); // true = direct

		sw.swe_calc_ut(tjd_ut, SweConst.SE_JUPITER, iflag, x, serr);
		aD.planets[4].Degree = x[0];
		aD.planets[4].Dir = (x[3] >= 0); // true = direct

		sw.swe_calc_ut(tjd_ut, SweConst.SE_VENUS, iflag, x, serr);
		aD.planets[5].Degree = x[0];
		aD.planets[5].Dir = (x[3] >= 0); // true = direct

		sw.swe_calc_ut(tjd_ut, SweConst.SE_SATURN, iflag, x, serr);
		aD.planets[6].Degree = x[0];
		aD.planets[6].Dir = (x[3] >= 0); // true = direct

		// 10: mean node, 11: true node
		if (GlobalVariables.NODE_TYPE == 1)
			sw.swe_calc_ut(tjd_ut, SweConst.SE_MEAN_NODE, iflag, x, serr);
		else
			sw.swe_calc_ut(tjd_ut, SweConst.SE_TRUE_NODE, iflag, x, serr);
		aD.planets[7].Degree = x[0];
		aD.planets[7].Dir = true; // true = direct
		// Ketu is Rahu plus 180, wrapped once, and both nodes are marked direct whatever their
		// speed.
		aD.planets[8].Degree = x[0] + 180;
		if (aD.planets[8].Degree >= 360)
			aD.planets[8].Degree -= 360;
		aD.planets[8].Dir = true;

		// The first cusp of a horary chart comes from the number table, not from the birth time.
		double horaryDeg = GetDegreeFromNumber(horaryNumber);
		// The house cusps are computed at the Julian day returned by CalcAscTransit, which reads
		// astroData.bDt, the Latitude and the AYAN_TYPE setting.
		double tjd_temp = CalcAscTransit(horaryDeg,  aD);
		// Swiss Ephemeris fills cusps[1] to cusps[12]; index 0 is unused.
		sw.swe_houses(tjd_temp, iflag, aD.Latitude, aD.Longitude, 'P', cusps,
				ascmc);

		for (int i = 1; i < 13; i++) {
			aD.cusps[i - 1].Degree = cusps[i];
		}

		// Point 9 is ascendant plus Moon minus Sun, wrapped once each way.
		aD.planets[9].Degree = aD.cusps[0].Degree	+ aD.planets[1].Degree - aD.planets[0].Degree;
		aD.planets[9].Dir = true;
		if (!(aD.planets[9].Degree >= 0))
		{
			aD.planets[9].Degree = aD.planets[9].Degree + 360.0;
		}
		if (!(aD.planets[9].Degree < 360))
		{
			aD.planets[9].Degree =aD.planets[9].Degree -360.0;
		}

		// For these types, the loops add the library ayanamsa at tjd_temp and then subtract
		// aD.ayanamsa, so the net shift is sweAyan minus aD.ayanamsa. Each step wraps only once,
		// which holds for inputs in [0, 360).
		if ((GlobalVariables.AYAN_TYPE == 1) || (GlobalVariables.AYAN_TYPE == 2) || (GlobalVariables.AYAN_TYPE == 9) || (GlobalVariables.AYAN_TYPE == 5))
		{
			// The library ayanamsa here is taken at tjd_temp, the house time, not at the planets'
			// UT time.
			double  sweAyan = sw.swe_get_ayanamsa_ut(tjd_temp);
			   for (int i =0; i < 10; i++)
			    {
			     aD.planets[i].Degree = aD.planets[i].Degree + sweAyan;
			     if (!(aD.planets[i].Degree < 360))
			     {
			       aD.planets[i].Degree = aD.planets[i].Degree - 360.0;
			     }
			    }
			    for (int i =0; i < 12; i++)
			    {
			     aD.cusps[i].Degree = aD.cusps[i].Degree + sweAyan;
			     if (!(aD.cusps[i].Degree < 360))
			     {
			       aD.cusps[i].Degree = aD.cusps[i].Degree - 360.0;
			     }
			    }
			    for (int i = 0; i< 10; i++)
			    {
			     aD.planets[i].Degree = aD.planets[i].Degree - aD.ayanamsa;
			     if (!(aD.planets[i].Degree >= 0))
			     {
			       aD.planets[i].Degree = aD.planets[i].Degree + 360;
			     }
			    }
			    for (int i  = 0; i < 12; i++)
			    {
			     aD.cusps[i].Degree = aD.cusps[i].Degree - aD.ayanamsa;
			     if (!(aD.cusps[i].Degree >= 0))
			     {
			       aD.cusps[i].Degree = aD.cusps[i].Degree + 360.0;
			     }
			    }
		}
		// Cusps 0 and 6 are set after the ayanamsa shift, so they always equal horaryDeg and its
		// opposite and are never shifted.
		aD.cusps[0].Degree = horaryDeg;
		aD.cusps[6].Degree = 180.0 +horaryDeg;
		if (aD.cusps[6].Degree >= 360.0)
		{
			aD.cusps[6].Degree =aD.cusps[6].Degree  - 360;
		}

		// sunrise
		DblObj sunrise = new DblObj();
		double geopos[] = new double[3];
		// geopos is longitude, latitude and height in metres, with height fixed at 0.
		geopos[0] = aD.Longitude;
		geopos[1] = aD.Latitude;

		geopos[2] = 0;

		// The rise search starts at the horary house time. This rise flag has no disc-centre bit,
		// unlike the sunset flag below.
		iflag = SweConst.SE_CALC_RISE + SweConst.SE_BIT_NO_REFRACTION;
		double startjd = tjd_temp;

		sw.swe_rise_trans(startjd,
						  SweConst.SE_SUN, null,
						  SweConst.SEFLG_MOSEPH, iflag, geopos, 0, 0,
						  sunrise, serr);
		// The rise search returns the first sunrise after startjd. When that is later than the
		// chart moment, the search is repeated a day earlier, so sunriseJd is the last sunrise at
		// or before the moment.
		double sunriseJd = sunrise.val;

		// sunrise after the chart time: take the previous day's sunrise
		if( sunriseJd > startjd ) {
			startjd -= 1;
			sw.swe_rise_trans(startjd,
							  SweConst.SE_SUN, null,
							  SweConst.SEFLG_MOSEPH, iflag, geopos, 0, 0,
							  sunrise, serr);
			sunriseJd = sunrise.val;
		}

		// sunset, disc centre, no refraction
		iflag = SweConst.SE_CALC_SET;
		iflag += SweConst.SE_BIT_NO_REFRACTION;
		iflag += SweConst.SE_BIT_DISC_CENTER;
		// Searching from sunrise gives the sunset of that same day.
		sw.swe_rise_trans(sunriseJd,
						  SweConst.SE_SUN, null,
						  SweConst.SEFLG_MOSEPH, iflag, geopos, 0, 0,
						  sunrise, serr);
		double sunsetJd = sunrise.val;
		// Device default time zone. Its offset is removed from the library's Date before the
		// chart's own zone is applied.
		TimeZone tzone = Calendar.getInstance().getTimeZone();

		// SweDate.getDate gives a Date for the UT instant. Removing the device offset and adding
		// the chart zone and DST makes getHours and getMinutes show the chart's local clock time.
		aD.sunriseDate = SweDate.getDate(sunriseJd);

		long time = aD.sunriseDate.getTime();
		int offset = tzone.getOffset(time);

		final TimeZone utc = TimeZone.getTimeZone("GMT");
		final Calendar calendar = Calendar.getInstance(utc);
		calendar.setTime(aD.sunriseDate);
		calendar.add(Calendar.MILLISECOND, -offset);
		// Whole hours come from floor and the rest from the fraction times 60. Zone 5.5 adds 5 h
		// and 30 min; zone -3.5 gives floor -4 and a fraction of 0.5, so it adds -4 h and then 30
		// min.
		calendar.add(Calendar.HOUR, (int)Math.floor(aD.timeZone));
		calendar.add(Calendar.MINUTE, (int)( (aD.timeZone -  Math.floor(aD.timeZone)) * 60));
		calendar.add(Calendar.HOUR, (int)Math.floor(aD.dst));
		calendar.add(Calendar.MINUTE, (int)( (aD.dst -  Math.floor(aD.dst)) * 60));
		aD.sunriseDate = calendar.getTime();

		aD.sunsetDate = SweDate.getDate(sunsetJd);

		time = aD.sunsetDate.getTime();
		offset = tzone.getOffset(time);

		calendar.setTime(aD.sunsetDate);
		calendar.add(Calendar.MILLISECOND, -offset);
		calendar.add(Calendar.HOUR, (int)Math.floor(aD.timeZone));
		calendar.add(Calendar.MINUTE, (int)( (aD.timeZone -  Math.floor(aD.timeZone)) * 60));
		calendar.add(Calendar.HOUR,(int) Math.floor(aD.dst));
		calendar.add(Calendar.MINUTE, (int)( (aD.dst -  Math.floor(aD.dst)) * 60));
		aD.sunsetDate = calendar.getTime();

		// Hours after sunrise on the local clock.
		aD.ishtkaal = aD.bDt.getHours() + (((double) aD.bDt.getMinutes())/60) + (((double) aD.bDt.getSeconds())/3600);
		double sRise = aD.sunriseDate.getHours() + (((double) aD.sunriseDate.getMinutes())/60) + (((double) aD.sunriseDate.getSeconds())/3600);
		// If the chart date differs from the sunrise date, the moment lies after midnight and the
		// sunrise belongs to the day before, so 24 hours are added. For example, 02:00 with a
		// 06:00 sunrise gives 2 + 24 - 6 = 20 hours.
		if(aD.bDt.getDate()==aD.sunriseDate.getDate()) {
			aD.ishtkaal -=sRise;
		} else {
			aD.ishtkaal += 24 - sRise;
		}

		// 2.5 ghatis per hour, since a day of 24 hours holds 60 ghatis. For example, 4 hours after
		// sunrise gives 10.
		aD.ishtkaal *= 2.5d ;

		Log.d(TAG, "ishtkaal: " + aD.ishtkaal);
		// Date.getDay counts 0 for Sunday. Taking it from the sunrise date keeps the previous
		// weekday for a moment between midnight and sunrise.
		aD.dayofWeekAstrological = aD.sunriseDate.getDay(); // Day of the week counted from sunrise

		SwissLib sl = new SwissLib();
		// swe_sidtime gives Greenwich sidereal time in hours, and longitude divided by 15 converts
		// degrees to hours. For example, 20 h at longitude 75 gives 25, wrapped to 1.
		aD.siderealTime =  sl.swe_sidtime(tjd_temp) + (aD.Longitude/15) ;

		if (aD.siderealTime >= 24)
			aD.siderealTime -= 24;
		if (aD.siderealTime < 0)
			aD.siderealTime += 24;

		// Calculate KP sub subs
		for (int i = 0; i < 10; i++) {
			GetStarSub(day, mon, year, aD.planets[i].Degree);
			aD.planets[i].StarLord = retArray[0];
			aD.planets[i].SubLord = retArray[1];
			aD.planets[i].SSublord = retArray[2];
			aD.planets[i].SSSublord = retArray[3];
			aD.planets[i].Sign = GetSign(aD.planets[i].Degree);
			aD.planets[i].SignLord = GetSignLord(aD.planets[i].Degree);
			CalcNavamsa(i, aD, 0);
		}
		for (int i = 0; i < 12; i++) {
			GetStarSub(day, mon, year, aD.cusps[i].Degree);
			aD.cusps[i].StarLord = retArray[0];
			aD.cusps[i].SubLord = retArray[1];
			aD.cusps[i].SSublord = retArray[2];
			aD.cusps[i].SSSublord = retArray[3];
			aD.cusps[i].Sign = GetSign(aD.cusps[i].Degree);
			aD.cusps[i].SignLord = GetSignLord(aD.cusps[i].Degree);
			CalcNavamsa(i + 10, aD, 0);

		}
		// CalcNakshatra must precede CalcGana, CalcNadi and CalcYoni, which read nakashtra, and
		// CalcThithi sets paksha, which later sign-state and strength steps read.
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
		sw.swe_close();
	}
		
	/**
	 * Computes a chart at aD.bDt: obliquity, ayanamsa, planets 0 to 8, Placidus cusps, point 9 and
	 * Porphyry middle degrees with the custom ayanamsa correction. It also derives house start
	 * degrees, sunrise, sunset, next sunrise, midday and midnight in local clock time, day or
	 * night and ishtkaal, sidereal time, then every lord and divisional sign and the panchang
	 * values.
	 */
	private void CalculatChart(AstroData aD) {
		double tjd_ut, x[] = new double[6];
		double[] m_cp = new double[13];
		double[] ascmc = new double[10];
		double tjd_et;
		int iFlag;
		double rhour;
		// Clears the error buffer that the Swiss Ephemeris calls below append to.
		serr.setLength(0);
		SwissEph sw = new SwissEph();
		int jday, jmon, jyear, jhour, jmin, jsec;
		boolean gregflag;
		jday = aD.bDt.getDate();
		jmon = aD.bDt.getMonth()+1;
		jyear = aD.bDt.getYear()+1900;
		jhour = aD.bDt.getHours();
		jmin = aD.bDt.getMinutes();
		jsec = aD.bDt.getSeconds();
		// flag = sign of date (1 = Gregorian / 0 = Julian)
		if ((jyear * 10000 + jmon * 100 + jday) < 15821015) {
			gregflag = false;
		} else {
			gregflag = true;
		}
		
		// universal time in hours (decimal)
		rhour = jhour + jmin / 60.0 + jsec / 3600.0;
		// Subtracting the zone and DST turns local clock hours into UT hours; the result may fall
		// outside 0 to 24, which moves the Julian day into the neighbouring date.
		rhour = rhour - aD.timeZone;
		rhour = rhour - aD.dst;
		
		// julian day
		tjd_ut = SweDate.getJulDay(jyear, jmon, jday, rhour, gregflag);
		// tjd_et is ephemeris time, used only for the obliquity call; every later position uses
		// tjd_ut.
		double delt = SweDate.getDeltaT(tjd_ut);
		// delta t (difference between ephemeris time and universal time)
		tjd_et = tjd_ut + delt;
		
		// obliquity and nutation, computed with ephemeris time (ET)
		iFlag = SweConst.SEFLG_SPEED + SweConst.SEFLG_SIDEREAL;
		sw.swe_calc(tjd_et, -1, iFlag, x, serr);
		// GetRAMCFromAscDegree and GenerateMoonChart read the obliquity stored here.
		if (GlobalVariables.OBLIQUITY_TYPE==0) // True Obliquity
			aD.m_obliquity=x[0];
		else
			aD.m_obliquity=x[1]; // Mean Obliquity
		
		// Same ayanamsa choice as in CalculatHorary. Types 1, 2 and 9 compute the value from a
		// date formula while the library stays in Krishnamurti mode; type 5 stores 0.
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
		// With SEFLG_SIDEREAL in iFlag, x[0] is already a sidereal longitude in the library's
		// current mode, and x[3] is the daily speed whose sign sets Dir.
		aD.planets[0].Degree=x[0];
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
		aD.planets[7].Dir=true;
// Ketu
		aD.planets[8].Degree=x[0]+180;
		// Ketu is Rahu plus 180, wrapped once into 0 to 360.
		if (aD.planets[8].Degree>=360)
			aD.planets[8].Degree=aD.planets[8].Degree-360.0;
		aD.planets[8].Dir=true;

// lagna
		sw.swe_houses(tjd_ut, iFlag, aD.Latitude, aD.Longitude, 'P', m_cp, ascmc);
		// The library's 1-based cusps are shifted into cusps 0 to 11; cusps[0] is the ascendant.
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
		sw.swe_houses(tjd_ut, iFlag, aD.Latitude, aD.Longitude, 'O', m_cp, ascmc);
		// Only MiddleDegree is taken from this second call; Degree keeps the Placidus values.
		for(int i=1;i<13;i++)
		{
			aD.cusps[i-1].MiddleDegree=m_cp[i];
		}
		// For example, with a library ayanamsa of 23.8 and a custom one of 23.7, a library
		// longitude of 100 becomes 123.8 and then 100.1. The net shift is sweAyan minus
		// aD.ayanamsa; for type 5, where aD.ayanamsa is 0, the whole library ayanamsa is added.
		if (GlobalVariables.AYAN_TYPE == 1 || GlobalVariables.AYAN_TYPE == 2
				|| GlobalVariables.AYAN_TYPE == 9
				|| GlobalVariables.AYAN_TYPE == 5) {
			// Replace the library ayanamsa by the custom one
			double sweAyan = sw.swe_get_ayanamsa_ut(tjd_ut);
			// Each add and subtract step wraps once, which holds for inputs in [0, 360) and an
			// ayanamsa below 360.
			for (int i = 0; i < 10; i++) {
				aD.planets[i].Degree = aD.planets[i].Degree + sweAyan;
				if (aD.planets[i].Degree >= 360)
					aD.planets[i].Degree = aD.planets[i].Degree - 360.0;
			}
			for (int i = 0; i < 12; i++) {
				aD.cusps[i].Degree = aD.cusps[i].Degree + sweAyan;
				if (aD.cusps[i].Degree < 360)
					;
				else
					aD.cusps[i].Degree = aD.cusps[i].Degree - 360.0;
				aD.cusps[i].MiddleDegree = aD.cusps[i].MiddleDegree + sweAyan;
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
		// Debug logging of the ayanamsa in the four text formats.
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
		// Houses 1 to 11 use their predecessor; house 0 above uses house 11.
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
		// This rise search uses the disc centre and no refraction; the sunset, midday and midnight
		// searches below use the same two bits.
		int iFlag1 = SweConst.SE_CALC_RISE + SweConst.SE_BIT_DISC_CENTER + SweConst.SE_BIT_NO_REFRACTION;
		// compute sun rise
		sw.swe_rise_trans(tjd_temp, SweConst.SE_SUN, null, SweConst.SEFLG_MOSEPH, iFlag1, geopos, 0, 0, sunrise1, serr);
		double sunrise = sunrise1.val;
		// sunrise must not be later than the chart moment, because the sunset, midday and midnight
		// searches all start from it and assume the same day.
		if (sunrise > tjd_temp) {         // calculate the sun rise on the previous morning:
			tjd_temp = tjd_temp - 1.0;
			// look for sunrise after tjd - 1.0, i.e. previous day
			sw.swe_rise_trans(tjd_temp, SweConst.SE_SUN, null, SweConst.SEFLG_MOSEPH, iFlag1, geopos, 0, 0, sunrise1, serr);
			sunrise = sunrise1.val;
		}
		// calculate sun degree
		sw.swe_calc_ut(tjd_ut, SweConst.SE_SUN, iFlag, x, serr);
		// Holds the Sun's longitude at the chart moment tjd_ut.
		aD.sunRiseDegree=x[0];
		
// sunset
		iFlag1 = SweConst.SE_CALC_SET+SweConst.SE_BIT_DISC_CENTER+SweConst.SE_BIT_NO_REFRACTION;
// go on with this result on sunset
		sw.swe_rise_trans(sunrise, SweConst.SE_SUN, null, SweConst.SEFLG_MOSEPH, iFlag1, geopos, 0, 0, sunrise1, serr);
		// Born in the day when the chart moment comes before the first sunset after the last
		// sunrise.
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
		// First sunrise after the chart moment, searched from tjd_ut rather than from sunrise.
		double sunriseNext = sunrise1.val;	
// Local MidDay
		iFlag1 = SweConst.SE_CALC_MTRANSIT+SweConst.SE_BIT_DISC_CENTER+SweConst.SE_BIT_NO_REFRACTION;
		// First upper transit of the Sun after sunrise; bornAfterMidDay is set when it comes
		// before the chart moment.
		sw.swe_rise_trans(sunrise, SweConst.SE_SUN, null, SweConst.SEFLG_MOSEPH, iFlag1, geopos, 0, 0, sunrise1, serr);
		double midday = sunrise1.val;
		if (midday < tjd_ut)
			aD.bornAfterMidDay=true;
		else
			aD.bornAfterMidDay=false;
// Local MidNight
		iFlag1 = SweConst.SE_CALC_ITRANSIT+SweConst.SE_BIT_DISC_CENTER+SweConst.SE_BIT_NO_REFRACTION;
		// First lower transit of the Sun after sunrise, the midnight that ends this day;
		// bornAfterMidNight is set only when it comes before the chart moment.
		sw.swe_rise_trans(sunrise, SweConst.SE_SUN, null, SweConst.SEFLG_MOSEPH, iFlag1, geopos, 0, 0, sunrise1, serr);
		double midnight = sunrise1.val;
		if (midnight < tjd_ut)
			aD.bornAfterMidNight=true;
		else
			aD.bornAfterMidNight=false;
		
		// Convert all Date to According to TimeZone
		
		TimeZone tz = Calendar.getInstance().getTimeZone();

		// Each instant is shifted so that its Date fields show the chart's local clock: the device
		// zone offset is taken off, then the chart zone and DST are added, hours and minutes
		// separately.
		aD.sunriseDate=SweDate.getDate(sunrise);
		// The device offset is looked up at the instant itself, so a device daylight-saving change
		// is handled per date.
		long msFromEpochGmt = aD.sunriseDate.getTime();
		// getOffset returns milliseconds, which are subtracted as Calendar.MILLISECOND below.
		int offsetFromUTC = tz.getOffset(msFromEpochGmt);
		Calendar gmtCal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		gmtCal.setTime(aD.sunriseDate);
		// gmtCal works in GMT, so adding hours and minutes moves the instant without a second zone
		// conversion.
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
		
		// 2.5 ghatis per hour after sunrise; a moment after midnight but before sunrise counts
		// from the previous sunrise through the ishtkaal branch above.
		aD.ishtkaal = aD.ishtkaal * 2.5;
		Log.d(TAG,"ishtkaal: "+aD.ishtkaal);
		
		//Day Of Week According to Astrological Calcuations(Starts at Sunrise)
		aD.dayofWeekAstrological=aD.sunriseDate.getDay();
		// Greenwich sidereal time in hours plus longitude over 15 gives local sidereal time, kept
		// in [0, 24) by one wrap each way.
		SwissLib sl = new SwissLib();
		// For example, a Greenwich value of 22 at longitude 45 gives 25, wrapped to 1.
		aD.siderealTime=(sl.swe_sidtime(tjd_ut)+(aD.Longitude/15.0));
		if(aD.siderealTime>=24.0)
			aD.siderealTime-=24.0;
		if(aD.siderealTime<0.0)
			aD.siderealTime+=24.0;	
		
		// Get Assigned Lord to each planet and cups
		for (int i = 0; i < 10; i++)
		{
			// Planets 0 to 9 use index i in the divisional helpers; cusps use i + 10, which tells
			// each helper to read cusps[i] instead of planets[i].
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
			// Same lords and divisions for the twelve cusps, after the planet loop so that planets
			// and cusps both hold final degrees.
			GetStarSub(jday,jmon,jyear,aD.cusps[i].Degree);
			aD.cusps[i].StarLord=retArray[0];
			aD.cusps[i].SubLord=retArray[1];
			aD.cusps[i].SSublord=retArray[2];
			aD.cusps[i].SSSublord=retArray[3];
			aD.cusps[i].Sign=GetSign(aD.cusps[i].Degree);
			aD.cusps[i].SignLord=GetSignLord(aD.cusps[i].Degree);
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

		// CalcSignificators needs every planet's StarLord and each cusp's SignLord and Degree from
		// the loops above.
		CalcSignificators(aD);
		// Panchang order matters: CalcNakshatra sets nakashtra for CalcGana, CalcNadi and
		// CalcYoni, and CalcVashya and CalcVarna read the Moon's Sign set above.
		CalcNakshatra(aD);
		CalcThithi(aD);
		CalcKarana(aD);
		CalcYoga(aD);
		CalcGana(aD);
		CalcNadi(aD);
		CalcYoni(aD);
		CalcVashya(aD);
		CalcVarna(aD);
		// Releases the Swiss Ephemeris instance opened at the start of this method.
		sw.swe_close();
	 }
	
	private void CalculateHoraBasic(AstroData aD) {
		
	}

	// radians to degrees
	private double DFromR(double radian) {
		// 57.29577951308232 is 180 divided by pi, so this converts radians to degrees.
		return(57.29577951308232 * radian);
	}
	
	private void GetCurDasa(AstroData aD) {
		
	}
	
	/**
	 * Fills the nine anthra periods of one bhukti. On entry dtTemp holds the bhukti's start, set
	 * by CalcBhukti. Each period's end is stored as date YYYYMMDD and time HHMMSS. CalcShookshma
	 * is called for each, and dtStart is restored from saved locals afterwards because the nested
	 * call moves both cursors.
	 */
	void CalcAnthra(int dasa, int bhukti, AstroData astroData) 
	{
		// The first anthra belongs to the bhukti's own lord; later ones follow the dasa sequence,
		// wrapping after index 8.
		int lord = astroData.VimDasa[dasa].Bhukti[bhukti].num;

		// dtStart starts at the bhukti start held in dtTemp.
		dtStart.set(dtTemp.get(Calendar.YEAR), dtTemp.get(Calendar.MONTH), dtTemp.get(Calendar.DATE),
				dtTemp.get(Calendar.HOUR_OF_DAY), dtTemp.get(Calendar.MINUTE), dtTemp.get(Calendar.SECOND));
		
		for (int i = 0; i < 9; i++)
		{
			// dtTemp gets the start of anthra i before dtStart moves to its end; CalcShookshma
			// reads dtTemp as its starting point.
			dtTemp.set(dtStart.get(Calendar.YEAR), dtStart.get(Calendar.MONTH), dtStart.get(Calendar.DATE),
					dtStart.get(Calendar.HOUR_OF_DAY), dtStart.get(Calendar.MINUTE), dtStart.get(Calendar.SECOND));
			
			/* Calculate final dasa decrease */
			double add = dasaPeriods[astroData.VimDasa[dasa].num] * dasaPeriods[astroData.VimDasa[dasa].Bhukti[bhukti].num] *
					dasaPeriods[lord];
			// Length in years is the product of three periods divided by 120 squared. For example,
			// 19 x 19 x 19 / 14400 gives about 0.476 years, which is then multiplied by
			// DAYS_IN_DASA to get days.
			add /= 14400;
			
			/* Add to date */
			double d=0.0;
			double dd=0.0;
			double mm=0.0;

			// The day count is split into whole days, hours, minutes and seconds; fractions of a
			// second are dropped. For example, 10.75 days gives 10 days and 18 hours.
			add *= GlobalVariables.DAYS_IN_DASA;
			dd = Math.floor(add);

			// RFract keeps the fractional day, which is turned into hours.
			d = RFract(add);
			d *= 24;

			mm = Math.floor(d);
			// Calendar.add normalises overflow, so adding 18 hours to 20:00 moves to 14:00 the
			// next day.
			dtStart.add(Calendar.DAY_OF_MONTH, (int) Math.floor(dd));
			dtStart.add(Calendar.HOUR, (int) Math.floor(mm));
			mm = RFract(d);
			mm = mm * 60;
			dtStart.add(Calendar.MINUTE, (int) Math.floor(mm));
			d = mm;
			
			// The minutes' fraction becomes seconds; d holds minutes here, having been set from mm
			// above.
			mm = RFract(d);
			mm = mm * 60;
			dtStart.add(Calendar.SECOND, (int)Math.floor(mm));

			/* Store Data */
			astroData.VimDasa[dasa].Bhukti[bhukti].Anthra[i].num = lord;

			// The end moment is read back from dtStart before CalcShookshma changes it.
			int day = dtStart.get(Calendar.DAY_OF_MONTH);
			int month = dtStart.get(Calendar.MONTH) + 1;
			int year = dtStart.get(Calendar.YEAR);
			int hour = dtStart.get(Calendar.HOUR_OF_DAY);
			int minute = dtStart.get(Calendar.MINUTE);
			int second = dtStart.get(Calendar.SECOND);
			
			// Encoded as YYYYMMDD, for example 20240307. For a negative year the month and day are
			// subtracted so the digits keep the same magnitude, for example -50307.
			astroData.VimDasa[dasa].Bhukti[bhukti].Anthra[i].date = year * 10000;
			// Calendar.YEAR counts eras from 1, so this branch only runs if a caller stores a
			// negative year some other way.
			if(year < 0) {
				astroData.VimDasa[dasa].Bhukti[bhukti].Anthra[i].date -= month * 100;
				astroData.VimDasa[dasa].Bhukti[bhukti].Anthra[i].date -= day;
			}
			else {
				astroData.VimDasa[dasa].Bhukti[bhukti].Anthra[i].date += month * 100;
				astroData.VimDasa[dasa].Bhukti[bhukti].Anthra[i].date += day;
			}
			
			// Encoded as HHMMSS, for example 14:05:09 becomes 140509.
			astroData.VimDasa[dasa].Bhukti[bhukti].Anthra[i].time = hour * 10000;
			astroData.VimDasa[dasa].Bhukti[bhukti].Anthra[i].time += minute * 100;
			astroData.VimDasa[dasa].Bhukti[bhukti].Anthra[i].time += second;
			
			// The last anthra's end is set to the bhukti's end, so the truncated seconds of the
			// nine steps don't leave a gap at the bhukti boundary.
			if (i == 8) {
				astroData.VimDasa[dasa].Bhukti[bhukti].Anthra[i].time = astroData.VimDasa[dasa].Bhukti[bhukti].time;
				astroData.VimDasa[dasa].Bhukti[bhukti].Anthra[i].date = astroData.VimDasa[dasa].Bhukti[bhukti].date;
			}
			
			/* Calculate Shookshma Dasa */
			CalcShookshma(dasa, bhukti, i, astroData);

			/* Add to date */
			dtStart.set(year, month - 1, day, hour, minute, second);

			/* Calculate next anthra */
			lord ++;
			// Lords cycle through 0 to 8.
			if (lord >= 9) {
				lord -= 9;
			}
		}

	}

	
	/**
	 * Returns a Julian day derived from astroData.bDt's clock fields. Along the way it sets the
	 * library sidereal mode from AYAN_TYPE, reads the Placidus ascendant at that time and measures
	 * the arc from it to targetDeg.
	 */
	double CalcAscTransit(double targetDeg, AstroData astroData) {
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
		
		jday = astroData.bDt.getDate();
		jmon = astroData.bDt.getMonth() + 1;
		jyear = astroData.bDt.getYear() + 1900;
		jhour = astroData.bDt.getHours();
		jmin = astroData.bDt.getMinutes();
		jsec = astroData.bDt.getSeconds();
		
		
		// Same Julian or Gregorian cut-over test as CalculatChart.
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
		
		// Hours from bDt's clock fields give the fractional day passed to getJulDay.
		jut = jhour + jmin/60.0 + jsec/3600.0;
		tjd_ut = SweDate.getJulDay(jyear, jmon, jday, jut, gregflag);
		
		// With SEFLG_SIDEREAL, the ascendant returned by swe_houses below is sidereal in the mode
		// set by the switch that follows.
		iFlag = SweConst.SEFLG_SIDEREAL | SweConst.SEFLG_SPEED;

		boolean bFirst = true;
		double tDeg = 0.00;
		double ayan = 0.0;
		short runMode = 0;
		
		// Same ayanamsa choice as CalculatChart; ayan is used only in the correction after the
		// house call.
		switch (GlobalVariables.AYAN_TYPE)
		{
			case 0:
				sw.swe_set_sid_mode(SweConst.SE_SIDM_KRISHNAMURTI, 0, 0);
				ayan = sw.swe_get_ayanamsa_ut(tjd_ut);
				break;
				
			case 1:	/* KRISNAMURTI */
				sw.swe_set_sid_mode(SweConst.SE_SIDM_KRISHNAMURTI, 0, 0);
				ayan = KPAyan(jday, jmon, jyear);
				break;
				
			case 2:	/* KRISNAMURTI_OLD */
				sw.swe_set_sid_mode(SweConst.SE_SIDM_KRISHNAMURTI, 0, 0);
				ayan = KPAyanOld(jday, jmon, jyear);
				break;
			
			case 3:	/* LAHIRI */
				sw.swe_set_sid_mode(SweConst.SE_SIDM_LAHIRI, 0, 0);
				ayan = sw.swe_get_ayanamsa_ut(tjd_ut);
				break;
				
			case 4:	/* RAMAN */
				sw.swe_set_sid_mode(SweConst.SE_SIDM_RAMAN, 0, 0);
				ayan = sw.swe_get_ayanamsa_ut(tjd_ut);
				break;
				
			case 5: /* MANUAL */
				sw.swe_set_sid_mode(SweConst.SE_SIDM_USER, 0, 0);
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
				sw.swe_set_sid_mode(SweConst.SE_SIDM_FAGAN_BRADLEY, 0, 0);
				ayan = sw.swe_get_ayanamsa_ut(tjd_ut);
				break;				

			case 9:
				sw.swe_set_sid_mode(SweConst.SE_SIDM_KRISHNAMURTI, 0, 0);
				ayan = ManuAyan(jday, jmon, jyear);
				break;		
		}
		
		sw.swe_houses(tjd_ut,   	/* Julian day number, UT */
				iFlag,	                 /*Ephemeris*/
				astroData.Latitude,			/* Latitude in degrees, Northern positive */
				astroData.Longitude,		/* Longitude in degrees, Eastern positive */
				'P',        			/* House method: 'P'lacidus */
				cusps,             	/* Array of 13 doubles for requested cusps filled by the function */
				ascmc);         	/* Array of 10 doubles for other points filled by the function */

		/* X1, Ascendent */
		double plDeg;
		// cusps[1] is the ascendant in the library's 1-based cusp array.
		plDeg = cusps[1];

		/* Ayanamsha Correction for the locally computed ayanamshas */
		if (GlobalVariables.AYAN_TYPE == 1 || GlobalVariables.AYAN_TYPE == 2 ||
				GlobalVariables.AYAN_TYPE == 9 || GlobalVariables.AYAN_TYPE == 9)
		{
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

		// swe_difdeg2n returns the signed difference between two angles in the range -180 to 180;
		// the wrap below turns a negative value into the positive arc.
		SwissLib sl = new SwissLib();
		// After the wrap below, degSt is the arc from the ascendant to targetDeg, in [0, 360).
		double degSt = sl.swe_difdeg2n(targetDeg, plDeg);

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

		
		sw.swe_close();
		
		// Releases the library before returning the Julian day.
		return tjd_ut;
	}
	
	/**
	 * Fills the nine bhuktis of dasa nDasa. On entry dtTemp holds the dasa's start, set by
	 * CalcVimDasa. Each bhukti's end is stored, CalcAnthra runs for it, and dtStart is then
	 * restored to that end from saved locals, because CalcAnthra moves both cursors.
	 */
	void CalcBhukti(int nDasa, AstroData astroData) 
	{
		/* Bhukti from nDasa */
		int lord = astroData.VimDasa[nDasa].num;
		// dtStart starts at the dasa start held in dtTemp.
		dtStart.set(dtTemp.get(Calendar.YEAR), dtTemp.get(Calendar.MONTH), dtTemp.get(Calendar.DATE),
				dtTemp.get(Calendar.HOUR_OF_DAY), dtTemp.get(Calendar.MINUTE), dtTemp.get(Calendar.SECOND));

		// The first bhukti is the dasa's own lord, and the lords follow the dasa sequence from
		// there.
		for (int i = 0; i < 9; i++)
		{
			// dtTemp gets the start of bhukti i; CalcAnthra reads it as the start of its first
			// anthra.
			dtTemp.set(dtStart.get(Calendar.YEAR), dtStart.get(Calendar.MONTH), dtStart.get(Calendar.DATE),
					dtStart.get(Calendar.HOUR_OF_DAY), dtStart.get(Calendar.MINUTE), dtStart.get(Calendar.SECOND));

			/* Calculate final dasa decrease */
			double add = dasaPeriods[astroData.VimDasa[nDasa].num] * dasaPeriods[lord];
			// Two periods over 120 give years. For example, a 19-year lord in its own dasa gives
			// 19 x 19 / 120, about 3.008 years.
			add = add / 120;

			/* Add to date */
			double d= 0;
			double dd=0;
			double mm=0;

			// The years are turned into days, then split into whole days, hours, minutes and
			// seconds as in CalcAnthra.
			add = add * GlobalVariables.DAYS_IN_DASA;
			dd = Math.floor(add);

			d = RFract(add);
			d = d * 24;

			mm = Math.floor(d);
			// Days are added before hours, so month and year rollovers are handled by Calendar.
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
			astroData.VimDasa[nDasa].Bhukti[i].num = lord;

			// The end of bhukti i is read before the nested call overwrites dtStart.
			int day = dtStart.get(Calendar.DAY_OF_MONTH);
			int month = dtStart.get(Calendar.MONTH) + 1;
			int year = dtStart.get(Calendar.YEAR);
			int hour = dtStart.get(Calendar.HOUR_OF_DAY);
			int minute = dtStart.get(Calendar.MINUTE);
			int second = dtStart.get(Calendar.SECOND);

			// Date as YYYYMMDD, with the month and day subtracted for a negative year.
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

			// The last bhukti ends exactly where its dasa ends, absorbing the seconds dropped in
			// the nine steps.
			if (i == 8) {
				astroData.VimDasa[nDasa].Bhukti[i].time = astroData.VimDasa[nDasa].time;
				astroData.VimDasa[nDasa].Bhukti[i].date = astroData.VimDasa[nDasa].date;
			}

			/* Calculate Anthra Dasa */
			CalcAnthra(nDasa, i, astroData);

			/* Add to date */
			dtStart.set(year, month - 1, day, hour, minute, second);
			
			/* Calculate next bhukti */
			lord ++;
			// Lords wrap from 8 back to 0.
			if (lord >= 9) {
				lord -= 9;
			}

		}// for i
	}
	
	void CalcAkshavedamsa(int nd45, AstroData astroData)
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
	
	/**
	 * For each of the eight rows, the three signs four apart (j, j + 4, j + 8) are reduced by
	 * their smallest value. For example, values 5, 3 and 4 become 2, 0 and 1. AVTable must be
	 * filled before this runs.
	 */
	void CalcAshtVargTR(AstroData astroData)
	{
		// Rows 0 to 7 and j from 0 to 3, so every sign 0 to 11 is covered exactly once through j,
		// j + 4 and j + 8.
		for (int i = 0; i < 8; i++)
		{
			for (int j = 0; j < 4; j++)
			{
				// min starts at the first sign of the trine and drops to the smaller of the other
				// two.
				int min = astroData.AVTable[i].rasi[j];
				
				if (astroData.AVTable[i].rasi[j+4] < min)
				{
					min = astroData.AVTable[i].rasi[j+4];
				}
				if (astroData.AVTable[i].rasi[j+8] < min)
				{
					min = astroData.AVTable[i].rasi[j+8];
				}
				
				// All three entries of the trine are written together, so the loop order over j
				// doesn't matter.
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
	
	/**
	 * Index 0 takes ayanBala and index 1 takes pakshaBala, so CalcAyanBala and CalcPakshaBala must
	 * run first; indices 2 to 6 use chestaKendra divided by 3.
	 */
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
			// For example, a chestaKendra of 120 gives 40.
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
	
	/**
	 * Planets 0, 2 and 4 score 15 in the first 10 degrees of a sign, planets 1 and 5 in the middle
	 * 10, and planets 3 and 6 in the last 10; every other case stays 0.
	 */
	void CalcDrekkanaBala(AstroData astroData)
	{
		int i;
		// All seven are reset first, so a value from an earlier chart doesn't survive when the
		// band no longer matches.
		for (i = 0; i < 7; i++)
		{
			astroData.planets[i].drekkanaBala = 0.0;
		}
		
		// DegreeWalkedInSign gives the position within the sign, 0 up to 30; for example 45 gives
		// 15.
		double degree = DegreeWalkedInSign(astroData.planets[0].Degree);
		if (degree < 10.0)
		{
			astroData.planets[0].drekkanaBala = 15.0;
		}
		
		// 10 up to but not including 20 is the middle band; 20 and above is the last.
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
		
		// Last-band test, shared by planets 3 and 6.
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
	
	/**
	 * Groups the 27 nakshatras into three gana values of nine each. nakashtra comes from
	 * CalcNakshatra, which must run first.
	 */
	void CalcGana(AstroData astroData)
	{
		// Nakshatra 0 to 26 as set by CalcNakshatra.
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
			// The nine remaining nakshatras, and any value outside the listed cases, give 2.
			default:
				astroData.gana = 2;
				break;
		}
	}
	
	void CalcIshtaKashtaBala(AstroData astroData)
	{
		/* Sun and Moon use the chesta kendra directly */
		astroData.planets[0].ishtaBala = Math.sqrt(astroData.planets[0].Ochchabala * (astroData.planets[0].chestaKendra / 3.0));
		// Kashta is the complement to 60; for example, Ochchabala 45 and a cheshta term of 20 give
		// an ishta of sqrt(900) = 30 and a kashta of 30.
		astroData.planets[0].kashtaBala = 60.0 - astroData.planets[0].ishtaBala;
		astroData.planets[1].ishtaBala = Math.sqrt(astroData.planets[1].Ochchabala * (astroData.planets[1].chestaKendra / 3.0));
		astroData.planets[1].kashtaBala = 60.0 - astroData.planets[1].ishtaBala;
		
		// Planets 2 to 6 use cheshtaBala, so CalcCheshtaBala and CalcOchchabala must run first.
		for (int i = 2; i < 7; i++)
		{
			// The geometric mean of two values each 0 to 60 stays between 0 and 60.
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
	 * Sums the time-based strengths of planets 0 to 6. Each term is written by an earlier step in
	 * the GenerateChart sequence, so this must follow them.
	 */
	void CalcKaalaBala(AstroData astroData)
	{
		int i;
		// Only the seven planets 0 to 6 get a value; the nodes are left as they were.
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
	 * Returns |lat| - 0.1924333333333333 x sin(2 x |lat|) with the original sign restored. For
	 * example, 45 gives 44.8076 and -30 gives -29.8333. At 0 and 90 the sine term is 0, so those
	 * latitudes don't change.
	 */
	double CalcGeoCentricLatitude(double lat)
	{
		double x = 0;

		// Working on the absolute value keeps the correction symmetric; the sign is put back after
		// the formula.
		double alat = Math.abs(lat);
		x = alat - 0.1924333333333333 * Math.sin(2 * RFromD(alat));

		if (lat < 0)
		{
			x = -x;
		}

		return x;
	}
	
	/**
	 * Cosine of an angle given in degrees.
	 */
	private double RCosD(double d)
	{
		return Math.cos(RFromD(d));
	}
	
	/**
	 * Sine of an angle given in degrees.
	 */
	private double RSinD(double d)
	{
		return Math.sin(RFromD(d));
	}
	
	/* Degrees to radians */
	private double RFromD(double n)
	{
		// Divides by 180 over pi to turn degrees into radians.
		return(n) / 57.29577951308232;
	}
	
	/**
	 * Horary numbers start at 1; for example, 1 returns comb249[0], which is 0.0, and 3 returns
	 * comb249[2], which is 3.0.
	 */
	private double GetDegreeFromNumber(int nNo)
	{
		return comb249[nNo-1];	
	}
	
	/**
	 * Sets the hora sign of a planet (nPl 0 to 9) or cusp (nPl 10 to 21, cusp nPl minus 10),
	 * reading the main arrays when id is 0 and the ck_ arrays otherwise. The result is sign index
	 * 3 or 4, picked from the sign's parity and the half of the sign the degree lies in.
	 */
	void CalcHora(int nPl, AstroData astroData, int id)
	{
		int sign;
		double hDegree;
		
		// id 0 selects planets and cusps; any other value selects ck_planets and ck_cusps.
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
		// Position inside the sign, 0 up to 30, which decides the half.
		double tempDegree = DegreeWalkedInSign(hDegree);

		// Turns the 0-based sign into a 1-based one, so odd numbers are the signs at even 0-based
		// indices.
		sign ++;

		// An even 1-based sign gives 3 in its first half and 4 in its second, and an odd one the
		// reverse. For example, 40 degrees is 1-based sign 2 with 10 degrees walked, so it gives
		// 3.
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

		// The result goes back to the same array the degree was read from.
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

    // Core Astrology engine
    //Longitude Array for Debilitation
    private double []m_debliDeg = {190.0, 213.0,  118.0,  // SU,MO,MA
                                  345.0, 275.0,  177.0,   // MERC,JUP,VEN
                                  20.0,  255.0,  75.0};   // SAT,RH,KE
    /**
     * Karana from Moon minus Sun in 6-degree steps. Step 1 gives 10, steps 58 to 60 give 7 to 9,
     * and every other step gives (step mod 7) - 2, wrapped into 0 to 6.
     */
    void CalcKarana( AstroData astrodata) {
        double degDiff;
        int karanaNum;
        // One karana spans 6 degrees, so the difference becomes a count of steps, 0 up to 60 after
        // the wrap.
        degDiff = (astrodata.planets[1].Degree - astrodata.planets[0].Degree) / 6; // MOON - SUN
        // A negative difference is moved up by a full 60 steps; for example, Moon 10 and Sun 40
        // give -5, which becomes 55.
        if(degDiff < 0) degDiff += 60;
        if(degDiff > 60) degDiff -= 60;
        // The step number is one-based, floor plus one; for example, 16.67 becomes 17.
        karanaNum = (int)Math.floor(degDiff);
        if(karanaNum <= degDiff) karanaNum++;
        // Step 1 covers the first 6 degrees after conjunction.
        if(karanaNum == 1) astrodata.karana = 10; // 10 - kimtugna
        else if(karanaNum > 57)
        {
            astrodata.karana = 10; // 10 - kimtugna
            astrodata.karana -= (60 - karanaNum + 1);
        }
        else
        {
            // Steps 2 to 57 repeat a cycle of seven. For example, 17 gives 3 - 2 = 1, 7 gives -2,
            // which wraps to 5, and 8 gives -1, which wraps to 6. A step above 57 gives 10 - (61 -
            // step), so 58 gives 7 and 60 gives 9.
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
    void CalcMuddaDasa(int yr, AstroData astrodata) {
    }
    /**
     * Groups the 27 nakshatras into three nadi values by a fixed list; nakashtra must already be
     * set by CalcNakshatra.
     */
    void CalcNadi(AstroData astrodata) {
        // Any value not in the first two lists, including one outside 0 to 26, falls to 2.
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
        astrodata.planets[0].naisargikaBala = 60;    // SU
        astrodata.planets[1].naisargikaBala = 51.42; // MO
        astrodata.planets[2].naisargikaBala = 17.16; // MA
        astrodata.planets[3].naisargikaBala = 25.74; // MERC
        astrodata.planets[4].naisargikaBala = 34.26; // JUP
        astrodata.planets[5].naisargikaBala = 42.84; // VEN
        astrodata.planets[6].naisargikaBala = 8.58;  // SAT
    }
    /**
     * Sets nakashtra, pada and rajju from the Moon's longitude. The result feeds CalcGana,
     * CalcNadi, CalcYoni and the nakshatra-based dasa start.
     */
    void CalcNakshatra( final AstroData astrodata) {
        // 3 x degree / 40 is the degree divided by the 40/3-degree span, so for example a Moon at
        // 100 gives 7.5.
        double degreeCounter = 3 * astrodata.planets[1].Degree / 40.0; // 1 : MOON

        // The fraction through the nakshatra, times 4, gives pada 1 to 4; 7.5 has fraction 0.5 and
        // so gives pada 3.
        astrodata.pada = (int) (Math.floor(1 + 4*RFract(degreeCounter)));
        // The whole part is the 0-based nakshatra, 0 to 26 for a degree below 360.
        astrodata.nakashtra = (int) (Math.floor(degreeCounter)); // 5.3333 to 5

        // Rajju groups nakshatras into five values by fixed lists; the final branch takes the six
        // left over.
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
    /**
     * Stores a navamsa sign index for a planet (plNo 0 to 9) or cusp (plNo 10 to 21). It reads and
     * writes the main arrays when cType is 0 and the ck_ arrays otherwise.
     */
    void CalcNavamsa(final int plNo, AstroData astrodata, final int cType) {
        double rasiDeg;
        double fractDeg;
        int rasiNo;
        double navamsDegree=0.0;
        // plNo >= 10 selects a cusp, otherwise a planet
        if(cType == 0) {
            if(plNo >= 10) rasiDeg = astrodata.cusps[plNo-10].Degree;
            else rasiDeg = astrodata.planets[plNo].Degree;
        }
        else {
            if(plNo >= 10) rasiDeg = astrodata.ck_cusps[plNo-10].Degree;
            else rasiDeg = astrodata.ck_planets[plNo].Degree;
        }
        // DegreeWalkedInSign gives the position within the sign; only navamsDegree uses it, and
        // the stored sign is computed from the full degree.
        fractDeg = DegreeWalkedInSign(rasiDeg);
        // each navamsa spans 30/9 degrees
        rasiNo = ((int)(rasiDeg / 3.3333333333333335) + 1) % 12;
        // Adding 1, taking mod 12, mapping 0 to 12 and subtracting 1 gives the count of
        // 10/3-degree parts mod 12. For example, 100 degrees gives 30 parts, 31 mod 12 = 7, and 7
        // - 1 = 6.
        if(rasiNo == 0) rasiNo = 12;
        rasiNo--;
        fractDeg = fractDeg * 9.0;
        if(fractDeg<30) navamsDegree = fractDeg - 30;
        // The navamsa goes back to the same array the degree came from.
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

    /**
     * Distance of each planet 0 to 6 from its debilitation degree, folded to 0 to 180 and divided
     * by 3, giving 0 to 60.
     */
    void CalcOchchabala(AstroData astrodata) 
    {
        double currentDegree;

        // Only the seven planets 0 to 6 are scored.
        for(int i=0; i<7; i++) 
        {
            // For example, index 0 at 10 degrees against 190 gives -180, which becomes 180;
            // divided by 3 that is 60. At 190 itself the value is 0.
            currentDegree = astrodata.planets[i].Degree-m_debliDeg[i];
            if(currentDegree < 0) currentDegree = 360.0+currentDegree;
            // The fold makes the distance the shorter way round the circle, so 270 becomes 90.
            if(currentDegree > 180) currentDegree = (360.0 - currentDegree);
            // A planet 90 degrees from its debilitation point gets 30.
            astrodata.planets[i].Ochchabala = currentDegree/3; // Max Strength of ochch bala is 60.
        }
    }
    void CalcOjhayugmarasiamsaBala(AstroData astrodata) {
    }
    /**
     * Splits a 0 to 60 value between two groups from the folded Sun–Moon separation. Planets 1, 4
     * and 5 get separation over 3; planets 0, 2 and 6 get 60 minus that. Mercury, planet 3,
     * follows its conjunction flags unless USE_MERC_ALWAY_BENEFIC_PAKSHA_BALA is 1.
     */
    void CalcPakshaBala(AstroData astrodata){
// Own strength of Paksha bala is 60 Rupas
        double currentDegree;
        double planetPakshaBala;
        double maleficPakshaBala;
		
        // The order of subtraction doesn't matter, because the result is folded below.
        currentDegree = astrodata.planets[0].Degree - astrodata.planets[1].Degree; // SU - MO
        if(currentDegree < 0) currentDegree += 360;
        // Sun-Moon separation folded to 0..180. For example, SU 100 and MO 220 give -120, then
        // 240, then 120, so planetPakshaBala is 40 and maleficPakshaBala is 20.
        if(currentDegree > 180) currentDegree = 360 - currentDegree;
        // A full 180 degrees gives 60, a conjunction gives 0.
        planetPakshaBala = currentDegree/3;
		
        maleficPakshaBala = 60 - planetPakshaBala;
        // Planets given the complement add up to 60 with the others.
        astrodata.planets[0].pakshaBala = maleficPakshaBala; // SU

        if(astrodata.paksha == 0) {}
        astrodata.planets[1].pakshaBala = planetPakshaBala; // MO
        astrodata.planets[2].pakshaBala = maleficPakshaBala;        // MA
        astrodata.planets[4].pakshaBala = planetPakshaBala; // JUP
        astrodata.planets[5].pakshaBala = planetPakshaBala; // VEN
        astrodata.planets[6].pakshaBala = maleficPakshaBala;        // SAT
        // Mercury's flags come from CalculateSignState, which must run before this step.
        if(GlobalVariables.USE_MERC_ALWAY_BENEFIC_PAKSHA_BALA != 1){
            if(astrodata.planets[3].isConjuctWithMalefic || astrodata.planets[3].isConjuctWithSun)
                astrodata.planets[3].pakshaBala = maleficPakshaBala;
            else
                astrodata.planets[3].pakshaBala = planetPakshaBala;
        }
        else	// Mercury is always BENEFIC
            astrodata.planets[3].pakshaBala = planetPakshaBala;
    }
    /**
     * Sets three state codes for planets 0 to 8 from data other steps fill in. Av1 comes from the
     * degree in the sign. Av2 and Av3 come from the sign-state and conjunction flags of
     * CalculateSignState, which must run first.
     */
    void CalcPlanetAvasthas(AstroData astrodata) {
        // Nodes 7 and 8 are included here, unlike the seven-planet strength loops.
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
                // Codes run 0 to 4 through the sign at even 0-based indices and 4 down to 0 at odd
                // ones; for example, 20 degrees in sign 0 gives 3, in sign 1 gives 1.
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
                // Odd 0-based index: the same 6-degree bands, numbered in reverse.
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
            astrodata.planets[i].Av3 = 4;
            // Each later true flag overwrites the earlier code, so the last matching line wins.
            // For example, a planet that is exalted and also in the Sun's sign gets 8, and one
            // with no flag set keeps 4.
            if(astrodata.planets[i].isExalted == true) astrodata.planets[i].Av3 = 0;
            if(astrodata.planets[i].inOwnSign == true) astrodata.planets[i].Av3 = 1;
            if(astrodata.planets[i].inExtremeFriendSign == true) astrodata.planets[i].Av3 = 2;
            if(astrodata.planets[i].inFriendsign == true) astrodata.planets[i].Av3 = 3;
            if(astrodata.planets[i].inEnemysign == true) astrodata.planets[i].Av3 = 5;
            if(astrodata.planets[i].isConjuctWithMalefic == true || astrodata.planets[i].isDebliated == true) astrodata.planets[i].Av3 = 6;
            if(astrodata.planets[i].inExtremeEnemySign == true) astrodata.planets[i].Av3 = 7;
            if(astrodata.planets[i].isConjuctWithSun == true) astrodata.planets[i].Av3 = 8;
        }
    }
    /**
     * Sets nakshatra and pada for one planet or, when planetId is 10, for the ascendant cusps[0].
     * It uses the same 40/3-degree division as CalcNakshatra.
     */
    void CalcPlanetNakshatra( AstroData astrodata, int planetId) {
            double degreeCounter;
            
            // Index 10 is reserved for the ascendant; indices 0 to 9 are planets.
            if(planetId == 10) { // LAGNA = 10
                degreeCounter = 3 * astrodata.cusps[0].Degree / 40.0; 
                astrodata.cusps[0].nakshatra_pada = (int) (Math.floor(1 + 4*RFract(degreeCounter)));
                astrodata.cusps[0].nakshatra = (int) (Math.floor(degreeCounter)); 
            } else {
                degreeCounter = 3 * astrodata.planets[planetId].Degree / 40.0; 
                astrodata.planets[planetId].nakshatra_pada = (int) (Math.floor(1 + 4*RFract(degreeCounter)));
                astrodata.planets[planetId].nakshatra = (int) (Math.floor(degreeCounter)); 
            }
    }
    void CalcPlanetoryAspects(AstroData astrodata){
    }
    /**
     * Fills the nine pran periods inside one sookshma. On entry dtTemp holds the sookshma's start,
     * set by CalcShookshma. There is no deeper level, so dtStart simply runs forward through the
     * nine periods and needs no restore.
     */
    void CalcPran(final int dasaNo, final int bhuktiNo, final int AnthraNo, final int shukshmaNo, AstroData astrodata) {
        int pranNo, pranLord;
        int day = 0, month = 0, year = 0, hour = 0, minute = 0, second = 0;
// Pran	
        double bhuktiDasaLength, anthraDasaLength, shukshmaDasaLength, pranDasaLength;
        double lengthHours;
        // The first pran belongs to the sookshma's own lord; later ones follow the sequence,
        // wrapping after 8.
        pranLord = astrodata.VimDasa[dasaNo].Bhukti[bhuktiNo].Anthra[AnthraNo].Shukshma[shukshmaNo].num;
        // dtStart starts at the sookshma start held in dtTemp.
        dtStart.set(dtTemp.get(Calendar.YEAR), dtTemp.get(Calendar.MONTH), dtTemp.get(Calendar.DAY_OF_MONTH), dtTemp.get(Calendar.HOUR_OF_DAY), dtTemp.get(Calendar.MINUTE), dtTemp.get(Calendar.SECOND));
        // The three parent lengths don't change inside the loop; only pranLord changes.
        for(pranNo=0; pranNo<9; pranNo++) { 
            // Products of periods: dasa times bhukti, then anthra, sookshma and pran lords.
            bhuktiDasaLength = dasaPeriods[astrodata.VimDasa[dasaNo].num] * dasaPeriods[astrodata.VimDasa[dasaNo].Bhukti[bhuktiNo].num];
            anthraDasaLength = bhuktiDasaLength * dasaPeriods[astrodata.VimDasa[dasaNo].Bhukti[bhuktiNo].Anthra[AnthraNo].num];
            shukshmaDasaLength = anthraDasaLength * dasaPeriods[astrodata.VimDasa[dasaNo].Bhukti[bhuktiNo].Anthra[AnthraNo].Shukshma[shukshmaNo].num];
            pranDasaLength =  shukshmaDasaLength * dasaPeriods[pranLord];
            // Five periods over 120 to the fourth give years. For example, all lords at 19 give
            // 19^5 / 2.0736E08, about 0.0119 years.
            pranDasaLength = pranDasaLength / 2.0736E08;
            // Fraction of a day in hours; the whole days are added separately below.
            lengthHours = RFract(GlobalVariables.DAYS_IN_DASA * pranDasaLength) * 24.0;

            // Whole days, then hours, minutes and seconds, each floored, so parts of a second are
            // dropped.
            dtStart.add(Calendar.DAY_OF_MONTH, (int)(Math.floor(GlobalVariables.DAYS_IN_DASA * pranDasaLength)));
            dtStart.add(Calendar.HOUR, (int)(Math.floor(lengthHours)));
            dtStart.add(Calendar.MINUTE, (int)((Math.floor(RFract(lengthHours)*60.0))));
            dtStart.add(Calendar.SECOND, (int)((Math.floor(RFract(RFract(lengthHours)*60) * 60.0))));
                    
            day = dtStart.get(Calendar.DAY_OF_MONTH);
            month = dtStart.get(Calendar.MONTH) +1;
            year = dtStart.get(Calendar.YEAR);
            hour = dtStart.get(Calendar.HOUR_OF_DAY);
            minute = dtStart.get(Calendar.MINUTE);
            second = dtStart.get(Calendar.SECOND);
                    
            // date as YYYYMMDD, time as HHMMSS
            astrodata.VimDasa[dasaNo].Bhukti[bhuktiNo].Anthra[AnthraNo].Shukshma[shukshmaNo].Pran[pranNo].date = year*10000;
            // Date as YYYYMMDD, subtracting month and day for a negative year.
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
                    
            astrodata.VimDasa[dasaNo].Bhukti[bhuktiNo].Anthra[AnthraNo].Shukshma[shukshmaNo].Pran[pranNo].num = pranLord;
                    
            // The last pran ends exactly at the sookshma's end.
            if(pranNo == 8) {
                astrodata.VimDasa[dasaNo].Bhukti[bhuktiNo].Anthra[AnthraNo].Shukshma[shukshmaNo].Pran[pranNo].time = astrodata.VimDasa[dasaNo].Bhukti[bhuktiNo].Anthra[AnthraNo].Shukshma[shukshmaNo].time;
                astrodata.VimDasa[dasaNo].Bhukti[bhuktiNo].Anthra[AnthraNo].Shukshma[shukshmaNo].Pran[pranNo].date = astrodata.VimDasa[dasaNo].Bhukti[bhuktiNo].Anthra[AnthraNo].Shukshma[shukshmaNo].date;
            }
                    
            // Lords cycle through 0 to 8.
            pranLord++;
            if(pranLord >=9)
                pranLord -= 9;
        }
    }		
    /**
     * Builds temporary friend and enemy lists for planets 0 to 8 from sign distances, then
     * combines them with the natural lists from SetupFriendsDef into five graded lists. Every list
     * is cleared first, so repeated calls don't pile up entries.
     */
    void CalcRelationships( AstroData astrodata) {
        // Fill Tatkalika relationships.
        for(int i=0; i<9; i++) {
            // All seven lists for all nine planets are cleared before any are filled, because the
            // second loop reads other planets' Sign only.
            astrodata.planets[i].TatkalikaMitra.clear();
            astrodata.planets[i].TatkalikaShatru.clear();
            astrodata.planets[i].AdhiMitra.clear();
            astrodata.planets[i].Mitra.clear();
            astrodata.planets[i].Sama.clear();
            astrodata.planets[i].Satru.clear();
            astrodata.planets[i].AdhiSatru.clear();
        }
        // Sign difference from planet i to planet j, wrapped into 0 to 11.
        for(int i=0; i<9; i++) {
            int sign = astrodata.planets[i].Sign;
            for(int j=0; j<9; j++) {
                // A planet is not related to itself; the empty statement skips j equal to i.
                int signDiff = astrodata.planets[j].Sign - sign;
                if(i == j);
                else {
                    if(signDiff < 0) signDiff = 12+signDiff;
                    // Offsets 1, 2, 3, 9, 10 and 11 mean a temporary friend; 0, 4, 5, 6, 7 and 8
                    // mean a temporary enemy. For example, signs 0 and 2 give offset 2, a friend,
                    // while a shared sign gives 0, an enemy.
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
        // Combining: natural friend with temporary friend gives AdhiMitra, natural enemy with
        // temporary friend gives Sama, and natural neutral with temporary friend gives Mitra.
        // Natural friend with temporary enemy gives Sama, natural enemy with temporary enemy gives
        // AdhiSatru, and natural neutral with temporary enemy gives Satru.
        for(int i=0; i<9; i++) {
            // Each temporary friend is checked against the three natural lists of planet i.
            for(int j=0; j<astrodata.planets[i].TatkalikaMitra.size(); j++) {
                tRel = astrodata.planets[i].TatkalikaMitra.get(j);
                    
                // Natural friend and temporary friend: added to AdhiMitra if not already there.
                for(int k=0; k<astrodata.planets[i].NaisargikaMitra.size(); k++) {
                naRel = astrodata.planets[i].NaisargikaMitra.get(k);
                    if(naRel == tRel) {
                        isSame = false;
                        for(int ll=0; ll<astrodata.planets[i].AdhiMitra.size(); ll++) {
                            tRel2 = astrodata.planets[i].AdhiMitra.get(ll);
                            if(tRel2 == tRel) isSame = true;
                        }
                            
                        // The linear scan above prevents duplicates in AdhiMitra.
                        if(isSame == false) astrodata.planets[i].AdhiMitra.add(tRel);
                    }
                }
                    
                // Natural enemy but temporary friend: added to Sama.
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
                    
                // Natural neutral and temporary friend: added to Mitra.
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
            // Each temporary enemy goes through the same three checks with weaker results.
            for(int j=0; j<astrodata.planets[i].TatkalikaShatru.size(); j++) {
                tRel = astrodata.planets[i].TatkalikaShatru.get(j);
                // Natural friend but temporary enemy: added to Sama.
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
                    
                // Natural enemy and temporary enemy: added to AdhiSatru.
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
                    
                // Natural neutral and temporary enemy: added to Satru.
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
    /**
     * Picks, between the sign lords of houses 2 and 8 (from their middle degrees), the one with
     * the higher jaiminiPlanetBala. A tie goes to the eighth-house lord.
     */
    void CalcRudra( AstroData astrodata) {
        int rudra=0;
        // Indices 7 and 1 are houses 8 and 2, counting cusp 0 as house 1.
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


    /**
     * Fills the nine sookshma periods of one anthra. It runs the same cursor routine as
     * CalcAnthra: dtTemp holds the anthra start on entry, and each period's end is saved in locals
     * before CalcPran moves dtStart.
     */
    void CalcShookshma(int vs, int bs, int as, AstroData aD) {

        int Y, M, D, h, m, s;
        // The first sookshma is the anthra's own lord.
        int thisType = aD.VimDasa[vs].Bhukti[bs].Anthra[as].num;

        // dtStart starts at the anthra start held in dtTemp.
        dtStart.set(dtTemp.get(Calendar.YEAR), dtTemp.get(Calendar.MONTH), dtTemp.get(Calendar.DATE),
                dtTemp.get(Calendar.HOUR_OF_DAY), dtTemp.get(Calendar.MINUTE), dtTemp.get(Calendar.SECOND));

        // Nine periods, each the length of its lord's share of the anthra.
        for (int i = 0; i < 9; i++) {

            // dtTemp gets the start of sookshma i; CalcPran reads it as the start of its first
            // pran.
            dtTemp.set(dtStart.get(Calendar.YEAR), dtStart.get(Calendar.MONTH), dtStart.get(Calendar.DATE),
                    dtStart.get(Calendar.HOUR_OF_DAY), dtStart.get(Calendar.MINUTE), dtStart.get(Calendar.SECOND));

            double DayLeft;

            // Four periods over 120 cubed give years. For example, all at 19 give 130321 /
            // 1728000, about 0.0754 years.
            double YearsLeft = dasaPeriods[aD.VimDasa[vs].num] 	    *
                    dasaPeriods[aD.VimDasa[vs].Bhukti[bs].num]	    *
                    dasaPeriods[aD.VimDasa[vs].Bhukti[bs].Anthra[as].num] *
                    dasaPeriods[thisType] / 1728000;

            // Fraction of a day in hours after whole days are taken.
            DayLeft = RFract(YearsLeft * GlobalVariables.DAYS_IN_DASA) * 24;

            // Whole days, then hours, minutes and whole seconds are added.
            dtStart.add(Calendar.DATE, (int) Math.floor(YearsLeft * GlobalVariables.DAYS_IN_DASA));
            dtStart.add(Calendar.HOUR, (int) Math.floor(DayLeft));
            dtStart.add(Calendar.MINUTE, (int) Math.floor(RFract(DayLeft) * 60));
            dtStart.add(Calendar.SECOND, (int) Math.floor(RFract(RFract(DayLeft) * 60) * 60));

            aD.VimDasa[vs].Bhukti[bs].Anthra[as].Shukshma[i].num = thisType ;
            // The end of sookshma i is saved before CalcPran changes dtStart.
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

            // The last sookshma ends exactly at the anthra's end.
            if (i == 8)
            {
                aD.VimDasa[vs].Bhukti[bs].Anthra[as].Shukshma[i].time = aD.VimDasa[vs].Bhukti[bs].Anthra[as].time ;
                aD.VimDasa[vs].Bhukti[bs].Anthra[as].Shukshma[i].date = aD.VimDasa[vs].Bhukti[bs].Anthra[as].date ;
            }

            // CalcPran walks dtStart forward, which is why dtStart is reset from the saved end
            // just after.
            CalcPran(vs, bs, as, i, aD) ;

            // dtStart is back at the end of sookshma i, ready to become the start of the next one.
            dtStart.set(Y, M - 1, D, h, m, s);

            thisType++;
            if (thisType >= 9) thisType -= 9;

        }

    }

    /**
     * Places each planet in a house and builds the per-cusp lists Occupants, InStarOfOwner and
     * InStarOfOccupant. From them it builds each planet's PrimeSignificators list of cusp numbers.
     * It needs Degree, StarLord and SignLord filled for planets and cusps, and StartDegree for a
     * birth chart.
     */
    void CalcSignificators(AstroData aD) {

        // i walks planets or cusps and j and k walk planets, depending on the loop.
        int i, j, k;

        // calculate in which cusp each planet is
        for (i = 0; i < 10; i++) {
            // The twelfth span, j 11, ends at the first cusp.
            for (j = 0; j < 12; j++) {
                // IsBetWeen handles the house that crosses 0 degrees; the last matching house
                // wins.
                if (IsBetWeen(aD.cusps[j].Degree, aD.cusps[(j + 1) % 12].Degree, aD.planets[i].Degree)) {
                    aD.planets[i].InCusp = j;
                }
            }
        }

        // StartDegree is set only by CalculatChart, so the house-by-start placement runs only for
        // a birth chart.
        if (calcType == 0) {

            // Same placement with house start degrees instead of cusp degrees, stored in
            // InCuspVedic.
            for (i = 0; i < 10; i++) {
                for (j = 0; j < 12; j++) {
                    if (IsBetWeen(aD.cusps[j].StartDegree, aD.cusps[(j + 1) % 12].StartDegree, aD.planets[i].Degree)) {
                        aD.planets[i].InCuspVedic = j;
                    }
                }
            }

        }

        // find Occupants in each cusp
        for (i = 0; i < 12; i++) {
            // Occupants holds planets 0 to 8; point 9 is placed by InCusp but not listed here.
            aD.cusps[i].Occupants.clear();
            for (j = 0; j < 9; j++) {
                if (aD.planets[j].InCusp == i) {
                    aD.cusps[i].Occupants.add(j);
                }
            }
        }

        // find planets in the star of each cusp owner
        for (i = 0; i < 12; i++) {
            // Planets whose star lord is the planet that rules the cusp's sign.
            aD.cusps[i].InStarOfOwner.clear();
            for (j = 0; j < 9; j++) {
                // StarLord and SignLord both hold planet indices, so they compare directly.
                if (aD.planets[j].StarLord == aD.cusps[i].SignLord) {
                    aD.cusps[i].InStarOfOwner.add(j);
                }
            }
        }


        // Planets whose star lord is one of the cusp's occupants; contains() keeps each planet
        // once per cusp.
        for (i = 0; i < 12; i++) {
            aD.cusps[i].InStarOfOccupant.clear();
            for (j = 0; j < 9; j++) {
                // j is the occupant, and any planet k whose StarLord is j is in the star of that
                // occupant.
                if (aD.planets[j].InCusp == i) {
                    for (k = 0; k < 9; k++) {
                        if (aD.planets[k].StarLord == j) {
                            if (!aD.cusps[i].InStarOfOccupant.contains(k)) {
                                aD.cusps[i].InStarOfOccupant.add(k);
                            }

                        }
                    }
                }
            }
        }

        // calculate the big 12 significators

        for (i = 0; i < 9; i++) {

            // Planets 0 to 8 start with empty lists; the adds below may repeat a cusp in the same
            // list.
            aD.planets[i].PrimeSignificators.clear();
        }
        // Cusp numbers are added in a fixed order for each cusp: planets in the star of its
        // occupants first, then the occupants, then planets in the star of the sign lord with the
        // sign lord itself.
        for (i = 0; i < 12; i++) {

            if (i >= 12) break;

            // Every planet in the star of an occupant of cusp i gets i.
            if (aD.cusps[i].InStarOfOccupant.size() > 0) {
                for (k = 0; k < aD.cusps[i].InStarOfOccupant.size(); k++) {
                    aD.planets[aD.cusps[i].InStarOfOccupant.get(k)].PrimeSignificators.add(i);
                }
            }

            for (k = 0; k < aD.cusps[i].Occupants.size(); k++) {
                boolean found = false;
                for (int l = 0; l < 9; l++) {
                    if (aD.cusps[i].Occupants.get(k) == aD.planets[l].StarLord) found = true;
                }
                if (!found) {
                    for (int ll = 0; ll < aD.planets[aD.cusps[i].Occupants.get(k)].PrimeSignificators.size(); ll++) {
                        if (aD.planets[aD.cusps[i].Occupants.get(k)].PrimeSignificators.get(ll) == i) found = true;
                        if (!found) aD.planets[aD.cusps[i].Occupants.get(k)].PrimeSignificators.add(i);
                    }
                }
            }

            // The occupants and the sign-lord group are added only when the cusp has at least one
            // occupant.
            if (aD.cusps[i].Occupants.size() > 0) {
                for (k = 0; k < aD.cusps[i].Occupants.size(); k++) {
                    aD.planets[aD.cusps[i].Occupants.get(k)].PrimeSignificators.add(i);
                }
                // Planets in the star of the sign lord, and the sign lord itself, get i only when
                // there is at least one such planet.
                if (aD.cusps[i].InStarOfOwner.size() > 0) {
                    for (k = 0; k < aD.cusps[i].InStarOfOwner.size(); k++) {
                        aD.planets[aD.cusps[i].InStarOfOwner.get(k)].PrimeSignificators.add(i);
                    }
                    // SignLord is a planet index, so it indexes planets directly.
                    aD.planets[aD.cusps[i].SignLord].PrimeSignificators.add(i);
                }
            }

        }

    }

    /**
     * Positional strength of planets 0 to 6 as the sum of five component values computed by
     * earlier steps.
     */
    void CalcSthanBala(AstroData aD) {

        int i ;

        // Each term comes from its own step: CalcOchchabala, CalcSaptaVargaBala,
        // CalcOjhayugmarasiamsaBala, CalcKendradiBala and CalcDrekkanaBala.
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
     * Reads the Sun's sidereal longitude at aD.bDt's clock time, measures its arc to bDegree, and
     * replaces aD.bDt with a Date built from a Julian day derived from that time. The new Date is
     * shown in the chart's local clock, the same way sunrise is.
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
        int  day = aD.bDt.getDate();
        int  mon = aD.bDt.getMonth() + 1;
        int  year = aD.bDt.getYear() + 1900;
        double ayan;
        double ayanManu = 0;
        int h = aD.bDt.getHours();
        int m = aD.bDt.getMinutes();
        double sec = aD.bDt.getSeconds();

        // Julian calendar before 15 October 1582, Gregorian from that day on.
        boolean greg_flag = ((long) year * 10000 + (long) mon * 100 + (long) day
                >= 15821015);
        day = aD.bDt.getDate();
        mon = aD.bDt.getMonth() + 1;
        year = aD.bDt.getYear() + 1900;

        h = aD.bDt.getHours();
        m = aD.bDt.getMinutes();
        sec = aD.bDt.getSeconds();

        // Clock fields of aD.bDt go into the Julian day without zone or DST subtraction.
        double jut = h + m / 60.0 + sec / 3600.0;

        tjd_ut = SweDate.getJulDay(year, mon, day, jut, greg_flag);

        boolean first = true;

        int iflag;
        // Sidereal flag, so x[0] below is a sidereal longitude in the mode picked by the switch.
        iflag = SweConst.SEFLG_SIDEREAL | SweConst.SEFLG_SPEED;

        tDeg = 0;

        dir = 0;
        ayan = 0;

        // Same choice as CalculatChart, except type 9 stores its formula value in ayanManu instead
        // of ayan.
        switch (GlobalVariables.AYAN_TYPE)
        {
            case 0:
                sw.swe_set_sid_mode(SweConst.SE_SIDM_KRISHNAMURTI, 0, 0);
                ayan = sw.swe_get_ayanamsa_ut(tjd_ut);
                break;

            case 1:   // krishnamoorthy
                sw.swe_set_sid_mode(SweConst.SE_SIDM_KRISHNAMURTI, 0, 0);
                ayan = KPAyan(day, mon, year);
                break;

            case 2: // krishnamoorthy old
                sw.swe_set_sid_mode(SweConst.SE_SIDM_KRISHNAMURTI, 0, 0);
                ayan = KPAyanOld(day, mon, year);
                break;

            case 3: // lahiri
                sw.swe_set_sid_mode(SweConst.SE_SIDM_LAHIRI, 0, 0);
                ayan = sw.swe_get_ayanamsa_ut(tjd_ut);
                break;

            case 4: // B.V.Raman
                sw.swe_set_sid_mode(SweConst.SE_SIDM_RAMAN, 0, 0);
                ayan = sw.swe_get_ayanamsa_ut(tjd_ut);
                break;

            case 5:
                sw.swe_set_sid_mode(SweConst.SE_SIDM_USER, 0, 0);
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
                sw.swe_set_sid_mode(SweConst.SE_SIDM_FAGAN_BRADLEY, 0, 0);
                ayan = sw.swe_get_ayanamsa_ut(tjd_ut);
                break;

            case 9:   // manubhai
                sw.swe_set_sid_mode(SweConst.SE_SIDM_KRISHNAMURTI, 0, 0);
                ayanManu = ManuAyan(day, mon, year);
                break;

        }

        // x[0] receives the Sun's longitude.
        sw.swe_calc_ut(tjd_ut, SweConst.SE_SUN, iflag, x, serr);  // calculate sun

        plDeg = x[0] ;

        // For the four custom types the library ayanamsa is added back and the custom value taken
        // off, with one wrap each way; type 9 subtracts ayanManu.
        if ((GlobalVariables.AYAN_TYPE == 1) || (GlobalVariables.AYAN_TYPE == 2) || (GlobalVariables.AYAN_TYPE == 9) ||
                (GlobalVariables.AYAN_TYPE == 5))
        {
            plDeg += sw.swe_get_ayanamsa_ut(tjd_ut);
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

        // Signed angular difference from the Sun to bDegree, moved into 0 to 360 below.
        degSt = swl.swe_difdeg2n(bDegree, plDeg);

        if (degSt < 0) degSt += 360;

        if (((degSt < 0) || (degSt > 0)) && (first)) tDeg = degSt ;

        if ((degSt > tDeg) && (!first) && (dir != 3))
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
        sw.swe_close();

        TimeZone tz = Calendar.getInstance().getTimeZone();

        // SweDate.getDate gives the UT instant as a Date.
        aD.bDt = SweDate.getDate(tjd_ut);

        long msFromEpochGmt = aD.bDt.getTime();

        int offsetFromUTC = tz.getOffset(msFromEpochGmt);
        Calendar cGMT = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        cGMT.setTime(aD.bDt);
        // Same local-clock shift as in CalculatChart: device offset out, chart zone and DST in.
        cGMT.add(Calendar.MILLISECOND, -offsetFromUTC);
        cGMT.add(Calendar.HOUR, (int) Math.floor(aD.timeZone));
        cGMT.add(Calendar.MINUTE, (int) ((aD.timeZone -  Math.floor(aD.timeZone)) * 60));
        cGMT.add(Calendar.HOUR, (int) Math.floor(aD.dst));
        cGMT.add(Calendar.MINUTE, (int) ((aD.dst -  Math.floor(aD.dst)) * 60));

        aD.bDt = cGMT.getTime();


    }

    /**
     * Tithi and paksha from Moon minus Sun in 12-degree steps. paksha is 1 once the step count
     * passes 15. tithi becomes 0 to 13 inside each half, 14 for step 15 and 15 for step 30.
     */
    private void CalcThithi(AstroData aD) {

        double moonSunSteps;
        // 12 degrees per tithi, so the value runs -30 to 30 before the wrap.
        moonSunSteps = (aD.planets[1 ].Degree - aD.planets[0].Degree) / 12;
        // A negative value is moved up by 30 steps; for example, Moon 10 and Sun 350 give -28.33,
        // which becomes 1.67.
        if (moonSunSteps < 0) moonSunSteps += 30;
        // floor plus one gives a 1-based tithi from 1 to 30; for example, Moon 100 and Sun 0 give
        // 8.33 and so 9.
        aD.tithi = (int) Math.floor(moonSunSteps) ;
        aD.tithi++;
        // Steps 16 to 30 are the second half.
        if (aD.tithi > 15) aD.paksha = 1;
        else aD.paksha = 0;

        // Steps 1 to 14 and 16 to 29 map to 0 to 13, step 15 becomes -1 and wraps to 14, and step
        // 30 becomes 15. For example, step 9 gives 8.
        if (aD.tithi == 30) aD.tithi = 15 ;  // amavasya
        else aD.tithi = (aD.tithi % 15) - 1;

        // Only step 15 reaches this wrap, which makes it 14.
        if (aD.tithi < 0) aD.tithi = 15 + aD.tithi ;
        Log.d(TAG, "thithi: " + aD.tithi) ;

    }

    void CalcTotalShadBala(AstroData aD) {

    }

    void CalcTriBhagaBala(AstroData aD) {

    }

    void CalcTrimsamsa(int num, AstroData aD, int cType) {

    }

    void CalcTripatiChakra(int num, AstroData aD) {

    }

    /**
     * Varna 0 to 3 from the Moon's sign in groups of three signs four apart; signs 2, 6 and 10
     * fall to the default 3.
     */
    void CalcVarna(AstroData aD) {

        // The Moon's Sign must already be set by the chart step.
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

    /**
     * Combines the 1-based signs of the ascendant (cusp 0 middle degree) and of horaLagna into
     * varnada.
     */
    void CalcVarnada(AstroData aD) {

        // GetSign is 0-based, so 1 is added to work with signs 1 to 12.
        int lagnaSign = GetSign(aD.cusps[0].MiddleDegree) + 1;
        int horaLagnaSign = GetSign(aD.horaLagna) + 1;

        // Even sign numbers are mirrored to 13 minus the number, for example 2 becomes 11 and 4
        // becomes 9, so both values are odd before they are added.
        if ((lagnaSign % 2) == 0) lagnaSign = 13 - lagnaSign ;
        if ((horaLagnaSign % 2) == 0) horaLagnaSign = 13 - horaLagnaSign ;

        if ((lagnaSign % 2) == (horaLagnaSign % 2))
        {
        }

        // Odd plus odd is even, so f (a sign number 1..12) is always even and is always mirrored.
        // varnada ends up odd, in 1..11. For example, lagnaSign=1 and horaLagnaSign=3 give 9, and
        // lagnaSign=1 and horaLagnaSign=11 give 1.
        int f = (Math.abs(lagnaSign + horaLagnaSign) + 11) % 12 + 1 ;

        if ((f % 2 ) == 0) f = 13 - f;

        aD.varnada = f ;

    }

    /**
     * Runs the annual strength steps in the order their sums need. CalcVarshHarshaBala adds the
     * four values computed before it, and CalcVarshPanchvargeeyaBala adds the five computed just
     * before it.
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

    /**
     * Gives each planet 0 to 6 a value of 10 when the dreshkana lord index computed for its degree
     * equals the planet itself; every other case stores 0.
     */
    void CalcVarshDreshkanaBala(AstroData aD) {

        int offset ;
        int dreshkanaLord ;
        int plLordHouse ;
        int pldiff;

        // Seven planets, 0 to 6.
        for (int i = 0; i < 7; i++) // no gulika etc.
        {
            // For a sign 0 to 11 the offset ends in 9 to 13: sign minus 7, raised by 7 when below
            // 7, plus 2. For example, sign 4 gives -3, then 4, then 6.
            offset = aD.planets[i].Sign - 7;
            if (offset < 7) offset = offset + 7;
            offset += 2;
            // 0, 1 or 2 for the first, second or third 10 degrees of the sign.
            dreshkanaLord = (int) (Math.floor(DegreeWalkedInSign(aD.planets[i].Degree) / 10.0));
            // Result mod 7 plus 1 gives an index 1 to 7. For example, offset 6 in the first third
            // gives 6 mod 7 = 6, then 7.
            dreshkanaLord = (offset + (dreshkanaLord * 12)) % 7;
            dreshkanaLord += 1;
            // The index from 1 to 7 is used directly as a planet index, so planets[7] is read when
            // it comes out as 7.
            plLordHouse = aD.planets[dreshkanaLord].Sign;
            pldiff = plLordHouse - aD.planets[i].Sign;
            if (pldiff < 0) pldiff += 12;

            aD.planets[i].varshDreshkanaBala = 0 ;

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
            // Only a planet that is its own computed dreshkana lord scores.
            if (dreshkanaLord == i)
                aD.planets[i].varshDreshkanaBala = 10.0;

        }


    }

    void CalcVarshGenderBala(AstroData aD) {

    }


    /**
     * Sums four annual component values for planets 0 to 6, then takes 20 off when the sum is 20
     * or more; for example, 25 becomes 5 and 20 becomes 0.
     */
    void CalcVarshHarshaBala(AstroData aD)
    {
        for(int i=0; i<7; i++)
        {
            aD.planets[i].varshHarshaBala=0;

            aD.planets[i].varshHarshaBala+=aD.planets[i].varshSthanabala;
            aD.planets[i].varshHarshaBala+=aD.planets[i].varshSwakshetribala;
            aD.planets[i].varshHarshaBala+=aD.planets[i].varshGenderbala;
            aD.planets[i].varshHarshaBala+=aD.planets[i].varshDivaRatribala;

            // The subtraction is done once, so a sum of 45 becomes 25.
            if(aD.planets[i].varshHarshaBala>=20)
                aD.planets[i].varshHarshaBala-=20;
        }

    }
    void CalcVarshHuddaBala(AstroData aD){}
    void CalcVarshKshetraBala(AstroData aD){}
    void CalcVarshMasaDinaHoraBala(AstroData aD){}
    void CalcVarshSwakshetriBala(AstroData aD){}
    /**
     * Distance from the debilitation degree folded to 0 to 180 and divided by 9, giving 0 to 20
     * for planets 0 to 6.
     */
    void CalcVarshUchchaBala(AstroData aD)
    {

        for(int i=0; i<7; i++)
        {
            // For example, index 0 at 10 against 190 gives -180, which becomes 180.
            double z=aD.planets[i].Degree-m_debliDeg[i];
            if(z<0)
                z+=360;
            if(z>180)
                z=360-z;
            // 180 over 9 gives the maximum of 20.
            aD.planets[i].varshUchchaBala= z/9;
        }
    }
    void CalcVarshNavamshaBala(AstroData aD)
    {
        for(int i=0; i<7; i++)
        {
            // The entries of m_signLordList must be valid planet indices, because navamsaLord
            // indexes planets.
            int navamsaLord=m_signLordList[aD.planets[i].Navamsa];

            int lordSign=aD.planets[navamsaLord].Sign;
            int pldiff=lordSign-aD.planets[i].Sign;

            if(pldiff<0)
                pldiff+=12;


            if(navamsaLord==i)
            {
                aD.planets[i].varshNavamshaBala=0;
            }

            if(pldiff==2 || pldiff==4 || pldiff==8 || pldiff==10)
            {
                aD.planets[i].varshNavamshaBala=0;
            }
            if(pldiff==0 || pldiff==3 || pldiff==6 || pldiff==9)
            {
                aD.planets[i].varshNavamshaBala=0;
            }


            aD.planets[i].varshNavamshaBala=0;
        }

    }

    /**
     * Adds five annual component values into a pinda for planets 0 to 7 and divides by 4. For
     * example, 20 + 10 + 0 + 0 + 0 = 30 gives 7.5. CalcVarshLords reads the result as panchBala.
     */
    void CalcVarshPanchvargeeyaBala(AstroData aD)
    {
        // Planets 0 to 7 are included here, one more than the other annual loops.
        for(int i=0; i<8; i++)
        {
            aD.planets[i].varshPanchavargeeyaPinda=0;
            aD.planets[i].varshPanchavargeeyaPinda+=aD.planets[i].varshKshetraBala;
            aD.planets[i].varshPanchavargeeyaPinda+=aD.planets[i].varshUchchaBala;
            aD.planets[i].varshPanchavargeeyaPinda+=aD.planets[i].varshHuddaBala;
            aD.planets[i].varshPanchavargeeyaPinda+=aD.planets[i].varshDreshkanaBala;
            aD.planets[i].varshPanchavargeeyaPinda+=aD.planets[i].varshNavamshaBala;

            // The average uses 4 although five values are summed.
            aD.planets[i].varshPanchavargeeyaBala=aD.planets[i].varshPanchavargeeyaPinda/4;
        }
    }
    /**
     * Gives 5 to a planet 0 to 6 whose InCuspVedic equals its table entry. Entry 3 is left at the
     * array default 0, so planet 3 matches house 0.
     */
    void CalcVarshSthanBala(AstroData aD)
    {
        // Indexed by planet; new int arrays start at 0, which is why sthan[3] is 0.
        int sthan[] = new int[7];
        sthan[0]=8;
        sthan[1]=2;
        sthan[2]=5;
        sthan[4]=10;
        sthan[5]=4;
        sthan[6]=11;

        // InCuspVedic is filled only for a birth chart, by CalcSignificators.
        for(int i=0; i<7; i++)
        {
            if(aD.planets[i].InCuspVedic==sthan[i])
            {
                aD.planets[i].varshSthanabala=5;
            }
        }
    }

    /**
     * Chooses the year lord of the annual chart from up to five candidates: the annual ascendant
     * lord, the natal ascendant lord, the muntha lord, the day or night rashi lord, and the
     * tri-rashi lord. Repeats raise occNo instead of taking a new slot. Candidates are filtered by
     * aspect, points, strength and occurrences; a remaining tie goes to the muntha lord.
     */
    void CalcVarshLords(AstroData aD)
    {
        // A day chart takes the Sun's sign lord, a night chart the Moon's.
        if(aD.bornInDay)
        {
            aD.varshRashiPati=aD.planets[0].SignLord;
        }
        else
        {
            aD.varshRashiPati=aD.planets[1].SignLord;
        }

        // Tri-rashi lord from the ascendant's sign, using the day or night table.
        if(aD.bornInDay)
        {
            aD.varshTriRashiPati=m_triRashiLordListDay[GetSign(aD.cusps[0].MiddleDegree)];
        }
        else
        {
            aD.varshTriRashiPati=m_triRashiLordListNight[GetSign(aD.cusps[0].MiddleDegree)];
        }


        // Slot plNo -1 marks an empty or dropped slot, which every later loop skips.
        for(int z=0; z<5; z++)
            aD.varshLords[z].plNo=-1;         //clear out the array

        // i is the next free slot; it reaches at most 5, matching the five slots.
        int i=0;
        // Slot 0 always holds the annual ascendant lord, from the start degree of cusp 0.
        aD.varshLords[i].plNo=GetSignLord(aD.cusps[0].StartDegree);
        aD.varshLords[i].occNo=1;
        i++;

        // The second candidate is the lagna lord of the birth chart.
        if(GetSignLord(astData.cusps[0].StartDegree)!=aD.varshLords[0].plNo)
        {
            // The natal chart's ascendant lord goes in slot 1 only when it differs; otherwise slot
            // 0 gets a second occurrence.
            aD.varshLords[i].plNo=GetSignLord(astData.cusps[0].StartDegree);
            aD.varshLords[i].occNo=1;
            i++;
        }
        else
        {
            // When the two lords match, slot 1 stays -1 and i stays 1.
            aD.varshLords[0].occNo++;
        }

        // The muntha lord is merged into slot 0 or 1 when it matches either. Otherwise it takes
        // slot i.
        if(GetSignLord(aD.muntha)==aD.varshLords[0].plNo)
        {
            aD.varshLords[0].occNo++;
        }
        else if(GetSignLord(aD.muntha)==aD.varshLords[1].plNo)
        {
            aD.varshLords[1].occNo++;
        }
        else
        {
            aD.varshLords[i].plNo=GetSignLord(aD.muntha);
            aD.varshLords[i].occNo=1;
        }
        // i advances even when the candidate was merged, leaving that slot at -1.
        i++;

        // The rashi lord is compared with the first three slots before taking a new one.
        if(aD.varshRashiPati==aD.varshLords[0].plNo)
        {
            aD.varshLords[0].occNo++;
        }
        else if(aD.varshRashiPati==aD.varshLords[1].plNo)
        {
            aD.varshLords[1].occNo++;
        }
        else if(aD.varshRashiPati==aD.varshLords[2].plNo)
        {
            aD.varshLords[2].occNo++;
        }
        else
        {
            aD.varshLords[i].plNo=aD.varshRashiPati;
            aD.varshLords[i].occNo=1;
        }
        i++;

        // The tri-rashi lord is compared with the first four slots.
        if(aD.varshTriRashiPati==aD.varshLords[0].plNo)
        {
            aD.varshLords[0].occNo++;
        }
        else if(aD.varshTriRashiPati==aD.varshLords[1].plNo)
        {
            aD.varshLords[1].occNo++;
        }
        else if(aD.varshTriRashiPati==aD.varshLords[2].plNo)
        {
            aD.varshLords[2].occNo++;
        }
        else if(aD.varshTriRashiPati==aD.varshLords[3].plNo)
        {
            aD.varshLords[3].occNo++;
        }
        else
        {
            aD.varshLords[i].plNo=aD.varshTriRashiPati;
            aD.varshLords[i].occNo=1;
        }
        i++;



        // For each filled slot, aspect checks on the annual ascendant decide whether the candidate
        // gets a point. A candidate that aspects the ascendant but neither the ascendant lord nor
        // the muntha lord is dropped.
        for(int x=0; x<5; x++)
        {
            if(aD.varshLords[x].plNo!=-1)  //skip empty slots
            {
                // DoAspectEachOther gets the ascendant start degree, the candidate's degree and
                // its planet index.
                aD.varshLords[x].aspectLagna=DoAspectEachOther(aD.cusps[0].StartDegree,aD.planets[aD.varshLords[x].plNo].Degree,aD.varshLords[x].plNo);
                if(aD.varshLords[x].aspectLagna)  //no point in calculating more
                {
                    aD.varshLords[x].aspectLagnaLord=DoAspectEachOther(aD.planets[GetSignLord(aD.cusps[0].StartDegree)].Degree,aD.planets[aD.varshLords[x].plNo].Degree,aD.varshLords[x].plNo);
                    aD.varshLords[x].aspectMunthaLord=DoAspectEachOther(aD.muntha,aD.planets[aD.varshLords[x].plNo].Degree,aD.varshLords[x].plNo);
                    aD.varshLords[x].panchBala=aD.planets[aD.varshLords[x].plNo].varshPanchavargeeyaBala;
                    aD.varshLords[x].pPoints=0;

                    // One point for aspecting the ascendant lord, else one for aspecting the
                    // muntha lord, else the slot is cleared.
                    if(aD.varshLords[x].aspectLagnaLord)
                        aD.varshLords[x].pPoints++;
                    else if(aD.varshLords[x].aspectMunthaLord)
                        aD.varshLords[x].pPoints++;
                    else
                        aD.varshLords[x].plNo=-1;
                }
            }
        }

        // pp tracks the highest point count seen so far in the scan.
        int pp=0;

        //drop lords with fewer points than one seen before
        for(int n=0; n<5; n++)
        {
            if(aD.varshLords[n].plNo!=-1)
            {
                if(aD.varshLords[n].pPoints<pp)
                    aD.varshLords[n].plNo=-1;
                else if(aD.varshLords[n].pPoints>pp)
                    pp=aD.varshLords[n].pPoints;
            }
        }

        // Same single scan on panchBala: a slot weaker than the best seen so far is dropped.
        double strn=0;
        for(int c=0; c<5; c++)
        {
            if(aD.varshLords[c].plNo!=-1)
            {
                if(aD.varshLords[c].panchBala<strn)
                    aD.varshLords[c].plNo=-1;
                else if(aD.varshLords[c].panchBala>strn)
                    strn=aD.varshLords[c].panchBala;
            }
        }

        //drop lords with fewer occurrences than one seen before
        pp=0;
        for(int v=0; v<5; v++)
        {
            if(aD.varshLords[v].plNo!=-1)
            {
                if(aD.varshLords[v].occNo<pp)
                    aD.varshLords[v].plNo=-1;
                else if(aD.varshLords[v].occNo>pp)
                    pp=aD.varshLords[v].occNo;
            }
        }

        //do we have more than 1 planet?
        pp=0;
        // Counts the slots left and stops at the second one; with more than one candidate left,
        // the muntha lord is returned.
        for(int y=0; y<5; y++)
        {
            if(aD.varshLords[y].plNo!=-1)
            {
                pp++;
                // pp is at least 1 here, so the pp == 0 test never holds inside this branch.
                if(pp==0 || pp>1)
                {
                    aD.varshYearlord=GetSignLord(aD.muntha); //still a tie: take the lord of the muntha
                    return;
                }
            }
        }


        // Exactly one or no candidate remains; with one, it becomes the year lord, and with none,
        // varshYearlord keeps its earlier value.
        for(int z=0; z<5; z++)
        {
            if(aD.varshLords[z].plNo!=-1)
                aD.varshYearlord=aD.varshLords[z].plNo;
        }


    }

    void CalcVimshopaka(AstroData aD){}
    /**
     * Sets the yuddha strength of planets 0 to 6 to 0, so CalcKaalaBala adds nothing for it.
     */
    void CalcYuddhaBala(AstroData aD)
    {
        for(int i=0; i<7; i++)
        {
            aD.planets[i].yuddhaBala=0;
        }
    }
    void CalculateJaiminiAspects(AstroData aD){}
    /**
     * Vashya 0 to 4 from the Moon's sign. Signs 8 and 9 split at 15 degrees, so the Moon's Degree
     * is read as well.
     */
    void CalcVashya(AstroData aD)
    {
        // Signs not listed leave vashya unchanged.
        switch(aD.planets[1].Sign)
        {
            case 0:
            case 1:
                aD.vashya=0;
                break;
            case 2:
            case 5:
            case 6:
            case 10:
                aD.vashya=1;
                break;

            case 3:
            case 7:
                aD.vashya=4;
                break;

            case 4:
            case 11:
                aD.vashya=3;
                break;

            // First half of sign 8 gives 1, second half 0; in sign 9 the first half gives 0 and
            // the second half 2.
            case 8:
                if(DegreeWalkedInSign(aD.planets[1].Degree)>=15) //second half of the sign
                    aD.vashya=0;
                else
                    aD.vashya=1;
                break;
            case 9:
                if(DegreeWalkedInSign(aD.planets[1].Degree)>=15) //second half of the sign
                    aD.vashya=2;
                else
                    aD.vashya=0;
                break;

        }

    }
    void CalcVimsamsa(int planetNo,AstroData aD){}

    /**
     * Yoga 0 to 26 from the sum of Moon and Sun longitudes in 40/3-degree steps.
     */
    void CalcYoga(AstroData aD)
    {
        // The sum is in 0 up to 720, so the step count below is in 0 up to 54.
        double degrees=aD.planets[1].Degree+aD.planets[0].Degree;
        // For example, Moon 300 and Sun 100 give 400, which becomes 30 steps.
        degrees=(3*degrees)/40;

        // One subtraction of 27 brings a count from above 27 up to 54 back into range; 30 becomes
        // 3.
        if(degrees>27) degrees-=27;

        // The whole step count is the 0-based yoga.
        aD.yoga=(int)Math.floor(degrees);
    }

    /**
     * Yoni kind and sex for each of the 27 nakshatras from a fixed table; nakashtra must be set by
     * CalcNakshatra first.
     */
    void CalcYoni(AstroData aD)
    {
        // A value outside 0 to 26 leaves both fields unchanged.
        switch(aD.nakashtra)
        {
            case 0:
                aD.yoni=0;
                aD.yoniSex=0;
                break;
            case 1:
                aD.yoni=1;
                aD.yoniSex=0;
                break;
            case 2:
                aD.yoni=2;
                aD.yoniSex=1;
                break;
            case 3:
                aD.yoni=3;
                aD.yoniSex=0;
                break;
            case 4:
                aD.yoni=3;
                aD.yoniSex=1;
                break;
            case 5:
                aD.yoni=4;
                aD.yoniSex=1;
                break;
            case 6:
                aD.yoni=5;
                aD.yoniSex=1;
                break;
            case 7:
                aD.yoni=2;
                aD.yoniSex=0;
                break;
            case 8:
                aD.yoni=5;
                aD.yoniSex=0;
                break;
            case 9:
                aD.yoni=6;
                aD.yoniSex=0;
                break;
            case 10:
                aD.yoni=6;
                aD.yoniSex=1;
                break;
            case 11:
                aD.yoni=7;
                aD.yoniSex=0;
                break;
            case 12:
                aD.yoni=8;
                aD.yoniSex=1;
                break;
            case 13:
                aD.yoni=9;
                aD.yoniSex=1;
                break;
            case 14:
                aD.yoni=8;
                aD.yoniSex=0;
                break;
            case 15:
                aD.yoni=9;
                aD.yoniSex=0;
                break;
            case 16:
                aD.yoni=10;
                aD.yoniSex=1;
                break;
            case 17:
                aD.yoni=10;
                aD.yoniSex=0;
                break;
            case 18:
                aD.yoni=4;
                aD.yoniSex=0;
                break;
            case 19:
                aD.yoni=11;
                aD.yoniSex=0;
                break;
            case 20:
                aD.yoni=12;
                aD.yoniSex=0;
                break;
            case 21:
                aD.yoni=11;
                aD.yoniSex=1;
                break;
            case 22:
                aD.yoni=13;
                aD.yoniSex=1;
                break;
            case 23:
                aD.yoni=0;
                aD.yoniSex=1;
                break;
            case 24:
                aD.yoni=13;
                aD.yoniSex=0;
                break;
            case 25:
                aD.yoni=7;
                aD.yoniSex=1;
                break;
            case 26:
                aD.yoni=1;
                aD.yoniSex=1;
                break;
        }

    }
    /**
     * Fills the nine Vimshottari dasas from the Moon's nakshatra. The first dasa's start is moved
     * back from birth by the part already elapsed, and each following dasa runs its full period.
     * Each dasa's end is stored as YYYYMMDD and HHMMSS, and CalcBhukti fills the lower levels.
     */
    void CalcVimDasa(AstroData aD)
    {
        // One nakshatra spans 40/3 degrees, which is 13 degrees 20 minutes.
        double degreesPerDasa=40.0/3;
        double mDeg=aD.planets[1].Degree;
        mDeg=mDeg/degreesPerDasa;
        // q is the nakshatra count from 0; the loop below reduces it mod 9 to a position in
        // dasaPeriods.
        int q=(int)mDeg;


        // Repeated subtraction of 9; for example 25 becomes 16 and then 7.
        while(q>=9)
        {
            Log.d(TAG,"q: "+q);
            q-=9;
        }
        Log.d(TAG,"q: "+q);

        // Degrees walked inside the Moon's nakshatra; mDeg then becomes the degrees left.
        mDeg=RFract(mDeg)*(degreesPerDasa);
        double degreesForDasa=mDeg;
        // Degrees left to the next nakshatra.
        mDeg=degreesPerDasa-mDeg;
        Log.d(TAG,"q: "+q);
        // Example: a Moon at 100° gives 100/13.333 = 7.50, so q = 7 and about 6.67° of the 13.33°
        // span is walked. That means about half of dasaPeriods[7] is already gone at birth and
        // half is left.
        double	dasaDegreesLeft=dasaPeriods[q]*mDeg/degreesPerDasa;
        // Years of the first dasa already elapsed at birth; for a Moon at 100 this is 19 x 0.5 =
        // 9.5.
        degreesForDasa=dasaPeriods[q]*degreesForDasa/degreesPerDasa;


         int hr=aD.bDt.getHours();
         int min=aD.bDt.getMinutes();
         int secs=aD.bDt.getSeconds();

        //now do dasas
        dtStart = Calendar.getInstance();
        // Fresh cursors are created here, so every call starts from clean Calendar objects.
        dtTemp = Calendar.getInstance();
        // Date counts years from 1900 and months from 0; Calendar months are 0-based too, so only
        // the year needs 1900 added.
        dtStart.set(aD.bDt.getYear()+1900,aD.bDt.getMonth(),aD.bDt.getDate(),hr,min,secs);

        // Fractional day of the elapsed time, in hours.
        mDeg=RFract(degreesForDasa*GlobalVariables.DAYS_IN_DASA)*24.0;
        // Moving back by the elapsed time puts dtStart at the first dasa's start, before birth; in
        // the example, 9.5 x DAYS_IN_DASA days earlier.
        dtStart.add(Calendar.DAY_OF_MONTH, -(int) 	Math.floor(degreesForDasa*GlobalVariables.DAYS_IN_DASA));
        dtStart.add(Calendar.HOUR, -(int) Math.floor(mDeg));
        dtStart.add(Calendar.MINUTE,-(int)	Math.floor(RFract(mDeg)*60.0));
        dtStart.add(Calendar.SECOND,-(int)	Math.floor(RFract(RFract(mDeg)*60.0)*60.0));
        // Nine dasas cover the full 120-year cycle from the first dasa's start.
        for(int i=0; i<9; i++)
        {

            // dtTemp holds the dasa's start for CalcBhukti.
            dtTemp.set(dtStart.get(Calendar.YEAR),dtStart.get(Calendar.MONTH),dtStart.get(Calendar.DAY_OF_MONTH),dtStart.get(Calendar.HOUR_OF_DAY),dtStart.get(Calendar.MINUTE),dtStart.get(Calendar.SECOND));
            // Each dasa's length in years is its period; days, hours, minutes and seconds are
            // added separately.
            mDeg=RFract(dasaPeriods[q]*GlobalVariables.DAYS_IN_DASA)*24.0;
            dtStart.add(Calendar.DAY_OF_MONTH,(int) Math.floor(dasaPeriods[q]*GlobalVariables.DAYS_IN_DASA));
            dtStart.add(Calendar.HOUR,(int)	Math.floor(mDeg));
            dtStart.add(Calendar.MINUTE,(int)	Math.floor(RFract(mDeg)*60.0));
            dtStart.add(Calendar.SECOND,(int)	Math.floor(RFract(RFract(mDeg)*60.0)*60.0));

            // num stores the dasa sequence position, not a planet index; dasaorder converts it
            // when a planet index is needed.
            aD.VimDasa[i].num=q;
            int d=dtStart.get(Calendar.DAY_OF_MONTH);
            int m=dtStart.get(Calendar.MONTH)+1;
            int y=dtStart.get(Calendar.YEAR);
            int h=dtStart.get(Calendar.HOUR_OF_DAY);
            int min1=dtStart.get(Calendar.MINUTE);
            int s=dtStart.get(Calendar.SECOND);
            // Date as YYYYMMDD, subtracting month and day for a negative year.
            aD.VimDasa[i].date=y*10000;
            if(y<0)
            {
                aD.VimDasa[i].date-=(m*100);
                aD.VimDasa[i].date-=(d);
            }
            else {
                aD.VimDasa[i].date+=(m*100);
                aD.VimDasa[i].date+=(d);
            }

            aD.VimDasa[i].time=h*10000;
            aD.VimDasa[i].time+=min1*100;
            aD.VimDasa[i].time+=s;
            // CalcBhukti moves both cursors, which is why dtStart is restored from the saved end
            // just after.
            CalcBhukti(i,aD);

            // dtStart is back at the end of dasa i, which is the start of the next.
            dtStart.set(y,m-1,d,h,min1,s);

            // The next dasa belongs to the next lord in the sequence, wrapping after 8.
            q++;
            if(q>=9) q-=9;
        }

    }

	/**
	 * Sets, for planets 0 to 8, the own, exalted and debilitated sign flags, the friend, neutral
	 * and enemy sign flags, and the conjunction flags. It reads the lists filled by
	 * CalcRelationships, so that step must run first.
	 */
	void CalculateSignState(AstroData aD) {
		// For each Planet see if they are in their sign
		int nSign, plLord;
		// Each flag is reset to false before its test, so values from an earlier chart don't
		// survive.
		for (int i = 0; i < 9; i++) {
			nSign = aD.planets[i].Sign;
			// plLord is the planet that rules the sign this planet occupies.
			plLord = m_signLordList[nSign];
			aD.planets[i].inOwnSign = false;
			
			// Own sign means the planet rules its own sign.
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
			// Friend and enemy flags compare the sign's lord against the graded lists from
			// CalcRelationships; more than one can be true at once.
			for (int p = 0; p < aD.planets[i].Mitra.size(); p++) {
				if (plLord == aD.planets[i].Mitra.get(p)) {
					aD.planets[i].inFriendsign = true;
				}
			}
			aD.planets[i].inExtremeFriendSign = false;
			for (int p = 0; p < aD.planets[i].AdhiMitra.size(); p++) {
				if (plLord == aD.planets[i].AdhiMitra.get(p)) {
					aD.planets[i].inExtremeFriendSign = true;
				}
			}
			aD.planets[i].inNeutralSign = false;
			for (int p = 0; p < aD.planets[i].Sama.size(); p++) {
				if (plLord == aD.planets[i].Sama.get(p)) {
					aD.planets[i].inNeutralSign = true;
				}
			}
			// Check Enemies of Current Planets
			aD.planets[i].inEnemysign = false;
			for (int p = 0; p < aD.planets[i].Satru.size(); p++) {
				if (plLord == aD.planets[i].Satru.get(p)) {
					aD.planets[i].inEnemysign = true;
				}
			}
			aD.planets[i].inExtremeEnemySign = false;
			for (int p = 0; p < aD.planets[i].AdhiSatru.size(); p++) {
				if (plLord == aD.planets[i].AdhiSatru.get(p)) {
					aD.planets[i].inExtremeEnemySign = true;
				}
			}
			
			// Is Planet in Conjuction (same sign) as Sun?
			aD.planets[i].isConjuctWithSun = false;
			// The Sun is never flagged as conjunct with itself.
			if (i != 0) {
				if (aD.planets[0].Sign == nSign) {
					aD.planets[i].isConjuctWithSun = true;
				}
			}
			// Only planets 0 to 6 are checked as possible malefics, and a planet doesn't count
			// itself.
			aD.planets[i].isConjuctWithMalefic = false;
			// Any match sets the flag; later matches don't clear it.
			for (int p = 0; p < 7; p++) {
				if ((p != i) && aD.planets[p].Sign == nSign) {
					// The Moon counts as malefic when paksha is 1
					if (p == 1) {
						if (aD.paksha == 1) {
							aD.planets[i].isConjuctWithMalefic = true;
						}
					}
					// Every other planet except Mercury, Jupiter and Venus is a malefic
					if (p != 1 && p != 4 && p != 5 && p != 3) {
						aD.planets[i].isConjuctWithMalefic = true;
					}
				}
			}
		}
	}

	/**
	 * Builds the annual chart vpData for age yr at the transit chart's place. It places the date
	 * on the Sun's return, computes the chart and its sign states, the muntha and its navamsa, the
	 * annual strengths and the year lord, the mudda dasa and the muntha's house.
	 */
	void CalculateVarshPhala(int yr) {
		// Initialize Data
		vpData.showDasa = 0;
		vpData.selDasa = 0;
		vpData.selBhukti = 0;
		vpData.selAnthra = 0;
		vpData.selSookshma = 0;
		// Place, zone and DST come from trData, not from GlobalVariables.
		vpData.Longitude = trData.Longitude;
		// With GEOCENTRIC_LATITUDE false, trData.Latitude has already been converted once and is
		// converted again here.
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
		// Index 10 (the ascendant) is filled before the ten planets, the same way the main chart
		// is.
		for (int i = 0; i < 10; i++) {
			CalcPlanetNakshatra(vpData, i);
		}
		// Calculate Planet Interrelationships
		CalcSubPlanets(vpData);
		SetupFriendsDef(vpData);
		CalcRelationships(vpData);
		// Calculate Sign States
		CalculateSignState(vpData);

		// CalcPlanetAvasthas reads the flags set by CalculateSignState above.
		CalcMisc(vpData);
		CalcPlanetAvasthas(vpData);
		// Get Muntha
		vpData.muntha = vpData.cusps[0].MiddleDegree;
		// 30 degrees per year from the ascendant's middle degree.
		vpData.muntha += yr * 30.0;
		// Dividing by 360 and keeping the fraction reduces the muntha mod 360. For example, 100 +
		// 25 x 30 = 850 gives 2.361 and so 130.
		vpData.muntha = vpData.muntha / 360.0;
		vpData.muntha = RFract(vpData.muntha) * 360;

		// Calculate Muntha
		double dDegree = vpData.muntha;
		// Position in the muntha's sign, 0 up to 30.
		double dSignDegree = DegreeWalkedInSign(dDegree);
		// Navamsa-sized parts of 3.33 degrees; for example, 130 gives 39.
		int nSign = (int) (dDegree / 3.33);
		// Same 1-based round trip as CalcNavamsa: 39 + 1 = 40, 40 mod 12 = 4, minus 1 gives 3.
		nSign = (nSign + 1) % 12;
		if (nSign == 0) {
			nSign = 12;
		}
		nSign = nSign - 1;
		// dNavamsaDegree is not stored; only the navamsa sign index is kept.
		double dNavamsaDegree = dSignDegree * 9;
		if (dNavamsaDegree >= 30) {
			dNavamsaDegree = dNavamsaDegree - 30;
		}

		// The muntha navamsa is stored as a 0-based sign index.
		vpData.munthaNavamsa = nSign;
		CalcSahams(vpData);

		CalcTripatiChakra(yr, vpData);
		CalcVarshBalas(vpData);
		// CalcVarshLords reads vpData.muntha and varshPanchavargeeyaBala, so it follows the muntha
		// step and CalcVarshBalas.
		CalcVarshLords(vpData);

		// Find Mudda Dasa
		CalcMuddaDasa(yr, vpData);

		// House of the muntha by start degrees; the last matching house wins.
		for (int m = 0; m < 12; m++) {
			// Also the span that crosses 0 degrees; the twelfth span ends at the first cusp.
			if (IsBetWeen(vpData.cusps[m].StartDegree, vpData.cusps[(m + 1) % 12].StartDegree, vpData.muntha)) {
				vpData.munthaInCusp = m;
			}
		}

	}
	
	/**
	 * Formats a longitude as degrees within its sign, minutes and seconds, each two digits; for
	 * example 45.5 gives "15:30:00".
	 */
	public String DMS(double lo) {
		String DMS, Mins, Secs;
		// Whole degrees reduced mod 30 give the position inside the sign.
		double ia = Math.floor(lo);
		// io is in 0 to 29; for example 45 gives 15.
		double io = ia - 30 * Math.floor(ia / 30);
		Object[] rep = {Math.round(io)};
		DMS = String.format("%02d", rep);
		// Minutes from the fractional degree; 0.5 degrees is 30 minutes.
		io = 60 * (lo - (Math.round(Math.floor(lo))));
		rep[0] = Math.round(Math.floor(io));
		Mins = String.format("%02d", rep);
		ia = io - Math.round(Math.floor(io));
		// Seconds are rounded, not floored.
		rep[0] = Math.round(60 * ia);
		Secs = String.format("%02d", rep);
		
		return DMS + ":" + Mins + ":" + Secs;
	}

	/**
	 * Formats degrees, minutes and seconds without reducing to the sign, with a "." separator when
	 * LANGUAGE is 1 and "°" otherwise; for example 23.5 gives "23°30'00".
	 */
	public String Dec2Deg(double x) {
		String D1 = "", M1 = "", S1 = "";
		D1 = String.valueOf(Math.round(Math.floor(x)));
		// Minutes are floored and seconds rounded, each padded to two digits.
		M1 = String.format("%02d",Math.round(Math.floor(60 * (x - (Math.round(Math.floor(x))))))); 
		S1 = String.format("%02d",Math.round(60 * ((60 * (x - (Math.round(Math.floor(x)))))
				- Math.round(Math.floor((60 * (x - (Math.round(Math.floor(x))))))))));

		// The separator follows the degrees, and "'" comes between minutes and seconds.
		D1 += GlobalVariables.LANGUAGE==1?".":"°";
		return D1 + M1 + "'" + S1;
	}

	/**
	 * Like Dec2Deg but with degrees reduced to the sign and padded to two digits; for example
	 * 45.25 gives "15°15'00".
	 */
	public String Dec2DegShort(double x) {
		String D, M, S1;
		double r;
		r = Math.floor(x);
		// Degrees mod 30: floor first, then the whole multiples of 30 are removed.
		r = r - 30 * Math.floor(r / 30);
		D = String.format("%02d",Math.round(r));
		M = String.format("%02d",Math.round(Math.floor(60 * (x - (Math.round(Math.floor(x))))))); 
		S1 = String.format("%02d",Math.round(60 * ((60 * (x - (Math.round(Math.floor(x)))))
				- Math.round(Math.floor((60 * (x - (Math.round(Math.floor(x))))))))));

		D += GlobalVariables.LANGUAGE==1?".":"°";
		return D + M + "'" + S1;
	}

	/**
	 * Degrees within the sign and whole minutes only, with the same separator rule; for example
	 * 45.25 gives "15°15".
	 */
	public String Dec2DegVeryShort(double x) {
		String D, M;
		double r;
		r = Math.floor(x);
		r = r - 30 * Math.floor(r / 30);
		D = String.format("%02d",Math.round(r)); 
		M = String.format("%02d",Math.round(Math.floor(60 * (x - (Math.round(Math.floor(x)))))));

		D += GlobalVariables.LANGUAGE==1?".":"°";
		return D + M;
	}

	public void DoMatching() {
	}


	/**
	 * Position inside the sign, 0 up to 30, with floor division so a negative degree still gives a
	 * positive result; for example 45 gives 15 and -10 gives 20.
	 */
	double DegreeWalkedInSign(double dDegree) {
		double dRemainder = dDegree;
		// dDegree is reused to hold the sign count.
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
	 * Hours forward from clock time d2 to clock time d1 on a 24-hour dial. For example, d1 2 and
	 * d2 22 give 4, and equal times give 24.
	 */
	double FindTimeDiff(double d1, double d2) {
		double x = 0;
		// A later d1 is a same-day difference.
		if (d1>d2) {
			x = d1 - d2;
		} else {
			// Otherwise the span crosses midnight.
			x = (24-d2) + d1;
		}
		return x;
	}

	/**
	 * Sets trData to the current moment and the GlobalVariables place; no positions are computed
	 * here.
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

	/**
	 * Fills mvData with the transit moment's time and panchang, the transit planets 0 to 8 and the
	 * natal cusps. It then derives point 9 from those cusps and the transit Sun and Moon, and
	 * computes its lords, sign and navamsa and the chart's significators.
	 */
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
		
		// Planets 0 to 8 come from the transit chart.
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
			// Cusps come from the natal chart, so the movement chart places transiting planets in
			// natal houses.
			mvData.cusps[i].Degree=astData.cusps[i].Degree ;
			mvData.cusps[i].StarLord = astData.cusps[i].StarLord ;
			mvData.cusps[i].SubLord = astData.cusps[i].SubLord ;
			mvData.cusps[i].SSublord = astData.cusps[i].SSublord;
			mvData.cusps[i].SSSublord = astData.cusps[i].SSSublord ;
			mvData.cusps[i].Sign = astData.cusps[i].Sign ;
			mvData.cusps[i].SignLord = astData.cusps[i].SignLord ;
			mvData.cusps[i].Navamsa=astData.cusps[i].Navamsa ;
		}
		// Natal ascendant plus transit Moon minus transit Sun, wrapped once each way.
		mvData.planets[9].Degree = mvData.cusps[0].Degree+mvData.planets[1].Degree-mvData.planets[0].Degree;
		mvData.planets[9].Dir = true;
		if (! (mvData.planets[9].Degree >= 0) ) {
			mvData.planets[9].Degree += 360;
		}
		if (mvData.planets[9].Degree >= 360) {
			mvData.planets[9].Degree = mvData.planets[9].Degree - 360;
		}
		// GetStarSub's date arguments don't change its result; retArray is copied out immediately.
		GetStarSub(1, 1, 2000, mvData.planets[9].Degree);
		mvData.planets[9].StarLord = retArray[0];
		mvData.planets[9].SubLord = retArray[1];
		mvData.planets[9].SSublord = retArray[2];
		mvData.planets[9].SSSublord = retArray[3];
		mvData.planets[9].Sign = GetSign(mvData.planets[9].Degree);
		mvData.planets[9].SignLord = GetSignLord(mvData.planets[9].Degree);
		
		// Only point 9 needs a new navamsa; planets 0 to 8 copied theirs from the transit chart.
		CalcNavamsa(9, mvData, 0);
		CalcSignificators(mvData);
	}

	/**
	 * Returns the age from ast.bDt to now as whole years, months and days in text. Months are
	 * counted by calendar month, and the days borrow the length of the month before the current
	 * one.
	 */
	public String GetAge(AstroData ast) {
		int day = ast.bDt.getDate();
		int month = ast.bDt.getMonth();
		int year = ast.bDt.getYear();
		
		// now carries the current time of day, while d2 is midnight, so on the birthday itself now
		// is after d2 and the past branch runs.
		Calendar now = Calendar.getInstance();
		GregorianCalendar birthDate = new GregorianCalendar(year+1900, month, day);
		int ageInMonths=0, ageInDays=0;

		// Year difference before the adjustment for a birthday not yet reached.
		int age1 = now.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);
		// This year's birthday at midnight.
		GregorianCalendar d2 = new GregorianCalendar(now.get(Calendar.YEAR), month,day);
		// For example, born 20 March 1990 and now 10 January 2024: age 33, months 12 - 2 + 0 = 10,
		// then 9 because 20 is past the 10th. Days are 31 (December) - 20 + 10 = 21.
		if (now.before(d2)) { 
		    //birthday is in future
		    age1--;
		    // Months since the last birthday, counting from the birth month into this year.
		    ageInMonths = 12 - birthDate.get(Calendar.MONTH) + now.get(Calendar.MONTH);
		    // The current day is earlier in the month than the birth day, so one month is given
		    // back and the days borrow from the previous month.
		    if (day>now.get(Calendar.DAY_OF_MONTH)) {
		    	ageInMonths--;
		    	// In January the previous month is December of last year.
		    	if (now.get(Calendar.MONTH)>0) {
					d2 = new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH)-1,1);
					ageInDays = d2.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);
		    	} else {
					d2 = new GregorianCalendar(now.get(Calendar.YEAR)-1, 11,day);
					ageInDays = d2.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);		    		
		    	}
		    	// Days left in the borrowed month after the birth day, plus the days of this
		    	// month.
		    	ageInDays = ageInDays - day + now.get(Calendar.DAY_OF_MONTH); 
		    } else if (day<now.get(Calendar.DAY_OF_MONTH)){		    	
		    	ageInDays = now.get(Calendar.DAY_OF_MONTH) - day;
		    }
		}
		else if (now.after(d2)) { 
		    //birthday is in past
		    ageInMonths = now.get(Calendar.MONTH) - birthDate.get(Calendar.MONTH);
		    // Same month and day borrowing as above, for a birthday already passed this year.
		    if (day>now.get(Calendar.DAY_OF_MONTH)) {
		    	ageInMonths--;
		    	if (now.get(Calendar.MONTH)>0) {
					d2 = new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH)-1,1);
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
		// The text puts a line break before the days.
		return String.valueOf(age1)+" year, "+ageInMonths+" months"+"\r\n"+"and "+ageInDays+" days";
	}
	
	/**
	 * Whole years from bDt to today: the year difference, less one when this year's birthday
	 * hasn't come yet.
	 */
	public int GetAgeYear() {
		int day = bDt.getDate();
		int month = bDt.getMonth();
		int year = bDt.getYear();
		
		// now holds the current time of day, so on the birthday itself now is after the midnight
		// birthday and the full year difference is returned.
		Calendar now = Calendar.getInstance();
		now.setTime(new Date());
		GregorianCalendar birthDate = new GregorianCalendar(year+1900, month, day);
		// Start Calculating Age

		int age1 = now.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);
		// The birthday in the current year at midnight.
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
		
		return age1;

	}
	
	int GetAvYogi(int planet) {
		return planet;
	}
	
	/**
	 * Converts a tropical ecliptic longitude into a sidereal-time angle in degrees. It reduces the
	 * degree to the first quadrant, gets right ascension A from atan(tan(degree) x cos(obliquity))
	 * and declination D from asin(sin(degree) x sin(obliquity)), then applies the ascensional
	 * difference H for the chart latitude. The result is RAMC - H - 90, with one wrap from below.
	 */
	double GetRAMCFromAscDegree(double Degree, AstroData ast) {
		// N records the quadrant so that the signs of A and D can be restored after the
		// first-quadrant formulas.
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
		// tan of the reduced degree times cos of obliquity gives tan of the right ascension.
		tgA = (RSinD(Degree) / RCosD(Degree)) * (Math.cos(RFromD(ast.m_obliquity)));
		A = Math.atan(tgA);
		
		// Right ascension is moved back to the original quadrant: 180 - A, 180 + A, 360 - A or A
		// itself.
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
		// sin of the reduced degree times sin of obliquity gives sin of the declination; the value
		// is 0 at 0 degrees.
		tgD = (RSinD(Degree)) * (Math.sin(RFromD(ast.m_obliquity)));
		D = Math.asin(tgD);
		// Quadrants 0 and 1 keep a positive declination; 2 and 3 make it negative, as for
		// longitudes beyond 180.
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
		// Ascensional difference from latitude and declination; 0 at the equator or when D is 0.
		H = DFromR(Math.asin(Math.tan(RFromD(ast.Latitude)) * Math.tan(RFromD(D))));
		// For example, at 0 degrees A, D and H are all 0, so the result is -90, wrapped to 270.
		// With obliquity 23.44 and latitude 0, 45 degrees gives about 42.53 - 90 = -47.47, wrapped
		// to 312.53.
		Degree = RAMC - H - 90;
		// One wrap from below; the largest value, 360 - 0 - 90, is already below 360.
		if ((Degree < 0)) {
			Degree += 360; 
		}
		return Degree;
	}

	/**
	 * 0-based sign index 0 to 11 of a longitude. The cast comes before the division, so the
	 * integer part is divided by 30; for example 359.9 gives 11, and 360 gives 12, which wraps to
	 * 0.
	 */
	public int GetSign(double dDegree) {
		// (int) truncates towards zero, so -10 gives 0.
		int ans = (int) dDegree/30;
		if (ans > dDegree) ans--;
		// One wrap covers degrees from 360 up to 720.
		if (ans >= 12) ans = ans-12;
		return ans;
	}

	/**
	 * Same mapping as m_signLordList, returning the ruling planet's index; for example 100 degrees
	 * is sign 3 and returns 1.
	 */
	public int GetSignLord(double dDegree) {
		// Planet index ruling each sign, Aries = 0
		int ans = (int) (dDegree / 30);
		if (ans > dDegree) ans--;
		// Sign indices outside 0 to 11 match no case and fall through to 0.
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
		// Reached for a degree of 360 or more, which gives a sign index of 12 or above.
		return 0;
	}

	/**
	 * Puts the KP lords of longitude degree, as planet indices, in retArray 0..3: the lord of its
	 * nakshatra (40/3 degrees each, lords in dasa order from Ketu), then the sub, sub-sub and
	 * sub-sub-sub lords. Each span is split into nine parts in proportion to the dasa years,
	 * starting from its own lord. The date (day, month, year) does not change the split.
	 */
	void GetStarSub(double day, double month, double year, double degree)
	{
		// Each level's span is the part of the previous one that holds the degree, starting with a
		// full nakshatra.
		double span = 40.0 / 3;
		// For example, 100 degrees gives 7 whole spans, so lord position 7, which dasaorder turns
		// into planet index 6.
		int lord = (int) Math.floor(degree / span) % 9;
		// Degrees walked into the current span; for 100 that is 100 - 93.33 = 6.67.
		double walked = degree - Math.floor(degree / span) * span;
		// Four levels: star, sub, sub-sub and sub-sub-sub.
		for (int level = 0; level < 4; level++) {
			// The lord of the current level is the position that holds the degree, converted to a
			// planet index.
			retArray[level] = dasaorder[lord];
			// Each part of a span is proportional to its lord's years out of 120.
			double part = span * dasaPeriods[lord] / 120;
			// At most eight steps, so the nine parts of one span are never passed even if rounding
			// leaves walked slightly above the last part. In the 100-degree example the parts for
			// positions 7, 8 and 0 (2.11, 1.89 and 0.78) are passed, leaving 1.89 inside position
			// 1's part of 2.22, so the sub lord is dasaorder[1] = 5.
			for (int k = 0; k < 8 && walked >= part; k++) {
				walked -= part;
				lord = (lord + 1) % 9;
				part = span * dasaPeriods[lord] / 120;
			}
			// The next level splits only the part that holds the degree, starting with that part's
			// own lord.
			span = part;
		}
	};

    /**
     * Reads the fraction as two vighati digits written after the point: 2.30 gives 60 x 2 + 30 =
     * 150. The sign is dropped.
     */
    double GhatisToVighatis(double Ghatis)
	{
		// 100 x fraction turns .30 into 30.
		return (60 * Math.floor(Math.abs(Ghatis)) + 100 * RFract(Math.abs(Ghatis)));
	}

    /**
     * Same output as DMS: degrees within the sign, minutes and rounded seconds, each two digits;
     * for example 75.25 gives "15:15:00".
     */
    public String HMS(double longitude)

	{
        // Whole degrees mod 30.
        long h = Math.round(Math.floor(longitude) - 30.0 * Math.floor(longitude / 30.0));
        double alm = 60.0 * (longitude - Math.round(Math.floor(longitude)));
        long alh1 = Math.round(Math.floor(alm));
        String hs = String.format("%02d", h);
        String ch = String.format("%02d", alh1);
        double als1 = 60.0 * (alm - Math.round(Math.floor(alm)));
        long als = Math.round(als1);
        String cs = String.format("%02d", als);
        return hs + ":" + ch + ":" + cs;
	}

    boolean IsBetWeen(double Start,double End,double ZD)
	{
		// The end, and then ZD, is moved up a full circle when it lies below the start, so a
		// range that crosses 0 compares on one unwrapped scale.
		if(Start>End) End+=360;
		// For example, Start 350 and End 20 become 350 and 380, and ZD 5 becomes 365, so it lies
		// inside. ZD 350 is inside because the start is inclusive, while ZD 20 is outside because
		// the end is exclusive.
		if(Start>ZD) ZD += 360;
		// Start is inclusive and End exclusive, so a point on a cusp belongs to the house that
		// begins there.
		return (ZD>=Start&&ZD<End);
	}

	/**
	 * Sign indices 2, 5, 8 and 11.
	 */
	boolean IsInCommonSign(double X)
	{
		int Signcode = GetSign(X);

		return( Signcode == 2 || Signcode == 5 || Signcode == 8 || Signcode == 11  );
	};

    /**
     * Sign indices 1, 4, 7 and 10.
     */
    boolean IsInFixedSign(double Degree) {
        int Signcode = GetSign(Degree);

        return ((Signcode == 1) || (Signcode == 4) || (Signcode == 7) ||
                (Signcode == 10));
    }

    /**
     * True when the sign of Degree is 0, 3, 6 or 9 signs after the sign of PlanetDeg.
     */
    boolean IsInKendraFromPlanet(double Degree, double PlanetDeg)
	{
		int P1Sign = GetSign(Degree);
		int P2Sign = GetSign(PlanetDeg);
		// Distance is counted forward from PlanetDeg's sign.
		int Distance = P1Sign - P2Sign;

		// A negative distance is moved up by 12 to count forward through 0.
		if(Distance<0) Distance+=12;

		return(Distance == 0 || Distance == 3 || Distance == 6 || Distance == 9);
	}

    /**
     * True when cDegree lies in a fixed longitude range for plNo 0 to 8; each range includes its
     * start and excludes its end, and any other plNo gives false.
     */
    public boolean IsInMoolTrikon(int plNo,double cDegree)
	{
		boolean Ret=true;
        // Ranges use the full longitude, not the degree inside the sign.
        switch(plNo) {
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

	/**
	 * True when the sign of Degree is 1, 4, 7 or 10 signs after the sign of PlanetDeg.
	 */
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

	/**
	 * True when Degree lies in [m_debliDeg[plNo], m_debliDeg[plNo] + 1); for example, index 0 at
	 * 190.5 gives true and at 191 gives false.
	 */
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

	/**
	 * True when Degree lies in the one-degree band from m_exaltedDeg[plNo]; for example, index 0
	 * at 10.2 gives true.
	 */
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

        int SignCode = GetSign(Degree);

        // Only indices 1 to 7 are examined, 4, 5 and 6 never count, and 1 counts only when paksha
        // is 1. This compares against the stored Sign fields, so those fields must be filled in
        // first. The first match ends the search.
        for (int i = 1; i < 8; ++i) {
            if (i != plNo) {
                int TargetSign = ALL.planets[i].Sign;

                if (TargetSign == SignCode) {
                    if ((i == 1 && ALL.paksha == 1) ||
                            (i != 1 && i != 5 && i != 6 && i != 4)) {
                        Ret = true;

                        break;
                    }
                }
            }
        }

        return (Ret);
    }

    /**
     * The sign-relationship helpers below share one pattern: find the lord of the sign holding
     * Degree, then search one of planet plNo's lists for it. This one searches Satru and returns
     * true on the first match.
     */
    boolean IsPlanetInEnemySign(double Degree,int plNo,AstroData ALL)
	{
		int SignCode = GetSign(Degree);
		boolean Ret = false;

		// m_signLordList gives the ruling planet's index for the sign.
		int CurrLord = m_signLordList[SignCode];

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

    /**
     * Searches AdhiMitra, the lists filled by CalcRelationships, for the sign's lord.
     */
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

    /**
     * Searches the natural enemy list from SetupFriendsDef rather than the combined lists.
     */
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

	/**
	 * Sign indices 3, 7 and 11.
	 */
	boolean IsPlanetInWaterySign(double Degree)
	{
		int SignCode = GetSign(Degree);

		return( SignCode == 3 || SignCode == 7 || SignCode == 11 );

	}

    /**
     * True when the sign sCode is 0, 3, 6 or 9 signs after the planet's sign.
     */
    boolean IsSignAspectByPlanet(int sCode,double planetdeg){
        int planetSign = GetSign(planetdeg);
        int distance = sCode - planetSign;
        if (distance < 0) distance += 12;
        return ((distance == 0) || (distance == 3) || (distance == 6) ||
                (distance == 9));
    }

	boolean IsSignOccupied(int sCode,boolean Retro,AstroData ALL)
       {
              return(Retro);
       }

    /**
     * Ayanamsa from a linear date formula: a fixed rate per year, with the year rolling over on 14
     * April, plus the same rate per 365 days for the days since then, counting months as 30 days.
     * For example, 1 May 2000 gives 1709 x 0.013955235 + 17 x 0.013955235 / 365, about 23.8502.
     */
    double KPAyan(int Day, int Month, int Year) {
        double m_IndAyanansh;

        // January to March count from the previous 14 April: (12 - (4 - Month)) x 30 + Day - 16
        // days; for example 10 January gives 264.
        if (Month < 4) {
            m_IndAyanansh = (Year - 292) * 0.013955235 +
                    ((12 - (4 - Month)) * 30 + Day - 16) * (0.013955235 / 365);
        } else if (Month == 4) {
            // Before 14 April the previous year is still running, with Day + 346 days counted.
            if (Day < 14) {
                m_IndAyanansh = (Year - 292) * 0.013955235 +
                        (Day + 346) * (0.013955235 / 365);
            } else {
                m_IndAyanansh = (Year - 291) * 0.013955235 +
                        (Day + 0 - 14) * (0.013955235 / 365);
            }
        } else {
            // From May on, (Month - 4) x 30 - 14 + Day days have passed since 14 April.
            m_IndAyanansh = (Year - 291) * 0.013955235 +
                    ((Month - 4) * 30 - 14 + Day) * (0.013955235 / 365);
        }

        return (m_IndAyanansh);
    }

    /**
     * Same formula as KPAyan with a rate of 0.0139 per year.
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

    /**
     * Takes birth day, month and year (Deg to Deg2), target day, month and year (Deg3 to Deg5) and
     * a longitude (Deg6). It walks three-level periods from the birth date until their running
     * total reaches the target date, then turns the elapsed time into a longitude in (0, 360]. It
     * returns 0 if the total never reaches the target.
     */
    double
            MakeNPlntProg(double Deg, double Deg1, double Deg2, double Deg3,
                          double Deg4, double Deg5, double Deg6) {

        // Period weights used here; they add up to 120 like dasaPeriods.
        double[] weight = { 17, 19, 16, 18, 7, 10, 6, 20, 7 };

        // Position within a 120-degree block, scaled to 0 up to 9 nakshatra spans.
        double WD = 9 * RFract(Deg6 / 120.0);
        double WD1 = RFract(WD);
        // ix counts down from 8 as the position moves forward through the block.
        int ix = 8 - (int) WD;
        WD1 *= weight[ix];
        WD = weight[ix] - WD1;
        // Dates become fractional years, with months as twelfths and days as 360ths; for example
        // 15 June 2000 gives 6/12 + 2000 + 15/360 = 2000.5417.
        double planet = Deg1 / 12 + Deg2 + Deg / 360;
        // Same conversion for the target date.
        double planet1 = Deg4 / 12 + Deg5 + Deg3 / 360;

        // Moves back from the birth date by the part of the first period already used.
        double cumcount = planet - WD;
        WD1 = WD * (40.0 / 3 / weight[ix]);
        int ix2 = ix - 1;
        double startcount = cumcount;

        // 9 x 9 x 9 nested periods at most, each adding weight x weight x weight / 14400 years.
        for (int i01 = 0; i01 < 9; ++i01) {
            ++ix2;

            if (ix2 > 8) {
                ix2 -= 9;
            }

            for (int i02 = 0; i02 < 9; ++i02) {
                int ix3 = ix2 + i02;

                if (ix3 > 8) {
                    ix3 -= 9;
                }

                for (int i03 = 0; i03 < 9; ++i03) {
                    int ix4 = ix3 + i03;

                    if (ix4 > 8) {
                        ix4 -= 9;
                    }

                    // Each sub-sub period adds its three weights' product over 120 squared years.
                    cumcount += weight[ix2] * weight[ix3] * weight[ix4] /
                            14400.0;

                    // The first period whose running total reaches the target date sets the
                    // result.
                    if (cumcount >= planet1) {
                        // The longitude moves back by the time elapsed inside the current period,
                        // scaled by that period's 40/3-degree span, and by 40/3 degrees for each
                        // whole period passed.
                        double Yoag = WD1 + (Deg6 - (planet1 - startcount) *
                                (40.0 / 3 / weight[ix2]) - 40.0 / 3 * i01);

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

        // Reached only when 729 periods don't reach the target date.
        return (0);
    }

    double
           MakePlntProg(double DeginRashi, double AktGrahDeg,
                           double BalanceVD, double Weight, double CurrentBal,
                           double PlntSpeed, double YoagDeg) {
        return (YoagDeg);
    }

    /**
     * Same linear formula as KPAyan with a different rate and a year that rolls over on 10
     * September. For example, 1 May 2000 gives 1711 x 0.0138796788656 + 231 x 0.0138796788656 /
     * 365, about 23.757.
     */
    double ManuAyan(int Day, int Month, int Year) {
        double m_IndAyanansh;

        // Before September the count runs from the previous 10 September: (12 - (9 - Month)) x 30
        // + Day - 10 days.
        if (Month < 9) {
            m_IndAyanansh = (Year - 289) * 0.0138796788656 +
                    ((12 - (9 - Month)) * 30 + Day - 10) *
                    (0.0138796788656 / 365);
        } else if (Month == 9) {
            if (Day < 10) {
                m_IndAyanansh = (Year - 289) * 0.0138796788656 +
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

    /**
     * Counts planets 0 to 8 whose Sign equals the given sign index; the derived point 9 is not
     * counted.
     */
    int NumberOfPlanetsInSign(int Sign,AstroData ALL) {
        int ret = 0;

        for (int i = 0; i < 9; ++i) {
            if (ALL.planets[i].Sign == Sign) {
                ++ret;
            }
        }

        return (ret);
    }

    /**
     * Fractional part in [0, 1) for any sign of input, because floor rounds down; for example 2.75
     * gives 0.75 and -1.25 gives 0.75.
     */
    double RFract(double X)
	{
		// The period methods split day counts with this value, and it stays non-negative even for
		// negative inputs.
		return( X - Math.floor(X) );
    }

    /**
     * Fills each planet's natural friend, enemy and neutral lists with planet indices.
     * CalcRelationships combines them with the temporary lists, so this runs before it.
     */
    void SetupFriendsDef(AstroData All) {
        // Clearing first keeps repeated calls from piling up entries.
        for (int i = 0; i < 9; ++i) {
            All.planets[i].NaisargikaMitra.clear();
            All.planets[i].NaisargikaSatru.clear();
            All.planets[i].NaisargikaSama.clear();
        }

        // Each planet's three lists hold distinct indices other than its own, for example planet 0
        // has friends 1, 2 and 4, enemies 5 to 8 and neutral 3.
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
}
