package ru.yandex.yandexmapkit;

public final class R
{
    /**
     * Animation resource IDs in the platform's 0xPPTTEEEE form: from_left_to_right_in = 2130968576 =
     * 0x7F040000, which is package 0x7F, type 0x04, entry 0.
     */
    public static final class anim
    {
        public static final int from_left_to_right_in = 2130968576;
        public static final int from_left_to_right_out = 2130968577;
        public static final int from_right_to_left_in = 2130968578;
        public static final int from_right_to_left_out = 2130968579;
        public static final int toolbar_dismiss = 2130968580;
        public static final int toolbar_show = 2130968581;
    }

    /**
     * Array resource IDs, fetched with calls such as getStringArray or obtainTypedArray. Entries
     * follow declaration order, not name order: atm_settings_menu_items is 0x7F070000 and
     * atm_settings_menu_classes is 0x7F070003.
     */
    public static final class array
    {
        public static final int atm_settings_menu_classes = 2131165187;
        public static final int atm_settings_menu_descriptions = 2131165185;
        public static final int atm_settings_menu_images = 2131165186;
        public static final int atm_settings_menu_items = 2131165184;
        public static final int atms_filter_settings_values = 2131165195;
        public static final int feedback_subjects = 2131165197;
        public static final int future_periods = 2131165193;
        public static final int load_data_settings_values = 2131165194;
        public static final int offer_settings_values = 2131165196;
        public static final int operations_periods = 2131165192;
        public static final int statement_report_format = 2131165199;
        public static final int telebank_settings_classes = 2131165191;
        public static final int telebank_settings_descriptions = 2131165189;
        public static final int telebank_settings_images = 2131165190;
        public static final int telebank_settings_items = 2131165188;
        public static final int template_edit_options = 2131165198;
    }

    /**
     * Custom attribute IDs under type 0x01. R.styleable.AmountView and R.styleable.CustomListView
     * repeat four of these values, so a change here must be matched there.
     */
    public static final class attr
    {
        public static final int activities = 2130771988;
        public static final int collapsed = 2130771979;
        public static final int descriptions = 2130771987;
        public static final int flat_mode = 2130771993;
        public static final int header_id = 2130771980;
        public static final int hint = 2130771989;
        public static final int icons = 2130771985;
        public static final int indicator = 2130771981;
        public static final int indicator_gravity = 2130771984;
        public static final int indicator_left = 2130771982;
        public static final int indicator_right = 2130771983;
        public static final int labels = 2130771986;
        public static final int leftButtonSrc = 2130771970;
        public static final int leftButtonVisible = 2130771973;
        public static final int logoSrc = 2130771969;
        public static final int negativeSumColor = 2130771991;
        /**
         * Spelled pozitive here and in R.styleable.AmountView_pozitiveSumColor, and referenced by that
         * exact name.
         */
        public static final int pozitiveSumColor = 2130771990;
        public static final int preRightButtonSrc = 2130771972;
        public static final int preRightButtonText = 2130771977;
        public static final int preRightButtonVisible = 2130771975;
        public static final int rightButtonSrc = 2130771971;
        public static final int rightButtonText = 2130771976;
        public static final int rightButtonVisible = 2130771974;
        public static final int show_divider = 2130771992;
        public static final int text = 2130771978;
        public static final int title = 2130771968;
    }

    /**
     * Color resource IDs, not ARGB values. red is 0x7F09000B and must go through Resources.getColor
     * before it is painted.
     */
    public static final class color
    {
        public static final int baby_blue = 2131296260;
        public static final int blue = 2131296258;
        public static final int date_range_selector_bg = 2131296262;
        public static final int even_row = 2131296257;
        public static final int gray = 2131296256;
        public static final int green = 2131296270;
        public static final int info_active_bg = 2131296261;
        public static final int input_stage_bg = 2131296268;
        public static final int light_blue = 2131296259;
        public static final int light_gray = 2131296265;
        public static final int negative_sum = 2131296271;
        public static final int orange = 2131296272;
        public static final int red = 2131296267;
        public static final int route_buttons_bg = 2131296264;
        public static final int searchbar_bg = 2131296263;
        public static final int stage_title_bg = 2131296269;
        public static final int widget_disable = 2131296266;
    }

    /**
     * Dimension resource IDs; read a size through getDimension or getDimensionPixelSize.
     */
    public static final class dimen
    {
        public static final int setting_list_row_height = 2131361792;
        public static final int show_atms_in_area = 2131361793;
    }

