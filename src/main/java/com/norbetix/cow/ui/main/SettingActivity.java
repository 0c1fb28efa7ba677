package com.norbetix.cow.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norbetix.cow.app.MyCowApp;
import com.norbetix.cow.utils.AppConstants;
import com.norbetix.mygaumataapp.R;

/**
 * Lets the user choose English or Hindi; the home screen that started it applies the choice.
 */
public class SettingActivity extends CowActivity {

	public static void newInstance(SampleActivity activity, int requestCode) {
		activity.startActivityForResult(new Intent(activity, SettingActivity.class), requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		setTitle(R.string.txt_setting_title);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_english:
			saveLanguage("en");
			break;
		case R.id.btn_hindi:
			saveLanguage("hi");
			break;
		default:
			super.onClick(v);
		}
	}

	private void saveLanguage(String language) {
		MyCowApp.getPreference().edit()
				.putString(AppConstants.PREF_LANGUAGE, language)
				.putBoolean(AppConstants.PREF_CHOOSE_LANG, true).commit();
		setResult(RESULT_OK);
		finish();
	}
}
