/*
 * Shows TV bouquets as icon tiles and, on click, opens the category list or the live channel
 * screen for that bouquet. If the bouquet is locked, it asks for the shared password first. Icon
 * URLs come from shared preferences under bou plus the id, but the Favorites entry with id -1
 * reads bou2 instead. Each path that opens a screen first writes tv under tv_or_radio in those
 * preferences. UpdateFav adds or removes a leading Favorites entry with id -1.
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

import prince.tv.proo.CategorieTvActivity;
import prince.tv.proo.LiveTvActivity;
import prince.tv.proo.Model.Bouquet;
import prince.tv.proo.Model.Categorie;
import prince.tv.proo.R;

public class BouquetAdapter extends RecyclerView.Adapter<BouquetAdapter.MyView> {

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

    public BouquetAdapter(List<Bouquet> list,Context context,SharedPreferences sharedPreferences) {
        this.list = list;
        this.context=context;
        this.sharedPreferences=sharedPreferences;
        focusedPosition=0;
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only the TV tile layout is used, whatever the device.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_categorie_tv, parent, false);
        return new MyView(itemView);
    }

    @Override
    public void onBindViewHolder(MyView holder, int position) {


        list.get(position).getBouquet_name().replace("-","").replace(".", " ");

        // Favorites (id -1) takes its icon URL from bou2 rather than bou-1; an empty result falls
        // back to the built-in icons below.
        String n = sharedPreferences.getString("bou"+list.get(position).getId(), "");
        if(list.get(position).getId() == -1) {
            n = sharedPreferences.getString("bou2", "");
        }
        if (n != null && !n.isEmpty()) {
            Picasso.get().load(n).placeholder(R.drawable.default_icon).into(holder.icon);
        } else {

            // Without a URL, id -1 shows favicon and every other id the default icon.
            if (list.get(position).getId() == -1) {
                holder.icon.setImageResource(R.drawable.favicon);
            } else
                holder.icon.setImageResource(R.drawable.default_icon);


        }



        // The position is captured at bind time, so the click handler opens the bouquet that was
        // at that index then.
        final int p=position;
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickitem(p,context);
            }
        });


    }

    /**
     * With showed true, inserts a Favorites bouquet (id -1, category id -1) at index 0 unless
     * index 0 already has id -1. With false, it removes index 0 only if its id is -1. Returns true
     * only when the list changed, after a full refresh. It reads list.get(0), so the list must not
     * be empty. Example: ids [2, 5] with true give [-1, 2, 5] and true.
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
     * scale_in runs on focus gain and scale_out on loss; setFillAfter holds the final scale after
     * each animation ends.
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
     * Checks the locked-bouquet list in the shared preferences, then either asks for the password
     * or routes by the bouquet's category. Locked ids sit under b0, b1 and so on, and their count
     * sits under nbr_b_code.
     */
    public void clickitem(int pos,Context context)
    {


        boolean withCode=false;
        int n=sharedPreferences.getInt("nbr_b_code",0);
        final int id=list.get(pos).getId();
        // For example, with nbr_b_code 3 and b0 4, b1 8, b2 11, clicking bouquet 8 requires the
        // password while bouquet 6 opens at once.
        for(int i=0;i<n;i++)
        {
            if(sharedPreferences.getInt("b"+i,0) == list.get(pos).getId())
            {
                withCode=true;
            }
        }


        if(withCode) {

            final String c = sharedPreferences.getString("c",null);

            // With no password stored, the dialog only saves the typed text under c as the new
            // password and opens no screen; a second click then asks for it.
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
                        // commit writes synchronously, so the password is stored before the next
                        // click reads it.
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

                        // The typed text must equal the saved password exactly; a mismatch shows a
                        // toast and opens nothing.
                        if(m_Text.equals(c))
                        {

                            dialog.cancel();

                            // A locked bouquet always opens the category list with only the
                            // bouquet id, whatever its category id is.
                            Intent to = new Intent(context, CategorieTvActivity.class);
                            to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            to.putExtra("bouquet", id);
                            // tv_or_radio is written with commit before startActivity, so the
                            // value is stored when the new screen starts.
                            sharedPreferences.edit().putString("tv_or_radio","tv").commit();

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

            // Unlocked: a category id of 0 opens the category list for the bouquet. Any other id
            // opens LiveTvActivity straight on that category, passing its id and name.
            // getCategorie must not be null.
            if (list.get(pos).getCategorie().getId()==0) {
                Intent to = new Intent(context, CategorieTvActivity.class);
                to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                to.putExtra("bouquet", list.get(pos).getId());
                sharedPreferences.edit().putString("tv_or_radio","tv").commit();
                context.startActivity(to);
            }
            else
            {
                Intent to = new Intent(context, LiveTvActivity.class);
                to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                to.putExtra("bouquet", list.get(pos).getId());
                to.putExtra("categorie", list.get(pos).getCategorie().getId());
                to.putExtra("categorie_name", list.get(pos).getCategorie().getName());
                sharedPreferences.edit().putString("tv_or_radio","tv").commit();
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
