/*
 * Collects stand-alone extension helpers for text validation and formatting, date conversion,
 * remote string lookup, view layout and animation, spans, coroutines, error wrapping and list and
 * URI edits. The helpers hold no shared state and can be called in any order. The date formatters,
 * the remote-string lookups, launchSafe, tryRun and tryCatch catch failures, pass them to
 * CrashlyticsHolder.logException, and then return a fallback such as "", null, false or a Result
 * failure instead of throwing. The Context remote-string overloads call Quateza only while
 * CoreManager reports the "enable_quateza" flag, and otherwise read the app's own string
 * resources.
 */
package com.lannotix.core.utils

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.KeyEvent
import android.view.SoundEffectConstants
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.CoreManager
import com.lannotix.core.R
import com.lannotix.phoenix.components.TextFieldView
import com.google.android.material.snackbar.Snackbar

import io.quateza.android.Quateza
import io.quateza.android.getRemoteString as getQuatezaRemoteString

import java.io.ByteArrayOutputStream
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.MissingResourceException
import java.util.regex.Pattern

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.hypot

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A null receiver gives false through the elvis. matches() needs the whole string to fit: 1 to 256
 * local characters from letters, digits and + . _ % -, then an @, then a domain label that starts
 * with a letter or digit, then at least one dot-led label. A domain with no dot therefore fails.
 */
fun String?.isValidEmail() = this?.let {
    Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")
        .matcher(it as CharSequence)
        .matches()
} ?: false


/**
 * Java's \d here means ASCII 0-9 and the whole string must match, so an empty string, a sign or a
 * decimal point all give false, as does null.
 */
fun String?.isValidNumber() = this?.let {
    Pattern.compile("\\d+").matcher(it as CharSequence).matches()
} ?: false

/**
 * The string must have at least one character, and only ASCII letters and digits; spaces and
 * dashes fail it.
 */
fun String?.isValidPassportNumber() = this?.let {
    Pattern.compile("^[a-zA-Z0-9]+\$").matcher(it as CharSequence).matches()
} ?: false

/**
 * The first character must be an ASCII letter, and the rest may be letters or whitespace. A
 * leading space, an apostrophe, a hyphen or an accented letter fails it.
 */
fun String?.isValidName() = this?.let {
    Pattern.compile("^[a-zA-Z][a-zA-Z\\s]*\$").matcher(it as CharSequence).matches()
} ?: false

/**
 * The cut-off is now plus six calendar months, so a date already in the past also returns true. A
 * null date returns false.
 */
fun Date?.isPassportAboutToExpire(): Boolean {
    val expiringDate = Calendar.getInstance().apply { add(Calendar.MONTH, 6) }.time
    return this?.before(expiringDate) ?: false
}

/**
 * Only the first character can change, and only when it is lowercase, using titlecase under
 * Locale.ROOT. The rest is kept as written, so "hello wORLD" becomes "Hello wORLD".
 */
fun String.toCamelCase(): String {
    if (isEmpty()) {
        return this
    }
    val firstLetter = get(0)
    val firstLetterCapital = if (firstLetter.isLowerCase()) {
        firstLetter.titlecase(Locale.ROOT)
    } else {
        firstLetter.toString()
    }
    val restOfTheWord = substring(1)
    return firstLetterCapital + restOfTheWord
}

/**
 * The string is split on each single space and rejoined with no separator, so "foo bar" becomes
 * "FooBar". Two spaces in a row leave an empty piece, which adds nothing.
 */
fun String.toPascalCase(): String = split(" ").joinToString("") { it.toCamelCase() }

fun CoroutineScope.launchSafe(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
) {
    // The handler receives exceptions that escape the launched coroutine and logs them instead of
    // letting them reach the default handler.
    val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            CrashlyticsHolder.logException(exception)
        }
    }

    // Because the handler sits on the right of the plus, it replaces any CoroutineExceptionHandler
    // already in context. The Job returned by launch is dropped, so the coroutine can be cancelled
    // only through its scope.
    launch(context + handler, start, block)
}

/**
 * A null receiver gives "". A string longer than 16 characters comes back as it is. Otherwise 16
 * characters become four groups of four joined by single spaces, 5 characters become four, a space
 * and one, and 4 or fewer stay unchanged.
 */
