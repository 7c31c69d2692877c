/*
 * Shows bouquets as icon tiles in a RecyclerView and opens FilmMainActivity for the clicked one.
 * If the bouquet is listed as locked, a password prompt comes first. Icons come from URLs stored
 * in shared preferences under cat plus the bouquet id, with built-in icons as fallback. The same
 * preferences hold the locked-bouquet list and the password under keys the other bouquet adapters
 * also read. UpdateFav adds or removes a leading Favorites entry and refreshes the whole list.
 */
package prince.tv.proo.Adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import prince.tv.proo.FilmMainActivity;
import prince.tv.proo.Model.Bouquet;
import prince.tv.proo.Model.Categorie;
import prince.tv.proo.R;

public class BVSAdapter extends RecyclerView.Adapter<BVSAdapter.MyView> {

    private List<Bouquet> list;
    private Context context;
    private SharedPreferences sharedPreferences;
    int focusedPosition ;
    /**
     * True inflates item_categorie_film for each tile; false inflates item_categorie_tv.
     */
    boolean is_smartphone;
    /**
     * Holds the tile's single icon view, found once per inflated row so binding does not search
     * the layout again.
     */
    public class MyView extends RecyclerView.ViewHolder {

        ImageView icon;

        public MyView(View view) {
            super(view);
            icon=(ImageView)view.findViewById(R.id.icon_categorie_tv);
        }


    }

    public BVSAdapter(List<Bouquet> list,Context context,SharedPreferences sharedPreferences,boolean is_smartphone) {
        this.list = list;
        this.context=context;
        this.sharedPreferences=sharedPreferences;
        focusedPosition=0;
        this.is_smartphone = is_smartphone;
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;
        if(is_smartphone)
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_categorie_film, parent, false);
        else
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_categorie_tv, parent, false);

        return new MyView(itemView);
    }

    @Override
    public void onBindViewHolder(MyView holder, int position) {


        list.get(position).getBouquet_name().replace("-","").replace(".", " ");

            // The empty default means no stored URL, which falls through to the built-in icons.
            String n = sharedPreferences.getString("cat"+list.get(position).getId(),"");
            if(n != null && !n.isEmpty()) {
                Picasso.get().load(n).placeholder( R.drawable.default_icon).into(holder.icon);
            }
            else {

                // Without a stored URL, id 0 gets favicon, id -1 gets newicon and any other id the
                // default icon.
                if(list.get(position).getId()==0) {
                    holder.icon.setImageResource(R.drawable.favicon);
                }
                else   if(list.get(position).getId()==-1) {
                    holder.icon.setImageResource(R.drawable.newicon);
                }

                else
                    holder.icon.setImageResource(R.drawable.default_icon);


            }





        // The position is captured when the row is bound, so a click opens the bouquet that sat at
        // that index at bind time.
        final int p=position;
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickitem(p,context);
            }
        });


    }

    /**
     * With showed true, inserts a Favorites bouquet whose own id and category id are -1 at index
     * 0, unless index 0 already has id -1. With false, it removes index 0 only when that id is -1.
     * Returns true only when the list changed. It reads list.get(0), so the list must not be
     * empty. Example: ids [3, 7] with true give [-1, 3, 7] and true; a second call returns false.
     */
    public  boolean UpdateFav(boolean showed) {

        if(showed) {

            if(list.get(0).getId() != -1) {
                Bouquet favB = new Bouquet();

                favB.setId(-1);
                favB.setBouquet_name("Favorites");
                Categorie c = new Categorie();
                c.setId_bouquet(-1);
                c.setId(-1);
                c.setName("Favorites");
                favB.setCategorie(c);
                list.add(0,favB);
                notifyDataSetChanged();
                return true;
            }
        }
        else {

            if(list.get(0).getId() == -1) {
                list.remove(0);
                notifyDataSetChanged();
                return true;


            }

        }

        return false;


    }

    /**
     * Plays scale_in when focus is gained and scale_out when it is lost; setFillAfter keeps the
     * end scale, so a focused tile stays enlarged until it loses focus.
     */
    public void scalIn(View view,boolean hasFocus) {

        Animation anim;

        if(hasFocus){

            anim = AnimationUtils.loadAnimation(context,R.anim.scale_in);
            view.startAnimation(anim);
            anim.setFillAfter(true);


        }
        else
        {

            anim = AnimationUtils.loadAnimation(context,R.anim.scale_out);
            view.startAnimation(anim);
            anim.setFillAfter(true);

        }


    }

    /**
     * Decides whether the clicked bouquet needs the password, then either opens it at once or
     * shows a dialog. Locked bouquets are stored as a count under nbr_b_code and ids under b0, b1
     * and so on.
     */
    public void clickitem(int pos,Context context)
    {


        boolean withCode=false;
        int n=sharedPreferences.getInt("nbr_b_code",0);
        final int id=list.get(pos).getId();
        // Checks every stored locked id. For example, nbr_b_code 2 with b0 5 and b1 9 marks
        // bouquet 9 as locked and leaves bouquet 7 open.
        for(int i=0;i<n;i++)
        {
            if(sharedPreferences.getInt("b"+i,0) == list.get(pos).getId())
            {
                withCode=true;
            }
        }


        if(withCode) {

            final String c = sharedPreferences.getString("c",null);

            // With no password saved yet, this dialog only stores the typed text under c and opens
            // nothing, so the user has to click the tile again to get in.
            if(c==null) {

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Nouveau Mot de Passe : ");

// Set up the input
                final EditText input = new EditText(context);
// Specify the type of input expected; this, for example, sets the input as a password, and will mask the text
                input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                builder.setView(input);

// Set up the buttons
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        String m_Text = input.getText().toString();
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("c",m_Text);
                        // commit writes synchronously, so the new password is stored before the
                        // next click reads it.
                        editor.commit();
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                builder.show();


            }
            else
            {

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Entrez votre Mot de Passe : ");

                // Set up the input
                final EditText input = new EditText(context);
// Specify the type of input expected; this, for example, sets the input as a password, and will mask the text
                input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                builder.setView(input);

// Set up the buttons
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        String m_Text = input.getText().toString();

                        // The typed text must match the saved password exactly; otherwise a toast
                        // appears and the bouquet stays closed.
                        if(m_Text.equals(c))
                        {

                            dialog.cancel();

                            Intent to = new Intent(context, FilmMainActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context
                            // passed in is not an Activity.
                            to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            to.putExtra("bouquet", id);
                            // getCategorie must not be null here; the extras carry the bouquet id,
                            // its category id and the bouquet name.
                            to.putExtra("categorie", list.get(pos).getCategorie().getId());
                            to.putExtra("categorie_name", list.get(pos).getBouquet_name());
                            context.startActivity(to);

                        }
                        else
                        {
                            Toast.makeText(context,"Mot de passe Incorrect",Toast.LENGTH_SHORT).show();
                        }

                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                builder.show();


            }

        }
        else
        {
            // An unlocked bouquet opens at once with the same three extras as the password path.
            Intent to = new Intent(context, FilmMainActivity.class);
            to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            to.putExtra("bouquet", id);
            to.putExtra("categorie", list.get(pos).getCategorie().getId());
            to.putExtra("categorie_name", list.get(pos).getBouquet_name());
            context.startActivity(to);
        }



    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setPos(int pos){
        focusedPosition=pos;
    }

}
