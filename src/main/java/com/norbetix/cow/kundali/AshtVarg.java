/*
 * Holds twelve int slots in rasi, indexes 0 to 11, all zero on creation.
 */
package com.norbetix.cow.kundali;

public class AshtVarg {
    int rasi[] = new int[12];
}
