// Stand-in for the code that the Kotlin Android Extensions plugin (gone from Kotlin 2) generated for
// layout view_document_data_details_sdk_enrolment: each view of the layout, looked up by its id on the view that holds it.
package kotlinx.android.synthetic.main.view_document_data_details_sdk_enrolment.view

import android.view.View
import com.tallenix.mobileid.sdk.enrolment.R

val View.recycler_view_document_data_details: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view_document_data_details)!!
