package com.alveren.sprout;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static final int ALT = 2131230720;

        public static final int BOTTOM_END = 2131230721;

        public static final int BOTTOM_START = 2131230722;

        public static final int CTRL = 2131230723;

        public static final int FUNCTION = 2131230724;

        public static final int FixedBehind = 2131230725;

        public static final int FixedFront = 2131230726;

        public static final int META = 2131230727;

        public static final int MULTI = 2131230728;

        public static final int MatchLayout = 2131230729;

        public static final int NONE = 2131230730;

        public static final int SHIFT = 2131230731;

        public static final int SINGLE = 2131230732;

        public static final int SINGLE_IRREVOCABLY = 2131230733;

        public static final int SYM = 2131230734;

        public static final int Scale = 2131230735;

        public static final int StatusView = 2131230736;

        public static final int TOP_END = 2131230737;

        public static final int TOP_START = 2131230738;

        public static final int Translate = 2131230739;

        public static final int about_text = 2131230740;

        public static final int accessibility_action_clickable_span = 2131230741;

        public static final int accessibility_custom_action_0 = 2131230742;

        public static final int accessibility_custom_action_1 = 2131230743;

        public static final int accessibility_custom_action_10 = 2131230744;

        public static final int accessibility_custom_action_11 = 2131230745;

        public static final int accessibility_custom_action_12 = 2131230746;

        public static final int accessibility_custom_action_13 = 2131230747;

        public static final int accessibility_custom_action_14 = 2131230748;

        public static final int accessibility_custom_action_15 = 2131230749;

        public static final int accessibility_custom_action_16 = 2131230750;

        public static final int accessibility_custom_action_17 = 2131230751;

        public static final int accessibility_custom_action_18 = 2131230752;

        public static final int accessibility_custom_action_19 = 2131230753;

        public static final int accessibility_custom_action_2 = 2131230754;

        public static final int accessibility_custom_action_20 = 2131230755;

        public static final int accessibility_custom_action_21 = 2131230756;

        public static final int accessibility_custom_action_22 = 2131230757;

        public static final int accessibility_custom_action_23 = 2131230758;

        public static final int accessibility_custom_action_24 = 2131230759;

        public static final int accessibility_custom_action_25 = 2131230760;

        public static final int accessibility_custom_action_26 = 2131230761;

        public static final int accessibility_custom_action_27 = 2131230762;

        public static final int accessibility_custom_action_28 = 2131230763;

        public static final int accessibility_custom_action_29 = 2131230764;

        public static final int accessibility_custom_action_3 = 2131230765;

        public static final int accessibility_custom_action_30 = 2131230766;

        public static final int accessibility_custom_action_31 = 2131230767;

        public static final int accessibility_custom_action_4 = 2131230768;

        public static final int accessibility_custom_action_5 = 2131230769;

        public static final int accessibility_custom_action_6 = 2131230770;

        public static final int accessibility_custom_action_7 = 2131230771;

        public static final int accessibility_custom_action_8 = 2131230772;

        public static final int accessibility_custom_action_9 = 2131230773;

        public static final int account_view = 2131230774;

        public static final int action_bar = 2131230775;

        public static final int action_bar_activity_content = 2131230776;

        public static final int action_bar_container = 2131230777;

        public static final int action_bar_root = 2131230778;

        public static final int action_bar_spinner = 2131230779;

        public static final int action_bar_subtitle = 2131230780;

        public static final int action_bar_title = 2131230781;

        public static final int action_container = 2131230782;

        public static final int action_context_bar = 2131230783;

        public static final int action_divider = 2131230784;

        public static final int action_image = 2131230785;

        public static final int action_menu_divider = 2131230786;

        public static final int action_menu_presenter = 2131230787;

        public static final int action_mode_bar = 2131230788;

        public static final int action_mode_bar_stub = 2131230789;

        public static final int action_mode_close_button = 2131230790;

        public static final int action_text = 2131230791;

        public static final int actionbarLayoutId = 2131230792;

        public static final int actions = 2131230793;

        public static final int activity_chooser_view_content = 2131230794;

        public static final int ad_four_image_four = 2131230795;

        public static final int ad_four_image_one = 2131230796;

        public static final int ad_four_image_three = 2131230797;

        public static final int ad_four_image_two = 2131230798;

        public static final int ad_image = 2131230799;

        public static final int ad_one_image = 2131230800;

        public static final int ad_three_image_one = 2131230801;

        public static final int ad_three_image_three = 2131230802;

        public static final int ad_three_image_two = 2131230803;

        public static final int ad_two_image_one = 2131230804;

        public static final int ad_two_image_two = 2131230805;

        public static final int add = 2131230806;

        public static final int add_addr_btn = 2131230807;

        public static final int add_bank_card = 2131230808;

        public static final int add_btn = 2131230809;

        public static final int address_detail_edit = 2131230810;

        public static final int address_detail_text = 2131230811;

        public static final int address_info_view = 2131230812;

        public static final int address_text_view = 2131230813;

        public static final int address_view = 2131230814;

        public static final int age_0 = 2131230815;

        public static final int age_1 = 2131230816;

        public static final int age_2 = 2131230817;

        public static final int age_3 = 2131230818;

        public static final int age_all = 2131230819;

        public static final int age_one = 2131230820;

        public static final int age_text = 2131230821;

        public static final int age_three = 2131230822;

        public static final int age_two = 2131230823;

        public static final int age_view = 2131230824;

        public static final int agreement = 2131230825;

        public static final int album_cover = 2131230826;

        public static final int album_media_count = 2131230827;

        public static final int album_name = 2131230828;

        public static final int alertTitle = 2131230829;

        public static final int alipay_flag_view = 2131230830;

        public static final int alipay_pay = 2131230831;

        public static final int all = 2131230832;

        public static final int all_beans_btn = 2131230833;

        public static final int all_btn = 2131230834;

        public static final int all_comment_btn = 2131230835;

        public static final int all_course_close = 2131230836;

        public static final int all_flag = 2131230837;

        public static final int always = 2131230838;

        public static final int answer_1 = 2131230839;

        public static final int answer_2 = 2131230840;

        public static final int answer_3 = 2131230841;

        public static final int app_bar_layout = 2131230842;

        public static final int apply_withdrawal_btn = 2131230843;

        public static final int async = 2131230844;

        public static final int audio_des = 2131230845;

        public static final int audio_image = 2131230846;

        public static final int audio_name = 2131230847;

        public static final int audio_play_view = 2131230848;

        public static final int audition_btn = 2131230849;

        public static final int auto = 2131230850;

        public static final int back_btn = 2131230851;

        public static final int balance_title = 2131230852;

        public static final int balance_view = 2131230853;

        public static final int bank_card_manager = 2131230854;

        public static final int bank_card_name_edittext = 2131230855;

        public static final int bank_card_number_edittext = 2131230856;

        public static final int bank_card_view = 2131230857;

        public static final int bank_image = 2131230858;

        public static final int bank_name = 2131230859;

        public static final int banner_body = 2131230860;

        public static final int banner_con_view = 2131230861;

        public static final int banner_content_root = 2131230862;

        public static final int banner_image = 2131230863;

        public static final int banner_image_only = 2131230864;

        public static final int banner_image_root = 2131230865;

        public static final int banner_image_view = 2131230866;

        public static final int banner_root = 2131230867;

        public static final int banner_text_container = 2131230868;

        public static final int banner_title = 2131230869;

        public static final int banner_view_pager = 2131230870;

        public static final int barrier = 2131230871;

        public static final int base_info = 2131230872;

        public static final int beans_category_btn = 2131230873;

        public static final int beans_list = 2131230874;

        public static final int beans_list_view = 2131230875;

        public static final int beans_price_text = 2131230876;

        public static final int beginning = 2131230877;

        public static final int bg_view = 2131230878;

        public static final int bind_btn = 2131230879;

        public static final int blocking = 2131230880;

        public static final int bookshelf_checkbox = 2131230881;

        public static final int bottom = 2131230882;

        public static final int bottom_line = 2131230883;

        public static final int bottom_toolbar = 2131230884;

        public static final int bottom_view = 2131230885;

        public static final int boy_btn = 2131230886;

        public static final int btnCancel = 2131230887;

        public static final int btnSubmit = 2131230888;

        public static final int buttonPanel = 2131230889;

        public static final int button_apply = 2131230890;

        public static final int button_back = 2131230891;

        public static final int button_preview = 2131230892;

        public static final int buy_btn = 2131230893;

        public static final int buy_card_view = 2131230894;

        public static final int buy_number_view = 2131230895;

        public static final int buy_open_vip_btn = 2131230896;

        public static final int buy_view = 2131230897;

        public static final int buy_vip_btn = 2131230898;

        public static final int cache_right_arrow = 2131230899;

        public static final int cache_text = 2131230900;

        public static final int can_use_money = 2131230901;

        public static final int cancel_btn = 2131230902;

        public static final int cancel_button = 2131230903;

        public static final int cancel_order = 2131230904;

        public static final int card_number = 2131230905;

        public static final int card_price_text = 2131230906;

        public static final int card_recycler_view = 2131230907;

        public static final int card_type = 2131230908;

        public static final int card_type_name = 2131230909;

        public static final int cash_des_text = 2131230910;

        public static final int category_flag_text = 2131230911;

        public static final int category_name = 2131230912;

        public static final int category_name_text = 2131230913;

        public static final int category_recycler_view = 2131230914;

        public static final int category_root_view = 2131230915;

        public static final int center = 2131230916;

        public static final int center_horizontal = 2131230917;

        public static final int center_vertical = 2131230918;

        public static final int chains = 2131230919;

        public static final int chapter_name = 2131230920;

        public static final int chapter_number = 2131230921;

        public static final int check_address_view = 2131230922;

        public static final int check_text_view = 2131230923;

        public static final int check_view = 2131230924;

        public static final int checkbox = 2131230925;

        public static final int checked = 2131230926;

        public static final int children_birth_day = 2131230927;

        public static final int chip = 2131230928;

        public static final int chip_group = 2131230929;

        public static final int choose_age_view = 2131230930;

        public static final int choose_flag = 2131230931;

        public static final int choose_image_view = 2131230932;

        public static final int chronometer = 2131230933;

        public static final int city = 2131230934;

        public static final int clear_btn = 2131230935;

        public static final int clear_cache_view = 2131230936;

        public static final int clear_text = 2131230937;

        public static final int clip_horizontal = 2131230938;

        public static final int clip_vertical = 2131230939;

        public static final int close_btn = 2131230940;

        public static final int code_edit_text = 2131230941;

        public static final int collapseActionView = 2131230942;

        public static final int collection_btn = 2131230943;

        public static final int comment_btn = 2131230944;

        public static final int comment_content = 2131230945;

        public static final int comment_edit_text = 2131230946;

        public static final int comment_item_content = 2131230947;

        public static final int comment_number = 2131230948;

        public static final int comment_recycler_view = 2131230949;

        public static final int comment_time = 2131230950;

        public static final int comment_title = 2131230951;

        public static final int comment_total = 2131230952;

        public static final int comment_view = 2131230953;

        public static final int confirm_button = 2131230954;

        public static final int confirm_receipt_order = 2131230955;

        public static final int consum_beans_btn = 2131230956;

        public static final int container = 2131230957;

        public static final int content = 2131230958;

        public static final int contentPanel = 2131230959;

        public static final int content_container = 2131230960;

        public static final int content_view = 2131230961;

        public static final int coordinator = 2131230962;

        public static final int copy_view = 2131230963;

        public static final int course_image = 2131230964;

        public static final int course_item_image = 2131230965;

        public static final int course_item_name = 2131230966;

        public static final int course_item_st_btn = 2131230967;

        public static final int course_item_time = 2131230968;

        public static final int course_item_views_number = 2131230969;

        public static final int course_list = 2131230970;

        public static final int course_name = 2131230971;

        public static final int course_name_text_view = 2131230972;

        public static final int course_recycler_view = 2131230973;

        public static final int create_time = 2131230974;

        public static final int cthy = 2131230975;

        public static final int custom = 2131230976;

        public static final int customPanel = 2131230977;

        public static final int customer_service_btn = 2131230978;

        public static final int customer_service_phone_right_arrow = 2131230979;

        public static final int customer_service_view = 2131230980;

        public static final int cut = 2131230981;

        public static final int dataBinding = 2131230982;

        public static final int date_picker_actions = 2131230983;

        public static final int date_text = 2131230984;

        public static final int day = 2131230985;

        public static final int decor_content_parent = 2131230986;

        public static final int def_view = 2131230987;

        public static final int default_activity_button = 2131230988;

        public static final int default_address_flag = 2131230989;

        public static final int del_btn = 2131230990;

        public static final int des = 2131230991;

        public static final int des_recycler_view = 2131230992;

        public static final int des_text = 2131230993;

        public static final int desc_btn = 2131230994;

        public static final int desc_edittext = 2131230995;

        public static final int design_bottom_sheet = 2131230996;

        public static final int design_menu_item_action_area = 2131230997;

        public static final int design_menu_item_action_area_stub = 2131230998;

        public static final int design_menu_item_text = 2131230999;

        public static final int design_navigation_view = 2131231000;

        public static final int detail_address = 2131231001;

        public static final int detail_view = 2131231002;

        public static final int dia_icon = 2131231003;

        public static final int dialog_button = 2131231004;

        public static final int dimensions = 2131231005;

        public static final int direct = 2131231006;

        public static final int disableHome = 2131231007;

        public static final int down_btn_btn = 2131231008;

        public static final int down_load_btn = 2131231009;

        public static final int down_load_status = 2131231010;

        public static final int download_success_size = 2131231011;

        public static final int dropdown_menu = 2131231012;

        public static final int edit_btn = 2131231013;

        public static final int edit_query = 2131231014;

        public static final int empty = 2131231015;

        public static final int empty_hint_info = 2131231016;

        public static final int empty_view = 2131231017;

        public static final int empty_view_content = 2131231018;

        public static final int end = 2131231019;

        public static final int enterAlways = 2131231020;

        public static final int enterAlwaysCollapsed = 2131231021;

        public static final int error = 2131231022;

        public static final int exchange_btn = 2131231023;

        public static final int exchange_code = 2131231024;

        public static final int exchange_view = 2131231025;

        public static final int exitUntilCollapsed = 2131231026;

        public static final int expand_activities_button = 2131231027;

        public static final int expanded_menu = 2131231028;

        public static final int experss_btn = 2131231029;

        public static final int express_btn = 2131231030;

        public static final int express_company = 2131231031;

        public static final int express_content = 2131231032;

        public static final int express_detail_view = 2131231033;

        public static final int express_fee_view = 2131231034;

        public static final int express_info = 2131231035;

        public static final int express_number = 2131231036;

        public static final int express_number_edit = 2131231037;

        public static final int express_number_title = 2131231038;

        public static final int express_price = 2131231039;

        public static final int express_time = 2131231040;

        public static final int express_top_view = 2131231041;

        public static final int eye_btn = 2131231042;

        public static final int fade = 2131231043;

        public static final int fav_btn = 2131231044;

        public static final int feed_back_btn = 2131231045;

        public static final int fill = 2131231046;

        public static final int fill_horizontal = 2131231047;

        public static final int fill_parent = 2131231048;

        public static final int fill_vertical = 2131231049;

        public static final int filled = 2131231050;

        public static final int filter_chip = 2131231051;

        public static final int finish_btn = 2131231052;

        public static final int finish_view = 2131231053;

        public static final int fitToContents = 2131231054;

        public static final int fixed = 2131231055;

        public static final int flag_text_view = 2131231056;

        public static final int flag_view = 2131231057;

        public static final int forever = 2131231058;

        public static final int free_status_text = 2131231059;

        public static final int free_view = 2131231060;

        public static final int func_title = 2131231061;

        public static final int fy_btn = 2131231062;

        public static final int ghost_view = 2131231063;

        public static final int ghost_view_holder = 2131231064;

        public static final int gif = 2131231065;

        public static final int girl_btn = 2131231066;

        public static final int give_beans_flag = 2131231067;

        public static final int glide_custom_view_target_tag = 2131231068;

        public static final int go_buy_btn = 2131231069;

        public static final int go_home = 2131231070;

        public static final int go_in_btn = 2131231071;

        public static final int go_mall_btn = 2131231072;

        public static final int go_order_btn = 2131231073;

        public static final int go_pay_button = 2131231074;

        public static final int gone = 2131231075;

        public static final int goods_bottom_view = 2131231076;

        public static final int goods_des_text = 2131231077;

        public static final int goods_detail_image = 2131231078;

        public static final int goods_image = 2131231079;

        public static final int goods_image_view = 2131231080;

        public static final int goods_item_image = 2131231081;

        public static final int goods_item_line = 2131231082;

        public static final int goods_item_name = 2131231083;

        public static final int goods_labels = 2131231084;

        public static final int goods_name = 2131231085;

        public static final int goods_name_text = 2131231086;

        public static final int goods_normal_con = 2131231087;

        public static final int goods_normal_text = 2131231088;

        public static final int goods_number_text = 2131231089;

        public static final int goods_pic_view = 2131231090;

        public static final int goods_price_text = 2131231091;

        public static final int goods_recycler_view = 2131231092;

        public static final int goods_root_view = 2131231093;

        public static final int goods_status_view = 2131231094;

        public static final int goods_view = 2131231095;

        public static final int group_divider = 2131231096;

        public static final int groups = 2131231097;

        public static final int had_add_express = 2131231098;

        public static final int header_portrait = 2131231099;

        public static final int header_portrait_view = 2131231100;

        public static final int hideable = 2131231101;

        public static final int hint = 2131231102;

        public static final int hint_info = 2131231103;

        public static final int history_btn = 2131231104;

        public static final int history_labels_view = 2131231105;

        public static final int history_title_view = 2131231106;

        public static final int hj_text = 2131231107;

        public static final int hlw = 2131231108;

        public static final int home = 2131231109;

        public static final int homeAsUp = 2131231110;

        public static final int hot_labels_view = 2131231111;

        public static final int hot_search_title = 2131231112;

        public static final int hour = 2131231113;

        public static final int i_know_btn = 2131231114;

        public static final int icon = 2131231115;

        public static final int icon_empty_image = 2131231116;

        public static final int icon_group = 2131231117;

        public static final int icon_tips_image = 2131231118;

        public static final int icon_view = 2131231119;

        public static final int ifRoom = 2131231120;

        public static final int image = 2131231121;

        public static final int image_recycler_view = 2131231122;

        public static final int image_view = 2131231123;

        public static final int imgRichpushBtnBack = 2131231124;

        public static final int imgView = 2131231125;

        public static final int info = 2131231126;

        public static final int input_express = 2131231127;

        public static final int input_express_view = 2131231128;

        public static final int invisible = 2131231129;

        public static final int italic = 2131231130;

        public static final int item_image = 2131231131;

        public static final int item_image_view = 2131231132;

        public static final int item_name = 2131231133;

        public static final int item_touch_helper_previous_elevation = 2131231134;

        public static final int jad_action = 2131231135;

        public static final int jad_desc = 2131231136;

        public static final int jad_download_size = 2131231137;

        public static final int jad_download_status = 2131231138;

        public static final int jad_download_success = 2131231139;

        public static final int jad_download_success_status = 2131231140;

        public static final int jad_download_text = 2131231141;

        public static final int jad_icon = 2131231142;

        public static final int jad_root_view = 2131231143;

        public static final int jhm_exchange_btn = 2131231144;

        public static final int jian_btn = 2131231145;

        public static final int jump_btn = 2131231146;

        public static final int kd_item = 2131231147;

        public static final int kd_view = 2131231148;

        public static final int knowledge_name = 2131231149;

        public static final int knowledge_title = 2131231150;

        public static final int label_view = 2131231151;

        public static final int labeled = 2131231152;

        public static final int largeLabel = 2131231153;

        public static final int layout_version_2 = 2131231154;

        public static final int left = 2131231155;

        public static final int left_view = 2131231156;

        public static final int line1 = 2131231157;

        public static final int line3 = 2131231158;

        public static final int listMode = 2131231159;

        public static final int list_item = 2131231160;

        public static final int loading = 2131231161;

        public static final int loading_view = 2131231162;

        public static final int lock_btn = 2131231163;

        public static final int login_bottom_bg = 2131231164;

        public static final int login_btn = 2131231165;

        public static final int login_logo = 2131231166;

        public static final int login_title = 2131231167;

        public static final int logout_btn = 2131231168;

        public static final int main_home_bg = 2131231169;

        public static final int main_home_icon = 2131231170;

        public static final int main_home_title_text = 2131231171;

        public static final int main_home_view = 2131231172;

        public static final int main_parent_bg = 2131231173;

        public static final int main_parent_icon = 2131231174;

        public static final int main_parent_title_text = 2131231175;

        public static final int main_parent_view = 2131231176;

        public static final int main_pic_book_bg = 2131231177;

        public static final int main_pic_book_icon = 2131231178;

        public static final int main_pic_book_title_text = 2131231179;

        public static final int main_pic_book_view = 2131231180;

        public static final int main_story_bg = 2131231181;

        public static final int main_story_icon = 2131231182;

        public static final int main_story_title_text = 2131231183;

        public static final int main_story_view = 2131231184;

        public static final int main_view_pager = 2131231185;

        public static final int mall_order_btn = 2131231186;

        public static final int masked = 2131231187;

        public static final int match_parent = 2131231188;

        public static final int media_thumbnail = 2131231189;

        public static final int merchant_order_btn = 2131231190;

        public static final int merchant_title = 2131231191;

        public static final int message = 2131231192;

        public static final int middle = 2131231193;

        public static final int min = 2131231194;

        public static final int mini = 2131231195;

        public static final int money_edit_text = 2131231196;

        public static final int money_text = 2131231197;

        public static final int month = 2131231198;

        public static final int month_grid = 2131231199;

        public static final int month_navigation_bar = 2131231200;

        public static final int month_navigation_fragment_toggle = 2131231201;

        public static final int month_navigation_next = 2131231202;

        public static final int month_navigation_previous = 2131231203;

        public static final int month_title = 2131231204;

        public static final int mtrl_calendar_day_selector_frame = 2131231205;

        public static final int mtrl_calendar_days_of_week = 2131231206;

        public static final int mtrl_calendar_frame = 2131231207;

        public static final int mtrl_calendar_main_pane = 2131231208;

        public static final int mtrl_calendar_months = 2131231209;

        public static final int mtrl_calendar_selection_frame = 2131231210;

        public static final int mtrl_calendar_text_input_frame = 2131231211;

        public static final int mtrl_calendar_year_selector_frame = 2131231212;

        public static final int mtrl_card_checked_layer_id = 2131231213;

        public static final int mtrl_child_content_container = 2131231214;

        public static final int mtrl_internal_children_alpha_tag = 2131231215;

        public static final int mtrl_picker_fullscreen = 2131231216;

        public static final int mtrl_picker_header = 2131231217;

        public static final int mtrl_picker_header_selection_text = 2131231218;

        public static final int mtrl_picker_header_title_and_selection = 2131231219;

        public static final int mtrl_picker_header_toggle = 2131231220;

        public static final int mtrl_picker_text_input_date = 2131231221;

        public static final int mtrl_picker_text_input_range_end = 2131231222;

        public static final int mtrl_picker_text_input_range_start = 2131231223;

        public static final int mtrl_picker_title_text = 2131231224;

        public static final int multi_check_btn = 2131231225;

        public static final int multi_state_empty_show_text_hint = 2131231226;

        public static final int multi_state_error_show_text_hint = 2131231227;

        public static final int multi_state_show_text_hint = 2131231228;

        public static final int multi_state_view = 2131231229;

        public static final int multiply = 2131231230;

        public static final int music_symbol_1 = 2131231231;

        public static final int music_symbol_2 = 2131231232;

        public static final int mw_merchant_icon = 2131231233;

        public static final int mw_shopping_mall_btn = 2131231234;

        public static final int my_book_shelf = 2131231235;

        public static final int my_cash_btn = 2131231236;

        public static final int my_down_load = 2131231237;

        public static final int my_order_category = 2131231238;

        public static final int my_subscribe = 2131231239;

        public static final int name = 2131231240;

        public static final int name_edit_text = 2131231241;

        public static final int name_phone_text = 2131231242;

        public static final int nav_image = 2131231243;

        public static final int nav_item_root_view = 2131231244;

        public static final int nav_name = 2131231245;

        public static final int nav_recycler_view = 2131231246;

        public static final int navigation_header_container = 2131231247;

        public static final int need_pay_title = 2131231248;

        public static final int never = 2131231249;

        public static final int new_status_text = 2131231250;

        public static final int new_view = 2131231251;

        public static final int next_audio_btn = 2131231252;

        public static final int next_pb_btn = 2131231253;

        public static final int noScroll = 2131231254;

        public static final int none = 2131231255;

        public static final int normal = 2131231256;

        public static final int normal_recycler_view = 2131231257;

        public static final int normal_view = 2131231258;

        public static final int notification_background = 2131231259;

        public static final int notification_main_column = 2131231260;

        public static final int notification_main_column_container = 2131231261;

        public static final int now_buy_btn = 2131231262;

        public static final int number_jia_btn = 2131231263;

        public static final int number_jian_btn = 2131231264;

        public static final int obtain_beans_btn = 2131231265;

        public static final int occupation = 2131231266;

        public static final int off = 2131231267;

        public static final int old_price = 2131231268;

        public static final int on = 2131231269;

        public static final int onAttachStateChangeListener = 2131231270;

        public static final int onDateChanged = 2131231271;

        public static final int one = 2131231272;

        public static final int one_more_btn = 2131231273;

        public static final int open_vip_btn = 2131231274;

        public static final int opera_view = 2131231275;

        public static final int options1 = 2131231276;

        public static final int options2 = 2131231277;

        public static final int options3 = 2131231278;

        public static final int optionspicker = 2131231279;

        public static final int order_btn = 2131231280;

        public static final int order_coupon_price = 2131231281;

        public static final int order_create_time = 2131231282;

        public static final int order_detail_price = 2131231283;

        public static final int order_dis_price = 2131231284;

        public static final int order_express_price = 2131231285;

        public static final int order_info_view = 2131231286;

        public static final int order_no = 2131231287;

        public static final int order_number = 2131231288;

        public static final int order_number_copy = 2131231289;

        public static final int order_number_text = 2131231290;

        public static final int order_pay_price = 2131231291;

        public static final int order_pay_time = 2131231292;

        public static final int order_price = 2131231293;

        public static final int order_price_info = 2131231294;

        public static final int order_serial_number = 2131231295;

        public static final int order_status_des = 2131231296;

        public static final int order_status_icon = 2131231297;

        public static final int order_type = 2131231298;

        public static final int origianl_price = 2131231299;

        public static final int original = 2131231300;

        public static final int originalLayout = 2131231301;

        public static final int original_price = 2131231302;

        public static final int outline = 2131231303;

        public static final int outmost_container = 2131231304;

        public static final int packed = 2131231305;

        public static final int pager = 2131231306;

        public static final int parallax = 2131231307;

        public static final int parent = 2131231308;

        public static final int parentPanel = 2131231309;

        public static final int parent_matrix = 2131231310;

        public static final int password_toggle = 2131231311;

        public static final int pay_btn = 2131231312;

        public static final int pay_pwd_right_arrow = 2131231313;

        public static final int pb_book_image_con = 2131231314;

        public static final int pb_image = 2131231315;

        public static final int pb_name = 2131231316;

        public static final int peekHeight = 2131231317;

        public static final int percent = 2131231318;

        public static final int person_name = 2131231319;

        public static final int person_phone = 2131231320;

        public static final int phone_con = 2131231321;

        public static final int phone_edit_text = 2131231322;

        public static final int phone_right_arrow = 2131231323;

        public static final int phone_text = 2131231324;

        public static final int picture_book_btn = 2131231325;

        public static final int pin = 2131231326;

        public static final int play_all = 2131231327;

        public static final int play_all_btn = 2131231328;

        public static final int play_audio_title = 2131231329;

        public static final int play_btn = 2131231330;

        public static final int play_btns = 2131231331;

        public static final int play_icon = 2131231332;

        public static final int play_number_text = 2131231333;

        public static final int play_opera_view = 2131231334;

        public static final int play_pause_btn = 2131231335;

        public static final int play_time = 2131231336;

        public static final int play_view = 2131231337;

        public static final int popLayoutId = 2131231338;

        public static final int pre_audio_btn = 2131231339;

        public static final int price = 2131231340;

        public static final int price_text = 2131231341;

        public static final int progress_circular = 2131231342;

        public static final int progress_horizontal = 2131231343;

        public static final int progress_view = 2131231344;

        public static final int province_city_area = 2131231345;

        public static final int pushPrograssBar = 2131231346;

        public static final int push_notification_banner_icon = 2131231347;

        public static final int push_notification_banner_img = 2131231348;

        public static final int push_notification_banner_layout = 2131231349;

        public static final int push_notification_big_icon = 2131231350;

        public static final int push_notification_content = 2131231351;

        public static final int push_notification_content_one_line = 2131231352;

        public static final int push_notification_date = 2131231353;

        public static final int push_notification_dot = 2131231354;

        public static final int push_notification_fb_content = 2131231355;

        public static final int push_notification_fb_content_no_like1 = 2131231356;

        public static final int push_notification_fb_content_no_like2 = 2131231357;

        public static final int push_notification_fb_content_no_like3 = 2131231358;

        public static final int push_notification_fb_content_no_like4 = 2131231359;

        public static final int push_notification_for_bottom_margin = 2131231360;

        public static final int push_notification_header_expand = 2131231361;

        public static final int push_notification_header_neg_fb = 2131231362;

        public static final int push_notification_layout_lefttop = 2131231363;

        public static final int push_notification_layout_time = 2131231364;

        public static final int push_notification_main_layout = 2131231365;

        public static final int push_notification_null = 2131231366;

        public static final int push_notification_small_icon = 2131231367;

        public static final int push_notification_style_1 = 2131231368;

        public static final int push_notification_style_1_banner_icon = 2131231369;

        public static final int push_notification_style_1_big_icon = 2131231370;

        public static final int push_notification_style_1_content = 2131231371;

        public static final int push_notification_style_1_date = 2131231372;

        public static final int push_notification_style_1_main_layout = 2131231373;

        public static final int push_notification_style_1_title = 2131231374;

        public static final int push_notification_style_default = 2131231375;

        public static final int push_notification_sub_title = 2131231376;

        public static final int push_notification_title = 2131231377;

        public static final int push_root_view = 2131231378;

        public static final int radio = 2131231379;

        public static final int reason_view = 2131231380;

        public static final int recommend_goods_view = 2131231381;

        public static final int recommend_recycler_view = 2131231382;

        public static final int recycler_view = 2131231383;

        public static final int recycler_view_load_more_last_one = 2131231384;

        public static final int recycler_view_loading_text = 2131231385;

        public static final int recycler_view_loading_view = 2131231386;

        public static final int recyclerview = 2131231387;

        public static final int refresh_layout = 2131231388;

        public static final int refund_bg_view = 2131231389;

        public static final int refund_bottom_view = 2131231390;

        public static final int refund_btn = 2131231391;

        public static final int refund_des = 2131231392;

        public static final int refund_detail = 2131231393;

        public static final int refund_detail_btn = 2131231394;

        public static final int refund_money_text = 2131231395;

        public static final int refund_number_text = 2131231396;

        public static final int refund_order = 2131231397;

        public static final int refund_reason_text = 2131231398;

        public static final int refund_status_text = 2131231399;

        public static final int refund_time_text = 2131231400;

        public static final int refund_type_des = 2131231401;

        public static final int refund_type_name = 2131231402;

        public static final int refund_view = 2131231403;

        public static final int remove_btn = 2131231404;

        public static final int right = 2131231405;

        public static final int right_arrow = 2131231406;

        public static final int right_icon = 2131231407;

        public static final int right_opera_view = 2131231408;

        public static final int right_side = 2131231409;

        public static final int rlRichpushTitleBar = 2131231410;

        public static final int root = 2131231411;

        public static final int root_view = 2131231412;

        public static final int round = 2131231413;

        public static final int rounded = 2131231414;

        public static final int rv_topbar = 2131231415;

        public static final int sale_number = 2131231416;

        public static final int save_btn = 2131231417;

        public static final int save_non_transition_alpha = 2131231418;

        public static final int save_overlay_view = 2131231419;

        public static final int scale = 2131231420;

        public static final int scan_btn = 2131231421;

        public static final int screen = 2131231422;

        public static final int scroll = 2131231423;

        public static final int scrollIndicatorDown = 2131231424;

        public static final int scrollIndicatorUp = 2131231425;

        public static final int scrollView = 2131231426;

        public static final int scrollable = 2131231427;

        public static final int search_badge = 2131231428;

        public static final int search_bar = 2131231429;

        public static final int search_button = 2131231430;

        public static final int search_close_btn = 2131231431;

        public static final int search_edit = 2131231432;

        public static final int search_edit_frame = 2131231433;

        public static final int search_edit_text = 2131231434;

        public static final int search_go_btn = 2131231435;

        public static final int search_mag_icon = 2131231436;

        public static final int search_plate = 2131231437;

        public static final int search_src_text = 2131231438;

        public static final int search_view = 2131231439;

        public static final int search_voice_btn = 2131231440;

        public static final int second = 2131231441;

        public static final int see_all_book = 2131231442;

        public static final int see_all_knowledge = 2131231443;

        public static final int seek_bar = 2131231444;

        public static final int select_dialog_listview = 2131231445;

        public static final int select_province_city_area = 2131231446;

        public static final int selected = 2131231447;

        public static final int selected_album = 2131231448;

        public static final int send_btn = 2131231449;

        public static final int send_code_btn = 2131231450;

        public static final int send_comment_btn = 2131231451;

        public static final int setting_btn = 2131231452;

        public static final int seven_flag = 2131231453;

        public static final int share_btn = 2131231454;

        public static final int shortcut = 2131231455;

        public static final int showCustom = 2131231456;

        public static final int showHome = 2131231457;

        public static final int showTitle = 2131231458;

        public static final int show_balance_text = 2131231459;

        public static final int show_beans_number = 2131231460;

        public static final int show_goods_price = 2131231461;

        public static final int show_info_text_view = 2131231462;

        public static final int show_message = 2131231463;

        public static final int show_my_bean_number = 2131231464;

        public static final int show_number = 2131231465;

        public static final int show_number_text = 2131231466;

        public static final int show_old_price = 2131231467;

        public static final int show_order_price_text = 2131231468;

        public static final int show_permission_text = 2131231469;

        public static final int show_phone = 2131231470;

        public static final int show_phone_text = 2131231471;

        public static final int show_price_text = 2131231472;

        public static final int show_progress_number = 2131231473;

        public static final int show_province_city_area = 2131231474;

        public static final int show_reason_text = 2131231475;

        public static final int show_refund_price = 2131231476;

        public static final int show_status_text = 2131231477;

        public static final int show_stock = 2131231478;

        public static final int show_time = 2131231479;

        public static final int show_total_time = 2131231480;

        public static final int show_user_name = 2131231481;

        public static final int show_withdrawal_des = 2131231482;

        public static final int show_words_number = 2131231483;

        public static final int sign_bean_1 = 2131231484;

        public static final int sign_bean_2 = 2131231485;

        public static final int sign_bean_3 = 2131231486;

        public static final int sign_bean_4 = 2131231487;

        public static final int sign_bean_5 = 2131231488;

        public static final int sign_bean_6 = 2131231489;

        public static final int sign_bean_7 = 2131231490;

        public static final int sign_btn = 2131231491;

        public static final int sign_flag_1 = 2131231492;

        public static final int sign_flag_2 = 2131231493;

        public static final int sign_flag_3 = 2131231494;

        public static final int sign_flag_4 = 2131231495;

        public static final int sign_flag_5 = 2131231496;

        public static final int sign_flag_6 = 2131231497;

        public static final int sign_flag_7 = 2131231498;

        public static final int sign_line_1 = 2131231499;

        public static final int six_flag = 2131231500;

        public static final int size = 2131231501;

        public static final int skipCollapsed = 2131231502;

        public static final int slide = 2131231503;

        public static final int smallLabel = 2131231504;

        public static final int snackbar_action = 2131231505;

        public static final int snackbar_text = 2131231506;

        public static final int snap = 2131231507;

        public static final int snapMargins = 2131231508;

        public static final int sort_btn = 2131231509;

        public static final int sound_notification_close_btn = 2131231510;

        public static final int sound_notification_image = 2131231511;

        public static final int sound_notification_play_pause_btn = 2131231512;

        public static final int sound_voice_name = 2131231513;

        public static final int spacer = 2131231514;

        public static final int split_action_bar = 2131231515;

        public static final int spread = 2131231516;

        public static final int spread_inside = 2131231517;

        public static final int square = 2131231518;

        public static final int src_atop = 2131231519;

        public static final int src_in = 2131231520;

        public static final int src_over = 2131231521;

        public static final int srl_tag = 2131231522;

        public static final int standard = 2131231523;

        public static final int start = 2131231524;

        public static final int status_recycler_view = 2131231525;

        public static final int status_text = 2131231526;

        public static final int storage_number = 2131231527;

        public static final int story_btn = 2131231528;

        public static final int stretch = 2131231529;

        public static final int submenuarrow = 2131231530;

        public static final int submit_area = 2131231531;

        public static final int submit_btn = 2131231532;

        public static final int sure_btn = 2131231533;

        public static final int tabMode = 2131231534;

        public static final int tab_item_flag = 2131231535;

        public static final int tab_item_name = 2131231536;

        public static final int tab_item_radio = 2131231537;

        public static final int tab_layout = 2131231538;

        public static final int tab_recycler_view = 2131231539;

        public static final int tab_weight_root_view = 2131231540;

        public static final int tab_weight_view_pager = 2131231541;

        public static final int tab_wgight_title1 = 2131231542;

        public static final int tab_wgight_title2 = 2131231543;

        public static final int tag_accessibility_actions = 2131231544;

        public static final int tag_accessibility_clickable_spans = 2131231545;

        public static final int tag_accessibility_heading = 2131231546;

        public static final int tag_accessibility_pane_title = 2131231547;

        public static final int tag_key_data = 2131231548;

        public static final int tag_key_position = 2131231549;

        public static final int tag_screen_reader_focusable = 2131231550;

        public static final int tag_transition_group = 2131231551;

        public static final int tag_unhandled_key_event_manager = 2131231552;

        public static final int tag_unhandled_key_listeners = 2131231553;

        public static final int task_des = 2131231554;

        public static final int task_icon = 2131231555;

        public static final int task_list = 2131231556;

        public static final int task_name = 2131231557;

        public static final int test_checkbox_android_button_tint = 2131231558;

        public static final int test_checkbox_app_button_tint = 2131231559;

        public static final int test_image = 2131231560;

        public static final int test_image_recycler_view = 2131231561;

        public static final int test_root_view = 2131231562;

        public static final int text = 2131231563;

        public static final int text2 = 2131231564;

        public static final int textEnd = 2131231565;

        public static final int textSpacerNoButtons = 2131231566;

        public static final int textSpacerNoTitle = 2131231567;

        public static final int textStart = 2131231568;

        public static final int textWatcher = 2131231569;

        public static final int text_input_end_icon = 2131231570;

        public static final int text_input_start_icon = 2131231571;

        public static final int textinput_counter = 2131231572;

        public static final int textinput_error = 2131231573;

        public static final int textinput_helper_text = 2131231574;

        public static final int three = 2131231575;

        public static final int time = 2131231576;

        public static final int time_btn = 2131231577;

        public static final int time_text = 2131231578;

        public static final int timepicker = 2131231579;

        public static final int tips_category_name = 2131231580;

        public static final int tips_item_root_view = 2131231581;

        public static final int tips_name = 2131231582;

        public static final int tips_recycler_view = 2131231583;

        public static final int tips_time = 2131231584;

        public static final int tips_title = 2131231585;

        public static final int tips_view = 2131231586;

        public static final int title = 2131231587;

        public static final int titleDividerNoCustom = 2131231588;

        public static final int title_template = 2131231589;

        public static final int tj_first_goods_des = 2131231590;

        public static final int tj_first_goods_image = 2131231591;

        public static final int tj_first_goods_name = 2131231592;

        public static final int tj_recycler_view = 2131231593;

        public static final int tj_title_con = 2131231594;

        public static final int toolbar = 2131231595;

        public static final int top = 2131231596;

        public static final int topPanel = 2131231597;

        public static final int top_back_btn = 2131231598;

        public static final int top_bg = 2131231599;

        public static final int top_bg_image = 2131231600;

        public static final int top_bg_view = 2131231601;

        public static final int top_title = 2131231602;

        public static final int top_title_name = 2131231603;

        public static final int top_title_text = 2131231604;

        public static final int top_toolbar = 2131231605;

        public static final int top_view = 2131231606;

        public static final int top_zz_view = 2131231607;

        public static final int total_text_view = 2131231608;

        public static final int total_tip_knowledge = 2131231609;

        public static final int touch_outside = 2131231610;

        public static final int trade_history = 2131231611;

        public static final int transition_current_scene = 2131231612;

        public static final int transition_layout_save = 2131231613;

        public static final int transition_position = 2131231614;

        public static final int transition_scene_layoutid_cache = 2131231615;

        public static final int transition_transform = 2131231616;

        public static final int tvRichpushTitle = 2131231617;

        public static final int tvTitle = 2131231618;

        public static final int two = 2131231619;

        public static final int two_flag = 2131231620;

        public static final int type_content_jy = 2131231621;

        public static final int type_fun_jy = 2131231622;

        public static final int type_image = 2131231623;

        public static final int type_other = 2131231624;

        public static final int type_play = 2131231625;

        public static final int unchecked = 2131231626;

        public static final int uniform = 2131231627;

        public static final int unlabeled = 2131231628;

        public static final int up = 2131231629;

        public static final int useLogo = 2131231630;

        public static final int use_money1 = 2131231631;

        public static final int use_money2 = 2131231632;

        public static final int use_money_line = 2131231633;

        public static final int use_money_view = 2131231634;

        public static final int user_face_image = 2131231635;

        public static final int user_header_portrait = 2131231636;

        public static final int user_image = 2131231637;

        public static final int user_info_view = 2131231638;

        public static final int user_name = 2131231639;

        public static final int user_name_text = 2131231640;

        public static final int user_phone = 2131231641;

        public static final int v21 = 2131231642;

        public static final int video_duration = 2131231643;

        public static final int video_play_button = 2131231644;

        public static final int view_offset_helper = 2131231645;

        public static final int view_pager = 2131231646;

        public static final int views_number = 2131231647;

        public static final int vip_card_no = 2131231648;

        public static final int vip_center_view = 2131231649;

        public static final int vip_des = 2131231650;

        public static final int vip_des_recycler_view = 2131231651;

        public static final int vip_end_time = 2131231652;

        public static final int vip_flag_view = 2131231653;

        public static final int vip_hint = 2131231654;

        public static final int vip_order_number = 2131231655;

        public static final int vip_pay_time = 2131231656;

        public static final int vip_pay_type = 2131231657;

        public static final int vip_price = 2131231658;

        public static final int vip_price_text = 2131231659;

        public static final int vip_start_time = 2131231660;

        public static final int vip_tips = 2131231661;

        public static final int vip_title = 2131231662;

        public static final int visible = 2131231663;

        public static final int voice_btn = 2131231664;

        public static final int web_view = 2131231665;

        public static final int weight_goods_item__root_view = 2131231666;

        public static final int weight_goods_item_des = 2131231667;

        public static final int weight_goods_item_image = 2131231668;

        public static final int weight_goods_item_name = 2131231669;

        public static final int weight_goods_root_view = 2131231670;

        public static final int weight_title_text = 2131231671;

        public static final int weight_top_age = 2131231672;

        public static final int weight_top_search = 2131231673;

        public static final int weight_top_title = 2131231674;

        public static final int weight_top_vip = 2131231675;

        public static final int withText = 2131231676;

        public static final int withdrawal_btn = 2131231677;

        public static final int withdrawal_history_btn = 2131231678;

        public static final int word_1 = 2131231679;

        public static final int word_2 = 2131231680;

        public static final int word_3 = 2131231681;

        public static final int word_4 = 2131231682;

        public static final int wrap = 2131231683;

        public static final int wrap_content = 2131231684;

        public static final int wvPopwin = 2131231685;

        public static final int wx_con = 2131231686;

        public static final int wx_header_portrait = 2131231687;

        public static final int wx_image = 2131231688;

        public static final int wx_nick = 2131231689;

        public static final int wx_pay = 2131231690;

        public static final int wx_pay_flag_view = 2131231691;

        public static final int wx_right_arrow = 2131231692;

        public static final int year = 2131231693;

        public static final int ys_hz_btn = 2131231694;

        public static final int zan_image = 2131231695;

        public static final int zero_image = 2131231696;

        public static final int zw_view = 2131231697;

        public static final int zx_recycler_view = 2131231698;

        public static final int zx_title_con = 2131231699;
    }
}
