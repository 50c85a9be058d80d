/*
 * Shows the terms screen with a list of collected data, a link to the full terms and accept or
 * refuse buttons, and sends each tap to an injected presenter. The activity is the presenter's
 * view. It binds itself in onCreate, receives the presenter's answers through ITermsConditionsView
 * calls, and unbinds in onDestroy. The screen ends through setResult and finish, and any error
 * travels in an intent extra.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.termsConditions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.data.localisation.getLocalisationDelegate
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.di.ISDKComponent
import com.tallenix.mobileid.sdk.enrolment.presentation.common.getOverlayView
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.Transition
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.modules.SdkRoute
import com.tallenix.mobileid.sdk.enrolment.presentation.common.setViewToWindow
import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.FeedbackAnimation
import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.OverlayLoadingView
import com.tallenix.mobileid.sdk.enrolment.presentation.termsConditions.adapter.CollectedDataAdapter
import com.tallenix.mobileid.sdk.enrolment.presentation.termsConditions.adapter.CollectedDataRowItem

class TermsConditionsActivity : AppCompatActivity(), ITermsConditionsView {

    companion object {
        const val INITIAL_RESULT_CODE = Activity.RESULT_CANCELED
    }

    lateinit var router: IRouter
    lateinit var presenter: ITermsConditionsPresenter

    /**
     * Created in onCreate and cleared in onDestroy; while it is null, showLoadingOverlay does
     * nothing.
     */
    private var overlayView: OverlayLoadingView? = null

    /**
     * Each request for the AppCompat delegate goes through getLocalisationDelegate, which is given
     * this activity and the default delegate.
     */
    override fun getDelegate(): AppCompatDelegate = getLocalisationDelegate(this, super.getDelegate())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come first, because router and presenter are lateinit and reading either
        // one earlier throws UninitializedPropertyAccessException.
        ISDKComponent.instance.inject(this)

        router.animateTransition(this, Transition.ACTIVITY_ENTER)

        setContentView(R.layout.activity_terms_conditions_sdk_enrolment)

        // Bound before startScreen so that the presenter's call to showCollectedData reaches this
        // activity instead of being skipped on a null view.
        presenter.bindView(this)

        overlayView = getOverlayView(
            animation = FeedbackAnimation(
                animationView = R.raw.loading_mobile_sdk_enrolment,
                loop = true
            )
        )

        val txtTermsConditionsAgree = findViewById<TextView>(R.id.txt_terms_conditions_agree)
        val btnAccept = findViewById<MaterialButton>(R.id.btn_accept)
        val btnRefuse = findViewById<MaterialButton>(R.id.btn_refuse)
        val rvCollectedData = findViewById<RecyclerView>(R.id.rv_collected_data)

        txtTermsConditionsAgree.setOnClickListener {
            presenter.showTermsConditionsWebView()
        }

        btnAccept.setOnClickListener {
            presenter.saveTermsConditionsAcceptanceStatus(true)
        }

        btnRefuse.setOnClickListener {
            presenter.saveTermsConditionsAcceptanceStatus(false)
        }

        // The adapter must be set before startScreen runs, because showCollectedData finds it by a
        // cast and adds nothing when it is absent.
        rvCollectedData.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@TermsConditionsActivity, RecyclerView.VERTICAL, false)
            adapter = CollectedDataAdapter(this@TermsConditionsActivity)
        }

        presenter.startScreen()
    }

    override fun onDestroy() {
        // Unbinding first clears the presenter's view and cancels its job, so a service reply that
        // arrives later does not reach this destroyed activity.
        presenter.unbind()

        findViewById<TextView>(R.id.txt_terms_conditions_agree).setOnClickListener(null)
        findViewById<MaterialButton>(R.id.btn_accept).setOnClickListener(null)
        findViewById<MaterialButton>(R.id.btn_refuse).setOnClickListener(null)

        overlayView = null

        super.onDestroy()
    }

    override fun showLoadingOverlay(show: Boolean) {
        overlayView?.let { this.setViewToWindow(it, show) }
    }

    override fun exitActivity(resultCode: Int, intent: Intent?) {
        // The intent is null for plain accept or refuse exits, and carries an error extra only
        // when it comes from finishWithError.
        setResult(resultCode, intent)
        finish()
    }

    override fun finishWithError(error: FeatureError) {
        // The error goes back to the caller under this extra key, paired with result code 902.
        val result = Intent().apply {
            putExtra("com.tallenix.mobileid.sdk.enrolment.FEATURE_ERROR_DATA_EXTRA", error)
        }

        exitActivity(902, result)
    }

    override fun showCollectedData() {
        // Three rows in a fixed order: biometric, personal and data-stored labels, each read from
        // string resources.
        val rowItems: MutableList<CollectedDataRowItem> = mutableListOf(
            CollectedDataRowItem(getString(R.string.terms_conditions_biometric_label_sdk_enrolment)),
            CollectedDataRowItem(getString(R.string.terms_conditions_personal_label_sdk_enrolment)),
            CollectedDataRowItem(getString(R.string.terms_conditions_data_stored_label_sdk_enrolment))
        )

        // Add Data to adapter
        val rvCollectedData = findViewById<RecyclerView>(R.id.rv_collected_data)
        // If the adapter is missing or of another type, this gives null and the rows are dropped
        // without notice.
        val adapter = rvCollectedData.adapter as? CollectedDataAdapter

        adapter?.addAll(rowItems)
    }

    override fun showTermsConditionsWebView(config: EnrolmentConfig) {
        // Opens the full terms as a routed screen started for a result with request code 207, and
        // passes along the presenter's config.
        router.navigateForResult(
            this,
            SdkRoute.TermsConditionsWebView(config),
            207
        )
    }
}
