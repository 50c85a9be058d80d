package com.lannotix.faces.ui.steps

import android.graphics.Bitmap
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.faces.FacesProfile
import com.lannotix.faces.R
import com.lannotix.faces.databinding.LayoutItemStepContentBinding
import com.lannotix.faces.databinding.LayoutQrcodeStepsTitleBinding

/** One enrolment step of a faces profile: its 1-based number and its status code (a [FaceStepStatus] value). */
data class FaceStep(val id: Int, val statusCode: String) {
    companion object {
        /** The travel document step. */
        const val STEP_PASSPORT = 1
    }
}

/** The status codes of a step. */
enum class FaceStepStatus(val value: String) {
    PENDING("PENDING"), PROCESSING("PROCESSING"), FAILED("FAILED"), COMPLETED("COMPLETED"), UNKNOWN("UNKNOWN")
}

/** How a step row shows its step. */
enum class StepState { NOT_STARTED, RETRY, COMPLETED }

/**
 * The profile's step of the given 1-based number, or null when the profile has no such step. The
 * travel document step is pending until a document is set, then processing until the profile is
 * verified (completed) or rejected (failed).
 */
fun findStep(facesProfile: FacesProfile, stepNumber: Int): FaceStep? {
    if (stepNumber != FaceStep.STEP_PASSPORT) return null
    val status = when {
        facesProfile.solleBexInfo?.isEmpty() != false -> FaceStepStatus.PENDING
        facesProfile.isVerified == true -> FaceStepStatus.COMPLETED
        facesProfile.isVerified == false -> FaceStepStatus.FAILED
        else -> FaceStepStatus.PROCESSING
    }
    return FaceStep(stepNumber, status.value)
}

/**
 * One row of the verification list: the step kind ([type], a [FaceStep] number), its texts and,
 * once the profile is read, its step, state and QR image.
 */
class StepContentItem(val type: Int, val title: String, val desc: String, var button: String) {
    var step: FaceStep? = null
    var stepState: StepState = StepState.NOT_STARTED
    var buttonEnabled: Boolean = true
    var fileURI: Bitmap? = null

    companion object {
        const val STEP_ROUTE_PASSPORT_STEP = 0
        const val STEP_RETRY_PASSPORT_STEP = 1
        const val STEP_ROUTE_VERIFIED = 2
    }
}

/** The title row above the steps. */
class QRTitleVH(binding: LayoutQrcodeStepsTitleBinding) : RecyclerView.ViewHolder(binding.root)

/** A step row: title, description, the QR image of a completed step and the step's button. */
class STepContentVH(private val binding: LayoutItemStepContentBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The active step's row ([activeStepId]) has a black title, the others off_color. The button
     * routes to the travel document step, to scan again on retry; a completed row routes to the
     * verified screen.
     */
    fun bind(item: StepContentItem, activeStepId: Int?, onRoute: (Int) -> Unit) {
        binding.tvTitle.text = item.title
        val active = item.step != null && item.step?.id == activeStepId
        binding.tvTitle.setTextColor(ContextCompat.getColor(itemView.context, if (active) R.color.black else R.color.off_color))
        binding.tvDesc.text = item.desc
        binding.ivQr.setImageBitmap(item.fileURI)
        binding.btnAction.text = item.button
        binding.btnAction.isEnabled = item.buttonEnabled
        binding.btnAction.setOnClickListener {
            onRoute(if (item.stepState == StepState.RETRY) StepContentItem.STEP_RETRY_PASSPORT_STEP else StepContentItem.STEP_ROUTE_PASSPORT_STEP)
        }
        itemView.setOnClickListener {
            if (item.stepState == StepState.COMPLETED) onRoute(StepContentItem.STEP_ROUTE_VERIFIED)
        }
    }
}

/** Inflates a row's binding, [layoutId] being the layout that [inflate] reads, unattached to [parent]. */
fun <T> inflateBinding(inflate: (LayoutInflater, ViewGroup?, Boolean) -> T, layoutId: Int, parent: ViewGroup): T =
    inflate(LayoutInflater.from(parent.context), parent, false)

/** Logs a debug message under the fragment's class name. */
fun Fragment.log(message: String) {
    Log.d(javaClass.simpleName, message)
}
