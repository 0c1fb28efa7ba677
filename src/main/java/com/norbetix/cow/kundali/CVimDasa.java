/*
 * Holds nine CVimBhukti; one instance builds 81 CVimAnthra, 729 CVimShookshma and 6,561 CVimPran.
 */
package com.norbetix.cow.kundali;

public class CVimDasa {
    public int num;
    public CVimBhukti[] Bhukti = new CVimBhukti[9];
    public int time; // in days
    public int date;

    CVimDasa(){
        int i;
        for (i = 0; i < 9; i++) {
            Bhukti[i] = new CVimBhukti();
        }
    }
}
