package com.norbetix.cow.ui.sidebar;

import android.os.Bundle;

import com.norbetix.cow.ui.main.CowActivity;
import com.norbetix.mygaumataapp.R;

/**
 * Shows the organisation's contact details (string txt_contact_details).
 */
public class ContactUs extends CowActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_us);
		setTitle("Contact Us");
	}
}
