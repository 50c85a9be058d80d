/*
 * Base binding for the games banner: it keeps the progress bar, the root layout, and the title and
 * subtitle views, which use the app's own TextView component. It declares abstract setters for a
 * click listener and for a CommunitiesController.GamesWidgetRow banner.
 */
package com.lannotix.chat.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.ui.adapters.CommunitiesController;
import com.lannotix.phoenix.components.TextView;

abstract public class ItemGamesBannerBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    public ItemGamesBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressBar progressBar
            , ConstraintLayout rootLayout
            , Guideline guideline
            , TextView titleView
            , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * The listener is held in onObreLiaClickListener for the implementation to attach.
     */
    public abstract void setOnObreLiaClicked(@Nullable View.OnClickListener onObreLiaClickListener);
    /**
     * Null until setOnObreLiaClicked has been given a listener.
     */
    @Nullable
    public View.OnClickListener onObreLiaClickListener;

    /**
     * Unlike the listener, the banner has no field in this class, so where it is stored is left to
     * the subclass.
     */
    public abstract void setBanner(@Nullable CommunitiesController.GamesWidgetRow banner);
}
