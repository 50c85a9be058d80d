// Stand-in for the Ada embed SDK's chat view (support.ada.embed, served by no registry here). Ada's support chat
// service is not rebuilt and no host of it is reached: the view shows that the chat of its handle is not available.
package support.ada.embed.widget

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import java.io.Serializable

class AdaEmbedView(context: Context) : FrameLayout(context) {

    /** The chat's bot handle, language and the meta fields handed to the bot. */
    class Settings private constructor(
        val handle: String,
        val language: String?,
        val metaFields: Map<String, String>
    ) : Serializable {
        class Builder(private val handle: String) {
            private var language: String? = null
            private var metaFields: Map<String, String> = emptyMap()

            fun metaFields(fields: Map<String, String>) = apply { metaFields = HashMap(fields) }
            fun language(language: String?) = apply { this.language = language }
            fun build() = Settings(handle, language, metaFields)
        }
    }

    fun initialize(settings: Settings?) {
        removeAllViews()
        addView(TextView(context).apply {
            gravity = Gravity.CENTER
            text = "Chat ${settings?.handle.orEmpty()} is not available"
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
