/*
 * Mutable public-field record used for each of the ten entries in AstroData's planets and
 * ck_planets arrays. Primitive fields start at Java defaults (0, 0.0, false), so an unfilled field
 * reads the same as a computed zero. Each List field starts as its own empty ArrayList and the two
 * double arrays as seven zeros, so they can be appended to or indexed without null checks.
 */
package com.norbetix.cow.kundali;

import java.util.ArrayList;
import java.util.List;

//Planets and its properties

public class Planets{
    public int Sign;   // Sign Lagna 0 Aries , 1 Tarus etc.
    public int Navamsa; // 0 to 8 , 0= 1st Navamsa 8 = 9th Navamsa
    public double Degree;   // Real Degree, 0 to 360 degree
    public int SignLord;
    public int dasamsa;
    public int StarLord;
    public int SubLord;
    public int SSublord;
    public int SSSublord;
    public int nakshatra;// nakshatra 0 to 26
    public int nakshatra_pada; // 0..3, padas in a nakshatra
    public int pada;
    public int drekkana;
    public int signType;//1=chara, 2 = shira, 3 = Ubhaya[dual]


    public int hora;// 1= sun, 0 = moon
    public int chathurthamsa;
    public int sapthamamsa;
    public int dvadasamsa;
    public int shodasamsa;
    public int trimsamsa;
    public int vimsamsa;
    public int chaturvimsamsa;
    public int nadiamsha;
    public int khavedamsa;
    public int akshavedamsa;
    public int shashtiamsa;
    public int shashtiamsaDeity;
    public int sapthavimsamsa;
    public int jaiminipada;
    /**
     * Two separate ints, so the two cusp placements can hold different values for the same planet.
     */
    public int InCusp;
    public int InCuspVedic;
    public int Av1;  //Ashtak variga bindu
    public int Av2;  //Ashtak variga bindu
    public int Av3;  //Ashtak variga bindu
    public int Av4;  //Ashtak variga bindu
    public int Av5;  //Ashtak variga bindu

    /**
     * Strength components stored as plain doubles; nothing here ties shadBala or shadBalaPinda to
     * the others, so the code that computes them must keep any totals consistent.
     */
    public double nathaBala;
    public double sthanBala;
    public double Ochchabala;
    public double ayanBala;
    public double triBhagaBala;
    public double masaBala;
    public double dinaBala;
    public double pakshaBala;
    public double kaalaBala;
    public double ishtaBala;
    public double kashtaBala;
    public double cheshtaBala;
    public double drigBala;
    public double digBala;
    public double naisargikaBala;
    public double kendradiBala;
    public double shadBala;
    public double shadBalaPinda;

    /**
     * The first eight varsh values are doubles, while varshHuddaLord and the five fields after it
     * are ints, so a fractional value stored there must be cast and loses its fraction.
     */
    public double varshBala;
    public double varshKshetraBala;
    public double varshUchchaBala;
    public double varshHuddaBala;
    public double varshDreshkanaBala;
    public double varshNavamshaBala;
    public double varshPanchavargeeyaBala;
    public double varshPanchavargeeyaPinda;
    public int varshHuddaLord;
    public int varshSwakshetribala;
    public int varshDivaRatribala;
    public int varshSthanabala;
    public int varshHarshaBala;
    public int varshGenderbala;


    public boolean isExalted;
    public boolean isDebliated;
    public boolean Dir;
    public double declination;
    public double meanLongitude;
    public double seeGhrochcha;
    public double chestaKendra;
    public double yuddhaBala;
    public double drekkanaBala;
    public double horaBala;


    public double drishtiPinda;
    /**
     * Each relationship list is a separate ArrayList per instance, so adding to one planet's list
     * never changes another's; nothing here prevents duplicate entries.
     */
    public List<Integer> AdhiMitra = new ArrayList<>();
    public List<Integer> AdhiSatru = new ArrayList<>();
    public List<Integer> Mitra = new ArrayList<>();
    public List<Integer> NaisargikaMitra = new ArrayList<>();
    public List<Integer> NaisargikaSama = new ArrayList<>();
    public List<Integer> NaisargikaSatru = new ArrayList<>();
    public List<Integer> PrimeSignificators = new ArrayList<>();
    public List<Integer> Sama = new ArrayList<>();
    public List<Integer> Satru = new ArrayList<>();
    public List<Integer> TatkalikaMitra = new ArrayList<>();
    public List<Integer> TatkalikaShatru = new ArrayList<>();
    /**
     * Fixed at seven entries each; index 7 or above throws ArrayIndexOutOfBoundsException.
     */
    public double[] drishtiKendra = new double[7];
    public double[] drishtiValue = new double[7];


    public double saptaVargaBala;
    public double vimshopakaShadVarga;
    public double vimshopakaSaptaVarga;
    public double vimshopakaDashaVarga;
    public double vimshopakaShodashaVarga;
    public double ojhayugmarasiamsaBala;

    /**
     * These flags default to false, so a planet never evaluated reads as being in none of these
     * sign states.
     */
    public boolean isConjuctWithMalefic;
    public boolean isConjuctWithSun;
    public boolean inOwnSign;
    public boolean inEnemysign;
    public boolean inFriendsign;
    public boolean inNeutralSign;
    public boolean inExtremeEnemySign;
    public boolean inExtremeFriendSign;
    public List<Integer> geminiAspects = new ArrayList<>();

}
