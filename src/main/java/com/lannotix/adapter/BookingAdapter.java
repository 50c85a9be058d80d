/*
 * Drives a three-group expandable check-in list: group 0 for departure, group 1 for return and
 * group 2 for contact details. Each group lists the booking's active members as children, but only
 * when that direction is allowed. Group and child views share one layout, checkin_header_item, and
 * toggle its sections by group. Contact text is kept in adapter fields written by text watchers
 * and setPhoneNumbers. Those changes update the indicator icons and refresh the activity's member
 * list. toggleMemberSelection flips a member's per-direction flag, and getChildView reflects that
 * flag as an icon after notifyDataSetChanged.
 */
package com.lannotix.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannotix.layout.CustomJourneyTextView;
import com.lannotix.mobile.MainActivity;
import com.lannotix.mobile.R;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.CheckInModel;
import com.lannotix.model.ContactInfoModel;
import com.lannotix.model.MemberInfoModel;
import com.lannotix.model.SegmentModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;

import java.util.List;

/**
 * Adapter used for checkInRow expandable list
 */
public class BookingAdapter extends BaseExpandableListAdapter {

	/**
	 * Caches the views of checkin_header_item. It is stored as the view tag so recycled rows skip
	 * findViewById.
	 */
	public static class BookingHeaderHolder{
		TextView        titleLabel;
		View sectionView;
		View detailsView;
		ImageView primaryIndicatorView;
		ImageView secondaryIndicatorView;
		EditText primaryInput;
		EditText secondaryInput;
		Button countryCodeButton;
		TextView unavailableLabel;
		CustomJourneyTextView journeyView;
		View memberRow;
		TextView nameLabel;
		TextView checkInLabel;
		boolean checkedIn;
		LinearLayout statusLayout;
		ImageView statusIcon;
		View contactSection;

		/**
		 * Looks up every section of the shared layout once per inflated view and resets checkedIn
		 * for the new holder.
		 */
		public void initViews(View reuse){

			countryCodeButton= (Button) reuse.findViewById(com.lannotix.mobile.R.id.checkinCountryCodeButton);
			secondaryInput= (EditText) reuse.findViewById(com.lannotix.mobile.R.id.checkSecondaryInput);
			primaryInput= (EditText) reuse.findViewById(com.lannotix.mobile.R.id.checkPrimaryInput);
			memberRow = reuse.findViewById(com.lannotix.mobile.R.id.checkInMemberRow);
			unavailableLabel= (TextView) reuse.findViewById(com.lannotix.mobile.R.id.checkUnavailableLabel);
			sectionView=reuse.findViewById(com.lannotix.mobile.R.id.checkInSection);
			detailsView = reuse.findViewById(com.lannotix.mobile.R.id.checkInDetailsView);
			contactSection = reuse.findViewById(com.lannotix.mobile.R.id.checkInIndexSection);
			journeyView = (CustomJourneyTextView) reuse.findViewById(com.lannotix.mobile.R.id.checkInJourney);
			journeyView.setPlane(com.lannotix.mobile.R.drawable.blue_plane_icon);
			titleLabel=(TextView) reuse.findViewById(com.lannotix.mobile.R.id.checkInTitle);

			nameLabel = (TextView) reuse.findViewById(R.id.checkInMemberName);
			checkInLabel = (TextView) reuse.findViewById(R.id.checkInMemberStatus);
			statusLayout = (LinearLayout) reuse.findViewById(R.id.checkInStatusLayout);
			statusIcon  = (ImageView) reuse.findViewById(R.id.checkInStatus);
			secondaryIndicatorView = (ImageView) reuse.findViewById(R.id.testingIcon1);
			primaryIndicatorView = (ImageView) reuse.findViewById(R.id.testingIcon);
			// Reset here; getChildView recomputes it on every bind.
			checkedIn=false;

		}

	}

	MainActivity activity;
	BookingInfoModel bookingInfo;
	AQuery aQuery;

