/*
 * Stand-in for the Swiss Ephemeris constants class swisseph.SweConst, which no registry here serves:
 * only the bodies, flags and sidereal modes the kundali engine names.
 */
package swisseph;

public class SweConst {
    public static final int SE_SUN = 0;
    public static final int SE_MOON = 1;
    public static final int SE_MERCURY = 2;
    public static final int SE_VENUS = 3;
    public static final int SE_MARS = 4;
    public static final int SE_JUPITER = 5;
    public static final int SE_SATURN = 6;
    public static final int SE_MEAN_NODE = 10;
    public static final int SE_TRUE_NODE = 11;

    public static final int SEFLG_MOSEPH = 4;
    public static final int SEFLG_SPEED = 256;
    public static final int SEFLG_SIDEREAL = 65536;

    public static final int SE_CALC_RISE = 1;
    public static final int SE_CALC_SET = 2;
    public static final int SE_CALC_MTRANSIT = 4;
    public static final int SE_CALC_ITRANSIT = 8;
    public static final int SE_BIT_DISC_CENTER = 256;
    public static final int SE_BIT_NO_REFRACTION = 512;

    public static final int SE_SIDM_FAGAN_BRADLEY = 0;
    public static final int SE_SIDM_LAHIRI = 1;
    public static final int SE_SIDM_RAMAN = 3;
    public static final int SE_SIDM_KRISHNAMURTI = 5;
    public static final int SE_SIDM_USER = 255;
}
