/*
 * Fills a class descriptor builder with exactly two elements, taken from the two stored
 * serializers' descriptors. Kind 0 names them "key" and "value", and every other kind names them
 * "first" and "second". In both cases the first stored serializer is added first, so it gets
 * element index 0.
 */
package app.serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/** Adds the two element descriptors of a map entry (kind 0) or a pair (kind 1). */
class PairDescriptorBuilder : Function1<ClassSerialDescriptorBuilder, Unit> {
    constructor(keyDesc: KSerializer<*>, valueDesc: KSerializer<*>, kind: Int) {
        this.kind = kind
        this.keyDesc = keyDesc
        this.valueDesc = valueDesc
    }

    private val kind: Int

    private val keyDesc: KSerializer<*>

    private val valueDesc: KSerializer<*>

    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        when (this.kind) {
            0 -> {
                // The order of the element calls sets element indexes, so swapping these calls
                // would swap which serializer sits at index 0.
                builder.element("key", this.keyDesc.descriptor)
                builder.element("value", this.valueDesc.descriptor)
            }
            else -> {
                builder.element("first", this.keyDesc.descriptor)
                builder.element("second", this.valueDesc.descriptor)
            }
        }
    }

}
