/*
 * Lists sound names in a RecyclerView, shows a select marker on the row whose index equals
 * selected, and plays a sound when a row's frame is tapped. Row 0 plays a bundled raw clip through
 * a new SoundPool, row 1 plays the system default notification tone, and each later row plays the
 * ringtoneManager entry at position minus 2. The list therefore holds two fixed entries ahead of
 * the manager's ringtones. After the sound starts, the tapped name is posted on RxBus, selected
 * moves to that row, and the list is rebound so the marker moves.
 */
package com.dorberix.tapp.ui.news.mine.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dorberix.tapp.R;
import com.dorberix.tapp.ui.news.utils.RxBus;

import java.util.ArrayList;

public class RangAdapter extends RecyclerView.Adapter<RangAdapter.MainViewHolder> {
    private ArrayList<String> list;
    private Context context;
    private SoundPool sp ;
    private int soundID_1;
    /**
     * Index of the row that shows ib_select. It starts at 0, so the first row is marked until a
     * tap or setSelected changes it.
     */
    private int selected = 0;
   //音乐播放器
    private RingtoneManager ringtoneManager;

    /**
     * context both inflates rows and reaches the audio service and raw resource. ringtoneManager
     * supplies the sounds for rows from index 2 on.
     */
    public RangAdapter(ArrayList<String> list, Context context,RingtoneManager ringtoneManager) {
        this.list = list;
        this.context = context;
        this.ringtoneManager=ringtoneManager;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.main_item, parent, false);

        return new MainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final String item = list.get(position);
        // Visibility is set in both branches because holders are recycled, and a reused holder
        // could otherwise keep a stale marker.
        if (position==selected){
            holder.ibselect.setVisibility(View.VISIBLE);
        }else{
            holder.ibselect.setVisibility(View.GONE);
        }
        holder.tvvoice.setText(item);
        holder.flselect.setOnClickListener(view -> {
            if (position==0) {
                /**
                 * 第一个铃声单独设置
                 */
                AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                // The clip plays at the music stream's current volume as a fraction of its
                // maximum. For example, volume 6 of 15 gives 0.4 for both channels.
                float audioMaxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                float volumeCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                float volumeRatio = volumeCurrent / audioMaxVolume;
                SoundPool pool=new SoundPool(1, AudioManager.STREAM_MUSIC,0);
                pool.load(context,R.raw.voice1, 1);
                // Playback waits for the load-complete callback because a SoundPool sample cannot
                // be played until its load has finished.
                pool.setOnLoadCompleteListener((soundPool, sampleId, status)
                        -> soundPool.play (sampleId, volumeRatio, volumeRatio, 1, 0, 1));

            }else if (position==1){
                //默认
                Uri defaultRingtoneUri  = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone  ringtone = RingtoneManager.getRingtone(context, defaultRingtoneUri );
                ringtone.play();

            }else{
                // Rows are offset by the two fixed entries, so tapping row 3 plays ringtone index
                // 1.
                Ringtone ringtone = ringtoneManager.getRingtone(position-2);
                ringtone.play();
            }
            RxBus.getDefault().post(list.get(position));
            selected = position;
            // Every row is rebound so the previously selected row hides its marker and the tapped
            // row shows it.
            notifyDataSetChanged();
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class MainViewHolder extends RecyclerView.ViewHolder {

        TextView tvvoice;
        ImageButton ibselect;
        FrameLayout flselect;
        public MainViewHolder(View view) {
            super(view);
            tvvoice = (TextView) view.findViewById(R.id.tv_voice);
            ibselect = (ImageButton) view.findViewById(R.id.ib_select);
            flselect = (FrameLayout) view.findViewById(R.id.fl_select);
        }
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Only stores the index. The caller must refresh the list for the marker to move.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }
}
