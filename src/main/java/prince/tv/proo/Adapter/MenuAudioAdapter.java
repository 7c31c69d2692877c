/*
 * Supplies rows for a ListView-style menu of audio items, showing each item's name in the layout
 * resource given to the constructor. Views are recycled with the holder pattern. A new row is
 * inflated once, its name and icon views are stored in the row's tag, and reused rows read them
 * back instead of searching again. The inflated layout must contain name_menu and icone_menu
 * views.
 */
package prince.tv.proo.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import prince.tv.proo.Model.MenuItemAudio;
import prince.tv.proo.R;

public class MenuAudioAdapter extends ArrayAdapter<MenuItemAudio> implements View.OnClickListener{

    private ArrayList<MenuItemAudio> firstlist;
    private ArrayList<MenuItemAudio> list;
    private int lastPosition = -1;
    Context mContext;
    int layout;
    SharedPreferences sharedpreferences;
    // View lookup cache
    class ViewHolder {
        TextView nom;
        ImageView icone;
    }

    public MenuAudioAdapter(ArrayList<MenuItemAudio> data, Context context, SharedPreferences sharedpreferences, int layout) {
        // Passing data to ArrayAdapter makes getItem and getCount read this same list.
        super(context, layout, data);
        this.list = data;
        if (lastPosition == -1) firstlist = data;
        this.mContext = context;
       this.layout = layout;
        this.sharedpreferences=sharedpreferences;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        MenuItemAudio dataModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        if (convertView == null) {

            viewHolder = new ViewHolder();
            // parent is given only for layout params. attachToRoot false leaves adding the row to
            // the ListView.
            convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
            viewHolder.nom = (TextView) convertView.findViewById(R.id.name_menu);
            viewHolder.icone = (ImageView) convertView.findViewById(R.id.icone_menu);

            convertView.setTag(viewHolder);
        } else {
            // A recycled row is taken to come from this adapter, so its tag is cast straight to
            // ViewHolder.
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // Only the name is bound, and the icon view keeps whatever the layout provides.
        viewHolder.nom.setText(dataModel.getName());


        return convertView;


    }
}
