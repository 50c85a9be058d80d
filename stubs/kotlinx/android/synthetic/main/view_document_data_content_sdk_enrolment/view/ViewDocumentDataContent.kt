// Stand-in for the code that the Kotlin Android Extensions plugin (gone from Kotlin 2) generated for
// layout view_document_data_content_sdk_enrolment: each view of the layout, looked up by its id on the view that holds it.
package kotlinx.android.synthetic.main.view_document_data_content_sdk_enrolment.view

import android.view.View
import com.google.android.material.button.MaterialButton
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.view.DocumentDetailsView
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.view.DocumentHeaderView
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.view.DocumentView

val View.view_document_data_header: DocumentHeaderView
    get() = findViewById<DocumentHeaderView>(R.id.view_document_data_header)!!

val View.view_document_data: DocumentView
    get() = findViewById<DocumentView>(R.id.view_document_data)!!

val View.view_document_data_details: DocumentDetailsView
    get() = findViewById<DocumentDetailsView>(R.id.view_document_data_details)!!

val View.btn_show_details: MaterialButton
    get() = findViewById<MaterialButton>(R.id.btn_show_details)!!
