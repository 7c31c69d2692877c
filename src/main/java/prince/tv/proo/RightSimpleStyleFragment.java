/*
 * Runs a side panel for a live player with a category list and, beside it, the channel list of the
 * chosen category, both filled from server requests. Once the view exists, preference values
 * configure the module and GetAllCats posts an encoded body, parses the reply into categories and
 * selects the first one. That selection calls startLiveFirstChannel, which loads the channels,
 * starts the first one in the host activity and installs the click, long-click and key listeners.
 * The static list views, the static channel list tv and the static position fields are shared with
 * the static top and bottom methods, which move the selection one row by simulating a click.
 * Favourite channel ids kept in the favChannel preference mark each loaded channel and are toggled
 * from the channel list.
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

public class RightSimpleStyleFragment extends Fragment {

    RightListCatTvStyle rightListCatsAdapter;
    RightListTvAdapter rightListTvAdapter;
    RelativeLayout linearList,lesBtns;
    TextView name_cat;
    Context context;
    AppModule module;
    /**
     * categoryId decides which request startLiveFirstChannel builds; the value -1 selects the
     * favourites request instead of a category.
     */
    int positionCatListSelected,  id_bouquet, categoryId;
    String name_categorie;
    public static final String MyPREFERENCES = "MyPrefsPr";
    SharedPreferences sharedpreferences;
    /**
     * Static so the static helpers below can reach it; it holds the view found by the most recent
     * onViewCreated.
     */
    static ListView listRightChannels;
    static ListView listRightCats;
    /**
     * Row of the channel last shown, or -1 before any channel has been shown; top and bottom step
     * from it, and startLiveFirstChannel releases the player only when it is not -1.
     */
    static int lastPosistion=-1;
    static int currentPosition=-1;
    /**
     * Id of the category whose channels are loaded; a click on a category with the same id is
     * ignored.
     */
    static int idCatSelect=-1;
    static int lastPosistionCat=-1;
    static int currentPositionCat=-1;
    /**
     * Id of the playing channel; clicking that channel again toggles the bar instead of restarting
     * playback.
     */
    static int idChannelsSelect=-1;
    /**
     * Replaced by a new list on each channel load; top, bottom, getIdCannel and the listeners all
     * index into it by row.
     */
    static ArrayList<LiveTv> tv  = new ArrayList<LiveTv>();
    /**
     * Copied at the same moment as tv and holds the same LiveTv objects, so favourite flags set
     * through tv show here too.
     */
    ArrayList<LiveTv> tvFix  = new ArrayList<LiveTv>();

    /**
     * The module starts empty; onViewCreated fills its settings before the first request is built
     * from it.
     */
    public RightSimpleStyleFragment() {
        module = new  AppModule();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabled from the start; each back press asks the host activity to toggle the right bar,
        // and the cast assumes the host is LiveTvStyle2Activity.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ((LiveTvStyle2Activity) getActivity()).SetVisibilityRightBar();
            }
        };
        // Registering with this fragment as lifecycle owner makes the callback active only while
        // the fragment is started and removes it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The lists and labels are not taken from this inflated view; onViewCreated looks them up
        // through the activity.
        return inflater.inflate(R.layout.fragment_right_simple_style, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept for the adapters, animations and dialogs, which all run later from callbacks.
        context = super.getContext();
        sharedpreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Every lookup goes through the activity's hierarchy, so these ids must resolve there, or
        // the setSoundEffectsEnabled calls below fail with a NullPointerException.
        linearList = (RelativeLayout) getActivity().findViewById(R.id.list_fragment);
        name_cat = (TextView) getActivity().findViewById(R.id.name_cat);
        listRightChannels = (ListView) getActivity().findViewById(R.id.lstViewTv);
        listRightCats = (ListView) getActivity().findViewById(R.id.lstViewCat);
        listRightChannels.setSoundEffectsEnabled(false);
        listRightCats.setSoundEffectsEnabled(false);
        lesBtns = (RelativeLayout) getActivity().findViewById(R.id.lesBtns);
        // These must be set before GetAllCats, because both the endpoint and the base URL are
        // built from the module; a missing key gives "".
        module.setS1(sharedpreferences.getString("m1", ""));
        module.setS2(sharedpreferences.getString("m2", ""));
        module.setS4(sharedpreferences.getString("m4", ""));
        GetAllCats();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Moves to the row after lastPosistion. For example, with lastPosistion 1 and three channels,
     * row 2 is clicked and the method returns its display name, icon and channel id; with
     * lastPosistion 2 the new row 3 is out of range and it returns null. performItemClick runs the
     * channel click listener synchronously, which starts playback and updates the positions before
     * this method sets them again.
     */
    public static ArrayList<String> top() {
        ArrayList<String> items= new ArrayList<>();
        int newItem = lastPosistion + 1;
        if(newItem < tv.size() && newItem >= 0) {
            listRightChannels.performItemClick(
                    listRightChannels.getAdapter().getView(newItem, null, null),
                    newItem,
                    listRightChannels.getItemIdAtPosition(newItem));

            lastPosistion = newItem;
            currentPosition = newItem;


            items.add(tv.get(newItem).getStream_display_name());
            items.add(tv.get(newItem).getStream_icon());
            items.add(tv.get(newItem).getChannel_id());
            idChannelsSelect = tv.get(newItem).getId();
            listRightChannels.setSelection(newItem);
            return items;
        }
        return null;
    }

    /**
     * Mirror of top for the previous row; from lastPosistion 0 the new row is -1, so it returns
     * null, and from -1 (nothing shown yet) it also returns null.
     */
    public static ArrayList<String> bottom() {
        ArrayList<String> items= new ArrayList<>();
        int newItem = lastPosistion - 1;
        if(newItem < tv.size() && newItem >= 0) {
            listRightChannels.performItemClick(
                    listRightChannels.getAdapter().getView(newItem, null, null),
                    newItem,
                    listRightChannels.getItemIdAtPosition(newItem));
            lastPosistion = newItem;
            currentPosition = newItem;
            items.add(tv.get(newItem).getStream_display_name());
            items.add(tv.get(newItem).getStream_icon());
            items.add(tv.get(newItem).getChannel_id());
            idChannelsSelect = tv.get(newItem).getId();
            listRightChannels.setSelection(newItem);

            return items;
        }
        return null;
    }

    /**
     * Reads the static list, so it reflects the last load; a position outside 0 to size-1 throws
     * IndexOutOfBoundsException.
     */
    public String getIdCannel(int pos) {
        return tv.get(pos).getChannel_id();
    }

    public static void ShowHideIcon() {
    }

    /**
     * The static focus helpers act on the static list views and so need onViewCreated to have run
     * first.
     */
    public static void setFocusCatList() {
        listRightCats.requestFocus();
    }

    /**
     * Both arguments are ignored; only focus moves to the channel list.
     */
    public static void setfoocusList(int position, int previousPosition) {
        listRightChannels.requestFocus();
    }

    public static void LosefoocusList() {
        listRightChannels.clearFocus();
    }

    /**
     * setFillAfter keeps the end state, so a focused view stays scaled up until the scale-out
     * animation plays on focus loss.
     */
    public void setAnim(final View v, final boolean hasFocus) {

        if (hasFocus) {
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.scale_in_button);
            v.startAnimation(anim);
            anim.setFillAfter(true);
        } else {

            Animation anim = AnimationUtils.loadAnimation(context, R.anim.scale_out_button);
            v.startAnimation(anim);
            anim.setFillAfter(true);
        }
    }

    /**
     * Requests the categories: a JSON object carrying the user code from preferences and three
     * empty fields is passed through encryptDecrypt and posted as a BodyInfo. The reply's data
     * goes through the same encryptDecrypt call before Gson parses it.
     */
    public void GetAllCats() {
        String id = sharedpreferences.getString("codeUser","");
        String favlive = sharedpreferences.getString("favChannel","").replace(",","@");
        CryptR cryptR = new CryptR(sharedpreferences);
        JSONObject jsonData = new JSONObject();
        try{
            jsonData.put("code",id);
            jsonData.put("macW","");
            jsonData.put("macE","");
            jsonData.put("android_id","");
        }catch (JSONException e){
            throw new RuntimeException(e);
        }
        String jsonString = jsonData.toString();
        String encryptedJsonString = cryptR.encryptDecrypt(jsonString);
        BodyInfo bodyInfo = new BodyInfo(encryptedJsonString);
        // A one-element array lets the asynchronous callback and the later click listener store
        // and read the parsed list, which a plain local variable captured by an inner class could
        // not do.
        final List<Categorie>[] cat = new List[1];
        String endpoint = module.toStringModule(23);
        String baseUrl = module.toStringBModle();
        Retrofit retrofit = ACCService.ConfRetrofit(baseUrl);
        Call<DataReturn> cats = retrofit
                .create(ACCClient.class)
                .ListCategorieLive(endpoint, "Prince-TV-Pro", bodyInfo);
        // enqueue returns at once; the response arrives later through the callback, so the panel
        // stays empty until then.
        cats.enqueue(new Callback<DataReturn>() {
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                if (response.isSuccessful()) {
                    String encryptedJsonString = "";
                    DataReturn data = response.body();
                    // With no data the string stays "", Gson then yields null and the check below
                    // returns early.
                    if (data.getData() != null){
                        encryptedJsonString = cryptR.encryptDecrypt(data.getData());
                    }
                    Gson gson = new Gson();
                    // Create Type object to deserialize JSON data into a List
                    Type listType = new TypeToken<List<Categorie>>() {}.getType();
                    // Deserialize JSON data into List object
                    cat[0] = gson.fromJson(encryptedJsonString, listType);
                    // An empty or missing category list leaves the panel and playback untouched.
                    if (cat[0] == null || cat[0].isEmpty()) return;
                    // The cast holds because Gson builds an ArrayList when asked for a List.
                    rightListCatsAdapter = new RightListCatTvStyle((ArrayList<Categorie>) cat[0], context, sharedpreferences,R.layout.item_right_cat_tv);
                    listRightCats.setAdapter(rightListCatsAdapter);
                    // The first category is selected by default and its channels are requested
                    // straight away with action 0.
                    categoryId = cat[0].get(0).getId();
                    id_bouquet = cat[0].get(0).getId_bouquet();
                    positionCatListSelected = 0;
                    idCatSelect=cat[0].get(0).getId();
                    lastPosistionCat=0;
                    startLiveFirstChannel(0);
                    listRightCats.setItemChecked(0, true);
                    listRightCats.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
                            int id_cat = cat[0].get(position).getId();
                            currentPositionCat = position;
                            // Reclicking the loaded category changes only currentPositionCat; a
                            // different id reloads the channels and records the new id.
                            if(idCatSelect != id_cat) {
                                categoryId = cat[0].get(position).getId();
                                id_bouquet = cat[0].get(position).getId_bouquet();
                                startLiveFirstChannel(0);
                                idCatSelect = id_cat ;
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure (Call < DataReturn > call, Throwable t){
                // The failure is logged three ways before the shared error dialog is shown.
                Log.v("LogError", t.toString());
                Log.v("LogError", String.valueOf(t.getMessage()));
                Log.v("LogError", call.toString());
                showServerError();
            }
        });
    }

    /**
     * Loads the channels for categoryId, or the favourites when categoryId is -1, and then plays
     * the first one. actionInCategorie is sent as str4, and the fixed value 3 in from is sent as
     * str5.
     */
    public void startLiveFirstChannel(int actionInCategorie) {
        String id = sharedpreferences.getString("codeUser","");
        String bqhide = sharedpreferences.getString("hideBouquet","");
        String favlive = sharedpreferences.getString("favChannel","").replace(",","@");
        int from = 3;
        String type = sharedpreferences.getString("tv_or_radio","");
        CryptR cryptHelper = new CryptR(sharedpreferences);
        JSONObject jsonData = new JSONObject();
        String endpoint;
        // For example, favChannel "3,7," becomes str1 "3@7@" with str2 "1" on endpoint 18; any
        // other category sends its id as str1 with str2 "" on endpoint 5.
        if (categoryId == -1) {
            try {
                jsonData.put("str1",favlive);
                jsonData.put("str2","1");
                jsonData.put("str3",""+id);
                jsonData.put("str4",""+actionInCategorie);
                jsonData.put("str5",""+from);
                jsonData.put("str6",""+bqhide);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            endpoint = module.toStringModule(18);
        } else {
            try {
                jsonData.put("str1",""+categoryId);
                jsonData.put("str2","");
                jsonData.put("str3",""+id);
                jsonData.put("str4",""+actionInCategorie);
                jsonData.put("str5",""+from);
                jsonData.put("str6",""+bqhide);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            endpoint = module.toStringModule(5);
        }

        String jsonString = jsonData.toString();
        CryptR cryptR = cryptHelper;
        // The request is encoded with the same CryptR object that later decodes the reply.
        String encryptedJsonString = cryptR.encryptDecrypt(jsonString);

        BodyInfo bodyInfo = new BodyInfo(encryptedJsonString);
        final List<LiveTv>[] tvs = new List[1];
        String baseUrl = module.toStringBModle();
        Retrofit retrofit = ACCService.ConfRetrofit(baseUrl);
        Call<DataReturn> cats = retrofit
                .create(ACCClient.class)
                .ListTvs(endpoint, "Prince-TV-Pro", bodyInfo);
        cats.enqueue(new Callback<DataReturn>() {
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                // A response that is not successful skips the whole block, so nothing changes on
                // screen.
                if (response.isSuccessful()) {
                    String encryptedJsonString = "";
                    DataReturn data = response.body();
                    // A successful reply with no data shows the connection dialog and leaves the
                    // current lists as they are.
                    if (data.getData() == null) {
                        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                        alertDialog.setTitle("Erreur du serveur");
                        alertDialog.setMessage("Erreur de connexion (Verifier votre connexion internet).");
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        alertDialog.show();
                    } else {
                        encryptedJsonString = cryptHelper.encryptDecrypt(data.getData());
                        Gson gson = new Gson();
                        // Create Type object to deserialize JSON data into a List
                        Type listType = new TypeToken<List<LiveTv>>() {
                        }.getType();

                        // Deserialize JSON data into List object
                        tvs[0] = gson.fromJson(encryptedJsonString, listType);
                        // Focus moves to the channel list before the size check, so it moves even
                        // when the list turns out empty.
                        setfoocusList(0, 0);
                        // Quotes, backslashes and square brackets are stripped from each source.
                        // For example, ["a\/b"] loses its quotes to give [a\/b], then its
                        // backslash to give [a/b], then its brackets to give a/b.
                        for (int i = 0; i < tvs[0].size(); i++) {
                            String name = tvs[0].get(i).getStream_source().
                                    replaceAll("\"", "").
                                    replace("\\", "").
                                    replace("[", "").
                                    replace("]", "");
                            tvs[0].get(i).setStream_source(name);
                        }
                        // An empty channel list keeps the previous list, adapter and playback.
                        if (tvs[0].size() > 0) {
                            // The old player is released only when a channel was shown before,
                            // which lastPosistion not being -1 indicates.
                            if (lastPosistion!=-1 && getActivity()!=null) ((LiveTvStyle2Activity)getActivity()).releaseVideoView();
                            // After a favourites load this replaces -1 with the first channel's
                            // category id, so the next load uses the category request.
                            categoryId = tvs[0].get(0).getCategory_id();
                            String type = sharedpreferences.getString("tv_or_radio","");
                            if (getActivity()!=null) {
                                // "tv" and "kids" use the video view; any other type uses the
                                // radio view, which also receives the icon and name.
                                if (type.equals("tv") || type.equals("kids")) ((LiveTvStyle2Activity) getActivity()).setupVideoView(tvs[0].get(0).getStream_source(),0);
                                else ((LiveTvStyle2Activity) getActivity()).setupRadioView(tvs[0].get(0).getStream_source(),0,tvs[0].get(0).getStream_icon(),tvs[0].get(0).getStream_display_name());
                            }
                            // The static list is swapped for the new one before the listeners are
                            // installed, because those listeners index into tv.
                            tv = new ArrayList<LiveTv>(tvs[0]);
                            tvFix = new ArrayList<LiveTv>(tvs[0]);
                            String favChannel = sharedpreferences.getString("favChannel","");
                            // For example, with "3,7," the split gives ["3","7"] (Java drops
                            // trailing empty strings), so channel 7 is marked a favourite and
                            // channel 5 is not. An empty preference leaves the flags exactly as
                            // parsed.
                            if(favChannel.length() > 0) {
                                String []idsChnanel  = favChannel.split(",");
                                for (int i = 0; i < tv.size(); i++){
                                    if(!ArrayUtils.contains(idsChnanel, ""+tv.get(i).getId())) tv.get(i).setIsfav(false);
                                    else tv.get(i).setIsfav(true);
                                }
                            }
                            rightListTvAdapter = new RightListTvAdapter(tv, context, sharedpreferences, R.layout.item_live_tv);
                            listRightChannels.setAdapter(rightListTvAdapter);
                            listRightChannels.setItemChecked(0, true);
                            idChannelsSelect = tv.get(0).getId();
                            // Only key-down events are handled: left is consumed after a log line,
                            // right toggles the favourite, and any other key returns false so the
                            // list keeps its normal navigation.
                            listRightChannels.setOnKeyListener(new View.OnKeyListener() {
                                @Override
                                public boolean onKey(View v, int keyCode, KeyEvent event) {
                                    int action = event.getAction();
                                    if (action == KeyEvent.ACTION_DOWN) {
                                        switch (keyCode) {
                                            case KeyEvent.KEYCODE_DPAD_LEFT:
                                                Log.v("BTN Clicked","BTN Clicked");
                                                return true;
                                            case KeyEvent.KEYCODE_DPAD_RIGHT:
                                                // Right key toggles the selected channel as favourite
                                                int position = listRightChannels.getSelectedItemPosition();
                                                long id = listRightChannels.getItemIdAtPosition(position);
                                                String favChannel = sharedpreferences.getString("favChannel","");
                                                // Favourites are stored as "id," entries, each with
                                                // a trailing comma. Removing the whole id or appending
                                                // "id," keeps that format. commit writes
                                                // synchronously, so the next read sees the change.
                                                if(tv.get(position).isIsfav()) favChannel = FilmActivity.withoutId(favChannel, tv.get(position).getId());
                                                else favChannel = favChannel + tv.get(position).getId() + ",";
                                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                                editor.putString("favChannel", favChannel);
                                                editor.commit();
                                                rightListTvAdapter.toggleImageView(position);
                                                // Returning true consumes the key so the list does
                                                // not react to it as well.
                                                return true;
                                        }
                                    }
                                    return false;
                                }
                            });
                            // Long-press performs the same favourite toggle as the right key,
                            // writing the same format.
                            listRightChannels.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                                @Override
                                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                                    String favChannel = sharedpreferences.getString("favChannel", "");
                                    if(tv.get(position).isIsfav()) favChannel = FilmActivity.withoutId(favChannel, tv.get(position).getId());
                                    else favChannel = favChannel + tv.get(position).getId() + ",";
                                    SharedPreferences.Editor editor = sharedpreferences.edit();
                                    editor.putString("favChannel", favChannel);
                                    editor.commit();
                                    rightListTvAdapter.toggleImageView(position);
                                    return true;
                                }
                            });
                            // The selection and lastPosistion reset to row 0, so top and bottom
                            // step from the first channel of the new list.
                            listRightChannels.setSelection(0);
                            lastPosistion=0;
                            // The first channel's name, icon and channel id are shown as soon as
                            // the list loads.
                            if (getActivity()!=null) ((LiveTvStyle2Activity) getActivity()).setContentCustomMD(tvs[0].get(0).getStream_display_name(),tvs[0].get(0).getStream_icon(),tv.get(0).getChannel_id());
                            // Runs on touch and also when top and bottom call performItemClick.
                            listRightChannels.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                    ((LiveTvStyle2Activity) getActivity()).setContentCustomMD(tvs[0].get(position).getStream_display_name(),tvs[0].get(position).getStream_icon(),tvs[0].get(position).getChannel_id());
                                    int id_channel = tv.get(position).getId();
                                    currentPosition = position;
                                    // lastPosistion must follow every click so that top and bottom
                                    // step from the row shown last.
                                    setfoocusList(position, lastPosistion);
                                    lastPosistion = position;
                                    // Clicking the channel already playing only toggles the bar;
                                    // any other channel starts playback and becomes the selected
                                    // id.
                                    if(idChannelsSelect == id_channel) ((LiveTvStyle2Activity) getActivity()).SetVisibilityRightBarDC();
                                    else {
                                        String type = sharedpreferences.getString("tv_or_radio","");
                                        if (type.equals("tv") || type.equals("kids")) ((LiveTvStyle2Activity) getActivity()).setupVideoView(tv.get(position).getStream_source(),position);
                                        else ((LiveTvStyle2Activity) getActivity()).setupRadioView(tv.get(position).getStream_source(),position,tv.get(position).getStream_icon(),tv.get(position).getStream_display_name());
                                        idChannelsSelect = id_channel;
                                    }
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFailure (Call < DataReturn > call, Throwable t){
                // Unlike the category request, a failure here is not logged; it only shows the
                // error dialog.
                showServerError();
            }
        });
    }

    /** The dialog both panel requests show when the server cannot be reached. */
    private void showServerError() {
        // Uses the context stored in onViewCreated, so the dialog can only appear after the view
        // has been created.
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle("Erreur du serveur");
        alertDialog.setMessage("Erreur de connexion au serveur");
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();
    }
}
