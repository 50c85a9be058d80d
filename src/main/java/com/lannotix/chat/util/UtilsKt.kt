/*
 * Top-level helpers for the chat screens: text markup (bold tags, coloured spans), QR code
 * bitmaps, emoji lookup, font loading, colour parsing and a game-consent check.
 * encodeAsQrCodeBitmap hands its new bitmap to addOverlayToCenter, and mapReactionKeyToEmoji
 * resolves each reaction through findEmojiById. recursivelyFindChildren walks a view tree and
 * calls loadTypeFace for each text view. loadTypeFace, recursivelyFindChildren and typeface all do
 * nothing extra unless the enable_chat_font_settings flag is on. showTodakConsent reads the stored
 * consent through getTodakConsentId.
 */
@file:JvmName("UtilsKt")

package com.lannotix.chat.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.lannotix.chat.R
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.chat.model.chat.emoji.Emoji
import com.lannotix.chat.model.chat.emoji.EmojiCollection
import com.lannotix.core.CoreManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.io.File
import java.io.FileInputStream
import org.json.JSONObject

/**
 * Escaping makes textToBold match literally, and the search ignores case while the tags wrap the
 * original casing: for "Hi Ali" and "ali" the result wraps "Ali". An empty textToBold matches at
 * every position.
 */
fun addBoldTagToText(fullText: String, textToBold: String): String {
    return fullText.replace(Regex.escape(textToBold).toRegex(RegexOption.IGNORE_CASE)) { result ->
        "${Constants.OPEN_BOLD_TAG_FOR_SYS_EVENT}${result.value}${Constants.CLOSE_BOLD_TAG_FOR_SYS_EVENT}"
    }
}

/** Adds the specified Bitmap [overlayBitmap] over the center of the given Bitmap */
fun Bitmap.addOverlayToCenter(overlayBitmap: Bitmap): Bitmap {
    // The overlay is drawn onto the receiver itself, so the receiver must be mutable, because
    // Canvas rejects immutable bitmaps. A 500-wide base and a 100-wide overlay give marginLeft
    // 200. An overlay larger than the base gets negative margins and is cropped.
    val bitmapWidth = overlayBitmap.width
    val bitmapHeight = overlayBitmap.height

    val marginLeft = (this.width * 0.5 - bitmapWidth * 0.5).toFloat()
    val marginTop = (this.height * 0.5 - bitmapHeight * 0.5).toFloat()

    val canvas = Canvas(this)
    canvas.drawBitmap(this, Matrix(), null)
    canvas.drawBitmap(overlayBitmap, marginLeft, marginTop, null)

    return this
}

@Throws(WriterException::class)
fun String.encodeAsQrCodeBitmap(
    dimension: Int,
    overlayBitmap: Bitmap?,
    color1: Int,
    color2: Int
): Bitmap? {
    // Error correction level H recovers the most damaged modules, such as those hidden by an
    // overlay. Only IllegalArgumentException becomes null; a WriterException still reaches the
    // caller.
    val result: BitMatrix = try {
        val hints = hashMapOf<EncodeHintType, ErrorCorrectionLevel>()
        hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H

        MultiFormatWriter().encode(this, BarcodeFormat.QR_CODE, dimension, dimension, hints)
    } catch (e: IllegalArgumentException) {
        // Unsupported format
        return null
    }

    // The matrix's own size is used, which can differ from the requested dimension. Pixels are
    // filled row by row, with color1 for set modules and color2 for empty ones.
    val width = result.width
    val height = result.height
    val pixels = IntArray(width * height)
    for (y in 0 until height) {
        val offset = y * width
        for (x in 0 until width) {
            pixels[offset + x] = if (result[x, y]) color1 else color2
        }
    }
    // createBitmap with a config returns a mutable bitmap, which addOverlayToCenter needs.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    bitmap.setPixels(pixels, 0, width, 0, 0, width, height)

    return overlayBitmap?.let { bitmap.addOverlayToCenter(it) } ?: bitmap
}

/**
 * The whole file is held in memory, and Base64.DEFAULT inserts line breaks into the output.
 */
fun fileToBase64(file: File): String {
    val fileInputStreamReader = FileInputStream(file)
    val bytes = ByteArray(file.length().toInt())
    fileInputStreamReader.read(bytes)
    fileInputStreamReader.close()
    return Base64.encodeToString(bytes, Base64.DEFAULT)
}

/**
 * The first match in list order wins, and null collections are skipped. A null emojiId matches an
 * emoji whose id is null.
 */
fun findEmojiById(collection: List<EmojiCollection?>?, emojiId: String?): Emoji? {
    collection?.forEach { emojiCollection ->
        emojiCollection?.list?.forEach { emoji ->
            if (emoji.id == emojiId) {
                return emoji
            }
        }
    }
    return null
}

/**
 * Only spaces split words: "  hello big world " gives "world", and blank input gives "".
 */
fun String.getLastWord(): String {
    val trimmedChar = this.trim()
    val index = trimmedChar.lastIndexOf(' ')
    return if (index == -1) trimmedChar else trimmedChar.substring(index+1)
}

/**
 * jsonString is expected to be a JSON object keyed by loyalty id, such as {"L1":"123"} giving
 * "123" for "L1". Malformed JSON or a missing key both give null.
 */
