/*
 * Mutable container for one chart's computed values, with public scalars, fixed-size arrays and
 * nested tables that other code fills in. The package-private constructor creates every element of
 * every object array, so callers can write into nested fields without null checks. Field
 * initialisers run before the constructor body, which is why MuddaDasa already has its nine slots
 * when the first loop fills them.
 */
package com.norbetix.cow.kundali;

import java.util.Date;

/**
 * provides all astro data
 */

public class AstroData {
    public double Latitude;
    public double Longitude;
    public String PersonName;
    public String Place;
    public double ayanamsa;
    public double m_obliquity;
    public double siderealTime;
    public double middayTime;
    public double midnightTime;
    public double ishtkaal;
    public double bhavaLagna;
    public double ghatikaLagna;
    public double horaLagna;
    public double horaLagnaGemini;
    public double mandiDegree;
    public double muntha;
    public int munthaInCusp;
    public int munthaNavamsa;
    public int induLagna;
    public int showDasa = 0;
    public int selDasa = 0;
    public int selBhukti = 0;
    public int selAnthra = 0;
    public int selSookshma = 0;
    public int curHora;
    public int yogi;
    public int dupyogi;
    public int tithi;
    public int karana;
    public int nakashtra;
    public int gana;
    public int pada;
    public int yoga;
    public int avyogi;
    public int vashya;
    public int paksha;
    public int nadi;
    public int rajju;


    public double akas;
    public int rudra;
    public int brahama;
    public int maheshwra;

    public int yoni;
    public int vikaramSamvatChatraidi;
    public int vikaramSamvatKartikadi;
    public int sakaSamvat;

    public int lunarMonthKartikadi;
    public int lunarMonthChatraidi;
    public double yogapoint;
    public int[] rashiPinda = new int[8];
    public int[] grahaPinda = new int[8];
    public int[] sodhyaPinda = new int[8];
    public int season;
    public double sunRiseDegree;

    public int sunAyan;
    public int sunGola;
    public int dayofWeekAstrological;
    public double timeZone;

    public int pitruKarak;
    public int putraKarak;
    public int bhratruKarak;
    public int matruKarak;
    public int streeKarak;
    public int atmaKarak;
    public int gnatiKarak;
    public int amatyaKarak;

    public int yoniSex;
    public int varna;
    public int varnada;

    public int varshYearlord;
    public int varshTriRashiPati;
    public int varshRashiPati;
    public double dst;
    public double[] jaiminiPlanetBala = new double[9];
    public double[] jaiminiRashiBala = new double[12];
    public int[] jaiminiRashiOddBala = new int[12];
    public int[] triPatichakra = new int[9];
    public double[] sahams = new double[40];
    public boolean[] tajikaYoga = new boolean[16];


    /**
     * bDt starts as the instant the object is built; the other Date fields stay null until
     * assigned.
     */
    public Date bDt = new Date();
    public Date sunriseDate;
    public Date sunsetDate;
    public Date sunriseNextDate;
    public Date middayDate;
    public Date midnightDate;

    /**
     * Only sized here; the constructor creates its nine CMuddaDasa elements.
     */
    public CMuddaDasa[] MuddaDasa = new CMuddaDasa[9];
    public Panchadhikaris[] varshLords;
    public PlanetoryAspects[] planetAspects;
    public PlanetoryAspects[] cuspalAspects;
    public SUBPlanetData[] subPlanets;

    public AshtVarg[] AVTable;
    public BinAshtakVarg[] BAVTable;
    public AshtVarg[] AVTableTR, AVTableER;

    public Planets[] planets; // planet positions
    public Cusps[] cusps;// Cusp positions

    public boolean bornAfterMidNight;
    public boolean bornAfterMidDay;
    public boolean bornInDay;
    public boolean manglikByBirth;
    public boolean manglikByVenus;
    public boolean manglikByMoon;
    public int marsFromLagna;
    public int marsFromMoon;
    public int marsFromVenus;

    public Planets[] ck_planets;
    public Cusps[] ck_cusps;
    /**
     * Package-private, so only kundali package code reads these 24-slot arrays; the constructor
     * allocates them and leaves every slot zero.
     */
    int[] m_horas;
    double[] m_horaTimes;
    int[] m_horaDays;
    public CVimDasa[] VimDasa;

    /**
     * Each loop bound matches its array length, so changing a size means changing both the
     * allocation and its loop, or later writes hit null elements or
     * ArrayIndexOutOfBoundsException.
     */
    AstroData(){
        int i;
        for (i = 0; i < 9; i++) {
            MuddaDasa[i] = new CMuddaDasa();
        }
        varshLords = new Panchadhikaris[5];
        for (i = 0; i < 5; i++){
            varshLords[i] = new Panchadhikaris();
            // plNo is set to -1 rather than left at the int default 0, so an unfilled slot reads
            // -1, distinct from a stored 0.
            varshLords[i].plNo = -1;
        }

        planetAspects = new PlanetoryAspects[9];
        cuspalAspects = new PlanetoryAspects[12];
        subPlanets = new SUBPlanetData[13];
        for (i = 0; i < 9; i++) {
            planetAspects[i] = new PlanetoryAspects();
        }
        for (i = 0; i < 12; i++) {
            cuspalAspects[i] = new PlanetoryAspects();
        }
        for (i = 0; i < 13; i++) {
            subPlanets[i] = new SUBPlanetData();
        }

        // 24 AshtVarg are created directly here plus 8 BinAshtakVarg, whose own constructors add 8
        // AshtVarg each, 88 AshtVarg in all.
        AVTable = new AshtVarg[8];
        BAVTable = new BinAshtakVarg[8];
        AVTableTR = new AshtVarg[8];
        AVTableER = new AshtVarg[8];
        for (i = 0; i < 8; i++) {
            AVTable[i] = new AshtVarg();
            AVTableTR[i] = new AshtVarg();
            AVTableER[i] = new AshtVarg();
            BAVTable[i] = new BinAshtakVarg();
        }

        // planets has 10 slots and cusps 12; ck_planets and ck_cusps repeat these sizes as a
        // second, separate set of objects.
        planets = new Planets[10];
        cusps = new Cusps[12];
        for (i = 0; i < 10; i++) {
            planets[i] = new Planets();
        }
        for (i = 0; i < 12; i++) {
            cusps[i] = new Cusps();
        }
        ck_planets = new Planets[10];
        for (i = 0; i < 10; i++) {
            ck_planets[i] = new Planets();
        }
        ck_cusps = new Cusps[12];
        for (i = 0; i < 12; i++) {
            ck_cusps[i] = new Cusps();
        }
        m_horas = new int[24];
        m_horaTimes = new double[24];
        m_horaDays = new int[24];

        // Each CVimDasa builds 9 CVimBhukti, each of those 9 CVimAnthra, and so on down to
        // CVimPran, so this loop alone creates 9^5 = 59,049 CVimPran and 66,429 period objects in
        // total for every AstroData built.
        VimDasa = new CVimDasa[9];

        for (i = 0; i < 9; i++) {
            VimDasa[i] = new CVimDasa();
        }
    }
}
