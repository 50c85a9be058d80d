/*
 * Shows one booking's itinerary: the depart and return journeys with their prices, the total
 * amount, the points earned and several notices. newInstance stores the booking and the price
 * values in fields, and onCreateView creates the AQuery wrapper and the preferences before calling
 * updateView. updateView then runs the journey, total, points and notice steps in that order, so
 * the wrapper and preferences must exist before any of them is called. When isMmb is true, a
 * supplied original price is reused, and a negative one is computed from the booking's change
 * total. Otherwise the original is recomputed from the booking's total cost, and every displayed
 * amount is that original multiplied by the booking's exchange rate.
 */
package com.lannotix.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannotix.dialog.Bubble;
import com.lannotix.holder.ConstantHolder;
import com.lannotix.layout.CustomJourneyTextView;
import com.lannotix.layout.CustomPriceTextView;
import com.lannotix.mobile.GettingEmailToReSend;
import com.lannotix.mobile.MainActivity;
import com.lannotix.mobile.R;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;

public class IternaryFragment extends Fragment {
	AQuery query;
	BookingInfoModel bookingInfo;
	boolean isMmb = false;
	/**
	 * Holds the depart original multiplied by the exchange rate; showDepartJourney recomputes it
	 * on each call, and the return total is handled the same way.
	 */
	private double departTotal = 0;
	private double returnTotal = 0;
	LayoutInflater inflater;
	SharedPreferences prefs;

	/**
	 * A negative value means no original was supplied; in isMmb mode the first showDepartJourney
	 * or showReturnJourney call replaces it with the change total, and later calls keep that
	 * value.
	 */
	public double departOriginal = -1;
	public double returnOriginal = -1;

	public double departSavings = 0;
	public double returnSavings = 0;

	/**
	 * The values go into plain fields rather than the arguments bundle, so a fragment the
	 * framework recreates with its no-argument constructor starts with a null booking and
	 * originals of -1.
	 */
	public static IternaryFragment newInstance(BookingInfoModel bookingInfo, boolean isMmb, double departOriginal, double returnOriginal, double departSaving, double returnSaving) {
		IternaryFragment it = new IternaryFragment();
		it.bookingInfo = bookingInfo;
		it.isMmb = isMmb;
		it.departOriginal = departOriginal;
		it.returnOriginal = returnOriginal;

		it.departSavings = departSaving;
		it.returnSavings = returnSaving;

		return it;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		View view = inflater.inflate(R.layout.iternary_layout, null);
		query = new AQuery(view);
		// updatePoints reads the IS_LOGIN flag from these preferences and also passes them to the
		// booking, so they must be set before updateView runs.
		prefs = getActivity().getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);

		updateView();

