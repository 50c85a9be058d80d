/*
 * Base overlay that inflates an error layout and shows either one message in a text view or
 * several in a vertical list. The init block gives the list a FailedTestsAdapter, which addErrors
 * later casts back to. setData sets or clears the error image, and show hands the view to the
 * activity's overlay handling. Subclasses supply the constructor arguments.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.common.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.presentation.common.manageWindowOverlay
import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.adapter.FailedTestsAdapter

abstract class OverlayErrorView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {


    init {
        inflate(context, R.layout.overlay_error_sdk_enrolment, this)

        val recyclerView = findViewById<RecyclerView>(R.id.rv_failed_tests_list)
        recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            adapter = FailedTestsAdapter()
        }
    }

    fun addErrors(errors: List<String>) {
        // Exactly one error hides the list and puts the message in the text view. Zero errors, or
        // two or more, go to the adapter, and the text is left as it was.
        if(errors.size == 1) {
            findViewById<RecyclerView>(R.id.rv_failed_tests_list).visibility = View.GONE
            findViewById<TextView>(R.id.txt_feedback_message).text = errors[0]
        }
        else (findViewById<RecyclerView>(R.id.rv_failed_tests_list).adapter as FailedTestsAdapter).addAll(
            errors
        )
    }

    fun setData(
        image: Int = 0
    ) {
        val imageView = findViewById<ImageView>(R.id.error_image_view)
        // An image of 0 clears any earlier drawable instead of loading a resource.
        imageView.setImageDrawable(
            if (image == 0) null else AppCompatResources.getDrawable(
                imageView.context,
                image
            )
        )
    }

    fun show(activity: Activity) {
        activity.manageWindowOverlay(this, true)
    }
}
