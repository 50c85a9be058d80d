package com.lannotix.ui

/**
 * The main screen's bottom tabs that are reached by route: each tab's route in the tabs' graph
 * (nav_graph_move) and its place in the bottom bar.
 */
enum class Route(val route: String, val position: Int) {
    HOME("home", 0),
    PURCHASES("purchases", 1),
    CHAT("chat", 2),
}
