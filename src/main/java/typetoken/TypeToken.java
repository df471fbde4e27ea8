/*
 * Records a generic Java type at runtime, either from the type argument of an anonymous direct
 * subclass or from an explicit Type. Both routes canonicalize the type with Gson's internal
 * helpers and cache its raw class and hash code. Two tokens are equal when their canonical types
 * are equal.
 */
package typetoken;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T>
{
    public final Class rawType;
    public final Type type;
    /**
     * Cached at construction, because the type never changes after that.
     */
    public final int hash;
    
    /**
     * For example, new TypeToken<List<String>>() {} has the superclass TypeToken<List<String>>,
     * which gives a type of List<String> and a raw type of List.
     */
    public TypeToken() {
        final Type genericSuperclass = this.getClass().getGenericSuperclass();
        if (genericSuperclass instanceof ParameterizedType) {
            final ParameterizedType parameterizedType = (ParameterizedType)genericSuperclass;
            // A parameterized superclass that is not TypeToken itself, as in a subclass of a
            // generic subclass, falls through to the direct-subclass error.
            if (parameterizedType.getRawType() == TypeToken.class) {
                this.type = $Gson$Types.canonicalize(parameterizedType.getActualTypeArguments()[0]);
                this.rawType = $Gson$Types.getRawType(this.type);
                this.hash = this.type.hashCode();
                return;
            }
        }
        else if (genericSuperclass == TypeToken.class) {
            throw new IllegalStateException("TypeToken must be created with a type argument: new TypeToken<...>() {}; When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
        }
        throw new IllegalStateException("Must only create direct subclasses of TypeToken");
    }
    
    public TypeToken(final Type type) {
        // A null type fails right away with NullPointerException, before any canonicalization.
        this.type = $Gson$Types.canonicalize(Objects.requireNonNull(type));
        this.rawType = $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }
    
    @Override
    public final boolean equals(final Object object) {
        // Compares canonical types rather than raw classes, so tokens for List<String> and
        // List<Integer> are not equal.
        return object instanceof TypeToken && $Gson$Types.equals(this.type, ((TypeToken)object).type);
    }
    
    @Override
    public final int hashCode() {
        return this.hash;
    }
    
    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }
}
