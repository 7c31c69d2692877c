/*
 * Shows category icons of mixed kinds and routes a tap by the category's type. Live TV opens
 * LiveTvActivity, while movies and series open FilmMainActivity after storing which of the two was
 * picked in SharedPreferences. Icon URLs come from SharedPreferences keys made of a "Rad" or "cat"
 * prefix, chosen by the "tv_or_radio" setting, plus the category id. Icon taps go through
 * clickitem, while taps elsewhere on the item go through the holder's own onClick, which handles
 * only the live TV type.
 */
package prince.tv.proo.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import prince.tv.proo.FilmMainActivity;
import prince.tv.proo.LiveTvActivity;
import prince.tv.proo.Model.CategorieWithType;
import prince.tv.proo.R;

public class CategorieTvAdapterType extends RecyclerView.Adapter<CategorieTvAdapterType.MyView> {
    private List<CategorieWithType> list;
    private Context context;
    private int id_bouquet;

    private SharedPreferences
            sharedPreferences;

    public CategorieTvAdapterType( List<CategorieWithType> horizontalList, Context context, int id_bouquet, SharedPreferences sharedPreferences)
    {

        this.list = horizontalList;
        this.context = context;
        this.id_bouquet = id_bouquet;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType)
    {

        View itemView
                = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_categorie_tv, parent, false);

        return new MyView(itemView);

    }

    @Override
    public void onBindViewHolder(MyView holder, final int position)
    {

        final String n;

        // For example, with "tv_or_radio" set to radio, category 7 reads its icon URL from "Rad7";
        // otherwise it reads from "cat7".
        if(sharedPreferences.getString("tv_or_radio", "").equals("radio")){
            n = sharedPreferences.getString("Rad"+list.get(position).getId(), "");
        }else{
            n = sharedPreferences.getString("cat"+list.get(position).getId(), "");
        }

        // The default icon is shown when no URL is stored, which also overwrites a recycled view's
        // previous image.
        if(n != null && !n.isEmpty()){
            Picasso.get()
                    .load(n)
                    .placeholder(R.drawable.default_icon)
                    .into(holder.icon);
        }else{
            holder.icon.setImageResource(R.drawable.default_icon);
        }

        // Captured at bind time and handed to clickitem when the icon is tapped.
        final int p = position;

        // Click

        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickitem(p, context);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    // Type 1 opens live TV, 2 movies, 3 series
    public void clickitem(int pos, Context context){

        // On this path live TV always receives bouquet 0 rather than id_bouquet, whereas the
        // holder's onClick sends id_bouquet. A type other than 1, 2 or 3 does nothing.
        if(list.get(pos).getType() == 1){

            Intent to = new Intent(context, LiveTvActivity.class);
            to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            to.putExtra("bouquet", 0);
            to.putExtra("categorie", list.get(pos).getId());
            to.putExtra("categorie_name", list.get(pos).getName());
            context.startActivity(to);

        }else if(list.get(pos).getType() == 2){

            // commit writes synchronously, so "movie_or_series" is already stored before
            // startActivity runs.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("movie_or_series", "movie");
            editor.commit();

            Intent to = new Intent(context, FilmMainActivity.class);
            to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // For movie and series entries, the category id travels under the "bouquet" extra.
            to.putExtra("bouquet", list.get(pos).getId());
            to.putExtra("categorie_name", list.get(pos).getName());
            context.startActivity(to);
        }else if(list.get(pos).getType() == 3){

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("movie_or_series", "series");
            editor.commit();

            Intent to = new Intent(context, FilmMainActivity.class);
            to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            to.putExtra("bouquet", list.get(pos).getId());
            to.putExtra("categorie_name", list.get(pos).getName());
            context.startActivity(to);
        }

    }

    public class MyView extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView icon;

        public MyView(View view)
        {
            super(view);

            icon = (ImageView) view.findViewById(R.id.icon_categorie_tv);

            view.setOnClickListener((View.OnClickListener) this);
        }

        @Override
        public void onClick(View view) {

            // Only type 1 is handled here, so tapping outside the icon on a movie or series item
            // starts nothing.
            if(list.get(getAdapterPosition()).getType() == 1) {

                Intent to = new Intent(context, LiveTvActivity.class);
                to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                to.putExtra("bouquet", id_bouquet);
                to.putExtra("categorie", list.get(getAdapterPosition()).getId());
                to.putExtra("categorie_name", list.get(getAdapterPosition()).getName());
                context.startActivity(to);
            }
        }
    }
}
