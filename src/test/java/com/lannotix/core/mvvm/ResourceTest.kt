/*
 * Checks the toLoading, toError and toSuccess extensions on MutableLiveData of Resource.
 * Robolectric supplies the main looper that setting a LiveData value needs.
 */
package com.lannotix.core.mvvm

import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = android.app.Application::class)
class ResourceTest {

    @Test
    fun statesKeepTheDataTheyHad() {
        val live = MutableLiveData(Resource.success(listOf("a")))
        live.toLoading()
        assertEquals(Resource(Status.LOADING, listOf("a")), live.value)
        // The error state keeps the earlier list and adds the message.
        live.toError(message = "offline")
        assertEquals(Resource(Status.ERROR, listOf("a"), "offline"), live.value)
        live.toSuccess(listOf("b"))
        assertEquals(Resource(Status.SUCCESS, listOf("b")), live.value)
    }
}
