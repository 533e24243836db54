package ru.yandex.yandexmapkit;

/**
 * View IDs under type 0x08, used with findViewById and layout references. Unlike drawables, these
 * are not numbered in name order: left is 0x7F080000, right is 0x7F080001, and the last is
 * unbindMenu, entry 316 (0x7F08013C). Java copies these constant values into each class that reads
 * them, so a class not rebuilt after a renumbering keeps the old IDs.
 */
public final class R$id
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
     * Same name as R$drawable.header but a different value, because the type byte differs:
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