fun String?.getCreditCardNumberFormatter() = takeUnless { it == null }?.let {
    if (it.length > 16) {
        return@let it
    }
    var returnText = ""
    // start of the remainder after the last full group of four
    var restStart = 0
    // The upper bound of length minus 5 stops the loop while 1 to 4 characters are still left for
    // the tail, so the result never ends in a space. For length 8, only i = 0 runs and the tail is
    // characters 4 to 8.
    for (i in 0..it.length - 5 step 4) {
        restStart = i + 4
        returnText += "${it.substring(i, restStart)} "
    }
    returnText + it.substring(restStart, it.length)
} ?: ""

/**
 * A month plus four-digit year string is turned into two-digit month slash two-digit year, in the
 * default locale. A parse error logs a new "date had wrong format" throwable rather than the
 * caught one, and returns "".
 */
fun String?.getCreditCardExpiryDate() = CrashlyticsHolder.let { crashlyticsHandler ->
    takeUnless { it == null }?.let {
        try {
            // If this chain yields null, control falls into the run block below. That block logs
            // "date was null" even though the input was present.
            SimpleDateFormat("MMyyyy", Locale.getDefault()).parse(this)?.let {
                SimpleDateFormat("MM/yy", Locale.getDefault()).format(it)
            }
        } catch (e: Throwable) {
            crashlyticsHandler.logException(Throwable("date had wrong format"))
            ""
        }
    } ?: run {
        crashlyticsHandler.logException(Throwable("date was null"))
        null
    } ?: ""
}

/**
 * This follows the same flow as getCreditCardExpiryDate but with patterns from the caller. An
 * invalid pattern makes the SimpleDateFormat constructor throw inside the try, so it is logged as
 * a wrong format and "" is returned.
 */
fun String?.getDateFormatter(initial: String, `final`: String) =
    CrashlyticsHolder.let { crashlyticsHandler ->
        takeUnless { it == null }?.let {
            try {
                SimpleDateFormat(initial, Locale.getDefault()).parse(this)?.let {
                    SimpleDateFormat(`final`, Locale.getDefault()).format(it)
                }
            } catch (e: Throwable) {
                crashlyticsHandler.logException(Throwable("date had wrong format"))
                ""
            }
        } ?: run {
            crashlyticsHandler.logException(Throwable("date was null"))
            null
        } ?: ""
    }

/**
 * The output starts with a space, then the unpadded day with its suffix, then the short month name
 * and the four-digit year. Null and parse failures give "", as in getDateFormatter.
 */
fun String?.getDateFormatterWithSuffix(initial: String) =
    CrashlyticsHolder.let { crashlyticsHandler ->
        takeUnless { it == null }?.let {
            try {
                SimpleDateFormat(initial, Locale.getDefault()).parse(this)?.let {
                    // The day is read first because the suffix depends on its number. The suffix
                    // is then quoted inside the pattern so its letters are printed as text rather
                    // than read as pattern letters.
                    val day = SimpleDateFormat("d", Locale.getDefault()).format(it).toInt()
                    SimpleDateFormat(" d'${DateUtils.getDayNumberSuffix(day)}' MMM yyyy", Locale.getDefault()).format(it)
                }
            } catch (e: Throwable) {
                crashlyticsHandler.logException(Throwable("date had wrong format"))
                ""
            }
        } ?: run {
            crashlyticsHandler.logException(Throwable("date was null"))
            null
        } ?: ""
    }

/**
 * The match is returned as the country's display name in the default locale. A null receiver
 * matches nothing and returns null.
 */
fun String?.getCountryNameFromIcao9303Code(): String? {
    // A one-letter code can never equal a three-letter ISO3 code, so "D" in either case is handled
    // before the scan.
    if (this.equals("D", true)) {
        return Locale.GERMANY.displayCountry
    }

    val locales = Locale.getAvailableLocales()

    // The first locale whose ISO3 country equals the receiver, ignoring case, wins. All locales of
    // one country give the same display name, so which one matches does not change the result.
    for (locale in locales) {
        try { // need to wrap in try/catch as some locales don't have an ISO3 country code
            val country = locale.isO3Country
            if (this.equals(country, ignoreCase = true)) return locale.displayCountry
        } catch (e: MissingResourceException) {
            // locale without an ISO3 country code, skip it
        }
    }
    return null
}

