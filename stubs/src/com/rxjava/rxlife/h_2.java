/*
 * Stand-in for the lifecycle binder the app was built with (not served), under the names its
 * callers use: c(owner) converts an Observable into an f_2 bound to owner's lifecycle.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableConverter;

public final class h_2 {
    public static <T> ObservableConverter<T, f_2<T>> c(final LifecycleOwner owner) {
        return upstream -> new f_2<>(upstream, owner);
    }
}