    /**
     * Drawable resource IDs under type 0x02, numbered in name order from about_icon (0x7F020000) to
     * zoom_out (0x7F020155, entry 341). Java copies these constant values into every class that reads
     * them, so a class built against older numbers keeps them.
     */
    public static final class drawable
    {
        public static final int about_icon = 2130837504;
        public static final int account_and_cards = 2130837505;
        public static final int accounts_icon = 2130837506;
        public static final int arrow_left = 2130837507;
        public static final int arrow_right = 2130837508;
        public static final int atm = 2130837509;
        public static final int atm_24hours = 2130837510;
        public static final int atm_additional = 2130837511;
        public static final int atm_marker = 2130837512;
        public static final int atm_money = 2130837513;
        public static final int atm_phone = 2130837514;
        public static final int atm_time = 2130837515;
        public static final int back = 2130837516;
        public static final int back_button_active = 2130837517;
        public static final int back_button_normal = 2130837518;
        public static final int balloon_blue = 2130837519;
        public static final int balloon_red = 2130837520;
        public static final int base_card_default_brand = 2130837521;
        public static final int base_card_dinersclub = 2130837522;
        public static final int base_card_header = 2130837523;
        public static final int base_card_master_card = 2130837524;
        public static final int base_card_union = 2130837525;
        public static final int base_card_visa = 2130837526;
        public static final int block_background = 2130837527;
        public static final int block_card = 2130837528;
        public static final int border_bottom_right = 2130837529;
        public static final int border_left_bottom_right = 2130837530;
        public static final int btn_radio = 2130837531;
        public static final int btn_radio_off = 2130837532;
        public static final int btn_radio_on = 2130837533;
        public static final int bullet = 2130837534;
        public static final int button = 2130837535;
        public static final int button_active = 2130837536;
        public static final int button_auto = 2130837537;
        public static final int button_auto_active = 2130837538;
        public static final int button_auto_normal = 2130837539;
        public static final int button_back = 2130837540;
        public static final int button_disable = 2130837541;
        public static final int button_filter = 2130837542;
        public static final int button_filter_active = 2130837543;
        public static final int button_glass = 2130837544;
        public static final int button_make_route = 2130837545;
        public static final int button_normal = 2130837546;
        public static final int button_pager_next = 2130837547;
        public static final int button_pager_previous = 2130837548;
        public static final int button_pedestrian = 2130837549;
        public static final int button_pedestrian_active = 2130837550;
        public static final int button_pedestrian_normal = 2130837551;
        public static final int button_route = 2130837552;
        public static final int button_route_active = 2130837553;
        public static final int button_route_disabled = 2130837554;
        public static final int button_route_normal = 2130837555;
        public static final int button_search_map = 2130837556;
        public static final int button_search_map_active = 2130837557;
        public static final int calendar_icon = 2130837558;
        public static final int card_default_brand = 2130837559;
        public static final int card_dinersclub = 2130837560;
        public static final int card_master_card = 2130837561;
        public static final int card_union = 2130837562;
        public static final int card_visa = 2130837563;
        public static final int centered = 2130837564;
        public static final int checkbox_android = 2130837565;
        public static final int clear_button = 2130837566;
        public static final int combo_button = 2130837567;
        public static final int combo_button_active = 2130837568;
        public static final int combo_button_disabled = 2130837569;
        public static final int combo_button_normal = 2130837570;
        public static final int contour_button = 2130837571;
        public static final int course_down = 2130837572;
        public static final int course_up = 2130837573;
        public static final int create_template_icon = 2130837574;
        public static final int credits = 2130837575;
        public static final int credits_icon = 2130837576;
        /**
         * Currency icons run from currency_amd (entry 73) to currency_zar (entry 117). Name order also
         * places currency_converter, its _header, _sel and _spinner variants, currency_icon_wrapper
         * and currency_unknown inside that run, so the range does not hold only currency codes.
         */
        public static final int currency_amd = 2130837577;
        public static final int currency_aud = 2130837578;
        public static final int currency_azn = 2130837579;
        public static final int currency_bgn = 2130837580;
        public static final int currency_brl = 2130837581;
        public static final int currency_byr = 2130837582;
        public static final int currency_cad = 2130837583;
        public static final int currency_chf = 2130837584;
        public static final int currency_cny = 2130837585;
        public static final int currency_converter = 2130837586;
        public static final int currency_converter_header = 2130837587;
        public static final int currency_converter_sel = 2130837588;
        public static final int currency_converter_spinner = 2130837589;
        public static final int currency_czk = 2130837590;
        public static final int currency_dkk = 2130837591;
        public static final int currency_eur = 2130837592;
        public static final int currency_gbp = 2130837593;
        public static final int currency_huf = 2130837594;
        public static final int currency_icon_wrapper = 2130837595;
        public static final int currency_inr = 2130837596;
        public static final int currency_jpy = 2130837597;
        public static final int currency_kgs = 2130837598;
        public static final int currency_krw = 2130837599;
        public static final int currency_kzt = 2130837600;
        public static final int currency_ltl = 2130837601;
        public static final int currency_lvl = 2130837602;
        public static final int currency_mdl = 2130837603;
        public static final int currency_nok = 2130837604;
        public static final int currency_pln = 2130837605;
        public static final int currency_ron = 2130837606;
        public static final int currency_rub = 2130837607;
        public static final int currency_sek = 2130837608;
        public static final int currency_sgd = 2130837609;
        public static final int currency_tjs = 2130837610;
        public static final int currency_tmt = 2130837611;
        public static final int currency_try = 2130837612;
        public static final int currency_uah = 2130837613;
        /**
         * Sits between currency_uah and currency_usd only because of name order.
         */
        public static final int currency_unknown = 2130837614;
        public static final int currency_usd = 2130837615;
        public static final int currency_uzs = 2130837616;
        public static final int currency_xag = 2130837617;
        public static final int currency_xau = 2130837618;
        public static final int currency_xpd = 2130837619;
        public static final int currency_xpt = 2130837620;
        public static final int currency_zar = 2130837621;
        public static final int daw = 2130837622;
        public static final int deposites_save = 2130837623;
        public static final int description_button = 2130837624;
        public static final int dotted_line = 2130837625;
        public static final int empty = 2130837626;
        public static final int error_icon = 2130837627;
        public static final int expander_active = 2130837628;
        public static final int expander_normal = 2130837629;
        public static final int fail = 2130837630;
        public static final int fail_inactive = 2130837631;
        public static final int fail_selector = 2130837632;
        public static final int full_hours_icon = 2130837633;
        public static final int glass_button_active = 2130837634;
        public static final int glass_button_normal = 2130837635;
        public static final int gray_button_bg = 2130837636;
        public static final int green_checkmark = 2130837637;
        public static final int green_checkmark_inactive = 2130837638;
        public static final int green_checkmark_selector = 2130837639;
        public static final int group_header = 2130837640;
        public static final int group_indicator = 2130837641;
        public static final int header = 2130837642;
        public static final int header_button = 2130837643;
        public static final int header_button_active = 2130837644;
        public static final int header_button_normal = 2130837645;
        public static final int home = 2130837646;
        public static final int horizontal_progress_color = 2130837647;
        public static final int icon = 2130837648;
        public static final int icon_circle_gray = 2130837649;
        public static final int icon_circle_green = 2130837650;
        public static final int icon_circle_red = 2130837651;
        public static final int icon_converter = 2130837652;
        public static final int icon_mail = 2130837653;
        public static final int icon_present = 2130837654;
        public static final int icon_present_new = 2130837655;
        public static final int icon_present_open = 2130837656;
        public static final int icon_settings_limits = 2130837657;
        public static final int icon_settings_personalized_offers = 2130837658;
        public static final int icon_support_service = 2130837659;
        public static final int icon_visit_history_android = 2130837660;
        public static final int info = 2130837661;
        public static final int info_indicator = 2130837662;
        public static final int info_indicator_active = 2130837663;
        public static final int info_indicator_normal = 2130837664;
        public static final int investments_icon = 2130837665;
        /**
         * investmnts (entry 162) and investments_icon (entry 161) are different drawables, and each is
         * referenced as spelled.
         */
        public static final int investmnts = 2130837666;
        public static final int liner_gradient = 2130837667;
        public static final int logo = 2130837668;
        public static final int lope = 2130837669;
        public static final int main_background = 2130837670;
        public static final int marker_default = 2130837671;
        public static final int my_location_marker = 2130837672;
        public static final int news_read = 2130837673;
        public static final int news_unread = 2130837674;
        public static final int news_unread_important = 2130837675;
        public static final int news_widget_header = 2130837676;
        public static final int notification_bg = 2130837677;
        public static final int offer_news_read = 2130837678;
        public static final int offer_news_unread = 2130837679;
        public static final int operation_buttons_bg = 2130837680;
        /**
         * Entries follow character order, not numeric order. operation_icon1 is entry 177
         * (0x7F0200B1), operation_icon10 is 178 and operation_icon2 is 180, so an icon's ID cannot be
         * computed from its number.
         */
        public static final int operation_icon1 = 2130837681;
        public static final int operation_icon10 = 2130837682;
        public static final int operation_icon11 = 2130837683;
        public static final int operation_icon2 = 2130837684;
        /**
         * The suffixes jump from 2 to 23. No constant exists for 12 to 22.
         */
        public static final int operation_icon23 = 2130837685;
        public static final int operation_icon24 = 2130837686;
        public static final int operation_icon25 = 2130837687;
        public static final int operation_icon26 = 2130837688;
        public static final int operation_icon27 = 2130837689;
        public static final int operation_icon28 = 2130837690;
        public static final int operation_icon29 = 2130837691;
        public static final int operation_icon3 = 2130837692;
        public static final int operation_icon30 = 2130837693;
        public static final int operation_icon31 = 2130837694;
        public static final int operation_icon32 = 2130837695;
        public static final int operation_icon33 = 2130837696;
        public static final int operation_icon34 = 2130837697;
        public static final int operation_icon35 = 2130837698;
        public static final int operation_icon36 = 2130837699;
        public static final int operation_icon37 = 2130837700;
        public static final int operation_icon38 = 2130837701;
        public static final int operation_icon39 = 2130837702;
        public static final int operation_icon4 = 2130837703;
        public static final int operation_icon40 = 2130837704;
        public static final int operation_icon41 = 2130837705;
        public static final int operation_icon42 = 2130837706;
        public static final int operation_icon43 = 2130837707;
        public static final int operation_icon44 = 2130837708;
        public static final int operation_icon5 = 2130837709;
        public static final int operation_icon6 = 2130837710;
        public static final int operation_icon7 = 2130837711;
        public static final int operation_icon8 = 2130837712;
        public static final int operation_icon9 = 2130837713;
        public static final int pager_next_active = 2130837714;
        public static final int pager_next_inactive = 2130837715;
        public static final int pager_next_normal = 2130837716;
        public static final int pager_previous_active = 2130837717;
        public static final int pager_previous_inactive = 2130837718;
        public static final int pager_previous_normal = 2130837719;
        public static final int paging = 2130837720;
        public static final int paging_active = 2130837721;
        public static final int phone_book_button = 2130837722;
        public static final int phone_book_button_active = 2130837723;
        public static final int phone_book_button_normal = 2130837724;
        public static final int pn_icon = 2130837725;
        public static final int portfolio_default = 2130837726;
        public static final int pp_icon = 2130837727;
        public static final int present_background = 2130837728;
        public static final int product_accounts_and_cards = 2130837729;
        public static final int product_credits = 2130837730;
        public static final int product_investments = 2130837731;
        public static final int product_list_savings = 2130837732;
        public static final int product_savings = 2130837733;
        public static final int progress = 2130837734;
        public static final int progress_inactive = 2130837735;
        public static final int progress_selector = 2130837736;
        public static final int welrotec_logo = 2130837737;
        public static final int radio_atms = 2130837738;
        public static final int radio_atms_active = 2130837739;
        public static final int radio_atms_normal = 2130837740;
        public static final int radio_background = 2130837741;
        public static final int radio_courses = 2130837742;
        public static final int radio_courses_active = 2130837743;
        public static final int radio_courses_normal = 2130837744;
        public static final int radio_daw = 2130837745;
        public static final int radio_finances = 2130837746;
        public static final int radio_finances_active = 2130837747;
        public static final int radio_finances_normal = 2130837748;
        public static final int radio_main = 2130837749;
        public static final int radio_main_active = 2130837750;
        public static final int radio_main_normal = 2130837751;
        public static final int radio_messages = 2130837752;
        public static final int radio_messages_active = 2130837753;
        public static final int radio_messages_normal = 2130837754;
        public static final int radio_more = 2130837755;
        public static final int radio_more_active = 2130837756;
        public static final int radio_more_normal = 2130837757;
        public static final int radio_operations = 2130837758;
        public static final int radio_operations_active = 2130837759;
        public static final int radio_operations_normal = 2130837760;
        public static final int radio_settings = 2130837761;
        public static final int radio_settings_active = 2130837762;
        public static final int radio_settings_normal = 2130837763;
        public static final int range_selector_button_bg = 2130837764;
        public static final int rect_round_corners = 2130837765;
        public static final int rect_round_corners_gray = 2130837766;
        public static final int refresh = 2130837767;
        public static final int retry = 2130837768;
        public static final int search = 2130837769;
        public static final int search_result_marker = 2130837770;
        public static final int searchmap = 2130837771;
        public static final int searchmap_selector = 2130837772;
        public static final int select_button = 2130837773;
        public static final int settings = 2130837774;
        public static final int settings_about = 2130837775;
        public static final int settings_atmfilter = 2130837776;
        public static final int settings_choose_location = 2130837777;
        public static final int settings_choose_skin = 2130837778;
        public static final int settings_feedback = 2130837779;
        public static final int settings_mycity = 2130837780;
        public static final int settings_searchradius = 2130837781;
        public static final int settings_userguide = 2130837782;
        public static final int settings_widgetssettings = 2130837783;
        public static final int special_offers_icon = 2130837784;
        public static final int spi_operation = 2130837785;
        public static final int splash = 2130837786;
        public static final int starred_accounts_icon = 2130837787;
        public static final int sticker = 2130837788;
        public static final int stroke = 2130837789;
        public static final int tab = 2130837790;
        public static final int tab_active = 2130837791;
        public static final int tab_button = 2130837792;
        public static final int table_rounded_bottom = 2130837793;
        public static final int telebank_settings_change_alias = 2130837794;
        public static final int telebank_settings_change_password = 2130837795;
        public static final int telebank_settings_feedback = 2130837796;
        public static final int telebank_widget_authorized = 2130837797;
        public static final int telebank_widget_not_authorized = 2130837798;
        public static final int text_radio_button = 2130837799;
        public static final int text_radio_button_atm = 2130837800;
        public static final int text_tab_button = 2130837801;
        public static final int text_toolbar_button = 2130837802;
        public static final int theme_default = 2130837803;
        public static final int toolbar_background = 2130837804;
        public static final int toolbar_select = 2130837805;
        public static final int transaction_in_hold = 2130837806;
        public static final int undertab_line = 2130837807;
        public static final int user_history_checkbox_bg = 2130837808;
        public static final int user_template = 2130837809;
        public static final int vtb_icon = 2130837810;
        public static final int widget_background = 2130837811;
        public static final int widget_header = 2130837812;
        /**
         * ymk_ drawables occupy entries 309 (ymk_balloon_black) to 339 (ymk_zoom_plus_pressed).
         * zoom_in and zoom_out follow at 340 and 341 and are separate from ymk_zoom_plus and
         * ymk_zoom_minus.
         */
        public static final int ymk_balloon_black = 2130837813;
        public static final int ymk_balloon_tail_black = 2130837814;
        public static final int ymk_balloon_text_color = 2130837815;
        public static final int ymk_empty_image = 2130837816;
        public static final int ymk_find_me_drawable = 2130837817;
        public static final int ymk_no_map_image = 2130837818;
        public static final int ymk_scale = 2130837819;
        public static final int ymk_sgrayvga = 2130837820;
        public static final int ymk_sgreenvga = 2130837821;
        public static final int ymk_sredvga = 2130837822;
        public static final int ymk_stricolorvga = 2130837823;
        public static final int ymk_syellowvga = 2130837824;
        public static final int ymk_tlight_loading = 2130837825;
        public static final int ymk_tlight_no_level_active = 2130837826;
        public static final int ymk_tlight_no_level_active_pressed = 2130837827;
        public static final int ymk_tlight_no_level_inactive = 2130837828;
        public static final int ymk_tlight_no_level_inactive_pressed = 2130837829;
        public static final int ymk_tlight_no_level_loading_1 = 2130837830;
        public static final int ymk_tlight_no_level_loading_2 = 2130837831;
        public static final int ymk_tlight_no_level_loading_3 = 2130837832;
        public static final int ymk_user_location_gps = 2130837833;
        public static final int ymk_user_location_lbs = 2130837834;
        public static final int ymk_where_am_i = 2130837835;
        public static final int ymk_where_am_i_pressed = 2130837836;
        public static final int ymk_ya_logo = 2130837837;
        public static final int ymk_zoom_minus = 2130837838;
        public static final int ymk_zoom_minus_drawable = 2130837839;
        public static final int ymk_zoom_minus_pressed = 2130837840;
        public static final int ymk_zoom_plus = 2130837841;
        public static final int ymk_zoom_plus_drawable = 2130837842;
        public static final int ymk_zoom_plus_pressed = 2130837843;
        public static final int zoom_in = 2130837844;
        public static final int zoom_out = 2130837845;
    }

