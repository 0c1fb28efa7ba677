/*
 * Stand-in for the Swiss Ephemeris date class swisseph.SweDate, which no registry here serves:
 * Julian day (Meeus, Astronomical Algorithms, 7.1), Delta T (Espenak and Meeus polynomials) and the
 * instant of a Julian day.
 */
package swisseph;

import java.util.Date;

public class SweDate {

    public SweDate() {
    }

    public static double getJulDay(int year, int month, int day, double hour, boolean gregflag) {
        if (month <= 2) {
            year--;
            month += 12;
        }
        int a = (int) Math.floor(year / 100.0), b = gregflag ? 2 - a + a / 4 : 0;
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524.5
                + hour / 24.0;
    }

    /** TT - UT in days. */
    public static double getDeltaT(double tjd) {
        double y = 2000 + (tjd - 2451544.5) / 365.2425, u = (y - 1820) / 100, s;
        if (y < 1900 || y >= 2150) {
            s = -20 + 32 * u * u;
        } else if (y < 1920) {
            double t = y - 1900;
            s = -2.79 + 1.494119 * t - 0.0598939 * t * t + 0.0061966 * t * t * t - 0.000197 * t * t * t * t;
        } else if (y < 1941) {
            double t = y - 1920;
            s = 21.20 + 0.84493 * t - 0.076100 * t * t + 0.0020936 * t * t * t;
        } else if (y < 1961) {
            double t = y - 1950;
            s = 29.07 + 0.407 * t - t * t / 233 + t * t * t / 2547;
        } else if (y < 1986) {
            double t = y - 1975;
            s = 45.45 + 1.067 * t - t * t / 260 - t * t * t / 718;
        } else if (y < 2005) {
            double t = y - 2000;
            s = 63.86 + 0.3345 * t - 0.060374 * t * t + 0.0017275 * t * t * t + 0.000651814 * t * t * t * t
                    + 0.00002373599 * t * t * t * t * t;
        } else if (y < 2050) {
            double t = y - 2000;
            s = 62.92 + 0.32217 * t + 0.005589 * t * t;
        } else {
            s = -20 + 32 * u * u - 0.5628 * (2150 - y);
        }
        return s / 86400;
    }

    /** The UT instant of a Julian day. */
    public static Date getDate(double jd) {
        return new Date(Math.round((jd - 2440587.5) * 86400000.0));
    }
}
