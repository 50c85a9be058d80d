package com.lannotix.mobile

/** Clear homepage data */
internal suspend fun clearHomePageRes(viewModel: SplashScreenViewModel) {
    viewModel.clearHomePage()
}
