package io.quateza.android

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

/**
 * Remote strings: texts received for string resources (by entry name) replace the bundled ones;
 * a resource without a received text keeps its bundled string.
 */
object Quateza {

    private val remoteStrings = mutableMapOf<String, String>()

    @JvmStatic
    fun getInstance(): Quateza = this

    /** Takes in [raw], a JSON object of entry name to text; [replace] drops the texts held before. */
    fun applyCustom(context: Context, raw: String, replace: Boolean) {
        val json = JSONObject(raw)
        synchronized(remoteStrings) {
            if (replace) remoteStrings.clear()
            json.keys().forEach { key -> remoteStrings[key] = json.getString(key) }
        }
    }

    /**
     * A push whose data carries "Strings" (Base64 of the JSON that [applyCustom] takes, as the strings deep link sends it)
     * replaces the remote strings; true when the message was one of these.
     */
    @OptIn(ExperimentalEncodingApi::class)
    fun handleRemoteMessage(context: Context, message: RemoteMessage): Boolean {
        val encoded = message.data["Strings"] ?: return false
        applyCustom(context, String(Base64.decode(encoded), Charsets.UTF_8), true)
        return true
    }

    /** The text received for the string entry [name], or null when none came. */
    fun remoteString(name: String): String? = synchronized(remoteStrings) { remoteStrings[name] }

    @JvmStatic
    fun getRemoteString(context: Context, @StringRes id: Int, vararg formatArgs: Any): String {
        val name = context.resources.getResourceEntryName(id)
        val text = remoteString(name) ?: return context.getString(id, *formatArgs)
        return if (formatArgs.isEmpty()) text else String.format(text, *formatArgs)
    }
}

fun Context.getRemoteString(@StringRes id: Int, vararg formatArgs: Any): String =
    Quateza.getRemoteString(this, id, *formatArgs)

fun View.getRemoteString(@StringRes id: Int, vararg formatArgs: Any): String =
    Quateza.getRemoteString(context, id, *formatArgs)
