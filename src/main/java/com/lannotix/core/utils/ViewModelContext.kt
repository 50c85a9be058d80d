package com.lannotix.core.utils

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel

/** The application context of a view model that holds the application. */
val AndroidViewModel.applicationContext: Context
    get() = getApplication<Application>().applicationContext
