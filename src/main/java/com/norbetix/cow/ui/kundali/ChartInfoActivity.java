/*
 * Collects a person's name, gender, birth date, birth time and birth place, then generates a chart
 * and opens AstrologyScreen to show it. On creation, setPreference copies stored settings,
 * screen-size metrics and text paints into GlobalVariables, and the form is filled from the
 * current moment and the stored place. The date and time pickers edit one shared Date in place,
 * and the city search returns coordinates and a time zone through onActivityResult straight into
 * GlobalVariables. Showing a chart puts up a modal progress dialog, runs
 * GlobalVariables.astro.GenerateChart on a worker thread, and posts finishThread back through the
 * main-thread handler to launch the next screen and dismiss the dialog.
 */
package com.norbetix.cow.ui.kundali;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.norbetix.cow.kundali.GlobalVariables;
import com.norbetix.cow.kundali.MyRunnable;
import com.norbetix.cow.location.CSVReader;
import com.norbetix.cow.ui.astro.AstrologyScreen;
import com.norbetix.cow.ui.main.CowActivity;
import com.norbetix.cow.utils.AppConstants;
import com.norbetix.mygaumataapp.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public class ChartInfoActivity extends CowActivity {
    
	private EditText personName;
	private TextView personDate;
    private TextView personTime;
    private TextView personPlace;
    /**
     * The checked id decides the Gender extra: GenderFemale sends 0, and any other button, or no
     * selection, sends 1.
     */
    private RadioGroup GenderGroup;
    
    private Context mContext;
    /**
     * Created in onCreate on the main thread, so Runnables posted to it from the worker thread run
     * on the UI thread.
     */
    private Handler handler;
    /**
     * One mutable Date holds both birth date and time; both picker callbacks change it in place,
     * and Showchart hands this same object to GlobalVariables.astro.
     */
    private Date bDt;
    /**
     * loadCities fills this array one CSV row per slot, starting at index 0.
     */
    private String[] CITIES = new String[3412];
    private String CITY_FILE = "cities.csv";
    private String Place;
    private String PlaceNameSearch;
    /**
     * Reset to 0 by the show-chart click before each request and copied into astro.calcType by the
     * worker thread.
     */
    private int chartType = 0;
    

	/**
	 * Runs on the main thread only after GenerateChart has returned, so the chart data is ready
	 * when AstrologyScreen starts; the progress dialog is dismissed after the launch call.
	 */
	private Runnable finishThread = new Runnable() {
	    public void run() {
	    		Intent i; 
	    		i = new Intent(mContext, AstrologyScreen.class);
	    		i.putExtra(AppConstants.PersonName, personName.getText().toString());
	    		if(GenderGroup.getCheckedRadioButtonId() == R.id.GenderFemale)
	    			i.putExtra("Gender", 0);
	    		else
	    			i.putExtra("Gender", 1);
	            // If an AstrologyScreen is already in the task, the activities above it are closed
	            // rather than stacking another copy.
	            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	            ChartInfoActivity.this.startActivity(i);	
	    		if (progressDialog != null) progressDialog.dismiss();
			}
	};
	

	/**
	 * Copied into astro.horaryNumber only when chartType is 1; onClick accepts only values from 1
	 * to 249 in that case.
	 */
	private int horaryNum = 0;

	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Cow Astrology");
        setContentView(R.layout.chartinfo);
        // Must run before the LANGUAGE check below and before the place fields are read, because
        // it is what sets GlobalVariables.LANGUAGE, PLACE_NAME and PLACE_NAME_SEARCH.
        setPreference();
        
        loadCities();
		
		// For language 1, a bundled font asset is loaded and applied to every TextView under the
		// scroll view.
		if (GlobalVariables.LANGUAGE == 1){
			tf = Typeface.createFromAsset(getAssets(), "fonts/AWTamil.ttf");
			applyFonts(findViewById(R.id.ScrollView1), tf);
		}
        
        handler = new Handler();
        bDt = new Date();
        mContext = this;
        
        personName = findViewById(R.id.txtName);
		personDate = findViewById(R.id.txtDOB);
        personTime = findViewById(R.id.txtTOB);
        personPlace = findViewById(R.id.txtBirthPlace);
        GenderGroup = findViewById(R.id.genderGroup);
        
        // These come from the preferences loaded in setPreference, so a place picked earlier is
        // shown; the stored defaults apply until one is saved.
        Place = GlobalVariables.PLACE_NAME;
        PlaceNameSearch = GlobalVariables.PLACE_NAME_SEARCH;
		        
        // bDt starts as the current moment, so the form first shows today's date and the current
        // time, formatted for the default locale.
        personDate.setText(DateFormat.getDateInstance(DateFormat.LONG).format(bDt));
        personTime.setText(DateFormat.getTimeInstance(DateFormat.MEDIUM).format(bDt));
        personPlace.setText(Place);
        
        hideKeyPad();
        
    }
    /**
     * Returns at once; the dialog stays up until finishThread runs on the main thread after chart
     * generation completes.
     */
    private void Showchart(){
		showDialog(SHOW_LOADING_PDIALOG);
		//this can be heavy duty, so move it to separate thread.
		Thread x = new Thread(new MyRunnable(ChartInfoActivity.this) {
			public void run() {
				
				// The chart type written here depends on the VINAYJI flag and overrides any
				// CHART_TYPE set earlier.
				if (GlobalVariables.VINAYJI == 1){
					GlobalVariables.CHART_TYPE = 8;
				}else{
					GlobalVariables.CHART_TYPE = 17;
				}
				
				// astro is a single shared object, so its context, date, type and name are
				// overwritten on every request before GenerateChart reads them.
				GlobalVariables.astro.ctx = ChartInfoActivity.this;
				
				GlobalVariables.PREFS_CHANGED = true;
				
				GlobalVariables.astro.bDt = bDt;
				GlobalVariables.astro.calcType = chartType; //0 = Kundli, 1 = Horary
				GlobalVariables.astro.astData.PersonName = personName.getText().toString();
				if (chartType == 1){
					GlobalVariables.astro.horaryNumber = horaryNum;
				}
				GlobalVariables.IS_MATCHING = false;
				// Runs synchronously on this worker thread; the handler post below happens only
				// after it returns.
				GlobalVariables.astro.GenerateChart();
			handler.post(finishThread);	
			}
		});
		x.start();
	
	}
    
    
    private Typeface tf = null;
    /**
     * Walks the view tree depth first, recursing into every ViewGroup and setting the typeface on
     * each TextView leaf, including subclasses such as EditText and Button; other views are left
     * alone. An exception in one call is logged and stops only that call's subtree.
     */
    public void applyFonts( View root, Typeface fonts_tf){
        try {
            if( root instanceof ViewGroup){
                ViewGroup grp = (ViewGroup)root;
                for( int i=0; i<grp.getChildCount(); ++i)   {
                	applyFonts( grp.getChildAt( i), fonts_tf);
                }                
            } else if( root instanceof TextView){
            	((TextView)root).setTypeface( fonts_tf);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }

	
	@Override
	public void onClick(View v) {
		Intent i;
		int year;
		int month;
		int day;
		
		switch(v.getId()){
		case R.id.butDOB:
			// Date.getYear counts from 1900, so 1900 is added; the month stays 0-based, which is
			// what DatePickerDialog expects.
			year = bDt.getYear() + 1900;
			month = bDt.getMonth();
			day = bDt.getDate();
			DatePickerDialog dialog = new DatePickerDialog(ChartInfoActivity.this, mDateSetListener, year, month, day);
			dialog.show();
			break;
		case R.id.butBirthTime:
            TimePickerDialog.OnTimeSetListener callBack = new TimePickerDialog.OnTimeSetListener() {
            	
                // Only the time fields change and seconds are zeroed, so the date already chosen
                // in bDt is kept.
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                	bDt.setHours(hourOfDay);
                	bDt.setMinutes(minute);
                	bDt.setSeconds(0);
                	personTime.setText(DateFormat.getTimeInstance(DateFormat.MEDIUM).format(bDt));
                }
            };
            // The final true selects a 24-hour picker, seeded from the hours and minutes currently
            // in bDt.
            TimePickerDialog tdialog = new TimePickerDialog(ChartInfoActivity.this, callBack, bDt.getHours(), bDt.getMinutes(), true);
            tdialog.show(); 
            break;
		// Tapping either the place text or its button opens the city search with request code 1,
		// prefilled with the last search text so onActivityResult can match the reply.
		case R.id.txtBirthPlace:
		case R.id.butBirthPlace:
			i = new Intent(this, GoogleCitySearchActivity.class);
	        i.putExtra("DefaultCity",PlaceNameSearch);
        	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        startActivityForResult(i,1);
			break;
		case R.id.but_show_kundali:
			chartType = 0;
			// An empty name shows a toast and skips chart generation entirely.
			if (personName.getText().toString().length() == 0){
				Toast.makeText(this, "Please enter Person Name", Toast.LENGTH_SHORT).show();	
			}else{
				if (chartType == 1){
					// Values outside 1 to 249, such as 0 or 250, show a toast, and the break
					// leaves the switch without starting a chart.
					if (horaryNum <= 0 || horaryNum > 249){
						Toast.makeText(this, "Please enter Horary Number between 1 to 249", Toast.LENGTH_SHORT).show();
						break;
					}
				}
				Showchart();
			}
			break;
		}

	}
	private static final int SHOW_LOADING_PDIALOG = 1;
	/**
	 * Created once in onCreateDialog and reused for every later showDialog call; finishThread
	 * dismisses this same instance.
	 */
	private ProgressDialog progressDialog = null;
		
	/**
	 * Returns the same ProgressDialog for any id, building it only on the first call.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		//Create a new progress dialog.
		//This is the first time, thus set the progress dialog to a new ProgressDialog.
		if (progressDialog==null) {
			progressDialog = new ProgressDialog(this);
		}
		//This is correct for all dialog types.
		return progressDialog;
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Runs before each showing; the dialog is made non-cancelable so the back key cannot close it
	 * while the worker thread is still generating the chart.
	 */
	@Override
	protected void onPrepareDialog(final int id, final Dialog dialog) {
		//Set up the indeterminate progress dialog.
		if (id==SHOW_LOADING_PDIALOG) {
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(false);
			progressDialog.setMessage("Please wait ...");
		}
	}
	
	/**
	 * List-style preferences are stored as strings and parsed with Integer.parseInt, so a
	 * non-numeric stored value would throw NumberFormatException here. Besides copying the
	 * settings into GlobalVariables, this method resets the locale, locks the screen to portrait
	 * and builds the shared kundli paints.
	 */
	private void setPreference() {
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);

		GlobalVariables.AYAN_TYPE =  Integer.parseInt(sharedPrefs.getString("AYAN_TYPE", "3"));
		GlobalVariables.OBLIQUITY_TYPE =  Integer.parseInt(sharedPrefs.getString("OBLIQUITY_TYPE", "0"));        
		GlobalVariables.NODE_TYPE =  Integer.parseInt(sharedPrefs.getString("NODE_TYPE", "0"));
		GlobalVariables.CHART_DRAW_TYPE =  Integer.parseInt(sharedPrefs.getString("CHART_DRAW_TYPE", "1"));
		GlobalVariables.GEOCENTRIC_LATITUDE = sharedPrefs.getBoolean("GEOCENTRIC_LATITUDE", false);
		
		 int dasaType =  Integer.parseInt(sharedPrefs.getString("DASA_TYPE", "0"));
	        
	        // The stored dasa type maps 0 to 365.25, 1 to 360 and 2 to 327.85 days; any other
	        // value leaves DAYS_IN_DASA unchanged.
	        switch(dasaType){
	        case 0:
	        	GlobalVariables.DAYS_IN_DASA = 365.25;
	        	break;
	        case 1:
	        	GlobalVariables.DAYS_IN_DASA = 360;
	        	break;
	        case 2:
	        	GlobalVariables.DAYS_IN_DASA = 327.85;
	        	break;
	        }
	    	GlobalVariables.LANGUAGE =  Integer.parseInt(sharedPrefs.getString("LANGUAGE", "0"));
	    		    	
	    	// These default coordinates and time zone are used until a city picked in the search
	    	// screen replaces them through onActivityResult.
	    	GlobalVariables.LONGITUDE = sharedPrefs.getFloat("LONGITUDE",  77.22f);
	    	GlobalVariables.TIME_ZONE = sharedPrefs.getFloat("TIME_ZONE", 5.5f);
	    	GlobalVariables.LATITUDE = sharedPrefs.getFloat("LATITUDE", 28.65f);
	   	
	    	GlobalVariables.PLACE_NAME = sharedPrefs.getString("PLACE_NAME", "Delhi, Delhi\r\nIndia");
	    	GlobalVariables.PLACE_NAME_SEARCH = sharedPrefs.getString("PLACE_NAME_SEARCH", "Delhi, Delhi, India");
	    		  
	    	GlobalVariables.ASHTAK_VARGA_TYPE =  Integer.parseInt(sharedPrefs.getString("ASHTAK_VARGA_TYPE", "0"));
	    		    	
	    		    	
		    GlobalVariables.USE_CUSP_IN_DIG_BALA =  Integer.parseInt(sharedPrefs.getString("USE_CUSP_IN_DIG_BALA", "1"));
		   	GlobalVariables.USE_FULL_WEIGHT_OF_JUPT_MERC_IN_DRIG_BALA =  Integer.parseInt(sharedPrefs.getString("USE_FULL_WEIGHT_OF_JUPT_MERC_IN_DRIG_BALA", "1"));
		   	GlobalVariables.USE_MERC_ALWAY_BENEFIC_PAKSHA_BALA =  Integer.parseInt(sharedPrefs.getString("USE_MERC_ALWAY_BENEFIC_PAKSHA_BALA", "1"));
		    GlobalVariables.USE_MERC_ALWAY_BENEFIC_DRIGBALA =  Integer.parseInt(sharedPrefs.getString("USE_MERC_ALWAY_BENEFIC_DRIGBALA", "1"));
		    		
		    GlobalVariables.KARAKA_TYPE =  Integer.parseInt(sharedPrefs.getString("KARAKA_TYPE", "2"));
		
		    GlobalVariables.USE_6_POINTS_FOR_VIRGO =  Integer.parseInt(sharedPrefs.getString("USE_6_POINTS_FOR_VIRGO", "1"));
		    GlobalVariables.USE_ELIMINATION = sharedPrefs.getBoolean("USE_ELIMINATION", false);
				
		    // A non-zero setting gives the order 0, 1, 2; zero swaps the first two to give 1, 0,
		    // 2.
		    if (Integer.parseInt(sharedPrefs.getString("CUSPAL_LINKS_ORDER", "0")) != 0){
		    	GlobalVariables.CUSPAL_ORDER_1 = 0;
		    	GlobalVariables.CUSPAL_ORDER_2 = 1;
		    	GlobalVariables.CUSPAL_ORDER_3 = 2;
		    }else{
		    	GlobalVariables.CUSPAL_ORDER_1 = 1;
		    	GlobalVariables.CUSPAL_ORDER_2 = 0;
		    	GlobalVariables.CUSPAL_ORDER_3 = 2;
		    }


		    // Has to come before the paint setup below, because it sets
		    // GESTURE_THRESHOLD_DIP_KUNDLI, which the text size is computed from.
		    initGlobalVariables();
			
			
			Resources res = getResources(); // Resource object to get Drawables
			DisplayMetrics dm = res.getDisplayMetrics(); // Get display metrics
		    Configuration conf = res.getConfiguration(); // Get the current configuration
		    conf.locale = Locale.getDefault();
		    res.updateConfiguration(conf, dm);
		    
		    // Portrait is requested here, so initGlobalVariables, which ran just before, measured
		    // the display in whatever orientation it had at that moment.
		    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		    
	        GlobalVariables.kundliPlanetsCustomFont = new Paint();
	        GlobalVariables.kundliPlanetsCustomFont.setColor(Color.BLACK);
	        
	        final float scale = getBaseContext().getResources().getDisplayMetrics().density;
	        // Converts the dip size to pixels with rounding; for example, a size of 18 at density
	        // 2.0 gives (int)(36 + 0.5) = 36 px.
	        int pixels = (int) (GlobalVariables.GESTURE_THRESHOLD_DIP_KUNDLI * scale + 0.5f);
	        GlobalVariables.kundliPlanetsCustomFont.setTextSize(pixels);
	        GlobalVariables.kundliPlanetsCustomFont.setAntiAlias(true);
	        
	        // Same colour and size as the plain paint, but centred on the x coordinate it is
	        // given; the next paint is right-aligned in the same way.
	        GlobalVariables.kundliPlanetsCustomCenteredFont = new Paint();
	        GlobalVariables.kundliPlanetsCustomCenteredFont.setColor(Color.BLACK);
	        GlobalVariables.kundliPlanetsCustomCenteredFont.setTextSize(pixels);
	        GlobalVariables.kundliPlanetsCustomCenteredFont.setAntiAlias(true);
	        GlobalVariables.kundliPlanetsCustomCenteredFont.setTextAlign(Paint.Align.CENTER);

	        GlobalVariables.kundliPlanetsCustomRightFont = new Paint();
	        GlobalVariables.kundliPlanetsCustomRightFont.setColor(Color.BLACK);
	        GlobalVariables.kundliPlanetsCustomRightFont.setTextSize(pixels);
	        GlobalVariables.kundliPlanetsCustomRightFont.setAntiAlias(true);
	        GlobalVariables.kundliPlanetsCustomRightFont.setTextAlign(Paint.Align.RIGHT);
	       	    
	      //for VinayJi
	        if (GlobalVariables.VINAYJI == 1){
	        	GlobalVariables.CHART_TYPE = 8; 
	        }
	        
	}
	/**
	 * Stores a usable drawing area, taking 6 px from one side and 80 px from the other. In
	 * portrait, 720x1280 gives width 714 and height 1200; in landscape the sides swap, so
	 * deviceScreenWidth comes from heightPixels. A square display matches neither branch and
	 * leaves the earlier values.
	 */
	private void initGlobalVariables(){
		
		DisplayMetrics dp = new DisplayMetrics();
		Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 
		display.getMetrics(dp);
		if(dp.widthPixels > dp.heightPixels){
			GlobalVariables.deviceScreenHeight = dp.widthPixels-6;
			GlobalVariables.deviceScreenWidth = dp.heightPixels-80;
		}
		if(dp.widthPixels < dp.heightPixels){
			GlobalVariables.deviceScreenWidth = dp.widthPixels-6;
			GlobalVariables.deviceScreenHeight = dp.heightPixels-80;
		}
		
		initCustomFontTextSizeAccordingToScreen();
		
		GlobalVariables.kundliLineColor = new Paint();
		GlobalVariables.kundliLineColor.setColor(Color.BLACK);
		GlobalVariables.kundliLineColor.setStyle(Paint.Style.STROKE);
		GlobalVariables.kundliLineColor.setTypeface(Typeface.DEFAULT_BOLD);
		GlobalVariables.kundliLineColor.setStrokeWidth(2);
		
		GlobalVariables.BACK_COLOR = Color.WHITE;
		
	}
	/**
	 * Picks text size and spacing from width buckets; for example, a width of 714 falls in the 600
	 * to 720 bucket and gives size 22 with spacing 3. Widths above 800 match no branch and keep
	 * the previous values, which are then copied to the kundli size.
	 */
	private void initCustomFontTextSizeAccordingToScreen(){
		
		if (GlobalVariables.deviceScreenWidth <= 240){
			GlobalVariables.GESTURE_THRESHOLD_DIP_OTHERS = 14;
			GlobalVariables.SPACE_FACTOR = 1;
			
		}else if (240 < GlobalVariables.deviceScreenWidth && GlobalVariables.deviceScreenWidth <= 320){
			GlobalVariables.GESTURE_THRESHOLD_DIP_OTHERS = 16;
			GlobalVariables.SPACE_FACTOR = (float) 1.33;
			
		}else if (320 < GlobalVariables.deviceScreenWidth && GlobalVariables.deviceScreenWidth <= 480){
			GlobalVariables.GESTURE_THRESHOLD_DIP_OTHERS = 18;
			GlobalVariables.SPACE_FACTOR = 2;
		}else if (480 < GlobalVariables.deviceScreenWidth && GlobalVariables.deviceScreenWidth <= 600){
			GlobalVariables.GESTURE_THRESHOLD_DIP_OTHERS = 20;
			GlobalVariables.SPACE_FACTOR = (float) 2.5;	
		}else if (600 < GlobalVariables.deviceScreenWidth && GlobalVariables.deviceScreenWidth <= 720){
			GlobalVariables.GESTURE_THRESHOLD_DIP_OTHERS = 22;
			GlobalVariables.SPACE_FACTOR = (float) 3;
		}else if (720 < GlobalVariables.deviceScreenWidth && GlobalVariables.deviceScreenWidth <= 800){
			GlobalVariables.GESTURE_THRESHOLD_DIP_OTHERS = 24;
			GlobalVariables.SPACE_FACTOR = (float) 3.5;
		}
		
		GlobalVariables.GESTURE_THRESHOLD_DIP_KUNDLI = GlobalVariables.GESTURE_THRESHOLD_DIP_OTHERS;
		
	}
	


    private DatePickerDialog.OnDateSetListener mDateSetListener =
        new DatePickerDialog.OnDateSetListener() {

    		
            // The picker gives a 0-based month and a full year, so the month goes straight to
            // setMonth and 1900 is taken off the year; the time of day in bDt is not touched.
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                	bDt.setDate(dayOfMonth);
                	bDt.setMonth(monthOfYear);
                	bDt.setYear(year-1900);
                	personDate.setText(DateFormat.getDateInstance(DateFormat.LONG).format(bDt));
            }
        };
	
	        
	        /*Called when an activity you launched exits, giving you the requestCode you started it used, 
	        	the resultCode it returned, and any additional data from it. The resultCode will be RESULT_CANCELED 
	        	if the activity explicitly returned that, didn't return any result, or crashed during its operation.*/
	        @Override
	        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	                // Only request code 1 is handled, and only a RESULT_OK reply changes anything;
	                // on cancel, the place, coordinates and time zone stay as they were.
	                super.onActivityResult(requestCode, resultCode, data);
	                switch(requestCode) {
	                case (1) : {
	                        // Missing coordinate or zone extras default to 0. PLACE_NAME_SEARCH
	                        // gets the display name, while the local PlaceNameSearch gets the separate
	                        // SelectedCitySearch extra that is passed back to the next search.
	                        if (resultCode == Activity.RESULT_OK) {
	                            // A city was picked; store its location and show it.
	                        	String selectedCity = data.getStringExtra("SelectedCity");
	                        	// The extras arrive as doubles and are narrowed to float to fit
	                        	// the GlobalVariables fields.
	                        	GlobalVariables.LONGITUDE = (float)data.getDoubleExtra("SelectedLongitude", 0) ;
	                            GlobalVariables.LATITUDE = (float)data.getDoubleExtra("SelectedLatitude", 0);
	                            GlobalVariables.TIME_ZONE = (float)data.getDoubleExtra("SelectedZone", 0);
	                            GlobalVariables.PLACE_NAME = selectedCity; 
	                            GlobalVariables.PLACE_NAME_SEARCH = selectedCity; 
	                            
	                            // The label and the local Place field are updated as well, so the
	                            // form matches the location that the next chart will use.
	                            personPlace.setText(selectedCity);
	                            Place = selectedCity;
	                            PlaceNameSearch = data.getStringExtra("SelectedCitySearch");
	                        }
	                }
	                break;
	                }
	                
	        }
	        
	        /**
	         * Reads the CSV asset row by row until readNext returns null, storing column 0 and
	         * column 7 joined by ", ". An IOException is logged, and the rows read before it stay
	         * in the array.
	         */
	        private void loadCities() {
	        	try {

	        		CSVReader reader = new CSVReader(new InputStreamReader(getAssets().open(CITY_FILE)));
	        		
	        	    String[] nextLine;
	        	    int i = 0;
	        	    do {
	        	        nextLine = reader.readNext();
	        	        if (nextLine != null) {
	        	        	CITIES[i] = nextLine[0] + ", " + nextLine[7];
	        	        	i++;
	        	        }
	        	    } while (nextLine != null);
	        	    	reader.close();
	    		} catch (IOException e) {
	    			e.printStackTrace();
	    		}
	        }


}
