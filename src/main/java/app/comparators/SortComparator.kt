/*
 * Orders two objects by one of twenty-nine numbered rules, picked once at construction. compare
 * casts both arguments to the type its branch expects. It then either compares them inline or
 * returns what a static member of that type's library gives for the pair. A which value outside 0
 * to 28 skips every branch and compares the objects as WebVTT cue infos. A branch given objects of
 * another type throws ClassCastException from its casts. The instance keeps no state besides
 * which, so it can be reused for any number of sorts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.comparators

import android.util.Size
import android.view.View
import androidx.camera.core.impl.Config
import androidx.compose.ui.node.LayoutNode
import androidx.media3.common.Format
import androidx.media3.extractor.text.webvtt.WebvttCueInfo
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import com.google.firebase.firestore.core.FieldFilter
import com.google.firebase.firestore.model.Document
import com.google.firebase.firestore.model.DocumentKey
import com.google.firebase.firestore.model.FieldIndex
import com.google.firebase.firestore.model.MutableDocument
import com.google.firebase.firestore.model.TargetIndexMatcher
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.firestore.util.Util
import com.swmansion.reanimated.layoutReanimation.SharedTransitionManager
import java.io.File
import java.util.Comparator
import kotlin.math.sign
import org.apache.commons.compress.archivers.dump.DumpArchiveEntry
import org.apache.commons.compress.archivers.dump.DumpArchiveInputStream
import org.apache.commons.compress.harmony.pack200.ClassBands
import org.apache.commons.compress.harmony.pack200.PackingUtils
import org.apache.commons.compress.harmony.unpack200.IcBands
import org.apache.commons.compress.harmony.unpack200.bytecode.ClassConstantPool

/** Chooses one of several comparison strategies by its id. */
class SortComparator : Comparator<Any> {
    /**
     * Stores the branch selector; nothing checks its range, so any Int is accepted.
     */
    constructor(which: Int) {
        this.which = which
    }

    /**
     * Read on every compare call. Each value from 0 to 28 picks a branch, and every other value,
     * negatives included, falls through to the cue comparison after the when.
     */
    private val which: Int

