/*
 * Reads, deletes and writes string entries in the key-value cache through KeyValueRepository on
 * the IO dispatcher. Reads and deletes run in viewModelScope, so they end with the ViewModel. The
 * static insert runs in GlobalScope, so it is not cancelled with any ViewModel.
 */
package com.lannotix.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lannotix.cache.keyvalue.KeyValue
import com.lannotix.cache.keyvalue.KeyValueRepository
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.launchSafe
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class SqlHelperViewModel : ViewModel(), KoinComponent {

    private val keyValueRepository by inject<KeyValueRepository>()

    fun deleteLocalCache(key: String) {
        viewModelScope.launchSafe(DispatchersProvider.IO) {
            val deleted = keyValueRepository.delete(key)
            Timber.d("$key was deleted: $deleted")
        }
    }
    /**
     * The callback runs on the IO dispatcher and gets null when the stored data is missing or is
     * not a String, so callers that touch UI must switch threads themselves.
     */
    fun getLocalCache(key: String, callBack: suspend (String, String?) -> Unit) {
        viewModelScope.launchSafe(DispatchersProvider.IO) {
            val responseString = keyValueRepository.get(key)?.value?.data as? String

            if (!responseString.isSet()) {
                CrashlyticsHolder.logException("$key was empty")
            }
            callBack.invoke(key, responseString)
        }
    }

    companion object {
        /**
         * This is resolved from Koin when the companion is first initialized, apart from the
         * instance's lazily injected repository.
         */
        val keyValueRepository: KeyValueRepository =
            KoinJavaComponent.get(KeyValueRepository::class.java)

        @Suppress("OPT_IN_USAGE")
        fun insertLocalCache(key: String, value: String) {
            GlobalScope.launch(DispatchersProvider.IO) {
                keyValueRepository.save(KeyValue(key, value))
            }
        }
    }
}
