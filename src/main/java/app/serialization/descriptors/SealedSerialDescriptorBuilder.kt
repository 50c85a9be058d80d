/*
 * Fills a class descriptor builder for a sealed class serializer, with the role chosen by kind.
 * Kind 0 builds the outer shape: a string "type" element, a "value" element and the serializer's
 * annotations. The "value" element is a contextual descriptor filled by a new instance with kind
 * 1. Any other kind adds one element per serial name, using that subclass serializer's descriptor.
 */
package app.serialization.descriptors

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

@OptIn(InternalSerializationApi::class)
class SealedSerialDescriptorBuilder(
    private val serializer: SealedClassSerializer<*>,
    /** 0=outer, 1=value. */
    private val kind: Int,
) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        when (kind) {
            0 -> { // outer
                builder.element("type", String.serializer().descriptor)
                // The nested descriptor's name embeds the base class's simple name, so a base
                // class Shape gives "kotlinx.serialization.Sealed<Shape>".
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Sealed<${serializer.baseClass.simpleName}>",
                        SerialKind.CONTEXTUAL,
                        builder = SealedSerialDescriptorBuilder(serializer, 1)
                    )
                )
                builder.setAnnotations(serializer._annotations)
            }

            else -> serializer.serialName2Serializer.forEach { (name, serializer) ->
                builder.element(name, serializer.descriptor)
            }
        }
    }

}
