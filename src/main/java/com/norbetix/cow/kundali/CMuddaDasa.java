/*
 * Holds num, time and date plus nine CMuddaAntarDasa entries in Bhukti, each created by the
 * package-private constructor.
 */
package com.norbetix.cow.kundali;

public class CMuddaDasa {
    public int num;
    public CMuddaAntarDasa[] Bhukti = new CMuddaAntarDasa[9];
    public int time; // in days
    public int date;
    CMuddaDasa(){
        int i;
        for (i = 0; i < 9; i++) {
            Bhukti[i] = new CMuddaAntarDasa();
        }
    }
}
