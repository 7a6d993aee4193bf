/*
 * Computes a value once with double-checked locking on this, then returns that cached value
 * whatever argument later calls pass; a null result is computed again.
 */
package com.evvitor.library.utils;

//懒加载工具类
public abstract class Lazy<T, P> {
    private volatile T value;

    public final T get(P p) {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = create(p);
                }
            }
        }
        return value;
    }

    protected abstract T create(P param);
}
