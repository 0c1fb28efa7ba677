package com.norbetix.cow.validation;

import android.util.Patterns;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The checks FieldValidation calls. Dates are dd/MM/yyyy and compared with today's date; a date that
 * does not parse fails both date checks. A phone number is VALID when it is 10 digits.
 */
public class AllValidations {

	public static boolean isEmpty(String txt) {
		return txt == null || txt.trim().length() == 0;
	}

	public static boolean emailValidation(String txt) {
		return Patterns.EMAIL_ADDRESS.matcher(txt).matches();
	}

	public static boolean isDateBeforeCurrentDate(String txt) {
		return compareWithToday(txt) < 0;
	}

	public static boolean isDateAfterCurrentDate(String txt) {
		return compareWithToday(txt) > 0;
	}

	/** Sign of date - today, or 0 when the date does not parse. */
	private static int compareWithToday(String txt) {
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
		format.setLenient(false);
		try {
			return format.parse(txt).compareTo(format.parse(format.format(new Date())));
		} catch (ParseException e) {
			return 0;
		}
	}

	public static boolean usZipCodeVAlidation(String txt) {
		return txt.matches("\\d{5}(-\\d{4})?");
	}

	public static String phoneNumberLengthValidation(String txt) {
		return txt.matches("\\d{10}") ? "VALID" : "INVALID";
	}

	public static boolean floatValidation(String txt) {
		return txt.matches("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)");
	}

	public static boolean integerValidation(String txt) {
		return txt.matches("[+-]?\\d+");
	}

	public static boolean integerGreaterThanZeroValidation(int value) {
		return value > 0;
	}

	public static boolean floatGreaterThanZeroValidation(float value) {
		return value > 0;
	}

	public static boolean isURL(String txt) {
		return Patterns.WEB_URL.matcher(txt).matches();
	}
}
