/*
 * Loads live channel categories and their channels from a remote service and drives the channel
 * side list of the host player activity. onViewCreated finds the list views in the activity, loads
 * module settings from shared preferences and calls GetAllCats. Its callback fills the category
 * list and calls startLiveFirstChannel, which requests the chosen category's channels, starts the
 * first one through the activity and wires the click, long-click and key handlers. The channel
 * list, both list views and the position counters are static, so the static top and bottom methods
 * can step through channels without an instance, but only after a channel response has filled
 * them.
 */
package prince.tv.proo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.util.ArrayUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import prince.tv.proo.Adapter.RightListCatTvStyle;
import prince.tv.proo.Adapter.RightListTvAdapter;
import prince.tv.proo.Api.ACCClient;
import prince.tv.proo.Api.ACCService;
import prince.tv.proo.Model.BodyInfo;
import prince.tv.proo.Model.Categorie;
import prince.tv.proo.Model.CryptR;
import prince.tv.proo.Model.DataReturn;
import prince.tv.proo.Model.LiveTv;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Side panel fragment whose host must be a LiveTvStyle2Activity, since several callbacks cast
 * getActivity() to it.
 */
public class RightSimpleStypeTvFragment extends Fragment {

    /**
     * Static so the static navigation methods can reach them; they point at views in the host
     * activity and are reassigned each time onViewCreated runs.
     */
    static ListView listRightChannels;
    static ListView listRightCats;
    Context context;
    RightListTvAdapter rightListTvAdapter;
    RightListCatTvStyle rightListCatsAdapter;
    int categoryId , id_bouquet;
    /**
     * Shared selection state where -1 means nothing chosen yet. lastPosistion is the index that
     * top and bottom step from, idChannelsSelect is the id of the channel now playing, and
     * idCatSelect stops a click on the current category from reloading it.
     */
    static int idChannelsSelect = -1 , lastPosistion = -1, currentPosition = -1 ,idCatSelect = -1 ,  lastPosistionCat = -1,  currentPositionCat = -1;
    String name_categorie;
    /**
     * Current channel list, replaced on every non-empty channel response and read by top, bottom,
     * getIdCannel and the list handlers by adapter position.
     */
    static ArrayList<LiveTv> tv=new ArrayList<> ();
    /**
     * Holds the m1, m2 and m4 preference values that build the base URL and request paths, so it
     * must be filled before any request is made.
     */
    AppModule module = new AppModule();
    ArrayList<LiveTv> tvFix=new ArrayList<> ();
    TextView name_cat;
    RelativeLayout linearList;
    SharedPreferences sharedpreferences;
    RelativeLayout lesBtns;
    int  positionCatListSelected;


    public static final String MyPREFERENCES = "MyPrefsPr";

    public RightSimpleStypeTvFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Registered against this fragment's lifecycle, so while the fragment is started the back
        // key goes to the activity's SetVisibilityRightBar instead of the default back navigation.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                ((LiveTvStyle2Activity)getActivity()).SetVisibilityRightBar();

            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_right_simple_stype_tv, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept in a field because the adapters, animations and dialogs created later in network
        // callbacks need it.
        context = super.getContext();

        sharedpreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        // These views are looked up from the activity window, not from the inflated view, so their
        // ids must be present in the activity's hierarchy.
        linearList =  getActivity().findViewById(R.id.list_fragment);

        name_cat = getActivity().findViewById(R.id.name_cat);
        listRightChannels =  getActivity().findViewById(R.id.lstViewTv);
        listRightCats =  getActivity().findViewById(R.id.lstViewCat);


        // performItemClick plays a click sound when sound effects are on, so turning them off
        // keeps channel stepping through top and bottom silent.
        listRightChannels.setSoundEffectsEnabled(false);
        listRightCats.setSoundEffectsEnabled(false);
        lesBtns =  (RelativeLayout) getActivity().findViewById(R.id.lesBtns);
        // Must run before GetAllCats, which reads the module to build the request URL and path.
        module.setS1(sharedpreferences.getString("m1",""));
        module.setS2(sharedpreferences.getString("m2",""));
        module.setS4(sharedpreferences.getString("m4",""));


