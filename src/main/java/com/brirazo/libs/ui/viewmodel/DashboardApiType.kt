package com.brirazo.libs.ui.viewmodel

/**
 * The dashboard's results, in the order of DashBoardResultHandler's steps: balance, upgrade switch,
 * top-up and transaction list.
 */
enum class DashboardApiType {
    BALANCE_SUCCESS_EVENT,
    BALANCE_ERROR_EVENT,
    LITE_UPGRADABLE_SUCCESS,
    TOP_UP_SUCCESS_EVENT,
    TOP_UP_ERROR_EVENT,
    TRANSACTION_SUCCESS_EVENT,
    TRANSACTION_ERROR_EVENT
}
