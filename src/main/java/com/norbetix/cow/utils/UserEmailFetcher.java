package com.norbetix.cow.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

/**
 * The e-mail address of the device's Google account, or null when there is none.
 */
public class UserEmailFetcher {

	public static String getEmail(Context context) {
		Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
		return accounts.length > 0 ? accounts[0].name : null;
	}
}
