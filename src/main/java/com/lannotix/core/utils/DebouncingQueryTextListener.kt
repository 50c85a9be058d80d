/*
 * Debounces edits in a text field on the lifecycle's coroutine scope. Each edit first goes to the
 * optional raw callback. Then, if the predicate accepts the text, any pending job is cancelled and
 * a new one waits debouncePeriod before it runs the query. Only the last accepted edit within the
 * period reaches performQuery. Pending work ends when the lifecycle is destroyed.
 */
package com.lannotix.core.utils

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebouncingQueryTextListener(
    lifecycle: Lifecycle,
    private val onDebouncingQueryTextChange: (String?) -> Boolean,
    private val performQuery:(String?) -> Unit,
    private val textChangeCallback: ((String?) -> Unit)? = null,
    private val debouncePeriod: Long = 500
) : TextWatcher {
    private val coroutineScope = lifecycle.coroutineScope
    var job: Job? = null

    override fun afterTextChanged(editable: Editable?) {
        val inputWord = editable?.toString()

        textChangeCallback?.invoke(inputWord)

        // A rejected edit returns before the cancel below, so an earlier pending query still runs.
        if (!onDebouncingQueryTextChange(inputWord)) return

        job?.cancel()
        job = coroutineScope.launch {
            // Null text still replaces the pending job, but the new job does nothing.
            inputWord?.let {
                delay(debouncePeriod)
                performQuery(it)
                // Called again after the query with the same text. Its Boolean result is ignored
                // here.
                onDebouncingQueryTextChange(it)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Empty implementation
    }
}
