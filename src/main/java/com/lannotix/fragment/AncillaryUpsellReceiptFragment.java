/*
 * Renders a receipt for purchased add-ons from a model passed to newInstance. onCreateView
 * inflates the layout and fills its text fields from the model, including a guest line built from
 * a string template and a currency-formatted total. It then adds one icon row per SSR code and one
 * priced line per SSR name, using the loaded SSR list to show a description in place of a known
 * code. The model and redownload flag live only in fields; when upsellModel is null, the layout is
 * returned without any content.
 */
package com.lannotix.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lannotix.layout.CustomPriceTextView;
import com.lannotix.mobile.R;
import com.lannotix.model.EReceiptUpsellModel;
import com.lannotix.model.SSRModel;
import com.lannotix.util.ConstantHelper;
import com.androidquery.AQuery;

import java.util.List;

public class AncillaryUpsellReceiptFragment extends Fragment {

    EReceiptUpsellModel upsellModel;
    CustomPriceTextView totalCostView;
    AQuery query;
    SharedPreferences preferences;
    View rootView;
    boolean showRedownload;

    /**
     * Both values go straight into fields and nothing is put in the arguments, so only this
     * factory gives the fragment its data.
     */
    public static AncillaryUpsellReceiptFragment newInstance(EReceiptUpsellModel upsellModelLocal, boolean ishowRedownload) {
        AncillaryUpsellReceiptFragment fragment = new AncillaryUpsellReceiptFragment();
        fragment.upsellModel = upsellModelLocal;
        fragment.showRedownload = ishowRedownload;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root element's layout_* attributes are not
        // resolved against container.
        rootView = inflater.inflate(R.layout.activity_de_upsell_eticket, null);
        query = new AQuery(rootView);
        preferences = getActivity().getSharedPreferences("AIRASIAAPP", 0);
        // Both containers are cast to LinearLayout, so these ids must be LinearLayouts in the
        // layout or the cast throws.
        ViewGroup viewItem = (LinearLayout) rootView.findViewById(R.id.item_view_addon);
        ViewGroup viewIcon = (LinearLayout) rootView.findViewById(R.id.upsell_icon_view);
        totalCostView = rootView.findViewById(R.id.upsell_total_cost);
        if (upsellModel != null) {
            // The redownload container is shown when the flag is true and removed from layout
            // (gone) when it is false.
            if (showRedownload) {
                query.id(R.id.redownload_upsell_bp_container).visible();
            } else {
                query.id(R.id.redownload_upsell_bp_container).gone();
            }
            query.id(R.id.upsell_time_purchase).text(upsellModel.getUpsellPurchaseTime());
            query.id(R.id.upsell_date_purchase).text(upsellModel.getUpsellPurchaseDate());
            query.id(R.id.upsell_pnr_number).text(upsellModel.getUpsellPnr());
            String guestNameText = getActivity().getString(R.string.guest_details_name);
            // The "[GUEST NAME]" token in the resource text is swapped for the passenger name. If
            // the token is absent the text is left as it is, and a null name makes String.replace
            // throw.
            guestNameText = guestNameText.replace("[GUEST NAME]", upsellModel.getUpsellPerson());
            query.id(R.id.guest_receipt_name).text(guestNameText);
            query.id(R.id.upsell_date).text(upsellModel.getUpsellDate());
            query.id(R.id.upsell_depart_journey).text(upsellModel.getUpsellDepart());
            query.id(R.id.upsell_return_journey).text(upsellModel.getUpsellReturn());
            // The formatted amount string and the currency code are set on the custom price view
            // as two separate calls.
            String totalCost = ConstantHelper.formatAmount(upsellModel.getUpsellTotalCost(), upsellModel.getUpsellCurrencyCode());
            totalCostView.setCurrency(upsellModel.getUpsellCurrencyCode());
            totalCostView.setText(totalCost);
            for (String ssrCode : upsellModel.ssrCode) {
                // Rows are inflated against container only to get layout params (attachToRoot is
                // false) and are then added to viewIcon. Every row uses the same ticket-upgrade
                // drawable, and only the code text differs.
                View rowView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_summary_icon, container, false);
                ImageView upsellIcon = rowView.findViewById(R.id.upsell_ssr_icon);
                TextView ssrCodeName = rowView.findViewById(R.id.upsell_ssr_code);
                upsellIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_ticket_upgrade));
                ssrCodeName.setText(ssrCode);
                viewIcon.addView(rowView);
            }
            // The index walks ssrName and ssrPrice together, so ssrPrice needs at least as many
            // entries as ssrName, matched by position.
            for (int i = 0; i < upsellModel.ssrName.size(); i++) {
                String name = "";
                if (getActivity() != null) {
                    name = upsellModel.ssrName.get(i);
                    final List<SSRModel> ssrLoaded = ConstantHelper.getSsrList(getActivity());

                    // replace the SSR code with its description when it is known
                    if (ssrLoaded != null && ssrLoaded.size() > 0) {
                        // Matching ignores case, and when no entry matches, the raw code from
                        // ssrName stays as the name.
                        for (SSRModel ssrModel : ssrLoaded) {
                            if (name.equalsIgnoreCase(ssrModel.getSsrCode())) {
                                name = ssrModel.getDescriptio();
                            }
                        }
                    }
                } else {
                    // With no activity attached the SSR list cannot be loaded, so the raw name is
                    // shown as stored.
                    name = upsellModel.ssrName.get(i);
                }
                // The price is shown with two decimals, so 12.5 becomes "12.50". String.format
                // uses the default locale, so the decimal separator can be a comma.
                String percentSign = String.format("%.2f", Double.valueOf(upsellModel.ssrPrice.get(i).doubleValue()));
                View rowView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_summary, container, false);
                TextView tvName = rowView.findViewById(R.id.item_summary_description);
                TextView tvAmount = rowView.findViewById(R.id.item_summary_price);

                // The quantity is always shown as one, so the name "ABC" is displayed as "1 X
                // ABC".
                String finalName = "1 X " + name;

                tvName.setText(finalName);
                tvAmount.setText(percentSign);
                viewItem.addView(rowView);
            }
        }
        return rootView;
    }
}
