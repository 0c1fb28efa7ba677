/*
 * Package-private numeric fields, readable only within the kundali package, all zero until
 * assigned.
 */
package com.norbetix.cow.kundali;

public class SUBPlanetData {
    int InCuspMiddle;

    int EndSign;
    int InCusp;
    int Sign;
    double Degree;
    int navamsa;
    double navamsaDegree;
    double startTime;
    double endTime;
    double endDegree;
}
