/*
 * Each constant's ordinal is used as the adapter's view type.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview.adapter

internal  enum class BoardingPassPreviewRowType {
    SIMPLE,
    DOUBLE,
    HEADER;
}
