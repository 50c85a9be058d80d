/*
 * Declares typed handles to the referral screen's views on top of the data binding base class; it
 * has no bound variables. A subclass passes the views from the inflated layout to the constructor.
 * The constructor keeps a subset of them as public final fields, which callers read and configure
 * directly.
 */
package com.lannotix.teltezo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.core.ui.views.FontableTextView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentSuperplusRefferalBinding extends ViewDataBinding {
    public final TextView referralTitle;
    /**
     * Only the reference is stored here, so the QR image has to be supplied by the code that uses
     * this binding.
     */
    public final ImageView qrCodeImage;
    /**
     * The constructor only stores the list; it shows no rows until the caller attaches an adapter
     * and a layout manager.
     */
    public final RecyclerView referralList;
    public final Toolbar toolbar;
    public final AppCompatTextView titleText;
    public final AppCompatTextView referralCodeText;
    public final AppCompatTextView referralDescription;
    public final FontableTextView termsText;
    public final AppCompatTextView rewardText;
    public final AppCompatImageView shareIcon;
    public final AppCompatTextView shareButtonText;
    public final AppCompatTextView stepOneText;
    public final LinearLayout referralLayout;
    public final AppCompatTextView stepTwoText;
    public final AppCompatTextView stepThreeText;
    /**
     * Views are assigned by parameter name, so a subclass must pass them in exactly this order.
     * Runs of neighbouring AppCompatTextView parameters mean a swap would still compile but put
     * the wrong view in a field.
     */
    public FragmentSuperplusRefferalBinding(Object _bindingComponent, View _root, int _localFieldCount
    , TextView referralTitle, CollapsingToolbarLayout collapsingToolbar, NestedScrollView mainContent
    , CardView qrCodeBaseCard, AppCompatImageView shareIcon, ConstraintLayout shareLayout
    , RelativeLayout headerLayout, RecyclerView referralList, LinearLayout referralLayout
    , ImageView qrCodeImage, Toolbar toolbar, AppCompatTextView titleText, AppCompatTextView referralCodeText
    , AppCompatTextView referralDescription, FontableTextView termsText, AppCompatTextView rewardText
    , AppCompatTextView shareButtonText, AppCompatTextView stepOneText, AppCompatTextView stepTwoText
    , AppCompatTextView stepThreeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.referralTitle = referralTitle;
        this.qrCodeImage = qrCodeImage;
        this.referralList = referralList;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.referralCodeText = referralCodeText;
        this.referralDescription = referralDescription;
        this.termsText = termsText;
        this.rewardText = rewardText;
        this.shareIcon = shareIcon;
        this.shareButtonText = shareButtonText;
        this.stepOneText = stepOneText;
        this.referralLayout = referralLayout;
        this.stepTwoText = stepTwoText;
        this.stepThreeText = stepThreeText;
    }
}
