/*
 * Shows which face capture tests failed and returns the test lists to the caller as an activity
 * result. onCreate injects the router and presenter, binds this view, sends both the cancel icon
 * and the primary button to onRepeat, and passes the lists from the launching intent to the
 * presenter, which calls showFailedTests back. finishWithError writes the lists back under the
 * same extra keys, sets the result code and finishes with the exit transition.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.failedTests

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.di.ISDKComponent
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.failedTests.adapter.FailedTestsAdapter
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.Transition
import javax.inject.Inject

class FaceCaptureFailedTestsActivity : AppCompatActivity(), IFaceCaptureFailedTestsView {

    companion object {
        const val DEFAULT_RESULT_CODE = 0
    }

    private val failedTestsAdapter by lazy {
        FailedTestsAdapter()
    }

    // MARK: - Injections

    @Inject
    lateinit var router: IRouter

    @Inject
    lateinit var presenter: IFaceCaptureFailedTestsPresenter

    // MARK: - Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the router and presenter are used below, because a lateinit
        // field throws if it is read before it is set.
        ISDKComponent.instance.inject(this)
        router.animateTransition(this, Transition.ACTIVITY_ENTER)
        setContentView(R.layout.activity_face_capture_failed_tests)
        // The view is bound before setFailedTests because the presenter ignores calls while no
        // view is bound.
        presenter.bindView(this)
        findViewById<AppCompatImageView>(R.id.iv_cancel).setOnClickListener { presenter.onRepeat() }
        findViewById<MaterialButton>(R.id.btn_primary_feedback).setOnClickListener { presenter.onRepeat() }
        // A list is null when the intent lacks that extra, and a null list is passed on as it is.
        presenter.setFailedTests(intent?.getStringArrayListExtra("com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_FACE_CAPTURE_FAILED_TESTS_EXTRA"),
                intent?.getStringArrayListExtra("com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_FACE_CAPTURE_PERFORMED_TESTS_EXTRA"))

    }

    // MARK: - IFaceCaptureFailedTestsView

    override fun showFailedTests(failedTests: ArrayList<String>?, performedTests: ArrayList<String>?) {
        // The adapter is attached only once, so later calls just refresh what it shows.
        if (findViewById<RecyclerView>(R.id.rv_failed_tests_list).adapter == null) {
            findViewById<RecyclerView>(R.id.rv_failed_tests_list).adapter = failedTestsAdapter
        }

        failedTestsAdapter.showOnlyFailedTests(failedTests, performedTests)
    }

    override fun finishWithError(resultCode: Int, failedTests: List<String>?, performedTests: List<String>?) {
        val data = Intent()

        // A null list adds no extra, so the caller reads null for that key. Otherwise the list is
        // copied into an ArrayList before it is stored in the Intent.
        failedTests?.let {
            data.putExtra(
                    "com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_FACE_CAPTURE_FAILED_TESTS_EXTRA",
                    ArrayList(it)
            )
        }

        performedTests?.let {
            data.putExtra(
                "com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_FACE_CAPTURE_PERFORMED_TESTS_EXTRA",
                ArrayList(it)
            )
        }

        router.animateTransition(this, Transition.ACTIVITY_EXIT)
        setResult(resultCode, data)
        finish()
    }
}
