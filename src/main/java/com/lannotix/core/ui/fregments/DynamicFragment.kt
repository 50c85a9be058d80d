/*
 * Base for fragments whose code comes from split modules. SplitCompat is installed on the attached
 * context so the split's code and resources can be reached from it.
 */
package com.lannotix.core.ui.fregments

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lannotix.core.ui.BaseFragment
import com.google.android.play.core.splitcompat.SplitCompat

abstract class DynamicFragment<B : ViewDataBinding> : BaseFragment<B>() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        SplitCompat.install(context)
    }
}
