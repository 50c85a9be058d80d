/*
 * Reports whether an operation succeeded, with a result object of any type.
 */
package com.lannotix.callback;

public interface FirebaseCallBack {

    void onResult(boolean success, Object object);
}
