/*
 * Shows each LiveTv channel icon in an item_main_stream row, using logo_2 both as placeholder
 * while loading and as fallback when there is no icon. Clicks on btn_menu are passed, by position,
 * to an optional OnItemClickListener set through setOnItemClickListener.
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

import prince.tv.proo.Model.LiveTv;
import prince.tv.proo.R;

public class StreamMenuAdapter extends RecyclerView.Adapter<StreamMenuAdapter.ViewHolder> {
    OnItemClickListener onItemClickListener;

    Context context;
    ArrayList<LiveTv> listStreams;

    public StreamMenuAdapter(ArrayList<prince.tv.proo.Model.LiveTv> listStreams, Context context) {
        this.context = context;
        this.listStreams = listStreams;
    }

    /**
     * Holds the channel icon and the btn_menu layout that takes the click.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView item_menu;
        RelativeLayout btn_menu;


        public ViewHolder(View itemView) {
            super(itemView);

            item_menu = itemView.findViewById(R.id.logo_stream);
            btn_menu = itemView.findViewById(R.id.btn_menu);

        }


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_main_stream, parent, false);

        return new StreamMenuAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only a non-null, non-empty icon starts a Picasso load; otherwise logo_2 is set directly.
        if (listStreams.get(position).getStream_icon() != null && listStreams.get(position).getStream_icon() != "" && !listStreams.get(position).getStream_icon().isEmpty()) {
            Picasso.get().load(listStreams.get(position).getStream_icon()).placeholder(R.drawable.logo_2).into(holder.item_menu);
        } else {
            holder.item_menu.setImageResource(R.drawable.logo_2);
        }

        // The click goes to btn_menu rather than the whole item; the position is fixed at bind
        // time and nothing happens until a listener is set.
        holder.btn_menu.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {

        // listStreams must be non-null here.
        return listStreams.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Callback with the adapter position of the clicked channel.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
