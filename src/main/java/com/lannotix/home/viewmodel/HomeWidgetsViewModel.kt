/*
 * Turns a WidgetData record into bindable text, visibility flags and a timer state for one
 * home-page widget. populateWidget stores the record and the parent HomePageViewModel, copies each
 * non-blank field into its ObservableField or LiveData with a matching visibility flag, then calls
 * updateTimerState. updateTimerState picks one of the states listed on _widgetTimerState from the
 * timer start and end strings. For the two countdown states it also records timeLeft and hands it
 * to the parent's setupTimer. updateCountdownUI rechecks the same dates on each call, refreshes
 * the countdown text through formatDuration, and falls back to updateTimerState when the state has
 * moved on. Every date check goes through the private String helpers, which read the target as
 * wall-clock time in the widget's own zone and compare it with the device clock.
 */
package com.lannotix.home.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.core.utils.isSet
import com.lannotix.homepage.model.WidgetData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import timber.log.Timber

/**
 * Holds the state for a single widget; populateWidget must run first, because updateTimerState and
 * updateCountdownUI do nothing while widgetData is null.
 */
class HomeWidgetsViewModel : ViewModel() {

    /**
     * Set only from a non-blank image string; a blank or missing image leaves the previous value
     * in place.
     */
    val image = MutableLiveData<String>()

    // Widget data
    var timeLeft: Long = 0
        /**
         * Milliseconds to the countdown target, written by updateTimerState for EXPIRE_IN and
         * START_IN and refreshed by updateCountdownUI; set to 0 before updateCountdownUI hands
         * over to a full recompute.
         */
        private set
    /**
     * True only after updateTimerState has entered EXPIRE_IN or START_IN and got a value from
     * millisUntil; cleared at the start of every updateTimerState.
     */
    var hasTimer = false
        private set
    /**
     * Kept so updateTimerState and updateCountdownUI can recompute from the same record; replaced,
     * possibly with null, on each populateWidget.
     */
    private var widgetData: WidgetData? = null

    // Observable fields
    val primaryLabel = ObservableField<String>()
    /**
     * Each content field has a paired visibility flag; populateWidget sets the flag false for a
     * blank value but does not clear the text, so the old text stays bound while hidden.
     */
    val primaryLabelVisibility = ObservableField<Boolean>()
    val secondaryLabel = ObservableField<String>()
    val secondaryLabelVisibility = ObservableField<Boolean>()
    val attractText = ObservableField<String>()
    val attractTextVisibility = ObservableField<Boolean>()
    val title = ObservableField<String>()
    val titleVisibility = ObservableField<Boolean>()
    val subTitle = ObservableField<String>()
    val subTitleVisibility = ObservableField<Boolean>()
    val location = ObservableField<String>()
    val locationVisibility = ObservableField<Boolean>()
    val cta = ObservableField<String>()
    val ctaVisibility = ObservableField<Boolean>()
    val priceDisclaimer = ObservableField<String>()
    val priceDisclaimerVisibility = ObservableField<Int>() // for gone/visible
    val priceDiscount = ObservableField<String>()
    val priceDiscountVisibility = ObservableField<Boolean>()
    /**
     * originalPrice and price are LiveData rather than ObservableField, so they are written
     * through value, which must happen on the main thread.
     */
    val originalPrice = MutableLiveData<String>()
    val originalPriceVisibility = ObservableField<Boolean>()
    val price = MutableLiveData<String>()
    val priceVisibility = ObservableField<Boolean>()
    val priceClarification = ObservableField<String>()
    val priceClarificationVisibility = ObservableField<Boolean>()
    /**
     * Holds the rating parsed as a Float; ratingCountTxt reuses the raw string instead.
     */
    val rating = ObservableField<Float>()
    val ratingVisibility = ObservableField<Boolean>()
    val ratingCountTxt = ObservableField<String>()
    val ratingTxt = ObservableField<String>()
    /**
     * Governs both ratingCountTxt and ratingTxt, which populateWidget sets together.
     */
    val ratingCountTxtVisibility = ObservableField<Boolean>()
    val reviews = ObservableField<String>()
    val reviewsVisibility = ObservableField<Boolean>()
    /**
     * The label is one of the four timerLabel fields of WidgetData, chosen by the timer state;
     * timerDateOrTime carries either a "dd MMM" date or an HH:mm:ss countdown.
     */
    val timerTextLabel = ObservableField<String>()
    val timerDateOrTime = ObservableField<String>()

