/*
 * Shows film bouquets as icon tiles and on click opens the film category list or the film screen
 * for one category. If the bouquet is locked, the shared password is asked for first. Icons come
 * from preference keys bou plus the id, with favicon for id -1 and a default icon otherwise. The
 * Favorites entry managed by UpdateFav uses id 0 rather than -1.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import prince.tv.proo.FilmCatActivity;
import prince.tv.proo.FilmMainActivity;
import prince.tv.proo.Model.Bouquet;
import prince.tv.proo.Model.Categorie;
import prince.tv.proo.R;

public class BouquetFilmAdapter extends RecyclerView.Adapter<BouquetFilmAdapter.MyView> {

    private List<Bouquet> list;
    private Context context;
    private SharedPreferences sharedPreferences;
    int focusedPosition ;
    public class MyView extends RecyclerView.ViewHolder {

        ImageView icon;

        public MyView(View view) {
            super(view);
            icon=(ImageView)view.findViewById(R.id.icon_categorie_tv);
        }


    }

    public BouquetFilmAdapter(List<Bouquet> list,Context context,SharedPreferences sharedPreferences) {
        this.list = list;
        this.context=context;
        this.sharedPreferences=sharedPreferences;
        focusedPosition=0;
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every tile uses the item_categorie_film_tv layout.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_categorie_film_tv, parent, false);
        return new MyView(itemView);
    }

    @Override
    public void onBindViewHolder(MyView holder, int position) {


        list.get(position).getBouquet_name().replace("-","").replace(".", " ");

        // The empty default means no stored URL and leads to the built-in icons below.
        String n = sharedPreferences.getString("bou"+list.get(position).getId(), "");
        if(n != null && !n.isEmpty()) {
            Picasso.get().load(n).placeholder( R.drawable.default_icon).into(holder.icon);
        }
        else {

            // Without a URL, id -1 gets favicon and every other id, 0 included, gets the default
            // icon.
            if(list.get(position).getId()==-1) {
                holder.icon.setImageResource(R.drawable.favicon);
            }

            else
                holder.icon.setImageResource(R.drawable.default_icon);


        }



        // The index is captured at bind time and passed to clickitem with the adapter's context.
        final int p=position;
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickitem(p,context);
            }
        });


    }

    /**
     * With showed true, inserts a Favorites bouquet (id 0, category id 0) at index 0 unless index
     * 0 already has id 0. With false, it removes index 0 only when its id is 0. Returns true only
     * when the list changed. The list must not be empty because index 0 is read first. Example:
     * ids [4, 8] with true give [0, 4, 8]; calling false then gives [4, 8].
     */
    public  boolean UpdateFav(boolean showed) {

        if(showed) {

            if(list.get(0).getId() != 0) {
                Bouquet favB = new Bouquet();

                favB.setId(0);
                favB.setBouquet_name("Favorites");
                Categorie c = new Categorie();
                c.setId_bouquet(0);
                c.setId(0);
                c.setName("Favorites");
                favB.setCategorie(c);
                list.add(0,favB);
                notifyDataSetChanged();
                return true;
            }
        }
        else {

            if(list.get(0).getId() == 0) {
                list.remove(0);
                notifyDataSetChanged();
                return true;


            }

        }

        return false;


    }

    /**
     * Looks the bouquet up in the locked list kept in shared preferences (count under nbr_b_code,
     * ids under b0, b1 and so on), then asks for the password or opens a film screen directly.
     */
    public void clickitem(int pos,Context context)
    {


        boolean withCode=false;
        int n=sharedPreferences.getInt("nbr_b_code",0);
        final int id=list.get(pos).getId();
        // For example, nbr_b_code 1 with b0 12 locks only bouquet 12; all others skip the dialog.
        for(int i=0;i<n;i++)
        {
            if(sharedPreferences.getInt("b"+i,0) == list.get(pos).getId())
            {
                withCode=true;
            }
        }


        if(withCode) {

            final String c = sharedPreferences.getString("c",null);

            // When no password exists yet, the dialog just saves the typed text under c and opens
            // nothing; the next click asks for that password.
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
                        // commit writes synchronously, so the saved password is in place for the
                        // next click.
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

                        // Only an exact match opens the screen; any other text shows a toast.
                        if(m_Text.equals(c))
                        {

                            dialog.cancel();

                            // A locked bouquet always opens FilmCatActivity with only the bouquet
                            // id, whatever its category id is.
                            Intent to = new Intent(context, FilmCatActivity.class);
                            to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            to.putExtra("bouquet", id);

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

            // Unlocked: a category id of 0 opens FilmCatActivity for the bouquet. Otherwise
            // FilmMainActivity gets the category id under both bouquet and categorie, plus the
            // bouquet name as categorie_name.
            if (list.get(pos).getCategorie().getId()==0) {
                Intent to = new Intent(context, FilmCatActivity.class);
                to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                to.putExtra("bouquet", list.get(pos).getId());
                context.startActivity(to);
            }
            else
            {
                Intent to = new Intent(context, FilmMainActivity.class);
                to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                to.putExtra("bouquet", list.get(pos).getCategorie().getId());
                to.putExtra("categorie", list.get(pos).getCategorie().getId());
                to.putExtra("categorie_name", list.get(pos).getBouquet_name());
                context.startActivity(to);

            }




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
