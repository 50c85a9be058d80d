/*
 * Orders country items by their item's firstLine; null items or lines sort before any non-null
 * value.
 */
package com.lannotix.account

import com.lannotix.account.models.CountryItem

class CountryItemComparator : Comparator<CountryItem?> {
    override fun compare(first: CountryItem?, second: CountryItem?): Int {
        return compareValues(
            first?.item?.firstLine,
            second?.item?.firstLine
        )
    }
}
