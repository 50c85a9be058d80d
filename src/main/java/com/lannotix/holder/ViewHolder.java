/*
 * Groups plain holder classes whose public fields cache the child views of list rows and form
 * sections, so an adapter can look each view up once and reuse it. The holders carry no logic, and
 * every field stays null until the code that inflates a row assigns it. InboxHolder extends
 * MealHolder, so it carries all meal fields plus its own image and message views.
 */
package com.lannotix.holder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannotix.layout.CustomJourneyTextView;
import com.lannotix.layout.CustomPriceTextView;
import com.lannotix.layout.FontableTextView;
import com.autofit.et.lib.AutoFitEditText;

public class ViewHolder {
	/**
	 * Views of one seat row: the icon, the seat number and the select button.
	 */
	public static class SeatHolder{
		public ImageView seatIcon;
		public TextView seatNumber;
		public Button selectButton;
	}
	
	/**
	 * Header of one booking card: logo, route, date, flight number, status, expand icon and an
	 * action area.
	 */
	public static class BookingHeaderHolder{
		public LinearLayout headerRoot;
		public ImageView airlineLogo;
		public LinearLayout routeLayout;
		public TextView originText;
		public ImageView arrowIcon;
		public TextView destinationText;
		public LinearLayout dateLayout;
		public ImageView dateIcon;
		public TextView dateText;
		public TextView flightNumberText;
		public ImageView statusIcon;
		public TextView statusText;
		public ImageView expandIcon;
		public RelativeLayout actionLayout;
	}
	
	/**
	 * Meal row with option, detail and footer sections around the image, icon, name and price.
	 */
	public static class MealHolder{
		public LinearLayout mealRowLayout;
		public LinearLayout mealOptionLayout;
		public LinearLayout mealDetailLayout;
		public ImageView mealImage;
		public ImageView mealIcon;
		public TextView mealName;
		public TextView mealPrice;
		public LinearLayout mealFooterLayout;
	}
	
	/**
	 * Views of one special-assistance entry, from the heading and title down to an input field,
	 * its notes and a price.
	 */
	public static class SpecialAssistance{
		public LinearLayout contentLayout;
		public View divider;
		public TextView heading;
		public TextView titleText;
		public ImageView arrowIcon;
		public TextView subtitleText;
		public EditText inputField;
		public TextView hintText;
		public TextView noteText;
		public TextView footerText;
		public TextView labelText;
		/**
		 * The type is CustomPriceTextView, so the layout must declare that class for the cast that
		 * fills this field to succeed.
		 */
		public CustomPriceTextView priceView;
	}
	 
	/**
	 * Because it subclasses MealHolder, an inbox row's holder also carries every meal field, and
	 * those stay null unless they are assigned.
	 */
	public static class InboxHolder extends MealHolder{
		public ImageView imageView;
		public TextView messageText;
	}
	
	/**
	 * One fare option: code, name and duration, base and total prices, and tax, outbound, return
	 * and total sections with a chevron icon.
	 */
	public static class FlightFareHolder{
		public ImageView badgeIcon;
		public TextView fareCodeText;
		public TextView fareNameText;
		public TextView durationText;
		public LinearLayout priceLayout;
		public CustomPriceTextView baseFarePrice;
		public ImageView fareIcon;
		public TextView fareClassText;
		public LinearLayout bottomLayout;
		public LinearLayout detailLayout;
		public LinearLayout taxLayout;
		public TextView taxText;
		public TextView currencyText;
		public LinearLayout outboundLayout;
		public LinearLayout returnLayout;
		public LinearLayout totalLayout;
		public ImageView chevronIcon;
		public CustomPriceTextView totalPrice;
		public TextView totalText;
		public TextView baseFareText;
		public RelativeLayout fareRoot;
	}
	
	/**
	 * One person entry: name, relation, age, title, gender, email and phone, with a divider.
	 */
	public static class FrenFamilyHolder{
		public TextView nameText;
		public View divider;
		public TextView relationText;
		public TextView ageText;
		public TextView titleText;
		public TextView genderText;
		public TextView emailText;
		public TextView phoneText;
	}
	
