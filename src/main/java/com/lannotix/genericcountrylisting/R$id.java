/*
 * Holds a table of named int numbers, one public static field per name, to be read as R$id.name
 * wherever a number is needed by name. All but eight fields get their value from an inline
 * initializer. The eight uppercase names are assigned in the static block at the bottom, which
 * runs during class initialization, so code outside the class reads their assigned numbers rather
 * than the default 0. Values rise strictly down the listing, from 2131361793 for BOTTOM_END to
 * 2131365160 for zoom, so no two names share a number.
 */
package com.lannotix.genericcountrylisting;

/**
 * Declared abstract with only static members, so no instance is ever needed; each name is read
 * straight from the class, as in R$id.zoom. Because no field is final, none is a compile-time
 * constant. A reader compiled against this class fetches the field when it runs instead of
 * carrying a copied number. Java also rejects these names as case labels in a switch, so code that
 * branches on one of these numbers has to compare with == tests instead.
 */
public abstract class R$id {
  /**
   * One of eight uppercase fields with no initializer; the static block at the end sets it to
   * 2131361793, the smallest number here. Java runs field initializers and static blocks in
   * textual order, so it holds the default 0 while the initializers above that block run. Code
   * outside the class triggers initialization on its first read and then sees 2131361793.
   */
  public static int BOTTOM_END;
  
  /**
   * Set to 2131361794 by the static block, exactly one above BOTTOM_END, matching their text order
   * since BOTTOM_E sorts before BOTTOM_S.
   */
  public static int BOTTOM_START;
  
  /**
   * Set to 2131361800 by the static block. The uppercase names all come before the lowercase ones
   * because uppercase letters have lower character codes, and the numbers follow that same order.
   */
  public static int NO_DEBUG;
  
  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS receive 2131361804, 2131361805 and 2131361806 in the
   * static block. These are three consecutive numbers in the same order as their suffixes ALL,
   * PATH and PROGRESS.
   */
  public static int SHOW_ALL;
  
  public static int SHOW_PATH;
  
  public static int SHOW_PROGRESS;
  
  /**
   * TOP_END and TOP_START get 2131361810 and 2131361811, the last two of the static-block numbers.
   * No uppercase value collides with an initialized value below, since the first of those starts
   * higher at 2131361815.
   */
  public static int TOP_END;
  
  public static int TOP_START;
  
  /**
   * First field with an inline initializer; its value sits four above TOP_START, so the
   * block-assigned names and the initialized names form one rising sequence. These numbers lie
   * near the top of the int range, so arithmetic on them can overflow: adding this value to itself
   * gives 4262723630, which wraps to -32243666 as an int.
   */
  public static int about_author_message = 2131361815;
  
  /**
   * One above about_author_message. Names sharing a prefix and differing only in the last word
   * land next to each other, as this _message and _title pair shows.
   */
  public static int about_author_title = 2131361816;
  
  public static int accelerate = 2131361817;
  
  public static int accept = 2131361818;
  
  /**
   * Ends at 2131361819, and the next listed name, accessibility_custom_action_0, starts at
   * 2131361823. Values rise down the list but not always by one, so neighbouring fields cannot be
   * assumed to be one apart.
   */
  public static int accessibility_action_clickable_span = 2131361819;
  
  /**
   * The custom action fields _0 through _31 hold the unbroken run 2131361823 to 2131361854, in
   * text order of the suffix, not numeric order. _0 is 823 and _1 is 824, then _10 through _19
   * take 825 to 834 before _2 at 835. Adding n to this field's value therefore does not give the
   * field for n: for n = 2 it gives 2131361825, which is _10.
   */
  public static int accessibility_custom_action_0 = 2131361823;
  
  public static int accessibility_custom_action_1 = 2131361824;
  
  public static int accessibility_custom_action_10 = 2131361825;
  
  public static int accessibility_custom_action_11 = 2131361826;
  
  public static int accessibility_custom_action_12 = 2131361827;
  
  public static int accessibility_custom_action_13 = 2131361828;
  
  public static int accessibility_custom_action_14 = 2131361829;
  
  public static int accessibility_custom_action_15 = 2131361830;
  
  public static int accessibility_custom_action_16 = 2131361831;
  
  public static int accessibility_custom_action_17 = 2131361832;
  
  public static int accessibility_custom_action_18 = 2131361833;
  
  public static int accessibility_custom_action_19 = 2131361834;
  
  /**
   * Holds 2131361835, twelve above _0 rather than two, because _1 and the ten names _10 to _19
   * sort ahead of it.
   */
  public static int accessibility_custom_action_2 = 2131361835;
  
  public static int accessibility_custom_action_20 = 2131361836;
  
  public static int accessibility_custom_action_21 = 2131361837;
  
  public static int accessibility_custom_action_22 = 2131361838;
  
  public static int accessibility_custom_action_23 = 2131361839;
  
  public static int accessibility_custom_action_24 = 2131361840;
  
  public static int accessibility_custom_action_25 = 2131361841;
  
  public static int accessibility_custom_action_26 = 2131361842;
  
  public static int accessibility_custom_action_27 = 2131361843;
  
  public static int accessibility_custom_action_28 = 2131361844;
  
  public static int accessibility_custom_action_29 = 2131361845;
  
  /**
   * Holds 2131361846 and follows _29. Only _30 and _31 separate it from _4, since they are the
   * only two-digit suffixes that start with 3.
   */
  public static int accessibility_custom_action_3 = 2131361846;
  
  public static int accessibility_custom_action_30 = 2131361847;
  
  public static int accessibility_custom_action_31 = 2131361848;
  
  public static int accessibility_custom_action_4 = 2131361849;
  
  public static int accessibility_custom_action_5 = 2131361850;
  
  public static int accessibility_custom_action_6 = 2131361851;
  
  public static int accessibility_custom_action_7 = 2131361852;
  
  public static int accessibility_custom_action_8 = 2131361853;
  
  /**
   * Last of the run at 2131361854. 2131361854 minus 2131361823 plus one is 32, one number per
   * suffix from 0 to 31, so the run has no gaps.
   */
  public static int accessibility_custom_action_9 = 2131361854;
  
  /**
   * action0 sorts ahead of actionDown because the digit 0 has a lower character code than any
   * letter, and its value 2131361865 comes first accordingly.
   */
  public static int action0 = 2131361865;
  
  public static int actionDown = 2131361876;
  
  public static int actionDownUp = 2131361877;
  
  /**
   * actionUp, at 2131361886, comes before action_arrow at 2131361908 because uppercase U has a
   * lower character code than an underscore. The same rule orders similar pairs further down, such
   * as listMode before list_item.
   */
  public static int actionUp = 2131361886;
  
  public static int action_arrow = 2131361908;
  
  public static int action_bar = 2131361909;
  
  public static int action_bar_activity_content = 2131361910;
  
  public static int action_bar_container = 2131361911;
  
  public static int action_bar_root = 2131361912;
  
  public static int action_bar_spinner = 2131361913;
  
  public static int action_bar_subtitle = 2131361914;
  
  public static int action_bar_title = 2131361915;
  
  public static int action_button_icon = 2131361925;
  
  public static int action_chips = 2131361933;
  
  public static int action_container = 2131361935;
  
  public static int action_context_bar = 2131361936;
  
  public static int action_divider = 2131361943;
  
  public static int action_image = 2131362019;
  
  public static int action_menu_divider = 2131362083;
  
  public static int action_menu_presenter = 2131362084;
  
  public static int action_mode_bar = 2131362087;
  
  public static int action_mode_bar_stub = 2131362088;
  
  public static int action_mode_close_button = 2131362089;
  
  public static int action_share = 2131362131;
  
  public static int action_text = 2131362170;
  
  /**
   * action_to_moreActionBottomSheet and action_to_moreInfoBottomSheet hold 2131362205 and
   * 2131362206. These numbers are separate from moreActionBottomSheet at 2131363882 and
   * moreInfoBottomSheet at 2131363884; a longer name that contains another name still has its own
   * number.
   */
  public static int action_to_moreActionBottomSheet = 2131362205;
  
  public static int action_to_moreInfoBottomSheet = 2131362206;
  
  public static int action_widget_tiles = 2131362259;
  
  public static int actions = 2131362260;
  
  public static int activity_chooser_view_content = 2131362262;
  
  public static int add = 2131362266;
  
  /**
   * The three address_state_ names take the consecutive values 2131362280 to 2131362282, in the
   * text order button_close, edit_text, recycler_view.
   */
  public static int address_state_button_close = 2131362280;
  
  public static int address_state_edit_text = 2131362281;
  
  public static int address_state_recycler_view = 2131362282;
  
  public static int adjust_height = 2131362284;
  
  public static int adjust_width = 2131362285;
  
  public static int ads_layout = 2131362286;
  
  public static int alert = 2131362288;
  
  public static int alertMessage = 2131362289;
  
  public static int alertTitle = 2131362290;
  
  public static int aligned = 2131362292;
  
  public static int allStates = 2131362295;
  
  public static int allowProgress = 2131362297;
  
  public static int always = 2131362298;
  
  public static int androidx_compose_ui_view_composition_context = 2131362304;
  
  public static int animateToEnd = 2131362306;
  
  public static int animateToStart = 2131362307;
  
  /**
   * animatedCurrencyView is 2131362308 while animated_currency is 2131362310. The two spellings
   * are different fields with different numbers, so a comparison written with one will not match a
   * value taken from the other.
   */
  public static int animatedCurrencyView = 2131362308;
  
  public static int animatedPriceView = 2131362309;
  
  public static int animated_currency = 2131362310;
  
  public static int animationBarrier = 2131362311;
  
  public static int animationSpace = 2131362312;
  
