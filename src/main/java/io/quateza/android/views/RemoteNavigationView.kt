package io.quateza.android.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.navigation.NavigationView

/**
 * A navigation view that keeps the menu resource of app:menu ([menuResId]), for those that inflate its
 * menu again.
 */
open class RemoteNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NavigationView(context, attrs, defStyleAttr) {

    /** The menu resource of app:menu, or null when none is given. */
    var menuResId: Int? = attrs?.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0)?.takeIf { it != 0 }
}