/**
 * Only an empty string becomes null. Whitespace-only text is kept; isSet treats that case as
 * unset.
 */
fun String?.nullIfEmpty() = if (this == null) null else if (isEmpty()) null else this

fun Context.getColorStateListCompat(@ColorRes colorRes: Int): ColorStateList? {
    return ContextCompat.getColorStateList(this, colorRes)
}

fun Context.getColorCompat(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

fun View.getColorCompat(@ColorRes colorRes: Int) = context.getColorCompat(colorRes)

/**
 * A detached fragment gets 0, which as an ARGB color int is fully transparent.
 */
fun Fragment.getColorCompat(@ColorRes colorRes: Int) = context?.getColorCompat(colorRes) ?: 0

/**
 * The result keeps the input order. With a null context the check yields null, which is not true,
 * so nothing is added: a detached fragment reports every permission as granted.
 */
fun Fragment.checkSelfPermission(permissionArray: Array<String>): Array<String> {
    val unGrantedPermission: MutableList<String> = mutableListOf()
    for (permission in permissionArray) {
        if (context?.let { PermissionChecker.checkSelfPermission(it, permission) != PackageManager.PERMISSION_GRANTED } == true) {
            unGrantedPermission.add(permission)
        }
    }
    return unGrantedPermission.toTypedArray()
}

/**
 * Null comes back only when the id resolves to no drawable. The bitmap takes the drawable's
 * intrinsic size, and createBitmap throws for sizes of zero or below, so the drawable needs a
 * positive intrinsic width and height.
 */
fun View.getBitmapFromVectorDrawable(drawableId: Int): Bitmap? {
    return ContextCompat.getDrawable(context, drawableId)?.let { sourceDrawable ->
        DrawableCompat.wrap(sourceDrawable).mutate()?.let { icon ->

            val bitmap = Bitmap.createBitmap(icon.intrinsicWidth, icon.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = bitmap?.let { Canvas(it) }

            canvas?.let { canvas ->
                icon.setBounds(0, 0, canvas.width, canvas.height)
                icon.draw(canvas)
                return@getBitmapFromVectorDrawable bitmap
            }
        }
    }
}

/**
 * PNG is lossless, so the quality value of 100 has no effect. The bytes are the whole encoded
 * image.
 */
fun Bitmap.getByteArray(): ByteArray {
    val stream = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.PNG, 100, stream)
    return stream.toByteArray()
}

fun View.circleReveal(
    animatorListener: Animator.AnimatorListener? = null,
    duration: Long? = null,
    offsetY: Int = 0,
    vararg items: Animator
) {
    // The center is the middle of the view and the radius is half its diagonal. A 200x100 view
    // gives cx 100, cy 50 and a radius of about 111.8, which reaches the corners from the center.
    // Width and height are read now, so a view not yet laid out gets radius 0.
    val cx = width / 2
    val cy = height / 2
    val finalRadius = hypot(cx.toDouble(), cy.toDouble()).toFloat()

    // offsetY moves only the vertical origin of the reveal; the radius stays the same.
    val reveal =
        ViewAnimationUtils
            .createCircularReveal(this, cx, cy + offsetY, 0f, finalRadius)
            .apply {
                animatorListener?.let { addListener(it) }
                duration?.let { setDuration(duration) }
            }
    // The view is made visible before the set starts, so the growing clip is what uncovers it.
    show()
    AnimatorSet().apply {
        // The extra animators start together with the reveal. The listener is attached only to the
        // reveal, not to the set.
        playTogether(reveal, *items)
        start()
    }
}

/**
 * The reified T lets the cast check each element's runtime class. Any mismatch or other exception
 * makes the whole result null, never a partial list. For example [1, "a"] gives null with
 * asList<Int>() but both items with asList<Any>().
 */
inline fun <reified T> JSONArray.asList(): List<T>? =
    try {
        0.until(length())
            .asSequence()
            .map { i ->
                get(i) as T
            }
            .toList()
    } catch (e: Exception) {
        null
    }

/**
 * Unlike the Context versions, this calls Quateza directly without checking the enable_quateza
 * flag.
 */
fun Fragment.getRemoteString(@StringRes id: Int, vararg formatArgs: Any) =
    context?.getQuatezaRemoteString(id, *formatArgs) ?: ""

/**
 * When the flag is on, the string comes from Quateza. If that fails, the failure is logged, the
 * resource entry name is tracked through analytics, and the local string with the same arguments
 * is returned.
 */
fun Context.getRemoteString(@StringRes id: Int, vararg formatArgs: Any): String {
    return if (CoreManager.isFlagEnabled("enable_quateza")) {
        try {
            Quateza.getRemoteString(this, id, *formatArgs)
        } catch (e: Exception) {
            CrashlyticsHolder.logException(e)
            // getResourceEntryName throws NotFoundException for an id that is not a resource.
            // Because it is thrown inside the catch block, that exception propagates to the
            // caller.
            val key = resources.getResourceEntryName(id)
            // A throwaway KoinComponent is built on each failure just to reach inject. The lazy
            // delegate resolves AnalyticsWrapper when im is read, which needs Koin to be started.
            object : KoinComponent {
                val im: AnalyticsWrapper by inject()
            }.im.trackQuatezaStringError(key)
            this.getString(id, *formatArgs)
        }
    } else {
        this.getString(id, *formatArgs)
    }
}

/**
 * This is the same flow with no arguments. The plain getString(id) returns the text without
 * formatting, so any format specifiers stay as written.
 */
fun Context.getRemoteString(@StringRes id: Int): String {
    return if (CoreManager.isFlagEnabled("enable_quateza")) {
        try {
            Quateza.getRemoteString(this, id)
        } catch (e: Exception) {
            CrashlyticsHolder.logException(e)
            val key = resources.getResourceEntryName(id)
            object : KoinComponent {
                val im: AnalyticsWrapper by inject()
            }.im.trackQuatezaStringError(key)
            this.getString(id)
        }
    } else {
        this.getString(id)
    }
}

/**
 * getIdentifier returns 0 for an unknown name, and getString(0) then throws NotFoundException,
 * which is caught here and gives "". Unlike the id overloads, there is no analytics call and no
 * local fallback: any exception yields "".
 */
fun Context.getRemoteString(key: String): String =
    try {
        val id: Int = resources.getIdentifier(key, "string", packageName)
        if (CoreManager.isFlagEnabled("enable_quateza")) {
            Quateza.getRemoteString(this, id)
        } else {
            this.getString(id)
        }
    } catch (e: Exception) {
        CrashlyticsHolder.logException(e)
        ""
    }

/**
 * A detached fragment gets "". The call goes to the imported library extension, not the Context
 * overloads above, so neither the flag nor the local fallback applies.
 */
fun Fragment.getRemoteString(@StringRes id: Int) =
    context?.getQuatezaRemoteString(id) ?: ""

/**
 * The configuration is copied so this context's own is not changed. A new configuration context is
 * built on every call.
 */
fun Context.getStringArrayForLocale(resId: Int, locale: Locale): Array<String> {
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    return createConfigurationContext(configuration).resources.getStringArray(resId)
}

fun Context.getStringForLocale(resId: Int, locale: Locale): String {
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    return createConfigurationContext(configuration).getString(resId)
}

/**
 * Only the first occurrence is styled, because split with limit 2 gives the text before it and
 * everything after it. For "Pay 10 now" with "10", the builder holds "Pay ", so the spans cover 4
 * to 6, and then " now" is appended. The text is rebuilt from plain strings, so any spans it
 * already had are lost.
 */
fun TextView.addColor(coloredText: String, id: Int, isBold: Boolean) {
    if (text.contains(coloredText)) {
        val builder = SpannableStringBuilder()
        val split = text.split(coloredText, limit = 2)
        builder.append(split[0])

        val foregroundColorSpan = ForegroundColorSpan(context.getColorCompat(id))
        val start = builder.length
        // When bold, the bold span covers the same range as the color span, since startBold equals
        // start.
        if (isBold) {
            val bss = StyleSpan(Typeface.BOLD)
            val startBold = builder.length
            builder.append(coloredText)
            builder.setSpan(bss, startBold, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            builder.append(coloredText)
        }
        // With INCLUSIVE_EXCLUSIVE, text typed later at the span's start takes the color, but text
        // typed at its end does not.
        builder.setSpan(foregroundColorSpan, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(split[1])
        setText(builder, TextView.BufferType.SPANNABLE)
    }
}

/**
 * Every match is bolded, found case-insensitively by lowercasing both sides in the default locale.
 * The contains guard is case-sensitive, though, so nothing happens unless at least one exact-case
 * match exists. Pattern.quote makes regex characters literal, and SpannableString(text) keeps the
 * existing spans.
 */
fun TextView.boldSubstring(string: String) {
    if (text.contains(string)) {
        val r = SpannableString(text)
        val p = Pattern.compile(Pattern.quote(string.lowercase(Locale.getDefault())))
        val m = p.matcher(text.toString().lowercase(Locale.getDefault()))
        while (m.find()) {
            r.setSpan(StyleSpan(Typeface.BOLD), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text = r
    }
}

/**
 * The system display metrics are used rather than a context's, and toInt truncates: 10 at density
 * 2.625 gives 26.25, which becomes 26.
 */
fun Int.dp(): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()
}

/**
 * An invisible view keeps its space in the layout, unlike hide, which uses GONE.
 */
fun View.invisibile() {
    visibility = View.INVISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * An empty rect gives 0, and an inverted rect can give a negative area.
 */
fun Rect.getArea(): Int {
    return height() * width()
}

/**
 * Returns the list items at the visible positions, not the positions themselves. With first 2 and
 * last 4 it gives list[2] to list[4] and skips indexes past the list's end. A single visible row,
 * or last = -1, reads list[firstVisible] directly, which throws if the list is shorter.
 */
fun <T> LinearLayoutManager.findVisibleItemPosition(list: List<T>): List<T> {
    val visiblePosition: MutableList<T> = mutableListOf()

    val firstVisible = findFirstVisibleItemPosition()
    val lastVisible = findLastVisibleItemPosition()

    return when {
        firstVisible == -1 -> return listOf()
        lastVisible != -1 && firstVisible != lastVisible -> {
            for (i in firstVisible..lastVisible) {
                if (i < list.size) {
                    visiblePosition.add(list[i])
                }
            }

            visiblePosition
        }
        else -> {
            listOf(list[firstVisible])
        }
    }
}

/**
 * Returns the percentage of the view's own area that is on screen. A 100x200 view with a visible
 * rect of 100x50 gives 5000 / 20000 * 100 = 25.
 */
fun View?.getVisibilityArea(checkVisibility: Boolean): Float {
    if (this == null) {
        return 0F
    }
    val screenSize = this.getScreenSize()
    val h = screenSize.y
    val w = screenSize.x

    var areaPercentage = 0F

    // isShown also needs every ancestor to be visible and the view attached. This check runs only
    // when checkVisibility is true.
    if (checkVisibility && !this.isShown) {
        return 0F
    }

    if (w <= 0 || h <= 0) {
        return 0f
    }

    val viewRect = Rect()
    // When getGlobalVisibleRect returns false, the result stays 0. The bounds test also needs the
    // rect to overlap the screen size.
    if (this.getGlobalVisibleRect(viewRect)) {
        if (viewRect.top < h && viewRect.bottom > 0 && viewRect.left < w && viewRect.right > 0) {
            val visibleArea = viewRect.getArea()

            areaPercentage = visibleArea.toFloat() / this.getArea() * 100
        }
    }

    return areaPercentage
}

/**
 * Gives the default display size in pixels, as reported by getSize.
 */
fun View.getScreenSize() =
    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.let { defaultDisplay ->
        val size = Point()
        defaultDisplay.getSize(size)
        size
    }

/**
 * The wrapper calls the listener with this receiver view.
 */
fun View.setOnTapListener(listener: View.OnClickListener) {
    setOnClickListener { listener.onClick(this) }
}

fun View.setHeight(height: Int) {
    // Nothing happens when the view has no layout params yet. Assigning the params back, rather
    // than only changing them, makes the view request a new layout.
    layoutParams = (layoutParams ?: return)
        .apply {
            this.height = height
        }
}

/**
 * A null argument keeps that side's current margin. Nothing happens unless the params are
 * MarginLayoutParams.
 */
fun View.setMargin(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    layoutParams = (layoutParams as? MarginLayoutParams ?: return)
        .apply {
            this.setMargins(left ?: this.leftMargin, top ?: this.topMargin, right ?: this.rightMargin, bottom ?: this.bottomMargin)
        }
}

/**
 * The end margin follows the layout direction: it is the right side in left-to-right layouts.
 */
fun View.setMarginEnd(end: Int) {
    layoutParams = (layoutParams as? MarginLayoutParams ?: return)
        .apply {
            this.marginEnd = end
        }
}


/**
 * Animates setAlpha by property name through the given keyframes, such as 0f then 1f to fade in.
 * The animator is returned unstarted.
 */
fun View.getAlphaAnimator(vararg values: Float): ObjectAnimator? =
    ObjectAnimator.ofFloat(this, "alpha", *values)

/**
 * Keeps the text before the first dash. A null versionName gives "".
 */
fun Context.getAppVersionNameTrimmed(): String {
    return (packageManager.getPackageInfo(packageName, 0).versionName ?: "").split("-")[0]
}

fun AndroidViewModel.getApplicationContext(): Application = getApplication()

/**
 * Only the first occurrence, found with indexOf, becomes clickable. SpannableString copies the
 * spans already on the text, so repeated calls can add several clickable parts.
 */
fun TextView.setClickableString(clickableValue: String, @ColorRes color: Int = R.color.interactive_link, bold: Boolean = false, underline: Boolean = false, onClick: (String) -> Unit) {
    val textView = this
    val ss = SpannableString(textView.text)
    val from: Int = ss.toString().indexOf(clickableValue)
    val to = from + clickableValue.length
    if (from > -1 && to > -1) {
        ss.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The movement method is removed while the click runs and is set again through
                    // post, which runs after the current event has been handled.
                    textView.movementMethod = null
                    widget.playSoundEffect(SoundEffectConstants.CLICK)

                    onClick.invoke(clickableValue)

                    widget.invalidate()
                    textView.post { textView.movementMethod = LinkMovementMethod.getInstance() }
                }

                // The chosen color is used as both the link color and the text color; bold
                // switches the typeface to DEFAULT_BOLD.
                override fun updateDrawState(ds: TextPaint) {
                    ds.linkColor = textView.getColorCompat(color)
                    ds.typeface = if (bold) {
                        Typeface.DEFAULT_BOLD
                    } else {
                        Typeface.DEFAULT
                    }
                    ds.color = textView.getColorCompat(color)
                    ds.isUnderlineText = underline
                }
            }, from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = ss
        // A transparent highlight color hides the pressed background over the span.
        textView.highlightColor = Color.TRANSPARENT
        // ClickableSpan gets taps only while a LinkMovementMethod is installed.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}

/**
 * length takes a Snackbar duration constant. The background tint is resolved from the color
 * resource.
 */
fun View.snack(message: String, length: Int, @ColorRes colorResId: Int) {
    val snack = Snackbar.make(this, message, length)
    snack.setBackgroundTint(context.getColorCompat(colorResId))
    snack.show()
}

fun Context.showToast(text: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, text, duration).show()
}


/**
 * Looks up a method of InputMethodManager by name through reflection and sends a BACK key down and
 * then up for the focused view. Without focus or a window token nothing is sent. The lookup runs
 * before the focus check, so a missing method is logged by tryRun even when nothing has focus.
 */
fun Activity.closeKeyboard() {
    tryRun {
        val view = this.currentFocus
        val method = InputMethodManager::class.java.getMethod("dispatchKeyEventFromInputMethod", *arrayOf(View::class.java, KeyEvent::class.java))
        if (view != null) {
            if (view.windowToken != null) {
                method.invoke(getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager, *arrayOf<Any>(view, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
                method.invoke(getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager, *arrayOf<Any>(view, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)))
            }
        }
    }
}

fun Fragment.closeKeyboard() {
    activity?.closeKeyboard()
}

fun Fragment.onBackPressed() {
    tryRun {
        activity?.onBackPressed()
    }
}

/**
 * Returns true on success. On failure the error callback runs before the exception is logged. Any
 * Throwable is caught, including Errors.
 */
fun tryRun(error: ((Throwable) -> Unit)? = null, block: () -> Unit): Boolean = try {
    block()
    true
} catch (e: Throwable) {
    error?.invoke(e)
    CrashlyticsHolder.logException(e)
    false
}

/**
 * This overload logs first and then returns the error callback's value, or null if there is no
 * callback. That order is the reverse of the Boolean overload.
 */
fun <T> tryRun(error: ((Throwable) -> T)? = null, block: () -> T): T? =
    try {
        block()
    } catch (e: Throwable) {
        CrashlyticsHolder.logException(e)
        error?.invoke(e)
    }

/**
 * Null, empty text, text of only characters up to a space, and the word "null" in any case all
 * count as not set. " NULL " gives false, while " x " gives true.
 */
fun String?.isSet(): Boolean {
    val trimmed = this?.trim { it <= ' ' }
    return !(trimmed.isNullOrEmpty() || "null".equals(trimmed, ignoreCase = true))
}

/**
 * Returns the same scope as the viewModelScope property, which is cancelled when the ViewModel is
 * cleared.
 */
fun ViewModel.viewModelScope(): CoroutineScope {
    return this.viewModelScope
}

/**
 * The cast throws ClassCastException if the host is not an AppCompatActivity. A null activity does
 * nothing.
 */
fun Fragment.setToolBar(toolBar: Toolbar?) {
    (activity as AppCompatActivity?)?.setSupportActionBar(toolBar)
}

/**
 * Null when the fragment is detached or no support action bar has been set.
 */
fun Fragment.toolBar(): ActionBar? = (activity as AppCompatActivity?)?.supportActionBar

/**
 * Uses the size from the last layout, so the result is 0 before the first layout.
 */
fun View.getArea() = this.height * this.width

/**
 * getBackStackEntry throws IllegalArgumentException when the id is not on the back stack, so this
 * checks the back stack, not the navigation graph.
 */
fun NavController.hasDestination(destinationId: Int): Boolean {
    return try {
        getBackStackEntry(destinationId)
        true
    } catch (e: IllegalArgumentException) {
        false
    }
}

/**
 * Observes this LiveData only until the next value arrives, then removes the observer.
 */
@MainThread
fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    // The wrapper is what gets registered, so removeObserver(this) removes the wrapper. LiveData
    // hands a new observer the latest value once the owner is active, so a value that is already
    // set counts as the next one.
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T) {
            observer.onChanged(t)
            removeObserver(this)
        }
    })
}


@SuppressLint("MissingPermission")
fun Activity.shareTwitter(message: String?) {
    var shared = false
    val share = Intent(Intent.ACTION_SEND)
    share.putExtra(Intent.EXTRA_TEXT, message)
    share.type = "text/plain"
    // Lists the activities that accept a plain-text send. The first one whose package name
    // contains the given string gets an explicit class name, so no chooser is shown.
    val resInfo = packageManager.queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY)
    for (info in resInfo) {
        if (info.activityInfo.packageName.contains("com.twitter.android")) {
            share.setClassName(
                info.activityInfo.packageName,
                info.activityInfo.name
            )
            startActivity(share)
            shared = true
            break
        }
    }
    // With no match, the message is URL-encoded, with null as empty and spaces as plus signs, and
    // opened as a web address. Only UnsupportedEncodingException is caught.
    if (!shared) {
        val intent = Intent()
        intent.putExtra(Intent.EXTRA_TEXT, message)
        intent.action = Intent.ACTION_VIEW
        try {
            intent.data =
                Uri.parse("https://twitter.com/intent/tweet?text=" + URLEncoder.encode(message ?: "", "utf-8"))
            startActivity(intent)
        } catch (e: UnsupportedEncodingException) {
            CrashlyticsHolder.logException(e)
        }
    }
}



