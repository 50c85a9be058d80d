/*
 * Signals a parsing failure and carries the item that could not be read.
 */
package com.tallenix.mobileid.sdk.enrolment.data.boardingPass.bcbp

import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.bcbp.models.Item

internal class ParserItemException(val item: Item) : Throwable()
