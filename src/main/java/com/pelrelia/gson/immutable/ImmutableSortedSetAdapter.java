/*
 * Pairs a Gson sorted-set adapter with a transform that returns an immutable copy kept in sorted
 * order.
 */
package com.pelrelia.gson.immutable;

import com.google.common.collect.ImmutableSortedSet;
import com.google.gson.TypeAdapter;

import java.util.SortedSet;

/**
 * Adapts sets to immutable sets.
 */
public class ImmutableSortedSetAdapter extends DelegateAdapter<SortedSet<?>> {
    public ImmutableSortedSetAdapter(TypeAdapter<SortedSet<?>> delegate) {
        super(delegate);
    }

    @Override
    protected SortedSet<?> transform(SortedSet<?> obj) {
        // A null element makes copyOf throw NullPointerException.
        return ImmutableSortedSet.copyOf(obj);
    }
}
