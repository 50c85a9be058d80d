package com.lannotix.faces.ui.intro.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannotix.faces.R

/**
 * This view displays backgrounds of painting for Mobile phone and Person.
 */

class MobilePersonBackground @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  init {
    // With this as root, the background layout's views become direct children of this
    // ConstraintLayout.
    LayoutInflater.from(context).inflate(R.layout.view_mobile_person_background, this)
  }
}
