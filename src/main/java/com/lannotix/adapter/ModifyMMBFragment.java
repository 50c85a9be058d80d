/*
 * Shows a retrieved booking for modification: it fills the route, times, duration, contact,
 * insurance and price views from a BookingInfoModel, and builds one SSRDetailsFragment for each
 * visible segment, placed under up to four journey tabs. newInstance must supply the model and
 * params before the view is created, because onCreateView reads them straight from the fields.
 * onCreateView binds every view, then setupContent fills the header and prices, setupTabs creates
 * the per-segment fragments and tab listeners, and selectTab(0) shows the first one. When any
 * SSRDetailsFragment reports a change through onSsrDetailsUpdated, every fragment and the totals
 * here are recomputed. The price toggle state lives in the static MainActivity.priceToggle, so it
 * is shared outside this fragment.
 */
package com.lannotix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannotix.callback.SSRDetailsFragmentCallBack;
import com.lannotix.fragment.SSRDetailsFragment;
import com.lannotix.holder.ConnectionCallBack;
import com.lannotix.holder.ConnectionHolder;
import com.lannotix.holder.ConstantHolder;
import com.lannotix.layout.CustomJourneyTextView;
import com.lannotix.layout.CustomPriceTextView;
import com.lannotix.mobile.ContactPersonActivity;
import com.lannotix.mobile.MainActivity;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.ContactInfoModel;
import com.lannotix.model.SegmentModel;
import com.lannotix.model.StationModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Acts as the callback target for each SSRDetailsFragment it creates, passing itself as this in
 * setupTabs.
 */
