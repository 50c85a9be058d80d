/*
 * Shows the fare list for one day page of a flight search, for either the outbound leg or the
 * return leg, and records the fare the user taps. newInstance fills the fields, onCreateView
 * inflates the layout, and waitForData either builds the list at once or posts setupList 300 ms
 * later. setupList takes the fare types and the selected tab from the day's FlightSearchModel, or
 * calls fetchFares to load the search from the server first. setupAdapter then binds
 * FlightFareAdapter and, on a row tap, writes the chosen fare into the SelectedFlightModel passed
 * in and reports it through BookingCallBack. The three tab buttons set selectedFareType to 0, 1 or
 * 2, and that value drives refreshFares, showUpgrades and the tab colours.
 */
package com.lannotix.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lannotix.adapter.FlightFareAdapter;
import com.lannotix.callback.BookingCallBack;
import com.lannotix.callback.FirebaseCallBack;
import com.lannotix.holder.ConnectionHolder;
import com.lannotix.holder.ConstantHolder;
import com.lannotix.mobile.MainActivity;
import com.lannotix.mobile.R;
import com.lannotix.model.FareClassUpgrade;
import com.lannotix.model.FareTypeModel;
import com.lannotix.model.FlightDetailsModel;
import com.lannotix.model.FlightSearchModel;
import com.lannotix.model.SearchInfoModel;
import com.lannotix.model.SelectedFlightModel;
import com.lannotix.model.StationModel;
import com.lannotix.model.ValuePackModel;
import com.lannotix.util.AcmeResponseHandler;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.CustomHttpClient;
import com.lannotix.util.FirebaseHelper;
import com.lannotix.util.JSonHelper;
import com.lannotix.util.LogHelper;
import com.lannotix.util.ProviderHelper;
import com.lannotix.util.SQLHelperLocalize;
import com.androidquery.AQuery;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.Header;

public class FareListingFragment extends Fragment implements View.OnClickListener{
	SearchInfoModel searchInfo;
	AQuery query;
	Context context;
	BookingCallBack bookingCallBack;
	FlightFareAdapter fareAdapter;
	View rootView;
	/**
	 * Index of the active tab: 0 for lnrBtnOldPrices, 1 for lnrBtnPinkPromo, 2 for lnrBtnRedCombo,
	 * as set in onClick. It is also the fare type passed to collectFareTypes, getFareType and
	 * getFareClassUpgrade.
	 */
	int selectedFareType=0;
	SelectedFlightModel selectedFlight;
	/**
	 * Index into searchInfo.getDays() that picks the day this page shows. Most methods call
	 * get(pageIndex) without a range check, so waitForData's size check is the only guard before
	 * setupList runs.
	 */
	int pageIndex=0;
	LinearLayout upgradeLayout;
	String emptyText="";
	/**
	 * True when this page lists the return leg. Many model calls take an outbound flag, so they
	 * are passed !returnTrip.
	 */
	boolean returnTrip;
	BookingFragment bookingFragment;
	boolean requestFrom=false;
	/**
	 * Kept from onCreateView because setupList and showUpgrades inflate the header and the upgrade
	 * rows later, possibly after the 300 ms delay.
	 */
	LayoutInflater inflater;
	boolean loadPending=false;
	/**
	 * Assigns every field directly. shouldDelay also decides whether the loading overlay is shown,
	 * whether the empty layout can appear, whether tab views are tracked, and whether a day with
	 * no fare data starts a network fetch.
	 */
	public static FareListingFragment newInstance(SearchInfoModel searchInfo,boolean returnTrip,Context c,
									int index,SelectedFlightModel selectedFlight,boolean loadPending,
												  boolean shouldDelay,BookingCallBack bookingCallBack,
												  boolean requestFrom,BookingFragment bookingFragment) {
		FareListingFragment fragment = new FareListingFragment();
		fragment.returnTrip = returnTrip;
		fragment.searchInfo=searchInfo;
		fragment.context=c;
		fragment.selectedFlight=selectedFlight;
		fragment.shouldDelay=shouldDelay;
		fragment.pageIndex=index;
		fragment.loadPending=loadPending;
		fragment.bookingCallBack=bookingCallBack;
		fragment.requestFrom=requestFrom;
		fragment.bookingFragment=bookingFragment;
		return fragment;
	}
	/**
	 * Created only on the first delayed setup. onDestroy removes the pending delayedSetup from it.
	 */
	Handler handler;
	/**
	 * Calls setupList directly, not waitForData, so the list is built after the delay whether or
	 * not the day's data has arrived.
	 */
	Runnable delayedSetup=new Runnable() {
		@Override
		public void run() {
			setupList();
		}
	};
	boolean shouldDelay=false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater=inflater;
		rootView=inflater.inflate(R.layout.fragment_booking_fare, container, false);
		query=new AQuery(rootView);

