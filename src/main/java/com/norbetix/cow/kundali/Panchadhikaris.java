/*
 * Public-field record; AstroData sets plNo to -1 in each of its five instances.
 */
package com.norbetix.cow.kundali;

public class Panchadhikaris {
    public int plNo;
    public int pPoints;
    public double panchBala;
    public boolean aspectLagna;
    public boolean aspectLagnaLord;
    public boolean aspectMunthaLord;
    public int occNo;
}
