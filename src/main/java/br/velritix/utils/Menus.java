/*
 * Exposes the platform's home action id as a constant for menu handling.
 */
package br.velritix.utils;

import android.annotation.SuppressLint;

public class Menus {
	@SuppressLint("InlinedApi")
	public static final int HOME     = android.R.id.home;

}
