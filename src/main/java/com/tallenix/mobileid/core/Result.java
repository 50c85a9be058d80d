package com.tallenix.mobileid.core;

import kotlin.jvm.functions.Function1;

/**
 * Check isSuccess() or isError() before get() or getError(); the wrong accessor throws
 * IllegalStateException. Kotlin callers read these as isSuccess, isError and error too.
 */
public interface Result<T, E> {
    boolean isSuccess();
    boolean isError();
    T get();
    E getError();
    <C> Result<T, C> flatMapError(Function1<? super E, ? extends Result<T, C>> mapping);
}
