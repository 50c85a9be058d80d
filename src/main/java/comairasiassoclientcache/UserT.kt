package comairasiassoclientcache

import app.cash.sqldelight.ColumnAdapter
import com.lannotix.sso.models.User

/**
 * A row of the UserT table that AppDatabaseImpl.Schema creates: the signed-in user, stored as JSON through
 * [Adapter.userAdapter] (Dao.userResponseAdapter).
 */
data class UserT(
    val id: Long,
    val user: User?,
) {
    class Adapter(
        val userAdapter: ColumnAdapter<User, String>,
    )
}
