package com.lannotix.mobile

/** Clear homepage data */
private suspend fun clearHomePageRes(viewModel: SplashScreenViewModel) {
    viewModel.clearHomePage()
}
