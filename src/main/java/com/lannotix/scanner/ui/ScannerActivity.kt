/*
 * Hosts the scanner fragment. newIntent packs the gallery, on-screen-error and lob options into
 * intent extras, and onCreate copies them into the fragment's arguments under the same keys before
 * placing the fragment in fragment_container.
 */
package com.lannotix.scanner.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lannotix.scanner.R
import com.lannotix.scanner.databinding.ActivityScannerBinding

class ScannerActivity : AppCompatActivity() {

    companion object {
        fun newIntent(context: Context?,showGalleryOption:Boolean,shouldShowErrorOnScreen:Boolean,comesFromWhichLob:String): Intent {
            return Intent(context, ScannerActivity::class.java).apply {
                putExtra("show_gallery_option",showGalleryOption)
                putExtra("show_error_on_screen",shouldShowErrorOnScreen)
                putExtra("comes_from_which_lob",comesFromWhichLob)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This runs on every onCreate, including after recreation, so replace swaps whatever
        // fragment the container already holds for a new one.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                ScannerFragment().apply {
                    arguments = Bundle().apply {
                        // Missing extras fall back to false and an empty string, so the fragment
                        // always receives all three keys.
                        putBoolean("show_gallery_option",intent?.getBooleanExtra("show_gallery_option",false) ?: false )
                        putBoolean("show_error_on_screen",intent?.getBooleanExtra("show_error_on_screen",false) ?: false )
                        putString("comes_from_which_lob",intent?.getStringExtra("comes_from_which_lob") ?: "" )
                    }
                }
            )
            .commit()
    }

}
