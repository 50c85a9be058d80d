/*
 * Hosts the subject screen as the passive view of ISubjectPresenter. The launching intent supplies
 * the action, subject, id, boarding pass and error flag, which the presenter reads through the
 * view properties. The presenter then calls back to report each operation, to show or hide the
 * loading overlay, to show the error overlay, and to open terms and conditions. It ends the screen
 * through finishWithSuccess or finishWithError. Injection must happen before the router or
 * presenter is used, and the presenter is unbound when the activity is destroyed.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.subject

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.data.localisation.getLocalisationDelegate
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.boarding_pass.models.BoardingPass
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.models.Subject
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.models.SubjectParcelable
import com.tallenix.mobileid.sdk.enrolment.data.subject.SubjectAction
import com.tallenix.mobileid.sdk.enrolment.di.ISDKComponent
import com.tallenix.mobileid.sdk.enrolment.presentation.common.getConnectionTypeFromContext
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.Transition
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.modules.SdkRoute
import com.tallenix.mobileid.sdk.enrolment.presentation.common.setViewToWindow
import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.getView
import com.tallenix.mobileid.sdk.enrolment.presentation.subject.customViews.ICustomSubject
import com.tallenix.mobileid.sdk.enrolment.presentation.subject.views.DefaultErrorView
import javax.inject.Inject

class SubjectActivity : AppCompatActivity(), ISubjectView {

    companion object {
        /**
         * Every success result is sent with Activity.RESULT_OK, while error results use the code
         * passed in by the caller.
         */
        const val DEFAULT_FLAG = Activity.RESULT_OK
    }

    @Inject
    lateinit var router: IRouter

    @Inject
    lateinit var presenter: ISubjectPresenter

    private var loadingView: ICustomSubject.LoadingView? = null

    private var defaultErrorView: DefaultErrorView? = null

    /**
     * The read is deferred until first access, when the intent is set. The converted Subject is
     * then cached, so later changes to the intent are not seen.
     */
    private val subjectLazy : Lazy<Subject?> = lazy {
        intent.getParcelableExtra<SubjectParcelable>("com.tallenix.mobileid.sdk.enrolment.SUBJECT_EXTRA")?.toSubject(this)
    }

    /**
     * When the extra is absent, the value is false, and like the subject it is read once and
     * cached.
     */
    private val showErrorsLazy : Lazy<Boolean> = lazy {
        intent.getBooleanExtra("com.tallenix.mobileid.sdk.enrolment.SUBJECT_SHOW_ERRORS", false)
    }

    /**
     * Unlike the lazy values, this is read from the intent on every access. A name that matches no
     * SubjectAction constant makes valueOf throw IllegalArgumentException, while an absent extra
     * gives null.
     */
    override val subjectAction: SubjectAction?
        get() = intent.getStringExtra("com.tallenix.mobileid.sdk.enrolment.SUBJECT_ACTION_EXTRA")?.let { SubjectAction.valueOf(it) }

    override val subject: Subject?
        get() = subjectLazy.value

    override val subjectId: String?
        get() = intent.getStringExtra("com.tallenix.mobileid.sdk.enrolment.SUBJECT_ID_EXTRA")

    override val boardingPass: BoardingPass?
        get() = intent.getParcelableExtra<BoardingPass>("com.tallenix.mobileid.sdk.enrolment.SUBJECT_BOARDING_PASS_EXTRA")

    /**
     * Recomputed on every access rather than cached.
     */
    override val connectionType: String get() = getConnectionTypeFromContext()

    override val showErrors: Boolean
        get() = showErrorsLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because touching the lateinit router or presenter before it
        // throws UninitializedPropertyAccessException.
        ISDKComponent.instance.inject(this)
        router.animateTransition(this, Transition.ACTIVITY_ENTER)
        // The layout is set before the presenter is bound and started, so view callbacks that
        // startScreen triggers run against an inflated layout.
        setContentView(R.layout.activity_subject_sdk_enrolment)
        presenter.bindView(this)
        presenter.startScreen()
    }

    override fun injectCustomViews(loadingView: Class<out ICustomSubject.LoadingView>) {
        this.loadingView = getView(this, loadingView)

        // The error view's cancel button routes to presenter.onBack, the same path as the system
        // back button, and its retry button routes to presenter.retry.
        this.defaultErrorView = getView<DefaultErrorView?>(this, DefaultErrorView::class.java)?.apply {
            getCancelButton().setOnClickListener { presenter.onBack() }
            getRetryButton().setOnClickListener { presenter.retry() }
        }
    }

    override fun onDestroy() {
        // The screen is stopped before unbinding so the presenter still holds the view while it
        // stops. The loading view reference is then dropped with the activity.
        presenter.stopScreen()
        presenter.unbind()
        loadingView = null
        super.onDestroy()
    }

    override fun onGettingSubject() {
        // Each operation callback is forwarded to the loading view if one was injected, and is
        // silently skipped while it is null.
        loadingView?.onGettingSubject()
    }

    override fun onAddingSubject() {
        loadingView?.onAddingSubject()
    }

    override fun onUpdatingSubject() {
        loadingView?.onUpdatingSubject()
    }

    override fun onDeletingSubject() {
        loadingView?.onDeletingSubject()
    }

    override fun onAddingBoardingPass() {
        loadingView?.onAddingBoardingPass()
    }

    override fun onDeletingBoardingPass() {
        loadingView?.onDeletingBoardingPass()
    }

    override fun showPreFeatureLoading() {
        loadingView?.onPreFeatureLoading()
        setLoadingOverlayVisible(true)
    }

    override fun showPostFeatureLoading() {
        loadingView?.onPostFeatureLoading()
        setLoadingOverlayVisible(true)
    }

    override fun showFeatureLoading() {
        // Only toggles the overlay, with no callback to the loading view, unlike the pre-feature
        // and post-feature variants.
        setLoadingOverlayVisible(true)
    }

    override fun hideLoading() {
        loadingView?.hideLoading()
        setLoadingOverlayVisible(false)
    }

    override fun showErrorOverlay(errorCode: Int) {
        // Maps the known codes 601 to 604 to specific strings, and any other code, such as 700, to
        // the generic message.
        var errorMessage = when (errorCode) {
            601 -> getString(R.string.error_subject_error_service_sdk_enrolment)
            602 -> getString(R.string.error_subject_error_data_sdk_enrolment)
            603 -> getString(R.string.error_subject_error_terms_and_conditions_rejected_sdk_enrolment)
            604 -> getString(R.string.error_subject_error_transaction_failed_sdk_enrolment)
            else -> getString(R.string.error_subject_error_generic_error_sdk_enrolment)
        }

        // When the presenter asks for codes, 602 becomes the data error text followed by " (602)".
        if(presenter.showErrorCode()) {
            errorMessage += " ($errorCode)"
        }

        // The message is set on the error view before that view is put on the window.
        defaultErrorView?.onError(errorMessage)

        synchronized(this) {
            (defaultErrorView as? View)?.let { view ->
                setViewToWindow(view, true)
            }
        }
    }

    /**
     * Passes the visibility flag to setViewToWindow only when the injected loading view is itself
     * a View. Other implementations still receive the callbacks but are never attached or removed.
     */
    private fun setLoadingOverlayVisible(visible: Boolean) {
        (loadingView as? View)?.let { view ->
            setViewToWindow(view, visible)
        }
    }

    override fun getDelegate(): AppCompatDelegate {
        val delegate = super.getDelegate()
        // Every delegate request made by AppCompat goes through the localisation wrapper around
        // the default delegate.
        return getLocalisationDelegate(this, delegate)
    }

    override fun onBackPressed() {
        // The default behaviour is replaced, so the activity does not finish itself here and the
        // presenter decides what back means.
        presenter.onBack()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 206: terms and conditions request, 901: terms accepted
        if (requestCode == 206) {
            // Any other result code, including a cancel, is reported as not accepted, and other
            // request codes are ignored.
            presenter.handleTermsConditionsResult(resultCode == 901)
        }
    }

    override fun showTermsConditions(config: EnrolmentConfig) {
        // This request code must match the 206 check in onActivityResult, or the terms result is
        // never delivered to the presenter.
        router.navigateForResult(this, SdkRoute.TermsConditions(config), 206)
    }

    override fun finishWithSuccess(subject: Subject?, subjectId: String?) {
        val resultData = Intent()
        // Each extra is added only when its value is non-null, so a call with no arguments returns
        // an empty Intent with RESULT_OK.
        subject?.let { resultData.putExtra("com.tallenix.mobileid.sdk.enrolment.SUBJECT_EXTRA", subject.toSubjectParcelable(this)) }
        subjectId?.let { resultData.putExtra("com.tallenix.mobileid.sdk.enrolment.SUBJECT_ID_EXTRA", subjectId) }
        router.animateTransition(this, Transition.ACTIVITY_EXIT)
        setResult(DEFAULT_FLAG, resultData)
        finish()
    }

    override fun finishWithError(resultCode: Int, featureError: FeatureError) {
        val resultData = Intent()
        // The FeatureError travels under its own extra key, and the caller's resultCode is
        // returned as it stands.
        resultData.putExtra("com.tallenix.mobileid.sdk.enrolment.FEATURE_ERROR_DATA_EXTRA", featureError)
        router.animateTransition(this, Transition.ACTIVITY_EXIT)
        setResult(resultCode, resultData)
        finish()
    }
}
