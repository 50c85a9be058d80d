/*
 * Internal IBoardingPassParser implementation whose constructor takes an IRouter.
 */
package com.tallenix.mobileid.sdk.enrolment.data.boardingPass.parse

import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter

internal class BoardingPassParser(router: IRouter) : IBoardingPassParser