    @Suppress("UNCHECKED_CAST")
    override fun compare(p1: Any, p2: Any): Int {
        when (this.which) {

            0 -> {
                // Shorter arrays first, equal lengths compared byte by byte
                val bytes1 = p1 as ByteArray
                val bytes2 = p2 as ByteArray
                // Differing lengths return the length difference below, so contents are only read
                // when sizes match; for example, sizes 3 and 5 give -2 without looking at any
                // byte.
                if (bytes1.size == bytes2.size) {
                    for (index in bytes1.indices) {
                        val b1 = bytes1[index]
                        val b2 = bytes2[index]
                        if (b1 != b2) {
                            // Bytes are signed, so 0x80 counts as -128 and sorts before 0x01; the
                            // Int difference of two bytes lies between -255 and 255.
                            return b1 - b2
                        }
                    }
                    return 0
                }
                return bytes1.size - bytes2.size
            }

            1 -> {
                val anrDetectionData1 = p1 as InstrumentData
                val anrDetectionData2 = p2 as InstrumentData
                var returnData = 0
                // When the crash shield has flagged ANRHandler, the comparison is skipped and 0 is
                // returned, so every pair counts as equal; a throw from compareTo goes to
                // handleThrowable and also leaves 0.
                if (!CrashShieldHandler.isObjectCrashing(ANRHandler::class.java)) {
                    try {
                        returnData = anrDetectionData1.compareTo(anrDetectionData2)
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, ANRHandler::class.java)
                    }
                }
                return returnData
            }

            2 -> {
                return (p1 as Double).compareTo(p2 as Double)
            }

            3 -> {
                return CrashlyticsReportPersistence.d(p1 as File, p2 as File)
            }

            4 -> {
                return CrashlyticsReportPersistence.c(p1 as File, p2 as File)
            }

            5 -> {
                return Document.a(p1 as Document, p2 as Document)
            }

            6 -> {
                return (p1 as DocumentKey).compareTo(p2 as DocumentKey)
            }

            7 -> {
                return FieldIndex.a(p1 as FieldIndex, p2 as FieldIndex)
            }

            8 -> {
                return FieldIndex.IndexOffset.a(p1 as MutableDocument, p2 as MutableDocument)
            }

            9 -> {
                return TargetIndexMatcher.a(p1 as FieldFilter, p2 as FieldFilter)
            }

            10 -> {
                return AsyncQueue.a(p1 as AsyncQueue.DelayedTask, p2 as AsyncQueue.DelayedTask)
            }

            11 -> {
                return Util.a(p1 as Comparable<Any>, p2 as Comparable<Any>)
            }

            12 -> {
                // Uses the first argument's own compareTo, so the two objects must accept each
                // other as comparison partners.
                return (p1 as Comparable<Any>).compareTo(p2 as Comparable<Any>)
            }

            13 -> {
                return SharedTransitionManager.b(p1 as View, p2 as View)
            }

            14 -> {
                val anrDatra1 = p1 as InstrumentData
                val anrDatra2 = p2 as InstrumentData
                return anrDatra1.compareTo(anrDatra2)
            }

            15 -> {
                val format1 = p1 as Format
                val format2 = p2 as Format
                // Operands are reversed, so the format with the larger i sorts first: p1 with i 5
                // and p2 with i 2 give 2 - 5 = -3, putting p1 first.
                return format2.i - format1.i
            }

            16 -> {
                // -1 sorts before any other value
                val rendererIndex1 = p1 as Int
                val rendererIndex2 = p2 as Int
                // Example: (-1, 4) gives -1, (4, -1) gives 1, (3, 7) gives -4 and (-1, -1) gives
                // 0.
                return if (rendererIndex1 == -1) {
                    if (rendererIndex2 == -1) 0 else -1
                } else if (rendererIndex2 != -1) {
                    rendererIndex1 - rendererIndex2
                } else {
                    1
                }
            }

            17 -> {
                val inData1 = p1 as ErrorReportData
                val inData2 = p2 as ErrorReportData
                return inData1.compareTo(inData2)
            }

            18 -> {
                // Compares by area
                val size = p1 as Size
                val otherSize = p2 as Size
                // Widening to Long before multiplying keeps large areas from overflowing Int, and
                // sign reduces the difference to -1, 0 or 1: 1920x1080 against 1280x720 is 2073600
                // - 921600, which gives 1.
                return (size.width.toLong() * size.height - otherSize.width.toLong() * otherSize.height).sign
            }

            19 -> {
                // By z-index, then by placement order
                val node1 = p1 as LayoutNode
                val node2 = p2 as LayoutNode
                // Equal z-indexes fall back to placeOrder, so among nodes at the same z-index the
                // lower placeOrder sorts first.
                return if (node1.measurePassDelegate.zIndex == node2.measurePassDelegate.zIndex)
                    node1.placeOrder.compareTo(node2.placeOrder)
                else
                    node1.measurePassDelegate.zIndex.compareTo(node2.measurePassDelegate.zIndex)
            }

            20 -> {
                val dumpArchiveEntry1 = p1 as DumpArchiveEntry
                val dumpArchiveEntry2 = p2 as DumpArchiveEntry
                return DumpArchiveInputStream.a(dumpArchiveEntry1, dumpArchiveEntry2)
            }

            21 -> {
                // Cases 21 to 26 pass the arguments uncast, leaving any type check to the called
                // member.
                return ClassBands.b(p1, p2)
            }

            22 -> {
                return PackingUtils.a(p1, p2)
            }

            23 -> {
                return IcBands.a(p1, p2)
            }

            24 -> {
                return ClassConstantPool.b(p1, p2)
            }

            25 -> {
                return ClassConstantPool.c(p1, p2)
            }

            26 -> {
                return ClassConstantPool.a(p1, p2)
            }

            27 -> {
                // Compares the spans (second - first) of two ranges
                val key = p1 as Pair<*, *>
                val value = p2 as Pair<*, *>
                // A span is second minus first after converting each end with toInt, so a wider
                // span sorts later: (2, 7) against (1, 3) is 5 - 2 = 3, a positive result. Any end
                // that is not a Number throws ClassCastException.
                return (key.second as Number).toInt() - (key.first as Number).toInt() -
                    ((value.second as Number).toInt() - (value.first as Number).toInt())
            }

            28 -> {
                val callBack1 = p1 as Config.Option<*>
                val callBack2 = p2 as Config.Option<*>
                // Options are ordered by the natural String order of their id.
                return callBack1.id.compareTo(callBack2.id)
            }
        }
        // Reached only when which matched no branch above.
        val cue1 = p1 as WebvttCueInfo
        val cue2 = p2 as WebvttCueInfo
        return cue1.b.compareTo(cue2.b)
    }

}
