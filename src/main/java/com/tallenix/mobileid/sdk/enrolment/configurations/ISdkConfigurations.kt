package com.tallenix.mobileid.sdk.enrolment.configurations

import com.tallenix.mobileid.sdk.enrolment.data.configurations.model.Configurations

interface ISdkConfigurations {
    fun setSdkConfigurations(configurations: Configurations)
    /**
     * Implementations may return null when no configurations have been set yet.
     */
    fun getConfigurations(): Configurations?
}
