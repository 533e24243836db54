package ru.yandex.yandexmapkit;

/**
 * Style resource IDs under type 0x0C; MainTheme is entry 0, 0x7F0C0000. An underscore in
 * Widget_ListView_White stands for a dot in the declared style name, Widget.ListView.White,
 * because Java names cannot hold dots.
 */
public final class R$style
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
