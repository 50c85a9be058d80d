/*
 * Builds and maintains a per-passenger list of special service requests (SSRs) for one flight
 * segment of a booking, on either the departing or the returning leg. The constructor picks the
 * segment, inflates the root layout and resolves that segment's SSR container, then calls
 * populateMembers. That method inflates one row per passenger with a name, a seat badge, an infant
 * toggle, a price and a stack of SSRSelectionItemModel rows. Those rows report user actions back
 * through the SSRSelectionItemModelCallBack methods: toggles and dropdown picks write into the
 * passenger's MemberInfoModel and then notify SSRDetailsFragmentCallBack, while edit taps open
 * other screens through the static MainActivity.instance. refreshPrices reuses the rows already
 * inflated, matching them by position, and redraws only the prices.
 */
package com.lannotix.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannotix.callback.SSRDetailsFragmentCallBack;
import com.lannotix.callback.SSRSelectionItemModelCallBack;
import com.lannotix.holder.ConstantHolder;
import com.lannotix.layout.CustomPriceTextView;
import com.lannotix.mobile.AddInfantActivity;
import com.lannotix.mobile.BigMemberLookActivity;
import com.lannotix.mobile.MainActivity;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.MemberInfoModel;
import com.lannotix.model.SSRContainer;
import com.lannotix.model.SSRItemModel;
import com.lannotix.model.SSRSelectionItemModel;
import com.lannotix.model.SeatMapModel;
import com.lannotix.model.SegmentModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements only the selection-item callback, so every row created here can pass `this` as its
 * listener. It extends no Android Fragment, so hosts obtain its view through getRootView.
 */
public class SSRDetailsFragment implements SSRSelectionItemModelCallBack 
{
	
	LayoutInflater inflater;
	View rootView;
	BookingInfoModel booking;
	
	boolean isRoundTrip;
	/**
	 * Chooses between depart and return data everywhere: the segment list, the SSR containers and
	 * each passenger's per-direction maps. The constructor overwrites this default.
	 */
	public boolean isDeparture = true;
	boolean isCheckedIn;
	boolean isEditable = false;
	/**
	 * Public copies of the segment's station codes, set once in the constructor and not read again
	 * inside this class.
	 */
	public String origin;
	public String destination;
	
	/**
	 * Collects every selection row created by populateMembers across all passengers.
	 * populateMembers adds to it and never clears it, so rows accumulate over repeated calls.
	 */
	List<SSRSelectionItemModel> selectionItems;
	
	/**
	 * Index of the segment shown by this view.
	 */
	int segmentIndex;
	
	/**
	 * Resolved once in the constructor. When it is null, populateMembers shows only name, badge,
	 * infant toggle and price for each passenger, with no SSR rows.
	 */
	SSRContainer container;
	
	Context context;
	
	/**
	 * Told after passenger data changes in the toggle and select handlers, with this object and
	 * the current booking as arguments.
	 */
	private SSRDetailsFragmentCallBack callback;
	
	/**
	 * May be null. When present, it is applied to the default baggage item before the baggage
	 * dropdown options are filtered.
	 */
	Map<String, String> passengerExtras;
	
	/**
	 * The order of assignments matters. booking, isDeparture and segmentIndex must be set before
	 * getContainer and populateMembers read them, and rootView must be inflated before
	 * populateMembers looks up its member layout. segmentIndex has to lie within the chosen
	 * segment list, because get is called on it without a bounds check.
	 */
	public SSRDetailsFragment(Context context, LayoutInflater inflater, BookingInfoModel booking,
							  int segmentIndex, boolean isDeparture, 
							  SSRDetailsFragmentCallBack callback, Map<String, String> extras) 
	{
		this.context = context;
		this.inflater = inflater;
		
		this.segmentIndex = segmentIndex;
		this.isDeparture = isDeparture;
		this.booking = booking;
		this.passengerExtras = extras;
		
		// Get the SegmentInfo
		SegmentModel segInfo;
		if (isDeparture) 
			{ segInfo = booking.getDepartSegments().get(segmentIndex); }
		else 
			{ segInfo = booking.getReturnSegments().get(segmentIndex); }
		
		// Is this a round trip?
		isRoundTrip = booking.hasConnection();
		
		// Is the flight checked-in?
		isCheckedIn = segInfo.isTypeOneOrTwo();
		
		// Get our Origin & Destination
		origin 		= segInfo.getDepartureStationCode();
		destination = segInfo.getArrivalStation();

		this.callback = callback;
		
		selectionItems = new ArrayList<SSRSelectionItemModel>();
		// Inflating with a null parent means the root's XML layout params take effect only once
		// the caller adds getRootView to a parent.
		rootView = inflater.inflate(2130903129, null);
		
		// Obtain our <code>container</code> if we have one.
		this.container = getContainer();
		
		populateMembers();
	}
	
	
	/**
	 * Populate the all the passengers.
	 */
	public void populateMembers() 
	{
		LinearLayout memberLayout = (LinearLayout) rootView.findViewById(2131624321);
		// Clearing first means a repeated call rebuilds the passenger rows instead of adding
		// duplicates beside the old ones.
		memberLayout.removeAllViews();
		
		// If this returns null, no rows are rendered and the member layout stays empty.
		List<MemberInfoModel> members = booking.getPaxWithSsr();
		
		if (members != null) {
			
			// A running credit that starts at the combined depart and return fare totals. The
			// price logic below consumes it passenger by passenger in list order, so earlier
			// passengers use it up first.
			double fareAmount = booking.getFareTotalFor(true) + booking.getFareTotalFor(false);
			
			for (final MemberInfoModel member: members) {
				
				View memberView = inflater.inflate(2130903189, null);
				
				// Populate our Member's Info
				((TextView)memberView.findViewById(2131624676)).setText(member.getFullName());
				
				LinearLayout seatContainer = (LinearLayout) memberView.findViewById(2131624773);
				TextView seatAssignment 	 = (TextView) memberView.findViewById(2131624774);
				
				LogHelper.log("[passengerInfo] cacheBagDepart " + member.departBaggageCode );		
				LogHelper.log("[passengerInfo] cacheBagReturn " + member.returnBaggageCode );		
				
				// Badge priority runs cabin class text first, then the SolleBex number, then a
				// placeholder string. Each of the first two needs a non-empty value, and the
				// placeholder also gets the other background.
				if (member.getCabinClass() != null && member.getCabinClass().length() > 0) 
				{
					seatContainer.setBackgroundResource(2130837948);
					seatAssignment.setText(member.getCabinClass());
				}
				else if (member.getSolleBexNumber() != null && member.getSolleBexNumber().length() > 0) 
				{
					seatContainer.setBackgroundResource(2130837948);
					seatAssignment.setText(member.getSolleBexNumber());
				}
				else
				{ 					
					seatAssignment.setText(2131165261); 
					seatContainer.setBackgroundResource(2130837953); 
				}
				
				// Tapping the badge opens BigMemberLookActivity with request code 17. It passes
				// the guest index under "pos", both names, the email only when non-null, and the
				// whole booking as a Serializable.
				seatContainer.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(MainActivity.instance , BigMemberLookActivity.class);
						Bundle bundle = new Bundle();
						bundle.putInt("pos", member.getGuestIndex());
						bundle.putString("firstName", member.getFirstName());
						bundle.putString("lastName", member.getLastName());
						if (member.getEmail() != null)
						{
							bundle.putString("email", member.getEmail());
						}
						bundle.putSerializable("mmbDetails", booking);
						intent.putExtras(bundle);
						MainActivity.instance.startActivityForResult(intent, 17);
					}
				});
					
