/*
 * Declares an empty public class with no fields or methods.
 */
package com.syvavia.push;

public class EkoFcmMessageReceiver {
}