  /**
   * animationView (2131362313) and animation_view (2131362319) are likewise two fields, six apart;
   * choosing the camel-case or underscore spelling changes the number.
   */
  public static int animationView = 2131362313;
  
  public static int animation_view = 2131362319;
  
  public static int antiClockwise = 2131362320;
  
  public static int anticipate = 2131362321;
  
  public static int arc = 2131362331;
  
  public static int arrival = 2131362332;
  
  public static int arrival_airport = 2131362333;
  
  public static int arrival_code = 2131362334;
  
  public static int arrival_date = 2131362335;
  
  public static int arrival_name = 2131362336;
  
  public static int arrival_time = 2131362337;
  
  public static int arrive_container = 2131362338;
  
  public static int arrive_subtext = 2131362339;
  
  public static int arrive_text = 2131362340;
  
  public static int arrive_time = 2131362341;
  
  public static int arrowLeft = 2131362343;
  
  public static int arrowRight = 2131362344;
  
  public static int arrow_icon = 2131362345;
  
  public static int asConfigured = 2131362346;
  
  public static int async = 2131362348;
  
  public static int auto = 2131362350;
  
  public static int autoComplete = 2131362353;
  
  public static int autoCompleteToEnd = 2131362354;
  
  public static int autoCompleteToStart = 2131362355;
  
  public static int automatic = 2131362365;
  
  public static int available_offer = 2131362366;
  
  public static int avatar = 2131362367;
  
  public static int avatarWithBadges = 2131362368;
  
  public static int avatar_bottom = 2131362369;
  
  public static int avatar_main = 2131362370;
  
  public static int avatar_tiles = 2131362371;
  
  public static int avatar_top = 2131362372;
  
  /**
   * backButton and back_button differ by one, 2131362374 against 2131362375, so a mix-up between
   * them is easy to miss when reading logged values.
   */
  public static int backButton = 2131362374;
  
  public static int back_button = 2131362375;
  
  public static int backgroundImage = 2131362376;
  
  public static int baggageImage = 2131362379;
  
  public static int baggageMarketingLine = 2131362380;
  
  public static int baggageOriginalPrice = 2131362381;
  
  public static int baggagePriceCurrency = 2131362382;
  
  public static int baggagePriceNumber = 2131362383;
  
  public static int baggageTitle = 2131362384;
  
  public static int baggage_drop = 2131362385;
  
  public static int banner = 2131362386;
  
  public static int banner_header = 2131362388;
  
  public static int banner_img = 2131362389;
  
  public static int banner_text = 2131362390;
  
  public static int barcode_image = 2131362391;
  
  /**
   * Followed by barrier0 to barrier11 in text order: barrier0 is 393, barrier1 394, barrier10 395,
   * barrier11 396, then barrier2 397 up to barrier9 at 404. As with the custom action run,
   * barrier0 plus 2 is 2131362395, which belongs to barrier10, not barrier2.
   */
  public static int barrier = 2131362392;
  
  public static int barrier0 = 2131362393;
  
  public static int barrier1 = 2131362394;
  
  public static int barrier10 = 2131362395;
  
  public static int barrier11 = 2131362396;
  
  /**
   * Holds 2131362397, four above barrier0, because barrier1, barrier10 and barrier11 sort ahead of
   * it.
   */
  public static int barrier2 = 2131362397;
  
  public static int barrier3 = 2131362398;
  
  public static int barrier4 = 2131362399;
  
  public static int barrier5 = 2131362400;
  
  public static int barrier6 = 2131362401;
  
  public static int barrier7 = 2131362402;
  
  public static int barrier8 = 2131362403;
  
  public static int barrier9 = 2131362404;
  
  /**
   * Follows barrier9 at 2131362404 because uppercase S has a higher character code than the digit
   * 9.
   */
  public static int barrierShareDownloadIcons = 2131362405;
  
  public static int baseCard = 2131362406;
  
  public static int baseline = 2131362407;
  
  public static int bestChoice = 2131362410;
  
  public static int blocking = 2131362425;
  
  public static int blue = 2131362426;
  
  public static int boarding_ads_layout = 2131362438;
  
  public static int boarding_date_value = 2131362439;
  
  /**
   * boarding_time and boarding_time_value are one apart at 2131362440 and 2131362441. The same
   * pairing recurs for departure_date, departure_time and flight_number further down, where each
   * _value name is one above its base name.
   */
  public static int boarding_time = 2131362440;
  
  public static int boarding_time_value = 2131362441;
  
  public static int body_country_dialing_code_text = 2131362442;
  
  public static int body_linear_layout = 2131362443;
  
  public static int body_text = 2131362444;
  
  public static int booking_no = 2131362448;
  
  public static int booking_type = 2131362452;
  
  public static int bottom = 2131362454;
  
  public static int bottomCTAText = 2131362457;
  
  public static int bottomLabel = 2131362458;
  
  public static int bottomLayout = 2131362459;
  
  public static int bottom_bar = 2131362463;
  
  public static int bottom_corner_image = 2131362464;
  
  public static int bottom_overlay = 2131362467;
  
  public static int bounce = 2131362470;
  
  public static int box_count = 2131362474;
  
  public static int bp_bg = 2131362475;
  
  public static int bp_container = 2131362476;
  
  public static int browser_actions_header_text = 2131362477;
  
  public static int browser_actions_menu_item_icon = 2131362478;
  
  public static int browser_actions_menu_item_text = 2131362479;
  
  public static int browser_actions_menu_items = 2131362480;
  
  public static int browser_actions_menu_view = 2131362481;
  
  /**
   * The camel-case names btnAllow to btnSkip, at 2131362483 to 2131362494, come before the btn_
   * underscore names starting with btn_apply at 2131362499, by the same character-code rule.
   */
  public static int btnAllow = 2131362483;
  
  public static int btnDeny = 2131362486;
  
  public static int btnSave = 2131362491;
  
  public static int btnSkip = 2131362494;
  
  public static int btn_apply = 2131362499;
  
  public static int btn_cancel = 2131362502;
  
  public static int btn_container = 2131362507;
  
  public static int btn_edit = 2131362513;
  
  public static int button = 2131362540;
  
  public static int button2 = 2131362542;
  
  /**
   * buttonClose is 2131362546. The similar names closeButton, close_btn and close_button further
   * down hold 2131362691, 2131362693 and 2131362694: four names, four different numbers.
   */
  public static int buttonClose = 2131362546;
  
  public static int buttonPanel = 2131362552;
  
  public static int buttonRetry = 2131362554;
  
  public static int buttonTitle = 2131362555;
  
  public static int button_download = 2131362563;
  
  public static int button_side_by_side = 2131362574;
  
  public static int callMeasure = 2131362581;
  
  public static int cancel_action = 2131362582;
  
  public static int cancel_button = 2131362583;
  
  public static int card = 2131362585;
  
  public static int card_action = 2131362587;
  
  public static int card_carousel_layout = 2131362588;
  
  public static int card_icon = 2131362590;
  
  public static int card_points = 2131362591;
  
  public static int card_points_txt = 2131362592;
  
  public static int card_sub_title = 2131362594;
  
  public static int card_title = 2131362595;
  
  public static int card_view = 2131362596;
  
  public static int carousel_linear_layout = 2131362602;
  
  public static int carousel_message_relative_layout = 2131362603;
  
  public static int carousel_timestamp = 2131362605;
  
  public static int carousels_item = 2131362606;
  
  public static int carryVelocity = 2131362607;
  
  public static int center = 2131362609;
  
  public static int centerCrop = 2131362610;
  
  public static int centerInside = 2131362611;
  
  public static int center_start_label = 2131362613;
  
  public static int chain = 2131362615;
  
  public static int chain2 = 2131362616;
  
  /**
   * check_box is 2131362644 and checkbox is 2131362647. check_box comes first because an
   * underscore has a lower character code than the letter b.
   */
  public static int check_box = 2131362644;
  
  public static int checkbox = 2131362647;
  
  public static int checked = 2131362648;
  
  public static int chip = 2131362654;
  
  public static int chip_layout = 2131362656;
  
  public static int chip_list = 2131362657;
  
  public static int chronometer = 2131362658;
  
  public static int circle = 2131362659;
  
  public static int circle_center = 2131362663;
  
  public static int clAnimatedFlightPrice = 2131362665;
  
  public static int clAnimatedPrice = 2131362666;
  
  public static int clMainAnimationLayout = 2131362668;
  
  public static int cl_chat_tutorial = 2131362671;
  
  public static int cl_key_value = 2131362673;
  
  public static int clear_text = 2131362685;
  
  public static int click_relative_layout = 2131362686;
  
  public static int clockwise = 2131362689;
  
  public static int close = 2131362690;
  
  public static int closeButton = 2131362691;
  
  public static int closeIcon = 2131362692;
  
  public static int close_btn = 2131362693;
  
  public static int close_button = 2131362694;
  
  public static int closest = 2131362695;
  
  public static int code = 2131362696;
  
  public static int coil_request_manager = 2131362698;
  
  /**
   * col1_text through col3_text_label take 2131362699 to 2131362704, alternating text and label,
   * so each _label name is one above its plain name. For colN_text the value is 2131362699 plus 2
   * times (N minus 1); col3_text is 2131362699 + 4 = 2131362703.
   */
  public static int col1_text = 2131362699;
  
  public static int col1_text_label = 2131362700;
  
  public static int col2_text = 2131362701;
  
  public static int col2_text_label = 2131362702;
  
  public static int col3_text = 2131362703;
  
  public static int col3_text_label = 2131362704;
  
  public static int column = 2131362707;
  
  public static int column_reverse = 2131362708;
  
  public static int com_facebook_body_frame = 2131362709;
  
