package com.tallenix.mobileid.sdk.enrolment.configurations;

import com.tallenix.mobileid.sdk.enrolment.data.configurations.model.Configurations;

/**
 * Kotlin callers read getConfigurations() as the configurations property too.
 */
public interface ISdkConfigurations {
    void setSdkConfigurations(Configurations configurations);
    /**
     * Implementations may return null when no configurations have been set yet.
     */
    Configurations getConfigurations();
}
