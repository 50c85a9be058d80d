/*
 * Converts a string to lowercase Hanyu Pinyin without tones, one syllable per Chinese character,
 * and passes other characters through unchanged.
 */
package com.lannotix.core.ui.countryCodeSearch

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination

object PinyinUtils {
    fun getPinYin(inputString: String?): String {
        if (inputString == null) {
            return ""
        }
        val format = HanyuPinyinOutputFormat()
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE)
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE)
        format.setVCharType(HanyuPinyinVCharType.WITH_V)
        // The trim drops leading and trailing spaces and control characters, which are the
        // characters at or below ' '.
        val chinese: CharArray = inputString.trim { it <= ' ' }.toCharArray()
        var pinyinName = StringBuffer("")
        try {
            for (ch in chinese) {
                // A character with several readings yields several syllables, and only the first
                // is kept, so "中a" gives "zhonga".
                val pinYinArray = PinyinHelper.toHanyuPinyinStringArray(ch, format)
                if (pinYinArray != null && pinYinArray.isNotEmpty()) {
                    pinyinName.append(pinYinArray[0])
                } else {
                    // Characters that are not Chinese get null or an empty array and are copied as
                    // they are.
                    pinyinName = pinyinName.append(ch)
                }
            }
        } catch (e: BadHanyuPinyinOutputFormatCombination) {
            // Keep whatever was converted before the failure
        }
        return pinyinName.toString()
    }

}
