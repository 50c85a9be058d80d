/*
 * Exposes the 21 views of the sign-up screen as final fields, set once in the constructor and
 * never reassigned. FragmentSignupBindingImpl looks each view up by id in the inflated layout and
 * passes them in alphabetical order of field name. Callers attach listeners, text and visibility
 * to these fields, because the binding carries no variables of its own.
 */
package com.lannotix.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.asksira.loopingviewpager.indicator.CustomShapePagerIndicator;

/**
 * The binding of fragment_signup, the sign-up landing screen: the onboarding pager and its
 * indicator, the sign-up and social buttons, the terms (with the Huawei terms box and its error),
 * and the language and help links.
 */
public abstract class FragmentSignupBinding extends ViewDataBinding {

    /**
     * Held here with no click handling. Whatever reacts to a tap is attached by the code that uses
     * the binding.
     */
    public final Button buttonContinue;

    public final CheckBox huaweiCheckSignupTnC;

    public final TextView huaweiCheckTextSignupTnC;

    public final LinearLayout huaweiSignupTNC;

    /**
     * The binding sets no visibility on this icon or on huaweiSignupTNCErrorMessage, so when they
     * appear is decided by the caller.
     */
    public final ImageView huaweiSignupTNCErrorIcon;

    public final TextView huaweiSignupTNCErrorMessage;

    public final ImageView imageButtonFacebook;

    public final ImageView imageButtonGoogle;

    /**
     * Held next to viewPager, but the binding never connects the two. Linking the indicator to the
     * pager is the caller's job.
     */
    public final CustomShapePagerIndicator indicator;

    /**
     * ivChangeLanguage and tvChangeLanguage are separate fields, like ivGetHelp and tvGetHelp, so
     * each icon and its text can be handled on its own.
     */
    public final ImageView ivChangeLanguage;

    public final ImageView ivGetHelp;

    /**
     * Held so a caller can scroll the content. The binding itself never moves it.
     */
    public final ScrollView scrollView;

    public final TextView textAlternativeSignupOptions;

    public final TextView textFacebook;

    public final TextView textGoogle;

    public final Toolbar toolbar;

    public final TextView tvChangeLanguage;

    public final TextView tvGetHelp;

    public final TextView tvLoginInstead;

    public final TextView tvTncSignUp;

    public final LoopingViewPager viewPager;

    /**
     * The parameters run in alphabetical order of field name, from buttonContinue to viewPager.
     * FragmentSignupBindingImpl relies on that order when it casts slots 1 to 21, so renaming a
     * field can shift the order the subclass must match.
     */
    public FragmentSignupBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonContinue, CheckBox huaweiCheckSignupTnC, TextView huaweiCheckTextSignupTnC, LinearLayout huaweiSignupTNC, ImageView huaweiSignupTNCErrorIcon, TextView huaweiSignupTNCErrorMessage, ImageView imageButtonFacebook, ImageView imageButtonGoogle, CustomShapePagerIndicator indicator, ImageView ivChangeLanguage, ImageView ivGetHelp, ScrollView scrollView, TextView textAlternativeSignupOptions, TextView textFacebook, TextView textGoogle, Toolbar toolbar, TextView tvChangeLanguage, TextView tvGetHelp, TextView tvLoginInstead, TextView tvTncSignUp, LoopingViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContinue = buttonContinue;
        this.huaweiCheckSignupTnC = huaweiCheckSignupTnC;
        this.huaweiCheckTextSignupTnC = huaweiCheckTextSignupTnC;
        this.huaweiSignupTNC = huaweiSignupTNC;
        this.huaweiSignupTNCErrorIcon = huaweiSignupTNCErrorIcon;
        this.huaweiSignupTNCErrorMessage = huaweiSignupTNCErrorMessage;
        this.imageButtonFacebook = imageButtonFacebook;
        this.imageButtonGoogle = imageButtonGoogle;
        this.indicator = indicator;
        this.ivChangeLanguage = ivChangeLanguage;
        this.ivGetHelp = ivGetHelp;
        this.scrollView = scrollView;
        this.textAlternativeSignupOptions = textAlternativeSignupOptions;
        this.textFacebook = textFacebook;
        this.textGoogle = textGoogle;
        this.toolbar = toolbar;
        this.tvChangeLanguage = tvChangeLanguage;
        this.tvGetHelp = tvGetHelp;
        this.tvLoginInstead = tvLoginInstead;
        this.tvTncSignUp = tvTncSignUp;
        this.viewPager = viewPager;
    }
}