    /**
     * View IDs under type 0x08, used with findViewById and layout references. Unlike drawables, these
     * are not numbered in name order: left is 0x7F080000, right is 0x7F080001, and the last is
     * unbindMenu, entry 316 (0x7F08013C). Java copies these constant values into each class that reads
     * them, so a class not rebuilt after a renumbering keeps the old IDs.
     */
    public static final class id
    {
        public static final int acquittanceRangeSelector = 2131231011;
        public static final int acquittanceResultViewHolder = 2131231012;
        public static final int additionalInfoRow = 2131230735;
        public static final int address = 2131230872;
        public static final int addressSearchButton = 2131230746;
        public static final int ageView = 2131230980;
        public static final int agreementCheckBox = 2131230848;
        public static final int agreementTextView = 2131230849;
        public static final int alias = 2131230771;
        public static final int allOperationsListView = 2131230908;
        public static final int allOperationsMainContent = 2131230907;
        public static final int allOperationsNeedPaymentContent = 2131230910;
        public static final int allOperationsTeleInfoContent = 2131230911;
        public static final int allowedSumHeaderView = 2131230818;
        public static final int applyButton = 2131230773;
        public static final int atmAddress = 2131230730;
        public static final int atmAllDayIcon = 2131230732;
        public static final int atmAllDayText = 2131230733;
        public static final int atmWidget = 2131230882;
        public static final int atmsDistanceList = 2131230743;
        public static final int atmsList = 2131230748;
        public static final int authDetailsView = 2131230754;
        public static final int authMethodsView = 2131230753;
        public static final int authorizedImageView = 2131230961;
        public static final int availableAdditionCollapsiblePanel = 2131230826;
        public static final int availableAdditionHeaderView = 2131230827;
        public static final int availableDaySum = 2131230861;
        public static final int availableMonthSum = 2131230865;
        public static final int balloonLabelTextView = 2131230765;
        /**
         * bindMenu1, bindMenu2, bindMenu3, bindMenuDynamic and unbindMenu hold the last entries, 312
         * to 316.
         */
        public static final int bindMenu1 = 2131231032;
        public static final int bindMenu2 = 2131231033;
        public static final int bindMenu3 = 2131231034;
        public static final int bindMenuDynamic = 2131231035;
        public static final int blockCardView = 2131230817;
        public static final int bottom = 2131230724;
        public static final int bulletImageView = 2131230874;
        public static final int button = 2131230973;
        public static final int callButton = 2131230943;
        public static final int callSupportButton = 2131230736;
        public static final int cancel = 2131230816;
        public static final int cancelButton = 2131230751;
        public static final int cashTabButton = 2131230792;
        public static final int cashlessTabButton = 2131230793;
        /**
         * center is entry 311, a separate ID from center_horizontal (entry 2) and center_vertical
         * (entry 5).
         */
        public static final int center = 2131231031;
        public static final int center_horizontal = 2131230722;
        public static final int center_vertical = 2131230725;
        public static final int challengePlaceHolder = 2131230756;
        public static final int changePasswordReasonTextView = 2131230852;
        public static final int channelName = 2131230946;
        public static final int channelOrigin = 2131230947;
        public static final int checkBoxView = 2131230979;
        public static final int checkList = 2131230998;
        public static final int chooseContactButton = 2131230921;
        public static final int cimLevel2ErrorButton = 2131230995;
        public static final int cimLevel2InvalidConfirmationCodeButton = 2131230997;
        public static final int cimLevel2InvalidSessionButton = 2131230996;
        public static final int cityComboBox = 2131230842;
        public static final int cityErrorTextView = 2131230841;
        public static final int clearImageButton = 2131230937;
        public static final int code = 2131230731;
        public static final int codeEditText = 2131231020;
        public static final int codeHeader = 2131231019;
        public static final int codeTextView = 2131231018;
        public static final int collapsiblePanel = 2131230932;
        public static final int comboButton = 2131230782;
        public static final int comboEditText = 2131230783;
        public static final int commonScreenHeader = 2131230740;
        public static final int convertFromDescription = 2131230797;
        public static final int convertFromView = 2131230796;
        public static final int convertSumFromView = 2131230805;
        public static final int convertSumToView = 2131230806;
        public static final int convertToDescription = 2131230800;
        public static final int convertToView = 2131230799;
        public static final int converterPanelBottomDescription = 2131230807;
        public static final int converterPanelDescription = 2131230804;
        public static final int convertersPanel = 2131230801;
        public static final int copyrightTextView = 2131230728;
        public static final int coursesWidget = 2131230881;
        public static final int cpOtpHeaders = 2131230757;
        public static final int createTemplateButton = 2131230894;
        public static final int currenciesTextView = 2131230734;
        public static final int customHeaderView = 2131230981;
        public static final int date = 2131230825;
        public static final int dateRangeSelector = 2131230913;
        public static final int dayLimitProgress = 2131230860;
        public static final int description = 2131230953;
        public static final int descriptionButton = 2131230829;
        public static final int descriptionLabel = 2131230899;
        public static final int descriptionTextView = 2131230784;
        public static final int detailsPlaceHolder = 2131230933;
        public static final int dialogHeaderTextView = 2131231016;
        public static final int displayHoldTransactions = 2131231014;
        public static final int driveRouteButton = 2131230737;
        public static final int echoButton = 2131230969;
        public static final int echoLongButton = 2131230970;
        public static final int editTextView = 2131230978;
        public static final int email = 2131230940;
        public static final int emailEditText = 2131230845;
        public static final int emailErrorTextView = 2131230844;
        public static final int emptyView = 2131230830;
        public static final int enterButton = 2131230752;
        public static final int enterTextView = 2131230962;
        public static final int error = 2131230770;
        public static final int errorNewPassword = 2131230777;
        public static final int errorOldPassword = 2131230775;
        public static final int errorRepeatPassword = 2131230779;
        public static final int errorText = 2131230759;
        public static final int errorTextView = 2131230774;
        public static final int errorView = 2131230934;
        public static final int eurCurrencyLine = 2131230811;
        public static final int eventsList = 2131230955;
        public static final int exit = 2131230855;
        public static final int expandableListView = 2131230866;
        public static final int extraInfoTextView = 2131230790;
        public static final int finishButton = 2131230834;
        public static final int fioEditText = 2131230838;
        public static final int fioErrorTextView = 2131230837;
        public static final int fioLabelTextView = 2131230836;
        public static final int formError = 2131230851;
        public static final int formatCombobox = 2131230941;
        public static final int gbpCurrencyLine = 2131230812;
        public static final int geoSearchbar = 2131230747;
        public static final int getPhoneButton = 2131231004;
        public static final int goToMarket = 2131230854;
        public static final int graceAmountForRepayment = 2131230822;
        public static final int graceEndDate = 2131230821;
        public static final int greetingTextView = 2131230960;
        /**
         * Same name as R.drawable.header but a different value, because the type byte differs:
         * 0x7F08009F here against 0x7F02008A. One cannot stand in for the other.
         */
        public static final int header = 2131230879;
        public static final int headerPlaceHolder = 2131230938;
        public static final int holdBalanceRow = 2131230766;
        public static final int htmlTextView = 2131230924;
        public static final int httpButton = 2131230967;
        public static final int httpClientButton = 2131230968;
        public static final int iconImage = 2131230923;
        public static final int iconImageView = 2131230853;
        public static final int idView = 2131230977;
        public static final int image = 2131230951;
        public static final int inHoldImage = 2131230767;
        public static final int inHoldMessage = 2131230768;
        public static final int indicator = 2131230867;
        public static final int infoTextView = 2131230954;
        public static final int inputEditText = 2131230857;
        public static final int inputTitle = 2131230758;
        public static final int keywordEditText = 2131231008;
        public static final int labelTextView = 2131230762;
        public static final int lastLoginEditText = 2131231017;
        /**
         * left, right, center_horizontal, top, bottom and center_vertical hold entries 0 to 5.
         */
        public static final int left = 2131230720;
        public static final int leftButton = 2131230787;
        public static final int listResult = 2131230999;
        public static final int listView = 2131230956;
        public static final int logView = 2131230976;
        public static final int loginEditText = 2131230876;
        public static final int loginError = 2131230875;
        public static final int logoImageView = 2131230785;
        public static final int mainContent = 2131230809;
        public static final int mainPlaceHolder = 2131231009;
        public static final int mainSettingsItems = 2131230948;
        public static final int mainToolbarButton = 2131230884;
        public static final int manualViewPager = 2131230890;
        public static final int mapViewHost = 2131230741;
        public static final int mapViewTab = 2131230745;
        public static final int maxDaySum = 2131230859;
        public static final int maxMonthSum = 2131230863;
        public static final int message = 2131230814;
        public static final int messageEditText = 2131230847;
        public static final int messageErrorTextView = 2131230846;
        public static final int messageText = 2131230760;
        public static final int messageTextView = 2131230764;
        public static final int metadataButton = 2131230971;
        public static final int metalsTabButton = 2131230794;
        public static final int mode = 2131230871;
        public static final int monthLimitProgress = 2131230864;
        public static final int monthLimitsTable = 2131230862;
        public static final int moreTextView = 2131230925;
        public static final int name = 2131230952;
        public static final int nameTextView = 2131230897;
        public static final int newNameEditText = 2131230963;
        public static final int newPassword = 2131230778;
        public static final int nextButton = 2131230888;
        public static final int nextStepButton = 2131230833;
        public static final int noDataTextView = 2131230744;
        public static final int noSearchResultsTextView = 2131230909;
        public static final int noTemplatesTextView = 2131230904;
        public static final int notLoadedTextView = 2131230808;
        public static final int noteTextView = 2131230795;
        public static final int numberEditText = 2131230920;
        public static final int objectComboBox = 2131230988;
        public static final int objectComboBoxTextValue = 2131230990;
        public static final int objectComboBoxValue = 2131230989;
        public static final int offerTitle = 2131230896;
        public static final int offerView = 2131230802;
        public static final int offersList = 2131230891;
        public static final int offersTurnedOffTextView = 2131230892;
        public static final int okButton = 2131230858;
        public static final int oldAlias = 2131230772;
        public static final int oldPassword = 2131230776;
        public static final int operationFromRange = 2131230927;
        public static final int operationTillRange = 2131230928;
        public static final int operationsToolbarButton = 2131230959;
        public static final int pager = 2131230868;
        public static final int panelHeaderView = 2131230889;
        public static final int paramsHeader = 2131230755;
        public static final int passwordEditText = 2131230878;
        public static final int passwordError = 2131230877;
        public static final int pastDueTotalPanel = 2131230823;
        public static final int pastDueTotalSumHeaderView = 2131230824;
        public static final int periodsSpinner = 2131230926;
        public static final int phoneEditText = 2131230843;
        public static final int phoneNumberView = 2131231002;
        public static final int placeHolder = 2131230750;
        public static final int portfolioButton = 2131230972;
        public static final int portfolioTreeView = 2131230922;
        public static final int preRightButton = 2131230789;
        public static final int prefixTextView = 2131230919;
        public static final int previousButton = 2131230887;
        public static final int previousStepButton = 2131230832;
        public static final int problemEditText = 2131230931;
        public static final int processDateRow = 2131230769;
        public static final int processTimeLabel = 2131230900;
        public static final int progress = 2131230813;
        public static final int radio = 2131230873;
        public static final int regionComboBox = 2131230840;
        public static final int regionErrorTextView = 2131230839;
        public static final int repaymentSumCollapsiblePanel = 2131230869;
        public static final int repaymentSumHeaderView = 2131230870;
        public static final int repeatNewPassword = 2131230780;
        public static final int repeateOperationButton = 2131230918;
        public static final int reportProblemButton = 2131230738;
        public static final int right = 2131230721;
        public static final int rightButton = 2131230788;
        public static final int saveButton = 2131230964;
        public static final int screenHeader = 2131230739;
        public static final int screenTitleTextView = 2131230786;
        public static final int searchBar = 2131230935;
        public static final int searchButton = 2131230929;
        public static final int searchEditText = 2131230936;
        public static final int searchResultListView = 2131230939;
        /**
         * searchbar (0x7F08003D) and searchBar (0x7F0800D7) differ only in case. Java keeps them as
         * separate constants, so a lookup with the other one targets a different view.
         */
        public static final int searchbar = 2131230781;
        public static final int sendButton = 2131230850;
        public static final int sendReport = 2131230815;
        public static final int serverError = 2131230749;
        public static final int serverErrorButton = 2131230994;
        public static final int sessionHistoryList = 2131230942;
        public static final int sessionLength = 2131230945;
        public static final int setPhoneButton = 2131231003;
        public static final int showFailedCheckBox = 2131231007;
        public static final int showHideGrid = 2131230965;
        public static final int showInProgressCheckBox = 2131231006;
        public static final int showProcessedCheckBox = 2131231005;
        public static final int smsText = 2131230761;
        public static final int specialOfferWidget = 2131230883;
        public static final int stageViewHolder = 2131230831;
        public static final int startSessionDate = 2131230944;
        public static final int statementRangeSelector = 2131231013;
        public static final int statementResultViewHolder = 2131231015;
        public static final int status = 2131230895;
        public static final int statusText = 2131230975;
        public static final int stringComboBox = 2131230982;
        public static final int stringComboBoxTextValue = 2131230984;
        public static final int stringComboBoxValue = 2131230983;
        public static final int stringEditableComboBox = 2131230985;
        public static final int stringEditableComboBoxTextValue = 2131230987;
        public static final int stringEditableComboBoxValue = 2131230986;
        public static final int subjectComboBox = 2131230835;
        public static final int swapCurrenciesButton = 2131230798;
        public static final int synchronousCheckBox = 2131230992;
        public static final int tabLayout = 2131230742;
        public static final int tabSwitcher = 2131230791;
        public static final int tableLayout = 2131230966;
        public static final int tabs = 2131230901;
        public static final int tabsContainer = 2131230949;
        public static final int telebankSettingsItems = 2131230958;
        public static final int telebankWidget = 2131230880;
        public static final int templateCreatedTextView = 2131230893;
        public static final int templatesListView = 2131230903;
        public static final int templatesMainContent = 2131230902;
        public static final int templatesNeedPaymentContent = 2131230905;
        public static final int templatesTeleInfoContent = 2131230906;
        public static final int text = 2131230957;
        public static final int textTextView = 2131230898;
        public static final int textView = 2131231000;
        public static final int titleRadioGroup = 2131230930;
        public static final int titleTextView = 2131230856;
        public static final int top = 2131230723;
        public static final int totalHeaderView = 2131230729;
        public static final int totalLiabilityCollapsiblePanel = 2131230819;
        public static final int totalLiabilityHeaderView = 2131230820;
        public static final int typesSpinner = 2131230763;
        public static final int typicalListenerCheckBox = 2131230993;
        public static final int unbindMenu = 2131231036;
        public static final int underTabLineImage = 2131230950;
        public static final int unreducableBalanceRow = 2131230828;
        public static final int usdCurrencyLine = 2131230810;
        public static final int userObjectPlaceHolder = 2131231010;
        /**
         * The two userOderHistory IDs are spelled Oder, while userOrderHistoryMainContent, ListView
         * and EmptyView use Order. The five sit at entries 192 to 197, with dateRangeSelector at 193,
         * and each must be referenced exactly as written.
         */
        public static final int userOderHistoryNeedPaymentContent = 2131230916;
        public static final int userOderHistoryTeleInfoContent = 2131230917;
        public static final int userOrderHistoryEmptyView = 2131230915;
        public static final int userOrderHistoryListView = 2131230914;
        public static final int userOrderHistoryMainContent = 2131230912;
        public static final int versionGetter = 2131230974;
        public static final int versionTextView = 2131230726;
        public static final int viewHolder = 2131231001;
        public static final int viewPager = 2131230886;
        public static final int viewRenderer = 2131230991;
        public static final int vtbInsuranceButton = 2131230803;
        public static final int webView = 2131230885;
        public static final int yandexLink = 2131230727;
        /**
         * The ymk_ IDs take consecutive entries 301 to 308. A lookup by one of these constants finds
         * only a view carrying that same ID.
         */
        public static final int ymk_balloon_text_view = 2131231021;
        public static final int ymk_find_me = 2131231028;
        public static final int ymk_scale = 2131231024;
        public static final int ymk_screen_buttons_bottom = 2131231023;
        public static final int ymk_screen_buttons_top = 2131231022;
        public static final int ymk_semaphore = 2131231025;
        public static final int ymk_zoom_in = 2131231026;
        public static final int ymk_zoom_out = 2131231027;
        /**
         * zoomIn and zoomOut (entries 309 and 310) are distinct from ymk_zoom_in and ymk_zoom_out
         * (entries 306 and 307).
         */
        public static final int zoomIn = 2131231029;
        public static final int zoomOut = 2131231030;
    }

