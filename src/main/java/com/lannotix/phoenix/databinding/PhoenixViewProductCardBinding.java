/*
 * Gives callers typed, final references to the views of the product-card layout: texts, image and
 * label views, Flow and Space helpers, nested constraint containers and two Lottie animation
 * views. inflate loads the layout unattached, optionally adds it to parent, then passes it to
 * bind. bind resolves every required id in a fixed order inside one labelled block and builds the
 * instance only once all of them are found. The first id that cannot be found ends bind with a
 * NullPointerException carrying that id's resource name. The object holds no state beyond its
 * references.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.ChipView;
import com.lannotix.phoenix.components.FavouriteView;
import com.lannotix.phoenix.components.LabelView;
import com.lannotix.phoenix.components.TextView;
import com.lannotix.phoenix.widgets.LabelsView;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Implements ViewBinding, so getRoot is the only contract member; every other field is extra typed
 * access.
 */
public final class PhoenixViewProductCardBinding implements ViewBinding {
  /**
   * Root of the card; bind stores the same object again as productCardView.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * TextView here is the components class imported above, not android.widget.TextView; every
   * TextView field and lookup in this file uses it.
   */
  @NonNull
  public final TextView alertMessage;

  /**
   * Flow is a ConstraintLayout virtual-layout helper that arranges the views it references; it is
   * found by id like any other child.
   */
  @NonNull
  public final Flow animatedPriceView;

  /**
   * Space takes room in the layout but draws nothing; reviewSpace uses the same type.
   */
  @NonNull
  public final Space animationSpace;

  @NonNull
  public final TextView availableOffer;

  /**
   * Nested ConstraintLayouts found beneath the root by id, distinct from rootView and
   * productCardView.
   */
  @NonNull
  public final ConstraintLayout clAnimatedFlightPrice;

  @NonNull
  public final ConstraintLayout clAnimatedPrice;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView distance;

  @NonNull
  public final FavouriteView favView;

  @NonNull
  public final TextView flightPriceTxt;

  @NonNull
  public final TextView imageDescription;

  /**
   * LabelsView comes from the widgets package and is a different class from the single LabelView
   * held in labelRating; productTag uses it too.
   */
  @NonNull
  public final LabelsView imageLabels;

  @NonNull
  public final TextView imageTitle;

  @NonNull
  public final LabelView labelRating;

  /**
   * Together with animatedPriceView this is one of seven Flow fields; the others are likesViews,
   * originalPriceView, priceTextView, timeDistanceRatingView and titleMoreInfo.
   */
  @NonNull
  public final Flow labelRatingView;

  @NonNull
  public final TextView likesCount;

  @NonNull
  public final Flow likesViews;

  @NonNull
  public final TextView location;

  /**
   * bind only locates the two Lottie views and sets no animation on them.
   */
  @NonNull
  public final LottieAnimationView lottieFlightPrice;

  @NonNull
  public final LottieAnimationView lottiePrice;

  /**
   * ChipView from the components package; it is the only chip the binding exposes.
   */
  @NonNull
  public final ChipView moreInfo;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final Flow originalPriceView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceTextDetail;

  @NonNull
  public final Flow priceTextView;

  @NonNull
  public final TextView priceTxt;

  /**
   * Not looked up by id: bind casts the root itself, so this field and rootView are the same
   * object.
   */
  @NonNull
  public final ConstraintLayout productCardView;

  @NonNull
  public final LabelsView productTag;

  @NonNull
  public final TextView rating;

  @NonNull
  public final Space reviewSpace;

  @NonNull
  public final TextView reviews;

  /**
   * Declared as plain View, so callers get only View methods; tvAnimatedStrikeLine and view are
   * typed the same way.
   */
  @NonNull
  public final View strikeLine;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final Flow timeDistanceRatingView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Flow titleMoreInfo;

  @NonNull
  public final AvatarView topImage;

  /**
   * All tvAnimated fields are found by searching from rootView, not from clAnimatedPrice or
   * clAnimatedFlightPrice, so they resolve wherever they sit in the tree.
   */
  @NonNull
  public final TextView tvAnimatedDiscountPrice;

  @NonNull
  public final TextView tvAnimatedDiscountText;

  @NonNull
  public final TextView tvAnimatedFlightDiscountPrice;

  @NonNull
  public final TextView tvAnimatedFlightDiscountText;

  @NonNull
  public final TextView tvAnimatedFlightPrice;

  @NonNull
  public final TextView tvAnimatedPrice;

  @NonNull
  public final TextView tvAnimatedPriceText;

  @NonNull
  public final TextView tvAnimatedPriceTextDetails;

