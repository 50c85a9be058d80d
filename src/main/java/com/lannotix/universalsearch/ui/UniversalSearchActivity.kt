package com.lannotix.universalsearch.ui

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.lannotix.universalsearch.UniversalSearchViewModel

/**
 * The activity that hosts universal search. Its search screen hands it the typed text once the
 * typing settles, and the text becomes the search text that the screens share.
 */
class UniversalSearchActivity : AppCompatActivity() {

    private val viewModel: UniversalSearchViewModel by viewModels()

    fun onTextChange(text: String?) {
        viewModel.setSearchText(text.orEmpty())
    }
}
