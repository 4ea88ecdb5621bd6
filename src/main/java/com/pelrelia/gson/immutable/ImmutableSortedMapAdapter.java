/*
 * Pairs a Gson sorted-map adapter with a transform that returns an immutable copy sorted by key.
 */
package com.pelrelia.gson.immutable;

import com.google.common.collect.ImmutableSortedMap;
import com.google.gson.TypeAdapter;

import java.util.SortedMap;

/**
 * Adapts maps to immutable maps.
 */
public class ImmutableSortedMapAdapter extends DelegateAdapter<SortedMap<?, ?>> {
    public ImmutableSortedMapAdapter(TypeAdapter<SortedMap<?, ?>> delegate) {
        super(delegate);
    }

    @Override
    protected SortedMap<?, ?> transform(SortedMap<?, ?> obj) {
        // A null key or value makes copyOf throw NullPointerException.
        return ImmutableSortedMap.copyOf(obj);
    }
}
