/*
 * Pairs a Gson map adapter with a transform that returns an immutable copy of a map.
 */
package com.pelrelia.gson.immutable;

import com.google.common.collect.ImmutableMap;
import com.google.gson.TypeAdapter;

import java.util.Map;

/**
 * Adapts maps to immutable maps.
 */
public class ImmutableMapAdapter extends DelegateAdapter<Map<?, ?>> {
    public ImmutableMapAdapter(TypeAdapter<Map<?, ?>> delegate) {
        super(delegate);
    }

    @Override
    protected Map<?, ?> transform(Map<?, ?> obj) {
        // Entry order is kept; a null key or value makes copyOf throw.
        return ImmutableMap.copyOf(obj);
    }
}