    // Timer state management
    private var lastTimerState: String? = null
    /**
     * Written through LiveData.value, so every method that changes it must run on the main thread.
     */
    private val _widgetTimerState = MutableLiveData<String>() // "NONE", "EXPIRED", "EXPIRE_IN", "START_IN", "EXPIRE_ON", "START_ON"
    val widgetTimerState: LiveData<String>
        get() = _widgetTimerState

    // Reference to parent view model for timer management
    private var homePageViewModel: HomePageViewModel? = null

    /**
     * Recomputes the timer state from scratch. The start date decides the branch: a passed start
     * looks at the end date (EXPIRED, EXPIRE_IN or EXPIRE_ON), and an upcoming start gives
     * START_IN or START_ON. A null from any helper, such as an unset zone or an unparseable
     * string, leaves the state at NONE. Only the two countdown states set hasTimer and call
     * setupTimer on the parent.
     */
    fun updateTimerState() {
        hasTimer = false
        _widgetTimerState.value = "NONE"
        // Clearing lastTimerState makes the next updateCountdownUI call re-post EXPIRE_IN and its
        // label. Only the state, the flag and lastTimerState are reset; timerTextLabel and
        // timerDateOrTime keep their previous values.
        lastTimerState = null
        
        widgetData?.let { data ->
            // Only validate start date for timer logic
            // If no start date, no timer should show
            val startDate = data.timerStartDateTime ?: return

            // A blank start returns here too, so the widget stays in NONE with no timer.
            if (startDate.isBlank()) return

            // hasPassed parses timerStartDateTime in timerTimeZone; a null result means the zone
            // or the parse failed, and then nothing beyond NONE is set.
            val startDateHasPassed = startDate.hasPassed(data.timerTimeZone, data.timerStartDateTime)


            if (startDateHasPassed != null) {
                if (startDateHasPassed) {
                    // Start date has passed, check end date
                    // Only proceed if end date is valid
                    val endDate = data.timerEndDateTime
                    // A started timer with no usable end date has nothing to count towards, so
                    // NONE stands.
                    if (endDate != null && !endDate.isBlank()) {

                        // isWithinDay truncates the gap to whole hours, so an end 23h59m away
                        // counts as within the day and one 24h00m away does not; an end already
                        // past also gives true, which is why hasPassed is checked next.
                        val endDateIsWithinDay = endDate.isWithinDay(data.timerTimeZone, data.timerEndDateTime)


                        if (endDateIsWithinDay != null) {
                            if (endDateIsWithinDay) {
                                // End date is within 24 hours
                                val endDateHasPassed = endDate.hasPassed(data.timerTimeZone, data.timerEndDateTime)

                                if (endDateHasPassed != null) {
                                    if (endDateHasPassed) {
                                        // EXPIRED
                                        _widgetTimerState.value = "EXPIRED"
                                    } else {
                                        // EXPIRE_IN - start the countdown
                                        _widgetTimerState.value = "EXPIRE_IN"
                                        // Only the label is set here; the countdown text in
                                        // timerDateOrTime is filled in by updateCountdownUI.
                                        timerTextLabel.set(data.timerLabelEndHours)

                                        // If millisUntil returns null, the state stays EXPIRE_IN
                                        // but hasTimer stays false and the parent sets up no
                                        // timer.
                                        endDate.millisUntil(data.timerTimeZone, data.timerEndDateTime)?.let { millis ->
                                            timeLeft = millis
                                            hasTimer = true

                                            // The parent receives the remaining milliseconds;
                                            // homePageViewModel is whatever populateWidget last
                                            // passed in.
                                            homePageViewModel?.setupTimer(timeLeft)
                                        }
                                    }
                                }
                            } else {
                                // EXPIRE_ON - show the end date
                                endDate.formatDate()?.let { date ->
                                    _widgetTimerState.value = "EXPIRE_ON"
                                    // Reached only when formatDate succeeded; an end string it
                                    // cannot parse leaves the state at NONE.
                                    timerTextLabel.set(data.timerLabelEndDays)
                                    timerDateOrTime.set(date)
                                }
                            }
                        }
                    } else {
                        // Start date passed but no end date, no timer
                        _widgetTimerState.value = "NONE"
                    }
                } else {
                    // Start date hasn't passed yet, check if it's within 24 hours
                    val startDateIsWithinDay = startDate.isWithinDay(data.timerTimeZone, data.timerStartDateTime)


                    // A null here, from an unset zone or a failed parse, leaves NONE.
                    if (startDateIsWithinDay != null) {
                        // The same whole-hour truncation applies: a start 10h30m ahead gives 10
                        // and START_IN, while one 30h ahead gives START_ON.
                        if (startDateIsWithinDay) {
                            // START_IN - start the countdown
                            _widgetTimerState.value = "START_IN"
                            timerTextLabel.set(data.timerLabelStartHours)

                            // Counts down to the start time rather than the end.
                            startDate.millisUntil(data.timerTimeZone, data.timerStartDateTime)?.let { millis ->
                                timeLeft = millis
                                hasTimer = true
                                homePageViewModel?.setupTimer(timeLeft)
                            }
                        } else {
                            // START_ON - show the start date
                            startDate.formatDate()?.let { date ->
                                _widgetTimerState.value = "START_ON"
                                // formatDate reformats the date part of the string as written,
                                // without applying timerTimeZone.
                                timerTextLabel.set(data.timerLabelStartDays)
                                timerDateOrTime.set(date)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds a new record. Both arguments replace what was held before, even when null; with a null
     * record nothing else changes, so every field keeps its previous value and updateTimerState is
     * not called.
     */
    fun populateWidget(widgetsData: WidgetData?, homePageViewModel: HomePageViewModel?) {
        widgetData = widgetsData
        this.homePageViewModel = homePageViewModel

        widgetsData?.let {
            // Populate image
            if (!it.image.isNullOrBlank()) {
                // Uses LiveData.value, so populateWidget must run on the main thread.
                this.image.value = it.image
            }

            // Populate text fields
            if (!it.primaryLabel.isNullOrBlank()) {
                primaryLabel.set(it.primaryLabel)
                primaryLabelVisibility.set(true)
            } else {
                primaryLabelVisibility.set(false)
            }

            if (!it.secondaryLabel.isNullOrBlank()) {
                secondaryLabel.set(it.secondaryLabel)
                secondaryLabelVisibility.set(true)
            } else {
                secondaryLabelVisibility.set(false)
            }

            if (!it.attractText.isNullOrBlank()) {
                attractText.set(it.attractText)
                attractTextVisibility.set(true)
            } else {
                attractTextVisibility.set(false)
            }

            if (!it.title.isNullOrBlank()) {
                title.set(it.title)
                titleVisibility.set(true)
            } else {
                titleVisibility.set(false)
            }

            if (!it.subtitle.isNullOrBlank()) {
                subTitle.set(it.subtitle)
                subTitleVisibility.set(true)
            } else {
                subTitleVisibility.set(false)
            }

            if (!it.location.isNullOrBlank()) {
                location.set(it.location)
                locationVisibility.set(true)
            } else {
                locationVisibility.set(false)
            }

            if (!it.cta.isNullOrBlank()) {
                cta.set(it.cta)
                ctaVisibility.set(true)
            } else {
                ctaVisibility.set(false)
            }

            if (!it.priceDisclaimer.isNullOrBlank()) {
                priceDisclaimer.set(it.priceDisclaimer)
                // Unlike the other flags, this one holds the View visibility constant itself
                // rather than a Boolean.
                priceDisclaimerVisibility.set(View.VISIBLE)
            } else {
                priceDisclaimerVisibility.set(View.GONE)
            }

            if (!it.discount.isNullOrBlank()) {
                priceDiscount.set(it.discount)
                priceDiscountVisibility.set(true)
            } else {
                priceDiscountVisibility.set(false)
            }

            // Both price strings are shown exactly as the record formats them.
            if (!it.formattedOriginalPriceMob.isNullOrBlank()) {
                originalPrice.value = it.formattedOriginalPriceMob
                originalPriceVisibility.set(true)
            } else {
                originalPriceVisibility.set(false)
            }

            if (!it.formattedPriceMob.isNullOrBlank()) {
                price.value = it.formattedPriceMob
                priceVisibility.set(true)
            } else {
                priceVisibility.set(false)
            }

            if (!it.priceClarification.isNullOrBlank()) {
                priceClarification.set(it.priceClarification)
                priceClarificationVisibility.set(true)
            } else {
                priceClarificationVisibility.set(false)
            }

            if (!it.rating.isNullOrBlank()) {
                // A rating that toFloat cannot parse, e.g. "n/a", hides the rating instead of
                // throwing.
                try {
                    rating.set(it.rating!!.toFloat())
                    ratingVisibility.set(true)
                } catch (e: NumberFormatException) {
                    ratingVisibility.set(false)
                }
            } else {
                ratingVisibility.set(false)
            }

            // Depends on the rating block above having set ratingVisibility, so these two blocks
            // must stay in this order; rating "4.5" with maxRating "5" gives "4.5/5", built from
            // the raw string rather than the parsed Float.
            if (ratingVisibility.get() == true && !it.maxRating.isNullOrBlank()) {
                ratingCountTxt.set("${it.rating}/${it.maxRating}")
                ratingTxt.set(it.ratingText)
                ratingCountTxtVisibility.set(true)
            } else {
                ratingCountTxtVisibility.set(false)
            }

            // Both parts are required; a count of "120" with the text "reviews" gives "(120
            // reviews)".
            if (!it.reviewCount.isNullOrBlank() && !it.reviewText.isNullOrBlank()) {
                reviews.set("(${it.reviewCount} ${it.reviewText})")
                reviewsVisibility.set(true)
            } else {
                reviewsVisibility.set(false)
            }

            // Setup timer state
            updateTimerState()
        }
    }

    /**
     * Runs the same checks as updateTimerState, but while the state holds it touches only the
     * countdown label and text. Whenever the state should change (end reached, end no longer
     * within the day, or certain helper nulls), it zeroes timeLeft and hands over to
     * updateTimerState.
     */
    fun updateCountdownUI() {
        widgetData?.let { data ->
            val startDateHasPassed = data.timerStartDateTime.hasPassed(data.timerTimeZone, data.timerStartDateTime)

            // A null start check means this call updates nothing.
            startDateHasPassed?.let { hasPassed ->
                if (hasPassed) {
                    // The if/else is this lambda's value, so a null from the inner hasPassed or
                    // millisUntil chain also makes the let yield null, and the reset below runs in
                    // those cases too.
                    data.timerEndDateTime.isWithinDay(data.timerTimeZone, data.timerEndDateTime)?.let { isWithin24Hours ->
                        if (isWithin24Hours) {
                            data.timerEndDateTime.hasPassed(data.timerTimeZone, data.timerEndDateTime)?.let { endHasPassed ->
                                if (endHasPassed) {
                                    // End reached: the recompute settles on EXPIRED.
                                    timeLeft = 0
                                    updateTimerState()
                                } else {
                                    // lastTimerState stops the same state and label being posted
                                    // on every call; it is null after each updateTimerState, so
                                    // the first call after one posts again.
                                    if (lastTimerState != "EXPIRE_IN") {
                                        _widgetTimerState.value = "EXPIRE_IN"
                                        lastTimerState = "EXPIRE_IN"
                                        timerTextLabel.set(data.timerLabelEndHours)
                                    }

                                    data.timerEndDateTime.millisUntil(data.timerTimeZone, data.timerEndDateTime)?.let { millis ->
                                        timeLeft = millis
                                        // For example, 3,723,000 ms left shows as 01:02:03.
                                        timerDateOrTime.set(formatDuration(timeLeft))
                                    }
                                }
                            }
                        } else {
                            // The end is 24 or more hours away, so the recompute moves the widget
                            // to EXPIRE_ON, or to NONE if formatting fails.
                            timeLeft = 0
                            updateTimerState()
                        }
                    } ?: run {
                        timeLeft = 0
                        updateTimerState()
                    }
                } else {
                    // This if has no else, so the lambda yields Unit, and the reset below runs
                    // only when isWithinDay itself returns null; a start still 24 or more hours
                    // away changes nothing here.
                    data.timerStartDateTime.isWithinDay(data.timerTimeZone, data.timerStartDateTime)?.let { isWithin24Hours ->
                        if (isWithin24Hours) {
                            data.timerStartDateTime.millisUntil(data.timerTimeZone, data.timerStartDateTime)?.let { millis ->
                                timeLeft = millis
                                // Once the start time passes, the next call takes the passed
                                // branch above, which posts the end-date state.
                                timerDateOrTime.set(formatDuration(timeLeft))
                            }
                        }
                    } ?: run {
                        timeLeft = 0
                        updateTimerState()
                    }
                }
            }
        }
    }

    /**
     * Splits millis into hours, minutes and seconds. Hours are not wrapped at 24, and
     * String.format uses the default locale; 90,061,000 ms gives 25 h, 1 min and 1 s, shown as
     * "25:01:01".
     */
    fun formatDuration(millis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1)
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * Helper: Parse a date-time string and check if it has passed
     * @param timeZone The timezone of the date-time (e.g., "Asia/Kuala_Lumpur")
     * @param dateTimeString The date string in format "yyyy-MM-dd'T'HH:mm:ss"
     * @return true if passed, false if not passed, null if:
     *         - timeZone is null/empty
     */
    private fun String?.hasPassed(timeZone: String?, dateTimeString: String?): Boolean? {
        // Returns whether now is after the target. The device-local time is printed by
        // LocalDateTime.toString and read back with the millisecond pattern as a DateTime in the
        // default zone. parseDateTime2 reads the target as wall-clock time in timeZone, so both
        // sides are points in time when compared.
        return try {
            val pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS"
            // Early return if the pattern or timeZone is not set
            if (!pattern.isSet() || !timeZone.isSet()) {
                return null
            }

            val formatter = DateTimeFormat.forPattern(pattern)
            val now = LocalDateTime.now()
            val localNow = formatter.parseDateTime(now.toString())
            val parsedDateTime = dateTimeString.parseDateTime2(timeZone) ?: return null
            val targetDateTime = DateTime(parsedDateTime)
            // Equal instants count as not passed, since isAfter is strict.
            localNow.isAfter(targetDateTime)
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
            null
        }
    }

    /**
     * Helper: Check if date-time is less than 24 hours from now
     * @param timeZone The timezone of the date-time (e.g., "Asia/Kuala_Lumpur")
     * @param dateTimeString The date string in format "yyyy-MM-dd'T'HH:mm:ss"
     * @return true if within 24 hours, false if outside, null if:
     *         - dateTime is null/empty
     *         - timeZone is null/empty
     */
    private fun String?.isWithinDay(timeZone: String?, dateTimeString: String?): Boolean? {
        // Takes target minus now and truncates it to whole hours with TimeUnit.toHours, which
        // rounds toward zero. Any result under 24 is true, including negative gaps for targets
        // already past, e.g. -5 hours.
        return try {
            // Early return if dateTimeString or timeZone is not set
            if (!timeZone.isSet() || !dateTimeString.isSet()) {
                return null
            }

            val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
            val now = LocalDateTime.now()
            val localNow = formatter.parseDateTime(now.toString())
            val parsedDateTime = dateTimeString.parseDateTime2(timeZone) ?: return null
            val targetDateTime = DateTime(parsedDateTime)
            // A gap of 86,399,999 ms, one millisecond short of a day, gives 23 and so true.
            val diffHours = TimeUnit.MILLISECONDS.toHours(targetDateTime.millis - localNow.millis)
            diffHours < 24
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
            null
        }
    }

    /**
     * Helper: Get milliseconds until the date
     * @param timeZone The timezone of the date-time (e.g., "Asia/Kuala_Lumpur")
     * @param dateTimeString The date string in format "yyyy-MM-dd'T'HH:mm:ss"
     * @return milliseconds until target, or null if:
     *         - dateTime is null/empty
     *         - timeZone is null/empty
     */
    private fun String?.millisUntil(timeZone: String?, dateTimeString: String?): Long? {
        // The result is positive while the target is ahead and negative once it has passed; every
        // caller checks hasPassed for false just before asking.
        return try {
            // Early return if dateTimeString or timeZone is not set
            if (!timeZone.isSet() || !dateTimeString.isSet()) {
                return null
            }

            val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
            val now = LocalDateTime.now()
            val localNow = formatter.parseDateTime(now.toString())
            val parsedDateTime = dateTimeString.parseDateTime2(timeZone) ?: return null
            val targetDateTime = DateTime(parsedDateTime)
            targetDateTime.millis - localNow.millis
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
            null
        }
    }

    /**
     * Helper: Parse this date-time string in the given timezone to a Date
     * @param timeZone The timezone of the date-time (e.g., "Asia/Kuala_Lumpur")
     * @return Date or null if:
     *         - the string is null/empty
     *         - timeZone is null/empty
     *         - date is invalid (parsing fails)
     */
    private fun String?.parseDateTime2(timeZone: String?): Date? {
        // Reads the string as wall-clock time in timeZone; TimeZone.getTimeZone falls back to GMT
        // for an ID it does not recognise, so an unknown zone shifts the result instead of
        // failing.
        if (!this.isSet() || !timeZone.isSet()) {
            return null
        }

        // SimpleDateFormat.parse reads from the start of the string and ignores trailing text, so
        // a value with a fractional-seconds suffix still parses to the second.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        formatter.timeZone = TimeZone.getTimeZone(timeZone)

        return try {
            formatter.parse(this)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * Helper: Format this "yyyy-MM-dd'T'HH:mm:ss" date string to "dd MMM"
     * @return formatted date string or null if not set or invalid
     */
    private fun String?.formatDate(): String? {
        // Joda parses with no zone, so the day shown is the one written in the string, and the
        // month abbreviation follows the default locale. Unlike parseDateTime2, Joda rejects
        // trailing text, so a value carrying milliseconds returns null.
        if (!this.isSet()) {
            return null
        }
        
        return try {
            val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")
            val dateTime = formatter.parseDateTime(this)
            dateTime.toLocalDate().toString(DateTimeFormat.forPattern("dd MMM"))
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
            null
        }
    }
}