		return view;
	}

	/**
	 * With a null booking, only the booking-id holder is hidden and nothing else is filled. The
	 * method is public, so it can be run again, and each run sets the click listeners anew.
	 */
	public void updateView() {
		if (bookingInfo == null) {
			query.id(R.id.booking_id_holder).gone();
			return;
		} else {
			query.id(R.id.booking_id_holder).visible();
		}

		if (bookingInfo.isCompanionSelected()) {
			query.id(R.id.card_status).textColor(getResources().getColor(R.color.green));
			query.id(R.id.card_status).text(getString(R.string.card_status_selected));
		} else {
			query.id(R.id.card_status).textColor(getResources().getColor(R.color.red_color));
			query.id(R.id.card_status).text(getString(R.string.card_status_not_selected));
		}

		for (int a = 0; a < bookingInfo.getReturnJourneys().size(); a++) {
			LogHelper.debug("Depart " + a + " = " + bookingInfo.getReturnJourneys().get(a).getJourneyCode());
		}

		for (int a = 0; a < bookingInfo.getDepartJourneys().size(); a++) {
			LogHelper.debug("Depart " + a + " = " + bookingInfo.getDepartJourneys().get(a).getJourneyCode());
		}

		query.id(R.id.booking_id).text(bookingInfo.getRecordLocator());
		// The popup is placed at the booking id's on-screen position, where cor[0] is x and cor[1]
		// is y, as filled in by getLocationOnScreen.
		query.id(R.id.q_mark).getView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bubble pop = new Bubble(MainActivity.instance);
				int[] cor = new int[2];
				query.id(R.id.booking_id).getTextView().getLocationOnScreen(cor);

				pop.showContent(inflater.inflate(R.layout.booking_id_popup, null), cor[0], cor[1], getString(R.string.booking_id_popup_desc));
			}
		});
		showDepartJourney();
		showReturnJourney();

		showTotalPrice();

		updatePoints();

		showBaggageNotice();

		query.id(R.id.course_holder).visible();

		// The strike-through flags are only ever added, so a later run that takes the else branch
		// hides the warning but leaves the prices struck through.
		if (bookingInfo.hasSegmentWithSsrRule()) {
			query.id(R.id.warning_match).visible();

			strikeOutPrices();
		} else {
			query.id(R.id.warning_match).gone();
		}
	}

	private void showBaggageNotice() {
		// The notice text is markup with anchors, passed to setHtmlText along with the activity
		// and a label.
		ConstantHelper.setHtmlText(query.id(R.id.baggage_notice).getTextView(), "7kg <a href=\"http://www.airline.example/us/en/baggage-info/cabin-baggage.page\">cabin baggage allowance</a> is included in your booking. Overweight, oversized and extra pieces of cabin baggage must be checked in as <a href=\"http://www.airline.example/us/en/baggage-info/checked-baggage.page\">checked baggage</a> at the airport counter. Prevailing <a href=\"http://www.airline.example/us/en/our-fares/fees-and-charges.page\">fees and charges</a> apply.", getActivity(), "Baggage");

		// Closing hides the holder, and no code in this class makes it visible again.
		query.id(R.id.close_baggage_notice).getView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				query.id(R.id.baggage_notice_holder).gone();
			}
		});
	}

	private void strikeOutPrices() {
		// OR-ing with the current paint flags keeps any flags already set while adding
		// strike-through.
		query.id(R.id.depart_discount).getTextView().setPaintFlags(query.id(R.id.depart_discount).getTextView().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		query.id(R.id.extras).getTextView().setPaintFlags(query.id(R.id.extras).getTextView().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		query.id(R.id.extras_discount).getTextView().setPaintFlags(query.id(R.id.extras_discount).getTextView().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	}

	public void updatePoints() {
		// Depart points are the depart cost with offsets multiplied by the currency's points rate,
		// then rounded by the first depart segment's carrier; for example, a cost of 100 at rate 2
		// gives 200 before rounding. getDepartSegments must be non-empty here.
		double pointsEarn = bookingInfo.getTotalCostWithOffsets(true, false, true);
		double rate = ConstantHelper.getPointsRate(bookingInfo.getCurrencyCode(), getActivity());
		pointsEarn = pointsEarn * rate;
		pointsEarn = ConstantHelper.roundPoints(pointsEarn, bookingInfo.getDepartSegments().get(0).getCarrierCode());

		double pointsEarnReturn = 0;

		// Return points are added only when there are return segments; otherwise they stay 0.
		if (bookingInfo.getReturnSegments() != null && bookingInfo.getReturnSegments().size() > 0) {
			pointsEarnReturn = bookingInfo.getTotalCostWithOffsets(false, false, true);

			pointsEarnReturn = pointsEarnReturn * ConstantHelper.getPointsRate(bookingInfo.getCurrencyCode(), getActivity());
			pointsEarnReturn = ConstantHelper.roundPoints(pointsEarnReturn, bookingInfo.getReturnSegments().get(0).getCarrierCode());
		}

		// The depart and return points, each already rounded, are summed and then rounded to a
		// whole number; for example, 200 + 150.4 gives 350.
		long total = Math.round(pointsEarn + pointsEarnReturn);

		// A logged-in user sees the bare number, while others see it placed into a string
		// template.
		if (prefs.getBoolean("IS_LOGIN", false)) {
			query.id(R.id.points_won).text(String.valueOf(total));
			query.id(R.id.booking_category_holder).gone();
			query.id(R.id.points_won_holder).visible();
			query.id(R.id.points_non_holder).gone();
			query.id(R.id.points_holder).visible();
		} else {
			query.id(R.id.points_non_holder).visible();
			query.id(R.id.points_holder).gone();
			query.id(R.id.points_won_holder).gone();
			query.id(R.id.booking_category_holder).visible();

			String text = getString(R.string.points_the_booking_ters);
			// Every "$point$" in the template is replaced by the total, so with a total of 350 the
			// user reads 350 in that spot.
			text = text.replace("$point$", String.valueOf(total));

			query.id(R.id.points_won_non).text(text);
		}

		// The seat notice appears only when both conditions hold.
		boolean showNotice = bookingInfo.hasUnassignedPreference(prefs) && bookingInfo.isCompanionSelected();
		if (showNotice) {
			query.id(R.id.general_seat_notice).visible();
		} else {
			query.id(R.id.general_seat_notice).gone();
		}

		query.id(R.id.resend_btn).getView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LogHelper.debug("record locator = " + bookingInfo.getRecordLocator());

				Intent it = new Intent(MainActivity.instance, GettingEmailToReSend.class);
				it.putExtra("recordLocator", bookingInfo.getRecordLocator());
				// The record locator is always passed, but the email is added only when the
				// contact info and its email are present.
				if (bookingInfo != null && bookingInfo.getContactInfo() != null && bookingInfo.getContactInfo().getEmail() != null)
					it.putExtra("email", bookingInfo.getContactInfo().getEmail());

				MainActivity.instance.startActivity(it);
			}
		});
	}

	/**
	 * For example, an original of 120 at an exchange rate of 0.5 shows 60. The price is hidden
	 * when the total is zero or less, or when the flight has changed, while the journey and date
	 * are still filled in.
	 */
	public void showDepartJourney() {
		if (isMmb) {
			if (departOriginal < 0) {
				departOriginal = bookingInfo.getChangeTotal(ConstantHolder.JOURNEY_TYPE.DEPART);
			}
			departTotal = departOriginal * bookingInfo.getExchangeRate(getActivity());
		} else {
			departOriginal = bookingInfo.getTotalCost(true, false);
			departTotal = departOriginal * bookingInfo.getExchangeRate(getActivity());
		}

		if (departTotal > 0 && !bookingInfo.flightChanged) {
			query.id(R.id.depart_price).visible();
			((CustomPriceTextView) query.id(R.id.depart_price).getView()).setText(String.valueOf(departTotal));
			((CustomPriceTextView) query.id(R.id.depart_price).getView()).setCurrency(bookingInfo.getDisplayCurrencyCode());
		} else {
			query.id(R.id.depart_price).gone();
		}

		((CustomJourneyTextView) query.id(R.id.depart_journey).getView()).setPlane(R.drawable.ic_departing);
		((CustomJourneyTextView) query.id(R.id.depart_journey).getView()).setJourney(bookingInfo.getSegmentsFor(true));
		// The date comes from the first depart segment, so an empty depart list fails here.
		query.id(R.id.depart_date).text(ConstantHelper.formatDate(getActivity(), bookingInfo.getDepartSegments().get(0).getDepartureDate()));
	}

	public void showReturnJourney() {
		// Any exception here is only printed, which can leave the return views partly updated. An
		// empty return segment list hides the return section.
		try {
			if (bookingInfo.getReturnSegments() != null && bookingInfo.getReturnSegments().size() > 0) {
				// This mirrors the depart pricing but uses the RETURN change total and the return
				// cost.
				if (isMmb) {
					if (returnOriginal < 0) {
						returnOriginal = bookingInfo.getChangeTotal(ConstantHolder.JOURNEY_TYPE.RETURN);
					}
					LogHelper.debug("return total for mmb original = " + returnOriginal);
					returnTotal = returnOriginal * bookingInfo.getExchangeRate(getActivity());
				} else {
					returnOriginal = bookingInfo.getTotalCost(false, false);
					LogHelper.debug("return total for fresh booking original = " + returnOriginal);
					returnTotal = returnOriginal * bookingInfo.getExchangeRate(getActivity());
				}

				if (returnTotal > 0 && !bookingInfo.flightChanged) {
					query.id(R.id.return_price).visible();
					((CustomPriceTextView) query.id(R.id.return_price).getView()).setText(String.valueOf(returnTotal));
					((CustomPriceTextView) query.id(R.id.return_price).getView()).setCurrency(bookingInfo.getDisplayCurrencyCode());
				} else {
					query.id(R.id.return_price).gone();
				}

				((CustomJourneyTextView) query.id(R.id.return_journey).getView()).setPlane(R.drawable.ic_departing);
				((CustomJourneyTextView) query.id(R.id.return_journey).getView()).setJourney(bookingInfo.getSegmentsFor(false));
				// The date shown is the departure date of the first return segment.
				query.id(R.id.return_date).text(ConstantHelper.formatDate(getActivity(), bookingInfo.getReturnSegments().get(0).getDepartureDate()));
			} else {
				// With no return segments, the whole return section is hidden.
				query.id(R.id.return_journey_holder).gone();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * In isMmb mode, the paid amount is the payment total plus the total cost, converted at the
	 * exchange rate; for example, (80 + 20) × 1.5 shows 150.
	 */
	private void showTotalPrice() {
		if (isMmb) {
			query.id(R.id.paid_holder).visible();
			double paid = bookingInfo.paymentTotal + bookingInfo.totalCost;
			paid = paid * bookingInfo.getExchangeRate(getActivity());
			((CustomPriceTextView) query.id(R.id.paid).getView()).setText(String.valueOf(paid));
			((CustomPriceTextView) query.id(R.id.paid).getView()).setCurrency(bookingInfo.getDisplayCurrencyCode());
		}

		// The same view is labelled by mode, and isMmb selects the "amount used for" text.
		query.id(R.id.total_amount_label).getTextView().setText((isMmb) ? R.string.amount_used_for : R.string.total_amount);

		// The total shown is the booking's offset amount, converted at the exchange rate.
		double earnAmount = bookingInfo.getOffsetAmount();
		earnAmount = earnAmount * bookingInfo.getExchangeRate(getActivity());

		((CustomPriceTextView) query.id(R.id.total_price).getView()).setText(String.valueOf(earnAmount));
		((CustomPriceTextView) query.id(R.id.total_price).getView()).setCurrency(bookingInfo.getDisplayCurrencyCode());
	}
}
