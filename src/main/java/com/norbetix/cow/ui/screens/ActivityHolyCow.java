/*
 * Shows a fixed information page titled "Holy Cow" by loading an inline HTML string into the
 * layout's WebView. The text is drawn in white, so the page depends on the WebView background
 * letting the layout behind it show through. The background colour is set once before loading and
 * then set again afterwards, with a value that depends on the platform level.
 */
package com.norbetix.cow.ui.screens;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import com.norbetix.cow.ui.main.CowActivity;
import com.norbetix.mygaumataapp.R;

public class ActivityHolyCow extends CowActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_holycow);
		setTitle("Holy Cow");
		// The content is embedded here rather than fetched, so changing the page means editing
		// this string, including its inline white font colour.
		String htmlText="<body><font color='#ffffff'><b>How Gau Mata Can Benefit Humanity & the Environment</b><br><br><font color='#ffffff'><b>Agriculture</b></font><br><ul> <li>Organic manure compost & fertilizers from cow dung</li> <li>Chemical free & non-toxic pest repellants made from cow urine</li> <li>Cow dung replaces the micro-organisms in soil.</li> <li>Provides safe, organic and healthy food</li></ul><br><font color='#ffffff'><b>Energy</b></font><br><ul> <li>Bio-fuel produced from cow dung (CNG)</li> <li>Dried cow dung briquettes / logs for burning *BEST wood alternative for forest conservation</li><li>Bull energy for agriculture and transportation opposed to large machines releasing toxic fumes</li> </ul><br><font color='#ffffff'><b>Environment</b></font><br><ul> <li>Less chemicals and toxins in water, soil and air dramatically decreases pollution</li><li>Wood block supplement and paper products conserve trees</li><li>Spreading cow dung on floors and using cow urine as disinfectants provide same antibacterial cleansing properties as everyday household cleaners without any harmfulchemicals or toxic hazards</li><li>Natural bio fuel is less harmful and conserves natural resources (oil/ petrol, coal, etc).</li><li>Burning ghee for ozone treatment and reducing global warming</li> </ul><br><font color='#ffffff'><b>Culture & Spirituality</b></font><br><ul> <li>Foundation of Indian culture lies in the COW</li><li>Gau Seva unites people for a holy and divine cause and purifies heart, mind and soul</li><li>Spirituality demands sattwa guna\u00e0 and cow is the source</li> </ul><br><font color='#ffffff'><b>Health & Medicine</b></font><br><ul> <li>Panchgavya (milk, ghee, dung, urine, curd) a branch of Ayurveda used to treat, cure and prevent most diseases</li><li>Cow urine: Bio enhancer, immuno- modulator, anti-cancer, anti-bacterial, anti-microbial, anti-toxic, anti-tridosha</li><li>Indigenous Indian Cow dairy products containing (A2 proteins) are complete and nourishing foods</li> </ui></font></body>";
		
		WebView webView=findViewById(R.id.webview1);
		webView.setBackgroundColor(Color.TRANSPARENT);  
		// Both the base URL and the history URL are null, so relative links or image paths in the
		// HTML have nothing to resolve against.
		webView.loadDataWithBaseURL(null, htmlText, "text/html","utf-8",null);
		// This replaces the colour set before loading. Below Jelly Bean the background stays fully
		// transparent. From Jelly Bean on it becomes black with alpha 1 out of 255, which looks
		// almost invisible but is not exactly zero.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
	        webView.setBackgroundColor(Color.TRANSPARENT);
	    } else {
	    	webView.setBackgroundColor(Color.argb(1, 0, 0, 0));
	      }
		
	}
}
