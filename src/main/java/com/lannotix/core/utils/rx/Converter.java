package com.lannotix.core.utils.rx;

import io.reactivex.functions.Function;

/**
 * An interface used to convert supplied value from one type to another.
 */
public interface Converter extends Function {
}
