/*
 * Lists film posters for a menu, one image per film. The clicked position is passed to an
 * OnItemClickListener set after construction. Picasso loads each image from the film's movie_image
 * URL, and rows without a URL have their image cleared instead.
 */
package prince.tv.proo.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import prince.tv.proo.Model.Film;
import prince.tv.proo.R;

public class FilmsMenuAdapter extends RecyclerView.Adapter<FilmsMenuAdapter.ViewHolder> {

    Context context;
    ArrayList<Film> listStreams;
OnItemClickListener onItemClickListener;
    public FilmsMenuAdapter(ArrayList<Film> list, Context context) {
        this.context = context;


        // The caller's list is kept by reference, so changes to it reach the screen only after a
        // notify call.
        listStreams = list;

    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_film_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilmsMenuAdapter.ViewHolder holder, int position) {
        if(listStreams.get(position).getMovie_image()!=null && !listStreams.get(position).getMovie_image().isEmpty()){
                        Picasso.get().load(listStreams.get(position).getMovie_image()).into(holder.item_menu);
                    } else {
                        // Cancelling first stops a load started for a recycled view's earlier film
                        // from filling the image after it is cleared.
                        Picasso.get().cancelRequest(holder.item_menu);
                        holder.item_menu.setImageDrawable(null);
                    }

        // Clicks are taken by the_main_layout, not the whole itemView, and the position captured
        // at bind time is passed on. With no listener set, the click does nothing.
        holder.the_main_layout.setOnClickListener(v -> {
            if (onItemClickListener!= null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listStreams.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView item_menu;
        RelativeLayout the_main_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            item_menu = (ImageView) itemView.findViewById(R.id.icone_film);
            the_main_layout = (RelativeLayout) itemView.findViewById(R.id.the_main_layout);

        }

    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
