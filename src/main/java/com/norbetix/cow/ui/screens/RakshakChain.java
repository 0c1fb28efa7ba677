/*
 * Shows a short recruitment message in a transparent WebView, and opens the career form screen
 * when the join button is clicked.
 */
package com.norbetix.cow.ui.screens;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.norbetix.cow.ui.main.CowActivity;
import com.norbetix.cow.ui.sidebar.CareerScreen;
import com.norbetix.mygaumataapp.R;

public class RakshakChain extends CowActivity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chain_screen);
		setTitle("Get Involved");
		
		// The white text in this HTML is readable only because the background is set transparent
		// just below.
		String htmlText="<body><font color='#ffffff'><p><center><font size=\"4\">We are looking for dedicated gaurakshaks to start and manage gaushalas in local villages. Being aGaurakshak is a wonderful opportunity to earn a living while serving Gau Mata. You will be trained ongaushala management, medicine and bio-fuel production.<br><br><br></font></body>";
		WebView webView=findViewById(R.id.webview);
		webView.setBackgroundColor(Color.TRANSPARENT);  
		webView.loadDataWithBaseURL(null, htmlText, "text/html","utf-8",null);

		
	}

	@Override
	public void onClick(View v) {
		// Only the join button is handled here. Every other view id goes to CowActivity's onClick,
		// so shared buttons keep working.
		switch (v.getId()) {
		case R.id.btn_join_us:
			startActivity(new Intent(RakshakChain.this, CareerScreen.class));
			break;
		default:
			super.onClick(v);
		}
	}
}
