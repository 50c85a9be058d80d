package com.lannotix.mobile;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * React Native's Arguments for the native modules' tests: the maps and arrays that the modules hand to JavaScript are
 * React Native's Java-only ones, since its native ones need React Native's native libraries, which a JVM cannot load.
 */
@Implements(Arguments.class)
public class ShadowReactArguments {
    @Implementation
    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }

    @Implementation
    public static WritableArray createArray() {
        return new JavaOnlyArray();
    }
}