/**
 * The difference is in raw milliseconds with truncating division: 36 hours ahead gives 1, 36 hours
 * behind gives -1, and under a day gives 0.
 */
fun Date.daysUntilDate(date: Date): Long {
    val diff = date.time - this.time
    // milliseconds per day
    return diff / (1000L * 60 * 60 * 24)
}

/**
 * Subclasses of either type also match. Any other error, such as a timeout, gives false.
 */
val Throwable.isNetworkError: Boolean
    get() {
        return when (this) {
            is NetWorkDisconnectedException -> true
            is UnknownHostException -> true
            else -> false
        }
    }

/**
 * Both thresholds are inclusive and the value is formatted to one decimal: 1500 gives "1.5k",
 * 2500000 gives "2.5m" and 999 gives "999". String.format uses the default locale, so the decimal
 * separator may be a comma. Negative numbers come back unchanged.
 */
fun Int.prettyCount(): String {
    if (this >= 1000000) {
        return (String.format("%.1fm", (this / 1000000.0))).removeSuffix(".0")
    }

    if (this >= 1000) {
        return (String.format("%.1fk", (this / 1000.0))).removeSuffix(".0")
    }

    return this.toString()
}

/**
 * Only the first matching item is replaced. The list is changed in place and returned for
 * chaining.
 */
