package com.lannotix.homepage.v3.model

/** Load state of a home page section. */
enum class State {
    CREATED,
    LOADING,
    SUCCESS,
    ERROR
}
