/*
 * Shows a reorderable list of bouquets, each with a logo, a name and an up-down marker that is
 * hidden on bind. A click toggles that marker and reports the view and current position to the
 * listener. swapItems lets the caller move an item, so together they support picking a row and
 * shifting it. Logos come either from a file in the app cache dir, named by a SharedPreferences
 * entry keyed "bou" plus the bouquet id, or from the Rank's logo URL through Picasso.
 */
package prince.tv.proo.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

import prince.tv.proo.Model.Rank;
import prince.tv.proo.R;

public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.MyView> {

    private List<Rank> list;
    private Context context;
    private SharedPreferences sharedPreferences;

    public RankingAdapter(List<Rank> horizontalList, Context context,SharedPreferences sharedPreferences) {
        this.list = horizontalList;
        this.context = context;
        this.sharedPreferences = sharedPreferences;
    }
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    /**
     * Swaps the two entries in the list and animates the move. For example, swapping 2 and 3
     * exchanges them in place, and notifyItemMoved(2, 3) tells RecyclerView one row moved so the
     * others keep their views. Both indexes must be within the list, or Collections.swap throws.
     */
    public void swapItems(int fromPosition, int toPosition) {
        Collections.swap(list, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RankingAdapter.MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank_bouquet, parent, false);
        return new MyView(itemView);
    }

    @Override
    public void onBindViewHolder(RankingAdapter.MyView holder, int position) {


        String n = sharedPreferences.getString("bou"+list.get(position).getId(), "");
        // An empty, non-null logo means a local cache file is used, and a null logo goes to the
        // Picasso branch.
        if(list.get(position).getLogo()!= null && list.get(position).getLogo().length() == 0){
            String path =context.getCacheDir()+"/"+n;
            holder.icon.setImageURI(Uri.parse(path));
        }else {
           // The catch covers only exceptions thrown while starting the load. Download failures
           // are reported later by Picasso and do not reach it.
           try {
               Picasso.get().load(list.get(position).getLogo()).into(holder.icon);
            } catch (Exception e) {
               holder.icon.setImageResource(R.drawable.logo_2);
           }
        }


        holder.name.setText(list.get(position).getName());
        // Reset on every bind, so a recycled row never shows a marker left over from another
        // bouquet.
        holder.updown.setVisibility(View.INVISIBLE);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener, the click changes nothing, not even the marker.
                    if (listener != null) {
                        if (holder.updown.getVisibility() == View.VISIBLE) {
                            holder.updown.setVisibility(View.INVISIBLE);
                        } else {
                            holder.updown.setVisibility(View.VISIBLE);
                        }
                        // getAdapterPosition() is read at click time, so after swapItems it
                        // reports the row's new place.
                        listener.onItemClick(v, holder.getAdapterPosition());
                    }
                }
            });

    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class MyView extends RecyclerView.ViewHolder {
        TextView name,txtPos;
        ImageView icon,updown;

        public MyView(View view) {
            super(view);
            name =  view.findViewById(R.id.name_bouquet);
            txtPos =  view.findViewById(R.id.txtPos);
            icon =  view.findViewById(R.id.image_bouquet);
            updown =  view.findViewById(R.id.updown);

        }
    }
}
