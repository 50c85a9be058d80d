/*
 * Builds one guest's card in a booking form and keeps it in step with a shared MemberInfoModel.
 * The constructor inflates a small login-prompt layout when the member's passenger type is -1 and
 * the full form otherwise, caches the views in a ViewHolder.GuestHolder, then calls bindGuestView,
 * which fills fields from the member and shows or hides sections by type (1, 2, 3, 28, 29, 30 and
 * others). Edits flow back through MyTextWatcher, which picks the member property by view id
 * rather than by holder field name; the date picker and relationship dialog also write straight
 * into the member. Clicks that need the host start activities for result or call GuestCallBack
 * with the member's position, and validateFields later checks the member values and flags the
 * matching views.
 */
package com.lannotix.model;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannotix.adapter.PopRelationAdapter;
import com.lannotix.callback.GuestCallBack;
import com.lannotix.holder.ConnectionHolder;
import com.lannotix.holder.ViewHolder;
import com.lannotix.mobile.BigMemberLookActivity;
import com.lannotix.mobile.LoginActivity;
import com.lannotix.mobile.MainActivity;
import com.lannotix.mobile.MyProfileActivity;
import com.lannotix.mobile.R;
import com.lannotix.mobile.SearchStateActivity;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;
import com.lannotix.util.SQLHelperLocalize;
import com.autofit.et.lib.AutoFitEditText;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

@SuppressWarnings("deprecation")
public class GuestDetailsModel 
{
	/**
	 * Snapshot of the member's names, taken in bindGuestView for types 1 and 2 only; checkBigId
	 * compares later edits against these to decide whether the saved id still applies.
	 */
	String firstName;
	String lastName;
	/**
	 * Saved id captured from member.getSavedBigId() at bind time; stays null for other types,
	 * which makes checkBigId return at once.
	 */
	String bigId;
	/**
	 * Reference date for the birth-date picker limits, and forwarded to MyProfileActivity from the
	 * save button.
	 */
	Date travelDate;
	/**
	 * Toggled only by the type-29 header click; the new value goes to the callback, and
	 * updateEmergencyCheck reads it to style the card.
	 */
	private boolean emergencyChecked = false;
	/**
	 * Same role as emergencyChecked, for the type-30 header and updateCompanyCheck.
	 */
	private boolean companyChecked = false;
	
	/**
	 * Copied from the member once in the constructor; it chooses the layout and the holder fields,
	 * and updateTitle reads it, while other methods read member.getPassengerType() afresh.
	 */
	public int passengerType = -1;
	
	private boolean readOnlyMode = false;
	/**
	 * The constructor's type argument; only the name watchers read it, where 1 together with
	 * loggedInMode re-shows passportExpiryLayout after a name edit.
	 */
	private int guestType;
	private boolean loggedInMode = false;
	
	private Context context;
	private Activity activity;
	private View rootView;
	/**
	 * For passenger type -1 only headerLayout, errorText and previousButton are filled; every
	 * other holder field stays null, so code touching the full form needs a non -1 member.
	 */
	private ViewHolder.GuestHolder holder;
	private MemberInfoModel member;
	private MemberInfoModel linkedMember = null;
	private BookingInfoModel bookingInfo;
	
	private SearchInfoModel searchInfo;
	/**
	 * The member must be non-null, since its passenger type is read at once. The view is inflated
	 * without a parent, so the caller attaches getView() to its own container. Binding runs last,
	 * after the holder is complete.
	 */
	public GuestDetailsModel(LayoutInflater inflater, Activity activity, MemberInfoModel member, boolean loggedInMode, 
			boolean readOnlyMode, GuestCallBack callback, Date travelDate, SearchInfoModel searchInfo, BookingInfoModel bookingInfo,
			int type, MemberInfoModel linkedMember)
	{
		this.context = inflater.getContext();
		this.activity = activity;
		this.callback = callback;
		
		this.loggedInMode = loggedInMode;
		this.readOnlyMode = readOnlyMode;
		this.bookingInfo = bookingInfo;
		
		this.member = member;
		this.passengerType = member.getPassengerType();
		this.travelDate = travelDate;
		this.searchInfo = searchInfo;
		this.guestType = type;
		this.linkedMember = linkedMember;
		
		// Type -1 gets the small layout that only asks the guest to log in; every other type gets
		// the full form.
		switch (passengerType)
		{
			case -1:
				LogHelper.debug("Position 0 without login");
				rootView = inflater.inflate(R.layout.guest_details_small, null);
				break;
			default:
				rootView = inflater.inflate(R.layout.guest_details, null);
				break;
		}
		
		holder = new ViewHolder.GuestHolder();
		
		// Must match the layout chosen above: each branch looks up only ids that exist in its own
		// layout, so a mismatch would leave holder fields null.
		switch (passengerType)
		{
			case -1:
				LogHelper.debug("Position 0 without login");
				holder.headerLayout = (RelativeLayout) rootView.findViewById(R.id.layoutLoginSmall);
				holder.errorText = (TextView) rootView.findViewById(R.id.smallLoginError);
				holder.previousButton = (Button) rootView.findViewById(R.id.smallLoginButton);
				break;
			default:
				holder.confirmButton = (Button) rootView.findViewById(R.id.confirmButton);
				holder.nextButton = (Button) rootView.findViewById(R.id.nextButton);
				
				holder.nationalityField = (AutoFitEditText) rootView.findViewById(R.id.nationalityField);
				holder.guestLabel = (TextView)rootView.findViewById(R.id.guestLabel);
				holder.firstNameField = (EditText) rootView.findViewById(R.id.firstNameField);
				holder.genderField = (EditText) rootView.findViewById(R.id.genderField);
				holder.clearButton = (Button) rootView.findViewById(R.id.clearButton);
				holder.frequentFlyerButton = (Button) rootView.findViewById(R.id.frequentPickButton);
				holder.lastNameField = (EditText) rootView.findViewById(R.id.lastNameField);
				holder.selectButton = (Button) rootView.findViewById(R.id.selectButton);
				holder.checkInButton = (Button) rootView.findViewById(R.id.checkInButton);
				holder.checkIcon = (ImageView) rootView.findViewById(R.id.registeredIcon);
				holder.phoneField = (EditText) rootView.findViewById(R.id.contactField);
				holder.editButton = (Button) rootView.findViewById(R.id.relationshipButton);
				holder.genderDivider = (View) rootView.findViewById(R.id.genderDivider);
				holder.titleDivider = (View) rootView.findViewById(R.id.titleDivider);
				holder.nationalityDivider = (View) rootView.findViewById(R.id.nationalityDivider);
				holder.passportDivider = (View) rootView.findViewById(R.id.passportDivider);
				holder.separator = (View) rootView.findViewById(R.id.checkInSeperator);
				holder.birthDivider = (View) rootView.findViewById(R.id.birthDivider);
				holder.guestNumber = (TextView) rootView.findViewById(R.id.guestNumber);
				holder.birthDateField = (EditText) rootView.findViewById(R.id.birthField);
				holder.avatarIcon = (ImageView) rootView.findViewById(R.id.avatarIcon);
				holder.errorText = (TextView) rootView.findViewById(R.id.doneNext);
				holder.saveButton = (Button) rootView.findViewById(R.id.saveButton);
				holder.removeIcon = (ImageView) rootView.findViewById(R.id.removeIcon);
				holder.cancelButton = (Button) rootView.findViewById(R.id.cancelButton);
				holder.menuButton = (ImageButton) rootView.findViewById(R.id.menuButton);
				holder.expandIcon  = (ImageView) rootView.findViewById(R.id.expandIcon);
				holder.passportExpiryLayout = (LinearLayout) rootView.findViewById(R.id.expiryLayout);
				holder.headerLayout = (RelativeLayout) rootView.findViewById(R.id.guestLogin);
				holder.baggageLayout = (LinearLayout) rootView.findViewById(R.id.baggageLayout);
				holder.seatLayout = (LinearLayout) rootView.findViewById(R.id.checkInlayout);
				holder.titleLayout = (LinearLayout) rootView.findViewById(R.id.titleLayout);
				holder.rootLayout = (LinearLayout) rootView.findViewById(R.id.nationalityLayout);
				holder.firstNameLayout = (LinearLayout) rootView.findViewById(R.id.firstnameLayout);
				holder.emailLayout = (LinearLayout) rootView.findViewById(R.id.emailLayout);
				holder.phoneLayout = (LinearLayout) rootView.findViewById(R.id.contactDetails);
				holder.passportLayout = (LinearLayout) rootView.findViewById(R.id.documentLayout);
				holder.nameLayout = (LinearLayout) rootView.findViewById(R.id.checkInDetailsLayout);
				holder.birthLayout = (LinearLayout) rootView.findViewById(R.id.birthLayout);
				holder.nationalityLayout = (LinearLayout) rootView.findViewById(2131625105);
				holder.mealLayout = (LinearLayout) rootView.findViewById(R.id.specialMealLayout);
				holder.passportField = (EditText) rootView.findViewById(R.id.passportField);
				holder.addButton = (Button) rootView.findViewById(R.id.companyButton);
				holder.companyPickButton = (Button) rootView.findViewById(R.id.buttonPickCompany);
				holder.frequentFlyerLayout = (LinearLayout) rootView.findViewById(R.id.companyLayout);
				holder.infoIcon = (ImageView) rootView.findViewById(R.id.infoIcon);
				holder.middleNameLayout = (LinearLayout) rootView.findViewById(R.id.middleNameLayout);
				holder.actionLayout = (LinearLayout) rootView.findViewById(R.id.addressLayout);
				holder.genderLayout = (LinearLayout) rootView.findViewById(R.id.checkLayout);
				holder.emailField = (EditText) rootView.findViewById(R.id.emailField);
				holder.middleNameField = (EditText) rootView.findViewById(R.id.middleNameField);
				holder.titleField = (EditText) rootView.findViewById(R.id.titleField);
				
				break;
		}
		
		bindGuestView(passengerType,false);	
	}
	
