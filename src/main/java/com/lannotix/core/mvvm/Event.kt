package com.lannotix.core.mvvm

/** The core view models' one-time events are the app's Event. */
typealias Event<T> = com.lannotix.util.Event<T>
