/*
 * Renders films for a list or grid view with cover, name and a one-decimal rating, using its own
 * fixed item layout. A default backdrop stays visible under the cover until Picasso reports a
 * successful load, then it is hidden. Child views are looked up again on every bind because no
 * holder is cached. getCount and getItem both read the list given to the constructor.
 */
package prince.tv.proo.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import prince.tv.proo.Model.Film;
import prince.tv.proo.R;

public class SeeAllRecAdapter extends ArrayAdapter<Film> {

    Context context;
    ArrayList<Film> listFilms;

    public SeeAllRecAdapter(Context context, ArrayList<Film> listFilms) {
        super(context,0, listFilms);
        this.context = context;
        this.listFilms = listFilms;
    }

    @Override
    public int getCount() {
        // A null list counts as zero items.
        if (listFilms!=null){
            return listFilms.size();
        }else
            return 0;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView,@NonNull ViewGroup parent) {
        View listitemView = convertView;
        // Inflates only when no recycled view is offered; otherwise the recycled view is filled in
        // again.
        if (listitemView == null)
            listitemView = LayoutInflater.from(getContext()).inflate(
                    R.layout.item_film_in_recycle_rec, parent, false);

        Film film = getItem(position);

        ImageView cover =  listitemView.findViewById(R.id.icone_film);
        TextView name =  listitemView.findViewById(R.id.nom_film);
        TextView rak =  listitemView.findViewById(R.id.txt_rankf);
        RelativeLayout layout=listitemView.findViewById(R.id.layout_name);
        ImageView default_back=listitemView.findViewById(R.id.default_back);


        // Shown again on every bind because a recycled row may have hidden it after an earlier
        // successful load.
        default_back.setVisibility(View.VISIBLE);
        name.setText(film.getStream_display_name());

        // One decimal in the default locale: "7.46" becomes "7.5". A missing or non-numeric rating
        // clears the text.
        try {
            String rating = String.format("%.1f", Float.parseFloat(film.getRating()));
            rak.setText(rating);
        }catch (Exception e){
            rak.setText("");
        }
        if (film.getMovie_image().length() > 0) {
            // Decodes to at most 1000 by 1000, never scales smaller images up, and shows the
            // default film picture while loading; on error the default backdrop simply stays
            // visible.
            Picasso.get().load(film.getMovie_image()).resize(1000,1000).placeholder(R.drawable.default_back_film).onlyScaleDown().into(cover, new Callback() {
                @Override
                public void onSuccess() {
                    default_back.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {

                }
            });
        } else {
            // With no image URL, any pending load into this recycled view is cancelled so it
            // cannot overwrite the default picture set next.
            Picasso.get().cancelRequest(cover);
            cover.setImageResource(R.drawable.default_back_film);
        }

        return listitemView;
    }
}
