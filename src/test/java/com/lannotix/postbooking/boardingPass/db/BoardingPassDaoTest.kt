/*
 * Opens an in-memory Room database and checks that getPnr finds a PNR stored in upper case when
 * queried in lower case. Koin is started with a Moshi single because the segments type converter
 * takes Moshi from Koin. It is stopped after each test so the next start does not meet a context
 * that is still running.
 */
package com.lannotix.postbooking.boardingPass.db

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.lannotix.cache.db.AirAsiaDatabase
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BoardingPassDaoTest {

    // The segments converter takes Moshi from Koin, as at the app's start.
    init {
        // JUnit creates a new test instance for every test, so this init and the stopKoin in
        // tearDown run once per test as a pair.
        startKoin { modules(module { single { Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build() } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun bookingIsFoundWhateverTheCaseOfTheTypedCode() {
        // An in-memory database starts empty for every test and is not shared with anything else.
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AirAsiaDatabase::class.java).build()
        runBlocking {
            db.boardingPassDao().insertData(Pnr("ABC123"))
            // getPnr can return null, and the !! makes a missing result fail the test.
            assertEquals(listOf("ABC123"), db.boardingPassDao().getPnr("abc123")!!.map { it.pnr })
        }
        db.close()
    }
}
