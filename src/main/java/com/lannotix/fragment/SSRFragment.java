/*
 * Shows a summary of a booking's add-ons (SSR items, seats, baggage and meals, meals alone,
 * insurance) and decides which sections and layouts are visible. Every price shown is the
 * booking's stored amount times getPriceMultiplier(activity), formatted with the booking's
 * currency. refresh is the entry point: it wires the SSR button, sets section visibility, then
 * runs the per-item update methods, several of which rewrite the same views, so the last writer
 * decides what is shown. The SSR button checks validateSelection, then either starts the listing
 * activity or moves MainActivity.instance to its next step.
 */
package com.lannotix.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannotix.layout.CustomPriceTextView;
import com.lannotix.mobile.MainActivity;
import com.lannotix.mobile.R;
import com.lannotix.mobile.SSRListingActivity;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.MemberInfoModel;
import com.lannotix.model.SSRContainer;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;

public class SSRFragment extends Fragment  {

    AQuery query;
    int index=0;

    /**
     * Booking that every update reads; refresh skips its work while this is null, but the public
     * update methods dereference it directly, so callers must set it first.
     */
    public BookingInfoModel bookingInfo;

    /**
     * Passed to getPriceMultiplier in every price calculation below.
     */
    MainActivity activity;
    SharedPreferences preferences;

    // Re-runs the full summary refresh when posted
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    /**
     * Assigns the values straight to fields on the new instance, so they hold only for this object
     * and must be set before onCreateView triggers refresh.
     */
    public static SSRFragment newInstance(int position, BookingInfoModel bookingInfoModel, MainActivity mainActivity) {
        SSRFragment fragement = new SSRFragment();
        fragement.index = position;
        fragement.bookingInfo = bookingInfoModel;
        fragement.activity = mainActivity;
        return fragement;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ssr, null);

        // Every update method finds its views through this wrapper, so it has to exist before the
        // refresh call below and before any outside call to an update method.
        query = new AQuery(view);
        preferences = getActivity().getSharedPreferences("AIRASIAAPP", 0);

        // Runs each time the view is created, so a rebuilt view gets the current booking state at
        // once.
        refresh();

