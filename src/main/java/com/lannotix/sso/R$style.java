/*
 * Holds named style identifiers as plain int fields on an abstract holder class, with no methods
 * and no logic beyond the field initializers that run when the class is initialized. Every field
 * is public static and not final, so none is a compile-time constant: a reader fetches the value
 * at run time, the first such read triggers initialization of this class, and any assignment to a
 * field changes what every later reader sees. Values run from 2132082688 to 2132084100, a span of
 * 1412. Listing order and numeric order often differ, so neither order should be inferred from the
 * other.
 */
package com.lannotix.sso;

/**
 * Declared abstract with no constructor written, so the compiler supplies a default one, but an
 * expression such as new R$style() is rejected. Members are reached through the class name, as
 * R$style.AppTheme. The dollar sign is an ordinary identifier character in Java, so source must
 * use this exact spelling. Because the class is public and not final it can be subclassed, yet a
 * field read through a subclass name still resolves to the single static slot declared here.
 */
public abstract class R$style {
    /**
     * AccountActivityStyle holds 2132082688, the lowest value in this class. Subtracting it from
     * the highest value, tooltip_bubble_text at 2132084100, gives the span of 1412 that every
     * other value falls inside. Using this number as a lower bound holds only as long as no field
     * is reassigned, since none of them is final.
     */
    public static int AccountActivityStyle = 2132082688;
    public static int AddressesAlertBodyTextAppearance = 2132082690;
    public static int AddressesAlertButtonNegative = 2132082691;
    public static int AddressesAlertButtonPositive = 2132082692;
    public static int AddressesAlertDialogTheme = 2132082693;
    public static int AddressesBodyTextStyle = 2132082694;
    public static int AddressesTitleTextStyle = 2132082695;
    /**
     * AlertDialogTheme is 2132082698, yet it is listed ahead of AlertDialog_AppCompat (2132082696)
     * and AlertDialog_AppCompat_Light (2132082697). In the listing the name without an underscore
     * after "AlertDialog" comes first, while in the numbers the two underscore names come first.
     * Reading these fields top to bottom therefore does not give ascending values.
     */
    public static int AlertDialogTheme = 2132082698;
    public static int AlertDialog_AppCompat = 2132082696;
    public static int AlertDialog_AppCompat_Light = 2132082697;
    /**
     * The Animation_ entries rise by one from Animation_AppCompat_Dialog at 2132082699 to
     * Animation_AppCompat_Tooltip at 2132082701. They then step by three to
     * Animation_Design_BottomSheetDialog at 2132082704, and rise by one again through
     * Animation_MaterialComponents_BottomSheetDialog at 2132082709. The difference between
     * neighbouring values is not a fixed stride and cannot be used to step from one field to the
     * next.
     */
    public static int Animation_AppCompat_Dialog = 2132082699;
    public static int Animation_AppCompat_DropDownUp = 2132082700;
    public static int Animation_AppCompat_Tooltip = 2132082701;
    public static int Animation_Design_BottomSheetDialog = 2132082704;
    public static int Animation_Material3_BottomSheetDialog = 2132082705;
    /**
     * Animation_Material3_SideSheetDialog (2132082706) is followed by its _Left (2132082707) and
     * _Right (2132082708) forms. The base name and both sided forms take three consecutive
     * numbers, with Left below Right, matching the alphabetical order of the two suffixes.
     */
    public static int Animation_Material3_SideSheetDialog = 2132082706;
    public static int Animation_Material3_SideSheetDialog_Left = 2132082707;
    public static int Animation_Material3_SideSheetDialog_Right = 2132082708;
    public static int Animation_MaterialComponents_BottomSheetDialog = 2132082709;
    /**
     * AppTheme is 2132082711, but the next field listed, AppThemeMaterial, is 2132082717.
     * AppTheme_NoToolbar (2132082713) and AppTheme_Toolbar (2132082715), the two names that extend
     * AppTheme with an underscore, come after the whole AppThemeMaterial family in the listing. So
     * 711, 713, 715 and 717 step by two, while the source shows them out of numeric order.
     */
    public static int AppTheme = 2132082711;
    /**
     * AppThemeMaterial at 2132082717 and its three children take a run of four consecutive values:
     * AppThemeMaterial_Toolbar is 2132082718, its SubtitleAppearance 2132082719 and its
     * TitleAppearance 2132082720. Subtitle precedes Title both in the listing and in the numbers.
     */
    public static int AppThemeMaterial = 2132082717;
    public static int AppThemeMaterial_Toolbar = 2132082718;
    public static int AppThemeMaterial_Toolbar_SubtitleAppearance = 2132082719;
    public static int AppThemeMaterial_Toolbar_TitleAppearance = 2132082720;
    public static int AppTheme_NoToolbar = 2132082713;
    public static int AppTheme_Toolbar = 2132082715;
    /**
     * BaseBottomSheetDialog holds 2132083004, far above the Base_ fields around it, which start at
     * 2132082721 with Base_AlertDialog_AppCompat. By value it sits next to Base_Translucent
     * (2132083005) and BodyTextStyle (2132083006), both listed much further down. A shared name
     * prefix is therefore no guide to where a value falls.
     */
    public static int BaseBottomSheetDialog = 2132083004;
    public static int Base_AlertDialog_AppCompat = 2132082721;
    public static int Base_AlertDialog_AppCompat_Light = 2132082722;
    public static int Base_Animation_AppCompat_Dialog = 2132082723;
    public static int Base_Animation_AppCompat_DropDownUp = 2132082724;
    public static int Base_Animation_AppCompat_Tooltip = 2132082725;
    public static int Base_CardView = 2132082726;
    /**
     * Base_DialogWindowTitleBackground_AppCompat is 2132082728 but is listed before
     * Base_DialogWindowTitle_AppCompat at 2132082727. Reordering these two declarations changes
     * nothing at run time, because each initializer is a literal that depends on no other field.
     */
    public static int Base_DialogWindowTitleBackground_AppCompat = 2132082728;
    public static int Base_DialogWindowTitle_AppCompat = 2132082727;
    /**
     * The three Base_MaterialAlertDialog_MaterialComponents_Title_ fields, Icon, Panel and Text,
     * take 2132082729, 2132082730 and 2132082731 in that alphabetical order. They come directly
     * after Base_DialogWindowTitleBackground_AppCompat at 2132082728.
     */
    public static int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2132082729;
    public static int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2132082730;
    public static int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2132082731;
    /**
     * From Base_TextAppearance_AppCompat at 2132082732 through
     * Base_TextAppearance_Widget_AppCompat_Toolbar_Title at 2132082784, listing and numbers agree:
     * 53 fields take the 53 values in ascending order, each one above the last. For example,
     * Base_TextAppearance_AppCompat_Tooltip is the 28th field of this run and equals 2132082732 +
     * 27 = 2132082759.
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
     * Base_TextAppearance_Material3_Search (2132082777) sits inside the AppCompat-named run with
     * no break in the count. The preceding
     * Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem is 2132082776, and the next field,
     * Base_TextAppearance_MaterialComponents_Badge, is 2132082778.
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
     * Base_ThemeOverlay_ names are listed before Base_Theme_ names, yet they hold higher values:
     * Base_ThemeOverlay_AppCompat is 2132082833, while Base_Theme_AppCompat is 2132082785. The
     * seventeen overlay values rise by one to
     * Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog at 2132082849, above the end of the
     * Base_Theme_ run at 2132082829.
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
     * Base_Theme_AppCompat at 2132082785 is the value right after
     * Base_TextAppearance_Widget_AppCompat_Toolbar_Title (2132082784), even though the
     * Base_ThemeOverlay_ declarations stand between them. Theme_AppCompat, the name without the
     * prefix, is 2132083395, which is 610 higher. The same comparison for
     * Base_TextAppearance_AppCompat and TextAppearance_AppCompat gives 535, so no fixed offset
     * converts a Base_ value into its plain namesake.
     */
    public static int Base_Theme_AppCompat = 2132082785;
    public static int Base_Theme_AppCompat_CompactMenu = 2132082786;
    public static int Base_Theme_AppCompat_Dialog = 2132082787;
    /**
     * Base_Theme_AppCompat_DialogWhenLarge is 2132082791 but is listed ahead of the Dialog_ forms
     * Alert (2132082788), FixedSize (2132082789) and MinWidth (2132082790). By value it comes last
     * of the four, right after MinWidth. Base_Theme_AppCompat_Dialog itself is 2132082787.
     */
    public static int Base_Theme_AppCompat_DialogWhenLarge = 2132082791;
    public static int Base_Theme_AppCompat_Dialog_Alert = 2132082788;
    public static int Base_Theme_AppCompat_Dialog_FixedSize = 2132082789;
    public static int Base_Theme_AppCompat_Dialog_MinWidth = 2132082790;
    public static int Base_Theme_AppCompat_Light = 2132082792;
    public static int Base_Theme_AppCompat_Light_DarkActionBar = 2132082793;
    public static int Base_Theme_AppCompat_Light_Dialog = 2132082794;
    /**
     * The Light dialog family repeats the same layout seven values higher.
     * Base_Theme_AppCompat_Light_Dialog is 2132082794 against 2132082787 for the plain Dialog, and
     * Light_DialogWhenLarge, listed first of its group, is 2132082798 against 2132082791.
     */
    public static int Base_Theme_AppCompat_Light_DialogWhenLarge = 2132082798;
    public static int Base_Theme_AppCompat_Light_Dialog_Alert = 2132082795;
    public static int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2132082796;
    public static int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2132082797;
    /**
     * Base_Theme_Material3_Dark at 2132082799 opens two parallel runs of six. Dark,
     * BottomSheetDialog, Dialog, Dialog_FixedSize, DialogWhenLarge and SideSheetDialog take
     * 2132082799 to 2132082804, and the Light forms take 2132082805 to 2132082810, so each Light
     * value is its Dark twin plus 6. In both runs DialogWhenLarge is listed before
     * Dialog_FixedSize but numbered one above it.
     */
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
    /**
     * Base_Theme_MaterialComponents runs from 2132082811 to
     * Base_Theme_MaterialComponents_DialogWhenLarge at 2132082819. As in the AppCompat family,
     * DialogWhenLarge is listed right after Dialog (2132082814), while the Alert, Bridge,
     * FixedSize and MinWidth dialog forms fill 2132082815 to 2132082818 between them by value.
     */
    public static int Base_Theme_MaterialComponents = 2132082811;
    public static int Base_Theme_MaterialComponents_Bridge = 2132082812;
    public static int Base_Theme_MaterialComponents_CompactMenu = 2132082813;
    public static int Base_Theme_MaterialComponents_Dialog = 2132082814;
    public static int Base_Theme_MaterialComponents_DialogWhenLarge = 2132082819;
    public static int Base_Theme_MaterialComponents_Dialog_Alert = 2132082815;
    public static int Base_Theme_MaterialComponents_Dialog_Bridge = 2132082816;
    public static int Base_Theme_MaterialComponents_Dialog_FixedSize = 2132082817;
    public static int Base_Theme_MaterialComponents_Dialog_MinWidth = 2132082818;
    /**
     * The Light MaterialComponents family spans 2132082820 to 2132082829. It has no CompactMenu
     * entry but adds DarkActionBar and DarkActionBar_Bridge (2132082822, 2132082823), so Light
     * values are not a fixed distance from their non-Light namesakes. The base pair 2132082811 and
     * 2132082820 differ by 9, while Dialog at 2132082814 and Light_Dialog at 2132082824 differ by
     * 10.
     */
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
     * Base_Translucent is 2132083005, one above BaseBottomSheetDialog and one below BodyTextStyle.
     * The listing places it between neighbours valued 2132082828 and 2132082867, so its value
     * cannot be guessed from where it stands.
     */
    public static int Base_Translucent = 2132083005;
    /**
     * Base_V14_ThemeOverlay_ fields (2132082867 to 2132082872) are listed before Base_V14_Theme_
     * fields (2132082850 to 2132082866) but numbered after them, mirroring the Base_ThemeOverlay_
     * and Base_Theme_ split. Base_V14_Widget_MaterialComponents_AutoCompleteTextView then
     * continues the count at 2132082873.
     */
    public static int Base_V14_ThemeOverlay_Material3_BottomSheetDialog = 2132082867;
    public static int Base_V14_ThemeOverlay_Material3_SideSheetDialog = 2132082868;
    public static int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2132082869;
    public static int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2132082870;
    public static int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2132082871;
    public static int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132082872;
    /**
     * Under Base_V14_Theme_, the Material3 Dark forms take 2132082850 to 2132082853 and the Light
     * forms 2132082854 to 2132082857, four apart pairwise. Nine MaterialComponents entries follow,
     * from 2132082858 to 2132082866.
     */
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
    public static int Base_V14_Widget_MaterialComponents_AutoCompleteTextView = 2132082873;
    /**
     * Base_V21_ThemeOverlay_AppCompat_Dialog is 2132082882 but is listed before
     * Base_V21_Theme_AppCompat at 2132082874. The four V21 overlays hold 2132082882 to 2132082885,
     * and the eight V21 themes hold 2132082874 to 2132082881.
     */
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
     * After the V21 entries the names run V22, V23, V24, V26, V28 and only then V7, consistent
     * with comparing names as text, where "2" sorts before "7". The values follow the same order:
     * Base_V22_Theme_AppCompat is 2132082886, Base_V28_Theme_AppCompat_Light is 2132082898, and
     * the V7 entries start at 2132082899. The numeric part of these names does not predict
     * relative values.
     */
    public static int Base_V22_Theme_AppCompat = 2132082886;
    public static int Base_V22_Theme_AppCompat_Light = 2132082887;
    public static int Base_V23_Theme_AppCompat = 2132082888;
    public static int Base_V23_Theme_AppCompat_Light = 2132082889;
    /**
     * Base_V24_Theme_Material3_Dark (2132082890), its Dialog (2132082891), Light (2132082892) and
     * Light_Dialog (2132082893) are four consecutive values, directly after the V23 pair at
     * 2132082888 and 2132082889.
     */
    public static int Base_V24_Theme_Material3_Dark = 2132082890;
    public static int Base_V24_Theme_Material3_Dark_Dialog = 2132082891;
    public static int Base_V24_Theme_Material3_Light = 2132082892;
    public static int Base_V24_Theme_Material3_Light_Dialog = 2132082893;
    public static int Base_V26_Theme_AppCompat = 2132082894;
    public static int Base_V26_Theme_AppCompat_Light = 2132082895;
    /**
     * Base_V26_Widget_AppCompat_Toolbar at 2132082896 follows Base_V26_Theme_AppCompat_Light at
     * 2132082895, so theme and widget entries under one V prefix share a single run of numbers.
     * The V28 pair then continues at 2132082897.
     */
    public static int Base_V26_Widget_AppCompat_Toolbar = 2132082896;
    public static int Base_V28_Theme_AppCompat = 2132082897;
    public static int Base_V28_Theme_AppCompat_Light = 2132082898;
    /**
     * Base_V7_ThemeOverlay_AppCompat_Dialog is 2132082903. It is listed ahead of the four
     * Base_V7_Theme_ entries, which hold 2132082899 to 2132082902, yet it is numbered just after
     * them. The V7 widget entries then take 2132082904 to 2132082906, and
     * Base_Widget_AppCompat_ActionBar continues at 2132082907.
     */
    public static int Base_V7_ThemeOverlay_AppCompat_Dialog = 2132082903;
    public static int Base_V7_Theme_AppCompat = 2132082899;
    public static int Base_V7_Theme_AppCompat_Dialog = 2132082900;
    public static int Base_V7_Theme_AppCompat_Light = 2132082901;
    public static int Base_V7_Theme_AppCompat_Light_Dialog = 2132082902;
    public static int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2132082904;
    public static int Base_V7_Widget_AppCompat_EditText = 2132082905;
    public static int Base_V7_Widget_AppCompat_Toolbar = 2132082906;
    /**
     * Base_Widget_AppCompat_ActionBar at 2132082907 starts the Base_ AppCompat widgets. Its
     * unprefixed namesake Widget_AppCompat_ActionBar is 2132083642, 735 higher, which is a third
     * offset besides the 535 and 610 found for text appearances and themes.
     */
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
    public static int Base_Widget_AppCompat_Button = 2132082918;
    /**
     * Base_Widget_AppCompat_ButtonBar (2132082924) and ButtonBar_AlertDialog (2132082925) are
     * listed before the Button_ forms, which hold 2132082919 to 2132082923.
     * Base_Widget_AppCompat_Button itself is 2132082918, so by value the two ButtonBar names
     * follow all five Button_ forms.
     */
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
    /**
     * Base_Widget_AppCompat_DrawerArrowToggle is 2132082929, and its _Common child is 2132082930.
     * Widget_AppCompat_DrawerArrowToggle, declared further down, is 2132083664 and has no _Common
     * partner in this class.
     */
    public static int Base_Widget_AppCompat_DrawerArrowToggle = 2132082929;
    public static int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2132082930;
    public static int Base_Widget_AppCompat_DropDownItem_Spinner = 2132082931;
    public static int Base_Widget_AppCompat_EditText = 2132082932;
    public static int Base_Widget_AppCompat_ImageButton = 2132082933;
    /**
     * The Base_Widget_AppCompat_Light_ entries run from 2132082934 to 2132082941, one value each
     * in listed order: ActionBar, Solid, TabBar, TabText, TabText_Inverse, TabView, PopupMenu and
     * PopupMenu_Overflow.
     */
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
     * Base_Widget_Design_TabLayout at 2132082965 is one above
     * Base_Widget_AppCompat_Toolbar_Button_Navigation (2132082964) and one below
     * Base_Widget_Material3_ActionBar_Solid (2132082966). The AppCompat, Design and Material3
     * widget names therefore meet without a break in the count at this point.
     */
    public static int Base_Widget_Design_TabLayout = 2132082965;
    /**
     * Base_Widget_Material3_ entries take 2132082966 to 2132082985 in listed order. Within them,
     * the FloatingActionButton forms, plain at 2132082977, Large at 2132082978 and Small at
     * 2132082979, follow the alphabetical order of their suffixes.
     */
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
    /**
     * From Base_Widget_MaterialComponents_AutoCompleteTextView at 2132082986 to
     * Base_Widget_MaterialComponents_TextView at 2132082999, fourteen fields take fourteen
     * consecutive values in listed order. The nearest higher value in the class, 2132083004,
     * belongs to BaseBottomSheetDialog, which is declared near the top.
     */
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
     * BodyTextStyle (2132083006) follows BaseBottomSheetDialog (2132083004) and Base_Translucent
     * (2132083005) by value. These three names, spread far apart in the listing, hold three
     * consecutive numbers.
     */
    public static int BodyTextStyle = 2132083006;
    /**
     * BottomAppBar, BottomSheet and BottomSheetDialogTheme take 2132083007, 2132083008 and
     * 2132083009. The CardView trio then starts three higher: CardView is 2132083012,
     * CardView_Dark 2132083013 and CardView_Light 2132083014.
     */
    public static int BottomAppBar = 2132083007;
    public static int BottomSheet = 2132083008;
    public static int BottomSheetDialogTheme = 2132083009;
    public static int CardView = 2132083012;
    public static int CardView_Dark = 2132083013;
    public static int CardView_Light = 2132083014;
    /**
     * ChatErrorMessageTextAppearance (2132083016) and ChatErrorTextAppearance (2132083017) are
     * adjacent, matching the alphabetical order of "M" and "T". ChatReloadTextAppearance then
     * jumps to 2132083023 and ChatTabLayout to 2132083025, so the four Chat fields are not
     * contiguous.
     */
    public static int ChatErrorMessageTextAppearance = 2132083016;
    public static int ChatErrorTextAppearance = 2132083017;
    public static int ChatReloadTextAppearance = 2132083023;
    public static int ChatTabLayout = 2132083025;
    /**
     * DialogWindowTheme is 2132083035, and the two EdgeToEdgeFloatingDialog entries continue at
     * 2132083036 and 2132083037. FloatingDialogTheme and FloatingDialogWindowTheme, the same names
     * without the EdgeToEdge prefix, sit at 2132083086 and 2132083087, exactly 50 above each.
     */
    public static int DialogWindowTheme = 2132083035;
    public static int EdgeToEdgeFloatingDialogTheme = 2132083036;
    public static int EdgeToEdgeFloatingDialogWindowTheme = 2132083037;
    /**
     * ExoMediaButton is 2132083038 and FastForward is 2132083039. Next is 2132083041, two higher,
     * and then Pause, Play, Previous, Rewind and VR rise by one to 2132083046. Within this group
     * the suffixes follow alphabetical order.
     */
    public static int ExoMediaButton = 2132083038;
    public static int ExoMediaButton_FastForward = 2132083039;
    public static int ExoMediaButton_Next = 2132083041;
    public static int ExoMediaButton_Pause = 2132083042;
    public static int ExoMediaButton_Play = 2132083043;
    public static int ExoMediaButton_Previous = 2132083044;
    public static int ExoMediaButton_Rewind = 2132083045;
    public static int ExoMediaButton_VR = 2132083046;
    /**
     * ExoStyledControls at 2132083047 heads twenty-four fields that reach
     * ExoStyledControls_TimeText_Separator at 2132083070, each value one above the previous. The
     * ten Button_Bottom children hold 2132083050 to 2132083059 and the five Button_Center children
     * hold 2132083061 to 2132083065, each group directly after its parent name.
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
     * FloatingDialogTheme (2132083086) and FloatingDialogWindowTheme (2132083087) follow the Exo
     * entries in the listing. The step from ExoStyledControls_TimeText_Separator at 2132083070 is
     * 16.
     */
    public static int FloatingDialogTheme = 2132083086;
    public static int FloatingDialogWindowTheme = 2132083087;
    /**
     * The Form entries run from FormErrorTextStyle at 2132083088 to FormWhiteButtonRoundedCorner
     * at 2132083098 in listed order. FromTextEmptyErrorAppearance takes the next value,
     * 2132083099, consistent with "From" sorting after every "Form" name. FullScreenDialog
     * continues at 2132083100.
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
    /**
     * FromTextEmptyErrorAppearance (2132083099) and phoenix_FromTextEmptyErrorAppearance
     * (2132084071) share a suffix but are separate fields, 972 apart. Changing one has no effect
     * on the other.
     */
    public static int FromTextEmptyErrorAppearance = 2132083099;
    public static int FullScreenDialog = 2132083100;
    /**
     * MaterialAlertDialog_Material3 holds 2132083108, and its nine children follow through
     * 2132083117. MaterialAlertDialog_MaterialComponents starts at 2132083118, and its children
     * run to 2132083127, so the two families sit back to back.
     */
    public static int MaterialAlertDialog_Material3 = 2132083108;
    public static int MaterialAlertDialog_Material3_Animation = 2132083109;
    public static int MaterialAlertDialog_Material3_Body_Text = 2132083110;
    /**
     * Each CenterStacked form is one above its base here. For example, Body_Text is 2132083110 and
     * Body_Text_CenterStacked is 2132083111, and Title_Text and Title_Text_CenterStacked are
     * 2132083116 and 2132083117. The MaterialComponents family has no Body_Text_CenterStacked:
     * after its Body_Text at 2132083119 come the Picker_Date entries at 2132083120 and 2132083121.
     */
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
     * MaterialTheme is 2132083128 and MaterialTheme_NoActionBar is 2132083130, a step of two. The
     * standalone NoActionBar field is a different value, 2132083143.
     */
    public static int MaterialTheme = 2132083128;
    public static int MaterialTheme_NoActionBar = 2132083130;
    /**
     * The four MoEDebugger styles take 2132083132 to 2132083135, and MoEPushPermissionTheme takes
     * 2132083136. MoveAppFormTextInputLayoutStyle is listed after all of them and holds
     * 2132083137, consistent with uppercase "E" sorting before lowercase "v".
     */
    public static int MoEDebuggerButtonStyle = 2132083132;
    public static int MoEDebuggerItemTextStyle = 2132083133;
    public static int MoEDebuggerLabelTextStyle = 2132083134;
    public static int MoEDebuggerSectionHeadingTextStyle = 2132083135;
    public static int MoEPushPermissionTheme = 2132083136;
    public static int MoveAppFormTextInputLayoutStyle = 2132083137;
    /**
     * MyAccountTextAppearance (2132083138), MyCustomTabTextAppearance (2132083140),
     * NegativeButtonStyle (2132083142) and NoActionBar (2132083143) step by 2, 2 and 1, so even
     * adjacent declarations are not reliably one apart.
     */
    public static int MyAccountTextAppearance = 2132083138;
    public static int MyCustomTabTextAppearance = 2132083140;
    public static int NegativeButtonStyle = 2132083142;
    public static int NoActionBar = 2132083143;
    /**
     * The fourteen Platform_ fields take 2132083148 to 2132083161 in listed order. The V21 and V25
     * pairs (2132083157 and 2132083158, then 2132083159 and 2132083160) fall between
     * Platform_ThemeOverlay_AppCompat_Light (2132083156) and Platform_Widget_AppCompat_Spinner
     * (2132083161).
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
    /**
     * PositiveButtonStyle is 2132083162, which is 20 above NegativeButtonStyle at 2132083142. The
     * two names that read as a pair are not adjacent values.
     */
    public static int PositiveButtonStyle = 2132083162;
    /**
     * RedMaterialTheme (2132083168), ReplyMessageTextAppearance (2132083169) and
     * ReplyMessageTextSenderAppearance (2132083170) are consecutive, and the RtlOverlay_ names
     * continue from 2132083171.
     */
    public static int RedMaterialTheme = 2132083168;
    public static int ReplyMessageTextAppearance = 2132083169;
    public static int ReplyMessageTextSenderAppearance = 2132083170;
    /**
     * RtlOverlay_ fields take 2132083171 to 2132083185. Within them,
     * RtlOverlay_Widget_AppCompat_PopupMenuItem (2132083174) comes right before its five children,
     * InternalGroup through Title, at 2132083175 to 2132083179.
     */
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
     * RtlOverlay_Widget_AppCompat_SearchView_MagIcon is 2132083185. It is listed ahead of the
     * Search_DropDown group (2132083180 to 2132083184) but numbered after it. In that group Icon1
     * and Icon2 take 2132083181 and 2132083182 in digit order.
     */
    public static int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2132083185;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown = 2132083180;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2132083181;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2132083182;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2132083183;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2132083184;
    /**
     * The RtlUnderlay pair, 2132083186 and 2132083187, comes directly after
     * RtlOverlay_Widget_AppCompat_SearchView_MagIcon at 2132083185.
     * ShapeAppearance_M3_Comp_Badge_Large_Shape continues the count at 2132083188.
     */
    public static int RtlUnderlay_Widget_AppCompat_ActionButton = 2132083186;
    public static int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2132083187;
    /**
     * ShapeAppearanceOverlay_ names are listed ahead of ShapeAppearance_ names, but their twenty
     * values, 2132083231 to 2132083250, come after the ShapeAppearance_ run from 2132083188 to
     * 2132083230. The phoenix_ pair near the end of the class is listed the other way round, so no
     * single ordering rule governs these two spellings.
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
     * ShapeAppearanceOverlay_card_top_corners, the only overlay with a lowercase suffix, is listed
     * last among the overlays and holds the highest overlay value, 2132083250.
     */
    public static int ShapeAppearanceOverlay_card_top_corners = 2132083250;
    /**
     * The eighteen ShapeAppearance_M3_Comp_ fields hold 2132083188 to 2132083205 in listed order.
     * The first of them, Badge_Large_Shape at 2132083188, is one above
     * RtlUnderlay_Widget_AppCompat_ActionButton_Overflow (2132083187).
     */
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
     * ShapeAppearance_M3_Sys_Shape_Corner_ values rise with the alphabetical order of their
     * suffixes: ExtraLarge 2132083206, ExtraSmall 2132083207, Full 2132083208, Large 2132083209,
     * Medium 2132083210, None 2132083211 and Small 2132083212. The numbers therefore carry no size
     * ordering; ExtraLarge is below Small.
     */
    public static int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge = 2132083206;
    public static int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall = 2132083207;
    public static int ShapeAppearance_M3_Sys_Shape_Corner_Full = 2132083208;
    public static int ShapeAppearance_M3_Sys_Shape_Corner_Large = 2132083209;
    public static int ShapeAppearance_M3_Sys_Shape_Corner_Medium = 2132083210;
    public static int ShapeAppearance_M3_Sys_Shape_Corner_None = 2132083211;
    public static int ShapeAppearance_M3_Sys_Shape_Corner_Small = 2132083212;
    /**
     * ShapeAppearance_Material3_Corner_ repeats the same suffix order seven higher, from
     * ExtraLarge at 2132083213 to Small at 2132083219. Each entry equals its M3_Sys_Shape_Corner_
     * namesake plus 7.
     */
    public static int ShapeAppearance_Material3_Corner_ExtraLarge = 2132083213;
    public static int ShapeAppearance_Material3_Corner_ExtraSmall = 2132083214;
    public static int ShapeAppearance_Material3_Corner_Full = 2132083215;
    public static int ShapeAppearance_Material3_Corner_Large = 2132083216;
    public static int ShapeAppearance_Material3_Corner_Medium = 2132083217;
    public static int ShapeAppearance_Material3_Corner_None = 2132083218;
    public static int ShapeAppearance_Material3_Corner_Small = 2132083219;
    /**
     * LargeComponent (2132083220), MediumComponent (2132083221), NavigationBarView_ActiveIndicator
     * (2132083222), SmallComponent (2132083223) and Tooltip (2132083224) continue the Material3
     * shape run without a break after the Corner_ entries.
     */
    public static int ShapeAppearance_Material3_LargeComponent = 2132083220;
    public static int ShapeAppearance_Material3_MediumComponent = 2132083221;
    public static int ShapeAppearance_Material3_NavigationBarView_ActiveIndicator = 2132083222;
    public static int ShapeAppearance_Material3_SmallComponent = 2132083223;
    public static int ShapeAppearance_Material3_Tooltip = 2132083224;
    /**
     * ShapeAppearance_MaterialComponents at 2132083225 and its five children, Badge through
     * Tooltip, end at 2132083230. That is directly below the first overlay value, 2132083231,
     * which is declared far above.
     */
    public static int ShapeAppearance_MaterialComponents = 2132083225;
    public static int ShapeAppearance_MaterialComponents_Badge = 2132083226;
    public static int ShapeAppearance_MaterialComponents_LargeComponent = 2132083227;
    public static int ShapeAppearance_MaterialComponents_MediumComponent = 2132083228;
    public static int ShapeAppearance_MaterialComponents_SmallComponent = 2132083229;
    public static int ShapeAppearance_MaterialComponents_Tooltip = 2132083230;
    /**
     * The three SocialProfile fields take 2132083251 to 2132083253, directly after
     * ShapeAppearanceOverlay_card_top_corners at 2132083250, whose declaration appears much
     * earlier.
     */
    public static int SocialProfileBioTextAppearance = 2132083251;
    public static int SocialProfileNameTextAppearance = 2132083252;
    public static int SocialProfileSeeMoreTextAppearance = 2132083253;
    /**
     * Quateza_Theme_AppCompat_Empty is 2132083266, one below TextAppearance_AppCompat. It is a
     * different field from Theme_AppCompat_Empty (2132083408), and the two are not
     * interchangeable.
     */
    public static int Quateza_Theme_AppCompat_Empty = 2132083266;
    /**
     * TextAppearance_AppCompat at 2132083267 begins a run of 48 fields that rise one by one
     * through TextAppearance_AppCompat_Widget_TextView_SpinnerItem at 2132083314. Its Base_
     * namesake is 2132082732, which is 535 lower.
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
    /**
     * The Light_ names here include SearchResult_Subtitle and SearchResult_Title (2132083280,
     * 2132083281) as well as the PopupMenu pair (2132083282, 2132083283). The Base_ list carries
     * only the PopupMenu pair, so the two lists do not match name for name and offsets between
     * them cannot be reused across groups.
     */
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
    /**
     * The ActionMode entries here come with Inverse forms: Subtitle 2132083301, Subtitle_Inverse
     * 2132083302, Title 2132083303 and Title_Inverse 2132083304. The Base_ ActionMode entries at
     * 2132082765 and 2132082766 have no Inverse forms.
     */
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
     * TextAppearance_Compat_Notification runs from 2132083315 to 2132083324. Each of Info, Line2,
     * Time and Title is followed by a _Media form one higher. The bare Notification_Media
     * (2132083320) sits between the Line2 and Time pairs in alphabetical order.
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
    /**
     * TextAppearance_Design_ fields take 2132083325 to 2132083335, from CollapsingToolbar_Expanded
     * to Tab, with Counter_Overflow (2132083327) one above Counter.
     */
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
     * The fifteen M3_Sys_Typescale entries take 2132083336 to 2132083350 in Body, Display,
     * Headline, Label, Title order, each group with Large, Medium and Small in turn. A value is
     * therefore 2132083336 plus three times the group index plus the size index. For Headline
     * (group 2) Small (size 2), that gives 2132083336 + 6 + 2 = 2132083344, the value of
     * TextAppearance_M3_Sys_Typescale_HeadlineSmall.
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
    /**
     * TextAppearance_Material3_ reuses the fifteen typescale names, but MaterialTimePicker_Title,
     * SearchBar, SearchView and SearchView_Prefix are interleaved among them. So BodyLarge
     * (2132083353) is 17 above its M3_Sys_Typescale namesake, while TitleSmall (2132083371) is 21
     * above its namesake.
     */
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
    /**
     * The TextAppearance_MaterialComponents_ run spans seventeen values in listed order, from
     * Badge at 2132083372 to Tooltip at 2132083388.
     */
    public static int TextAppearance_MaterialComponents_Badge = 2132083372;
    public static int TextAppearance_MaterialComponents_Body1 = 2132083373;
    public static int TextAppearance_MaterialComponents_Body2 = 2132083374;
    public static int TextAppearance_MaterialComponents_Button = 2132083375;
    public static int TextAppearance_MaterialComponents_Caption = 2132083376;
    public static int TextAppearance_MaterialComponents_Chip = 2132083377;
    /**
     * Headline1 through Headline6 take 2132083378 to 2132083383, so HeadlineN equals 2132083377 +
     * N. For example, Headline4 is 2132083381.
     */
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
    /**
     * TextAppearance_Widget_AppCompat_ExpandedMenu_Item, Toolbar_Subtitle and Toolbar_Title take
     * 2132083389 to 2132083391. Their Base_ namesakes are 2132082782 to 2132082784, which is 607
     * lower, not the 535 seen for TextAppearance_AppCompat.
     */
    public static int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2132083389;
    public static int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2132083390;
    public static int TextAppearance_Widget_AppCompat_Toolbar_Title = 2132083391;
    /**
     * TextAppearence_App_TextInputLayout differs from the TextAppearance_ prefix at its eleventh
     * character, an "e" in place of an "a". It is listed after all of those names and holds
     * 2132083392, one above TextAppearance_Widget_AppCompat_Toolbar_Title. Source must reference
     * it with this exact spelling.
     */
    public static int TextAppearence_App_TextInputLayout = 2132083392;
    /**
     * ThemeOverlay_ names are listed before Theme_ names but hold higher values:
     * ThemeOverlay_AppCompat is 2132083515, while Theme_AppCompat is 2132083395. The 114 overlay
     * values run to ThemeOverlay_MaterialComponents_Toolbar_Surface at 2132083628, just below
     * TitleTextStyle at 2132083629.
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
    /**
     * ThemeOverlay_Material3 at 2132083525 through ThemeOverlay_Material3_Toolbar_Surface at
     * 2132083587 are consecutive in listed order. For example, Button_IconButton_Filled_Tonal
     * (2132083540) sits directly after Button_IconButton_Filled (2132083539).
     */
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
     * ThemeOverlay_Material3_DynamicColors_Dark, _DayNight and _Light take three consecutive
     * values, 2132083553 to 2132083555. The Theme_Material3_DynamicColors_ fields with the same
     * suffixes step by two (2132083447, 2132083449, 2132083451), so the spacing in one family
     * tells nothing about the other.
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
    /**
     * ThemeOverlay_Material3_HarmonizedColors_Empty (2132083565) is one above HarmonizedColors.
     * Its value is unrelated to Theme_AppCompat_Empty (2132083408) or
     * Quateza_Theme_AppCompat_Empty (2132083266); each _Empty field is its own number.
     */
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
    /**
     * ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon at 2132083588 links the two overlay
     * families by value: it follows ThemeOverlay_Material3_Toolbar_Surface (2132083587) and
     * precedes ThemeOverlay_MaterialComponents (2132083589).
     */
    public static int ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon = 2132083588;
    /**
     * ThemeOverlay_MaterialComponents (2132083589) heads forty entries that run to 2132083628. The
     * five MaterialAlertDialog_Picker_Date entries take 2132083611 to 2132083615, with
     * Header_Text_Day (2132083614) one above Header_Text.
     */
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
     * Theme_AppCompat at 2132083395 is three above TextAppearence_App_TextInputLayout (2132083392)
     * and well below the ThemeOverlay_ run listed just before it. Theme_AppCompat_CompactMenu and
     * Theme_AppCompat_DayNight follow at 2132083396 and 2132083397.
     */
    public static int Theme_AppCompat = 2132083395;
    public static int Theme_AppCompat_CompactMenu = 2132083396;
    public static int Theme_AppCompat_DayNight = 2132083397;
    public static int Theme_AppCompat_DayNight_DarkActionBar = 2132083398;
    public static int Theme_AppCompat_DayNight_Dialog = 2132083399;
    /**
     * Theme_AppCompat_DayNight_DialogWhenLarge (2132083402) is listed before DayNight_Dialog_Alert
     * (2132083400) and DayNight_Dialog_MinWidth (2132083401) but numbered after them.
     * DayNight_NoActionBar continues at 2132083403. Unlike the Base_ dialog families, there is no
     * FixedSize form here.
     */
    public static int Theme_AppCompat_DayNight_DialogWhenLarge = 2132083402;
    public static int Theme_AppCompat_DayNight_Dialog_Alert = 2132083400;
    public static int Theme_AppCompat_DayNight_Dialog_MinWidth = 2132083401;
    public static int Theme_AppCompat_DayNight_NoActionBar = 2132083403;
    /**
     * Each non-DayNight dialog field is five above its DayNight namesake. Theme_AppCompat_Dialog
     * is 2132083404 against 2132083399, and Dialog_Alert, Dialog_MinWidth and DialogWhenLarge take
     * 2132083405 to 2132083407 against 2132083400 to 2132083402.
     */
    public static int Theme_AppCompat_Dialog = 2132083404;
    public static int Theme_AppCompat_DialogWhenLarge = 2132083407;
    public static int Theme_AppCompat_Dialog_Alert = 2132083405;
    public static int Theme_AppCompat_Dialog_MinWidth = 2132083406;
    /**
     * Theme_AppCompat_Empty at 2132083408 comes directly after Theme_AppCompat_DialogWhenLarge
     * (2132083407) and before Theme_AppCompat_Light (2132083409). Inserting it is why the Light
     * family starts where it does.
     */
    public static int Theme_AppCompat_Empty = 2132083408;
    public static int Theme_AppCompat_Light = 2132083409;
    public static int Theme_AppCompat_Light_DarkActionBar = 2132083410;
    /**
     * The Light dialog fields sit seven above their plain namesakes. Light_Dialog is 2132083411
     * against Dialog at 2132083404, and Light_DialogWhenLarge is 2132083414 against 2132083407.
     */
    public static int Theme_AppCompat_Light_Dialog = 2132083411;
    public static int Theme_AppCompat_Light_DialogWhenLarge = 2132083414;
    public static int Theme_AppCompat_Light_Dialog_Alert = 2132083412;
    public static int Theme_AppCompat_Light_Dialog_MinWidth = 2132083413;
    public static int Theme_AppCompat_Light_NoActionBar = 2132083415;
    public static int Theme_AppCompat_NoActionBar = 2132083416;
    /**
     * Theme_Design at 2132083421 begins six Design fields that end at Theme_Design_NoActionBar
     * (2132083426). The step to here from Theme_AppCompat_NoActionBar (2132083416) is five.
     */
    public static int Theme_Design = 2132083421;
    public static int Theme_Design_BottomSheetDialog = 2132083422;
    public static int Theme_Design_Light = 2132083423;
    public static int Theme_Design_Light_BottomSheetDialog = 2132083424;
    public static int Theme_Design_Light_NoActionBar = 2132083425;
    public static int Theme_Design_NoActionBar = 2132083426;
    /**
     * Theme_Material3_Dark, DayNight and Light each have eight entries in the same suffix order,
     * with DialogWhenLarge listed before Dialog_Alert but numbered two above it. DayNight values
     * are Dark plus 8, and Light values are Dark plus 22. For example, Light_Dialog_Alert is
     * 2132083434 + 22 = 2132083456.
     */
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
     * The three Theme_Material3_DynamicColors_ fields step by two: 2132083447, 2132083449 and
     * 2132083451. Theme_Material3_Light at 2132083453 is also two above the last of them.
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
     * Theme_MaterialComponents (2132083461), BottomSheetDialog (2132083462), Bridge (2132083463)
     * and CompactMenu (2132083464) come just before the DayNight family, which starts at
     * 2132083465.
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
     * Theme_MaterialComponents_DayNight_DialogWhenLarge is 2132083478. It is listed right after
     * DayNight_Dialog (2132083470) but numbered after all seven DayNight_Dialog_ forms, which take
     * 2132083471 to 2132083477.
     */
    public static int Theme_MaterialComponents_DayNight_DialogWhenLarge = 2132083478;
    public static int Theme_MaterialComponents_DayNight_Dialog_Alert = 2132083471;
    /**
     * For Alert, FixedSize and MinWidth, the _Bridge field is one above its base.
     * DayNight_Dialog_Alert and its Bridge are 2132083471 and 2132083472, while
     * DayNight_Dialog_Bridge (2132083473) is three above DayNight_Dialog, because the Alert pair
     * comes between them.
     */
    public static int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 2132083472;
    public static int Theme_MaterialComponents_DayNight_Dialog_Bridge = 2132083473;
    public static int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 2132083474;
    public static int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 2132083475;
    public static int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 2132083476;
    public static int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 2132083477;
    public static int Theme_MaterialComponents_DayNight_NoActionBar = 2132083479;
    public static int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 2132083480;
    public static int Theme_MaterialComponents_Dialog = 2132083481;
    /**
     * The plain MaterialComponents dialog fields are eleven above their DayNight_ namesakes.
     * Dialog is 2132083481 against 2132083470, and DialogWhenLarge is 2132083489 against
     * 2132083478.
     */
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
    /**
     * The Light_ dialog fields are fourteen above the plain ones. Light_DialogWhenLarge is
     * 2132083503 against 2132083489, and Light_Dialog_FixedSize_Bridge is 2132083500 against
     * 2132083486.
     */
    public static int Theme_MaterialComponents_Light_DialogWhenLarge = 2132083503;
    public static int Theme_MaterialComponents_Light_Dialog_Alert = 2132083496;
    public static int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 2132083497;
    public static int Theme_MaterialComponents_Light_Dialog_Bridge = 2132083498;
    public static int Theme_MaterialComponents_Light_Dialog_FixedSize = 2132083499;
    public static int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2132083500;
    public static int Theme_MaterialComponents_Light_Dialog_MinWidth = 2132083501;
    public static int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2132083502;
    /**
     * Light_NoActionBar and its Bridge (2132083504, 2132083505) precede NoActionBar and its Bridge
     * (2132083506, 2132083507), following name order rather than the base-before-Light layout used
     * for the dialogs.
     */
    public static int Theme_MaterialComponents_Light_NoActionBar = 2132083504;
    public static int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2132083505;
    public static int Theme_MaterialComponents_NoActionBar = 2132083506;
    public static int Theme_MaterialComponents_NoActionBar_Bridge = 2132083507;
    /**
     * Theme_PlayCore_Transparent at 2132083508 is the last Theme_ value. The ThemeOverlay_ run,
     * declared far above, resumes seven higher at 2132083515.
     */
    public static int Theme_PlayCore_Transparent = 2132083508;
    /**
     * TitleTextStyle (2132083629) is one above ThemeOverlay_MaterialComponents_Toolbar_Surface,
     * the last overlay. By value it follows the overlays, even though it is declared after the
     * Theme_ entries.
     */
    public static int TitleTextStyle = 2132083629;
    /**
     * TopCornerCardViewStyle (2132083632), WebTheme (2132083639) and Widget_AppCompat_ActionBar
     * (2132083642) step by 3, 7 and 3 from TitleTextStyle, so none of these neighbours are
     * consecutive values.
     */
    public static int TopCornerCardViewStyle = 2132083632;
    public static int WebTheme = 2132083639;
    /**
     * Widget_AppCompat_ActionBar at 2132083642 starts 73 AppCompat widgets that end at
     * Widget_AppCompat_Toolbar_Button_Navigation at 2132083714.
     * Base_Widget_AppCompat_Toolbar_Button_Navigation is 2132082964, which is 750 lower, while the
     * ActionBar pair differs by 735. Even within one family, the Base_ offset changes from start
     * to end.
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
     * Widget_AppCompat_ButtonBar (2132083659) and its AlertDialog child (2132083660) are listed
     * before the Button_ forms at 2132083654 to 2132083658, the same swap as in the Base_ widgets.
     * Here each value is 735 above its Base_ namesake: 2132082924 + 735 = 2132083659.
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
    /**
     * The Widget_AppCompat_Light_ entries take 2132083668 to 2132083689, twenty-two values in
     * listed order. They include Inverse forms, such as ActionBar_Solid_Inverse (2132083670), that
     * have no Base_ namesake.
     */
    public static int Widget_AppCompat_Light_ActionBar = 2132083668;
    public static int Widget_AppCompat_Light_ActionBar_Solid = 2132083669;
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
    /**
     * Widget_AppCompat_Spinner_DropDown (2132083708) and Spinner_DropDown_ActionBar (2132083709)
     * are separate from Widget_AppCompat_Light_Spinner_DropDown_ActionBar, which is 2132083689,
     * twenty lower.
     */
    public static int Widget_AppCompat_Spinner_DropDown = 2132083708;
    public static int Widget_AppCompat_Spinner_DropDown_ActionBar = 2132083709;
    public static int Widget_AppCompat_Spinner_Underlined = 2132083710;
    public static int Widget_AppCompat_TextView = 2132083711;
    public static int Widget_AppCompat_TextView_SpinnerItem = 2132083712;
    public static int Widget_AppCompat_Toolbar = 2132083713;
    public static int Widget_AppCompat_Toolbar_Button_Navigation = 2132083714;
    /**
     * Widget_Compat_NotificationActionContainer (2132083721) and NotificationActionText
     * (2132083722) follow Widget_AppCompat_Toolbar_Button_Navigation (2132083714) after a step of
     * seven.
     */
    public static int Widget_Compat_NotificationActionContainer = 2132083721;
    public static int Widget_Compat_NotificationActionText = 2132083722;
    /**
     * The eleven Widget_Design_ fields, AppBarLayout through TextInputLayout, take 2132083723 to
     * 2132083733 in listed order. Widget_Material3_ActionBar_Solid continues at 2132083734.
     */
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
     * Widget_Material3_BottomNavigationView (2132083747) and its ActiveIndicator (2132083748) are
     * listed before Widget_Material3_BottomNavigation_Badge. The Badge holds the lower value,
     * 2132083746, directly after BottomAppBar_Legacy at 2132083745.
     */
    public static int Widget_Material3_BottomNavigationView = 2132083747;
    public static int Widget_Material3_BottomNavigationView_ActiveIndicator = 2132083748;
    public static int Widget_Material3_BottomNavigation_Badge = 2132083746;
    public static int Widget_Material3_BottomSheet = 2132083749;
    public static int Widget_Material3_BottomSheet_DragHandle = 2132083750;
    public static int Widget_Material3_BottomSheet_Modal = 2132083751;
    /**
     * Widget_Material3_Button at 2132083752 and its children through Button_UnelevatedButton at
     * 2132083770 rise one by one. IconButton (2132083756) precedes IconButton_Filled, Filled_Tonal
     * and Outlined at 2132083757 to 2132083759.
     */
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
     * Widget_Material3_ChipGroup is 2132083785 but is listed ahead of the ten Chip_ forms, which
     * hold 2132083775 to 2132083784. Each Elevated form is one above its plain form; for example,
     * Chip_Filter is 2132083777 and Chip_Filter_Elevated is 2132083778.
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
     * Widget_Material3_CircularProgressIndicator (2132083786) and _ExtraSmall (2132083787) are
     * followed by _Medium at 2132083792, five higher, and then _Small at 2132083793.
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
    /**
     * Each ExtendedFloatingActionButton_Icon_ form is four below its non-Icon namesake.
     * Icon_Primary is 2132083802 against Primary at 2132083806, and Icon_Tertiary is 2132083805
     * against Tertiary at 2132083809.
     */
    public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Primary = 2132083802;
    public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Secondary = 2132083803;
    public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Surface = 2132083804;
    public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Tertiary = 2132083805;
    public static int Widget_Material3_ExtendedFloatingActionButton_Primary = 2132083806;
    public static int Widget_Material3_ExtendedFloatingActionButton_Secondary = 2132083807;
    public static int Widget_Material3_ExtendedFloatingActionButton_Surface = 2132083808;
    public static int Widget_Material3_ExtendedFloatingActionButton_Tertiary = 2132083809;
    /**
     * The twelve FloatingActionButton fields take 2132083810 to 2132083821 in listed order. The
     * Small_ forms (2132083816 to 2132083819) fall between Secondary (2132083815) and Surface
     * (2132083820), following alphabetical order.
     */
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
    public static int Widget_Material3_LinearProgressIndicator = 2132083823;
    public static int Widget_Material3_MaterialButtonToggleGroup = 2132083825;
    public static int Widget_Material3_MaterialCalendar = 2132083826;
    public static int Widget_Material3_MaterialCalendar_Day = 2132083827;
    /**
     * Widget_Material3_MaterialCalendar_DayOfWeekLabel (2132083831) and DayTextView (2132083832)
     * are listed before Day_Invalid, Day_Selected and Day_Today (2132083828 to 2132083830) but
     * numbered after them. MaterialCalendar_Day itself is 2132083827.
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
    /**
     * Widget_Material3_MaterialCalendar_YearNavigationButton is 2132083848 but is listed ahead of
     * Year_Selected (2132083846) and Year_Today (2132083847). MaterialCalendar_Year is 2132083845.
     */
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
     * Widget_Material3_SearchBar (2132083870), SearchBar_Outlined and the three SearchView fields
     * up to 2132083874 are listed before Search_ActionButton_Overflow (2132083868) and
     * Search_Toolbar_Button_Navigation (2132083869). Those two hold the lower values, directly
     * after PopupMenu_Overflow at 2132083867.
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
     * Widget_Material3_Slider (2132083879) and Slider_Label (2132083880) are followed in the
     * listing by Snackbar at 2132083883, three higher.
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
    /**
     * Widget_Material3_TextInputLayout_FilledBox at 2132083893 is followed by FilledBox_Dense
     * (2132083894), FilledBox_Dense_ExposedDropdownMenu (2132083895) and only then
     * FilledBox_ExposedDropdownMenu (2132083896). The OutlinedBox four repeat that order at
     * 2132083897 to 2132083900, each four above its FilledBox namesake.
     */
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
     * Widget_MaterialComponents_ActionBar_Primary at 2132083905 opens the MaterialComponents
     * widgets, one above Widget_Material3_Tooltip (2132083904). The run continues past 2132084000
     * to Widget_MaterialComponents_Tooltip at 2132084030.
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
     * Widget_MaterialComponents_ChipGroup (2132083944) is listed before Chip_Action, Chip_Choice,
     * Chip_Entry and Chip_Filter (2132083940 to 2132083943). As with the Material3 chips,
     * ChipGroup is one above the last Chip_ entry.
     */
    public static int Widget_MaterialComponents_ChipGroup = 2132083944;
    public static int Widget_MaterialComponents_Chip_Action = 2132083940;
    public static int Widget_MaterialComponents_Chip_Choice = 2132083941;
    public static int Widget_MaterialComponents_Chip_Entry = 2132083942;
    public static int Widget_MaterialComponents_Chip_Filter = 2132083943;
    /**
     * The MaterialComponents CircularProgressIndicator, ExtraSmall, Medium and Small take four
     * consecutive values, 2132083945 to 2132083948. In the Material3 group, Medium is five above
     * ExtraSmall.
     */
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
    /**
     * Most MaterialComponents calendar fields are 133 above their Material3 namesakes; for
     * example, Day is 2132083960 against 2132083827. After HeaderCancelButton (2132083967 against
     * 2132083834), MaterialComponents adds HeaderConfirmButton at 2132083968, so later fields
     * differ by 134: HeaderDivider is 2132083969 against 2132083835.
     */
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
    /**
     * The MaterialComponents NavigationRailView forms take 2132083984 to 2132083988.
     * Colored_Compact (2132083986) precedes the plain Compact (2132083987), following name order.
     */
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
    /**
     * The eight MaterialComponents TextInputLayout fields follow the Material3 suffix order and
     * sit 114 above their namesakes. FilledBox is 2132084007 against 2132083893, and
     * OutlinedBox_ExposedDropdownMenu is 2132084014 against 2132083900.
     */
    public static int Widget_MaterialComponents_TextInputLayout_FilledBox = 2132084007;
    public static int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2132084008;
    public static int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2132084009;
    public static int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 2132084010;
    public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2132084011;
    public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2132084012;
    public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2132084013;
    public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2132084014;
    public static int Widget_MaterialComponents_TextView = 2132084015;
    /**
     * Widget_MaterialComponents_TimePicker fields take 2132084016 to 2132084025. The last,
     * ImageButton_ShapeAppearance, has no counterpart in the Material3 MaterialTimePicker group,
     * which ends at 2132083859.
     */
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
     * Widget_Support_CoordinatorLayout at 2132084031 is the highest value among the capitalised
     * names. boldStyle follows six higher, at 2132084037.
     */
    public static int Widget_Support_CoordinatorLayout = 2132084031;
    /**
     * The lowercase names, starting with boldStyle at 2132084037, are all declared after every
     * capitalised name. They also hold the highest values in this class, up to 2132084100.
     */
    public static int boldStyle = 2132084037;
    public static int collapseToolTextAppearance = 2132084044;
    /**
     * The six com_facebook_ fields take 2132084045 to 2132084050 in listed order, directly after
     * collapseToolTextAppearance at 2132084044.
     */
    public static int com_facebook_activity_theme = 2132084045;
    public static int com_facebook_auth_dialog = 2132084046;
    public static int com_facebook_auth_dialog_instructions_textview = 2132084047;
    public static int com_facebook_button = 2132084048;
    public static int com_facebook_button_like = 2132084049;
    public static int com_facebook_loginview_default_style = 2132084050;
    /**
     * fontDefaultAA (2132084053), invitationMessageTextAppearance (2132084054), mediumStyle
     * (2132084056) and multiLineBlackLabel (2132084057) step by 1, 2 and 1 before the phoenix_ run
     * begins.
     */
    public static int fontDefaultAA = 2132084053;
    public static int invitationMessageTextAppearance = 2132084054;
    public static int mediumStyle = 2132084056;
    public static int multiLineBlackLabel = 2132084057;
    /**
     * The thirty-seven phoenix_ fields, from phoenix_BookingInformation at 2132084058 to
     * phoenix_tooltipStyle at 2132084094, take consecutive values in listed order. The capitalised
     * suffixes come first, and the lowercase ones come last, starting with
     * phoenix_chat_primary_button_style at 2132084090.
     */
    public static int phoenix_BookingInformation = 2132084058;
    /**
     * phoenix_BottomSheetDialogTheme (2132084059) and BottomSheetDialogTheme (2132083009) share a
     * suffix but are separate fields, 1050 apart.
     */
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
    /**
     * phoenix_FormTitle (2132084070) is a different field from FormTitle (2132083097), 973 higher.
     * The next field, phoenix_FromTextEmptyErrorAppearance, is 972 above its unprefixed namesake.
     */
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
     * phoenix_ShapeAppearance_CircularBorder (2132084081) is both listed and numbered before
     * phoenix_ShapeAppearanceOverlay_Circle (2132084082). This is the opposite of the unprefixed
     * families, where the Overlay names are listed first but carry the higher values.
     */
    public static int phoenix_ShapeAppearance_CircularBorder = 2132084081;
    public static int phoenix_ShapeAppearanceOverlay_Circle = 2132084082;
    public static int phoenix_TextAppearance_Tooltip = 2132084083;
    /**
     * The five phoenix_Theme_ fields take 2132084084 to 2132084088. phoenix_ToolbarView at
     * 2132084089 is one above phoenix_Theme_ToolbarView, the last of them.
     */
    public static int phoenix_Theme_Application = 2132084084;
    public static int phoenix_Theme_BaseBottomSheetDialog = 2132084085;
    public static int phoenix_Theme_BottomSheet = 2132084086;
    public static int phoenix_Theme_TextFieldView = 2132084087;
    public static int phoenix_Theme_ToolbarView = 2132084088;
    public static int phoenix_ToolbarView = 2132084089;
    /**
     * phoenix_chat_primary_button_style (2132084090) and phoenix_chat_secondary_button_style
     * (2132084091) are adjacent. phoenix_dropDownItemStyle, phoenix_sliderStyle and
     * phoenix_tooltipStyle continue through 2132084094.
     */
    public static int phoenix_chat_primary_button_style = 2132084090;
    public static int phoenix_chat_secondary_button_style = 2132084091;
    public static int phoenix_dropDownItemStyle = 2132084092;
    public static int phoenix_sliderStyle = 2132084093;
    public static int phoenix_tooltipStyle = 2132084094;
    /**
     * regularStyle at 2132084096 and toolBarStyle at 2132084098 each step by two. toolBarStyle is
     * declared ahead of tooltip_bubble_text, consistent with uppercase "B" sorting before
     * lowercase "t".
     */
    public static int regularStyle = 2132084096;
    public static int toolBarStyle = 2132084098;
    /**
     * tooltip_bubble_text holds 2132084100, the highest value in this class and 15399547 below
     * Integer.MAX_VALUE (2147483647). With the lowest value at 2132082688, every field here is a
     * positive int. It is a separate number from phoenix_tooltipStyle (2132084094) and
     * phoenix_TextAppearance_Tooltip (2132084083).
     */
    public static int tooltip_bubble_text = 2132084100;
}
