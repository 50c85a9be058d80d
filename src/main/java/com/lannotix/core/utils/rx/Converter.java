package com.lannotix.core.utils.rx;

import androidx.annotation.Nullable;

import io.reactivex.functions.Function;

/**
 * An interface used to convert supplied value from one type to another.
 */
public interface Converter<T, R> extends Function<T, R> {

    default R convert(T from) throws Exception {
        return apply(from);
    }

    @Override
    default R apply(@Nullable T from) throws Exception {
        return convert(from);
    }
}
