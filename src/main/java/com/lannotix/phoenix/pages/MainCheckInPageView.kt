/*
 * Builds a check-in page from one inflated layout holding a journeys header, a booking search
 * view, a divider label and a journeys list. During construction it reads the XML attributes into
 * a Model and applies it through setData. It then runs the shared view setup. Failures go to the
 * global exception listener, and the attribute array is recycled and the view refreshed in every
 * case. updateJourneys stores the last list so updateLoadingState can redraw that same list with
 * only a loading flag.
 */
package com.lannotix.phoenix.pages

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.OrderViewAdapterListener
import com.lannotix.phoenix.databinding.PhoenixViewMainCheckInPageBinding
import com.lannotix.phoenix.extensions.isSet
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.setTextOrDefault
import com.lannotix.phoenix.extensions.visible
import com.lannotix.phoenix.models.FeatureDiscovery
import com.lannotix.phoenix.models.OrderDataList
import com.lannotix.phoenix.widgets.SearchBookingView

class MainCheckInPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Adds onSeeAll, which fires when the journeys header's redirect text is clicked.
     */
    interface CheckInListener : OrderViewAdapterListener, SearchBookingView.SearchListener {
        fun onSeeAll()
    }

    /**
     * Inflated with attachToRoot true, so the layout's children join this view. It is declared
     * above init because property initializers and init blocks run in order, and init already uses
     * binding.
     */
    val binding = PhoenixViewMainCheckInPageBinding.inflate(LayoutInflater.from(context), this, true)
    var listener: CheckInListener? = null

    /**
     * Last list given to updateJourneys, kept so updateLoadingState can redraw it.
     */
    private var journeyList: OrderDataList = OrderDataList()

    /**
     * In setData, a null header or searchData leaves that child untouched, and the default empty
     * journeyList hides the journeys group.
     */
    data class Model(
        val header: FeatureDiscovery? = null,
        val searchData: SearchBookingView.Model? = null,
        val journeyList: OrderDataList = OrderDataList(),
        val dividerText: String? = null
    )

    companion object {}

    init {
        tag = "MainCheckInPageView"
        // Declared outside try so finally can recycle it; if obtainStyledAttributes throws, it
        // stays null and recycling is skipped.
        var a: TypedArray? = null

        try {
            a = context.theme.obtainStyledAttributes(attrs, R.styleable.phoenix_MainCheckInPageView, 0, 0)
            val journeyTitle = a.getString(R.styleable.phoenix_MainCheckInPageView_checkInJourneysTitle)
            val journeyDesc = a.getString(R.styleable.phoenix_MainCheckInPageView_checkInJourneysDesc)
            val journeyRedirect = a.getString(R.styleable.phoenix_MainCheckInPageView_checkInJourneysRedirect)
            val journeyHeaderItem = FeatureDiscovery(
                title = journeyTitle,
                titleStyleRes = R.style.phoenix_SearchBookingHeader,
                description = journeyDesc,
                descriptionStyleRes = R.style.phoenix_SearchBookingDesc,
                bannerRedirectionText = journeyRedirect,
                titleLineSpacing = a.resources.getDimension(R.dimen.small_line_spacing),
                descriptionLineSpacing = a.resources.getDimension(R.dimen.medium_line_spacing)
            )

            val searchFrom1Suggestion = a.getString(R.styleable.phoenix_MainCheckInPageView_searchField1Suggestions)
            val searchFrom2Suggestion = a.getString(R.styleable.phoenix_MainCheckInPageView_searchField2Suggestions)
            val title = a.getString(R.styleable.phoenix_MainCheckInPageView_checkInSearchTitle)
            val desc = a.getString(R.styleable.phoenix_MainCheckInPageView_checkInSearchDesc)
            val error = a.getString(R.styleable.phoenix_MainCheckInPageView_checkInSearchError)
            val from1Hint = a.getString(R.styleable.phoenix_MainCheckInPageView_searchField1Hint)
            val from2Hint = a.getString(R.styleable.phoenix_MainCheckInPageView_searchField2Hint)
            val buttonText = a.getString(R.styleable.phoenix_MainCheckInPageView_checkInButtonText)
            val from1BottomHint = a.getString(R.styleable.phoenix_MainCheckInPageView_searchField1BottomHint)
            val searchData = SearchBookingView.Model(
                title = title,
                desc = desc,
                errorMsg = error,
                field1Hint = from1Hint,
                field2Hint = from2Hint,
                field1Suggestions = if (searchFrom1Suggestion.isSet()) searchFrom1Suggestion?.split(",") else null,
                field2Suggestions = if (searchFrom2Suggestion.isSet()) searchFrom2Suggestion?.split(",") else null,
                buttonText = buttonText,
                field1BottomHint = from1BottomHint
            )

            // No journeyList is given, so journeys stay hidden until updateJourneys supplies data.
            val data = Model(
                header = journeyHeaderItem,
                searchData = searchData,
                dividerText = a.getString(R.styleable.phoenix_MainCheckInPageView_dividerText)
            )

            setData(data)
            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            // Errors are reported instead of thrown; with no listener set, they are dropped.
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            a?.recycle()
            refreshView()
        }
    }

    /**
     * The list and search view get the passed instance directly, while the redirect handler reads
     * the listener field at click time.
     */
    fun registerListener(checkInListener: CheckInListener) {
        listener = checkInListener
        binding.journeysRv.setListener(checkInListener)

        binding.journeyHeader.setRedirectClickListener {
            listener?.onSeeAll()
        }

        binding.searchView.setSearchClickListener(listener)
    }

    fun setData(data: Model) {
        data.header?.let {
            binding.journeyHeader.setData(it)
        }

        data.searchData?.let {
            binding.searchView.setData(it)
        }

        // Falls back to the phoenix_or string when no divider text is supplied.
        binding.dividerText.setTextOrDefault(data.dividerText, resources.getString(R.string.phoenix_or))

        updateJourneys(data.journeyList)
    }

    fun updateJourneys(list: OrderDataList) {
        // A null or empty list gives false: the list is still set, but the whole journeys group is
        // hidden.
        val hasData = list.data?.isNotEmpty() == true
        journeyList = list
        binding.journeysRv.setList(list)
        binding.journeysGroup.visible(hasData)
    }

    fun updateLoadingState(isLoading: Boolean) {
        // Reuses the stored list, which is the empty default until a caller supplies one.
        binding.journeysRv.setList(journeyList, isLoading)
    }
}
