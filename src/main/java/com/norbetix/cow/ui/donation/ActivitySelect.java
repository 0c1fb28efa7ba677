/*
 * Lets the user pick one of two buttons, each opening DonationActivity with the int extra
 * "PAYMENT_METHOD"; the two listeners differ only in that value.
 */
package com.norbetix.cow.ui.donation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.norbetix.mygaumataapp.R;

public class ActivitySelect extends Activity{
	private Button btnpayu;
	private Button btnccavenu;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select);
		
		
		
		btnpayu = findViewById(R.id.btn_payumoney);
		btnccavenu =findViewById(R.id.btn_ccavenu);
		
		btnpayu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ActivitySelect.this, DonationActivity.class);
				// Value 1 marks the btn_payumoney choice.
				intent.putExtra("PAYMENT_METHOD", 1);
				startActivity(intent);
				
			}
		});
		
		
		btnccavenu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ActivitySelect.this, DonationActivity.class);
				// Same key as the other button, but value 2 marks the btn_ccavenu choice, so the
				// opened screen can tell the two apart.
				intent.putExtra("PAYMENT_METHOD", 2);
				startActivity(intent);
				
			}
		});
		
	}

}
