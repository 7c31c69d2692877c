/*
 * Shows live TV or radio category icons and opens LiveTvActivity for the tapped one, passing the
 * adapter's bouquet id with the category's id and name. Each icon URL is read from
 * SharedPreferences under a key built from the category id, with a prefix that depends on whether
 * "tv_or_radio" is set to radio.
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

import prince.tv.proo.LiveTvActivity;
import prince.tv.proo.Model.Categorie;
import prince.tv.proo.R;

public class CategorieTvAdapter extends RecyclerView.Adapter<CategorieTvAdapter.MyView> {
    private List<Categorie> list;
    private Context context;
    private int id_bouquet;

    private SharedPreferences
            sharedPreferences;

    public CategorieTvAdapter( List<Categorie> horizontalList, Context context, int id_bouquet, SharedPreferences sharedPreferences)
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

        // For example, category 12 reads "Rad12" in radio mode and "cat12" otherwise; a missing
        // key yields the empty default.
        if(sharedPreferences.getString("tv_or_radio", "").equals("radio")){
            n = sharedPreferences.getString("Rad"+list.get(position).getId(), "");
        }else{
            n = sharedPreferences.getString("cat"+list.get(position).getId(), "");
        }

        // The else branch also resets a recycled row, replacing an icon left over from an earlier
        // binding.
        if(n != null && !n.isEmpty()){
            Picasso.get()
                    .load(n)
                    .placeholder(R.drawable.default_icon)
                    .into(holder.icon);
        }else{
            holder.icon.setImageResource(R.drawable.default_icon);
        }

        // The icon's listener uses the position captured at bind time, while the holder's own
        // onClick looks the position up at click time.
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

    /**
     * Starts LiveTvActivity for the item at pos; FLAG_ACTIVITY_NEW_TASK lets it start from a
     * context that is not an Activity.
     */
    public void clickitem(int pos, Context context){

        Intent to = new Intent(context, LiveTvActivity.class);
        to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        to.putExtra("bouquet", id_bouquet);
        to.putExtra("categorie", list.get(pos).getId());
        to.putExtra("categorie_name", list.get(pos).getName());
        context.startActivity(to);

    }

    /**
     * Taps on the icon go to the listener set in onBindViewHolder, because that clickable child
     * consumes them. Taps elsewhere on the item go to this holder's onClick.
     */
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
            Intent to = new Intent(context, LiveTvActivity.class);
            to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            to.putExtra("bouquet", id_bouquet);
            // getAdapterPosition gives the item's current place in the adapter at the moment of
            // the click.
            to.putExtra("categorie", list.get(getAdapterPosition()).getId());
            to.putExtra("categorie_name", list.get(getAdapterPosition()).getName());
            context.startActivity(to);
        }
    }
}
