package com.norbetix.cow.ui.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.norbetix.mygaumataapp.R;

/**
 * Base of every screen: a progress dialog, the keyboard setting of forms and a click handler
 * that does nothing unless a screen overrides it.
 */
public class CowActivity extends AppCompatActivity implements View.OnClickListener {

	private ProgressDialog mProgressDialog;

	@Override
	public void onClick(View v) {
	}

	public void showProgressDailog(Context context) {
		if (mProgressDialog == null || !mProgressDialog.isShowing()) {
			mProgressDialog = ProgressDialog.show(context, null,
					context.getString(R.string.txt_please_wait));
		}
	}

	public void dismissDialog() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
	}

	public void hideKeyPad() {
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}
}
