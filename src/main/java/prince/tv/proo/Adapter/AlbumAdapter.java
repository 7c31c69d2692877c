/*
 * Turns a list of Album entries into rows showing each album's name and cover picture. The is_tv
 * value given at construction picks a phone or a TV row layout. The host view recycles rows, so
 * getView sets the name and cover on every call. It also cancels any cover load still pending on a
 * reused row.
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

import prince.tv.proo.Model.Album;
import prince.tv.proo.R;

public class AlbumAdapter extends ArrayAdapter<Album> {
    /**
     * Zero selects the item_song layout and any other value selects item_song_tv.
     */
    int is_tv = 0;
    Context context ;
    ArrayList<Album> listAlbum;
    public AlbumAdapter(Context context, ArrayList<Album> list, int is_tv) {
        super(context, 0, list);
        this.context = context ;
        listAlbum = list;
        this.is_tv = is_tv;
    }
    public int getCount() {
        if(listAlbum != null)
            return listAlbum.size();
        else
            return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View listitemView = convertView;
        // A recycled row is reused as it is and only a fresh row is inflated, so changing is_tv
        // after rows exist leaves old rows in their first layout.
        if(listitemView == null) {
            if(is_tv == 0)
                listitemView = LayoutInflater.from(getContext()).inflate(R.layout.item_song, parent, false);
            else
                listitemView = LayoutInflater.from(getContext()).inflate(R.layout.item_song_tv, parent, false);
        }

        final Album album = getItem(position);

        ImageView cover = listitemView.findViewById(R.id.icone_audio);
        TextView name = listitemView.findViewById(R.id.nom_audio);

        name.setText(album.getName());
        // getImage must not return null; an empty string means the album has no cover.
        if(album.getImage().length() > 0) {
            // onlyScaleDown shrinks covers larger than 1000 by 1000 and leaves smaller ones at
            // their own size; the placeholder shows until the load finishes.
            Picasso.get().load(album.getImage()).resize(1000,1000).placeholder(R.drawable.default_back_film).onlyScaleDown().into(cover, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {

                }
            });
        } else {
            // A recycled row may still have a load pending for an earlier album; cancelling it
            // keeps that image from replacing the default set below.
            Picasso.get().cancelRequest(cover);
            cover.setImageResource(R.drawable.default_back_film);
        }

        return listitemView;
    }
}
