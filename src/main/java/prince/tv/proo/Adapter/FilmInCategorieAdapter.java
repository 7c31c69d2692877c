/*
 * Shows film posters and opens FilmActivity for the film picked, passing the Film as a
 * serializable "film" extra. The qualite value fixed at construction picks the image size. A value
 * of 0 loads the full image, 1 resizes to 220x220, and any other value resizes to 170x170, each
 * keeping the aspect ratio with centerInside. Both the poster image and the whole row start
 * FilmActivity on click. Row focus swaps between the focus and unfocus backgrounds for
 * remote-control navigation.
 */
package prince.tv.proo.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

import prince.tv.proo.FilmActivity;
import prince.tv.proo.Model.Film;
import prince.tv.proo.R;

public class FilmInCategorieAdapter extends RecyclerView.Adapter<FilmInCategorieAdapter.MyView> {
    private List<Film> list;
    private Context context;
    private int id_categorie;
    int qualite;
    /**
     * The list is kept by reference, so changes to it appear only after a notify call on this
     * adapter.
     */
    public FilmInCategorieAdapter(List<Film> horizontalList, Context context, int id_categorie, int qualite) {
        this.list = horizontalList;
        this.context = context;
        this.id_categorie = id_categorie;
        this.qualite = qualite;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public FilmInCategorieAdapter.MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_film_in_recycle, parent, false);
        return new MyView(itemView);
    }

    @Override
    public void onBindViewHolder(FilmInCategorieAdapter.MyView holder, final int position) {

        // getMovie_image() must be non-null here. An empty string skips Picasso and shows the
        // default poster directly.
        if(list.get(position).getMovie_image().length()>0) {
            if(qualite ==0) {
                Picasso.get().load(list.get(position).getMovie_image())
                        .placeholder(R.drawable.default_back_film)
                        .into(holder.cover);
            }else{
                if (qualite == 1) {
                    // Définissez la largeur et la hauteur souhaitées en pixels
                    int targetWidth = 220;
                    int targetHeight = 220;

                    // Redimensionnez l'image en conséquence
                    Picasso.get().load(list.get(position).getMovie_image())
                            .resize(targetWidth, targetHeight) // Redimensionnez l'image
                            .placeholder(R.drawable.default_back_film)
                            .centerInside() // Conservez le ratio de l'image
                            .into(holder.cover);
                } else {

                    // The smaller 170x170 bound is used for every qualite other than 0 and 1,
                    // including negative values.
                    int targetWidth = 170;
                    int targetHeight = 170;

                    // Redimensionnez l'image en conséquence
                    Picasso.get().load(list.get(position).getMovie_image())
                            .resize(targetWidth, targetHeight) // Redimensionnez l'image
                            .placeholder(R.drawable.default_back_film)
                            .centerInside() // Conservez le ratio de l'image
                            .into(holder.cover);

                }
            }

        }else{
            holder.cover.setImageResource(R.drawable.default_back_film);
        }

        holder.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent to = new Intent(context, FilmActivity.class);
                // NEW_TASK is set because context may not be an Activity, and starting an activity
                // from a plain Context needs this flag.
                to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // getAdapterPosition() reads the holder's position at click time, not the one
                // captured at bind.
                to.putExtra("film", (Serializable) list.get(holder.getAdapterPosition()));
                context.startActivity(to);
            }
        });
    }

    public class MyView extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView cover;

        public MyView(View view) {
            super(view);
            cover =  view.findViewById(R.id.icone_film);

            // Making the row focusable lets a D-pad move focus onto it, which drives the
            // background swap below.
            view.setFocusable(true);
            view.setOnClickListener(this);
            view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        v.setBackgroundResource(R.drawable.focus_film);
                    } else {
                        v.setBackgroundResource(R.drawable.unfocus_film);
                    }
                }
            });
        }

        /**
         * Performs the same launch as the poster's listener. It is used when the row itself,
         * rather than the image, gets the click, such as a D-pad center press on the focused row.
         */
        @Override
        public void onClick(View view) {
            Intent to = new Intent(context, FilmActivity.class);
            to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            to.putExtra("film", (Serializable) list.get(getAdapterPosition()));
            context.startActivity(to);
        }
    }
}
