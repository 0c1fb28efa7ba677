/*
 * Two nine-slot arrays, one int and one double, zero-filled at creation.
 */
package com.norbetix.cow.kundali;

public class PlanetoryAspects {
    public int[] aspectType = new int[9];
    public double[] sputhaDrishti = new double[9];
}
