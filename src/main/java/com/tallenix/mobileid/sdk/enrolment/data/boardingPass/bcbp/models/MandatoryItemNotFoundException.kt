/*
 * Thrown by getValue when a MANDATORY item is absent; carries that item.
 */
package com.tallenix.mobileid.sdk.enrolment.data.boardingPass.bcbp.models

class MandatoryItemNotFoundException(val item: Item) : Throwable()
