/*
 * Renders live channels in a ListView for favourites and reordering: each row shows name,
 * three-digit number, logo, a favourite mark and an up/down marker. The adapter edits the caller's
 * LiveTv objects and list in place. It can toggle the favourite flag, toggle or clear the move
 * marker and swap two entries, and it redraws after each change. getChannelMoved returns whatever
 * entry now sits at a position, so after a swap it gives the moved channel at its new index.
 */
package prince.tv.proo.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;

import prince.tv.proo.Model.LiveTv;
import prince.tv.proo.R;

public class RightListTvNewAdapter extends ArrayAdapter<LiveTv> implements View.OnClickListener{

    /**
     * The same list passed to super, so swaps made here change what getItem returns in getView.
     */
    private ArrayList<LiveTv> list;
    Context mContext;
    SharedPreferences sharedpreferences;
    int layout;
    private ArrayList<LiveTv> firstlist;
    private int lastPosition = -1;
    private Handler handler = new Handler(Looper.getMainLooper());

    public RightListTvNewAdapter(ArrayList<LiveTv> data, Context context,SharedPreferences sharedpreferences, int layout) {
        super(context, layout, data);
        this.list = data;
        if(lastPosition==-1){
            this.firstlist=data;
        }
        this.mContext=context;
        this.sharedpreferences=sharedpreferences;
        this.layout=layout;
    }
    public void toggleImageView(int position) {
        LiveTv currentItem = getItem(position);
        currentItem.setIsfav(!currentItem.isIsfav());
        notifyDataSetChanged();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        LiveTv dataModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        // Only a fresh row inflates and looks up its child views; a recycled row reuses the holder
        // kept in its tag, so each field below is set on every call.
        if (convertView == null) {

            viewHolder = new ViewHolder();

            convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
            viewHolder.nom = (TextView) convertView.findViewById(R.id.name_tv);
            viewHolder.nbr_ch = (TextView) convertView.findViewById(R.id.nbr_ch);
            viewHolder.icone = (ImageView) convertView.findViewById(R.id.icone_tv);
            viewHolder.fav = (ImageView) convertView.findViewById(R.id.fav);
            viewHolder.icone_updown  = (ImageView) convertView.findViewById(R.id.icone_updown);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.nom.setText(dataModel.getStream_display_name());

        // 1-based and zero-padded to three digits: position 0 shows "001", position 41 shows
        // "042", position 149 shows "150".
        if(position+1<10){
            viewHolder.nbr_ch.setText("00"+(position+1));
        }else{
            if(position+1<100){viewHolder.nbr_ch.setText("0"+(position+1));}else
            {viewHolder.nbr_ch.setText(""+(position+1));}

        }
        // getStream_icon must not be null; an empty value shows the bundled logo.
        if(dataModel.getStream_icon().length()>0) {
            Picasso.get().load(dataModel.getStream_icon()).into(viewHolder.icone);
        }else{
            viewHolder.icone.setImageResource(R.drawable.logo_2);
        }

        if(dataModel.isIsfav()){
            viewHolder.fav.setVisibility(View.VISIBLE);
        }else{
            viewHolder.fav.setVisibility(View.INVISIBLE);
        }

        // The up/down marker appears only while the channel's is_in_deplacement flag is set; GONE
        // makes it take no space otherwise.
        if(dataModel.isIs_in_deplacement()){
            viewHolder.icone_updown.setVisibility(View.VISIBLE);
        }else{
            viewHolder.icone_updown.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public void onClick(View view) {

    }

    public void showhidefav() {


    }

    public void Filter(String text){
    }

    /**
     * Flips the move flag of one entry, so a second call on the same index clears it.
     */
    public void showhideUP(int N){
        list.get(N).setIs_in_deplacement(!list.get(N).isIs_in_deplacement());
        notifyDataSetChanged();
    }
    /**
     * Clears the move flag on every entry; an empty list only redraws.
     */
    public void STOPALLshowhideUP(){
        for(int j=0;j<list.size();j++){
            list.get(j).setIs_in_deplacement(false);
        }
        notifyDataSetChanged();
    }
    /**
     * Both indexes must lie inside the list or Collections.swap throws IndexOutOfBoundsException.
     */
    public void swapItems(int fromPosition, int toPosition) {
        Collections.swap(list, fromPosition, toPosition);
        notifyDataSetChanged();
    }

     public LiveTv getChannelMoved(int pos){
        return list.get(pos);
     }


    // View lookup cache
    class ViewHolder {
        TextView nom;
        TextView nbr_ch;
        ImageView icone;
        ImageView fav;
        ImageView icone_updown;
    }

}
