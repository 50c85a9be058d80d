/*
 * Holds 37 public static int values for style entries, from 2132084058 to 2132084094, each one
 * above the field before it. These are the highest numbers across the four tables in this package,
 * so they overlap none of the layout, raw or string values.
 */
package com.lannotix.phoenix;

/**
 * The class is abstract and has no methods, so it is never instantiated and its fields are read
 * statically.
 */
public abstract class R$style {
  /**
   * This is the base value; a field's number is 2132084058 plus its zero-based position. For
   * example, phoenix_FieldView at position 3 is 2132084061.
   */
  public static int phoenix_BookingInformation = 2132084058;
  
  public static int phoenix_BottomSheetDialogTheme = 2132084059;
  
  public static int phoenix_EditTextTheme = 2132084060;
  
  public static int phoenix_FieldView = 2132084061;
  
  /**
   * Each phoenix_FieldView_ field is a separate int with its own number, 2132084062 for this one,
   * with no link in this code to phoenix_FieldView.
   */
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
  
  public static int phoenix_ShapeAppearance_CircularBorder = 2132084081;
  
  public static int phoenix_ShapeAppearanceOverlay_Circle = 2132084082;
  
  public static int phoenix_TextAppearance_Tooltip = 2132084083;
  
  public static int phoenix_Theme_Application = 2132084084;
  
  public static int phoenix_Theme_BaseBottomSheetDialog = 2132084085;
  
  public static int phoenix_Theme_BottomSheet = 2132084086;
  
  public static int phoenix_Theme_TextFieldView = 2132084087;
  
  public static int phoenix_Theme_ToolbarView = 2132084088;
  
  public static int phoenix_ToolbarView = 2132084089;
  
  public static int phoenix_chat_primary_button_style = 2132084090;
  
  public static int phoenix_chat_secondary_button_style = 2132084091;
  
  public static int phoenix_dropDownItemStyle = 2132084092;
  
  public static int phoenix_sliderStyle = 2132084093;
  
  /**
   * This is the last and largest value in this table, 2132084058 plus 36.
   */
  public static int phoenix_tooltipStyle = 2132084094;
}
