/*
 * Supplies rows for a ListView of film categories, showing each category name in the given layout,
 * which must contain a name_cat view. Rows are recycled through a holder stored in the view tag.
 * The list passed in is shared with ArrayAdapter, so swapItems reorders what getView and getItem
 * return and then redraws the whole list.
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
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

import prince.tv.proo.Model.CategorieFilms;
import prince.tv.proo.R;

public class RightListCatFilmStyleNew extends ArrayAdapter<CategorieFilms> implements View.OnClickListener{

    private ArrayList<CategorieFilms> firstlist;
    private ArrayList<CategorieFilms> list;
    private int lastPosition = -1;
    Context mContext;
    int layout;
    String type;
    boolean hide_show_activated=false;
    SharedPreferences  sharedpreferences;
    private Handler handler = new Handler(Looper.getMainLooper());

    // View lookup cache
    class ViewHolder {
        TextView nom;
    }

    public RightListCatFilmStyleNew(ArrayList<CategorieFilms> data, Context context, SharedPreferences sharedpreferences, int layout, String type) {
        super(context, layout, data);
        this.list = data;
        if (lastPosition == -1) firstlist = data;

        this.mContext = context;
        this.layout = layout;
        this.type = type;
        this.sharedpreferences = sharedpreferences;
    }

    @Override
    public void onClick(View view) {

    }
    /**
     * Example: with categories A, B, C, swapItems(0, 2) leaves C, B, A, and notifyDataSetChanged
     * rebinds every visible row. Indexes outside the list make Collections.swap throw
     * IndexOutOfBoundsException.
     */
    public void swapItems(int fromPosition, int toPosition) {
        Collections.swap(list, fromPosition, toPosition);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        CategorieFilms dataModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        // A new row is inflated and its name view looked up once, and reused rows read that view
        // back from the tag.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
            viewHolder.nom = (TextView) convertView.findViewById(R.id.name_cat);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String n;

        // Radio mode reads the key "Rad" plus the id, and every other mode reads "cat" plus the
        // id. An unset "tv_or_radio" counts as non-radio.
        if(sharedpreferences.getString("tv_or_radio", "").equals("radio")){
            n = sharedpreferences.getString("Rad"+list.get(position).getId(), "");

        }else {
            n = sharedpreferences.getString("cat"+list.get(position).getId(), "");

        }

        // getItem(position) and list.get(position) refer to the same entry, because both read the
        // list given to the constructor.
        viewHolder.nom.setText(dataModel.getCategory_name());


        return convertView;


    }
}
