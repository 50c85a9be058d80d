/*
 * Groups stateless helpers, exposed to Java through @JvmStatic, that mostly join values with
 * StringBuilder. A few others set Json builder flags, read a theme colour, fill CameraX surface
 * combinations, fill a map or read an AsyncListDiffer item. Helpers that take a StringBuilder
 * change the caller's builder, so text already in it stays in front and later appends go after it.
 */
package app.helpers

import android.net.Uri
import androidx.camera.core.impl.SurfaceCombination
import androidx.camera.core.impl.SurfaceConfig
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.tracing.Trace
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.moengage.inapp.internal.ActionHandler
import com.moengage.inapp.internal.Evaluator
import com.moengage.inapp.internal.model.CampaignPayload
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.HashMap
import kotlinx.serialization.json.JsonBuilder

object AppHelpers {
    @JvmStatic
    fun appendEvaluatorTag(evaluator: Evaluator, builder: StringBuilder, suffix: String) {
        // Returns nothing, so the caller reads the joined text from its own builder.
        builder.append(evaluator.tag).append(suffix)
    }

    @JvmStatic
    fun beginTraceSection(name: String, suffix: String) {
        // A fresh builder joins name and suffix, so "load" and "Data" open the section "loadData";
        // every beginSection needs a matching endSection on the same thread.
        Trace.beginSection(StringBuilder(name).append(suffix).toString())
    }

    @JvmStatic
    fun appendParts(first: String, second: String, third: String, builder: StringBuilder, list: List<*>) {
        // The order is first, second, list, third, so third lands after the list's toString form
        // such as "[a, b]".
        builder.append(first).append(second).append(list).append(third)
    }

    @JvmStatic
    fun configureJson(
        builder: JsonBuilder,
        name: String,
        prettyPrint: Boolean,
        lenient: Boolean,
        ignoreUnknownKeys: Boolean
    ) {
        // Only the builder passed in is changed; the flags take effect when the enclosing Json { }
        // block builds its instance.
        builder.prettyPrint = prettyPrint
        builder.isLenient = lenient
        builder.ignoreUnknownKeys = ignoreUnknownKeys
    }

    @JvmStatic
    fun getSecondaryColor(themeRegistry: ThemeRegistry): Color {
        // Reads the system secondary colour from the registry and turns it into a Compose Color
        // through the color() extension.
        return themeRegistry.sys.colour.secondary.color()
    }

    @JvmStatic
    fun addConfigToCombination(
        configType: SurfaceConfig.ConfigType,
        configSize: SurfaceConfig.ConfigSize,
        combination: SurfaceCombination,
        combinations: ArrayList<SurfaceCombination>,
        newCombination: SurfaceCombination
    ): SurfaceCombination {
        // The new config goes into combination, but newCombination is what gets appended to the
        // list; a fresh empty SurfaceCombination is returned for the caller to fill next.
        combination.addSurfaceConfig(
            SurfaceConfig.create(configType, configSize)
        )
        combinations.add(newCombination)
        return SurfaceCombination()
    }

    @JvmStatic
    fun addCombinationToList(
        combinations: ArrayList<SurfaceCombination>,
        combination: SurfaceCombination
    ): SurfaceCombination {
        // Hands back a new empty combination so the caller can keep building and adding
        // combinations to the same list.
        combinations.add(combination)
        return SurfaceCombination()
    }

    @JvmStatic
    fun putIntegerEntries(
        priority2: Int,
        priority1: Int?,
        resource1: String,
        resource2: String,
        map: HashMap<Int?, String>
    ): Int? {
        // priority1 may be null, which HashMap accepts as a key; priority2 is written second, so
        // (3, 3, "a", "b") leaves 3 mapped to "b".
        map[priority1] = resource1
        map[priority2] = resource2
        return priority2
    }

    @JvmStatic
    fun <T : Any> getCurrentItem(
        differ: AsyncListDiffer<T>,
        index: Int,
        description: String
    ): T {
        // Reads from the differ's current list snapshot; an index outside 0 until size throws
        // IndexOutOfBoundsException.
        return differ.currentList[index]
    }

    @JvmStatic
    fun appendFloat(value: Float, suffix: String, builder: StringBuilder): String {
        // Uses the float's string form, so 1.5f and "px" append "1.5px" after whatever the builder
        // already holds.
        return builder.append(value).append(suffix).toString()
    }

