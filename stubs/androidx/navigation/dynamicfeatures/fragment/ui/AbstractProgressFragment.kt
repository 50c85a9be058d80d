// Stand-in for AndroidX Navigation dynamic features' AbstractProgressFragment
// (androidx.navigation:navigation-dynamic-features-fragment, not served at a version that fits
// Navigation 2.7.7): the progress screen shown while a feature module installs. This build holds no
// dynamic feature module and no Play feature delivery, so the install it starts fails at once with
// "module unavailable".
package androidx.navigation.dynamicfeatures.fragment.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

abstract class AbstractProgressFragment : Fragment {

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) onFailed(MODULE_UNAVAILABLE)
    }

    protected abstract fun onProgress(status: Int, bytesDownloaded: Long, bytesTotal: Long)

    protected abstract fun onFailed(errorCode: Int)

    protected open fun onCancelled() {}

    private companion object {
        // SplitInstallErrorCode.MODULE_UNAVAILABLE
        const val MODULE_UNAVAILABLE = -2
    }
}
