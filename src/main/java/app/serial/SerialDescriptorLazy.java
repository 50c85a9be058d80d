/*
 * Computes one derived value of a plugin-generated serial descriptor on each invoke, chosen by
 * variant. Variant 0 yields the child serializers array, 1 a compacted array of type parameter
 * descriptors, and any other value the result of hashCodeImpl. Each call recomputes from the
 * descriptor and keeps nothing between calls.
 */
package app.serial;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.Platform_commonKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class SerialDescriptorLazy implements Function0 {
    public final int variant;
    public final PluginGeneratedSerialDescriptor descriptor;

    public SerialDescriptorLazy(PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor, int n) {
        this.variant = n;
        this.descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object invoke() {
        // Although default is listed first, case 0 has no body and falls through to the code after
        // the switch.
        switch (this.variant) {
            default: {
                // Passes the descriptor together with its type parameter descriptors to
                // hashCodeImpl.
                return PluginGeneratedSerialDescriptorKt.hashCodeImpl(this.descriptor, this.descriptor.getTypeParameterDescriptors$kotlinx_serialization_core());
            }
            case 1: {
                KSerializer[] kSerializerArray;
                GeneratedSerializer generatedSerializer = this.descriptor.b;
                ArrayList result = null;
                // With no serializer, or a null array from typeParametersSerializers, result stays
                // null and compactArray receives null.
                if (generatedSerializer != null && (kSerializerArray = generatedSerializer.typeParametersSerializers()) != null) {
                    ArrayList descriptors = new ArrayList(kSerializerArray.length);
                    KSerializer[] serializerArray = kSerializerArray;
                    int n = serializerArray.length;
                    for (int i = 0; i < n; ++i) {
                        KSerializer kSerializer = serializerArray[i];
                        // Builds one descriptor per serializer, in the serializers' order. For
                        // example, two type parameters give a two-element list.
                        descriptors.add(kSerializer.getDescriptor());
                    }
                    result = descriptors;
                }
                return Platform_commonKt.compactArray(result);
            }
            case 0: 
        }
        GeneratedSerializer generatedSerializer = this.descriptor.b;
        KSerializer[] kSerializerArray = null;
        // Returns the child serializers array itself. With no serializer, or a null array, it
        // falls back to PluginHelperInterfacesKt.a.
        if (generatedSerializer != null && (kSerializerArray = generatedSerializer.childSerializers()) != null) {
            return kSerializerArray;
        }
        return PluginHelperInterfacesKt.a;
    }
}
