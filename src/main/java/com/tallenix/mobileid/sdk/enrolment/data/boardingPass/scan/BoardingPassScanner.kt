/*
 * Internal IBoardingPassScanner implementation whose constructor takes an IRouter.
 */
package com.tallenix.mobileid.sdk.enrolment.data.boardingPass.scan

import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter

internal class BoardingPassScanner(router: IRouter) : IBoardingPassScanner
