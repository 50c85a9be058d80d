package compat

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import com.lannotix.model.NotificationModel

/** Reads the push notification that an intent's extras carry under "notification". */
object NUtils {
    /** API 33's typed getSerializable; a value of another type gives null. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getNotification(extras: Bundle): NotificationModel? =
        extras.getSerializable("notification", NotificationModel::class.java)
}
