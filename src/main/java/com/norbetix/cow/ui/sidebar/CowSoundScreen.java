/*
 * Lists ten named cow sounds and plays the raw audio clip that matches the tapped position. At
 * most one MediaPlayer is kept alive. play calls stop before creating the next player, and both
 * clip completion and onDestroy also call stop. stop clears the field, so the next play starts
 * fresh.
 */
package com.norbetix.cow.ui.sidebar;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norbetix.cow.adapter.SoundAdapter;
import com.norbetix.cow.ui.main.CowActivity;
import com.norbetix.mygaumataapp.R;

import java.util.ArrayList;

public class CowSoundScreen extends CowActivity {

	private ListView mListSounds;
	private MediaPlayer mMediaPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forum_screen);
		setTitle("Cow Sounds");
		init();
		
		
	}
	
	private void init() {
		mListSounds=findViewById(R.id.list_ques);
		// The order of these labels must match the case numbers in the click switch below, which
		// maps positions 0 to 9 to raw resources.
		ArrayList<String> list=new ArrayList<String>();
		list.add("Cow Sound 1");
		list.add("Cow Sound 2");
		list.add("Cow Sound 3");
		list.add("Cow Sound 4");
		list.add("Cow Sound 5");
		list.add("Cow Sound 6");
		list.add("Cow Sound 7");
		list.add("Cow Sound nature");
		list.add("Cow Sound whine 1");
		list.add("Cow Sound whine 2");
		
		SoundAdapter adapter=new SoundAdapter(getApplicationContext(), list);
		mListSounds.setAdapter(adapter);
		mListSounds.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) 
			{
				switch (pos) {
				case 0:
					play(R.raw.cow_moo1);
					break;
				case 1:
					play(R.raw.cow_moo2);
					break;
				case 2:
					play(R.raw.cow_moo3);
					break;
				case 3:
					play(R.raw.cow_moo4);
					break;
				case 4:
					play(R.raw.cow_moo5);
					break;
				case 5:
					play(R.raw.cow_moo6);
					break;
				case 6:
					play(R.raw.cow_moo7);
					break;
				case 7:
					play(R.raw.cow_nature);
					break;
				case 8:
					play(R.raw.cow_whine2);
					break;
				case 9:
					play(R.raw.cow_whine3);
					break;
	
				}
	
			}
		});

	}

	/**
	 * Exceptions from the player are swallowed, and the field is set to null in every case, so
	 * later calls find no player.
	 */
	public void stop() {
		try {
			if (mMediaPlayer != null) {
				mMediaPlayer.release();
				mMediaPlayer.stop();
			}
		} catch (Exception e) {
		}
		mMediaPlayer = null;
	}

	@Override
	protected void onDestroy() {
		this.stop();
		super.onDestroy();
	}

	public void play(int rid) {
		// Tapping a second item while one is playing cuts the first one off. For example, tapping
		// item 3 during item 0 releases cow_moo1's player before cow_moo4 starts.
		this.stop();
		mMediaPlayer = MediaPlayer.create(this, rid);
		mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mediaPlayer) {
				stop();
			}
		});
		mMediaPlayer.start();
	}

}
