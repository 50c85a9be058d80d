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

    override fun invoke(p1: ClassSerialDescriptorBuilder) {
        // Element order sets the indices: key or first is 0, value or second is 1. Every kind
        // other than 0 uses the pair names.
        when (this.kind) {
            0 -> {
                p1.element("key", this.keyDesc.descriptor)
                p1.element("value", this.valueDesc.descriptor)
            }
            else -> {
                p1.element("first", this.keyDesc.descriptor)
                p1.element("second", this.valueDesc.descriptor)
            }
        }
    }

}
