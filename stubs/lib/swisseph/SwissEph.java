/*
 * Stand-in for the Swiss Ephemeris class swisseph.SwissEph, which no registry here serves. Only what
 * the kundali engine calls, from published formulas: P. Schlyter's orbital elements ("How to compute
 * planetary positions") with the main perturbations of the Moon, Jupiter and Saturn; Meeus'
 * (Astronomical Algorithms) lunar nodes, nutation and obliquity; Placidus and Porphyry houses; the
 * Sun's rise, set and transits by search. Positions are apparent-equinox of date, about 1-2 arc
 * minutes from a full ephemeris over 1900-2100 (the Moon a little more).
 */
package swisseph;

public class SwissEph {
    /**
     * Per body (Sun, Moon, Mercury ... Saturn): N, N per day, i, i per day, w, w per day, a, e,
     * e per day, M, M per day, days from 1999 Dec 31 0h TT; the Sun's is the Earth's orbit seen
     * from the Earth, the Moon's a is in Earth radii.
     */
    private static final double[][] EL = {
        {0, 0, 0, 0, 282.9404, 4.70935E-5, 1, 0.016709, -1.151E-9, 356.0470, 0.9856002585},
        {125.1228, -0.0529538083, 5.1454, 0, 318.0634, 0.1643573223, 60.2666, 0.054900, 0, 115.3654, 13.0649929509},
        {48.3313, 3.24587E-5, 7.0047, 5.00E-8, 29.1241, 1.01444E-5, 0.387098, 0.205635, 5.59E-10, 168.6562, 4.0923344368},
        {76.6799, 2.46590E-5, 3.3946, 2.75E-8, 54.8910, 1.38374E-5, 0.723330, 0.006773, -1.302E-9, 48.0052, 1.6021302244},
        {49.5574, 2.11081E-5, 1.8497, -1.78E-8, 286.5016, 2.92961E-5, 1.523688, 0.093405, 2.516E-9, 18.6021, 0.5240207766},
        {100.4542, 2.76854E-5, 1.3030, -1.557E-7, 273.8777, 1.64505E-5, 5.20256, 0.048498, 4.469E-9, 19.8950, 0.0830853001},
        {113.6634, 2.38980E-5, 2.4886, -1.081E-7, 339.3939, 2.97661E-5, 9.55475, 0.055546, -9.499E-9, 316.9670, 0.0334442282},
    };
    private int sidMode = SweConst.SE_SIDM_FAGAN_BRADLEY;

    /** Body -1 gives true and mean obliquity, nutation in longitude and obliquity in x[0..3]. */
    public int swe_calc(double tjd_et, int ipl, int iflag, double[] x, StringBuffer serr) {
        double[] nut = nutation(tjd_et);
        if (ipl == -1) {
            x[0] = nut[2] + nut[1];
            x[1] = nut[2];
            x[2] = nut[0];
            x[3] = nut[1];
            return iflag;
        }
        double h = 1 / 24.0, ayan = (iflag & SweConst.SEFLG_SIDEREAL) != 0 ? ayanamsa(tjd_et) : 0;
        double[] p = position(tjd_et, ipl), p0 = position(tjd_et - h, ipl), p1 = position(tjd_et + h, ipl);
        x[0] = norm(p[0] + nut[0] - ayan);
        x[1] = p[1];
        x[2] = p[2];
        x[3] = (norm(p1[0] - p0[0] + 180) - 180) / (2 * h);
        x[4] = (p1[1] - p0[1]) / (2 * h);
        x[5] = (p1[2] - p0[2]) / (2 * h);
        return iflag;
    }

    public int swe_calc_ut(double tjd_ut, int ipl, int iflag, double[] x, StringBuffer serr) {
        return swe_calc(tjd_ut + SweDate.getDeltaT(tjd_ut), ipl, iflag, x, serr);
    }

    public void swe_set_sid_mode(int sid_mode, double t0, double ayan_t0) {
        sidMode = sid_mode;
    }

    public double swe_get_ayanamsa_ut(double tjd_ut) {
        return ayanamsa(tjd_ut + SweDate.getDeltaT(tjd_ut));
    }

