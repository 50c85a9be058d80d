/*
 * Drives the pass activation form: text watchers turn first name, last name and nationality input
 * into integer validity flags, and changePassUserName sends the names and country code to the
 * repository. The result reaches observers through a private MutableLiveData exposed read-only,
 * going to loading and then to success, network error or error. The flags stay 0 until a watcher
 * runs.
 */
package com.lannotix.teltezo.viewmodel

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lannotix.core.mvvm.Resource
import io.quateza.kmp.core.DispatchersProvider
import com.lannotix.core.utils.isNetworkError
import com.lannotix.teltezo.model.UnlimitedUserData
import com.lannotix.teltezo.remote.TelteZoRepository
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ActivatePassViewModel(
        private val repository: TelteZoRepository,
        private val activatePassLiveData: MutableLiveData<Resource<UnlimitedUserData>> = MutableLiveData(),
        val firstNameErrorLiveData: MutableLiveData<Int> = MutableLiveData(),
        val lastNameErrorLiveData: MutableLiveData<Int> = MutableLiveData(),
        val nationalityErrorLiveData: MutableLiveData<Int> = MutableLiveData()
) : ViewModel() {

    // Error states: 1 = valid, 0 = untouched/empty, -1 = invalid
    init {
        with(firstNameErrorLiveData) { value = 0 }
        with(lastNameErrorLiveData) { value = 0 }
        with(nationalityErrorLiveData) { value = 0 }
    }

    /**
     * A name must start with an ASCII letter and may go on with letters and whitespace only, so
     * "Ann Lee" matches but "Ann-Lee" and " Ann" do not.
     */
    private val namePattern = Pattern.compile("^[a-zA-Z][a-zA-Z\\s]*\$")
    val userFirstNameTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            firstNameErrorLiveData.value = if (namePattern.matcher(s.toString()).matches()) {
                1
            } else {
                // Text that does not match gives -1, except that clearing the field returns it to
                // the untouched state 0.
                if (s.isEmpty()) 0 else -1
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    val userLastNameTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            lastNameErrorLiveData.value = if (namePattern.matcher(s.toString()).matches()) {
                1
            } else {
                if (s.isEmpty()) 0 else -1
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    val userNationalityTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Nationality is only checked for emptiness, and unlike the name fields, clearing it
            // gives -1 instead of 0.
            nationalityErrorLiveData.value = if (s.isEmpty()) {
                -1
            } else {
                1
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    val immutableActivatePassLiveData: LiveData<Resource<UnlimitedUserData>> = activatePassLiveData

    fun changePassUserName(firstName: String, lastName: String, countryCode: String) {
        // Anything thrown in the launched block ends here, so the LiveData finishes in
        // networkError, or in error with an empty message when the throwable carries none.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            if (throwable.isNetworkError) {
                activatePassLiveData.postValue(Resource.networkError())
            } else {
                activatePassLiveData.postValue(Resource.error(message = throwable.message ?: ""))
            }
        }
        viewModelScope.launch(DispatchersProvider.io + exceptionHandler) {
            // postValue is needed because the block runs on the IO dispatcher, and posting loading
            // first lets observers show progress while setUserData suspends.
            activatePassLiveData.postValue(Resource.loading())
            val userData = repository.setUserData(firstName, lastName, countryCode)
            activatePassLiveData.postValue(Resource.success(UnlimitedUserData(userData)))
        }
    }
}