  public static int com_facebook_button_xout = 2131362710;
  
  public static int com_facebook_device_auth_instructions = 2131362711;
  
  public static int com_facebook_fragment_container = 2131362712;
  
  public static int com_facebook_login_fragment_progress_bar = 2131362713;
  
  public static int com_facebook_smart_instructions_0 = 2131362714;
  
  public static int com_facebook_smart_instructions_or = 2131362715;
  
  public static int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362716;
  
  public static int com_facebook_tooltip_bubble_view_text_body = 2131362717;
  
  public static int com_facebook_tooltip_bubble_view_top_pointer = 2131362718;
  
  public static int component = 2131362726;
  
  /**
   * composeView (2131362728) and compose_view (2131362729) are adjacent but distinct.
   * compose_view_saveable_id_tag follows at 2131362730 because it extends the name compose_view.
   */
  public static int composeView = 2131362728;
  
  public static int compose_view = 2131362729;
  
  public static int compose_view_saveable_id_tag = 2131362730;
  
  public static int compress = 2131362731;
  
  public static int condensed = 2131362732;
  
  public static int confirm_button = 2131362733;
  
  public static int confirmation_code = 2131362734;
  
  public static int connecting_flight_group = 2131362737;
  
  public static int connecting_flight_icon = 2131362738;
  
  public static int connecting_flight_text = 2131362739;
  
  public static int constraint = 2131362741;
  
  public static int consume_window_insets_tag = 2131362745;
  
  public static int container = 2131362751;
  
  public static int content = 2131362767;
  
  public static int contentPanel = 2131362769;
  
  public static int content_relative_layout = 2131362770;
  
  public static int contents = 2131362773;
  
  public static int contiguous = 2131362774;
  
  public static int continuousVelocity = 2131362775;
  
  public static int coordinator = 2131362780;
  
  public static int copy_code = 2131362782;
  
  public static int copy_icon = 2131362783;
  
  public static int cos = 2131362784;
  
  public static int counterclockwise = 2131362785;
  
  /**
   * country_code is 2131362789 and country_name 2131362792, while rv_country sits far down at
   * 2131364319. Numbers follow spelling, not grouping by topic.
   */
  public static int country_code = 2131362789;
  
  public static int country_name = 2131362792;
  
  public static int country_view = 2131362794;
  
  public static int cover_button1 = 2131362795;
  
  public static int cover_button2 = 2131362796;
  
  public static int cover_image = 2131362797;
  
  public static int cover_image_relative_layout = 2131362798;
  
  public static int cover_linear_layout = 2131362799;
  
  public static int cover_message = 2131362800;
  
  public static int cover_relative_layout = 2131362801;
  
  public static int cover_title = 2131362802;
  
  public static int cradle = 2131362804;
  
  /**
   * cta_button_1 to cta_button_3 are consecutive at 2131362813 to 2131362815, so here the first
   * value plus n minus 1 does give the field for n. That works only because no two-digit suffix
   * sorts between them.
   */
  public static int cta_button_1 = 2131362813;
  
  public static int cta_button_2 = 2131362814;
  
  public static int cta_button_3 = 2131362815;
  
  public static int cta_linear_layout = 2131362817;
  
  public static int currency = 2131362818;
  
  public static int currencyCode = 2131362819;
  
  public static int currentState = 2131362821;
  
  public static int custom = 2131362822;
  
  public static int customPanel = 2131362823;
  
  public static int customView = 2131362824;
  
  public static int custom_loading_view = 2131362825;
  
  public static int cut = 2131362826;
  
  public static int cvReceivedMessage = 2131362833;
  
  public static int cvSave = 2131362835;
  
  public static int cvSentMessage = 2131362837;
  
  public static int cvTextview = 2131362838;
  
  public static int cvWallpaperOptions = 2131362840;
  
  public static int dark = 2131362851;
  
  public static int dataBinding = 2131362854;
  
  public static int datavisor_tag_button_identity = 2131362855;
  
  public static int datavisor_tag_edit_text_identity = 2131362856;
  
  public static int datavisor_tag_focus_listener_added = 2131362857;
  
  public static int datavisor_tag_scroll_identity = 2131362858;
  
  public static int datavisor_tag_text_watcher_added = 2131362859;
  
  public static int date = 2131362860;
  
  public static int date_picker_actions = 2131362864;
  
  public static int debuggerRoot = 2131362882;
  
  public static int decelerate = 2131362883;
  
  public static int decelerateAndComplete = 2131362884;
  
  public static int decor_content_parent = 2131362886;
  
  public static int defaultView = 2131362888;
  
  public static int default_activity_button = 2131362889;
  
  public static int deltaRelative = 2131362893;
  
  /**
   * depart_container to depart_time (2131362894 to 2131362897) come before departure at
   * 2131362898. After the shared letters depart, an underscore (code 95) sorts below u (code 117).
   */
  public static int depart_container = 2131362894;
  
  public static int depart_subtext = 2131362895;
  
  public static int depart_text = 2131362896;
  
  public static int depart_time = 2131362897;
  
  public static int departure = 2131362898;
  
  public static int departure_airport = 2131362899;
  
  public static int departure_code = 2131362900;
  
  public static int departure_date = 2131362901;
  
  public static int departure_date_value = 2131362902;
  
  public static int departure_name = 2131362903;
  
  public static int departure_time = 2131362904;
  
  public static int departure_time_value = 2131362905;
  
  public static int desc = 2131362907;
  
  public static int desc_text = 2131362908;
  
  /**
   * description is 2131362909, descriptionText 2131362911 and description_2 2131362912; the
   * camel-case extension precedes the underscore extension, as elsewhere.
   */
  public static int description = 2131362909;
  
  public static int descriptionText = 2131362911;
  
  public static int description_2 = 2131362912;
  
  public static int description_2_icon = 2131362913;
  
  public static int design_bottom_sheet = 2131362915;
  
  public static int design_menu_item_action_area = 2131362916;
  
  public static int design_menu_item_action_area_stub = 2131362917;
  
  public static int design_menu_item_text = 2131362918;
  
  public static int design_navigation_view = 2131362919;
  
  public static int deviceIdTextView = 2131362922;
  
  public static int dfn_progress_fragment = 2131362924;
  
  public static int dialog = 2131362927;
  
  public static int dialog_button = 2131362931;
  
  public static int disabled = 2131362941;
  
  public static int discount = 2131362942;
  
  public static int disjoint = 2131362946;
  
  public static int display_always = 2131362947;
  
  public static int distance = 2131362948;
  
  public static int div_view = 2131362949;
  
  public static int divider = 2131362950;
  
  public static int dividerEnd = 2131362952;
  
  public static int dividerStart = 2131362954;
  
  public static int dividerText = 2131362955;
  
  public static int divider_view = 2131362958;
  
  public static int doc_verification_watermark = 2131362959;
  
  public static int doc_verified = 2131362960;
  
  public static int doc_verified_watermark = 2131362961;
  
  public static int documentScan = 2131362962;
  
  public static int dotsIndicator = 2131362963;
  
  public static int downloadBP = 2131362966;
  
  public static int download_progress_bar = 2131362967;
  
  /**
   * The eight drag names, dragAnticlockwise through dragUp, fill the unbroken range 2131362968 to
   * 2131362975 in text order, one number each.
   */
  public static int dragAnticlockwise = 2131362968;
  
  public static int dragClockwise = 2131362969;
  
  public static int dragDown = 2131362970;
  
  public static int dragEnd = 2131362971;
  
  public static int dragLeft = 2131362972;
  
  public static int dragRight = 2131362973;
  
  public static int dragStart = 2131362974;
  
  public static int dragUp = 2131362975;
  
  public static int drop_down = 2131362976;
  
  public static int dropdown_menu = 2131362979;
  
  /**
   * easeIn, easeInOut and easeOut take 2131362982 to 2131362984. easeIn precedes easeInOut because
   * a name sorts before any longer name that begins with it.
   */
  public static int easeIn = 2131362982;
  
  public static int easeInOut = 2131362983;
  
  public static int easeOut = 2131362984;
  
  public static int east = 2131362985;
  
  public static int ecomm_card_view = 2131362986;
  
  public static int ecomm_image = 2131362987;
  
  public static int ecomm_name = 2131362988;
  
  public static int ecomm_view = 2131362989;
  
  public static int ecomm_widget = 2131362990;
  
  public static int edge = 2131362991;
  
  public static int edit_query = 2131362997;
  
  public static int edit_text_id = 2131363011;
  
  public static int elastic = 2131363022;
  
  public static int embed = 2131363026;
  
  public static int empty_view = 2131363038;
  
  public static int enable_service_text = 2131363039;
  
  public static int enabled = 2131363040;
  
  public static int end = 2131363041;
  
  public static int endTimeTextView = 2131363044;
  
  public static int endToStart = 2131363045;
  
  public static int end_button = 2131363046;
  
  public static int end_check = 2131363047;
  
  public static int end_label = 2131363049;
  
  public static int end_padder = 2131363050;
  
  public static int end_text = 2131363051;
  
  public static int enrolled = 2131363054;
  
  public static int environmentTextView = 2131363057;
  
  public static int episode_content = 2131363058;
  
  public static int episode_item = 2131363059;
  
  public static int episode_layout = 2131363060;
  
  public static int epoxy_model_group_child_container = 2131363062;
  
  public static int epoxy_recycler_view_child_initial_size_id = 2131363064;
  
  public static int epoxy_saved_view_style = 2131363065;
  
  public static int epoxy_touch_helper_selection_status = 2131363066;
  
  public static int epoxy_visibility_tracker = 2131363067;
  
  public static int errorMessageTextView = 2131363068;
  