    /**
     * Layout resource IDs under type 0x03, passed to setContentView or a LayoutInflater. They are
     * numbered in name order from about_activity (0x7F030000) to zoom_buttons (0x7F030095, entry 149).
     * For example, main_activity is entry 63, 0x7F03003F.
     */
    public static final class layout
    {
        public static final int about_activity = 2130903040;
        public static final int account_renderer = 2130903041;
        public static final int account_statement_header = 2130903042;
        public static final int account_statement_row_list_item = 2130903043;
        public static final int account_statement_row_renderer = 2130903044;
        public static final int acquittance_list_item = 2130903045;
        public static final int acquittance_renderer = 2130903046;
        public static final int atm_details_activity = 2130903047;
        public static final int atm_list_row = 2130903048;
        public static final int atm_settings_activity = 2130903049;
        public static final int atms_activity = 2130903050;
        public static final int atms_filter_settings_activity = 2130903051;
        public static final int atms_list_activity = 2130903052;
        public static final int auth_activity = 2130903053;
        public static final int auth_method_details_activity = 2130903054;
        public static final int auth_method_layout = 2130903055;
        public static final int auth_methods_view = 2130903056;
        public static final int balloon = 2130903057;
        public static final int card_statement_header = 2130903058;
        public static final int card_statement_row_list_item = 2130903059;
        public static final int card_statement_row_renderer = 2130903060;
        public static final int change_alias_activity = 2130903061;
        public static final int change_password_activity = 2130903062;
        public static final int choose_phone_dialog = 2130903063;
        public static final int city_settings_activity = 2130903064;
        public static final int combobox = 2130903065;
        public static final int common_header_component = 2130903066;
        public static final int confirmation_stage_view = 2130903067;
        public static final int course_list_row = 2130903068;
        public static final int course_list_row_expanded = 2130903069;
        public static final int courses_activity = 2130903070;
        public static final int courses_converter_activity = 2130903071;
        public static final int courses_converter_list_row = 2130903072;
        public static final int courses_converter_panel = 2130903073;
        public static final int courses_converter_spinner = 2130903074;
        public static final int courses_widget = 2130903075;
        public static final int courses_widget_line = 2130903076;
        public static final int crash_report_activity = 2130903077;
        public static final int credit_card_renderer = 2130903078;
        public static final int date_picker = 2130903079;
        public static final int debit_card_renderer = 2130903080;
        public static final int deposit_contract_renderer = 2130903081;
        public static final int description_text_view = 2130903082;
        public static final int empty_view = 2130903083;
        public static final int exec_operation_confirmable = 2130903084;
        public static final int execute_operation_activity = 2130903085;
        public static final int feedback_activity = 2130903086;
        public static final int force_change_password_activity = 2130903087;
        public static final int help_list_row = 2130903088;
        public static final int incompatible_protocol_handler_activity = 2130903089;
        public static final int input_text_dialog = 2130903090;
        public static final int limit_group_row = 2130903091;
        public static final int limit_operation = 2130903092;
        public static final int limit_operations_layout = 2130903093;
        public static final int limits_activity = 2130903094;
        public static final int list_group_row = 2130903095;
        public static final int load_data_settings_activity = 2130903096;
        public static final int load_data_settings_list_item = 2130903097;
        public static final int loan_contract_renderer = 2130903098;
        public static final int location_settings_activity = 2130903099;
        public static final int location_settings_list_row = 2130903100;
        public static final int login_activity = 2130903101;
        public static final int login_dialog = 2130903102;
        public static final int main_activity = 2130903103;
        public static final int main_toolbar = 2130903104;
        public static final int manual_activity = 2130903105;
        public static final int manual_location_settings_activity = 2130903106;
        public static final int manual_view_pager = 2130903107;
        public static final int multi_currency_card_header = 2130903108;
        public static final int multi_currency_debit_card_renderer = 2130903109;
        public static final int multiple_choice_combobox = 2130903110;
        public static final int nearest_atm_widget = 2130903111;
        public static final int news_details_activity = 2130903112;
        public static final int news_details_view = 2130903113;
        public static final int news_list_activity = 2130903114;
        public static final int news_list_row = 2130903115;
        public static final int next_list_button = 2130903116;
        public static final int notification = 2130903117;
        public static final int offer_list_row = 2130903118;
        public static final int offer_news_details_activity = 2130903119;
        public static final int offer_settings_activity = 2130903120;
        public static final int operation_category_group_row = 2130903121;
        public static final int operation_info_activity = 2130903122;
        public static final int operation_list_row = 2130903123;
        public static final int operations_activity = 2130903124;
        public static final int order_list_item = 2130903125;
        public static final int order_renderer = 2130903126;
        public static final int phone_list_row = 2130903127;
        public static final int phone_number_view = 2130903128;
        public static final int portfolio_list_row = 2130903129;
        public static final int portfolio_top_tree_header = 2130903130;
        public static final int portfolio_tree_activity = 2130903131;
        public static final int portfolio_tree_currency_header = 2130903132;
        public static final int portfolio_tree_header = 2130903133;
        public static final int previous_searches_textview = 2130903134;
        public static final int product_list_row = 2130903135;
        public static final int promo_view = 2130903136;
        public static final int range_selector = 2130903137;
        public static final int report_atm_problem_activity = 2130903138;
        public static final int requisite_row = 2130903139;
        public static final int requisites_view = 2130903140;
        public static final int route_to_atm_activity = 2130903141;
        public static final int search_radius_list_item = 2130903142;
        public static final int search_radius_settings_activity = 2130903143;
        public static final int search_result_item = 2130903144;
        public static final int search_view = 2130903145;
        public static final int searchbar = 2130903146;
        public static final int send_statement_report_activity = 2130903147;
        public static final int session_history_activity = 2130903148;
        public static final int session_history_list_row = 2130903149;
        public static final int settings_activity = 2130903150;
        public static final int simple_list = 2130903151;
        /**
         * This is the app's own layout at 0x7F030070. android.R.layout.simple_spinner_dropdown_item is
         * a different ID in the platform's 0x01 package.
         */
        public static final int simple_spinner_dropdown_item = 2130903152;
        public static final int simple_tab_host = 2130903153;
        public static final int skin_settings_activity = 2130903154;
        public static final int skin_settings_row = 2130903155;
        public static final int special_offer_activity = 2130903156;
        public static final int special_offer_widget = 2130903157;
        public static final int splash_screen = 2130903158;
        public static final int stage_title = 2130903159;
        public static final int subscription_details_activity = 2130903160;
        public static final int subscription_event_row = 2130903161;
        public static final int subscription_list_row = 2130903162;
        public static final int subscriptions_activity = 2130903163;
        public static final int tab = 2130903164;
        public static final int telebank_info_activity = 2130903165;
        public static final int telebank_settings_activity = 2130903166;
        public static final int telebank_toolbar = 2130903167;
        public static final int telebank_widget = 2130903168;
        public static final int template_list_row = 2130903169;
        public static final int template_renamer_dialog = 2130903170;
        /**
         * The test_ layouts fill entries 131 to 141 of the same numbering. Adding or removing one
         * shifts everything after it in name order, from user_history_selector_footer (entry 142) on.
         */
        public static final int test_absolute_table_layout = 2130903171;
        public static final int test_activity = 2130903172;
        public static final int test_bind_activity = 2130903173;
        public static final int test_collapsible_panel_activity = 2130903174;
        public static final int test_combobox_activity = 2130903175;
        public static final int test_dynamic_model_view_activity = 2130903176;
        public static final int test_error_handling_activity = 2130903177;
        public static final int test_multiple_list_activity = 2130903178;
        public static final int test_operation_activity = 2130903179;
        public static final int test_phone_number_view = 2130903180;
        public static final int test_searchbar_activity = 2130903181;
        public static final int user_history_selector_footer = 2130903182;
        public static final int user_object_details_activity = 2130903183;
        public static final int user_object_details_view = 2130903184;
        public static final int user_objects_details_header = 2130903185;
        public static final int variable_code_dialog = 2130903186;
        /**
         * ymk_ layouts are entries 147 and 148. zoom_buttons (entry 149) is a separate layout from
         * ymk_screen_buttons_layout.
         */
        public static final int ymk_balloon_default_layout = 2130903187;
        public static final int ymk_screen_buttons_layout = 2130903188;
        public static final int zoom_buttons = 2130903189;
    }

