/*
 * Acts as a local login gate for forum posting and can mail the saved credentials back to the
 * user. getViews reads any stored user name and password from the app preferences once, and
 * validate compares the typed values against them. If nothing is stored yet, the first non-empty
 * pair is saved instead. Either way a successful submit ends the activity with result -2. The
 * forgot button writes the stored values to a cache file, which onDestroy removes again.
 */
package com.norbetix.cow.ui.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.norbetix.cow.app.MyCowApp;
import com.norbetix.cow.ui.main.CowActivity;
import com.norbetix.cow.utils.AppConstants;
import com.norbetix.cow.utils.UserEmailFetcher;
import com.norbetix.mygaumataapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class ActivityForumLogin extends CowActivity {

	/**
	 * Cached from preferences in getViews only, so they reflect what was stored when the activity
	 * was created; a null mUserName means no account exists yet.
	 */
	private String mUserName;
	private String mPass;
	private EditText mEtUserName, mEtPass;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_forum_login);
		setTitle("Login");
		getViews();
	}

	private void getViews() {

		mEtUserName = findViewById(R.id.et_user_name);
		mEtPass = findViewById(R.id.et_password);

		// Defaults to null rather than "" so that "never saved" can be told apart from a stored
		// empty value.
		mUserName = MyCowApp.getPreference().getString(AppConstants.USER_NAME, null);
		mPass = MyCowApp.getPreference().getString(AppConstants.PASSWORD, null);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_login:

			validate();

			break;
		case R.id.btn_forgot:
			sendMail();
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	/**
	 * Checks run in a fixed order and stop at the first failure: empty name, empty password,
	 * first-time registration, name mismatch, password mismatch. For example, with "ram"/"123"
	 * stored, typing "ram"/"12" shows only the password error.
	 */
	private void validate() {

		String name = mEtUserName.getText().toString();
		String pass = mEtPass.getText().toString();
		if (TextUtils.isEmpty(name)) {
			Toast.makeText(getApplicationContext(), "Please Enter UserName",
					Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(pass)) {
			Toast.makeText(getApplicationContext(), "Please Enter Password",
					Toast.LENGTH_SHORT).show();
		} else if (mUserName == null) {
			// The typed name is also stored under NAME, which ForumPostFragment later sends as the
			// poster's name; commit() writes synchronously before the activity finishes.
			MyCowApp.getPreference().edit().putString(AppConstants.USER_NAME, name)
					.putString(AppConstants.PASSWORD, pass).putString(AppConstants.NAME, name).commit();
			// The same -2 result is used after registration and after a matching login, so the
			// caller cannot tell the two apart.
			setResult(-2);
			finish();
		} else if (!name.equals(mUserName)) {
			Toast.makeText(getApplicationContext(),
					"Error! UserName Not Matched", Toast.LENGTH_SHORT).show();
		} else if (!pass.equals(mPass)) {
			Toast.makeText(getApplicationContext(),
					"Error! Password Not Matched", Toast.LENGTH_SHORT).show();
		} else {

			setResult(-2);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Deleting here means the attachment written by sendMail exists only while this activity
		// is alive.
		new File(getCacheDir(), "gaumata.txt").delete();
		super.onDestroy();
	}

	private void sendMail() {
		try {
			String PATH = getCacheDir()
					+ "/gaumata.txt";
			File myFile = new File(PATH);
			// createNewFile returns false when a file from an earlier tap is already there; it is
			// then deleted and recreated, and any exception in that step is ignored.
			if (!myFile.createNewFile()) {
				try {
					myFile.delete();
					PATH = getCacheDir()
							+ "/gaumata.txt";
					myFile = new File(PATH);
					myFile.createNewFile();
				} catch (Exception e) {

				}
			}

			FileOutputStream fOut = new FileOutputStream(myFile);
			OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
			// File contents become "UserName = <name>\r\nPassword = <password>", with "" for
			// either value when nothing is stored.
			myOutWriter.append("UserName = "
					+ MyCowApp.getPreference().getString(AppConstants.USER_NAME, "")
					+ "\r\nPassword = "
					+ MyCowApp.getPreference().getString(AppConstants.PASSWORD, ""));

			myOutWriter.close();

			fOut.close();

			myOutWriter.close();

			String body = "Dear User,\n"
					+ "Please Find Your Login detail file as attachment.\n\n"
					+ " Gau Mata App Team";

			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("plain/text");
			String mail = UserEmailFetcher
					.getEmail(getApplicationContext());
			// The authority must equal the package name plus ".fileprovider" as declared in the
			// manifest, and that provider's paths must cover the cache directory, or getUriForFile
			// throws IllegalArgumentException.
			i.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", myFile));
			i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			// The recipient is whatever address UserEmailFetcher reports for this device.
			i.putExtra(Intent.EXTRA_EMAIL, new String[] { mail });
			i.putExtra(Intent.EXTRA_SUBJECT, "Gau Mata Password Recovery File");
			i.putExtra(Intent.EXTRA_TEXT, body);
			startActivity(Intent.createChooser(i, "E-mail"));

		} catch (IOException e) {

			// File creation or write failures are reported only as a short toast with the
			// exception message.
			Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT)
					.show();

		} catch (android.content.ActivityNotFoundException ex) {

			Toast.makeText(this, "Gmail is not available on this device.",
					Toast.LENGTH_SHORT).show();

		}
	}
}
