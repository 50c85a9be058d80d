/*
 * Renders the home page as a RecyclerView built from a list of Module items, with a different row
 * layout for each kind of module. assignList hands the list to an AsyncListDiffer, and every other
 * method reads the differ's committed list. getItemViewType turns each module's type string,
 * together with login state, preferences, feature flags and GPS availability, into an integer view
 * type. onCreateViewHolder inflates the matching binding for that type, and onBindViewHolder picks
 * by holder class which slice of the module's data and which listener to pass. The attach and
 * detach hooks pause or resume hero banner scrolling and save scroll or tab state while rows go
 * off screen.
 */
package com.lannotix.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.callback.ActionCallBack
import com.lannotix.core.CoreManager
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.faces.FacesViewModel
import com.lannotix.home.adapter.viewholder.AdsViewHolder
import com.lannotix.home.adapter.viewholder.BurgerWidgetViewHolder
import com.lannotix.home.adapter.viewholder.EmptyViewHolder
import com.lannotix.home.adapter.viewholder.FacesBannerViewHolder
import com.lannotix.home.adapter.viewholder.FilterHomeTabsViewHolder
import com.lannotix.home.adapter.viewholder.HeroBannerViewHolder
import com.lannotix.home.adapter.viewholder.LivaStreamWidgetViewHolder
import com.lannotix.home.adapter.viewholder.LoginBannerViewHolder
import com.lannotix.home.adapter.viewholder.NotificationBannerViewHolder
import com.lannotix.home.adapter.viewholder.ProductTilesHorizontalViewHolder
import com.lannotix.home.adapter.viewholder.SuperPlusBannerViewHolder
import com.lannotix.home.adapter.viewholder.VerifyPhoneNumberViewHolder
import com.lannotix.home.adapter.viewholder.WidgetsViewHolder
import com.lannotix.home.viewmodel.HomePageViewModel
import com.lannotix.homepage.HomeAdapterListener
import com.lannotix.homepage.databinding.LayoutPersonalisedWidgetBinding
import com.lannotix.homepage.model.Module
import com.lannotix.homepage.viewHolder.PersonalisedWidgetViewHolder
import com.lannotix.mobile.databinding.BurgerWidgetBinding
import com.lannotix.mobile.databinding.ItemFacesHomeBinding
import com.lannotix.mobile.databinding.ItemHeroBannerBinding
import com.lannotix.mobile.databinding.ItemHomeAdsWidgetBinding
import com.lannotix.mobile.databinding.ItemHomeEmptyViewBinding
import com.lannotix.mobile.databinding.ItemHomeNotificationBannerBinding
import com.lannotix.mobile.databinding.ItemHomeProductTilesHorizontalBinding
import com.lannotix.mobile.databinding.ItemHomeTilesFilterBinding
import com.lannotix.mobile.databinding.ItemHomeWidgetBinding
import com.lannotix.mobile.databinding.ItemLoginHomeBinding
import com.lannotix.mobile.databinding.ItemSuperplusHomeBinding
import com.lannotix.mobile.databinding.LiveStreamWidgetBinding
import com.lannotix.phoenix.adapters.OrderViewListener
import com.lannotix.postbooking.UpcomingOrdersV2ViewHolder
import com.lannotix.postbooking.databinding.ItemUpcomingOrderWidgetV2Binding
import com.lannotix.util.GlobalApplicationHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.HomeHelperClass

/**
 * The listeners and the lifecycle owner are nullable and are passed to the holders unchanged.
 * viewPool is optional and can be shared with other lists; it is only touched in init.
 */
