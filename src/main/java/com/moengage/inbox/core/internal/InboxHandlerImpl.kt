/*
 * Implements the core InboxHandler hooks for the inbox module. It deletes stored messages for an
 * SDK instance and reports the module name and version. It also hands database migration between
 * the unencrypted and encrypted stores to DatabaseMigrationHandler.
 */
package com.moengage.inbox.core.internal

import android.content.Context
import com.moengage.core.internal.inbox.InboxHandler
import com.moengage.core.internal.model.ModuleInfo
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.storage.database.DbAdapter
import com.moengage.inbox.core.internal.repository.local.DatabaseMigrationHandler

class InboxHandlerImpl : InboxHandler {

    private val tag = "InboxCore_3.3.0_InboxHandlerImpl"

    /**
     * Clear all messages for the particular SDK instance.
     *
     * @param sdkInstance required to fetch instance specific info.
     */
    override fun clearData(context: Context, sdkInstance: SdkInstance) {
        // Any Throwable is logged at level 1 and swallowed, so a failed delete does not propagate
        // to the caller.
        try {
            sdkInstance.logger.log { "$tag clearData() : " }
            InboxCoreInstanceProvider.getRepositoryForInstance(context, sdkInstance)
                .deleteAllMessages()
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag clearData() : " }
        }
    }

    override fun getModuleInfo(): List<ModuleInfo> {
        return listOf(ModuleInfo("inbox-core", "3.3.0"))
    }

    override fun onDatabaseMigration(
        context: Context,
        unencryptedSdkInstance: SdkInstance,
        encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DbAdapter, encryptedDbAdapter: DbAdapter
    ) {
        // A new handler is built for each migration call, and unlike clearData, exceptions thrown
        // by migrate are not caught here.
        DatabaseMigrationHandler(
            context, unencryptedSdkInstance, encryptedSdkInstance,
            unencryptedDbAdapter, encryptedDbAdapter
        ).migrate()
    }
}
