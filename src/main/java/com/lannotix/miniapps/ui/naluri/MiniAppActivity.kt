package com.lannotix.miniapps.ui.naluri

import android.os.Bundle
import androidx.activity.viewModels
import com.lannotix.core.ui.BaseActivity
import com.lannotix.miniapps.databinding.ActivityNaluriBinding

class MiniAppActivity : BaseActivity() {

    private val viewModel: MiniAppViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityNaluriBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Null when the launching intent has no "URL" extra; stored in the view model unchanged, also on
        // each recreation.
        val url = intent.getStringExtra("URL")
        viewModel.url = url
    }

    companion object
}
