/*
 * Displays one forum question's heading and description, read from a serialized ForumDao in the
 * launching intent. init must run before getData because getData writes into the views that init
 * finds.
 */
package com.norbetix.cow.ui.screens;

import android.os.Bundle;
import android.widget.TextView;

import com.norbetix.cow.dao.ForumDao;
import com.norbetix.cow.ui.main.CowActivity;
import com.norbetix.cow.utils.AppConstants;
import com.norbetix.mygaumataapp.R;

public class QuesDetailScreen extends CowActivity {

	private TextView mTvHeading;
	private TextView mTvDesc; 
	private ForumDao mDao;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_focum_detail);
		init();
		getData();
	}
	private void init() {
		mTvHeading=findViewById(R.id.txtHeading);
		mTvDesc=findViewById(R.id.txtDesc);
	}
	private void getData() {
		// getSerializableExtra returns null when the extra is absent, so the caller must supply
		// the ForumDao.
		mDao=(ForumDao)getIntent().getSerializableExtra(AppConstants.INTANT_DATA);
		mTvHeading.setText(mDao.getQuesHeading());
		mTvDesc.setText(mDao.getQuesDiscription());
	}
	
}
