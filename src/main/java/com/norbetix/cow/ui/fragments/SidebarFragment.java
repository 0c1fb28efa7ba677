/*
 * Supplies the contents of the sliding side menu: a column of buttons that all report to this
 * fragment's onClick. Each button id maps to one action. Most start a sidebar screen. Share builds
 * a ShareHelper. Rate and more-apps open store URLs in any app that handles ACTION_VIEW. Settings
 * are handed to SettingActivity.newInstance with the host cast to SampleActivity.
 */
package com.norbetix.cow.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.norbetix.cow.ui.main.SampleActivity;
import com.norbetix.cow.ui.main.SettingActivity;
import com.norbetix.cow.ui.sidebar.CareerScreen;
import com.norbetix.cow.ui.sidebar.ConnectActivity;
import com.norbetix.cow.ui.sidebar.ContactUs;
import com.norbetix.cow.ui.sidebar.CowNewsScreen;
import com.norbetix.cow.ui.sidebar.CowPics;
import com.norbetix.cow.ui.sidebar.CowSoundScreen;
import com.norbetix.cow.ui.sidebar.ProductScreen;
import com.norbetix.cow.utils.AppConstants;
import com.norbetix.cow.utils.ShareHelper;
import com.norbetix.mygaumataapp.R;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SidebarFragment extends Fragment implements View.OnClickListener {

	SlidingMenu m_sm = null;
	/**
	 * Application context, captured in onCreate when the fragment is already attached, so
	 * getActivity() is non-null there.
	 */
	Context context;

	/**
	 * An empty Bundle is set so that getArguments() returns non-null later.
	 */
	public static SidebarFragment newInstance() {

		SidebarFragment fragment = new SidebarFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		context = getActivity().getApplicationContext();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.sidebarcontent, null);
		Button btnSound = view.findViewById(R.id.btn_sound);
		Button btnContact = view.findViewById(R.id.btn_contactus);
		Button btnCowPics = view.findViewById(R.id.btn_cowpic);
		Button btnFacebook = view.findViewById(R.id.btn_fb);
		Button btnNews = view.findViewById(R.id.btn_news);
		Button btnMore = view.findViewById(R.id.btn_moreapps);
		Button btnProducts = view
				.findViewById(R.id.btn_gauseva_products);
		Button btnShare = view.findViewById(R.id.btn_share);
		Button btnRate = view.findViewById(R.id.btn_rate);
		Button btnSetting = view.findViewById(R.id.btn_setting);
		Button btnCareer = view.findViewById(R.id.btn_career);

		// Every button looked up above must exist in sidebarcontent; a missing id gives null and
		// this registration would throw NullPointerException.
		btnCareer.setOnClickListener(this);
		btnSound.setOnClickListener(this);
		btnContact.setOnClickListener(this);
		btnCowPics.setOnClickListener(this);
		btnProducts.setOnClickListener(this);
		btnFacebook.setOnClickListener(this);
		btnShare.setOnClickListener(this);
		btnRate.setOnClickListener(this);
		btnNews.setOnClickListener(this);
		btnMore.setOnClickListener(this);
		btnSetting.setOnClickListener(this);

		return view;
	}

	public void setSM(SlidingMenu sm) {

		m_sm = sm;
	}

	@Override
	public void onClick(View v) {

		// Each of the eleven registered ids has its own case; screens open as new activities on
		// top of the host.
		switch (v.getId()) {

		case R.id.btn_gauseva_products:
			startActivity(new Intent(getActivity(), ProductScreen.class));
			break;
		case R.id.btn_sound:
			startActivity(new Intent(getActivity(), CowSoundScreen.class));
			break;
		case R.id.btn_cowpic:
			startActivity(new Intent(getActivity(), CowPics.class));
			break;
		case R.id.btn_career:
			startActivity(new Intent(getActivity(), CareerScreen.class));
			break;
		case R.id.btn_news:
			startActivity(new Intent(getActivity(), CowNewsScreen.class));
			break;
		case R.id.btn_contactus:
			startActivity(new Intent(getActivity(), ContactUs.class));
			break;

		case R.id.btn_fb:
			startActivity(new Intent(getActivity(), ConnectActivity.class));
			break;
		case R.id.btn_share:

			// The store link is read once and passed as the last two arguments; the same resource
			// is appended again to the final message text.
			String Link = getResources().getString(R.string.link_play_store);
			ShareHelper shareHelper = new ShareHelper(getActivity(),
					"I Suggest you My Gau Mata App for Andoroid Mobile",
					"This app works amazing and i am very much satisfied with this app.\n"
							+ "I would like to suggest you to please download or install this app please visit\n http://bit.ly/1LGUjOE",
					"Dear Friend,\n\n"
							+ "I would like to inform you that i am using very useful"
							+ " Gau Mata app (Android).It works amazing and i am very much satisfied with this app.\n\n"
							+ getResources().getString(
									R.string.link_play_store), Link, Link);

			// What is shared, and through which apps, is decided inside ShareHelper.share().
			shareHelper.share();
			break;
		case R.id.btn_rate:
			// If no installed app handles ACTION_VIEW for this URI, startActivity throws
			// ActivityNotFoundException, which this method does not catch.
			Intent rate = new Intent(Intent.ACTION_VIEW, Uri
					.parse(getResources().getString(R.string.link_play_store)));
			startActivity(rate);

			break;
			case R.id.btn_moreapps:
			Intent moreApp = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
			startActivity(moreApp);
			break;
			case R.id.btn_setting:
			// The host is cast to SampleActivity, so this button throws ClassCastException in any
			// other activity. REQUEST_LANG_CHANGE is passed through as the request code.
			SettingActivity.newInstance((SampleActivity) getActivity(), AppConstants.REQUEST_LANG_CHANGE);
			break;
		// Clicks from any other view are ignored.
		default:
			break;
		}

	}

}
