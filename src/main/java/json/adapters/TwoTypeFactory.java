/*
 * Shares one adapter between two raw classes, matched by identity, and declines all others.
 */
package json.adapters;

import json.Gson;
import json.TypeAdapter;
import json.TypeAdapterFactory;
import util.typetoken.TypeCapture;

/**
 * Factory implementation for two exact classes.
 */
public final class TwoTypeFactory implements TypeAdapterFactory
{
    public final Class firstType;
    public final Class secondType;
    public final TypeAdapter adapter;

    public TwoTypeFactory(Class firstType, Class secondType, TypeAdapter adapter)
    {
        this.firstType = firstType;
        this.secondType = secondType;
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeCapture<T> typeCapture)
    {
        Class rawType = typeCapture.rawType;

        // A subclass of either class does not match. Every other type gets null, meaning this
        // factory does not handle it.
        return rawType == firstType || rawType == secondType ? adapter : null;
    }

    @Override
    public String toString()
    {
        return "Factory[type=" + secondType.getName() + "+" + firstType.getName() + ",adapter=" + adapter + "]";
    }
}
