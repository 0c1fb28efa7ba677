/*
 * Mutable record pairing a title and icon with an Intent; all three start null.
 */
package com.norbetix.cow.image;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public class CropOption {
    public CharSequence title;
    public Drawable icon;
    public Intent appIntent;
}
