/*
 * Holds the transaction endpoint and the separators used to join request parameters.
 */
package com.sytetix.lib.utility;

public class Constants {

	public static final String TRANS_URL = "https://secure.ccavenue.com/transaction/initTrans";

					
	/**
	 * Joins a key to its value, and the separator below joins pairs, as in amount=10&currency=X.
	 */
	public static final String PARAMETER_EQUALS = "=";

	public static final String PARAMETER_SEP = "&";

}
