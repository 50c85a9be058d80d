package com.lannotix.home.viewmodel

import android.os.CountDownTimer
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.core.utils.MetricsUtils
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.home.ScrollPosition
import com.lannotix.homepage.model.AdsWidget
import com.lannotix.homepage.model.Module
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.text.NumberFormat
import java.util.Locale

/**
 * The view model of the views home page (HomeFragmentV2). It runs the one countdown that the
 * home widgets share: each widget with a timer hands its remaining time to setupTimer, and the
 * widgets that show a timer observe timerLiveData to redraw their countdown.
 */
class HomePageViewModel : ViewModel(), KoinComponent {

    private val _timerLiveData = MutableLiveData<Long>()

    /** The remaining milliseconds of the running countdown, each second, then 0 when it ends. */
    val timerLiveData: LiveData<Long>
        get() = _timerLiveData

    private var timer: CountDownTimer? = null

    /** The saved layout-manager states of the home lists, by key; they outlive the fragment's view. */
    val previousScrollStateMap = HashMap<String, Parcelable?>()

    /** The scroll offsets of the home widgets' own lists, by widget id and position. */
    val previousScrollStateWidgets = HashMap<String, ScrollPosition>()

    /** The measured card heights of the widgets, and which of them have had their height set. */
    val widgetHeightMap = HashMap<String, Int>()
    val widgetHeightFlag = HashMap<String, Boolean>()

    /** The tab of the filter tabs to open again when the list is rebuilt; -1 once it is used. */
    var previousOpenedTab = -1

    /** The first fully shown item of the horizontal product tiles. */
    private var horizontalTilesScrollPosition = 0

    val metrics: MetricsUtils by inject()

    val preferenceHelper: IPreferenceHelper by lazy(IPreferenceHelperInjector(this, null, null))

    private var heroBanner: Module? = null

    /** The action widget module that the expanded toolbar shows now, or null before the first one. */
    val heroBannerData: Module?
        get() = heroBanner

    fun setHeroBannerData(data: Module?) {
        heroBanner = data
    }

    /** The last state of the home page ads, which the ad rows read when they are built. */
    val adLoadedLiveData = MutableLiveData<AdsWidget>()

    fun updateAdStatus(adsWidget: AdsWidget) {
        adLoadedLiveData.postValue(adsWidget)
    }

    fun setPreviousScrollPositionHorizontalTiles(position: Int) {
        horizontalTilesScrollPosition = position
    }

    /** The user's stored BIG points, grouped in the device's locale (12345 shows as "12,345" in English). */
    fun getBigPoints(): String =
        NumberFormat.getInstance(Locale.getDefault()).format(preferenceHelper.userBigPoints)

    fun isLoggedIn(): Boolean = SsoManager.isLoggedIn()

    fun isGoogleNativeAdsEnabled(): Boolean = GoogleNativeAdsEnabledCheck()()

    /** Starts the countdown from [timeLeft] milliseconds; a countdown already running is replaced. */
    fun setupTimer(timeLeft: Long) {
        timer?.cancel()
        timer = object : CountDownTimer(timeLeft, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                _timerLiveData.value = millisUntilFinished
            }

            override fun onFinish() {
                _timerLiveData.value = 0L
            }
        }.start()
    }

    override fun onCleared() {
        timer?.cancel()
    }
}
