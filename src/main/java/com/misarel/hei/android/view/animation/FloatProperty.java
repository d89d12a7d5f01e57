/*
 * Wraps android.util.Property so subclasses write a primitive float setter instead of a boxed one.
 */
package com.misarel.hei.android.view.animation;

import android.util.Property;

public abstract class FloatProperty<T> extends Property<T, Float> {

    public FloatProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public final void set(T object, Float value) {
        // Unboxing a null value throws NullPointerException here.
        setValue(object, value);
    }

    public abstract void setValue(T object, float value);
}