        return view;
    }



    /**
     * The buttons, section visibility and totals inside the block are set first. The five summary
     * calls at the end of the block run last, so seat, baggage and SSR views end up in the state
     * these later calls leave them in.
     */
    public void refresh() {

        if (bookingInfo != null) {
            query.id(R.id.uiSSRClickLayout).clickable(true);
            // A new listener replaces the previous one on every refresh, so repeated refreshes
            // never stack handlers.
            query.id(R.id.uiSsrButton).getButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When SSR is locked and a meal is already chosen, only a notice is shown and
                    // nothing opens; otherwise openSsrListing runs its validation.
                    if(bookingInfo.isSsrLocked() && bookingInfo.hasMealSelected()){
                        AlertDialog alertBoxBuilder = new AlertDialog.Builder(getActivity())
                                .setMessage(R.string.ssr_booking_notice)
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    }else{
                        openSsrListing();
                    }
                }
            });

            if (!bookingInfo.isSsrAvailable()) {
                query.id(R.id.uiExtraLayout).gone();
                query.id(R.id.uiSection3Items).gone();
            } else {
                query.id(R.id.uiExtraLayout).visible();
                query.id(R.id.uiSection3Items).visible();
            }

            // Runs before the summaries because it sets the text of uiAncillarySubLabel, while
            // updateSeatSummary later decides whether that label is shown.
            updateSectionVisibility();

                // updateBaggageTotal always shows the baggage layout, but its closing
                // updateBaggageSummary call hides it again when no member has baggage or a meal,
                // so the summary's decision wins.
                updateBaggageTotal();
                refreshSsrPrice();
                // updateSeatPrice ends by calling updateSeatSummary, which is also called next;
                // both write the same seat views, so the state after the second call stands.
                updateSeatPrice();
            updateSeatSummary();
            updateBaggageSummary();
            updateMealPrice();
            updateExtraPrice();
            updateSsrPrice();
        }
    }

    /**
     * Fills the baggage summary with the total from getTotalPriceText, then calls
     * updateBaggageSummary, which may blank the text or hide the layout it just showed.
     */
    public void updateBaggageTotal() {
        CustomPriceTextView contPriceTextView = (CustomPriceTextView) query.id(R.id.uiSsrBaggageSummaryText).getView();
        LogHelper.debug("updating baggage");

        query.id(R.id.uiSummaryBaggageLayout).visible();
        contPriceTextView.setCurrency(bookingInfo.getCurrency());
        contPriceTextView.setText(getTotalPriceText());

        updateBaggageSummary();
    }

    private void refreshSsrPrice() {
        updateSsrPrice();
    }

    private void updateSeatPrice() {
        // Acts only when both isSeatSelected(true) and isSeatSelected(false) hold; the price still
        // comes from getSeatPrice(false) alone, e.g. a seat price of 20 and a multiplier of 3 show
        // 60.
        if (bookingInfo.isSeatSelected(true) && bookingInfo.isSeatSelected(false)) {
            query.id(R.id.uiSeatLayout).visible();
            query.id(R.id.uiAncillarySubLabel).gone();
            double total = bookingInfo.getSeatPrice(false) * bookingInfo.getPriceMultiplier(activity);
            CustomPriceTextView contPriceTextView2 = (CustomPriceTextView) query.id(R.id.uiTotalSeatPrice).getView();
            contPriceTextView2.setText(ConstantHelper.formatPrice(total, bookingInfo.getCurrency()));
            contPriceTextView2.setCurrency(bookingInfo.getCurrency());
        }
        // Called whatever the branch above did, so the seat layout and price text always end in
        // the state this call leaves.
        updateSeatSummary();
    }

    public void updateSsrPrice() {
        CustomPriceTextView contPriceTextView = (CustomPriceTextView) query.id(R.id.uiSsrText).getView();
        // Shown only when the booking both has SSR and has it available; in any other case the
        // price view is blanked and the layout hidden.
        if ((bookingInfo.hasSsr()) && (bookingInfo.isSsrAvailable())) {
            query.id(R.id.uiSsrLayout).visible();
            String temp = ConstantHelper.formatPrice((bookingInfo.getSsrPrice() * bookingInfo.getPriceMultiplier(activity)), bookingInfo.getCurrency());
            contPriceTextView.setCurrency(bookingInfo.getCurrency());
            contPriceTextView.setText(temp);
            // Marks the booking each time an SSR price is displayed; this method never sets the
            // flag back to false.
            bookingInfo.setSsrUpdated(true);
        } else {
            query.id(R.id.uiSsrLayout).gone();
            contPriceTextView.setCurrency("");
            contPriceTextView.setText("");
        }
    }

    public void openSsrListing() {
        // A failed validation returns with the warning colours validateSelection set and opens
        // nothing.
        if (validateSelection()) {
            // The listing opens only for available, present and not yet submitted SSR; in every
            // other case the flow moves straight to the next step with goToNextStep(false).
            if (bookingInfo.isSsrAvailable() && bookingInfo.hasSsr() && !bookingInfo.isSsrSubmitted()) {
                Intent ssrIntent = new Intent(MainActivity.instance, SSRListingActivity.class);
                Bundle ssrBundle = new Bundle();
                ssrBundle.putBoolean("process", true);
                ssrBundle.putInt("type", 32);
                ssrBundle.putString("title", getString(R.string.process_please_wait));
                // The same booking object is passed under both the "ssr" and "flight" keys.
                ssrBundle.putSerializable("ssr", bookingInfo);

                ssrBundle.putSerializable("flight", bookingInfo);

                ssrIntent.putExtras(ssrBundle);
                // Started from MainActivity.instance, so the result with request code 5 is
                // delivered to that activity, not to this fragment.
                MainActivity.instance.startActivityForResult(ssrIntent, 5);
            } else {
                MainActivity.instance.goToNextStep(false);
            }

            // Reached after either branch, turning both labels back to black after a successful
            // validation.
            query.id(R.id.uiSeatNoLabel).getTextView().setTextColor(getResources().getColor(R.color.pma_black_color));
            query.id(R.id.uiSSRNoLabel).getTextView().setTextColor(getResources().getColor(R.color.pma_black_color));
        }
    }

    /**
     * Returns true at the first member with a seat for either hasSeat flag; a null or empty member
     * list gives false.
     */
    public boolean hasAnyMemberSelection() {
        if (bookingInfo.getMembers() != null && bookingInfo.getMembers().size() > 0) {
            for (int i = 0; i < bookingInfo.getMembers().size(); i++) {

                if (((MemberInfoModel) bookingInfo.getMembers().get(i)).hasSeat(true)) {
                    return true;
                }
                if (((MemberInfoModel) bookingInfo.getMembers().get(i)).hasSeat(false)) {
                    return true;
                }
            }

        }
        return false;
    }

    public void updateSeatSummary() {
        query.id(R.id.uiSeatLabel).getTextView().setTextColor(getResources().getColor(R.color.pma_black_color));
        // Uses getSeatPrice(false) only, the same figure updateSeatPrice shows.
        double total = bookingInfo.getSeatPrice(false) * bookingInfo.getPriceMultiplier(activity);
        CustomPriceTextView contPriceTextView2 = (CustomPriceTextView) query.id(R.id.uiTotalSeatPrice).getView();
        // With no seat on any member, the seat layout is hidden and the subtitle label is shown in
        // its place; with any seat, the reverse.
        if (hasAnyMemberSelection()) {
            query.id(R.id.uiAncillarySubLabel).gone();
            query.id(R.id.uiSeatLayout).visible();
            // A zero or negative total leaves the layout shown and clears the text and
            // currency of the price view.
            if (total <= 0) {
                contPriceTextView2.setText("");
                contPriceTextView2.setCurrency("");
                return;
            }
            contPriceTextView2.setText(ConstantHelper.formatPrice(total, bookingInfo.getCurrency()));
            contPriceTextView2.setCurrency(bookingInfo.getCurrency());
        } else {
            query.id(R.id.uiSeatLayout).gone();
            contPriceTextView2.setText("");
            contPriceTextView2.setCurrency("");
            query.id(R.id.uiAncillarySubLabel).visible();
        }
    }

    /**
     * Stops at the first member with baggage; null or empty members give false.
     */
    public boolean hasAnyBaggage() {
        if (bookingInfo.getMembers() != null && bookingInfo.getMembers().size() > 0) {
            for (int i = 0; i < bookingInfo.getMembers().size(); i++) {
                boolean returns = ((MemberInfoModel) bookingInfo.getMembers().get(i)).hasBaggage();
                if (returns) {
                    return returns;
                }

            }

        }
        return false;
    }

    /**
     * Same scan as hasAnyBaggage, but for meals.
     */
    public boolean hasAnyMeal() {
        if (bookingInfo.getMembers() != null && bookingInfo.getMembers().size() > 0) {
            for (int i = 0; i < bookingInfo.getMembers().size(); i++) {
                boolean returns = ((MemberInfoModel) bookingInfo.getMembers().get(i)).hasMeal();
                if (returns) {
                    return returns;
                }
            }
        }
        return false;
    }

    /**
     * Sums each member's add-on price first and multiplies once at the end, e.g. members at 15 and
     * 25 with a multiplier of 2 give 80; with null or no members the formatted total is of 0.
     */
    public String getTotalPriceText() {

        double total = 0;

        if (bookingInfo.getMembers() != null && bookingInfo.getMembers().size() > 0) {
            for (int i = 0; i < bookingInfo.getMembers().size(); i++) {
                total = total + ((MemberInfoModel) bookingInfo.getMembers().get(i)).getAddOnPrice(bookingInfo);
            }
        }
        return ConstantHelper.formatPrice(total * bookingInfo.getPriceMultiplier(activity), bookingInfo.getCurrency());
    }

    /**
     * The baggage summary layout and the ancillary button are kept mutually exclusive: one
     * visible, the other gone.
     */
    public void updateBaggageSummary() {
        CustomPriceTextView contPriceTextView = (CustomPriceTextView) query.id(R.id.uiSsrBaggageSummaryText).getView();

        if (hasAnyBaggage() || hasAnyMeal()) {
            query.id(R.id.uiSummaryBaggageLayout).visible();
            query.id(R.id.uiAncillaryButton).gone();
            String text = getTotalPriceText();
            // Falls back to blank text and currency if formatting yields null or an empty string.
            if (text != null && text.length() > 0) {
                contPriceTextView.setText(text);
                contPriceTextView.setCurrency(bookingInfo.getCurrency());
            } else {
                contPriceTextView.setCurrency("");
                contPriceTextView.setText("");
            }
        } else {
            query.id(R.id.uiSummaryBaggageLayout).gone();
            query.id(R.id.uiAncillaryButton).visible();
            contPriceTextView.setCurrency("");
            contPriceTextView.setText("");
        }
    }

    public void updateExtraPrice() {
        CustomPriceTextView contPriceTextView = (CustomPriceTextView) query.id(R.id.uiInsuranceText).getView();
        // Insurance and its button are handled like meals, except that this method never makes the
        // insurance button visible again.
        if (bookingInfo.hasInsurance()) {
            query.id(R.id.uiInsuranceLayout).visible();
            query.id(R.id.uiInsuranceButton).gone();
            contPriceTextView.setCurrency(bookingInfo.getCurrency());
            contPriceTextView.setText(ConstantHelper.formatPrice(bookingInfo.getInsurancePrice() * bookingInfo.getPriceMultiplier(activity), bookingInfo.getCurrency()));
        } else {
            query.id(R.id.uiInsuranceLayout).gone();
            contPriceTextView.setCurrency("");
            contPriceTextView.setText("");
        }
    }

    public void updateMealPrice() {
        CustomPriceTextView contPriceTextView = (CustomPriceTextView) query.id(R.id.uiMealSummaryText).getView();
        // A selected meal shows its own layout with the multiplied meal price and hides the meal
        // button; otherwise only the layout is hidden and the price view blanked.
        if (bookingInfo.hasMealSelected()) {
            query.id(R.id.uiMealSummaryLayout).visible();
            query.id(R.id.uiMealButton).gone();
            double total = bookingInfo.getMealPrice() * bookingInfo.getPriceMultiplier(activity);

            String temp = ConstantHelper.formatPrice(total, bookingInfo.getCurrency());
            contPriceTextView.setCurrency(bookingInfo.getCurrency());
            contPriceTextView.setText(temp);

        } else {
            query.id(R.id.uiMealSummaryLayout).gone();
            contPriceTextView.setCurrency("");
            contPriceTextView.setText("");
        }
    }


    /**
     * Scans the depart list, then the return list, setting the included, waived and optional flags
     * at the first match of each kind; a leg's visibility flag is set only when that leg supplies
     * a kind first. E.g. if depart already has an included item and return has only included
     * items, isReturnVisible stays false.
     */
    private void updateSectionVisibility() {
        boolean isIncludedVisible = false;
        boolean isOptionalVisible = false;
        boolean isWaivedVisible = false;
        boolean isDepartVisible = false;
        boolean isReturnVisible = false;
        boolean isSeatVisible = false;
        boolean isReturnSeatVisible = false;

        // The depart seat flag is set whenever this list is non-null, even if it is empty, while
        // the return branch below also needs at least one item.
        if (bookingInfo.getDepartSsrList() != null) {
            if (bookingInfo.getSeatInfo(true) != null) {
                isSeatVisible = true;
            }

            for (int i = 0; i < bookingInfo.getDepartSsrList().size(); i++) {
                SSRContainer container = (SSRContainer) bookingInfo.getDepartSsrList().get(i);

                if (container.isIncluded()) {
                    if (!isIncludedVisible) {
                        isIncludedVisible = true;
                        isDepartVisible = true;
                    }
                }
                if (container.isWaived()) {
                    if (!isWaivedVisible) {
                        isWaivedVisible = true;
                        isDepartVisible = true;
                    }
                }
                if (container.isOptional()) {
                    if (!isOptionalVisible) {
                        isOptionalVisible = true;
                        isDepartVisible = true;
                    }
                }

                // Once all three kinds are found, further items cannot change any flag, so the
                // scan stops.
                if (isIncludedVisible && isOptionalVisible && isWaivedVisible) {
                    break;
                }
            }
        }

        if (bookingInfo.getReturnSsrList() != null && bookingInfo.getReturnSsrList().size() > 0) {
            if (bookingInfo.getSeatInfo(false) != null) {
                isReturnSeatVisible = true;
            }

            for (int i = 0; i < bookingInfo.getReturnSsrList().size(); i++) {
                SSRContainer container = (SSRContainer) bookingInfo.getReturnSsrList().get(i);

                if (container.isIncluded()) {
                    if (!isIncludedVisible) {
                        isIncludedVisible = true;
                        isReturnVisible = true;
                    }
                }
                if (container.isWaived()) {
                    if (!isWaivedVisible) {
                        isWaivedVisible = true;
                        isReturnVisible = true;
                    }
                }
                if (container.isOptional()) {
                    if (!isOptionalVisible) {
                        isOptionalVisible = true;
                        isReturnVisible = true;
                    }
                }

                if (isIncludedVisible && isOptionalVisible && isWaivedVisible) {
                    break;
                }
            }
        }

        // Mandatory baggage forces the SSR and waived sections on even when no item of that kind
        // exists.
        if (isIncludedVisible || bookingInfo.isBaggageMandatory()) {
            query.id(R.id.uiSectionSsr).visible();
        } else {
            query.id(R.id.uiSectionSsr).gone();
        }

        if (isOptionalVisible) {
            query.id(R.id.uiSectionOptional).visible();
        } else {
            query.id(R.id.uiSectionOptional).gone();
        }

        if (isWaivedVisible || bookingInfo.isBaggageMandatory()) {
            query.id(R.id.uiSectionWaived).visible();
        } else {
            query.id(R.id.uiSectionWaived).gone();
        }

        // The seat-and-baggage layout shows when a leg that supplied a section kind has no seat
        // info.
        if ((isDepartVisible && !isSeatVisible) || (isReturnVisible && !isReturnSeatVisible)) {
            query.id(R.id.uiSeatBaggageLayout).visible();
        } else {
            query.id(R.id.uiSeatBaggageLayout).gone();
        }

        // With no seat info on either leg the baggage section is hidden and the general subtitle
        // is used; otherwise the baggage-only subtitle is set.
        if (!isSeatVisible && !isReturnSeatVisible) {
            query.id(R.id.uiSectionBaggage).gone();
            query.id(R.id.uiAncillarySubLabel).text(R.string.title_addon_subtitle_2);
        } else {
            query.id(R.id.uiSectionBaggage).visible();
            query.id(R.id.uiAncillarySubLabel).text(R.string.title_addon_subtitle_only_baggage);
        }
    }

    /**
     * Runs three checks in order; the first failure shows a message, colours its labels with
     * title_color and returns false, so later checks do not run and their labels keep whatever
     * colour they had. A passing check resets only its own label to black.
     */
    private boolean validateSelection() {
        if (!bookingInfo.isContactValid()) {
            query.id(R.id.uiInfoLabel).getTextView().setTextColor(getResources().getColor(R.color.title_color));
            MainActivity.instance.showMessage(getActivity().getString(R.string.invalid_contact_number));
            query.id(R.id.uiSSRNoLabel).getTextView().setTextColor(getResources().getColor(R.color.title_color));
            return false;
        } else {
            query.id(R.id.uiInfoLabel).getTextView().setTextColor(getResources().getColor(R.color.pma_black_color));
        }

        if (!bookingInfo.isMemberSelectionValid()) {
            MainActivity.instance.showMessage(MainActivity.instance.getString(R.string.invalid_member_selection));
            query.id(R.id.uiSeatLabel).getTextView().setTextColor(getResources().getColor(R.color.title_color));
            query.id(R.id.uiSSRNoLabel).getTextView().setTextColor(getResources().getColor(R.color.title_color));
            return false;
        } else {
            query.id(R.id.uiSeatLabel).getTextView().setTextColor(getResources().getColor(R.color.pma_black_color));
        }

        if (!bookingInfo.isPassengerSelectionValid()) {
            // A mandatory baggage gap on a leg that exists gets its own message; any other invalid
            // passenger selection falls through to the general message below.
            if (bookingInfo.isBaggageMandatory() && ( (!bookingInfo.hasBaggage(true) && bookingInfo.hasDepart) || ((!bookingInfo.hasBaggage(false) && bookingInfo.hasReturn)))) {
                MainActivity.instance.showMessage(getString(R.string.select_baggage_sub_msg));
                query.id(R.id.uiSectionWaivedLabel).getTextView().setTextColor(getResources().getColor(R.color.title_color));
                query.id(R.id.uiSeatNoLabel).getTextView().setTextColor(getResources().getColor(R.color.title_color));
                return false;
            } else {
                // This branch also colours the waived label as a warning before the general
                // message is shown.
                query.id(R.id.uiSectionWaivedLabel).getTextView().setTextColor(getResources().getColor(R.color.title_color));
            }
            MainActivity.instance.showMessage(MainActivity.instance.getString(R.string.invalid_passenger_selection));
            query.id(R.id.uiSSRNoLabel).getTextView().setTextColor(getResources().getColor(R.color.title_color));
            return false;
        } else {
            query.id(R.id.uiSectionWaivedLabel).getTextView().setTextColor(getResources().getColor(R.color.pma_black_color));
        }
        return true;
    }
}
