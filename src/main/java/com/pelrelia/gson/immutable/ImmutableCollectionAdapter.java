/*
 * Pairs a Gson collection adapter with a transform that turns any collection into an immutable
 * list.
 */
package com.pelrelia.gson.immutable;

import com.google.common.collect.ImmutableList;
import com.google.gson.TypeAdapter;

import java.util.Collection;

/**
 * Adapts collections to immutable collections.
 */
public class ImmutableCollectionAdapter extends DelegateAdapter<Collection<?>> {
    public ImmutableCollectionAdapter(TypeAdapter<Collection<?>> delegate) {
        super(delegate);
    }

    @Override
    protected Collection<?> transform(Collection<?> obj) {
        // Any Collection, including a set, becomes an ImmutableList in iteration order; a null
        // element makes copyOf throw NullPointerException.
        return ImmutableList.copyOf(obj);
    }
}