    /**
     * Menu resource IDs, inflated through MenuInflater.inflate. 0x7F0D0000 is entry 0 and the only
     * one.
     */
    public static final class menu
    {
        public static final int test_bind_activity_menu = 2131558400;
    }

    /**
     * Raw resource IDs. keystore names a file read through Resources.openRawResource, not the file's
     * contents.
     */
    public static final class raw
    {
        public static final int keystore = 2131099648;
    }

    /**
     * String resource IDs under type 0x0B, resolved with getString or getText. They are not in name
     * order: app_name is entry 0 (0x7F0B0000) and ymk_kilometers_short is the last, entry 355
     * (0x7F0B0163). Java copies these constant values into every class that reads them, so a class not
     * rebuilt after a renumbering keeps stale IDs.
     */
    public static final class string
    {
        public static final int about_copyright = 2131427560;
        public static final int about_developed = 2131427561;
        public static final int about_version = 2131427559;
        public static final int about_yandex = 2131427562;
        public static final int accounts_cards_empty = 2131427617;
        public static final int address_loading_err = 2131427551;
        public static final int address_set_as_current_msg = 2131427552;
        public static final int address_undefined = 2131427554;
        public static final int alias_changed_successfully = 2131427421;
        public static final int alias_rules = 2131427423;
        public static final int alias_rules_title = 2131427422;
        public static final int app_name = 2131427328;
        public static final int apply = 2131427420;
        public static final int apply_password = 2131427415;
        public static final int atm_additional_info = 2131427492;
        public static final int atm_additional_info_text = 2131427493;
        public static final int atm_address = 2131427482;
        public static final int atm_balloon_user = 2131427480;
        public static final int atm_call_to_bank = 2131427494;
        public static final int atm_cashin = 2131427488;
        public static final int atm_choose_application = 2131427502;
        public static final int atm_code = 2131427483;
        public static final int atm_currency = 2131427486;
        public static final int atm_currency_all = 2131427490;
        public static final int atm_currency_rur = 2131427489;
        public static final int atm_currency_usd = 2131427491;
        public static final int atm_dialog_location_text = 2131427472;
        /**
         * The three distance strings are entries 147 (atm_distance_km_m), 148 (atm_distance_km) and
         * 149 (atm_distance_m).
         */
        public static final int atm_distance_km = 2131427476;
        public static final int atm_distance_km_m = 2131427475;
        public static final int atm_distance_m = 2131427477;
        public static final int atm_drive = 2131427508;
        public static final int atm_drive_auto = 2131427507;
        public static final int atm_drive_loading_err = 2131427511;
        public static final int atm_drive_not_found = 2131427510;
        public static final int atm_drive_pedistrian = 2131427509;
        public static final int atm_drive_route = 2131427498;
        public static final int atm_found_count = 2131427495;
        public static final int atm_full_day = 2131427484;
        public static final int atm_header_pattern = 2131427478;
        public static final int atm_header_pattern_extra = 2131427479;
        public static final int atm_my_location_not_determined = 2131427512;
        public static final int atm_nearest = 2131427383;
        public static final int atm_none_location = 2131427384;
        public static final int atm_part_day = 2131427485;
        public static final int atm_problem_comment_not_empty = 2131427514;
        public static final int atm_problem_comment_prefix = 2131427504;
        public static final int atm_problem_hint = 2131427513;
        public static final int atm_problem_message_is_sent = 2131427506;
        public static final int atm_problem_subj_prefix = 2131427503;
        public static final int atm_problem_system_prefix = 2131427505;
        public static final int atm_problem_title_stub = 2131427515;
        public static final int atm_report_problem = 2131427497;
        public static final int atm_search_radius_header = 2131427471;
        public static final int atm_send_report = 2131427501;
        public static final int atm_settings_header = 2131427481;
        public static final int atm_support_phone_moscow = 2131427499;
        public static final int atm_support_phone_other = 2131427500;
        public static final int atm_tab_distance = 2131427473;
        public static final int atm_tab_map = 2131427474;
        public static final int atm_withdraw = 2131427487;
        public static final int atms_widget_header = 2131427382;
        /**
         * cancel (entry 73) and dialog_cancel (entry 15) are separate strings. Likewise, exit (entry
         * 239) is separate from dialog_exit (entry 14) and telebank_exit (entry 3).
         */
        public static final int cancel = 2131427401;
        public static final int cannot_make_call = 2131427658;
        public static final int cannot_start_market = 2131427657;
        /**
         * The capitalization types run disabled (entry 316), to_deposit (entry 317), to_current (entry
         * 318), so ID order differs from the name order shown here.
         */
        public static final int capitalization_type_disabled = 2131427644;
        public static final int capitalization_type_to_current = 2131427646;
        public static final int capitalization_type_to_deposit = 2131427645;
        public static final int city_settings_searchbar_hint = 2131427547;
        public static final int combo_incorrect_value = 2131427656;
        public static final int confirm_remove_template = 2131427593;
        public static final int consult = 2131427496;
        public static final int courses_buy = 2131427451;
        public static final int courses_cash_description = 2131427459;
        public static final int courses_cashless_description = 2131427460;
        public static final int courses_cb = 2131427453;
        public static final int courses_converter_cach = 2131427467;
        public static final int courses_converter_cachless = 2131427468;
        public static final int courses_converter_dm = 2131427469;
        public static final int courses_converter_from = 2131427463;
        public static final int courses_converter_header = 2131427462;
        public static final int courses_converter_insurance_description = 2131427466;
        public static final int courses_converter_offer = 2131427465;
        public static final int courses_converter_to = 2131427464;
        public static final int courses_extra = 2131427457;
        public static final int courses_extra_metals = 2131427458;
        public static final int courses_metals_description = 2131427461;
        public static final int courses_sell = 2131427452;
        public static final int courses_tab_cash = 2131427454;
        public static final int courses_tab_cashless = 2131427455;
        public static final int courses_tab_metals = 2131427456;
        public static final int courses_widget_header = 2131427385;
        public static final int crash_dialog_send = 2131427444;
        public static final int crash_dialog_text = 2131427446;
        public static final int crash_dialog_title = 2131427445;
        public static final int crash_report_title = 2131427447;
        public static final int credits_empty = 2131427619;
        public static final int data_load_disabled_by_user = 2131427380;
        public static final int data_not_available = 2131427381;
        public static final int default_skin_description = 2131427329;
        public static final int default_skin_name = 2131427330;
        public static final int dialog_cancel = 2131427343;
        public static final int dialog_exit = 2131427342;
        public static final int dialog_ok = 2131427338;
        /**
         * The duration units take consecutive entries 319 to 326 in rising length: day, week,
         * ten_days, month, month_plus_day, quarter, half_of_year, year.
         */
        public static final int duration_unit_day = 2131427647;
        public static final int duration_unit_half_of_year = 2131427653;
        public static final int duration_unit_month = 2131427650;
        public static final int duration_unit_month_plus_day = 2131427651;
        public static final int duration_unit_quarter = 2131427652;
        public static final int duration_unit_ten_days = 2131427649;
        public static final int duration_unit_week = 2131427648;
        public static final int duration_unit_year = 2131427654;
        public static final int empty_alias_error = 2131427419;
        public static final int empty_code = 2131427395;
        public static final int enter = 2131427399;
        public static final int enter_alias = 2131427418;
        public static final int enter_login_and_password = 2131427396;
        public static final int enter_new_name = 2131427595;
        public static final int enter_variable_code = 2131427402;
        public static final int error_empty_template = 2131427596;
        public static final int error_only_spaces = 2131427597;
        public static final int exec_operation_cancel = 2131427601;
        public static final int exec_operation_confirm_challenge_response = 2131427612;
        public static final int exec_operation_confirm_code_dialog_titile = 2131427610;
        public static final int exec_operation_confirm_common = 2131427613;
        public static final int exec_operation_confirm_otp = 2131427611;
        public static final int exec_operation_confirmable = 2131427615;
        public static final int exec_operation_confirmation = 2131427614;
        public static final int exec_operation_do_logout = 2131427604;
        public static final int exec_operation_finish = 2131427600;
        public static final int exec_operation_next_step = 2131427599;
        public static final int exec_operation_notification_add_template = 2131427609;
        public static final int exec_operation_notification_template = 2131427608;
        public static final int exec_operation_params_title = 2131427616;
        public static final int exec_operation_prev_step = 2131427598;
        public static final int exec_operation_retry_canceling = 2131427603;
        public static final int exec_operation_template_creating = 2131427605;
        public static final int exec_operation_template_emty = 2131427607;
        public static final int exec_operation_template_name = 2131427606;
        public static final int exec_perconal_operation_cancel = 2131427602;
        public static final int exit = 2131427567;
        public static final int feedback_agreement = 2131427576;
        public static final int feedback_agreement_details = 2131427577;
        public static final int feedback_city = 2131427571;
        public static final int feedback_email = 2131427573;
        public static final int feedback_email_sended = 2131427578;
        public static final int feedback_error_empty_city = 2131427580;
        public static final int feedback_error_empty_email = 2131427582;
        public static final int feedback_error_empty_fio = 2131427581;
        public static final int feedback_error_empty_message = 2131427584;
        public static final int feedback_error_empty_region = 2131427579;
        public static final int feedback_error_invalid_email = 2131427583;
        public static final int feedback_error_making_instant_report = 2131427585;
        public static final int feedback_fio = 2131427569;
        public static final int feedback_phone = 2131427572;
        public static final int feedback_question = 2131427574;
        public static final int feedback_region = 2131427570;
        public static final int feedback_send = 2131427575;
        public static final int feedback_theme = 2131427568;
        public static final int gps_coordinates_undefined = 2131427553;
        /**
         * Screen titles span entries 26 (header_atms) to 51 (header_limits). header_password_changing
         * (entry 77) and header_alias_changing (entry 89) lie outside that run.
         */
        public static final int header_about = 2131427366;
        public static final int header_alias_changing = 2131427417;
        public static final int header_atm_route = 2131427356;
        public static final int header_atms = 2131427354;
        public static final int header_atms_filter = 2131427373;
        public static final int header_auth = 2131427377;
        public static final int header_city_settings = 2131427362;
        public static final int header_confirm = 2131427378;
        public static final int header_courses = 2131427355;
        public static final int header_feedback = 2131427363;
        public static final int header_limits = 2131427379;
        public static final int header_load_data = 2131427372;
        public static final int header_location_setting = 2131427359;
        public static final int header_manual = 2131427367;
        public static final int header_manual_location_setting = 2131427360;
        public static final int header_offer_settings = 2131427374;
        public static final int header_operations = 2131427369;
        public static final int header_password_changing = 2131427405;
        public static final int header_report_atm_problem = 2131427357;
        public static final int header_session_history = 2131427376;
        public static final int header_settings = 2131427361;
        public static final int header_skin_setting = 2131427358;
        public static final int header_special_offer = 2131427368;
        public static final int header_subscriptions = 2131427375;
        public static final int header_support = 2131427364;
        public static final int header_telebank_finances = 2131427371;
        public static final int header_telebank_more = 2131427365;
        public static final int header_telebank_news = 2131427370;
        public static final int investments_empty = 2131427620;
        public static final int limits_info = 2131427431;
        public static final int loading = 2131427337;
        public static final int location_auto = 2131427549;
        public static final int location_info_text = 2131427556;
        public static final int location_info_title = 2131427555;
        public static final int location_manual = 2131427550;
        public static final int location_previous_searches = 2131427558;
        public static final int location_search_hint = 2131427557;
        public static final int location_set_manual = 2131427548;
        public static final int login = 2131427397;
        public static final int logout_dialog_message = 2131427404;
        public static final int main_telebank_empty_login = 2131427394;
        public static final int main_telebank_empty_password = 2131427393;
        public static final int main_telebank_greeting_guest = 2131427392;
        public static final int main_telebank_greeting_user = 2131427391;
        public static final int main_telebank_guest = 2131427389;
        public static final int main_telebank_header = 2131427388;
        public static final int main_telebank_login = 2131427390;
        public static final int more = 2131427344;
        public static final int msg_cannot_create_report = 2131427440;
        public static final int msg_feature_not_implemented = 2131427332;
        public static final int new_password = 2131427407;
        public static final int news_group_month = 2131427434;
        public static final int news_group_news = 2131427438;
        public static final int news_group_offers = 2131427437;
        public static final int news_group_today = 2131427432;
        public static final int news_group_week = 2131427433;
        public static final int news_offers_turoned_off = 2131427439;
        public static final int news_tab_news = 2131427435;
        public static final int news_tab_offer = 2131427436;
        public static final int news_widget_header = 2131427386;
        public static final int next_page = 2131427336;
        public static final int no = 2131427340;
        public static final int no_data = 2131427333;
        public static final int notification_content_text = 2131427443;
        public static final int notification_content_title = 2131427442;
        public static final int notification_ticker = 2131427441;
        public static final int offer_settings_info_text = 2131427564;
        public static final int offer_show = 2131427563;
        public static final int old_password = 2131427406;
        public static final int operation_no_templates = 2131427591;
        public static final int operation_search_hint = 2131427589;
        public static final int operation_search_no_results = 2131427590;
        public static final int operation_tab_all = 2131427587;
        public static final int operation_tab_history = 2131427588;
        public static final int operation_tab_templates = 2131427586;
        public static final int operation_teleinfo_message = 2131427592;
        public static final int order_repeate_operation = 2131427655;
        public static final int password = 2131427398;
        public static final int password_changed_successfully = 2131427416;
        public static final int password_error_empty_new_password = 2131427412;
        public static final int password_error_empty_old_password = 2131427411;
        public static final int password_error_empty_repeat_password = 2131427413;
        public static final int password_error_passwords_not_equals = 2131427414;
        public static final int password_rules = 2131427410;
        public static final int password_rules_title = 2131427409;
        /**
         * The twenty phone type strings hold consecutive entries 331 to 350 in the platform's
         * Phone.TYPE_* order, from home (type 1) to mms (type 20). For example, home is 0x7F0B014B,
         * and assistant, type 19, is entry 349.
         */
        public static final int phone_view_phone_type_assistant = 2131427677;
        public static final int phone_view_phone_type_callback = 2131427666;
        public static final int phone_view_phone_type_car = 2131427667;
        public static final int phone_view_phone_type_company_main = 2131427668;
        public static final int phone_view_phone_type_fax_home = 2131427663;
        public static final int phone_view_phone_type_fax_work = 2131427662;
        public static final int phone_view_phone_type_home = 2131427659;
        public static final int phone_view_phone_type_isdn = 2131427669;
        public static final int phone_view_phone_type_main = 2131427670;
        public static final int phone_view_phone_type_mms = 2131427678;
        public static final int phone_view_phone_type_mobile = 2131427660;
        public static final int phone_view_phone_type_other = 2131427665;
        public static final int phone_view_phone_type_other_fax = 2131427671;
        public static final int phone_view_phone_type_pager = 2131427664;
        public static final int phone_view_phone_type_radio = 2131427672;
        public static final int phone_view_phone_type_telex = 2131427673;
        public static final int phone_view_phone_type_tty = 2131427674;
        public static final int phone_view_phone_type_work = 2131427661;
        public static final int phone_view_phone_type_work_mobile = 2131427675;
        public static final int phone_view_phone_type_work_pager = 2131427676;
        public static final int please_update = 2131427565;
        public static final int pref_about = 2131427534;
        public static final int pref_about_info = 2131427535;
        public static final int pref_ask = 2131427532;
        public static final int pref_ask_info = 2131427533;
        public static final int pref_atm_filter = 2131427522;
        public static final int pref_atm_filter_info = 2131427523;
        public static final int pref_group_atms_search = 2131427519;
        public static final int pref_group_data_loading = 2131427526;
        public static final int pref_group_help = 2131427529;
        public static final int pref_group_info = 2131427516;
        public static final int pref_group_more = 2131427536;
        public static final int pref_help = 2131427530;
        public static final int pref_help_info = 2131427531;
        public static final int pref_location = 2131427520;
        public static final int pref_location_info = 2131427521;
        public static final int pref_main_screen = 2131427527;
        public static final int pref_main_screen_info = 2131427528;
        public static final int pref_my_city = 2131427517;
        public static final int pref_my_city_info = 2131427518;
        public static final int pref_search_radius = 2131427524;
        public static final int pref_search_radius_info = 2131427525;
        public static final int pref_skin = 2131427537;
        public static final int pref_skin_info = 2131427538;
        public static final int range_bad_range = 2131427636;
        public static final int range_fill_all_fields = 2131427637;
        public static final int range_from = 2131427634;
        public static final int range_till = 2131427635;
        public static final int rename_template = 2131427594;
        public static final int rendering_error_missed_properties = 2131427638;
        public static final int repeat_password = 2131427408;
        public static final int requisites_message_is_sent = 2131427643;
        public static final int requisites_view_email = 2131427639;
        public static final int requisites_view_incorrect_email = 2131427642;
        public static final int requisites_view_send = 2131427641;
        public static final int requisites_view_title = 2131427640;
        public static final int save = 2131427400;
        public static final int savings_empty = 2131427618;
        public static final int search_error = 2131427335;
        public static final int search_no_results = 2131427334;
        /**
         * These use entries 100 (s), 101 (min) and 102 (h), the reverse of the order listed here.
         */
        public static final int session_history_date_h = 2131427430;
        public static final int session_history_date_min = 2131427429;
        public static final int session_history_date_s = 2131427428;
        public static final int session_history_hint = 2131427425;
        public static final int session_history_info = 2131427424;
        public static final int session_history_phone_moscow = 2131427426;
        public static final int session_history_phone_other = 2131427427;
        public static final int special_offer_text = 2131427449;
        public static final int special_offer_text_full = 2131427450;
        public static final int special_offer_title = 2131427448;
        public static final int special_offer_widget_header = 2131427387;
        public static final int subscription_active = 2131427541;
        public static final int subscription_free = 2131427543;
        public static final int subscription_mail = 2131427546;
        public static final int subscription_not_active = 2131427544;
        public static final int subscription_not_paid = 2131427542;
        public static final int subscription_phone = 2131427545;
        public static final int subscriptions_events = 2131427540;
        public static final int subscriptions_info = 2131427539;
        public static final int telebank_exit = 2131427331;
        public static final int telebank_logout = 2131427345;
        /**
         * Toolbar labels take entries 18 to 25 in the order main, courses, atms, settings, operations,
         * finances, messages, more.
         */
        public static final int toolbar_atms = 2131427348;
        public static final int toolbar_courses = 2131427347;
        public static final int toolbar_finances = 2131427351;
        public static final int toolbar_main = 2131427346;
        public static final int toolbar_messages = 2131427352;
        public static final int toolbar_more = 2131427353;
        public static final int toolbar_operations = 2131427350;
        public static final int toolbar_settings = 2131427349;
        public static final int update = 2131427566;
        public static final int user_objects_acquittance = 2131427623;
        public static final int user_objects_display_hold_transactions = 2131427624;
        public static final int user_objects_info = 2131427621;
        public static final int user_objects_inhold_message = 2131427625;
        public static final int user_objects_sent_statement = 2131427626;
        public static final int user_objects_sent_statement_choose_format = 2131427628;
        public static final int user_objects_sent_statement_email = 2131427627;
        public static final int user_objects_sent_statement_info = 2131427633;
        public static final int user_objects_sent_statement_invalid_mail = 2131427630;
        public static final int user_objects_sent_statement_send = 2131427629;
        public static final int user_objects_sent_statement_sent_success = 2131427631;
        public static final int user_objects_sent_statement_warning = 2131427632;
        public static final int user_objects_statement = 2131427622;
        public static final int variable_code_login = 2131427403;
        public static final int vtb_insurance = 2131427470;
        public static final int warning = 2131427341;
        /**
         * The ymk_ strings are the last five entries, 351 to 355, starting with ymk_lang.
         */
        public static final int ymk_findme_not_found = 2131427680;
        public static final int ymk_kilometers_short = 2131427683;
        public static final int ymk_lang = 2131427679;
        public static final int ymk_meters_short = 2131427682;
        public static final int ymk_my_place = 2131427681;
        public static final int yes = 2131427339;
    }

