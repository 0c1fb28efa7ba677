package com.norbetix.cow.kundali;

/**
 * Lowest level of the mudda tree; it holds no sub-periods and allocates nothing.
 */
public class CMuddaAntarDasa {
    public int num;
    public int time; // in days
    public int date; // in days from zero
}
