/*
 * Pairs a Gson set adapter with a transform that returns an immutable copy of a set.
 */
package com.pelrelia.gson.immutable;

import com.google.common.collect.ImmutableSet;
import com.google.gson.TypeAdapter;

import java.util.Set;

/**
 * Adapts sets to immutable sets.
 */
public class ImmutableSetAdapter extends DelegateAdapter<Set<?>> {
    public ImmutableSetAdapter(TypeAdapter<Set<?>> delegate) {
        super(delegate);
    }

    @Override
    protected Set<?> transform(Set<?> obj) {
        // Iteration order is kept; a null element makes copyOf throw.
        return ImmutableSet.copyOf(obj);
    }
}
