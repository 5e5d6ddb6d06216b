/*
 * Hands out one adapter when the requested type capture equals the registered one.
 */
package json.adapters;

import json.Gson;
import json.TypeAdapter;
import json.TypeAdapterFactory;
import util.typetoken.TypeCapture;

/**
 * Factory implementation for a single Type.
 */
public final class SingleTypeFactory implements TypeAdapterFactory
{
    public final TypeCapture type;
    public final TypeAdapter adapter;

    public SingleTypeFactory(TypeCapture typeCapture, TypeAdapter typeAdapter)
    {
        this.type = typeCapture;
        this.adapter = typeAdapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeCapture<T> typeCapture)
    {
        // Compares whole TypeCapture objects with equals rather than raw classes, so matching
        // follows TypeCapture's own equality.
        return typeCapture.equals(type) ? adapter : null;
    }
}
