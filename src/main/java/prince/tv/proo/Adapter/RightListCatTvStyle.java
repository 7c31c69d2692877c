/*
 * Supplies rows for a ListView of TV or radio categories, each showing the category name, an icon
 * and a zero-padded row number. The icon URL is read from SharedPreferences: in radio mode under
 * "Rad" plus the category id, otherwise under "cat" plus the id. Picasso loads it with the bundled
 * logo as placeholder, and the logo is also the fallback when no URL is stored. Rows are recycled
 * through a holder kept in the view tag, and the layout must contain name_cat, nbr_cat and
 * icone_cat.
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

import prince.tv.proo.Model.Categorie;
import prince.tv.proo.R;

public class RightListCatTvStyle extends ArrayAdapter<Categorie> implements View.OnClickListener{

    private ArrayList<Categorie> firstlist;
    private ArrayList<Categorie> list;
    private int lastPosition = -1;
    Context mContext;
    int layout;
    SharedPreferences  sharedpreferences;
    private Handler handler = new Handler(Looper.getMainLooper());

    // View lookup cache
    class ViewHolder {
        TextView nom;
        TextView nbr;
        ImageView icone;
    }

    public RightListCatTvStyle(ArrayList<Categorie> data, Context context, SharedPreferences sharedpreferences, int layout) {
        super(context, layout, data);
        this.list = data;
        if (lastPosition == -1) firstlist = data;

        this.mContext = context;
        this.layout = layout;

        this.sharedpreferences = sharedpreferences;
    }

        @Override
    public void onClick(View view) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        Categorie dataModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        if (convertView == null) {

            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
            viewHolder.nom = (TextView) convertView.findViewById(R.id.name_cat);
            viewHolder.nbr = (TextView) convertView.findViewById(R.id.nbr_cat);
            viewHolder.icone = (ImageView) convertView.findViewById(R.id.icone_cat);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String n;

        // An unset "tv_or_radio" preference reads as empty, so it falls to the "cat" key.
        if(sharedpreferences.getString("tv_or_radio", "").equals("radio")){
            n = sharedpreferences.getString("Rad"+list.get(position).getId(), "");

        }else {
            n = sharedpreferences.getString("cat"+list.get(position).getId(), "");

        }

        // The empty default from getString leads here to the bundled logo without starting a load.
        if(n!= null && !n.isEmpty()) {
            // The placeholder covers the wait and replaces the previous category's icon on a
            // recycled row.
            Picasso.get().load(n).placeholder(R.drawable.logo_2).into(viewHolder.icone);
        }else{
            viewHolder.icone.setImageResource(R.drawable.logo_2);
        }


        viewHolder.nom.setText(dataModel.getName());


        // Numbers count from 1 and are zero-padded below 10. Position 0 shows "01", position 8
        // shows "09", position 9 shows "10" and position 99 shows "100".
        int p =position+1;
        if(p<10){
            viewHolder.nbr.setText("0"+p+"");
        }else
        viewHolder.nbr.setText(p+"");

        return convertView;


    }

    public void showhidefav(){
    }
}
