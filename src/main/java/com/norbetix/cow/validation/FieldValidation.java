/*
 * Checks a set of Field entries and marks failing EditTexts through setError. validate() walks
 * every field, chooses a check by comparing its type to the constants below, and reports whether
 * all passed. The clear methods remove marks, and singleValidation checks three fixed inputs
 * without using the set. The set must be given, by the constructor or setFields, before validate
 * or clearALLValidation runs.
 */
package com.norbetix.cow.validation;

import android.widget.EditText;

import java.util.Set;

public class FieldValidation {

	public static final String VALIDATION_TYPE_DATE_LIES_In_BETWEEN = "dateLiesInBetween";

	/**
	 * Has the same value as VALIDATION_TYPE_EMPTY, so a field given this type gets the emptiness
	 * check.
	 */
	public static final String VALIDATION_TYPE_DATE_TO = "Empty";;

	public static final String VALIDATION_TYPE_FLOAT_GREATERTHEN_ZERO = "floatgreaterthenzero";

	public static final String VALIDATION_TYPE_INTEGER_GREATERTHEN_ZERO = "integergreaterthenzero";

	public static final String VALIDATION_TYPE_EMPTY = "Empty";

	public static final String VALIDATION_TYPE_MAX_LENGTH = "Empty";

	public static final String VALIDATION_TYPE_INTEGER = "integer";

	public static final String VALIDATION_TYPE_FLOAT = "float";

	public static final String VALIDATION_TYPE_NUMBER_ZERO = "ZERO";

	public static final String VALIDATION_TYPE_FHONE_NUMBER = "phonenumber";

	public static final String VALIDATION_TYPE_EMAIL = "emailValidation";

	public static final String VALIDATION_TYPE_URL = "url";

	public static final String VALIDATION_TYPE_isDateBeforeCurrentDate = "isDateBeforeCurrentDate";

	public static final String VALIDATION_TYPE_isDateAfterCurrentDate = "isDateAfterCurrentDate";

	public static final String VALIDATION_TYPE_usZipCode = "usZipCodeVAlidation";

	Set<Field> fields;

	public FieldValidation() {
	}

	public void setFields(Set<Field> fields) {
		this.fields = fields;
	}

	public Set<Field> getFields() {
		return fields;
	}

	public FieldValidation(Set<Field> fields) {
		super();
		this.fields = fields;
	}

