/*
 * Connects Play Core's IntentSenderForResultStarter to the AndroidX Activity Result API for an
 * AbstractProgressFragment. A Play Core call passes in an IntentSender, which is wrapped in an
 * IntentSenderRequest and started through the fragment's launcher. The outcome arrives in
 * onActivityResult.
 */
package dynamicfeature.progress

import android.app.Activity.RESULT_CANCELED
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import androidx.navigation.dynamicfeatures.fragment.ui.AbstractProgressFragment
import com.google.android.play.core.common.IntentSenderForResultStarter

/**
 * This class both: launches `IntentSender`s to request user interaction and processes their
 * result.
 */
class IntentSenderResultHandler(
    val fragment: AbstractProgressFragment
) : ActivityResultCallback<ActivityResult>, IntentSenderForResultStarter {

    /**
     * Only a cancelled result is acted on. Any other result code is ignored, so the fragment gets
     * no call on success.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_CANCELED)
            fragment.onCancelled()
    }

    override fun startIntentSenderForResult(
        intent: IntentSender,
        requestCode: Int,
        fillInIntent: Intent?,
        flagsMask: Int,
        flagsValues: Int,
        extraFlags: Int,
        options: Bundle?
    ) {
        // requestCode, extraFlags and options are dropped, because the launcher handles result
        // routing itself. setFlags takes values first and mask second, the reverse of this
        // method's parameter order.
        val request = IntentSenderRequest.Builder(intent)
            .setFillInIntent(fillInIntent)
            .setFlags(flagsValues, flagsMask)
            .build()

        fragment.intentSenderLauncher.launch(request)
    }
}
