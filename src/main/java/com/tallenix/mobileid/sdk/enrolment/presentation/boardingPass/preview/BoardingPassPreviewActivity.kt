/*
 * Shows a boarding pass as a vertical list of rows and returns it to the caller as the activity
 * result once the user taps continue. onCreate injects the presenter and router, sets up the list,
 * binds itself to the presenter and passes on the boarding pass from the launching intent. The
 * presenter then calls back showData and, after the continue tap, finishWithSuccess. Pressing back
 * only shows an alert whose OK button dismisses it. onDestroy dismisses any open dialog and
 * unbinds the presenter.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.data.localisation.getLocalisationDelegate
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.boarding_pass.models.BoardingPass
import com.tallenix.mobileid.sdk.enrolment.di.ISDKComponent
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.model.BoardingPassSuccessData
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview.adapter.BoardingPassPreviewAdapter
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview.extensions.toBoardingPassPreviewRowItems
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview.model.BoardingPassType
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.Transition
import com.tallenix.mobileid.sdk.enrolment.presentation.common.showAlertDialog

class BoardingPassPreviewActivity : AppCompatActivity(), IBoardingPassPreviewView {

    lateinit var presenter: IBoardingPassPreviewPresenter

    private var alertDialog: AlertDialog? = null

    lateinit var router: IRouter

    /**
     * Every AppCompat call of this activity goes through the delegate that getLocalisationDelegate
     * builds around the default one.
     */
    override fun getDelegate(): AppCompatDelegate = getLocalisationDelegate(
        this,
        super.getDelegate()
    )

    /**
     * Super is not called, so back never finishes the activity; the dialog is kept in alertDialog
     * so onDestroy can dismiss it.
     */
    override fun onBackPressed() {
        alertDialog = showAlertDialog(
            title = R.string.boarding_pass_preview_alert_title_sdk_enrolment,
            message = R.string.boarding_pass_preview_alert_message_sdk_enrolment,
            positiveButtonText = R.string.ok_sdk_enrolment,
            positiveButtonAction = {
                alertDialog?.dismiss()
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the router and presenter are used below, or reading those
        // lateinit fields throws UninitializedPropertyAccessException.
        ISDKComponent
            .instance
            .inject(this)
        router.animateTransition(this, Transition.ACTIVITY_ENTER)
        setContentView(R.layout.activity_boarding_pass_preview_sdk_enrolment)
        // The adapter starts empty; showData fills it later by finding this same view id.
        findViewById<RecyclerView>(R.id.recycler_view_boarding_pass).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = BoardingPassPreviewAdapter()
        }
        findViewById<MaterialButton>(R.id.btn_continue).setOnClickListener { presenter.onContinue() }

        // Binding must come before startScreen, which calls view.showData at once; with no view
        // bound nothing would be shown.
        presenter.bindView(this)
        // The boarding pass extra is required: if it is absent, the !! throws and onCreate fails.
        presenter.startScreen(
            intent.getParcelableExtra("com.tallenix.mobileid.sdk.enrolment.BOARDING_PASS_DATA_EXTRA_EXTRA")!!
        )

        // A missing type extra falls back to SCAN, while a string that names no BoardingPassType
        // constant makes valueOf throw IllegalArgumentException.
        presenter.setBoardingPassType(
            intent.getStringExtra("com.tallenix.mobileid.sdk.enrolment.BOARDING_PASS_TYPE_EXTRA")
                ?.let { BoardingPassType.valueOf(it) } ?: BoardingPassType.SCAN
        )
    }

    override fun onDestroy() {
        // Dismissing first keeps the dialog from outliving the activity window, and unbinding
        // stops the presenter from reaching this destroyed view.
        alertDialog?.dismiss()
        presenter.stopScreen()
        presenter.unbind()
        alertDialog = null
        super.onDestroy()
    }

    override fun showData(boardingPass: BoardingPass) {
        with(findViewById<RecyclerView>(R.id.recycler_view_boarding_pass)) {

            (adapter as? BoardingPassPreviewAdapter)?.addAll(
                boardingPass.toBoardingPassPreviewRowItems(this@BoardingPassPreviewActivity)
            )
        }
    }

    override fun finishWithSuccess(boardingPass: BoardingPass) {
        // The result intent carries the pass wrapped in BoardingPassSuccessData under the
        // BOARDING_PASS_EXTRA key.
        setResult(RESULT_OK, Intent().apply {
            putExtra(
                "com.tallenix.mobileid.sdk.enrolment.BOARDING_PASS_EXTRA",
                BoardingPassSuccessData(boardingPass)
            )
        })
        finish()
    }
}
