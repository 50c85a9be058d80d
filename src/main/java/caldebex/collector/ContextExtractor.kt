/*
 * Reads this app's own health statistics from the system health service and makes them available
 * to column readers. One UID snapshot is taken lazily on first use and cached, and packageStats
 * narrows it to the process entry keyed by this package's name. The HealthStats readers are member
 * extensions, so readers such as TimerCountReader call them inside with(extractor), and each
 * returns text or null. getExtractor hands the inherited items and the logger to a
 * HealthExtractor. The companion holds 79 column specs that differ only in their first argument.
 */
package caldebex.collector

import android.content.Context
import android.os.health.HealthStats
import android.os.health.SystemHealthManager
import caldebex.internal.v1.contract.IExtractor
import caldebex.internal.v1.contract.ILogger

/**
 * Both the system service and the snapshot are resolved only when first read, so constructing this
 * touches no system service.
 */
internal class ContextExtractor(context: Context, private val logger: ILogger): ExtractorBuilder(context) {

    /**
     * The non-null cast means that if getSystemService returns null or another type, the first
     * access throws instead of leaving a null here.
     */
    private val systemHealthManager: SystemHealthManager by lazy {
        context.getSystemService("systemhealth") as SystemHealthManager
    }

    /**
     * Taken at most once per instance, so every reader sharing this extractor sees the same
     * point-in-time figures. A fresh reading needs a new ContextExtractor.
     */
    internal val uidSnapshot: HealthStats by lazy {
        systemHealthManager.takeMyUidSnapshot()
    }

    /**
     * Null when the snapshot lacks the PROCESS_DATA_KEY map or that map has no entry for
     * context.packageName. Reading it also forces uidSnapshot.
     */
    internal val packageStats: HealthStats? by lazy {
        uidSnapshot.statsMap?.get(context.packageName)
    }

    /**
     * Returns a new HealthExtractor on each call, built from the items inherited from
     * ExtractorBuilder.
     */
    override fun getExtractor(): IExtractor =
        HealthExtractor(items, logger)

    /**
     * The map from getStats, keyed by name. hasStats is checked first because getStats throws for
     * a key the snapshot lacks, so an absent key becomes null.
     */
    val HealthStats.statsMap
        get() =
            if (hasStats(PROCESS_DATA_KEY)) getStats(PROCESS_DATA_KEY) else null

    // Each reader yields null when the snapshot has no entry for the key.
    fun HealthStats.measurementValue(key: Int): String? =
        if (hasMeasurement(key)) getMeasurement(key).toString() else null

    /**
     * Gives the timer's count as decimal text, so a timer with count 3 reads "3". A null result
     * means the key is absent, not that the count is zero.
     */
    fun HealthStats.timerCount(key: Int): String? =
        if (hasTimer(key)) getTimer(key).count.toString() else null

    /**
     * Same lookup as timerCount but returns the timer's time field, so a key's count and time come
     * from two separate calls on the same cached snapshot.
     */
    fun HealthStats.timerTime(key: Int): String? =
        if (hasTimer(key)) getTimer(key).time.toString() else null

