package com.norbetix.cow.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Builds the intent that opens an e-mail app with the address, subject and body filled in.
 */
public class SendEmailByNative {

	private String to;
	private String subject;
	private String body;

	public SendEmailByNative(Context context, String to, String subject, String body) {
		this.to = to;
		this.subject = subject;
		this.body = body;
	}

	public Intent sendMailIntent() {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Uri.encode(to)));
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, body);
		return intent;
	}
}