    /**
     * Style resource IDs under type 0x0C; MainTheme is entry 0, 0x7F0C0000. An underscore in
     * Widget_ListView_White stands for a dot in the declared style name, Widget.ListView.White,
     * because Java names cannot hold dots.
     */
    public static final class style
    {
        public static final int MainTheme = 2131492864;
        public static final int NoTaskAnimation = 2131492865;
        public static final int Widget_ExpandableListView_White = 2131492869;
        public static final int Widget_ListView_White = 2131492868;
        public static final int alertDialogStyle = 2131492882;
        public static final int boldText = 2131492886;
        public static final int dialogHeader = 2131492880;
        public static final int dialogStyle = 2131492881;
        public static final int emptyListLabel = 2131492888;
        public static final int glassImageButton = 2131492895;
        public static final int highlightNegativeSum = 2131492893;
        public static final int highlightSum = 2131492894;
        public static final int horizontalProgressStyle = 2131492866;
        public static final int italicText = 2131492887;
        public static final int largeText = 2131492891;
        public static final int narrowTableRowValue = 2131492879;
        public static final int newsDate = 2131492872;
        public static final int newsHeader = 2131492871;
        public static final int operationButton = 2131492889;
        public static final int operationFieldLabel = 2131492884;
        public static final int operationStageTitle = 2131492885;
        public static final int screenHeader = 2131492867;
        public static final int tabLookingRadioButton = 2131492873;
        public static final int tableRowHighlightAmount = 2131492892;
        public static final int tableRowLabel = 2131492877;
        public static final int tableRowLabelAtm = 2131492875;
        public static final int tableRowValue = 2131492878;
        public static final int tableRowValueAtm = 2131492876;
        public static final int toolbarAnimation = 2131492890;
        public static final int toolbarRadioButton = 2131492874;
        public static final int validationErrors = 2131492883;
        public static final int widgetHeader = 2131492870;
    }

    /**
     * Attribute sets with their index constants. Each _name value is a position in the matching int[],
     * used to read a TypedArray filled from that array.
     */
    public static final class styleable
    {
        /**
         * Position 1 of AmountView holds 2130771991, which equals R.attr.negativeSumColor. Position 0
         * holds pozitiveSumColor, 2130771990.
         */
        public static final int AmountView_negativeSumColor = 1;
        public static final int AmountView_pozitiveSumColor = 0;
        public static final int CustomListView_flat_mode = 1;
        public static final int CustomListView_show_divider = 0;
        public static final int[] AmountView;
        public static final int[] CustomListView;

        /**
         * Both arrays list attribute IDs in ascending order, and the index constants above point at
         * those positions. Reordering an array without changing the indexes makes each index read the
         * wrong attribute.
         */
        static
        {
            AmountView = new int[] { 2130771990, 2130771991 };
            CustomListView = new int[] { 2130771992, 2130771993 };
        }
    }

    /**
     * XML resource IDs. ymk_map_layers (0x7F050000) is opened with Resources.getXml.
     */
    public static final class xml
    {
        public static final int ymk_map_layers = 2131034112;
    }
}
