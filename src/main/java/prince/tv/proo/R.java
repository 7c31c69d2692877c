package prince.tv.proo;

public final class R {

    public static final class anim {
        public static final int cat_in = 2130771992;
        public static final int cat_out = 2130771993;
        public static final int live_in = 2130772003;
        public static final int live_out = 2130772004;
        public static final int scale_in = 2130772014;
        public static final int scale_in_button = 2130772015;
        public static final int scale_in_film = 2130772016;
        public static final int scale_out = 2130772017;
        public static final int scale_out_button = 2130772018;
        public static final int scale_out_film = 2130772019;
        public static final int slide_in_top = 2130772020;

        private anim() {
        }
    }

    public static final class animator {
        public static final int focus_animator = 2130837507;

        private animator() {
        }
    }

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 2130903040;
        public static final int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static final int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static final int preloaded_fonts = 2130903044;

        private array() {
        }
    }

    public static final class color {
        public static final int WhiteLiveTv = 2131099648;
        public static final int backLiveTv = 2131099678;
        public static final int back_films = 2131099679;
        public static final int back_films_lst = 2131099680;
        public static final int back_login = 2131099681;
        public static final int back_main = 2131099682;
        public static final int back_mainT = 2131099683;
        public static final int back_main_list = 2131099684;
        public static final int black = 2131099689;
        public static final int blackT = 2131099690;
        public static final int blackTT = 2131099691;
        public static final int blackTTT = 2131099692;
        public static final int blackTi = 2131099693;
        public static final int black_filter = 2131099694;
        public static final int blue_selector = 2131099697;
        public static final int btn_setting = 2131099704;
        public static final int divider_color = 2131099758;
        public static final int gray = 2131099773;
        public static final int gray_dark = 2131099776;
        public static final int green = 2131099777;
        public static final int greenDark = 2131099778;
        public static final int grey_white = 2131099779;
        public static final int ic_banner_background = 2131099782;
        public static final int item_tv = 2131099783;
        public static final int list_btn_text_color = 2131099837;
        public static final int list_item_text_color = 2131099838;
        public static final int main_back_1 = 2131100157;
        public static final int main_back_2 = 2131100158;
        public static final int main_back_2_t = 2131100159;
        public static final int main_back_2_t_unfocus = 2131100160;
        public static final int primaryT = 2131100338;
        public static final int primary_1 = 2131100339;
        public static final int prince_back = 2131100348;
        public static final int purple = 2131100349;
        public static final int purple_200 = 2131100350;
        public static final int purple_500 = 2131100351;
        public static final int purple_500_tr = 2131100352;
        public static final int purple_700 = 2131100353;
        public static final int purple_700_tr = 2131100354;
        public static final int purple_700_trans = 2131100355;
        public static final int red = 2131100357;
        public static final int teal_200 = 2131100375;
        public static final int teal_700 = 2131100376;
        public static final int transparent = 2131100386;
        public static final int white = 2131100388;
        public static final int white_50 = 2131100389;
        public static final int white_search = 2131100390;
        public static final int white_tr = 2131100391;
        public static final int yellow = 2131100392;

        private color() {
        }
    }

    public static final class dimen {
        public static final int fab_margin = 2131165369;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int access_time_white = 2131230806;
        public static final int add_circle = 2131230807;
        public static final int az = 2131230810;
        public static final int baby = 2131230811;
        public static final int back_btn_cat_film = 2131230812;
        public static final int back_degrade = 2131230813;
        public static final int back_degrade_black = 2131230814;
        public static final int back_films = 2131230815;
        public static final int back_films_activity = 2131230816;
        public static final int back_films_unfocus = 2131230817;
        public static final int back_focused_btn_cat_film = 2131230818;
        public static final int back_item_tv = 2131230819;
        public static final int back_kids = 2131230820;
        public static final int back_kids_unfocus = 2131230821;
        public static final int back_live_tv = 2131230822;
        public static final int back_live_tv_unfocus = 2131230823;
        public static final int back_manga = 2131230824;
        public static final int back_manga_unfocus = 2131230825;
        public static final int back_radio = 2131230826;
        public static final int back_radio_unfocus = 2131230827;
        public static final int back_ramadhan = 2131230828;
        public static final int back_ramadhan_unfocus = 2131230829;
        public static final int back_selected_btn_cat_film = 2131230830;
        public static final int back_series = 2131230831;
        public static final int back_series_unfocus = 2131230832;
        public static final int back_tv_degrade = 2131230833;
        public static final int backlive = 2131230834;
        public static final int backlogin = 2131230835;
        public static final int backmain = 2131230836;
        public static final int backmainmenu = 2131230837;
        public static final int baseline_disabled_visible_24 = 2131230838;
        public static final int baseline_format_list_numbered_24 = 2131230839;
        public static final int baseline_square_24 = 2131230840;
        public static final int baseline_star_24 = 2131230841;
        public static final int baseline_system_update_alt_24 = 2131230842;
        public static final int baseline_view_quilt_24 = 2131230843;
        public static final int baseline_view_stream_24 = 2131230844;
        public static final int bg_search_edittext = 2131230845;
        public static final int border_focus = 2131230847;
        public static final int border_transparent_back = 2131230848;
        public static final int button_rounded_bgcolor = 2131230857;
        public static final int chapter = 2131230858;
        public static final int checkbox_green = 2131230859;
        public static final int checkbox_red = 2131230860;
        public static final int cinema = 2131230861;
        public static final int circel_gray = 2131230862;
        public static final int custom_seekbar_progress = 2131230863;
        public static final int default_back_film = 2131230864;
        public static final int default_icon = 2131230865;
        public static final int etoileyellow = 2131230875;
        public static final int favicon = 2131230955;
        public static final int film = 2131230956;
        public static final int focus_film = 2131230957;
        public static final int gradient_bg = 2131230958;
        public static final int gradient_bg_hover = 2131230959;
        public static final int gradient_bg_hover_films = 2131230960;
        public static final int gradient_bg_hover_hor = 2131230961;
        public static final int gradient_white = 2131230962;
        public static final int green_circle = 2131230965;
        public static final int ic_baseline_account_circle_24 = 2131230966;
        public static final int ic_baseline_forward_10_24 = 2131230967;
        public static final int ic_baseline_pause_24 = 2131230968;
        public static final int ic_baseline_play_arrow_24 = 2131230969;
        public static final int ic_baseline_play_circle_outline_24 = 2131230970;
        public static final int ic_baseline_record_voice_over_24 = 2131230971;
        public static final int ic_baseline_replay_10_24 = 2131230972;
        public static final int ic_baseline_replay_24 = 2131230973;
        public static final int ic_baseline_skip_next_24 = 2131230974;
        public static final int ic_baseline_skip_previous_24 = 2131230975;
        public static final int ic_baseline_subtitles_24 = 2131230976;
        public static final int ic_baseline_tv_24 = 2131230977;
        public static final int ic_baseline_volume_up_24 = 2131230978;
        public static final int ic_launcher_background = 2131230987;
        public static final int ic_launcher_foreground = 2131230988;
        public static final int ic_search = 2131230996;
        public static final int item_btn_main_menu = 2131230997;
        public static final int item_btn_new = 2131230998;
        public static final int item_menu_new = 2131230999;
        public static final int item_selector_episode = 2131231000;
        public static final int item_selector_lstv = 2131231001;
        public static final int item_selector_lstv_films = 2131231002;
        public static final int item_selector_lstv_horizental = 2131231003;
        public static final int item_selector_lstv_new = 2131231004;
        public static final int item_selector_menu = 2131231005;
        public static final int line_white = 2131231056;
        public static final int list_film_selector = 2131231057;
        public static final int live = 2131231058;
        public static final int loading = 2131231059;
        public static final int logo_2 = 2131231060;
        public static final int monitor = 2131231079;
        public static final int movies = 2131231080;
        public static final int music = 2131231091;
        public static final int music_a = 2131231092;
        public static final int newicon = 2131231094;
        public static final int next = 2131231095;
        public static final int notpresseditem_new = 2131231109;
        public static final int play = 2131231110;
        public static final int play_circle = 2131231111;
        public static final int playwhite = 2131231112;
        public static final int plus = 2131231113;
        public static final int presseditem = 2131231114;
        public static final int presseditem_films = 2131231115;
        public static final int presseditem_horiz = 2131231116;
        public static final int presseditem_menu = 2131231117;
        public static final int presseditem_new = 2131231118;
        public static final int quran_a = 2131231120;
        public static final int radio = 2131231121;
        public static final int radio_a = 2131231122;
        public static final int radio_menu = 2131231123;
        public static final int ramadhan = 2131231124;
        public static final int rank_item = 2131231125;
        public static final int rounded_dialog_background = 2131231127;
        public static final int searching = 2131231128;
        public static final int series = 2131231129;
        public static final int setting_btn = 2131231130;
        public static final int settings = 2131231131;
        public static final int settings_main = 2131231132;
        public static final int square_blue = 2131231133;
        public static final int square_green = 2131231134;
        public static final int square_red = 2131231135;
        public static final int square_yellow = 2131231136;
        public static final int star = 2131231137;
        public static final int star_plein = 2131231138;
        public static final int star_vide = 2131231139;
        public static final int unfocus_film = 2131231146;
        public static final int updown = 2131231147;
        public static final int video = 2131231148;
        public static final int white_circle = 2131231151;

        private drawable() {
        }
    }

    public static final class font {
        public static final int alfa_slab_one = 2131296256;
        public static final int allerta_stencil = 2131296257;
        public static final int andika = 2131296258;
        public static final int bungee = 2131296259;
        public static final int montserrat_bold = 2131296260;
        public static final int montserrat_medium = 2131296261;
        public static final int montserrat_semibold = 2131296262;
        public static final int roboto_bold = 2131296263;

        private font() {
        }
    }

    public static final class id {
        public static final int Cat_name = 2131427332;
        public static final int Cat_tv_name = 2131427333;
        public static final int EPG_channel = 2131427335;
        public static final int Error_msg = 2131427336;
        public static final int FirstFragment = 2131427338;
        public static final int Grid_view = 2131427339;
        public static final int RankBouquet = 2131427345;
        public static final int SecondFragment = 2131427351;
        public static final int VolumeBar = 2131427355;
        public static final int action_FirstFragment_to_SecondFragment = 2131427395;
        public static final int action_SecondFragment_to_FirstFragment = 2131427396;
        public static final int android_id = 2131427426;
        public static final int artist_name = 2131427433;
        public static final int backlayout = 2131427444;
        public static final int bar = 2131427445;
        public static final int barBouttom = 2131427449;
        public static final int barControllerLogo = 2131427450;
        public static final int barControllerLogoBig = 2131427451;
        public static final int barTop = 2131427452;
        public static final int bar_cat = 2131427453;
        public static final int bar_cat_2 = 2131427454;
        public static final int black_filter_quran = 2131427460;
        public static final int black_filter_radio = 2131427461;
        public static final int btnCancel = 2131427478;
        public static final int btnWatch = 2131427479;
        public static final int btn_blue = 2131427480;
        public static final int btn_dns = 2131427481;
        public static final int btn_epg_1 = 2131427482;
        public static final int btn_epg_2 = 2131427483;
        public static final int btn_epg_3 = 2131427484;
        public static final int btn_epg_4 = 2131427485;
        public static final int btn_epg_5 = 2131427486;
        public static final int btn_epg_6 = 2131427487;
        public static final int btn_epg_7 = 2131427488;
        public static final int btn_green = 2131427489;
        public static final int btn_login = 2131427490;
        public static final int btn_logout = 2131427491;
        public static final int btn_menu = 2131427492;
        public static final int btn_next = 2131427493;
        public static final int btn_no = 2131427494;
        public static final int btn_ok = 2131427495;
        public static final int btn_play = 2131427496;
        public static final int btn_prev = 2131427497;
        public static final int btn_quran = 2131427498;
        public static final int btn_radio = 2131427499;
        public static final int btn_red = 2131427500;
        public static final int btn_repeat = 2131427501;
        public static final int btn_restore = 2131427502;
        public static final int btn_search = 2131427503;
        public static final int btn_season = 2131427504;
        public static final int btn_yellow = 2131427505;
        public static final int btn_yes = 2131427506;
        public static final int button_first = 2131427509;
        public static final int button_second = 2131427510;
        public static final int carousel = 2131427517;
        public static final int carouselBV = 2131427518;
        public static final int carousel_cat = 2131427519;
        public static final int carouselvod = 2131427520;
        public static final int casting = 2131427522;
        public static final int charge_frg_lay = 2131427531;
        public static final int check_update = 2131427532;
        public static final int checkboxCat = 2131427534;
        public static final int clockpers = 2131427546;
        public static final int code = 2131427549;
        public static final int contentItem = 2131427558;
        public static final int continuer = 2131427565;
        public static final int current_time = 2131427576;
        public static final int date_exp = 2131427582;
        public static final int datejour = 2131427584;
        public static final int default_back = 2131427589;
        public static final int description = 2131427592;
        public static final int epg_1 = 2131427644;
        public static final int epg_2 = 2131427645;
        public static final int epg_tv = 2131427646;
        public static final int episode_list = 2131427647;
        public static final int etoileyellow = 2131427650;
        public static final int exo_duration = 2131427664;
        public static final int exo_ffwd = 2131427668;
        public static final int exo_num_ep = 2131427676;
        public static final int exo_pause = 2131427680;
        public static final int exo_play = 2131427681;
        public static final int exo_position = 2131427684;
        public static final int exo_progress = 2131427686;
        public static final int exo_rew = 2131427689;
        public static final int exo_subtitle = 2131427696;
        public static final int exo_titre = 2131427700;
        public static final int exo_track = 2131427701;
        public static final int fav = 2131427710;
        public static final int filledTextField = 2131427715;
        public static final int film_serie_txt = 2131427716;
        public static final int frameController = 2131427731;
        public static final int gridView_1 = 2131427740;
        public static final int icon_categorie_tv = 2131427780;
        public static final int icon_logo = 2131427782;
        public static final int icone_audio = 2131427783;
        public static final int icone_cat = 2131427784;
        public static final int icone_film = 2131427785;
        public static final int icone_menu = 2131427786;
        public static final int icone_tv = 2131427787;
        public static final int icone_updown = 2131427788;
        public static final int ijkMediaPlayer = 2131427792;
        public static final int ijkVideoView = 2131427793;
        public static final int image_bouquet = 2131427795;
        public static final int image_player = 2131427796;
        public static final int image_quran = 2131427797;
        public static final int image_radio = 2131427798;
        public static final int img_actor = 2131427799;
        public static final int img_epg_green = 2131427800;
        public static final int img_epg_white = 2131427801;
        public static final int img_episode = 2131427802;
        public static final int img_film = 2131427803;
        public static final int img_layout_1 = 2131427804;
        public static final int img_layout_2 = 2131427805;
        public static final int info_delete = 2131427812;
        public static final int lay_1 = 2131427823;
        public static final int lay_nev = 2131427824;
        public static final int lay_txt = 2131427825;
        public static final int layout_1 = 2131427827;
        public static final int layout_2 = 2131427828;
        public static final int layout_3 = 2131427829;
        public static final int layout_btn_mod = 2131427830;
        public static final int layout_epg = 2131427831;
        public static final int layout_head = 2131427832;
        public static final int layout_horizental = 2131427833;
        public static final int layout_items_menu = 2131427834;
        public static final int layout_loading = 2131427835;
        public static final int layout_logo_MD = 2131427836;
        public static final int layout_main_controller = 2131427837;
        public static final int layout_mediacontrol = 2131427838;
        public static final int layout_mediacontrol_big = 2131427839;
        public static final int layout_music = 2131427840;
        public static final int layout_name = 2131427841;
        public static final int layout_quran = 2131427842;
        public static final int layout_radio = 2131427843;
        public static final int layout_time = 2131427844;
        public static final int layout_top = 2131427845;
        public static final int layout_volume = 2131427846;
        public static final int layt_img = 2131427847;
        public static final int lesBtns = 2131427883;
        public static final int lesFilms = 2131427884;
        public static final int lesFilmsRec = 2131427885;
        public static final int list_ch_fragment = 2131427890;
        public static final int list_fragment = 2131427891;
        public static final int list_fragment_cat = 2131427892;
        public static final int list_horizental_tv = 2131427893;
        public static final int list_view_cat = 2131427895;
        public static final int list_view_chaine = 2131427896;
        public static final int live = 2131427897;
        public static final int loadFragment = 2131427898;
        public static final int loding = 2131427901;
        public static final int login_u_p = 2131427902;
        public static final int logo = 2131427903;
        public static final int logo_big = 2131427904;
        public static final int logo_didon = 2131427905;
        public static final int logo_film = 2131427906;
        public static final int logo_prince = 2131427907;
        public static final int logo_radio = 2131427908;
        public static final int logo_serie = 2131427909;
        public static final int logo_stream = 2131427910;
        public static final int lstCategorie = 2131427911;
        public static final int lstViewCat = 2131427912;
        public static final int lstViewTv = 2131427913;
        public static final int lst_actor_movie = 2131427914;
        public static final int lst_menu = 2131427915;
        public static final int lst_view_epg = 2131427916;
        public static final int lyout_logo = 2131427918;
        public static final int lyout_of_cat = 2131427919;
        public static final int lyt_2 = 2131427920;
        public static final int lyt_btn_mod = 2131427921;
        public static final int lyt_btn_pers_1 = 2131427922;
        public static final int lyt_btn_pers_2 = 2131427923;
        public static final int lyt_btn_pers_3 = 2131427924;
        public static final int lyt_btn_pers_4 = 2131427925;
        public static final int lyt_days = 2131427926;
        public static final int lyt_logo = 2131427927;
        public static final int lyt_lstCategorie = 2131427928;
        public static final int lyt_of_watch = 2131427929;
        public static final int lyt_pop_channels = 2131427930;
        public static final int lyt_tv = 2131427931;
        public static final int lyt_tv_list = 2131427932;
        public static final int mac_eth = 2131427933;
        public static final int mac_wifi = 2131427934;
        public static final int mace = 2131427935;
        public static final int macw = 2131427936;
        public static final int main = 2131427937;
        public static final int main_layout = 2131427941;
        public static final int menuChannels = 2131427979;
        public static final int menuChannelsRec = 2131427980;
        public static final int menuMovies = 2131427981;
        public static final int menuPrincipal = 2131427982;
        public static final int menuSeries = 2131427983;
        public static final int music_name = 2131428019;
        public static final int name_actor = 2131428020;
        public static final int name_bouquet = 2131428021;
        public static final int name_cat = 2131428022;
        public static final int name_cat_films = 2131428023;
        public static final int name_channel = 2131428024;
        public static final int name_channel_big = 2131428025;
        public static final int name_episode = 2131428026;
        public static final int name_menu = 2131428027;
        public static final int name_radio = 2131428028;
        public static final int name_tv = 2131428029;
        public static final int nav_graph = 2131428031;
        public static final int nav_host_fragment_content_film_bouquet = 2131428033;
        public static final int navbarTop = 2131428034;
        public static final int nbr_cat = 2131428043;
        public static final int nbr_ch = 2131428044;
        public static final int nbr_jours = 2131428045;
        public static final int next_ep = 2131428050;
        public static final int nom_audio = 2131428053;
        public static final int nom_categorie = 2131428054;
        public static final int nom_domaine = 2131428055;
        public static final int nom_film = 2131428056;
        public static final int page_0 = 2131428072;
        public static final int page_1 = 2131428073;
        public static final int page_2 = 2131428074;
        public static final int page_3 = 2131428075;
        public static final int page_4 = 2131428076;
        public static final int parentFrangementLiveTv = 2131428081;
        public static final int play = 2131428093;
        public static final int player_mp3 = 2131428098;
        public static final int player_serie = 2131428099;
        public static final int player_tv = 2131428101;
        public static final int player_vod = 2131428102;
        public static final int previous_cat = 2131428108;
        public static final int progressBar = 2131428109;
        public static final int progress_ep = 2131428113;
        public static final int rate = 2131428116;
        public static final int recycleview_films = 2131428119;
        public static final int relative_1 = 2131428120;
        public static final int release_date = 2131428121;
        public static final int search = 2131428148;
        public static final int searchView = 2131428149;
        public static final int season_list = 2131428161;
        public static final int season_nbr = 2131428162;
        public static final int season_num = 2131428163;
        public static final int see_all = 2131428165;
        public static final int seekbarepg = 2131428166;
        public static final int serial = 2131428172;
        public static final int settings_items = 2131428173;
        public static final int spDay = 2131428191;
        public static final int spHour = 2131428192;
        public static final int spMinute = 2131428193;
        public static final int statut = 2131428214;
        public static final int test_speed = 2131428245;
        public static final int textView3 = 2131428253;
        public static final int textview_first = 2131428266;
        public static final int textview_second = 2131428267;
        public static final int the_main = 2131428268;
        public static final int the_main_layout = 2131428269;
        public static final int time = 2131428271;
        public static final int timeShiftView = 2131428272;
        public static final int time_film = 2131428273;
        public static final int tire = 2131428274;
        public static final int title = 2131428275;
        public static final int title_page_0 = 2131428279;
        public static final int title_page_1 = 2131428280;
        public static final int title_page_2 = 2131428281;
        public static final int title_page_3 = 2131428282;
        public static final int title_page_4 = 2131428283;
        public static final int title_set = 2131428284;
        public static final int titre_film = 2131428287;
        public static final int tofocusEdit = 2131428288;
        public static final int trailer = 2131428294;
        public static final int txtPos = 2131428305;
        public static final int txt_1 = 2131428306;
        public static final int txt_Movies = 2131428307;
        public static final int txt_android_id = 2131428308;
        public static final int txt_btn_top_green = 2131428309;
        public static final int txt_code = 2131428310;
        public static final int txt_date_epg = 2131428311;
        public static final int txt_date_exp = 2131428312;
        public static final int txt_debit = 2131428313;
        public static final int txt_dns_utiliser = 2131428314;
        public static final int txt_edittext = 2131428315;
        public static final int txt_epg = 2131428316;
        public static final int txt_live = 2131428317;
        public static final int txt_mac_eth = 2131428318;
        public static final int txt_mac_wifi = 2131428319;
        public static final int txt_menu = 2131428320;
        public static final int txt_message = 2131428321;
        public static final int txt_name_page = 2131428322;
        public static final int txt_nbr_jours = 2131428323;
        public static final int txt_progress = 2131428324;
        public static final int txt_rank = 2131428325;
        public static final int txt_rankf = 2131428326;
        public static final int txt_rec_channel = 2131428327;
        public static final int txt_serial = 2131428328;
        public static final int txt_series = 2131428329;
        public static final int txt_statut = 2131428330;
        public static final int txt_test_speed = 2131428331;
        public static final int txt_test_speed_res = 2131428332;
        public static final int txt_top_channel = 2131428333;
        public static final int txt_top_films = 2131428334;
        public static final int txt_top_series = 2131428335;
        public static final int txt_vod = 2131428336;
        public static final int txtdaysleft = 2131428337;
        public static final int txtmsg = 2131428338;
        public static final int updown = 2131428343;
        public static final int version = 2131428345;
        public static final int videoSplash = 2131428347;
        public static final int video_layout = 2131428349;
        public static final int vlc = 2131428361;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_audio = 2131623964;
        public static final int activity_bouquet = 2131623965;
        public static final int activity_categorie_tv = 2131623966;
        public static final int activity_film = 2131623967;
        public static final int activity_film_bouquet = 2131623968;
        public static final int activity_film_cat = 2131623969;
        public static final int activity_film_cat_phone = 2131623970;
        public static final int activity_film_main = 2131623971;
        public static final int activity_live_tv = 2131623972;
        public static final int activity_live_tv_style2 = 2131623973;
        public static final int activity_live_tvnew_style = 2131623974;
        public static final int activity_login = 2131623975;
        public static final int activity_main = 2131623976;
        public static final int activity_mp3 = 2131623977;
        public static final int activity_new_series_list = 2131623978;
        public static final int activity_play_film = 2131623979;
        public static final int activity_play_film_ijk = 2131623980;
        public static final int activity_play_time_shift = 2131623981;
        public static final int activity_search_film = 2131623982;
        public static final int activity_see_all = 2131623983;
        public static final int activity_serie = 2131623984;
        public static final int activity_setting = 2131623985;
        public static final int activity_splash = 2131623986;
        public static final int activity_vlcplayer = 2131623987;
        public static final int content_film_bouquet = 2131623989;
        public static final int custom_controller_player = 2131623990;
        public static final int custom_controller_player_music = 2131623991;
        public static final int custom_controller_vlc = 2131623992;
        public static final int custom_dialog_layout = 2131623994;
        public static final int custom_dialog_loading = 2131623995;
        public static final int custom_dialog_ranking = 2131623996;
        public static final int custom_dialog_resume = 2131623997;
        public static final int custom_dialog_setting_account = 2131623998;
        public static final int custom_dialog_setting_device = 2131623999;
        public static final int custom_dialog_setting_live_style = 2131624000;
        public static final int custom_dialog_setting_player = 2131624001;
        public static final int dialog_datetime = 2131624017;
        public static final int fragment_artist = 2131624029;
        public static final int fragment_audio = 2131624030;
        public static final int fragment_first = 2131624031;
        public static final int fragment_list_right_t_v = 2131624032;
        public static final int fragment_right_simple_style = 2131624033;
        public static final int fragment_right_simple_stype_tv = 2131624034;
        public static final int fragment_second = 2131624035;
        public static final int item_actor = 2131624038;
        public static final int item_categorie_film = 2131624039;
        public static final int item_categorie_film_tv = 2131624040;
        public static final int item_categorie_tv = 2131624041;
        public static final int item_epg_new = 2131624042;
        public static final int item_episode = 2131624043;
        public static final int item_episode_new = 2131624044;
        public static final int item_film_in_recycle = 2131624045;
        public static final int item_film_in_recycle_rec = 2131624046;
        public static final int item_film_menu = 2131624047;
        public static final int item_films = 2131624048;
        public static final int item_live_tv = 2131624049;
        public static final int item_live_tv_horizental = 2131624050;
        public static final int item_live_tv_new = 2131624051;
        public static final int item_live_tv_tv = 2131624052;
        public static final int item_main_menu = 2131624053;
        public static final int item_main_stream = 2131624054;
        public static final int item_menu_music = 2131624055;
        public static final int item_pop_chaine = 2131624056;
        public static final int item_rank_bouquet = 2131624057;
        public static final int item_right_cat = 2131624058;
        public static final int item_right_cat_film_new = 2131624059;
        public static final int item_right_cat_tv = 2131624060;
        public static final int item_right_cat_tv_new = 2131624061;
        public static final int item_right_episode = 2131624062;
        public static final int item_season = 2131624063;
        public static final int item_song = 2131624064;
        public static final int item_song_tv = 2131624065;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_banner = 2131689472;
        public static final int ic_banner_background = 2131689473;
        public static final int ic_banner_foreground = 2131689474;
        public static final int ic_launcher = 2131689475;
        public static final int ic_launcher_background = 2131689476;
        public static final int ic_launcher_foreground = 2131689477;
        public static final int ic_launcher_round = 2131689478;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int nav_graph = 2131755008;

        private navigation() {
        }
    }

    public static final class raw {
        public static final int prince = 2131886084;
        public static final int signal = 2131886085;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 2131951645;
        public static final int first_fragment_label = 2131951725;
        public static final int hello_blank_fragment = 2131951726;
        public static final int hello_first_fragment = 2131951727;
        public static final int hello_second_fragment = 2131951728;
        public static final int next = 2131951844;
        public static final int previous = 2131951851;
        public static final int second_fragment_label = 2131951853;
        public static final int title_activity_film_bouquet = 2131951855;

        private string() {
        }
    }

    public static final class style {
        public static final int AlertDialogCustom = 2132017154;
        public static final int CustomDialogTheme = 2132017425;
        public static final int Theme_PrinceTvPro = 2132017831;
        public static final int Theme_PrinceTvPro_AppBarOverlay = 2132017832;
        public static final int Theme_PrinceTvPro_NoActionBar = 2132017833;
        public static final int Theme_PrinceTvPro_PopupOverlay = 2132017834;
        public static final int Theme_SonicTVPLUS = 2132017835;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132213760;
        public static final int data_extraction_rules = 2132213761;
        public static final int provider_paths = 2132213762;

        private xml() {
        }
    }

    private R() {
    }
}
