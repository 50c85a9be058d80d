/*
 * Renders the home page's personalised recommendation widget inside a RecyclerView row. onBind
 * turns grouped recommendation data into card models (ride cards, life article items or generic
 * product cards) and hands them to the product cards view, with this holder as its listener. A
 * LiveData observer switches between a looping Lottie loader and the content as the recommendation
 * status changes. The click callbacks send analytics and then pass deep links to the
 * HomeAdapterListener. Animation-played flags are written onto the items held in the view model's
 * LiveData, and onAnimationTrigger, onBind and playAnimation all read them.
 */
package com.lannotix.home.adapter.viewholder

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.analytics.EcommerceEvent
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource.Status
import com.lannotix.core.utils.CoreUtils
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.replaceOrAddUriParameter
import com.lannotix.core.utils.toCamelCase
import com.lannotix.home.viewmodel.HomePageViewModel
import com.lannotix.homepage.HomeAdapterListener
import com.lannotix.homepage.databinding.LayoutPersonalisedWidgetv2Binding
import com.lannotix.homepage.model.RecommendationGroupedData
import com.lannotix.phoenix.adapters.ProductCardsViewListener
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.show
import com.lannotix.phoenix.widgets.ProductCardItem
import com.lannotix.phoenix.widgets.ProductCardView
import com.lannotix.phoenix.widgets.ProductData
import com.lannotix.phoenix.widgets.ProductRide
import com.lannotix.phoenix.widgets.ProductView
import com.lannotix.phoenix.widgets.ProductsData
import com.lannotix.phoenix.widgets.RecommendedContentData
import com.airbnb.lottie.LottieDrawable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

/**
 * Both the view model and its recommendationViewModel may be null; every LiveData read here then
 * becomes a no-op or an early return instead of failing.
 */