fun <T> MutableList<T>.replaceOrInsertItem(newItem: T, predicate: (item: T) -> Boolean): MutableList<T> {
    val index = indexOfFirst { predicate(it) }
    if (index != -1) {
        this[index] = newItem
    } else {
        add(newItem)
    }
    return this
}

/**
 * Java's \s covers only ASCII whitespace, so non-breaking spaces remain. Null gives "".
 */
fun String?.removeWhiteSpaces(): String {
    return this?.replace(Regex("\\s"), "") ?: ""
}

/**
 * Returns whether the text was cut. With charLimit 5 and startEndOnly false, " ab cd ef " becomes
 * "abcdef" and then "abcde", returning true. A charLimit of 0 or below means no limit.
 */
fun TextFieldView.updateEditText(text: String, startEndOnly: Boolean, charLimit: Int = -1): Boolean {
    var cleanText = if (startEndOnly) text.trim() else text.removeWhiteSpaces()
    var charLimitReached = false

    if (charLimit > 0 && cleanText.length > charLimit) {
        cleanText = cleanText.subSequence(0, charLimit).toString()
        charLimitReached = true
    }

    // The field is written only when cleaning changed something, so text that is already clean
    // causes no setText.
    if (cleanText != text) {
        setText(cleanText)
    }
    return charLimitReached
}