  public static int error_image = 2131363070;
  
  /**
   * et_input_1_bottom_hint, at 2131363089, sits between et_input_1 (2131363088) and et_input_2
   * (2131363090), so et_input_2 is two above et_input_1, not one.
   */
  public static int et_input_1 = 2131363088;
  
  public static int et_input_1_bottom_hint = 2131363089;
  
  public static int et_input_2 = 2131363090;
  
  /**
   * The exo_ names run from 2131363095 here to 2131363148 for exo_vr. Within that run the values
   * rise but skip in places, as between exo_icon at 2131363114 and exo_main_text at 2131363119.
   */
  public static int exo_ad_overlay = 2131363095;
  
  public static int exo_artwork = 2131363096;
  
  public static int exo_audio_track = 2131363097;
  
  public static int exo_basic_controls = 2131363098;
  
  public static int exo_bottom_bar = 2131363099;
  
  public static int exo_buffering = 2131363100;
  
  public static int exo_center_controls = 2131363101;
  
  public static int exo_check = 2131363102;
  
  public static int exo_content_frame = 2131363103;
  
  public static int exo_controller = 2131363104;
  
  public static int exo_controller_placeholder = 2131363105;
  
  public static int exo_controls_background = 2131363106;
  
  public static int exo_duration = 2131363107;
  
  public static int exo_error_message = 2131363108;
  
  public static int exo_extra_controls = 2131363109;
  
  public static int exo_extra_controls_scroll_view = 2131363110;
  
  public static int exo_ffwd = 2131363111;
  
  public static int exo_ffwd_with_amount = 2131363112;
  
  public static int exo_fullscreen = 2131363113;
  
  public static int exo_icon = 2131363114;
  
  public static int exo_main_text = 2131363119;
  
  public static int exo_minimal_controls = 2131363120;
  
  public static int exo_minimal_fullscreen = 2131363121;
  
  public static int exo_next = 2131363122;
  
  public static int exo_overflow_hide = 2131363123;
  
  public static int exo_overflow_show = 2131363124;
  
  public static int exo_overlay = 2131363125;
  
  public static int exo_pause = 2131363126;
  
  public static int exo_play = 2131363127;
  
  public static int exo_play_pause = 2131363128;
  
  public static int exo_playback_speed = 2131363130;
  
  public static int exo_position = 2131363131;
  
  public static int exo_prev = 2131363132;
  
  public static int exo_progress = 2131363133;
  
  public static int exo_progress_placeholder = 2131363134;
  
  public static int exo_repeat_toggle = 2131363135;
  
  public static int exo_rew = 2131363136;
  
  public static int exo_rew_with_amount = 2131363137;
  
  public static int exo_settings = 2131363138;
  
  public static int exo_settings_listview = 2131363139;
  
  public static int exo_shuffle = 2131363140;
  
  public static int exo_shutter = 2131363141;
  
  public static int exo_sub_text = 2131363142;
  
  public static int exo_subtitle = 2131363143;
  
  public static int exo_subtitles = 2131363144;
  
  public static int exo_text = 2131363145;
  
  public static int exo_time = 2131363146;
  
  public static int exo_track_selection_view = 2131363147;
  
  public static int exo_vr = 2131363148;
  
  public static int expand_activities_button = 2131363150;
  
  public static int expandable_listview_layout = 2131363151;
  
  public static int expandable_listview_text = 2131363152;
  
  public static int expanded_menu = 2131363154;
  
  public static int expiry_date = 2131363157;
  
  public static int extendButtonView = 2131363161;
  
  public static int faceMatch = 2131363163;
  
  public static int facesStatusChip = 2131363168;
  
  public static int fade = 2131363172;
  
  public static int fav_count = 2131363181;
  
  public static int fav_view = 2131363187;
  
  public static int feature_discovery_banner = 2131363196;
  
  public static int feature_discovery_item = 2131363197;
  
  public static int fill = 2131363201;
  
  public static int filled = 2131363207;
  
  public static int final_check_heading = 2131363210;
  
  public static int final_check_text = 2131363211;
  
  public static int first_column_content = 2131363214;
  
  public static int first_column_title = 2131363215;
  
  public static int first_line = 2131363216;
  
  public static int first_line_label = 2131363217;
  
  public static int fit = 2131363219;
  
  public static int fitCenter = 2131363221;
  
  public static int fitEnd = 2131363222;
  
  public static int fitStart = 2131363223;
  
  public static int fitXY = 2131363225;
  
  public static int fixed = 2131363226;
  
  public static int fixed_height = 2131363227;
  
  public static int fixed_width = 2131363228;
  
  public static int flSelectedIndicatorContainer = 2131363232;
  
  public static int flex_end = 2131363243;
  
  public static int flex_start = 2131363244;
  
  public static int flight_card_view = 2131363248;
  
  public static int flight_date = 2131363249;
  
  public static int flight_icon = 2131363250;
  
  public static int flight_number = 2131363252;
  
  public static int flight_number_value = 2131363253;
  
  public static int flight_price_txt = 2131363254;
  
  public static int flight_view = 2131363255;
  
  public static int flight_widget = 2131363256;
  
  public static int flip = 2131363258;
  
  public static int floating = 2131363260;
  
  /**
   * footer_linear_layout_1 to _3 hold 2131363270 to 2131363272, consecutive. The header_ group
   * further down repeats this shape at 2131363371 to 2131363373.
   */
  public static int footer_button_1 = 2131363266;
  
  public static int footer_button_2 = 2131363267;
  
  public static int footer_frame_layout = 2131363268;
  
  public static int footer_icon = 2131363269;
  
  public static int footer_linear_layout_1 = 2131363270;
  
  public static int footer_linear_layout_2 = 2131363271;
  
  public static int footer_linear_layout_3 = 2131363272;
  
  public static int footer_message = 2131363273;
  
  public static int footer_relative_layout = 2131363274;
  
  public static int footer_title = 2131363276;
  
  public static int forever = 2131363277;
  
  public static int forwardIcon = 2131363285;
  
  public static int fragment_container = 2131363289;
  
  public static int fragment_container_view_tag = 2131363290;
  
  public static int frost = 2131363293;
  
  public static int fullscreen_header = 2131363294;
  
  /**
   * gate, gate_group, gate_label and gate_value fill 2131363307 to 2131363310 in that order. seat
   * and zone below follow the same four-name pattern on their own consecutive numbers.
   */
  public static int gate = 2131363307;
  
  public static int gate_group = 2131363308;
  
  public static int gate_label = 2131363309;
  
  public static int gate_value = 2131363310;
  
  public static int generic = 2131363311;
  
  public static int ghost_view = 2131363312;
  
  public static int ghost_view_holder = 2131363313;
  
  public static int gifImage = 2131363314;
  
  public static int give_us_a_review_landmine_button = 2131363318;
  
  public static int give_us_a_review_landmine_main_layout = 2131363319;
  
  public static int give_us_a_review_landmine_text_1 = 2131363320;
  
  public static int give_us_a_review_landmine_text_2 = 2131363321;
  
  public static int gl_center_vertical = 2131363322;
  
  public static int glide_custom_view_target_tag = 2131363323;
  
  public static int gone = 2131363325;
  
  public static int google_wallet_button = 2131363326;
  
  public static int green = 2131363329;
  
  public static int grid = 2131363330;
  
  public static int grid_horizontal = 2131363331;
  
  public static int grid_layout = 2131363332;
  
  public static int grid_vertical = 2131363333;
  
  public static int group_divider = 2131363338;
  
  public static int group_indicator = 2131363339;
  
  public static int guestDetailsContainer = 2131363343;
  
  public static int guest_label = 2131363348;
  
  public static int guest_name = 2131363349;
  
  public static int guideline = 2131363352;
  
  public static int guideline1 = 2131363353;
  
  /**
   * The half_interstitial_ names (2131363355 to 2131363362) and the interstitial_ names
   * (2131363516 to 2131363523) share suffixes but not values: half_interstitial_button1 is
   * 2131363355 while interstitial_button1 is 2131363516.
   */
  public static int half_interstitial_button1 = 2131363355;
  
  public static int half_interstitial_button2 = 2131363356;
  
  public static int half_interstitial_image = 2131363357;
  
  public static int half_interstitial_image_relative_layout = 2131363358;
  
  public static int half_interstitial_linear_layout = 2131363359;
  
  public static int half_interstitial_message = 2131363360;
  
  public static int half_interstitial_relative_layout = 2131363361;
  
  public static int half_interstitial_title = 2131363362;
  
  public static int hardware = 2131363364;
  
  public static int header = 2131363365;
  
  public static int header_button_1 = 2131363366;
  
  public static int header_button_2 = 2131363367;
  
  public static int header_frame_layout = 2131363368;
  
  public static int header_icon = 2131363369;
  
  /**
   * Holds 2131363371, two above header_icon at 2131363369, so the first number of a group cannot
   * be worked out from the field before it. Each number has to be taken from its own field.
   */
  public static int header_linear_layout_1 = 2131363371;
  
  public static int header_linear_layout_2 = 2131363372;
  
  public static int header_linear_layout_3 = 2131363373;
  
  public static int header_message = 2131363374;
  
  public static int header_relative_layout = 2131363375;
  
  public static int header_title = 2131363376;
  
  public static int hide_graphics_layer_in_inspector_tag = 2131363379;
  
  public static int hide_ime_id = 2131363380;
  
  public static int hide_in_inspector_tag = 2131363381;
  
  public static int home = 2131363383;
  
  public static int honorRequest = 2131363388;
  
  public static int horizontal = 2131363389;
  
  public static int horizontal_only = 2131363390;
  
  public static int icLogo = 2131363405;
  
  public static int icon = 2131363410;
  