  @NonNull
  public final View tvAnimatedStrikeLine;

  /**
   * Named tvFlightAnimated rather than tvAnimatedFlight like its neighbours; the id
   * R.id.tvFlightAnimatedPriceText uses the same word order.
   */
  @NonNull
  public final TextView tvFlightAnimatedPriceText;

  /**
   * Field named view, the same as its id; it is a separate reference from rootView even though
   * both are views.
   */
  @NonNull
  public final View view;

  @NonNull
  public final TextView viewsCount;

  public PhoenixViewProductCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertMessage, @NonNull Flow animatedPriceView, @NonNull Space animationSpace,
      @NonNull TextView availableOffer, @NonNull ConstraintLayout clAnimatedFlightPrice,
      @NonNull ConstraintLayout clAnimatedPrice, @NonNull TextView discount,
      @NonNull TextView distance, @NonNull FavouriteView favView,
      @NonNull TextView flightPriceTxt,
      @NonNull TextView imageDescription, @NonNull LabelsView imageLabels,
      @NonNull TextView imageTitle, @NonNull LabelView labelRating, @NonNull Flow labelRatingView,
      @NonNull TextView likesCount, @NonNull Flow likesViews, @NonNull TextView location,
      @NonNull LottieAnimationView lottieFlightPrice, @NonNull LottieAnimationView lottiePrice,
      @NonNull ChipView moreInfo, @NonNull TextView originalPrice,
      @NonNull Flow originalPriceView, @NonNull TextView price, @NonNull TextView priceTextDetail,
      @NonNull Flow priceTextView, @NonNull TextView priceTxt,
      @NonNull ConstraintLayout productCardView, @NonNull LabelsView productTag,
      @NonNull TextView rating, @NonNull Space reviewSpace, @NonNull TextView reviews,
      @NonNull View strikeLine, @NonNull TextView subTitle, @NonNull TextView time,
      @NonNull Flow timeDistanceRatingView, @NonNull TextView title,
      @NonNull Flow titleMoreInfo, @NonNull AvatarView topImage,
      @NonNull TextView tvAnimatedDiscountPrice, @NonNull TextView tvAnimatedDiscountText,
      @NonNull TextView tvAnimatedFlightDiscountPrice,
      @NonNull TextView tvAnimatedFlightDiscountText, @NonNull TextView tvAnimatedFlightPrice,
      @NonNull TextView tvAnimatedPrice, @NonNull TextView tvAnimatedPriceText,
      @NonNull TextView tvAnimatedPriceTextDetails, @NonNull View tvAnimatedStrikeLine,
      @NonNull TextView tvFlightAnimatedPriceText,
      @NonNull View view, @NonNull TextView viewsCount) {
    // Fields are assigned once and are final, so an instance always points at the views it was
    // built with.
    this.rootView = rootView;
    this.alertMessage = alertMessage;
    this.animatedPriceView = animatedPriceView;
    this.animationSpace = animationSpace;
    this.availableOffer = availableOffer;
    this.clAnimatedFlightPrice = clAnimatedFlightPrice;
    this.clAnimatedPrice = clAnimatedPrice;
    this.discount = discount;
    this.distance = distance;
    this.favView = favView;
    this.flightPriceTxt = flightPriceTxt;
    this.imageDescription = imageDescription;
    this.imageLabels = imageLabels;
    this.imageTitle = imageTitle;
    this.labelRating = labelRating;
    this.labelRatingView = labelRatingView;
    this.likesCount = likesCount;
    this.likesViews = likesViews;
    this.location = location;
    this.lottieFlightPrice = lottieFlightPrice;
    this.lottiePrice = lottiePrice;
    this.moreInfo = moreInfo;
    this.originalPrice = originalPrice;
    this.originalPriceView = originalPriceView;
    this.price = price;
    this.priceTextDetail = priceTextDetail;
    this.priceTextView = priceTextView;
    this.priceTxt = priceTxt;
    this.productCardView = productCardView;
    this.productTag = productTag;
    this.rating = rating;
    this.reviewSpace = reviewSpace;
    this.reviews = reviews;
    this.strikeLine = strikeLine;
    this.subTitle = subTitle;
    this.time = time;
    this.timeDistanceRatingView = timeDistanceRatingView;
    this.title = title;
    this.titleMoreInfo = titleMoreInfo;
    this.topImage = topImage;
    this.tvAnimatedDiscountPrice = tvAnimatedDiscountPrice;
    this.tvAnimatedDiscountText = tvAnimatedDiscountText;
    this.tvAnimatedFlightDiscountPrice = tvAnimatedFlightDiscountPrice;
    this.tvAnimatedFlightDiscountText = tvAnimatedFlightDiscountText;
    this.tvAnimatedFlightPrice = tvAnimatedFlightPrice;
    this.tvAnimatedPrice = tvAnimatedPrice;
    this.tvAnimatedPriceText = tvAnimatedPriceText;
    this.tvAnimatedPriceTextDetails = tvAnimatedPriceTextDetails;
    this.tvAnimatedStrikeLine = tvAnimatedStrikeLine;
    this.tvFlightAnimatedPriceText = tvFlightAnimatedPriceText;
    this.view = view;
    this.viewsCount = viewsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the same ConstraintLayout passed to the constructor, which bind takes from its
    // rootView argument.
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   */
  @NonNull
  public static PhoenixViewProductCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the card's own root instead of parent, while parent, if
    // given, still supplies the root's layout params.
    View root = inflater.inflate(com.lannotix.phoenix.R.layout.phoenix_view_product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws only after the card has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Every lookup below must succeed before the constructor runs, so callers never receive a partly
   * bound instance.
   */
  @NonNull
  public static PhoenixViewProductCardBinding bind(@NonNull View rootView) {
    // id is declared outside the block so its last value survives the break and names the missing
    // view.
    int id;
    // Labelled block: any break missingId jumps past the return to the throw after the block, so
    // the return is reached only on full success.
    missingId: {
      // Order matters for the error: the first null stops the rest, so if both discount and price
      // were missing only discount would be named, since its lookup comes first.
      id = com.lannotix.phoenix.R.id.alertMessage;
      // findChildViewById is generic and casts to the declared type, so an id whose view has
      // another class fails with ClassCastException instead of the missing-id message.
      TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.animatedPriceView;
      Flow animatedPriceView = ViewBindings.findChildViewById(rootView, id);
      if (animatedPriceView == null) {
        break missingId;
      }

      // Barrier is a ConstraintLayout helper; like every id here, its absence ends bind with the
      // missing-id error.
      id = com.lannotix.phoenix.R.id.animationBarrier;
      Barrier animationBarrier = ViewBindings.findChildViewById(rootView, id);
      if (animationBarrier == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.animationSpace;
      Space animationSpace = ViewBindings.findChildViewById(rootView, id);
      if (animationSpace == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.available_offer;
      TextView availableOffer = ViewBindings.findChildViewById(rootView, id);
      if (availableOffer == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.clAnimatedFlightPrice;
      ConstraintLayout clAnimatedFlightPrice = ViewBindings.findChildViewById(rootView, id);
      if (clAnimatedFlightPrice == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.clAnimatedPrice;
      ConstraintLayout clAnimatedPrice = ViewBindings.findChildViewById(rootView, id);
      if (clAnimatedPrice == null) {
        break missingId;
      }

      // clMainAnimationLayout must also be present for bind to succeed.
      id = com.lannotix.phoenix.R.id.clMainAnimationLayout;
      ConstraintLayout clMainAnimationLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMainAnimationLayout == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      // Ids keep the layout's snake_case names while fields are camelCase, so R.id.fav_view lands
      // in favView; search by the id form when editing the layout.
      id = com.lannotix.phoenix.R.id.fav_view;
      FavouriteView favView = ViewBindings.findChildViewById(rootView, id);
      if (favView == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.flight_price_txt;
      TextView flightPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (flightPriceTxt == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.image_description;
      TextView imageDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageDescription == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.image_labels;
      LabelsView imageLabels = ViewBindings.findChildViewById(rootView, id);
      if (imageLabels == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.image_title;
      TextView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.label_rating;
      LabelView labelRating = ViewBindings.findChildViewById(rootView, id);
      if (labelRating == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.label_rating_view;
      Flow labelRatingView = ViewBindings.findChildViewById(rootView, id);
      if (labelRatingView == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.likes_count;
      TextView likesCount = ViewBindings.findChildViewById(rootView, id);
      if (likesCount == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.likes_views;
      Flow likesViews = ViewBindings.findChildViewById(rootView, id);
      if (likesViews == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // Both Lottie ids are required; a layout variant lacking either cannot be bound by this
      // class.
      id = com.lannotix.phoenix.R.id.lottie_flight_price;
      LottieAnimationView lottieFlightPrice = ViewBindings.findChildViewById(rootView, id);
      if (lottieFlightPrice == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.lottie_price;
      LottieAnimationView lottiePrice = ViewBindings.findChildViewById(rootView, id);
      if (lottiePrice == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.more_info;
      ChipView moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.original_price_view;
      Flow originalPriceView = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceView == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.price_text_detail;
      TextView priceTextDetail = ViewBindings.findChildViewById(rootView, id);
      if (priceTextDetail == null) {
        break missingId;
      }

      // price_text_view names a Flow, not a text view, despite the id.
      id = com.lannotix.phoenix.R.id.price_text_view;
      Flow priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.price_txt;
      TextView priceTxt = ViewBindings.findChildViewById(rootView, id);
      if (priceTxt == null) {
        break missingId;
      }

      // The cast runs after the lookups above and before product_tag, so a root that is not a
      // ConstraintLayout throws ClassCastException here unless an earlier id was already missing.
      ConstraintLayout productCardView = (ConstraintLayout) rootView;

      id = com.lannotix.phoenix.R.id.product_tag;
      LabelsView productTag = ViewBindings.findChildViewById(rootView, id);
      if (productTag == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // review_space is a Space and holds no content, yet it is required like the rest.
      id = com.lannotix.phoenix.R.id.review_space;
      Space reviewSpace = ViewBindings.findChildViewById(rootView, id);
      if (reviewSpace == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.reviews;
      TextView reviews = ViewBindings.findChildViewById(rootView, id);
      if (reviews == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.strikeLine;
      View strikeLine = ViewBindings.findChildViewById(rootView, id);
      if (strikeLine == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.time_distance_rating_view;
      Flow timeDistanceRatingView = ViewBindings.findChildViewById(rootView, id);
      if (timeDistanceRatingView == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The id title_moreinfo and the field titleMoreInfo differ in more than case, which matters
      // when searching for the view.
      id = com.lannotix.phoenix.R.id.title_moreinfo;
      Flow titleMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleMoreInfo == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.top_image;
      AvatarView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.tvAnimatedDiscountPrice;
      TextView tvAnimatedDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimatedDiscountPrice == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.tvAnimatedDiscountText;
      TextView tvAnimatedDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimatedDiscountText == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.tvAnimatedFlightDiscountPrice;
      TextView tvAnimatedFlightDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimatedFlightDiscountPrice == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.tvAnimatedFlightDiscountText;
      TextView tvAnimatedFlightDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimatedFlightDiscountText == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.tvAnimatedFlightPrice;
      TextView tvAnimatedFlightPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimatedFlightPrice == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.tvAnimatedPrice;
      TextView tvAnimatedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimatedPrice == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.tvAnimatedPriceText;
      TextView tvAnimatedPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimatedPriceText == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.tvAnimatedPriceTextDetails;
      TextView tvAnimatedPriceTextDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimatedPriceTextDetails == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.tvAnimatedStrikeLine;
      View tvAnimatedStrikeLine = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimatedStrikeLine == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.tvFlightAnimatedPriceText;
      TextView tvFlightAnimatedPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightAnimatedPriceText == null) {
        break missingId;
      }

      // The id is literally named view and is resolved like the others, as a plain View.
      id = com.lannotix.phoenix.R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Last lookup; the cast in the return cannot fail, as the same cast already succeeded for
      // productCardView.
      id = com.lannotix.phoenix.R.id.views_count;
      TextView viewsCount = ViewBindings.findChildViewById(rootView, id);
      if (viewsCount == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView is passed as the root and again as
      // productCardView.
      return new PhoenixViewProductCardBinding((ConstraintLayout) rootView, alertMessage,
          animatedPriceView, animationSpace, availableOffer, clAnimatedFlightPrice, clAnimatedPrice,
          discount, distance, favView, flightPriceTxt, imageDescription,
          imageLabels, imageTitle, labelRating, labelRatingView, likesCount, likesViews, location,
          lottieFlightPrice, lottiePrice, moreInfo, originalPrice, originalPriceView, price,
          priceTextDetail, priceTextView, priceTxt, productCardView, productTag, rating,
          reviewSpace, reviews, strikeLine, subTitle, time, timeDistanceRatingView, title,
          titleMoreInfo, topImage, tvAnimatedDiscountPrice, tvAnimatedDiscountText,
          tvAnimatedFlightDiscountPrice, tvAnimatedFlightDiscountText, tvAnimatedFlightPrice,
          tvAnimatedPrice, tvAnimatedPriceText, tvAnimatedPriceTextDetails, tvAnimatedStrikeLine,
          tvFlightAnimatedPriceText, view, viewsCount);
    }
    // id still holds the last id tried, and getResourceName turns it into a readable
    // package:type/entry name, such as one ending in id/fav_view when the favourite view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is thrown on purpose rather than from a dereference, so its message
    // identifies the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
