/*
 * Stand-in for the Swiss Ephemeris helper class swisseph.SwissLib, which no registry here serves:
 * apparent sidereal time (Meeus, Astronomical Algorithms, 12.4, plus the equation of the equinoxes)
 * and the signed difference of two angles.
 */
package swisseph;

public class SwissLib {

    /** Apparent sidereal time at Greenwich in hours. */
    public double swe_sidtime(double tjd_ut) {
        double d = tjd_ut - 2451545.0, t = d / 36525;
        double[] nut = SwissEph.nutation(tjd_ut + SweDate.getDeltaT(tjd_ut));
        double gmst = 280.46061837 + 360.98564736629 * d + 0.000387933 * t * t - t * t * t / 38710000;
        return SwissEph.norm(gmst + nut[0] * SwissEph.cos(nut[2] + nut[1])) / 15;
    }

    /** a - b in (-180, 180]. */
    public double swe_difdeg2n(double a, double b) {
        double d = SwissEph.norm(a - b);
        return d > 180 ? d - 360 : d;
    }
}
