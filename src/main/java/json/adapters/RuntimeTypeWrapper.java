package json.adapters;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import json.Gson;
import json.TypeAdapter;
import json.stream.JsonReader;
import json.stream.JsonWriter;
import util.typetoken.TypeCapture;

/**
 * Writes values with the adapter for their runtime type when that type is more specific than the
 * declared one.
 */
public final class RuntimeTypeWrapper<T> extends TypeAdapter<T>
{
    /**
     * Consulted when the runtime type of a value selects a different adapter.
     */
    public final Gson gson;
    /**
     * Used for every read, and for writes unless a better runtime-type adapter is found.
     */
    public final TypeAdapter<T> delegate;
    public final Type type;

    public RuntimeTypeWrapper(Gson gson, TypeAdapter<T> delegate, Type type)
    {
        this.gson = gson;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public T read(JsonReader in) throws IOException
    {
        return delegate.read(in);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void write(JsonWriter out, T value) throws IOException {

        // Order of preference for choosing type adapters
        // First preference: a type adapter registered for the runtime type
        // Second preference: a type adapter registered for the declared type
        // Third preference: reflective type adapter for the runtime type (delegate)
        // Fourth preference: reflective type adapter for the declared type

        Type runtimeType = this.type;

        // A null value keeps the declared type, so the delegate writes it.
        if (value != null) {
            // Only these declared types give way to the value's class. A parameterized type such
            // as List<String> keeps its declared form.
            if (runtimeType == Object.class || runtimeType instanceof TypeVariable || runtimeType instanceof Class) {
                runtimeType = value.getClass();
            }
        }

        TypeAdapter chosen = delegate;
        // Identity check: a value whose class is exactly the declared Class skips the extra
        // adapter lookup.
        if (runtimeType != type) {

            TypeAdapter runtimeTypeAdapter = gson.getAdapter(TypeCapture.get(runtimeType));

            // A reflective adapter for the runtime type only replaces a reflective delegate.
            if (!(runtimeTypeAdapter instanceof ReflectiveAdapterFactory.Adapter) || chosen instanceof ReflectiveAdapterFactory.Adapter) {
                chosen = runtimeTypeAdapter;
            }
        }

        chosen.write(out, value);
    }
}