				LinearLayout mafnel = (LinearLayout)memberView.findViewById(2131624775);
				TextView memberFNBlbl 	= (TextView) memberView.findViewById(2131624776);
				// The infant row is highlighted when member.isTypeOne() holds, or when any
				// passenger in booking.passengerList reports getLastSsrType equal to this member's
				// guest index. The loop stops at the first match and is skipped when the list is
				// null or empty.
				boolean hasFNB = member.isTypeOne();
				if(!hasFNB){
					if(!(booking.passengerList == null) && booking.passengerList.size() > 0){		
						for (MemberInfoModel passenger: booking.passengerList){
							if(passenger.getLastSsrType()== member.getGuestIndex()){
								hasFNB= true;	
								break;
							}								
						}							
					}
				}		
		        if (hasFNB)
		        {
		        	mafnel.setBackgroundResource(2130837948);
		        	memberFNBlbl.setTextColor(ContextCompat.getColor(context, 2131558418));
		        }
		        else
		        {
		        	mafnel.setBackgroundResource(2130837953);
		        	memberFNBlbl.setTextColor(ContextCompat.getColor(context, 2131558528));
		        }		
				
				// Looked up once per row by guest index. Both click listeners capture it, and the
				// SSR rows below read their selected state from it rather than from `member`.
				final MemberInfoModel linkedPassenger 	= booking.getMemberByPassengerId(member.getGuestIndex());
				mafnel.setOnClickListener(new View.OnClickListener() {
				    @Override
				    public void onClick(View v) 
				    {
				    	// A missing linked passenger makes the tap do nothing.
				    	if (linkedPassenger == null) 
				    		return;
						// For an isTypeOne passenger, a message is shown instead of opening the
						// screen. Otherwise AddInfantActivity starts with request code 14,
						// receiving the booking and the guest index.
						if(linkedPassenger.isTypeOne()){
							MainActivity.instance.showMessage(inflater.getContext(), inflater.getContext().getString(2131165420));
					   		 return;									
						}else{
							Intent intentAF = new Intent(MainActivity.instance ,AddInfantActivity.class);
							intentAF.putExtra("booking", booking);
							intentAF.putExtra("passangerNumber", linkedPassenger.getGuestIndex());
							MainActivity.instance.startActivityForResult(intentAF,14);										
						}	
				    }
				});
				
				// Fill our Pricing information.
				CustomPriceTextView view3 = (CustomPriceTextView) memberView.findViewById(2131624772);
				view3.setCurrency(booking.getDisplayCurrencyCode());
				
				
				// Pending depart-direction preselections (the true flag) are pushed into the
				// booking. Each entry becomes a SeatMapModel carrying only the guest index and the
				// item code, and the map key goes to putSeat as its second argument.
				// member.clearSeatPreselect then runs for the same direction.
				Map<Integer, SSRItemModel> seatPre = member.getSeatPreselectMap(true);
				
				if (seatPre!=null){
					int key;
					for (Map.Entry<Integer, SSRItemModel> entry : seatPre.entrySet())
					{
						key      = entry.getKey();
						SSRItemModel ssrItemModel = entry.getValue();
						
						SeatMapModel seatMapModel = new SeatMapModel();
						  	seatMapModel.guestIndex = member.getGuestIndex();
						    seatMapModel.code = ssrItemModel.getCode();
						    
						booking.putSeat(seatMapModel, key, true, true, member.getGuestIndex(), false);  
					}
					
					member.clearSeatPreselect(true);
				}
				
				// Same transfer for the return direction; the only differences from the block
				// above are the false direction flag and the extra log line.
				Map<Integer, SSRItemModel> seatPre2 = member.getSeatPreselectMap(false);
				
				if (seatPre2 != null) {						
					
					int key;
					for (Map.Entry<Integer, SSRItemModel> entry : seatPre2.entrySet())
					{
						key = entry.getKey();
						SSRItemModel ssrItemModel = entry.getValue();
						
						SeatMapModel seatMapModel = new SeatMapModel();
						    seatMapModel.guestIndex = member.getGuestIndex();
						    seatMapModel.code       = ssrItemModel.getCode();
						    
						LogHelper.log("Change Seat Price " + seatMapModel.code);
						booking.putSeat(seatMapModel, key, false, true, member.getGuestIndex(), false);  
					}
					member.clearSeatPreselect(false);
				}						
				
