/*
 * Shows each Serie as a cover only, and a click opens SerieActivity with the clicked Serie as the
 * "serie" extra. MyView sets up click and focus handling once, when the holder is created, so
 * onBindViewHolder only loads the image. The qualite value chosen at construction decides how
 * covers load: 0 loads them unscaled, 1 fits them in 220x220 px and any other value in 170x170 px.
 */
package prince.tv.proo.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

import prince.tv.proo.Model.Serie;
import prince.tv.proo.R;
import prince.tv.proo.SerieActivity;

public class SerieInCategorieAdapter extends RecyclerView.Adapter<SerieInCategorieAdapter.MyView> {
    private List<Serie> list;
    private Context context;
    int id_categorie;
    int qualite;

    public SerieInCategorieAdapter(List<Serie> horizontalList, Context context, int id_categorie, int qualite) {
        list = horizontalList;
        this.context = context;
        this.id_categorie = id_categorie;
        this.qualite = qualite;
    }

    /**
     * Holds one cover and acts as its own click listener, fetching the clicked item from the list
     * at click time through getAdapterPosition.
     */
    public class MyView extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView cover;

        public MyView(View view) {
            super(view);
            cover = view.findViewById(R.id.icone_film);
            view.setOnClickListener(this);

            // Making the row focusable lets it take focus and show the focus_film background;
            // losing focus switches back to unfocus_film.
            view.setFocusable(true);
            view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b == true) {
                        view.setBackgroundResource(R.drawable.focus_film);
                    } else {
                        view.setBackgroundResource(R.drawable.unfocus_film);
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            Intent to = new Intent(context, SerieActivity.class);
            // NEW_TASK is needed when context is not an Activity, because Android refuses to start
            // an activity from such a context without it.
            to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The cast requires Serie to implement Serializable, otherwise it throws
            // ClassCastException on click.
            to.putExtra("serie", (Serializable) list.get(getAdapterPosition()));
            context.startActivity(to);
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; the constructor does not check it.
        return list.size();
    }

    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // create a new view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_film_in_recycle,
                        parent,
                        false);

        return new MyView(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SerieInCategorieAdapter.MyView holder, int position) {

        // set the data in items
        if (list.get(position).getCover().length() > 0) {
            if (qualite == 0) {
                Picasso.get().load(list.get(position).getCover()).placeholder(R.drawable.default_back_film).into(holder.cover);
            } else if (qualite == 1) {
                // resize with centerInside scales the bitmap to fit inside 220x220 while keeping
                // its aspect ratio, so a 440x660 cover decodes to about 147x220.
                int targetWidth = 220; // desired width in pixels
                int targetHeight = 220; // desired height in pixels

                Picasso.get().load(list.get(position).getCover())
                        .resize(targetWidth, targetHeight)
                        .placeholder(R.drawable.default_back_film)
                        .centerInside()
                        .into(holder.cover);
            } else {
                // Every qualite other than 0 or 1, negatives included, takes this branch; the same
                // 440x660 cover decodes to about 113x170.
                int targetWidth = 170; // desired width in pixels
                int targetHeight = 170; // desired height in pixels

                Picasso.get().load(list.get(position).getCover())
                        .resize(targetWidth, targetHeight)
                        .placeholder(R.drawable.default_back_film)
                        .centerInside()
                        .into(holder.cover);
            }
        } else {
            holder.cover.setImageResource(R.drawable.default_back_film);
        }
    }

}
