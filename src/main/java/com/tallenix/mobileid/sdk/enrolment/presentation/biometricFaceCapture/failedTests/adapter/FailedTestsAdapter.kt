/*
 * Feeds a RecyclerView with one row per distinct description of the failed face-capture tests.
 * showOnlyFailedTests rebuilds the list from the failed names, and each row binds only its string
 * resource id.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.failedTests.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class FailedTestsAdapter : RecyclerView.Adapter<FailedTestViewHolder>() {
    private val testModels = arrayListOf<TestModel>()

    /**
     * Replaces the whole list on each call, so a null or empty failedTests leaves it empty.
     */
    fun showOnlyFailedTests(
        failedTests: ArrayList<String>?,
        performedTests: ArrayList<String>?
    ) {
        testModels.clear()

        /* Do not show failed tests again. The following examples should show only 1X each test.
         * "subject_face_test" : "performed_test": ["LivenessCheckQualityTest", "IMAGE_BLURRED"], "failed_test": ["LivenessCheckQualityTest", "IMAGE_BLURRED"],
         * "subject_face_test" : "performed_test": ["LivenessCheckQualityTest", "IMAGE_BLURRED"], "failed_test": ["LivenessCheckQualityTest"],
         * "subject_face_test" : "performed_test": ["LivenessCheckQualityTest", "IMAGE_BLURRED"], "failed_test": ["IMAGE_BLURRED"],
         */
        failedTests?.forEach { failedTest ->
            val processorTest =
                FaceCaptureFailedTests.getFaceCaptureProcessTests()
                    .find { test -> test.testNames.any { testName -> testName == failedTest } }

            if (processorTest != null) {
                // Rows are kept unique by resource id, not by name. Failed names equal to the
                // errorName of TOO_FAR, then NO_FACE, then NOT_CENTERED give two rows, too far and
                // then eyeline frame, in the order each was first seen. Names with no matching
                // entry add nothing.
                val shouldAddNewModel = testModels.all { model ->
                    model.resId != processorTest.testDescCopy
                }

                if (shouldAddNewModel) {
                    testModels.add(TestModel(
                        resId = processorTest.testDescCopy,
                        testName = failedTest,
                        failed = true
                    ))
                }
            }
        }

        // Redraws every row, since the list may have changed entirely.
        notifyDataSetChanged()
    }

    override fun getItemCount() = testModels.size

    override fun onBindViewHolder(holder: FailedTestViewHolder, position: Int) {
        // Passes the description resource id, which the row view sets as its text.
        holder.bind(testModels[position].resId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FailedTestViewHolder {
        val ctx = parent.context
        val view = RowFailedTestView(context = ctx)
        return FailedTestViewHolder(view = view)
    }

    inner class TestModel(val resId: Int, testName: String, failed: Boolean)
}
