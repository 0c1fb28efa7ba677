/*
 * Stand-in for the Swiss Ephemeris type swisseph.TransitCalculator, which no registry here serves.
 * TransitValues only holds a reference of this type, so nothing more is needed.
 */
package swisseph;

public abstract class TransitCalculator implements java.io.Serializable {
}
