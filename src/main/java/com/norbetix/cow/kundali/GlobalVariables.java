package com.norbetix.cow.kundali;

import android.graphics.Paint;

/**
 * Every field is static and mutable: one set of values shared by every screen in the process, with
 * no synchronization.
 */
public class GlobalVariables {

	public static int BACK_COLOR;

	/**
	 * Screen sizes stay 0 until set, so dividing by them earlier gives infinity or NaN.
	 */
	public static float deviceScreenWidth = 0.0F;;
	public static float deviceScreenHeight = 0.0F;;
	public static float HKUNDLISpace	= 0.0F;;
	public static float VKUNDLISpace	= 0.0F;;
	public static float GESTURE_THRESHOLD_DIP_KUNDLI	= 0.0F;;
	public static float GESTURE_THRESHOLD_DIP_OTHERS = 0.0F;;
	public static float SPACE_FACTOR	= 0.0F;;
	
	/*====================================================================================
	 	Variable for current Kundali
	*/

    public static int CHART_TYPE = 17;
    public static int AYAN_TYPE = 0;
    public static float LONGITUDE = 77.216668f;
    public static float LATITUDE = 28.65f;
    public static float TIME_ZONE = 5.5f;
    public static double DST = 0f;
    /**
     * The display name contains a CR LF line break, while the search form uses commas, so the two
     * strings are not interchangeable.
     */
    public static String PLACE_NAME = "Delhi, Delhi\r\nIndia";
    public static String PLACE_NAME_SEARCH = "Delhi, Delhi, India";
    public static int CHART_DRAW_TYPE = 0; // 0 - south, 1 = north 2= East
    public static int OBLIQUITY_TYPE = 0;
    public static int NODE_TYPE = 0; // 0 mean , 1 = true
    /**
     * Created when the class first loads; one Astro instance is shared by all users of this class.
     */
    public static Astro astro = new Astro();
	
	public static int SELECTED_PAGE = 0;
	public static int ROTATED_PLANET_FROM = 0; // from Lagna, 1 = for movable Lagna, when drawing Kundali
	public static int ROTATE_ON = 0; // 0 = Lagna, or from Planet 0..12
	public static int ROTATE_CUSP_FROM = 0; // 0 = Lagna, or from 1..12 for Other Kundalis and BhavaChart
	public static boolean RECALC_CUSPS = false; // Need to re-calculate cusps for Moved Kundali or Kundali rotation on Cusp
	public static boolean GEOCENTRIC_LATITUDE = false; //Geocentric or Heliocentric
	public static int CUSPAL_ORDER_1 = 1; // KP Cusp Order, from NAKSHATRA to SIDEREAL_TIME, Base order 0
	public static int CUSPAL_ORDER_2 = 0; // KP Cusp shuffle, from NAKSHATRA to SIDEREAL_TIME, Base order 0
	public static int CUSPAL_ORDER_3 = 2; // KP Cusp shuffle, from NAKSHATRA to SIDEREAL_TIME, Base order 0
	
	public static String DEVICE_ID	= "";
	public static String SERIAL_NO	= "";
	
	public static boolean USE_ELIMINATION	= false;
	public static int DEF_CITY = 259423; // "Delhi, Delhi, India"
	/**
	 * Days per dasa year; for example 10 years x 365.25 = 3,652.5 days.
	 */
	public static double DAYS_IN_DASA = 365.25;
	public static int LANGUAGE = 0;
	public static int PREFSLOADED = 0;
	
	public static long BOYS_CHART_ID = 0;
	public static long GIRLS_CHART_ID = 0;
	public static int VINAYJI =0;

	//====================================================================
	
	public static int ASHTAK_VARGA_TYPE = 0; //0 = EP, 1 TR, 2 ER
	public static int USE_CUSP_IN_DIG_BALA = 1;
	public static int USE_FULL_WEIGHT_OF_JUPT_MERC_IN_DRIG_BALA = 1;
	public static int USE_MERC_ALWAY_BENEFIC_PAKSHA_BALA = 1;
	public static int USE_MERC_ALWAY_BENEFIC_DRIGBALA = 1;
	public static int KARAKA_TYPE = 2; //0 = 10 karakas 1=7 karakas 2 = 8 karakas 
	public static int USE_6_POINTS_FOR_VIRGO = 1;
	public static int ASHTAKVARGA_PLANET = 0; //0 mean all 7, 8 = Asc
	
	//==================================================================================
	// Prefernce control variables
	
	public static boolean PREFS_CHANGED = false;
	public static boolean IS_MATCHING = false;
	
	
	public static boolean IS_MATCHING_GIRL = false;
	
	/**
	 * These paints stay null until assigned; no default paint exists.
	 */
	public static Paint kundliLineColor;
	public static Paint kundliPlanetsCustomRightFont;
	public static Paint kundliPlanetsCustomFont;
	public static Paint kundliPlanetsCustomCenteredFont;
}
