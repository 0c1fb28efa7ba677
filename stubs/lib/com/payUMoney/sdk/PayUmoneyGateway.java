/*
 * Stands in for the PayUMoney payment SDK (a billing service): takes the payment details the app
 * built and answers unpaid. No merchant key, no network call.
 */
package com.payUMoney.sdk;

import java.util.Map;

public class PayUmoneyGateway {

	public static Map<String, String> lastPayment;

	/** Returns true when paid. */
	public static boolean pay(Map<String, String> payment) {
		lastPayment = payment;
		return false;
	}
}
