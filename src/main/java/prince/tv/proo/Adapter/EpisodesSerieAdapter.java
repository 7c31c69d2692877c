/*
 * Shows a series' episodes in a RecyclerView, each row with a name, a cover image and a
 * watch-progress bar. The cover falls back from the episode image to the series backdrop, then to
 * the series cover, then to nothing. Progress for each row is read from the EpisodesDB created in
 * the constructor, keyed by the episode's id_s. Clicks go to the listener set through
 * setOnItemClickListener. Focusing a row smooth-scrolls the RecyclerView passed in to that row, so
 * that view needs a layout manager attached before any row takes focus.
 */
package prince.tv.proo.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import prince.tv.proo.Loading.EpisodesDB;
import prince.tv.proo.Model.Episode;
import prince.tv.proo.Model.EpisodeTime;
import prince.tv.proo.Model.Serie;
import prince.tv.proo.R;

public class EpisodesSerieAdapter extends RecyclerView.Adapter<EpisodesSerieAdapter.ViewHolder> {
    private ArrayList<Episode> firstlist;
    private ArrayList<Episode> list;
    private int lastPosition = -1;
    Context mContext;
    RecyclerView recyclerView;
    EpisodesDB episodesDB;
    OnItemClickListener onItemClickListener;
    Serie serie;
    /**
     * The data list is held by reference, so later changes to it appear only after a notify call
     * on this adapter.
     */
    public EpisodesSerieAdapter(ArrayList<Episode> data, Context context,RecyclerView recyclerView,Serie serie) {
        this.list = data;
        if (lastPosition == -1) firstlist = data;
        mContext = context;
        this.recyclerView=recyclerView;
        episodesDB = new EpisodesDB(context);
        this.serie = serie;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_episode_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodesSerieAdapter.ViewHolder holder, int position) {
        holder.nom.setText(list.get(position).getName());
        // Each source is tried only when it is non-null and non-empty, so a blank episode cover
        // moves on to the series images.
        if (list.get(position).getCover() != null && !list.get(position).getCover().isEmpty()) {
            Picasso.get().load(list.get(position).getCover()).into(holder.cover);
        } else if(serie.getBackdrop_path() != null && !serie.getBackdrop_path().isEmpty()){
            Picasso.get().load(serie.getBackdrop_path()).into(holder.cover);
        } else if(serie.getCover() != null && !serie.getCover().isEmpty()){
            Picasso.get().load(serie.getCover()).into(holder.cover);
        } else {
            // Cancelling the pending request first stops an earlier Picasso load for a recycled
            // row from landing after the image is cleared.
            Picasso.get().cancelRequest(holder.cover);
            holder.cover.setImageDrawable(null);
        }

        // Null means no saved progress, so the bar is hidden rather than shown at zero.
        EpisodeTime ep = episodesDB.GetProgressEpisode(list.get(position).getId_s());
        if (ep == null){
            holder.seekBar.setVisibility(View.GONE);
        }else {
            holder.seekBar.setVisibility(View.VISIBLE);
            int percent =0;
            // Guards the division, so a zero duration leaves the bar at 0. With pos 30 and duree
            // 120, 30*100/120 gives 25, and integer division drops any fraction.
            if(ep.getDuree()>0){
                percent = ep.getPos()*100/ep.getDuree();
            }
            holder.seekBar.setMax(100);
            holder.seekBar.setProgress(percent);
        }


        // The position is captured at bind time and passed on as it is. Nothing happens when no
        // listener is set.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });

        // Scroll to the focused view
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
               RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override public int getVerticalSnapPreference() {
                        // SNAP_TO_ANY scrolls only as far as needed to make the row visible
                        // instead of aligning it to a fixed edge.
                        return LinearSmoothScroller.SNAP_TO_ANY;
                    }
                    @Override
                    public int getHorizontalSnapPreference() {
                        return LinearSmoothScroller.SNAP_TO_ANY;
                    }
                };

                // getLayoutManager() must be non-null here, or startSmoothScroll throws a
                // NullPointerException.
                smoothScroller.setTargetPosition(position);
                recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
            }
        });
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView nom;
        ImageView cover;
        SeekBar seekBar;
        public ViewHolder(View itemView) {
            super(itemView);
            nom = (TextView) itemView.findViewById(R.id.name_episode);
            cover = (ImageView) itemView.findViewById(R.id.img_episode);
            seekBar = (SeekBar) itemView.findViewById(R.id.progress_ep);
        }

    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