	/**
	 * contact inputs and the selected country code
	 */
	String primaryText=null;
	/**
	 * Written by the text watchers and setPhoneNumbers, and read by both view builders to refill
	 * the inputs.
	 */
	String secondaryText=null;
	/**
	 * Stored as given by setCountryCode. setPhoneNumbers strips any "+" and the contact view
	 * prefixes one again for display.
	 */
	String countryCode="";
	/**
	 * Taken from the contact group's holder when group 2 is drawn. Until then they are null and
	 * updateIcons skips them.
	 */
	ImageView primaryIndicator;
	ImageView secondaryIndicator;
	/**
	 * Mode 1 writes secondaryText and mode 0 writes primaryText.
	 */
	MyTextWatcher secondaryWatcher=new MyTextWatcher(1);
	MyTextWatcher primaryWatcher=new MyTextWatcher(0);
	SharedPreferences preferences;
	/**
	 * Computed once in the constructor from the booking and stored preferences. They gate both
	 * child counts and row contents.
	 */
	boolean departureAllowed=false;
	boolean returnAllowed=false;


	public BookingAdapter(BookingInfoModel bookingInfo,MainActivity activity,View view){
		this.bookingInfo = bookingInfo;
		ContactInfoModel temp = bookingInfo.getContactInfo();
		if(temp!=null){
			// Starts the primary input with the booking's contact phone when contact info exists.
			primaryText=temp.getPhone();
		}
		aQuery = new AQuery(view);
		this.activity = activity;
		preferences = this.activity.getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);
		departureAllowed=bookingInfo.hasBagOfferFor(true,preferences);
		returnAllowed=bookingInfo.hasBagOfferFor(false,preferences);
		// At this point the indicators are still null, so this call only refreshes the activity's
		// member list.
		updateIcons();
	}

	public String getPrimaryText(){
		return primaryText;
	}

	public String getSecondaryText(){
		return secondaryText;
	}


	@Override
	public Object getChild(int groupPosition, int childPosition) {

		/**
		 * for contact info, members, and invalid Boarding classes
		 */
		if(groupPosition==2){
			// Mirrors getChildrenCount: groups with no children return null, and the rest return
			// the active member at childPosition.
			return null;
		}
		if(groupPosition==0 && !departureAllowed){
			return null;
		}
		if(groupPosition==1 && (!bookingInfo.hasReturnSegments() || !returnAllowed) ){
			return null;
		}

		return bookingInfo.getActiveMembers().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public int getChildrenCount(int groupPosition) {

		/**
		 * for contact info, members, and invalid Boarding classes
		 */
		if(groupPosition==2){
			return 0;
		}
		// Departure has children only when allowed. Return also needs return segments. Otherwise
		// every member becomes a child of the group.
		if(groupPosition==0 && !departureAllowed){
			return 0;
		}
		if(groupPosition==1 && (!bookingInfo.hasReturnSegments() || !returnAllowed) ){
			return 0;
		}

		return bookingInfo.getActiveMembers().size();
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View reuse, ViewGroup vp) {

		BookingHeaderHolder holder=null;

		View view=reuse;
		// Inflates and tags a new holder when there is nothing to reuse. A recycled view whose tag
		// is not a holder is returned unchanged below.
		if(view==null){
			LayoutInflater li = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = li.inflate(R.layout.checkin_header_item, null);
			holder=new BookingHeaderHolder();
			holder.initViews(view);
			view.setTag(holder);
		}else if(reuse.getTag() instanceof BookingHeaderHolder){
			holder=(BookingHeaderHolder) reuse.getTag();
		}

		if(holder==null){
			return view;
		}

		// Children reuse the group layout, so the group title section is hidden.
		holder.sectionView.setVisibility(View.GONE);
		AQuery main = aQuery.recycle(view);

		// Refills the shared inputs because a recycled view may carry another row's text.
		holder.primaryInput.setText(primaryText);
		holder.secondaryInput.setText(secondaryText);

		if(groupPosition==2){
			// The contact group has no children, so its details section stays hidden.
			holder.detailsView.setVisibility(View.GONE);
			return view;
		}
		holder.detailsView.setVisibility(View.VISIBLE);

		//handle unallowed departures
		if((groupPosition==0 && !departureAllowed) || (groupPosition==1 && !returnAllowed)){
			// Members of a disallowed direction get an empty row.
			holder.memberRow.setVisibility(View.GONE);
		} else {
			holder.memberRow.setVisibility(View.VISIBLE);
			MemberInfoModel member = (MemberInfoModel) bookingInfo.getActiveMembers().get(childPosition);
			// Later lines reset the color and status layout each bind, since a recycled view may
			// hold a previous member's state.
			main.id(holder.nameLabel).text(member.getNameWithExtraSeat());

			// set default color
			main.id(holder.nameLabel).textColorId(R.color.dark_grey);

			//remove status layout by default
			main.id(holder.statusLayout).gone();

			// log when member is PWD or SCP
			if (member.getPaxType() == 5 ||
				member.getPaxType() == 4) {
				LogHelper.log("check in: this is pwd/scp");
			}


			// check if member is not special traveler
			if(!member.isSpecialTraveller()) {

				// show status layout if member not special
				main.id(holder.statusLayout).visible();

				// change color if not special
				main.id(holder.nameLabel).textColorId(R.color.light_blue);

				// Starts as not checked in and the label hidden. The loop below turns both on when
				// a segment is checked in.
				holder.checkedIn = false;
				main.id(holder.checkInLabel).gone();



				if (member.isInsured()) {
					// Insured members keep the status layout but get no status icon update.
					return view;
				}

				boolean isDeparture = groupPosition == 0;
				List<List<CheckInModel>> checkIns = member.getCheckIns(isDeparture);
				if (checkIns != null) {
					for (List<CheckInModel> checkInGroup : checkIns) {
						if (checkInGroup != null) {
							for (CheckInModel checkIn : checkInGroup) {
								// The break leaves only the inner loop. Later groups are still
								// scanned, but the result is already set.
								if ("CheckedIn".equals(checkIn.getStatus())) {
									holder.checkedIn = true;
									main.id(holder.statusIcon).image(R.drawable.sound_on_icon);
									main.id(holder.checkInLabel).visible();
									break;
								}
							}
						}
					}
				}

				if (!holder.checkedIn) {
					// The exit icon marks the flag toggled by toggleMemberSelection: paid for
					// return and multiLeg for departure. Passing 0 clears the icon.
					if ((member.isPaid() && groupPosition == 1) || (member.isMultiLeg() && groupPosition == 0)) {
						main.id(holder.statusIcon).image(R.drawable.exit_icon);
					} else {
						main.id(holder.statusIcon).image(0);
					}
				}
			}
		}

		return view;
	}

	@Override
	public Object getGroup(int groupPosition) {
		if(groupPosition==0){
			return bookingInfo.getReturnJourneys();
		}
		return bookingInfo.getDepartJourneys();
	}

	@Override
	public int getGroupCount() {
		/**
		 * departure section,return and contact info
		 */
		return 3;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View reuse, ViewGroup vp) {

		LogHelper.log("check group "+groupPosition);

		View view=reuse;
		BookingHeaderHolder holder=null;
		if(view==null){
			// Same inflate-or-reuse rule as getChildView. Both use the same layout, so the holder
			// works for either role.
			LayoutInflater li = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = li.inflate(R.layout.checkin_header_item, null);
			holder=new BookingHeaderHolder();
			holder.initViews(view);
			view.setTag(holder);
		}else if(reuse.getTag() instanceof BookingHeaderHolder){
			holder=(BookingHeaderHolder) reuse.getTag();
		}

		/**
		 * just in case
		 */
		if(holder==null){
			return view;
		}


		// Every section is reset before the group-specific branch, because a recycled view may
		// come from a different group.
		holder.detailsView.setVisibility(View.GONE);
		holder.contactSection.setVisibility(View.GONE);
		holder.unavailableLabel.setVisibility(View.GONE);
		holder.sectionView.setVisibility(View.VISIBLE);
		holder.journeyView.setVisibility(View.VISIBLE);


		AQuery main = aQuery.recycle(view);

		if(groupPosition==2){

			//display contact info store indicator view and edit text
			holder.contactSection.setVisibility(View.VISIBLE);
			holder.journeyView.setVisibility(View.GONE);

			aQuery.id(holder.titleLabel).text(R.string.contact_header);
			// Stores the contact views' indicators so updateIcons can change them when either text
			// changes.
			primaryIndicator=holder.primaryIndicatorView;
			secondaryIndicator=holder.secondaryIndicatorView;
			// Watchers write typed text back into primaryText and secondaryText.
			holder.primaryInput.addTextChangedListener(primaryWatcher);
			holder.secondaryInput.addTextChangedListener(secondaryWatcher);

			if(primaryText!=null && primaryText.length()>0){
				main.id(holder.primaryInput).text(primaryText);
			}else{
				main.id(holder.primaryInput).text("");
			}

			if(secondaryText!=null && secondaryText.length()>0){
				main.id(holder.secondaryInput).text(secondaryText);
			}else{
				main.id(holder.secondaryInput).text("");
			}

			/**
			 * assign click listener to update country code
			 */
			main.id(holder.countryCodeButton).getView().setOnClickListener(new android.view.View.OnClickListener(){
				@Override
				public void onClick(View v) {

					if(activity!=null){
						activity.SelectCountryPhoneCode(v);
					}

				}
			});

			if(countryCode!=null && countryCode.length()>0){
				// Shows the code with a leading "+", e.g. "60" becomes "+60", or empty text when
				// no code is set.
				main.id(holder.countryCodeButton).text("+"+countryCode);
			}else{
				main.id(holder.countryCodeButton).text("");
			}

			// Called here because the indicators have just been captured and can now be shown or
			// hidden.
			updateIcons();

		}else if(groupPosition==1 &&  !bookingInfo.hasReturnSegments()){

			/**
			 * hide the section when there are no return segments
			 */
			holder.sectionView.setVisibility(View.GONE);

		}else{

			if((groupPosition==0 && !departureAllowed) || (groupPosition==1 && !returnAllowed)){
				// The header still shows title and journey, with the unavailable label on top.
				holder.unavailableLabel.setVisibility(View.VISIBLE);
			}

			List<SegmentModel> items=null;
			if(groupPosition==0){
				items = bookingInfo.getDepartSegments();
				aQuery.id(holder.titleLabel).text(R.string.departure);
			}else{
				aQuery.id(holder.titleLabel).text(R.string.return_text);
				items = bookingInfo.getReturnSegments();
			}
			// The journey view draws the segments for the chosen direction.
			holder.journeyView.setJourney(items);

		}



		return view;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * use from BookingFragment
	 */
	public void toggleMemberSelection(int groupPosition, int childPosition){
		// Any segment with status "CheckedIn" in that direction blocks the toggle. The scan keeps
		// going after a match, but the result stays true.
		boolean isDeparture = groupPosition == 0;
		List<List<CheckInModel>> checkIns = ((MemberInfoModel) bookingInfo.getActiveMembers().get(childPosition)).getCheckIns(isDeparture);
		boolean hasCheckedInSegments = false;
		if(checkIns != null) {
			for (List<CheckInModel> checkInGroup : checkIns) {
				if (checkInGroup != null) {
					for (CheckInModel checkIn : checkInGroup) {
						if ("CheckedIn".equals(checkIn.getStatus())) {
							hasCheckedInSegments = true;
						}
					}
				}
			}
		}
		if(!hasCheckedInSegments) {
			// Departure toggles multiLeg and return toggles paid. getChildView shows the exit icon
			// while the flag is true.
			if(groupPosition==0){
				if(((MemberInfoModel)bookingInfo.getActiveMembers().get(childPosition)).isMultiLeg()){
					LogHelper.log("Depart Deselect");
					((MemberInfoModel)bookingInfo.getActiveMembers().get(childPosition)).setMultiLeg(false);
				}else{
					LogHelper.log("Depart Select");
					((MemberInfoModel)bookingInfo.getActiveMembers().get(childPosition)).setMultiLeg(true);
				}
			}else{  // groupPosition is on return segments
				LogHelper.log("Return DeSelect");

				if(((MemberInfoModel)bookingInfo.getActiveMembers().get(childPosition)).isPaid()){
					((MemberInfoModel)bookingInfo.getActiveMembers().get(childPosition)).setPaid(false);

				}else{
					LogHelper.log("return Select");
					((MemberInfoModel)bookingInfo.getActiveMembers().get(childPosition)).setPaid(true);
				}
			}

			// Redraws so the status icon reflects the new flag. It runs only when the toggle
			// happened.
			notifyDataSetChanged();
		}
	}

	public List<MemberInfoModel> getMembers(){
		return bookingInfo.getActiveMembers();
	}

	private class MyTextWatcher implements TextWatcher {

		/**
		 * 0 primary
		 * 1 secondary
		 */
		int mode=0;
		public MyTextWatcher(int mode){
			this.mode=mode;
		}

		@Override
		public void afterTextChanged(android.text.Editable s) {
			LogHelper.log("Text Change Detected "+s.toString());
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start , int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			LogHelper.log("Index Text Changed "+s);
			// Each keystroke overwrites the field with the input's full text, then re-evaluates
			// the indicators.
			if(mode==1){
				//secondary
				secondaryText=s.toString();
			}else{
				//primary
				primaryText=s.toString();
			}
			updateIcons();
		}

	}

	@Override
	public int getGroupType(int groupPosition) {
		return 0;
	}

	private void updateIcons(){
		if(primaryIndicator!=null){
			// The primary indicator depends on ConstantHelper.isValidText. The secondary indicator
			// only needs more than 6 characters, e.g. "1234567" shows it and "123456" hides it.
			if(primaryText!=null && ConstantHelper.isValidText(primaryText)){
				primaryIndicator.setVisibility(View.VISIBLE);
			}else{
				primaryIndicator.setVisibility(View.INVISIBLE);
			}
		}

		if(secondaryIndicator!=null){
			if(secondaryText!=null && secondaryText.length()>6){
				secondaryIndicator.setVisibility(View.VISIBLE);
			}else{
				secondaryIndicator.setVisibility(View.INVISIBLE);
			}
		}

		// Runs on every text change as well as at construction and contact redraw, keeping the
		// activity's member list in step.
		activity.refreshMembers(bookingInfo.getActiveMembers());
	}

	public void setCountryCode(String phoneCode) {
		countryCode=phoneCode;
	}

	/**
	 * A null or empty primary keeps the current primaryText, while secondary always replaces
	 * secondaryText, even with null.
	 */
	public void setPhoneNumbers(String primary,String secondary){
		if(primary!=null && !primary.equals("")){
			primaryText=primary;
		}
		if(!countryCode.equals("")){
			// Strips "+" from the stored code before the prefix test. Example: code "+60" and
			// secondary "60123456789" give code "60" and secondaryText "123456789".
			countryCode = countryCode.replace("+", "");
			// The length check stops substring from running past the end of a secondary number
			// shorter than the code.
			if(secondary!=null && countryCode!=null && secondary.length()>=countryCode.length()){
				if(countryCode.equals(secondary.substring(0, countryCode.length()))){
					 secondary = secondary.substring(countryCode.length());
				}
			}
		}
		secondaryText=secondary;
	}

}
