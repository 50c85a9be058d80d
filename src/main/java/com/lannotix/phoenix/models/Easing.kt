/*
 * Holds ten named sets of four floats each, with defaults, as a value that kotlinx.serialization
 * can encode and decode by property name. Arrays compare by identity, so equals and hashCode are
 * written out to compare element contents, and two instances decoded from the same data come out
 * equal.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * When decoding, any key missing from the input takes the default array below; the property names,
 * underscores included, are the keys.
 */
@Serializable
data class Easing(
        val linear: Array<Float> = arrayOf(0f, 0f, 1f, 1f),
        val standard: Array<Float> = arrayOf(0.2f, 0f, 0f, 1f),
        val standard_accelerate: Array<Float> = arrayOf(0.3f, 0f, 1f, 1f),
        val standard_decelerate: Array<Float> = arrayOf(0f, 0f, 0f, 1f),
        val emphasized: Array<Float> = arrayOf(0.2f, 0f, 0f, 1f),
        val emphasized_decelerate: Array<Float> = arrayOf(0.05f, 0.7f, 0.1f, 1f),
        val emphasized_accelerate: Array<Float> = arrayOf(0.3f, 0f, 0.8f, 0.15f),
        val legacy: Array<Float> = arrayOf(0.4f, 0f, 0.2f, 1f),
        val legacy_decelerate: Array<Float> = arrayOf(0f, 0f, 0.2f, 1f),
        val legacy_accelerate: Array<Float> = arrayOf(0.4f, 0f, 1f, 1f),
){
        /**
         * Equal only when all ten arrays match element by element in the same order; the first
         * mismatch returns false without checking the rest.
         */
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // A null other has a null class, so it is unequal here, and the cast below cannot
                // fail.
                if (javaClass != other?.javaClass) return false

                other as Easing

                if (!linear.contentEquals(other.linear)) return false
                if (!standard.contentEquals(other.standard)) return false
                if (!standard_accelerate.contentEquals(other.standard_accelerate)) return false
                if (!standard_decelerate.contentEquals(other.standard_decelerate)) return false
                if (!emphasized.contentEquals(other.emphasized)) return false
                if (!emphasized_decelerate.contentEquals(other.emphasized_decelerate)) return false
                if (!emphasized_accelerate.contentEquals(other.emphasized_accelerate)) return false
                if (!legacy.contentEquals(other.legacy)) return false
                if (!legacy_decelerate.contentEquals(other.legacy_decelerate)) return false
                if (!legacy_accelerate.contentEquals(other.legacy_accelerate)) return false

                return true
        }

        /**
         * Folds each array's content hash into the running value times 31, in the same order as
         * equals, so instances equal by content hash alike.
         */
        override fun hashCode(): Int {
                var result = linear.contentHashCode()
                result = 31 * result + standard.contentHashCode()
                result = 31 * result + standard_accelerate.contentHashCode()
                result = 31 * result + standard_decelerate.contentHashCode()
                result = 31 * result + emphasized.contentHashCode()
                result = 31 * result + emphasized_decelerate.contentHashCode()
                result = 31 * result + emphasized_accelerate.contentHashCode()
                result = 31 * result + legacy.contentHashCode()
                result = 31 * result + legacy_decelerate.contentHashCode()
                result = 31 * result + legacy_accelerate.contentHashCode()
                return result
        }

}
