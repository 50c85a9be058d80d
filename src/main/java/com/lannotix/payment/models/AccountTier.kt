package com.lannotix.payment.models

import kotlinx.serialization.Serializable

// =============================================================================
// AccountTier enum
// =============================================================================

/**
 * AccountTier — account tier discriminator.
 *
 * | Value     | Meaning                                      |
 * |-----------|----------------------------------------------|
 * | `FULL`    | Full account                                 |
 * | `LITE`    | Lite account                                 |
 * | `UNKNOWN` | Fallback for null / blank / unrecognized input in [fromString] |
 */
@Serializable
public enum class AccountTier {
    FULL,
    LITE,
    UNKNOWN;

    public companion object {
        /**
         * Parses an [AccountTier] from its string representation, case-insensitively.
         *
         * - Known name (`"FULL"` / `"LITE"` / `"UNKNOWN"`, any case, surrounding
         *   whitespace ignored) → corresponding tier.
         * - `null`, blank or anything else → [UNKNOWN].
         *
         * @param value  Raw string; may be null or blank.
         * @return       A valid [AccountTier] (never throws).
         */
        public fun fromString(value: String?): AccountTier {
            // Null becomes the empty string, which matches no constant, so it falls through to
            // UNKNOWN. Uppercasing is locale-invariant, so "full" matches FULL.
            val raw = value?.trim()?.uppercase() ?: ""
            return try {
                // valueOf is case-sensitive and throws IllegalArgumentException on unknown names;
                // the literal "unknown" also lands on UNKNOWN.
                valueOf(raw)
            } catch (t: Throwable) {
                // Any failure maps here, so this never throws.
                UNKNOWN
            }
        }
    }
}
