package purchase

import android.view.View
import com.lannotix.chat.games.model.WidgetDataList
import com.lannotix.chat.games.ui.ActionGamesAdapter

/** A tap on an action game: the adapter's listener opens it, under the adapter's category. */
class ActionGameClickListener(
    private val title: String?,
    private val adapter: ActionGamesAdapter,
    private val game: WidgetDataList
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.itemClickListener.onActionGameClick(
            game.id == adapter.biggieWonderLandId,
            game.id,
            game.orientation,
            title,
            adapter.categoryName
        )
    }
}
