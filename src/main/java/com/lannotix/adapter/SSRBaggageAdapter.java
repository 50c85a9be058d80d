/*
 * A list adapter that shows one row per selectable member of the booking, where the member steps
 * up and down through ordered baggage and sport-equipment options. There are departure options,
 * and return options when return containers exist. The constructor picks each option list from the
 * first paid container that has one, and records value-pack container descriptions used to limit
 * stepping down. getView reads the member's stored selection for segment 0, syncs the member's
 * position index into the option list, and enables or disables the step buttons at the list ends.
 * It also binds listeners that move the index, write the chosen option to every segment of that
 * direction, and call notifyDataSetChanged so the row is rebound from the updated member. Charges
 * are multiplied by the booking's exchange rate before display.
 */
package com.lannotix.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lannotix.R;
import com.lannotix.holder.ViewHolder;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.MemberInfoModel;
import com.lannotix.model.SSRContainer;
import com.lannotix.model.SSRItemModel;
import com.lannotix.model.SegmentModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;

import java.util.List;
import java.util.Map;

public class SSRBaggageAdapter extends BaseAdapter{

	/**
	 * Obtained from the activity's system service in the constructor; rows are inflated with no
	 * parent.
	 */
	LayoutInflater inflater;
	/**
	 * Bound to the root view and re-pointed at each row through recycle in getView.
	 */
	AQuery aQuery;

	BookingInfoModel bookingInfo;
	/**
	 * Scratch value used only inside captureSegmentKey; reset on each segment it visits.
	 */
	SSRContainer currentContainer;
	/**
	 * Description of the first container with a non-empty description along each direction's
	 * segments, set only when that direction has a value pack; getView compares the current
	 * baggage code with it to disable stepping down.
	 */
	String departureSegmentKey, returnSegmentKey;
	Activity activity;

	/**
	 * Reassigned on every getView call from a new holder or the recycled view's tag, so it holds
	 * only the row being bound.
	 */
	ViewHolder.BaggageHolder holder;
	
	/**
	 * Each list is the container's own list, taken as returned; the members store indexes into
	 * these lists, so their order defines the stepping order.
	 */
	List<SSRItemModel> departureBaggageItems, departureSportItems, returnBaggageItems, returnSportItems;

	/**
	 * The option lists must be loaded before any getView call, which indexes them directly; the
	 * segment keys are captured for departure and then return.
	 */
	public SSRBaggageAdapter(BookingInfoModel bookingInfo, Activity activity, View root) {
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		aQuery = new AQuery(root);
		this.bookingInfo = bookingInfo;
		this.activity = activity;
		loadBaggageItems();
		loadSportItems();
		captureSegmentKey(true);
		captureSegmentKey(false);
	}

	@Override
	public int getCount() {
		// One row per selectable member; getView reads the member at the same position.
		return bookingInfo.getSelectableMembers().size();
	}

