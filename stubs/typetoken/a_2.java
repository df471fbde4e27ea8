// Stand-in: the decompiled code uses Gson's com.google.gson.reflect.TypeToken under this minified name (subclassed
// to capture a generic type; field b = getType(); new a_2(type) = TypeToken.get(type)). Gson only accepts direct
// subclasses of its own TypeToken, so this class captures the type itself and hands it on to TypeToken.get.
package typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

public class a_2<T> {
    public final Type b;

    protected a_2() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("TypeToken must be created with a type argument");
        }
        this.b = TypeToken.get(((ParameterizedType) superclass).getActualTypeArguments()[0]).getType();
    }

    public a_2(Type type) {
        this.b = TypeToken.get(type).getType();
    }
}
