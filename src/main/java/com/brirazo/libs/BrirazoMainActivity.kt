package com.brirazo.libs

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Target of BrirazoLiteManager.startSdk; its screen comes entirely from the layout.
 */
class BrirazoMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bipay_main_activity)
    }
}