	/**
	 * Returns the same object as getMemberInfo; the holder check only controls the debug log.
	 */
	public MemberInfoModel getMember()
	{
		if (member!= null && holder != null)
			LogHelper.debug("Reload back member info!");
		
		return member;
	}
	
	/**
	 * Opens LoginActivity with fixed fragment extras; request code 6 tells the host activity which
	 * result it is receiving.
	 */
	View.OnClickListener loginListener = new View.OnClickListener() 
	{
		@Override
		public void onClick(View v) 
		{
			Intent i = new Intent(context, LoginActivity.class);
			Bundle data = new Bundle();
			data.putInt("frag_type", 1);
			data.putInt("frag_id", 27);
			i.putExtras(data);
			
			activity.startActivityForResult(i,6);
			
		}
	};
	
	/**
	 * Receives events tagged with member.getPosition(). The text watchers check it for null, but
	 * the click listeners call it directly, so those require a callback.
	 */
	GuestCallBack callback;
	
	/**
	 * Attached to the infant's cancelButton; the host is told which guest wants to pick the adult
	 * it travels with.
	 */
	View.OnClickListener travelWithListener = new View.OnClickListener() 
	{
		@Override
		public void onClick(View v) 
		{
			callback.onGuestResult(ConnectionHolder.GuestCallBackType.TRAVEL_WITH, member.getPosition(), false);
		}
	};
	
	/**
	 * The pressed button becomes disabled and the other enabled, so the disabled button marks the
	 * current choice: nextButton stores gender 1 and any other button stores 0, matching the
	 * initial state set in bindGuestView.
	 */
	View.OnClickListener genderListener = new View.OnClickListener() 
	{
		@Override
		public void onClick(View v) 
		{
			if (v.getId() == R.id.nextButton)
			{
				holder.confirmButton.setEnabled(true);
				holder.nextButton.setEnabled(false);
				
				LogHelper.debug("gender become female");
				
				setGender(1);
			}
			else
			{
				holder.confirmButton.setEnabled(false);
				holder.nextButton.setEnabled(true);
				
				LogHelper.debug("gender become male");
				
				setGender(0);
			}
		}
	};
	
	/**
	 * phIdSelected becomes true only when selectButton is the clicked view; any other view clears
	 * it before the buttons and birthLayout are refreshed.
	 */
	View.OnClickListener choiceListener = new View.OnClickListener() 
	{
		@Override
		public void onClick(View v) 
		{
			member.phIdSelected = (v.getId() == R.id.selectButton);
			updateChoiceButtons();
		}
	};
	
	/**
	 * phExemptSelected becomes true only for companyButton (holder.addButton);
	 * updateCompanyVisibility then swaps the enabled buttons and the mealLayout section.
	 */
	View.OnClickListener companyChoiceListener = new View.OnClickListener() 
	{
		@Override
		public void onClick(View v) 
		{
			member.phExemptSelected = (v.getId() == R.id.companyButton);
			updateCompanyVisibility();
		}
	};
	
	/**
	 * Rows and dividers carry their target view as a tag: an EditText tag gets focus and an
	 * implicit soft keyboard, a Button tag gets a simulated click, and any other tag does nothing.
	 */
	View.OnClickListener focusOrClickListener = new View.OnClickListener() 
	{
		@Override
		public void onClick(View v) 
		{
			Object viewTag = v.getTag();
			
			if (viewTag != null && viewTag instanceof EditText)
			{
				EditText txt = (EditText)viewTag;
				
				txt.requestFocus();
				
				LogHelper.debug("button focus");
				
				InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				mgr.showSoftInput(txt, InputMethodManager.SHOW_IMPLICIT);
			}
			else if (viewTag != null && viewTag instanceof Button)
			{
				Button txt = (Button)viewTag;
				txt.performClick();
			}
		}
	};
	
