package app.home.callbacks

import com.lannotix.core.ui.fregments.ActionModel
import com.lannotix.postbooking.checkin.fragments.CheckInBottomSheetAdapter
import kotlin.jvm.internal.Ref

/**
 * One-argument callback; [caseId] selects the job. Case 0 (home recommendations) keeps the chosen
 * tab id in [target], a shared Ref that the item clicks read back. Case 19 (check-in carousel)
 * hands the tapped action to [target]'s bottom-sheet events, as the adapter's other rows do.
 */
class ResourceDispatcher(
    val caseId: Int,
    val target: Any?,
    val extra: Any?
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> (target as Ref.ObjectRef<Any?>).element = p1 as String
            19 -> (target as CheckInBottomSheetAdapter).bottomSheetEvents?.onClickAction(p1 as ActionModel)
        }
    }
}
