/*
 * Wraps android.util.Property so subclasses write a primitive int setter instead of a boxed one.
 */
package com.misarel.hei.android.view.animation;

import android.util.Property;

public abstract class IntProperty<T> extends Property<T, Integer> {

    public IntProperty(String name) {
        super(Integer.class, name);
    }

    @Override
    public final void set(T object, Integer value) {
        // Unboxing a null value throws NullPointerException here.
        setValue(object, value);
    }

    public abstract void setValue(T object, int value);
}
