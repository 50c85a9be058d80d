/*
 * Three banner kinds: normal, notification and sticky; no other members.
 */
package com.lannotix.homepage.v3.model

enum class BannerType {
    NORMAL,
    NOTIFICATION,
    STICKY
}
