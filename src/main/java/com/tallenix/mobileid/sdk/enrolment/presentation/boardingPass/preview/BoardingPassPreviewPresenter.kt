/*
 * Holds the boarding pass shown on the preview screen and times the visit with one performance
 * transaction. startScreen opens the transaction and stores the pass, and onContinue closes it as
 * a success and hands the stored pass back to the view. The view is held only between bindView and
 * unbind, so calls made while unbound reach no view.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview

import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager
import com.tallenix.mobileid.sdk.enrolment.data.logger.BoardingPassPreviewDurationEvent
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.boarding_pass.models.BoardingPass
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview.model.BoardingPassType

internal class BoardingPassPreviewPresenter constructor(
    private val performanceManager: IPerformanceManager,
) :
    IBoardingPassPreviewPresenter {

    private var view: IBoardingPassPreviewView? = null

    private lateinit var boardingPass: BoardingPass

    /**
     * Lazy keeps a single event instance, so createTransaction and finishTransactionWithSuccess
     * receive the same object.
     */
    private val durationEvent by lazy {
        BoardingPassPreviewDurationEvent()
    }

    override fun onContinue() {
        // Reading the lateinit field throws if onContinue runs before startScreen.
        val boardingPass = this.boardingPass
        performanceManager.finishTransactionWithSuccess(performanceEvent = durationEvent)
        view?.finishWithSuccess(boardingPass)
    }

    override fun startScreen(boardingPass: BoardingPass) {
        performanceManager.createTransaction(performanceEvent = durationEvent)
        this.boardingPass = boardingPass
        view?.showData(boardingPass)
    }

    override fun setBoardingPassType(boardingPassType: BoardingPassType) {

    }

    override fun stopScreen() {

    }

    override fun bindView(view: IBoardingPassPreviewView) {
        this.view = view
    }

    override fun unbind() {
        this.view = null
    }
}
