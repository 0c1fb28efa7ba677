/*
 * Pairs an EditText with the validation type that FieldValidation matches on and the message shown
 * when the check fails.
 */
package com.norbetix.cow.validation;

import android.widget.EditText;

public class Field {

	public String errorMsg;

	public String VALIDATION_TYPE;

	public EditText v;

	public Field(String errorMsg, String validationType, EditText v) {
		super();
		this.errorMsg = errorMsg;
		VALIDATION_TYPE = validationType;
		this.v = v;
	}
}
