// Stand-in for Microsoft Clarity's log level (served nowhere).
package com.microsoft.clarity.models;

public enum LogLevel {
    Verbose, Debug, Info, Warning, Error, None
}