  public static int icon_arrow = 2131363412;
  
  public static int icon_group = 2131363417;
  
  public static int icon_message_frame_layout = 2131363419;
  
  public static int icon_message_relative_layout = 2131363420;
  
  public static int icon_only = 2131363422;
  
  public static int icon_overlay = 2131363423;
  
  public static int icon_progress_frame_layout = 2131363424;
  
  public static int identification_view = 2131363428;
  
  public static int ignore = 2131363430;
  
  public static int ignoreRequest = 2131363431;
  
  public static int image = 2131363432;
  
  public static int imageView = 2131363435;
  
  public static int image_banner_info = 2131363442;
  
  public static int image_carousel_viewpager = 2131363445;
  
  public static int image_description = 2131363446;
  
  public static int image_end = 2131363447;
  
  public static int image_icon = 2131363449;
  
  public static int image_labels = 2131363450;
  
  public static int image_left = 2131363452;
  
  public static int image_right = 2131363457;
  
  public static int image_title = 2131363458;
  
  public static int image_view_profile = 2131363468;
  
  public static int image_view_reward_plus = 2131363470;
  
  public static int image_view_super_plus = 2131363474;
  
  public static int img_immigration = 2131363478;
  
  public static int img_security_check = 2131363479;
  
  public static int immediateStop = 2131363481;
  
  /**
   * The inapp_ names hold the unbroken run 2131363485 to 2131363495, eleven names for eleven
   * numbers, and inbox_linear_layout continues at 2131363496.
   */
  public static int inapp_activity_content_container = 2131363485;
  
  public static int inapp_activity_relative_layout = 2131363486;
  
  public static int inapp_cover_frame_layout = 2131363487;
  
  public static int inapp_cover_image_frame_layout = 2131363488;
  
  public static int inapp_half_interstitial_frame_layout = 2131363489;
  
  public static int inapp_half_interstitial_image_frame_layout = 2131363490;
  
  public static int inapp_html_footer_frame_layout = 2131363491;
  
  public static int inapp_html_full_relative_layout = 2131363492;
  
  public static int inapp_html_header_frame_layout = 2131363493;
  
  public static int inapp_interstitial_frame_layout = 2131363494;
  
  public static int inapp_interstitial_image_frame_layout = 2131363495;
  
  public static int inbox_linear_layout = 2131363496;
  
  public static int included = 2131363498;
  
  public static int indeterminate = 2131363500;
  
  public static int indicator = 2131363501;
  
  public static int info = 2131363503;
  
  public static int infoBanner = 2131363504;
  
  public static int infoSectionView = 2131363505;
  
  public static int info_banner = 2131363506;
  
  public static int info_icon = 2131363507;
  
  public static int inline = 2131363510;
  
  public static int innerToolbar = 2131363511;
  
  public static int inspection_slot_table_set = 2131363512;
  
  public static int installation_progress = 2131363513;
  
  public static int interstitial_button1 = 2131363516;
  
  public static int interstitial_button2 = 2131363517;
  
  public static int interstitial_image = 2131363518;
  
  public static int interstitial_image_relative_layout = 2131363519;
  
  public static int interstitial_linear_layout = 2131363520;
  
  public static int interstitial_message = 2131363521;
  
  public static int interstitial_relative_layout = 2131363522;
  
  public static int interstitial_title = 2131363523;
  
  public static int invisible = 2131363528;
  
  public static int inward = 2131363530;
  
  public static int italic = 2131363533;
  
  public static int item_layout = 2131363542;
  
  public static int item_touch_helper_previous_elevation = 2131363545;
  
  public static int ivChecked = 2131363555;
  
  public static int ivClose = 2131363556;
  
  public static int ivCrossButton = 2131363558;
  
  public static int ivIcon = 2131363562;
  
  public static int ivNoInternet = 2131363566;
  
  public static int ivProfile = 2131363569;
  
  public static int ivRecipientImage = 2131363570;
  
  public static int ivSecurityIcon = 2131363572;
  
  public static int ivSentReadReceipt = 2131363573;
  
  public static int ivSomethingWentWrong = 2131363575;
  
  public static int ivWallpaper = 2131363576;
  
  public static int iv_banner = 2131363580;
  
  public static int iv_carousel = 2131363582;
  
  public static int iv_dialog = 2131363590;
  
  public static int iv_feedBack = 2131363599;
  
  public static int iv_ss = 2131363631;
  
  public static int journey = 2131363639;
  
  public static int journeyHeader = 2131363640;
  
  public static int journeysGroup = 2131363641;
  
  public static int journeysRv = 2131363642;
  
  public static int jumpToEnd = 2131363643;
  
  public static int jumpToStart = 2131363644;
  
  /**
   * label, label1, label1_drawableRight, label2 and label2_drawableRight take 2131363645 to
   * 2131363649, so each _drawableRight name lands one above its plain label number.
   */
  public static int label = 2131363645;
  
  public static int label1 = 2131363646;
  
  public static int label1_drawableRight = 2131363647;
  
  public static int label2 = 2131363648;
  
  public static int label2_drawableRight = 2131363649;
  
  public static int label_rating = 2131363655;
  
  public static int label_rating_text = 2131363656;
  
  public static int label_rating_view = 2131363657;
  
  public static int labeled = 2131363661;
  
  public static int labels = 2131363663;
  
  public static int labelsView = 2131363664;
  
  public static int large = 2131363667;
  
  public static int last_message_tail = 2131363670;
  
  public static int layout = 2131363672;
  
  public static int layout_avatars = 2131363678;
  
  public static int left = 2131363703;
  
  public static int leftToRight = 2131363711;
  
  public static int legacy = 2131363715;
  
  public static int light = 2131363716;
  
  public static int likes_count = 2131363717;
  
  public static int likes_views = 2131363718;
  
  public static int line = 2131363719;
  
  public static int line1 = 2131363720;
  
  public static int line3 = 2131363722;
  
  public static int linear = 2131363723;
  
  /**
   * listMode (2131363724) sorts before list_item (2131363726) because uppercase M has a lower code
   * than an underscore. listview at 2131363733 comes after the list_ names because an underscore
   * is lower than v.
   */
  public static int listMode = 2131363724;
  
  public static int list_item = 2131363726;
  
  public static int list_view_fragment = 2131363729;
  
  public static int list_view_linear_layout = 2131363730;
  
  public static int list_view_no_message_view = 2131363731;
  
  public static int list_view_recycler_view = 2131363732;
  
  public static int listview = 2131363733;
  
  public static int llUnselectedIndicators = 2131363735;
  
  public static int ll_action = 2131363736;
  
  public static int ll_close = 2131363738;
  
  public static int ll_top_labels = 2131363743;
  
  public static int loader = 2131363746;
  
  public static int loading = 2131363748;
  
  public static int loadingBackground = 2131363750;
  
  public static int location = 2131363755;
  
  public static int logLevelTextView = 2131363756;
  
  public static int logo = 2131363770;
  
  public static int lottieShimmer = 2131363774;
  
  public static int lottie_flight_price = 2131363775;
  
  public static int lottie_image_view = 2131363776;
  
  public static int lottie_layer_name = 2131363777;
  
  public static int lottie_price = 2131363778;
  
  public static int lottie_profile = 2131363779;
  
  public static int lvChatRoom = 2131363781;
  
  public static int lvWallpaper = 2131363782;
  
  public static int lvWallpaperOptions = 2131363783;
  
  public static int m3_side_sheet = 2131363784;
  
  public static int main = 2131363785;
  
  public static int main_content = 2131363790;
  
  public static int main_description = 2131363791;
  
  public static int main_label = 2131363792;
  
  public static int main_title = 2131363794;
  
  public static int marquee = 2131363798;
  
  public static int mascot_loader = 2131363799;
  
  public static int masked = 2131363800;
  
  public static int match_constraint = 2131363803;
  
  public static int match_parent = 2131363804;
  
  /**
   * The twenty material_ names, from material_clock_display to material_value_index, fill
   * 2131363806 to 2131363825 with no gaps: 2131363825 minus 2131363806 plus one is 20.
   */
  public static int material_clock_display = 2131363806;
  
  public static int material_clock_display_and_toggle = 2131363807;
  
  public static int material_clock_face = 2131363808;
  
  public static int material_clock_hand = 2131363809;
  
  public static int material_clock_level = 2131363810;
  
  public static int material_clock_period_am_button = 2131363811;
  
  public static int material_clock_period_pm_button = 2131363812;
  
  public static int material_clock_period_toggle = 2131363813;
  
  public static int material_hour_text_input = 2131363814;
  
  public static int material_hour_tv = 2131363815;
  
  public static int material_label = 2131363816;
  
  public static int material_minute_text_input = 2131363817;
  
  public static int material_minute_tv = 2131363818;
  
  public static int material_textinput_timepicker = 2131363819;
  
  public static int material_timepicker_cancel_button = 2131363820;
  
  public static int material_timepicker_container = 2131363821;
  
  public static int material_timepicker_mode_button = 2131363822;
  
  public static int material_timepicker_ok_button = 2131363823;
  
  public static int material_timepicker_view = 2131363824;
  
  public static int material_value_index = 2131363825;
  
  public static int matrix = 2131363826;
  
  public static int media_actions = 2131363828;
  
  public static int media_controller_compat_view_tag = 2131363829;
  
  public static int media_image = 2131363830;
  
  public static int media_layout = 2131363831;
  
  public static int medium = 2131363832;
  
  public static int membership_card = 2131363835;
  
  public static int menuOption = 2131363836;
  
  public static int menu_list = 2131363842;
  
  public static int message = 2131363845;
  
  public static int message2 = 2131363846;
  
  public static int messageText = 2131363848;
  
