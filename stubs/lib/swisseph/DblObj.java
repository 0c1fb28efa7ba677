/*
 * Stand-in for the Swiss Ephemeris holder swisseph.DblObj, which no registry here serves: a double
 * that swe_rise_trans fills in.
 */
package swisseph;

public class DblObj {
    public double val;
}
