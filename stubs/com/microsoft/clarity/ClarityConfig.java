// Stand-in for Microsoft Clarity's configuration (served nowhere): it keeps what it is given.
package com.microsoft.clarity;

import com.microsoft.clarity.models.LogLevel;

/**
 * Holds five settings as given; this stub's Clarity.initialize reads none of them.
 */
public final class ClarityConfig {
    public final String projectId;
    public final String userId;
    public final LogLevel logLevel;
    public final boolean allowMeteredNetworkUsage;
    public final boolean enableWebViewCapture;

    public ClarityConfig(String projectId, String userId, LogLevel logLevel,
            boolean allowMeteredNetworkUsage, boolean enableWebViewCapture) {
        this.projectId = projectId;
        this.userId = userId;
        this.logLevel = logLevel;
        this.allowMeteredNetworkUsage = allowMeteredNetworkUsage;
        this.enableWebViewCapture = enableWebViewCapture;
    }
}
