/*
 * Fills rows from a list of Serie objects, inflating item_film_in_recycle_rec and showing each
 * title, a rating rounded to one decimal and a cover loaded through Picasso. Recycled rows come
 * back with their ViewHolder from the view tag, so child lookups happen once per inflated row. On
 * every bind a focus listener is set that selects the row and switches its background between
 * focused and unfocused drawables.
 */
package prince.tv.proo.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import prince.tv.proo.Model.Serie;
import prince.tv.proo.R;

public class SeeAllSerieRecAdapter extends ArrayAdapter<Serie> {
    Context context;
    ArrayList<Serie> listSerie;
    int custom_layout_id;

    public SeeAllSerieRecAdapter(@NonNull Context context, int resource, @NonNull ArrayList<Serie> objects) {
        super(context, resource, objects);
        this.context = context;
        // The adapter reads this same list reference in getCount and getView, so items come
        // straight from the caller's list.
        listSerie = objects;
        this.custom_layout_id = resource;
    }

    @Override
    public int getCount() {
        // Gives zero rows when the list is null.
        if (listSerie != null) {
            return listSerie.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;
        View row = convertView;
        // Only a fresh row is inflated and tagged with a new holder; a recycled row reuses the
        // holder from its tag.
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            row = inflater.inflate(R.layout.item_film_in_recycle_rec, parent, false);
            viewHolder = new ViewHolder(row);
            row.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) row.getTag();
        }

        // Setting the listener on each bind replaces the previous one, so it never stacks on a
        // reused row.
        row.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                view.setSelected(b);
                if (b == true) {
                    view.setBackgroundResource(R.drawable.focus_film);
                } else {
                    view.setBackgroundResource(R.drawable.unfocus_film);
                }
            }
        });

        Serie series = listSerie.get(position);
        viewHolder.name.setText(series.getTitle());

        try {
            // "6.04" shows "6.0", and any value equal to zero shows "-". Formatting follows the
            // default locale. A rating that is null or fails to parse is swallowed, and the text
            // shows "-".
            float rating = Float.parseFloat(series.getRating());
            String rate_star = String.format("%.1f", rating);

            viewHolder.rak.setText(rate_star);
            if (rating == 0f) {
                viewHolder.rak.setText("-");
            }
        } catch (Exception e) {
            viewHolder.rak.setText("-");
        }

        // getCover() is dereferenced, so a null cover throws here. The cancel before setting the
        // default image stops an earlier load for this recycled view from replacing it.
        if (series.getCover().length() > 0) {
            Picasso.get().load(series.getCover()).placeholder(R.drawable.default_back_film).into(viewHolder.cover);
        } else {
            Picasso.get().cancelRequest(viewHolder.cover);
            viewHolder.cover.setImageResource(R.drawable.default_back_film);
        }
        return row;
    }

    /**
     * Caches the three child views of a row so later binds of the same row need no lookups.
     */
    class ViewHolder {
        ImageView cover;
        TextView name;
        TextView rak;

        public ViewHolder(View view) {
            this.cover = (ImageView) view.findViewById(R.id.icone_film);
            this.name = (TextView) view.findViewById(R.id.nom_film);
            this.rak = (TextView) view.findViewById(R.id.txt_rankf);
        }
    }
}
