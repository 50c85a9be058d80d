/*
 * Adapter for a list that renders one price-summary cell per travel direction: position 0 is the
 * departure, and position 1 is the return when the booking has return journeys. getView either
 * inflates a new cell or reuses a recycled one, then clears and rebuilds each section from the
 * shared BookingInfoModel. The sections are segment rows, per-passenger base fares, taxes and
 * fees, per-traveller add-on (SSR) rows, a total with points, a processing fee shown only in the
 * last cell, and a disclaimer. The private helpers append rows to whichever LinearLayout they are
 * given, reusing the same passenger-row layout. The field isOutbound, set in the constructor, is
 * separate from the per-cell direction that getView computes, and both feed the free-SSR rules.
 */
package com.lannotix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannotix.R;
import com.lannotix.dialog.Bubble;
import com.lannotix.holder.ViewHolder;
import com.lannotix.layout.CustomJourneyTextView;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.FareTaxesModel;
import com.lannotix.model.MemberInfoModel;
import com.lannotix.model.PaymentInfo;
import com.lannotix.model.SSRContainer;
import com.lannotix.model.SSRItemModel;
import com.lannotix.model.SeatMapModel;
import com.lannotix.model.SegmentLegs;
import com.lannotix.model.SegmentModel;
import com.lannotix.model.StationModel;
import com.lannotix.model.ValuePackModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.JSonHelper;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PriceSummaryAdapter extends BaseAdapter {

	/**
	 * Host activity, used for inflating views, reading resources and strings, and as the context
	 * for currency rate lookups and bubbles.
	 */
	Activity activity;
	LayoutInflater inflater;
	AQuery aQuery;
	/**
	 * Shared holder that getView reassigns on every call, so it only ever points at the cell
	 * currently being built.
	 */
	ViewHolder.PriceSummaryHolder holder;
	BookingInfoModel bookingInfo;
	/**
	 * May be null; the baggage label lookup checks it and reads the "JsonAdBag" entry from it.
	 */
	SharedPreferences preferences;
	/**
	 * Translations applied to meal, drink and other SSR items before their names are read; when
	 * null, items keep their own names.
	 */
	Map<String, String> valueMap;
	PaymentInfo paymentInfo;
	/**
	 * Included baggage price for each direction, read once in the constructor and subtracted from
	 * that direction's baggage total so only the extra cost is shown.
	 */
	double fareOutbound;
	double fareInbound;
	/**
	 * Constructor flag, distinct from the per-cell direction in getView; it gates the free-SSR
	 * labels and seat discounts, isZeroPriceAllowed and the processing fee item.
	 */
	boolean isOutbound = false;
	/**
	 * Both override fields are read only while the processing fee is computed in getView, so
	 * setting them affects cells drawn afterwards.
	 */
	boolean useOverrideAmount = false;
	double overrideAmount = 0.0;
	
	

	/**
	 * The given view becomes the root for the AQuery instance; getView later rebinds it to each
	 * cell via recycle.
	 */
	public PriceSummaryAdapter(View view, Activity activity, BookingInfoModel bookingInfo, boolean isOutbound,SharedPreferences preferences,PaymentInfo paymentInfo,Map<String, String> valueMap) {
		
		this.paymentInfo = paymentInfo;
		this.bookingInfo = bookingInfo;
		this.activity = activity;
		this.isOutbound = isOutbound;
		this.inflater = (LayoutInflater)  activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.aQuery = new AQuery(view);
		this.preferences = preferences;
		this.valueMap = valueMap;
		this.fareOutbound = bookingInfo.getIncludedBaggagePrice(true);
		this.fareInbound = bookingInfo.getIncludedBaggagePrice(false);
	}
	
	/**
	 * One cell for the departure, plus one for the return when there is a return journey
	 */
	@Override
	public int getCount() {
		if(bookingInfo.getReturnJourneys()!=null && bookingInfo.getReturnJourneys().size()>0) return 2;
		else return 1;
	}

	@Override
	public Object getItem(int position) {
		// Cells have no item objects; getView reads bookingInfo directly by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;
		// A new cell stores its holder as the view tag so a recycled cell can skip the
		// findViewById lookups.
		if (view == null) {
			
			/**
			 * Initilize all view 
			 */
			holder = new ViewHolder.PriceSummaryHolder();
			view = inflater.inflate(R.layout.cell_price_summary, null);
			holder.totalLabel = (TextView) view.findViewById(R.id.price_summary_total_label);
			holder.summaryRoot= (LinearLayout) view.findViewById(R.id.price_summary_root);
			holder.serviceRow = (LinearLayout) view.findViewById(R.id.price_summary_row_service);
			holder.feeRow = (LinearLayout) view.findViewById(R.id.price_summary_row_fee);
			holder.taxRow = (LinearLayout) view.findViewById(R.id.price_summary_row_tax);
			holder.fareRow = (LinearLayout) view.findViewById(R.id.price_summary_row_fare);
			holder.totalRow = (LinearLayout) view.findViewById(R.id.price_summary_row_total);
			holder.discountRow = (LinearLayout) view.findViewById(R.id.price_summary_row_discount);
			view.setTag(holder);
	
		} else {
			holder = (ViewHolder.PriceSummaryHolder) view.getTag();
		}

		// Rebinds the shared AQuery to this cell so the aq.id(...) calls below act on its views.
		AQuery aq = aQuery.recycle(view);
		// This local shadows the field: from here on in getView, bare isOutbound is the direction
		// of this cell (true only at position 0), while this.isOutbound is the constructor flag.
		boolean isOutbound = false;
		List<SegmentModel> segments;
		if (position==0) {
			isOutbound = true;
			segments = bookingInfo.getDepartSegments();
		} else {
			isOutbound = false;
			segments = bookingInfo.getReturnSegments();
		}

		
		

		
		
		
		/**
		 * Show departure/return title
		 */
		((TextView) view.findViewById(R.id.price_summary_cell_title)).setText(isOutbound ? R.string.flight_list_departure : R.string.flight_list_return);
	
		/**
		 * Show custom journey
		 */
		CustomJourneyTextView jText = (CustomJourneyTextView) view.findViewById(R.id.price_summary_journey);
		jText.setPlane(R.drawable.component_line_plane);
	
		// The title and journey line are set on every call, so a recycled cell shows the journey
		// for its current position.
		jText.setJourney(segments);
		
		/**
		 * Reset the segment part, so a recycled view does not keep
		 * the rows of another journey
		 */
		LinearLayout root = (LinearLayout) aq.id(holder.summaryRoot).getView();
		root.removeAllViews();
		
		// A segment without legs yields one row built from the segment itself; otherwise each leg
		// yields a row. Both branches of the connection-count test build the same row, and every
		// row is followed by a separator. For example, a segment with two legs adds four child
		// views.
		for (int y=0; y< segments.size(); y++) {
			SegmentModel seg = segments.get(y);
		
			
			List<SegmentLegs> eachLeg = seg.getLegs();
			if(eachLeg==null || eachLeg.isEmpty()){
				View segmentView = createSegmentView(bookingInfo, seg.getOrigin(), seg.getDestination(), seg.getDepartureTime(), seg.getArrivalTime(), seg.getFlightNumber());
				root.addView(segmentView);
				root.addView(newSeparatorView());
			}else{
				for(SegmentLegs segmentLeg : seg.getLegs()){
				
					if(seg.getConnectionCount()!=0){	
						View segmentView = createSegmentView(bookingInfo, segmentLeg.getOrigin(),  segmentLeg.getDestination(),segmentLeg.getDepartureTime(),segmentLeg.getArrivalTime(),segmentLeg.getFlightNumber());
						root.addView(segmentView);
						root.addView(newSeparatorView());
						
					}else{
						
						View segmentView = createSegmentView(bookingInfo, segmentLeg.getOrigin(),  segmentLeg.getDestination(),segmentLeg.getDepartureTime(),segmentLeg.getArrivalTime(),segmentLeg.getFlightNumber());
						root.addView(segmentView);
						root.addView(newSeparatorView());
					
					}
				}
				
			}
			
		}
		
			
		
		
		
		
		
		/**
		 * Add passangers
		 * Set each passanger name and fare as a row
		 */
		List<MemberInfoModel> passangers = new ArrayList<MemberInfoModel>();
		// The list is a copy, so infants can be appended without changing the booking's passenger
		// list.
		passangers.addAll(bookingInfo.getPassengers());

		// add infants to passengers
		if (bookingInfo.infants != null && bookingInfo.infants.size() > 0) {
			for (MemberInfoModel infant : bookingInfo.infants) {
				// An infant is appended only when its passenger number does not already belong to
				// a listed passenger, so the same number is not shown twice.
				if (bookingInfo.getPassengerByNumber(infant.getPassengerNumber())==null) {
					passangers.add(infant);
				}
			}
		} else {
			LogHelper.debug("Infant Detect Empty");
		}
	
		LogHelper.debug("Passanger Size "+passangers.size());
		
		// The per-passenger base fare rows go into the holder's taxRow container.
		root = (LinearLayout) aq.id(holder.taxRow).getView();
		root.removeAllViews();

		for (int x=0; x< passangers.size(); x++) {

			View selectedItem = inflater.inflate(R.layout.cell_price_summary_layout_passanger, null);
			TextView passangerName = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_name);
			TextView passangerPrice = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_price);
			
			//Set name as the list
			MemberInfoModel passanger = passangers.get(x);


			// When there is no usable name, the label falls back to the traveller template with
			// $NUM$ replaced by the passenger number, plus the pax type label.
			if (passanger.getFullName()!=null && passanger.getFullName().trim().length()>0) {
				passangerName.setText(passanger.getFullName()+" ("+passanger.getPaxTypeLabel()+") ");
			} else {
				passangerName.setText(activity.getString(R.string.list_tab_travellers_name3).replace("$NUM$", ""+passanger.getPassengerNumber())+" ("+passanger.getPaxTypeLabel()+") ");
			}
			// A precomputed fare of zero or more is shown as is. A negative value means no
			// precomputed fare, so the first entry coded "FarePrice" in the pax type's depart fare
			// list is used, defaulting to 0.0. Amounts are multiplied by the currency rate: 100 at
			// a rate of 1.5 shows as 150 in the booking currency.
			if (position==0) {
				
				// if calculated outbound fare is available, show it
				if (passanger.departFare >= 0) {
					passangerPrice.setText(ConstantHelper.formatPrice(passanger.departFare*bookingInfo.getCurrencyRate(activity),bookingInfo.getCurrencyCode()));

				// otherwise, calculate
				} else {
					LogHelper.debug("get fare price passanger = "+x+" = "+passanger.getPaxTypeCode());
					List<FareTaxesModel> farelist = (List<FareTaxesModel>) bookingInfo.getDepartPassengerFares().get(passanger.getPaxTypeCode());
					double passangerFarePrice = 0.0;
					if (farelist!=null && !farelist.isEmpty()) {
						for (FareTaxesModel fare : farelist) {
							if ("FarePrice".equalsIgnoreCase(fare.getCode())) {
								passangerFarePrice = fare.getAmount();
								break;
							}
						}
					}
					passangerPrice.setText(ConstantHelper.formatPrice(passangerFarePrice*bookingInfo.getCurrencyRate(activity),bookingInfo.getCurrencyCode()));
				}
				
			} else {
				
				// if calculated inbound fare is available, show it
				if (passanger.returnFare >= 0) {
					passangerPrice.setText(ConstantHelper.formatPrice(passanger.returnFare*bookingInfo.getCurrencyRate(activity),bookingInfo.getCurrencyCode()));
					
				} else if (bookingInfo.getReturnPassengerFares()!=null && bookingInfo.getReturnPassengerFares().size()>0) {
					List<FareTaxesModel> farelist = (List<FareTaxesModel>) bookingInfo.getReturnPassengerFares().get(passanger.getPaxTypeCode());
					double passangerFarePrice = 0.0;
					if (farelist!=null && !farelist.isEmpty()) {
						for (FareTaxesModel fare : farelist) {
							if (fare.getCode().equalsIgnoreCase("FarePrice")) {
								passangerFarePrice = fare.getAmount();
								break;
							}
						}
					}
					passangerPrice.setText(ConstantHelper.formatPrice(passangerFarePrice*bookingInfo.getCurrencyRate(activity),bookingInfo.getCurrencyCode()));
				}
				
			}
			LogHelper.debug("Passenger fare amount: "+passangerPrice.getText());
			root.addView(selectedItem);

		}
		
		
		
		
		
		
		
		
		/**
		 * Add taxes and fees summary, except the base fare
		 * 
		 * Eg :
		 * Surcharges
		 * Airport Tax
		 * Reservation Charge
		 */
		 List<FareTaxesModel> fareTax = (position==0)? bookingInfo.getDepartFareTaxes() : bookingInfo.getReturnFareTaxes();
	
		root = (LinearLayout) aq.id(holder.fareRow).getView();
		root.removeAllViews();

		for (int x=0; x<fareTax.size(); x++) {
			LogHelper.debug("Key Price "+fareTax.get(x).getCode());
			
			// The base fare is skipped here because it already appears per passenger above.
			if (!"FarePrice".equalsIgnoreCase(fareTax.get(x).getCode())) {
				View selectedItem = inflater.inflate(R.layout.cell_price_summary_layout_passanger, null);
				TextView passangerName = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_name);
				TextView passangerPrice = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_price);
				
				passangerName.setText(fareTax.get(x).getDescription());
				String pp = ConstantHelper.formatPrice((fareTax.get(x).getAmount()*bookingInfo.getCurrencyRate(activity)),bookingInfo.getCurrencyCode());
				LogHelper.debug("Fare price converted value: "+pp+" : ori value: "+fareTax.get(x).getAmount());
				passangerPrice.setText(pp);
				
				root.addView(selectedItem);
				
				
			
			}

		}

		
		
		
		
		
		
		/**
		 * Add add-on (SSR) summary of each passanger
		 */
		root = (LinearLayout) aq.id(holder.feeRow).getView();
		root.removeAllViews();
		
		boolean addedItem = false;
	

		// The list is refilled with the booking's travellers, without the infants added earlier.
		// The disclaimer loop at the end reads this same list.
		passangers.clear();
		passangers.addAll(bookingInfo.getTravellers());
		if (passangers!=null) {
			for (int p=0; p< passangers.size(); p++) {
				
				/**
				 * Get all support SSR Item
				 */
				Collection<SSRItemModel> baggages = (passangers.get(p).getBaggageSsr(isOutbound)).values();
				List<List<SSRItemModel>> mealSsr = (passangers.get(p).getMealSsr(isOutbound));
				
				
				List<List<SSRItemModel>> drinksSsr = (passangers.get(p).getDrinkSsr(isOutbound));
				
				Map<Integer, SSRItemModel> wheelSsr = (passangers.get(p).getWheelchairSsr(isOutbound));
				// If any wheelchair entry has a null or empty code, the whole wheelchair map is
				// dropped. It then neither counts toward the header condition nor produces a row.
				if(wheelSsr!=null && wheelSsr.size()>0){
					for(SSRItemModel ssr : wheelSsr.values()){
						if(ssr.getCode()==null || ssr.getCode().length()==0){
							wheelSsr = null;
							break;
						}
					}
				}
			
				// The value pack belongs to the booking's direction, not to the traveller, so when
				// it exists every traveller in this cell gets a header and the value-pack rows.
				ValuePackModel valuePack = bookingInfo.getValuePack(isOutbound);
				
				
				List<SeatMapModel> seatMapModel = bookingInfo.getSeats(isOutbound, passangers.get(p).getPassengerIndex());
			
				Map<Integer, List<SSRItemModel>> oneMealMap = (passangers.get(p).getOneMealSsr(isOutbound));
				
				double passangerSeatDiscountSummary = 0;
				// A seat discount applies only when this direction has free SSR, and either the
				// constructor flag is false or free SSR is enabled; otherwise the discount stays
				// 0.
				if( ( isOutbound && bookingInfo.departFreeSsr || !isOutbound && bookingInfo.returnFreeSsr) &&(!this.isOutbound || bookingInfo.freeSsrEnabled )){
					passangerSeatDiscountSummary = bookingInfo.getSeatDiscount(isOutbound,passangers.get(p), this.isOutbound);
				}
				
				Collection<SSRItemModel> entertainmentSsr = (passangers.get(p).getEntertainmentSsr(isOutbound)).values();
				Collection<SSRItemModel> onboardSsr = (passangers.get(p).getOnboardSsr(isOutbound)).values();
				Collection<SSRItemModel> amenityKitSsr = (passangers.get(p).getAmenityKitSsr(isOutbound)).values();
				Collection<SSRItemModel> sportSsr = (passangers.get(p).getSportSsr(isOutbound)).values();
				Collection<SSRItemModel> busSsr = (passangers.get(p).getBusSsr(isOutbound)).values();
	
				Collection<List<SSRItemModel>> dutyFree = (passangers.get(p).getDutyFreeSsr(isOutbound)).values();
			
				
				
				// A traveller gets a header and add-on rows only when at least one add-on list is
				// non-empty or a value pack exists; otherwise nothing is added for that traveller.
				if (	(baggages!=null && baggages.size()>0) 					|| 
					(mealSsr!=null && mealSsr.size()>0) 					||
					(drinksSsr!=null && drinksSsr.size()>0) 				||
					(wheelSsr!=null && wheelSsr.size()>0) 					||
					(seatMapModel!=null && seatMapModel.size()>0) 			||
					(entertainmentSsr!=null && entertainmentSsr.size()>0) 	||
					(onboardSsr!=null && onboardSsr.size()>0) 	||
					(amenityKitSsr!=null && amenityKitSsr.size()>0) 	||
					(sportSsr!=null && sportSsr.size()>0)||
					(dutyFree!=null && dutyFree.size()>0)	||
					valuePack!=null ||
					(busSsr!=null && busSsr.size()>0)||(oneMealMap!=null && oneMealMap.size()>0)) {
					
					addedItem = true;
					
					/**
					 * Add passanger header
					 */
					View selectedItem = inflater.inflate(R.layout.cell_price_summary_layout_passanger, null);
					TextView passangerName = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_name);
					TextView passangerPrice = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_price);
					
					if (passangers.get(p).getFullName()!=null && passangers.get(p).getFullName().trim().length()>0) {
						passangerName.setText(passangers.get(p).getFullName());
					} else {
						passangerName.setText(activity.getString(R.string.list_tab_travellers_name3).replace("$NUM$", ""+passangers.get(p).getPassengerNumber())+" ("+passangers.get(p).getPaxTypeLabel()+") ");
					}
					// the header row shows no price
					passangerPrice.setVisibility(View.GONE);
					
					// Top and bottom margins separate each traveller's block from the previous
					// one.
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
					lp.setMargins(0, activity.getResources().getDimensionPixelOffset(R.dimen.layout_margin_10dip), 0, activity.getResources().getDimensionPixelOffset(R.dimen.layout_margin_5dip));
					selectedItem.setLayoutParams(lp);
					
					root.addView(selectedItem);
					
					/**
					 * Add value packs
					 */
					if (valuePack!=null) {
						LogHelper.debug("Value Pack Not null "+isOutbound);
						selectedItem = inflater.inflate(R.layout.cell_price_summary_layout_passanger, null);
						passangerName = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_name);
						passangerPrice = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_price);

						passangerName.setText(R.string.list_value_pack_headline);
						passangerPrice.setText(ConstantHelper.formatPrice(valuePack.getPrice()*bookingInfo.getCurrencyRate(activity),bookingInfo.getCurrencyCode()));
						root.addView(selectedItem);
						
						/**
						 * Add value packs description
						 */
						List<String> vpDesc = valuePack.getDescriptions(true, bookingInfo.getValuePackCode(isOutbound));
						if (vpDesc!=null && vpDesc.size()>0) {
							for (String desc : vpDesc) {
								selectedItem = inflater.inflate(R.layout.cell_price_summary_layout_passanger, null);
								passangerName = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_name);
								passangerPrice = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_price);

								passangerPrice.setVisibility(View.GONE);
								passangerName.setText("- "+desc);
								root.addView(selectedItem);

							}
						}
					} else {
						LogHelper.debug("Value Pack Not null "+isOutbound);
					}

					/**
					 * Add meal
					 */
					if (mealSsr!=null && !mealSsr.isEmpty()) {
					

						// Each meal group index x is matched with the meal container at the same
						// index for this cell's direction.
						for (int x=0; x<mealSsr.size(); x++) {
							List<SSRItemModel> meals = mealSsr.get(x);
							
							/**
							 * If this leg is selected, find the highest priced
							 * item, which may be shown with a zero price
							 */
							int indexToHide = -1;
							double indexPrice = 0;
							if (position==0) {
								if (this.bookingInfo.getDepartMealContainers()!=null && x<this.bookingInfo.getDepartMealContainers().size() &&  ((SSRContainer) this.bookingInfo.getDepartMealContainers().get(x)).isSelected()) {

									for (int y=0; y<meals.size(); y++) {
										SSRItemModel m = meals.get(y);
										
										if(indexPrice < m.getPrice()){
											indexToHide = y;
											indexPrice = m.getPrice();
										}
	
									}
								}
							
							} else {
								if (this.bookingInfo.getReturnMealContainers()!=null && x<this.bookingInfo.getReturnMealContainers().size() &&  ((SSRContainer) this.bookingInfo.getReturnMealContainers().get(x)).isSelected()) {
									for (int y=0; y<meals.size(); y++) {
										SSRItemModel m = meals.get(y);
										if(indexPrice < m.getPrice()){
											indexToHide = y;
											indexPrice = m.getPrice();
										}
									}
								}
							}
														
							/**
							 * Add meal summary
							 */				
							for (int y=0; y<meals.size(); y++) {
							
							
								selectedItem = inflater.inflate(R.layout.cell_price_summary_layout_passanger, null);
								if (valueMap!=null) {
									// Translations are applied before getName so the translated
									// name is shown.
									meals.get(y).applyTranslations(valueMap);
								}
								passangerName = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_name);
								passangerPrice = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_price);

								
								passangerName.setText(meals.get(y).getName(activity));
								String amt = ConstantHelper.formatPrice(meals.get(y).getPrice()*bookingInfo.getCurrencyRate(activity),bookingInfo.getCurrencyCode());
								
								// The selected item's price is shown as a literal zero only when
								// isZeroPriceAllowed, which reads the constructor flag. JPY gets
								// "0" and every other currency gets "0.00", without going through
								// formatPrice.
								if(indexToHide == y &&  isZeroPriceAllowed()){

									if(bookingInfo.getCurrencyCode().equalsIgnoreCase("jpy")){
										passangerPrice.setText("0");
									}else{
										passangerPrice.setText("0.00");
									}
									
								}else{
			
									passangerPrice.setText(amt);
								}
								
								root.addView(selectedItem);
								
								/**
								 * Add each meal note if any
								 */
								
								addSsrItems(root, meals.get(y).getNotes());
									
								/**
								 * Add sub-meal
								 */												
								List<SSRItemModel> sMeals = meals.get(y).getSubItems();
								if (sMeals!=null && sMeals.size()>0) {
									for (int z=0; z<sMeals.size(); z++) {
										selectedItem = inflater.inflate(R.layout.cell_price_summary_layout_passanger, null);
										passangerName = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_name);
										passangerPrice = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_price);

										passangerName.setText(sMeals.get(z).getName(activity));
										passangerPrice.setText(ConstantHelper.formatPrice(sMeals.get(z).getPrice()*bookingInfo.getCurrencyRate(activity),bookingInfo.getCurrencyCode()));
										root.addView(selectedItem);
									}
									
								}
							}
							
						}
						
					}
					
					/**
					 * Add drinks
					 */
					if (drinksSsr!=null && !drinksSsr.isEmpty()) {
					

						for (int x=0; x<drinksSsr.size(); x++) {
							List<SSRItemModel> drinks = drinksSsr.get(x);
							
							/**
							 * If this leg is selected, find the highest priced
							 * item, which may be shown with a zero price
							 */
							int indexToHide = -1;
							double indexPrice = 0;
							if (position==0) {
							// The selection check for drinks also reads the meal containers at the
							// same index, not a separate drink container list.
							if (this.bookingInfo.getDepartMealContainers()!=null && x<this.bookingInfo.getDepartMealContainers().size() &&  ((SSRContainer) this.bookingInfo.getDepartMealContainers().get(x)).isSelected()) {
								
								for (int y=0; y<drinks.size(); y++) {
									SSRItemModel m = drinks.get(y);
									if(indexPrice < m.getPrice()){
										 indexToHide = y;
										indexPrice = m.getPrice();
									}
								}
	
							}
							} else {
								if (this.bookingInfo.getReturnMealContainers()!=null && x<this.bookingInfo.getReturnMealContainers().size() &&  ((SSRContainer) this.bookingInfo.getReturnMealContainers().get(x)).isSelected()) {
									
									for (int y=0; y<drinks.size(); y++) {
										SSRItemModel m = drinks.get(y);
										if(indexPrice < m.getPrice()){
											 indexToHide = y;
											indexPrice = m.getPrice();
										}
									}
									
								}
							}
								
							/**
							 * Add drink summary
							 */
							if(drinks!=null && !drinks.isEmpty()){
								for (int y=0; y<drinks.size(); y++) {
								
								
									if (valueMap!=null) {
										drinks.get(y).applyTranslations(valueMap);
									}
									
									selectedItem = inflater.inflate(R.layout.cell_price_summary_layout_passanger, null);
									passangerName = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_name);
									passangerPrice = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_price);
		
									
									passangerName.setText(drinks.get(y).getName(activity));
									String amt = ConstantHelper.formatPrice(drinks.get(y).getPrice()*bookingInfo.getCurrencyRate(activity),bookingInfo.getCurrencyCode());
									
									if(indexToHide == y &&  isZeroPriceAllowed()){
										
										if(bookingInfo.getCurrencyCode().equalsIgnoreCase("jpy")){
											passangerPrice.setText("0");
										}else{
											passangerPrice.setText("0.00");
										}
										
									}else{
					
										passangerPrice.setText(amt);
									}
									root.addView(selectedItem);
									
									/**
									 * Add each drink note if any
									 */
									addSsrItems(root, drinks.get(y).getNotes());
										
									/**
									 * Add sub-drink
									 */												
									List<SSRItemModel> subDrinks = drinks.get(y).getSubItems();
									if (subDrinks!=null && subDrinks.size()>0) {
										for (int z=0; z<subDrinks.size(); z++) {
											selectedItem = inflater.inflate(R.layout.cell_price_summary_layout_passanger, null);
											passangerName = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_name);
											passangerPrice = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_price);
		
											passangerName.setText(subDrinks.get(z).getName(activity));
											passangerPrice.setText(ConstantHelper.formatPrice(subDrinks.get(z).getPrice()*bookingInfo.getCurrencyRate(activity),bookingInfo.getCurrencyCode()));
											root.addView(selectedItem);
										}
										
									}
								}
							}
							
						}
						
					}
					
					
					/**
					 * Add baggage summary
					 */
					addSsrSummaryRowWithDescription(baggages, (isOutbound)?fareOutbound:fareInbound, root, true, (isOutbound)?bookingInfo.departFreeSsr:bookingInfo.returnFreeSsr);
					
					
					/**
					 * Add Infant Summary
					 */
					if(isOutbound && passangers.get(p).infantFare != null){
						selectedItem = inflater.inflate(R.layout.cell_price_summary_layout_passanger, null);
						passangerName = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_name);
						passangerPrice = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_price);
						
						passangerName.setText(activity.getString(R.string.infant_fare_name));
						passangerPrice.setText(ConstantHelper.formatPrice(passangers.get(p).infantFare.getPrice()*bookingInfo.getCurrencyRate(activity),bookingInfo.getCurrencyCode()));
				
						root.addView(selectedItem);
						
					}
					

				    /**
					 * Add wheel chair summary
					 */
					if (wheelSsr!=null) {
						// Wheelchair items use the row builder that always labels the row with the
						// generic add-on string and subtracts nothing.
						addSsrSummaryRow(wheelSsr.values(), 0, root);
					}
					
					/**
					 * Add one meal summary
					 */
					if (oneMealMap!=null && oneMealMap.size()>0) {
						selectedItem = inflater.inflate(R.layout.cell_price_summary_layout_passanger, null);
						passangerName = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_name);
						passangerPrice = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_price);
						
						passangerName.setText(activity.getString(R.string.list_ssr_one_meal_title));
						// One-meal items are shown as a single row carrying the traveller's
						// one-meal total, not as one row per item.
						passangerPrice.setText(ConstantHelper.formatPrice(passangers.get(p).getOneMealTotal(isOutbound)*bookingInfo.getCurrencyRate(activity),bookingInfo.getCurrencyCode()));
						
						root.addView(selectedItem);
					}
					
					
					/**
					 * Add seat summary
					 */
					if (seatMapModel!=null && seatMapModel.size()>0) {
						
						double totalSeat = 0;
						for (int x=0; x<seatMapModel.size(); x++) {
							// Seat prices for this traveller and direction are summed, then the
							// seat discount computed earlier is subtracted.
							totalSeat +=  seatMapModel.get(x).price;
						}
						
						
						
						LogHelper.debug("Seat Discount Summary "+passangerSeatDiscountSummary);
						totalSeat = totalSeat - passangerSeatDiscountSummary;
						// The row is hidden only when this direction has free SSR and the
						// remaining total is 0 or less. For example, seats 20 + 15 with a discount
						// of 35 leave 0 and are hidden on a free direction, but would show 0 on a
						// non-free one.
						if(!((isOutbound && bookingInfo.departFreeSsr) || (!isOutbound && bookingInfo.returnFreeSsr)) || totalSeat>0){
						
							selectedItem = inflater.inflate(R.layout.cell_price_summary_layout_passanger, null);
							passangerName = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_name);
							passangerPrice = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_price);
							// The plain title is used when the constructor flag is set and free
							// SSR is disabled, or when this direction has no free SSR; otherwise
							// the free-SSR title is used.
							if ((this.isOutbound && !bookingInfo.freeSsrEnabled) || !(( isOutbound && bookingInfo.departFreeSsr || !isOutbound && bookingInfo.returnFreeSsr))){
								
								
								passangerName.setText(activity.getString(R.string.list_ssr_seat_summary_title));
							}else{
								passangerName.setText(activity.getString(R.string.list_ssr_seat_summary_title_with_free_ssr));
							}

							passangerPrice.setText(ConstantHelper.formatPrice(totalSeat*bookingInfo.getCurrencyRate(activity),bookingInfo.getCurrencyCode()));
							root.addView(selectedItem);
							
						}
					
					}
					
					/**
					 * Add Entertainment summary
					 */
					addSsrSummaryRowWithDescription(entertainmentSsr, 0, root, false, (isOutbound)?bookingInfo.departFreeSsr:bookingInfo.returnFreeSsr);
					
					/**
					 * Add Onboard summary
					 */
					addSsrSummaryRowWithDescription(onboardSsr, 0, root, false, (isOutbound)?bookingInfo.departFreeSsr:bookingInfo.returnFreeSsr);

					/**
					 * Add amenity kit summary
					 */
					addSsrSummaryRowWithDescription(amenityKitSsr, 0, root, false, (isOutbound)?bookingInfo.departFreeSsr:bookingInfo.returnFreeSsr);
					/**
					 * Add Sport summary
					 */
					addSsrSummaryRowWithDescription(sportSsr, 0, root, false, (isOutbound)?bookingInfo.departFreeSsr:bookingInfo.returnFreeSsr);
					/**
					 * Add Bus summary
					 */
					addSsrSummaryRowWithDescription(busSsr, 0, root, false, (isOutbound)?bookingInfo.departFreeSsr:bookingInfo.returnFreeSsr);
					/**
					 * Add Duty Free summary
					 */
					
						
					addAggregatedSsrItems(dutyFree, root);		
				}
				
			}
			
		} else {
			
			// Hides the add-on section.
			aq.id(holder.feeRow).gone();
		}
		
		// With no traveller headers, both the add-on section and its total label are hidden. They
		// are set visible explicitly otherwise, because a recycled cell may have hidden them.
		if (!addedItem) {
			aq.id(holder.feeRow).gone();
			aq.id(holder.totalLabel).gone();
		} else {
			aq.id(holder.totalLabel).visible();
			aq.id(holder.feeRow).visible();
		}
		
		
		
		
		
		
		
		/**
		 * Add total price  
		 */
		holder.serviceRow.removeAllViews();
		// The direction total goes into the serviceRow container.
		root = (LinearLayout) aq.id(holder.serviceRow).getView();
		
			View selectedItem = inflater.inflate(R.layout.cell_price_summary_layout_passanger, null);
			TextView passangerName = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_name);
			TextView passangerPrice = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_price);
			

			// The money total uses the cell direction plus the constructor flag, and the points
			// total is computed separately with its own flag.
			double jumlah = bookingInfo.getTotalPrice(isOutbound, this.isOutbound);
			double totalprice = bookingInfo.getTotalForPoints(isOutbound, this.isOutbound, true);
			
			double totalPriceConverted = jumlah * bookingInfo.getCurrencyRate(activity); 
			// Points come from the base-currency points rate times the points total, adjusted by
			// the first segment's fare type. This requires segments to be non-empty, and the cast
			// to long truncates any fraction.
			double totalPointConverted = ConstantHelper.getPointsRate(bookingInfo.getBaseCurrency(), activity) * totalprice;
			LogHelper.debug("FareType "+segments.get(0).getFareType());
			totalPointConverted = ConstantHelper.toPoints(totalPointConverted, segments.get(0).getFareType());
			passangerName.setText(activity.getString(R.string.real_total).replace("$POINT$", String.valueOf((long)totalPointConverted)));
			passangerPrice.setText(ConstantHelper.formatPrice(totalPriceConverted,bookingInfo.getCurrencyCode()));
			
			
			root.addView(selectedItem);


		
		
		/**
		 * Add processing fee
		 */
		holder.totalRow.removeAllViews();
		
		
		
		// Fee precedence: the booking's processingFee, then the fee item's price when the
		// constructor flag is set and the item exists, then the override when enabled and
		// positive. For example, 5, item 7 and override 9 with the override enabled give 9.
		double totalProcessingFee = bookingInfo.processingFee;
		if (this.isOutbound && bookingInfo.processingFeeItem!=null) {
			totalProcessingFee = bookingInfo.processingFeeItem.getPrice();
		}
		
		if (useOverrideAmount && overrideAmount>0.0) {
			totalProcessingFee = overrideAmount;
		}
	
		// Only the last cell shows the fee (the return cell when there is one), so it appears
		// once. The totalRow container holds it.
		if (totalProcessingFee>0 && position==(getCount()-1)) {
			aq.id(holder.totalRow).visible();
			
			LogHelper.debug("Process View Add");
			root = (LinearLayout) aq.id(holder.totalRow).getView();
			

			selectedItem = inflater.inflate(R.layout.cell_price_summary_layout_passanger, null);
			passangerName = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_name);
			passangerPrice = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_price);
			 Button information_image  = (Button) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_info);
			passangerName.setText(activity.getString(R.string.list_fee_processing_fee));
			passangerPrice.setText(ConstantHelper.formatPrice(totalProcessingFee*bookingInfo.getCurrencyRate(activity),bookingInfo.getCurrencyCode()));
			
			// The info button is made visible only on the fee row; its click shows a bubble
			// explaining the fee.
			information_image.setVisibility(View.VISIBLE);
			View.OnClickListener informationListener = new  View.OnClickListener(){

				@Override
				public void onClick(View v) {
					final Bubble bubble;
					{
						// A new Bubble is created on each click.
						bubble = new Bubble(activity);
					}
					String informationMessage  = activity.getString(R.string.informationMessage);
					
					// payment category 1 is direct debit
					if(paymentInfo!=null && paymentInfo.getPaymentMethod()!=null && paymentInfo.getPaymentDetails()!=null
							&& paymentInfo.getPaymentMethod().getCategory()== 1){
						informationMessage = activity.getString(R.string.directdebit_incur);
						LogHelper.debug("Direct Debit = "+informationMessage);
					}

					int arrowPos[] = new int[2];             
			        // Passes the clicked button's screen coordinates so the bubble is positioned
			        // at it.
			        v.getLocationOnScreen(arrowPos); // the bubble is shown at the position of the clicked view
			        View layout = inflater.inflate(R.layout.notification, null);
			        bubble.show(layout, arrowPos[0], arrowPos[1],informationMessage);

				}
				
			};
			information_image.setOnClickListener(informationListener);
			
			

			root.addView(selectedItem);

		} else {
			aq.id(holder.totalRow).gone();
		}
		
		
		
		
		
		
		
		

		/**
		 * Add disclaimer
		 */
			holder.discountRow.removeAllViews();
			// Stops at the first traveller with nationality type 4 or 5 and adds a single
			// disclaimer. Each earlier non-matching traveller hides the row, and with no
			// travellers the emptied row keeps its previous visibility.
			for(int i=0; i<passangers.size(); i++) {				
				MemberInfoModel minfo = passangers.get(i);
				//Adding disclaimer only for nationality types 4 and 5.
				if(minfo.getNationalityType() == 4 || minfo.getNationalityType() == 5){
					aq.id(holder.discountRow).visible();
					root = (LinearLayout) aq.id(holder.discountRow).getView();
					selectedItem =  inflater.inflate(R.layout.view_footer_terms, null);
					TextView disclaimer = (TextView) selectedItem.findViewById(R.id.input_footer_terms_description);
					View footerTermsBottomLine = selectedItem.findViewById(R.id.input_footer_terms_bottom_line);
					// holder.totalRow comes from findViewById when the cell is created, so this
					// branch decides the bottom line by whether that view exists, not by whether a
					// fee is shown.
					if (holder.totalRow != null) {
						footerTermsBottomLine.setVisibility(View.VISIBLE);
					}
					else {
						footerTermsBottomLine.setVisibility(View.GONE);
					}
					disclaimer.setText(activity.getString(R.string.price_summary_disclaimer));
					root.addView(selectedItem);
					break;
				}else{
					aq.id(holder.discountRow).gone();
					continue;
				}
			}
			
		
		return view;
	}
	

	/**
	 * Add each SSR note if any
	 * @param root
	 * @param ssr
	 */
	private void addSsrItems(LinearLayout root, List<SSRItemModel> ssr) {
		
		// Adds one priced row per note item; an empty list adds nothing.
		View selectedItem;
		TextView passangerName;
		TextView passangerPrice;
		if(ssr==null || ssr.isEmpty()) return;
		for (int z=0; z<ssr.size(); z++) {
			
			selectedItem = inflater.inflate(R.layout.cell_price_summary_layout_passanger, null);
			passangerName = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_name);
			passangerPrice = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_price);
			
			String ssrName = ssr.get(z).getName(activity);
			// Falls back to the item code when the item has no name.
			if (ssrName==null || ssrName.isEmpty()) {
				ssrName = ssr.get(z).getCode();
			}
			
			passangerName.setText(ssrName);
			passangerPrice.setText(ConstantHelper.formatPrice(ssr.get(z).getPrice()*bookingInfo.getCurrencyRate(activity),bookingInfo.getCurrencyCode()));
			root.addView(selectedItem);
		}
	}
	
	
	/**
	 * Add one row per SSR code with the summed price of its items
	 * @param passangerSsr
	 * @param root
	 */
	
	private void addAggregatedSsrItems(Collection<List<SSRItemModel>> passangerSsr, LinearLayout root) {
		View selectedItem;
		TextView passangerName;
		TextView passangerPrice;

		// Sums prices per item code across all lists and keeps the first name seen for each code.
		// For example, [[A:10],[A:5,B:3]] yields A=15 and B=3. Rows come from a HashMap, so their
		// order is not fixed.
		if (passangerSsr!=null && passangerSsr.size()>0) {
			
		
			Map<String,Double> accumulatedSsr = new HashMap<String, Double>();
			Map<String,String> accumulatedDesc = new HashMap<String, String>();

			
			for(List<SSRItemModel> key1 : passangerSsr){
				for(SSRItemModel key2 : key1){
				
					// Null items are skipped, so they neither add to a total nor create a code
					// entry.
					if(key2==null) continue;
					
					String name = key2.getName(activity);
				
					double price = key2.getPrice();
					
					if(accumulatedSsr.containsKey(key2.getCode())){
						price+=accumulatedSsr.get(key2.getCode());
					}
					accumulatedSsr.put(key2.getCode(), price);
					
					if(!accumulatedDesc.containsKey(key2.getCode())){
						accumulatedDesc.put(key2.getCode(), name);
					}
				
									
				}
			}
		
			for(Map.Entry<String, Double> key1 : accumulatedSsr.entrySet()){
				
				selectedItem = inflater.inflate(R.layout.cell_price_summary_layout_passanger, null);
				passangerName = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_name);
				passangerPrice = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_price);
				
				// Each aggregated row is prefixed with "- " and priced in the booking currency via
				// the currency rate.
				if(accumulatedDesc.containsKey(key1.getKey()))
				passangerName.setText("- " + accumulatedDesc.get(key1.getKey()));
				passangerPrice.setText(ConstantHelper.formatPrice(key1.getValue()*bookingInfo.getCurrencyRate(activity),bookingInfo.getCurrencyCode()));
			
				root.addView(selectedItem);
				
			}
			
			
			
		}
		
	}
	
	/**
	 * Add one add-on row with the summed price of the given SSR items
	 * @param passangerSsr
	 * @param extraCost
	 * @param root
	 */
	private void addSsrSummaryRow(Collection<SSRItemModel> passangerSsr, double extraCost, LinearLayout root) {
		// The row view is inflated up front but is only added when the code passes the filter
		// below.
		View selectedItem;
		TextView passangerName;
		TextView passangerPrice;
		
		double totalPrice = 0.0;
		
		String ssrName = "";
		String code = "";
		if (passangerSsr!=null && passangerSsr.size()>0) {
			
			selectedItem = inflater.inflate(R.layout.cell_price_summary_layout_passanger, null);
			passangerName = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_name);
			passangerPrice = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_price);

			
			// The name and code come from the first non-null item. The group code is preferred,
			// and the item code is used when the group code is empty.
			for (SSRItemModel ssr : passangerSsr) {
				if(ssr==null) continue;
				if (ssrName==null || ssrName.equals("")) {
					ssrName = ssr.getName(activity);
				}

				if (code==null || code.length()==0) {
					if (ssr.getGroupCode()!=null && ssr.getGroupCode().length()>0) {
						code = ssr.getGroupCode();
					} else {
						code = ssr.getCode();
					}
					LogHelper.debug("SSR Code "+code);
				}
				
				totalPrice += ssr.getPrice();
				
			}
			// extraCost is subtracted once from the summed price, not per item.
			totalPrice = totalPrice-extraCost;
				
			// Codes "0000", "0001" and an empty code produce no row. Otherwise the row uses the
			// fixed add-on label rather than the item name.
			if(!(code.equals("0000")||code.equals("0001")|| code.equals(""))){
				passangerName.setText(R.string.concat_str_arguments_addon);
				passangerPrice.setText(ConstantHelper.formatPrice(totalPrice*bookingInfo.getCurrencyRate(activity),bookingInfo.getCurrencyCode()));
				root.addView(selectedItem);
				
			}
		}
		
	}
	/**
	 * Add all SSR except wheel chair summary
	 * @param passangerSsr
	 * @param extraCost
	 * @param root
	 */
	private void addSsrSummaryRowWithDescription(Collection<SSRItemModel> passangerSsr, double extraCost, LinearLayout root, boolean forBaggage, boolean isFree) {
		// Works like addSsrSummaryRow, but also applies translations, labels the row with the item
		// name, and can take the label from stored baggage descriptions.
		View selectedItem;
		TextView passangerName;
		TextView passangerPrice;
		
		double totalPrice = 0.0;
		
		String ssrName = "";
		String code = "";
		if (passangerSsr!=null && passangerSsr.size()>0) {
			
			selectedItem = inflater.inflate(R.layout.cell_price_summary_layout_passanger, null);
			passangerName = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_name);
			passangerPrice = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_passanger_price);

			
			for (SSRItemModel ssr : passangerSsr) {
				if(ssr==null) continue;
				
				if (valueMap!=null) {
					ssr.applyTranslations(valueMap);
				}
				
				if (ssrName==null || ssrName.equals("")) {
					ssrName = ssr.getName(activity);
				}

				if (code==null || code.length()==0) {
					if (ssr.getGroupCode()!=null && ssr.getGroupCode().length()>0) {
						code = ssr.getGroupCode();
					} else {
						code = ssr.getCode();
					}
					LogHelper.debug("SSR Code "+code);
				}
				
				totalPrice += ssr.getPrice();
				
			}
			totalPrice = totalPrice-extraCost;
				
			// Beyond the code filter, a free direction (isFree) shows the row only when the total
			// after extraCost is positive.
			if(!(code.equals("0000")||code.equals("0001")|| code.equals("")) && (!isFree || totalPrice>0)){
				// Here isOutbound is the constructor flag. The stored description is used only for
				// baggage on a free direction, when the flag is false or free SSR is enabled, and
				// preferences contains "JsonAdBag".
				if(isOutbound && !bookingInfo.freeSsrEnabled || !isFree || !forBaggage || preferences == null ||  !preferences.contains("JsonAdBag")){
					
					passangerName.setText(ssrName);
					
				}else{
				// An empty or null description falls back to the item name.
				String ssrDescription = getSsrDescriptionFromBag(code);
					if(ssrDescription != null && ssrDescription.length()> 0)
						passangerName.setText(ssrDescription);
					else
						passangerName.setText(ssrName);
				}
				passangerPrice.setText(ConstantHelper.formatPrice(bookingInfo.getCurrencyRate(activity)*totalPrice,bookingInfo.getCurrencyCode()));
				root.addView(selectedItem);
				
			}
		}
		
	}
	
	/**
	 * Returns "" when the stored JSON string is empty. Otherwise it returns the value JSonHelper
	 * finds under the SSR code.
	 */
	private String getSsrDescriptionFromBag(String ssrCode) {
		String ssrDescription="";
		String  strJsonBag=preferences.getString("JsonAdBag",""); 
		LogHelper.debug(ssrCode+" JSon Bag "+strJsonBag);
	
		if(strJsonBag!=null && strJsonBag.length()>0)
		{
			try
			{
				JSONObject jsonBag=new JSONObject(strJsonBag);
				ssrDescription=JSonHelper.getValue(jsonBag, ssrCode);
				LogHelper.debug(ssrCode+" Get VP SSRDescription  "+ssrDescription);
				
				
			}
			catch(Exception e)
			{
				// A parse or lookup failure is printed and ignored, leaving the value returned as
				// it stood before the failure.
				e.printStackTrace();
			}
			
		}
		return ssrDescription;
	}

	/**
	 * Inflates a fresh divider each time, because a view can only have one parent.
	 */
	private View newSeparatorView() {
		
		View selectedItem;
		
		/**
		 * Add divider
		 */
		 selectedItem = inflater.inflate(R.layout.cell_segment_summary_fees_row, null);
		
		return selectedItem;
	}
	
	/**
	 * Callers pass the departure time as departDate and the arrival time as departTime. The first
	 * fills the origin time and the second the destination time.
	 */
	private View createSegmentView(BookingInfoModel bookingInfo, String origin, String destination, String departDate, String departTime, String flightCode) {
		
		View selectedItem = inflater.inflate(R.layout.cell_price_summary_layout_segment, null);
		
	
		
		/**
		 * Departure 
		 */
		StationModel port = bookingInfo.getStation(origin);
		TextView portText = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_segment_departure_cod_city);
		TextView nationText = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_segment_departure_country);
		TextView timeText = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_segment_departure_time);
		
		TextView codeText = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_segment_flight_code);
		codeText.setText(flightCode);
		
		portText.setText(port.getName());
		nationText.setText(port.getCountry());
		timeText.setText(ConstantHelper.formatDateTime(activity,departDate));
		
		
		/**
		 * Destination
		 */
		port = bookingInfo.getStation(destination);
		portText = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_segment_destination_cod_city);
		nationText = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_segment_destination_country);
		timeText = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_segment_destination_time);
		codeText = (TextView) selectedItem.findViewById(R.id.cell_price_summary_layout_segment_operating_carrier_flight_code);
		
		
		// The operating-carrier field is always set to an empty string.
		codeText.setText("");
		portText.setText(port.getName());
		nationText.setText(port.getCountry());
		timeText.setText(ConstantHelper.formatDateTime(activity,departTime));
		return selectedItem;
	}
	

	

	/**
	 * Condition to check whether 0 amount need to display for adding ssr on the price summary screen. 
	 * @return
	 */
	private boolean isZeroPriceAllowed() {
		// Reads the constructor flag, not a cell direction. Zero pricing is allowed when the flag
		// is false, or when it is true and free SSR is enabled.
		if(!isOutbound){
			return true;	
		}else if(isOutbound && bookingInfo.freeSsrEnabled){
			return true;
		}
		return false;
	}
	
	

	/**
	 * Used for the processing fee only when setUseOverrideAmount(true) is also called and the
	 * amount is above 0.0; it takes effect the next time getView runs.
	 */
	public void setOverrideAmount(double overrideAmount) {
		this.overrideAmount = overrideAmount;
	}

	public void setUseOverrideAmount(boolean useOverrideAmount) {
		this.useOverrideAmount = useOverrideAmount;
	}
}