				// Total MMB Pricing
				double mmbCost = MemberInfoModel.calcJourneyCharge(ConstantHolder.JOURNEY_TYPE.ALL, member, booking);
				double mmbCostDiff = 0;
				if (mmbCost > fareAmount) 
				{
					mmbCostDiff = mmbCost - fareAmount;
					fareAmount  = 0;
				}
				else 
				{
					fareAmount  = fareAmount - mmbCostDiff;
				}

				// The difference is converted to display currency with the booking's rate, and a
				// negative product is clamped to zero before formatting.
				double exchangeRate = booking.getExchangeRate(MainActivity.instance);
				double total = mmbCostDiff*exchangeRate;
				if (total < 0 )
					{ total = 0; };
					
				view3.setText(ConstantHelper.formatPrice(total, booking.getDisplayCurrencyCode()));
				LogHelper.log("total ==================================== " + total + ":" + segmentIndex);
				
				// Populate all SSR Selection Items respectively.
				LinearLayout selectionLayout = (LinearLayout) memberView.findViewById(2131624778);		
				
				if (container != null) 
				{
					
					
					List<SSRItemModel> baggage = container.getBaggage();
					// The baggage dropdown appears only when the container offers at least one
					// baggage item.
					if (baggage != null && baggage.size() > 0) 
						{
							int a = 0;
							SSRItemModel ssrItemModel;
							String llabel = "";
							
							// The starting baggage is the passenger's stored offset for this
							// segment and direction. When no offset exists, it falls back to
							// SSRItemModel.createDefault(context, true).
							if (isDeparture)
							{
								// Use the baggage offset as default if there is one
								ssrItemModel = member.getDepartBaggageOffset(segmentIndex);
								if (ssrItemModel != null)
								{
									LogHelper.log("found default baggage! " + ssrItemModel.getItemCode());		
							    }
								else
								{
									ssrItemModel = SSRItemModel.createDefault(context, true);
								}
							}
							else
							{
								ssrItemModel = member.getReturnBaggageOffset(segmentIndex);
								if (ssrItemModel != null)
								{
									LogHelper.log("found default baggage! " + ssrItemModel.getItemCode());		
							    }
								else
								{
									ssrItemModel = SSRItemModel.createDefault(context, true);
								}
							}
							
							//change flight need to offset 20kg default
							if (booking.changeFlight)
							{
								if (container.isIncluded())
								{
									if (ssrItemModel.getItemCode().equalsIgnoreCase("0000") || ssrItemModel.getItemCode().equalsIgnoreCase(""))
									{
										int getdefault = container.indexOfBaggage(ssrItemModel.getItemCode());
										if (getdefault != -1)
										{
											getdefault++;
											if (getdefault < baggage.size())
											{
												//set default with next index baggage not included allowance
												ssrItemModel = new SSRItemModel();
												ssrItemModel = baggage.get(getdefault);
												LogHelper.log("Found 20kg = " + ssrItemModel.getLabel(context));
											}
										}
									}
								}
							}
							
							//need to check whether we should start the dropdown with default or minimum allowance
							if (booking.changeFlight && container.isIncluded() && container.isRefundable()
									&& container.indexOfBaggage(ssrItemModel.getItemCode()) < container.indexOfBaggage(container.getDescription()))
							{
								LogHelper.log("==DEfault Smaller== " + container.getDescription());
								if (ssrItemModel == null || ssrItemModel.getItemCode() == null || ssrItemModel.getItemCode().length() == 0)
								{
									ssrItemModel = new SSRItemModel();
									ssrItemModel.setItemCode(booking.getFirstBaggageCode(isDeparture));
								}
								else
								{
									ssrItemModel = container.findBaggage(container.getDescription());
								}
							}
							else
							{
								LogHelper.log("==DEfault bigger==");										
							}
							
							
							List<SSRItemModel> show = new ArrayList<SSRItemModel>();
							boolean check = false;
							
							// This check uses case-sensitive equals. An included change-flight
							// default still coded "0000" at this point is replaced by a fresh item
							// carrying the booking's first baggage code for this direction.
							if (booking.changeFlight)
							{
								if (ssrItemModel.getItemCode().equals("0000") && container.isIncluded())
								{
									//select and default for change flight for baggage
									ssrItemModel = new SSRItemModel();
									ssrItemModel.setItemCode(booking.getFirstBaggageCode(isDeparture));
								}
							}
							
							if (passengerExtras != null)
							{
								ssrItemModel.applyExtras(passengerExtras);
							}
							
							// The dropdown keeps the baggage entries from the first one whose code
							// equals the default's code onward. Example: entries [A, B, C] with
							// default B give [B, C]. If no code matches, the dropdown gets an
							// empty list.
							for(SSRItemModel ssr : baggage)
							{	
								if (llabel.equals(""))
								{
									if (ssr.getName() != null && !ssr.getName().equals("null"))
									{
										llabel = ssr.getName();
									}
								}
								
								LogHelper.log("Default baggage = " + ssrItemModel.getItemCode() + " v baggageList = " + ssr.getItemCode());
								if (check == false)
								{
									//include first loop
									if (ssrItemModel.getItemCode().equals(ssr.getItemCode()))
										{ check = true; }
								}

								if (check == true)
								{
									show.add(ssr);
								}
								
								a++;
							}
							
						// This is a SELECTION-type row, enabled when the container is refundable
						// or included. Its first icon id is what onSsrSelected switches on for
						// baggage.
						final SSRSelectionItemModel ce = new SSRSelectionItemModel(inflater, null, new int[]{ 2130837830, 2130837774 }, inflater.getContext().getString(2131165703), new int[] { 2131558485, 2131558520 }, show, SSRSelectionItemModel.BUTTONTYPE.SELECTION, this, member.getGuestIndex(), (container.isRefundable() || container.isIncluded()));
						// A saved baggage choice is restored only when the linked passenger's map
						// for this direction has a non-null entry at key 0 and also holds a key
						// for this segment. The check icon stays off for a null code or a code of
						// "0000" in any letter case.
						if (linkedPassenger != null && linkedPassenger.getBaggageMap(isDeparture) != null && linkedPassenger.getBaggageMap(isDeparture).get(0) != null)
						{
							if (linkedPassenger.getBaggageMap(isDeparture).containsKey(segmentIndex))
							{
								SSRItemModel baggageItem = linkedPassenger.getBaggageMap(isDeparture).get(segmentIndex);

								ce.selectItem(baggageItem);
								
								// if not 0000, icon will show
								LogHelper.log("ssrItemModel for baggage = " + baggageItem.getItemCode());
								
								if (baggageItem.getItemCode() != null && !baggageItem.getItemCode().equalsIgnoreCase("0000"))
									{ ce.setCheckIconVisible(true); }
								else
									{ ce.setCheckIconVisible(false); }

							}
							else
							{
								ce.setCheckIconVisible(false);
							}

						}
						else
						{
							ce.setCheckIconVisible(false);
						}
						
						selectionItems.add(ce);
						selectionLayout.addView(ce.getRootView());
					}
					
					// An optional container adds an EDIT row whose icon id onSsrRemoved handles as
					// bus. Its check lights when the linked passenger's bus map for this direction
					// has a coded item at key 0, and that case also sets booking.mealsAttached.
					if (container.isOptional()) {								
						
						final SSRSelectionItemModel ltemOri = new SSRSelectionItemModel(inflater, null, new int[]{ 2130837831, 2130837776 }, inflater.getContext().getString(2131165274), new int[] { 2131558481, 2131558520 }, null, SSRSelectionItemModel.BUTTONTYPE.EDIT, this, member.getGuestIndex(), false);
						
						selectionItems.add(ltemOri);
						selectionLayout.addView(ltemOri.getRootView());
						
						// Get the bus - if exist insert to edit.
						Map<Integer, SSRItemModel> index     = linkedPassenger.getBusMap(isDeparture);
						if (index.containsKey(0)) {
						
							SSRItemModel mmbSsr= linkedPassenger.getBusMap(isDeparture).get(0);
							
							if (mmbSsr != null && mmbSsr.getItemCode() != null) {
								ltemOri.setCheckIconVisible(true);
								booking.mealsAttached = true;
							}
							else {
								ltemOri.setCheckIconVisible(false);
							}
						}
					}
					
					
					// The meal row depends on hasComplimentaryDepartSsr for both directions and is
					// enabled by container.isActive. Its check lights when the linked passenger
					// has a non-empty meal list at this segment, or failing that a non-empty drink
					// list. Lists too short to reach segmentIndex count as empty.
					if (booking.hasComplimentaryDepartSsr())
							{
								final SSRSelectionItemModel mealContainer = new SSRSelectionItemModel(inflater, null, new int[]{ 2130837836, 2130837804 }, inflater.getContext().getString(2131165550), new int[] { 2131558546, 2131558520 }, null, SSRSelectionItemModel.BUTTONTYPE.EDIT, this, member.getGuestIndex(), container.isActive());
								
								if (linkedPassenger.getMealSegments(isDeparture) != null && linkedPassenger.getMealSegments(isDeparture).size() > 0)
								{
									
									boolean exist = false;
									List<List<SSRItemModel>> ssrSegmentSsrItemModels = linkedPassenger.getMealSegments(isDeparture);
									if (segmentIndex < ssrSegmentSsrItemModels.size())
									{
										if(ssrSegmentSsrItemModels.get(segmentIndex).size() > 0)
											{ exist = true; }
									}
			
									if (!exist)
									{
										List<List<SSRItemModel>> ssrSegmentDrinkItemModels = linkedPassenger.getDrinkSegments(isDeparture);
										if (segmentIndex < ssrSegmentDrinkItemModels.size())
										{
											if(ssrSegmentDrinkItemModels.get(segmentIndex).size() > 0)
												{ exist = true; }
										}
			
									}
			
									if (exist)
										{ mealContainer.setCheckIconVisible(true); }
								}
		
								selectionItems.add(mealContainer);
								selectionLayout.addView(mealContainer.getRootView());
							}
					
					
						// The seat row is added for every passenger whenever a container exists,
						// and is enabled when the container is refundable or waived. Its check
						// state comes from whether the booking holds a seat for this direction,
						// segment and guest.
						final SSRSelectionItemModel seatItem = new SSRSelectionItemModel(inflater, null, new int[]{ 2130837837, 2130837829 }, inflater.getContext().getString(2131165657), new int[] { 2131558482, 2131558520 }, null, SSRSelectionItemModel.BUTTONTYPE.EDIT, this, member.getGuestIndex(), (container.isRefundable() || container.isWaived()));
					
						selectionItems.add(seatItem);
						selectionLayout.addView(seatItem.getRootView());
					
					if(booking.hasSeatFor(isDeparture, segmentIndex, member.getGuestIndex())){						
						seatItem.setCheckIconVisible(true);
					}
					else
					{
						seatItem.setCheckIconVisible(false);
					}
					
					// Prevent Addition of Insurance in selected cases
					if (booking.canAttachInsurance()) 
						{ 
							// The insurance row is never enabled for direct selection (last
							// argument false). Tapping routes through onSsrRemoved to the
							// insurance screen.
							final SSRSelectionItemModel insuranceContainer = new SSRSelectionItemModel(inflater, null, new int[]{ 2130837840, 2130837852 }, inflater.getContext().getString(2131165750), new int[] { 2131558483, 2131558520 }, null, SSRSelectionItemModel.BUTTONTYPE.EDIT, this, member.getGuestIndex(), false); 
							selectionItems.add(insuranceContainer);
							selectionLayout.addView(insuranceContainer.getRootView());
							
							// Check if an Insurance has been attached.
							if (booking.isInsuranceOffered())
							{
								insuranceContainer.setCheckIconVisible(true);
							}

						}

						// Every entry from getBaggageItems is copied, in order, into the options
						// of the row that onSsrRemoved handles as wheelchair.
						List<SSRItemModel> baggageItem = container.getBaggageItems();
						
						if (baggageItem != null && baggageItem.size() > 0)
						{
							List<SSRItemModel> wheelChairList = new ArrayList<SSRItemModel>();
							
							String theObject = "";
							String llabel = "";
							int a = 0;
							
								for(SSRItemModel ssr : baggageItem)
								{	
									
									if (llabel.equals(""))
									{
										if (ssr.getName() != null && !ssr.getName().equals("null"))
										{
											llabel = ssr.getName();
										}
									}
									wheelChairList.add(ssr);
									
									if (theObject.equals(""))
									{
										theObject = wheelChairList.get(a).getLabel(context);
									}
									a++;
								}
								
								final SSRSelectionItemModel wheelChair = new SSRSelectionItemModel(inflater, null, new int[]{ 2130837838, 2130837844 }, inflater.getContext().getString(2131165699), new int[] { 2131558521, 2131558520 }, wheelChairList, SSRSelectionItemModel.BUTTONTYPE.EDIT, this, member.getGuestIndex(), false);
								// For departures the map comes from parsePaxType, for returns from
								// getReturnWheelMap. Any entry with a non-empty item code turns
								// the check on, and this block only ever turns it on, never off.
								if(((isDeparture) && (!(member.parsePaxType() == null)) && member.parsePaxType().size() > 0)||
										((!isDeparture) && (!(member.getReturnWheelMap() == null)) && member.getReturnWheelMap().size()> 0)){

									if (isDeparture)
									for(SSRItemModel sir : member.parsePaxType().values()){
										LogHelper.log("check wheelchair depart = " + sir.getItemCode());
										if(!(sir.getItemCode().equals(""))){
											wheelChair.setCheckIconVisible(true);
										}
									}
									if (!isDeparture)
									for(SSRItemModel sir : member.getReturnWheelMap().values()){
										LogHelper.log("check wheelchair return = " + sir.getItemCode());
										if(!(sir.getItemCode().equals(""))){
											wheelChair.setCheckIconVisible(true);
										}
									}
								}
								
								selectionItems.add(wheelChair);
								selectionLayout.addView(wheelChair.getRootView());
							}
							
							
							// Priority boarding is an ADDREMOVE row with an empty option list. Its
							// checked state is read from the entertainment map, the same map
							// onSsrToggled writes through setEntertainment for this row.
							List<SSRItemModel> priorityItem = container.getPriorityBoarding();
							if (priorityItem != null && priorityItem.size() > 0) 
							{
								List<SSRItemModel> item = new ArrayList<SSRItemModel>();
								final SSRSelectionItemModel ssrSelection = new SSRSelectionItemModel(inflater, null, new int[]{ 2130837835, 2130837793 }, inflater.getContext().getString(2131165506), new int[] { 2131558418, 2131558520 }, item, SSRSelectionItemModel.BUTTONTYPE.ADDREMOVE, this, member.getGuestIndex(), false);
							
								if (linkedPassenger.getEntertainmentMap(isDeparture) != null && linkedPassenger.getEntertainmentMap(isDeparture).size() > 0)
								{
									ssrSelection.setChecked(true);
								}
							    
								selectionItems.add(ssrSelection);
								selectionLayout.addView(ssrSelection.getRootView());
							}

							// The extras row follows the same toggle pattern as priority boarding,
							// reading and writing the passenger's duvet map.
							List<SSRItemModel> duvetItem = container.getExtras();
							if (duvetItem != null && duvetItem.size() > 0) 
							{
								List<SSRItemModel> item = new ArrayList<SSRItemModel>();
								final SSRSelectionItemModel ssrSelection = new SSRSelectionItemModel(inflater, null, new int[]{ 2130837834, 2130837786 }, inflater.getContext().getString(2131165389), new int[] { 2131558418, 2131558520 }, item, SSRSelectionItemModel.BUTTONTYPE.ADDREMOVE, this, member.getGuestIndex(), false);
								
								if (linkedPassenger.getDuvetMap(isDeparture) != null && linkedPassenger.getDuvetMap(isDeparture).size() > 0)
								{
									ssrSelection.setChecked(true);
								}
							    
								selectionItems.add(ssrSelection);
								selectionLayout.addView(ssrSelection.getRootView());
							}
							
							
							// The upgrades row follows the same toggle pattern, backed by the
							// passenger's comfort kit map.
							List<SSRItemModel> comfortKitItem = container.getUpgrades();
							if (comfortKitItem != null && comfortKitItem.size() > 0) 
							{
								List<SSRItemModel> item = new ArrayList<SSRItemModel>();
								final SSRSelectionItemModel ssrSelection = new SSRSelectionItemModel(inflater, null, new int[]{ 2130837832, 2130837781 }, inflater.getContext().getString(2131165342), new int[] { 2131558418, 2131558520 }, item, SSRSelectionItemModel.BUTTONTYPE.ADDREMOVE, this, member.getGuestIndex(), false);
					
								if (linkedPassenger.getComfortKitMap(isDeparture) != null && linkedPassenger.getComfortKitMap(isDeparture).size() > 0)
								{
									ssrSelection.setChecked(true);
								}
							    
								selectionItems.add(ssrSelection);
								selectionLayout.addView(ssrSelection.getRootView());
							}
							
							List<SSRItemModel> sportitem = container.getSportEquipment();
							LogHelper.log("Sport Equipment " + (sportitem == null ? 0 : sportitem.size()));
							if (sportitem != null && sportitem.size() > 0)
							{
								int a = 0;
								
								SSRItemModel ssrItemModel;
								
								// The default sport item comes from the passenger's
								// seat-assignment entry for this segment and direction. When none
								// exists, it falls back to SSRItemModel.createDefault(context,
								// false).
								if (isDeparture)
								{
									ssrItemModel = member.getDepartSeatAssignment(segmentIndex);
									
									if (ssrItemModel != null)
									{
										LogHelper.log("found default sport! " + ssrItemModel.getItemCode());
							        }
									else
									{
										ssrItemModel = SSRItemModel.createDefault(context, false);
									}	
								}
								else
								{
									ssrItemModel = member.getReturnSeatAssignment(segmentIndex);
									
									if (ssrItemModel != null)
									{
										LogHelper.log("found default sport! " + ssrItemModel.getItemCode());
							        }
									else
									{
										ssrItemModel = SSRItemModel.createDefault(context, false);
									}
								}
								
								List<SSRItemModel> show = new ArrayList<SSRItemModel>();
								boolean check = false;
								
								// Options are trimmed the same way as baggage: they start at the
								// first entry whose code equals the default's code, and are empty
								// when nothing matches.
								for(SSRItemModel ssr : sportitem) 						
							    {
									LogHelper.log("Sport " + ssr.getItemCode() + " Default " + ssrItemModel.getItemCode() );
									if (check == false)
									{
										//include first loop
										if (ssrItemModel.getItemCode().equals(ssr.getItemCode()))
											{ check = true; }
									}

									if (check == true)
									{
										show.add(ssr);
									}
									a++;
								}
								
								final SSRSelectionItemModel seatSelection = new SSRSelectionItemModel(inflater, null, new int[]{ 2130837839, 2130837845 }, inflater.getContext().getString(2131165700), new int[] { 2131558542, 2131558520 }, show, SSRSelectionItemModel.BUTTONTYPE.SELECTION, this, member.getGuestIndex(), false);
								
								// As with baggage, restoring a choice needs a non-null entry at
								// key 0 and a key for this segment. The check icon stays off for a
								// null code or "0001" in any letter case.
								if (linkedPassenger.getSportMap(isDeparture) != null && linkedPassenger.getSportMap(isDeparture).get(0) != null)
							    {
									if (linkedPassenger.getSportMap(isDeparture).containsKey(segmentIndex))
									{
										SSRItemModel sportItem = linkedPassenger.getSportMap(isDeparture).get(segmentIndex);
								    	seatSelection.selectItem(sportItem);
								    	
								    	LogHelper.log("ssrItemModel " + sportItem.getLabel(context));
								    	if (sportItem.getItemCode() != null && !sportItem.getItemCode().equalsIgnoreCase("0001")) 
								    	{
								    		seatSelection.setCheckIconVisible(true);
								    	}
								    	else 
								    		{ seatSelection.setCheckIconVisible(false); }
									}
									else 
										{ seatSelection.setCheckIconVisible(false); }
							    }
							    else 
							    	{ seatSelection.setCheckIconVisible(false); }
								
								selectionItems.add(seatSelection);
								selectionLayout.addView(seatSelection.getRootView());
							}
							
							// The vouchers row is an EDIT row that onSsrRemoved handles as duty
							// free.
							List<SSRItemModel> vendaItem = container.getVouchers();
							if (vendaItem != null && vendaItem.size() > 0)
							{
								List<SSRItemModel> item = new ArrayList<SSRItemModel>();
								final SSRSelectionItemModel ltemOri = new SSRSelectionItemModel(inflater, null, new int[]{ 2130837833, 2130837785 }, inflater.getContext().getString(2131165387), new int[] { 2131558516, 2131558520 }, item, SSRSelectionItemModel.BUTTONTYPE.EDIT, this, member.getGuestIndex(), false);
								
								selectionItems.add(ltemOri);
								selectionLayout.addView(ltemOri.getRootView());
								
								// The check lights when this segment's voucher list holds any item
								// whose code is neither "0001" nor "0000", compared without case.
								// A missing key-0 entry, a missing segment key or an empty list
								// leaves it off.
								if (linkedPassenger.getDutyFreeMap(isDeparture) != null && linkedPassenger.getDutyFreeMap(isDeparture).get(0) != null)
							    {
									if (linkedPassenger.getDutyFreeMap(isDeparture).containsKey(segmentIndex))
									{
										List<SSRItemModel> vouchersByID = linkedPassenger.getDutyFreeMap(isDeparture).get(segmentIndex);
								    	LogHelper.log("Duty Free List Size " + (vouchersByID == null ? 0 : vouchersByID.size()));
								    	boolean isSelectedDF = false;
								    	if (vouchersByID != null && vouchersByID.size() > 0)
								    	{
								    		for (SSRItemModel dF : vouchersByID)
								    		{
								    			if (!(dF.getItemCode().equalsIgnoreCase("0001")|| dF.getItemCode().equalsIgnoreCase("0000")))
								    			{
								    				isSelectedDF = true;
								    				break;
								    			}
								    		}
											ltemOri.setCheckIconVisible(isSelectedDF);
								    	}
								    	else
								    	{
								    		ltemOri.setCheckIconVisible(false);	
								    	}
									}
									else 
										{ 
											ltemOri.setCheckIconVisible(false);
										}
							    }
							    else 
							    	{ 
							    		ltemOri.setCheckIconVisible(false); 
							    	}
							}
				}

