/*
 * Base for adapters that reuse another TypeAdapter: writing goes straight to the delegate, while
 * reading lets the delegate parse the JSON and then hands any non-null result to the subclass's
 * transform.
 */
package com.pelrelia.gson.immutable;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Writes through a delegate adapter and transforms what it reads.
 */
public abstract class DelegateAdapter<T> extends TypeAdapter<T> {
    private final TypeAdapter<T> delegate;

    protected DelegateAdapter(TypeAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        delegate.write(out, value);
    }

    @Override
    public T read(JsonReader in) throws IOException {
        T obj = delegate.read(in);
        // JSON null stays null, so transform is never called with null.
        return obj == null ? null : transform(obj);
    }

    protected abstract T transform(T obj);
}
