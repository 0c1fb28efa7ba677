/*
 * Pairs num, time and date with nine CVimAnthra; construction cascades to 81 CVimShookshma and 729
 * CVimPran.
 */
package com.norbetix.cow.kundali;

public class CVimBhukti {
    public int num;
    public CVimAnthra[] Anthra = new CVimAnthra[9];
    public int time; // in days
    public int date; // in days from zero

    CVimBhukti(){
        int i;
        for (i = 0; i < 9; i++) {
            Anthra[i] = new CVimAnthra();
        }
    }
}
