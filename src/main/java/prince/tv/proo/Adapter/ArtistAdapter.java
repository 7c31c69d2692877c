/*
 * Turns a list of Artist entries into rows showing each artist's name and picture. The is_tv value
 * given at construction picks a phone or a TV row layout. Because rows are recycled, getView sets
 * every field on each call. It also cancels any picture load still pending on a reused row.
 */
package prince.tv.proo.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import prince.tv.proo.Model.Artist;
import prince.tv.proo.R;

public class ArtistAdapter extends ArrayAdapter<Artist> {
    /**
     * Zero selects the item_song layout and any other value selects item_song_tv.
     */
    int is_tv = 0;
    Context context ;
    ArrayList<Artist> listArtist;
    public ArtistAdapter(Context context, ArrayList<Artist> list, int is_tv) {
        super(context, 0, list);
        this.context = context ;
        listArtist = list;
        this.is_tv = is_tv;
    }
    public int getCount() {
        if(listArtist != null)
            return listArtist.size();
        else
            return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View listitemView = convertView;
        // Only a fresh row is inflated; a recycled one keeps the layout chosen when it was first
        // created.
        if(listitemView == null) {
            if(is_tv == 0)
                listitemView = LayoutInflater.from(getContext()).inflate(R.layout.item_song, parent, false);
            else
                listitemView = LayoutInflater.from(getContext()).inflate(R.layout.item_song_tv, parent, false);
        }

        final Artist artist = getItem(position);

        ImageView cover = listitemView.findViewById(R.id.icone_audio);
        TextView name = listitemView.findViewById(R.id.nom_audio);

        name.setText(artist.getName());
        // getImage must not return null; an empty string means no picture and leads to the default
        // image.
        if(artist.getImage().length() > 0) {
            // onlyScaleDown shrinks pictures above 1000 by 1000 and leaves smaller ones untouched;
            // the placeholder shows while loading.
            Picasso.get().load(artist.getImage()).resize(1000,1000).placeholder(R.drawable.default_back_film).onlyScaleDown().into(cover, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {

                }
            });
        } else {
            // Cancelling first stops a load started for an earlier artist on this recycled row
            // from overwriting the default image.
            Picasso.get().cancelRequest(cover);
            cover.setImageResource(R.drawable.default_back_film);
        }

        return listitemView;
    }
}
