package io.quateza.android

import android.widget.ImageView
import androidx.annotation.DrawableRes

/** Shows the drawable [id]; remote resources replace texts only, so an image is always the bundled one. */
fun ImageView.setRemoteImageResource(@DrawableRes id: Int) = setImageResource(id)
