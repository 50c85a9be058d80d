/*
 * Holds a long whose reads, writes and compare-then-set updates all synchronize on one lock
 * object, so each method call acts as a single step against the others.
 */
package com.sendbird.android.utils;

public class AtomicLongEx {
    public final Object lock = new Object();
    public long value;

    public AtomicLongEx(long value) {
        this.value = value;
    }

    public long get() {
        synchronized (lock) {
            return value;
        }
    }

    public void set(long value) {
        synchronized (lock) {
            this.value = value;
        }
    }

    /**
     * Stores only a strictly larger value: with value 5, setIfBigger(5) returns false and keeps 5,
     * while setIfBigger(6) stores 6 and returns true.
     */
    public boolean setIfBigger(long value) {
        synchronized (lock) {
            if (this.value < value) {
                this.value = value;
            } else {
                return false;
            }
        }
        return true;
    }

    public boolean setIfSmaller(long value) {
        synchronized (lock) {
            if (this.value > value) {
                this.value = value;
            } else {
                return false;
            }
        }
        return true;
    }
}
