package util.typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

@SuppressWarnings({"rawtypes"}) // we explicitly check for the use of raw types
public class TypeCapture<T> {
  public final Class<? super T> rawType;
  public final Type type;
  public final int hash;

  @SuppressWarnings("unchecked")
  public TypeCapture() {
    // Only a direct subclass with a concrete type argument reaches the first branch.
    Type superclass = getClass().getGenericSuperclass();
    if (superclass instanceof ParameterizedType) {
      ParameterizedType parameterized = (ParameterizedType) superclass;
      // A parameterized superclass other than this class means an indirect subclass.
      if (parameterized.getRawType() != TypeCapture.class) {
        throw new IllegalStateException("Must only create direct subclasses of TypeToken");
      }
      this.type = vd.a_2.a(parameterized.getActualTypeArguments()[0]);
      this.rawType = (Class<? super T>)vd.a_2.f(type);
      // The hash is fixed at construction from the stored type.
      this.hash = type.hashCode();
    } else if (superclass == TypeCapture.class)  {
      // A subclass declared without a type argument has the raw class as its
      // generic superclass, which is how an attempt to create a raw-type token is detected.
      throw new IllegalStateException("TypeToken must be created with a type argument: "
          + "new TypeToken<...>() {}; When using code shrinkers (ProGuard, R8, ...) make "
          + "sure that generic signatures are preserved.");
    } else {
      // Reached by an indirect subclass declared without type arguments.
      throw new IllegalStateException("Must only create direct subclasses of TypeToken");
    }
  }

  @Override public final boolean equals(Object o) {
    // Compares only the stored types, not which subclass captured them.
    return o instanceof TypeCapture<?>
        && vd.a_2.d(type, ((TypeCapture<?>) o).type);
  }

  @Override public final int hashCode() {
    return hash;
  }

  @Override public final String toString() {
    return vd.a_2.i(type);
  }

  @SuppressWarnings("unchecked")
  public TypeCapture(Type type) {
    // Null is rejected before anything is derived.
    Objects.requireNonNull(type);
    this.type = vd.a_2.a(type);
    this.rawType = (Class<? super T>) vd.a_2.f(this.type);
    this.hash = this.type.hashCode();
  }
}
