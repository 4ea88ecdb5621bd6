/*
 * Pairs a Gson list adapter with a transform that returns an immutable copy of a list.
 */
package com.pelrelia.gson.immutable;

import com.google.common.collect.ImmutableList;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * Adapts collections to immutable collections.
 */
public class ImmutableListAdapter extends DelegateAdapter<List<?>> {
    public ImmutableListAdapter(TypeAdapter<List<?>> delegate) {
        super(delegate);
    }

    @Override
    protected List<?> transform(List<?> obj) {
        // Element order and duplicates are kept; a null element makes copyOf throw.
        return ImmutableList.copyOf(obj);
    }
}
