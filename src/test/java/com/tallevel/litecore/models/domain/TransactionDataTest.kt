/*
 * Checks how mapFromTransactionData picks a transaction category from the type and the reference.
 * The test expects a CREDIT whose reference is "clr" followed by more characters, in any case, to
 * be a REFUND. It expects a bare "CLR" or any other credit reference to be a TOP_UP, and a DEBIT
 * to be a PAYMENT whatever its reference.
 */
package com.tallevel.litecore.models.domain

import com.tallevel.litecore.models.TransactionCategory
import com.tallevel.litecore.models.TransactionStatus
import com.tallevel.litecore.models.TransactionType
import com.tallevel.litecore.models.api.TransactionModel
import org.junit.Assert.assertEquals
import org.junit.Test

class TransactionDataTest {

    /**
     * Only the reference and the type vary; all other model fields are fixed, so only those two
     * can change the category.
     */
    private fun category(type: TransactionType, reference: String) = TransactionData.mapFromTransactionData(
        TransactionModel(
            reference, "t1", "10.00", "MYR", "10.00", "MYR", type, null, TransactionStatus.SUCCESS,
            "2026-01-01T00:00:00", null, null, null, null, "#000000",
        )
    ).category

    @Test
    fun creditsWithAClrReferenceAreRefundsOtherCreditsTopUpsAndDebitsPayments() {
        assertEquals(TransactionCategory.REFUND, category(TransactionType.CREDIT, "clr0042"))
        assertEquals(TransactionCategory.TOP_UP, category(TransactionType.CREDIT, "CLR"))
        assertEquals(TransactionCategory.TOP_UP, category(TransactionType.CREDIT, "TOP123"))
        assertEquals(TransactionCategory.PAYMENT, category(TransactionType.DEBIT, "CLR0042"))
    }
}
