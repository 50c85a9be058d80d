/*
 * Routes clicks from many unrelated screens through one View.OnClickListener class: the
 * constructor stores an int selector and two untyped objects, and onClick switches on the
 * selector, casts both objects to the types that branch expects and forwards the click to a
 * listener, callback, fragment, view model or analytics wrapper. Most adapter branches read a
 * nullable listener from the adapter at click time and pass it the bound item, so a missing
 * listener turns the click into a no-op. Callers must pair each action value with objects of
 * matching types, because a mismatch only surfaces as a ClassCastException when the view is
 * tapped. The three fields are final, so each instance serves one binding.
 */
package listeners;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Patterns;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.lannotix.analytics.AnalyticsWrapper;
import com.lannotix.chat.model.chat.AttachmentType;
import com.lannotix.core.ui.FormTextField;
import com.lannotix.featurediscovery.ContentCard;
import com.lannotix.featurediscovery.FeatureDiscoveryAdapter;
import com.lannotix.featurediscovery.HeaderV3;
import com.lannotix.featurediscovery.PromoCodeCardV3;
import com.lannotix.fragment.DebugFragment;
import com.lannotix.genericcountrylisting.CountryListingHelper;
import com.lannotix.phoenix.adapters.BoardingPassPassengerAdapter;
import com.lannotix.phoenix.adapters.BoardingPassPassengerAdapterListener;
import com.lannotix.phoenix.adapters.BoardingPassSegmentsAdapter;
import com.lannotix.phoenix.adapters.CardsCarouselViewAdapter;
import com.lannotix.phoenix.adapters.CardsCarouselViewListener;
import com.lannotix.phoenix.adapters.CarouselsViewPagerAdapter;
import com.lannotix.phoenix.adapters.ChatWallpaperOptionsAdapter;
import com.lannotix.phoenix.adapters.ChipsViewAdapter;
import com.lannotix.phoenix.adapters.ContentsViewAdapter;
import com.lannotix.phoenix.adapters.ContentsViewListener;
import com.lannotix.phoenix.adapters.EpisodeListAdapter;
import com.lannotix.phoenix.adapters.EpisodeListViewListener;
import com.lannotix.phoenix.adapters.FilterPageListener;
import com.lannotix.phoenix.adapters.LabelsViewAdapter;
import com.lannotix.phoenix.adapters.ProductCardsViewAdapter;
import com.lannotix.phoenix.adapters.ProductCardsViewListener;
import com.lannotix.phoenix.adapters.SettingsListAdapter;
import com.lannotix.phoenix.adapters.SettingsListAdapterListener;
import com.lannotix.phoenix.adapters.StepsListAdapter;
import com.lannotix.phoenix.adapters.TilesAdapter;
import com.lannotix.phoenix.adapters.TilesAdapterListener;
import com.lannotix.phoenix.adapters.VouchersViewAdapter;
import com.lannotix.phoenix.components.ChipClickListener;
import com.lannotix.phoenix.models.CarouselsData;
import com.lannotix.phoenix.models.ChipData;
import com.lannotix.phoenix.models.LabelModel;
import com.lannotix.phoenix.models.TilesModel;
import com.lannotix.phoenix.models.Voucher;
import com.lannotix.phoenix.pages.BoardingPassPageView;
import com.lannotix.phoenix.pages.ChatWallpaperOptionsAdapterListener;
import com.lannotix.phoenix.pages.FilterPageView;
import com.lannotix.phoenix.widgets.CarouselsViewPagerAdapterListener;
import com.lannotix.phoenix.widgets.ContentsView;
import com.lannotix.phoenix.widgets.EpisodeView;
import com.lannotix.phoenix.widgets.ItemListView;
import com.lannotix.phoenix.widgets.LabelClickListner;
import com.lannotix.phoenix.widgets.PassengerData;
import com.lannotix.phoenix.widgets.ProductCardItem;
import com.lannotix.phoenix.widgets.ProductRide;
import com.lannotix.phoenix.widgets.StepView;
import com.lannotix.phoenix.widgets.StepsViewListener;
import com.lannotix.phoenix.widgets.ToolTipView;
import com.lannotix.phoenix.widgets.VoucherHeaderView;
import com.lannotix.phoenix.widgets.VouchersViewListener;
import com.lannotix.sso.account.models.Sticker;
import com.lannotix.sso.account.models.Stickers;
import com.lannotix.universalsearch.Product;
import com.lannotix.universalsearch.adapters.DiscoverAdapter;
import com.lannotix.universalsearch.adapters.SearchItemAdapter;
import com.lannotix.universalsearch.ui.InitialSearchFragment;
import com.lannotix.teltezo.databinding.NotifyMeBottomSheetBinding;
import com.lannotix.teltezo.model.PassesForUserResponse;
import com.lannotix.teltezo.ui.NotifyMeBottomSheet;
import com.lannotix.teltezo.ui.PassSelectionBottomSheet;
import com.lannotix.teltezo.viewmodel.TelteZoViewModel;

