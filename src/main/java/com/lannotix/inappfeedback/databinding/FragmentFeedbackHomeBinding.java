/*
 * Abstract data-binding class for the feedback home layout, exposing its views as public final
 * fields: five rating animations with their end texts, the option and message containers, the
 * message editor and its error text, the screenshot attachment controls, and the close and submit
 * controls. A generated subclass locates each view and passes it to the constructor. The static
 * inflate methods create that subclass from the layout resource.
 */
package com.lannotix.inappfeedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.inappfeedback.R;
import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentFeedbackHomeBinding extends ViewDataBinding {

  /**
   * Each of the five animation fields receives the view whose id matches its name, among
   * animation_angry, animation_happy, animation_love, animation_okay and animation_sad.
   */
  @NonNull
  public final LottieAnimationView angryAnimation;
  @NonNull
  public final LottieAnimationView happyAnimation;
  @NonNull
  public final LottieAnimationView loveAnimation;
  @NonNull
  public final LottieAnimationView okayAnimation;
  @NonNull
  public final LottieAnimationView sadAnimation;
  @NonNull
  public final AppCompatTextView btnAddAttachment;
  /**
   * Holds the view with id btn_close, though it is typed as an image view.
   */
  @NonNull
  public final AppCompatImageView closeImage;
  /**
   * Holds the view with id btn_submit.
   */
  @NonNull
  public final Button submitButton;
  @NonNull
  public final ConstraintLayout containerFeedbackMessage;
  @NonNull
  public final ConstraintLayout containerOptions;
  /**
   * Holds the view with id et_feedback_message; tvFeedbackError below is the text view with id
   * tv_feedback_error.
   */
  @NonNull
  public final AppCompatEditText feedbackEditText;
  /**
   * crossButton and screenshotImage hold the views with ids ivCrossButton and ivSS.
   */
  @NonNull
  public final AppCompatImageView crossButton;
  @NonNull
  public final AppCompatImageView screenshotImage;
  /**
   * A plain View, the one with id line.
   */
  @NonNull
  public final View dividerLine;
  /**
   * The layout's root view, so it is also what getRoot returns.
   */
  @NonNull
  public final NestedScrollView scrollView;
  /**
   * Holds the RecyclerView with id rv_detractor; no adapter is set in this class.
   */
  @NonNull
  public final RecyclerView rvDetractor;
  @NonNull
  public final AppCompatTextView tvFeedbackError;
  @NonNull
  public final AppCompatTextView tvQuestionCareToTell;
  @NonNull
  public final AppCompatTextView experienceQuestionText;
  @NonNull
  public final AppCompatTextView tvQuestionLacking;
  /**
   * A checkable text view, unlike the other texts, so it keeps a checked state.
   */
  @NonNull
  public final AppCompatCheckedTextView tvSsAttachText;
  @NonNull
  public final AppCompatTextView tvTellMore;
  @NonNull
  public final AppCompatTextView titleText;
  /**
   * Texts with ids tv_very_dissatisfied and tv_very_satisfied.
   */
  @NonNull
  public final AppCompatTextView veryDissatisfiedText;
  @NonNull
  public final AppCompatTextView verySatisfiedText;

  /**
   * Argument order must match the subclass's super call exactly, because many parameters share a
   * type and a swap would still compile.
   */
  public FragmentFeedbackHomeBinding(Object _bindingComponent, View _root, int _localFieldCount , LottieAnimationView angryAnimation, LottieAnimationView happyAnimation, LottieAnimationView loveAnimation, LottieAnimationView okayAnimation, LottieAnimationView sadAnimation, Barrier barrier, AppCompatTextView btnAddAttachment, AppCompatImageView closeImage, Button submitButton, ConstraintLayout containerFeedbackMessage, ConstraintLayout containerMain, ConstraintLayout containerOptions, ConstraintLayout containerPoorExperience, AppCompatEditText feedbackEditText, AppCompatImageView crossButton, AppCompatImageView screenshotImage, View dividerLine, NestedScrollView scrollView, RecyclerView rvDetractor, AppCompatTextView tvFeedbackError, AppCompatTextView tvQuestionCareToTell, AppCompatTextView experienceQuestionText, AppCompatTextView tvQuestionLacking, AppCompatCheckedTextView tvSsAttachText, AppCompatTextView tvTellMore, AppCompatTextView titleText, AppCompatTextView veryDissatisfiedText, AppCompatTextView verySatisfiedText) {
    super(_bindingComponent, _root, _localFieldCount );
    // bind objects
    this.angryAnimation = angryAnimation;
    this.happyAnimation = happyAnimation;
    this.loveAnimation = loveAnimation;
    this.okayAnimation = okayAnimation;
    this.sadAnimation = sadAnimation;
    this.btnAddAttachment = btnAddAttachment;
    this.closeImage = closeImage;
    this.submitButton = submitButton;
    this.containerFeedbackMessage = containerFeedbackMessage;
    this.containerOptions = containerOptions;
    this.feedbackEditText = feedbackEditText;
    this.crossButton = crossButton;
    this.screenshotImage = screenshotImage;
    this.dividerLine = dividerLine;
    this.scrollView = scrollView;
    this.rvDetractor = rvDetractor;
    this.tvFeedbackError = tvFeedbackError;
    this.tvQuestionCareToTell = tvQuestionCareToTell;
    this.experienceQuestionText = experienceQuestionText;
    this.tvQuestionLacking = tvQuestionLacking;
    this.tvSsAttachText = tvSsAttachText;
    this.tvTellMore = tvTellMore;
    this.titleText = titleText;
    this.veryDissatisfiedText = veryDissatisfiedText;
    this.verySatisfiedText = verySatisfiedText;
  }

  /**
   * Inflation goes through the four-argument overload with the default component; root may be
   * null, as a fragment's container may be.
   */
  @NonNull
  public static FragmentFeedbackHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_feedback_home through inflateInternal with the given component,
   * which may be null, and casts the result to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentFeedbackHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentFeedbackHomeBinding)inflateInternal(inflater, R.layout.fragment_feedback_home, root, attachToRoot, component);
  }
}
