package com.norbetix.cow.ui.donation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.norbetix.cow.dao.ProductDao;
import com.norbetix.cow.validation.Field;
import com.norbetix.cow.validation.FieldValidation;
import com.norbetix.mygaumataapp.R;
import com.payUMoney.sdk.PayUmoneyGateway;
import com.sytetix.lib.utility.AvenuesParams;
import com.sytetix.lib.utility.CcAvenueGateway;
import com.sytetix.lib.utility.Constants;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The donation form; a valid form's order goes to the route PAYMENT_METHOD names (1 PayUMoney,
 * 2 CCAvenue).
 */
public class DonationActivity extends Activity {

	private EditText mEtName;
	private EditText mEtEmail;
	private EditText mEtMobile;
	private EditText mEtAmount;
	private FieldValidation mValidation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_donation);
		mEtName = findViewById(R.id.et_name);
		mEtEmail = findViewById(R.id.et_email);
		mEtMobile = findViewById(R.id.et_mobile);
		mEtAmount = findViewById(R.id.et_amount);
		Set<Field> fields = new HashSet<Field>();
		fields.add(new Field(getString(R.string.donation_err_name), FieldValidation.VALIDATION_TYPE_EMPTY, mEtName));
		fields.add(new Field(getString(R.string.donation_err_email), FieldValidation.VALIDATION_TYPE_EMAIL, mEtEmail));
		fields.add(new Field(getString(R.string.donation_err_mobile), FieldValidation.VALIDATION_TYPE_FHONE_NUMBER, mEtMobile));
		fields.add(new Field(getString(R.string.donation_err_amount), FieldValidation.VALIDATION_TYPE_NUMBER_ZERO, mEtAmount));
		mValidation = new FieldValidation(fields);
	}

	public void onClick(View v) {
		if (!mValidation.validate()) {
			return;
		}
		ProductDao order = new ProductDao();
		order.setProductName(getString(R.string.donation_product));
		order.setAmount(mEtAmount.getText().toString());
		order.setTransactionId(String.valueOf(System.currentTimeMillis()));
		boolean paid;
		if (getIntent().getIntExtra("PAYMENT_METHOD", 1) == 2) {
			String eq = Constants.PARAMETER_EQUALS;
			String sep = Constants.PARAMETER_SEP;
			paid = CcAvenueGateway.post(Constants.TRANS_URL, AvenuesParams.ORDER_ID + eq + order.getTransactionId()
					+ sep + AvenuesParams.AMOUNT + eq + order.getAmount() + sep + AvenuesParams.CURRENCY + eq + "INR");
		} else {
			Map<String, String> payment = new HashMap<String, String>();
			payment.put("txnid", order.getTransactionId());
			payment.put("amount", order.getAmount());
			payment.put("productinfo", order.getProductName());
			payment.put("firstname", mEtName.getText().toString());
			payment.put("email", mEtEmail.getText().toString());
			payment.put("phone", mEtMobile.getText().toString());
			paid = PayUmoneyGateway.pay(payment);
		}
		Toast.makeText(this, paid ? R.string.donation_thanks : R.string.donation_not_completed, Toast.LENGTH_LONG).show();
	}
}
