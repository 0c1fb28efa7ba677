/*
 * Shows a grid of contact options built from two parallel arrays, one of labels and one of icons,
 * and maps each tapped position to an action. Positions 0, 3 and 4 open WebViewActivity with a
 * page address in the PAGE_LINK extra. Position 5 starts an email intent. The other positions fall
 * to the default branch.
 */
package com.norbetix.cow.ui.sidebar;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.norbetix.cow.adapter.CustomAdapter;
import com.norbetix.cow.ui.main.CowActivity;
import com.norbetix.cow.utils.AppConstants;
import com.norbetix.cow.utils.SendEmailByNative;
import com.norbetix.mygaumataapp.R;

import java.util.List;

public class ConnectActivity extends CowActivity {
	/**
	 * Index i here pairs with index i in connectIcons and with case i in the click switch.
	 * Reordering one means reordering the other array and the switch as well.
	 */
	public static String[] connectNames={"Facebook","Twitter,","Google+","Ashram website","Panchgavya website","Write to Us"};
	public static int[] connectIcons={R.drawable.ic_connect_fb,R.drawable.ic_connect_twitter,R.drawable.ic_connect_g,R.drawable.ic_connect_norbetix,R.drawable.ic_connect_panchgavya,R.drawable.ic_connect_whritetius};
	private GridView gv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_connect);
		setTitle("Connect");
		gv=findViewById(R.id.gridView1);
		gv.setAdapter(new CustomAdapter(ConnectActivity.this, connectNames, connectIcons));
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) 
			{
				switch (pos) {
				case 0:
					Intent i=new Intent(ConnectActivity.this, WebViewActivity.class);
					String urlToLoad="https://www.facebook.com/examplepage?fref=ts";
					i.putExtra(AppConstants.PAGE_LINK, urlToLoad);
					startActivity(i);
					break;
					case 3:
						Intent i3=new Intent(ConnectActivity.this, WebViewActivity.class);
						String urlToLoad3="http://www.ashram.example/";
						i3.putExtra(AppConstants.PAGE_LINK, urlToLoad3);
						startActivity(i3);
						break;
					case 4:
						Intent i4=new Intent(ConnectActivity.this, WebViewActivity.class);
						String urlToLoad4="http://healthcare.example/";
						i4.putExtra(AppConstants.PAGE_LINK, urlToLoad4);
						startActivity(i4);
						break;
					case 5:
						try{
					     String body="";
					     // All three text arguments are passed empty, so the mail app opens with
					     // nothing filled in.
					     SendEmailByNative SE=new SendEmailByNative(ConnectActivity.this, "", "", body);
					     startActivity(SE.sendMailIntent());}
					     catch(ActivityNotFoundException e){
					    	 Toast.makeText(ConnectActivity.this, "Gmail is not available on this device.", Toast.LENGTH_SHORT).show();
					     }
					break;

				default:
					break;
				}

			}
		});
	}

	public final void launchFacebook() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("fb://page/EXAMPLE_PAGE_ID"));
		List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		if (list.size() == 0) {
			intent.setData(Uri.parse("https://www.facebook.com/examplepage?fref=ts"));
		}
		startActivity(intent);
	}
}