    /**
     * These fields are shared by every instance and built when the class is initialised,
     * independent of any snapshot.
     */
    companion object {

        // One spec per column index, 1 to 79.
        @JvmField val metricSpec1 = ExtractorRegistry.ColumnSpec(1, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec2 = ExtractorRegistry.ColumnSpec(2, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec3 = ExtractorRegistry.ColumnSpec(3, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec4 = ExtractorRegistry.ColumnSpec(4, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec5 = ExtractorRegistry.ColumnSpec(5, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec6 = ExtractorRegistry.ColumnSpec(6, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec7 = ExtractorRegistry.ColumnSpec(7, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec8 = ExtractorRegistry.ColumnSpec(8, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec9 = ExtractorRegistry.ColumnSpec(9, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec10 = ExtractorRegistry.ColumnSpec(10, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec11 = ExtractorRegistry.ColumnSpec(11, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec12 = ExtractorRegistry.ColumnSpec(12, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec13 = ExtractorRegistry.ColumnSpec(13, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec14 = ExtractorRegistry.ColumnSpec(14, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec15 = ExtractorRegistry.ColumnSpec(15, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec16 = ExtractorRegistry.ColumnSpec(16, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec17 = ExtractorRegistry.ColumnSpec(17, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec18 = ExtractorRegistry.ColumnSpec(18, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec19 = ExtractorRegistry.ColumnSpec(19, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec20 = ExtractorRegistry.ColumnSpec(20, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec21 = ExtractorRegistry.ColumnSpec(21, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec22 = ExtractorRegistry.ColumnSpec(22, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec23 = ExtractorRegistry.ColumnSpec(23, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec24 = ExtractorRegistry.ColumnSpec(24, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec25 = ExtractorRegistry.ColumnSpec(25, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec26 = ExtractorRegistry.ColumnSpec(26, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec27 = ExtractorRegistry.ColumnSpec(27, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec28 = ExtractorRegistry.ColumnSpec(28, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec29 = ExtractorRegistry.ColumnSpec(29, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec30 = ExtractorRegistry.ColumnSpec(30, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec31 = ExtractorRegistry.ColumnSpec(31, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec32 = ExtractorRegistry.ColumnSpec(32, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec33 = ExtractorRegistry.ColumnSpec(33, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec34 = ExtractorRegistry.ColumnSpec(34, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec35 = ExtractorRegistry.ColumnSpec(35, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec36 = ExtractorRegistry.ColumnSpec(36, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec37 = ExtractorRegistry.ColumnSpec(37, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec38 = ExtractorRegistry.ColumnSpec(38, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec39 = ExtractorRegistry.ColumnSpec(39, emptyList(), null, 24, 0, 116)
        /**
         * Every spec passes an empty list and null as its second and third arguments, and the same
         * three trailing numbers. Only the first argument varies.
         */
        @JvmField val metricSpec40 = ExtractorRegistry.ColumnSpec(40, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec41 = ExtractorRegistry.ColumnSpec(41, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec42 = ExtractorRegistry.ColumnSpec(42, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec43 = ExtractorRegistry.ColumnSpec(43, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec44 = ExtractorRegistry.ColumnSpec(44, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec45 = ExtractorRegistry.ColumnSpec(45, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec46 = ExtractorRegistry.ColumnSpec(46, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec47 = ExtractorRegistry.ColumnSpec(47, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec48 = ExtractorRegistry.ColumnSpec(48, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec49 = ExtractorRegistry.ColumnSpec(49, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec50 = ExtractorRegistry.ColumnSpec(50, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec51 = ExtractorRegistry.ColumnSpec(51, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec52 = ExtractorRegistry.ColumnSpec(52, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec53 = ExtractorRegistry.ColumnSpec(53, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec54 = ExtractorRegistry.ColumnSpec(54, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec55 = ExtractorRegistry.ColumnSpec(55, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec56 = ExtractorRegistry.ColumnSpec(56, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec57 = ExtractorRegistry.ColumnSpec(57, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec58 = ExtractorRegistry.ColumnSpec(58, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec59 = ExtractorRegistry.ColumnSpec(59, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec60 = ExtractorRegistry.ColumnSpec(60, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec61 = ExtractorRegistry.ColumnSpec(61, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec62 = ExtractorRegistry.ColumnSpec(62, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec63 = ExtractorRegistry.ColumnSpec(63, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec64 = ExtractorRegistry.ColumnSpec(64, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec65 = ExtractorRegistry.ColumnSpec(65, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec66 = ExtractorRegistry.ColumnSpec(66, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec67 = ExtractorRegistry.ColumnSpec(67, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec68 = ExtractorRegistry.ColumnSpec(68, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec69 = ExtractorRegistry.ColumnSpec(69, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec70 = ExtractorRegistry.ColumnSpec(70, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec71 = ExtractorRegistry.ColumnSpec(71, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec72 = ExtractorRegistry.ColumnSpec(72, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec73 = ExtractorRegistry.ColumnSpec(73, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec74 = ExtractorRegistry.ColumnSpec(74, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec75 = ExtractorRegistry.ColumnSpec(75, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec76 = ExtractorRegistry.ColumnSpec(76, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec77 = ExtractorRegistry.ColumnSpec(77, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec78 = ExtractorRegistry.ColumnSpec(78, emptyList(), null, 24, 0, 116)
        @JvmField val metricSpec79 = ExtractorRegistry.ColumnSpec(79, emptyList(), null, 24, 0, 116)

        /**
         * This is not const, so statsMap reads it through the companion. In this file it is used
         * only as the key passed to hasStats and getStats.
         */
        private val PROCESS_DATA_KEY = 10014
    }

}