	/**
	 * Baggage row with type, route, date, pieces, weight, name, code, status and total price, plus
	 * the row's action buttons.
	 */
	public static class BaggageHolder{
		public RelativeLayout rootLayout;
		public TextView typeText;
		/**
		 * CustomJourneyTextView draws its own codes in onDraw without calling super. Content for
		 * these two fields therefore goes in through its setJourney, setSegment or
		 * setJourneyString methods, not setText.
		 */
		public CustomJourneyTextView routeText;
		public CustomJourneyTextView dateText;
		public TextView pieceText;
		public TextView weightText;
		public TextView nameText;
		public TextView codeText;
		public ImageView statusIcon;
		public ImageView baggageIcon;
		public CustomPriceTextView totalPriceView;
		public Button checkButton;
		public Button moreButton;
		public Button addButton;
		public Button editButton;
		public Button deleteButton;
		public Button closeButton;
		public Button confirmButton;
		public Button cancelButton;
	}
	
	/**
	 * One guest's form. It has a header with number and icons, and a LinearLayout around each
	 * detail input, some with a divider. It also holds seat, meal and baggage sections and the
	 * buttons for check-in, saving, clearing, previous and next.
	 */
	public static class GuestHolder{
		public RelativeLayout headerLayout;
		public TextView guestNumber;
		public TextView guestLabel;
		public ImageView avatarIcon;
		public ImageView infoIcon;
		public ImageView expandIcon;
		public ImageView removeIcon;
		public LinearLayout rootLayout;
		public View separator;
		public LinearLayout titleLayout;
		public View titleDivider;
		public EditText titleField;
		public LinearLayout genderLayout;
		public View genderDivider;
		public EditText genderField;
		public LinearLayout firstNameLayout;
		public EditText firstNameField;
		public LinearLayout middleNameLayout;
		public EditText middleNameField;
		public LinearLayout lastNameLayout;
		public EditText lastNameField;
		public LinearLayout frequentFlyerLayout;
		public LinearLayout emailLayout;
		public EditText emailField;
		public LinearLayout phoneLayout;
		public EditText phoneField;
		public LinearLayout birthLayout;
		public View birthDivider;
		public EditText birthDateField;
		public LinearLayout passportLayout;
		public View passportDivider;
		public EditText passportField;
		public LinearLayout passportExpiryLayout;
		public LinearLayout nationalityLayout;
		/**
		 * Nationality uses AutoFitEditText from the autofit library rather than a plain EditText.
		 */
		public AutoFitEditText nationalityField;
		public View nationalityDivider;
		public LinearLayout actionLayout;
		public Button selectButton;
		public Button addButton;
		public Button editButton;
		public LinearLayout seatLayout;
		public LinearLayout mealLayout;
		public LinearLayout baggageLayout;
		public ImageView checkIcon;

		public Button checkInButton;
		public Button clearButton;
		public Button saveButton;
		public Button confirmButton;
		public Button cancelButton;
		public Button previousButton;
		public Button nextButton;
		public Button frequentFlyerButton;
		public Button deleteGuestButton;
		public ImageButton menuButton;
		public TextView errorText;

		
	}
	
	/**
	 * Price summary with one LinearLayout row for each kind of charge and a total label.
	 */
	public static class PriceSummaryHolder{
		public LinearLayout summaryRoot;
		public LinearLayout fareRow;
		public LinearLayout taxRow;
		public LinearLayout feeRow;
		public LinearLayout discountRow;
		public LinearLayout serviceRow;
		public LinearLayout totalRow;
		public TextView totalLabel;

	}
	
	/**
	 * Duty-free item row. Its description is a FontableTextView, which always reports itself
	 * focused.
	 */
	public static class DutyFreeHolder{
		public LinearLayout container;
		public TextView titleText;
		public ImageView icon;
		public FontableTextView descriptionText;
		public CustomPriceTextView priceView;
		public Button selectButton;
		public Button removeButton;
	}
}
