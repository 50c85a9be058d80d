/*
 * Mode 0 takes a Resource carrying a birthday list and posts the mediator's current data, copied
 * with that list, as a success. Other modes cast the argument to Long.
 */
package app.actions

import com.lannotix.chat.viewmodel.MessagesTabViewModel
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toSuccess

class ConversationsUpdater(private val model: MessagesTabViewModel, private val mode: Int) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (mode) {
            0 -> {
                val newBirthday = p1 as Resource<*>
                @Suppress("UNCHECKED_CAST")
                val currentList = newBirthday.data as List<Nothing>?
                if (currentList != null) {
                    val currentMediator = model.mediator.value
                    val currentConversation = currentMediator?.data
                    // If the mediator holds no data, updatedConversation is null and toSuccess
                    // receives null.
                    val updatedConversation = currentConversation?.copy(
                        userBirthdayList = currentList
                    )
                    model.mediator.postValue(
                        currentMediator.toSuccess(
                            updatedConversation
                        )
                    )
                }
                Unit
            }
            // Any count yields an empty string.
            else -> {
                val count = p1 as Long
                ""
            }
        }
    }
}