fun getTodakConsentId(loyaltyId:String, jsonString: String?): String? {
    if (jsonString.isNullOrBlank()) return null
    return try {
        val jsonObject = JSONObject(jsonString)
        jsonObject.getString(loyaltyId)
    } catch (e: Exception) {
        null
    }
}

/**
 * Each entry is a regular expression, not literal text, and every match of every pattern is
 * coloured. range.last is inclusive, so adding 1 gives the exclusive end that setSpan expects.
 */
fun String.highlightTextColorForChatPointTransfer(
    context: Context,
    patternsToColor: List<String>
): SpannableString {
    val spannableString = SpannableString(this)

    patternsToColor.forEach {
        val regex = Regex(it)
        regex.findAll(this).forEach { match ->
            val start = match.range.first
            val end = match.range.last + 1
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context,
                    R.color.color_8D1414)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    return spannableString
}

fun isUrl(textUrl: String?): Boolean {
    val pattern = Patterns.WEB_URL
    return if (textUrl != null) {
        // Because find is used, a URL anywhere in the text counts: "see example.com now" is true.
        return pattern.matcher(textUrl).find()
    } else {
        false
    }
}

fun View.loadTypeFace(fontFamilyName: String? = null, fontStyle:String="Regular"):Typeface?{
    // DM Sans from the core resources is the fallback, returned when the flag is off, the name is
    // null or empty, or the file fails to load.
    var customTypeface: Typeface? =  ResourcesCompat.getFont(context, com.lannotix.core.R.font.dmsans)
    if (CoreManager.isFlagEnabled("enable_chat_font_settings") && fontFamilyName != null) {
        try {
            if (fontFamilyName.isEmpty()) {
                return customTypeface
            }
            // Spaces are removed and the style is appended: "Open Sans" with "Bold" loads
            // ChatFonts/OpenSans-Bold.ttf from the app's files directory.
            val fontName = "${fontFamilyName.replace(" ", "")}-${fontStyle}"
            val fontFamily: File = File(context.filesDir, "ChatFonts")
            val fontFile = File(fontFamily, "$fontName.ttf")
            customTypeface =  Typeface.createFromFile(fontFile)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    return customTypeface
}

fun mapReactionKeyToEmoji(collection: List<EmojiCollection>?, reactions:List<Message.Reactions>?) : List<Emoji> {
    val emojis = mutableListOf<Emoji>()
    reactions?.forEach{
        if (collection != null) {
            // The key "like", in any case, maps to the fixed id "2764"; other keys are used as ids
            // directly. Keys with no matching emoji are dropped, while order and duplicates are
            // kept. A null collection gives an empty list.
            val emojiId = when (it.key?.lowercase()) {
                "like" -> "2764"
                else -> it.key
            }

            findEmojiById(collection, emojiId)?.let { emoji ->
                emojis.add(emoji)
            }
        }
    }
    return emojis
}

fun View.recursivelyFindChildren(fontFamilyName: String? = null, fontSize: Float? = null) {
    if (CoreManager.isFlagEnabled("enable_chat_font_settings")){
        // Branch order matters: AppCompatButton is a TextView, so it must be tested first. As a
        // result, buttons get the font but never the size.
        when (this) {
            is ViewGroup -> {
                for (i in 0 until childCount) {
                    val view = getChildAt(i)
                    view.recursivelyFindChildren(fontFamilyName, fontSize)
                }
            }
            is AppCompatButton -> {
                // Reading isBold first keeps bold text bold when the font family changes.
                this.typeface = loadTypeFace(fontFamilyName, if (this.typeface.isBold) "Bold" else "Regular")
            }
            is TextView -> {
                typeface = loadTypeFace(fontFamilyName, if (typeface.isBold) "Bold" else "Regular")
                fontSize?.let {
                    this.setTextSize(TypedValue.COMPLEX_UNIT_SP,it)
                }
            }
        }
    }
}

fun showTodakConsent(loyaltyId: String, todakStudioConsent: String, gameId: String?): Boolean{
    // The result is true only when the gate flag is on, the game is the police sentri game, and
    // the stored consent for this loyalty id differs from that game id. A missing or unparseable
    // consent also counts as different.
    return GamesUtils.isPoliceSentriGameConsentEnabled() && gameId == GamesUtils.policeSentriGameId && getTodakConsentId(loyaltyId, todakStudioConsent) != GamesUtils.policeSentriGameId
}

fun TextView.typeface(typeface: Typeface?){
    if(typeface != null && CoreManager.isFlagEnabled("enable_chat_font_settings")){
        this.typeface = typeface
    }

}

/**
 * Only six hex digits, with an optional leading '#', are accepted: "ff0000" becomes "#ff0000",
 * while "red" or an eight-digit value falls back. defaultColor must be six digits without '#',
 * because the fallback parse is not guarded.
 */
fun verifyAndParseColor(hex: String?, defaultColor: String): Int {
    return try {
        val colorHex = hex?.takeIf { it.matches(Regex("^#?[0-9A-Fa-f]{6}\$")) }
            ?.let { if (!it.startsWith("#")) "#$it" else it } ?: "#$defaultColor"
        Color.parseColor(colorHex)
    } catch (e: Exception) {
        Color.parseColor("#$defaultColor") // Return default color if parsing fails
    }
}
