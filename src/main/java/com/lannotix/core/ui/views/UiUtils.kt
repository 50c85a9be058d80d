/*
 * Shared view helpers in a Koin-aware singleton. setCustomFont reads a font file name from styled
 * XML attributes and swaps it for a script-specific font based on the stored language. It then
 * passes the name to getFont, which reuses a cached Typeface or loads it from assets before the
 * view gets it. The singleton also reads screen width, hides the soft keyboard and checks URL
 * strings.
 */
package com.lannotix.core.ui.views

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import java.lang.ref.SoftReference
import java.util.Hashtable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object UiUtils: KoinComponent {

    // Typefaces loaded from assets, keyed by font file name
    private val fontCache = Hashtable<String?, SoftReference<Typeface?>?>()
    /**
     * The lock makes check-then-load atomic, so concurrent callers do not both read the asset; a
     * soft reference the garbage collector has cleared falls through to a fresh load that replaces
     * the entry.
     */
    fun getFont(c: Context, name: String?): Typeface? {
        synchronized(fontCache) {
            if (fontCache[name] != null) {
                val ref = fontCache[name]
                if (ref!!.get() != null) {
                    return ref.get()
                }
            }
            // The name is a path under the assets fonts folder, so "malgun.ttf" loads
            // "fonts/malgun.ttf".
            val typeface = Typeface.createFromAsset(c.assets, "fonts/$name")
            fontCache[name] = SoftReference(typeface)
            return typeface
        }
    }

    fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    /**
     * The context must be an Activity, and the keyboard is hidden only when a view in it has
     * focus.
     */
    fun hideKeyBoard(paramContext: Context) {
        val imm =
            paramContext.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        if ((paramContext as Activity).currentFocus != null) {
            imm.hideSoftInputFromWindow(paramContext.currentFocus?.windowToken, 0)
        }
    }

    fun isUrl(url: String?): Boolean {
        // matches() requires the whole string to be a URL, not just to contain one.
        return Patterns.WEB_URL.matcher(url).matches()
    }

    fun setCustomFont(
        textViewOrButton: View, ctx: Context, attrs: AttributeSet?,
        attributeSet: IntArray, fontId: Int
    ) {
        val ta = ctx.obtainStyledAttributes(attrs, attributeSet)
        var customFont = ta.getString(fontId)
        // Some languages replace the styled font with one that covers their script
        if ("ko-KR".equals(preferenceHelperLazy.value.language, ignoreCase = true))
            customFont = "malgun.ttf"
        else if ("zh-CN".equals(preferenceHelperLazy.value.language.toString(), ignoreCase = true) || "zh-HK".equals(
                preferenceHelperLazy.value.language.toString(),
                ignoreCase = true
            ) || "zh-TW".equals(preferenceHelperLazy.value.language.toString(), ignoreCase = true)
        )
            customFont = "NotoSans-Regular.ttf"
        else if ("th-TH".equals(preferenceHelperLazy.value.language.toString(), ignoreCase = true))
            customFont = "NotoSansThai-Regular.ttf"
        if (!TextUtils.isEmpty(customFont)) {
            // Any exception while loading or applying the font is swallowed, leaving the view's
            // typeface unchanged.
            try {
                val tf = getFont(ctx, customFont)
                if (textViewOrButton is TextView) textViewOrButton.setTypeface(tf) else if (textViewOrButton is EditText) textViewOrButton.setTypeface(
                    tf
                ) else (textViewOrButton as Button).setTypeface(
                    tf
                )
            } catch (ignored: Exception) {
            }
        }
        ta.recycle()
    }
    /**
     * inject is lazy, so Koin resolves the preference helper on first use inside setCustomFont.
     */
    private val preferenceHelperLazy = inject<IPreferenceHelper>()

}
