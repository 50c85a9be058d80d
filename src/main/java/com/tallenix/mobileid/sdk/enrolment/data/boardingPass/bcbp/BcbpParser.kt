/*
 * Splits a fixed-width boarding pass string into a Bcbp of unique items plus one Leg of repeated
 * items per flight leg. Items are read in the order given by Item.getItems, and readItemValue
 * consumes exactly a field's width and hands the rest of the text to the next step. The order is
 * mandatory unique items, first-leg mandatory items, a hexadecimal-sized block of conditional
 * items and airline-use data, the same for each further leg, then any trailing security items. Any
 * short text or unreadable size or count raises ParserItemException naming the item.
 */
package com.tallenix.mobileid.sdk.enrolment.data.boardingPass.bcbp

import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.bcbp.models.Bcbp
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.bcbp.models.Item
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.bcbp.models.ItemType
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.bcbp.models.ItemValue
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.bcbp.models.Leg
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.bcbp.models.Occurrence
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.bcbp.models.getItemSizeSum
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.bcbp.models.getValue

import kotlin.io.readText

internal object BcbpParser {

    fun parse(code: String): Bcbp {

        val uniqueItems = mutableListOf<ItemValue>()
        val repeatedItems = mutableListOf<ItemValue>()

        var itemsParseResult = parseItems(code, ItemType.MANDATORY, Occurrence.UNIQUE)

        uniqueItems.addAll(itemsParseResult.items)

        itemsParseResult = parseItems(itemsParseResult.textLeftToParse, ItemType.MANDATORY, Occurrence.REPEATED)
        repeatedItems.addAll(itemsParseResult.items)

        // Hexadecimal size of the first leg's conditional plus airline-use block, read from its
        // mandatory items.
        var airlineSize = parseConditionalsAndAirlineSize(repeatedItems)

        // Conditional items are read only if the block has a size, text remains and the next
        // character marks a conditional section; otherwise the whole block counts as airline-use
        // data.
        var airlineSizeReaded = if (airlineSize > 0 && itemsParseResult.textLeftToParse.isNotEmpty() && Item.isConditionalBeginningChar(itemsParseResult.textLeftToParse[0])) {
            itemsParseResult = parseItems(itemsParseResult.textLeftToParse, ItemType.CONDITIONAL, Occurrence.UNIQUE)
            val conditionalsUniqueItemsReadedSize = itemsParseResult.items.getItemSizeSum()
            uniqueItems.addAll(itemsParseResult.items)
            itemsParseResult = parseItems(itemsParseResult.textLeftToParse, ItemType.CONDITIONAL, Occurrence.REPEATED)
            val conditionalsRepeatedItemsReadedSize = itemsParseResult.items.getItemSizeSum()
            repeatedItems.addAll(itemsParseResult.items)

            // Characters actually consumed, so the difference below is what the airline-use field
            // must take.
            conditionalsUniqueItemsReadedSize + conditionalsRepeatedItemsReadedSize
        } else 0

        // Whatever remains of the declared size belongs to the airline's individual use
        val diffAirlineSize = airlineSize - airlineSizeReaded
        // For example a size of "18" is 24; if conditionals consumed 15, nine characters go to
        // FOR_INDIVIDUAL_AIRLINE_USE.
        if (diffAirlineSize > 0) {
            val itemValueParseResult = readItemValue(itemsParseResult.textLeftToParse, Item.FOR_INDIVIDUAL_AIRLINE_USE, diffAirlineSize)
            itemsParseResult.textLeftToParse = itemValueParseResult.textLeftToParse
            repeatedItems.add(itemValueParseResult.itemValue)
        }

        val leg = Leg(repeatedItems)
        val bashResult = FirstLegParseResult(Bcbp(uniqueItems, mutableListOf(leg)), itemsParseResult.textLeftToParse)

        // A missing value fails the !! and a non-numeric one fails toInt; both surface as the same
        // item exception.
        val legsTotal = try {
            bashResult.bcbp.uniqueItems.getValue(Item.NUMBER_OF_LEGS_ENCODED)!!.toInt()
        } catch (t: Throwable) {
            throw ParserItemException(Item.NUMBER_OF_LEGS_ENCODED)
        }
        if (legsTotal < 1) throw ParserItemException(Item.NUMBER_OF_LEGS_ENCODED)

        var alreadyReadedText = bashResult.textLeftToParse
        // Runs legsTotal - 1 times for the legs after the first; with one leg it does not run.
        for (i in legsTotal - 1 downTo 1) {
            val repeatedItems = mutableListOf<ItemValue>()
            itemsParseResult = parseItems(alreadyReadedText, ItemType.MANDATORY, Occurrence.REPEATED)
            repeatedItems.addAll(itemsParseResult.items)

            airlineSize = parseConditionalsAndAirlineSize(itemsParseResult.items)

            // Later legs read only repeated conditional items and skip the beginning-character
            // check used for the first leg.
            airlineSizeReaded = if (airlineSize > 0) {
                itemsParseResult = parseItems(itemsParseResult.textLeftToParse, ItemType.CONDITIONAL, Occurrence.REPEATED)
                val conditionalsRepeatedItemsReadedSize = itemsParseResult.items.getItemSizeSum()
                repeatedItems.addAll(itemsParseResult.items)

                conditionalsRepeatedItemsReadedSize
            } else 0

            val diffAirlineSize = airlineSize - airlineSizeReaded
            if (diffAirlineSize > 0) {
                val itemValueParseResult = readItemValue(itemsParseResult.textLeftToParse, Item.FOR_INDIVIDUAL_AIRLINE_USE, diffAirlineSize)
                itemsParseResult.textLeftToParse = itemValueParseResult.textLeftToParse
                repeatedItems.add(itemValueParseResult.itemValue)
            }

            // Rewrapped so the Leg receives mandatory, conditional and airline-use items together.
            itemsParseResult = ItemsParseResult(repeatedItems, itemsParseResult.textLeftToParse)

            bashResult.bcbp.addLeg(Leg(itemsParseResult.items))
            alreadyReadedText = itemsParseResult.textLeftToParse
        }

        // Anything left after the last leg is read as security items and stored among the unique
        // items.
        if (alreadyReadedText.isNotEmpty()) {
            itemsParseResult = parseItems(alreadyReadedText, ItemType.SECURITY, Occurrence.UNIQUE)
            bashResult.bcbp.uniqueItems.addAll(itemsParseResult.items)
        }

        return bashResult.bcbp
    }