  public static int messageTitle = 2131363849;
  
  public static int middle = 2131363858;
  
  public static int mini = 2131363859;
  
  public static int modal_view = 2131363872;
  
  public static int moeRichLandingWebView = 2131363873;
  
  public static int month_grid = 2131363875;
  
  public static int month_navigation_bar = 2131363876;
  
  public static int month_navigation_fragment_toggle = 2131363877;
  
  public static int month_navigation_next = 2131363878;
  
  public static int month_navigation_previous = 2131363879;
  
  public static int month_title = 2131363880;
  
  public static int more = 2131363881;
  
  public static int moreActionBottomSheet = 2131363882;
  
  public static int moreInfoBottomSheet = 2131363884;
  
  public static int more_info = 2131363885;
  
  public static int more_menu = 2131363886;
  
  public static int motion_base = 2131363887;
  
  /**
   * The mtrl_ run has twenty-three names on 2131363890 to 2131363912, also unbroken, and multiply
   * follows directly at 2131363913.
   */
  public static int mtrl_anchor_parent = 2131363890;
  
  public static int mtrl_calendar_day_selector_frame = 2131363891;
  
  public static int mtrl_calendar_days_of_week = 2131363892;
  
  public static int mtrl_calendar_frame = 2131363893;
  
  public static int mtrl_calendar_main_pane = 2131363894;
  
  public static int mtrl_calendar_months = 2131363895;
  
  public static int mtrl_calendar_selection_frame = 2131363896;
  
  public static int mtrl_calendar_text_input_frame = 2131363897;
  
  public static int mtrl_calendar_year_selector_frame = 2131363898;
  
  public static int mtrl_card_checked_layer_id = 2131363899;
  
  public static int mtrl_child_content_container = 2131363900;
  
  public static int mtrl_internal_children_alpha_tag = 2131363901;
  
  public static int mtrl_motion_snapshot_view = 2131363902;
  
  public static int mtrl_picker_fullscreen = 2131363903;
  
  public static int mtrl_picker_header = 2131363904;
  
  public static int mtrl_picker_header_selection_text = 2131363905;
  
  public static int mtrl_picker_header_title_and_selection = 2131363906;
  
  public static int mtrl_picker_header_toggle = 2131363907;
  
  public static int mtrl_picker_text_input_date = 2131363908;
  
  public static int mtrl_picker_text_input_range_end = 2131363909;
  
  public static int mtrl_picker_text_input_range_start = 2131363910;
  
  public static int mtrl_picker_title_text = 2131363911;
  
  public static int mtrl_view_tag_bottom_padding = 2131363912;
  
  public static int multiply = 2131363913;
  
  public static int name = 2131363916;
  
  public static int name_view = 2131363917;
  
  public static int nav_controller_view_tag = 2131363930;
  
  public static int nav_graph = 2131363932;
  
  public static int nav_host_fragment_container = 2131363955;
  
  /**
   * The navigation_bar_item_ names take 2131363957 to 2131363962, and navigation_header_container
   * takes 2131363963, giving seven consecutive values.
   */
  public static int navigation_bar_item_active_indicator_view = 2131363957;
  
  public static int navigation_bar_item_icon_container = 2131363958;
  
  public static int navigation_bar_item_icon_view = 2131363959;
  
  public static int navigation_bar_item_labels_group = 2131363960;
  
  public static int navigation_bar_item_large_label_view = 2131363961;
  
  public static int navigation_bar_item_small_label_view = 2131363962;
  
  public static int navigation_header_container = 2131363963;
  
  public static int never = 2131363968;
  
  public static int neverCompleteToEnd = 2131363969;
  
  public static int neverCompleteToStart = 2131363970;
  
  public static int never_display = 2131363971;
  
  public static int next_ep = 2131363974;
  
  public static int nickname = 2131363975;
  
  public static int noState = 2131363980;
  
  public static int no_message_view = 2131363983;
  
  public static int no_result = 2131363986;
  
  public static int none = 2131363990;
  
  public static int normal = 2131363991;
  
  public static int north = 2131363992;
  
  public static int notification_background = 2131363993;
  
  public static int notification_main_column = 2131363997;
  
  public static int notification_main_column_container = 2131363998;
  
  public static int nowrap = 2131364001;
  
  public static int off = 2131364010;
  
  public static int on = 2131364012;
  
  public static int onAttachStateChangeListener = 2131364013;
  
  public static int onDateChanged = 2131364014;
  
  public static int open_graph = 2131364019;
  
  /**
   * The fourteen open_search_ names fill 2131364020 to 2131364033 one by one, from
   * open_search_bar_text_view to open_search_view_toolbar_container.
   */
  public static int open_search_bar_text_view = 2131364020;
  
  public static int open_search_view_background = 2131364021;
  
  public static int open_search_view_clear_button = 2131364022;
  
  public static int open_search_view_content_container = 2131364023;
  
  public static int open_search_view_divider = 2131364024;
  
  public static int open_search_view_dummy_toolbar = 2131364025;
  
  public static int open_search_view_edit_text = 2131364026;
  
  public static int open_search_view_header_container = 2131364027;
  
  public static int open_search_view_root = 2131364028;
  
  public static int open_search_view_scrim = 2131364029;
  
  public static int open_search_view_search_prefix = 2131364030;
  
  public static int open_search_view_status_bar_spacer = 2131364031;
  
  public static int open_search_view_toolbar = 2131364032;
  
  public static int open_search_view_toolbar_container = 2131364033;
  
  public static int orange = 2131364035;
  
  public static int order = 2131364036;
  
  public static int original_price = 2131364042;
  
  public static int original_price_view = 2131364043;
  
  public static int others_container = 2131364044;
  
  public static int outline = 2131364048;
  
  public static int outward = 2131364049;
  
  public static int oval = 2131364050;
  
  public static int overshoot = 2131364053;
  
  public static int packed = 2131364054;
  
  public static int page = 2131364055;
  
  public static int page_bg_color = 2131364056;
  
  public static int pager_description = 2131364058;
  
  public static int pager_image = 2131364059;
  
  public static int pager_label = 2131364060;
  
  public static int parallax = 2131364062;
  
  public static int parent = 2131364063;
  
  public static int parentPanel = 2131364065;
  
  public static int parentRelative = 2131364066;
  
  public static int parent_matrix = 2131364067;
  
  public static int passenger_name = 2131364075;
  
  public static int password_toggle = 2131364083;
  
  public static int path = 2131364084;
  
  public static int pathRelative = 2131364085;
  
  public static int percent = 2131364087;
  
  public static int permission_view = 2131364089;
  
  public static int persona_widget = 2131364090;
  
  /**
   * phoenix_guideline to phoenix_guideline5 are consecutive at 2131364091 to 2131364096. Unlike
   * barrier, the suffix here matches the offset: phoenix_guideline3 is 2131364091 plus 3, which is
   * 2131364094.
   */
  public static int phoenix_guideline = 2131364091;
  
  public static int phoenix_guideline1 = 2131364092;
  
  public static int phoenix_guideline2 = 2131364093;
  
  public static int phoenix_guideline3 = 2131364094;
  
  public static int phoenix_guideline4 = 2131364095;
  
  public static int phoenix_guideline5 = 2131364096;
  
  public static int phoenix_imageview = 2131364097;
  
  public static int phoenix_main_imageview = 2131364098;
  
  public static int phoenix_textview = 2131364099;
  
  public static int pin = 2131364111;
  
  public static int points_redirection_icon = 2131364132;
  
  public static int points_view = 2131364133;
  
  public static int position = 2131364135;
  
  public static int postLayout = 2131364136;
  
  public static int pressed = 2131364138;
  
  public static int prev_ep = 2131364139;
  
  public static int price = 2131364140;
  
  public static int pricePrefix = 2131364143;
  
  public static int price_text_detail = 2131364145;
  
  public static int price_text_view = 2131364146;
  
  public static int price_txt = 2131364147;
  
  public static int primary = 2131364148;
  
  public static int primaryButton = 2131364149;
  
  public static int primary_description = 2131364150;
  
  public static int primary_title = 2131364151;
  
  public static int productRideCardMain = 2131364153;
  
  public static int product_card = 2131364155;
  
  public static int product_cards = 2131364156;
  
  public static int product_ride = 2131364159;
  
  public static int product_tag = 2131364160;
  
  public static int product_view = 2131364161;
  
  public static int profile_bg = 2131364163;
  
  public static int profile_gp = 2131364164;
  
  /**
   * progressIndicatorView (2131364167) comes before progress_action (2131364168) because camel
   * case sorts before an underscore. The progress_ names then run to progress_view at 2131364175.
   */
  public static int progressIndicatorView = 2131364167;
  
  public static int progress_action = 2131364168;
  
  public static int progress_bar = 2131364169;
  
  public static int progress_circular = 2131364170;
  
  public static int progress_horizontal = 2131364172;
  
  public static int progress_icon = 2131364173;
  
  public static int progress_title = 2131364174;
  
  public static int progress_view = 2131364175;
  
  public static int radio = 2131364185;
  
  public static int radio_group_date = 2131364189;
  
  public static int rating = 2131364192;
  
  public static int readChipButton = 2131364197;
  
  public static int read_circle = 2131364201;
  
  public static int recipientBubbles = 2131364204;
  
  public static int rectangle = 2131364210;
  
  public static int rectangle_line = 2131364211;
  
  public static int rectangles = 2131364212;
  
  public static int recyclerViewCarousel = 2131364214;
  
  public static int red = 2131364220;
  
  public static int redirect = 2131364231;
  
  public static int reject = 2131364244;
  
  public static int related_comics = 2131364246;
  
  public static int report_drawn = 2131364250;
  
