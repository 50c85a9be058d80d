/*
 * Abstract binding for the search panel layout that the flight search screen includes. It exposes
 * the panel's views as final handles set once by a subclass constructor: the origin, destination,
 * date, passenger and promo rows with their icons, labels, hints, dividers and underlines, plus
 * error and help texts, spacers, a card and buttons. It also holds the EventHandler that the
 * parent binding passes down through setEventHandler.
 */
package com.lannotix.mobile.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lannotix.fragment.NewSearchFlightFragment;
import com.lannotix.layout.FontableButton;

import me.grantland.widget.AutofitTextView;

/**
 * FragmentNewSearchFlightBindingImpl holds an instance as searchEngineBottomView and forwards
 * invalidation, pending-binding checks, the lifecycle owner and the event handler to it.
 */
public abstract class SearchEngineFragment extends ViewDataBinding {
  public final CardView cardView;

  public final ImageButton closeButton;

  public final FontableButton swapButton;

  /**
   * Row containers, dividers, spacers, underlines and the footer are typed as plain View, so only
   * View methods are available on them without a cast.
   */
  public final View originView;

  public final View destinationView;

  public final View dateView;

  public final ImageView originIconView;

  public final ImageView destinationIconView;

  public final ImageView dateIconView;

  public final ImageView passengerIconView;

  public final ImageView promoIconView;

  public final ConstraintLayout rootLayout;

  public final View originDivider;

  public final View destinationDivider;

  public final View dateDivider;

  public final TextView originLabelText;

  /**
   * The origin code, passenger and promo values are AutofitTextView handles, while the other texts
   * are plain TextView.
   */
  public final AutofitTextView originCodeText;

  public final TextView destinationLabelText;

  public final TextView destinationCodeText;

  public final TextView dateLabelText;

  public final TextView dateText;

  public final TextView passengerLabelText;

  public final AutofitTextView passengerText;

  public final TextView promoLabelText;

  public final AutofitTextView promoText;

  public final TextView originHintText;

  public final TextView destinationHintText;

  public final TextView dateHintText;

  public final TextView passengerHintText;

  public final TextView promoHintText;

  public final TextView errorText;

  public final TextView helpText;

  public final View topSpacerView;

  public final View middleSpacerView;

  public final View bottomSpacerView;

  public final View originUnderline;

  public final View destinationUnderline;

  public final View dateUnderline;

  public final View passengerUnderline;

  public final View promoUnderline;

  public final View footerView;

  /**
   * Written through setEventHandler by FragmentNewSearchFlightBindingImpl whenever its own handler
   * changes or it does a full refresh, and null when that binding has no handler.
   */
  protected NewSearchFlightFragment.EventHandler mEventHandler;

  /**
   * Takes the views in a fixed order and stores each one in the field of the same name. Because
   * many parameters share a type, swapping two of them in a subclass call would still compile but
   * would bind the wrong views.
   */
  protected SearchEngineFragment(Object _bindingComponent, View _root,
      CardView cardView, ImageButton closeButton, FontableButton swapButton, View originView,
      View destinationView, View dateView, ImageView originIconView, ImageView destinationIconView,
      ImageView dateIconView, ImageView passengerIconView, ImageView promoIconView,
      ConstraintLayout rootLayout, View originDivider, View destinationDivider, View dateDivider,
      TextView originLabelText, AutofitTextView originCodeText, TextView destinationLabelText,
      TextView destinationCodeText, TextView dateLabelText, TextView dateText,
      TextView passengerLabelText, AutofitTextView passengerText, TextView promoLabelText,
      AutofitTextView promoText, TextView originHintText, TextView destinationHintText,
      TextView dateHintText, TextView passengerHintText, TextView promoHintText,
      TextView errorText, TextView helpText, View topSpacerView, View middleSpacerView,
      View bottomSpacerView, View originUnderline, View destinationUnderline, View dateUnderline,
      View passengerUnderline, View promoUnderline, View footerView) {
    // Requests no observable slots from ViewDataBinding.
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.closeButton = closeButton;
    this.swapButton = swapButton;
    this.originView = originView;
    this.destinationView = destinationView;
    this.dateView = dateView;
    this.originIconView = originIconView;
    this.destinationIconView = destinationIconView;
    this.dateIconView = dateIconView;
    this.passengerIconView = passengerIconView;
    this.promoIconView = promoIconView;
    this.rootLayout = rootLayout;
    this.originDivider = originDivider;
    this.destinationDivider = destinationDivider;
    this.dateDivider = dateDivider;
    this.originLabelText = originLabelText;
    this.originCodeText = originCodeText;
    this.destinationLabelText = destinationLabelText;
    this.destinationCodeText = destinationCodeText;
    this.dateLabelText = dateLabelText;
    this.dateText = dateText;
    this.passengerLabelText = passengerLabelText;
    this.passengerText = passengerText;
    this.promoLabelText = promoLabelText;
    this.promoText = promoText;
    this.originHintText = originHintText;
    this.destinationHintText = destinationHintText;
    this.dateHintText = dateHintText;
    this.passengerHintText = passengerHintText;
    this.promoHintText = promoHintText;
    this.errorText = errorText;
    this.helpText = helpText;
    this.topSpacerView = topSpacerView;
    this.middleSpacerView = middleSpacerView;
    this.bottomSpacerView = bottomSpacerView;
    this.originUnderline = originUnderline;
    this.destinationUnderline = destinationUnderline;
    this.dateUnderline = dateUnderline;
    this.passengerUnderline = passengerUnderline;
    this.promoUnderline = promoUnderline;
    this.footerView = footerView;
  }

  /**
   * The parent binding calls this from its executeBindings; a subclass must accept null, which is
   * passed when the parent has no handler.
   */
  public abstract void setEventHandler(NewSearchFlightFragment.EventHandler eventHandler);
}
