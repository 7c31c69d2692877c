/*
 * Renders live TV channels in a ListView with name, three-digit number, logo, favourite mark and,
 * once programme guide data is available, the current programme under the name. The constructor
 * builds a GetEpg from the same preferences, calls SetEPG and then starts verif. verif keeps
 * checking on the main thread until the guide reports loaded, then triggers a redraw so rows drawn
 * earlier pick up guide text. Until then getView centres the name and leaves the guide line empty.
 * toggleImageView flips the favourite flag on the shared channel object and redraws.
 */
package prince.tv.proo.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import prince.tv.proo.Model.LiveTv;
import prince.tv.proo.R;
import prince.tv.proo.epg.GetEpg;

public class RightListTvAdapter extends ArrayAdapter<LiveTv> implements View.OnClickListener{

    private ArrayList<LiveTv> list;
    Context mContext;
    SharedPreferences sharedpreferences;
    int layout;
    private ArrayList<LiveTv> firstlist;
    private int lastPosition = -1;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Guide source queried for every row; getView treats it as empty until isLoaded returns true.
     */
    GetEpg epg;
    public RightListTvAdapter(ArrayList<LiveTv> data, Context context,SharedPreferences sharedpreferences, int layout) {
        super(context, layout, data);
        this.list = data;
        if(lastPosition==-1){
            this.firstlist=data;
        }
        this.mContext=context;
        this.sharedpreferences=sharedpreferences;
        this.layout=layout;
        epg = new GetEpg(mContext,sharedpreferences);
        epg.SetEPG();
        verif();
    }
    /**
     * Changes the LiveTv object inside the caller's list, so the flag is also seen outside this
     * adapter.
     */
    public void toggleImageView(int position) {
        LiveTv currentItem = getItem(position);
        currentItem.setIsfav(!currentItem.isIsfav());
        notifyDataSetChanged();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        LiveTv dataModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        // Only a fresh row inflates and looks up its five child views; a recycled row reuses the
        // holder kept in its tag.
        if (convertView == null) {

            viewHolder = new ViewHolder();

            convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
            viewHolder.nom = (TextView) convertView.findViewById(R.id.name_tv);
            viewHolder.nbr_ch = (TextView) convertView.findViewById(R.id.nbr_ch);
            viewHolder.epg_txt = (TextView) convertView.findViewById(R.id.epg_tv);
            viewHolder.icone = (ImageView) convertView.findViewById(R.id.icone_tv);
            viewHolder.fav = (ImageView) convertView.findViewById(R.id.fav);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.nom.setText(dataModel.getStream_display_name());

        // 1-based and zero-padded to three digits: position 0 shows "001", position 41 shows
        // "042", position 149 shows "150".
        if(position+1<10){
            viewHolder.nbr_ch.setText("00"+(position+1));
        }else{
            if(position+1<100){viewHolder.nbr_ch.setText("0"+(position+1));}else
            {viewHolder.nbr_ch.setText(""+(position+1));}

        }
        // getStream_icon must not be null; an empty value shows the bundled logo instead of a
        // downloaded one.
        if(dataModel.getStream_icon().length()>0) {
            Picasso.get().load(dataModel.getStream_icon()).into(viewHolder.icone);
        }else{
            viewHolder.icone.setImageResource(R.drawable.logo_2);
        }

        if(dataModel.isIsfav()){
            viewHolder.fav.setVisibility(View.VISIBLE);
        }else{
            viewHolder.fav.setVisibility(View.INVISIBLE);
        }

        // With guide text, addRule with 0 removes the vertical-centre rule so the name moves up
        // for the guide line. Without it the rule is set again and the text cleared; this matters
        // because a recycled row keeps the layout params of its previous channel.
        if(epg.isLoaded()&&epg.getEpgStringNow(dataModel.getChannel_id()).length()>0){
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.nom.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            viewHolder.nom.setLayoutParams(params);
            viewHolder.epg_txt.setText(epg.getEpgStringNow(dataModel.getChannel_id()));
        }else{
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.nom.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            viewHolder.nom.setLayoutParams(params);
            viewHolder.epg_txt.setText("");
        }

        return convertView;
    }

    @Override
    public void onClick(View view) {

    }

    public void showhidefav() {


    }
    // Polls every 500 ms until the EPG is loaded, then refreshes the list once
    public void verif(){
        // The worker thread only sleeps and posts; the isLoaded check and the redraw run on the
        // main looper through handler.
        Thread verificationThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // One-element array so the posted runnable can clear the flag the loop reads,
                // since a captured local must be effectively final.
                boolean rep[]={true};
                while (rep[0]){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(epg.isLoaded()==true){
                                rep[0]=false;
                                Log.v("mytest", "ok");
                                notifyDataSetChanged();}
                        }
                    });

                    try {
                        // Waits 500 ms between posted checks; an interruption is only printed and
                        // the loop carries on.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        verificationThread.start();
    }

    public void Filter(String text){
    }

    // View lookup cache
    class ViewHolder {
        TextView nom;
        TextView nbr_ch;
        TextView epg_txt;
        ImageView icone;
        ImageView fav;
    }

}