class PersonalisedWidgetV2ViewHolder(val binding: LayoutPersonalisedWidgetv2Binding,val homePageViewModel: HomePageViewModel?) :
  RecyclerView.ViewHolder(binding.root),ProductCardsViewListener,KoinComponent {
  /**
   * Set only by onBind when it gets a non-null listener, so onBind must run first: a click
   * callback before that throws UninitializedPropertyAccessException.
   */
  lateinit var listener: HomeAdapterListener
  private val preferenceHelper: IPreferenceHelper by inject()
  private val analyticsWrapper: AnalyticsWrapper by inject()
  /**
   * Makes sure this holder registers its forever-observer at most once, however many times it is
   * rebound.
   */
  private var isStatusObserverAdded = false
  /**
   * Marks the matching items in the current LiveData value as already animated, so later binds and
   * playAnimation can read the flag; with no current value it does nothing.
   */
  override fun onAnimationTrigger(id: String?) {
    // Changes the items inside the current LiveData value in place and does not post a new value,
    // so observers are not notified.
    val resource = homePageViewModel?.recommendationViewModel?.recommendationLiveData?.value ?: return
    resource.data.let { groupedData ->
        groupedData?.forEach { group ->
          if (group is RecommendationGroupedData)
            // Only RecommendationGroupedData entries are scanned; the id is built as lob + "_" +
            // title, so lob "hotel" and title "Bali" match id "hotel_Bali", and a null lob becomes
            // the text "null".
            group.items?.let { items ->
                items.forEach { item ->
                    if (id == (item.lob + "_" + item.title)) {
                      item.isAnimationAlreadyPlayed = true
                    }
                }
            }
        }
    }
  }
  /**
   * Builds one RecommendedContentData for each accepted group and replaces the card view's data
   * with the full list; a null item list still sets an empty list.
   */
  fun onBind(item: List<RecommendationGroupedData>?, adapterListener: HomeAdapterListener?) {
    // The forever-observer is tied to no lifecycle, so it keeps updating this binding for as long
    // as the LiveData holds it.
    if (!isStatusObserverAdded) homePageViewModel?.recommendationViewModel?.recommendationLiveData?.observeForever {
      when (it.status) {
        // While loading, the content is hidden and the skeleton loader plays in a loop until
        // SUCCESS or ERROR arrives.
        Status.LOADING -> {
          binding.topView.hide()
          binding.recommendationShimmer.show()
          binding.recommendationShimmer.setAnimation("loader-skeleton_home.json")
          binding.recommendationShimmer.playAnimation()
          binding.recommendationShimmer.setRepeatCount(LottieDrawable.INFINITE);
        }
        // Error and success look the same here: the loader goes away and the content area is shown
        // whatever data arrived.
        Status.SUCCESS,Status.ERROR -> {
          binding.recommendationShimmer.hide()
          binding.topView.show()
        }
        else -> {}
      }
    }
    // Set even when the view model is null, so a holder bound without one never registers an
    // observer later.
    isStatusObserverAdded = true
    // When this flag is off, every product card gets animateChange = true; when it is on, each
    // card follows its item's isAnimationAlreadyPlayed.
    val canplayAnim=CoreManager.isFlagEnabled("enable_price_slice_animation")
    val contentDataList = arrayListOf<RecommendedContentData>()
    // A null listener returns before any cards are set, so the view keeps whatever data it last
    // showed.
    if (adapterListener==null)
      return else {
        this.listener = adapterListener
    }
    // Each item is mapped by substring match on its lob: "ride" is checked before "life", so a lob
    // containing both becomes a ride card, and any other lob becomes a generic product card.
    item?.forEach { mainData ->
      val productData = arrayListOf<ProductsData>()
      mainData.items?.forEach { data ->
        val productsData = if (data.lob?.contains("ride") == true) {

          // A missing latitude or longitude is passed on as an empty string, not as null.
          val productRide =
              ProductRide(
                destination = data.details?.destination,
                from_latitude = (data.details?.from_latitude ?: "").toString(),
                widgetName = data.lob,
                from_longitude = (data.details?.from_longitude ?: "").toString(),
                recommendationType = data.details?.recommendation_type ,
                backgroundImageUrl = data.backgroundImageUrl,
                buttonLabel = data.buttonLabel,
                isFavourite = data.isFavourite,
                title = data.title,
                description = data.subTitle,
                community_id = data.details?.community_id,
                deepLink = data.deepLink,
                destination_id = data.details?.destination_id,
                pickup = data.details?.pickup,
                userId = SsoManager.getUserId())

          // The local productData declared here hides the outer list of the same name, and this
          // block's value is that local object.
          val productData = ProductsData(
              data = ProductData(productRide = productRide),
              lob = data.lob
          )
          // Sends a "shown" analytics event during binding, once for each ride item every time the
          // holder is bound.
          trackOnRideViewShown(productData.data?.productRide)
          productData


        } else if (data.lob?.contains(
                "life"
            ) == true
        ) ProductsData(
            data = ProductData(productView = ProductView.ProductDataItem(
                null,
                null,
                data.lob,
                null,
                null,
                data.deepLink,
                null,
                null,
                null,
                null,
                null,
                data.subTitle,
                null,
                homePageViewModel?.recommendationViewModel?.getTag(data.tags),
                false,
                false,
                false,
                ProductView.Data(data.image, data.title),
                null,
                160,
                100,
                30,
                ProductView.ProductDataItem.FontTypes.REGULAR,
                data.details?.recommendationtype,
            )),
            lob = data.lob
        ) else {
          // Everything that is neither ride nor life becomes a ProductCardItem. Distance "2500"
          // becomes 2500 × 0.001 = 2.5, shown as "2.5 km"; "1500000" becomes "1,500.0 km".
          // estimatedTime "15" becomes "15 mins.", and "0" or blank gives null.
          ProductsData(
              data = ProductData(
                  productCardItem = ProductCardItem(
                      lob = try {
                        // valueOf is case-sensitive and here gets data.lob unchanged, while the
                        // group check below lowercases first. An unknown name throws and is
                        // caught, so the card type is null.
                        if (data.lob != null) ProductCardView.ProductCardType.valueOf(data.lob) else null
                      } catch (e: Exception) {
                        null
                      },
                      add_ons_bundles_discount_percent_off = data.discount,
                      distance = if (!data.distance.isNullOrBlank()) String.format(Locale.ENGLISH, "%,.1f", data.distance?.toFloat()?.times(0.001)) + " " + "km" else null,
                      close_time = if (!data.estimatedTime.isNullOrBlank() && data.estimatedTime != "0") (data.estimatedTime) + " " + "mins." else null,
                      productPrice = data.price,
                      tag = homePageViewModel?.recommendationViewModel?.getTag(data.tags),
                      originairport = data.details?.originairport,
                      destinationairport = data.details?.destinationairport,
                      origincountry = data.details?.origincountry,
                      destinationcountry = data.details?.destinationcountry,
                      departdate = data.details?.departdate,
                      returndate = data.details?.returndate,
                      checkindate = data.details?.checkindate,
                      checkoutdate = data.details?.checkoutdate,
                      ordertype = data.details?.ordertype,
                      totalpax = data.details?.totalpax,
                      flighttype = data.details?.flighttype,
                      strikethroughprice = data.details?.strikethroughprice,
                      recommendationDetails = data.details?.recommendationdetails,
                      productLocation = data.location,
                      originalPrice = data.originalPrice,
                      priceText = data.priceText,
                      priceTextDetail = data.priceTextDetail,
                      category = data.details?.category,
                      maxRating = data.maxRating,
                      rating = data.rating,
                      lobItemId = data.lobItemId,
                      productTitle = data.title,
                      productDesc = data.subTitle,
                      currency = data.details?.currency,
                      recommendationType = data.details?.recommendationtype,
                      deepLink = data.deepLink,
                      productImage = data.image,
                      favouritedItemId = data.favouritedItemId,
                      isFavourite = data.isFavourite,
                      numberOfReviewersFullText = if (data.reviewCount != null && data.reviewCount != "0") data.reviewCount else null,
                      userReviewFullText = if (data.reviewCount != null && data.reviewCount != "0" && data.reviewText != null) data.reviewText else null,
                      userId = SsoManager.getUserId(),
                      favoriteid = data.details?.favouriteid,
                      brandname = data.details?.brandname,
                      sellername = data.details?.sellername,
                      productid = data.details?.productid,
                      merchantcategory = data.details?.merchantcategory,
                      animationDuration = 1000,
                      animateChange = if (!canplayAnim) true else data.isAnimationAlreadyPlayed
                        )
              ),
              lob = data.lob
          )
        }

        // Items are added in source order, and that order decides the card order inside the group.
        productData.add(
            productsData
        )
      }
     // Groups are kept only for ride, life or a known product card type
     val lob = when (mainData.lob?.lowercase()) {
        "ride", "life" -> mainData.lob
        else -> {
          // The lob is lowercased before valueOf, so a name with no matching constant throws and
          // the whole group is dropped.
          try {
            mainData.lob?.let { ProductCardView.ProductCardType.valueOf(it.lowercase()).toString() }
          } catch (e: Exception) {
            null
          }
        }
      }
      // buttonType takes the raw mainData.lob, not the normalised value, so a group lob of "Ride"
      // is kept and passed on as "Ride".
      lob?.let {
        contentDataList.add(
            RecommendedContentData(
                title = mainData.title,
                subtitle = mainData.subtitle,
                buttonType = mainData.lob,
                productsItems = productData
            )
        )
      }
    }
    binding.productCards.setData(
        contentData = contentDataList
    )
    // The listener is set after the data, so product card callbacks reach this holder.
    binding.productCards.setListener(this)
  }

  /**
   * Forwards the favourite toggle as is; the listener must already be set by onBind.
   */
  override fun onProductCardFavClick(productCardItem: ProductCardItem?) {
    listener.onRecommendationCardFavouriteClick(productCardItem)
  }

  /**
   * Sends a detailed click event for each known card type, then an ecommerce event list, then
   * opens the deep link if there is one.
   */
  override fun onProductCardItemClicked(productItem: ProductCardItem?, position:Int) {
    // Strips every non-digit, so "Rp 1.250.000" becomes "1250000" and "12.50" becomes "1250"; the
    // string goes to analytics as the revenue value.
    val price = productItem?.productPrice?.replace("[^0-9]".toRegex(), "")
    // Matching is done on the lowercased enum name; ride and any unlisted type send no detailed
    // click event.
    when(productItem?.lob?.name?.lowercase()){
      "ride" ->{}
      "hotel" -> {
        analyticsWrapper.trackRecommendationItemClicked(
            productTitle = productItem.productTitle,
            lobItemId = productItem.lobItemId,
            lineOfBusiness = toCamelCase(productItem.lob?.name ?: ""),
            recommendationType = productItem.recommendationType,
            currentCurrency = preferenceHelper.userCurrency,
            revenue = price,
            checkInDate = productItem.checkindate,
            checkOutDate = productItem.checkoutdate,
            totalPax = productItem.totalpax,
            strikeThroughPrice = productItem.strikethroughprice,
            productLocation = productItem.productLocation,
            favoriteid = productItem.favoriteid,
        )
      }
      "flight" ->{
        // For flights the title and item id are built from country and airport pairs, so origin
        // "ID" to "SG" gives the title "ID-SG".
        analyticsWrapper.trackRecommendationItemClicked(
            productTitle = "${productItem.origincountry}-${productItem.destinationcountry}",
            lobItemId = "${productItem.originairport}-${productItem.destinationairport}",
            favoriteid = productItem.favoriteid,
            lineOfBusiness = toCamelCase(productItem.lob?.name ?: ""),
            recommendationType = productItem.recommendationType,
            currentCurrency = preferenceHelper.userCurrency,
            revenue = price,
            departDate = productItem.departdate,
            returnDate = productItem.returndate,
            totalPax = productItem.totalpax,
            strikeThroughPrice = productItem.strikethroughprice,
            originAirport = productItem.originairport,
            destinationAirport = productItem.destinationairport,
            originCountry = productItem.origincountry,
            destinationCountry = productItem.destinationcountry,
            flightType = productItem.flighttype,
        )
      }
      "food" -> {
        analyticsWrapper.trackRecommendationItemClicked(
            productTitle = productItem.productTitle,
            lobItemId = productItem.lobItemId,
            lineOfBusiness = toCamelCase(productItem.lob?.name ?: ""),
            recommendationType = productItem.recommendationType,
            revenue = price,
            merchantCategory = productItem.merchantcategory,
            orderType = productItem.ordertype,
            favoriteid = productItem.favoriteid,
        )
      }
      "shop" -> {
        analyticsWrapper.trackRecommendationItemClicked(
            productTitle = productItem.productTitle,
            lobItemId = productItem.lobItemId,
            brandName = productItem.brandname,
            lineOfBusiness = toCamelCase(productItem.lob?.name ?: ""),
            recommendationType = productItem.recommendationType,
            currentCurrency = preferenceHelper.userCurrency,
            revenue = price,
            strikeThroughPrice = productItem.strikethroughprice,
            sellerName = productItem.sellername,
            favoriteid = productItem.favoriteid,
        )
      }
      "snap" -> {
        analyticsWrapper.trackRecommendationItemClicked(
            productTitle = productItem.productTitle,
            lobItemId = productItem.lobItemId,
            lineOfBusiness = toCamelCase(productItem.lob?.name ?: ""),
            recommendationType = productItem.recommendationType,
            currentCurrency = preferenceHelper.userCurrency,
            revenue = price,
            departDate = productItem.departdate,
            returnDate = productItem.returndate,
            totalPax = productItem.totalpax,
            strikeThroughPrice = productItem.strikethroughprice,
            productLocation = productItem.productLocation,
            originAirport = productItem.originairport,
            destinationAirport = productItem.destinationairport,
            originCountry = productItem.origincountry,
            destinationCountry = productItem.destinationcountry,
            favoriteid = productItem.favoriteid,
            flightType = productItem.flighttype,
            checkInDate = productItem.checkindate,
            checkOutDate = productItem.checkoutdate,

        )
      }
      "ancillary" -> {
        // Ancillary clicks carry their own event key and the raw recommendation details.
        analyticsWrapper.trackRecommendationItemClicked(
            productTitle = productItem.productTitle,
            lineOfBusiness = toCamelCase(productItem.lob?.name ?: ""),
            recommendationType = productItem.recommendationType,
            currentCurrency = preferenceHelper.userCurrency,
            revenue = price,
            productCategory =productItem.category,
            lobItemId = productItem.lobItemId,
            key="aa_home_addons_clicked",
            ancillaryData = productItem.recommendationDetails,
            favoriteid = productItem.favoriteid,
        )
      }
    }
    // Wraps the clicked item again so the ecommerce mapping below reads it through the same
    // ProductData shape used when binding.
    val productsData =
        ProductsData(
            data = ProductData(
                productCardItem = productItem
            )
        )
    val eventList = arrayListOf<EcommerceEvent>()
    productsData.data?.productCardItem?.also { dataItem ->
      val price = dataItem?.productPrice?.replace("[^0-9]".toRegex(), "")?.toDoubleOrNull()
      when(dataItem?.lob?.name?.lowercase()){
        "ride" ->{}
        "hotel" -> {
          // The EcommerceEvent fields get other values than their names suggest here: discount
          // holds the strikethrough price, location holds the pax count and availableSeats holds
          // the location.
          eventList.add(EcommerceEvent(
              itemId = dataItem.lobItemId,
              itemCategory = toCamelCase(dataItem.lob?.name?:""),
              itemCategory2 = "${dataItem.checkindate}-${dataItem.checkoutdate}",
              itemCategory3 = dataItem.recommendationType,
              price = price,
              promotionName = "recommendationListing",
              promotionId = dataItem.productTitle,
              discount = dataItem.strikethroughprice,
              location = dataItem.totalpax,
              availableSeats = dataItem.productLocation,
          )
          )
        }
        "flight" ->{
          eventList.add(EcommerceEvent(
              itemId = "${dataItem.originairport}-${dataItem.destinationairport}",
              itemCategory = toCamelCase(dataItem.lob?.name ?: ""),
              itemCategory2 = "${dataItem.departdate}-${dataItem.returndate}",
              itemCategory3 = dataItem.recommendationType,
              price = price,
              promotionName = "recommendationListing",
              promotionId = "${dataItem.origincountry}-${dataItem.destinationcountry}",
              discount = dataItem.strikethroughprice,
              location = dataItem.totalpax,
              availableSeats = dataItem.flighttype,
          ))
        }
        "food" -> {
          eventList.add(EcommerceEvent(
              itemId = dataItem.lobItemId,
              itemCategory = toCamelCase(dataItem.lob?.name ?: ""),
              itemCategory2 = dataItem.merchantcategory,
              itemCategory3 = dataItem.recommendationType,
              price = price,
              promotionName = "recommendationListing",
              promotionId = dataItem.productTitle,
              discount = dataItem.ordertype,
              location = dataItem.totalpax,
              availableSeats = dataItem.productLocation,
          )
          )
        }
        "shop" -> {
          eventList.add(EcommerceEvent(
              itemId = dataItem.lobItemId,
              itemBrand = dataItem.brandname,
              itemCategory = toCamelCase(dataItem.lob?.name ?: ""),
              itemCategory2 = dataItem.merchantcategory,
              itemCategory3 = dataItem.recommendationType,
              price = price,
              promotionName = "recommendationListing",
              promotionId = dataItem.productTitle,
              discount = dataItem.strikethroughprice,
              location = dataItem.sellername,
              availableSeats = dataItem.productLocation,
          )
          )
        }
        "snap" -> {
          eventList.add(EcommerceEvent(
              itemId = dataItem.lobItemId,
              itemBrand = dataItem.originairport+"-"+dataItem.destinationairport,
              itemCategory = toCamelCase(dataItem.lob?.name ?: ""),
              itemCategory2 = "${dataItem.departdate}-${dataItem.returndate}",
              itemCategory3 = dataItem.recommendationType,
              price = price,
              promotionName = "recommendationListing",
              promotionId = dataItem.productTitle,
              discount = dataItem.strikethroughprice,
              location = dataItem.totalpax,
              availableSeats = dataItem.productLocation,
          )
          )
        }
        "ancillary" -> {
          // Position is made one-based here, so the first card (index 0) reports position 1, and
          // the category is always "Flight".
          eventList.add(EcommerceEvent(
              itemId = dataItem.lobItemId,
              promotionId = dataItem.productTitle,
              itemCategory = "Flight",
              itemCategory2 = toCamelCase(dataItem.lob?.name ?: ""),
              itemCategory3=dataItem.recommendationType,
              price = price,
              discount = dataItem.recommendationDetails,
              position = position+1,
          )
          )
        }
      }
    }
    val event = eventList
    // Always called, even for ride or unknown types, in which case the list is empty. The category
    // argument is sent only when the enum name is exactly "ancillary", with no lowercasing.
    analyticsWrapper.trackEcommerceRecommendationItemClicked(
        preferenceHelper.userCurrency,
        toCamelCase(productItem?.lob?.name?:""),
        event,
        if (productItem?.lob?.name=="ancillary") productItem?.category else null
    )
    // Navigation happens only for a non-empty deep link; analytics above have already fired either
    // way.
    if (productItem?.deepLink.isNullOrEmpty() == false)
    listener.onRecommendationCardWidgetClicked(productItem?.deepLink, productItem?.productTitle)
  }
  /**
   * Sends the article analytics only for a non-null item, but always calls the listener, which
   * then gets null link and name when the item is null.
   */
  override fun onProductLifeItemClicked(productItem: ProductView.ProductDataItem?, position: Int) {
    productItem?.also {
      analyticsWrapper.trackRecommendationItemClicked(
          productTitle = productItem.data?.name,
          lineOfBusiness = toCamelCase(productItem.lineOfBusiness ?: ""),
          recommendationType = productItem.recommendationType,
          lobItemId = productItem.lineOfBusinessItemId,
          brandName = productItem.description,
          ancillaryData = productItem.labelMessage,
          productCategory = "articles recommendation|life",
          key = "aa_home_article_clicked"
      )

    }
    listener.onRecommendationCardWidgetClicked(productItem?.mobileLink, productItem?.data?.name)
  }


  override fun onProductRideCardFavClick(boolean: ProductRide?) {

    listener.onRecommendationRideCardFavouriteClick(boolean)
  }

  override fun onProductRideItemClicked(boolean: ProductRide?, position: Int) {
    // The current location is stored as one "lat,lng" string; its first part replaces or adds
    // from_lat and its second part from_lng in the ride deep link.
    val uri = Uri.parse(boolean?.deepLink)
    // Indexing [1] needs the stored value to contain a comma, or the next line throws
    // IndexOutOfBoundsException.
    var deepLink = uri.replaceOrAddUriParameter("from_lat", CoreUtils.getCurrentLatLng(preferenceHelper).split(",")[0])
    deepLink = deepLink.replaceOrAddUriParameter("from_lng", CoreUtils.getCurrentLatLng(preferenceHelper).split(",")[1])
    // Tracking runs before navigation, using the unsplit "lat,lng" string.
    trackOnRideClick(boolean, CoreUtils.getCurrentLatLng(preferenceHelper))

    listener.onRecommendationRideWidgetClicked(deepLink.toString(), boolean?.title, boolean?.pickup, boolean?.destination)
  }

  /**
   * Calls the card view's playAnimation once for every item whose flag is not true, so three
   * unplayed items mean three calls; with no LiveData value it does nothing.
   */
  fun playAnimation(){

    val resource = homePageViewModel?.recommendationViewModel?.recommendationLiveData?.value ?: return
    resource.data.let {
      it?.forEach { group ->
        if (group is RecommendationGroupedData)
        group.items?.let { items ->

          items.forEach {

            // A null flag counts as not played, because only an explicit true skips the call.
            if (it.isAnimationAlreadyPlayed != true)
              binding.productCards.playAnimation()
          }

        }
      }
    }
  }
  /**
   * The favourite state is sent as "Y" or "N"; a null item or null isFavourite gives "N".
   */
  fun trackOnRideClick(item: ProductRide?, latlang: String?){
    analyticsWrapper.trackRideRecommendedWidgetClicked(item?.pickup, item?.destination, latlang, item?.community_id, item?.destination_id, item?.favouritedItemId, if (item?.isFavourite == true) "Y" else "N", preferenceHelper.userCurrency, item?.recommendationType, item?.widgetName)
  }

  /**
   * Same payload as the click event, except the location is read fresh from preferences instead of
   * being passed in.
   */
  fun trackOnRideViewShown(item: ProductRide?){
    analyticsWrapper.trackRideRecommendedWidgetShown(item?.pickup, item?.destination, CoreUtils.getCurrentLatLng(preferenceHelper), item?.community_id, item?.destination_id, item?.favouritedItemId, if (item?.isFavourite == true) "Y" else "N", preferenceHelper.userCurrency, item?.recommendationType, item?.widgetName)
  }
}
