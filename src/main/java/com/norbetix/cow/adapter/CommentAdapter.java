package com.norbetix.cow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norbetix.cow.dao.ForumDao;
import com.norbetix.mygaumataapp.R;

import java.util.ArrayList;

/**
 * A row per comment: the commenter's name (heading) and the comment (description).
 */
public class CommentAdapter extends BaseAdapter {
	private final ArrayList<ForumDao> mComments;
	private final LayoutInflater mInflater;

	public CommentAdapter(Context context, ArrayList<ForumDao> comments) {
		mComments = comments;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mComments.size();
	}

	@Override
	public ForumDao getItem(int position) {
		return mComments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.row_comment, parent, false);
		}
		ForumDao dao = mComments.get(position);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(dao.getQuesHeading());
		((TextView) convertView.findViewById(R.id.tv_comment)).setText(dao.getQuesDiscription());
		return convertView;
	}
}
