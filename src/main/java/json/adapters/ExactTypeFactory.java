/*
 * Hands out one adapter for a single raw class, matched by identity.
 */
package json.adapters;

import json.Gson;
import json.TypeAdapter;
import json.TypeAdapterFactory;
import util.typetoken.TypeCapture;

/**
 * Factory implementation for a single class.
 */
public final class ExactTypeFactory implements TypeAdapterFactory
{
    public final Class type;
    public final TypeAdapter adapter;

    public ExactTypeFactory(Class type, TypeAdapter adapter)
    {
        this.type = type;
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeCapture<T> typeCapture)
    {
        // Only the exact class matches and generic arguments play no part. If type is List, both
        // List<String> and List<Integer> get the adapter, while ArrayList gets null.
        return typeCapture.rawType == type ? adapter : null;
    }

    @Override
    public String toString()
    {
        return "Factory[type=" + type.getName() + ",adapter=" + adapter + "]";
    }
}
