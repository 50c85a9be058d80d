package com.lannotix.account

import com.lannotix.account.models.CountryItem

class CountryItemComparator : Comparator<CountryItem?> {
    override fun compare(p0: CountryItem?, p1: CountryItem?): Int {
        // compareValues sorts null items or null first lines before all others.
        return compareValues(
            p0?.item?.firstLine,
            p1?.item?.firstLine
        )
    }
}
