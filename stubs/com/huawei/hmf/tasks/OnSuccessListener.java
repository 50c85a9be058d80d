// Stand-in for Huawei HMF Tasks (served by no registry here), the result type of the HMS Location stand-in.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