		waitForData();
		return rootView;
	}




	/**
	 * Returns without building anything when the day at pageIndex does not exist. For example,
	 * with three days and pageIndex 3 the list stays empty. It builds at once when the day already
	 * holds data for this leg (round trip for a return page, one way for an outbound page);
	 * otherwise it shows the overlay if shouldDelay is set and posts setupList for 300 ms later.
	 */
	public void waitForData(){
		if(searchInfo==null || searchInfo.getDays()==null || searchInfo.getDays().size()<=pageIndex)
			return;

		FlightSearchModel flightSearchModel=searchInfo.getDays().get(pageIndex);

		if(flightSearchModel!=null && returnTrip && flightSearchModel.isRoundTrip()
				|| !returnTrip && flightSearchModel.isOneWay()){
			LogHelper.debug("No Delay");
			setupList();
		}else{
			if(shouldDelay){
				LogHelper.debug("Delay");
				// The overlay shown here is hidden later by dismissLoading, either in setupList's
				// no-fetch branches or in fetchFares' finishLoading.
				MainActivity.instance.showLoading();
			}

			if(handler==null)
				handler=new Handler();
			handler.postDelayed(delayedSetup,300);
		}
	}
	/**
	 * Picks the fare list and the selected tab for this leg. A day with no data for the leg shows
	 * only the tab buttons when it is multi-city or shouldDelay is false; otherwise fetchFares
	 * loads it. In the fetch case the adapter starts with an empty list, which finishLoading later
	 * fills through refreshFares.
	 */
	void setupList(){


		View headerView=inflater.inflate(R.layout.header_fare_bottom_airasia,null);
		upgradeLayout=(LinearLayout) headerView.findViewById(R.id.upgradeLayout);
		// The header is added as not selectable, and every header added here shifts row positions.
		// onItemClick subtracts the header count for this reason.
		query.id(R.id.farelistView).getListView().addHeaderView(headerView, null, false);
		List<FareTypeModel> fareTypeModels=new ArrayList<>();
		FlightSearchModel flightSearchModel=searchInfo.getDays().get(pageIndex);

		LogHelper.debug("Setup List At Page "+flightSearchModel.getSearchDateIso());
		if(!returnTrip){
			if(flightSearchModel.oneWay){
				fareTypeModels=flightSearchModel.getDepartureFareTypes();
				// The day stores its own tab index. syncSelectedType reads the same index right
				// after updateTabButtons.
				selectedFareType =flightSearchModel.getDepartureFareIndex();
				updateTabButtons();
				syncSelectedType();
			}else if(flightSearchModel.multiCity || !shouldDelay){
				updateTabButtons();
				syncSelectedType();
				if(shouldDelay)
					dismissLoading();
			}else{
				// Starts an asynchronous request. The code below still runs at once, with
				// fareTypeModels empty and selectedFareType unchanged.
				fetchFares();
			}
		}else{
			LogHelper.debug("Load Return");
			if(flightSearchModel.roundTrip){
				LogHelper.debug("Have Return");
				fareTypeModels=flightSearchModel.getReturnFareTypes();
				selectedFareType =flightSearchModel.getReturnFareIndex();
				updateTabButtons();
				syncSelectedType();
			}else{
				LogHelper.debug("No Have Rerturn");
				if(flightSearchModel.multiCity || !shouldDelay){
					updateTabButtons();
					syncSelectedType();
					if(shouldDelay)
						dismissLoading();
				}else{
					LogHelper.debug("Return Flight Loading Data");
					fetchFares();
				}
			}
		}

		// Tracks the initial tab view only for pages built with shouldDelay. Any value outside 1
		// and 2 is reported as 0; for example, a stored index of 5 is tracked as 0.
		if(shouldDelay) {
			LogHelper.debug("Call Load GTM");
			switch (selectedFareType) {
				case 1:
					ConstantHelper.trackFareTypeView(context, searchInfo, pageIndex, 1, !returnTrip);
					break;
				case 2:
					ConstantHelper.trackFareTypeView(context, searchInfo, pageIndex, 2, !returnTrip);
					break;
				case 0:
				default:
					ConstantHelper.trackFareTypeView(context, searchInfo, pageIndex, 0, !returnTrip);
					break;
			}
		}
		setupAdapter(fareTypeModels);
		query.id(R.id.lnrBtnOldPrices).getView().setOnClickListener(this);
		query.id(R.id.lnrBtnRedCombo).getView().setOnClickListener(this);
		query.id(R.id.lnrBtnPinkPromo).getView().setOnClickListener(this);
		// Colours the tab from selectedFareType as synced above, not from a click.
		updateTabColors(selectedFareType);
	}

	/**
	 * Resets all three tab labels to the normal colour, then highlights the one for the given
	 * type. Index 1 maps to the pink promo label and 2 to the red combo label. Nothing happens
	 * while the fragment has no activity.
	 */
	private void updateTabColors(int selectedFareType){
		if(getActivity() != null) {
			Resources res = getActivity().getResources();
			query.id(R.id.tvOldPrices).getTextView().setTextColor(res.getColor(R.color.font_inner_blue));
			query.id(R.id.tvRedCombo).getTextView().setTextColor(res.getColor(R.color.font_inner_blue));
			query.id(R.id.tvPinkPromo).getTextView().setTextColor(res.getColor(R.color.font_inner_blue));
			switch (selectedFareType) {
				case 0:
					query.id(R.id.tvOldPrices).getTextView().setTextColor(res.getColor(R.color.font_inner_badge));
					break;
				case 1:
					query.id(R.id.tvPinkPromo).getTextView().setTextColor(res.getColor(R.color.font_inner_badge));
					break;
				case 2:
					query.id(R.id.tvRedCombo).getTextView().setTextColor(res.getColor(R.color.font_inner_badge));
					break;
			}
		}
	}



	/**
	 * Asks the list to bring the tapped row's own bounds fully on screen. This is used together
	 * with smoothScrollToPosition in the click handler.
	 */
	private void scrollIntoView(final ListView lv, final View view) {
		lv.requestChildRectangleOnScreen(view, new Rect(view.getLeft(), view
				.getTop(), view.getRight(), view.getBottom()), false);
	}


	/**
	 * Builds a new adapter over the given fare list and marks the fare amount the day already has
	 * for this leg as selected. It fills the upgrade rows, then installs the row tap handler.
	 * Detail rows are shown only on tab 0.
	 */
	void setupAdapter(List<FareTypeModel> fareTypeModels){
		fareAdapter=new FlightFareAdapter(query.id(R.id.farelistView).getView(),context,
				fareTypeModels,selectedFlight,searchInfo,returnTrip);

		// parseAmount takes the outbound flag, so an outbound page passes true and a return page
		// passes false.
		double selectedFare= searchInfo.getDays().get(pageIndex).parseAmount(!returnTrip);
		fareAdapter.setSelectedFare(selectedFare);

		showUpgrades(fareTypeModels);
		query.id(R.id.farelistView).getListView().setAdapter(fareAdapter);
		if(selectedFareType==0) {
			fareAdapter.showDetails=true;
		}else{
			fareAdapter.showDetails=false;
		}
		fareAdapter.notifyDataSetChanged();
		query.id(R.id.farelistView).getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


				LogHelper.debug("Return View Click");
				// Converts the list position into an adapter index. For example, with one header a
				// tap at position 3 reads adapter item 2, and that index i is then used for
				// getFareType, getValuePack, getFlight and the return-time check.
				i-=query.id(R.id.farelistView).getListView().getHeaderViewsCount();
				FareTypeModel fareTypeModel=new FareTypeModel();
				fareTypeModel=(FareTypeModel)fareAdapter.getItem(i);
				query.id(R.id.farelistView).getListView().smoothScrollToPosition(i);
				scrollIntoView(query.id(R.id.farelistView).getListView(),view);

				LogHelper.debug(" List Size : " + searchInfo.getDays().size());
				LogHelper.debug(" Selected Fare ID : " + fareTypeModel.getFareId() + " position " + i + ":" + fareTypeModel.getFareClass());
				//this is to make sure if user selected different id
				if ((searchInfo.getDays().get(pageIndex).hasFareWithCode(selectedFareType, !returnTrip, fareTypeModel.getFareId()))) {
					bookingCallBack.onSearchCleared();
					if (selectedFlight.getFareId(returnTrip) == null) {
						bookingCallBack.onOptionsChanged(false, false);
					}
					return;
				}else {
					// onBookingConfirmed fires before the checks below, so it is reported even
					// when a later return ends the tap without storing a fare.
					bookingCallBack.onBookingConfirmed();
					if(selectedFlight!=null && !returnTrip) {
						// Tapping the fare already held for this leg ends here. Otherwise the
						// leg's selected flag is cleared before the new values are written.
						if(selectedFlight.getDepartFareId().equalsIgnoreCase(fareTypeModel.getFareId())){
							return;
						}
						selectedFlight.setDepartSelected(false);
					}
					else if(selectedFlight!=null && returnTrip){
						if(selectedFlight.getReturnFareId().equalsIgnoreCase(fareTypeModel.getFareId())){
							return;
						}
						selectedFlight.setReturnSelected(false);
					}

					// Refers to the same object as selectedFlight, so every write below changes
					// the model shared with the caller.
					SelectedFlightModel selectedFlightModel = selectedFlight;
					FareTypeModel matchedFareType = ((FlightSearchModel) searchInfo.getDays().get(pageIndex)).getFareType(returnTrip, selectedFareType, i);

					ValuePackModel matchedValuePack = null;
					// Only tab 0 can carry a value pack. On other tabs matchedValuePack stays
					// null, and that null is stored on the leg and passed to the adapter below.
					if (selectedFareType == 0) {
						ValuePackModel currentValuePackModel = ((FlightSearchModel) searchInfo.getDays().get(pageIndex)).getValuePack(returnTrip, i);
						if (currentValuePackModel != null) {
							matchedValuePack = currentValuePackModel;
							// The localized pack is chosen by two flags, US search and 24 hours,
							// giving four possible keys. Its text is applied to matchedValuePack
							// only when the local table has an entry for that key.
							SQLHelperLocalize localSQLHelperLocalizeu = SQLHelperLocalize.getInstance(context, false,
									ConstantHelper.getLanguageCode(context, (SharedPreferences) null));
							ValuePackModel localizeValuePackModel = null;
							//if US Search use US value pack set else use general set
							if (searchInfo.isUsSearch()) {
								LogHelper.debug("value pack us");
								if (matchedValuePack.is24Hours()) {
									localizeValuePackModel = localSQLHelperLocalizeu.getValuePack(ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK_US_24HRS);
								} else {
									localizeValuePackModel = localSQLHelperLocalizeu.getValuePack(ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK_US);
								}
							} else {
								LogHelper.debug("value pack normal");
								if (matchedValuePack.is24Hours()) {
									localizeValuePackModel = localSQLHelperLocalizeu.getValuePack(ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK_24HRS);
								} else {
									localizeValuePackModel = localSQLHelperLocalizeu.getValuePack(ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK);
								}
							}
							if (localizeValuePackModel != null) {
								matchedValuePack.applyLocalized(localizeValuePackModel);
							}

						}
					}

					//For the return leg, check that the selected time is allowed
					if (returnTrip) {
						// The return leg is checked against MainActivity's return-time rule only
						// after the selected flag was cleared. A rejected time therefore leaves
						// the leg unselected with its old values.
						boolean isTimeAllowed = MainActivity.instance.isReturnTimeValid(fareTypeModel, pageIndex, i);
						LogHelper.debug("Time correct " + isTimeAllowed);
						if (!isTimeAllowed) {
							return;
						}
					}
					selectedFlightModel.currencyCode = searchInfo.getCurrencyCode();
					selectedFlightModel.setPassengers(searchInfo.getAdultCount(), searchInfo.getChildCount(), searchInfo.getInfantCount());

					// getFlight uses the same adapter index i as the fare, so the fare list and
					// the flight list are expected to line up by position.
					FlightDetailsModel selectedFlightDetailsModel = ((FlightSearchModel) searchInfo.getDays().get(pageIndex)).getFlight(returnTrip, i);

					if (returnTrip) {
						// return ticket
						selectedFlightModel.returnFare = matchedFareType;
						selectedFlightModel.returnFareType = fareTypeModel;
						// The destination comes from the first return flight of the day, whichever
						// row was tapped.
						selectedFlightModel.returnDestination = ((FlightSearchModel) searchInfo.getDays().get(pageIndex)).getReturnFlights().get(0).getDestination();
						selectedFlightModel.returnDate = ((FlightSearchModel) searchInfo.getDays().get(pageIndex)).getSearchDateIso();
						selectedFlightModel.returnFareId = fareTypeModel.getFareId();
						selectedFlightModel.setReturnFareKey(fareTypeModel.getFareKey());
						selectedFlightModel.returnKeys = searchInfo.getReturnKeys();
						selectedFlightModel.returnValuePack = matchedValuePack;
						selectedFlightModel.returnHasBaggage = selectedFlightDetailsModel.hasBaggage;
						selectedFlightModel.returnHasLounge = selectedFlightDetailsModel.hasLounge;
						// A return selection reports (true, false). An outbound selection below
						// passes searchInfo.isRoundTrip() as the second value instead.
						bookingCallBack.onOptionsChanged(true, false);
						ConstantHelper.trackFareSelected(context, selectedFlightDetailsModel, searchInfo, fareTypeModel, selectedFareType, i, !returnTrip);
					} else {
						LogHelper.debug("Update Depart Fligth");
						//departure ticket
						selectedFlightModel.departFare = matchedFareType;
						selectedFlightModel.departFareType = fareTypeModel;
						selectedFlightModel.departDestination = ((FlightSearchModel) searchInfo.getDays().get(pageIndex)).getDepartureFlights().get(0).getDestination();
						selectedFlightModel.departDate = ((FlightSearchModel) searchInfo.getDays().get(pageIndex)).getSearchDateIso();
						selectedFlightModel.departFareId = fareTypeModel.getFareId();
						selectedFlightModel.setDepartFareKey(fareTypeModel.getFareKey());
						selectedFlightModel.departKeys = searchInfo.getDepartureKeys();
						selectedFlightModel.departValuePack = matchedValuePack;
						selectedFlightModel.departHasBaggage = selectedFlightDetailsModel.hasBaggage;
						selectedFlightModel.departHasLounge = selectedFlightDetailsModel.hasLounge;
						bookingCallBack.onOptionsChanged(true, searchInfo.isRoundTrip());

						ConstantHelper.trackFareSelected(context, selectedFlightDetailsModel, searchInfo, fareTypeModel, selectedFareType, i, !returnTrip);
					}
					// Passing the value pack, or null for tabs 1 and 2, updates what the adapter
					// shows for the new selection.
					fareAdapter.setValuePack(matchedValuePack);
					fareAdapter.notifyDataSetChanged();
				}
			}
		});
	}


	/**
	 * Rebuilds the list for the current tab and leg. fareAdapter must already exist, so this works
	 * only after setupAdapter has run in setupList. The selection is reset before the new list and
	 * the upgrade state are set.
	 */
	void refreshFares(){
		List<FareTypeModel> fareTypeModels=searchInfo.getDays().get(pageIndex).collectFareTypes(selectedFareType,!returnTrip);
		LogHelper.debug(selectedFareType + " Size For Fare " + fareTypeModels.size());
		fareAdapter.resetSelection();

		showUpgrades(fareTypeModels);
		fareAdapter.setUpgradeState(selectedFareType);
		fareAdapter.setFareTypes(fareTypeModels);
	}


	/**
	 * Rebuilds the upgrade messages for the current tab. Both footerView and upgradeLayout are
	 * cleared on every call, so repeated tab switches never stack rows. Nothing is shown for tab
	 * 0, an empty or null fare list, or a tab without an upgrade record.
	 */
	private void showUpgrades(List<FareTypeModel> fareTypeModels){
		SQLHelperLocalize localSQLHelperLocalizeu = SQLHelperLocalize.getInstance(getActivity(), false,
				ConstantHelper.getLanguageCode((Context) getActivity(), (SharedPreferences) null));
		FareClassUpgrade fareClassUpgrade=localSQLHelperLocalizeu.getFareClassUpgrade(selectedFareType);

		((LinearLayout)query.id(R.id.footerView).getView()).removeAllViews();


		upgradeLayout.removeAllViews();

		if(selectedFareType==0 || fareTypeModels==null || fareTypeModels.size()<=0
				|| fareClassUpgrade==null){
			//hide upgrade view
		}else{
			//show upgrade
			List<String> isSelectedUpgradeMsgList=new ArrayList<>();
			// US searches use the US message set and others use the general set. Extra and special
			// messages are then appended when the first flight of this leg carries the matching
			// flag.
			if (searchInfo.isUsSearch()) {
				if (fareClassUpgrade.getUsMessages() != null && fareClassUpgrade.getUsMessages().size() > 0) {
					isSelectedUpgradeMsgList.addAll(fareClassUpgrade.getUsMessages());
				}
			} else {
				if (fareClassUpgrade.getMessages() != null && fareClassUpgrade.getMessages().size() > 0) {
					isSelectedUpgradeMsgList.addAll(fareClassUpgrade.getMessages());
				}
			}
			if(searchInfo!=null && searchInfo.getDays()!=null &&(fareClassUpgrade.extraMessages!=null &&
					fareClassUpgrade.extraMessages.size()>0 &&(searchInfo.getDays().
							get(pageIndex).getFlight(returnTrip,0)).hasExtraUpgrade)){
				isSelectedUpgradeMsgList.addAll(fareClassUpgrade.extraMessages);
			}

			if(searchInfo!=null && searchInfo.getDays()!=null &&  (fareClassUpgrade.specialMessages!=null &&
					fareClassUpgrade.specialMessages.size()>0 && (searchInfo.getDays().
							get(pageIndex).getFlight(returnTrip,0)).hasSpecialUpgrade)){
				isSelectedUpgradeMsgList.addAll(fareClassUpgrade.specialMessages);
			}

			LogHelper.debug("Is Selected Size " + isSelectedUpgradeMsgList.size());
			// These defaults apply to any tab other than 1 and 2. Tab 0 never gets here because of
			// the check above.
			int icon= R.drawable.ic_checkbox_islands;
			int color= getActivity().getResources().getColor(R.color.font_header_default);
			switch (selectedFareType){
				case 1:
					color= getActivity().getResources().getColor(R.color.font_outer_pink);
					icon= R.drawable.ic_checkbox_pink;
					break;
				case 2:
					color= getActivity().getResources().getColor(R.color.font_outer_red);
					icon= R.drawable.ic_checkbox_red;
					break;
			}
			for(int index=0;index<isSelectedUpgradeMsgList.size();index++){
				// Blank messages are skipped. For example, the list ["A", " ", "B"] yields two
				// rows.
				if(isSelectedUpgradeMsgList.get(index).trim().length()>0) {
					View upgradeRow=inflater.inflate(R.layout.upgrade_row_fare, null);
					upgradeLayout.addView(upgradeRow);
					((ImageView)upgradeRow.findViewById(R.id.imgUpgrade)).setImageResource(icon);
					((TextView)upgradeRow.findViewById(R.id.txtUpgrade)).setText(isSelectedUpgradeMsgList.get(index));
					((TextView)upgradeRow.findViewById(R.id.txtUpgrade)).setTextColor(color);
				}
			}

		}
	}

	/**
	 * Safe to call when MainActivity has no instance; the overlay is then simply left as it is.
	 */
	public void dismissLoading() {
		if (MainActivity.instance != null)
			MainActivity.instance.hideLoading();
	}


	@Override
	public void onClick(View view) {
		LogHelper.debug("I Ask U change List click");
		switch (view.getId()){
			case R.id.lnrBtnOldPrices:
				selectedFareType =0;
				ConstantHelper.trackFareTypeView(context, searchInfo, pageIndex, 0, !returnTrip);
				refreshFares();
				break;
			case R.id.lnrBtnPinkPromo:
				selectedFareType =1;
				ConstantHelper.trackFareTypeView(context, searchInfo, pageIndex, 1, !returnTrip);
				refreshFares();
				break;
			case R.id.lnrBtnRedCombo:
				selectedFareType =2;
				ConstantHelper.trackFareTypeView(context, searchInfo, pageIndex, 2, !returnTrip);
				refreshFares();
				break;
		}
		updateTabVisibility(view.getId());
	}


	/**
	 * Hides all three tab icons, then shows only the one for the given tab and recolours the
	 * labels. The pink promo tab maps to imgIconPromo and the red combo tab to imgIconCombo.
	 */
	public void updateTabVisibility(int tabID){
		query.id(R.id.imgStarPrice).gone();
		query.id(R.id.imgIconCombo).gone();
		query.id(R.id.imgIconPromo).gone();

		switch (tabID){
			case R.id.lnrBtnOldPrices:
				query.id(R.id.imgStarPrice).visible();
				updateTabColors(0);
				break;
			case R.id.lnrBtnPinkPromo:
				query.id(R.id.imgIconPromo).visible();
				updateTabColors(1);
				break;
			case R.id.lnrBtnRedCombo:
				query.id(R.id.imgIconCombo).visible();
				updateTabColors(2);
				break;
		}
	}

	/**
	 * Shows each tab only when its fare list for this leg is non-empty, and picks each tab's
	 * background shape from which of the other tabs are present. For example, fares only on tab 0
	 * give lnrBtnOldPrices selected_left; fares on tabs 0 and 1 give it endcap_left and the pink
	 * tab endcap_center_left. With no flights for the leg it hides linearEmpty, shows
	 * llEmptyLayout only when shouldDelay is set, and returns early.
	 */
	public void updateTabButtons(){
		FlightSearchModel flightSearchModel=searchInfo.getDays().get(pageIndex);
		boolean haveFare=false;
		if(!returnTrip ){

			if(flightSearchModel.getDepartureFlights()==null || flightSearchModel.getDepartureFlights().size()<=0){
				query.id(R.id.linearEmpty).gone();
				if (shouldDelay && (flightSearchModel.getDepartureFlights()==null || flightSearchModel.getDepartureFlights().size()==0)){
					query.id(R.id.llEmptyLayout).visible();
				}else{
					query.id(R.id.llEmptyLayout).gone();
				}
				return;
			}else{
				query.id(R.id.linearEmpty).visible();
				query.id(R.id.llEmptyLayout).gone();
			}

			if(flightSearchModel.collectFareTypes(0, true).size()>0){
				query.id(R.id.lnrBtnOldPrices).visible();
				haveFare=true;

				if (flightSearchModel.collectFareTypes(1, true).size() == 0
						&& flightSearchModel.collectFareTypes(2, true).size() == 0
						) {
					query.id(R.id.lnrBtnOldPrices).background(R.drawable.drawable_item_selected_left);
				} else {
					query.id(R.id.lnrBtnOldPrices).background(R.drawable.drawable_item_endcap_left);
				}
			}else{
				query.id(R.id.lnrBtnOldPrices).gone();
			}

			if(flightSearchModel.collectFareTypes(2, true).size()>0){
				if(flightSearchModel.collectFareTypes(0, true).size() == 0
						&& flightSearchModel.collectFareTypes(1, true).size() == 0) {
					query.id(R.id.lnrBtnRedCombo).background(R.drawable.drawable_item_selected_right);
				}else{
					query.id(R.id.lnrBtnRedCombo).background(R.drawable.drawable_item_endcap_right);
				}
				query.id(R.id.lnrBtnRedCombo).visible();
				haveFare=true;
			}else{
				query.id(R.id.lnrBtnRedCombo).gone();
			}

			if(flightSearchModel.collectFareTypes(1, true).size()>0){
				query.id(R.id.lnrBtnPinkPromo).visible();
				haveFare=true;
				if(flightSearchModel.collectFareTypes(2, true).size()==0){
					if(flightSearchModel.collectFareTypes(0, true).size()>0)
						query.id(R.id.lnrBtnPinkPromo).background(R.drawable.drawable_item_endcap_center_left);
					else
						query.id(R.id.lnrBtnPinkPromo).background(R.drawable.drawable_item_endcap_center_right);
				}else{
					if(flightSearchModel.collectFareTypes(0, true).size()==0)
						query.id(R.id.lnrBtnPinkPromo).background(R.drawable.drawable_item_selected_center);
					else
						query.id(R.id.lnrBtnPinkPromo).backgroundColor(context.getResources().getColor(R.color.font_outer_pink));
				}
			}else{
				query.id(R.id.lnrBtnPinkPromo).gone();
			}

		}else{
			// Mirrors the outbound branch with collectFareTypes(..., false) and the return flight
			// list.
			if(flightSearchModel.getReturnFlights()==null || flightSearchModel.getReturnFlights().size()<=0){
				query.id(R.id.linearEmpty).gone();
				if (shouldDelay && (flightSearchModel.getReturnFlights()==null || flightSearchModel.getReturnFlights().size()==0)){
					query.id(R.id.llEmptyLayout).visible();
				}else{
					query.id(R.id.llEmptyLayout).gone();
				}
				return;
			}else{
				query.id(R.id.linearEmpty).visible();
				query.id(R.id.llEmptyLayout).gone();
			}
			if(flightSearchModel.collectFareTypes(0, false).size()>0){
				query.id(R.id.lnrBtnOldPrices).visible();
				haveFare=true;

				if (flightSearchModel.collectFareTypes(1, false).size() == 0
						&& flightSearchModel.collectFareTypes(2, false).size() == 0
						) {
					query.id(R.id.lnrBtnOldPrices).background(R.drawable.drawable_item_selected_left);
				} else {
					query.id(R.id.lnrBtnOldPrices).background(R.drawable.drawable_item_endcap_left);
				}
			}else{
				query.id(R.id.lnrBtnOldPrices).gone();
			}

			if(flightSearchModel.collectFareTypes(2, false).size()>0){
				if(flightSearchModel.collectFareTypes(0, false).size() == 0
						&& flightSearchModel.collectFareTypes(1, false).size() == 0) {
					query.id(R.id.lnrBtnRedCombo).background(R.drawable.drawable_item_selected_right);
				}else{
					query.id(R.id.lnrBtnRedCombo).background(R.drawable.drawable_item_endcap_right);
				}
				query.id(R.id.lnrBtnRedCombo).visible();
				haveFare=true;
			}else{
				query.id(R.id.lnrBtnRedCombo).gone();
			}

			if(flightSearchModel.collectFareTypes(1, false).size()>0){
				query.id(R.id.lnrBtnPinkPromo).visible();
				haveFare=true;
				if(flightSearchModel.collectFareTypes(2, false).size()==0){
					if(flightSearchModel.collectFareTypes(0, false).size()==0)
						query.id(R.id.lnrBtnPinkPromo).background(R.drawable.drawable_item_endcap_center_right);
					else
						query.id(R.id.lnrBtnPinkPromo).background(R.drawable.drawable_item_endcap_center_left);
				}else{
					if(flightSearchModel.collectFareTypes(0, false).size()==0)
						query.id(R.id.lnrBtnPinkPromo).background(R.drawable.drawable_item_selected_center);
					else
						query.id(R.id.lnrBtnPinkPromo).backgroundColor(context.getResources().getColor(R.color.font_outer_pink));
				}
			}else{
				query.id(R.id.lnrBtnPinkPromo).gone();
			}
		}


		// Decides the final state of the empty views. When no tab has fares, llEmptyLayout is
		// shown only for pages created with shouldDelay.
		if(haveFare){
			query.id(R.id.linearEmpty).visible();
			query.id(R.id.llEmptyLayout).gone();
		}else{
			query.id(R.id.linearEmpty).gone();
			if(shouldDelay)
				query.id(R.id.llEmptyLayout).visible();
			else
				query.id(R.id.llEmptyLayout).gone();
		}
	}

	/**
	 * Sends the search built from searchInfo. returnDate is added only for round trips and
	 * customerId only when the stored login flag is set. On success searchInfo is replaced by the
	 * parsed result before station details are gathered.
	 */
	private void fetchFares(){
		if (MainActivity.instance != null)
			MainActivity.instance.showLoading();

		// Reads the login flag, the customer id and the auth headers from the app's private
		// preferences file.
		final SharedPreferences preferences = context.getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);
		RequestParams params = new RequestParams();
		params.put("departureStation", searchInfo.getDepartureStation());
		params.put("arrivalStation", searchInfo.getArrivalStation());
		LogHelper.debug("Depart DAte Search "+searchInfo.getDepartureDate());
		params.put("departureDate", searchInfo.getDepartureDate());
		if( searchInfo.isRoundTrip()) {
			LogHelper.debug("REturn DAte Search "+searchInfo.getReturnDate());
			params.put("returnDate", searchInfo.getReturnDate());
		}
		params.put("adultPax", searchInfo.getAdultCount() + "");
		params.put("childPax", searchInfo.getChildCount() + "");
		params.put("infantPax", searchInfo.getInfantCount() + "");
		params.put("promoCode", searchInfo.getPromoCode());
		params.put("userCurrencyCode", searchInfo.getCurrencyCode());
		params.put("requestFrom", (requestFrom?1:0));
		params.put("MCC", ProviderHelper.getMcc(getActivity()));
		params.put("MNC", ProviderHelper.getMnc(getActivity()));
		if (preferences.getBoolean("IS_LOGIN", false)) {
			params.put("customerId", preferences.getString("USER_CUSTID", ""));
		}
		CustomHttpClient.sendRequest(context, 302,
				params, ConnectionHolder.getAuthHeaders(preferences), new AcmeResponseHandler(context.getApplicationContext()) {
					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
						String responseString = ConnectionHolder.decodeResponse(responseBytes);
						int jsonState = JSonHelper.getResponseStatus(responseString);
						LogHelper.debug("ACME Response: " + getApiName() + " - " + responseString);
						if (jsonState == JSonHelper.STATUS_SUCCESS) {
							// The parsed result replaces searchInfo, so later calls like
							// refreshFares and updateTabButtons read the new days. The AQuery is
							// rebuilt on the same rootView.
							searchInfo= JSonHelper.parseFlightSearch(responseString, searchInfo.getDepartureDate(), searchInfo.getReturnDate(), searchInfo,getActivity());
							LogHelper.debug("Got View Check Button");
							query=new AQuery(rootView);
							List<String> stations = new ArrayList<String>(searchInfo.getStations().keySet());
							// With no stations the load finishes at once. Otherwise the counter
							// starts at the station count and the callback that brings it to zero
							// finishes the load. For example, with three stations finishLoading
							// runs after the third reply, in any order, and a null station still
							// counts toward zero.
							if (stations.size() == 0) {
								finishLoading(true);
							} else {
								final AtomicInteger atomicInteger = new AtomicInteger(stations.size());
								for(String code: stations){
									LogHelper.debug("get from firebase key = "+code);
									FirebaseHelper.getStation(context, code, new FirebaseCallBack() {
										@Override
										public void onResult(boolean isSuccess, Object object) {
											StationModel station = (StationModel) object;
											if (station != null) {
												searchInfo.putStation(station);
											}
											if (atomicInteger.decrementAndGet() == 0){
												finishLoading(true);
											}
										}
									});
								}
							}

						} else {
							// The error dialog needs an attached activity. The load is finished as
							// failed either way, so the overlay is still hidden.
							final String errorMessage = JSonHelper.getErrorMessage(responseString);
							if (errorMessage != null && !errorMessage.isEmpty()) {
								if(getActivity()!=null)
									MainActivity.showErrorDialog(getActivity(), errorMessage);
							}
							finishLoading(false);
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
						finishLoading(false);
					}

					// On success it reports the new search to the callback, rebuilds the tabs,
					// syncs the tab index and refills the list. On both outcomes it refreshes the
					// booking header, shows the fare notice and hides the overlay.
					public void finishLoading(boolean isSuccess) {
						if(isSuccess){
							bookingCallBack.onSearchSelected(searchInfo,pageIndex);
							updateTabButtons();
							syncSelectedType();
							refreshFares();
						}
						notifyBookingFragment();
						bookingFragment.showFareNotice(searchInfo.getPromoCode(),searchInfo.isSingleFlag());
						dismissLoading();
						super.onFinish();
					}

					@Override
					public void onStart() {
						super.onStart();
					}
				});
	}


	/**
	 * Removes a pending delayedSetup so that setupList cannot run after the fragment is destroyed.
	 */
	@Override
	public void onDestroy() {
		if(handler!=null)
			handler.removeCallbacks(delayedSetup);
		super.onDestroy();
	}

	/**
	 * Copies the day's stored tab index for this leg into selectedFareType. setupList and
	 * finishLoading call it right after updateTabButtons.
	 */
	private void syncSelectedType() {
		if (returnTrip) {
			selectedFareType = searchInfo.getDays().get(pageIndex).getReturnFareIndex();
		} else {
			selectedFareType = searchInfo.getDays().get(pageIndex).getDepartureFareIndex();
		}
	}

	/**
	 * Skips the header refresh when no BookingFragment was passed in.
	 */
	private void notifyBookingFragment(){
		if(bookingFragment!=null){
			bookingFragment.refreshHeader();
		}
	}
}
