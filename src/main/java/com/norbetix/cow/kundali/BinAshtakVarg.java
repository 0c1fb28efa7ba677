package com.norbetix.cow.kundali;

//ashtak varga table Planet wise, an array of 8

public class BinAshtakVarg {
    AshtVarg[] Planet = new AshtVarg[8];

    /**
     * Fills all eight rows, giving 8 x 12 = 96 counts per table.
     */
    BinAshtakVarg() {
        int i; //loop iterator

        for (i = 0; i < 8; i++) {
            Planet[i] = new AshtVarg();
        }
    }
}
