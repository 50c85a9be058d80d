/*
 * Orders list models by the natural order of their primary text, with compareValues placing a null
 * before any value.
 */
package com.lannotix.phoenix.pages

import com.lannotix.phoenix.components.ListView

import kotlin.comparisons.compareValues

class PrimaryTextComparator : Comparator<ListView.Model> {

    override fun compare(o1: ListView.Model, o2: ListView.Model): Int {
        return compareValues(o1.primaryText, o2.primaryText)
    }
}