        // Starts the whole load chain: categories first, then the first category's channels.
        GetAllCats();



    }


    @Override
    public void onDetach() {
        super.onDetach();

    }
    /**
     * Steps to the next channel by index. Example: with lastPosistion 4 and six channels, newItem
     * is 5, the row is clicked (so onItemClick starts it) and the name, icon and channel id of row
     * 5 are returned. At lastPosistion 5, newItem 6 is out of range and null is returned, so
     * callers must handle null. Before any channels load, tv is empty and null is returned.
     */
    public static ArrayList<String> top(){

        ArrayList<String> values = new ArrayList<>();
        final int newItem = lastPosistion+1;
        if (newItem < tv.size() && newItem >= 0) {
            // A fresh row view is built for the click; the click listener runs here and already
            // compares the old playing id with the new one before the fields below are set.
            listRightChannels.performItemClick(listRightChannels.getAdapter().getView(newItem, null, null), newItem, listRightChannels.getItemIdAtPosition(newItem));
            lastPosistion=newItem;
            currentPosition=newItem;
            values.add(tv.get(newItem).getStream_display_name());
            values.add(tv.get(newItem).getStream_icon());
            values.add(tv.get(newItem).getChannel_id());
            idChannelsSelect = tv.get(newItem).getId();
            listRightChannels.setSelection(newItem);
        }else{return null;}



        return values;

    }

    /**
     * Mirror of top that steps to the previous index; from index 0, newItem is -1 and null is
     * returned.
     */
    public static ArrayList<String> bottom(){

        ArrayList<String> values = new ArrayList<>();
        final int newItem = lastPosistion-1;
        if (newItem < tv.size() && newItem >= 0) {
            listRightChannels.performItemClick(listRightChannels.getAdapter().getView(newItem, null, null), newItem, listRightChannels.getItemIdAtPosition(newItem));
            lastPosistion=newItem;
            currentPosition=newItem;
            values.add(tv.get(newItem).getStream_display_name());
            values.add(tv.get(newItem).getStream_icon());
            values.add(tv.get(newItem).getChannel_id());
            idChannelsSelect = tv.get(newItem).getId();
            listRightChannels.setSelection(newItem);
        }else{return null;}



        return values;

    }

    /**
     * pos must be a valid index into the current channel list, otherwise get throws
     * IndexOutOfBoundsException.
     */
    public String getIdCannel(int pos){
        String favChannel = tv.get(pos).getChannel_id();

        return favChannel;
    }



    public static void ShowHideIcon(){


    }



    public static void setFocusCatList(){
        listRightCats.requestFocus();
    }

    /**
     * Only gives the channel list focus.
     */
    public static void setfoocusList(int newPosition, int lastPosistion){

        listRightChannels.requestFocus();

    }



    public static void LosefoocusList(){
        listRightChannels.clearFocus();

    }



    /**
     * Plays the scale-in animation when the view gains focus and scale-out when it loses it;
     * fill-after keeps the view at the final scale instead of snapping back.
     */
    public void setAnim(View v,boolean hasFoucs){
        if(hasFoucs){
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.scale_in_button);
            v.startAnimation(anim);
            anim.setFillAfter(true);
        }else{
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.scale_out_button);
            v.startAnimation(anim);
            anim.setFillAfter(true);
        }
    }



    /**
     * Requests the category list. The request JSON carries the user code and three empty fields;
     * it is passed through CryptR.encryptDecrypt and wrapped in a BodyInfo. The same
     * encryptDecrypt call turns the response data back into JSON for Gson.
     */
    public  void GetAllCats() {
        String id = sharedpreferences.getString("codeUser","");
        String favChannel = sharedpreferences.getString("favChannel","").replace(",","@");
        CryptR cryptR=new CryptR(sharedpreferences);
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("code",id);
            jsonData.put("macW","");
            jsonData.put("macE","");
            jsonData.put("android_id","");
        }catch(JSONException e){
            // JSONException here is rethrown unchecked, so a failure would surface as a crash
            // rather than a silent empty request.
            throw new RuntimeException(e);
        }
        String jsonString=jsonData.toString();
        String encryptedJsonString =  cryptR.encryptDecrypt(jsonString);
        BodyInfo bodyInfo=new BodyInfo(encryptedJsonString);
        String path = module.toStringModule(23);
        String BaseUrl = module.toStringBModle();


        Retrofit retrofit = ACCService.ConfRetrofit(BaseUrl);
        ACCClient apiService = retrofit.create(ACCClient.class);
        Call<DataReturn> cats = apiService.ListCategorieLive(path,"Prince-TV-Pro",bodyInfo);
        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                // A non-successful HTTP response is ignored, so the category list keeps whatever
                // it showed before.
                if (response.isSuccessful()){
                    String encryptedJsonString ="";
                    DataReturn dataR = response.body();
                    if (dataR.getData() !=null) {
                        // When the data is null the string stays empty, and Gson returns null for
                        // an empty document, which the check below turns into an early return.
                        encryptedJsonString = cryptR.encryptDecrypt(dataR.getData());
                    }

                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<Categorie>>() {}.getType();
                    List<Categorie> cat = gson.fromJson(encryptedJsonString, listType);
                    if (cat == null) {
                        return;
                    }
                    // The cast relies on Gson building an ArrayList for a List target type.
                    rightListCatsAdapter = new RightListCatTvStyle((ArrayList<Categorie>) cat, context, sharedpreferences, R.layout.item_right_cat_tv);
                    listRightCats.setAdapter(rightListCatsAdapter);
                        // The first category is selected by default; categoryId and id_bouquet
                        // must be set before startLiveFirstChannel, which reads these fields to
                        // build its request.
                        categoryId = cat.get(0).getId();
                        id_bouquet = cat.get(0).getId_bouquet();
                        positionCatListSelected = 0;
                        idCatSelect = cat.get(0).getId();
                        lastPosistionCat = positionCatListSelected;

                        startLiveFirstChannel(0);
                        listRightCats.setItemChecked(0, true);

                    // Every click records currentPositionCat, but channels are reloaded only when
                    // the clicked category id differs from idCatSelect, so clicking the current
                    // category again keeps playback going.
                    listRightCats.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            int id_cat=cat.get(position).getId();
                            currentPositionCat=position;

                            if (idCatSelect != id_cat) {
                                categoryId = cat.get(position).getId();
                                id_bouquet = cat.get(position).getId_bouquet();
                                startLiveFirstChannel(0);
                                idCatSelect=id_cat;
                            }
                        }
                    });


                }



            }

            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {

                // Failure is only logged; no dialog is shown and the lists keep their previous
                // state.
                Log.v("LogError", t.toString());
                Log.v("LogError", String.valueOf(t.getMessage()));
                Log.v("LogError", call.toString());

            }
        });

    }

    /**
     * Requests a channel list and, on success, makes it the current list and starts its first
     * channel. actionInCategorie is sent as str4, and str5 is always 3.
     */
    public void startLiveFirstChannel(int actionInCategorie) {
        String id = sharedpreferences.getString("codeUser","");
        String bqhide = sharedpreferences.getString("hideBouquet","");
        String favChannel = sharedpreferences.getString("favChannel","").replace(",", "@");
        int from = 3;
        String type = sharedpreferences.getString("tv_or_radio","");

        CryptR cryptR=new CryptR(sharedpreferences);
        JSONObject jsonData = new JSONObject();
        String path;
        // When categoryId is -1 the request sends the favourite ids, with commas replaced by @,
        // and str2 "1" to one path; otherwise it sends the category id with an empty str2 to
        // another path. Both send the user code and the hideBouquet setting.
        if (categoryId == -1) {
            try{
                jsonData.put("str1",favChannel);
                jsonData.put("str2","1");
                jsonData.put("str3",""+id);
                jsonData.put("str4",""+actionInCategorie);
                jsonData.put("str5",""+from);
                jsonData.put("str6",""+bqhide);
            }catch(JSONException e){
                throw new RuntimeException(e);
            }
            path = module.toStringModule(18);
        }else{
            try{
                jsonData.put("str1",""+categoryId);
                jsonData.put("str2","");
                jsonData.put("str3",""+id);
                jsonData.put("str4",""+actionInCategorie);
                jsonData.put("str5",""+from);
                jsonData.put("str6",""+bqhide);
            }catch(JSONException e){
                throw new RuntimeException(e);
            }
            path = module.toStringModule(5);
        }


        String jsonString=jsonData.toString();
        String encryptedJsonString =  cryptR.encryptDecrypt(jsonString);
        BodyInfo bodyInfo=new BodyInfo(encryptedJsonString);
        String BaseUrl = module.toStringBModle();

        Retrofit retrofit = ACCService.ConfRetrofit(BaseUrl);
        ACCClient apiService = retrofit.create(ACCClient.class);

        Call<DataReturn> cats = apiService.ListTvs(path,"Prince-TV-Pro",bodyInfo);
        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                if (response.isSuccessful()){
                    // If a channel was shown before, the player is released and idChannelsSelect
                    // reset, so the first click after a reload always counts as a new channel.
                    // This runs before the data check, so playback stops even when the response
                    // then carries no data.
                    if ( lastPosistion != -1) {
                        if (getActivity() != null) {

                            ((LiveTvStyle2Activity) getActivity()).releaseVideoView();
                            idChannelsSelect = -1;
                        }
                    }
                    DataReturn dataR = response.body();
                    // Null data shows a connection error dialog and returns, leaving tv and the
                    // adapter as they were.
                    if (dataR.getData() == null ) {
                        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                        alertDialog.setTitle("Erreur du serveur");
                        alertDialog.setMessage("Erreur de connexion (Verifier votre connexion internet).");
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                            }
                        });
                        alertDialog.show();
                        return;

                    }
                    String encryptedJsonString = cryptR.encryptDecrypt(dataR.getData());


                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<LiveTv>>() {}.getType();
                    List<LiveTv> tvs = gson.fromJson(encryptedJsonString, listType);

                    // Focus moves to the channel list before it is repopulated.
                    setfoocusList(0,0);

                    // Strips quotes, backslashes and square brackets from each stream source, so a
                    // value like ["a\/b"] becomes a/b before it is handed to the player.
                    for (int i = 0; i < tvs.size(); i++) {
                        String name = tvs.get(i).getStream_source().replaceAll("\"", "");
                        name = name.replace("\\", "");
                        name = name.replace("[", "");
                        name = name.replace("]", "");
                        tvs.get(i).setStream_source(name);
                        
                        
                    }

                        // An empty list changes nothing further, so the old adapter and tv stay in
                        // place.
                        if (tvs.size() > 0) {

                            // categoryId takes the first channel's category, so after a favourites
                            // load (categoryId -1) a later call with the same fields requests that
                            // category instead of favourites.
                            categoryId = tvs.get(0).getCategory_id();
                            String type = sharedpreferences.getString("tv_or_radio", "");
                            if (getActivity() != null) {
                                // A tv_or_radio value of "tv" or "kids" plays video; any other
                                // value, including an empty one, opens the radio view with the
                                // channel icon and name.
                                if (type.equals("tv") || type.equals("kids")) {
                                    ((LiveTvStyle2Activity) getActivity()).setupVideoView(tvs.get(0).getStream_source(),0);

                                } else {
                                    ((LiveTvStyle2Activity) getActivity()).setupRadioView(tvs.get(0).getStream_source(), 0,
                                            tvs.get(0).getStream_icon(), tvs.get(0).getStream_display_name());

                                }
                            }
                            // new ArrayList copies only references, so tv and tvFix hold the same
                            // LiveTv objects and the favourite flags set below show in both.
                            tv = new ArrayList<>(tvs);
                            tvFix = new ArrayList<>(tvs);
                            String favChannel = sharedpreferences.getString("favChannel","");
                            // With an empty preference the flags stay as parsed. Example: "12,7,"
                            // splits into "12" and "7" (trailing empty parts are dropped), so a
                            // channel with id 7 is marked favourite and one with id 3 is not.
                            if (favChannel.length() > 0) {
                                String[] idsChnanel = favChannel.split(",");
                                for (int i = 0; i < tv.size(); i++) {
                                    if (!ArrayUtils.contains(idsChnanel,""+ tv.get(i).getId())){
                                        tv.get(i).setIsfav(false);
                                    }else{
                                        tv.get(i).setIsfav(true);
                                    }
                                }
                            }

                            //Set Adapter custom
                            rightListTvAdapter = new RightListTvAdapter(tv, context, sharedpreferences, R.layout.item_live_tv_tv);
                            // The adapter is built over tv, so adapter positions match the indexes
                            // used by top, bottom and the handlers.
                            listRightChannels.setAdapter(rightListTvAdapter);
                            listRightChannels.setItemChecked(0, true);
                            // The first channel is already playing, so its id is recorded to keep
                            // a click on that row from restarting it.
                            idChannelsSelect = tv.get(0).getId();
                            // Only key-down events are handled; other keys return false so the
                            // list keeps its default navigation.
                            listRightChannels.setOnKeyListener(new View.OnKeyListener() {
                                @Override
                                public boolean onKey(View v, int keyCode, KeyEvent event) {
                                    final int action = event.getAction();
                                    int position ;
                                    if (action == KeyEvent.ACTION_DOWN) {
                                        switch (keyCode) {
                                            // Favourites are stored as ids each followed by a
                                            // comma, for example "12,7,". Adding appends "id,",
                                            // and removing takes out that whole id. commit
                                            // writes synchronously before the icon is toggled.
                                            case KeyEvent.KEYCODE_DPAD_RIGHT:
                                                // Right key toggles the selected channel as favourite
                                                position = listRightChannels.getSelectedItemPosition();
                                                long id = listRightChannels.getItemIdAtPosition(position);
                                                String favChannel = sharedpreferences.getString("favChannel","");
                                                // Toggles by the current flag: a favourite has its
                                                // id removed through FilmActivity.withoutId,
                                                // otherwise "id," is appended. The adapter is then
                                                // asked to toggle that row's image.
                                                if (tv.get(position).isIsfav()) {
                                                    favChannel =   FilmActivity.withoutId(favChannel, tv.get(position).getId());
                                                }else{
                                                    favChannel =   favChannel+tv.get(position).getId()+",";
                                                }
                                                SharedPreferences.Editor e = sharedpreferences.edit();
                                                e.putString("favChannel", favChannel);
                                                e.commit();
                                                rightListTvAdapter.toggleImageView(position);


                                                return true;
                                            // The left key is consumed so it does nothing beyond
                                            // logging.
                                            case KeyEvent.KEYCODE_DPAD_LEFT:
                                                Log.v("BTN Clicked","BTN Clicked");
                                                return true;

                                            default:
                                                break;
                                        }
                                    }
                                    return false;
                                }
                            });

                                

                            // Long press performs the same favourite toggle as the right key;
                            // returning true consumes the press so no item click follows.
                            listRightChannels.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                                @Override
                                public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
                                    String favChannel = sharedpreferences.getString("favChannel","");
                                    if (tv.get(position).isIsfav()) {
                                        favChannel =   FilmActivity.withoutId(favChannel, tv.get(position).getId());
                                    }else{
                                        favChannel =   favChannel+tv.get(position).getId()+",";
                                    }
                                    SharedPreferences.Editor e = sharedpreferences.edit();
                                    e.putString("favChannel", favChannel);
                                    e.commit();
                                    rightListTvAdapter.toggleImageView(position);


                                    return true;
                                }
                            });


                            // lastPosistion starts at 0 so the first top moves to index 1 and the
                            // first bottom returns null.
                            listRightChannels.setSelection(0);
                            lastPosistion = 0;
                            // Fills the activity's channel info panel with the first channel; tvs
                            // and tv hold the same objects here.
                            if (getActivity() != null) {
                                ((LiveTvStyle2Activity)getActivity()).setContentCustomMD(tvs.get(0).getStream_display_name(),tvs.get(0).getStream_icon() ,tv.get(0).getChannel_id());
                            }

                            // Updates the info panel and the position fields on every click.
                            // Clicking the channel that is already playing calls
                            // SetVisibilityRightBarDC instead of restarting it. Example: with
                            // channel id 12 playing, clicking the row of id 12 only changes the
                            // bar, while clicking id 7 starts id 7.
                            listRightChannels.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                                    ((LiveTvStyle2Activity)getActivity()).setContentCustomMD(tvs.get(position).getStream_display_name(),tvs.get(position).getStream_icon(),tvs.get(position).getChannel_id());
                                    int id_channel=tv.get(position).getId();
                                    currentPosition = position;
                                    setfoocusList(position,lastPosistion);
                                    lastPosistion = position;

                                    if (idChannelsSelect==id_channel) {
                                        ((LiveTvStyle2Activity)getActivity()).SetVisibilityRightBarDC();
                                    }else{
                                        // The type is read again on each click, so a change to the
                                        // tv_or_radio preference applies to the next channel
                                        // started.
                                        String type = sharedpreferences.getString("tv_or_radio","");
                                        if (type.equals("tv") || type.equals("kids")) {
                                            ((LiveTvStyle2Activity)getActivity()).setupVideoView(tv.get(position).getStream_source(),position);
                                        }else{
                                            ((LiveTvStyle2Activity)getActivity()).setupRadioView(tv.get(position).getStream_source(),position
                                                    ,tv.get(position).getStream_icon(),tv.get(position).getStream_display_name());
                                        }
                                    }
                                    // Recorded after the comparison above so the next click
                                    // compares against the channel just chosen.
                                    idChannelsSelect=id_channel;
                                }
                            });
                        }

                }

            }

            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
                // A failed call shows a server connection dialog; lists, tv and the player are
                // left unchanged.
                AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                alertDialog.setTitle("Erreur du serveur");
                alertDialog.setMessage("Erreur de connexion au serveur");
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        });

    }
}
