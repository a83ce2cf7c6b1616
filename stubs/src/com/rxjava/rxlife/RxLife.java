/*
 * Stand-in for RxLife, the lifecycle binder the app was built with (not served): asOnMain(owner)
 * converts an Observable into an ObservableLife bound to owner's lifecycle.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableConverter;

public final class RxLife {
    public static <T> ObservableConverter<T, ObservableLife<T>> asOnMain(final LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner);
    }
}
