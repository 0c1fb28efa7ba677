package com.norbetix.cow.kundali;

/**
 * Lowest level of the tree; it has no child array and allocates nothing.
 */
public class CVimPran {
    public int num;
    public int time; // in days
    public int date; // in days from zero
}
