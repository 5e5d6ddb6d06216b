/*
 * Lets one adapter serve a base class and all of its subtypes. create accepts any requested raw
 * type that is assignable to baseType. It wraps the shared adapter so that reads are checked
 * against the requested subtype, while writes pass straight through.
 */
package json.adapters;

import java.io.IOException;
import json.Gson;
import json.JsonSyntaxException;
import json.TypeAdapter;
import json.TypeAdapterFactory;
import json.stream.JsonReader;
import json.stream.JsonWriter;
import util.typetoken.TypeCapture;

public final class TypeHierarchyFactory implements TypeAdapterFactory
{

    public final Class baseType;
    public final TypeAdapter adapter;

    public TypeHierarchyFactory(Class baseType, TypeAdapter adapter)
    {
        this.baseType = baseType;
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T2> TypeAdapter<T2> create(Gson gson, final TypeCapture<T2> typeCapture)
    {
        final Class<? super T2> rawType = typeCapture.rawType;

        // For example, with baseType Number, a request for Integer or Number passes, while a
        // request for String gets null.
        if (!baseType.isAssignableFrom(rawType)) {
            return null;
        }

        // The anonymous adapter captures rawType, so each create call yields an adapter bound to
        // the type that was requested.
        return (TypeAdapter<T2>) new TypeAdapter<Object>()
        {
            @Override
            public Object read(JsonReader in) throws IOException
            {
                Object result = adapter.read(in);

                // The shared adapter may return a sibling subtype; reject it.
                if (result != null && !rawType.isInstance(result)) {
                    throw new JsonSyntaxException("Expected a " + rawType.getName() + " but was " + result.getClass().getName() + "; at path "
                            + in.getPath());
                }

                return result;
            }

            @SuppressWarnings("rawtypes")
            @Override
            public void write(JsonWriter out, Object value) throws IOException
            {
                // Writes are not type-checked, and the shared adapter receives the value as it is.
                adapter.write(out, value);
            }
        };
    }

    @Override
    public String toString()
    {
        return "Factory[typeHierarchy=" + baseType.getName() + ",adapter=" + adapter + "]";
    }
}