  public static int reset_btn = 2131364254;
  
  public static int restart = 2131364255;
  
  public static int reverse = 2131364257;
  
  public static int reverseSawtooth = 2131364258;
  
  public static int review_space = 2131364260;
  
  public static int reviews = 2131364261;
  
  public static int reward_id = 2131364262;
  
  public static int rideContainer = 2131364264;
  
  public static int right = 2131364266;
  
  public static int rightToLeft = 2131364275;
  
  public static int right_icon = 2131364279;
  
  public static int right_side = 2131364281;
  
  public static int root = 2131364296;
  
  public static int rounded = 2131364298;
  
  public static int rounded_bottom = 2131364299;
  
  public static int row = 2131364301;
  
  public static int row_index_key = 2131364302;
  
  public static int row_reverse = 2131364303;
  
  public static int rvPermission = 2131364310;
  
  public static int rv_actions = 2131364315;
  
  public static int rv_country = 2131364319;
  
  public static int rv_subscriptions = 2131364333;
  
  public static int save_non_transition_alpha = 2131364339;
  
  public static int save_overlay_view = 2131364340;
  
  public static int sawtooth = 2131364341;
  
  public static int scale = 2131364342;
  
  public static int screen = 2131364345;
  
  public static int scrollIndicatorDown = 2131364347;
  
  public static int scrollIndicatorUp = 2131364348;
  
  public static int scrollView = 2131364349;
  
  public static int scrollable = 2131364352;
  
  public static int searchView = 2131364358;
  
  public static int search_badge = 2131364359;
  
  public static int search_bar = 2131364360;
  
  public static int search_button = 2131364364;
  
  public static int search_close_btn = 2131364365;
  
  public static int search_edit_frame = 2131364366;
  
  public static int search_go_btn = 2131364369;
  
  public static int search_mag_icon = 2131364371;
  
  public static int search_plate = 2131364372;
  
  public static int search_src_text = 2131364374;
  
  public static int search_voice_btn = 2131364375;
  
  /**
   * seat, seat_group, seat_label and seat_value take 2131364376 to 2131364379, the same shape as
   * gate. seq has three such names, seq, seq_group and seq_value, at 2131364404 to 2131364406.
   */
  public static int seat = 2131364376;
  
  public static int seat_group = 2131364377;
  
  public static int seat_label = 2131364378;
  
  public static int seat_value = 2131364379;
  
  public static int second_column_content = 2131364382;
  
  public static int second_column_title = 2131364383;
  
  public static int second_line = 2131364384;
  
  public static int second_line_end_view = 2131364385;
  
  public static int secondary = 2131364386;
  
  public static int secondaryButton = 2131364387;
  
  public static int see_more = 2131364390;
  
  public static int seekBar = 2131364391;
  
  public static int seekBarBackgroundView = 2131364392;
  
  public static int select_dialog_listview = 2131364393;
  
  public static int selected = 2131364394;
  
  public static int selectionView = 2131364395;
  
  public static int selection_type = 2131364396;
  
  public static int selfie = 2131364397;
  
  public static int sentBubbles = 2131364401;
  
  public static int seq = 2131364404;
  
  public static int seq_group = 2131364405;
  
  public static int seq_value = 2131364406;
  
  public static int sequence_num = 2131364407;
  
  public static int setting_list_item = 2131364412;
  
  public static int setting_search = 2131364413;
  
  public static int settings_rv = 2131364417;
  
  public static int shape = 2131364419;
  
  public static int share = 2131364420;
  
  public static int shareBP = 2131364421;
  
  public static int share_button = 2131364425;
  
  public static int sharedValueSet = 2131364428;
  
  public static int sharedValueUnset = 2131364429;
  
  public static int shortcut = 2131364432;
  
  public static int shortcut_bg = 2131364433;
  
  public static int shortcut_img = 2131364434;
  
  public static int shortcut_parent = 2131364435;
  
  public static int shortcut_title = 2131364436;
  
  public static int shortcut_view = 2131364437;
  
  public static int show_policy = 2131364442;
  
  public static int show_qr_button = 2131364443;
  
  public static int show_qr_parent = 2131364444;
  
  public static int simple = 2131364448;
  
  public static int simple_message_frame_layout = 2131364449;
  
  public static int simple_message_relative_layout = 2131364450;
  
  public static int simple_progress_frame_layout = 2131364451;
  
  public static int sin = 2131364452;
  
  public static int skipped = 2131364455;
  
  public static int slide = 2131364456;
  
  public static int sliderDots = 2131364458;
  
  public static int sliding_pane_detail_container = 2131364459;
  
  public static int sliding_pane_layout = 2131364460;
  
  public static int small = 2131364461;
  
  public static int snackbar_action = 2131364470;
  
  public static int snackbar_text = 2131364471;
  
  public static int software = 2131364475;
  
  public static int south = 2131364476;
  
  public static int space0 = 2131364478;
  
  public static int space_around = 2131364479;
  
  public static int space_between = 2131364480;
  
  public static int space_evenly = 2131364481;
  
  public static int spacer = 2131364482;
  
  public static int special_effects_controller_view_tag = 2131364483;
  
  public static int special_needs_label = 2131364484;
  
  public static int special_needs_values = 2131364485;
  
  public static int spherical_gl_surface_view = 2131364486;
  
  public static int spline = 2131364489;
  
  public static int split_action_bar = 2131364490;
  
  public static int spread = 2131364491;
  
  public static int spread_inside = 2131364492;
  
  public static int spring = 2131364493;
  
  public static int square = 2131364494;
  
  public static int squareImageView = 2131364495;
  
  public static int square_media_image = 2131364496;
  
  public static int src_atop = 2131364497;
  
  public static int src_in = 2131364498;
  
  public static int src_over = 2131364499;
  
  public static int ssrList = 2131364501;
  
  public static int ssr_label = 2131364502;
  
  public static int ssr_list = 2131364503;
  
  public static int standard = 2131364504;
  
  public static int star = 2131364505;
  
  public static int start = 2131364511;
  
  public static int startButtonView = 2131364512;
  
  public static int startHorizontal = 2131364513;
  
  public static int startTimeTextView = 2131364516;
  
  public static int startToEnd = 2131364517;
  
  public static int startVertical = 2131364518;
  
  public static int staticLayout = 2131364523;
  
  public static int staticPostLayout = 2131364524;
  
  public static int stationCode = 2131364525;
  
  public static int status = 2131364526;
  
  public static int status_bar_latest_event_content = 2131364527;
  
  public static int status_label = 2131364528;
  
  public static int stop = 2131364533;
  
  public static int stopButtonView = 2131364534;
  
  public static int stretch = 2131364535;
  
  public static int strikeLine = 2131364536;
  
  public static int stubNoInternetUi = 2131364537;
  
  public static int stubSomethingWentWrong = 2131364538;
  
  public static int subTitle = 2131364539;
  
  public static int sub_heading = 2131364540;
  
  public static int sub_title = 2131364541;
  
  public static int submenuarrow = 2131364544;
  
  public static int submit_area = 2131364546;
  
  public static int subscription_action_title = 2131364548;
  
  public static int subscription_bg = 2131364549;
  
  public static int subscription_description = 2131364550;
  
  public static int subscription_parent = 2131364551;
  
  public static int subscription_title = 2131364552;
  
  public static int subscription_view = 2131364553;
  
  public static int surface_view = 2131364560;
  
  public static int swipe_refresh_layout = 2131364562;
  
  public static int swipeable_text = 2131364563;
  
  public static int switch_view = 2131364564;
  
  public static int synopsis_message = 2131364565;
  
  public static int synopsis_title = 2131364566;
  
  public static int tabMode = 2131364569;
  
  public static int tab_layout = 2131364571;
  
  /**
   * The thirteen tag_ names, tag_accessibility_actions to tag_window_insets_animation_callback,
   * hold 2131364575 to 2131364587 without a break. template_layout and term continue at 2131364588
   * and 2131364589.
   */
  public static int tag_accessibility_actions = 2131364575;
  
  public static int tag_accessibility_clickable_spans = 2131364576;
  
  public static int tag_accessibility_heading = 2131364577;
  
  public static int tag_accessibility_pane_title = 2131364578;
  
  public static int tag_on_apply_window_listener = 2131364579;
  
  public static int tag_on_receive_content_listener = 2131364580;
  
  public static int tag_on_receive_content_mime_types = 2131364581;
  
  public static int tag_screen_reader_focusable = 2131364582;
  
  public static int tag_state_description = 2131364583;
  
  public static int tag_transition_group = 2131364584;
  
  public static int tag_unhandled_key_event_manager = 2131364585;
  
  public static int tag_unhandled_key_listeners = 2131364586;
  
  public static int tag_window_insets_animation_callback = 2131364587;
  
  public static int template_layout = 2131364588;
  
  public static int term = 2131364589;
  
  /**
   * terminal_label and terminal_value sit on the adjacent numbers 2131364591 and 2131364592, label
   * first as in the gate and seat groups.
   */
  public static int terminal_label = 2131364591;
  
  public static int terminal_value = 2131364592;
  
  public static int tertiary = 2131364594;
  
  /**
   * text2 is 2131364596, one above text; textSpacerNoButtons then jumps to 2131364618.
   */
  public static int text = 2131364595;
  
  public static int text2 = 2131364596;
  
  public static int textSpacerNoButtons = 2131364618;
  
  public static int textSpacerNoTitle = 2131364619;
  
  public static int textView = 2131364625;
  
  public static int textViewDesc = 2131364627;
  
  public static int textViewSubTitle = 2131364634;
  
  public static int textViewTitle = 2131364636;
  
  public static int textWatcher = 2131364638;
  