	/**
	 * The type must match the layout built in the constructor, because the non -1 branch uses
	 * full-form holder fields. Calling it again, as setLoggedInMode does, reapplies the visibility
	 * and text for the current member and login state.
	 */
	public void bindGuestView(int type, boolean isScrolling)
	{
		// The login prompt shows only while logged out, with the member's first name in errorText
		// and the button opening LoginActivity.
		if (type == -1)
		{
			if (!loggedInMode)
			{
				holder.headerLayout.setVisibility(View.VISIBLE);
				holder.errorText.setText(member.getFirstName());
				holder.previousButton.setOnClickListener(loginListener);
			}
			else
				holder.headerLayout.setVisibility(View.GONE);
		}
		else
		{
			blockTouchInput();
			
			// Tapping these dividers focuses the first- and last-name fields through
			// focusOrClickListener.
			holder.genderDivider.setTag(holder.firstNameField);
			holder.genderDivider.setOnClickListener(focusOrClickListener);
			holder.titleDivider.setTag(holder.genderField);
			holder.titleDivider.setOnClickListener(focusOrClickListener);
			
			// Watchers are attached before setText, so filling the fields runs afterTextChanged.
			// Because the text equals the member's value, the change branch is skipped; checkBigId
			// still runs, and on a first bind bigId is still null, so it returns at once.
			MyTextWatcher firstNameWatcher = new MyTextWatcher(holder.firstNameField);
			MyTextWatcher lastNameWatcher = new MyTextWatcher(holder.genderField);
			
			holder.firstNameField.addTextChangedListener(firstNameWatcher);
			holder.genderField.addTextChangedListener(lastNameWatcher);
			
			holder.firstNameField.setText(member.getFirstName());
			holder.genderField.setText(member.getLastName());
			
			// Initial visibility of the friend-and-family section; the loggedInMode block further
			// down can hide it again.
			if (!member.showFriendFamilyOption())
			{
				holder.passportExpiryLayout.setVisibility(View.GONE);
			}
			else
			{
				holder.passportExpiryLayout.setVisibility(View.VISIBLE);
			}
			
			// Sets the header text and the keyboard chain by type: for 28 the Next action on
			// birthDateField moves focus to phoneField.
			if (type == 28)
			{
				holder.errorText.setText(activity.getString(R.string.guest_detail_emergency));
				holder.birthDateField.setImeOptions(EditorInfo.IME_ACTION_NEXT);
				holder.birthDateField.setOnEditorActionListener(new MyEditorAction(holder.phoneField));
			}
			else
				if (type == 30)
				{
					// Only India bookings show the company notice and info icon, with Done on the
					// last field; other type-30 cards hide both.
					if (bookingInfo.isIndiaBooking)
					{
						holder.errorText.setVisibility(View.VISIBLE);
						holder.infoIcon.setVisibility(View.VISIBLE);
						holder.errorText.setText(activity.getString(R.string.guest_detail_company));
						holder.birthDateField.setImeOptions(EditorInfo.IME_ACTION_DONE);
					}
					else
					{
						holder.errorText.setVisibility(View.GONE);
						holder.infoIcon.setVisibility(View.GONE);
					}
				}
				else
					if (type == 29)
					{
						// Done ends the keyboard chain here, because phoneField is hidden for type
						// 29 further down.
						holder.errorText.setText(activity.getString(R.string.guest_detail_emergency_transit));
						holder.birthDateField.setImeOptions(EditorInfo.IME_ACTION_DONE);
					}
					else
					{
						// A MyEditorAction with no next view only clears focus; birthDateField
						// still chains to phoneField, and the header becomes the guest title from
						// updateTitle.
						holder.genderField.setOnEditorActionListener(new MyEditorAction(null));
						holder.birthDateField.setImeOptions(EditorInfo.IME_ACTION_NEXT);
						holder.birthDateField.setOnEditorActionListener(new MyEditorAction(holder.phoneField));
						
						updateTitle();
					}
			
			// For BIG member cards the id row is shown, filled and tagged for tap-to-focus, and
			// the tier label is set from the loyalty code.
			if (type == 1 || type == 2) // BIG member id and loyalty tier
			{
				holder.rootLayout.setVisibility(View.VISIBLE);
				holder.rootLayout.setTag(holder.nationalityField);
				holder.rootLayout.setOnClickListener(focusOrClickListener);
				
				// Filled before its watcher is attached, so this initial text does not reset the
				// tier label.
				holder.nationalityField.setText(member.getBigId());
				holder.nationalityField.addTextChangedListener(new MyTextWatcher(holder.nationalityField));
				
				firstName = member.getFirstName();
				lastName = member.getLastName();
				bigId = member.getSavedBigId();
				
				loyaltyTier = member.getLoyaltyTier();
				LogHelper.debug("Guest Loyalty tier: " + member.getLoyaltyTier());
				
				// T1 to T4 map to fixed labels and colours; any other non-null code shows the
				// ordinary-profile label, and a null code leaves the label as the layout set it.
				if (loyaltyTier != null)
				{
					LogHelper.debug("----LOYALTY TIER----");
					
					if (loyaltyTier.equalsIgnoreCase("T1"))
					{
						LogHelper.debug("MEMBER BLACK");
						holder.guestLabel.setText("BLACK");
						holder.guestLabel.setTextColor(activity.getResources().getColor(R.color.tierColorBlack));
					}
					else if (loyaltyTier.equalsIgnoreCase("T2"))
					{
						LogHelper.debug("MEMBER PLATINUM");
						holder.guestLabel.setText("PLATINUM");
						holder.guestLabel.setTextColor(activity.getResources().getColor(R.color.tierColorPlatinum));
					}
					else if (loyaltyTier.equalsIgnoreCase("T3"))
					{
						LogHelper.debug("MEMBER GOLD");
						holder.guestLabel.setText("GOLD");
						holder.guestLabel.setTextColor(activity.getResources().getColor(R.color.tierColorGold));
					}
					else if (loyaltyTier.equalsIgnoreCase("T4"))
					{
						LogHelper.debug("MEMBER RED");
						holder.guestLabel.setText("RED");
						holder.guestLabel.setTextColor(activity.getResources().getColor(R.color.tierColorRed));
					}
					else
					{
						LogHelper.debug("NO MEMBER");
						holder.guestLabel.setText(R.string.member_ordinary_profile);
						holder.guestLabel.setTextColor(activity.getResources().getColor(R.color.checkin_actived));
					}
				}		
			}
			else
			{
				holder.rootLayout.setVisibility(View.GONE);
			}
			
			
			holder.nextButton.setBackgroundResource(2130837661);
			holder.confirmButton.setBackgroundResource(2130837660);
			
			holder.confirmButton.setText(R.string.personal_female);
			holder.nextButton.setText(R.string.personal_male);
			
			LogHelper.debug("Gender " + member.getGender()); 
			
			// Gender 0 disables confirmButton, the same state a click on it produces; any other
			// value is treated like 1.
			if (member.getGender() == 0)
			{
				holder.confirmButton.setEnabled(false);
				holder.nextButton.setEnabled(true);
			}
			else
			{
				holder.nextButton.setEnabled(false);
				holder.confirmButton.setEnabled(true);
			}
			
			holder.confirmButton.setOnClickListener(genderListener);
			holder.nextButton.setOnClickListener(genderListener);
			
			// The stored date string is parsed and shown in the display format; an empty or
			// missing value leaves the button blank.
			if (member.getDateOfBirth() != null && member.getDateOfBirth().length() > 0)
			{
				Date birthDate = ConstantHelper.parseDate(member.getDateOfBirth());
				holder.clearButton.setText(ConstantHelper.formatDisplayDate(activity, birthDate));
			}
			else
				holder.clearButton.setText("");
			
			// The passenger type rides on the button as an Integer tag so the click handler can
			// pick the age limits.
			holder.clearButton.setTag(member.getPassengerType());
			
			holder.clearButton.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v)
				{
					// Unboxing the tag requires the Integer set above. Types other than 1, 2 and 3
					// keep both limits at the current moment before the one-day shift below.
					int tempType = (Integer)v.getTag();
					
					Date maxDate = new Date();
					Date minDate = new Date();
					
					Date today = Calendar.getInstance().getTime();
					Calendar c = Calendar.getInstance();
					
					// maxDate is today with nothing subtracted; minDate is the travel date moved
					// back by the first argument of 2 and then forward one day, so the date
					// exactly that far back is excluded.
					if (tempType == 3) // infant: under 2 years old on the travel date
					{
						LogHelper.debug("Infant Date ");
						
						maxDate = ConstantHelper.subtractFromDate(today, 0, 0, 0, false);
							
						c.setTime(ConstantHelper.subtractFromDate(travelDate, 2, 0, 0, false)); 
						c.add(Calendar.DATE, 1);
						minDate = c.getTime();
					}

					// Child limits both come from the travel date: the latest date uses the same
					// offset as the infant's lower bound, the earliest uses the arguments 11, 11
					// and 30.
					if (tempType == 2) // child: from 2 to under 12 years old
					{
						LogHelper.debug("Child Date ");
						
						maxDate = ConstantHelper.subtractFromDate(travelDate, 2, 0, 0, false);
						minDate = ConstantHelper.subtractFromDate(travelDate, 11, 11, 30, false);
					}
					
					// A null minDate means the picker gets no lower bound for adults.
					if (tempType == 1) // adult: at least 12 years old
					{
						LogHelper.debug("Adult Date ");
						
						maxDate = ConstantHelper.subtractFromDate(travelDate, 12, 0, 0, false);
						minDate = null;
					}
					
					// 24*60*60*1000 is 86,400,000 ms, which fits in an int, so the product does
					// not overflow before the long subtraction. The shift applies to every type;
					// for an infant it makes the latest date yesterday.
					maxDate.setTime(maxDate.getTime() - 24*60*60*1000); // 1 day earlier
					c.setTime(maxDate);
					
					// this is to select birth date
					LayoutInflater li = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				    View promptsView = li.inflate(R.layout.global_configuration_spinner, null);
				    final DatePicker d = (DatePicker)promptsView.findViewById(R.id.date_picker);
				    final Button dateButton = (Button)v;
				    
				    // setMinDate is skipped when minDate is null, leaving the picker's own default
				    // lower bound.
				    if (minDate != null)
				    { 
				    	d.setMinDate(minDate.getTime());
				    }
				    d.setMaxDate(maxDate.getTime());
				    
				    // An existing birth date is preselected; without one the picker opens on its
				    // own default date.
				    if (member != null && member.getDateOfBirth() != null && member.getDateOfBirth().length() > 0)
				    {
				    	Date birthDate = ConstantHelper.parseDate(member.getDateOfBirth());
				    	Calendar birthCal = Calendar.getInstance(TimeZone.getDefault());
				    	birthCal.setTime(birthDate);
				    	
						d.updateDate(birthCal.get(Calendar.YEAR), birthCal.get(Calendar.MONTH), birthCal.get(Calendar.DAY_OF_MONTH));
				    }
				    	
				    AlertDialog.Builder dSelect = new AlertDialog.Builder(context);
				    
				    dSelect.setView(promptsView);
				    dSelect.setPositiveButton("OK", new DialogInterface.OnClickListener() 
				    {
				    	@Override
				    	public void onClick(DialogInterface dialog, int id) 
				    	{
				    		 // The picker is read back from the shown dialog, whose content view
				    		 // is the inflated promptsView; if it is missing, only the dismiss
				    		 // runs.
				    		 AlertDialog td = (AlertDialog) dialog;
				    		 DatePicker tp = (DatePicker) td.findViewById(R.id.date_picker);
				    		 
				    		 if (tp != null)
				    		 {
				    			 Calendar cal = Calendar.getInstance();
				    			 // Only year, month and day are set, so the time of day stays that
				    			 // of the current moment; the member stores the formatted string
				    			 // and the button shows the display form.
				    			 cal.set(tp.getYear(),tp.getMonth(),tp.getDayOfMonth());
				    			 Date selectedDate = cal.getTime();
				    			 
				    			 dateButton.setText(ConstantHelper.formatDisplayDate(activity, selectedDate));
				    			 
				    			 member.setDateOfBirth(ConstantHelper.formatDate(selectedDate));
				    		 }
				    		 
				             dialog.dismiss();
				    	}
				    });
				    
				    AlertDialog alertDialog = dSelect.create();
				    alertDialog.show();
				}
			});
			
			// The visible country name goes on the button and the country code into its tag; both
			// are empty when the member has no country name.
			if (member.getCountryName() != null && member.getCountryName().length() > 0)
			{
				holder.frequentFlyerButton.setText(member.getCountryName());
				holder.frequentFlyerButton.setTag(member.getCountryCode());
			}
			else
			{
				holder.frequentFlyerButton.setText("");
				holder.frequentFlyerButton.setTag("");
			}
			
			// Opens the country search with type 1 and the member position under viewId, using
			// request code 4.
			holder.frequentFlyerButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Intent i = new Intent(activity, SearchStateActivity.class);
					Bundle b = new Bundle();
					b.putInt("type", 1);
					b.putInt("viewId", member.getPosition());
					
					i.putExtras(b);
					activity.startActivityForResult(i, 4);
				}
			});
			
			// The lastNameField view id maps to setPhIdNumber in MyTextWatcher.
			MyTextWatcher idWatcher = new MyTextWatcher(holder.lastNameField);
			holder.lastNameField.addTextChangedListener(idWatcher);
			
			MyTextWatcher passportWatcher = new MyTextWatcher(holder.passportField);
			holder.passportField.addTextChangedListener(passportWatcher);
			
			// Type 0 hides firstNameLayout but still puts the member's email into phoneField.
			if (type == 0)
			{
				holder.firstNameLayout.setVisibility(View.GONE);
				holder.phoneField.setText(member.getEmail());
			}
			
			// By view id, birthDateField feeds setPhoneNumber and phoneField feeds setEmail.
			MyTextWatcher birthDateWatcher = new MyTextWatcher(holder.birthDateField);
			MyTextWatcher phoneWatcher = new MyTextWatcher(holder.phoneField);
			
			holder.birthDateField.addTextChangedListener(birthDateWatcher);
			holder.phoneField.addTextChangedListener(phoneWatcher);
			
			holder.birthDivider.setTag(holder.birthDateField);
			holder.birthDivider.setOnClickListener(focusOrClickListener);
			
			// Emergency-contact card: a relationship picker, no phoneField, and a header that
			// toggles emergencyChecked.
			if (type == 29)
			{
				holder.editButton.setVisibility(View.VISIBLE);
				holder.editButton.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						showRelationDialog();
					}
				});
				
				holder.separator.setTag(holder.editButton);
				holder.separator.setOnClickListener(focusOrClickListener);
				
				// The button keeps its layout text unless a relationship with a non-null name is
				// stored.
				if (member.getRelationship() != null)
				{
					RelationshipModel relationship = member.getRelationship();
					LogHelper.debug("Got Relationshit");
					
					if (relationship.getName() != null)
					{
						holder.editButton.setText(relationship.getName().trim());
					}
				}
				
				holder.phoneField.setVisibility(View.GONE);
				
				holder.guestNumber.setText(R.string.guest_detail_emergency_text);
				
				holder.headerLayout.setClickable(true);
				holder.removeIcon.setVisibility(View.VISIBLE);
				
				// Applies the current flag now; later toggles are not drawn until
				// updateEmergencyCheck runs again.
				updateEmergencyCheck();
				
				// The click only flips the flag and reports it with the member position; the icon
				// and baggageLayout change only when updateEmergencyCheck is called.
				holder.headerLayout.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						if (!emergencyChecked)
							emergencyChecked = true;
						else
							emergencyChecked = false;
						
						callback.onGuestResult(ConnectionHolder.GuestCallBackType.UPDATE_EMERGENCY, member.getPosition(), emergencyChecked);
					}
				});
			}
			else
			{
				// All other types show phoneField and make the separator focus it, hiding the
				// relationship button and remove icon.
				holder.phoneField.setVisibility(View.VISIBLE);
				
				holder.separator.setTag(holder.phoneField);
				holder.separator.setClickable(true);
				holder.separator.setOnClickListener(focusOrClickListener);
				
				holder.editButton.setVisibility(View.GONE);
				holder.removeIcon.setVisibility(View.GONE);
				
				holder.guestNumber.setText(R.string.guest_detail_text);
			}
			
			// Company-details card: three watchers store the company name, address and email, and
			// each row is tagged to focus its field.
			if (type == 30)
			{
				holder.headerLayout.setClickable(true);
				holder.baggageLayout.setVisibility(View.GONE);
				LogHelper.debug("Is India Booking: " + bookingInfo.isIndiaBooking);
				
				MyTextWatcher middleWatcher = new MyTextWatcher(holder.middleNameField);
				holder.middleNameField.addTextChangedListener(middleWatcher);
				
				holder.actionLayout.setTag(holder.middleNameField);
				holder.actionLayout.setOnClickListener(focusOrClickListener);
				
				MyTextWatcher titleWatcher = new MyTextWatcher(holder.titleField);
				holder.titleField.addTextChangedListener(titleWatcher);
				
				holder.genderLayout.setTag(holder.titleField);
				holder.genderLayout.setOnClickListener(focusOrClickListener);
				
				MyTextWatcher emailWatcher = new MyTextWatcher(holder.emailField);
				holder.emailField.addTextChangedListener(emailWatcher);
				
				holder.middleNameLayout.setTag(holder.emailField);
				holder.middleNameLayout.setOnClickListener(focusOrClickListener);
				
				updateCompanyCheck();
				
				// Works like the emergency header: the flag flips and is reported, and
				// updateCompanyCheck must run to change the view.
				holder.headerLayout.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						if (!companyChecked)
							companyChecked = true;
						else
							companyChecked = false;
						
						callback.onGuestResult(ConnectionHolder.GuestCallBackType.UPDATE_COMPANY, member.getPosition(), companyChecked);
					}
				});
			}
			else
			{
				// Cards other than 30 never show the company info icon or company fields.
				holder.infoIcon.setVisibility(View.GONE);
				holder.frequentFlyerLayout.setVisibility(View.GONE);
			}
			
			// Infants hide the personal-detail sections and show a button, labelled by
			// updateDisplayName, for choosing the adult they travel with.
			if (type == 3) // infant travels with an adult
			{
				holder.seatLayout.setVisibility(View.VISIBLE);
				
				updateDisplayName();
				
				holder.nationalityLayout.setVisibility(View.GONE);
				holder.mealLayout.setVisibility(View.GONE);
				holder.nameLayout.setVisibility(View.GONE);
				holder.birthLayout.setVisibility(View.GONE);
				
				holder.cancelButton.setOnClickListener(travelWithListener);
			}
			else
			{
				holder.seatLayout.setVisibility(View.GONE);
			}
			
			// For types 1 to 3 these dividers carry Button tags, so tapping them clicks the
			// birth-date or country button and opens its picker.
			if (type == 1 || type == 2 || type == 3)
			{
				holder.phoneLayout.setVisibility(View.VISIBLE);
				
				holder.nationalityDivider.setTag(holder.clearButton);
				holder.nationalityDivider.setOnClickListener(focusOrClickListener);
				
				holder.passportDivider.setTag(holder.frequentFlyerButton);
				holder.passportDivider.setOnClickListener(focusOrClickListener);
			}
			
			// Adult cards get the member-lookup menu, request code 12, with the position, names
			// and email passed so the lookup can be prefilled.
			if (type == 1) // ADULT
			{
				holder.emailLayout.setVisibility(View.VISIBLE);
				
				holder.menuButton.setVisibility(View.VISIBLE);
				holder.menuButton.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						Intent i = new Intent(activity, BigMemberLookActivity.class);
						Bundle extras = new Bundle();
						extras.putInt("pos", member.getPosition());
						extras.putString("firstName", member.getFirstName());
						extras.putString("lastName", member.getLastName());
						extras.putString("email", member.getEmail());
						
						i.putExtras(extras);
						activity.startActivityForResult(i,12);
					}
				});
				
				updateContactSection();
				
				// Reports UPDATE_CONTACT with the position from getMemberInfo, the same member
				// object as member.
				holder.checkIcon.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v) 
					{
						callback.onGuestResult(ConnectionHolder.GuestCallBackType.UPDATE_CONTACT, getMemberInfo().getPosition(), false);
					}
				});
				
				holder.passportLayout.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.menuButton.setVisibility(View.GONE);
				holder.emailLayout.setVisibility(View.GONE);
				
				// For emergency contacts birthDateField shows the phone number; type 29 also hides
				// passportLayout, while 28 fills phoneField with the email and shows it.
				if (type == 28 || type == 29) // EMERGENCY
				{
					holder.phoneLayout.setVisibility(View.GONE);
					holder.firstNameLayout.setVisibility(View.VISIBLE);
					
					holder.birthDateField.setText(member.getPhoneNumber());
					
					if (type == 29)
						holder.passportLayout.setVisibility(View.GONE);
					else
					{
						holder.phoneField.setText(member.getEmail());
						holder.passportLayout.setVisibility(View.VISIBLE);
					}
				}
				else
					holder.firstNameLayout.setVisibility(View.GONE);
			}
			
			// The save-to-profile button appears only when logged in and for types other than 28,
			// 29 and 30; it opens MyProfileActivity with request code 9.
			if (loggedInMode)
			{
				if (type != 28 && type != 29 && type != 30)
				{
					holder.saveButton.setVisibility(View.VISIBLE);
					
					holder.saveButton.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v) 
						{
							Intent i = new Intent(activity, MyProfileActivity.class);
							Bundle extras = new Bundle();
							extras.putInt("type", 5);
							extras.putInt("psgType", member.getPassengerType());
							extras.putInt("pos", member.getPosition());
							extras.putSerializable("date", travelDate);
							i.putExtras(extras);
							
							activity.startActivityForResult(i, 9);
						}
					});
				}
				else
				{
					holder.saveButton.setVisibility(View.GONE);
				}
			}
			else
			{
				holder.saveButton.setVisibility(View.GONE);
			}
			
			// Starts activated. A click on the activated icon deactivates it and sets
			// addFriendFamily true; a click on the inactive icon reactivates it and sets false, so
			// the inactive state means the guest is being added.
			if (loggedInMode)
			{
				if (type != 28 && type != 29 && type != 30)
				{
					holder.expandIcon.setActivated(true);
					
					LogHelper.debug("IS fren family guest page " + member.isFriendFamilyGuest());
					
					// Overrides the visibility set from showFriendFamilyOption near the start of
					// binding.
					if (!member.isFriendFamilyGuest())
						holder.passportExpiryLayout.setVisibility(View.GONE);
					
					holder.expandIcon.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							if (holder.expandIcon.isActivated())
							{
								holder.expandIcon.setActivated(false);
								member.setAddFriendFamily(true);
								LogHelper.debug("is add fren family: " + member.addFriendFamily);
							}
							else
							{
								holder.expandIcon.setActivated(true);
								member.setAddFriendFamily(false);
								LogHelper.debug("is add fren family: " + member.addFriendFamily);
							}
						}
					});
				}
				else
					holder.passportExpiryLayout.setVisibility(View.GONE);
			}
			else
				holder.passportExpiryLayout.setVisibility(View.GONE);
			
			// Both are called with null, so the member's stored country code decides the PH
			// sections at bind time.
			updateCountryAddressUi(null, type);
			updatePhoneCountryUi(null, type);
		}
	}
	
	
	/**
	 * Loyalty code read from the member in bindGuestView for types 1 and 2; the tier label switch
	 * uses it.
	 */
	String loyaltyTier;
	/**
	 * Writes the card header into errorText. Without a display name it uses the numbered template,
	 * for example position 0 becomes 1, plus a type word chosen by passenger type name; with a
	 * name, the suffix comes from passengerType, and types other than 1, 2 and 3 leave the text
	 * unchanged.
	 */
	public void updateTitle()
	{
		if (member.getDisplayName() == null || member.getDisplayName().isEmpty() || member.getDisplayName().trim().isEmpty())
		{
			// getPassengerTypeName must be non-null here; any name other than Child or Infant
			// falls through to the adult suffix.
			if (member.getPassengerTypeName().equalsIgnoreCase("Child"))
				holder.errorText.setText(activity.getString(R.string.guest_detail_string_alt).replace("$NUM$", "" + (member.getPosition() + 1)) + " ( " +context.getResources().getString(R.string.passenger_child_uppper) + " ) ");
			else if (member.getPassengerTypeName().equalsIgnoreCase("Infant"))
				holder.errorText.setText(activity.getString(R.string.guest_detail_string_alt).replace("$NUM$", "" + (member.getPosition() + 1)) + " ( " +context.getResources().getString(R.string.passenger_infant_upper) + " ) ");
			else
				holder.errorText.setText(activity.getString(R.string.guest_detail_string_alt).replace("$NUM$", "" + (member.getPosition() + 1)) + " (" + context.getResources().getString(R.string.passenger_adult_upper) + ") ");
		}
		else
		{
			if (passengerType == 1)
				holder.errorText.setText(member.getDisplayName() + " (" + context.getResources().getString(R.string.passenger_adult_upper) + ") ");
			else if (passengerType == 2)
				holder.errorText.setText(member.getDisplayName() + " (" + context.getResources().getString(R.string.passenger_child_uppper) + ") ");
			else if (passengerType == 3)
				holder.errorText.setText(member.getDisplayName() + " (" + context.getResources().getString(R.string.passenger_infant_upper) + ") ");
		}
	}
	
	public MemberInfoModel getMemberInfo() 
	{
		return member;
	}
	
	public View getView()
	{
		return rootView;
	}
	
	/**
	 * Called after name edits. With a saved id and names matching the bind-time snapshot ignoring
	 * case, the id is restored on the member; otherwise it is cleared. For example, bound as Ana
	 * Cruz and edited to ana cruz, the saved id comes back, though the watcher has already emptied
	 * the visible id field.
	 */
	private void checkBigId()
	{
		if (bigId == null || bigId.length() == 0)
		{
			LogHelper.debug("no need check big id");
			return;
		}
		
		if ((member.getFirstName().equalsIgnoreCase(firstName)) && (member.getLastName().equalsIgnoreCase(lastName)))
			member.setBigId(bigId);
		else
			member.setBigId("");
	}
	
	/**
	 * The selected option's button is disabled, as with the gender pair, and birthLayout is shown
	 * only while phIdSelected is true.
	 */
	private void updateChoiceButtons()
	{
		if (member.phIdSelected)
		{
			holder.selectButton.setEnabled(false);
			holder.checkInButton.setEnabled(true);
			
			holder.birthLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.selectButton.setEnabled(true);
			holder.checkInButton.setEnabled(false);
			
			holder.birthLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * While exempt is selected, mealLayout is shown and passportField is emptied; that setText
	 * runs the passport watcher, which stores an empty exempt number on the member.
	 */
	private void updateCompanyVisibility()
	{
		if (member.phExemptSelected)
		{
			holder.addButton.setEnabled(false);
			holder.companyPickButton.setEnabled(true);
			
			holder.mealLayout.setVisibility(View.VISIBLE);
			
			if (holder.passportField.getText() != null)
			{
				holder.passportField.setText("");
			}
		}
		else
		{
			holder.addButton.setEnabled(true);
			holder.companyPickButton.setEnabled(false);
			
			holder.mealLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Shows the PH ID choice only when the search enables it, the member's country code is ph
	 * ignoring case, and the type is 1 or 2; otherwise both the choice and birthLayout are hidden.
	 */
	public void updatePhoneCountryUi(String countryCode, int type)
	{
		// Codes shorter than two characters, and null, are ignored and the member keeps its
		// current code.
		if (countryCode != null && countryCode.length() >= 2)
			member.setCountryCode(countryCode);
		
		LogHelper.debug("check guest country code = " + member.getCountryCode());
		
		if (searchInfo != null && member != null && searchInfo.phIdEnabled && member.getCountryCode() != null && member.getCountryCode().equalsIgnoreCase("ph") && (type == 1 || type == 2))
		{
			holder.nameLayout.setVisibility(View.VISIBLE);
			
			holder.selectButton.setOnClickListener(choiceListener);
			holder.checkInButton.setOnClickListener(choiceListener);
			
			updateChoiceButtons();
		}
		else
		{
			holder.nameLayout.setVisibility(View.GONE);
			holder.birthLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Like updatePhoneCountryUi but for the exempt section, and it also requires the countryCode
	 * argument to be non-null, so the bind-time call with null takes the hide branch.
	 */
	public void updateCountryAddressUi(String countryCode, int type)
	{
		if (countryCode != null && countryCode.length() >= 2)
			member.setCountryCode(countryCode);
		
		LogHelper.debug("check guest country code = " + member.getCountryCode());
		
		if (searchInfo != null && member != null && searchInfo.phExemptEnabled && countryCode != null && member.getCountryCode().equalsIgnoreCase("ph") && (type == 1 || type == 2))
		{
			holder.nationalityLayout.setVisibility(View.VISIBLE);
			
			holder.addButton.setOnClickListener(companyChoiceListener);
			holder.companyPickButton.setOnClickListener(companyChoiceListener);
			
			updateCompanyVisibility();
		}
		else
		{
			holder.nationalityLayout.setVisibility(View.GONE);
			holder.mealLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Labels the infant's travel-with button with the chosen adult's display name, or the numbered
	 * template using travelWithPosition plus one when that name is missing or blank.
	 */
	public void updateDisplayName()
	{
		String name = null;
		
		MemberInfoModel parentModel = member.getTravelWith();
		
		if (parentModel != null && parentModel.getDisplayName() != null && parentModel.getDisplayName().trim().length() > 0)
			name = parentModel.getDisplayName();
		else
			name = activity.getString(R.string.guest_detail_string_alt).replace("$NUM$", "" + (member.getTravelWithPosition() + 1));
		
		holder.cancelButton.setText(name);
	}
	
	public void setGender(int gender)
	{
		member.setGender(gender);
	}
	
	/**
	 * Lists relationships from the localized database in a dialog; picking one stores it on the
	 * member and sends REDRAW_POSITION, and bindGuestView copies its name into editButton when it
	 * runs again.
	 */
	public void showRelationDialog()
	{
		final List<RelationshipModel> relations;
		AlertDialog.Builder keranjangDialog = new AlertDialog.Builder(activity);
        
		ListView modeList = new ListView(activity);
		// The language comes from ConstantHelper with no preferences object passed.
		SQLHelperLocalize localize = SQLHelperLocalize.getInstance(activity, false, ConstantHelper.getLanguage((Context) activity, (SharedPreferences) null));
		relations = localize.getRelationships();
		PopRelationAdapter modeAdapter = new PopRelationAdapter(modeList, activity, relations);
		keranjangDialog.setAdapter(modeAdapter, new DialogInterface.OnClickListener() 
		{
			@Override
	        public void onClick(DialogInterface dialog, int index) 
	        {
	        	// The index refers to the same list the adapter was built from.
	        	RelationshipModel relationshipModel = relations.get(index);
	            member.setRelationship(relationshipModel);
	            
	        	callback.onGuestResult(ConnectionHolder.GuestCallBackType.REDRAW_POSITION, member.getPosition(), false);
	        	
	        	dialog.dismiss();
	        }
	    });
		
		keranjangDialog.setView(modeList);
		keranjangDialog.create().show();
		
		// The helper is closed once the list has been read; the dialog keeps using the list it
		// already holds.
		localize.close();
	}
	
	/**
	 * Restyles the type-29 card from emergencyChecked, showing baggageLayout only while checked.
	 */
	public void updateEmergencyCheck()
	{
		if (emergencyChecked)
		{
			holder.removeIcon.setBackgroundResource(R.drawable.vertical_body);
			holder.baggageLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.removeIcon.setBackgroundResource(R.drawable.borders);
			holder.baggageLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Only stores the flag; call updateEmergencyCheck afterwards to show it.
	 */
	public void setEmergencyChecked(boolean emergencyChecked) 
	{
		this.emergencyChecked = emergencyChecked;
	}
	
	/**
	 * Company counterpart of updateEmergencyCheck, driving infoIcon and frequentFlyerLayout.
	 */
	public void updateCompanyCheck() 
	{
		if (companyChecked)
		{
			holder.infoIcon.setBackgroundResource(R.drawable.vertical_body);
			holder.frequentFlyerLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.infoIcon.setBackgroundResource(R.drawable.borders);
			holder.frequentFlyerLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Only stores the flag; updateCompanyCheck must run to show it.
	 */
	public void setCompanyChecked(boolean companyChecked) 
	{
		this.companyChecked = companyChecked;
	}
	
	/**
	 * A contact shows its phone number and email (in birthDateField and phoneField, per the
	 * watcher mapping) with the check icon inactive; a non-contact of any type but 29 gets the
	 * icon active and the section hidden; a type-29 non-contact is left as it is.
	 */
	public void updateContactSection()
	{
		if (member.isContact())
		{
			LogHelper.debug("IsContact " + member.getPosition());
			
			holder.birthDateField.setText(member.getPhoneNumber());
			holder.phoneField.setText(member.getEmail());
			
			holder.checkIcon.setActivated(false);
			holder.firstNameLayout.setVisibility(View.VISIBLE);
		}
		else if (member.getPassengerType() != 29)
		{
			LogHelper.debug("IsNotContact " + member.getPosition());
			
			holder.checkIcon.setActivated(true);
			holder.firstNameLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Checks the member's values, not the view text, and marks each failing view with a non-null
	 * error, clearing it with null when valid; every check runs, so all problems show at once.
	 */
	public boolean validateFields()
	{
		boolean isValid = true;
		
		switch (member.getPassengerType())
		{
			case 29:
				if (member.getFirstName() == null || member.getFirstName().trim().length() == 0)
				{
					holder.firstNameField.setError("");
					isValid = false;
				}
				else
					holder.firstNameField.setError(null);
				
				if (member.getLastName() == null || member.getLastName().trim().length() == 0)
				{
					holder.genderField.setError("");
					isValid = false;
				}
				else
					holder.genderField.setError(null);
				
				// getPhoneNumber must be non-null here. Trimmed numbers shorter than six
				// characters fail, for example 12345.
				if (member.getPhoneNumber().trim().length() < 6)
				{
					LogHelper.debug("ERROR PHONE NUMBER EMERGENCY");
					
					holder.birthDateField.setError("");
					isValid = false;
				}
				else
					holder.birthDateField.setError(null);
				
				if (member.getRelationship() == null || member.getRelationship().getName() == null || member.getRelationship().getName().length() == 0)
				{
					holder.editButton.setError("");
					isValid = false;
				}
				else
					holder.editButton.setError(null);
				
				break;
			// Company cards need non-blank company email, address and name.
			case 30:
				if (member.getCompanyEmail() == null || member.getCompanyEmail().trim().length() == 0)
				{
					holder.emailField.setError("");
					isValid = false;
				}
				else
					holder.emailField.setError(null);
				
				if (member.getCompanyAddress() == null || member.getCompanyAddress().trim().length() == 0)
				{
					holder.middleNameField.setError("");
					isValid = false;
				}
				else
					holder.middleNameField.setError(null);
				
				if (member.getCompanyName() == null || member.getCompanyName().trim().length() == 0)
				{
					holder.titleField.setError("");
					isValid = false;
				}
				else
					holder.titleField.setError(null);
				
				break;
			default:
				// Contact checks apply only to adults with contactRequired set, and again assume a
				// non-null phone number.
				if (member.getPassengerType() == 1 && member.contactRequired)
				{
					if (member.getPhoneNumber().trim().length() < 6)
					{
						LogHelper.debug("ERROR PHONE NUMBER ADULT");
						holder.birthDateField.setError("");
						isValid = false;
					}
					else
						holder.birthDateField.setError(null);
					
					if (member.getEmail() == null || member.getEmail() == null || member.getEmail().length() == 0)
					{
						holder.phoneField.setError("");
						isValid = false;
					}
					else
						holder.phoneField.setError(null);
				}
				
				if (member.getFirstName() == null || member.getFirstName().trim().length() == 0)
				{
					holder.firstNameField.setError("");
					isValid = false;
				}
				else
					holder.firstNameField.setError(null);
				
				if (member.getLastName() == null || member.getLastName().trim().length() == 0)
				{
					holder.genderField.setError("");
					isValid = false;
				}
				else
					holder.genderField.setError(null);
				
				// The country passes if either the button shows text or the member has a non-blank
				// country code.
				if (holder.frequentFlyerButton.getText().toString().length() == 0 && (member.getCountryCode() == null || member.getCountryCode().trim().length() == 0))
				{
					holder.frequentFlyerButton.setError("");
					isValid = false;
				}
				else
					holder.frequentFlyerButton.setError(null);
				
				if (member.getDateOfBirth() == null || member.getDateOfBirth().trim().length() == 0)
				{
					holder.clearButton.setError("");
					isValid = false;
				}
				else
					holder.clearButton.setError(null);
				
				// An infant must have a travel-with position of zero or more.
				if (member.getPassengerType() == 3)
				{
					if (member.getTravelWithPosition() < 0)
					{
						holder.cancelButton.setError("");
						isValid = false;
					}
					else
						holder.cancelButton.setError(null);
				}
				
				break;
		}
		
		return isValid;
	}
	
	/**
	 * Every listener returns false, so the touch is not consumed and the field keeps its normal
	 * touch handling; the set of fields covered depends on passenger type.
	 */
	void blockTouchInput()
	{
		switch (member.getPassengerType())
		{
			case 2:
			case 3:
			case 29:
				holder.firstNameField.setOnTouchListener(new View.OnTouchListener() 
				{
					@Override
					public boolean onTouch(View v, MotionEvent event) 
					{
						return false;
					}
				});
				
				holder.genderField.setOnTouchListener(new View.OnTouchListener() 
				{
					@Override
					public boolean onTouch(View v, MotionEvent event) 
					{
						return false;
					}
				});
				
				holder.birthDateField.setOnTouchListener(new View.OnTouchListener() 
				{
					@Override
					public boolean onTouch(View v, MotionEvent event) 
					{
						return false;
					}
				});
				
				break;
			default:
				holder.birthDateField.setOnTouchListener(new View.OnTouchListener() 
				{
					@Override
					public boolean onTouch(View v, MotionEvent event) 
					{
						return false;
					}
				});
				
				holder.phoneField.setOnTouchListener(new View.OnTouchListener() 
				{
					@Override
					public boolean onTouch(View v, MotionEvent event) 
					{
						return false;
					}
				});
				
				holder.firstNameField.setOnTouchListener(new View.OnTouchListener() 
				{
					@Override
					public boolean onTouch(View v, MotionEvent event) 
					{
						return false;
					}
				});
				
				holder.genderField.setOnTouchListener(new View.OnTouchListener() 
				{
					@Override
					public boolean onTouch(View v, MotionEvent event) 
					{
						return false;
					}
				});
				
				holder.nationalityField.setOnTouchListener(new View.OnTouchListener() 
				{
					@Override
					public boolean onTouch(View v, MotionEvent event) 
					{
						return false;
					}
				});
				
				break;
		}
	}
	
	/**
	 * Rebinds the whole card so the login-dependent parts (prompt, save button, expand icon)
	 * follow the new mode.
	 */
	public void setLoggedInMode(boolean loggedInMode) 
	{
		this.loggedInMode = loggedInMode;
		
		bindGuestView(member.getPassengerType(),false);
	}
	
	/**
	 * Only the small type -1 layout has a login prompt to hide.
	 */
	public void hideLoginPrompt() 
	{
		if (member.getPassengerType() == -1 && holder.headerLayout != null)
		{
			holder.headerLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * One instance per field; afterTextChanged routes the new text by the field's view id to a
	 * member setter.
	 */
	private class MyTextWatcher implements TextWatcher
	{
			private EditText editText;
			
			public MyTextWatcher(EditText editText) 
			{
				this.editText = editText;
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) 
			{
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) 
			{
			}
			
			@Override
			public void afterTextChanged(Editable s) 
			{
				LogHelper.debug("Text Change Detected " + s.toString());
				
				// Edits are dropped without a member.
				if (member == null)
					return; 
				
				switch (editText.getId())
				{
					case R.id.titleField:
						member.setCompanyName(s.toString());
						break;
					case R.id.nationalityField:
						
						// Blank text stores an empty id. Non-empty text that differs from the
						// bind-time saved id, ignoring case, resets the tier label to ordinary.
						if (String.valueOf(s).trim().length() > 0)
						{
							member.setBigId(s.toString());
						}
						else
							member.setBigId("");
						
						if (member.getBigId() != null)
						{
							if (member.getBigId().length() > 0)
							{
								if (!s.toString().equalsIgnoreCase(bigId))
								{
									holder.guestLabel.setText(R.string.member_ordinary_profile);
									holder.guestLabel.setTextColor(activity.getResources().getColor(R.color.checkin_actived));
									
									LogHelper.debug("Text change not equal big id");
								}
							}
						}
						break;
					case R.id.passportField:
						member.setPhExemptNumber(s.toString());
						break;
					// A real change stores the new first name, empties the id field and member id,
					// refreshes the title and tells the host, which may show this name on infants'
					// travel-with buttons. getFirstName must be non-null for the equals call.
					case R.id.firstNameField:

						LogHelper.debug("guest first name = " + member.getFirstName() + " vs " + s.toString());

						if (!member.getFirstName().equals(s.toString()))
						{
							member.setFirstName(s.toString());
							holder.nationalityField.setText("");
							member.setBigId("");
							
							if (loggedInMode && guestType == 1)
							{
								holder.passportExpiryLayout.setVisibility(View.VISIBLE);
							}
							
							updateTitle();
							
							if (callback != null)
								callback.onGuestResult(ConnectionHolder.GuestCallBackType.UPDATE_TRAVELLING_WITH, getMemberInfo().getPosition(), false);
						}
						
						if (!s.toString().equalsIgnoreCase(member.getFirstName()))
						{
							holder.nationalityField.setText("");
							member.setBigId("");
						}
						
						// Runs after the id was cleared, so the saved id comes back only if the
						// names still match the snapshot.
						checkBigId();
						
						break;
					// Same flow as the first name, but updateTitle runs on every call, not only
					// when the name changed.
					case R.id.genderField:
						if (!member.getLastName().equals(s.toString()))
						{
							member.setLastName(s.toString());
							holder.nationalityField.setText("");
							member.setBigId("");
							
							if (loggedInMode && guestType == 1)
							{
								holder.passportExpiryLayout.setVisibility(View.VISIBLE);
							}

							if (callback != null)
								callback.onGuestResult(ConnectionHolder.GuestCallBackType.UPDATE_TRAVELLING_WITH, getMemberInfo().getPosition(), false);
						}

						if (!s.toString().equalsIgnoreCase(member.getLastName()))
						{
							holder.nationalityField.setText("");
							member.setBigId("");
						}

						updateTitle();
						checkBigId();
						break;
					// Company and PH fields map straight to one member setter each, with no other
					// side effect.
					case R.id.middleNameField:
						member.setCompanyAddress(s.toString());
						break;
					case R.id.emailField:
						member.setCompanyEmail(s.toString());
						break;
					case R.id.lastNameField:
						member.setPhIdNumber(s.toString());
						break;
					case R.id.contactField:
						member.setEmail(s.toString());
						break;
					case R.id.birthField:
						member.setPhoneNumber(s.toString());
						break;
				}
			}
	}
	
	/**
	 * Keyboard handler that ends editing on Done or Next and moves on to nextView: an EditText
	 * gets focus, a Button is clicked, and null only clears focus.
	 */
	public class MyEditorAction implements TextView.OnEditorActionListener 
	{
		View nextView;

		public MyEditorAction(View nextView) 
		{
			this.nextView = nextView;
		}

		@Override
		protected Object clone() throws CloneNotSupportedException 
		{
			return super.clone();
		}

		@Override
		public boolean onEditorAction(TextView v, int actionId,	KeyEvent event) 
		{
			if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) 
			{
				v.clearFocus();
				LogHelper.debug("Getting KeyBoard Action");

				if (nextView != null) 
				{
					if (nextView instanceof EditText) 
					{
						EditText next = (EditText) nextView;
						next.requestFocus();
					} 
					else if (nextView instanceof Button) 
					{
						Button next = (Button) nextView;
						next.performClick();
					}
				}
				// Done also hides the keyboard through MainActivity when an instance exists.
				if (actionId == EditorInfo.IME_ACTION_DONE && MainActivity.instance != null)
					MainActivity.instance.hideKeyboard();

				// Returning false leaves the action unconsumed, so the keyboard's default handling
				// still runs.
				return false;
			}

			return false;
		}
	}
}
