/*
 * Follows the donation flow from the home screen through ActivitySelect into DonationActivity,
 * once for each of the two gateway buttons. It fills the name, email, mobile and amount fields and
 * presses donate. The gateway classes record what they were handed in static fields (lastPayment,
 * lastUrl, lastRequest), which the tests read and clear. After each hand-off, the latest toast
 * must be the not-completed message. The second test checks that bad input sets field errors and
 * reaches no gateway, and calls FieldValidation's integer and URL types directly.
 */
package com.norbetix.cow.ui.donation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.norbetix.cow.ui.main.SampleActivity;
import com.norbetix.cow.validation.Field;
import com.norbetix.cow.validation.FieldValidation;
import com.norbetix.mygaumataapp.R;
import com.payUMoney.sdk.PayUmoneyGateway;
import com.sytetix.lib.utility.CcAvenueGateway;
import com.sytetix.lib.utility.Constants;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DonationActivityTest {

	private static DonationActivity open(ActivitySelect select, int button) {
		// The button on ActivitySelect decides which gateway the started DonationActivity uses.
		// The activity is built from that started intent so it receives the choice.
		select.findViewById(button).performClick();
		Intent next = shadowOf(select).getNextStartedActivity();
		return Robolectric.buildActivity(DonationActivity.class, next).setup().get();
	}

	private static void submit(Activity a, String name, String email, String mobile, String amount) {
		((EditText) a.findViewById(R.id.et_name)).setText(name);
		((EditText) a.findViewById(R.id.et_email)).setText(email);
		((EditText) a.findViewById(R.id.et_mobile)).setText(mobile);
		((EditText) a.findViewById(R.id.et_amount)).setText(amount);
		a.findViewById(R.id.btn_donate).performClick();
	}

	private static CharSequence error(Activity a, int id) {
		return ((EditText) a.findViewById(id)).getError();
	}

	@Test
	public void bothRoutesHandTheOrderToTheirGatewayAndTellItWasNotCompleted() {
		SampleActivity home = Robolectric.setupActivity(SampleActivity.class);
		home.findViewById(R.id.btn_donate).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		ActivitySelect select = Robolectric.buildActivity(ActivitySelect.class, intent).setup().get();
		DonationActivity payu = open(select, R.id.btn_payumoney);
		submit(payu, "Ram", "ram@mail.example", "9876543210", "501");
		// lastPayment holds the parameter map the form passed to the gateway. Each form field must
		// arrive under its gateway key, and a transaction id must be generated.
		Map<String, String> p = PayUmoneyGateway.lastPayment;
		assertEquals("501", p.get("amount"));
		assertEquals("Ram", p.get("firstname"));
		assertEquals("ram@mail.example", p.get("email"));
		assertEquals("9876543210", p.get("phone"));
		assertNotNull(p.get("txnid"));
		assertEquals(payu.getString(R.string.donation_not_completed), ShadowToast.getTextOfLatestToast());

		// Clearing the toasts means the check below sees only the toast from the second donation.
		ShadowToast.reset();
		DonationActivity cc = open(select, R.id.btn_ccavenu);
		submit(cc, "Sita", "sita@mail.example", "9123456780", "250.50");
		assertEquals(Constants.TRANS_URL, CcAvenueGateway.lastUrl);
		// The request must be a digits-only order id, the amount exactly as typed (250.50, not
		// reformatted), and the currency INR.
		assertTrue(CcAvenueGateway.lastRequest, CcAvenueGateway.lastRequest.matches("order_id=\\d+&amount=250.50&currency=INR"));
		assertEquals(cc.getString(R.string.donation_not_completed), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void badFieldsAreMarkedAndAGoodFormPasses() {
		DonationActivity a = open(Robolectric.setupActivity(ActivitySelect.class), R.id.btn_payumoney);
		// lastPayment is static, so it is cleared first; the assertNull below then shows that this
		// invalid submit reached no gateway.
		PayUmoneyGateway.lastPayment = null;
		// The four inputs are a blank name, an email without a domain suffix, a five-digit mobile
		// number and an empty amount.
		submit(a, " ", "ram@mail", "98765", "");
		assertNotNull(error(a, R.id.et_name));
		assertNotNull(error(a, R.id.et_email));
		assertNotNull(error(a, R.id.et_mobile));
		assertNotNull(error(a, R.id.et_amount));
		assertNull(PayUmoneyGateway.lastPayment);

		submit(a, "Ram", "ram@mail.example", "9876543210", "10");
		// Submitting valid values again clears the earlier errors and sends the payment.
		assertNull(error(a, R.id.et_name));
		assertNull(error(a, R.id.et_email));
		assertNotNull(PayUmoneyGateway.lastPayment);

		// The number and address types are checked on their own, not only inside the amount's type.
		EditText count = a.findViewById(R.id.et_amount);
		count.setText("ten");
		// A single-field FieldValidation fails on non-numeric text and sets the field's name as
		// the EditText error.
		assertFalse(new FieldValidation(Collections.singleton(new Field("whole number", FieldValidation.VALIDATION_TYPE_INTEGER, count))).validate());
		assertEquals("whole number", count.getError().toString());
		count.setText("not a site");
		assertFalse(new FieldValidation(Collections.singleton(new Field("address", FieldValidation.VALIDATION_TYPE_URL, count))).validate());
	}
}
