/*
 * Lets the user pick a country dialing code and returns it to the calling fragment as an activity
 * result. The view model is bound to the layout, loads the country list and publishes it through a
 * LiveData. The observer hands each new list to the adapter and redraws it. A tapped row comes
 * back through onDialingCodeSelected, which stores the code under "dialing_code" with RESULT_OK
 * and closes the screen.
 */
package com.lannotix.core.ui.countryCodeSearch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lannotix.core.R
import com.lannotix.core.databinding.ActivityDialingCodeSearchBinding
import com.lannotix.core.utils.CoreUtils

import kotlin.LazyThreadSafetyMode

import org.koin.androidx.viewmodel.ext.android.getViewModel

class DialingCodeSearchActivity : AppCompatActivity(), DialingCodeClickListener {

    /**
     * NONE skips locking, which holds only while the view model is used on the main thread, as
     * every use here is.
     */
    private val viewModel: DialingCodeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<DialingCodeViewModel>()
    }
    private lateinit var recyclerAdapter: DialingCodeRecyclerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityDialingCodeSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.setViewModel(viewModel)
        recyclerAdapter = DialingCodeRecyclerAdapter(this)
        val countryCodeLayoutManager = LinearLayoutManager(this)

        findViewById<RecyclerView>(R.id.country_code_recycler_view).apply {
            adapter = recyclerAdapter
            layoutManager = countryCodeLayoutManager
        }

        // Observe countries lists
        viewModel.countries.observe(this, Observer {
            recyclerAdapter.countries = it
            recyclerAdapter.notifyDataSetChanged()
        })

        viewModel.fetchCountryList(this) // loads the bundled country list resource

        binding.searchEditText.setOnClickListener {
            binding.searchEditText.clearFocus()
            CoreUtils.hideKeyboard(this)
        }
    }

    /**
     * Takes a View so it has the shape of a click handler. It hides the keyboard if any view holds
     * focus, then leaves without setting a result, so the caller sees the pick as cancelled.
     */
    fun onBackPressed(view: View) {
        var view = this.currentFocus
        if (view != null) {
            CoreUtils.hideKeyboard(this)
        }
        super.onBackPressed()
        finish()
    }

    companion object {
        fun start(fragment: Fragment) {
            // Request code 1 is what the fragment's onActivityResult receives along with the
            // picked code.
            fragment.startActivityForResult(Intent(fragment.context, DialingCodeSearchActivity::class.java), 1)
        }
    }

    override fun onDialingCodeSelected(countryModel: CountryModel) {
        val resultIntent = Intent()
        resultIntent.putExtra("dialing_code", countryModel.dialingCode)
        setResult(Activity.RESULT_OK, resultIntent)
        var view = this.currentFocus
        if (view != null) {
            CoreUtils.hideKeyboard(this)
        }
        finish()
    }
}