    /** The mode's published value at J2000, moved by the general precession in longitude. */
    private double ayanamsa(double tt) {
        double a, t = (tt - 2451545.0) / 36525;
        switch (sidMode) {
            case SweConst.SE_SIDM_FAGAN_BRADLEY: a = 24.740; break;
            case SweConst.SE_SIDM_LAHIRI: a = 23.853; break;
            case SweConst.SE_SIDM_RAMAN: a = 22.411; break;
            case SweConst.SE_SIDM_KRISHNAMURTI: a = 23.760; break;
            case 7: a = 20.057; break; // Usha-Shashi
            case 8: a = 22.479; break; // Sri Yukteshwar
            default: return 0; // SE_SIDM_USER, set with t0 = ayan_t0 = 0
        }
        return a + (5029.0966 * t + 1.11113 * t * t) / 3600;
    }

    /** Geocentric ecliptic longitude and latitude (degrees, mean equinox of date) and distance (AU). */
    private static double[] position(double tt, int body) {
        double d = tt - 2451543.5, t = (tt - 2451545.0) / 36525;
        if (body == SweConst.SE_MEAN_NODE || body == SweConst.SE_TRUE_NODE) {
            double om = 125.0445479 - 1934.1362891 * t + 0.0020754 * t * t + t * t * t / 467441;
            if (body == SweConst.SE_TRUE_NODE) {
                double dd = 297.8501921 + 445267.1114034 * t, m = 357.5291092 + 35999.0502909 * t;
                double mm = 134.9633964 + 477198.8675055 * t, f = 93.2720950 + 483202.0175233 * t;
                om += -1.4979 * sin(2 * (dd - f)) - 0.1500 * sin(m) - 0.1226 * sin(2 * dd) + 0.1176 * sin(2 * f)
                        + 0.0801 * sin(2 * (mm - f));
            }
            return new double[] {norm(om), 0, 0.0025696};
        }
        double[] s = orbit(EL[0], d);
        if (body == SweConst.SE_SUN) {
            return spherical(s);
        }
        double[] p = spherical(orbit(EL[body], d));
        if (body == SweConst.SE_MOON) {
            double ms = el(0, 9, d), mm = el(1, 9, d), nm = el(1, 0, d);
            double dd = mm + el(1, 4, d) + nm - ms - el(0, 4, d), f = mm + el(1, 4, d);
            p[0] += -1.274 * sin(mm - 2 * dd) + 0.658 * sin(2 * dd) - 0.186 * sin(ms) - 0.059 * sin(2 * mm - 2 * dd)
                    - 0.057 * sin(mm - 2 * dd + ms) + 0.053 * sin(mm + 2 * dd) + 0.046 * sin(2 * dd - ms)
                    + 0.041 * sin(mm - ms) - 0.035 * sin(dd) - 0.031 * sin(mm + ms) - 0.015 * sin(2 * f - 2 * dd)
                    + 0.011 * sin(mm - 4 * dd);
            p[1] += -0.173 * sin(f - 2 * dd) - 0.055 * sin(mm - f - 2 * dd) - 0.046 * sin(mm + f - 2 * dd)
                    + 0.033 * sin(f + 2 * dd) + 0.017 * sin(2 * mm + f);
            p[2] = (p[2] - 0.58 * cos(mm - 2 * dd) - 0.46 * cos(2 * dd)) * 6378.14 / 149597870.7;
            p[0] = norm(p[0]);
            return p;
        }
        double mj = el(5, 9, d), mS = el(6, 9, d);
        if (body == SweConst.SE_JUPITER) {
            p[0] += -0.332 * sin(2 * mj - 5 * mS - 67.6) - 0.056 * sin(2 * mj - 2 * mS + 21)
                    + 0.042 * sin(3 * mj - 5 * mS + 21) - 0.036 * sin(mj - 2 * mS) + 0.022 * cos(mj - mS)
                    + 0.023 * sin(2 * mj - 3 * mS + 52) - 0.016 * sin(mj - 5 * mS - 69);
        } else if (body == SweConst.SE_SATURN) {
            p[0] += 0.812 * sin(2 * mj - 5 * mS - 67.6) - 0.229 * cos(2 * mj - 4 * mS - 2)
                    + 0.119 * sin(mj - 2 * mS - 3) + 0.046 * sin(2 * mj - 6 * mS - 69) + 0.014 * sin(mj - 3 * mS + 32);
            p[1] += -0.020 * cos(2 * mj - 4 * mS - 2) + 0.018 * sin(2 * mj - 6 * mS - 49);
        }
        // heliocentric to geocentric: add the Sun's place seen from the Earth
        return spherical(new double[] {p[2] * cos(p[1]) * cos(p[0]) + s[0], p[2] * cos(p[1]) * sin(p[0]) + s[1],
                p[2] * sin(p[1]) + s[2]});
    }

