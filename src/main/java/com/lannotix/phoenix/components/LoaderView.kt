/*
 * Wraps the phoenix_view_loader layout in a ConstraintLayout that the View system can use directly
 * and Compose can host through AndroidView.
 */
package com.lannotix.phoenix.components

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R

class LoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        @Composable
        fun Compose(modifier: Modifier = Modifier) {
            AndroidView(
                factory = { context ->
                    LoaderView(context)
                },
                modifier = modifier,
            )
        }
    }

    init {
        // The tag is set and the layout inflated before initView, so the helper receives the fully
        // built view.
        this.tag = "LoaderView"
        inflate(context, R.layout.phoenix_view_loader, this)
        PhoenixViewHelper.instance.initView(this)
    }
}