	@Override
	public Object getItem(int position) {
		// Rows are not backed by adapter items; getView looks members up directly, so getItem
		// returns null and getItemId returns 0.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	/**
	 * A single row layout serves every member, so recycled views always match.
	 */
	@Override
	public int getViewTypeCount() {
		return 1;
	}
	@Override
	public int getItemViewType(int position) {
		return 1;
	}
	
	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		// Inflate and look up the child views only for new rows; recycled rows reuse the holder
		// stored as the view's tag.
		if(view == null){
			holder = new ViewHolder.BaggageHolder();
			view = inflater.inflate(R.layout.listitem_baggages_1, null);
			holder.codeText = view.findViewById(R.id.codeText);
			holder.typeText = view.findViewById(R.id.typeText);
			holder.weightText = view.findViewById(R.id.weightText);
			holder.baggageIcon = view.findViewById(R.id.baggageIcon);
			holder.statusIcon = view.findViewById(R.id.statusIcon);
			holder.totalPriceView = view.findViewById(R.id.totalPriceText);
			holder.dateText = view.findViewById(R.id.dateText);
			holder.routeText = view.findViewById(R.id.routeText);
			holder.rootLayout = view.findViewById(R.id.gourLayout);
			holder.editButton = view.findViewById(R.id.editButton);
			holder.addButton = view.findViewById(R.id.addButton);
			holder.closeButton = view.findViewById(R.id.closeButton);
			holder.confirmButton = view.findViewById(R.id.confirmButton);
			holder.pieceText = view.findViewById(R.id.pieceText);
			holder.nameText = view.findViewById(R.id.nameText);
			holder.deleteButton = view.findViewById(R.id.deleteButton);
			holder.cancelButton = view.findViewById(R.id.cancelButton);
			holder.checkButton = view.findViewById(R.id.checkButton);
			holder.moreButton = view.findViewById(R.id.moreButton);
			view.setTag(holder);
		}else{
			holder = (ViewHolder.BaggageHolder) view.getTag();
		}

		// Recycling the shared AQuery onto this row makes the following id(...) calls resolve
		// inside this row.
		AQuery curView = aQuery.recycle(view);
		final MemberInfoModel member = bookingInfo.getSelectableMembers().get(position);
		
		// weightText shows the member's full name.
		curView.id(holder.weightText).text(member.getFullName());
		
		String currencyCode = bookingInfo.getDisplayCurrencyCode();
		
		holder.dateText.setPlane(R.drawable.ic_plane);
		holder.dateText.setJourney(bookingInfo.getDepartSegments());
		
		String departBaggageLabel, departBaggageKey;
		
		// Departure baggage selections keyed by segment index; entry 0 (the first segment) stands
		// for the whole direction.
		Map<Integer,SSRItemModel> purchasedBaggages = member.getBaggageMap(true);
		
		// When a selection exists, its code is searched in the option list and the member's
		// position set to the match; if no option matches, the position keeps its earlier value.
		if(purchasedBaggages != null){
			departBaggageLabel = purchasedBaggages.get(0).getDescripion();
			departBaggageKey = purchasedBaggages.get(0).getSsrCode();
			for(int j=0;j<departureBaggageItems.size();j++){
				if(departureBaggageItems.get(j).getSsrCode().equals(departBaggageKey)){
					member.setBaggagePosition(j);
					break;
				}
			}			
		}else{
			departBaggageLabel = departureBaggageItems.get(0).getDescripion();
			departBaggageKey = departureBaggageItems.get(0).getSsrCode();
			member.setBaggagePosition(0);
		}
		LogHelper.log("Description " + departBaggageLabel);
		curView.id(holder.codeText).text(departBaggageLabel);
		
		// editButton steps up, so it is disabled on the last option. When enabled and the member
		// has no departure baggage stored, the shown first option is also written to every
		// departure segment so the stored state matches the label.
		if(departBaggageKey.equals(departureBaggageItems.get(departureBaggageItems.size()-1).getSsrCode())){
			curView.id(holder.editButton).getView().setEnabled(false);
		}else{
			curView.id(holder.editButton).getView().setEnabled(true);
			if((member.getBaggageMap(true) == null || member.getBaggageMap(true).size() <= 0)){
				if(departureBaggageItems != null && !departureBaggageItems.isEmpty()){
					SSRItemModel item = departureBaggageItems.get(0);
					member.setBaggagePosition(0);
					setDepartureBaggage(bookingInfo.getDepartSegments(), member, item.getSsrCode());
				}
			}
		}
		
		// addButton steps down; it is disabled on the first option, or when the current code
		// equals the captured departure value-pack key.
		if(departBaggageKey.equals(departureBaggageItems.get(0).getSsrCode()) || (departureSegmentKey !=null && departureSegmentKey.length()>0 && departBaggageKey.equals(departureSegmentKey))){
			curView.id(holder.addButton).getView().setEnabled(false);
		}else{
			curView.id(holder.addButton).getView().setEnabled(true);
		}
		
		// Stored charges are multiplied by this rate for every price shown in the row.
		double exchangeRate = bookingInfo.getExchangeRate(activity);
		
		curView.id(holder.codeText).text(buildLabel(departBaggageLabel, currencyCode, member.getCheckBaggageCharge(true) * exchangeRate));
		
		// Re-reads the member by position at click time. With 3 options and position 1, nextPos is
		// 2, option 2 is written to all departure segments and the position becomes 2; the rebind
		// then disables this button because the code equals the last option's. A nextPos past the
		// end returns without change.
		curView.id(holder.editButton).getView().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final MemberInfoModel member = bookingInfo.getSelectableMembers().get(position);
				int nextPos = member.getBaggagePosition()+1;
				if(departureBaggageItems == null || nextPos>=departureBaggageItems.size()){
					return;
				}
				SSRItemModel addedBaggage = departureBaggageItems.get(nextPos);
				member.incrementBaggagePosition();
				setDepartureBaggage(bookingInfo.getDepartSegments(), member, addedBaggage.getSsrCode());
				notifyDataSetChanged();
			}
		});
		
		// Mirror of the step-up listener: position 2 gives nextPos 1, and option 1 is applied. At
		// position 0 it returns with no change.
		curView.id(holder.addButton).getView().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final MemberInfoModel member = bookingInfo.getSelectableMembers().get(position);
				int nextPos = member.getBaggagePosition()-1;
				if(nextPos < 0){
					return;
				}
				SSRItemModel addedBaggage = departureBaggageItems.get(nextPos);
				member.decrementBaggagePosition();
				setDepartureBaggage(bookingInfo.getDepartSegments(), member, addedBaggage.getSsrCode());
				notifyDataSetChanged();
			}
		});
		
		String departSportLabel, departSportKey;
		
		// Sport equipment uses the same position scheme, but also requires entry 0 to be present
		// before using it as the selection.
		Map<Integer,SSRItemModel> purchasedSports = member.getSportMap(true);
		
		if(purchasedSports != null && purchasedSports.get(0) != null){
			departSportLabel = purchasedSports.get(0).getDescripion();
			departSportKey = purchasedSports.get(0).getSsrCode();
			LogHelper.log("found purchased sport baggage = "+departSportKey) ;
			
			for(int j=0;j<departureSportItems.size();j++){
				if(departureSportItems.get(j).getSsrCode().equals(departSportKey)){
					member.setSportPosition(j);
					break;
				}
			}			
			
		}else{
			departSportLabel = departureSportItems.get(0).getDescripion();
			departSportKey = departureSportItems.get(0).getSsrCode();
			member.setSportPosition(0);
		}
		
		curView.id(holder.pieceText).text(buildLabel(departSportLabel, currencyCode, member.getSportCharge(true) * exchangeRate));
		
		// deleteButton steps up through sport options and cancelButton steps down; unlike baggage,
		// stepping down is not tied to a value-pack key.
		if(departSportKey.equals(departureSportItems.get(departureSportItems.size()-1).getSsrCode())){
			curView.id(holder.deleteButton).getView().setEnabled(false);
		}else{
			curView.id(holder.deleteButton).getView().setEnabled(true);
		}
		
		if(departSportKey.equals(departureSportItems.get(0).getSsrCode())){
			curView.id(holder.cancelButton).getView().setEnabled(false);
		}else{
			curView.id(holder.cancelButton).getView().setEnabled(true);
		}
		
		// Same flow as the baggage step-up: bounds check, increment the sport position, apply the
		// code to every departure segment, then rebind.
		curView.id(holder.deleteButton).getView().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final MemberInfoModel member = bookingInfo.getSelectableMembers().get(position);
				int nextPos = member.getSportPosition() + 1;
				if(departureSportItems == null || nextPos>=departureSportItems.size()){
					return;
				}
				SSRItemModel addedSport = departureSportItems.get(nextPos);
				LogHelper.log("Depart sport item :"+addedSport.getSsrCode());
				member.incrementSportPosition();
				setDepartureSport(bookingInfo.getDepartSegments(), member, addedSport.getSsrCode());
				notifyDataSetChanged();
			}
		});
		
		// Steps the sport position down one; returns when already at index 0.
		curView.id(holder.cancelButton).getView().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final MemberInfoModel member = bookingInfo.getSelectableMembers().get(position);
				int nextPos = member.getSportPosition() - 1;
				if(nextPos<0){
					return;
				}
				SSRItemModel addedSport = departureSportItems.get(nextPos);
				member.decrementSportPosition();
				setDepartureSport(bookingInfo.getDepartSegments(), member, addedSport.getSsrCode());
				notifyDataSetChanged();
				
			}
		});		
		
		String returnBaggageLabel, returnBaggageKey;
		
		// Return-direction baggage selections, read before checking whether a return section is
		// shown.
		Map<Integer,SSRItemModel> rturnBaggage = member.getBaggageMap(false);
		
		// The return section is shown only when the booking has return containers; otherwise its
		// layout is hidden and no return listeners are bound.
		if(bookingInfo.getReturnSsrContainers() != null && !bookingInfo.getReturnSsrContainers().isEmpty()){
			
			curView.id(holder.rootLayout).visible();
			
			holder.routeText.setPlane(R.drawable.ic_plane);
			holder.routeText.setJourney(bookingInfo.getReturnSegments());
			
			LogHelper.log("Got Return container");
			
			// For return options the member's baggageCount and sportCount hold the index into
			// returnBaggageItems and returnSportItems, mirroring the departure positions.
			if(rturnBaggage != null && rturnBaggage.size()>0){
				returnBaggageLabel = rturnBaggage.get(0).getDescripion();
				returnBaggageKey = rturnBaggage.get(0).getSsrCode();
				for(int j=0;j<returnBaggageItems.size();j++){
					if(returnBaggageItems.get(j).getSsrCode().equals(returnBaggageKey)){
						member.setBaggageCount(j);
						break;
					}
				}
			}else{
				returnBaggageLabel = returnBaggageItems.get(0).getDescripion();
				returnBaggageKey = returnBaggageItems.get(0).getSsrCode();
				member.setBaggageCount(0);
			}
	
			curView.id(holder.typeText).text(returnBaggageLabel);
			curView.id(holder.typeText).text(buildLabel(returnBaggageLabel, currencyCode, member.getCheckBaggageCharge(false) * exchangeRate));
			
			// closeButton steps up and is disabled on the last return option. When enabled and no
			// return baggage is stored, the first option is stored on every return segment.
			if(returnBaggageKey.equals(returnBaggageItems.get(returnBaggageItems.size()-1).getSsrCode())){
				curView.id(holder.closeButton).getView().setEnabled(false);
			}else{
				curView.id(holder.closeButton).getView().setEnabled(true);
					if((member.getBaggageMap(false) == null || member.getBaggageMap(false).size() <= 0)){
						if(returnBaggageItems != null && !returnBaggageItems.isEmpty()){
							SSRItemModel item = returnBaggageItems.get(0);
							member.setBaggageCount(0);
							setReturnBaggage(bookingInfo.getReturnSegments(), member, item.getSsrCode());
						}
					}
			}

			// confirmButton steps down; it is disabled on the first option or when the code equals
			// the captured return value-pack key.
			if(returnBaggageKey.equals(returnBaggageItems.get(0).getSsrCode()) || (returnSegmentKey !=null && returnSegmentKey.length()>0 && returnBaggageKey.equals(returnSegmentKey))){
				curView.id(holder.confirmButton).getView().setEnabled(false);
			}else{
				curView.id(holder.confirmButton).getView().setEnabled(true);
			}
			
			// Moves the return baggage index up by one and applies that option to every return
			// segment, then rebinds.
			curView.id(holder.closeButton).getView().setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					final MemberInfoModel member = bookingInfo.getSelectableMembers().get(position);
					int nextPos = member.getBaggageCount() + 1;
					if(returnBaggageItems == null || nextPos>=returnBaggageItems.size()){
						return;
					}
					SSRItemModel addedBaggage = returnBaggageItems.get(nextPos);
					member.incrementBaggageCount();
					setReturnBaggage(bookingInfo.getReturnSegments(), member, addedBaggage.getSsrCode());
					notifyDataSetChanged();
				}
			});
			
			// Moves the return baggage index down by one; returns when already at 0.
			curView.id(holder.confirmButton).getView().setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					final MemberInfoModel member = bookingInfo.getSelectableMembers().get(position);
					int nextPos = member.getBaggageCount()-1;
					if(nextPos<0){
						return;
					}
					SSRItemModel addedBaggage = returnBaggageItems.get(nextPos);
					member.decrementBaggageCount();
					setReturnBaggage(bookingInfo.getReturnSegments(), member, addedBaggage.getSsrCode());
					notifyDataSetChanged();
				}
			});
			
			String returnSportLabel, returnSportKey;
			
			Map<Integer,SSRItemModel> rturnSports = member.getSportMap(false);
			LogHelper.log("Got Sport Return container");
			// A return sport selection is used only when the map is non-empty and entry 0 is
			// present; otherwise the first option and index 0 are used.
			if(rturnSports != null && rturnSports.size()>0 && rturnSports.get(0) != null){
				returnSportLabel = rturnSports.get(0).getDescripion();
				returnSportKey = rturnSports.get(0).getSsrCode();
				
				for(int j=0;j<returnSportItems.size();j++){
					if(returnSportItems.get(j).getSsrCode().equals(returnSportKey)){
						member.setSportCount(j);
						break;
					}
				}			
				
			}else{
				returnSportLabel = returnSportItems.get(0).getDescripion();
				returnSportKey = returnSportItems.get(0).getSsrCode();
				member.setSportCount(0);
			}
			curView.id(holder.nameText).text(buildLabel(returnSportLabel, currencyCode, member.getSportCharge(false) * exchangeRate));
			
			// checkButton steps up through return sport options and moreButton steps down,
			// disabled at the last and first option respectively.
			if(returnSportKey.equals(returnSportItems.get(returnSportItems.size()-1).getSsrCode())){
				curView.id(holder.checkButton).getView().setEnabled(false);
			}else{
				curView.id(holder.checkButton).getView().setEnabled(true);
			}
			
			if(returnSportKey.equals(returnSportItems.get(0).getSsrCode())){
				curView.id(holder.moreButton).getView().setEnabled(false);
			}else{
				curView.id(holder.moreButton).getView().setEnabled(true);
			}
			
			
			
			// Moves the return sport index up one, applies the option to every return segment and
			// rebinds; returns at the end of the list.
			curView.id(holder.checkButton).getView().setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					final MemberInfoModel member = bookingInfo.getSelectableMembers().get(position);
					int nextPos = member.getSportCount()+1;
					if(returnSportItems == null || nextPos>=returnSportItems.size()){
						return;
					}
					SSRItemModel addedSport = returnSportItems.get(nextPos);
					member.incrementSportCount();
					setReturnSport(bookingInfo.getReturnSegments(), member, addedSport.getSsrCode());
					notifyDataSetChanged();
				}
			});
			
			// Moves the return sport index down one; returns when already at 0.
			curView.id(holder.moreButton).getView().setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					final MemberInfoModel member = bookingInfo.getSelectableMembers().get(position);
					int nextPos = member.getSportCount()-1;
					if(nextPos<0){
						return;
					}
					SSRItemModel addedSport = returnSportItems.get(nextPos);
					member.decrementSportCount();
					setReturnSport(bookingInfo.getReturnSegments(), member, addedSport.getSsrCode());
					notifyDataSetChanged();
				}
			});
		}
		else{
			curView.id(holder.rootLayout).gone();
		}
		
		// The member's baggage and sport totals, converted with the same rate, are summed for the
		// price view below.
		double baggageTotal = member.getCheckBaggageTotal() * exchangeRate;
		
		double sportTotal = member.getSportTotal() * exchangeRate;
		
		
		// The departure check icon appears when a departure value pack exists or the booking flags
		// departure SSR containers; the return icon follows the same rule for the return
		// direction.
		if(bookingInfo.getValuePack(true) != null || bookingInfo.hasSsrContainerFlag(true)){
			curView.id(holder.baggageIcon).image(R.drawable.ic_checked);
			curView.id(holder.baggageIcon).visible();
		}else{
			curView.id(holder.baggageIcon).gone();
		}
		
		if(bookingInfo.getValuePack(false) != null || bookingInfo.hasSsrContainerFlag(false)){
			curView.id(holder.statusIcon).image(R.drawable.ic_checked);
			curView.id(holder.statusIcon).visible();
		}else{
			curView.id(holder.statusIcon).gone();
		}
		
		// The row total is hidden whenever either direction has a value pack; otherwise it shows
		// the converted sum in the display currency.
		if(bookingInfo.getValuePack(true) != null || bookingInfo.getValuePack(false) != null){
			curView.id(holder.totalPriceView).gone();
		}else{
			holder.totalPriceView.setCurrency(bookingInfo.getDisplayCurrencyCode());
			curView.id(holder.totalPriceView).visible();
			curView.id(holder.totalPriceView).text(ConstantHelper.formatCurrency(baggageTotal + sportTotal, bookingInfo.getDisplayCurrencyCode()));
		}

		return view;
	}
	
	/**
	 * Takes the baggage list of the first paid departure container whose list is non-empty; if
	 * none qualifies the field stays null. The return list is searched the same way only when
	 * return containers exist.
	 */
	public void loadBaggageItems(){
		List<SSRContainer> dSsrContainers = bookingInfo.getDepartSsrContainers();
		
		for(int i=0;i<dSsrContainers.size();i++){
			if(dSsrContainers.get(i).isPaid()){
				List<SSRItemModel> baggages = dSsrContainers.get(i).getBaggage();
				if(baggages!=null && !baggages.isEmpty()){
					departureBaggageItems = baggages;
					break;
				}
			}
		}
		
		if(bookingInfo.getReturnSsrContainers() != null && bookingInfo.getReturnSsrContainers().size()>0){
			List<SSRContainer> rSsrContainers = bookingInfo.getReturnSsrContainers();
			for(int i=0;i<rSsrContainers.size();i++){
				if(rSsrContainers.get(i).isPaid()){
					List<SSRItemModel> baggages = rSsrContainers.get(i).getBaggage();
					if(baggages!=null && !baggages.isEmpty()){
						returnBaggageItems = baggages;
						break;
					}
				}
			}	
		}
	}
	
	/**
	 * Same selection rule as loadBaggageItems, applied to the sport-equipment lists of each
	 * direction.
	 */
	public void loadSportItems(){
		List<SSRContainer> dSsrContainers = bookingInfo.getDepartSsrContainers();
		
		for(int i=0;i<dSsrContainers.size();i++){
			if(dSsrContainers.get(i).isPaid()){
				List<SSRItemModel> sports = dSsrContainers.get(i).getSportEquipment();
				if(sports!=null && !sports.isEmpty()){
					LogHelper.log("Total sport list = " + sports.size());
					departureSportItems = sports;
					break;
				}
			}
		}
		
		if(bookingInfo.getReturnSsrContainers() != null && bookingInfo.getReturnSsrContainers().size()>0){
			List<SSRContainer> rSsrContainers = bookingInfo.getReturnSsrContainers();
			for(int i=0;i<rSsrContainers.size();i++){
				if(rSsrContainers.get(i).isPaid()){
					List<SSRItemModel> sports = rSsrContainers.get(i).getSportEquipment();
					if(sports!=null && !sports.isEmpty()){
						returnSportItems = sports;
						break;
					}
				}
			}	
		}
	}

	/**
	 * For each departure segment i, finds the option with this code in the container for that
	 * segment's departure terminal (true selects baggage) and stores it at index i. Null segments
	 * store nothing.
	 */
	public void setDepartureBaggage(List<SegmentModel> segments,MemberInfoModel member,String itemId){
		if(segments!=null){
			for(int i=0; i<segments.size(); i++){
				SSRItemModel selection = bookingInfo.getDepartContainer(segments.get(i).getDepartureTerminal()).findBaggageOrSport(itemId, true);
				member.setBaggage(i, selection);
			}
		}
	}

	/**
	 * Same per-segment lookup with false selecting sport equipment; the final true passed to
	 * setSport marks the departure direction.
	 */
	public void setDepartureSport(List<SegmentModel> segments,MemberInfoModel member,String sportId){
		if(segments!=null){
			for(int i=0; i<segments.size(); i++){
				SSRItemModel selection = bookingInfo.getDepartContainer(segments.get(i).getDepartureTerminal()).findBaggageOrSport(sportId, false);
				member.setSport(selection, i, true);
			}
		}
	}
	
	// Stores the first non-empty container description found along the segments of the given direction.
	public void captureSegmentKey(boolean isDeparture){
		// Does nothing when the direction has no value pack or no segments. Once a direction's key
		// is non-empty it is not overwritten; later segments are skipped past.
		if(bookingInfo.getValuePack(isDeparture) == null){
			return;
		}
		List<SegmentModel> segments = bookingInfo.getSegmentsFor(isDeparture);
		if(segments == null || segments.size() == 0){
			return;
		}
		
		for(int i=0;i<segments.size(); i++){
			currentContainer = null;
			if(isDeparture){
				currentContainer = bookingInfo.getDepartContainer(segments.get(i).getDepartureTerminal());
			}else{
				currentContainer = bookingInfo.getReturnContainer(segments.get(i).getDepartureTerminal());
			}
			// Containers without a description are skipped, so the first segment that has one
			// supplies the key.
			if(currentContainer.getDescription() == null || currentContainer.getDescription().length() == 0){
				continue;
			}
			
			if(isDeparture && (departureSegmentKey == null || departureSegmentKey.length() == 0)){
				departureSegmentKey = currentContainer.getDescription();
				return;
			}
			
			if(!isDeparture && (returnSegmentKey == null || returnSegmentKey.length() == 0)){
				returnSegmentKey = currentContainer.getDescription();
				return;
			}
			
		}
		
	}
	
	
	
	/**
	 * Return counterpart of setDepartureBaggage: looks up each return segment's container by its
	 * departure terminal and stores the match at that segment index.
	 */
	public void setReturnBaggage(List<SegmentModel> segments,MemberInfoModel member,String itemId){
		if(segments!=null){
			for(int i=0; i<segments.size(); i++){
				SSRItemModel selection = bookingInfo.getReturnContainer(segments.get(i).getDepartureTerminal()).findBaggageOrSport(itemId, true);
				member.setReturnBaggage(i, selection);
			}
		}
	}

	/**
	 * Return counterpart of setDepartureSport; false passed to setSport marks the return
	 * direction.
	 */
	public void setReturnSport(List<SegmentModel> segments,MemberInfoModel member,String sportId){
		if(segments!=null){
			for(int i=0; i<segments.size(); i++){
				SSRItemModel selection = bookingInfo.getReturnContainer(segments.get(i).getDepartureTerminal()).findBaggageOrSport(sportId, false);
				member.setSport(selection, i, false);
			}
		}
	}
	
	/**
	 * Free or zero-priced options show only their description. A price of 25.0 with code USD gives
	 * the label, then " - USD ", then formatCurrency's text for 25.0.
	 */
	private String buildLabel(String label, String currencyCode, double price){
		if(price <= 0){
			return label;
		}
		return label + " - " + currencyCode + " " + ConstantHelper.formatCurrency(price, currencyCode);
	}

}
