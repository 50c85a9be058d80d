/*
 * Turns a registry's pending factory suppliers into one concrete list, with kind choosing which
 * registry field to drain. invoke calls each supplier in order and concatenates what they return.
 * It then swaps an empty list into that field, so a second call, unless the field is refilled,
 * returns an empty list.
 */
package app.imageloader;

import coil3.ComponentRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Flattens one of the registry's lazy factory lists (d for kind 0, e
 * otherwise) into a single list and then clears that list.
 */
public final class RegistryComponentCollector implements Function0 {
    public final int kind;
    public final ComponentRegistry registry;

    public RegistryComponentCollector(ComponentRegistry registry, int kind) {
        this.kind = kind;
        this.registry = registry;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                ComponentRegistry registry = this.registry;
                List items = registry.d;
                ArrayList collected = new ArrayList();
                // The size is read once up front and suppliers are fetched by index; each one must
                // return an Iterable or the cast throws.
                int count = ((Collection) items).size();
                for (int i = 0; i < count; i++) {
                    CollectionsKt.addAll(collected, (Iterable) ((Function0) items.get(i)).invoke());
                }
                // The reset happens only after every supplier has run, so if one throws, the field
                // keeps its old list.
                registry.d = CollectionsKt.emptyList();
                return collected;
            default:
                ComponentRegistry registry2 = this.registry;
                List items2 = registry2.e;
                ArrayList collected2 = new ArrayList();
                int count2 = ((Collection) items2).size();
                for (int i = 0; i < count2; i++) {
                    CollectionsKt.addAll(collected2, (Iterable) ((Function0) items2.get(i)).invoke());
                }
                registry2.e = CollectionsKt.emptyList();
                return collected2;
        }
    }
}
