/*
 * Room DAO over the contacts table: observes all rows live, deletes every row, and upserts one
 * contact.
 */
package com.lannotix.chat.contacts.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lannotix.data.contacts.model.ContactsItem

@Dao
abstract class ContactsDao {
    @get:Query("SELECT * FROM contacts ")
    abstract val contactsLiveData: LiveData<List<ContactsItem>>

    @Query("Delete from contacts")
    abstract fun clearContactsData()

    /**
     * An existing row with the same primary key is replaced, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertContactsData(contacts: ContactsItem)
}
