/*
 * Runs the right-hand panel of the live TV screen, with a category list and a channel list, and
 * swaps between the two. When the view is created it reads its arguments, loads the channel list
 * for the given category through startLiveFirstChannel and the category list through GetAllCats.
 * Both requests send a JSON body encrypted with CryptR through Retrofit, then decrypt the response
 * data and parse it with Gson. The list views, the loaded channel list and the selected positions
 * are kept in static fields, so the host activity can step through channels with top() and
 * bottom() once a list has loaded. Favourites are kept in the "favChannel" preference as
 * comma-terminated ids and are toggled from the channel list.
 */
package prince.tv.proo;

import android.annotation.SuppressLint;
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
import android.widget.Button;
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

public class ListRightTVFragment extends Fragment {

    /**
     * Name of the SharedPreferences file that holds the user code, module strings, favourites and
     * TV/radio mode read below.
     */
    public static final String MyPREFERENCES = "MyPrefsPr";
    /**
     * Id of the channel now playing, or -1 when none; the channel click listener compares against
     * it to tell a re-click on the playing channel from a switch.
     */
    static int idChannelsSelect = -1;
    /**
     * Id of the category whose channels are loaded; a category click only reloads channels when
     * the clicked id differs from this.
     */
    static int idCatSelect = -1;
    int is_first_open;
    Context context;
    int categoryId;
    int id_bouquet;
    String name_categorie;
    AppModule module = new AppModule();
    SharedPreferences sharedpreferences;
    int positionCatListSelected;
    ArrayList<LiveTv> tvFix = new ArrayList<LiveTv>();
    boolean is_smartphone = false;
    /**
     * Static so that the static navigation and focus methods can reach the channel list; assigned
     * in onViewCreated, so those methods need that to have run first.
     */
    @SuppressLint("StaticFieldLeak")
    static ListView listRightChannels;
    static ListView listRightCats;
    /**
     * Index in tv of the channel last clicked, or -1 before any list has loaded; top() and
     * bottom() step from it, and the click listener updates it.
     */
    static int lastPosistion = -1;
    static int lastPosistionCat = -1;
    static int currentPosition = -1;
    static int currentPositionCat = -1;
    /**
     * Channel list shared with the static methods; it is replaced on each successful
     * startLiveFirstChannel response.
     */
    static ArrayList<LiveTv> tv = new ArrayList<LiveTv>();
    RightListTvAdapter rightListTvAdapter;
    RightListCatTvStyle rightListCatsAdapter;
    /**
     * The channel panel and the category panel; the swap methods show one and hide the other.
     */
    @SuppressLint("StaticFieldLeak")
    static RelativeLayout linearList, list_fragment_cat;
    TextView name_cat;
    /**
     * Back-to-categories button, shown only when the is_smartphone argument is true.
     */
    @SuppressLint("StaticFieldLeak")
    static Button btn_previous;
    RelativeLayout lesBtns;

