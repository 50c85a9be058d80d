package com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.json.parser

import com.tallenix.mobileid.sdk.services.mobile.api.common.json.BaseJsonErrorParser

/**
 * The body is never read. A success always yields Unit.
 */
internal class SetAnswersParser : BaseJsonErrorParser<Unit?>() {

    // The response carries no data to parse.
    override fun fromJson(json: String) {
    }
}
