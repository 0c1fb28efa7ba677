package com.norbetix.cow.kundali;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain holder. Numeric fields start at 0, which is also a valid Sign and nakshatra, so an unset
 * cusp cannot be told apart from sign 0.
 */
public class Cusps {
    public int Sign;   // Sign Lagna 0 Aries , 1 Tarus etc.
    public int Navamsa; // 0 to 8 , 0= 1st Navamsa 8 = 9th Navamsa
    public double Degree;   // Real Degree, 0 to 360 degree
    public double MiddleDegree;   // Middle Degree in Sign
    public double StartDegree; // start degree in sign
    public int SignLord;
    public int StarLord;
    public int SubLord;
    public int SSublord;
    public int SSSublord;
    public int nakshatra;// nakshatra 0 to 26
    public int nakshatra_pada; // 0..3, padas in a nakshatra
    public int pada;

    public int hora;// 1 = sun, 0 = moon
    public int drekkana;
    public int chathurthamsa;
    public int sapthamamsa;
    public int dasamsa;
    public int dvadasamsa;
    public int shodasamsa;
    public int trimsamsa;
    public int vimsamsa;
    public int chaturvimsamsa;
    public int nadiamsha;
    public int khavedamsa;

    public int shashtiamsa;
    public int akshavedamsa;
    public int shashtiamsaDeity;
    public int sapthavimsamsa;
    public int jaiminipada;
    public double bhavaBala;
    public double dayNightBala;
    public double bhavadhipathiBala;
    public double bhavadrishtiBala;
    public double bhavaDigBala;
    public double planetsInBala;
    public double drishtiPinda;
    /**
     * Package-private lists, created empty for each cusp and never shared between instances.
     */
    List<Integer> InStarOfOccupant = new ArrayList<>();
    List<Integer> InStarOfOwner = new ArrayList<>();
    List<Integer> Occupants  = new ArrayList<>();
    /**
     * Seven slots each, not twelve or nine like the cusp and aspect tables.
     */
    public double[] drishtiKendra = new double[7];
    public double[] drishtiValue = new double[7];
}
