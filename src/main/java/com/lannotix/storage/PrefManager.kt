package com.lannotix.storage

import android.content.Context
import android.content.SharedPreferences
import com.lannotix.mobile.GlobalApplication

class PrefManager private constructor() {
    private object HOLDER {
        val INSTANCE = PrefManager()
    }
    /**
     * Read when instance is first accessed, so GlobalApplication.getAppContext() must already work then.
     */
    val preferences: SharedPreferences = GlobalApplication.getAppContext().getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE)
    companion object {
        val instance by lazy { HOLDER.INSTANCE }
    }

}
