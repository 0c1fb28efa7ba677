/*
 * Stands in for the CCAvenue payment gateway (a billing service): takes the request the app built for
 * Constants.TRANS_URL and answers unpaid. No merchant id or access code, no network call.
 */
package com.sytetix.lib.utility;

public class CcAvenueGateway {

	public static String lastUrl;

	public static String lastRequest;

	/** Returns true when paid. */
	public static boolean post(String url, String request) {
		lastUrl = url;
		lastRequest = request;
		return false;
	}
}
