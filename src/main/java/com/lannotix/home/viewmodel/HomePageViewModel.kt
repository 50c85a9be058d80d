package com.lannotix.home.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The view model of the views home page (HomeFragmentV2). It runs the one countdown that the
 * home widgets share: each widget with a timer hands its remaining time to setupTimer, and the
 * widgets that show a timer observe timerLiveData to redraw their countdown.
 */
class HomePageViewModel : ViewModel() {

    private val _timerLiveData = MutableLiveData<Long>()

    /** The remaining milliseconds of the running countdown, each second, then 0 when it ends. */
    val timerLiveData: LiveData<Long>
        get() = _timerLiveData

    private var timer: CountDownTimer? = null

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
