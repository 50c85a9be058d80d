/*
 * Tests the global DesignTokens object in three ways. Switching the theme changes which palette
 * colour the primary background falls back to. A parsed token JSON can be looked up by a dotted
 * path. An icon category survives a JSON round trip. Because the theme is global state, reset
 * restores the light theme after every test.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DesignTokensTest {

    @After
    fun reset() {
        DesignTokens.theme = Theme.lightTheme
    }

    @Test
    fun darkThemeSwitchesThePaletteFallbacks() {
        DesignTokens.setLightTheme()
        // In light mode, bg_primary read through pd.sys is expected to equal neutral0. After the
        // switch, the same token read through DesignTokens.sys is expected to be neutral95.
        assertEquals(ref.palette.neutral0, pd.sys.colour.bg_primary.hex)

        DesignTokens.setDarkTheme()

        assertTrue(DesignTokens.theme.isDarkMode)
        assertEquals(ref.palette.neutral95, DesignTokens.sys.colour.bg_primary.hex)
    }

    @Test
    fun parsedSystemColourIsFoundByItsToken() {
        DesignTokens.parse("""{"sys":{"colour":{"primary":{"hex":"#123456","alphaPercentage":40}}}}""")

        // The leading "x" segment does not stop the lookup of the parsed sys colour. A ref palette
        // path that the parsed JSON never supplied gives null.
        assertEquals(Colour("#123456", 40), DesignTokens.colourFrom("x.sys.colour.primary"))
        assertNull(DesignTokens.colourFrom("ref.palette.green.20"))
    }

    @Test
    fun iconCategoryReadsBackWhatItWrites() {
        val category = SocialMainIconsCategories("social", Icons.Style.MAIN)

        val text = Json.encodeToString(SocialMainIconsCategories.serializer(), category)

        // Only the person icon's svg is compared after decoding, not the whole category.
        assertEquals(category.person.svg, Json.decodeFromString(SocialMainIconsCategories.serializer(), text).person.svg)
    }
}
