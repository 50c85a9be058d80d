/*
 * Keeps one process-wide Configurations object, reached through the companion's instance, that any
 * thread can replace or read under a lock; reads return null until setSdkConfigurations has run.
 */
package com.tallenix.mobileid.sdk.enrolment.configurations

import com.tallenix.mobileid.sdk.enrolment.data.configurations.model.Configurations

class SdkConfigurations private constructor() : ISdkConfigurations {

    companion object : SingletonHolder<SdkConfigurations>(::SdkConfigurations)

    private var configurations: Configurations? = null

    override fun setSdkConfigurations(configurations: Configurations) {
        synchronized(this) {
            this.configurations = configurations
        }
    }

    override fun getConfigurations(): Configurations? {
        return synchronized(this) {
            this.configurations
        }
    }
}
