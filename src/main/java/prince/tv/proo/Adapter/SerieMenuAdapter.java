/*
 * Shows each Serie cover in an item_film_menu row and reports clicks on the_main_layout, by
 * position, to an optional OnItemClickListener. The listener is stored through
 * setOnItemClickListener and read when a click happens, so it can be set or replaced after rows
 * are bound.
 */
package prince.tv.proo.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import prince.tv.proo.Model.Serie;
import prince.tv.proo.R;

public class SerieMenuAdapter extends RecyclerView.Adapter<SerieMenuAdapter.ViewHolder> {
    OnItemClickListener onItemClickListener;

    Context context;
    ArrayList<Serie> listStreams;

    public SerieMenuAdapter(ArrayList<Serie> listStreams, Context context) {
        this.context = context;
        this.listStreams = listStreams;
    }

    /**
     * Holds the cover image and the layout that receives clicks for one row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView item_menu;
        RelativeLayout the_main_layout;


        public ViewHolder(View itemView) {
            super(itemView);

            item_menu = itemView.findViewById(R.id.icone_film);
            the_main_layout = itemView.findViewById(R.id.the_main_layout);

        }


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_film_menu, parent, false);

        return new SerieMenuAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A null or empty cover skips loading and clears the image, and no placeholder is set.
        if (listStreams.get(position).getCover() != null && !listStreams.get(position).getCover().isEmpty()) {
            Picasso.get().load(listStreams.get(position).getCover()).into(holder.item_menu);
        } else {
            Picasso.get().cancelRequest(holder.item_menu);
            holder.item_menu.setImageDrawable(null);
        }

        // The position passed on is the one captured at this bind, not a lookup made at click
        // time.
        holder.the_main_layout.setOnClickListener(v -> {
            // A click before any listener is set does nothing.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {

        // listStreams must be non-null, as the constructor does not check it.
        return listStreams.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Receives the adapter position; the caller maps it back to its own list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
