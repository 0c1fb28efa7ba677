/*
 * Displays a fixed block of HTML-formatted product text in a single TextView. onCreate inflates
 * the product layout and converts the markup with Html.fromHtml into styled text. It then sets
 * LinkMovementMethod so the embedded link can be tapped.
 */
package com.norbetix.cow.ui.sidebar;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.norbetix.cow.ui.main.CowActivity;
import com.norbetix.mygaumataapp.R;

public class ProductScreen extends CowActivity {

	/**
	 * Markup handed to Html.fromHtml, which renders the p, br, b and font tags as styled spans and
	 * turns the anchor into a tappable link span.
	 */
	private final String htmlText = "<body><p>You can easily attain perfect health of body, mind and spirit with Gau Matas 5 gifts(Panchgavya). This refers to the milk, dung, urine, curd and ghee. According to the scriptures;</p><p>Gaumatre Sarvoshadhinam<br>'All medicinal properties found in nature lie in the cow urine.'</p><p>Sample Ashram uses the urine and Panchgavya of healthy, indigenous Indian cows combined with divine herbs to produce a variety of medicines and healthcare products for the entire family.</p><br><p>Each gaushala collects the Panchgavya of healthy, indigenous Himalayan Cows. It is combined with divine, Ayurvedic herbs and used to product all natural medicines and healthcare products. Proceeds made from the sale of these products go towards efforts of saving Gau Mata.</p><a href=\"http://www.healthcare-products.example\"><p><b><font color='#ffa500'><font size=\"5\">http://www.healthcare-products.example</font></b><a> <br></body>";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product);
		setTitle("Gauseva Products");
		TextView tv_health_medicine = findViewById(R.id.tv_health_medicine);
		tv_health_medicine.setText(Html.fromHtml(htmlText));
		// Without this movement method, link spans in the text are drawn but ignore taps.
		tv_health_medicine.setMovementMethod(LinkMovementMethod.getInstance());
	}
}
