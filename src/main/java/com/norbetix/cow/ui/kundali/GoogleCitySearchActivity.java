/*
 * Lets the user pick a place from one AutoCompleteTextView fed by two sources, and returns it to
 * the caller. At creation the CSV asset fills three index-aligned lists (labels, latitudes,
 * longitudes), and the labels back the first adapter. onClick geocodes the typed text, swaps in an
 * adapter of Geocoder results and records the source in isGoogleSearch. The item-click handler
 * reads that flag and builds the result Intent either from the CSV lists or, through finishSearch,
 * from the stored Address list. It adds a GeoNames GMT offset when that lookup succeeds, then
 * finishes.
 */
package com.norbetix.cow.ui.kundali;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.norbetix.cow.location.CSVReader;
import com.norbetix.mygaumataapp.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.geonames.Timezone;
import org.geonames.WebService;

/**
 * Lets the user pick a place either from the bundled cities.csv list or from Geocoder matches, and
 * returns it through setResult with the extras SelectedCity, SelectedCitySearch, SelectedLongitude
 * and SelectedLatitude, plus SelectedZone.
 */
public class GoogleCitySearchActivity extends Activity {
	private ArrayAdapter<String> mAdapter;
	/**
	 * Display labels from the CSV, index-aligned with mLatitude and mLongitude; the click handler
	 * looks up coordinates by a label's position here.
	 */
	private ArrayList<String> CITIES = new ArrayList<String>();
	private String CITY_FILE = "cities.csv";
	private ArrayList<Double> mLatitude = new ArrayList<Double>();
	private ArrayList<Double> mLongitude = new ArrayList<Double>();
	private AutoCompleteTextView cityName;
	private String selText;
	private String selTextSearch;
	private Geocoder coder;
	/**
	 * Geocoder results from the last onClick, or null after a lookup failure; finishSearch indexes
	 * it by the clicked position.
	 */
	private List<Address> address;
	private Intent intent;
	private Address selCity;
	/**
	 * Starts false, so clicks before any search use the CSV branch.
	 */
	private boolean isGoogleSearch;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.googlecityfinder);

		// Must run before init, which wraps CITIES in the first adapter.
		loadCities();

		init();

		// The starting Intent must carry extras. The default text is set before the TextWatcher is
		// added, so it does not trigger the adapter reset below.
		String defaultCityText = getIntent().getExtras().getString("DefaultCity");
		cityName.setText(defaultCityText);

		cityName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Every edit swaps in an empty adapter, so no earlier list is offered while
				// typing; suggestions return only when onClick builds another adapter.
				if (GoogleCitySearchActivity.this.mAdapter != null) {

					GoogleCitySearchActivity.this.mAdapter = new ArrayAdapter<String>(
							GoogleCitySearchActivity.this.getApplicationContext(),
							R.layout.my_list_item,
							new String[] {});
					GoogleCitySearchActivity.this.cityName.setAdapter(GoogleCitySearchActivity.this.mAdapter);
					GoogleCitySearchActivity.this.mAdapter.notifyDataSetChanged();
				}
			}
		});

		cityName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position matches the Geocoder adapter only when isGoogleSearch is true; the CSV
				// branch instead finds the row by the field's text, which the dropdown has just
				// filled with the chosen label.
				if (GoogleCitySearchActivity.this.isGoogleSearch == true) {
					GoogleCitySearchActivity.this.finishSearch(position);

				} else {
					String selectedCity = GoogleCitySearchActivity.this.cityName.getText()
							.toString();
					int cityIndex = GoogleCitySearchActivity.this.CITIES.indexOf(selectedCity);

					GoogleCitySearchActivity.this.intent = new Intent();

					GoogleCitySearchActivity.this.intent.putExtra("SelectedCity", selectedCity);
					GoogleCitySearchActivity.this.intent.putExtra("SelectedCitySearch",
							selectedCity);

					GoogleCitySearchActivity.this.intent.putExtra("SelectedLongitude",
							GoogleCitySearchActivity.this.mLongitude.get(cityIndex));
					GoogleCitySearchActivity.this.intent.putExtra("SelectedLatitude",
							GoogleCitySearchActivity.this.mLatitude.get(cityIndex));

					Log.d("SelectedCity", selectedCity);
					Log.d("SelectedCitySearch", selectedCity);
					Log.d("SelectedLongitude", GoogleCitySearchActivity.this.mLongitude.get(cityIndex) + "");
					Log.d("SelectedLatitude", GoogleCitySearchActivity.this.mLatitude.get(cityIndex) + "");
					// The GeoNames lookup goes over the network; if it throws, the result is still
					// returned, without SelectedZone.
					try {
						Timezone timezone = WebService
								.timezone(
										GoogleCitySearchActivity.this.mLatitude.get(cityIndex),
										GoogleCitySearchActivity.this.mLongitude.get(cityIndex));
						GoogleCitySearchActivity.this.intent
								.putExtra("SelectedZone",
										timezone.getGmtOffset());

						GoogleCitySearchActivity.this.selText = GoogleCitySearchActivity.this.selText + "\r\nZone:";
						GoogleCitySearchActivity.this.selText = GoogleCitySearchActivity.this.selText
								+ timezone.getGmtOffset();
					} catch (Exception e) {
						e.printStackTrace();
					}

					GoogleCitySearchActivity.this.setResult(Activity.RESULT_OK, GoogleCitySearchActivity.this.intent);
					GoogleCitySearchActivity.this.finish();
				}
			}
		});
	}

	/**
	 * Binds the view and Geocoder and shows the full city list, filtered by the text the field
	 * holds at this point.
	 */
	private void init() {
		this.cityName = findViewById(R.id.txtCityName);
		this.coder = new Geocoder(this);

		this.mAdapter = new ArrayAdapter<String>(getApplicationContext(),
				R.layout.my_list_item, this.CITIES);
		this.cityName.setAdapter(this.mAdapter);
		this.mAdapter.getFilter().filter(this.cityName.getText().toString());
		this.mAdapter.notifyDataSetChanged();
	}

	/**
	 * Builds the result from the Address at the clicked position. For address lines "A" and "B"
	 * and country "C", SelectedCity becomes "A, B", a CR-LF, then "C", and SelectedCitySearch
	 * becomes "A, B, C".
	 */
	protected void finishSearch(int position) {

		this.selCity = this.address.get(position);

		this.selText = "";
		// getMaxAddressLineIndex is -1 for an Address with no lines, so the loop is skipped and
		// the text starts empty.
		for (int i = 0; i <= this.selCity.getMaxAddressLineIndex(); i++) {

			if (i > 0) {
				this.selText += ", ";
			}
			this.selText += this.selCity.getAddressLine(i);
		}
		this.selTextSearch = this.selText;

		this.selText += "\r\n";
		this.selTextSearch += ", ";

		this.selText += this.selCity.getCountryName();
		this.selTextSearch += this.selCity.getCountryName();

		this.intent = new Intent();
		this.intent.putExtra("SelectedCity", this.selText);
		this.intent.putExtra("SelectedCitySearch", this.selTextSearch);
		this.intent.putExtra("SelectedLongitude", this.selCity.getLongitude());
		this.intent.putExtra("SelectedLatitude", this.selCity.getLatitude());
		try {
			this.intent.putExtra("SelectedZone", WebService.timezone(this.selCity.getLatitude(), this.selCity.getLongitude()).getGmtOffset());
		} catch (Exception e) {
			e.printStackTrace();
		}

		Log.d("SelectedCity", this.selText);
		Log.d("SelectedCitySearch", this.selTextSearch);
		Log.d("SelectedLongitude", this.selCity.getLongitude() + "");
		Log.d("SelectedLatitude", this.selCity.getLatitude() + "");
		setResult(Activity.RESULT_OK, this.intent);
		finish();
	}

	/**
	 * Geocodes the field's text for up to ten matches and shows them as suggestions; on an I/O
	 * error or no match it shows the CSV list filtered by the same text.
	 */
	public void onClick(View v) {
		String strLoc = this.cityName.getText().toString();
		try {
			this.address = this.coder.getFromLocationName(strLoc, 10);
		} catch (IOException e) {
			this.address = null;
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
		if (this.address != null && this.address.size() > 0) {
			Log.d("", "isGoogleSearch true");

			int count = 0;
			String items[] = new String[this.address.size()];
			Iterator<Address> iterator = this.address.iterator();
			// The index and iterator advance together, so items[i] describes address.get(i), which
			// keeps adapter rows aligned with finishSearch's lookup.
			for (int i = 0; i < this.address.size(); i++) {

				if (iterator.hasNext()) {
					Address a = iterator.next();

					items[i] = "";
					for (int j = 0; j <= a.getMaxAddressLineIndex(); j++) {

						if (j > 0) {
							items[i] += ", ";
						}
						items[i] += a.getAddressLine(j);
						Log.d("", "items[i]: " + items[i]);
						count++;
					}
				}
			}
			this.mAdapter = new ArrayAdapter<String>(getApplicationContext(),
					R.layout.my_list_item, items);
			this.cityName.setAdapter(this.mAdapter);
			this.mAdapter.notifyDataSetChanged();
			this.isGoogleSearch = true;
		} else {
			// No geocoder results: fall back to the bundled city list
			Log.d("", "isGoogleSearch false");
			this.mAdapter = new ArrayAdapter<String>(getApplicationContext(),
					R.layout.my_list_item, this.CITIES);
			this.cityName.setAdapter(this.mAdapter);
			this.mAdapter.notifyDataSetChanged();
			this.mAdapter.getFilter().filter(this.cityName.getText().toString());
			this.mAdapter.notifyDataSetChanged();
			this.isGoogleSearch = false;
		}
	}

	/**
	 * Field 0 and field 7 joined by a comma form the label; fields 1 and 2 are parsed as latitude
	 * and longitude. Only IOException is caught, so a row with fewer than eight fields or an
	 * unparsable coordinate throws out of onCreate. After an I/O error the rows already read stay
	 * in the lists.
	 */
	private void loadCities() {
		try {
			CSVReader reader = new CSVReader(new InputStreamReader(getAssets()
					.open(this.CITY_FILE)));
			String[] RowData;
			do {
				RowData = reader.readNext();
				if (RowData != null) {
					this.CITIES.add(RowData[0] + ", " + RowData[7]);
					this.mLatitude.add(Double.parseDouble(RowData[1]));
					this.mLongitude.add(Double.parseDouble(RowData[2]));
				}
			} while (RowData != null);

			reader.close();

		} catch (IOException e) {
			e.printStackTrace();
			Log.d("", "CITIES :" + this.CITIES.size());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.coder = null;
	}
}