    @JvmStatic
    fun concatInt(value: Int, prefix: String): String {
        return StringBuilder(prefix).append(value).toString()
    }

    @JvmStatic
    fun concatIntAndString(value: Int, prefix: String, suffix: String): String {
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    @JvmStatic
    fun buildHandlerId(handler: ActionHandler, builder: StringBuilder, suffix: String): String {
        return builder.append(handler.c).append(suffix).toString()
    }

    @JvmStatic
    fun appendCampaignId(payload: CampaignPayload, builder: StringBuilder): String {
        return builder.append(payload.campaignId).toString()
    }

    @JvmStatic
    fun appendIOExceptionMessage(e: IOException, builder: StringBuilder): String {
        // A null message is appended as the text "null".
        return builder.append(e.message).toString()
    }

    @JvmStatic
    fun appendExceptionMessage(e: Exception, builder: StringBuilder): String {
        return builder.append(e.message).toString()
    }

    @JvmStatic
    fun concatLong(prefix: String, value: Long): String {
        return StringBuilder(prefix).append(value).toString()
    }

    @JvmStatic
    fun concatUri(prefix: String, uri: Uri, suffix: String): String {
        return StringBuilder(prefix).append(uri).append(suffix).toString()
    }

    @JvmStatic
    fun concatException(prefix: String, e: Exception): String {
        // Appends the exception's toString, which carries its class name as well as its message.
        return StringBuilder(prefix).append(e).toString()
    }

    @JvmStatic
    fun concatFour(s: String, s1: String, s2: String, s3: String): String {
        return StringBuilder(s).append(s1).append(s2).append(s3).toString()
    }

    @JvmStatic
    fun concatFive(s: String, s1: String, s2: String, s3: String, s4: String): String {
        return StringBuilder(s).append(s1).append(s2).append(s3).append(s4).toString()
    }

    @JvmStatic
    fun appendList(suffix: String, builder: StringBuilder, list: List<*>): String {
        return builder.append(list).append(suffix).toString()
    }

    @JvmStatic
    fun appendThree(builder: StringBuilder, s: String, s1: String, s2: String): String {
        return builder.append(s).append(s1).append(s2).toString()
    }

    @JvmStatic
    fun appendSecurityMessage(e: GeneralSecurityException, builder: StringBuilder): String {
        return builder.append(e.message).toString()
    }

    @JvmStatic
    fun buildRangeString(i: Int, i1: Int, s: String, s1: String, s2: String): StringBuilder {
        // Appends in the order s, i, s1, i1, s2, so (2, 5, "from ", " to ", "") builds "from 2 to
        // 5"; the builder is returned, not a String, so callers can keep appending.
        return StringBuilder(s).append(i).append(s1).append(i1).append(s2)
    }

    @JvmStatic
    fun buildWithInt(s: String, i: Int, s1: String, s2: String, s3: String): StringBuilder {
        // Here the int comes after s, s1 and s2, so ("a", 7, "b", "c", "d") builds "abc7d".
        return StringBuilder(s).append(s1).append(s2).append(i).append(s3)
    }

    @JvmStatic
    fun buildFive(s: String, s1: String, s2: String, s3: String, s4: String): StringBuilder {
        return StringBuilder(s).append(s1).append(s2).append(s3).append(s4)
    }

    @JvmStatic
    fun useKeys(i: Int, i1: Int, i2: Int, i3: Int, i4: Int) {
        Key(i)
        Key(i1)
        Key(i2)
        Key(i3)
        Key(i4)
    }

    @JvmStatic
    fun addTwoSurfaceConfigs(
        configType: SurfaceConfig.ConfigType,
        configSize: SurfaceConfig.ConfigSize,
        combination: SurfaceCombination,
        configType1: SurfaceConfig.ConfigType,
        configSize1: SurfaceConfig.ConfigSize
    ) {
        combination.addSurfaceConfig(
            SurfaceConfig.create(configType, configSize)
        )
        combination.addSurfaceConfig(
            SurfaceConfig.create(configType1, configSize1)
        )
    }

    @JvmStatic
    fun appendHandlerId(handler: ActionHandler, builder: StringBuilder, suffix: String) {
        builder.append(handler.c).append(suffix)
    }
}