	public boolean validate() {

		// The result is only ever set to false, so one failure makes it false while later fields
		// are still checked and marked; an empty set returns true.
		boolean reply = true;
		for (Field field : fields) {

			String txt = field.v.getText().toString();

			// Types are compared case-sensitively and the first matching branch wins. A type that
			// matches no constant leaves the field unchecked and unmarked, and a null type throws
			// NullPointerException.
			if (field.VALIDATION_TYPE.equals(VALIDATION_TYPE_EMPTY)) {

				if (AllValidations.isEmpty(txt)) {
					field.v.setError(field.errorMsg);
					reply = false;

				} else {
					field.v.setError(null);

				}

			}
			
			else if (field.VALIDATION_TYPE.equals(VALIDATION_TYPE_EMAIL)) {

				if (!AllValidations.emailValidation(txt)) {
					field.v.setError(field.errorMsg);
					reply = false;
				} else {
					field.v.setError(null);
				}
			} else if (field.VALIDATION_TYPE.equals(VALIDATION_TYPE_isDateBeforeCurrentDate)) {

				if (!AllValidations.isDateBeforeCurrentDate(txt)) {
					field.v.setError(field.errorMsg);
					reply = false;
				} else {
					field.v.setError(null);
				}
			}

			else if (field.VALIDATION_TYPE.equals(VALIDATION_TYPE_isDateAfterCurrentDate)) {

				if (!AllValidations.isDateAfterCurrentDate(txt)) {
					field.v.setError(field.errorMsg);
					reply = false;
				} else {
					field.v.setError(null);
				}
			}

			else if (field.VALIDATION_TYPE.equals(VALIDATION_TYPE_usZipCode)) {

				if (!AllValidations.usZipCodeVAlidation(txt)) {
					field.v.setError(field.errorMsg);
					reply = false;
				} else {
					field.v.setError(null);
				}
			}

			else if (field.VALIDATION_TYPE.equals(VALIDATION_TYPE_MAX_LENGTH)) {

				if (!AllValidations.emailValidation(txt)) {
					field.v.setError(field.errorMsg);
					reply = false;
				} else {
					field.v.setError(null);
				}
			}

			else if (field.VALIDATION_TYPE.equals(VALIDATION_TYPE_FHONE_NUMBER)) {

				// This branch sets an error on failure but never clears one on success, so a mark
				// from an earlier run stays until a clear method is called. The same holds for the
				// zero-number branch and both integer branches.
				if (AllValidations.phoneNumberLengthValidation(txt).equalsIgnoreCase("INVALID")) {
					field.v.setError(field.errorMsg);
					reply = false;
				}
			} else if (field.VALIDATION_TYPE.equals(VALIDATION_TYPE_NUMBER_ZERO)) {

				// Fails with the same message whether the text is empty or is rejected by
				// floatValidation.
				if (AllValidations.isEmpty(txt)) {
					field.v.setError(field.errorMsg);
					reply = false;
				} else if (!AllValidations.floatValidation(txt)) {
					field.v.setError(field.errorMsg);
					reply = false;
				}

			} else if (field.VALIDATION_TYPE.equals(VALIDATION_TYPE_INTEGER_GREATERTHEN_ZERO)) {

					// Integer.valueOf throws NumberFormatException for text such as an empty
					// string or "3.5", and the exception leaves validate() without checking the
					// remaining fields.
					if (!AllValidations.integerGreaterThanZeroValidation(Integer.valueOf(txt))) {
						field.v.setError(field.errorMsg);
						reply = false;
					}
				} else if (field.VALIDATION_TYPE.equals(VALIDATION_TYPE_FLOAT_GREATERTHEN_ZERO)) {

					// Float.valueOf accepts "3.5" but throws NumberFormatException for text such
					// as "abc", which ends validate() the same way.
					if (!AllValidations.floatGreaterThanZeroValidation(Float.valueOf(txt))) {
						field.v.setError(field.errorMsg);
						reply = false;
					} else {
						field.v.setError(null);
					}
				}

				else if (field.VALIDATION_TYPE.equals(VALIDATION_TYPE_INTEGER)) {

					if (!AllValidations.integerValidation(txt)) {
						field.v.setError(field.errorMsg);
						reply = false;
					}
				}

				else if (field.VALIDATION_TYPE.equals(VALIDATION_TYPE_FLOAT)) {

					if (!AllValidations.floatValidation(txt)) {
						field.v.setError(field.errorMsg);
						reply = false;
					} else {
						field.v.setError(null);
					}

				}

				else if (field.VALIDATION_TYPE.equals(VALIDATION_TYPE_URL)) {
					if (!AllValidations.isURL(txt)) {
						field.v.setError(field.errorMsg);
						reply = false;
					} else {
						field.v.setError(null);
					}
				}
		}
		return reply;
	}

	public void clearALLValidation() {
		for (Field field : fields) {
			field.v.setError(null);
		}
	}

	public void clearSigleValidation(Field f) {
		f.v.setError(null);
	}

	/**
	 * Clears marks on the given set only; the stored fields are left as they are.
	 */
	public void clearValidations(Set<Field> fields) {
		for (Field f : fields) {
			f.v.setError(null);
		}
	}

	/**
	 * Static, so it needs no field set. With an empty name it returns true and leaves the marks on
	 * the other two inputs untouched. With name "X", value "" and quantity "2", it marks the
	 * value, clears the quantity and returns false.
	 */
	public static boolean singleValidation(EditText et_prescription_name, EditText et_prescription_value,
			EditText et_qty) {
		boolean reply = true;
		String txt = et_prescription_name.getText().toString();
		// The other two fields are only required once a name has been entered
		if (!AllValidations.isEmpty(txt)) {

			if (AllValidations.isEmpty(et_prescription_value.getText().toString())) {
				et_prescription_value.setError("Field mustn't be empty.");
				reply = false;
			} else {
				et_prescription_value.setError(null);
			}
			if (AllValidations.isEmpty(et_qty.getText().toString())) {
				et_qty.setError("Field mustn't be empty.");
				reply = false;
			} else {
				et_qty.setError(null);
			}
		}
		return reply;
	}
}
