package com.norbetix.cow.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.norbetix.cow.app.MyCowApp;
import com.norbetix.cow.dao.ForumDao;
import com.norbetix.cow.ui.forum.ForumCommentActivity;
import com.norbetix.cow.ui.forum.FragmentLifecycle;
import com.norbetix.cow.ui.forum.NewsDetailActivity;
import com.norbetix.cow.utils.AppConstants;
import com.norbetix.mygaumataapp.R;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Live tab: the forum's posts, newest first; a tap opens the post, its button its comments.
 */
public class ForumLiveFragment extends Fragment implements FragmentLifecycle,
		SwipeRefreshLayout.OnRefreshListener {

	private String URL = "http://api.example/Customer.svc/GetNews";
	private SwipeRefreshLayout swipeRefreshLayout;
	private ArrayList<ForumDao> newsList = new ArrayList<ForumDao>();
	private NewsAdapter adapter;

	public static ForumLiveFragment newInstance() {
		return new ForumLiveFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.activity_list, container, false);
		ListView listView = view.findViewById(R.id.listView);
		swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
		adapter = new NewsAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				open(NewsDetailActivity.class, newsList.get(position));
			}
		});
		swipeRefreshLayout.setOnRefreshListener(this);
		swipeRefreshLayout.post(new Runnable() {

			@Override
			public void run() {
				onRefresh();
			}
		});
		return view;
	}

	private void open(Class<?> screen, ForumDao dao) {
		Intent intent = new Intent(getActivity(), screen);
		intent.putExtra(AppConstants.EXTRA, dao);
		startActivity(intent);
	}

	@Override
	public void onRefresh() {
		swipeRefreshLayout.setRefreshing(true);
		JsonObjectRequest req = new JsonObjectRequest(URL, new JSONObject(),
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						try {
							JSONArray arr = response.getJSONArray("GetNewsResult");
							newsList.clear();
							for (int i = 0; i < arr.length(); i++) {
								JSONObject row = arr.getJSONObject(i);
								ForumDao dao = new ForumDao();
								dao.setId(row.getInt("newsid"));
								dao.setQuesHeading(row.getString("title"));
								dao.setQuesDiscription(row.getString("photo"));
								newsList.add(dao);
							}
							Collections.reverse(newsList);
							adapter.notifyDataSetChanged();
						} catch (JSONException e) {
							e.printStackTrace();
						}
						swipeRefreshLayout.setRefreshing(false);
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						VolleyLog.e("Error: ", error.getMessage());
						swipeRefreshLayout.setRefreshing(false);
					}
				});
		MyCowApp.getInstance().addToRequestQueue(req);
	}

	@Override
	public void onPauseFragment() {
	}

	@Override
	public void onResumeFragment(int position) {
		onRefresh();
	}

	class NewsAdapter extends BaseAdapter {

		public int getCount() {
			return newsList.size();
		}

		public ForumDao getItem(int position) {
			return newsList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.row_forum_live, parent, false);
			}
			final ForumDao dao = newsList.get(position);
			((TextView) convertView.findViewById(R.id.txt_title)).setText(dao.getQuesHeading());
			convertView.findViewById(R.id.btn_comments).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					open(ForumCommentActivity.class, dao);
				}
			});
			return convertView;
		}
	}
}