import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

/**
 * Shared click listener for many screens; {@code action} selects the handler, which reads its
 * objects from {@code target} and {@code payload}.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 28 each have their own case, and any other value,
     * negative or larger, falls to the default branch, which expects a PassSelectionBottomSheet
     * and a PassesForUserResponse.
     */
    public final int action;
    /**
     * Usually the adapter, fragment or view that owns the listener, but in cases 15, 17, 21 and 23
     * it is the bound item and the owner travels in payload instead.
     */
    public final Object target;
    /**
     * The bound item or value for the chosen branch, or the owning adapter when the roles are
     * swapped as noted for target.
     */
    public final Object payload;

    public ClickDispatcher(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Object payload = this.payload;
        Object target = this.target;
        switch (this.action) {
            // Case 0 accepts a null callback and then ignores the click; otherwise the payload
            // must be an AttachmentType and only its id reaches the callback.
            case 0: {
                Function1 onAttachmentClick = (Function1) target;
                if (onAttachmentClick != null) {
                    onAttachmentClick.invoke(((AttachmentType) payload).getId());
                }
                return;
            }
            // Cases 1 and 2 call the callback stored in target directly, passing the whole Sticker
            // (case 1) or Stickers (case 2) object from payload.
            case 1:
                ((Function1) target).invoke((Sticker) payload);
                return;
            case 2:
                ((Function1) target).invoke((Stickers) payload);
                return;
            case 3: {
                // Cases 3 to 14 and 16 share one pattern: the listener is read from the adapter
                // when the click happens rather than when this object is built, so a listener set
                // or cleared after binding is honoured, and a null listener means nothing happens.
                BoardingPassPassengerAdapterListener listener = ((BoardingPassPassengerAdapter) target).listener;
                if (listener != null) {
                    listener.onItemClicked((PassengerData) payload);
                }
                return;
            }
            case 4: {
                BoardingPassSegmentsAdapter.BoardingPassSegmentListener listener = ((BoardingPassSegmentsAdapter) target).listener;
                if (listener != null) {
                    listener.onItemClicked((BoardingPassSegmentsAdapter.FlightData) payload);
                }
                return;
            }
            case 5: {
                CardsCarouselViewListener listener = ((CardsCarouselViewAdapter) target).listener;
                if (listener != null) {
                    listener.onCardItemClicked((ProductCardItem) payload);
                }
                return;
            }
            case 6: {
                CarouselsViewPagerAdapterListener listener = ((CarouselsViewPagerAdapter) target).listener;
                if (listener != null) {
                    listener.onItemClicked((CarouselsData) payload);
                }
                return;
            }
            case 7: {
                ChatWallpaperOptionsAdapterListener listener = ((ChatWallpaperOptionsAdapter) target).listener;
                if (listener != null) {
                    listener.onItemClicked((ItemListView.Model) payload);
                }
                return;
            }
            case 8: {
                ChipClickListener listener = ((ChipsViewAdapter) target).listener;
                if (listener != null) {
                    listener.onItemClicked((ChipData) payload);
                }
                return;
            }
            case 9: {
                ContentsViewListener listener = ((ContentsViewAdapter) target).listener;
                if (listener != null) {
                    listener.onContentItemClicked((ContentsView.Image) payload);
                }
                return;
            }
            case 10: {
                EpisodeListViewListener listener = ((EpisodeListAdapter) target).listener;
                if (listener != null) {
                    listener.onItemClicked((EpisodeView.Model) payload);
                }
                return;
            }
            case 11: {
                LabelClickListner listener = ((LabelsViewAdapter) target).listener;
                if (listener != null) {
                    listener.onItemClicked((LabelModel) payload);
                }
                return;
            }
            case 12: {
                // Cases 12 and 13 use the same adapter listener and differ only in payload type
                // and callback: a favourite tap on a product card versus one on a ride card.
                ProductCardsViewListener listener = ((ProductCardsViewAdapter) target).getListener();
                if (listener != null) {
                    listener.onProductCardFavClick((ProductCardItem) payload);
                }
                return;
            }
            case 13: {
                ProductCardsViewListener listener = ((ProductCardsViewAdapter) target).getListener();
                if (listener != null) {
                    listener.onProductRideCardFavClick((ProductRide) payload);
                }
                return;
            }
            case 14: {
                SettingsListAdapterListener listener = ((SettingsListAdapter) target).listener;
                if (listener != null) {
                    listener.openDialog((SettingsListAdapter.Model) payload, 2);
                }
                return;
            }
            case 15: {
                // Case 15 reverses the roles, with the step model in target and the adapter in
                // payload; a null model skips the click before the adapter is even read.
                StepView.Model model = (StepView.Model) target;
                if (model != null) {
                    StepsViewListener listener = ((StepsListAdapter) payload).listener;
                    if (listener != null) {
                        listener.onItemClicked(model);
                    }
                }
                return;
            }
            case 16: {
                TilesAdapterListener listener = ((TilesAdapter) target).getListener();
                if (listener != null) {
                    listener.onItemClicked((TilesModel) payload);
                }
                return;
            }
            case 17: {
                // Case 17 also reverses the roles, with the voucher in target and the adapter in
                // payload; a voucher without a code does nothing, and the listener receives only
                // the code string, not the Voucher.
                String voucherCode = ((Voucher) target).getVoucherCode();
                if (voucherCode != null) {
                    VouchersViewListener listener = ((VouchersViewAdapter) payload).getListener();
                    if (listener != null) {
                        listener.onItemClicked(voucherCode);
                    }
                }
                return;
            }
            case 18:
                ((DiscoverAdapter.ViewHolder) target).getClickListener().onDiscoverClick((String) payload);
                return;
            case 19: {
                // Case 19 sends the tapped product along with the adapter's current category, read
                // at click time, as the search query.
                SearchItemAdapter adapter = (SearchItemAdapter) target;
                SearchItemAdapter.SearchItemCallback callback = adapter.callback;
                String searchQuery = adapter.getCategory();
                callback.itemClicked((Product) payload, searchQuery);
                return;
            }
            case 20: {
                ((InitialSearchFragment) target).getViewModel().clearAllRecentSearch();
                AppCompatDialog dialog = (AlertDialog) payload;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 21: {
                ContentCard card = (ContentCard) target;
                // Case 21 opens the card's CTA URL only when both the URL and the adapter listener
                // exist, but it sends the analytics event with the card title, CTA text and the
                // adapter's entry id in every case.
                String ctaUrl = card.getCtaUrl();
                FeatureDiscoveryAdapter adapter = (FeatureDiscoveryAdapter) payload;
                if (ctaUrl != null) {
                    FeatureDiscoveryAdapter.FeatureDiscoveryAdapterListener listener = adapter.listener;
                    if (listener != null) {
                        listener.openRedirectionUrl(ctaUrl);
                    }
                }
                adapter.getAnalyticsWrapper()
                        .trackFeatureDiscoveryV3CardClicked("nrs_content_clicked", card.getTitle(),
                        "NRS v3|content", adapter.getEntryId(), card.getCtaText(), null, null);
                return;
            }
            case 22: {
                // Case 22 takes the context from the header view in target but anchors the tooltip
                // to the clicked view v; the tooltip text comes from the HeaderV3 payload, and
                // both the content colour and the text colour come from the same colour resource.
                View headerView = (VoucherHeaderView) target;
                Context context = headerView.getContext();
                if (context != null) {
                    // tooltip anchored to the clicked view, below it, on a black overlay
                    new ToolTipView.Builder(context).anchorView(v).gravity(80).transparentOverlay(false)
                            .overlayWindowBackgroundColor(-16777216)
                            .contentView(ToolTipView.ToolTipType.textView, null, ((HeaderV3) payload).getTooltipText(),
                            null, null, null, null, null, null, null, null, null, false,
                            headerView.getResources().getColor(com.lannotix.featurediscovery.R.color.phoenix_color_75767A, null), null, null, null)
                            .textSize(14.0F)
                            .textColor(headerView.getResources().getColor(com.lannotix.featurediscovery.R.color.phoenix_color_75767A, null))
                            .cornerRadius(4.0F).setLayoutWidth(-1).build().show();
                }
                return;
            }
            case 23: {
                PromoCodeCardV3 promoCard = (PromoCodeCardV3) target;
                // Case 23 mirrors case 21: the code is copied only when it exists and a listener
                // is set, while the analytics event is always sent, with the promo code, which may
                // be null, and the promo value text.
                String promoCode = promoCard.getPromoCode();
                FeatureDiscoveryAdapter adapter = (FeatureDiscoveryAdapter) payload;
                if (promoCode != null) {
                    FeatureDiscoveryAdapter.FeatureDiscoveryAdapterListener listener = adapter.listener;
                    if (listener != null) {
                        listener.onCopyCodeClicked(promoCode);
                    }
                }
                adapter.getAnalyticsWrapper()
                        .trackFeatureDiscoveryV3CardClicked("nrs_promo_clicked", promoCard.getPromoCode(), "NRS v3|promo",
                        adapter.getEntryId(), promoCard.getPromoValueText(), null, null);
                return;
            }
            case 24: {
                // Case 24 opens the country picker in country-name mode from the DebugFragment,
                // passing the payload string and the fragment's own result launcher so the result
                // returns to that fragment.
                CountryListingHelper.Companion companion = CountryListingHelper.Companion;
                CountryListingHelper.TYPE type = CountryListingHelper.TYPE.COUNTRY_NAMES;
                DebugFragment fragment = (DebugFragment) target;
                ActivityResultLauncher launcher = fragment.getCountryResultLauncher();
                companion.launcher(fragment, type, (String) payload, null, launcher);
                return;
            }
            case 25:
                ((BoardingPassPageView) target).getImageFromBitmap((Bitmap) payload);
                return;
            case 26:
                ((BoardingPassPageView) target).loadImageFromUrl((String) payload);
                return;
            case 27: {
                FilterPageView filterView = (FilterPageView) target;
                // Case 27 reads the current selection only when a listener exists;
                // updateFilterData combines the payload filter data with that selection, and its
                // result is what the listener receives.
                FilterPageListener listener = filterView.listener;
                if (listener != null) {
                    LinkedHashMap selectedFilters = (LinkedHashMap) filterView.getSelectedItem();
                    listener.onApplyButtonClicked(filterView.updateFilterData((FilterPageView.FilterData) payload, selectedFilters));
                }
                return;
            }
            case 28: {
                NotifyMeBottomSheet sheet = (NotifyMeBottomSheet) target;
                // Case 28 records the button click before validating, so every tap is counted
                // whatever the input.
                Lazy analyticsWrapper = sheet.getAnalyticsWrapper();
                ((AnalyticsWrapper) analyticsWrapper.getValue()).trackTelteZoNotifyMeEmailButtonClicked();
                FormTextField emailField = ((NotifyMeBottomSheetBinding) payload).email;
                // The empty-text check comes first and short-circuits the email pattern match. Any
                // text that fails, whether empty or non-empty but malformed, shows the
                // invalid-email error and records the left-empty event; a valid address reaches
                // the submit listener only if one is set.
                if (emailField.getText().length() > 0 && Patterns.EMAIL_ADDRESS.matcher(emailField.getText()).matches()) {
                    NotifyMeBottomSheet.NotifyMeInterface notifyMeListener = sheet.notifyMeListener;
                    if (notifyMeListener != null) {
                        notifyMeListener.onSubmit(emailField.getText());
                    }
                } else {
                    emailField.setError(sheet.getString(com.lannotix.teltezo.R.string.ud_invalid_email));
                    ((AnalyticsWrapper) analyticsWrapper.getValue()).trackTelteZoNotifyMeEmailLeftEmpty();
                }
                return;
            }
            default: {
                // The default branch closes the sheet's dialog if it is showing, records the pass
                // title (an empty string when it is null), and then stores the response as the
                // currently selected active pass in the sheet's view model.
                PassSelectionBottomSheet sheet = (PassSelectionBottomSheet) target;
                Dialog dialog = sheet.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                AnalyticsWrapper analytics = (AnalyticsWrapper) sheet.getAnalyticsWrapper().getValue();
                PassesForUserResponse response = (PassesForUserResponse) payload;
                String passTitle = response.getPassTitle();
                analytics.trackSuperPlusPassSelectButtonClicked(passTitle == null ? "" : passTitle);
                ((TelteZoViewModel) sheet.getViewModel().getValue()).getUserCurrentSelectedActivePass().setValue(response);
                return;
            }
        }
    }
}
