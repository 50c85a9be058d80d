/*
 * Binds a list of fare options to list rows, one row per FareTypeModel. Each row shows the adult
 * fare, the child fare when one exists, a border and icon chosen by whether the row matches the
 * choice held in the shared SelectedFlightModel, one segment view per leg (or per segment when it
 * has no legs), and badges packed into up to three lines by measured width. The matching row can
 * also carry a value pack panel. Clicks on that panel flip flags on the SelectedFlightModel and
 * redraw the list. Callers replace rows with setFareTypes and set the value pack, upgrade state
 * and selected fare before the list redraws.
 */
package com.lannotix.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannotix.holder.ViewHolder;
import com.lannotix.layout.AutoResizeTextView;
import com.lannotix.layout.CustomPriceTextView;
import com.lannotix.mobile.MainActivity;
import com.lannotix.mobile.R;
import com.lannotix.mobile.WebViewActivity;
import com.lannotix.model.FareModel;
import com.lannotix.model.FareTypeModel;
import com.lannotix.model.SearchInfoModel;
import com.lannotix.model.SegmentLegs;
import com.lannotix.model.SegmentModel;
import com.lannotix.model.SelectedFlightModel;
import com.lannotix.model.StationModel;
import com.lannotix.model.ValuePackModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FlightFareAdapter extends BaseAdapter {

	/**
	 * Used to inflate layouts, read colors, strings and dimensions, and start WebViewActivity from
	 * the upgrade notice.
	 */
	Context context;
	SearchInfoModel searchInfo;
	/**
	 * Stations keyed by station code. Lookups that miss fall back to showing the raw code.
	 */
	HashMap<String, StationModel> stations;
	/**
	 * Every displayed price is multiplied by this before formatting. For example, a sale price of
	 * 100 at a rate of 1.5 is formatted from 150.
	 */
	double currencyRate;
	/**
	 * Bound to the list's parent view. getView and addValuePackView recycle it onto each row or
	 * panel they fill.
	 */
	AQuery query;
	/**
	 * Filled by updateFlightKey from the selected flight; empty when no flight was given.
	 */
	String flightKey = "";
	String currencyCode = "";
	/**
	 * Picks which direction every ByChoice read and write on selectedFlight refers to.
	 */
	boolean returnTrip;
	/**
	 * Pixel limit for one badge line. wouldOverflow compares the summed badge widths against it,
	 * not against the container's own width.
	 */
	int maxWidth;
	public boolean showDetails = true;

	/**
	 * Options passed to ImageLoader for the value pack benefit images.
	 */
	DisplayImageOptions imageOptions;

	/**
	 * The given list is copied into fareTypes, so later changes to the caller's list need
	 * setFareTypes to show. selectedFlight and returnTrip are assigned before updateFlightKey
	 * because it reads both. searchInfo must not be null, since its stations, rate and currency
	 * are read here.
	 */
	public FlightFareAdapter(View parent, Context context, List<FareTypeModel> datas, SelectedFlightModel selectedFlight, SearchInfoModel searchInfo, boolean returnTrip) {
		this.context = context;

		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		query = new AQuery(parent);

		this.fareTypes.addAll(datas);

		this.selectedFlight = selectedFlight;
		this.returnTrip = returnTrip;
		updateFlightKey();

		this.searchInfo = searchInfo;
		stations = this.searchInfo.getStations();

		currencyRate = searchInfo.getRate();
		currencyCode = searchInfo.getCurrency();

		maxWidth = context.getResources().getDimensionPixelOffset(R.dimen.DECISION_POINT);

		imageOptions = new DisplayImageOptions.Builder().ˊ(true).build();

	}

	@Override
	public int getCount() {
		return fareTypes.size();
	}

	@Override
	public Object getItem(int position) {
		return fareTypes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Shared across getView calls and overwritten on each one, so it only refers to the row
	 * currently being bound.
	 */
	ViewHolder.FlightFareHolder holder;

	ValuePackModel valuePack;
	/**
	 * Values 1 and 2 give the matching row the upgrade look and suppress the value pack panel. Any
	 * other value lets the panel appear.
	 */
	int upgradeState = 0;
	List<FareTypeModel> fareTypes = new ArrayList<FareTypeModel>();
	SelectedFlightModel selectedFlight;
	/**
	 * -1 means no fare chosen. getView compares each adult original price with this to pick
	 * selectedIndex.
	 */
	double selectedFare = -1;
	/**
	 * Index of the first row bound whose adult original price equals selectedFare; -1 until one is
	 * found or after resetSelection.
	 */
	int selectedIndex = -1;
	LayoutInflater inflater;

	/**
	 * Reuses the recycled row's holder when given one, otherwise inflates a row and caches its
	 * child views in the tag. It then fills prices, border, icon, the upgrade notice, segment
	 * views and badges from fareTypes[index]. Every dynamic container is cleared first because a
	 * recycled row still holds the previous row's children.
	 */
	@Override
	public View getView(final int index, View convertView, ViewGroup parent) {
		View view = convertView;

		if (view == null) {
			view = inflater.inflate(R.layout.flight_fare_stsrm, null);

			holder = new ViewHolder.FlightFareHolder();

			holder.priceLayout = (LinearLayout) view.findViewById(R.id.fare_option_layout);
			holder.chevronIcon = (ImageView) view.findViewById(R.id.fare_segment_flight_image);
			holder.detailLayout = (LinearLayout) view.findViewById(R.id.fare_badge_layout);
			holder.fareClassText = (TextView) view.findViewById(R.id.fare_badge_name);
			holder.totalText = (TextView) view.findViewById(R.id.fare_option_total_text);
			holder.baseFareText = (TextView) view.findViewById(R.id.fare_option_base_fare_text);
			holder.taxText = (TextView) view.findViewById(R.id.fare_option_tax_text);
			holder.bottomLayout = (LinearLayout) view.findViewById(R.id.fare_option_bottom_upgrade_layout);
			holder.fareNameText = (TextView) view.findViewById(R.id.fare_option_bottom_upgrade_text);
			holder.taxLayout = (LinearLayout) view.findViewById(R.id.fare_option_tax_layout);
			holder.totalLayout = (LinearLayout) view.findViewById(R.id.fare_option_total_layout);
			holder.fareRoot = (RelativeLayout) view.findViewById(R.id.fare_option_root_layout);
			holder.currencyText = (TextView) view.findViewById(R.id.fare_option_currency);
			holder.fareCodeText = (TextView) view.findViewById(R.id.fare_option_fare_code);
			holder.durationText = (TextView) view.findViewById(R.id.fare_option_duraton_text);

			holder.totalPrice = (CustomPriceTextView) view.findViewById(R.id.fare_option_total_fare);
			holder.baseFarePrice = (CustomPriceTextView) view.findViewById(R.id.fare_option_fare_fare);

			holder.fareIcon = (ImageView) view.findViewById(R.id.fare_option_bottom_upgrade_image);

			holder.outboundLayout = (LinearLayout) view.findViewById(R.id.fare_option_segment_container);
			holder.returnLayout = (LinearLayout) view.findViewById(R.id.fare_option_selected_layout_container);

			view.setTag(holder);

		} else {
			holder = (ViewHolder.FlightFareHolder) convertView.getTag();
		}

		// ld targets views inside this row only. The matching-row styling uses the field query
		// instead.
		AQuery ld = query.recycle(view);

		FareTypeModel fareType = fareTypes.get(index);

		// A recycled row may still hold a value pack panel from another fare, so it is removed
		// before deciding whether this row gets one.
		holder.returnLayout.removeAllViews();

		LogHelper.log("[FlightFareAdapter] Parent Key = " + fareType.getParentKey());
		LogHelper.log("[FlightFareAdapter] Selected Key = " + selectedFlight.getDestinationNameByChoice(returnTrip));

		// The adult fare is stored under the key ADT. Without it the tax layout, which holds the
		// total price, is hidden.
		FareModel adultFare = fareType.getFareMap().get("ADT");

		if (adultFare != null) {

			// Only the first row bound with a matching price is kept, because the check requires
			// selectedIndex to still be -1. For example, with selectedFare 120 and rows 2 and 5
			// both at 120, whichever is bound first wins until resetSelection.
			if (adultFare.getOriginalPrice() == selectedFare && selectedIndex == -1) {
				selectedIndex = index;
			}

			String adultFareText = ConstantHelper.formatPrice(adultFare.getSalePrice() * currencyRate, null);

			// When the sale price differs, the original price is shown struck through beside the
			// sale price. For example, an original price of 200 and a sale price of 150 at rate 1
			// show 150 as the total and 200 struck out. Otherwise the view is hidden, so a strike
			// flag left from a recycled row never shows.
			if (adultFare.getSalePrice() != adultFare.getOriginalPrice()) {
				ld.id(holder.currencyText).getTextView().setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				ld.id(holder.currencyText).visible();
				ld.id(holder.currencyText).text(ConstantHelper.formatPrice(adultFare.getOriginalPrice() * currencyRate, null));
			} else {
				ld.id(holder.currencyText).gone();
			}

			ld.id(holder.taxLayout).visible();
			holder.totalPrice.setCurrency(currencyCode);
			LogHelper.log("Price " + adultFareText);
			holder.totalPrice.setText(adultFareText);

		} else {
			ld.id(holder.taxLayout).gone();
		}

		// Value Pack Section
		holder.returnLayout.removeAllViews();

		int fareIcon;
		int textColor;

		// A row matches when its fare id equals the origin-name choice and its parent key equals
		// the destination-name choice, ignoring case, both for the current direction.
		if (fareType.getFareId().equals(selectedFlight.getOriginNameByChoice(returnTrip)) && fareType.getParentKey().equalsIgnoreCase(selectedFlight.getDestinationNameByChoice(returnTrip))) {
			query.id(holder.fareIcon).visible();

			if (upgradeState == 1 || upgradeState == 2) {
				fareIcon = R.drawable.fare_upgrade_selected;
				textColor = R.color.sky_blue;
				query.id(holder.priceLayout).background(R.drawable.round_border_blue);
			} else {
				fareIcon = R.drawable.fare_not_selected;
				textColor = R.color.green;

				// The value pack panel is only added to the matching row outside the upgrade
				// states, and only after setValuePack supplied a pack.
				if (holder.returnLayout != null && this.valuePack != null) {
					LogHelper.log("Add Upgrade View");
					addValuePackView(holder.returnLayout, index);
				}

				query.id(holder.priceLayout).background(R.drawable.round_border_selected);
			}

		} else {
			// A non-matching row still gets the selected border when it is the remembered
			// selectedIndex row and no origin-name choice has been made yet, that is, the choice
			// is an empty string.
			if (selectedIndex == index && selectedFlight.getOriginNameByChoice(returnTrip).length() == 0) {
				query.id(holder.priceLayout).background(R.drawable.round_border_selected);
			} else {
				query.id(holder.priceLayout).background(R.drawable.round_border_gray);
			}

			query.id(holder.fareIcon).gone();

			fareIcon = R.drawable.fare_generic_selected;
			textColor = R.color.grey;

		}

		List<SegmentModel> segments = fareType.getSegments();

		// fareIcon and textColor are resource ids chosen above. They also color and mark every
		// segment view added below.
		query.id(holder.badgeIcon).image(fareIcon);
		setPriceColor(holder, textColor);

		LinearLayout container = holder.outboundLayout;
		container.removeAllViews();

		// These start as empty stations and are replaced as codes are found in stations. They
		// carry over between legs, so a leg whose code is missing uses the GMT offset of the last
		// station found.
		StationModel dStation = new StationModel();
		StationModel rStation = new StationModel();

		// Bottom Layout
		if (holder.bottomLayout != null && fareType.getUpgradeLabel() != null && fareType.getUpgradeLabel().length() > 0) {
			String fareClass = "";
			boolean upgrade = false;

			StationModel departStation = stations.get(segments.get(0).getDepartureStationCode());
			StationModel returnStation = stations.get(segments.get(segments.size() - 1).getArrivalStation());

			String dText = "";
			String rText = "";

			LogHelper.log("d station 1 = " + (departStation != null ? departStation.getStationName() : null));
			LogHelper.log("r station 2 = " + (returnStation != null ? returnStation.getStationName() : null));

			// The departure station is checked first. Because of the else-if, at most one message
			// is shown, with $LOCNAME$ replaced by that station's parenthetical name.
			if (departStation != null && departStation.getStationType() != 0) {
				dText = context.getString(R.string.msg_no_upgrade_in_station).replace("$LOCNAME$", departStation.getParentheticalName());
				fareClass = dText;
				upgrade = true;
			}

			else if (returnStation != null && returnStation.getStationType() != 0) {
				rText = context.getString(R.string.msg_no_upgrade_out_station).replace("$LOCNAME$", returnStation.getParentheticalName());
				fareClass = rText;
				upgrade = true;
			}

			if (upgrade) {
				ld.id(holder.bottomLayout).visible();
				ld.id(holder.fareNameText).text(fareClass);

				// Opens WebViewActivity and passes the upgrade label under the url key, with the
				// isHTML and viewOnly flags set.
				ld.id(holder.bottomLayout).getView().setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						Intent nextScreen = null;
						nextScreen = new Intent(context, WebViewActivity.class);

						Bundle bundles = new Bundle();
						bundles.putString("title", context.getString(R.string.webview_flight_upgrade_title));
						bundles.putString("url", fareType.getUpgradeLabel());
						bundles.putBoolean("isHTML", true);
						bundles.putBoolean("viewOnly", true);

						nextScreen.putExtras(bundles);

						context.startActivity(nextScreen);

					}

				});

			} else {
				ld.id(holder.bottomLayout).gone();
			}

		} else {
			ld.id(holder.bottomLayout).gone();
		}

		// Each segment adds one view per leg, or one view for the whole segment when it has no
		// legs.
		for (int i = 0; i < segments.size(); i++) {

			SegmentModel segment = segments.get(i);
			String dateTime = segment.getDepartureStationCode();

			LogHelper.log("Segment " + i + " name depart " + dateTime);

			List<SegmentLegs> legs = segment.getLegs();

			if (legs != null && !legs.isEmpty()) {

				for (int j = 0; j < legs.size(); j++) {

					SegmentLegs leg = legs.get(j);

					View segmentView = inflater.inflate(R.layout.flight_fare_segment_layout_stsrm, null);
					View segmentLine = segmentView.findViewById(R.id.fare_segment_layout_line);

					TextView originText = (TextView) segmentView.findViewById(R.id.fare_segment_original_text);
					TextView departureText = (TextView) segmentView.findViewById(R.id.fare_segment_original_time_text);
					TextView destinationText = (TextView) segmentView.findViewById(R.id.fare_segment_destination_text);
					TextView arrivalText = (TextView) segmentView.findViewById(R.id.fare_segment_destination_time_text);
					TextView durationText = (TextView) segmentView.findViewById(R.id.fare_segment_duration_text);
					TextView flightIdText = (TextView) segmentView.findViewById(R.id.fare_segment_flight_id_text);

					ImageView flightIcon = (ImageView) segmentView.findViewById(R.id.fare_segment_flight_image);

					// A segment of non-zero type shows the leg's own names. Type 0 looks up each
					// code in stations and shows the short name, or the raw code when the lookup
					// misses.
					if (segment.getSegmentType() != 0) {

						destinationText.setText(leg.getDestinationName());
						originText.setText(leg.getOriginName());
					} else {

						String originKey = leg.getOriginCode();

						if (stations.containsKey(originKey)) {
							dStation = stations.get(originKey);
							originText.setText(dStation.getShortName());
						} else {
							originText.setText(originKey);
						}

						String destinationKey = leg.getDestinationCode();

						if (stations.containsKey(destinationKey)) {
							rStation = stations.get(destinationKey);
							destinationText.setText(rStation.getShortName());
						} else {
							destinationText.setText(destinationKey);
						}
					}

					departureText.setText(ConstantHelper.formatTime(leg.getDepartureDateTime()));
					arrivalText.setText(ConstantHelper.formatTime(leg.getArrivalDateTime()));

					// A non-empty arrivalDateTimeRaw on the leg is shown as the duration text as
					// is. Otherwise the departure and arrival strings each get their station's GMT
					// offset appended and are parsed with a pattern ending in Z, so that offset
					// must fit the Z field. If neither applies, "-" is shown.
					String duration = "-";

					if (leg.arrivalDateTimeRaw != null && leg.arrivalDateTimeRaw.length() > 0) {
						duration = leg.arrivalDateTimeRaw;
					} else if (leg.getDepartureDateTime() != null && leg.getArrivalDateTime() != null) {
						duration = ConstantHelper.calculateDuration(leg.getDepartureDateTime() + dStation.getGmtOffset(), leg.getArrivalDateTime() + rStation.getGmtOffset(), "yyyy-MM-dd'T'HH:mm:ssZ");
					}

					// The separator line is hidden only above the very first leg of the first
					// segment, so the list of legs starts without a line.
					if (i == 0 && j == 0) {
						segmentLine.setVisibility(View.GONE);
					} else {
						segmentLine.setVisibility(View.VISIBLE);
					}

					durationText.setText(duration);

					LogHelper.log("[Continous] Flight Code Num " + leg.getFlightNumber());

					flightIdText.setText(leg.getFlightNumber());

					departureText.setTextColor(context.getResources().getColor(textColor));
					arrivalText.setTextColor(context.getResources().getColor(textColor));
					durationText.setTextColor(context.getResources().getColor(textColor));

					flightIcon.setImageResource(fareIcon);

					container.addView(segmentView);
				}
			} else {
				// Without legs, the segment's own fields are used. getArrivalDateTimeRaw fills the
				// departure time and getArrivalTimeText fills the arrival time, and both also feed
				// the duration.
				View segmentView = inflater.inflate(R.layout.flight_fare_segment_layout_stsrm, null);
				View segmentLine = segmentView.findViewById(R.id.fare_segment_layout_line);

				TextView originText = (TextView) segmentView.findViewById(R.id.fare_segment_original_text);
				TextView departureText = (TextView) segmentView.findViewById(R.id.fare_segment_original_time_text);
				TextView destinationText = (TextView) segmentView.findViewById(R.id.fare_segment_destination_text);
				TextView arrivalText = (TextView) segmentView.findViewById(R.id.fare_segment_destination_time_text);
				TextView durationText = (TextView) segmentView.findViewById(R.id.fare_segment_duration_text);
				AutoResizeTextView flightIdText = (AutoResizeTextView) segmentView.findViewById(R.id.fare_segment_flight_id_text);

				ImageView flightIcon = (ImageView) segmentView.findViewById(R.id.fare_segment_flight_image);

				String originKey = segment.getDepartureStationCode();

				if (stations.containsKey(originKey)) {
					dStation = stations.get(originKey);
					originText.setText(dStation.getShortName());
				} else {
					originText.setText(originKey);
				}

				departureText.setText(ConstantHelper.formatTime(segment.getArrivalDateTimeRaw()));

				String destinationKey = segment.getArrivalStation();

				if (stations.containsKey(destinationKey)) {
					rStation = stations.get(destinationKey);
					destinationText.setText(rStation.getShortName());
				} else {
					destinationText.setText(destinationKey);
				}

				arrivalText.setText(ConstantHelper.formatTime(segment.getArrivalTimeText()));

				String duration = "-";

				if (segment.getArrivalDateTimeRaw() != null && segment.getArrivalTimeText() != null) {
					duration = ConstantHelper.calculateDuration(segment.getArrivalDateTimeRaw() + dStation.getGmtOffset(), segment.getArrivalTimeText() + rStation.getGmtOffset(),
							"yyyy-MM-dd'T'HH:mm:ssZ");
				}

				// Only the first segment hides its separator line here, matching the first-leg
				// rule in the legs path.
				if (i == 0) {
					segmentLine.setVisibility(View.GONE);
				} else {
					segmentLine.setVisibility(View.VISIBLE);
				}

				durationText.setText(duration);
				LogHelper.log("[Direct] Flight Code Num " + segment.getFlightNumber());

				flightIdText.setText(segment.getFlightNumber());

				departureText.setTextColor(context.getResources().getColor(textColor));
				arrivalText.setTextColor(context.getResources().getColor(textColor));
				durationText.setTextColor(context.getResources().getColor(textColor));

				flightIcon.setImageResource(fareIcon);

				container.addView(segmentView);
			}
		}

		// This text view is shown only when the fare map holds a non-null CHD entry.
		if (fareType.getFareMap().containsKey("CHD") && fareType.getFareMap().get("CHD") != null) {
			ld.id(holder.durationText).visible();
		} else {
			ld.id(holder.durationText).gone();
		}

		// The badge lines are emptied and remeasured first, so that wouldOverflow sums only the
		// badges added for this row.
		clearBadgeLayouts(holder.detailLayout);

		// Badges are added in a fixed order: class, discount, seats left, fare basis, brand, then
		// fare name. Earlier badges claim space on the first line first. Text equal to "null" in
		// any case counts as absent.
		if (fareType.getFareClass() != null && fareType.getFareClass().length() > 0 && !fareType.getFareClass().equalsIgnoreCase("null")) {
			addBadge(holder.detailLayout, context.getString(R.string.msg_class_economy), true, false);
		}

		// With no adult fare the discount is 0 and no badge is added. For example, a discount of
		// 15 gives the badge "-15%".
		int discount = adultFare != null ? adultFare.getDiscountPercent() : 0;

		if (discount > 0) {

			addBadge(holder.detailLayout, "-" + discount + "%", false, false);
		}

		// The seats badge appears for any value up to 5, including 0, with $SEAT$ replaced by the
		// number.
		if (fareType.getSegmentIndex() <= 5) {
			String text = context.getResources().getString(R.string.msg_seat_remaining).replace("$SEAT$", fareType.getSegmentIndex() + "");

			addBadge(holder.detailLayout, text, false, false);
		}

		if (fareType.getFareBasis() != null && fareType.getFareBasis().length() > 0 && !"null".equalsIgnoreCase(fareType.getFareBasis())) {

			addBadge(holder.detailLayout, fareType.getFareBasis(), false, true);
		}

		if (fareType.getBrandName() != null && fareType.getBrandName().length() > 0 && !"null".equalsIgnoreCase(fareType.getBrandName())) {
			addBadge(holder.detailLayout, fareType.getBrandName(), false, false);
		}

		if (fareType.getFareName() != null && fareType.getFareName().length() > 0 && !"null".equalsIgnoreCase(fareType.getFareName())) {
			addBadge(holder.detailLayout, fareType.getFareName(), false, false);
		}

		FareModel child = fareType.getFareMap().get("CHD");

		// The child fare mirrors the adult fare: sale price in the base fare view, and a struck
		// original price when the two differ.
		if (child != null) {
			String fare = ConstantHelper.formatPrice(child.getSalePrice() * currencyRate, null);
			if (child.getSalePrice() != child.getOriginalPrice()) {
				ld.id(holder.fareCodeText).getTextView().setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				ld.id(holder.fareCodeText).visible();
				ld.id(holder.fareCodeText).text(ConstantHelper.formatPrice(child.getOriginalPrice() * currencyRate, null));
			} else {
				ld.id(holder.fareCodeText).gone();
			}

			ld.id(holder.totalLayout).visible();
			holder.baseFarePrice.setCurrency(currencyCode);
			holder.baseFarePrice.setText(fare);

		} else {
			ld.id(holder.totalLayout).gone();
		}

		return view;
	}

	/**
	 * Takes effect on the next getView; this setter does not redraw on its own.
	 */
	public void setValuePack(ValuePackModel valuePack) {
		this.valuePack = valuePack;
	}

	/**
	 * Replaces the rows with a fresh copy of fares and redraws. fares must not be null, since
	 * addAll reads it.
	 */
	public void setFareTypes(List<FareTypeModel> fares) {

		if (this.fareTypes != null) {
			this.fareTypes.clear();
			this.fareTypes = null;
		}

		this.fareTypes = new ArrayList<FareTypeModel>();
		this.fareTypes.addAll(fares);

		LogHelper.log("List Size " + this.fareTypes.size());

		notifyDataSetChanged();
	}

	/**
	 * color is a color resource id, resolved here for both price views.
	 */
	public void setPriceColor(ViewHolder.FlightFareHolder holder, int color) {

		holder.totalPrice.setTextColor(context.getResources().getColor(color));
		holder.baseFarePrice.setTextColor(context.getResources().getColor(color));
	}

	private void addBadge(View root, String text, boolean isClass, boolean isFareBasis) {
		View view = inflater.inflate(R.layout.badge_layout_2_stsrm, null);
		TextView textView = (TextView) view.findViewById(R.id.badge_layout_text);

		if (isClass) {
			textView.setBackgroundResource(R.drawable.round_border_blue_gradient);
		} else if (isFareBasis) {
			textView.setBackgroundResource(R.drawable.round_border_ltblue_gradient);
		} else {
			textView.setBackgroundResource(R.drawable.round_border_gray_gradient);
		}

		int pads = context.getResources().getDimensionPixelOffset(R.dimen.FARE_COMPONENT_RIGHT_PADDING);
		int padsY = context.getResources().getDimensionPixelOffset(R.dimen.FARE_COMPONENT_BOTTOM_PADDING);

		textView.setPadding(pads, padsY, pads, padsY);
		textView.setText(text);

		LinearLayout container = null;

		view.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		boolean isAdded = false;

		container = (LinearLayout) root.findViewById(R.id.fare_bubble_container_1);
		if (!wouldOverflow(container, view)) {
			container.addView(view);
			isAdded = true;
			LogHelper.log("Add View 1");
		}

		if (!isAdded) {
			container = (LinearLayout) root.findViewById(R.id.fare_bubble_container_2);
			if (!wouldOverflow(container, view)) {
				container.addView(view);
				isAdded = true;
				LogHelper.log("Add View 2");
			}
		}

		if (!isAdded) {
			container = (LinearLayout) root.findViewById(R.id.fare_bubble_container_3);
			if (!wouldOverflow(container, view)) {
				container.addView(view);
				isAdded = true;
				LogHelper.log("Add View 3");
			}
		}

	}

	/**
	 * Each line is skipped when the layout lacks it, so the same call works on roots with fewer
	 * lines.
	 */
	private void clearBadgeLayouts(View root) {
		LinearLayout container = (LinearLayout) root.findViewById(R.id.fare_bubble_container_1);

		if (container != null) {
			container.removeAllViews();
			container.measure(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}

		container = (LinearLayout) root.findViewById(R.id.fare_bubble_container_2);

		if (container != null) {
			container.removeAllViews();
			container.measure(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}

		container = (LinearLayout) root.findViewById(R.id.fare_bubble_container_3);

		if (container != null) {
			container.removeAllViews();
			container.measure(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
	}

	/**
	 * A null or empty container never overflows, so the first badge on a line is always placed
	 * even when it alone is wider than maxWidth. Otherwise the measured widths of the existing
	 * children plus the new view are summed and compared to maxWidth.
	 */
	private boolean wouldOverflow(LinearLayout container, View view) {
		boolean isOverflow = false;

		if (container != null && container.getChildCount() > 0) {

			int total = 0;

			LogHelper.log("Max Width = " + maxWidth);
			LogHelper.log("Parent Width = " + container.getMeasuredWidth());

			// Get total width of childs of this parent
			if (container.getChildCount() != 0) {
				for (int i = 0; i < container.getChildCount(); i++) {
					total += container.getChildAt(i).getMeasuredWidth();
				}
			}

			// Add width of the new view
			total += view.getMeasuredWidth();

			LogHelper.log("Total Width " + total + ", view Width = " + maxWidth);

			if (total > maxWidth) {
				isOverflow = true;
			}
		}

		return isOverflow;
	}

	/**
	 * Builds the value pack panel for the row at index and appends it to parent. Price, name and
	 * check marks come from valuePack and the current direction's flags on selectedFlight. The
	 * panel's click handlers write those flags back and redraw, so every row rebinds from the new
	 * state.
	 */
	private void addValuePackView(LinearLayout parent, final int index) {
		View byatok = inflater.inflate(R.layout.fare_value_pack_layout_stsrm, null);

		TextView name = (TextView) byatok.findViewById(R.id.value_pack_layout_name);
		ImageView firstCheck = (ImageView) byatok.findViewById(R.id.value_pack_layout_first_check);
		ImageView secondCheck = (ImageView) byatok.findViewById(R.id.value_pack_layout_second_check);
		CustomPriceTextView fare = (CustomPriceTextView) byatok.findViewById(R.id.value_pack_layout_price);
		RelativeLayout second = (RelativeLayout) byatok.findViewById(R.id.value_pack_layout_last_layout);

		fare.setCurrency(currencyCode);
		fare.setText(ConstantHelper.formatPrice(valuePack.getTotalAmount() * currencyRate, null));

		name.setText(valuePack.getPackType());

		// The check is activated when the first flag is off and deactivated when it is on; the
		// second check follows the same inverse rule.
		if (selectedFlight != null && selectedFlight.getFirstFlagByChoice(returnTrip)) {
			firstCheck.setActivated(false);
		} else {
			firstCheck.setActivated(true);
		}

		LogHelper.log("selected vegetarian = " + selectedFlight.getSecondFlagByChoice(returnTrip));

		if (selectedFlight.getSecondFlagByChoice(returnTrip)) {
			secondCheck.setActivated(false);
		} else {
			secondCheck.setActivated(true);
		}

		// Flips only the second flag. This view is visible only while the first flag is on and the
		// other direction's return flag is set.
		second.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// Toggle selection of vegetarian
				selectedFlight.setSecondFlagByChoice(returnTrip, !selectedFlight.getSecondFlagByChoice(returnTrip));

				notifyDataSetChanged();
			}

		});

		// Turning the pack on also sets the second flag when the fare has a matching segment;
		// turning it off leaves the second flag as it was. MainActivity is refreshed when an
		// instance exists, then the list redraws.
		byatok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// Check is on or off value pack
				if (selectedFlight.getFirstFlagByChoice(returnTrip)) {
					selectedFlight.setFirstFlagByChoice(returnTrip, false);
				} else {
					selectedFlight.setFirstFlagByChoice(returnTrip, true);

					LogHelper.log("added value pack!!");

					if (fareTypes.get(index).hasMatchingSegment()) {
						selectedFlight.setSecondFlagByChoice(returnTrip, true);
					}
				}

				if (MainActivity.instance != null) {
					MainActivity.instance.refresh(true);
				}

				notifyDataSetChanged();
			}

		});

		LinearLayout benefitLayout = (LinearLayout) byatok.findViewById(R.id.value_pack_layout_benefits_layout);

		// This local query shadows the field and targets only views inside the panel.
		AQuery query = this.query.recycle(byatok);

		// All five image slots start hidden, so only slots given a non-blank path below become
		// visible.
		query.id(R.id.value_pack_layout_benefit1_image).gone();
		query.id(R.id.value_pack_layout_benefit2_image).gone();
		query.id(R.id.value_pack_layout_benefit3_image).gone();
		query.id(R.id.value_pack_layout_benefit4_image).gone();
		query.id(R.id.value_pack_layout_benefit5_image).gone();

		if (selectedFlight != null && selectedFlight.getFirstFlagByChoice(returnTrip)) {

			// Both this flag and the image and benefit lookups read the opposite direction,
			// !returnTrip.
			if (selectedFlight.getReturnFlagByChoice(!returnTrip)) {

				second.setVisibility(View.VISIBLE);
			} else {
				second.setVisibility(View.GONE);
			}

			// Paths map to slots by position. Blank paths leave their slot hidden, and the switch
			// has no case past index 4, so any paths beyond the fifth are not shown. For example,
			// paths "a", " ", "c" show slots 1 and 3.
			List<String> imagePaths = valuePack.getBenefitImagesCombined(selectedFlight.getDepartureFlagByChoice(!returnTrip));

			if (imagePaths != null && !imagePaths.isEmpty()) {

				for (int i = 0; i < imagePaths.size(); i++) {

					String path = imagePaths.get(i).trim();

					LogHelper.log("value pack image path = " + path);

					if (path.length() > 0 && this.query != null) {

						switch (i) {
						case 0:

							ImageLoader.getInstance().displayImage(path, query.id(R.id.value_pack_layout_benefit1_image).getImageView(), imageOptions);
							query.id(R.id.value_pack_layout_benefit1_image).visible();
							break;

						case 1:

							ImageLoader.getInstance().displayImage(path, query.id(R.id.value_pack_layout_benefit2_image).getImageView(), imageOptions);
							query.id(R.id.value_pack_layout_benefit2_image).visible();
							break;

						case 2:

							ImageLoader.getInstance().displayImage(path, query.id(R.id.value_pack_layout_benefit3_image).getImageView(), imageOptions);
							query.id(R.id.value_pack_layout_benefit3_image).visible();
							break;

						case 3:

							ImageLoader.getInstance().displayImage(path, query.id(R.id.value_pack_layout_benefit4_image).getImageView(), imageOptions);
							query.id(R.id.value_pack_layout_benefit4_image).visible();
							break;

						case 4:

							ImageLoader.getInstance().displayImage(path, query.id(R.id.value_pack_layout_benefit5_image).getImageView(), imageOptions);
							query.id(R.id.value_pack_layout_benefit5_image).visible();
							break;
						}
					}
				}
			}

			List<String> benefits = valuePack.getBenefits(false, selectedFlight.getDepartureFlagByChoice(!returnTrip));

			// One text row is added per benefit. Blank entries are skipped by their trimmed
			// length, but the untrimmed text is what gets displayed.
			if (benefits != null && !benefits.isEmpty()) {

				benefitLayout.setVisibility(View.VISIBLE);

				for (int i = 0; i < benefits.size(); i++) {
					String path = benefits.get(i).trim();

					if (path.length() > 0) {

						View bView = inflater.inflate(R.layout.value_pack_benefit_layout, null);

						TextView bText = (TextView) bView.findViewById(R.id.value_pack_benefit_layout_text);
						bText.setText(benefits.get(i));

						benefitLayout.addView(bView);
					}
				}
			}

		} else {

			benefitLayout.setVisibility(View.GONE);

			second.setVisibility(View.GONE);
		}

		parent.addView(byatok);
	}

	/**
	 * Outbound takes the flight's returnTime field and the return direction takes originCode. A
	 * null flight leaves the key as it was.
	 */
	private void updateFlightKey() {
		if (selectedFlight != null && !returnTrip) {
			flightKey = selectedFlight.returnTime;
		} else if (selectedFlight != null && returnTrip) {
			flightKey = selectedFlight.originCode;
		}
	}

	/**
	 * Read only by getView, so the caller must trigger a redraw for the change to show.
	 */
	public void setUpgradeState(int upgrade) {
		this.upgradeState = upgrade;
	}

	/**
	 * Has no effect on selectedIndex until resetSelection clears it, because a remembered index is
	 * never replaced.
	 */
	public void setSelectedFare(double fare) {
		this.selectedFare = fare;
	}

	/**
	 * Lets the next bound row whose price matches selectedFare become the selected row again.
	 */
	public void resetSelection() {
		this.selectedIndex = -1;
	}

}
