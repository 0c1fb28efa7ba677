/*
 * Loads news items from a web endpoint and lists each item's description and link; tapping a row
 * opens its link. CheckUpdate shows a spinner, then runs fetchNews off the main thread to fill the
 * shared news list. It then dismisses the spinner and attaches a QuestionAdapter over that same
 * list. Without a network connection the task never starts, and the list gets no adapter.
 */
package com.norbetix.cow.ui.sidebar;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norbetix.cow.dao.NewsDao;
import com.norbetix.cow.ui.main.CowActivity;
import com.norbetix.cow.utils.AppUtils;
import com.norbetix.cow.utils.RestClient;
import com.norbetix.mygaumataapp.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CowNewsScreen extends CowActivity implements AdapterView.OnItemClickListener {
	private ListView listView;
	/**
	 * Written only by fetchNews on the background thread. The adapter reads it after
	 * onPostExecute, which AsyncTask runs once doInBackground has returned.
	 */
	ArrayList<NewsDao> news;

	QuestionAdapter mAdapter;
	private ProgressDialog progressDoalog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cownews);
		listView = findViewById(R.id.gridview);
		listView.setOnItemClickListener(this);
		news=new ArrayList<NewsDao>();
		if(AppUtils.isNetworkAvailable(getApplicationContext())){
			new CheckUpdate().execute();
		}
	}

	/**
	 * This is a blocking request, so it must run off the main thread, as CheckUpdate does.
	 * Network, JSON and missing-field failures are all caught and printed. Rows parsed before a
	 * failure stay in news, so a bad third row still leaves the first two shown.
	 */
	private void fetchNews() {
		try{
			RestClient client=new RestClient("http://www.developer.example/androidapi/cow/getnews.php");
			client.Execute(RestClient.RequestMethod.POST);
			String responce=client.getResponse();
			Log.e("fetchNews", "responce: "+responce);
			JSONObject obj=new JSONObject(responce);
			String status=obj.getString("status");
			// Rows are added only when status equals "success" in any letter case; any other
			// status leaves the list empty.
			if(status!=null && status.equalsIgnoreCase("success")){
				JSONArray arr2=obj.getJSONArray("news");
				int len2=arr2.length();
				for (int i = 0; i < len2; i++) {
					JSONObject row=arr2.getJSONObject(i);
					NewsDao dao=new NewsDao();
					dao.setDescription(row.getString("description"));
					dao.setLink(row.getString("link"));
					news.add(dao);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	class QuestionAdapter extends BaseAdapter {
		ArrayList<NewsDao> news;
		LayoutInflater mInflater;
		Context	context;

		public QuestionAdapter(Context con,
				ArrayList<NewsDao> news, LayoutInflater inflater) {
			this.news = news;
			mInflater=inflater;
			context=con;
		}

		public int getCount() {
			return news.size();
		}

		public NewsDao getItem(int position) {
			return news.get(position);
		}

		/**
		 * Every row reports id 0; onItemClick looks items up by position instead.
		 */
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Recycles row views. A new row is inflated and its two TextViews are cached in a
		 * ViewHolder stored as the row's tag. A recycled row takes the holder back from its tag,
		 * which avoids repeated findViewById calls.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.gridview_item,
						null);
				mHolder = new ViewHolder();
				mHolder.mTvDesc = convertView
						.findViewById(R.id.desc);
				mHolder.mTvNews = convertView
						.findViewById(R.id.news);

				convertView.setTag(mHolder);
			} else {
				mHolder = (ViewHolder) convertView.getTag();
			}
			NewsDao dao = news.get(position);

			mHolder.mTvDesc.setText(dao.getDescription());
			mHolder.mTvNews.setText(dao.getLink());
			return convertView;
		}

		ViewHolder mHolder;

		class ViewHolder {
			TextView mTvDesc;
			TextView mTvNews;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// getItemAtPosition goes through the adapter's getItem, so this is the NewsDao at the
		// tapped index.
		NewsDao dao=(NewsDao) parent.getItemAtPosition(position);
		String link = dao.getLink();
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
		startActivity(browserIntent);
	}

	class CheckUpdate extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDoalog = new ProgressDialog(CowNewsScreen.this);
			progressDoalog.setMax(100);
			progressDoalog.setMessage("Its loading....");
			progressDoalog.setTitle("Gau Mata");
			// Progress dialog style spinner
			progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDoalog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			fetchNews();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (progressDoalog != null) {
				progressDoalog.dismiss();
				// The adapter wraps the activity's own news list, so it shows exactly what
				// fetchNews collected.
				mAdapter=new QuestionAdapter(getApplicationContext(), news,getLayoutInflater());
				listView.setAdapter(mAdapter);
			}
		}
	}
}