				// Rows are added in the same order as getPaxWithSsr returns passengers, which is
				// the order refreshPrices relies on when it matches rows by position.
				memberLayout.addView(memberView);
			}
		}
	}
	
	/**
	 * Replaces the booking and redraws only the price view of each existing row, leaving badges
	 * and SSR rows untouched. Passenger i is paired with child view i. Passengers beyond the
	 * current child count are skipped, so the method depends on populateMembers having built the
	 * rows for the same passenger order.
	 */
	public void refreshPrices(BookingInfoModel booking)
	{
		
		this.booking = booking;
		LinearLayout memberLayout = (LinearLayout) rootView.findViewById(2131624321);
		
		List<MemberInfoModel> members = booking.getPaxWithSsr();
		
		if (members != null) 
		{
        	// The credit restarts from the full fare totals on each refresh. Shown prices
        	// therefore match what populateMembers would compute for the same booking data.
        	double fareAmount = booking.getFareTotalFor(true) + booking.getFareTotalFor(false);

			for (int a = 0; a < members.size(); a++) 
			{
				MemberInfoModel member = members.get(a);
				
				if (a < memberLayout.getChildCount()) 
				{
					View memberView = memberLayout.getChildAt(a);
					if (memberView != null) 
					{
						CustomPriceTextView view3 = (CustomPriceTextView) memberView.findViewById(2131624772);
						view3.setCurrency(booking.getDisplayCurrencyCode());
						
				        // Recalculated Total MMB Pricing
						double mmbCost = MemberInfoModel.calcJourneyCharge(ConstantHolder.JOURNEY_TYPE.ALL, member, booking);                
						double mmbCostDifference = 0;
	                    if (mmbCost > fareAmount) 
	                    {
	                    	mmbCostDifference = mmbCost - fareAmount;
	                    	fareAmount = 0;
	                    }
	                    else
	                    {
	                    	fareAmount = fareAmount - mmbCostDifference;
	                    }
	                    
	                    double exchangeRate = booking.getExchangeRate(MainActivity.instance);
	                    double total = (mmbCostDifference*exchangeRate);
						if (total < 0 )
							{ total = 0; }
						
						String toShow = ConstantHelper.formatPrice(total, booking.getDisplayCurrencyCode());
						LogHelper.log("Update MMB Details " + toShow);
						view3.setText(toShow);
					}
				}
			}
		}
	}
	
	/**
	 * Get the RootView of this fragment.
	 */
	public View getRootView() 
	{
		return this.rootView;
	}
	
	
	/**
	 * Returns null when the direction's segment list is null or segmentIndex is out of range.
	 * Otherwise the container is looked up by the segment's getDepartureTerminal value, using the
	 * booking currently held, which may have been replaced by refreshPrices.
	 */
	private SSRContainer getContainer() 
	{
		SSRContainer value = null;
		
		// Retrieve the System SSRs for the indexed Segment
		List<SegmentModel> segments;
		if (isDeparture) 
			{ segments = booking.getDepartSegments(); }
		else 
			{ segments = booking.getReturnSegments(); }
			
		if (segments != null && segmentIndex < segments.size()) 
		{
			if (isDeparture) 
				{ value = booking.getDepartContainer(segments.get(segmentIndex).getDepartureTerminal()); }
			else 
				{ value = booking.getReturnContainer(segments.get(segmentIndex).getDepartureTerminal()); }
		}
		
		return value;
	}

	
	/**
	 * Each case handles one ADDREMOVE row by its icon id and applies the first item of the
	 * matching container list to this segment and direction only. A missing passenger ends the
	 * case silently. A missing container or empty list skips the change, but the callback still
	 * fires. Unlisted ids are ignored.
	 */
	@Override
	public void onSsrToggled(int passID, int viewID, boolean enabled) 
	{
		switch (viewID)
		{
			case 2130837835: // priority boarding
			{
				final MemberInfoModel member = booking.getMemberByPassengerId(passID);
				if (member == null) 
					{ break; }
				
				SSRContainer container = getContainer();
				if (container != null) 
				{
					List<SSRItemModel> ssrItems = container.getPriorityBoarding();
					if (ssrItems != null && ssrItems.size() > 0) 
					{
						// Toggle our Priority Access for the indexed Segment Only.
						member.setEntertainment(ssrItems.get(0), segmentIndex, isDeparture, enabled);
					}
				}
				
				callback.onSsrDetailsUpdated(this, booking);
				break;
			}
			
			case 2130837834: // extras
			{
				final MemberInfoModel member = booking.getMemberByPassengerId(passID);
				if (member == null) 
					{ break;}
				
				SSRContainer container = getContainer();
				if (container != null) 
				{
					List<SSRItemModel> ssrItems = container.getExtras();
					if (ssrItems != null && ssrItems.size() > 0) 
					{
						member.setDuvet(ssrItems.get(0), segmentIndex, isDeparture, enabled);
					}
				}
				
				callback.onSsrDetailsUpdated(this, booking);
				break;
			}
			
			case 2130837832: // comfort kit
			{
				final MemberInfoModel member = booking.getMemberByPassengerId(passID);
				if (member == null) 
					{ break; }

				SSRContainer container = getContainer();
				if (container != null) 
				{
					List<SSRItemModel> ssrItems = container.getUpgrades();
					if (ssrItems != null && ssrItems.size() > 0) 
					{
						member.setComfortKit(ssrItems.get(0), segmentIndex, isDeparture, enabled);
					}
				}
				
				callback.onSsrDetailsUpdated(this, booking);
				break;
			}
		}		
	}
	

	/**
	 * A baggage choice is applied to every segment of the current direction, not only
	 * segmentIndex. Each segment index reads its container by position from the direction's
	 * container list. If that lookup throws, the exception is printed and that segment is skipped.
	 * The callback fires once after the loop, and only when the passenger and segment list exist.
	 */
	@Override
	public void onSsrSelected(int passID, int viewID, SSRItemModel ssrItemModel) 
	{
		
		switch (viewID)
		{
			case 2130837830: // baggage
			{
				MemberInfoModel m = booking.getMemberByPassengerId(passID);
				
				List<SegmentModel> segmentsModels ;
				if (isDeparture) 
				{
					segmentsModels = booking.getDepartSegments(); 
				}
				else 
				{ 
					segmentsModels = booking.getReturnSegments(); 
				}
					
				if (m != null && segmentsModels != null) 
			    {
					for (int a = 0; a < segmentsModels.size(); a ++)
					{
						SSRContainer c = null;
						
						try{
							
							if (isDeparture)
								{ c = booking.getDepartSsrContainers().get(a); }
							else
								{ c = booking.getReturnSsrContainers().get(a); }
							
						}catch(Exception ex) {
							ex.printStackTrace();
						}
						
						
						if (c != null && ssrItemModel != null)
						{
							//First get the existed
							List<SSRItemModel> ssrItemsModel = c.getBaggage();
							
							SSRItemModel b = null;
							
							// The picked code is matched against this segment's own baggage list,
							// so each segment stores its own item object. The passed item is used
							// as it is when no code matches.
							for(SSRItemModel ssrItemModelTheIndex : ssrItemsModel) 
							{
								if (ssrItemModelTheIndex.getItemCode().equals(ssrItemModel.getItemCode())){
									b = ssrItemModelTheIndex;
									break;
								}
							}
							
							if (b == null)
							{
								//New
								b = ssrItemModel;
							}
							
							SSRItemModel item = null;
							
							if (isDeparture)
							{
								//Validate against Offset
								if (b != null) 
								{	
									item = b;
									try{
										// The passenger's stored offset object for this segment
										// replaces the item when the codes are equal. A cached
										// baggage code equal to the item's code then swaps in
										// getSelectedBaggage for this segment. Any exception in
										// these checks is printed, and the item keeps its last
										// assigned value.
										if (m.getBaggageOffsets(true) != null && m.getBaggageOffsets(true).containsKey(a) && item.getItemCode().equals(m.getDepartBaggageOffset(a).getItemCode()))
										{
											item = m.getDepartBaggageOffset(a);
											LogHelper.log("Original Baggage Item");
										}
										
										//check passenger cache for baggage
										if (m.departBaggageCode.equalsIgnoreCase(item.getItemCode()))
										{
											item = m.getSelectedBaggage(a, isDeparture);
										}
									} catch (Exception ex) {
										ex.printStackTrace();
									}
								}

								m.setDepartBaggage(a, item);
							}
							else
							{
								//Validate against Offset
								if (b != null)
								{	
									item = b;
									try{
										// Same replacement rules as the departure branch, using
										// the return offsets and returnBaggageCode.
										if (m.getBaggageOffsets(false) != null && m.getBaggageOffsets(false).containsKey(a) && item.getItemCode().equals(m.getReturnBaggageOffset(a).getItemCode()))
										{
											item = m.getReturnBaggageOffset(a);
											LogHelper.log("Original Baggage Item");
										}
										
										//check passenger cache
										if (m.returnBaggageCode.equalsIgnoreCase(item.getItemCode()))
										{
											item = m.getSelectedBaggage(a, isDeparture);
										}
									} catch (Exception ex) {
										ex.printStackTrace();
									}
								}
								
								m.setReturnBaggage(a, item);
							}
						}
					}
					
					//right at the end, only update
					callback.onSsrDetailsUpdated(this, booking);
				}
				break;
			}
			
			// A sport equipment choice is spread across all segments of the direction, like
			// baggage. Here, failures looking up a segment's container are swallowed without
			// output, and that segment is skipped. Matching uses the container's sport equipment
			// list. The passenger's seat-assignment entry for the segment replaces the item when
			// its code equals the picked one.
			case 2130837839: // sport equipment
			{
				final MemberInfoModel m = booking.getMemberByPassengerId(passID);
				List<SegmentModel> segmentsModels ;
				if (isDeparture) 
				{
					segmentsModels = booking.getDepartSegments(); 
				}
				else 
				{ 
					segmentsModels = booking.getReturnSegments(); 
				}			
				
				if (m != null && segmentsModels != null) 
			    {
					for (int a = 0; a < segmentsModels.size(); a ++)
					{
						SSRContainer c = null;
						
						try{
							
							if (isDeparture)
								{ c = booking.getDepartSsrContainers().get(a); }
							else
								{ c = booking.getReturnSsrContainers().get(a); }
							
						}catch(Exception ex){}							
						
						if (c != null)
						{
							
							if (ssrItemModel != null)
							{
									List<SSRItemModel> ssrItemsModel = c.getSportEquipment();
									
									SSRItemModel b = null;
									
									for(SSRItemModel ssrItemModelTheIndex : ssrItemsModel) 
									{
										if (ssrItemModelTheIndex.getItemCode().equals(ssrItemModel.getItemCode())){
											b = ssrItemModelTheIndex;
											break;
										}
									}
									
									if (b == null)
									{
										//New
										b = ssrItemModel;
									}
									
									//Validate against Offset
									SSRItemModel item = null;
									
									if (b != null)
									{	
										item = b;
										try{
											
											if (isDeparture)
											{
												if (m.getDepartSeatAssignment(a) != null && item.getItemCode().equals(m.getDepartSeatAssignment(a).getItemCode()))
												{
													item = m.getDepartSeatAssignment(a);
													LogHelper.log("Original Sport Item");
												}
											}
											else
											{
												if (m.getReturnSeatAssignment(a) != null && item.getItemCode().equals(m.getReturnSeatAssignment(a).getItemCode()))
												{
													item = m.getReturnSeatAssignment(a);
													LogHelper.log("Original Sport Item");
												}
											}
											
										}catch(Exception ex){ ex.printStackTrace();}
									}		
									m.setSport(item, a, isDeparture);
								}
							}
					}
					
					callback.onSsrDetailsUpdated(this, booking);
				}
				break;
			}
		}
	}


	/**
	 * Each case opens a follow-up screen through MainActivity, passing the current booking, a
	 * title read from string resources and request code 13; the seat case instead uses
	 * openSsrScreenFlagged. The passenger id is not used, the model is not changed here, and
	 * unlisted ids do nothing.
	 */
	@Override
	public void onSsrRemoved(int passID, int viewID) 
	{
		switch (viewID)
		{
			case 2130837831: // bus
			{
				MainActivity.instance.openSsrScreen(51, inflater.getContext().getString(2131165663), booking, 13);
				break;
			}
			
			case 2130837833: // duty free
			{
				MainActivity.instance.openSsrScreen(46, inflater.getContext().getString(2131165388), booking, 13);
				break;
			}
			case 2130837836: // meal
			{
				MainActivity.instance.openSsrScreen(30, inflater.getContext().getString(2131165549), booking, 13);	
				break;
			}
			case 2130837837: // seat
			{
				MainActivity.instance.openSsrScreenFlagged(booking, true);
				break;
			}
			case 2130837838: // wheelchair
			{
				MainActivity.instance.openSsrScreenDirect(booking, 13);
				break;
			}
			case 2130837840: // insurance
			{
				MainActivity.instance.openSsrScreen(32, inflater.getContext().getString(2131165513), booking, 13);
				break;
			}
		}
		
	}

}