class HomeAdapterV2(
  private val homePageViewModel: HomePageViewModel,
  private val adapterListener: HomeAdapterListener?,
  private val actionCallBack: ActionCallBack?,
  private val viewLifecycleOwner: LifecycleOwner?,
  val viewPool: RecyclerView.RecycledViewPool?,
  context: Context,
  private val upcomingOrderV2Listener: OrderViewListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

  /**
   * These are injected through Koin with `by inject()`, so each is resolved on first access. The
   * faces view model and the preference helper are read only while view types are being decided.
   */
  private val facesViewModel: FacesViewModel by inject()
  private val preferenceHelper: IPreferenceHelper by inject()
  /**
   * getItemCount, getItemViewType and onBindViewHolder all read currentList. Positions therefore
   * refer to the last list the differ committed, not to a list still being diffed after
   * assignList.
   */
  private val listDiffer = AsyncListDiffer(this, DIFF_CALLBACK)
  private val analyticsWrapper: AnalyticsWrapper by inject()

  companion object {
    // Rows are matched by uniqueID and counted as changed only when data differs by equals.
    // Submitting a module with equal data does not refresh its row, even when login state or flags
    // would now give it another view type.
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Module>() {
      override fun areItemsTheSame(oldItem: Module, newItem: Module): Boolean {
        return oldItem.uniqueID == newItem.uniqueID
      }

      override fun areContentsTheSame(oldItem: Module, newItem: Module): Boolean {
        return oldItem.data == newItem.data
      }
    }
  }

  var horizontalListViewHolder: ProductTilesHorizontalViewHolder? = null

  /**
   * With a maximum of 0, a widget holder given to a supplied pool is dropped instead of kept, so
   * later widget rows inflate a fresh WidgetsViewHolder.
   */
  init {
    // widget rows (view type 3) are kept out of the shared recycled pool
    viewPool?.setMaxRecycledViews(3, 0)
  }

  /**
   * The element type is cast from nullable to non-null without removing nulls. getItemViewType and
   * onBindViewHolder dereference each module, so callers must not pass null entries.
   */
  fun assignList(newList: List<Module?>) {
    listDiffer.submitList(newList as List<Module>)
  }


  override fun getItemCount(): Int = listDiffer.currentList.size

  // the returned view types are matched in onCreateViewHolder; 2 is the empty view
  override fun getItemViewType(position: Int): Int {
    // Stays 2 for any type string not listed, and for the superplus and widgets branches when
    // their condition fails, because those branches do not reassign it.
    var viewType = 2
    val module = listDiffer.currentList[position]

    when (module.type) {
      "banners" -> {
        viewType = 0
      }

      "notificationBanner" -> {
        viewType = 5
      }

      "facesEnrolmentBanner" -> {
        // Shows the faces banner (13) only for a logged-in user whose faces state is not verified
        // and where faces is enabled for the current GPS availability; otherwise the row is empty.
        viewType = if (homePageViewModel.isLoggedIn() && !preferenceHelper.facesIsVerified && facesViewModel.facesEnabled(
            GlobalApplicationHelper.isGPSAvailable()
          )
        ) {
          13
        } else {
          2
        }
      }

      "superplusBanner" -> {
        // The event is sent each time RecyclerView asks for this row's view type while the flag is
        // on, which can happen on more than one bind or layout pass.
        if (CoreManager.isFlagEnabled("android_enable_unlimited_deals")) {
          analyticsWrapper.trackTelteZoSuperPlusShown()
          viewType = 19
        }
      }

      "productTiles" -> {
        // Both choices use the same productTiles data; type 17 groups the tiles through
        // HomeHelperClass.groupTiles when bound.
        viewType = if (CoreManager.isFlagEnabled("android_homepage_horizontal_tile_view_enabled"))
          14 else 17
      }

      "widgets" -> {

        // Hides only the widget headed "Listen Widget" when radio is disabled. Example: a heading
        // of "Listen Widget" with radioEnabled() false leaves 2, while a null heading gives null
        // != "Listen Widget", which is true, so the row becomes 3.
        if (HomePageViewModel.radioEnabled() || module.data?.widgets?.heading?.widgetName != "Listen Widget") {

          viewType = 3

        }
      }

      "loginBanner" -> {
        // The login banner is shown only to logged-out users.
        viewType =
          if (!homePageViewModel.isLoggedIn()) {
            6
          } else {
            2
          }
      }

      "noInternet" -> {
        viewType = 8
      }

      "airasiaLive" -> {
        // Both the live data and its livemallResponse must be non-null; otherwise the binder would
        // receive an incomplete payload, so the row is empty instead.
        viewType = if (module.data?.airasiaLive != null && module.data?.airasiaLive?.livemallResponse != null) {
          16
        } else {
          2
        }
      }

      "primeAdsBannerTop" -> {
        viewType = 23
      }

      "mobileVerificationBanner" -> {
        // Requires a logged-in user with an unverified mobile number and the OTP-from-SSO
        // preference switched on.
        viewType = if (homePageViewModel.isLoggedIn() && !homePageViewModel.isMobileNumberVerified() && preferenceHelper.isEnabledOtpFromSsoUser()) {
          9
        } else {
          2
        }
      }

      "primeAdsBanner" -> {
        viewType = 10
      }

      "actionWidgetV2" -> {
        viewType = 18
      }
      "personalised_widget_library" -> {
        viewType = 20
      }
      "personalisedWidgetV2" -> {
        // Type 22 has no case of its own in onCreateViewHolder, so it is created by the else
        // branch there as an empty view.
        viewType = 22
      }
      "upcomingTrips" -> {
        // Shows upcoming trips (24) only when the user is logged in and the module carries
        // upcomingOrderV2Data; both other paths give 2.
        viewType = if (homePageViewModel.isLoggedIn()) {
          if (module.data?.upcomingOrderV2Data != null) {
            24
          } else {
            2
          }
        } else {
          2
        }
      }

      else -> {
        viewType = 2
      }
    }
    return viewType
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
  }

  /**
   * Dispatch is by holder class, not by view type. A type-10 or type-23 row created as an
   * EmptyViewHolder is therefore bound as empty, and types 0 and 9 get their own holders even
   * though type 9 shares a layout with type 6.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val module = listDiffer.currentList[position]
    // data may be null; each branch passes a null-safe slice, so holders must accept null content.
    val data = module.data;

    when (holder) {
      is HeroBannerViewHolder -> {
        holder.onBind(data?.banners, adapterListener)
      }

      is ProductTilesHorizontalViewHolder -> {
        holder.onBind(data?.productTiles, actionCallBack)
      }

      is WidgetsViewHolder -> {
        holder.onBind(module, viewLifecycleOwner, adapterListener)
      }

      is FilterHomeTabsViewHolder -> {
        // Tiles are grouped before binding, so the tab holder receives the grouped form rather
        // than the raw productTiles list.
        holder.onBind(HomeHelperClass.groupTiles(data?.productTiles), actionCallBack, adapterListener)
      }

      is NotificationBannerViewHolder -> {
        holder.onBind(data?.notificationBanner, adapterListener)
      }

      is LoginBannerViewHolder -> {
        holder.onBind(data?.loginBanner, adapterListener)
      }

      is VerifyPhoneNumberViewHolder -> {
        holder.onBind(data?.mobileVerificationBanner, adapterListener)
      }

      is AdsViewHolder -> {
        holder.onBind(adapterListener)
      }

      is BurgerWidgetViewHolder -> {
        holder.onBind(data?.actionWidgetV2, adapterListener)
      }

      is UpcomingOrdersV2ViewHolder -> {
        holder.onBind(data?.upcomingOrderV2Data, upcomingOrderV2Listener)
      }

      is SuperPlusBannerViewHolder -> {
        holder.onBind(data?.superplusBanner, adapterListener)
      }

      is FacesBannerViewHolder -> {
        holder.onBind(data?.facesEnrolmentBanner, adapterListener)
      }

      is LivaStreamWidgetViewHolder -> {
        holder.onBind(data?.airasiaLive, adapterListener)
      }

      is PersonalisedWidgetViewHolder -> {
        holder.onBind(data?.personalisedWidget, adapterListener)
      }
      is EmptyViewHolder -> {
        holder.onBind()
      }
    }
  }

  /**
   * Types 10 and 23 decide at creation time between an ad holder and an empty holder. RecyclerView
   * reuses holders by view type, so a holder created under one GPS or ads state can be reused
   * after that state changes.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

    when (viewType) {
      0 -> {
        val binding = ItemHeroBannerBinding.inflate(
          LayoutInflater.from(parent.context), parent, false
        )
        return HeroBannerViewHolder(binding, parent)
      }
      14 -> {
        val binding = ItemHomeProductTilesHorizontalBinding.inflate(
          LayoutInflater.from(parent.context), parent, false
        )
        return ProductTilesHorizontalViewHolder(binding, this, homePageViewModel)
      }
      17 -> {
        val binding = ItemHomeTilesFilterBinding.inflate(
          LayoutInflater.from(parent.context), parent, false
        )
        return FilterHomeTabsViewHolder(binding, homePageViewModel)
      }
      3 -> {
        val binding = ItemHomeWidgetBinding.inflate(
          LayoutInflater.from(parent.context), parent, false
        )
        return WidgetsViewHolder(binding, parent,homePageViewModel)
      }

      5 -> {
        val binding = ItemHomeNotificationBannerBinding.inflate(
          LayoutInflater.from(parent.context), parent, false
        )
        return NotificationBannerViewHolder(binding)
      }

      6 -> {
        val binding = ItemLoginHomeBinding.inflate(
          LayoutInflater.from(parent.context), parent, false
        )
        return LoginBannerViewHolder(binding)
      }

      2 -> {
        val binding = ItemHomeEmptyViewBinding.inflate(
          LayoutInflater.from(parent.context), parent, false
        )
        return EmptyViewHolder(binding)
      }

      10 -> {
        // Without GPS the ad row becomes an empty view. The ad passed in is whatever
        // adLoadedLiveData holds at creation time, and it is null if nothing has been posted yet.
        return if (GlobalApplicationHelper.isGPSAvailable()) {
          val binding = ItemHomeAdsWidgetBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
          )
          // set first ad and admanager enabled
          val adsLoadedLiveData = homePageViewModel.adLoadedLiveData.value
          val firstAd = adsLoadedLiveData?.standardAds
          val googleNativeAdsEnabled = homePageViewModel.isGoogleNativeAdsEnabled()
          AdsViewHolder(binding, firstAd, googleNativeAdsEnabled)
        } else {
          val binding = ItemHomeEmptyViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
          )
          return EmptyViewHolder(binding)
        }
      }
      13 -> {
        val binding = ItemFacesHomeBinding.inflate(
          LayoutInflater.from(parent.context), parent, false
        )
        return FacesBannerViewHolder(binding)
      }
      18 -> {
        val binding = BurgerWidgetBinding.inflate(
          LayoutInflater.from(parent.context), parent, false
        )
        return BurgerWidgetViewHolder(binding)
      }
      19 -> {
        val binding =
          ItemSuperplusHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SuperPlusBannerViewHolder(binding)
      }
      24 -> {
        val binding =
          ItemUpcomingOrderWidgetV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UpcomingOrdersV2ViewHolder(binding)
      }
      16 -> {
        val binding = LiveStreamWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LivaStreamWidgetViewHolder(binding, homePageViewModel, parent)
      }

      23 -> {
        // The top prime ad needs both native ads enabled and GPS. It passes primaryAds and a fixed
        // true for the native flag, unlike type 10, which passes standardAds and the current
        // setting.
        return if (homePageViewModel.isGoogleNativeAdsEnabled() && GlobalApplicationHelper.isGPSAvailable()) {
          val binding = ItemHomeAdsWidgetBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
          )
          // set first ad and admanager enabled
          val adsLoadedLiveData = homePageViewModel.adLoadedLiveData.value
          val primaryAd = adsLoadedLiveData?.primaryAds
          AdsViewHolder(binding, primaryAd, true)
        } else {
          val binding = ItemHomeEmptyViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
          )
          EmptyViewHolder(binding)
        }
      }

      // The phone-verification row reuses the login banner layout, wrapped in its own holder.
      9 -> {
        val binding = ItemLoginHomeBinding.inflate(
          LayoutInflater.from(parent.context), parent, false
        )
        return VerifyPhoneNumberViewHolder(binding)
      }
      20 -> {
        val binding = LayoutPersonalisedWidgetBinding.inflate(
          LayoutInflater.from(parent.context), parent, false
        )
        return PersonalisedWidgetViewHolder(binding)
      }
      else -> {
        val binding = ItemHomeEmptyViewBinding.inflate(
          LayoutInflater.from(parent.context), parent, false
        )
        return EmptyViewHolder(binding)
      }
    }
  }

  /**
   * Resumes hero banner auto-scrolling when its row becomes visible again; it pairs with
   * pauseScrolling in onViewDetachedFromWindow.
   */
  override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    super.onViewAttachedToWindow(holder)
    if (holder is HeroBannerViewHolder) holder.resumeScrolling()
  }

  /**
   * State is saved while the holder still shows its current row, before it can be recycled and
   * bound to another position.
   */
  override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
    super.onViewDetachedFromWindow(holder)
    when (holder) {
      is WidgetsViewHolder -> {
        // saves scroll state on detach from window
        holder.saveScrollState()
      }
      is HeroBannerViewHolder -> {
        holder.pauseScrolling()
      }
      is ProductTilesHorizontalViewHolder -> {
        holder.saveScrollState()
      }
      is FilterHomeTabsViewHolder -> {
        holder.saveTabState()
      }
      is UpcomingOrdersV2ViewHolder -> {
        holder.saveScrollState()
      }
    }
  }

}
