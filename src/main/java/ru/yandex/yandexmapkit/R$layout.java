package ru.yandex.yandexmapkit;

/**
 * Layout resource IDs under type 0x03, passed to setContentView or a LayoutInflater. They are
 * numbered in name order from about_activity (0x7F030000) to zoom_buttons (0x7F030095, entry 149).
 * For example, main_activity is entry 63, 0x7F03003F.
 */
public final class R$layout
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