public class ModifyMMBFragment extends Fragment implements 
	SSRDetailsFragmentCallBack 
{
	/**
	 * The model for booking info.
	 */
	BookingInfoModel bookingInfo;	
	
	/**
	 * The params for booking info details.
	 */
	Map<String, String> ssrParams;
	
	/**
	 * The list of {@link SSRDetailsFragment} fragments within this fragment.
	 */
	List<SSRDetailsFragment> ssrFragments = new ArrayList<SSRDetailsFragment>();
	
	/**
	 * Flag set after the outbound segments are added.
	 */
	boolean outboundReady = true;
	
	/**
	 * The instance of the AQuery tool.
	 */
	AQuery query;
	
	/**
	 * Static builder method to create a new instance of {@link ModifyMMBFragment}, 
	 * with the supplied params.
	 * 
	 * @param bookingInfo The booking model.
	 * @param ssrParams	The booking details params.
	 * 
	 * @return The created instance.
	 */
	public static ModifyMMBFragment newInstance(BookingInfoModel bookingInfo, 
		Map<String, String> ssrParams) 
	{
		// The model and params are stored as plain fields, not as fragment arguments, so they
		// exist only on this instance.
		ModifyMMBFragment fragment = new ModifyMMBFragment();
		fragment.bookingInfo = bookingInfo;
		fragment.ssrParams = ssrParams;
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	}
	
	LinearLayout headerLayout;
	
	LinearLayout tabLayoutOne;
	LinearLayout ancillaryLayout;
	
	LinearLayout contactPersonLayout;
	TextView contactOneText;
	LinearLayout emergencyContactLayout;
	TextView contactTwoText;
	
	//Price related component
	CustomPriceTextView totalPriceView;
	CustomPriceTextView balancePriceView;
	ImageView firstPriceIcon;
	ImageView secondPriceIcon;
	
	Button continueButton;
	CustomJourneyTextView[] journeyTabViews;
	LinearLayout[] journeyDetailLayouts;
	
	RelativeLayout tabRelativeOneLayout;
	RelativeLayout tabRelativeTwoLayout;
	RelativeLayout tabRelativeThreeLayout;
	RelativeLayout tabRelativeFourLayout;
	
	LinearLayout segmentSectionLayout;
	LinearLayout expandLayoutTwo;
	
	LinearLayout ssrContentLayout;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		// Inflating with a null parent means the layout's root parameters are not resolved against
		// the container.
		View rootView = inflater.inflate(2130903177, null);
		// Wraps the root view so that later query.id(...) lookups search only inside this layout.
		query = new AQuery(rootView);
		
		headerLayout = (LinearLayout)rootView.findViewById(2131624639);
		
		separatorOne = rootView.findViewById(2131624640);
		separatorTwo = rootView.findViewById(2131624644);
		returnSeparator = rootView.findViewById(2131624648);
		
		arrowIcon = (ImageView)rootView.findViewById(2131624643);
		returnArrowIcon = (ImageView)rootView.findViewById(2131624647);
		
		departCountryText = (TextView)rootView.findViewById(2131624641);
		arriveStationText = (TextView)rootView.findViewById(2131624645);
		arriveCountryText = (TextView)rootView.findViewById(2131624649);
		
		departDateText = (TextView)rootView.findViewById(2131624642);
		returnStationText = (TextView)rootView.findViewById(2131624646);
		returnArriveText = (TextView)rootView.findViewById(2131624650);
		
		departTimeText = (TextView)rootView.findViewById(2131624612);
		durationText = (TextView)rootView.findViewById(2131624613);
		sameDayNoteText = (TextView)rootView.findViewById(2131624614);
		
		flightNumberText = (TextView)rootView.findViewById(2131624651);
		arriveDateText = (TextView)rootView.findViewById(2131624611);
		
		tabLayoutOne = (LinearLayout)rootView.findViewById(2131624658);
		ancillaryLayout = (LinearLayout)rootView.findViewById(2131624659);
		
		contactPersonLayout = (LinearLayout)rootView.findViewById(2131624675);
		contactOneText = (TextView)rootView.findViewById(2131624676);
		emergencyContactLayout = (LinearLayout)rootView.findViewById(2131624677);
		contactTwoText = (TextView)rootView.findViewById(2131624678);

		totalPriceView = (CustomPriceTextView)rootView.findViewById(2131624178);
		balancePriceView = (CustomPriceTextView)rootView.findViewById(2131624181);
		
		firstPriceIcon = (ImageView)rootView.findViewById(2131624179);
		secondPriceIcon = (ImageView)rootView.findViewById(2131624180);
		
		continueButton = (Button)rootView.findViewById(2131624629);
		
		// Four fixed slots; setupTabs fills them in order, outbound segments first and then return
		// segments.
		journeyTabViews = new CustomJourneyTextView[4];
		journeyDetailLayouts = new LinearLayout[4];
		
		journeyTabViews[0] = (CustomJourneyTextView)rootView.findViewById(2131624663);
		journeyDetailLayouts[0] = (LinearLayout)rootView.findViewById(2131624664);
		journeyTabViews[1] = (CustomJourneyTextView)rootView.findViewById(2131624666);
		journeyDetailLayouts[1] = (LinearLayout)rootView.findViewById(2131624667);
		journeyTabViews[2] = (CustomJourneyTextView)rootView.findViewById(2131624670);
		journeyDetailLayouts[2] = (LinearLayout)rootView.findViewById(2131624671);
		journeyTabViews[3] = (CustomJourneyTextView)rootView.findViewById(2131624673);
		journeyDetailLayouts[3] = (LinearLayout)rootView.findViewById(2131624674);
		
		tabRelativeOneLayout = (RelativeLayout)rootView.findViewById(2131624662);
		tabRelativeTwoLayout = (RelativeLayout)rootView.findViewById(2131624665);
		tabRelativeThreeLayout = (RelativeLayout)rootView.findViewById(2131624669);
		tabRelativeFourLayout = (RelativeLayout)rootView.findViewById(2131624672);
		
		segmentSectionLayout = (LinearLayout)rootView.findViewById(2131624661);
		expandLayoutTwo = (LinearLayout)rootView.findViewById(2131624668);
		
		ssrContentLayout = (LinearLayout)rootView.findViewById(2131624321);
		
		closeInsuranceLayout = (LinearLayout)rootView.findViewById(2131624636);
		insuranceDetailsLayout = (RelativeLayout)rootView.findViewById(2131624634);
		
		closeExtraLayout = (LinearLayout)rootView.findViewById(2131624633);
		extraDetailsLayout = (RelativeLayout)rootView.findViewById(2131624631);
		
		detailsLayout = (LinearLayout)rootView.findViewById(2131624597);
		
		insuranceLayout = (RelativeLayout)rootView.findViewById(2131624652);
		toggleLayoutOne = (LinearLayout)rootView.findViewById(2131624653);
		toggleImage = (ImageView)rootView.findViewById(2131624654);
		toggleLayoutTwo = (LinearLayout)rootView.findViewById(2131624655);
		
		retrieveBookingButton = (TextView)rootView.findViewById(2131624657);
		
		insuranceText = (TextView)rootView.findViewById(2131624656);
		
		// Order matters: setupContent needs the views bound above, and setupTabs must fill
		// ssrFragments before selectTab reads it.
		setupContent();
		
		setupTabs(inflater);
		selectTab(0);
		
		return rootView;
	}
	
	/**
	 * Selects the tab at the indicated index to display, and resets other tabs.
	 * 
	 * @param index	The selected tab index.
	 */
	public void selectTab(int index)
	{
		// Guards against tabs that have no fragment. With two visible segments, tapping the third
		// tab (index 2) meets size 2 and returns, so nothing changes; with no fragments, the
		// initial selectTab(0) also leaves everything as it is.
		if (index >= ssrFragments.size())
			return;
		
		// Walks all four slots so that only the chosen tab is highlighted and its detail layout
		// visible, and every other slot is reset.
		for (int i = 0; i < journeyDetailLayouts.length; i++)
		{
			if (index == i)
			{
				journeyTabViews[i].setTextColor(ConstantHelper.getColor(getActivity(), 2131558483));
				journeyTabViews[i].setPlane(2130837819);
				journeyDetailLayouts[i].setVisibility(View.VISIBLE);	
			}
			else 
			{
				journeyTabViews[i].setTextColor(ConstantHelper.getColor(getActivity(), 2131558510));
				journeyTabViews[i].setPlane(2130837814);
				journeyDetailLayouts[i].setVisibility(View.GONE);
			}
		}
		
		// The fragment's members are populated before its root view is attached, and the container
		// is cleared first, so it only ever holds the selected segment's view. The fragment is
		// never added through a FragmentManager; only its view is placed here.
		ssrFragments.get(index).populateMembers();
		ssrContentLayout.removeAllViews();
		ssrContentLayout.addView(ssrFragments.get(index).getRootView());
	}
	
	/**
	 * Setup tabs and fragments for display. One fragment is created for each
	 * displayed segment of the booking.
	 * 
	 * @param inflater For the creation of the relevant fragments.
	 */
	private void setupTabs(LayoutInflater inflater)
	{
		// Both section rows start hidden, and the segment count at the end decides which of them
		// reappear.
		segmentSectionLayout.setVisibility(View.GONE);
		expandLayoutTwo.setVisibility(View.GONE);
		
		tabRelativeOneLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectTab(0);
			}
		});
		
		tabRelativeTwoLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectTab(1);
			}
		});
		
		tabRelativeThreeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectTab(2);
			}
		});
		
		tabRelativeFourLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectTab(3);
			}
		});
		
		int totalCount = 0;
		
		if (bookingInfo != null && bookingInfo.getDepartSegments() != null) {
			List<SegmentModel> segments = bookingInfo.getDepartSegments();
			
			for (int i = 0; i < segments.size(); i++) {
				if (!segments.get(i).isHidden())
				{
					// totalCount is the tab position, while i is the index in the depart list,
					// hidden segments included. For depart segments [visible, hidden, visible],
					// tabs 0 and 1 receive fragments for i=0 and i=2, and true marks them as
					// outbound.
					journeyTabViews[totalCount].setSegment(segments.get(i));
					ssrFragments.add(totalCount, new SSRDetailsFragment(getActivity(), 
						inflater, bookingInfo, i, true, this, ssrParams));
					totalCount++;
				}
			}
			
			outboundReady = true;
		}
		
		// Return segments continue the tab numbering from totalCount. With two visible outbound
		// segments and one return segment, the return fragment goes to tab 2 with i=0 and false.
		if (bookingInfo != null && bookingInfo.getReturnSegments() != null)
		{
			List<SegmentModel> segments = bookingInfo.getReturnSegments();
			
			for (int i = 0; i < segments.size(); i++) {
				if (!segments.get(i).isHidden())
				{
					journeyTabViews[totalCount].setSegment(segments.get(i));
					ssrFragments.add(totalCount, new SSRDetailsFragment(getActivity(),
							inflater, bookingInfo, i, false, this, ssrParams));
					totalCount++;
				}
			}
		}
		
		// The ancillary section is hidden only when both directions have ancillaries disabled;
		// either flag alone keeps it visible.
		if (!bookingInfo.departAncillaryEnabled && !bookingInfo.returnAncillaryEnabled)
			ancillaryLayout.setVisibility(View.GONE);
		else
			ancillaryLayout.setVisibility(View.VISIBLE);
		
		// Three or four tabs show both rows, two tabs show only the first row, and zero or one
		// leaves both hidden from the reset above.
		if (totalCount > 2)
		{
			segmentSectionLayout.setVisibility(View.VISIBLE);
			expandLayoutTwo.setVisibility(View.VISIBLE);
		}
		else if (totalCount == 2)
			segmentSectionLayout.setVisibility(View.VISIBLE);
	}
	
	TextView departCountryText;
	TextView departDateText;
	ImageView arrowIcon;
	TextView arriveStationText;
	TextView arriveCountryText;
	TextView durationText;
	TextView flightNumberText;
	TextView arriveDateText;
	
	TextView departTimeText;
	TextView sameDayNoteText;
	
	View separatorOne;
	View separatorTwo;
	
	TextView returnStationText;
	TextView returnArriveText;
	
	ImageView returnArrowIcon;
	View returnSeparator;
	
	RelativeLayout extraDetailsLayout;
	LinearLayout closeExtraLayout;
	RelativeLayout insuranceDetailsLayout;
	LinearLayout closeInsuranceLayout;
	
	LinearLayout detailsLayout;
	
	RelativeLayout insuranceLayout;
	LinearLayout toggleLayoutOne;
	ImageView toggleImage;
	
	LinearLayout toggleLayoutTwo;
	TextView retrieveBookingButton;
	
	TextView insuranceText;
	
	/**
	 * Show the journey information of the booking model, depending on
	 * whether the first journey has a transit stop.
	 * 
	 * @param bookingInfo	The booking model.
	 */
	public void showRouteInfo(BookingInfoModel bookingInfo)
	{
		// The origin always comes from the first depart segment. For a transit booking the final
		// arrival comes from the second segment, so A→B then B→C gives origin A and arrival C.
		List<SegmentModel> segments = bookingInfo.getDepartSegments();
		String departStationCode = segments.get(0).getDepartStation();
		String arriveStationCode = "";
		
		if (bookingInfo.isTransit())
			arriveStationCode = segments.get(1).getArriveStation();
		else
			arriveStationCode = segments.get(0).getArriveStation();
		
		StationModel departStation = bookingInfo.getStation(departStationCode);
		StationModel arriveStation = bookingInfo.getStation(arriveStationCode);
		
		LogHelper.debug("Arrive Country: " + arriveStationCode);
		
		// This runs at the end of setupContent, so it overrides the baggage banner visibility set
		// there. The banner stays only when the arrival code equals "HNL" and the baggage status
		// is longer than five characters.
		if (arriveStationCode != null) {
			if (arriveStationCode.equals("HNL")) {
				if (this.bookingInfo.getBaggageStatus() != null && this.bookingInfo.getBaggageStatus().length() > 5)
					query.id(2131624184).visible();
				else
					query.id(2131624184).gone();
			}
			else
				query.id(2131624184).gone();
		}
		
		// A direct or through flight uses the two-station layout and hides the second separator
		// and arrow. Otherwise three stations are shown: the origin, the mid station (the first
		// segment's arrival) and the final arrival.
		if (!bookingInfo.isTransit() || bookingInfo.isThroughFlight()) {
			departCountryText.setText(departStationCode);
			arriveStationText.setText(arriveStationCode);
			
			departDateText.setText(departStation.getStationName());
			
			returnStationText.setText(arriveStation.getStationName());
			
			returnSeparator.setVisibility(View.GONE);
			returnArrowIcon.setVisibility(View.GONE);
		}
		else {
			departCountryText.setText(departStationCode);
			
			arriveStationText.setText(segments.get(0).getArriveStation());
			arriveCountryText.setText(arriveStationCode);
			
			StationModel midStationModel = this.bookingInfo.getStation(segments.get(0).getArriveStation());
			
			departDateText.setText(departStation.getStationName());
			
			returnStationText.setText(midStationModel.getStationName());
			
			returnArriveText.setText(arriveStation.getStationName());
			
			returnSeparator.setVisibility(View.VISIBLE);
			returnArrowIcon.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Sets the price toggle state and updates the toggle image.
	 * 
	 * @param toggle The boolean value for the toggle setting.
	 */
	public void setPriceToggle(boolean toggle)
	{
		// The state is written to a static field first and the image is then read back from it, so
		// every reader of MainActivity.priceToggle sees the same value.
		MainActivity.priceToggle =  toggle;
			
		toggleImage.setImageResource(MainActivity.priceToggle ? 
			2130837981 : 2130837979);
	}
	
	/**
	 * Setup various components for the content details, depending on the model object.
	 */
	private void setupContent() 
	{
		//Populate and setup the view content here.
		List<SegmentModel> segments = bookingInfo.getDepartSegments();
		// Either contact may be null; the name fields below are filled only for contacts that
		// exist.
		ContactInfoModel contactOne = bookingInfo.getContactPerson();
		ContactInfoModel contactTwo = bookingInfo.getEmergencyContact();
		
		// Starts from the two-station layout; showRouteInfo turns these views back on for transit
		// routes.
		returnSeparator.setVisibility(View.GONE);
		returnArrowIcon.setVisibility(View.GONE);
		
		String flightNumber = null;

		// A baggage status of five characters or fewer hides the banner. The close view inside the
		// banner only hides it and does not change the model.
		if (bookingInfo.getBaggageStatus() != null && bookingInfo.getBaggageStatus().length() > 5) {
			query.id(2131624184).visible();
			
			ConstantHelper.setStatusText(query.id(2131624186).getTextView(), 
				bookingInfo.getBaggageStatus(), getActivity(), "Baggage");
			
			query.id(2131624187).getView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					query.id(2131624184).gone();
				}
			});
		}
		else
			query.id(2131624184).gone();
		
		detailsLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the booking details through the static MainActivity instance, not through
				// this fragment's host.
				MainActivity.instance.openBookingDetails(bookingInfo);
			}
		});
		
		// Without insurance a fixed string is shown. With insurance, the $EMAIL_ADD$ placeholder
		// in the other string is replaced by the "AA_INSURANCE" preference, or by the built-in
		// default when that preference is unset.
		insuranceText.setText(!bookingInfo.hasInsurance() ? getString(2131165758) : 
			getString(2131165759).replace("$EMAIL_ADD$",
					MainActivity.instance.getAppPreferences().
					getString("AA_INSURANCE", "support@cover-desk.example")));
		
		insuranceLayout.setVisibility(bookingInfo.insuranceOffered ? 
				View.VISIBLE : View.GONE);
		
		// Resets the shared toggle to false each time the content is built. Both toggle layouts
		// then flip that same static value.
		setPriceToggle(false);
		
		toggleLayoutOne.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setPriceToggle(!MainActivity.priceToggle);
			}
		});
		
		toggleLayoutTwo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setPriceToggle(!MainActivity.priceToggle);
			}
		});
		
		retrieveBookingButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shows loading and fetches the booking again by its number. Only a SUCCESS result
				// with non-null data reaches MainActivity as a MODIFY retrieval and hides the
				// insurance panels; any other result does nothing in this callback.
				MainActivity.instance.showLoading();
				ConnectionHolder.getCheckInBooking(MainActivity.instance, 
					MainActivity.instance.getAppPreferences(), bookingInfo.getBookingNumber(), 
					false, true, false, false, new ConnectionCallBack.GetBookingCallBack() {
					@Override
					public void onBookingResult(ConnectionHolder.ConnResult result,
							String message, Object data) {
						if (result == ConnectionHolder.ConnResult.SUCCESS && data != null) {
							BookingInfoModel model = (BookingInfoModel)data;
							
							MainActivity.instance.onBookingRetrieved(ConnectionHolder.MMBCallBackType.MODIFY, model);
							
							insuranceDetailsLayout.setVisibility(View.GONE);
							insuranceLayout.setVisibility(View.GONE);
						}
					}
				});
			}
		});
		
		// The price is converted into the booking currency. For example, insurancePrice 10 at rate
		// 1.5 displays String.valueOf(15.0), which is "15.0".
		final CustomPriceTextView insurancePriceView = (CustomPriceTextView)query.id(2131624638).getView();
		
		if (bookingInfo.insuranceOffered) {
			insurancePriceView.setVisibility(View.VISIBLE);
			
			insurancePriceView.setCurrency(bookingInfo.getCurrency());
			insurancePriceView.setText(String.valueOf(
					bookingInfo.insurancePrice * bookingInfo.getConversionRate(getActivity())));
		}
		else
			insurancePriceView.setVisibility(View.GONE);
		
		insuranceDetailsLayout.setVisibility(bookingInfo.insuranceOffered ? 
				View.VISIBLE : View.GONE);
		
		closeInsuranceLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insuranceDetailsLayout.setVisibility(View.GONE);
			}
		});
		
		// The extra-details panel uses the same insuranceOffered condition as the insurance
		// panels, and each has its own close control.
		extraDetailsLayout.setVisibility(bookingInfo.insuranceOffered ? 
			View.VISIBLE : View.GONE);
		
		closeExtraLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				extraDetailsLayout.setVisibility(View.GONE);
			}
		});
		
		if (contactOne != null) {
			contactOneText.setText(contactOne.getFirstName() + " " + contactOne.getLastName());
		}
		if (contactTwo != null) {
			contactTwoText.setText(contactTwo.getFirstName() + " " + contactTwo.getLastName());
		}
		
		// Fills the total and balance views before the schedule section, using the same model.
		refreshPrices();
		
		// normalFormat parses the times without a zone, keeping station wall-clock times for
		// display. timezoneFormat appends the station's zone, giving absolute instants so the
		// duration is correct across zones.
		SimpleDateFormat normalFormat = 
			new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		SimpleDateFormat timezoneFormat = 
			new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");
		
		// Zero means "not yet set": the loop fills the departure values only on its first pass and
		// the arrival values on every pass.
		long firstDepartDate = 0, lastArrivalDate = 0;
		long firstActualDepartDate = 0, lastActualArrivalDate = 0;
		
		StationModel lastArrivalStation = null;
		
		if (segments != null)
		{
			String tempDurationDate = null, tempLiveDate = null;
			
			for (SegmentModel segmentModel : segments) 
			{
				// Only the first segment supplies the departure times, because firstDepartDate is
				// no longer zero after that pass.
				if (firstDepartDate == 0)
				{
					LogHelper.debug("segmentModel.getDataSTD() " + segmentModel.getDateSTD());
					
					StationModel departStationModel = 
						getStationForSegment(segmentModel, true);
					
					// The "T" separator between date and time is replaced by a space so the string
					// matches the "yyyy-MM-dd HH:mm:ss" pattern.
					tempDurationDate = segmentModel.getDateSTD().replace("T", " ");
					firstActualDepartDate = ConstantHelper.parseDate(normalFormat, tempDurationDate);
					
					tempDurationDate = tempDurationDate + " " + 
							departStationModel.getTimeZone();
					
					LogHelper.debug("depart date with timezone = " + tempDurationDate);
					firstDepartDate = ConstantHelper.parseDate(timezoneFormat, tempDurationDate);
				}
					
				LogHelper.debug("segmentModel.getDateSTA() " + segmentModel.getDateSTA());
				
				// Each segment overwrites the arrival station and times, so after the loop they
				// belong to the last segment.
				lastArrivalStation = getStationForSegment(segmentModel, false);

				tempDurationDate = segmentModel.getDateSTA().replace("T", " ");
				lastActualArrivalDate = ConstantHelper.parseDate(normalFormat, tempDurationDate);
				tempLiveDate = tempDurationDate + " " + 
						lastArrivalStation.getTimeZone();

				LogHelper.debug("arrival date with timezone = " + tempLiveDate);
				lastArrivalDate = ConstantHelper.parseDate(timezoneFormat, tempLiveDate);
				
				// The flight number comes from the first segment that is not hidden; hidden
				// segments still count toward the times.
				if (flightNumber == null && !segmentModel.isHidden())
				{
					flightNumber = segmentModel.getFlightNumber();
					flightNumberText.setText(flightNumber);
				}
			}
		}
		
		// Both instants must have been set. Without segments, or while they are still zero, the
		// time, duration and date views are left unchanged.
		if (lastArrivalDate > 0 && firstDepartDate > 0) {
			SimpleDateFormat dateFormat = 
				new SimpleDateFormat("dd MMM yyyy");
			
			SimpleDateFormat localDateFormat = 
				new SimpleDateFormat("dd MMM yyyy");
			
			if (lastArrivalStation != null)
				localDateFormat.setTimeZone(TimeZone.getTimeZone(lastArrivalStation.getTimeZone()));
			
			SimpleDateFormat timeFormat = 
				new SimpleDateFormat("HH:mm");
			
			// The instants are in milliseconds. A difference of 9,000,000 ms gives 150 minutes,
			// which is 2 hours and 30 minutes.
			long totalDuration = (lastArrivalDate - firstDepartDate) / 1000 / 60;
			long durationHours = totalDuration / 60;
			long durationMinutes = totalDuration % 60;
			
			// These use the zone-less parses, so formatting them in the device zone reproduces the
			// station wall-clock times, e.g. "08:15 - 11:40".
			Date departTime = new Date(firstActualDepartDate);
			Date arriveTime = new Date(lastActualArrivalDate);
			
			String departDateOnly = dateFormat.format(new Date(firstDepartDate));
			String arrivalDateOnly = localDateFormat.format(new Date(lastArrivalDate));
			
			String time = timeFormat.format(departTime) + 
				" - " + timeFormat.format(arriveTime);
			
			// When ConstantHelper.isNextDay reports a later day, " +1" is appended, giving for
			// example "22:00 - 01:30 +1".
			if (ConstantHelper.isNextDay(departTime, arriveTime))
				time = time + " +1";
			
			departTimeText.setText(time);
			durationText.setText(ConstantHelper.formatDuration(durationHours, durationMinutes));
			
			showSameDayNote(departTime, arriveTime);
			
			// Shows the departure wall-clock date in "dd MMM yyyy" form.
			arriveDateText.setText(dateFormat.format(departTime));
		}
		
		showRouteInfo(bookingInfo);
		
		// The request is started from MainActivity with request code 19, so the result is
		// delivered to MainActivity, not to this fragment. The isEmergency flag tells the screen
		// which contact is being edited.
		contactPersonLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.instance, ContactPersonActivity.class);
				Bundle bundle = new Bundle();
				
				if (bookingInfo != null) {
					bundle.putSerializable("mmbDetails", bookingInfo);
					bundle.putBoolean("isEmergency", false);
				}
				
				intent.putExtras(bundle);
				MainActivity.instance.startActivityForResult(intent, 19);
			}
		});
		
		emergencyContactLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.instance, ContactPersonActivity.class);
				Bundle bundle = new Bundle();
				
				if (bookingInfo != null) {
					bundle.putSerializable("mmbDetails", bookingInfo);
					bundle.putBoolean("isEmergency", true);
				}
				
				intent.putExtras(bundle);
				MainActivity.instance.startActivityForResult(intent, 19);
			}
		});
	}
	
	/**
	 * Sets the note text when the arrival falls on a later day and clears it otherwise, so earlier
	 * text never remains.
	 */
	private void showSameDayNote(Date departTime, Date arriveTime) {
		if (ConstantHelper.isNextDay(departTime, arriveTime))
			sameDayNoteText.setText(getActivity().getString(
				2131165455));
		else
			sameDayNoteText.setText("");
	}
	
	/**
	 * Looks up the station of a segment in the booking model.
	 * 
	 * @param segmentModel The segment to look up.
	 * @param departOrArrival True for the departure station, false for the arrival station.
	 * @return The matching station, or an empty station if the booking has none.
	 */
	private StationModel getStationForSegment(SegmentModel segmentModel, 
			boolean departOrArrival) 
	{
		// Starts with an empty StationModel, so a code the booking does not know returns that
		// empty object instead of null.
		StationModel departStationModel = 
				new StationModel();
			
			String tempStation = departOrArrival ? 
					segmentModel.getDepartStation() : 
					segmentModel.getArriveStation();
			
		if (bookingInfo.hasStation(tempStation))
			departStationModel = 
			bookingInfo.getStation(tempStation);
		
		return departStationModel;
	}
	
	/**
	 * Passes the updated model to every fragment, not only the one that sent the update, so all
	 * tabs show consistent prices. The totals here are then recomputed from this fragment's own
	 * bookingInfo field.
	 */
	@Override
	public void onSsrDetailsUpdated(SSRDetailsFragment ssrDetailsFragment, 
			BookingInfoModel bookingInfo) 
	{
		for (SSRDetailsFragment ssrFragment : ssrFragments)
			ssrFragment.refreshPrices(bookingInfo);
		
		refreshPrices();
	}
	
	/**
	 * The total is (totalCost − authorizedBalance) × rate; totalCost 200, authorized 50 and rate 2
	 * give 300.0. The balance is getBalance(ALL) × rate, and the continue button is made clickable
	 * on every refresh, whatever the amounts are.
	 */
	public void refreshPrices()
	{
		totalPriceView.setCurrency(bookingInfo.getCurrency());
		balancePriceView.setCurrency(bookingInfo.getCurrency());
		
		LogHelper.debug("MMB Total Cost = " 
				+ bookingInfo.getTotalCost() + ", authorized Balance = " + 
				bookingInfo.getAuthorizedBalance());
		
		double totalBalance = (bookingInfo.getTotalCost() - bookingInfo.getAuthorizedBalance()) * 
			bookingInfo.getConversionRate(getActivity());
		
		LogHelper.debug("Total Cost " + totalBalance);
		totalPriceView.setText(String.valueOf(totalBalance));
		
		double balanceAmount = bookingInfo.getBalance(ConstantHolder.JOURNEY_TYPE.ALL);
		
		continueButton.setClickable(true);
		continueButton.setBackgroundResource(2131558519);
		
		balanceAmount *= bookingInfo.getConversionRate(getActivity());
		balancePriceView.setText(String.valueOf(balanceAmount));
	}
}
