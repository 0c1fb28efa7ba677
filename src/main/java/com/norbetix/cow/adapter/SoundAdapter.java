/*
 * Shows a list of sound names in rows built from row_cow_sounds and reuses rows through a
 * ViewHolder kept as the view's tag. Tapping a row's download image passes the row position to
 * saveResourceToFile. That method maps positions 0 to 9 to raw audio resources and file names,
 * then copies the chosen resource into the public Downloads directory. The constructor stores the
 * caller's list reference directly, so later changes to that list show up in getCount and in the
 * rows.
 */
package com.norbetix.cow.adapter;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norbetix.mygaumataapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class SoundAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private Context mContext;
    private ArrayList<String> mList;

    public SoundAdapter(Context c, ArrayList<String> soundNames) {
        mContext = c;
        mInflater = LayoutInflater.from(c);
        this.mList = soundNames;
    }

    public int getCount() {
        return mList.size();
    }

    public Object getItem(int position) {
        return mList.get(position);
    }

    /**
     * The position doubles as the id, so ids follow list order rather than item identity.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView,
                        ViewGroup parent) {


        View view = convertView;
        ViewHolder viewHolder = new ViewHolder();

        if (convertView == null) {
            view = mInflater.inflate(R.layout.row_cow_sounds,
                    parent, false);

            viewHolder = new ViewHolder();

            viewHolder.tvName = view
                    .findViewById(R.id.soundName);

            viewHolder.imgDownload = view
                    .findViewById(R.id.img_download);


            // Keeping the holder as the tag lets a recycled row skip the findViewById lookups.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.setData(position);

        // The listener is attached again on every bind, so a recycled row downloads the sound for
        // its current position rather than the one it was first built for.
        viewHolder.imgDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                saveResourceToFile(position);
            }
        });


        return view;

    }

    private class ViewHolder {

        TextView tvName;
        ImageView imgPlay;
        ImageView imgDownload;

        public void setData(int position) {
            tvName.setText("" + mList.get(position));
        }
    }


    /**
     * For example, position 7 selects cow_nature and writes cow_nature.wav. A position outside 0
     * to 9 matches no case and keeps the defaults, so cow_moo1 is saved as cow_sound.wav. Any
     * exception is printed and swallowed: the caller gets no failure signal and no toast appears.
     */
    public void saveResourceToFile(int pos) {
        InputStream in = null;
        FileOutputStream fout = null;

        try {

            int rID = R.raw.cow_moo1;
            String fileName = "cow_sound.wav";

            switch (pos) {
                case 0:

                    rID = R.raw.cow_moo1;
                    fileName = "cow_sound1.wav";

                    break;

                case 1:

                    rID = R.raw.cow_moo2;
                    fileName = "cow_sound2.wav";

                    break;

                case 2:

                    rID = R.raw.cow_moo3;
                    fileName = "cow_sound3.wav";

                    break;

                case 3:

                    rID = R.raw.cow_moo4;
                    fileName = "cow_sound4.wav";

                    break;

                case 4:

                    rID = R.raw.cow_moo5;
                    fileName = "cow_sound5.wav";

                    break;

                case 5:

                    rID = R.raw.cow_moo6;
                    fileName = "cow_sound6.wav";

                    break;
                case 6:

                    rID = R.raw.cow_moo7;
                    fileName = "cow_sound7.wav";

                    break;
                case 7:

                    rID = R.raw.cow_nature;
                    fileName = "cow_nature.wav";

                    break;

                case 8:

                    rID = R.raw.cow_whine2;
                    fileName = "cow_whine2.wav";

                    break;
                case 9:

                    rID = R.raw.cow_whine3;
                    fileName = "cow_whine3.wav";

                    break;
            }


            in = mContext.getResources().openRawResource(rID);

            File f = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            String path = f.getAbsolutePath();

            // FileOutputStream opens without append, so an existing file with the same name is
            // overwritten.
            fout = new FileOutputStream(new File(path,fileName));

            int c;
            byte[] buff = new byte[1024];
            // read returns how many bytes it actually filled, which can be fewer than 1024, so
            // only c bytes are written; -1 means the end of the stream.
            while ((c = in.read(buff, 0, buff.length)) != -1) {
                fout.write(buff, 0, c);
            }

            // Reached only after the whole copy finishes without an exception.
            Toast.makeText(mContext, "Sound Downloaded Successfully. On path "+path, Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Each stream is closed in its own try, so a failure while closing the input still
            // lets the output be closed.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
