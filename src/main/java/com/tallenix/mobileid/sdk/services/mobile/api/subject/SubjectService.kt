package com.tallenix.mobileid.sdk.services.mobile.api.subject

import com.tallenix.mobileid.core.Error
import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.core.Success
import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager
import com.tallenix.mobileid.sdk.services.events.AddSubjectPerformanceEvent
import com.tallenix.mobileid.sdk.services.events.DeleteSubjectPerformanceEvent
import com.tallenix.mobileid.sdk.services.events.GetSubjectPerformanceEvent
import com.tallenix.mobileid.sdk.services.events.UpdateSubjectPerformanceEvent
import com.tallenix.mobileid.sdk.services.mobile.api.subject.errors.SubjectError
import com.tallenix.mobileid.sdk.services.mobile.api.subject.models.Subject

/**
 * Serviço que provê os métodos de criação, edição, obtenção e deleção de subjects para o SDK
 */
class SubjectService(
    private val process: ISubjectProcess,
    private val performanceManager: IPerformanceManager
) : ISubjectService {

    /**
     * Envia uma requisição para registrar um subject
     *
     * @param subject Subject a ser criado
     * @param callback com o resultado da operação
     */
    override fun addAsync(subject: Subject, callback: (Result<Unit, SubjectError>) -> Unit) {
        // Each call creates its own event, so concurrent requests of the same kind never share a
        // transaction.
        val transactionEvent = AddSubjectPerformanceEvent()
        // The transaction is opened before the request is sent, so the measured time covers the
        // whole round trip.
        performanceManager.createTransaction(transactionEvent)

        process.addAsync(subject, object : ISubjectAddResult {
            override fun onSubjectResponse(result: Result<Unit, SubjectError>) {
                // Exactly one finish call runs per response, always before the caller's callback,
                // so the transaction is closed even if the callback throws.
                if (result.isError) {
                    performanceManager.finishTransactionWithError(
                        transactionEvent,
                        result.getError().performanceError,
                        result.getError().exception
                    )
                    // The same SubjectError is passed on; its performanceError and exception were
                    // already reported above.
                    callback.invoke(Error(result.getError()))

                } else {
                    performanceManager.finishTransactionWithSuccess(transactionEvent)
                    callback.invoke(Success(result.get()))
                }
            }

        })
    }

    /**
     * Cancela a requisição de registro de um subject
     */
    override fun cancelAddSubjectRequest() {
        // This only forwards the cancel. No transaction is finished here, so the one opened by
        // addAsync closes only if a response still arrives.
        process.cancelAddSubjectRequest()
    }

    /**
     * Cancela a requisição de deleção de um subject
     */
    override fun cancelDeleteSubjectRequest() {
        // Like the other cancel methods, this leaves any open delete transaction to the response
        // handler.
        process.cancelDeleteSubjectRequest()
    }

    /**
     * Cancela a requisição de obtenção de um subject
     */
    override fun cancelGetSubjectRequest() {
        process.cancelGetSubjectRequest()
    }

    /**
     * Cancela a requisição de atualização de um subject
     */
    override fun cancelUpdateSubjectRequest() {
        process.cancelUpdateSubjectRequest()
    }

    /**
     * Envia uma requisição para deletar o subject por id
     *
     * @param id id do subject a ser deletado
     * @param callback com o resultado da operação
     */
    override fun deleteAsync(id: String, callback: (Result<Unit, SubjectError>) -> Unit) {
        val transactionEvent = DeleteSubjectPerformanceEvent()
        // Same order as addAsync: open the transaction, then finish it before invoking the
        // callback.
        performanceManager.createTransaction(transactionEvent)
        process.deleteAsync(id, object : ISubjectDeleteResult {
            override fun onSubjectResponse(result: Result<Unit, SubjectError>) {
                if (result.isError) {
                    performanceManager.finishTransactionWithError(
                        transactionEvent,
                        result.getError().performanceError,
                        result.getError().exception
                    )
                    callback.invoke(Error(result.getError()))
                } else {
                    performanceManager.finishTransactionWithSuccess(transactionEvent)
                    callback.invoke(Success(result.get()))
                }
            }

        })
    }

    /**
     * Envia uma requisição para obter um subject através do seu id
     *
     * @param id id do subject a ser obtido
     * @param callback com o subject obtido
     */
    override fun getAsync(id: String, callback: (Result<Subject, SubjectError>) -> Unit) {
        val transactionEvent = GetSubjectPerformanceEvent()
        // Same order as addAsync: open first, finish before the callback.
        performanceManager.createTransaction(transactionEvent)
        process.getSubjectAsync(id, object : ISubjectGetResult {
            override fun onSubjectResponse(result: Result<Subject, SubjectError>) {
                if (result.isError) {
                    performanceManager.finishTransactionWithError(
                        transactionEvent,
                        result.getError().performanceError,
                        result.getError().exception
                    )
                    callback.invoke(Error(result.getError()))

                } else {
                    performanceManager.finishTransactionWithSuccess(transactionEvent)
                    callback.invoke(Success(result.get()))

                }
            }

        })
    }

    /**
     * Envia uma requisição para atualizar um subject
     *
     * @param subject Subject a ser atualizado
     * @param callback com o resultado da operação
     */
    override fun updateAsync(subject: Subject, callback: (Result<Unit, SubjectError>) -> Unit) {
        val transactionEvent = UpdateSubjectPerformanceEvent()
        // Same order as addAsync: open first, finish before the callback.
        performanceManager.createTransaction(transactionEvent)
        process.updateAsync(subject, object : ISubjectUpdateResult {
            override fun onSubjectResponse(result: Result<Unit, SubjectError>) {
                if (result.isError) {
                    performanceManager.finishTransactionWithError(
                        transactionEvent,
                        result.getError().performanceError,
                        result.getError().exception
                    )
                    callback.invoke(Error(result.getError()))
                } else {
                    performanceManager.finishTransactionWithSuccess(transactionEvent)
                    callback.invoke(Success(result.get()))
                }
            }

        })
    }
}
