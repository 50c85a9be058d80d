/*
 * Error tied to one Item; its message is rebuilt from that item's name on each read.
 */
package com.tallenix.mobileid.sdk.enrolment.data.boardingPass

import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.bcbp.models.Item

class BoardingPassParserItemError(val item: Item) : BoardingPassError() {
    val message: String
        get() = String.format("Error occurred parsing field %s", item.name)
}
