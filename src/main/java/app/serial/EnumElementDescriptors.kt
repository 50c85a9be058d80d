/*
 * Builds either kind of zero-argument action, depending on which constructor ran. The
 * three-argument constructor fixes kind 0, which returns a fresh array of object descriptors for
 * an enum's elements. The tile constructor fixes kind 1, which forwards a tile and its index to a
 * callback and returns Unit. The first, second and number slots change meaning with kind, and
 * invoke casts them back accordingly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.serial

import com.lannotix.homepage.v3.model.ProductTile
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor

/**
 * Kind 0 builds one object descriptor per enum element,
 * kind 1 reports a product tile together with its index.
 */
class EnumElementDescriptors : () -> Any {
    constructor(number: Int, name: String, enumDescriptor: EnumDescriptor) {
        this.kind = 0
        this.number = number
        this.first = name
        this.second = enumDescriptor
    }
    constructor(onTile: Function2<ProductTile, Int, *>, tile: ProductTile, index: Int) {
        this.kind = 1
        this.first = onTile
        this.second = tile
        this.number = index
    }

    private val kind: Int

    /**
     * Element count for kind 0, tile index for kind 1.
     */
    private val number: Int

    private val first: Any

    private val second: Any

    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (this.kind) {
            0 -> {
                val size = this.number
                // Each invoke allocates a new array; a count of 0 yields an empty array, and every
                // slot below number is filled, so none stays null.
                val descriptors = arrayOfNulls<SerialDescriptor>(size)
                for (i in 0 until size) {
                    // Each descriptor is named by joining the enum name and the element name with
                    // a dot: name Color with element RED gives "Color.RED".
                    descriptors[i] = buildSerialDescriptor(
                        (this.first as String) + "." + (this.second as EnumDescriptor).getElementName(i),
                        StructureKind.OBJECT
                    )
                }
                return descriptors
            }
            else -> {
                (this.first as Function2<ProductTile, Int, *>).invoke(this.second as ProductTile, this.number)
                // Unit is returned so kind 1 fits the () -> Any signature; the callback's own
                // result is discarded.
                return Unit
            }
        }
    }

}
