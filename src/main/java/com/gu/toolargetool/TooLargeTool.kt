/*
 * Measures a Bundle's parceled size in bytes and splits that total per key, removing keys one at a
 * time and recording how much the size drops each time.
 */
package com.gu.toolargetool

import android.os.Bundle
import android.os.Parcel

fun sizeAsParcel(bundle: Bundle): Int {
    val p = Parcel.obtain()
    return try {
        p.writeBundle(bundle)
        p.dataSize()
    } finally {
        p.recycle()
    }
}

fun sizeTreeFromBundle(bundle: Bundle): SizeTree {
    val tree = ArrayList<SizeTree>(bundle.size())
    val bundleCopy = Bundle(bundle)
    try {
        var lastSize = sizeAsParcel(bundle)
        for (key in bundleCopy.keySet()) {
            // A key's size is the drop after removing it, e.g. 500 to 420 gives 80; the finally
            // block puts every entry back even if parceling throws.
            bundle.remove(key)
            val size = sizeAsParcel(bundle)
            tree.add(SizeTree(key, lastSize - size, emptyList()))
            lastSize = size
        }
    } finally {
        bundle.putAll(bundleCopy)
    }
    return SizeTree("Bundle${System.identityHashCode(bundle)}", sizeAsParcel(bundle), tree)
}
