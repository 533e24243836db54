package ru.yandex.yandexmapkit;

/**
 * Array resource IDs, fetched with calls such as getStringArray or obtainTypedArray. Entries
 * follow declaration order, not name order: atm_settings_menu_items is 0x7F070000 and
 * atm_settings_menu_classes is 0x7F070003.
 */
public final class R$array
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
