/*
 * Reads the optional account number from a navigation bundle under acc_no, leaving accNo null when
 * the key is absent. The class loader is set on the bundle before any value is read.
 */
package com.brirazo.libs.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class TopUpFragmentArgs(val accNo: String? = null) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TopUpFragmentArgs {
            bundle.setClassLoader(TopUpFragmentArgs::class.java.classLoader)
            return TopUpFragmentArgs(
                if (bundle.containsKey("acc_no")) bundle.getString("acc_no") else null
            )
        }
    }
}