/**
 * A key already present is given the new value whatever addNewValue says. A missing key is
 * appended only when addNewValue is true. For a=1&b=2 with key b and value 3, the result is
 * a=1&b=3. Repeated names collapse into one entry that keeps the first value.
 */
fun Uri.replaceOrAddUriParameter(key: String, newValue: String, addNewValue: Boolean): Uri {
    val params: MutableSet<String> = this.queryParameterNames
    val newUri: Uri.Builder = this.buildUpon().clearQuery()
    var shouldAddValue = addNewValue

    params.forEach { param ->
        newUri.appendQueryParameter(
            param,
            if (param == key) {
                shouldAddValue = false
                newValue
            } else {
                this.getQueryParameter(param)
            }
        )
    }

    if (shouldAddValue) newUri.appendQueryParameter(key, newValue)

    return newUri.build()
}

fun List<String>.takeUnique(count: Int, fromFirst: Boolean, ignoreCase: Boolean): List<String> {
    // a non-positive count means all items
    val takeCount = if (count <= 0) size else count
    // takeAll compares against the original size, blanks and duplicates included. A count above
    // that size still reaches take, which then returns everything.
    val takeAll = takeCount == size
    val items = ArrayList<String>()
    // Blank entries are dropped before duplicates are removed.
    items.addAll(filter { !it.isBlank() })
    return if (ignoreCase) {
        when {
            // The case-insensitive path keeps the first spelling. For example ["a", "A", "b", ""]
            // with count 1, fromFirst false and ignoreCase true gives ["a", "b"], and takeLast
            // then gives ["b"].
            takeAll -> items.distinctBy { it.uppercase(Locale.ROOT) }
            fromFirst -> items.distinctBy { it.uppercase(Locale.ROOT) }.take(takeCount)
            else -> items.distinctBy { it.uppercase(Locale.ROOT) }.takeLast(takeCount)
        }
    } else {
        when {
            takeAll -> items.distinct()
            fromFirst -> items.distinct().take(takeCount)
            else -> items.distinct().takeLast(takeCount)
        }
    }
}

/**
 * Splits on single spaces and rejoins with them, changing only each word's first letter: "hello
 * big world" becomes "Hello Big World".
 */
fun String.toTitleCase() = this.split(" ").joinToString(" ") { it.toCamelCase() }

/**
 * Any Throwable, Errors included, is logged and returned as a failed Result. Success wraps the
 * block's value.
 */
fun <R> tryCatch(block: () -> R): Result<R> {
    return try {
        Result.success(block.invoke())
    } catch (error: Throwable) {
        CrashlyticsHolder.logException(error)
        Result.failure(error)
    }
}
