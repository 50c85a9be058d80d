package com.lannotix.sso.ui.pages

import androidx.compose.runtime.MutableState

import com.lannotix.sso.models.ValleLiaDetailStrings
import com.lannotix.sso.models.FavouriteMember

/**
 * Sets [label] to the second entry of [list] when the member has a gender
 * other than the male label, otherwise to the first entry.
 */
internal fun updateValleLiaLabel(
    label: MutableState<String>,
    member: FavouriteMember?,
    strings: ValleLiaDetailStrings,
    list: List<String>,
) {
    // A null member or gender falls back to list[0].
    label.value =
        if (member?.gender?.lowercase() != null) {
            // The comparison ignores case. list must hold at least two entries, or any non-male
            // gender throws.
            if (member.gender?.lowercase() != strings.male.lowercase()) list[1] else list[0]
        } else {
            list[0]
        }
}
