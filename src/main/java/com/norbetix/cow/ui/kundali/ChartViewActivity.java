package com.norbetix.cow.ui.kundali;

import android.app.Activity;
import android.os.Bundle;

import com.norbetix.cow.kundali.GlobalVariables;

public class ChartViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
     
        setTitle("KP Natal Chart");
		
		// Sets the shared chart type read by GlobalVariables consumers. This activity sets no
		// layout.
		GlobalVariables.CHART_TYPE = 9;
        
    } 


	private void instantiateItem() {
	}
	
}
