package com.norbetix.cow.ui.sidebar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbetix.cow.image.FullImageActivity;
import com.norbetix.cow.ui.main.CowActivity;
import com.norbetix.cow.utils.AppConstants;
import com.norbetix.cow.utils.Constants;
import com.norbetix.mygaumataapp.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Grid of the cow breeds of Constants; a tap shows the picture full screen.
 */
public class CowPics extends CowActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cow_pics);
		setTitle("Cow Pictures");
		GridView grid = findViewById(R.id.grid_cow_pics);
		grid.setAdapter(new PicsAdapter());
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				Intent i = new Intent(CowPics.this, FullImageActivity.class);
				i.putExtra(AppConstants.PAGE_LINK, Constants.IMAGES[pos]);
				startActivity(i);
			}
		});
	}

	class PicsAdapter extends BaseAdapter {

		public int getCount() {
			return Constants.IMAGES.length;
		}

		public Object getItem(int position) {
			return Constants.IMAGES[position];
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.grid_cell, parent, false);
			}
			((TextView) convertView.findViewById(R.id.txt_label)).setText(Constants.NAMES[position]);
			ImageLoader.getInstance().displayImage(Constants.IMAGES[position],
					(ImageView) convertView.findViewById(R.id.img_icon));
			return convertView;
		}
	}
}
