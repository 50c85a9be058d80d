/*
 * Handles clicks for two voucher screen controls, chosen by kind. Kind 0 anchors a tooltip to the
 * clicked view, filling it with remote strings and two resource colours. Any other kind asks the
 * fragment's view model for vouchers and then calls showLoadingDialog(false). The fragment is read
 * at click time, so when it has no context the tooltip is skipped.
 */
package voucher;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.lannotix.core.utils.CoreExtensionsKt;
import com.lannotix.gift.voucher.VoucherFragment;
import com.lannotix.gift.voucher.VoucherViewModel;
import com.lannotix.phoenix.widgets.ToolTipView;

public final class VoucherClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final VoucherFragment fragment;

    public /* synthetic */ VoucherClickListener(VoucherFragment voucherFragment, int kind) {
        this.kind = kind;
        this.fragment = voucherFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // kind 0 shows the voucher info tooltip, any other kind reloads the vouchers
        switch (this.kind) {
            case 0:
                final VoucherFragment fragment = this.fragment;
                Context context = fragment.getContext();
                // Without a context no tooltip is built, and a kind 0 click does nothing.
                if (context != null) {
                    // The tooltip is anchored to the clicked view with BOTTOM gravity, and the
                    // overlay is not transparent but black.
                    ToolTipView.Builder builder = new ToolTipView.Builder(context).anchorView(view).gravity(Gravity.BOTTOM).transparentOverlay(false).overlayWindowBackgroundColor(Color.BLACK);
                    Context headerContext1 = fragment.getContext();
                    // Each remote string reads the context again instead of reusing the one
                    // checked above. If that context is gone, the string becomes null.
                    String header1 = headerContext1 != null ? CoreExtensionsKt.getRemoteString(headerContext1, com.lannotix.gift.R.string.gift_voucher_button_popup_description_header1) : null;
                    Context descriptionContext1 = fragment.getContext();
                    String description1 = descriptionContext1 != null ? CoreExtensionsKt.getRemoteString(descriptionContext1, com.lannotix.gift.R.string.gift_voucher_button_popup_description1) : null;
                    // getResources needs the fragment to be attached, and it is reached only after
                    // the context check above passed.
                    Integer headerColor = Integer.valueOf(fragment.getResources().getColor(com.lannotix.gift.R.color.phoenix_color_212124, null));
                    Integer descriptionColor = Integer.valueOf(fragment.getResources().getColor(com.lannotix.gift.R.color.phoenix_color_75767A, null));
                    Context headerContext2 = fragment.getContext();
                    String header2 = headerContext2 != null ? CoreExtensionsKt.getRemoteString(headerContext2, com.lannotix.gift.R.string.gift_voucher_button_popup_description_header2) : null;
                    Context descriptionContext2 = fragment.getContext();
                    // The built tooltip gets a corner radius of 4 and the parent's full width
                    // before it is shown.
                    builder.contentView(ToolTipView.ToolTipType.defaultView, null, header1, description1, null, null, null, null, null, null, Float.valueOf(16.0f), Float.valueOf(16.0f), false, headerColor, descriptionColor, header2, descriptionContext2 != null ? CoreExtensionsKt.getRemoteString(descriptionContext2, com.lannotix.gift.R.string.gift_voucher_button_popup_description2) : null).cornerRadius(4.0f).setLayoutWidth(ViewGroup.LayoutParams.MATCH_PARENT).build().show();
                }
                break;
            default:
                final VoucherFragment voucherFragment = this.fragment;
                ((VoucherViewModel) voucherFragment.viewModelLazy.getValue()).getVouchers();
                // This runs only after getVouchers has been called on the view model.
                voucherFragment.showLoadingDialog(false);
                break;
        }
    }
}