    private static double el(int body, int k, double d) {
        return EL[body][k] + EL[body][k + 1] * d;
    }

    /** Ecliptic rectangular place on the orbit, by Kepler's equation. */
    private static double[] orbit(double[] e, double d) {
        double n = e[0] + e[1] * d, i = e[2] + e[3] * d, w = e[4] + e[5] * d, ec = e[7] + e[8] * d;
        double m = Math.toRadians(norm(e[9] + e[10] * d)), ea = m;
        for (int k = 0; k < 10; k++) {
            ea -= (ea - ec * Math.sin(ea) - m) / (1 - ec * Math.cos(ea));
        }
        double xv = e[6] * (Math.cos(ea) - ec), yv = e[6] * Math.sqrt(1 - ec * ec) * Math.sin(ea);
        double r = Math.hypot(xv, yv), u = Math.toDegrees(Math.atan2(yv, xv)) + w;
        return new double[] {r * (cos(n) * cos(u) - sin(n) * sin(u) * cos(i)),
                r * (sin(n) * cos(u) + cos(n) * sin(u) * cos(i)), r * sin(u) * sin(i)};
    }

    private static double[] spherical(double[] v) {
        double rxy = Math.hypot(v[0], v[1]);
        return new double[] {norm(Math.toDegrees(Math.atan2(v[1], v[0]))), Math.toDegrees(Math.atan2(v[2], rxy)),
                Math.hypot(rxy, v[2])};
    }

    /** Nutation in longitude and obliquity and the mean obliquity, degrees (Meeus 22). */
    static double[] nutation(double tt) {
        double t = (tt - 2451545.0) / 36525;
        double om = 125.04452 - 1934.136261 * t, l = 280.4665 + 36000.7698 * t, lm = 218.3165 + 481267.8813 * t;
        double dpsi = -17.20 * sin(om) - 1.32 * sin(2 * l) - 0.23 * sin(2 * lm) + 0.21 * sin(2 * om);
        double deps = 9.20 * cos(om) + 0.57 * cos(2 * l) + 0.10 * cos(2 * lm) - 0.09 * cos(2 * om);
        return new double[] {dpsi / 3600, deps / 3600,
                23.4392911 - (46.8150 * t + 0.00059 * t * t - 0.001813 * t * t * t) / 3600};
    }

    /** Cusps 1..12 and ascmc (0 ascendant, 1 MC, 2 ARMC), sidereal with SEFLG_SIDEREAL. */
    public int swe_houses(double tjd_ut, int iflag, double geolat, double geolon, int hsys, double[] cusp,
            double[] ascmc) {
        double tt = tjd_ut + SweDate.getDeltaT(tjd_ut);
        double[] nut = nutation(tt);
        double armc = norm(new SwissLib().swe_sidtime(tjd_ut) * 15 + geolon);
        swe_houses_armc(armc, geolat, nut[2] + nut[1], hsys, cusp, ascmc);
        if ((iflag & SweConst.SEFLG_SIDEREAL) != 0) {
            double ayan = ayanamsa(tt);
            for (int i = 1; i <= 12; i++) {
                cusp[i] = norm(cusp[i] - ayan);
            }
            ascmc[0] = norm(ascmc[0] - ayan);
            ascmc[1] = norm(ascmc[1] - ayan);
        }
        return 0;
    }

    /** Tropical cusps for Placidus ('P') or Porphyry ('O') from the ARMC. */
    public int swe_houses_armc(double armc, double geolat, double eps, int hsys, double[] cusp, double[] ascmc) {
        double asc = norm(Math.toDegrees(Math.atan2(cos(armc),
                -(sin(armc) * cos(eps) + Math.tan(Math.toRadians(geolat)) * sin(eps)))));
        double mc = norm(Math.toDegrees(Math.atan2(sin(armc), cos(armc) * cos(eps))));
        cusp[1] = asc;
        cusp[10] = mc;
        if (hsys == 'P') {
            cusp[11] = placidus(armc, geolat, eps, 1 / 3.0, true);
            cusp[12] = placidus(armc, geolat, eps, 2 / 3.0, true);
            cusp[2] = placidus(armc, geolat, eps, 2 / 3.0, false);
            cusp[3] = placidus(armc, geolat, eps, 1 / 3.0, false);
        } else {
            double q = norm(asc - mc), r = norm(mc + 180 - asc);
            cusp[11] = norm(mc + q / 3);
            cusp[12] = norm(mc + 2 * q / 3);
            cusp[2] = norm(asc + r / 3);
            cusp[3] = norm(asc + 2 * r / 3);
        }
        for (int i = 4; i <= 9; i++) {
            cusp[i] = norm(cusp[i < 7 ? i + 6 : i - 6] + 180);
        }
        ascmc[0] = asc;
        ascmc[1] = mc;
        ascmc[2] = armc;
        return 0;
    }

