/*
 * Pairs num, time and date with nine CVimPran, all created eagerly by the package-private
 * constructor.
 */
package com.norbetix.cow.kundali;

public class CVimShookshma {
    public int num;
    public CVimPran[] Pran = new CVimPran[9];
    public int time; // in days
    public int date;

    CVimShookshma(){
        int i;
        for (i = 0; i < 9; i++) {
            Pran[i] = new CVimPran();
        }
    }
}
