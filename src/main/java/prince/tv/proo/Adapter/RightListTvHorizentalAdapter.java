/*
 * Backs a horizontal RecyclerView strip of live channels, each item showing the channel logo and
 * name from one fixed layout. A click on an item's root layout is passed by position to the
 * listener set through setOnItemClickListener; with no listener set, clicks do nothing. The
 * adapter reads the caller's list directly and never changes it.
 */
package prince.tv.proo.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import prince.tv.proo.Model.LiveTv;
import prince.tv.proo.R;

public class RightListTvHorizentalAdapter extends RecyclerView.Adapter<RightListTvHorizentalAdapter.ViewHolder>{

    private ArrayList<LiveTv> list;
    Context mContext;
    SharedPreferences sharedpreferences;
    private ArrayList<LiveTv> firstlist;
    private int lastPosition = -1;
    private Handler handler = new Handler(Looper.getMainLooper());

    public RightListTvHorizentalAdapter(ArrayList<LiveTv> data, Context context,SharedPreferences sharedpreferences) {
        this.list = data;
        if(lastPosition==-1){
            this.firstlist=data;
        }
        this.mContext=context;
        this.sharedpreferences=sharedpreferences;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Always the same item layout; viewType is not used.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_tv_horizental,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // With an empty icon the pending Picasso load for this view is cancelled and the image
        // cleared, so a recycled holder neither shows nor later receives a previous channel's
        // logo.
        if(list.get(position).getStream_icon().length()>0) {
            Picasso.get().load(list.get(position).getStream_icon()).into(holder.icone);
        } else {
            Picasso.get().cancelRequest(holder.icone);
            holder.icone.setImageDrawable(null);
        }
        holder.nom.setText(list.get(position).getStream_display_name());
        // A new listener is attached on each bind and replaces the one from the holder's previous
        // item; it reports the position captured at bind time.
        holder.the_main.setOnClickListener(v -> {
            if (onItemClickListener!=null){
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Item count comes straight from the shared list.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        ImageView icone;
        TextView nom;
        RelativeLayout the_main;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            icone=itemView.findViewById(R.id.icone_tv);
            nom=itemView.findViewById(R.id.name_tv);
            the_main=itemView.findViewById(R.id.the_main);
        }
    }

    /**
     * Callback that receives the item position when a channel is clicked.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    OnItemClickListener onItemClickListener;

    // Define your custom click listener method
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }



}
