/*
 * Supplies the pages of a looping sign-up carousel. Each page is inflated from its view binding,
 * then filled with a background image chosen by position and the description string stored at that
 * position in the item list. Each bind also reports the 1-based page number to the analytics
 * wrapper fetched from Koin.
 */
package com.lannotix.ui.menu.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.SignUpLandingViewpagerBinding
import com.asksira.loopingviewpager.LoopingPagerAdapter
import org.koin.java.KoinJavaComponent

class SignUpLandingAdapter(context: Context, itemList: ArrayList<String>, isInfinite: Boolean) :
    LoopingPagerAdapter<String>(context, itemList, isInfinite) {
    /**
     * attachToRoot is false because the pager adds the returned view to the container itself.
     */
    override fun inflateView(viewType: Int, container: ViewGroup, listPosition: Int): View {
        val binding = SignUpLandingViewpagerBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )

        return binding.root
    }

    override fun bindView(convertView: View, listPosition: Int, viewType: Int) {
        val backgroundView: AppCompatImageView =
            convertView.findViewById(R.id.ivSignUpLanding)
        val descriptionText: AppCompatTextView = convertView.findViewById(R.id.description)

        // Only positions 0 to 2 have their own image; any later position reuses the first one.
        backgroundView.setImageResource(
            when (listPosition) {
                0 -> R.drawable.onboarding_01
                1 -> R.drawable.onboarding_02
                2 -> R.drawable.onboarding_03
                else -> R.drawable.onboarding_01
            }
        )
        descriptionText.text = itemList?.get(listPosition)

        // This runs on each bind, so a page is reported every time the pager binds it; position 0
        // is sent as "1".
        KoinJavaComponent.get<AnalyticsWrapper>(AnalyticsWrapper::class.java)
            .trackSignInAttractSwipe(
                (listPosition+1).toString()
            )
    }
}
