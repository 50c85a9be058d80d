/*
 * Maps each style name of this package to a fixed int id, one public static int field per style,
 * with no methods, no instances and no calls between members. Code that needs a style id reads the
 * matching field by name. Because no field is final, every read fetches the field's current value
 * at run time rather than a copy fixed into the reading class. The static fields are the only
 * shared state: each exists once per loaded class and is seen by every reader. No call order is
 * needed, since the static initializer sets every field when the class is first used, before that
 * first read returns.
 */
package com.lannotix.chat;

/**
 * The class is abstract and has only static fields, so it is never created with new and every use
 * goes through R$style.Name. None of the fields is final, so none is a constant expression. That
 * means a field cannot be a switch case label or an annotation element value, and code that
 * branches on a style id has to compare with if/else and ==. Any assignment to one of these fields
 * changes the value that every later reader in the same class loader sees.
 */
public abstract class R$style {
    /**
     * The lowest value in the table, 2132082688, is on this first field, and the highest,
     * 2132084107, is on the last, a span of 1419. Every value is positive and stays 15399540 below
     * Integer.MAX_VALUE. Plain signed comparison and sorting therefore order these ids by size,
     * and no field holds zero or a negative number.
     */
    public static int AccountActivityStyle = 2132082688;
    /**
     * The values are not consecutive. Going from 2132082688 on the field above to 2132082690 here
     * skips 2132082689, which has no field in this class. Ids must be read by field name, never
     * computed by adding an offset to a neighbour, because the sum may match no named style at
     * all.
     */
    public static int AddressesAlertBodyTextAppearance = 2132082690;
    public static int AddressesAlertButtonNegative = 2132082691;
    public static int AddressesAlertButtonPositive = 2132082692;
    public static int AddressesAlertDialogTheme = 2132082693;
    public static int AddressesBodyTextStyle = 2132082694;
    public static int AddressesTitleTextStyle = 2132082695;
    /**
     * Declaration order does not follow numeric order. AlertDialogTheme holds 2132082698 but is
     * declared before AlertDialog_AppCompat (2132082696) and AlertDialog_AppCompat_Light
     * (2132082697). Class.getDeclaredFields promises no particular order either, so a reflective
     * scan over these fields must key or sort by name or value, not by position.
     */
    public static int AlertDialogTheme = 2132082698;
    public static int AlertDialog_AppCompat = 2132082696;
    public static int AlertDialog_AppCompat_Light = 2132082697;
    public static int Animation_AppCompat_Dialog = 2132082699;
    public static int Animation_AppCompat_DropDownUp = 2132082700;
    public static int Animation_AppCompat_Tooltip = 2132082701;
    /**
     * The Animation_ values jump from 2132082701 on the Tooltip field above to 2132082704 here, so
     * 2132082702 and 2132082703 have no field. The run then climbs by one per field through
     * Animation_MaterialComponents_BottomSheetDialog at 2132082709.
     */
    public static int Animation_Design_BottomSheetDialog = 2132082704;
    public static int Animation_Material3_BottomSheetDialog = 2132082705;
    public static int Animation_Material3_SideSheetDialog = 2132082706;
    public static int Animation_Material3_SideSheetDialog_Left = 2132082707;
    public static int Animation_Material3_SideSheetDialog_Right = 2132082708;
    public static int Animation_MaterialComponents_BottomSheetDialog = 2132082709;
    /**
     * AppTheme is 2132082711, one past 2132082710, which has no field. In this small group the
     * numbers interleave with holes. AppTheme_NoToolbar (2132082713) and AppTheme_Toolbar
     * (2132082715) are declared after AppThemeMaterial (2132082717) and its three Toolbar fields
     * (2132082718 to 2132082720). The numbers 2132082712, 2132082714 and 2132082716 belong to no
     * field.
     */
    public static int AppTheme = 2132082711;
    public static int AppThemeMaterial = 2132082717;
    public static int AppThemeMaterial_Toolbar = 2132082718;
    public static int AppThemeMaterial_Toolbar_SubtitleAppearance = 2132082719;
    public static int AppThemeMaterial_Toolbar_TitleAppearance = 2132082720;
    public static int AppTheme_NoToolbar = 2132082713;
    public static int AppTheme_Toolbar = 2132082715;
    /**
     * BaseBottomSheetDialog, at 2132083004, is declared among Base_ fields that start at
     * 2132082721. Its numeric neighbour, though, is Base_Translucent at 2132083005, declared much
     * further down. Between Base_Widget_MaterialComponents_TextView (2132082999) and this field,
     * the numbers 2132083000 to 2132083003 have no field. Looking for an id's neighbours by
     * scanning nearby declarations is therefore misleading here.
     */
    public static int BaseBottomSheetDialog = 2132083004;
    public static int Base_AlertDialog_AppCompat = 2132082721;
    public static int Base_AlertDialog_AppCompat_Light = 2132082722;
    public static int Base_Animation_AppCompat_Dialog = 2132082723;
    public static int Base_Animation_AppCompat_DropDownUp = 2132082724;
    public static int Base_Animation_AppCompat_Tooltip = 2132082725;
    /**
     * Base_CardView (2132082726) is followed in the file by
     * Base_DialogWindowTitleBackground_AppCompat (2132082728), and only then by
     * Base_DialogWindowTitle_AppCompat (2132082727). Here, where one name extends a shared stem
     * with a letter and the other with an underscore, the underscore form has the lower value but
     * is declared second.
     */
    public static int Base_CardView = 2132082726;
    public static int Base_DialogWindowTitleBackground_AppCompat = 2132082728;
    public static int Base_DialogWindowTitle_AppCompat = 2132082727;
    public static int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2132082729;
    public static int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2132082730;
    public static int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2132082731;
    /**
     * Base_TextAppearance_AppCompat (2132082732) and TextAppearance_AppCompat (2132083267) are
     * different ids, 535 apart, not aliases of one style. Choosing the Base_ field instead of the
     * unprefixed one yields a different number. From here to
     * Base_TextAppearance_Widget_AppCompat_Toolbar_Title at 2132082784, 53 fields take 53
     * consecutive values in file order.
     */
    public static int Base_TextAppearance_AppCompat = 2132082732;
    public static int Base_TextAppearance_AppCompat_Body1 = 2132082733;
    public static int Base_TextAppearance_AppCompat_Body2 = 2132082734;
    public static int Base_TextAppearance_AppCompat_Button = 2132082735;
    public static int Base_TextAppearance_AppCompat_Caption = 2132082736;
    public static int Base_TextAppearance_AppCompat_Display1 = 2132082737;
    public static int Base_TextAppearance_AppCompat_Display2 = 2132082738;
    public static int Base_TextAppearance_AppCompat_Display3 = 2132082739;
    public static int Base_TextAppearance_AppCompat_Display4 = 2132082740;
    public static int Base_TextAppearance_AppCompat_Headline = 2132082741;
    public static int Base_TextAppearance_AppCompat_Inverse = 2132082742;
    public static int Base_TextAppearance_AppCompat_Large = 2132082743;
    public static int Base_TextAppearance_AppCompat_Large_Inverse = 2132082744;
    public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2132082745;
    public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2132082746;
    public static int Base_TextAppearance_AppCompat_Medium = 2132082747;
    public static int Base_TextAppearance_AppCompat_Medium_Inverse = 2132082748;
    public static int Base_TextAppearance_AppCompat_Menu = 2132082749;
    public static int Base_TextAppearance_AppCompat_SearchResult = 2132082750;
    public static int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2132082751;
    public static int Base_TextAppearance_AppCompat_SearchResult_Title = 2132082752;
    public static int Base_TextAppearance_AppCompat_Small = 2132082753;
    public static int Base_TextAppearance_AppCompat_Small_Inverse = 2132082754;
    public static int Base_TextAppearance_AppCompat_Subhead = 2132082755;
    public static int Base_TextAppearance_AppCompat_Subhead_Inverse = 2132082756;
    public static int Base_TextAppearance_AppCompat_Title = 2132082757;
    public static int Base_TextAppearance_AppCompat_Title_Inverse = 2132082758;
    public static int Base_TextAppearance_AppCompat_Tooltip = 2132082759;
    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2132082760;
    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2132082761;
    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2132082762;
    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2132082763;
    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2132082764;
    public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2132082765;
    public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2132082766;
    public static int Base_TextAppearance_AppCompat_Widget_Button = 2132082767;
    public static int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2132082768;
    public static int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2132082769;
    public static int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2132082770;
    public static int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2132082771;
    public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2132082772;
    public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2132082773;
    public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2132082774;
    public static int Base_TextAppearance_AppCompat_Widget_Switch = 2132082775;
    public static int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2132082776;
    /**
     * Base_TextAppearance_Material3_Search (2132082777) and the four
     * Base_TextAppearance_MaterialComponents_ fields after it carry on the same unbroken numbering
     * as the AppCompat fields above. A different library word inside a name does not start a
     * separate block of values.
     */
    public static int Base_TextAppearance_Material3_Search = 2132082777;
    public static int Base_TextAppearance_MaterialComponents_Badge = 2132082778;
    public static int Base_TextAppearance_MaterialComponents_Button = 2132082779;
    public static int Base_TextAppearance_MaterialComponents_Headline6 = 2132082780;
    public static int Base_TextAppearance_MaterialComponents_Subtitle2 = 2132082781;
    public static int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2132082782;
    public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2132082783;
    public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2132082784;
    /**
     * The Base_ThemeOverlay_ fields are declared before the Base_Theme_ fields yet hold higher
     * values: 2132082833 to 2132082849 here, against 2132082785 to 2132082829 below. The numbers
     * 2132082830 to 2132082832 fall between the two groups and have no field, so the blocks are
     * not even adjacent numerically.
     */
    public static int Base_ThemeOverlay_AppCompat = 2132082833;
    public static int Base_ThemeOverlay_AppCompat_ActionBar = 2132082834;
    public static int Base_ThemeOverlay_AppCompat_Dark = 2132082835;
    public static int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2132082836;
    public static int Base_ThemeOverlay_AppCompat_Dialog = 2132082837;
    public static int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2132082838;
    public static int Base_ThemeOverlay_AppCompat_Light = 2132082839;
    public static int Base_ThemeOverlay_Material3_AutoCompleteTextView = 2132082840;
    public static int Base_ThemeOverlay_Material3_BottomSheetDialog = 2132082841;
    public static int Base_ThemeOverlay_Material3_Dialog = 2132082842;
    public static int Base_ThemeOverlay_Material3_SideSheetDialog = 2132082843;
    public static int Base_ThemeOverlay_Material3_TextInputEditText = 2132082844;
    public static int Base_ThemeOverlay_MaterialComponents_Dialog = 2132082845;
    public static int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2132082846;
    public static int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2132082847;
    public static int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2132082848;
    public static int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132082849;
    /**
     * Base_Theme_AppCompat opens a block of 45 fields whose values cover every number from
     * 2132082785 to 2132082829, though not in declaration order. The last field declared,
     * Base_Theme_MaterialComponents_Light_Dialog_MinWidth, holds 2132082828. The block's top
     * value, 2132082829, belongs to Base_Theme_MaterialComponents_Light_DialogWhenLarge, which is
     * declared five lines earlier.
     */
    public static int Base_Theme_AppCompat = 2132082785;
    public static int Base_Theme_AppCompat_CompactMenu = 2132082786;
    public static int Base_Theme_AppCompat_Dialog = 2132082787;
    /**
     * Base_Theme_AppCompat_DialogWhenLarge is 2132082791 but is declared ahead of Dialog_Alert
     * (2132082788), Dialog_FixedSize (2132082789) and Dialog_MinWidth (2132082790). The same
     * layout repeats for the Light, Material3 and MaterialComponents families: each
     * DialogWhenLarge field holds the number after its Dialog_ siblings. For example,
     * Base_Theme_Material3_Dark_Dialog_FixedSize is 2132082802 and
     * Base_Theme_Material3_Dark_DialogWhenLarge is 2132082803.
     */
    public static int Base_Theme_AppCompat_DialogWhenLarge = 2132082791;
    public static int Base_Theme_AppCompat_Dialog_Alert = 2132082788;
    public static int Base_Theme_AppCompat_Dialog_FixedSize = 2132082789;
    public static int Base_Theme_AppCompat_Dialog_MinWidth = 2132082790;
    public static int Base_Theme_AppCompat_Light = 2132082792;
    public static int Base_Theme_AppCompat_Light_DarkActionBar = 2132082793;
    public static int Base_Theme_AppCompat_Light_Dialog = 2132082794;
    public static int Base_Theme_AppCompat_Light_DialogWhenLarge = 2132082798;
    public static int Base_Theme_AppCompat_Light_Dialog_Alert = 2132082795;
    public static int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2132082796;
    public static int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2132082797;
    public static int Base_Theme_Material3_Dark = 2132082799;
    public static int Base_Theme_Material3_Dark_BottomSheetDialog = 2132082800;
    public static int Base_Theme_Material3_Dark_Dialog = 2132082801;
    public static int Base_Theme_Material3_Dark_DialogWhenLarge = 2132082803;
    public static int Base_Theme_Material3_Dark_Dialog_FixedSize = 2132082802;
    public static int Base_Theme_Material3_Dark_SideSheetDialog = 2132082804;
    public static int Base_Theme_Material3_Light = 2132082805;
    public static int Base_Theme_Material3_Light_BottomSheetDialog = 2132082806;
    public static int Base_Theme_Material3_Light_Dialog = 2132082807;
    public static int Base_Theme_Material3_Light_DialogWhenLarge = 2132082809;
    public static int Base_Theme_Material3_Light_Dialog_FixedSize = 2132082808;
    public static int Base_Theme_Material3_Light_SideSheetDialog = 2132082810;
    public static int Base_Theme_MaterialComponents = 2132082811;
    /**
     * A _Bridge field is a separate id, one above its plain form here:
     * Base_Theme_MaterialComponents is 2132082811 and Base_Theme_MaterialComponents_Bridge is
     * 2132082812. Passing one where the other is meant selects a different style, and no type
     * check will flag it, because both are plain ints.
     */
    public static int Base_Theme_MaterialComponents_Bridge = 2132082812;
    public static int Base_Theme_MaterialComponents_CompactMenu = 2132082813;
    public static int Base_Theme_MaterialComponents_Dialog = 2132082814;
    public static int Base_Theme_MaterialComponents_DialogWhenLarge = 2132082819;
    public static int Base_Theme_MaterialComponents_Dialog_Alert = 2132082815;
    public static int Base_Theme_MaterialComponents_Dialog_Bridge = 2132082816;
    public static int Base_Theme_MaterialComponents_Dialog_FixedSize = 2132082817;
    public static int Base_Theme_MaterialComponents_Dialog_MinWidth = 2132082818;
    public static int Base_Theme_MaterialComponents_Light = 2132082820;
    public static int Base_Theme_MaterialComponents_Light_Bridge = 2132082821;
    public static int Base_Theme_MaterialComponents_Light_DarkActionBar = 2132082822;
    public static int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132082823;
    public static int Base_Theme_MaterialComponents_Light_Dialog = 2132082824;
    public static int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2132082829;
    public static int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2132082825;
    public static int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2132082826;
    public static int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2132082827;
    public static int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2132082828;
    /**
     * Base_Translucent holds 2132083005, one above BaseBottomSheetDialog. It is declared between
     * the Base_Theme_ and Base_V14_ fields, but its value lies above every Base_ field and
     * directly below BodyTextStyle at 2132083006.
     */
    public static int Base_Translucent = 2132083005;
    /**
     * The Base_V14_ThemeOverlay_ fields, 2132082867 to 2132082872, are declared before the
     * Base_V14_Theme_ fields, 2132082850 to 2132082866. Base_V14_Theme_Material3_Dark, at
     * 2132082850, follows straight on numerically from
     * Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog at 2132082849.
     */
    public static int Base_V14_ThemeOverlay_Material3_BottomSheetDialog = 2132082867;
    public static int Base_V14_ThemeOverlay_Material3_SideSheetDialog = 2132082868;
    public static int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2132082869;
    public static int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2132082870;
    public static int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2132082871;
    public static int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132082872;
    public static int Base_V14_Theme_Material3_Dark = 2132082850;
    public static int Base_V14_Theme_Material3_Dark_BottomSheetDialog = 2132082851;
    public static int Base_V14_Theme_Material3_Dark_Dialog = 2132082852;
    public static int Base_V14_Theme_Material3_Dark_SideSheetDialog = 2132082853;
    public static int Base_V14_Theme_Material3_Light = 2132082854;
    public static int Base_V14_Theme_Material3_Light_BottomSheetDialog = 2132082855;
    public static int Base_V14_Theme_Material3_Light_Dialog = 2132082856;
    public static int Base_V14_Theme_Material3_Light_SideSheetDialog = 2132082857;
    public static int Base_V14_Theme_MaterialComponents = 2132082858;
    public static int Base_V14_Theme_MaterialComponents_Bridge = 2132082859;
    public static int Base_V14_Theme_MaterialComponents_Dialog = 2132082860;
    public static int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2132082861;
    public static int Base_V14_Theme_MaterialComponents_Light = 2132082862;
    public static int Base_V14_Theme_MaterialComponents_Light_Bridge = 2132082863;
    public static int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132082864;
    public static int Base_V14_Theme_MaterialComponents_Light_Dialog = 2132082865;
    public static int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2132082866;
    /**
     * Base_V14_Widget_MaterialComponents_AutoCompleteTextView, at 2132082873, closes the V14
     * numbers. The V21 values then start at 2132082874 with Base_V21_Theme_AppCompat, even though
     * the Base_V21_ThemeOverlay_ fields, declared first, hold the higher 2132082882 to 2132082885.
     */
    public static int Base_V14_Widget_MaterialComponents_AutoCompleteTextView = 2132082873;
    public static int Base_V21_ThemeOverlay_AppCompat_Dialog = 2132082882;
    public static int Base_V21_ThemeOverlay_Material3_BottomSheetDialog = 2132082883;
    public static int Base_V21_ThemeOverlay_Material3_SideSheetDialog = 2132082884;
    public static int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2132082885;
    public static int Base_V21_Theme_AppCompat = 2132082874;
    public static int Base_V21_Theme_AppCompat_Dialog = 2132082875;
    public static int Base_V21_Theme_AppCompat_Light = 2132082876;
    public static int Base_V21_Theme_AppCompat_Light_Dialog = 2132082877;
    public static int Base_V21_Theme_MaterialComponents = 2132082878;
    public static int Base_V21_Theme_MaterialComponents_Dialog = 2132082879;
    public static int Base_V21_Theme_MaterialComponents_Light = 2132082880;
    public static int Base_V21_Theme_MaterialComponents_Light_Dialog = 2132082881;
    /**
     * From Base_V22_Theme_AppCompat (2132082886) through Base_V28_Theme_AppCompat_Light
     * (2132082898), values rise by one per declaration with no gap. Names that differ only in the
     * version tag are separate ids. Base_V22_Theme_AppCompat, Base_V23_Theme_AppCompat,
     * Base_V26_Theme_AppCompat and Base_V28_Theme_AppCompat are 2132082886, 2132082888, 2132082894
     * and 2132082897, not one shared value.
     */
    public static int Base_V22_Theme_AppCompat = 2132082886;
    public static int Base_V22_Theme_AppCompat_Light = 2132082887;
    public static int Base_V23_Theme_AppCompat = 2132082888;
    public static int Base_V23_Theme_AppCompat_Light = 2132082889;
    public static int Base_V24_Theme_Material3_Dark = 2132082890;
    public static int Base_V24_Theme_Material3_Dark_Dialog = 2132082891;
    public static int Base_V24_Theme_Material3_Light = 2132082892;
    public static int Base_V24_Theme_Material3_Light_Dialog = 2132082893;
    public static int Base_V26_Theme_AppCompat = 2132082894;
    public static int Base_V26_Theme_AppCompat_Light = 2132082895;
    public static int Base_V26_Widget_AppCompat_Toolbar = 2132082896;
    public static int Base_V28_Theme_AppCompat = 2132082897;
    public static int Base_V28_Theme_AppCompat_Light = 2132082898;
    /**
     * Base_V7_ThemeOverlay_AppCompat_Dialog is 2132082903 but is declared before the
     * Base_V7_Theme_ fields at 2132082899 to 2132082902. The Base_V7_Widget_ fields then take
     * 2132082904 to 2132082906, and Base_Widget_AppCompat_ActionBar continues at 2132082907.
     */
    public static int Base_V7_ThemeOverlay_AppCompat_Dialog = 2132082903;
    public static int Base_V7_Theme_AppCompat = 2132082899;
    public static int Base_V7_Theme_AppCompat_Dialog = 2132082900;
    public static int Base_V7_Theme_AppCompat_Light = 2132082901;
    public static int Base_V7_Theme_AppCompat_Light_Dialog = 2132082902;
    public static int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2132082904;
    public static int Base_V7_Widget_AppCompat_EditText = 2132082905;
    /**
     * Several toolbar ids share the AppCompat Toolbar stem: Base_V7_Widget_AppCompat_Toolbar is
     * 2132082906, Base_V26_Widget_AppCompat_Toolbar is 2132082896, Base_Widget_AppCompat_Toolbar
     * is 2132082963 and Widget_AppCompat_Toolbar is 2132083713. Each is its own number. Using one
     * where another is meant selects a different style without any error where the value is
     * passed.
     */
    public static int Base_V7_Widget_AppCompat_Toolbar = 2132082906;
    public static int Base_Widget_AppCompat_ActionBar = 2132082907;
    public static int Base_Widget_AppCompat_ActionBar_Solid = 2132082908;
    public static int Base_Widget_AppCompat_ActionBar_TabBar = 2132082909;
    public static int Base_Widget_AppCompat_ActionBar_TabText = 2132082910;
    public static int Base_Widget_AppCompat_ActionBar_TabView = 2132082911;
    public static int Base_Widget_AppCompat_ActionButton = 2132082912;
    public static int Base_Widget_AppCompat_ActionButton_CloseMode = 2132082913;
    public static int Base_Widget_AppCompat_ActionButton_Overflow = 2132082914;
    public static int Base_Widget_AppCompat_ActionMode = 2132082915;
    public static int Base_Widget_AppCompat_ActivityChooserView = 2132082916;
    public static int Base_Widget_AppCompat_AutoCompleteTextView = 2132082917;
    /**
     * Base_Widget_AppCompat_Button is 2132082918, but the next field declared,
     * Base_Widget_AppCompat_ButtonBar, holds 2132082924. The five Button_ variants declared after
     * ButtonBar_AlertDialog (2132082925) fill 2132082919 to 2132082923, between the two.
     */
    public static int Base_Widget_AppCompat_Button = 2132082918;
    public static int Base_Widget_AppCompat_ButtonBar = 2132082924;
    public static int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2132082925;
    public static int Base_Widget_AppCompat_Button_Borderless = 2132082919;
    public static int Base_Widget_AppCompat_Button_Borderless_Colored = 2132082920;
    public static int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2132082921;
    public static int Base_Widget_AppCompat_Button_Colored = 2132082922;
    public static int Base_Widget_AppCompat_Button_Small = 2132082923;
    public static int Base_Widget_AppCompat_CompoundButton_CheckBox = 2132082926;
    public static int Base_Widget_AppCompat_CompoundButton_RadioButton = 2132082927;
    public static int Base_Widget_AppCompat_CompoundButton_Switch = 2132082928;
    public static int Base_Widget_AppCompat_DrawerArrowToggle = 2132082929;
    public static int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2132082930;
    public static int Base_Widget_AppCompat_DropDownItem_Spinner = 2132082931;
    public static int Base_Widget_AppCompat_EditText = 2132082932;
    public static int Base_Widget_AppCompat_ImageButton = 2132082933;
    public static int Base_Widget_AppCompat_Light_ActionBar = 2132082934;
    public static int Base_Widget_AppCompat_Light_ActionBar_Solid = 2132082935;
    public static int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2132082936;
    public static int Base_Widget_AppCompat_Light_ActionBar_TabText = 2132082937;
    public static int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2132082938;
    public static int Base_Widget_AppCompat_Light_ActionBar_TabView = 2132082939;
    public static int Base_Widget_AppCompat_Light_PopupMenu = 2132082940;
    public static int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2132082941;
    public static int Base_Widget_AppCompat_ListMenuView = 2132082942;
    public static int Base_Widget_AppCompat_ListPopupWindow = 2132082943;
    public static int Base_Widget_AppCompat_ListView = 2132082944;
    public static int Base_Widget_AppCompat_ListView_DropDown = 2132082945;
    public static int Base_Widget_AppCompat_ListView_Menu = 2132082946;
    public static int Base_Widget_AppCompat_PopupMenu = 2132082947;
    public static int Base_Widget_AppCompat_PopupMenu_Overflow = 2132082948;
    public static int Base_Widget_AppCompat_PopupWindow = 2132082949;
    public static int Base_Widget_AppCompat_ProgressBar = 2132082950;
    public static int Base_Widget_AppCompat_ProgressBar_Horizontal = 2132082951;
    public static int Base_Widget_AppCompat_RatingBar = 2132082952;
    public static int Base_Widget_AppCompat_RatingBar_Indicator = 2132082953;
    public static int Base_Widget_AppCompat_RatingBar_Small = 2132082954;
    public static int Base_Widget_AppCompat_SearchView = 2132082955;
    public static int Base_Widget_AppCompat_SearchView_ActionBar = 2132082956;
    public static int Base_Widget_AppCompat_SeekBar = 2132082957;
    public static int Base_Widget_AppCompat_SeekBar_Discrete = 2132082958;
    public static int Base_Widget_AppCompat_Spinner = 2132082959;
    public static int Base_Widget_AppCompat_Spinner_Underlined = 2132082960;
    public static int Base_Widget_AppCompat_TextView = 2132082961;
    public static int Base_Widget_AppCompat_TextView_SpinnerItem = 2132082962;
    public static int Base_Widget_AppCompat_Toolbar = 2132082963;
    public static int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2132082964;
    /**
     * Base_Widget_Design_TabLayout (2132082965) sits between
     * Base_Widget_AppCompat_Toolbar_Button_Navigation (2132082964) and
     * Base_Widget_Material3_ActionBar_Solid (2132082966). The Design, Material3 and
     * MaterialComponents Base_Widget_ fields therefore share one unbroken numbering that ends at
     * 2132082999.
     */
    public static int Base_Widget_Design_TabLayout = 2132082965;
    public static int Base_Widget_Material3_ActionBar_Solid = 2132082966;
    public static int Base_Widget_Material3_ActionMode = 2132082967;
    public static int Base_Widget_Material3_BottomNavigationView = 2132082968;
    public static int Base_Widget_Material3_CardView = 2132082969;
    public static int Base_Widget_Material3_Chip = 2132082970;
    public static int Base_Widget_Material3_CollapsingToolbar = 2132082971;
    public static int Base_Widget_Material3_CompoundButton_CheckBox = 2132082972;
    public static int Base_Widget_Material3_CompoundButton_RadioButton = 2132082973;
    public static int Base_Widget_Material3_CompoundButton_Switch = 2132082974;
    public static int Base_Widget_Material3_ExtendedFloatingActionButton = 2132082975;
    public static int Base_Widget_Material3_ExtendedFloatingActionButton_Icon = 2132082976;
    public static int Base_Widget_Material3_FloatingActionButton = 2132082977;
    public static int Base_Widget_Material3_FloatingActionButton_Large = 2132082978;
    public static int Base_Widget_Material3_FloatingActionButton_Small = 2132082979;
    public static int Base_Widget_Material3_Light_ActionBar_Solid = 2132082980;
    public static int Base_Widget_Material3_MaterialCalendar_NavigationButton = 2132082981;
    public static int Base_Widget_Material3_Snackbar = 2132082982;
    public static int Base_Widget_Material3_TabLayout = 2132082983;
    public static int Base_Widget_Material3_TabLayout_OnSurface = 2132082984;
    public static int Base_Widget_Material3_TabLayout_Secondary = 2132082985;
    public static int Base_Widget_MaterialComponents_AutoCompleteTextView = 2132082986;
    public static int Base_Widget_MaterialComponents_CheckedTextView = 2132082987;
    public static int Base_Widget_MaterialComponents_Chip = 2132082988;
    public static int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2132082989;
    public static int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 2132082990;
    public static int Base_Widget_MaterialComponents_PopupMenu = 2132082991;
    public static int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 2132082992;
    public static int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2132082993;
    public static int Base_Widget_MaterialComponents_PopupMenu_Overflow = 2132082994;
    public static int Base_Widget_MaterialComponents_Slider = 2132082995;
    public static int Base_Widget_MaterialComponents_Snackbar = 2132082996;
    public static int Base_Widget_MaterialComponents_TextInputEditText = 2132082997;
    public static int Base_Widget_MaterialComponents_TextInputLayout = 2132082998;
    public static int Base_Widget_MaterialComponents_TextView = 2132082999;
    /**
     * BodyTextStyle, at 2132083006, follows Base_Translucent's 2132083005. BottomAppBar,
     * BottomSheet and BottomSheetDialogTheme take 2132083007 to 2132083009. The numbers 2132083010
     * and 2132083011 have no field before CardView at 2132083012, whose Dark and Light forms are
     * 2132083013 and 2132083014.
     */
    public static int BodyTextStyle = 2132083006;
    public static int BottomAppBar = 2132083007;
    public static int BottomSheet = 2132083008;
    public static int BottomSheetDialogTheme = 2132083009;
    public static int CardView = 2132083012;
    public static int CardView_Dark = 2132083013;
    public static int CardView_Light = 2132083014;
    /**
     * ChatBottomSheetDialog through ChatTabLayout take 2132083015 to 2132083025 one by one, and
     * ChipTabLayout takes 2132083026. Similar names here are still separate ids.
     * ChatErrorMessageTextAppearance (2132083016) and ChatErrorTextAppearance (2132083017) differ,
     * as do ChatOptionsTabLayout (2132083021) and ChatTabLayout (2132083025).
     */
    public static int ChatBottomSheetDialog = 2132083015;
    public static int ChatErrorMessageTextAppearance = 2132083016;
    public static int ChatErrorTextAppearance = 2132083017;
    public static int ChatMessage_Author = 2132083018;
    public static int ChatMessage_Text = 2132083019;
    public static int ChatMessage_TimeStamp = 2132083020;
    public static int ChatOptionsTabLayout = 2132083021;
    public static int ChatOptionsTextAppearanceTab = 2132083022;
    public static int ChatReloadTextAppearance = 2132083023;
    public static int ChatSheetDialogTheme = 2132083024;
    public static int ChatTabLayout = 2132083025;
    public static int ChipTabLayout = 2132083026;
    /**
     * CustomTextAppearanceTab is 2132083028, skipping 2132083027, and DateLabel follows at
     * 2132083029. The five numbers 2132083030 to 2132083034 then have no field before
     * DialogWindowTheme at 2132083035.
     */
    public static int CustomTextAppearanceTab = 2132083028;
    public static int DateLabel = 2132083029;
    public static int DialogWindowTheme = 2132083035;
    /**
     * EdgeToEdgeFloatingDialogTheme (2132083036) and EdgeToEdgeFloatingDialogWindowTheme
     * (2132083037) are distinct from FloatingDialogTheme (2132083086) and
     * FloatingDialogWindowTheme (2132083087) further down. Both pairs happen to differ by exactly
     * 50, but nothing in the class ties them together, so that step must not be used to turn one
     * id into the other.
     */
    public static int EdgeToEdgeFloatingDialogTheme = 2132083036;
    public static int EdgeToEdgeFloatingDialogWindowTheme = 2132083037;
    public static int ExoMediaButton = 2132083038;
    public static int ExoMediaButton_FastForward = 2132083039;
    /**
     * ExoMediaButton_Next is 2132083041, while ExoMediaButton_FastForward above is 2132083039. The
     * number 2132083040 has no field, so the ExoMediaButton_ values do not form one consecutive
     * run, even though their declarations sit together.
     */
    public static int ExoMediaButton_Next = 2132083041;
    public static int ExoMediaButton_Pause = 2132083042;
    public static int ExoMediaButton_Play = 2132083043;
    public static int ExoMediaButton_Previous = 2132083044;
    public static int ExoMediaButton_Rewind = 2132083045;
    public static int ExoMediaButton_VR = 2132083046;
    /**
     * ExoStyledControls through ExoStyledControls_TimeText_Separator take 24 consecutive values,
     * 2132083047 to 2132083070, in the same order as declared. Unlike several other groups,
     * position in the file and numeric order agree here.
     */
    public static int ExoStyledControls = 2132083047;
    public static int ExoStyledControls_Button = 2132083048;
    public static int ExoStyledControls_Button_Bottom = 2132083049;
    public static int ExoStyledControls_Button_Bottom_AudioTrack = 2132083050;
    public static int ExoStyledControls_Button_Bottom_CC = 2132083051;
    public static int ExoStyledControls_Button_Bottom_FullScreen = 2132083052;
    public static int ExoStyledControls_Button_Bottom_OverflowHide = 2132083053;
    public static int ExoStyledControls_Button_Bottom_OverflowShow = 2132083054;
    public static int ExoStyledControls_Button_Bottom_PlaybackSpeed = 2132083055;
    public static int ExoStyledControls_Button_Bottom_RepeatToggle = 2132083056;
    public static int ExoStyledControls_Button_Bottom_Settings = 2132083057;
    public static int ExoStyledControls_Button_Bottom_Shuffle = 2132083058;
    public static int ExoStyledControls_Button_Bottom_VR = 2132083059;
    public static int ExoStyledControls_Button_Center = 2132083060;
    public static int ExoStyledControls_Button_Center_FfwdWithAmount = 2132083061;
    public static int ExoStyledControls_Button_Center_Next = 2132083062;
    public static int ExoStyledControls_Button_Center_PlayPause = 2132083063;
    public static int ExoStyledControls_Button_Center_Previous = 2132083064;
    public static int ExoStyledControls_Button_Center_RewWithAmount = 2132083065;
    public static int ExoStyledControls_TimeBar = 2132083066;
    public static int ExoStyledControls_TimeText = 2132083067;
    public static int ExoStyledControls_TimeText_Duration = 2132083068;
    public static int ExoStyledControls_TimeText_Position = 2132083069;
    public static int ExoStyledControls_TimeText_Separator = 2132083070;
    /**
     * After ExoStyledControls_TimeText_Separator at 2132083070, the next value present is
     * 2132083086 here. The 15 numbers 2132083071 to 2132083085 belong to no field in this class.
     */
    public static int FloatingDialogTheme = 2132083086;
    public static int FloatingDialogWindowTheme = 2132083087;
    /**
     * FormErrorTextStyle through FormWhiteButtonRoundedCorner take 2132083088 to 2132083098.
     * FromTextEmptyErrorAppearance, spelled as it stands, follows at 2132083099 and is a separate
     * id from phoenix_FromTextEmptyErrorAppearance (2132084071). In the same way, FormTitle
     * (2132083097) is separate from phoenix_FormTitle (2132084070).
     */
    public static int FormErrorTextStyle = 2132083088;
    public static int FormPreviewHeader = 2132083089;
    public static int FormPreviewLabel = 2132083090;
    public static int FormRedButtonRoundedCorner = 2132083091;
    public static int FormSubTitle = 2132083092;
    public static int FormTextErrorAppearance = 2132083093;
    public static int FormTextFloatLabelAppearance = 2132083094;
    public static int FormTextInputEditText = 2132083095;
    public static int FormTextInputLayoutStyle = 2132083096;
    public static int FormTitle = 2132083097;
    public static int FormWhiteButtonRoundedCorner = 2132083098;
    public static int FromTextEmptyErrorAppearance = 2132083099;
    /**
     * FullScreenDialog, at 2132083100, is followed by seven numbers, 2132083101 to 2132083107,
     * that have no field here, before MaterialAlertDialog_Material3 at 2132083108.
     */
    public static int FullScreenDialog = 2132083100;
    /**
     * Twenty MaterialAlertDialog_ fields fill 2132083108 to 2132083127 in declaration order. Each
     * _CenterStacked field sits one above its plain form. For example,
     * MaterialAlertDialog_Material3_Title_Icon is 2132083112 and its CenterStacked twin is
     * 2132083113, while MaterialAlertDialog_MaterialComponents_Title_Text is 2132083126 and its
     * twin is 2132083127.
     */
    public static int MaterialAlertDialog_Material3 = 2132083108;
    public static int MaterialAlertDialog_Material3_Animation = 2132083109;
    public static int MaterialAlertDialog_Material3_Body_Text = 2132083110;
    public static int MaterialAlertDialog_Material3_Body_Text_CenterStacked = 2132083111;
    public static int MaterialAlertDialog_Material3_Title_Icon = 2132083112;
    public static int MaterialAlertDialog_Material3_Title_Icon_CenterStacked = 2132083113;
    public static int MaterialAlertDialog_Material3_Title_Panel = 2132083114;
    public static int MaterialAlertDialog_Material3_Title_Panel_CenterStacked = 2132083115;
    public static int MaterialAlertDialog_Material3_Title_Text = 2132083116;
    public static int MaterialAlertDialog_Material3_Title_Text_CenterStacked = 2132083117;
    public static int MaterialAlertDialog_MaterialComponents = 2132083118;
    public static int MaterialAlertDialog_MaterialComponents_Body_Text = 2132083119;
    public static int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 2132083120;
    public static int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 2132083121;
    public static int MaterialAlertDialog_MaterialComponents_Title_Icon = 2132083122;
    public static int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 2132083123;
    public static int MaterialAlertDialog_MaterialComponents_Title_Panel = 2132083124;
    public static int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 2132083125;
    public static int MaterialAlertDialog_MaterialComponents_Title_Text = 2132083126;
    public static int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 2132083127;
    /**
     * MaterialTheme, MaterialTheme_KeyboardPush and MaterialTheme_NoActionBar are 2132083128 to
     * 2132083130. MaterialTheme_NoActionBar, NoActionBar (2132083143) and
     * Theme_AppCompat_NoActionBar (2132083416) are three separate ids that share only a name
     * fragment.
     */
    public static int MaterialTheme = 2132083128;
    public static int MaterialTheme_KeyboardPush = 2132083129;
    public static int MaterialTheme_NoActionBar = 2132083130;
    /**
     * The MoEDebugger fields start at 2132083132, leaving 2132083131 without a field, and together
     * with MoEPushPermissionTheme they run to 2132083136. MoveAppFormTextInputLayoutStyle, at
     * 2132083137, shares a name fragment with FormTextInputLayoutStyle (2132083096) but not its
     * value.
     */
    public static int MoEDebuggerButtonStyle = 2132083132;
    public static int MoEDebuggerItemTextStyle = 2132083133;
    public static int MoEDebuggerLabelTextStyle = 2132083134;
    public static int MoEDebuggerSectionHeadingTextStyle = 2132083135;
    public static int MoEPushPermissionTheme = 2132083136;
    public static int MoveAppFormTextInputLayoutStyle = 2132083137;
    /**
     * MyAccountTextAppearance is 2132083138 and MyCustomTabTextAppearance is 2132083140, so
     * 2132083139 has no field. Likewise 2132083141 has no field before NegativeButtonStyle at
     * 2132083142. Its counterpart PositiveButtonStyle is 2132083162, twenty higher rather than
     * adjacent.
     */
    public static int MyAccountTextAppearance = 2132083138;
    public static int MyCustomTabTextAppearance = 2132083140;
    public static int NegativeButtonStyle = 2132083142;
    public static int NoActionBar = 2132083143;
    /**
     * The numbers 2132083144 to 2132083147 have no field. Fourteen Platform_ fields then take
     * 2132083148 to 2132083161 in declaration order, ending with
     * Platform_Widget_AppCompat_Spinner.
     */
    public static int Platform_AppCompat = 2132083148;
    public static int Platform_AppCompat_Light = 2132083149;
    public static int Platform_MaterialComponents = 2132083150;
    public static int Platform_MaterialComponents_Dialog = 2132083151;
    public static int Platform_MaterialComponents_Light = 2132083152;
    public static int Platform_MaterialComponents_Light_Dialog = 2132083153;
    public static int Platform_ThemeOverlay_AppCompat = 2132083154;
    public static int Platform_ThemeOverlay_AppCompat_Dark = 2132083155;
    public static int Platform_ThemeOverlay_AppCompat_Light = 2132083156;
    public static int Platform_V21_AppCompat = 2132083157;
    public static int Platform_V21_AppCompat_Light = 2132083158;
    public static int Platform_V25_AppCompat = 2132083159;
    public static int Platform_V25_AppCompat_Light = 2132083160;
    public static int Platform_Widget_AppCompat_Spinner = 2132083161;
    public static int PositiveButtonStyle = 2132083162;
    /**
     * RedMaterialTheme is 2132083168, and the five numbers 2132083163 to 2132083167 after
     * PositiveButtonStyle have no field. ReplyMessageTextAppearance (2132083169) and
     * ReplyMessageTextSenderAppearance (2132083170) follow directly, and the RtlOverlay_ values
     * begin at 2132083171.
     */
    public static int RedMaterialTheme = 2132083168;
    public static int ReplyMessageTextAppearance = 2132083169;
    public static int ReplyMessageTextSenderAppearance = 2132083170;
    public static int RtlOverlay_DialogWindowTitle_AppCompat = 2132083171;
    public static int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2132083172;
    public static int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2132083173;
    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2132083174;
    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2132083175;
    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2132083176;
    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2132083177;
    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2132083178;
    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2132083179;
    /**
     * RtlOverlay_Widget_AppCompat_SearchView_MagIcon holds 2132083185, the top RtlOverlay_ value,
     * yet it is declared before the five Search_DropDown fields at 2132083180 to 2132083184. The
     * two RtlUnderlay_ fields then continue at 2132083186 and 2132083187.
     */
    public static int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2132083185;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown = 2132083180;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2132083181;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2132083182;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2132083183;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2132083184;
    public static int RtlUnderlay_Widget_AppCompat_ActionButton = 2132083186;
    public static int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2132083187;
    /**
     * The ShapeAppearanceOverlay_ fields are declared first but hold 2132083231 to 2132083250,
     * above every ShapeAppearance_ field below. Those fill 2132083188 to 2132083230, carrying on
     * from RtlUnderlay_Widget_AppCompat_ActionButton_Overflow at 2132083187.
     */
    public static int ShapeAppearanceOverlay_Material3_Button = 2132083231;
    public static int ShapeAppearanceOverlay_Material3_Chip = 2132083232;
    public static int ShapeAppearanceOverlay_Material3_Corner_Bottom = 2132083233;
    public static int ShapeAppearanceOverlay_Material3_Corner_Left = 2132083234;
    public static int ShapeAppearanceOverlay_Material3_Corner_Right = 2132083235;
    public static int ShapeAppearanceOverlay_Material3_Corner_Top = 2132083236;
    public static int ShapeAppearanceOverlay_Material3_FloatingActionButton = 2132083237;
    public static int ShapeAppearanceOverlay_Material3_NavigationView_Item = 2132083238;
    public static int ShapeAppearanceOverlay_Material3_SearchBar = 2132083239;
    public static int ShapeAppearanceOverlay_Material3_SearchView = 2132083240;
    public static int ShapeAppearanceOverlay_MaterialAlertDialog_Material3 = 2132083241;
    public static int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 2132083242;
    public static int ShapeAppearanceOverlay_MaterialComponents_Chip = 2132083243;
    public static int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 2132083244;
    public static int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 2132083245;
    public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2132083246;
    public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 2132083247;
    public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 2132083248;
    public static int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 2132083249;
    /**
     * ShapeAppearanceOverlay_card_top_corners, whose name ends in lowercase words, takes
     * 2132083250, the last overlay value. SocialProfileBioTextAppearance continues at 2132083251.
     */
    public static int ShapeAppearanceOverlay_card_top_corners = 2132083250;
    public static int ShapeAppearance_M3_Comp_Badge_Large_Shape = 2132083188;
    public static int ShapeAppearance_M3_Comp_Badge_Shape = 2132083189;
    public static int ShapeAppearance_M3_Comp_BottomAppBar_Container_Shape = 2132083190;
    public static int ShapeAppearance_M3_Comp_DatePicker_Modal_Date_Container_Shape = 2132083191;
    public static int ShapeAppearance_M3_Comp_FilledButton_Container_Shape = 2132083192;
    public static int ShapeAppearance_M3_Comp_NavigationBar_ActiveIndicator_Shape = 2132083193;
    public static int ShapeAppearance_M3_Comp_NavigationBar_Container_Shape = 2132083194;
    public static int ShapeAppearance_M3_Comp_NavigationDrawer_ActiveIndicator_Shape = 2132083195;
    public static int ShapeAppearance_M3_Comp_NavigationRail_ActiveIndicator_Shape = 2132083196;
    public static int ShapeAppearance_M3_Comp_NavigationRail_Container_Shape = 2132083197;
    public static int ShapeAppearance_M3_Comp_SearchBar_Avatar_Shape = 2132083198;
    public static int ShapeAppearance_M3_Comp_SearchBar_Container_Shape = 2132083199;
    public static int ShapeAppearance_M3_Comp_SearchView_FullScreen_Container_Shape = 2132083200;
    public static int ShapeAppearance_M3_Comp_Sheet_Side_Docked_Container_Shape = 2132083201;
    public static int ShapeAppearance_M3_Comp_Switch_Handle_Shape = 2132083202;
    public static int ShapeAppearance_M3_Comp_Switch_StateLayer_Shape = 2132083203;
    public static int ShapeAppearance_M3_Comp_Switch_Track_Shape = 2132083204;
    public static int ShapeAppearance_M3_Comp_TextButton_Container_Shape = 2132083205;
    /**
     * ShapeAppearance_M3_Sys_Shape_Corner_ fields and ShapeAppearance_Material3_Corner_ fields
     * with the same size word are different ids. For example, the ExtraLarge pair is 2132083206
     * and 2132083213, and the Small pair is 2132083212 and 2132083219. Code written for one set
     * reaches the other only by naming the other field.
     */
    public static int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge = 2132083206;
    public static int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall = 2132083207;
    public static int ShapeAppearance_M3_Sys_Shape_Corner_Full = 2132083208;
    public static int ShapeAppearance_M3_Sys_Shape_Corner_Large = 2132083209;
    public static int ShapeAppearance_M3_Sys_Shape_Corner_Medium = 2132083210;
    public static int ShapeAppearance_M3_Sys_Shape_Corner_None = 2132083211;
    public static int ShapeAppearance_M3_Sys_Shape_Corner_Small = 2132083212;
    public static int ShapeAppearance_Material3_Corner_ExtraLarge = 2132083213;
    public static int ShapeAppearance_Material3_Corner_ExtraSmall = 2132083214;
    public static int ShapeAppearance_Material3_Corner_Full = 2132083215;
    public static int ShapeAppearance_Material3_Corner_Large = 2132083216;
    public static int ShapeAppearance_Material3_Corner_Medium = 2132083217;
    public static int ShapeAppearance_Material3_Corner_None = 2132083218;
    public static int ShapeAppearance_Material3_Corner_Small = 2132083219;
    public static int ShapeAppearance_Material3_LargeComponent = 2132083220;
    public static int ShapeAppearance_Material3_MediumComponent = 2132083221;
    public static int ShapeAppearance_Material3_NavigationBarView_ActiveIndicator = 2132083222;
    public static int ShapeAppearance_Material3_SmallComponent = 2132083223;
    public static int ShapeAppearance_Material3_Tooltip = 2132083224;
    public static int ShapeAppearance_MaterialComponents = 2132083225;
    public static int ShapeAppearance_MaterialComponents_Badge = 2132083226;
    public static int ShapeAppearance_MaterialComponents_LargeComponent = 2132083227;
    public static int ShapeAppearance_MaterialComponents_MediumComponent = 2132083228;
    public static int ShapeAppearance_MaterialComponents_SmallComponent = 2132083229;
    public static int ShapeAppearance_MaterialComponents_Tooltip = 2132083230;
    /**
     * The three SocialProfile fields hold 2132083251 to 2132083253. After them, the twelve numbers
     * 2132083254 to 2132083265 have no field. The next value, 2132083266, is
     * Quateza_Theme_AppCompat_Empty, declared below, which is one under TextAppearance_AppCompat.
     */
    public static int SocialProfileBioTextAppearance = 2132083251;
    public static int SocialProfileNameTextAppearance = 2132083252;
    public static int SocialProfileSeeMoreTextAppearance = 2132083253;
    /**
     * Quateza_Theme_AppCompat_Empty = …3266 and Theme_AppCompat_Empty = …3408 are two distinct
     * ids. The shared suffix does not link their values.
     */
    public static int Quateza_Theme_AppCompat_Empty = 2132083266;
    /**
     * From TextAppearance_AppCompat here to TextAppearence_App_TextInputLayout, 126 fields take
     * 2132083267 to 2132083392 one by one, in file order. The position of a field within this run
     * matches its offset: TextAppearance_Compat_Notification, 48 declarations later, holds
     * 2132083267 plus 48, which is 2132083315.
     */
    public static int TextAppearance_AppCompat = 2132083267;
    public static int TextAppearance_AppCompat_Body1 = 2132083268;
    public static int TextAppearance_AppCompat_Body2 = 2132083269;
    public static int TextAppearance_AppCompat_Button = 2132083270;
    public static int TextAppearance_AppCompat_Caption = 2132083271;
    public static int TextAppearance_AppCompat_Display1 = 2132083272;
    public static int TextAppearance_AppCompat_Display2 = 2132083273;
    public static int TextAppearance_AppCompat_Display3 = 2132083274;
    public static int TextAppearance_AppCompat_Display4 = 2132083275;
    public static int TextAppearance_AppCompat_Headline = 2132083276;
    public static int TextAppearance_AppCompat_Inverse = 2132083277;
    public static int TextAppearance_AppCompat_Large = 2132083278;
    public static int TextAppearance_AppCompat_Large_Inverse = 2132083279;
    public static int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2132083280;
    public static int TextAppearance_AppCompat_Light_SearchResult_Title = 2132083281;
    public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2132083282;
    public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2132083283;
    public static int TextAppearance_AppCompat_Medium = 2132083284;
    public static int TextAppearance_AppCompat_Medium_Inverse = 2132083285;
    public static int TextAppearance_AppCompat_Menu = 2132083286;
    public static int TextAppearance_AppCompat_SearchResult_Subtitle = 2132083287;
    public static int TextAppearance_AppCompat_SearchResult_Title = 2132083288;
    public static int TextAppearance_AppCompat_Small = 2132083289;
    public static int TextAppearance_AppCompat_Small_Inverse = 2132083290;
    public static int TextAppearance_AppCompat_Subhead = 2132083291;
    public static int TextAppearance_AppCompat_Subhead_Inverse = 2132083292;
    public static int TextAppearance_AppCompat_Title = 2132083293;
    public static int TextAppearance_AppCompat_Title_Inverse = 2132083294;
    public static int TextAppearance_AppCompat_Tooltip = 2132083295;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2132083296;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2132083297;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2132083298;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Title = 2132083299;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2132083300;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2132083301;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2132083302;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Title = 2132083303;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2132083304;
    public static int TextAppearance_AppCompat_Widget_Button = 2132083305;
    public static int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2132083306;
    public static int TextAppearance_AppCompat_Widget_Button_Colored = 2132083307;
    public static int TextAppearance_AppCompat_Widget_Button_Inverse = 2132083308;
    public static int TextAppearance_AppCompat_Widget_DropDownItem = 2132083309;
    public static int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2132083310;
    public static int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2132083311;
    public static int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2132083312;
    public static int TextAppearance_AppCompat_Widget_Switch = 2132083313;
    public static int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2132083314;
    /**
     * The TextAppearance_Compat_Notification_ fields take ten values, 2132083315 to 2132083324.
     * The Info, Line2, Time and Title forms each sit one below their _Media variant; for example,
     * Time is 2132083321 and Time_Media is 2132083322. TextAppearance_Compat_Notification
     * (2132083315) and TextAppearance_Compat_Notification_Media (2132083320), however, are five
     * apart.
     */
    public static int TextAppearance_Compat_Notification = 2132083315;
    public static int TextAppearance_Compat_Notification_Info = 2132083316;
    public static int TextAppearance_Compat_Notification_Info_Media = 2132083317;
    public static int TextAppearance_Compat_Notification_Line2 = 2132083318;
    public static int TextAppearance_Compat_Notification_Line2_Media = 2132083319;
    public static int TextAppearance_Compat_Notification_Media = 2132083320;
    public static int TextAppearance_Compat_Notification_Time = 2132083321;
    public static int TextAppearance_Compat_Notification_Time_Media = 2132083322;
    public static int TextAppearance_Compat_Notification_Title = 2132083323;
    public static int TextAppearance_Compat_Notification_Title_Media = 2132083324;
    public static int TextAppearance_Design_CollapsingToolbar_Expanded = 2132083325;
    public static int TextAppearance_Design_Counter = 2132083326;
    public static int TextAppearance_Design_Counter_Overflow = 2132083327;
    public static int TextAppearance_Design_Error = 2132083328;
    public static int TextAppearance_Design_HelperText = 2132083329;
    public static int TextAppearance_Design_Hint = 2132083330;
    public static int TextAppearance_Design_Placeholder = 2132083331;
    public static int TextAppearance_Design_Prefix = 2132083332;
    public static int TextAppearance_Design_Snackbar_Message = 2132083333;
    public static int TextAppearance_Design_Suffix = 2132083334;
    public static int TextAppearance_Design_Tab = 2132083335;
    /**
     * The TextAppearance_M3_Sys_Typescale_ fields (2132083336 to 2132083350) and the same-named
     * TextAppearance_Material3_ fields are separate ids. The BodyLarge pair is 2132083336 and
     * 2132083353, 17 apart, but the TitleSmall pair is 2132083350 and 2132083371, 21 apart. No
     * fixed offset links the two sets.
     */
    public static int TextAppearance_M3_Sys_Typescale_BodyLarge = 2132083336;
    public static int TextAppearance_M3_Sys_Typescale_BodyMedium = 2132083337;
    public static int TextAppearance_M3_Sys_Typescale_BodySmall = 2132083338;
    public static int TextAppearance_M3_Sys_Typescale_DisplayLarge = 2132083339;
    public static int TextAppearance_M3_Sys_Typescale_DisplayMedium = 2132083340;
    public static int TextAppearance_M3_Sys_Typescale_DisplaySmall = 2132083341;
    public static int TextAppearance_M3_Sys_Typescale_HeadlineLarge = 2132083342;
    public static int TextAppearance_M3_Sys_Typescale_HeadlineMedium = 2132083343;
    public static int TextAppearance_M3_Sys_Typescale_HeadlineSmall = 2132083344;
    public static int TextAppearance_M3_Sys_Typescale_LabelLarge = 2132083345;
    public static int TextAppearance_M3_Sys_Typescale_LabelMedium = 2132083346;
    public static int TextAppearance_M3_Sys_Typescale_LabelSmall = 2132083347;
    public static int TextAppearance_M3_Sys_Typescale_TitleLarge = 2132083348;
    public static int TextAppearance_M3_Sys_Typescale_TitleMedium = 2132083349;
    public static int TextAppearance_M3_Sys_Typescale_TitleSmall = 2132083350;
    public static int TextAppearance_Material3_ActionBar_Subtitle = 2132083351;
    public static int TextAppearance_Material3_ActionBar_Title = 2132083352;
    public static int TextAppearance_Material3_BodyLarge = 2132083353;
    public static int TextAppearance_Material3_BodyMedium = 2132083354;
    public static int TextAppearance_Material3_BodySmall = 2132083355;
    public static int TextAppearance_Material3_DisplayLarge = 2132083356;
    public static int TextAppearance_Material3_DisplayMedium = 2132083357;
    public static int TextAppearance_Material3_DisplaySmall = 2132083358;
    public static int TextAppearance_Material3_HeadlineLarge = 2132083359;
    public static int TextAppearance_Material3_HeadlineMedium = 2132083360;
    public static int TextAppearance_Material3_HeadlineSmall = 2132083361;
    public static int TextAppearance_Material3_LabelLarge = 2132083362;
    public static int TextAppearance_Material3_LabelMedium = 2132083363;
    public static int TextAppearance_Material3_LabelSmall = 2132083364;
    public static int TextAppearance_Material3_MaterialTimePicker_Title = 2132083365;
    public static int TextAppearance_Material3_SearchBar = 2132083366;
    public static int TextAppearance_Material3_SearchView = 2132083367;
    public static int TextAppearance_Material3_SearchView_Prefix = 2132083368;
    public static int TextAppearance_Material3_TitleLarge = 2132083369;
    public static int TextAppearance_Material3_TitleMedium = 2132083370;
    public static int TextAppearance_Material3_TitleSmall = 2132083371;
    public static int TextAppearance_MaterialComponents_Badge = 2132083372;
    public static int TextAppearance_MaterialComponents_Body1 = 2132083373;
    public static int TextAppearance_MaterialComponents_Body2 = 2132083374;
    public static int TextAppearance_MaterialComponents_Button = 2132083375;
    public static int TextAppearance_MaterialComponents_Caption = 2132083376;
    public static int TextAppearance_MaterialComponents_Chip = 2132083377;
    public static int TextAppearance_MaterialComponents_Headline1 = 2132083378;
    public static int TextAppearance_MaterialComponents_Headline2 = 2132083379;
    public static int TextAppearance_MaterialComponents_Headline3 = 2132083380;
    public static int TextAppearance_MaterialComponents_Headline4 = 2132083381;
    public static int TextAppearance_MaterialComponents_Headline5 = 2132083382;
    public static int TextAppearance_MaterialComponents_Headline6 = 2132083383;
    public static int TextAppearance_MaterialComponents_Overline = 2132083384;
    public static int TextAppearance_MaterialComponents_Subtitle1 = 2132083385;
    public static int TextAppearance_MaterialComponents_Subtitle2 = 2132083386;
    public static int TextAppearance_MaterialComponents_TimePicker_Title = 2132083387;
    public static int TextAppearance_MaterialComponents_Tooltip = 2132083388;
    public static int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2132083389;
    public static int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2132083390;
    public static int TextAppearance_Widget_AppCompat_Toolbar_Title = 2132083391;
    /**
     * TextAppearence_App_TextInputLayout, spelled as it stands, holds 2132083392 and ends the
     * TextAppearance_ run. The numbers 2132083393 and 2132083394 have no field before
     * Theme_AppCompat at 2132083395.
     */
    public static int TextAppearence_App_TextInputLayout = 2132083392;
    /**
     * From here to ThemeOverlay_MaterialComponents_Toolbar_Surface, 114 fields take 2132083515 to
     * 2132083628 in file order. All are above the Theme_ fields declared after them, which run
     * from 2132083395 to 2132083508. Between Theme_PlayCore_Transparent (2132083508) and this
     * first overlay, 2132083509 to 2132083514 have no field.
     */
    public static int ThemeOverlay_AppCompat = 2132083515;
    public static int ThemeOverlay_AppCompat_ActionBar = 2132083516;
    public static int ThemeOverlay_AppCompat_Dark = 2132083517;
    public static int ThemeOverlay_AppCompat_Dark_ActionBar = 2132083518;
    public static int ThemeOverlay_AppCompat_DayNight = 2132083519;
    public static int ThemeOverlay_AppCompat_DayNight_ActionBar = 2132083520;
    public static int ThemeOverlay_AppCompat_Dialog = 2132083521;
    public static int ThemeOverlay_AppCompat_Dialog_Alert = 2132083522;
    public static int ThemeOverlay_AppCompat_Light = 2132083523;
    public static int ThemeOverlay_Design_TextInputEditText = 2132083524;
    public static int ThemeOverlay_Material3 = 2132083525;
    public static int ThemeOverlay_Material3_ActionBar = 2132083526;
    public static int ThemeOverlay_Material3_AutoCompleteTextView = 2132083527;
    public static int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox = 2132083528;
    public static int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox_Dense = 2132083529;
    public static int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox = 2132083530;
    public static int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox_Dense = 2132083531;
    public static int ThemeOverlay_Material3_BottomAppBar = 2132083532;
    public static int ThemeOverlay_Material3_BottomAppBar_Legacy = 2132083533;
    public static int ThemeOverlay_Material3_BottomNavigationView = 2132083534;
    public static int ThemeOverlay_Material3_BottomSheetDialog = 2132083535;
    public static int ThemeOverlay_Material3_Button = 2132083536;
    public static int ThemeOverlay_Material3_Button_ElevatedButton = 2132083537;
    public static int ThemeOverlay_Material3_Button_IconButton = 2132083538;
    public static int ThemeOverlay_Material3_Button_IconButton_Filled = 2132083539;
    public static int ThemeOverlay_Material3_Button_IconButton_Filled_Tonal = 2132083540;
    public static int ThemeOverlay_Material3_Button_TextButton = 2132083541;
    public static int ThemeOverlay_Material3_Button_TextButton_Snackbar = 2132083542;
    public static int ThemeOverlay_Material3_Button_TonalButton = 2132083543;
    public static int ThemeOverlay_Material3_Chip = 2132083544;
    public static int ThemeOverlay_Material3_Chip_Assist = 2132083545;
    public static int ThemeOverlay_Material3_Dark = 2132083546;
    public static int ThemeOverlay_Material3_Dark_ActionBar = 2132083547;
    public static int ThemeOverlay_Material3_DayNight_BottomSheetDialog = 2132083548;
    public static int ThemeOverlay_Material3_DayNight_SideSheetDialog = 2132083549;
    public static int ThemeOverlay_Material3_Dialog = 2132083550;
    public static int ThemeOverlay_Material3_Dialog_Alert = 2132083551;
    public static int ThemeOverlay_Material3_Dialog_Alert_Framework = 2132083552;
    /**
     * ThemeOverlay_Material3_DynamicColors_Dark, DayNight and Light are 2132083553 to 2132083555,
     * consecutive. The Theme_Material3_DynamicColors_ fields with the same suffixes are spaced by
     * two: 2132083447, 2132083449 and 2132083451. No overlay id equals a theme id here, because
     * the two ranges do not overlap.
     */
    public static int ThemeOverlay_Material3_DynamicColors_Dark = 2132083553;
    public static int ThemeOverlay_Material3_DynamicColors_DayNight = 2132083554;
    public static int ThemeOverlay_Material3_DynamicColors_Light = 2132083555;
    public static int ThemeOverlay_Material3_ExtendedFloatingActionButton_Primary = 2132083556;
    public static int ThemeOverlay_Material3_ExtendedFloatingActionButton_Secondary = 2132083557;
    public static int ThemeOverlay_Material3_ExtendedFloatingActionButton_Surface = 2132083558;
    public static int ThemeOverlay_Material3_ExtendedFloatingActionButton_Tertiary = 2132083559;
    public static int ThemeOverlay_Material3_FloatingActionButton_Primary = 2132083560;
    public static int ThemeOverlay_Material3_FloatingActionButton_Secondary = 2132083561;
    public static int ThemeOverlay_Material3_FloatingActionButton_Surface = 2132083562;
    public static int ThemeOverlay_Material3_FloatingActionButton_Tertiary = 2132083563;
    public static int ThemeOverlay_Material3_HarmonizedColors = 2132083564;
    public static int ThemeOverlay_Material3_HarmonizedColors_Empty = 2132083565;
    public static int ThemeOverlay_Material3_Light = 2132083566;
    public static int ThemeOverlay_Material3_Light_Dialog_Alert_Framework = 2132083567;
    public static int ThemeOverlay_Material3_MaterialAlertDialog = 2132083568;
    public static int ThemeOverlay_Material3_MaterialAlertDialog_Centered = 2132083569;
    public static int ThemeOverlay_Material3_MaterialCalendar = 2132083570;
    public static int ThemeOverlay_Material3_MaterialCalendar_Fullscreen = 2132083571;
    public static int ThemeOverlay_Material3_MaterialCalendar_HeaderCancelButton = 2132083572;
    public static int ThemeOverlay_Material3_MaterialTimePicker = 2132083573;
    public static int ThemeOverlay_Material3_MaterialTimePicker_Display_TextInputEditText = 2132083574;
    public static int ThemeOverlay_Material3_NavigationRailView = 2132083575;
    public static int ThemeOverlay_Material3_NavigationView = 2132083576;
    public static int ThemeOverlay_Material3_PersonalizedColors = 2132083577;
    public static int ThemeOverlay_Material3_Search = 2132083578;
    public static int ThemeOverlay_Material3_SideSheetDialog = 2132083579;
    public static int ThemeOverlay_Material3_Snackbar = 2132083580;
    public static int ThemeOverlay_Material3_TabLayout = 2132083581;
    public static int ThemeOverlay_Material3_TextInputEditText = 2132083582;
    public static int ThemeOverlay_Material3_TextInputEditText_FilledBox = 2132083583;
    public static int ThemeOverlay_Material3_TextInputEditText_FilledBox_Dense = 2132083584;
    public static int ThemeOverlay_Material3_TextInputEditText_OutlinedBox = 2132083585;
    public static int ThemeOverlay_Material3_TextInputEditText_OutlinedBox_Dense = 2132083586;
    public static int ThemeOverlay_Material3_Toolbar_Surface = 2132083587;
    public static int ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon = 2132083588;
    public static int ThemeOverlay_MaterialComponents = 2132083589;
    public static int ThemeOverlay_MaterialComponents_ActionBar = 2132083590;
    public static int ThemeOverlay_MaterialComponents_ActionBar_Primary = 2132083591;
    public static int ThemeOverlay_MaterialComponents_ActionBar_Surface = 2132083592;
    public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 2132083593;
    public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 2132083594;
    public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2132083595;
    public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2132083596;
    public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2132083597;
    public static int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 2132083598;
    public static int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 2132083599;
    public static int ThemeOverlay_MaterialComponents_BottomSheetDialog = 2132083600;
    public static int ThemeOverlay_MaterialComponents_Dark = 2132083601;
    public static int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2132083602;
    public static int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 2132083603;
    public static int ThemeOverlay_MaterialComponents_Dialog = 2132083604;
    public static int ThemeOverlay_MaterialComponents_Dialog_Alert = 2132083605;
    public static int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2132083606;
    public static int ThemeOverlay_MaterialComponents_Light = 2132083607;
    public static int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2132083608;
    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132083609;
    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 2132083610;
    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 2132083611;
    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 2132083612;
    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 2132083613;
    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 2132083614;
    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 2132083615;
    public static int ThemeOverlay_MaterialComponents_MaterialCalendar = 2132083616;
    public static int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 2132083617;
    public static int ThemeOverlay_MaterialComponents_TextInputEditText = 2132083618;
    public static int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2132083619;
    public static int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2132083620;
    public static int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2132083621;
    public static int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2132083622;
    public static int ThemeOverlay_MaterialComponents_TimePicker = 2132083623;
    public static int ThemeOverlay_MaterialComponents_TimePicker_Display = 2132083624;
    public static int ThemeOverlay_MaterialComponents_TimePicker_Display_TextInputEditText = 2132083625;
    public static int ThemeOverlay_MaterialComponents_Toolbar_Popup_Primary = 2132083626;
    public static int ThemeOverlay_MaterialComponents_Toolbar_Primary = 2132083627;
    public static int ThemeOverlay_MaterialComponents_Toolbar_Surface = 2132083628;
    /**
     * Theme_AppCompat opens 22 AppCompat theme fields that fill 2132083395 to 2132083416.
     * Theme_AppCompat_DialogWhenLarge (2132083407) is declared before Dialog_Alert (2132083405)
     * and Dialog_MinWidth (2132083406), yet it again holds the higher value.
     */
    public static int Theme_AppCompat = 2132083395;
    public static int Theme_AppCompat_CompactMenu = 2132083396;
    public static int Theme_AppCompat_DayNight = 2132083397;
    public static int Theme_AppCompat_DayNight_DarkActionBar = 2132083398;
    public static int Theme_AppCompat_DayNight_Dialog = 2132083399;
    public static int Theme_AppCompat_DayNight_DialogWhenLarge = 2132083402;
    public static int Theme_AppCompat_DayNight_Dialog_Alert = 2132083400;
    public static int Theme_AppCompat_DayNight_Dialog_MinWidth = 2132083401;
    public static int Theme_AppCompat_DayNight_NoActionBar = 2132083403;
    public static int Theme_AppCompat_Dialog = 2132083404;
    public static int Theme_AppCompat_DialogWhenLarge = 2132083407;
    public static int Theme_AppCompat_Dialog_Alert = 2132083405;
    public static int Theme_AppCompat_Dialog_MinWidth = 2132083406;
    public static int Theme_AppCompat_Empty = 2132083408;
    public static int Theme_AppCompat_Light = 2132083409;
    public static int Theme_AppCompat_Light_DarkActionBar = 2132083410;
    public static int Theme_AppCompat_Light_Dialog = 2132083411;
    public static int Theme_AppCompat_Light_DialogWhenLarge = 2132083414;
    public static int Theme_AppCompat_Light_Dialog_Alert = 2132083412;
    public static int Theme_AppCompat_Light_Dialog_MinWidth = 2132083413;
    public static int Theme_AppCompat_Light_NoActionBar = 2132083415;
    public static int Theme_AppCompat_NoActionBar = 2132083416;
    /**
     * The numbers 2132083417 to 2132083420 have no field. Theme_Design through
     * Theme_Design_NoActionBar take 2132083421 to 2132083426, and 2132083427 to 2132083430 again
     * have no field before Theme_Material3_Dark at 2132083431.
     */
    public static int Theme_Design = 2132083421;
    public static int Theme_Design_BottomSheetDialog = 2132083422;
    public static int Theme_Design_Light = 2132083423;
    public static int Theme_Design_Light_BottomSheetDialog = 2132083424;
    public static int Theme_Design_Light_NoActionBar = 2132083425;
    public static int Theme_Design_NoActionBar = 2132083426;
    public static int Theme_Material3_Dark = 2132083431;
    public static int Theme_Material3_Dark_BottomSheetDialog = 2132083432;
    public static int Theme_Material3_Dark_Dialog = 2132083433;
    public static int Theme_Material3_Dark_DialogWhenLarge = 2132083436;
    public static int Theme_Material3_Dark_Dialog_Alert = 2132083434;
    public static int Theme_Material3_Dark_Dialog_MinWidth = 2132083435;
    public static int Theme_Material3_Dark_NoActionBar = 2132083437;
    public static int Theme_Material3_Dark_SideSheetDialog = 2132083438;
    public static int Theme_Material3_DayNight = 2132083439;
    public static int Theme_Material3_DayNight_BottomSheetDialog = 2132083440;
    public static int Theme_Material3_DayNight_Dialog = 2132083441;
    public static int Theme_Material3_DayNight_DialogWhenLarge = 2132083444;
    public static int Theme_Material3_DayNight_Dialog_Alert = 2132083442;
    public static int Theme_Material3_DayNight_Dialog_MinWidth = 2132083443;
    public static int Theme_Material3_DayNight_NoActionBar = 2132083445;
    public static int Theme_Material3_DayNight_SideSheetDialog = 2132083446;
    /**
     * The Theme_Material3_DynamicColors_ fields step by two: Dark is 2132083447, DayNight
     * 2132083449 and Light 2132083451. That leaves 2132083448, 2132083450 and 2132083452 without
     * fields, so adding 1 to one of these ids lands on a number that no field here names.
     */
    public static int Theme_Material3_DynamicColors_Dark = 2132083447;
    public static int Theme_Material3_DynamicColors_DayNight = 2132083449;
    public static int Theme_Material3_DynamicColors_Light = 2132083451;
    public static int Theme_Material3_Light = 2132083453;
    public static int Theme_Material3_Light_BottomSheetDialog = 2132083454;
    public static int Theme_Material3_Light_Dialog = 2132083455;
    public static int Theme_Material3_Light_DialogWhenLarge = 2132083458;
    public static int Theme_Material3_Light_Dialog_Alert = 2132083456;
    public static int Theme_Material3_Light_Dialog_MinWidth = 2132083457;
    public static int Theme_Material3_Light_NoActionBar = 2132083459;
    public static int Theme_Material3_Light_SideSheetDialog = 2132083460;
    /**
     * Forty-seven Theme_MaterialComponents_ fields fill 2132083461 to 2132083507. A _Bridge field
     * is not always next to its plain form. Theme_MaterialComponents (2132083461) and
     * Theme_MaterialComponents_Bridge (2132083463) have BottomSheetDialog (2132083462) between
     * them, while Theme_MaterialComponents_DayNight_DarkActionBar (2132083468) and its _Bridge
     * (2132083469) are adjacent.
     */
    public static int Theme_MaterialComponents = 2132083461;
    public static int Theme_MaterialComponents_BottomSheetDialog = 2132083462;
    public static int Theme_MaterialComponents_Bridge = 2132083463;
    public static int Theme_MaterialComponents_CompactMenu = 2132083464;
    public static int Theme_MaterialComponents_DayNight = 2132083465;
    public static int Theme_MaterialComponents_DayNight_BottomSheetDialog = 2132083466;
    public static int Theme_MaterialComponents_DayNight_Bridge = 2132083467;
    public static int Theme_MaterialComponents_DayNight_DarkActionBar = 2132083468;
    public static int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 2132083469;
    public static int Theme_MaterialComponents_DayNight_Dialog = 2132083470;
    /**
     * Theme_MaterialComponents_DayNight_DialogWhenLarge holds 2132083478 but is declared before
     * DayNight_Dialog_Alert (2132083471). Its value comes after all eight DayNight_Dialog fields,
     * which run from 2132083470 to 2132083477.
     */
    public static int Theme_MaterialComponents_DayNight_DialogWhenLarge = 2132083478;
    public static int Theme_MaterialComponents_DayNight_Dialog_Alert = 2132083471;
    public static int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 2132083472;
    public static int Theme_MaterialComponents_DayNight_Dialog_Bridge = 2132083473;
    public static int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 2132083474;
    public static int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 2132083475;
    public static int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 2132083476;
    public static int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 2132083477;
    public static int Theme_MaterialComponents_DayNight_NoActionBar = 2132083479;
    public static int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 2132083480;
    public static int Theme_MaterialComponents_Dialog = 2132083481;
    public static int Theme_MaterialComponents_DialogWhenLarge = 2132083489;
    public static int Theme_MaterialComponents_Dialog_Alert = 2132083482;
    public static int Theme_MaterialComponents_Dialog_Alert_Bridge = 2132083483;
    public static int Theme_MaterialComponents_Dialog_Bridge = 2132083484;
    public static int Theme_MaterialComponents_Dialog_FixedSize = 2132083485;
    public static int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 2132083486;
    public static int Theme_MaterialComponents_Dialog_MinWidth = 2132083487;
    public static int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 2132083488;
    public static int Theme_MaterialComponents_Light = 2132083490;
    public static int Theme_MaterialComponents_Light_BottomSheetDialog = 2132083491;
    public static int Theme_MaterialComponents_Light_Bridge = 2132083492;
    public static int Theme_MaterialComponents_Light_DarkActionBar = 2132083493;
    public static int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132083494;
    public static int Theme_MaterialComponents_Light_Dialog = 2132083495;
    public static int Theme_MaterialComponents_Light_DialogWhenLarge = 2132083503;
    public static int Theme_MaterialComponents_Light_Dialog_Alert = 2132083496;
    public static int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 2132083497;
    public static int Theme_MaterialComponents_Light_Dialog_Bridge = 2132083498;
    public static int Theme_MaterialComponents_Light_Dialog_FixedSize = 2132083499;
    public static int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2132083500;
    public static int Theme_MaterialComponents_Light_Dialog_MinWidth = 2132083501;
    public static int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2132083502;
    public static int Theme_MaterialComponents_Light_NoActionBar = 2132083504;
    public static int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2132083505;
    public static int Theme_MaterialComponents_NoActionBar = 2132083506;
    public static int Theme_MaterialComponents_NoActionBar_Bridge = 2132083507;
    /**
     * Theme_PlayCore_Transparent, at 2132083508, is the highest Theme_ value outside the
     * ThemeOverlay_ fields. It follows Theme_MaterialComponents_NoActionBar_Bridge at 2132083507.
     */
    public static int Theme_PlayCore_Transparent = 2132083508;
    /**
     * TitleTextStyle holds 2132083629, one above ThemeOverlay_MaterialComponents_Toolbar_Surface
     * (2132083628), even though the whole Theme_ block is declared between them. It is also a
     * separate id from AddressesTitleTextStyle (2132082695). TopCornerCardViewStyle follows at
     * 2132083632, after 2132083630 and 2132083631, which have no field.
     */
    public static int TitleTextStyle = 2132083629;
    public static int TopCornerCardViewStyle = 2132083632;
    /**
     * WebTheme, at 2132083639, comes after six numbers without a field, 2132083633 to 2132083638.
     * Two more, 2132083640 and 2132083641, separate it from Widget_AppCompat_ActionBar at
     * 2132083642.
     */
    public static int WebTheme = 2132083639;
    /**
     * Seventy-three Widget_AppCompat_ fields fill 2132083642 to 2132083714. Each is a different id
     * from its Base_Widget_AppCompat_ counterpart: Widget_AppCompat_Button is 2132083653 and
     * Base_Widget_AppCompat_Button is 2132082918, 735 apart.
     */
    public static int Widget_AppCompat_ActionBar = 2132083642;
    public static int Widget_AppCompat_ActionBar_Solid = 2132083643;
    public static int Widget_AppCompat_ActionBar_TabBar = 2132083644;
    public static int Widget_AppCompat_ActionBar_TabText = 2132083645;
    public static int Widget_AppCompat_ActionBar_TabView = 2132083646;
    public static int Widget_AppCompat_ActionButton = 2132083647;
    public static int Widget_AppCompat_ActionButton_CloseMode = 2132083648;
    public static int Widget_AppCompat_ActionButton_Overflow = 2132083649;
    public static int Widget_AppCompat_ActionMode = 2132083650;
    public static int Widget_AppCompat_ActivityChooserView = 2132083651;
    public static int Widget_AppCompat_AutoCompleteTextView = 2132083652;
    public static int Widget_AppCompat_Button = 2132083653;
    /**
     * Widget_AppCompat_ButtonBar (2132083659) and ButtonBar_AlertDialog (2132083660) are declared
     * before the Button_ variants that sit below them in value, 2132083654 to 2132083658. This
     * matches the layout of the Base_Widget_AppCompat_ button fields.
     */
    public static int Widget_AppCompat_ButtonBar = 2132083659;
    public static int Widget_AppCompat_ButtonBar_AlertDialog = 2132083660;
    public static int Widget_AppCompat_Button_Borderless = 2132083654;
    public static int Widget_AppCompat_Button_Borderless_Colored = 2132083655;
    public static int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2132083656;
    public static int Widget_AppCompat_Button_Colored = 2132083657;
    public static int Widget_AppCompat_Button_Small = 2132083658;
    public static int Widget_AppCompat_CompoundButton_CheckBox = 2132083661;
    public static int Widget_AppCompat_CompoundButton_RadioButton = 2132083662;
    public static int Widget_AppCompat_CompoundButton_Switch = 2132083663;
    public static int Widget_AppCompat_DrawerArrowToggle = 2132083664;
    public static int Widget_AppCompat_DropDownItem_Spinner = 2132083665;
    public static int Widget_AppCompat_EditText = 2132083666;
    public static int Widget_AppCompat_ImageButton = 2132083667;
    public static int Widget_AppCompat_Light_ActionBar = 2132083668;
    public static int Widget_AppCompat_Light_ActionBar_Solid = 2132083669;
    /**
     * Each _Inverse field among the Light ActionBar widgets is one above its plain form. Solid is
     * 2132083669 and Solid_Inverse is 2132083670, TabBar is 2132083671 and TabBar_Inverse is
     * 2132083672, and the TabText and TabView pairs follow the same pattern through 2132083676.
     */
    public static int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2132083670;
    public static int Widget_AppCompat_Light_ActionBar_TabBar = 2132083671;
    public static int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2132083672;
    public static int Widget_AppCompat_Light_ActionBar_TabText = 2132083673;
    public static int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2132083674;
    public static int Widget_AppCompat_Light_ActionBar_TabView = 2132083675;
    public static int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2132083676;
    public static int Widget_AppCompat_Light_ActionButton = 2132083677;
    public static int Widget_AppCompat_Light_ActionButton_CloseMode = 2132083678;
    public static int Widget_AppCompat_Light_ActionButton_Overflow = 2132083679;
    public static int Widget_AppCompat_Light_ActionMode_Inverse = 2132083680;
    public static int Widget_AppCompat_Light_ActivityChooserView = 2132083681;
    public static int Widget_AppCompat_Light_AutoCompleteTextView = 2132083682;
    public static int Widget_AppCompat_Light_DropDownItem_Spinner = 2132083683;
    public static int Widget_AppCompat_Light_ListPopupWindow = 2132083684;
    public static int Widget_AppCompat_Light_ListView_DropDown = 2132083685;
    public static int Widget_AppCompat_Light_PopupMenu = 2132083686;
    public static int Widget_AppCompat_Light_PopupMenu_Overflow = 2132083687;
    public static int Widget_AppCompat_Light_SearchView = 2132083688;
    public static int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2132083689;
    public static int Widget_AppCompat_ListMenuView = 2132083690;
    public static int Widget_AppCompat_ListPopupWindow = 2132083691;
    public static int Widget_AppCompat_ListView = 2132083692;
    public static int Widget_AppCompat_ListView_DropDown = 2132083693;
    public static int Widget_AppCompat_ListView_Menu = 2132083694;
    public static int Widget_AppCompat_PopupMenu = 2132083695;
    public static int Widget_AppCompat_PopupMenu_Overflow = 2132083696;
    public static int Widget_AppCompat_PopupWindow = 2132083697;
    public static int Widget_AppCompat_ProgressBar = 2132083698;
    public static int Widget_AppCompat_ProgressBar_Horizontal = 2132083699;
    public static int Widget_AppCompat_RatingBar = 2132083700;
    public static int Widget_AppCompat_RatingBar_Indicator = 2132083701;
    public static int Widget_AppCompat_RatingBar_Small = 2132083702;
    public static int Widget_AppCompat_SearchView = 2132083703;
    public static int Widget_AppCompat_SearchView_ActionBar = 2132083704;
    public static int Widget_AppCompat_SeekBar = 2132083705;
    public static int Widget_AppCompat_SeekBar_Discrete = 2132083706;
    public static int Widget_AppCompat_Spinner = 2132083707;
    public static int Widget_AppCompat_Spinner_DropDown = 2132083708;
    public static int Widget_AppCompat_Spinner_DropDown_ActionBar = 2132083709;
    public static int Widget_AppCompat_Spinner_Underlined = 2132083710;
    public static int Widget_AppCompat_TextView = 2132083711;
    public static int Widget_AppCompat_TextView_SpinnerItem = 2132083712;
    public static int Widget_AppCompat_Toolbar = 2132083713;
    public static int Widget_AppCompat_Toolbar_Button_Navigation = 2132083714;
    /**
     * Widget_Compat_NotificationActionContainer, at 2132083721, comes after six numbers without a
     * field, 2132083715 to 2132083720, following Widget_AppCompat_Toolbar_Button_Navigation at
     * 2132083714. The Widget_Design_ fields then take 2132083723 to 2132083733.
     */
    public static int Widget_Compat_NotificationActionContainer = 2132083721;
    public static int Widget_Compat_NotificationActionText = 2132083722;
    public static int Widget_Design_AppBarLayout = 2132083723;
    public static int Widget_Design_BottomNavigationView = 2132083724;
    public static int Widget_Design_BottomSheet_Modal = 2132083725;
    public static int Widget_Design_CollapsingToolbar = 2132083726;
    public static int Widget_Design_FloatingActionButton = 2132083727;
    public static int Widget_Design_NavigationView = 2132083728;
    public static int Widget_Design_ScrimInsetsFrameLayout = 2132083729;
    public static int Widget_Design_Snackbar = 2132083730;
    public static int Widget_Design_TabLayout = 2132083731;
    public static int Widget_Design_TextInputEditText = 2132083732;
    public static int Widget_Design_TextInputLayout = 2132083733;
    /**
     * The Widget_Material3_ values begin at 2132083734, straight after
     * Widget_Design_TextInputLayout (2132083733). Widget_Material3_ActionBar_Solid and
     * Widget_Material3_Light_ActionBar_Solid (2132083822) are 88 apart, and both differ from
     * Base_Widget_Material3_ActionBar_Solid (2132082966).
     */
    public static int Widget_Material3_ActionBar_Solid = 2132083734;
    public static int Widget_Material3_ActionMode = 2132083735;
    public static int Widget_Material3_AppBarLayout = 2132083736;
    public static int Widget_Material3_AutoCompleteTextView_FilledBox = 2132083737;
    public static int Widget_Material3_AutoCompleteTextView_FilledBox_Dense = 2132083738;
    public static int Widget_Material3_AutoCompleteTextView_OutlinedBox = 2132083739;
    public static int Widget_Material3_AutoCompleteTextView_OutlinedBox_Dense = 2132083740;
    public static int Widget_Material3_Badge = 2132083741;
    public static int Widget_Material3_Badge_AdjustToBounds = 2132083742;
    public static int Widget_Material3_BottomAppBar = 2132083743;
    public static int Widget_Material3_BottomAppBar_Button_Navigation = 2132083744;
    public static int Widget_Material3_BottomAppBar_Legacy = 2132083745;
    /**
     * Widget_Material3_BottomNavigationView holds 2132083747 and its ActiveIndicator holds
     * 2132083748. Widget_Material3_BottomNavigation_Badge, declared after them, holds the lower
     * 2132083746.
     */
    public static int Widget_Material3_BottomNavigationView = 2132083747;
    public static int Widget_Material3_BottomNavigationView_ActiveIndicator = 2132083748;
    public static int Widget_Material3_BottomNavigation_Badge = 2132083746;
    public static int Widget_Material3_BottomSheet = 2132083749;
    public static int Widget_Material3_BottomSheet_DragHandle = 2132083750;
    public static int Widget_Material3_BottomSheet_Modal = 2132083751;
    public static int Widget_Material3_Button = 2132083752;
    public static int Widget_Material3_Button_ElevatedButton = 2132083753;
    public static int Widget_Material3_Button_ElevatedButton_Icon = 2132083754;
    public static int Widget_Material3_Button_Icon = 2132083755;
    public static int Widget_Material3_Button_IconButton = 2132083756;
    public static int Widget_Material3_Button_IconButton_Filled = 2132083757;
    public static int Widget_Material3_Button_IconButton_Filled_Tonal = 2132083758;
    public static int Widget_Material3_Button_IconButton_Outlined = 2132083759;
    public static int Widget_Material3_Button_OutlinedButton = 2132083760;
    public static int Widget_Material3_Button_OutlinedButton_Icon = 2132083761;
    public static int Widget_Material3_Button_TextButton = 2132083762;
    public static int Widget_Material3_Button_TextButton_Dialog = 2132083763;
    public static int Widget_Material3_Button_TextButton_Dialog_Flush = 2132083764;
    public static int Widget_Material3_Button_TextButton_Dialog_Icon = 2132083765;
    public static int Widget_Material3_Button_TextButton_Icon = 2132083766;
    public static int Widget_Material3_Button_TextButton_Snackbar = 2132083767;
    public static int Widget_Material3_Button_TonalButton = 2132083768;
    public static int Widget_Material3_Button_TonalButton_Icon = 2132083769;
    public static int Widget_Material3_Button_UnelevatedButton = 2132083770;
    public static int Widget_Material3_CardView_Elevated = 2132083771;
    public static int Widget_Material3_CardView_Filled = 2132083772;
    public static int Widget_Material3_CardView_Outlined = 2132083773;
    public static int Widget_Material3_CheckedTextView = 2132083774;
    /**
     * Widget_Material3_ChipGroup (2132083785) is declared before ten Chip_ fields but is
     * numerically after them. Those fill 2132083775 to 2132083784, with each _Elevated variant one
     * above its plain form; for example, Chip_Filter is 2132083777 and Chip_Filter_Elevated is
     * 2132083778.
     */
    public static int Widget_Material3_ChipGroup = 2132083785;
    public static int Widget_Material3_Chip_Assist = 2132083775;
    public static int Widget_Material3_Chip_Assist_Elevated = 2132083776;
    public static int Widget_Material3_Chip_Filter = 2132083777;
    public static int Widget_Material3_Chip_Filter_Elevated = 2132083778;
    public static int Widget_Material3_Chip_Input = 2132083779;
    public static int Widget_Material3_Chip_Input_Elevated = 2132083780;
    public static int Widget_Material3_Chip_Input_Icon = 2132083781;
    public static int Widget_Material3_Chip_Input_Icon_Elevated = 2132083782;
    public static int Widget_Material3_Chip_Suggestion = 2132083783;
    public static int Widget_Material3_Chip_Suggestion_Elevated = 2132083784;
    /**
     * Widget_Material3_CircularProgressIndicator is 2132083786 and its ExtraSmall form is
     * 2132083787. The Medium form then jumps to 2132083792, so 2132083788 to 2132083791 have no
     * field, and the Small form is 2132083793.
     */
    public static int Widget_Material3_CircularProgressIndicator = 2132083786;
    public static int Widget_Material3_CircularProgressIndicator_ExtraSmall = 2132083787;
    public static int Widget_Material3_CircularProgressIndicator_Medium = 2132083792;
    public static int Widget_Material3_CircularProgressIndicator_Small = 2132083793;
    public static int Widget_Material3_CollapsingToolbar = 2132083794;
    public static int Widget_Material3_CollapsingToolbar_Large = 2132083795;
    public static int Widget_Material3_CollapsingToolbar_Medium = 2132083796;
    public static int Widget_Material3_CompoundButton_CheckBox = 2132083797;
    public static int Widget_Material3_CompoundButton_MaterialSwitch = 2132083798;
    public static int Widget_Material3_CompoundButton_RadioButton = 2132083799;
    public static int Widget_Material3_CompoundButton_Switch = 2132083800;
    public static int Widget_Material3_DrawerLayout = 2132083801;
    public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Primary = 2132083802;
    public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Secondary = 2132083803;
    public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Surface = 2132083804;
    public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Tertiary = 2132083805;
    public static int Widget_Material3_ExtendedFloatingActionButton_Primary = 2132083806;
    public static int Widget_Material3_ExtendedFloatingActionButton_Secondary = 2132083807;
    public static int Widget_Material3_ExtendedFloatingActionButton_Surface = 2132083808;
    public static int Widget_Material3_ExtendedFloatingActionButton_Tertiary = 2132083809;
    public static int Widget_Material3_FloatingActionButton_Large_Primary = 2132083810;
    public static int Widget_Material3_FloatingActionButton_Large_Secondary = 2132083811;
    public static int Widget_Material3_FloatingActionButton_Large_Surface = 2132083812;
    public static int Widget_Material3_FloatingActionButton_Large_Tertiary = 2132083813;
    public static int Widget_Material3_FloatingActionButton_Primary = 2132083814;
    public static int Widget_Material3_FloatingActionButton_Secondary = 2132083815;
    public static int Widget_Material3_FloatingActionButton_Small_Primary = 2132083816;
    public static int Widget_Material3_FloatingActionButton_Small_Secondary = 2132083817;
    public static int Widget_Material3_FloatingActionButton_Small_Surface = 2132083818;
    public static int Widget_Material3_FloatingActionButton_Small_Tertiary = 2132083819;
    public static int Widget_Material3_FloatingActionButton_Surface = 2132083820;
    public static int Widget_Material3_FloatingActionButton_Tertiary = 2132083821;
    public static int Widget_Material3_Light_ActionBar_Solid = 2132083822;
    /**
     * Widget_Material3_LinearProgressIndicator is 2132083823. The number 2132083824 has no field
     * before Widget_Material3_MaterialButtonToggleGroup at 2132083825.
     */
    public static int Widget_Material3_LinearProgressIndicator = 2132083823;
    public static int Widget_Material3_MaterialButtonToggleGroup = 2132083825;
    public static int Widget_Material3_MaterialCalendar = 2132083826;
    public static int Widget_Material3_MaterialCalendar_Day = 2132083827;
    /**
     * In value, Day (2132083827) comes first, then Day_Invalid, Day_Selected and Day_Today
     * (2132083828 to 2132083830), then DayOfWeekLabel (2132083831) and DayTextView (2132083832),
     * although the last two are declared first. The Year fields repeat this: YearNavigationButton
     * (2132083848) is declared before Year_Selected (2132083846) and Year_Today (2132083847).
     */
    public static int Widget_Material3_MaterialCalendar_DayOfWeekLabel = 2132083831;
    public static int Widget_Material3_MaterialCalendar_DayTextView = 2132083832;
    public static int Widget_Material3_MaterialCalendar_Day_Invalid = 2132083828;
    public static int Widget_Material3_MaterialCalendar_Day_Selected = 2132083829;
    public static int Widget_Material3_MaterialCalendar_Day_Today = 2132083830;
    public static int Widget_Material3_MaterialCalendar_Fullscreen = 2132083833;
    public static int Widget_Material3_MaterialCalendar_HeaderCancelButton = 2132083834;
    public static int Widget_Material3_MaterialCalendar_HeaderDivider = 2132083835;
    public static int Widget_Material3_MaterialCalendar_HeaderLayout = 2132083836;
    public static int Widget_Material3_MaterialCalendar_HeaderLayout_Fullscreen = 2132083837;
    public static int Widget_Material3_MaterialCalendar_HeaderSelection = 2132083838;
    public static int Widget_Material3_MaterialCalendar_HeaderSelection_Fullscreen = 2132083839;
    public static int Widget_Material3_MaterialCalendar_HeaderTitle = 2132083840;
    public static int Widget_Material3_MaterialCalendar_HeaderToggleButton = 2132083841;
    public static int Widget_Material3_MaterialCalendar_Item = 2132083842;
    public static int Widget_Material3_MaterialCalendar_MonthNavigationButton = 2132083843;
    public static int Widget_Material3_MaterialCalendar_MonthTextView = 2132083844;
    public static int Widget_Material3_MaterialCalendar_Year = 2132083845;
    public static int Widget_Material3_MaterialCalendar_YearNavigationButton = 2132083848;
    public static int Widget_Material3_MaterialCalendar_Year_Selected = 2132083846;
    public static int Widget_Material3_MaterialCalendar_Year_Today = 2132083847;
    public static int Widget_Material3_MaterialDivider = 2132083849;
    public static int Widget_Material3_MaterialDivider_Heavy = 2132083850;
    public static int Widget_Material3_MaterialTimePicker = 2132083851;
    public static int Widget_Material3_MaterialTimePicker_Button = 2132083852;
    public static int Widget_Material3_MaterialTimePicker_Clock = 2132083853;
    public static int Widget_Material3_MaterialTimePicker_Display = 2132083854;
    public static int Widget_Material3_MaterialTimePicker_Display_Divider = 2132083855;
    public static int Widget_Material3_MaterialTimePicker_Display_HelperText = 2132083856;
    public static int Widget_Material3_MaterialTimePicker_Display_TextInputEditText = 2132083857;
    public static int Widget_Material3_MaterialTimePicker_Display_TextInputLayout = 2132083858;
    public static int Widget_Material3_MaterialTimePicker_ImageButton = 2132083859;
    public static int Widget_Material3_NavigationRailView = 2132083860;
    public static int Widget_Material3_NavigationRailView_ActiveIndicator = 2132083861;
    public static int Widget_Material3_NavigationRailView_Badge = 2132083862;
    public static int Widget_Material3_NavigationView = 2132083863;
    public static int Widget_Material3_PopupMenu = 2132083864;
    public static int Widget_Material3_PopupMenu_ContextMenu = 2132083865;
    public static int Widget_Material3_PopupMenu_ListPopupWindow = 2132083866;
    public static int Widget_Material3_PopupMenu_Overflow = 2132083867;
    /**
     * Widget_Material3_SearchBar (2132083870) through Widget_Material3_SearchView_Toolbar
     * (2132083874) are declared ahead of Search_ActionButton_Overflow (2132083868) and
     * Search_Toolbar_Button_Navigation (2132083869), which hold the lower values.
     */
    public static int Widget_Material3_SearchBar = 2132083870;
    public static int Widget_Material3_SearchBar_Outlined = 2132083871;
    public static int Widget_Material3_SearchView = 2132083872;
    public static int Widget_Material3_SearchView_Prefix = 2132083873;
    public static int Widget_Material3_SearchView_Toolbar = 2132083874;
    public static int Widget_Material3_Search_ActionButton_Overflow = 2132083868;
    public static int Widget_Material3_Search_Toolbar_Button_Navigation = 2132083869;
    public static int Widget_Material3_SideSheet = 2132083875;
    public static int Widget_Material3_SideSheet_Detached = 2132083876;
    public static int Widget_Material3_SideSheet_Modal = 2132083877;
    public static int Widget_Material3_SideSheet_Modal_Detached = 2132083878;
    /**
     * Widget_Material3_Slider is 2132083879 and Slider_Label is 2132083880. The numbers 2132083881
     * and 2132083882 have no field before Widget_Material3_Snackbar at 2132083883.
     */
    public static int Widget_Material3_Slider = 2132083879;
    public static int Widget_Material3_Slider_Label = 2132083880;
    public static int Widget_Material3_Snackbar = 2132083883;
    public static int Widget_Material3_Snackbar_FullWidth = 2132083884;
    public static int Widget_Material3_Snackbar_TextView = 2132083885;
    public static int Widget_Material3_TabLayout = 2132083886;
    public static int Widget_Material3_TabLayout_OnSurface = 2132083887;
    public static int Widget_Material3_TabLayout_Secondary = 2132083888;
    public static int Widget_Material3_TextInputEditText_FilledBox = 2132083889;
    public static int Widget_Material3_TextInputEditText_FilledBox_Dense = 2132083890;
    public static int Widget_Material3_TextInputEditText_OutlinedBox = 2132083891;
    public static int Widget_Material3_TextInputEditText_OutlinedBox_Dense = 2132083892;
    public static int Widget_Material3_TextInputLayout_FilledBox = 2132083893;
    public static int Widget_Material3_TextInputLayout_FilledBox_Dense = 2132083894;
    public static int Widget_Material3_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2132083895;
    public static int Widget_Material3_TextInputLayout_FilledBox_ExposedDropdownMenu = 2132083896;
    public static int Widget_Material3_TextInputLayout_OutlinedBox = 2132083897;
    public static int Widget_Material3_TextInputLayout_OutlinedBox_Dense = 2132083898;
    public static int Widget_Material3_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2132083899;
    public static int Widget_Material3_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2132083900;
    public static int Widget_Material3_Toolbar = 2132083901;
    public static int Widget_Material3_Toolbar_OnSurface = 2132083902;
    public static int Widget_Material3_Toolbar_Surface = 2132083903;
    public static int Widget_Material3_Tooltip = 2132083904;
    /**
     * From here to Widget_MaterialComponents_Tooltip, 126 fields hold 2132083905 to 2132084030,
     * right after Widget_Material3_Tooltip at 2132083904. A Widget_MaterialComponents_ id and the
     * Widget_Material3_ id with the same tail are separate numbers. For example, the two Tooltip
     * fields are 2132084030 and 2132083904.
     */
    public static int Widget_MaterialComponents_ActionBar_Primary = 2132083905;
    public static int Widget_MaterialComponents_ActionBar_PrimarySurface = 2132083906;
    public static int Widget_MaterialComponents_ActionBar_Solid = 2132083907;
    public static int Widget_MaterialComponents_ActionBar_Surface = 2132083908;
    public static int Widget_MaterialComponents_ActionMode = 2132083909;
    public static int Widget_MaterialComponents_AppBarLayout_Primary = 2132083910;
    public static int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 2132083911;
    public static int Widget_MaterialComponents_AppBarLayout_Surface = 2132083912;
    public static int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 2132083913;
    public static int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2132083914;
    public static int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2132083915;
    public static int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2132083916;
    public static int Widget_MaterialComponents_Badge = 2132083917;
    public static int Widget_MaterialComponents_BottomAppBar = 2132083918;
    public static int Widget_MaterialComponents_BottomAppBar_Colored = 2132083919;
    public static int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 2132083920;
    public static int Widget_MaterialComponents_BottomNavigationView = 2132083921;
    public static int Widget_MaterialComponents_BottomNavigationView_Colored = 2132083922;
    public static int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 2132083923;
    public static int Widget_MaterialComponents_BottomSheet = 2132083924;
    public static int Widget_MaterialComponents_BottomSheet_Modal = 2132083925;
    public static int Widget_MaterialComponents_Button = 2132083926;
    public static int Widget_MaterialComponents_Button_Icon = 2132083927;
    public static int Widget_MaterialComponents_Button_OutlinedButton = 2132083928;
    public static int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2132083929;
    public static int Widget_MaterialComponents_Button_TextButton = 2132083930;
    public static int Widget_MaterialComponents_Button_TextButton_Dialog = 2132083931;
    public static int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 2132083932;
    public static int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2132083933;
    public static int Widget_MaterialComponents_Button_TextButton_Icon = 2132083934;
    public static int Widget_MaterialComponents_Button_TextButton_Snackbar = 2132083935;
    public static int Widget_MaterialComponents_Button_UnelevatedButton = 2132083936;
    public static int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2132083937;
    public static int Widget_MaterialComponents_CardView = 2132083938;
    public static int Widget_MaterialComponents_CheckedTextView = 2132083939;
    /**
     * Widget_MaterialComponents_ChipGroup (2132083944) is declared before Chip_Action,
     * Chip_Choice, Chip_Entry and Chip_Filter, which hold the lower 2132083940 to 2132083943. This
     * is the same layout as the Material3 chip fields.
     */
    public static int Widget_MaterialComponents_ChipGroup = 2132083944;
    public static int Widget_MaterialComponents_Chip_Action = 2132083940;
    public static int Widget_MaterialComponents_Chip_Choice = 2132083941;
    public static int Widget_MaterialComponents_Chip_Entry = 2132083942;
    public static int Widget_MaterialComponents_Chip_Filter = 2132083943;
    public static int Widget_MaterialComponents_CircularProgressIndicator = 2132083945;
    public static int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 2132083946;
    public static int Widget_MaterialComponents_CircularProgressIndicator_Medium = 2132083947;
    public static int Widget_MaterialComponents_CircularProgressIndicator_Small = 2132083948;
    public static int Widget_MaterialComponents_CollapsingToolbar = 2132083949;
    public static int Widget_MaterialComponents_CompoundButton_CheckBox = 2132083950;
    public static int Widget_MaterialComponents_CompoundButton_RadioButton = 2132083951;
    public static int Widget_MaterialComponents_CompoundButton_Switch = 2132083952;
    public static int Widget_MaterialComponents_ExtendedFloatingActionButton = 2132083953;
    public static int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2132083954;
    public static int Widget_MaterialComponents_FloatingActionButton = 2132083955;
    public static int Widget_MaterialComponents_Light_ActionBar_Solid = 2132083956;
    public static int Widget_MaterialComponents_LinearProgressIndicator = 2132083957;
    public static int Widget_MaterialComponents_MaterialButtonToggleGroup = 2132083958;
    public static int Widget_MaterialComponents_MaterialCalendar = 2132083959;
    public static int Widget_MaterialComponents_MaterialCalendar_Day = 2132083960;
    public static int Widget_MaterialComponents_MaterialCalendar_DayOfWeekLabel = 2132083964;
    public static int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2132083965;
    public static int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 2132083961;
    public static int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2132083962;
    public static int Widget_MaterialComponents_MaterialCalendar_Day_Today = 2132083963;
    public static int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 2132083966;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 2132083967;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 2132083968;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 2132083969;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 2132083970;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderLayout_Fullscreen = 2132083971;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 2132083972;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 2132083973;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 2132083974;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2132083975;
    public static int Widget_MaterialComponents_MaterialCalendar_Item = 2132083976;
    public static int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 2132083977;
    public static int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 2132083978;
    public static int Widget_MaterialComponents_MaterialCalendar_Year = 2132083979;
    public static int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 2132083982;
    public static int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2132083980;
    public static int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2132083981;
    public static int Widget_MaterialComponents_MaterialDivider = 2132083983;
    public static int Widget_MaterialComponents_NavigationRailView = 2132083984;
    public static int Widget_MaterialComponents_NavigationRailView_Colored = 2132083985;
    public static int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 2132083986;
    public static int Widget_MaterialComponents_NavigationRailView_Compact = 2132083987;
    public static int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 2132083988;
    public static int Widget_MaterialComponents_NavigationView = 2132083989;
    public static int Widget_MaterialComponents_PopupMenu = 2132083990;
    public static int Widget_MaterialComponents_PopupMenu_ContextMenu = 2132083991;
    public static int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2132083992;
    public static int Widget_MaterialComponents_PopupMenu_Overflow = 2132083993;
    /**
     * Widget_MaterialComponents_ProgressIndicator (2132083994), CircularProgressIndicator
     * (2132083945) and LinearProgressIndicator (2132083957) are three separate ids. A shared word
     * in the name gives no shared value.
     */
    public static int Widget_MaterialComponents_ProgressIndicator = 2132083994;
    public static int Widget_MaterialComponents_ShapeableImageView = 2132083995;
    public static int Widget_MaterialComponents_Slider = 2132083996;
    public static int Widget_MaterialComponents_Snackbar = 2132083997;
    public static int Widget_MaterialComponents_Snackbar_FullWidth = 2132083998;
    public static int Widget_MaterialComponents_Snackbar_TextView = 2132083999;
    public static int Widget_MaterialComponents_TabLayout = 2132084000;
    public static int Widget_MaterialComponents_TabLayout_Colored = 2132084001;
    public static int Widget_MaterialComponents_TabLayout_PrimarySurface = 2132084002;
    public static int Widget_MaterialComponents_TextInputEditText_FilledBox = 2132084003;
    public static int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2132084004;
    public static int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2132084005;
    public static int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2132084006;
    public static int Widget_MaterialComponents_TextInputLayout_FilledBox = 2132084007;
    public static int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2132084008;
    public static int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2132084009;
    public static int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 2132084010;
    public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2132084011;
    public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2132084012;
    public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2132084013;
    public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2132084014;
    public static int Widget_MaterialComponents_TextView = 2132084015;
    public static int Widget_MaterialComponents_TimePicker = 2132084016;
    public static int Widget_MaterialComponents_TimePicker_Button = 2132084017;
    public static int Widget_MaterialComponents_TimePicker_Clock = 2132084018;
    public static int Widget_MaterialComponents_TimePicker_Display = 2132084019;
    public static int Widget_MaterialComponents_TimePicker_Display_Divider = 2132084020;
    public static int Widget_MaterialComponents_TimePicker_Display_HelperText = 2132084021;
    public static int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 2132084022;
    public static int Widget_MaterialComponents_TimePicker_Display_TextInputLayout = 2132084023;
    public static int Widget_MaterialComponents_TimePicker_ImageButton = 2132084024;
    public static int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 2132084025;
    public static int Widget_MaterialComponents_Toolbar = 2132084026;
    public static int Widget_MaterialComponents_Toolbar_Primary = 2132084027;
    public static int Widget_MaterialComponents_Toolbar_PrimarySurface = 2132084028;
    public static int Widget_MaterialComponents_Toolbar_Surface = 2132084029;
    public static int Widget_MaterialComponents_Tooltip = 2132084030;
    /**
     * Widget_Support_CoordinatorLayout, at 2132084031, holds the highest value of any field whose
     * name starts with an uppercase letter. The five numbers 2132084032 to 2132084036 have no
     * field before boldStyle.
     */
    public static int Widget_Support_CoordinatorLayout = 2132084031;
    /**
     * The fields with lowercase names run from boldStyle at 2132084037 to zxing_CaptureTheme at
     * 2132084107, above every uppercase-named field. boldStyle, mediumStyle (2132084056) and
     * regularStyle (2132084096) are separate ids spread across that range.
     */
    public static int boldStyle = 2132084037;
    /**
     * chat_primary_button_style is 2132084041, after 2132084038 to 2132084040, which have no
     * field. It is distinct from phoenix_chat_primary_button_style (2132084090), 49 higher. The
     * secondary pair, 2132084042 and 2132084091, is also 49 apart, but nothing here links the two,
     * so one id must not be derived from the other.
     */
    public static int chat_primary_button_style = 2132084041;
    public static int chat_secondary_button_style = 2132084042;
    public static int chip_country = 2132084043;
    public static int collapseToolTextAppearance = 2132084044;
    /**
     * The six com_facebook_ fields take 2132084045 to 2132084050 in declaration order, after
     * chip_country (2132084043) and collapseToolTextAppearance (2132084044).
     */
    public static int com_facebook_activity_theme = 2132084045;
    public static int com_facebook_auth_dialog = 2132084046;
    public static int com_facebook_auth_dialog_instructions_textview = 2132084047;
    public static int com_facebook_button = 2132084048;
    public static int com_facebook_button_like = 2132084049;
    public static int com_facebook_loginview_default_style = 2132084050;
    /**
     * fontDefaultAA is 2132084053, leaving 2132084051 and 2132084052 without a field.
     * invitationMessageTextAppearance, media_type, mediumStyle and multiLineBlackLabel then take
     * 2132084054 to 2132084057.
     */
    public static int fontDefaultAA = 2132084053;
    public static int invitationMessageTextAppearance = 2132084054;
    public static int media_type = 2132084055;
    public static int mediumStyle = 2132084056;
    public static int multiLineBlackLabel = 2132084057;
    /**
     * Thirty-seven phoenix_ fields fill 2132084058 to 2132084094. Their names echo earlier fields,
     * but their values do not match them. phoenix_BottomSheetDialogTheme (2132084059) differs from
     * BottomSheetDialogTheme (2132083009), and phoenix_Theme_BaseBottomSheetDialog (2132084085)
     * differs from BaseBottomSheetDialog (2132083004).
     */
    public static int phoenix_BookingInformation = 2132084058;
    public static int phoenix_BottomSheetDialogTheme = 2132084059;
    public static int phoenix_EditTextTheme = 2132084060;
    public static int phoenix_FieldView = 2132084061;
    public static int phoenix_FieldView_MaterialAutoCompleteTextView = 2132084062;
    public static int phoenix_FieldView_TextErrorAppearance = 2132084063;
    public static int phoenix_FieldView_TextFloatLabelAppearance = 2132084064;
    public static int phoenix_FieldView_TextFloatLabelLargeAppearance = 2132084065;
    public static int phoenix_FieldView_TextFloatLabelMediumAppearance = 2132084066;
    public static int phoenix_FieldView_TextFloatLabelSmallAppearance = 2132084067;
    public static int phoenix_FieldView_TextInputEditText = 2132084068;
    public static int phoenix_FieldView_TextInputLayout = 2132084069;
    public static int phoenix_FormTitle = 2132084070;
    public static int phoenix_FromTextEmptyErrorAppearance = 2132084071;
    public static int phoenix_IconLabelView = 2132084072;
    public static int phoenix_MascotDialogAnimation_Window = 2132084073;
    public static int phoenix_MascotDialogTheme = 2132084074;
    public static int phoenix_ModalDialogTheme = 2132084075;
    public static int phoenix_PermissionDialogAnimation_Window = 2132084076;
    public static int phoenix_SearchBooking = 2132084077;
    public static int phoenix_SearchBookingDesc = 2132084078;
    public static int phoenix_SearchBookingHeader = 2132084079;
    public static int phoenix_SearchBookingHint = 2132084080;
    /**
     * Here phoenix_ShapeAppearance_CircularBorder (2132084081) is declared before
     * phoenix_ShapeAppearanceOverlay_Circle (2132084082), and their values follow the same order.
     * This is the reverse of the unprefixed ShapeAppearanceOverlay_ fields, which are declared
     * before the lower-valued ShapeAppearance_ fields, so file position does not predict which of
     * two such ids is smaller.
     */
    public static int phoenix_ShapeAppearance_CircularBorder = 2132084081;
    public static int phoenix_ShapeAppearanceOverlay_Circle = 2132084082;
    public static int phoenix_TextAppearance_Tooltip = 2132084083;
    public static int phoenix_Theme_Application = 2132084084;
    public static int phoenix_Theme_BaseBottomSheetDialog = 2132084085;
    public static int phoenix_Theme_BottomSheet = 2132084086;
    public static int phoenix_Theme_TextFieldView = 2132084087;
    public static int phoenix_Theme_ToolbarView = 2132084088;
    /**
     * phoenix_ToolbarView (2132084089) and phoenix_Theme_ToolbarView (2132084088) are separate
     * ids, and both differ from toolBarStyle (2132084098) and Widget_AppCompat_Toolbar
     * (2132083713).
     */
    public static int phoenix_ToolbarView = 2132084089;
    public static int phoenix_chat_primary_button_style = 2132084090;
    public static int phoenix_chat_secondary_button_style = 2132084091;
    public static int phoenix_dropDownItemStyle = 2132084092;
    public static int phoenix_sliderStyle = 2132084093;
    public static int phoenix_tooltipStyle = 2132084094;
    /**
     * regularStyle is 2132084096, after 2132084095, which has no field. toolBarStyle (2132084098)
     * and tooltip_bubble_text (2132084100) each follow one number without a field, 2132084097 and
     * 2132084099.
     */
    public static int regularStyle = 2132084096;
    public static int toolBarStyle = 2132084098;
    public static int tooltip_bubble_text = 2132084100;
    /**
     * zxing_CaptureTheme holds 2132084107, the highest value in the class. The six numbers
     * 2132084101 to 2132084106 between it and tooltip_bubble_text have no field.
     */
    public static int zxing_CaptureTheme = 2132084107;
}