    /**
     * Registers a back-press callback tied to this fragment's lifecycle, so it only intercepts
     * Back while the fragment is started. The host must be a LiveTvActivity, because the callback
     * casts to it and hands Back to its SetVisibilityRightBar.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ((LiveTvActivity) getActivity()).SetVisibilityRightBar();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Inflates the panel layout; the views used later are looked up through the activity in
     * onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_right_t_v, container, false);
        return view;
    }

    /**
     * Fills the fields and starts both network loads. Arguments must be present: a missing int key
     * reads as 0 and a missing is_smartphone reads as false. The module strings are set before the
     * two loads because both build their base URL and endpoint from module. The two requests are
     * asynchronous, so their responses can arrive in either order.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = super.getContext();
        sharedpreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        linearList = (RelativeLayout) getActivity().findViewById(R.id.list_fragment);
        list_fragment_cat = (RelativeLayout) getActivity().findViewById(R.id.list_fragment_cat);
        name_cat = (TextView) getActivity().findViewById(R.id.name_cat);
        btn_previous = (Button) getActivity().findViewById(R.id.previous_cat);

        listRightChannels = (ListView) getActivity().findViewById(R.id.lstViewTv);
        listRightCats = (ListView) getActivity().findViewById(R.id.lstViewCat);

        listRightChannels.setSoundEffectsEnabled(false);
        lesBtns = (RelativeLayout) getActivity().findViewById(R.id.lesBtns);

        categoryId = getArguments().getInt("id_categorie");
        id_bouquet = getArguments().getInt("id_bouquet");
        name_categorie = getArguments().getString("name_categorie");
        is_smartphone = getArguments().getBoolean("is_smartphone");
        name_cat.setText(name_categorie);

        // The button is never hidden here, so on other devices its visibility comes from the
        // layout.
        if (is_smartphone)
            btn_previous.setVisibility(View.VISIBLE);

        module.setS1(sharedpreferences.getString("m1", ""));
        module.setS2(sharedpreferences.getString("m2", ""));
        module.setS4(sharedpreferences.getString("m4", ""));

        startLiveFirstChannel(0);
        GetAllCats();

        btn_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swap_to_cat_right_list();
            }
        });
    }


    /**
     * Shows the category panel in place of the channel panel; static so other code can call it,
     * but it needs the views set in onViewCreated.
     */
    public static void swap_to_cat_right_list() {
        linearList.setVisibility(View.GONE);
        list_fragment_cat.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the channel panel in place of the category panel, used after a new category is picked.
     */
    public static void swap_to_tv_right_list() {
        linearList.setVisibility(View.VISIBLE);
        list_fragment_cat.setVisibility(View.GONE);
    }


    /**
     * Moves to the next channel by simulating a click, and returns its display name, icon and
     * channel id, or null when already on the last channel. performItemClick runs the click
     * listener at once, and that listener sets lastPosistion to the clicked index. The reads below
     * therefore see the new channel. Example: with 10 channels and lastPosistion 3, item 4 is
     * clicked and channel 4's info is returned; with lastPosistion 9, 10 is not below 10, so it
     * returns null.
     */
    public static ArrayList<String> top() {
        ArrayList<String> channelInfo = new ArrayList<String>();
        if (lastPosistion + 1 < tv.size() && lastPosistion + 1 >= 0) {
            // getView builds a fresh row view for the click, because the row may not be on screen.
            listRightChannels.performItemClick(
                    listRightChannels.getAdapter().getView(lastPosistion + 1, null, null),
                    lastPosistion + 1,
                    listRightChannels.getItemIdAtPosition(lastPosistion + 1));
            // Read after the click, so this holds the new index, the same value the click listener
            // already stored.
            currentPosition = lastPosistion;
            channelInfo.add(tv.get(lastPosistion).getStream_display_name());
            channelInfo.add(tv.get(lastPosistion).getStream_icon());
            channelInfo.add(tv.get(lastPosistion).getChannel_id());

            idChannelsSelect = tv.get(lastPosistion).getId();
            listRightChannels.setSelection(lastPosistion);
            return channelInfo;
        }
        return null;
    }

    /**
     * Mirror of top() for the previous channel; returns null on the first channel. Example:
     * lastPosistion 3 clicks item 2 and returns channel 2, while lastPosistion 0 fails the check 0
     * - 1 >= 0 and returns null. As in top(), the click listener has already moved lastPosistion
     * before the reads below.
     */
    public static ArrayList<String> bottom() {
        ArrayList<String> channelInfo = new ArrayList<String>();
        if ((lastPosistion - 1) < tv.size() && lastPosistion - 1 >= 0) {
            listRightChannels.performItemClick(
                    listRightChannels.getAdapter().getView(lastPosistion - 1, null, null),
                    lastPosistion - 1,
                    listRightChannels.getItemIdAtPosition(lastPosistion - 1));
            currentPosition = lastPosistion;

            channelInfo.add(tv.get(lastPosistion).getStream_display_name());
            channelInfo.add(tv.get(lastPosistion).getStream_icon());
            channelInfo.add(tv.get(lastPosistion).getChannel_id());

            idChannelsSelect = tv.get(lastPosistion).getId();
            listRightChannels.setSelection(lastPosistion);
            return channelInfo;
        }
        return null;
    }

    public String getIdCannel(int pos) {
        // Reads from the static list, so pos must be a valid index into the last loaded channel
        // list.
        return tv.get(pos).getChannel_id();
    }


    public static void ShowHideIcon() {


    }


    public static void setfocus() {
    }

    /**
     * Gives keyboard and D-pad focus to the channel list.
     */
    public static void setfoocusList(int position, int positionold) {
        listRightChannels.requestFocus();
    }

    /**
     * Gives focus to the category list.
     */
    public static void setfoocusListcat(int position, int positionold) {
        listRightCats.requestFocus();
    }

    public static void LosefoocusList() {
        listRightChannels.clearFocus();
    }

    /**
     * Plays the scale-in animation when p is true and the scale-out one otherwise. Fill-after
     * keeps the view at the animation's end scale rather than snapping back.
     */
    public void setAnim(View v, boolean p) {
        if (p) {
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
     * Requests the category list for the stored user code and fills the category panel. On success
     * it checks the row whose id matches categoryId and wires category clicks to reload channels.
     * On failure it only logs.
     */
    public void GetAllCats() {
        String id = sharedpreferences.getString("codeUser", "");
        String favChannel = sharedpreferences.getString("favChannel", "");
        favChannel = favChannel.replace(",", "@");
        final CryptR cryptR = new CryptR(sharedpreferences);
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("code", id);
            jsonData.put("macW", "");
            jsonData.put("macE", "");
            jsonData.put("android_id", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String jsonString = jsonData.toString();
        String encryptedJsonString = cryptR.encryptDecrypt(jsonString);
        BodyInfo bodyInfo = new BodyInfo(encryptedJsonString);

        // The endpoint path comes from module slot 23 and the base URL from module, both built
        // from the preference strings set in onViewCreated.
        String endopint = module.toStringModule(23);
        String BaseURL = module.toStringBModle();
        Retrofit retrofit = ACCService.ConfRetrofit(BaseURL);
        ACCClient accClient = retrofit.create(ACCClient.class);
        Call<DataReturn> cats = accClient.ListCategorieLive(endopint, "Prince-TV-Pro", bodyInfo);
        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                // Non-2xx responses are ignored and leave the category list as it was.
                if (response.isSuccessful()) {
                    DataReturn data = response.body();

                    String jsonInfo = "";
                    // With no data, jsonInfo stays empty, Gson parses the empty string to null,
                    // and the check below returns early.
                    if (data.getData() != null) {
                        jsonInfo = cryptR.encryptDecrypt(data.getData());
                    }
                    Gson gson = new Gson();
                    final Type listType = new TypeToken<List<Categorie>>() {
                    }.getType();
                    final List<Categorie> cat = gson.fromJson(jsonInfo, listType);
                    if (cat == null)
                        return;
                    // The Gson result is cast to ArrayList, which the adapter constructor takes.
                    rightListCatsAdapter = new RightListCatTvStyle((ArrayList<Categorie>) cat, context, sharedpreferences, R.layout.item_right_cat_tv);

                    listRightCats.setAdapter(rightListCatsAdapter);
                    positionCatListSelected = 0;
                    idCatSelect = categoryId;
                    lastPosistionCat = 0;
                    // Finds the row of the current category. A later match overwrites an earlier
                    // one, and the row stays 0 when none matches. Example: ids [7, 9, 11] with
                    // categoryId 9 give pos 1.
                    int pos = 0;
                    for (int l = 0; l < cat.size(); l++) {
                        if (cat.get(l).getId() == categoryId) {
                            pos = l;
                        }
                    }
                    listRightCats.setItemChecked(pos, true);


                    // The listener closes over this response's cat list, so positions index that
                    // list.
                    listRightCats.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            int idCat = cat.get(position).getId();
                            currentPositionCat = position;
                            // Clicking the category already loaded does nothing, and the category
                            // panel stays shown. A different category reloads its channels from
                            // the first one (action 0) and switches to the channel panel.
                            if (idCatSelect != idCat) {
                                categoryId = cat.get(position).getId();
                                id_bouquet = cat.get(position).getId_bouquet();
                                startLiveFirstChannel(0);
                                swap_to_tv_right_list();
                                idCatSelect = idCat;
                            }

                        }
                    });
                }
            }

            // Category load failures are only logged; the panel keeps whatever adapter it had.
            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
                Log.v("LogError", t.toString());
                Log.v("LogError", String.valueOf(t.getMessage()));
                Log.v("LogError", call.toString());
            }
        });
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void startLiveFirstChannel(int action) {
        // Loads and starts the channel list for categoryId, or for the favourites when categoryId
        // is -1. action is sent to the server as str4. On success it plays the first channel,
        // replaces tv, rebuilds the adapter and installs the key, long-click and click listeners.
        // On an empty data field or a failed call it shows an error dialog.
        String id = sharedpreferences.getString("codeUser", "");
        String bqhide = sharedpreferences.getString("hideBouquet", "");

        String favChannel = sharedpreferences.getString("favChannel", "");
        favChannel = favChannel.replace(",", "@");
        // Maps the stored mode to the code sent as str5: "tv" gives 1, "kids" gives 3, and any
        // other value, including an unset one, gives 2.
        String tv_or_radio = sharedpreferences.getString("tv_or_radio", "");
        final int tv_radio;
        if (tv_or_radio.equals("tv"))
            tv_radio = 1;
        else if (tv_or_radio.equals("kids"))
            tv_radio = 3;
        else
            tv_radio = 2;

        //   tv_radio = 1 = TV ,       3 =KiDS         2 = radio


        final CryptR cryptR = new CryptR(sharedpreferences);
        // Both branches send the same six fields, except str1 and the endpoint slot. A category
        // load sends the category id and uses slot 5, and a favourites load sends the favourite
        // ids joined by "@" and uses slot 18.
        JSONObject jsonData = new JSONObject();
        String endopint = "";
        // Example: with favChannel "12,34,", the favourites branch sends str1 as "12@34@".
        if (categoryId != -1) {
            try {
                jsonData.put("str1", "" + categoryId);
                jsonData.put("str2", "" + id_bouquet);
                jsonData.put("str3", "" + id);
                jsonData.put("str4", "" + action);
                jsonData.put("str5", "" + tv_radio);
                jsonData.put("str6", "" + bqhide);

            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            endopint = module.toStringModule(5);
        } else {
            try {
                jsonData.put("str1", favChannel);
                jsonData.put("str2", "" + id_bouquet);
                jsonData.put("str3", "" + id);
                jsonData.put("str4", "" + action);
                jsonData.put("str5", "" + tv_radio);
                jsonData.put("str6", "" + bqhide);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            endopint = module.toStringModule(18);
        }
        String jsonString = jsonData.toString();
        String encryptedJsonString = cryptR.encryptDecrypt(jsonString);
        BodyInfo bodyInfo = new BodyInfo(encryptedJsonString);
        String BaseURL = module.toStringBModle();
        Retrofit retrofit = ACCService.ConfRetrofit(BaseURL);
        ACCClient accClient = retrofit.create(ACCClient.class);
        Call<DataReturn> cats = accClient.ListTvs(endopint, "Prince-TV-Pro", bodyInfo);
        // The callback runs after the request completes, when the fragment may already be gone;
        // hence the activity check below.
        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                if (response.isSuccessful()) {
                    // A detached fragment has no activity, and every later step casts
                    // getActivity(), so the response is dropped.
                    if (getActivity() == null)
                        return;
                    // A list was already loaded, so the player for it is released and the playing
                    // id is cleared. This way the new first channel is not mistaken for a
                    // re-click.
                    if (lastPosistion != -1) {
                        ((LiveTvActivity) getActivity()).releaseVideoView();
                        idChannelsSelect = -1;
                    }
                    final DataReturn data = response.body();
                    // An empty data field is reported as a connection error, and tv and the
                    // adapter keep the previous list.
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
                        return;
                    }
                    final String jsonInfo = cryptR.encryptDecrypt(data.getData());
                    Gson gson = new Gson();
                    final Type listType = new TypeToken<List<LiveTv>>() {
                    }.getType();
                    // The result is used directly, so the decrypted text must parse to a JSON
                    // array of channels.
                    final List<LiveTv> tvs = gson.fromJson(jsonInfo, listType);
                    // Focuses the channel list before it is refilled.
                    setfoocusList(0, 0);
                    // Strips quotes, backslashes and square brackets from each stream source.
                    // Example: ["a\/b"] loses its quotes to give [a\/b], then its backslash to
                    // give [a/b], then its brackets to give a/b.
                    for (int i = 0; i < tvs.size(); i++) {
                        String cha = tvs.get(i).getStream_source().replaceAll("\"", "");
                        cha = cha.replace("\\", "");
                        cha = cha.replace("[", "");
                        cha = cha.replace("]", "");
                        tvs.get(i).setStream_source(cha);
                    }


                    // An empty list leaves tv, the adapter and the listeners from the previous
                    // load in place.
                    if (tvs.size() > 0) {
                        // After this, categoryId holds the first channel's category, so a later
                        // call from this fragment takes the category branch even after a
                        // favourites load.
                        categoryId = tvs.get(0).getCategory_id();

                        // TV and kids modes play through the video view, and any other mode plays
                        // through the radio view with the icon and name.
                        String tv_or_radio = sharedpreferences.getString("tv_or_radio", "");
                        if (tv_or_radio.equals("tv") || tv_or_radio.equals("kids"))
                            ((LiveTvActivity) getActivity()).setupVideoView(tvs.get(0).getStream_source(), 0);
                        else
                            ((LiveTvActivity) getActivity()).setupRadioView(tvs.get(0).getStream_source(), 0, tvs.get(0).getStream_icon(), tvs.get(0).getStream_display_name());


                        // tv and tvFix are separate lists but share the same channel objects, so
                        // favourite flags set through tv are seen through both.
                        tv = new ArrayList<>(tvs);
                        tvFix = new ArrayList<>(tvs);
                        String favCh = sharedpreferences.getString("favChannel", "");
                        // With no stored favourites, the flags from the server are kept as they
                        // came.
                        if (favCh.length() > 0) {
                            // split drops the trailing empty string, so "12,34," gives ["12",
                            // "34"], and a channel is a favourite when its id text is in that
                            // array.
                            String[] idsChnanel = favCh.split(",");
                            for (int s = 0; s < tv.size(); s++) {
                                if (!ArrayUtils.contains(idsChnanel, "" + tv.get(s).getId())) {
                                    tv.get(s).setIsfav(false);
                                } else {
                                    tv.get(s).setIsfav(true);
                                }
                            }
                        }

                        rightListTvAdapter = new RightListTvAdapter(tv, context, sharedpreferences, R.layout.item_live_tv);
                        listRightChannels.setAdapter(rightListTvAdapter);
                        // Checks and selects row 0 and records its id as playing, matching the
                        // channel just started above.
                        listRightChannels.setItemChecked(0, true);
                        idChannelsSelect = tv.get(0).getId();
                        // Handles only key-down D-pad right. Returning false for every other key
                        // leaves list navigation to the ListView.
                        listRightChannels.setOnKeyListener(new View.OnKeyListener() {
                            @Override
                            public boolean onKey(View v, int keyCode, KeyEvent event) {
                                int action = event.getAction();
                                if (action == KeyEvent.ACTION_DOWN) {
                                    switch (keyCode) {
                                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                                            // toggles the selected channel as favourite
                                            int position = listRightChannels.getSelectedItemPosition();
                                            // Toggles the favourite of the highlighted row, not of
                                            // the playing channel.
                                            long id = listRightChannels.getItemIdAtPosition(position);
                                            String favChannel = sharedpreferences.getString("favChannel", "");
                                            // Uses the flag in tv to choose between removing and
                                            // appending, then writes the whole string back.
                                            if (tv.get(position).isIsfav()) {
                                                // Favourites are stored as ids each followed by a
                                                // comma, e.g. "12,34,". Removing the whole id or appending "id,"
                                                // keeps that form.
                                                favChannel = FilmActivity.withoutId(favChannel, tv.get(position).getId());
                                            } else {
                                                favChannel += tv.get(position).getId() + ",";
                                            }
                                            // commit writes synchronously, so the next read of
                                            // favChannel already sees the change.
                                            SharedPreferences.Editor editor = sharedpreferences.edit();
                                            editor.putString("favChannel", favChannel);
                                            editor.commit();
                                            // Updates the row's favourite icon through the adapter
                                            // after the preference is saved, and consumes the key.
                                            rightListTvAdapter.toggleImageView(position);
                                            return true;
                                    }
                                }
                                return false;
                            }
                        });
                        // Long-press toggles the favourite in the same way as D-pad right.
                        // Returning true consumes the press, so no item click follows it.
                        listRightChannels.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                            @Override
                            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                                String favChannel = sharedpreferences.getString("favChannel", "");
                                if (tv.get(position).isIsfav()) {
                                    favChannel = FilmActivity.withoutId(favChannel, tv.get(position).getId());
                                } else {
                                    favChannel += tv.get(position).getId() + ",";
                                }
                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                editor.putString("favChannel", favChannel);
                                editor.commit();
                                rightListTvAdapter.toggleImageView(position);
                                return true;
                            }
                        });
                        // Resets navigation to the first row, so top() and bottom() step from
                        // index 0 in the new list.
                        listRightChannels.setSelection(0);
                        lastPosistion = 0;
                        // Shows the category name carried by the first channel and passes its
                        // name, icon and id to the activity's display.
                        name_cat.setText(tvs.get(0).getCategorie_name());
                        ((LiveTvActivity) getActivity()).setContentCustomMD(tvs.get(0).getStream_display_name(), tvs.get(0).getStream_icon(), tv.get(0).getChannel_id());
                        // Every item click, including those made by top() and bottom(), runs this
                        // listener. It updates currentPosition and lastPosistion, then either
                        // reports a re-click of the playing channel to the activity or starts the
                        // new stream.
                        listRightChannels.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                ((LiveTvActivity) getActivity()).setContentCustomMD(tvs.get(position).getStream_display_name(), tvs.get(position).getStream_icon(), tvs.get(position).getChannel_id());
                                // Display info comes from this response's tvs, while the id and
                                // stream come from tv; both hold the same channels in the same
                                // order.
                                int idChannel = tv.get(position).getId();
                                currentPosition = position;
                                setfoocusList(position, lastPosistion);
                                lastPosistion = position;
                                // Clicking the channel already playing calls the activity's
                                // SetVisibilityRightBarDC instead of restarting the stream.
                                if (idChannelsSelect == idChannel) {
                                    ((LiveTvActivity) getActivity()).SetVisibilityRightBarDC();
                                } else {
                                    // The mode is read again on each click, so a mode change in
                                    // the preferences takes effect on the next switch.
                                    String tv_or_radio = sharedpreferences.getString("tv_or_radio", "");
                                    if (tv_or_radio.equals("tv") || tv_or_radio.equals("kids"))
                                        ((LiveTvActivity) getActivity()).setupVideoView(tv.get(position).getStream_source(), position);
                                    else
                                        ((LiveTvActivity) getActivity()).setupRadioView(tv.get(position).getStream_source(), position, tv.get(position).getStream_icon(), tv.get(position).getStream_display_name());

                                    // Recorded after the stream is started, so a second click on
                                    // the same row takes the branch above.
                                    idChannelsSelect = idChannel;
                                }
                            }
                        });


                    } else {
                        // With no channels returned, only setfocus is called, and tv, the adapter
                        // and the listeners keep the previous list.
                        setfocus();
                    }
                }
            }

            // Network or parsing failures of the channel request show a dismiss-only dialog, and
            // nothing else is changed.
            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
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
        });
    }



}
