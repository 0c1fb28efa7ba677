package com.norbetix.cow.ui.kundali;

import android.app.Activity;
import android.os.Bundle;

import com.norbetix.cow.kundali.GlobalVariables;
import com.norbetix.cow.kundali.NorthChartView;

public class ChartViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
     
        setTitle("KP Natal Chart");
		
		// Sets the shared chart type read by GlobalVariables consumers, then shows the North chart.
		GlobalVariables.CHART_TYPE = 9;
		setContentView(new NorthChartView(this));
        
    } 


	private void instantiateItem() {
	}
	
}
