/*
 * Holds typed references to a settings screen's toolbar, its row views, a container view and a
 * text view, so screen code can attach listeners and fill text without looking up ids.
 */
package com.lannotix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WalletFragmentWalletSettingsBinding extends ViewDataBinding {

    @NonNull
    public final View changePinView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout copyContainer;
    @NonNull
    public final View pocketIdView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView pocketId;
    @NonNull
    public final View profileView;
    @NonNull
    public final View tncView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbarSettings;

    /**
     * The subclass passes the views in this parameter order, casting each bindings slot to the
     * type at that position.
     */
    public WalletFragmentWalletSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View changePinView
        , androidx.constraintlayout.widget.ConstraintLayout copyContainer
        , androidx.appcompat.widget.AppCompatTextView copyTV
        , View pocketIdView
        , androidx.appcompat.widget.AppCompatTextView pocketId
        , View profileView
        , View tncView
        , androidx.appcompat.widget.Toolbar toolbarSettings
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changePinView = changePinView;
        this.copyContainer = copyContainer;
        // pocketIdView and pocketId are different views: the first comes from the pocketID_view id
        // and the second from the pocketId id.
        this.pocketIdView = pocketIdView;
        this.pocketId = pocketId;
        this.profileView = profileView;
        this.tncView = tncView;
        this.toolbarSettings = toolbarSettings;
    }

}
