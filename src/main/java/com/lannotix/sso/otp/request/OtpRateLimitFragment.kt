/*
 * Shows how long the user must wait before requesting another OTP, using a seconds count and a
 * title passed as fragment arguments. newInstance packs both into the argument bundle, and
 * onViewCreated reads them back, sets the toolbar title and formats the wait as a plural string in
 * the largest unit with a whole count above zero. The back and try-again buttons both go through
 * the activity's back handling.
 */
package com.lannotix.sso.otp.request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.lannotix.layout.FontableButton
import com.lannotix.core.ui.views.FontableTextView
import com.lannotix.sso.R
import kotlin.math.roundToInt

class OtpRateLimitFragment : Fragment() {

    companion object {
        fun newInstance(secondsLeft:Int,title:String): OtpRateLimitFragment {
            val fragment = OtpRateLimitFragment()
            val args = Bundle()
            args.putInt("secondsLeft",secondsLeft)
            args.putString("title",title)
            fragment.arguments = args
            return fragment
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_otp_limit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments give 0 seconds, which falls through to the seconds branch.
        var secondsLeft= arguments?.getInt("secondsLeft")?:0
        val title= arguments?.getString("title")
        requireView().findViewById<FontableTextView>(R.id.toolbar_title).text=title

        // Integer division picks the unit, but the count shown is rounded. For example, 5400 s
        // gives 5400/3600 = 1, so hours are used, and 1.5 rounds to 2 hours. 3599 s gives 0 hours,
        // so minutes are used, and 59.98 rounds to 60 minutes.
        if(secondsLeft/3600 > 0){
            requireView().findViewById<AppCompatTextView>(R.id.tvTryAgain).text= resources.getQuantityString(R.plurals.otp_try_again_hour, (secondsLeft/3600f).roundToInt(),(secondsLeft/3600f).roundToInt())
        }else if(secondsLeft/60 > 0){
            requireView().findViewById<AppCompatTextView>(R.id.tvTryAgain).text= resources.getQuantityString(R.plurals.otp_try_again_minute, (secondsLeft/60f).roundToInt(),(secondsLeft/60f).roundToInt())
        }else{
            // Under a minute, the raw count is used unrounded, including 0.
            requireView().findViewById<AppCompatTextView>(R.id.tvTryAgain).text=resources.getQuantityString(R.plurals.otp_try_again_second, secondsLeft,secondsLeft)

        }

        requireView().findViewById<AppCompatImageButton>(R.id.btn_back).setOnClickListener {
            activity?.onBackPressed()
        }
        requireView().findViewById<FontableButton>(R.id.try_again_button).setOnClickListener {
            activity?.onBackPressed()
        }


    }
}
