package ru.yandex.yandexmapkit;

/**
 * String resource IDs under type 0x0B, resolved with getString or getText. They are not in name
 * order: app_name is entry 0 (0x7F0B0000) and ymk_kilometers_short is the last, entry 355
 * (0x7F0B0163). Java copies these constant values into every class that reads them, so a class not
 * rebuilt after a renumbering keeps stale IDs.
 */
public final class R$string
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