    /**
     * Placidus cusp: the ecliptic point whose right ascension lies the given fraction of its
     * diurnal semi-arc east of the MC (above) or of its nocturnal semi-arc west of the IC (below).
     */
    private static double placidus(double armc, double lat, double eps, double frac, boolean above) {
        double lon = norm(armc + (above ? 90 * frac : 180 - 90 * frac));
        for (int k = 0; k < 60; k++) {
            double dec = Math.toDegrees(Math.asin(sin(eps) * sin(lon)));
            double x = Math.tan(Math.toRadians(lat)) * Math.tan(Math.toRadians(dec));
            double ad = Math.toDegrees(Math.asin(Math.max(-1, Math.min(1, x))));
            double ra = above ? armc + frac * (90 + ad) : armc + 180 - frac * (90 - ad);
            lon = norm(Math.toDegrees(Math.atan2(sin(ra), cos(ra) * cos(eps))));
        }
        return lon;
    }

    /**
     * Next rise, set, upper (MTRANSIT) or lower (ITRANSIT) transit of the Sun after tjd_ut at geopos
     * (longitude, latitude), searched in steps of an hour over two days and halved to a fraction of
     * a second; -2 if none.
     */
    public int swe_rise_trans(double tjd_ut, int ipl, StringBuffer starname, int epheflag, int rsmi, double[] geopos,
            double atpress, double attemp, DblObj tret, StringBuffer serr) {
        double t0 = tjd_ut, f0 = event(t0, rsmi, geopos);
        for (int k = 0; k < 48; k++) {
            double t1 = t0 + 1 / 24.0, f1 = event(t1, rsmi, geopos);
            if (f0 < 0 && f1 >= 0) {
                for (int j = 0; j < 40; j++) {
                    double tm = (t0 + t1) / 2;
                    if (event(tm, rsmi, geopos) < 0) {
                        t0 = tm;
                    } else {
                        t1 = tm;
                    }
                }
                tret.val = t1;
                return 0;
            }
            t0 = t1;
            f0 = f1;
        }
        return -2;
    }

    /** Negative before the event and positive after it. */
    private static double event(double ut, int rsmi, double[] geopos) {
        double tt = ut + SweDate.getDeltaT(ut);
        double[] nut = nutation(tt), p = position(tt, SweConst.SE_SUN);
        double eps = nut[2] + nut[1], lon = p[0] + nut[0];
        double ra = Math.toDegrees(Math.atan2(sin(lon) * cos(eps) - Math.tan(Math.toRadians(p[1])) * sin(eps), cos(lon)));
        double dec = Math.toDegrees(Math.asin(sin(p[1]) * cos(eps) + cos(p[1]) * sin(eps) * sin(lon)));
        double ha = norm(new SwissLib().swe_sidtime(ut) * 15 + geopos[0] - ra);
        if ((rsmi & SweConst.SE_CALC_MTRANSIT) != 0) {
            return ha > 180 ? ha - 360 : ha;
        }
        if ((rsmi & SweConst.SE_CALC_ITRANSIT) != 0) {
            return ha - 180;
        }
        double alt = Math.toDegrees(Math.asin(sin(geopos[1]) * sin(dec) + cos(geopos[1]) * cos(dec) * cos(ha)));
        double h0 = ((rsmi & SweConst.SE_BIT_DISC_CENTER) != 0 ? 0 : -0.2666)
                + ((rsmi & SweConst.SE_BIT_NO_REFRACTION) != 0 ? 0 : -0.5667);
        return (rsmi & SweConst.SE_CALC_SET) != 0 ? h0 - alt : alt - h0;
    }

    /** Nothing is held open. */
    public void swe_close() {
    }

    static double norm(double a) {
        a %= 360;
        return a < 0 ? a + 360 : a;
    }

    static double sin(double deg) {
        return Math.sin(Math.toRadians(deg));
    }

    static double cos(double deg) {
        return Math.cos(Math.toRadians(deg));
    }
}
