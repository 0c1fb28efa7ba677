/*
 * Shared string keys for three fragment kinds and a last position, so every caller spells them the
 * same way.
 */
package br.velritix.utils;

public class Constant {

	public static final String FRAGMENT_SHOPAPPS  = "FRAGMENT_SHOPAPPS";		
	public static final String FRAGMENT_MYAPPS = "FRAGMENT_MYAPPS";
	public static final String FRAGMENT_VIEWPAGER  = "FRAGMENT_VIEWPAGER";
	
	public static final String LAST_POSITION      = "LAST_POSITION";

}
