/*
 * Progress screen for a dynamic module install; AbstractProgressFragment drives it through
 * onProgress, onFailed and onCancelled. Progress updates fill the bar and text. Failure and
 * cancellation are logged to Crashlytics and then forwarded to a bridge set through the companion.
 */
package com.lannotix.core.ui.fregments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.dynamicfeatures.fragment.ui.AbstractProgressFragment
import com.lannotix.core.R
import com.lannotix.core.databinding.FragmentInterstitialBinding
import com.lannotix.core.utils.CrashlyticsHolder

class DynamicInterstitialFragment : AbstractProgressFragment() {

    private var binding: FragmentInterstitialBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentInterstitialBinding.inflate(inflater)
        return binding?.root
    }

    interface DynamicInterstitialBridge {
        fun onFailed(fragment: Fragment, errorCode: Int)
        fun onCancelled(fragment: Fragment)
    }

    override fun onProgress(status: Int, bytesDownloaded: Long, bytesTotal: Long) {
        binding?.apply {
            val progressBar = progressBar
            if (bytesTotal == 0L) {
                // total size unknown
                progressBar.isIndeterminate = true
            } else {
                // Bytes are integer-divided by 1000, so the bar works in whole kilobytes and the
                // text divides again for megabytes. For example, 2,500,000 of 10,000,000 bytes
                // gives max 10000, progress 2500 and the text "2.50" of "10.00".
                val totalKb = (bytesTotal / 1000).toDouble()
                val downloadedKb = (bytesDownloaded / 1000).toDouble()
                progressBar.isIndeterminate = false
                progressBar.max = totalKb.toInt()
                progressBar.progress = downloadedKb.toInt()
                progressText.text = getString(
                    R.string.download_progress, "%.2f".format(downloadedKb / 1000.0), "%.2f".format(totalKb / 1000.0)
                )
            }
        }
    }

    override fun onFailed(errorCode: Int) {
        CrashlyticsHolder.logException(
            RuntimeException("Failed to download dynamic module, errorCode :$errorCode")
        )
        bridge?.onFailed(this, errorCode)
    }

    override fun onCancelled() {
        CrashlyticsHolder.logException(
            RuntimeException("Failed to download dynamic module , cancelled")
        )
        bridge?.onCancelled(this)
    }

    companion object {
        /**
         * Static, so one bridge serves every instance and outlives any single fragment. It must be
         * set before a failure or cancellation for anyone to react, and passing null clears it.
         */
        private var bridge: DynamicInterstitialBridge? = null
        fun setDynamicInterstitialBridge(bridge: DynamicInterstitialBridge?) {
            this.bridge = bridge
        }
    }
}
