/*
 * Renders the main menu as a list of buttons, each labelled with a Menu name. Click and focus
 * events go to two optional listeners set after construction. Clicks pass the position captured at
 * bind time. Focus changes pass the holder's current binding position and whether the button
 * gained or lost focus.
 */
package prince.tv.proo.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import prince.tv.proo.Model.Menu;
import prince.tv.proo.R;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {

    Context context;
    ArrayList<Menu> listMenu;
OnItemClickListener onItemClickListener;
    public MenuAdapter(ArrayList<Menu> list, Context context) {
        this.context = context;

        listMenu = list;

    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuAdapter.ViewHolder holder, int position) {
        holder.item_menu.setText(listMenu.get(position).getName());
        // The listener is attached to the button, which takes both click and focus, and it is
        // replaced on each bind with that row's position.
        holder.item_menu.setOnClickListener(v -> {
            if (onItemClickListener!= null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listMenu.size();
    }
    /**
     * Receives every focus gain and loss of a menu button, so a caller can track which entry is
     * highlighted.
     */
    public interface OnFocusChangeListener {
        void onItemFocused(int position, boolean hasFocus);
    }

    private OnFocusChangeListener onFocusChangeListener;

    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        this.onFocusChangeListener = listener;
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        Button item_menu;

        public ViewHolder(View itemView) {
            super(itemView);
            item_menu = (Button) itemView.findViewById(R.id.btn_menu);

            // Set once per holder rather than on each bind, because getBindingAdapterPosition() is
            // read at event time and stays correct after the holder is rebound to another row.
            item_menu.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Checked on each event, so a listener set after the rows exist still takes
                    // effect.
                    if (onFocusChangeListener != null) {
                        onFocusChangeListener.onItemFocused(getBindingAdapterPosition(), hasFocus);
                    }
                }
            });

        }

    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
