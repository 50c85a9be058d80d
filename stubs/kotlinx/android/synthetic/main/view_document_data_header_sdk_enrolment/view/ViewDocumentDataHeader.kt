// Stand-in for the code that the Kotlin Android Extensions plugin (gone from Kotlin 2) generated for
// layout view_document_data_header_sdk_enrolment: each view of the layout, looked up by its id on the view that holds it.
package kotlinx.android.synthetic.main.view_document_data_header_sdk_enrolment.view

import android.view.View
import com.tallenix.mobileid.sdk.enrolment.R

val View.img_document_data_header_portrait: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.img_document_data_header_portrait)!!

val View.txt_document_data_header_surname: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txt_document_data_header_surname)!!

val View.txt_document_data_header_given_names: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txt_document_data_header_given_names)!!

val View.img_document_data_validation: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.img_document_data_validation)!!

val View.txt_document_data_validation: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txt_document_data_validation)!!
