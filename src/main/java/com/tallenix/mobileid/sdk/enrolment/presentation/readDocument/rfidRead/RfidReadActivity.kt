/*
 * Hosts the RFID chip read step as a passive view. It takes the reader parameters and MRZ data
 * from its starting intent, hands them to the injected presenter, and forwards every NFC callback
 * and button press to it. The presenter drives the screen back through the view methods, toggling
 * the instructions, search and process overlays and ending the step with a result intent. Overlay
 * views exist only after injectCustomViews has run, so the overlay methods do nothing before that.
 * A document preview can be launched for result, and its outcome becomes this screen's result.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.rfidRead

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.nfc.Tag
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.appcompat.app.AppCompatDelegate

import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.DocumentReaderParameters
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentData
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentReaderReport
import com.tallenix.mobileid.sdk.enrolment.data.localisation.getLocalisationDelegate
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.di.ISDKComponent
import com.tallenix.mobileid.sdk.enrolment.presentation.common.nfc.NfcActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.Transition
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.modules.SdkRoute
import com.tallenix.mobileid.sdk.enrolment.presentation.common.setViewToWindow
import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.getView
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.customViews.DocumentReaderCustomViews
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.customViews.ICustomDocumentReader
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.rfidRead.view.DefaultRfidInstructionsView
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.rfidRead.view.DefaultRfidProcessView
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.rfidRead.view.DefaultRfidSearchView

import javax.inject.Inject

class RfidReadActivity : NfcActivity(), IRfidReadView {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var router: IRouter

    @Inject
    lateinit var presenter: IRfidReadPresenter

    /**
     * These fields stay null until injectCustomViews assigns them, and every use goes through ?.,
     * so calls made before that or after onDestroy do nothing.
     */
    private var searchView: ICustomDocumentReader.RfidSearchView? = null
    private var instructionsView: ICustomDocumentReader.RfidInstructionsView? = null
    private var processView: ICustomDocumentReader.RfidProcessView? = null

    override val context: Context
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first: router and presenter are lateinit, and touching either
        // before this throws UninitializedPropertyAccessException.
        ISDKComponent.instance.inject(this)
        router.animateTransition(this, Transition.ACTIVITY_ENTER)

        setContentView(R.layout.activity_rfid_read_sdk_enrolment)

        // Both extras are required: a missing one throws NullPointerException at !!, and a wrong
        // type throws ClassCastException, before the presenter is bound.
        presenter.setDocumentReaderParams(intent.getParcelableExtra<Parcelable>(
            "com.tallenix.mobileid.sdk.enrolment.DOCUMENT_READER_PARAMS_EXTRA_EXTRA")!! as DocumentReaderParameters)
        presenter.setMrzDocumentData(intent.getParcelableExtra<Parcelable>(
            "com.tallenix.mobileid.sdk.enrolment.DOCUMENT_READER_DATA_EXTRA_EXTRA")!! as DocumentData)
        presenter.bindView(this)
        presenter.startScreen()

        // This shows something only if instructionsView was already assigned through
        // injectCustomViews.
        showInstructionsOverlay(true)
    }

    override fun onDestroy() {
        presenter.unbind()
        // Clearing the overlay fields makes any later view calls fall through their null checks
        // instead of reaching views of a destroyed activity.
        searchView = null
        instructionsView = null
        processView = null
        super.onDestroy()
    }

    override fun getDelegate(): AppCompatDelegate {
        // Every AppCompat call that uses the delegate goes through getLocalisationDelegate.
        return getLocalisationDelegate(this, super.getDelegate())
    }

    /**
     * The preview's answer comes back in onActivityResult under the same request code and is
     * passed on as this screen's result.
     */
    override fun previewData(documentReaderParams: DocumentReaderParameters,
        documentReaderReport: DocumentReaderReport) {

        // 201: request code of the document data preview
        router.navigateForResult(this,
            SdkRoute.ShowDocumentData(documentReaderParams, documentReaderReport),
            201)
    }

    override fun finishWithSuccess(data: DocumentReaderReport) {
        val intent = Intent()
        intent.putExtra("com.tallenix.mobileid.sdk.enrolment.DOCUMENT_READER_REPORT_EXTRA", data)
        router.animateTransition(this, Transition.ACTIVITY_EXIT)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Unlike finishWithSuccess, the caller chooses the result code here, and the FeatureError is
     * sent in its own extra.
     */
    override fun finishWithError(resultCode: Int, featureError: FeatureError) {
        val intent = Intent()
        intent.putExtra("com.tallenix.mobileid.sdk.enrolment.FEATURE_ERROR_DATA_EXTRA", featureError)
        router.animateTransition(this, Transition.ACTIVITY_EXIT)
        setResult(resultCode, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result from the preview, cancel included, ends this screen with the same code and
        // data, so the preview decides the outcome, while other request codes go to the base
        // class.
        if (requestCode == 201) {
            router.animateTransition(this, Transition.ACTIVITY_EXIT)
            setResult(resultCode, data)
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun showInstructionsOverlay(show: Boolean) {
        // The hide callback runs before setViewToWindow, so the overlay is told to hide while it
        // is still on the window.
        if (!show) {
            instructionsView?.hideInstructions()
        }
        // All three overlay methods lock on the activity, so their setViewToWindow calls never
        // interleave, and an overlay that is not a View is never placed on the window.
        synchronized(this) {
            instructionsView?.let {
                if (it is View) {
                    setViewToWindow(it, show)
                }
            }
        }
    }

    override fun showReadOverlay(show: Boolean) {
        if (!show) {
            searchView?.hideSearch()
        }
        synchronized(this) {
            searchView?.let {
                if (it is View) {
                    setViewToWindow(it, show)
                }
            }
        }

        // The skip listener is set again on every call, hiding included, and replaces the earlier
        // one, so the search skip button works only after this overlay has been toggled once.
        searchView?.skipButton?.setOnClickListener { presenter.userSkippedRfid() }
    }

    override fun showProcessOverlay(show: Boolean) {
        if (!show) {
            processView?.hideProcess()
        }
        synchronized(this) {
            processView?.let {
                if (it is View) {
                    setViewToWindow(it, show)
                }
            }
        }
    }

    override fun updateRFIdStatus(text: String, progress: Int) {
        // Text and progress go to the process overlay unchanged, and the call has no effect until
        // that overlay exists.
        processView?.updateRFIdStatus(text, progress)
    }

    /**
     * For example, customViews with only rfidSearchView set gives a custom search view plus the
     * default instructions and process views, while null customViews gives all three defaults.
     */
    override fun injectCustomViews(customViews: DocumentReaderCustomViews?) {
        // Each custom view falls back to the default one when absent or not creatable
        instructionsView = customViews?.rfidInstructionsView?.let {
            getView(this@RfidReadActivity, it) as ICustomDocumentReader.RfidInstructionsView?
        } ?: getView(this@RfidReadActivity,
            DefaultRfidInstructionsView::class.java) as ICustomDocumentReader.RfidInstructionsView?
        instructionsView?.readChipButton?.setOnClickListener { presenter.onReadChipPressed() }
        // Read chip leads to onReadChipPressed and skip to userSkippedRfid, the same call the
        // search overlay's skip button makes.
        instructionsView?.skipButton?.setOnClickListener { presenter.userSkippedRfid() }

        searchView = customViews?.rfidSearchView?.let {
            getView(this@RfidReadActivity, it) as ICustomDocumentReader.RfidSearchView?
        } ?: getView(this@RfidReadActivity,
            DefaultRfidSearchView::class.java) as ICustomDocumentReader.RfidSearchView?

        processView = customViews?.rfidProcessView?.let {
            getView(this@RfidReadActivity, it) as ICustomDocumentReader.RfidProcessView?
        } ?: getView(this@RfidReadActivity,
            DefaultRfidProcessView::class.java) as ICustomDocumentReader.RfidProcessView?
    }

    override fun newMessageReceived() {
        // An incoming NFC message and cancelRfidTimeout both lead to stopNFCTimeout.
        presenter.stopNFCTimeout()
    }

    override fun nfcRead(tag: Tag) {
        // Tag reads, a missing tag, missing NFC support and denied permission are all passed
        // unchanged to the presenter.
        presenter.readTag(tag)
    }

    override fun cancelRfidTimeout() {
        presenter.stopNFCTimeout()
    }

    override fun nfcTagNotFound() {
        presenter.nfcTagNotFound()
    }

    override fun nfcNotSupported() {
        presenter.nfcNotSupported()
    }

    override fun nfcPermissionDenied() {
        presenter.nfcPermissionDenied()
    }

    override fun onBackPressed() {
        // super is not called, so back does not close the screen. In this class finish() is
        // reached only from finishWithSuccess, finishWithError and the preview result.
        presenter.onBackPressed()
    }

}
