package com.norbetix.cow.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Offers the app through the system share chooser. The plain chooser cannot give mail apps or
 * link-only targets their own text, so only the subject and the text are sent.
 */
public class ShareHelper {

	private Activity activity;
	private String subject;
	private String text;

	public ShareHelper(Activity activity, String subject, String text,
			String mailText, String link, String link2) {
		this.activity = activity;
		this.subject = subject;
		this.text = text;
	}

	public void share() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(Intent.createChooser(intent, subject));
	}
}
