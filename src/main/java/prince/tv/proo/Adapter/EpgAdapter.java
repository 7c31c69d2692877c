/*
 * Fills a list of programme guide entries, one row per EPGString, each showing a time range, a
 * title shortened to fit and a marker that turns green for the programme on air now. Rows are
 * recycled through a ViewHolder kept in each view's tag, so every visible property is set again on
 * every call.
 */
package prince.tv.proo.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;

import prince.tv.proo.R;
import prince.tv.proo.epg.EPGString;

public class EpgAdapter extends ArrayAdapter<EPGString> {
    ArrayList<EPGString> list_epg;
    int layout;

    /**
     * The layout id is kept because getView inflates that layout itself rather than using
     * ArrayAdapter's default view.
     */
    public EpgAdapter(ArrayList<EPGString> list, Context context, int layout) {
        super(context, layout, list);

        this.list_epg = list;
        this.layout = layout;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        EPGString dataModel = getItem(position);

        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
            viewHolder.green_circle = (ImageView) convertView.findViewById(R.id.img_epg_green);
            viewHolder.white_circle = (ImageView) convertView.findViewById(R.id.img_epg_white);
            viewHolder.title = (TextView) convertView.findViewById(R.id.txt_epg);
            viewHolder.time = (TextView) convertView.findViewById(R.id.txt_date_epg);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // This placeholder is shown when the entry has no end string; otherwise the row shows the
        // start and end joined by " - ".
        String epg_titre = "--:--:--";

        if(!dataModel.getEndString().isEmpty()){
            epg_titre = dataModel.getStartString()+" - "+dataModel.getEndString();
        }

        viewHolder.time.setText(epg_titre);

        String tt = dataModel.getTitre();

        // Titles over 47 characters keep their first 47 and gain "...", so a 60-character title
        // becomes 50 characters.
        if(tt.length() > 47){
            tt = tt.substring(0, 47) + "...";
        }

        viewHolder.title.setText(tt);

        Date currentDate = new Date();

        // Highlight the programme currently on air
        viewHolder.white_circle.setVisibility(View.VISIBLE);
        // Both markers are reset first because a recycled row may still show the green marker from
        // another entry.
        viewHolder.green_circle.setVisibility(View.GONE);
        if(dataModel.getStart() != null && dataModel.getEnd() != null){
            // The comparisons are strict, so an entry starting or ending exactly now stays white,
            // as does one with a missing start or end.
            if(dataModel.getStart().before(currentDate) && dataModel.getEnd().after(currentDate)) {

                viewHolder.white_circle.setVisibility(View.GONE);
                viewHolder.green_circle.setVisibility(View.VISIBLE);

            }
        }

        return convertView;
    }

    class ViewHolder {
        ImageView green_circle;
        ImageView white_circle;
        TextView title;
        TextView time;
    }
}
