package com.lannotix.avalon.models.util

/**
 * Maps the elements of this list to a map, where the keys are derived from a corresponding list of strings.
 *
 * This function combines elements from the current list with elements from the provided `indexList`.
 * It creates a map where each string from `indexList` becomes a key, and the corresponding element from the
 * current list (at the same index) becomes the value.
 *
 * If `indexList` is null, this function returns `null`. If the sizes of `indexList` and the current list
 * do not match, the extra elements of the longer list are ignored.
 *
 * @param T The type of elements in the current list.
 * @param indexList A list of strings to be used as keys in the resulting map.
 * @return A map where the keys are strings from `indexList` and the values are elements from the current list,
 *         or `null` if `indexList` is null.
 */
fun <T> List<T>.mapWithIndexList(indexList: List<String>?): Map<String, T>? {
    // zip stops at the shorter list, and toMap keeps the last value for a repeated key: keys
    // ["a","b","a"] with values [1,2,3] give {a=3, b=2}. An empty indexList gives an empty map,
    // not null.
    return indexList?.zip(this)?.toMap()
}
