/*
 * Renders episodes in a ListView, each row showing the episode name after a numbered prefix taken
 * from its position. Rows are inflated from the layout id given to the constructor, and recycled
 * rows reuse the holder stored in their tag.
 */
package prince.tv.proo.Adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import prince.tv.proo.Model.Episode;
import prince.tv.proo.R;

public class RightListEpisodeSerie extends ArrayAdapter<Episode> implements View.OnClickListener{

    /**
     * The same list passed to super, which getItem reads in getView.
     */
    private ArrayList<Episode> list;
    Context mContext;
    int layout;
    private ArrayList<Episode> firstlist;
    private int lastPosition = -1;
    private Handler handler = new Handler(Looper.getMainLooper());

    public RightListEpisodeSerie(ArrayList<Episode> data, Context context, int layout) {
        super(context, layout, data);
        this.list = data;
        if(lastPosition==-1){
            this.firstlist=data;
        }
        this.mContext=context;
        this.layout=layout;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        Episode dataModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        // Only a fresh row inflates and looks up its two text views; a recycled row takes its
        // cached holder from the tag.
        if (convertView == null) {

            viewHolder = new ViewHolder();

            convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
            viewHolder.nom = (TextView) convertView.findViewById(R.id.name_cat);
            viewHolder.nbr = (TextView) convertView.findViewById(R.id.nbr_cat);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.nom.setText(dataModel.getName());
        // The prefix is 1-based with a trailing separator: position 4 shows "05 - ", position 11
        // shows "12 - ".
        if(position+1<10){
            viewHolder.nbr.setText("0"+(position+1)+" - ");
        }else{viewHolder.nbr.setText((position+1)+" - ");}

        return convertView;
    }

    @Override
    public void onClick(View view) {

    }

    public void showhidefav() {


    }

    // View lookup cache
    class ViewHolder {
        TextView nom;
        TextView nbr;
    }

}
