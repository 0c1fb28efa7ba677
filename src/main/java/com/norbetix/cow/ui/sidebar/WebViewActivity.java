/*
 * Opens the page whose address arrives in the PAGE_LINK intent extra, inside a WebView built in
 * code, and keeps link navigation within that view. While the page loads, progress shows in the
 * window and through the progress dialog inherited from CowActivity until it passes 90 percent.
 */
package com.norbetix.cow.ui.sidebar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norbetix.cow.ui.main.CowActivity;
import com.norbetix.cow.utils.AppConstants;
import com.norbetix.mygaumataapp.R;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends CowActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Activity activity = this;
		WebView webView = new WebView(getApplicationContext());
		Bundle bundle = getIntent().getExtras();
		// The launching intent must carry extras that include PAGE_LINK, because getExtras()
		// returns null when the intent has none.
		String pageLink = bundle.getString(AppConstants.PAGE_LINK);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.loadUrl(pageLink);
		getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
		webView.setWebChromeClient(new WebChromeClient() {

			public void onProgressChanged(WebView view, int progress) {
				setTitle("Loading...");
				// WebView reports progress from 0 to 100 while the window progress bar spans 0 to
				// 10000, so a report of 45 becomes 4500.
				activity.setProgress(progress * 100);
				showProgressDailog(WebViewActivity.this);
				if (progress > 90) {
					activity.setTitle(R.string.app_name);
					dismissDialog();
				}
			}
		});
		webView.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return false;
			}
		});
		webView.getSettings().setJavaScriptEnabled(true);
		setContentView(webView);
	}
}