    /**
     * Parses the size as base 16, so "4F" gives 79; absence or bad digits raise the item
     * exception.
     */
    private fun parseConditionalsAndAirlineSize(items: List<ItemValue>): Int {
        return try {
            items.getValue(Item.CONDITIONALS_AND_AIRLINE_SIZE)!!.toInt(16)
        } catch (t: Throwable) {
            throw ParserItemException(Item.CONDITIONALS_AND_AIRLINE_SIZE)
        }
    }

    /**
     * Reads exactly size characters; shorter text raises the exception for that item, and the rest
     * of the text is returned.
     */
    private fun readItemValue(text: String, item: Item, size: Int): ItemValueParseResult {
        val inputStream = text.reader()
        val fieldCharArray = CharArray(size)
        val readed = inputStream.read(fieldCharArray, 0, fieldCharArray.size)

        if (readed != size) throw ParserItemException(item)

        val itemValue = ItemValue(item, String(fieldCharArray))
        val textLeftToParse = inputStream.readText()
        inputStream.close()

        return ItemValueParseResult(itemValue, textLeftToParse)
    }

    /**
     * Reads each item of the given type and occurrence in turn; after a size control item, its
     * hexadecimal value caps the total width of the items that follow.
     */
    private fun parseItems(text: String, type: ItemType, occurrence: Occurrence): ItemsParseResult {

        val items = mutableListOf<ItemValue>()
        var alreadyReadedText = text
        var remainingSize: Int? = null
        val allItems = Item.getItems(type, occurrence)
        for (i in allItems.indices) {

            // A spent budget stops reading, so later items in the list are simply absent.
            if (remainingSize != null && remainingSize < 1) break

            val itemToRead = allItems[i]
            // A size control item limits how many characters the following items may take
            val sizeLimit = if (remainingSize != null) {
                // The field is truncated to what remains: with a budget of 10 and widths 4 then 8,
                // the second item reads only 6 characters.
                if (remainingSize < itemToRead.field.size) remainingSize
                else null
            } else null

            val currSize = sizeLimit ?: itemToRead.field.size

            if (currSize < 1) throw ParserItemException(itemToRead)

            val itemValueParseResult = readItemValue(alreadyReadedText, itemToRead, currSize)

            alreadyReadedText = itemValueParseResult.textLeftToParse
            items.add(itemValueParseResult.itemValue)

            // The subtraction happens before a control item sets a new budget, so its own width is
            // not counted against it.
            remainingSize = remainingSize?.minus(currSize)

            if (Item.isFieldSizeControlItem(itemToRead)) {
                try {
                    remainingSize = itemValueParseResult.itemValue.value.toInt(16)
                } catch (t: NumberFormatException) {
                    throw ParserItemException(itemToRead)
                }
            }
        }
        return ItemsParseResult(items, alreadyReadedText)
    }

    /**
     * textLeftToParse is mutable so parse can replace it after reading airline-use data.
     */
    private data class ItemsParseResult(val items: List<ItemValue>, var textLeftToParse: String)
    private data class ItemValueParseResult(val itemValue: ItemValue, val textLeftToParse: String)
    private data class FirstLegParseResult(val bcbp: Bcbp, val textLeftToParse: String)
}
