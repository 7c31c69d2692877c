/*
 * Renders a category list for a ListView. Each row shows the category name, a two-digit number
 * taken from its position, a move icon and a green or red visibility checkbox. The adapter works
 * on the list object it was given, so swapItems, showhideUP, STOPALLshowhideUP and RemoveAddFavCat
 * change the caller's Categorie objects and then ask for a redraw. A reorder step can flag one row
 * with showhideUP, move it with swapItems, read it back with getCategorieMoved and clear every
 * flag with STOPALLshowhideUP. HideShowActive switches the checkbox column on or off for all rows.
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

import java.util.ArrayList;
import java.util.Collections;

import prince.tv.proo.Model.Categorie;
import prince.tv.proo.R;

public class RightListCatTvStyleNew extends ArrayAdapter<Categorie> implements View.OnClickListener {

    /**
     * The same list passed to super, so edits made through this field are what getView later reads
     * through getItem.
     */
    private ArrayList<Categorie> list;
    Context mContext;
    int layout;
    private ArrayList<Categorie> firstlist;
    private int lastPosition = -1;
    private Handler handler = new Handler(Looper.getMainLooper());
    SharedPreferences sharedpreferences;
    /**
     * While false, getView hides every checkbox; only HideShowActive changes it.
     */
    boolean hide_show_activated=false;
    public RightListCatTvStyleNew(ArrayList<Categorie> data, Context context,SharedPreferences sharedpreferences, int layout) {
        super(context, layout, data);
        this.list = data;
        if(lastPosition==-1){
            this.firstlist=data;
        }
        this.mContext=context;
        this.layout=layout;
        this.sharedpreferences=sharedpreferences;
    }
    /**
     * Swaps two entries in place; both indexes must lie inside the list or Collections.swap throws
     * IndexOutOfBoundsException.
     */
    public void swapItems(int fromPosition, int toPosition) {
        Collections.swap(list, fromPosition, toPosition);
        notifyDataSetChanged();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        Categorie dataModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        // Only a fresh row inflates the layout and looks up its four child views; a recycled row
        // reuses the holder kept in its tag. Every field below is therefore set on both paths, so
        // a recycled row never keeps the previous row's state.
        if (convertView == null) {

            viewHolder = new ViewHolder();

            convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
            viewHolder.nom = (TextView) convertView.findViewById(R.id.name_cat);
            viewHolder.nbr = (TextView) convertView.findViewById(R.id.nbr_cat);
            viewHolder.icone = (ImageView) convertView.findViewById(R.id.icone_cat);
            viewHolder.checkBox  = (ImageView) convertView.findViewById(R.id.checkboxCat);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        if(sharedpreferences.getString("tv_or_radio", "").equals("radio")){
            sharedpreferences.getString("Rad"+list.get(position).getId(), "");
        }else {
            sharedpreferences.getString("cat"+list.get(position).getId(), "");
        }

        viewHolder.nom.setText(dataModel.getName());
        // Numbers are 1-based and zero-padded to two digits: position 0 shows "01", position 11
        // shows "12", and position 99 or later shows three digits.
        if(position+1<10){
            viewHolder.nbr.setText("0"+(position+1));
        }else{viewHolder.nbr.setText(""+(position+1));}

        // The move icon follows the entry's is_in_deplacement flag; GONE makes it take no space
        // when off.
        if(dataModel.isIs_in_deplacement()){
            viewHolder.icone.setVisibility(View.VISIBLE);

        }else {
            viewHolder.icone.setVisibility(View.GONE);
        }
        // Green means the category is shown, red that it is hidden.
        if(!dataModel.isIs_hide()){
            viewHolder.checkBox.setImageResource(R.drawable.checkbox_green);

        }else{viewHolder.checkBox.setImageResource(R.drawable.checkbox_red);
}

        if (hide_show_activated) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }
        // The entry with id 0 never gets a checkbox, even in hide/show mode; its hidden flag is
        // flipped by RemoveAddFavCat instead.
        if (hide_show_activated&&dataModel.getId()==0) {
            viewHolder.checkBox.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public void onClick(View view) {


    }
    /**
     * Flips the move flag of one entry, so a second call on the same index returns the row to
     * normal.
     */
    public void showhideUP(int N){
        list.get(N).setIs_in_deplacement(!list.get(N).isIs_in_deplacement());
        notifyDataSetChanged();
    }
    public void STOPALLshowhideUP(){
        for(int j=0;j<list.size();j++){
            list.get(j).setIs_in_deplacement(false);
        }
        notifyDataSetChanged();
    }
    public Categorie getCategorieMoved(int pos){
        return list.get(pos);
    }
    /**
     * Changes the hidden flag only when the first entry has id 0; otherwise it just redraws.
     */
    public void RemoveAddFavCat(){
        if(list.get(0).getId()==0){
            list.get(0).setIs_hide(!list.get(0).isIs_hide());
        }

        notifyDataSetChanged();
    }
    public void HideShowActive(boolean on){
        hide_show_activated=on;
        notifyDataSetChanged();
    }
    /**
     * Ignores position and only redraws, so any change to an entry must already have been made.
     */
    public void ClickCheckBox(int position){
        notifyDataSetChanged();
    }
    // View lookup cache
    class ViewHolder {
        TextView nom;
        TextView nbr;
        ImageView icone;
        ImageView checkBox;
    }

}
