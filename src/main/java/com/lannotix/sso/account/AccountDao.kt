/*
 * Room data-access interface for Account rows, which are looked up by ssoId. Reads come back
 * either once through get or as LiveData that Room re-emits when the table changes. Each saveX
 * helper is a read-modify-write: it loads the row, sets one field and writes the whole row back
 * through save, all inside a Room transaction.
 */
package com.lannotix.sso.account

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.lannotix.sso.account.models.Account
import com.lannotix.sso.account.models.CreditAccountBalanceResponse
import com.lannotix.sso.account.models.LifeProfile
import com.lannotix.sso.account.models.Sticker
import com.lannotix.sso.menu.dao.model.menu.Menus
import com.lannotix.sso.remote.rewards.models.MemberProfileResponse
import com.lannotix.sso.remote.rewards.models.RewardsGoalTrackerResponse

@Dao
interface AccountDao {
    @Transaction
    suspend fun clearDeleteData() {
    }

    @Query("SELECT * from Account WHERE ssoId=:ssoId")
    suspend operator fun get(ssoId: String): Account?

    @Query("SELECT * FROM Account WHERE ssoId=:ssoId")
    fun liveData(ssoId: String): LiveData<Account?>

    /**
     * REPLACE means an Account whose key conflicts with an existing row overwrites that row
     * instead of failing. The saveX helpers rely on this to update in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(account: Account)

    /**
     * If no row exists for ssoId, get returns null, run is skipped and nothing is stored. The
     * transaction keeps another write from landing between the read and the save.
     */
    @Transaction
    suspend fun saveCredit(creditBalance: CreditAccountBalanceResponse, ssoId: String) {
        get(ssoId)?.run {
            this.creditBalance = creditBalance
            save(this)
        }
    }

    @Transaction
    suspend fun saveLife(lifeProfile: LifeProfile, ssoId: String) {
        get(ssoId)?.run {
            this.lifeProfile = lifeProfile
            save(this)
        }
    }

    @Transaction
    suspend fun saveMemberTier(memberTier: MemberProfileResponse, ssoId: String) {
        get(ssoId)?.run {
            this.memberTier = memberTier
            save(this)
        }
    }

    @Transaction
    suspend fun saveMenu(menu: Menus, ssoId: String) {
        get(ssoId)?.run {
            this.menu = menu
            save(this)
        }
    }

    @Transaction
    suspend fun saveRecentStickers(stickers: List<Sticker>, ssoId: String) {
        get(ssoId)?.run {
            this.recentStickers = stickers
            save(this)
        }
    }

    @Transaction
    suspend fun saveRewardsGoalPoints(rewardsGoalPoints: RewardsGoalTrackerResponse, ssoId: String) {
        get(ssoId)?.run {
            this.rewardsGoalPoints = rewardsGoalPoints
            save(this)
        }
    }
}
