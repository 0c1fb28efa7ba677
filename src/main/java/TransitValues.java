import java.io.Serializable;

import swisseph.TransitCalculator;

@SuppressWarnings("serial")
class TransitValues implements Serializable{

    TransitCalculator tc = null;
    int tcIndex = 0;
    /**
     * NaN until set; NaN compares false with everything, so test it with Double.isNaN.
     */
    double transitVal = Double.NaN;
    double jdStart =Double.NaN, jdEnd = Double.NaN; // start and end time of seconds in a duplicate transit series
    double tvOffset = Double.NaN;   // temporary variable for transit value offset for total zodiacs before the transit point
    double zTmp = Double.NaN, z0 = Double.NaN, zm = Double.NaN, zp = Double.NaN;

    boolean varyingTransitPoints = false;
    boolean duplicateTransitPoints = false;
    boolean outOfTimeRange = false;
    boolean back = false;

    // values that normalize values which may cross home position (0 degree)
    boolean rollover = false;
    /**
     * One full circle in degrees.
     */
    double rolloverVal = 360;

    TransitValues(){

    }
}