  public static int text_download_failed = 2131364647;
  
  public static int text_downloading_progress = 2131364648;
  
  public static int text_input_edit_text = 2131364655;
  
  public static int text_input_end_icon = 2131364660;
  
  public static int text_input_error_icon = 2131364661;
  
  public static int text_input_layout = 2131364674;
  
  public static int text_input_start_icon = 2131364688;
  
  public static int text_overlay = 2131364693;
  
  public static int text_view_custom_error = 2131364705;
  
  public static int text_view_header = 2131364709;
  
  public static int text_view_title = 2131364725;
  
  public static int textinput_counter = 2131364729;
  
  public static int textinput_error = 2131364730;
  
  public static int textinput_helper_text = 2131364731;
  
  public static int textinput_placeholder = 2131364732;
  
  public static int textinput_prefix_text = 2131364733;
  
  public static int textinput_suffix_text = 2131364734;
  
  public static int texture_view = 2131364735;
  
  public static int textview_info_banner_title = 2131364737;
  
  public static int third_column_content = 2131364741;
  
  public static int third_column_title = 2131364742;
  
  public static int third_line = 2131364743;
  
  public static int tick = 2131364745;
  
  public static int til_label1 = 2131364746;
  
  public static int til_label2 = 2131364747;
  
  public static int tileContainer = 2131364748;
  
  public static int tile_item = 2131364750;
  
  public static int time = 2131364752;
  
  public static int time_distance_rating_view = 2131364753;
  
  public static int timestamp = 2131364755;
  
  public static int timestamp_linear_layout = 2131364756;
  
  public static int timestamp_relative_layout = 2131364757;
  
  /**
   * title2 (2131364759) and title_2 (2131364762) are different fields three apart. A digit sorts
   * before uppercase letters, and uppercase letters sort before an underscore, which puts
   * titleContainer and titleDividerNoCustom between them.
   */
  public static int title = 2131364758;
  
  public static int title2 = 2131364759;
  
  public static int titleContainer = 2131364760;
  
  public static int titleDividerNoCustom = 2131364761;
  
  public static int title_2 = 2131364762;
  
  public static int title_icon = 2131364763;
  
  public static int title_moreinfo = 2131364764;
  
  public static int title_template = 2131364767;
  
  public static int title_text = 2131364768;
  
  public static int todo_step_item = 2131364771;
  
  public static int toggle = 2131364772;
  
  public static int toolbar = 2131364776;
  
  public static int toolbarSubTitle = 2131364777;
  
  public static int toolbarTitle = 2131364778;
  
  public static int tooltip_dialog_content_view = 2131364787;
  
  public static int top = 2131364791;
  
  public static int topLabel = 2131364792;
  
  public static int topPanel = 2131364793;
  
  public static int top_end_label = 2131364798;
  
  public static int top_image = 2131364800;
  
  public static int top_start_text = 2131364801;
  
  public static int top_title = 2131364802;
  
  public static int touch_outside = 2131364805;
  
  /**
   * The five transition_ names hold 2131364812, 2131364814, 2131364816, 2131364817 and 2131364818.
   * Unlike the tag_ run these do not step by one, so each must be read by name rather than derived
   * from another.
   */
  public static int transition_current_scene = 2131364812;
  
  public static int transition_layout_save = 2131364814;
  
  public static int transition_position = 2131364816;
  
  public static int transition_scene_layoutid_cache = 2131364817;
  
  public static int transition_transform = 2131364818;
  
  public static int triangle = 2131364829;
  
  /**
   * The nine tvAnimated names take 2131364834 to 2131364842 consecutively, from
   * tvAnimatedDiscountPrice to tvAnimatedStrikeLine.
   */
  public static int tvAnimatedDiscountPrice = 2131364834;
  
  public static int tvAnimatedDiscountText = 2131364835;
  
  public static int tvAnimatedFlightDiscountPrice = 2131364836;
  
  public static int tvAnimatedFlightDiscountText = 2131364837;
  
  public static int tvAnimatedFlightPrice = 2131364838;
  
  public static int tvAnimatedPrice = 2131364839;
  
  public static int tvAnimatedPriceText = 2131364840;
  
  public static int tvAnimatedPriceTextDetails = 2131364841;
  
  public static int tvAnimatedStrikeLine = 2131364842;
  
  public static int tvFeedBack = 2131364853;
  
  public static int tvFlightAnimatedPriceText = 2131364854;
  
  public static int tvFooter = 2131364855;
  
  public static int tvHeader = 2131364856;
  
  public static int tvHeaderTheme = 2131364857;
  
  public static int tvNickname = 2131364866;
  
  public static int tvPermission = 2131364868;
  
  public static int tvReceivedMessage = 2131364872;
  
  public static int tvReceivedMessageTime = 2131364873;
  
  public static int tvSecurity = 2131364876;
  
  public static int tvSelected = 2131364879;
  
  public static int tvSentMessage = 2131364880;
  
  public static int tvSentMessageTime = 2131364881;
  
  public static int tvTermsDescription = 2131364885;
  
  /**
   * Comes after the camel-case tv names, the last being tvTermsDescription at 2131364885, because
   * an underscore has a higher code than any uppercase letter.
   */
  public static int tv_desc = 2131364919;
  
  public static int tv_key = 2131364940;
  
  public static int tv_label = 2131364941;
  
  public static int tv_reset_button = 2131364983;
  
  public static int tv_title = 2131364993;
  
  public static int tv_value = 2131365003;
  
  public static int type = 2131365019;
  
  public static int type_main = 2131365020;
  
  public static int type_primary = 2131365021;
  
  public static int unchecked = 2131365025;
  
  public static int uniform = 2131365027;
  
  public static int uniqueIdTextView = 2131365028;
  
  public static int unknown = 2131365029;
  
  public static int unlabeled = 2131365030;
  
  public static int up = 2131365034;
  
  public static int user_name = 2131365041;
  
  public static int verified = 2131365045;
  
  public static int vertical = 2131365051;
  
  public static int vertical_only = 2131365052;
  
  public static int video_decoder_gl_surface_view = 2131365055;
  
  public static int video_frame = 2131365056;
  
  public static int view = 2131365059;
  
  public static int view1 = 2131365060;
  
  /**
   * viewLabel1, viewLabel1_value, viewLabel2 and viewLabel2_value take 2131365062 to 2131365065,
   * with each _value name one above its label.
   */
  public static int viewLabel1 = 2131365062;
  
  public static int viewLabel1_value = 2131365063;
  
  public static int viewLabel2 = 2131365064;
  
  public static int viewLabel2_value = 2131365065;
  
  public static int view_model_state_saving_id = 2131365077;
  
  public static int view_offset_helper = 2131365078;
  
  public static int view_pager = 2131365080;
  
  public static int view_transition = 2131365087;
  
  /**
   * The four view_tree_ names fill 2131365088 to 2131365091. view_pager at 2131365080 comes before
   * them because p sorts below t.
   */
  public static int view_tree_lifecycle_owner = 2131365088;
  
  public static int view_tree_on_back_pressed_dispatcher_owner = 2131365089;
  
  public static int view_tree_saved_state_registry_owner = 2131365090;
  
  public static int view_tree_view_model_store_owner = 2131365091;
  
  public static int viewpager = 2131365094;
  
  public static int views_count = 2131365095;
  
  public static int visible = 2131365096;
  
  public static int visible_removing_fragment_view_tag = 2131365098;
  
  public static int voucher_card = 2131365103;
  
  public static int voucher_card_footer = 2131365104;
  
  public static int voucher_header_desc = 2131365107;
  
  public static int voucher_header_title = 2131365108;
  
  public static int voucher_view = 2131365110;
  
  public static int wallpaper = 2131365115;
  
  public static int webViewContainer = 2131365122;
  
  public static int webview_fragment_layout = 2131365125;
  
  public static int west = 2131365128;
  
  public static int whats_new_container = 2131365129;
  
  public static int whats_new_header = 2131365130;
  
  public static int whats_new_text = 2131365131;
  
  public static int when_playing = 2131365132;
  
  public static int wide = 2131365133;
  
  public static int with_icon = 2131365136;
  
  public static int withinBounds = 2131365138;
  
  public static int withlabel = 2131365139;
  
  public static int workspaceIdTextView = 2131365140;
  
  public static int wrap = 2131365141;
  
  public static int wrap_content = 2131365142;
  
  public static int wrap_content_constrained = 2131365143;
  
  public static int wrap_reverse = 2131365144;
  
  public static int wrapped_composition_tag = 2131365145;
  
  public static int x_left = 2131365150;
  
  public static int x_right = 2131365151;
  
  public static int yellow = 2131365154;
  
  /**
   * zone, zone_group, zone_label and zone_value repeat the gate and seat pattern on 2131365156 to
   * 2131365159.
   */
  public static int zone = 2131365156;
  
  public static int zone_group = 2131365157;
  
  public static int zone_label = 2131365158;
  
  public static int zone_value = 2131365159;
  
  /**
   * Holds the largest value in the table, 16118487 below Integer.MAX_VALUE of 2147483647, so every
   * value here is a positive int.
   */
  public static int zoom = 2131365160;
  
  static {
    // Runs once, after all the inline initializers above, when the class is initialized. The eight
    // assignments do not read one another, so their order among themselves has no effect.
    BOTTOM_END = 2131361793;
    BOTTOM_START = 2131361794;
    // NO_DEBUG gets 2131361800, six above BOTTOM_START.
    NO_DEBUG = 2131361800;
    SHOW_ALL = 2131361804;
    SHOW_PATH = 2131361805;
    SHOW_PROGRESS = 2131361806;
    TOP_END = 2131361810;
    TOP_START = 2131361811;
  }
}
