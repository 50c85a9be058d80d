/*
 * Empty abstract base type for optional overlay buttons.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.common.view

abstract class FeedbackButton
