// Stand-in for the Ada embed SDK's chat activity (support.ada.embed, served by no registry here): it reads the
// settings that the caller puts in the "EXTRA_SETTINGS" extra and shows the stand-in chat view as its content.
package support.ada.embed.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import support.ada.embed.widget.AdaEmbedView

open class AdaEmbedActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val settings = intent?.getSerializableExtra("EXTRA_SETTINGS") as? AdaEmbedView.Settings
        setContentView(AdaEmbedView(this).apply { initialize(settings) })
    }
}
