/*
 * Lists LiveTv channels in an ArrayAdapter using the item_main_stream row, showing only each
 * channel's icon and passing clicks on btn_menu, by position, to an optional OnItemClickListener.
 * No ViewHolder is used, so getView looks up both child views on every call.
 */
package prince.tv.proo.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import prince.tv.proo.Model.LiveTv;
import prince.tv.proo.R;

public class TimeShiftAdapter extends ArrayAdapter<LiveTv> {
    OnItemClickListener onItemClickListener;

    Context context;
    ArrayList<LiveTv> listStreams;

    public TimeShiftAdapter(@NonNull Context context, @NonNull ArrayList<LiveTv> objects) {
        // Passing 0 as the resource is harmless because getView inflates its own layout and never
        // uses the superclass's default view creation.
        super(context, 0, objects);
        this.context = context;
        listStreams = objects;
    }

    //Returns the total number of items in the data set hold by the adapter.
    @Override
    public int getCount() {
        // A null list reports zero rows instead of throwing.
        if (listStreams != null) {
            return listStreams.size();
        }

        return 0;
    }

    //Returns the view for a specific item on the list.
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View listitemView = convertView;

        if (listitemView == null) {
            // Layout Inflater inflates each item to be displayed.
            listitemView = LayoutInflater.from(getContext()).inflate(R.layout.item_main_stream, parent, false);
        }

        // getItem reads the list held by the superclass, which is the same objects list stored in
        // listStreams.
        LiveTv channel = getItem(position);

        ImageView item_menu = listitemView.findViewById(R.id.logo_stream);
        RelativeLayout btn_menu = listitemView.findViewById(R.id.btn_menu);

        // A null or empty icon skips loading and clears the image view.
        if (channel.getStream_icon() != null && !channel.getStream_icon().isEmpty()) {
            Picasso.get().load(channel.getStream_icon()).into(item_menu);
        } else {
            // A recycled view may still have a load pending for its previous channel; cancelling
            // stops that image from arriving after the view is cleared.
            Picasso.get().cancelRequest(item_menu);
            item_menu.setImageDrawable(null);
        }

        // The listener is replaced on each call, so a recycled row always reports the position it
        // was last bound to.
        btn_menu.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });

        return listitemView;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Receives the position of the clicked channel in the adapter's list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
