/*
 * Base screen showing one message and one action button, with the message text and the click
 * action supplied by subclasses. onCreateView inflates the binding itself and makes both views
 * visible.
 */
package com.lannotix.core.ui.fregments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.lannotix.core.R
import com.lannotix.core.databinding.FragmentInterstitialFallbackBinding
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.show

abstract class DynamicInterstitialFallbackFragment : BaseFragment<FragmentInterstitialFallbackBinding>() {

    abstract fun fallBackAction()

    abstract fun getFallBackActionText(): String

    override val layoutId: Int
        get() = R.layout.fragment_interstitial_fallback

    /**
     * Returns null until onCreateView has assigned binding.
     */
    override val toolbarView: Toolbar?
        get() = binding?.toolbar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // Stored in the base-class binding field, which toolbarView reads to find the toolbar.
        binding = FragmentInterstitialFallbackBinding.inflate(inflater)

        binding?.apply {
            textDownloadFailed.apply {
                text = this@DynamicInterstitialFallbackFragment.getFallBackActionText()
                show()
            }
            buttonDownload.apply {
                show()
                setOnClickListener {
                    fallBackAction()
                }
            }
        }
        return binding?.root
    }

}
