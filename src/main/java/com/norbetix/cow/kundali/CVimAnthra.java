/*
 * Pairs num, time and date with nine CVimShookshma in Shukshma; constructing one builds 9
 * Shookshma and 81 CVimPran beneath.
 */
package com.norbetix.cow.kundali;

public class CVimAnthra {
    public int num;
    public CVimShookshma[] Shukshma = new CVimShookshma[9];
    public int time; // in days
    public int date;

    CVimAnthra(){
        int i;
        for (i = 0; i < 9; i++) {
            Shukshma[i] = new CVimShookshma();
        }
    }
}
