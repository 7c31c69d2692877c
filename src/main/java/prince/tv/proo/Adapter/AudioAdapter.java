/*
 * Adapts a list of Music to RecyclerView rows built from item_song. onCreateViewHolder inflates a
 * row, and its ViewHolder finds the cover and name views once. onBindViewHolder fills them from
 * listMusic at that position. getItemCount reads the same list, so any change to that list needs a
 * notify call on this adapter.
 */
package prince.tv.proo.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import prince.tv.proo.Model.Music;
import prince.tv.proo.Model.OnItemClickListener;
import prince.tv.proo.R;

/**
 * Music tracks in item_song rows. A click on a row reports its position through
 * OnItemClickListener.
 */
public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.ViewHolder> {
    Context context;
    List<Music> listMusic;
    OnItemClickListener onItemClickListener;

    public AudioAdapter(Context context, List<Music> listMusic, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.listMusic = listMusic;
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.icone_audio);
            name = itemView.findViewById(R.id.nom_audio);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Music music = listMusic.get(position);
        holder.name.setText(music.getName());
        // A null image and an empty one are treated alike, and both get the default picture.
        if (music.getImage() != null && !music.getImage().isEmpty()) {
            Picasso.get().load(music.getImage()).placeholder(R.drawable.default_back_film).into(holder.cover);
        } else {
            // A recycled row may still have a Picasso load pending from an earlier track;
            // cancelling it keeps that load from replacing the default picture set next.
            Picasso.get().cancelRequest(holder.cover);
            holder.cover.setImageResource(R.drawable.default_back_film);
        }
        // The listener gets the position passed to this bind, as an index into listMusic.
        holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return listMusic.size();
    }
}
