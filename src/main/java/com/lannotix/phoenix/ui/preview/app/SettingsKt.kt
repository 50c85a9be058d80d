/*
 * Shows a settings list built from the current theme. The theme from LocalTheme is encoded to
 * JSON, each key of its "system" object becomes a section, and each entry in a section becomes a
 * clickable row. Clicking a row turns the entry's fields into a query string and navigates the
 * controller to a "subSetting" route for that section and entry. Colour entries also draw a small
 * swatch from their hex and alpha fields. The list is rebuilt from the theme on each
 * recomposition.
 */
package com.lannotix.phoenix.ui.preview.app

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.lannotix.phoenix.models.Colour
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.Theme
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.preview.LocalTheme
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.jetbrains.compose.ui.tooling.preview.Preview

@Composable
public fun SettingsPage(
    onToggle: (Boolean) -> Unit = {},
    onSwitch: (Boolean) -> Unit = {},
    controller: NavHostController = rememberNavController(),
) {
    val scaffoldState: ScaffoldState = rememberScaffoldState()
    val backgroundColor = DesignTokens.sys.colour.bg_primary.color()
    Scaffold(scaffoldState = scaffoldState, backgroundColor = backgroundColor, topBar = {
    }) { paddingValues ->
        val topPadding = paddingValues.calculateTopPadding()

        // Setting encodeDefaults to true keeps fields that still hold their default values in the
        // JSON, so they also produce rows and query parameters.
        val json = Json { encodeDefaults = true }
        val theme = json.encodeToJsonElement(Theme.serializer(), LocalTheme.current.value.theme)
        // This throws if the encoded theme has no "system" key or if that value is not a JSON
        // object.
        val system = theme.jsonObject["system"]!!.jsonObject
        LazyColumn(
            modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.Start
        ) {
            // The order of sections follows the key order of the encoded "system" object.
            val keys = system.keys.toList()
            itemsIndexed(keys) { index, key ->
                val rowModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                // Only the first item adds these two rows, so they appear once at the head of the
                // list.
                if (index == 0) {
                    Row(
                        modifier = rowModifier,
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {}
                    Row(
                        modifier = rowModifier,
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {}
                }
                Box(modifier = rowModifier.clickable(role = Role.Button) {}) {}
                // The key is taken from system.keys, so the lookup finds a value, but jsonObject
                // throws if that value is not an object.
                val group = system[key]!!.jsonObject
                group.keys.toList().forEach { subKey ->
                    // Plain values are wrapped so every entry can be handled as an object
                    val entry = if (group[subKey] is JsonObject) {
                        group[subKey]!!.jsonObject
                    } else {
                        // For example, a plain entry such as 5 becomes {"value": 5} and yields the
                        // query "value=5".
                        JsonObject(mapOf("value" to group[subKey]!!.jsonPrimitive))
                    }
                    Row(
                        modifier = Modifier.clickable {
                            // Array and object values are passed as comma-separated lists
                            val query = entry.keys.joinToString("&") { jk ->
                                val name = jk.removeSuffix("Percentage")
                                val element = entry[jk]!!
                                // Each field tries three forms in turn: primitive content with a
                                // leading "#" removed, then array elements joined by commas, then
                                // the object's keys joined by commas. For example, hex "#FF0000"
                                // with alphaPercentage 80 gives "hex=FF0000&alpha=80".
                                val value = runCatching {
                                    element.jsonPrimitive.content.removePrefix("#")
                                }.getOrElse {
                                    runCatching {
                                        element.jsonArray.joinToString(",")
                                    }.getOrElse { element.jsonObject.keys.joinToString(",") }
                                }
                                "$name=$value"
                            }
                            // For example, entry "primary" in section "colour" could navigate to
                            // "subSetting/colour/primary?hex=FF0000&alpha=80".
                            controller.navigate("subSetting/$key/$subKey?$query")
                        },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        when (key) {
                            "colour" -> {
                                // Alpha falls back to 100 when alphaPercentage is missing, and
                                // toInt throws if its content is not an integer. With no hex field
                                // the swatch is transparent.
                                val colour = entry["hex"]?.let { hex ->
                                    Colour(
                                        hex.jsonPrimitive.content,
                                        entry["alphaPercentage"]?.jsonPrimitive?.content?.toInt() ?: 100
                                    )
                                }
                                Spacer(Modifier.padding(8.dp))
                                Box(Modifier.size(16.dp).background(colour?.color() ?: Color.Transparent))
                            }
                            "motion" -> println()
                            "shape" -> println()
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
public fun SettingsPagePreview() {
    // The controller is left at its default, so the preview gets its own NavHostController from
    // rememberNavController.
    SettingsPage(onToggle = {}, onSwitch = {})
}
