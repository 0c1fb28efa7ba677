/*
 * Shared string keys for intent extras and preferences, plus a request code, so that senders and
 * receivers use identical names.
 */
package com.norbetix.cow.utils;

public class AppConstants {

	public static final String PACKGE_NAME = "com.norbetix.cow";
	/**
	 * Extra key that WebViewActivity reads to get the URL it loads.
	 */
	public static final String PAGE_LINK = "PAGE_LINK";
	public static final String USER_NAME = "USER_NAME";

	public static final int REQUEST_LANG_CHANGE = 5;
	public static final String PREF_CHOOSE_LANG = "PREF_CHOOSE_LANG";
	public static final String PREF_LANGUAGE = "PREF_LANGUAGE";
	public static final String INTANT_DATA = "INTANT_DATA";

	public static final String NAME = "NAME";
	public static final String PASSWORD = "PASSWORD";
	public static final String EXTRA = "EXTRA";
	public static final String PersonName = "PersonName";
	public static final String TAG = "tag";

}
