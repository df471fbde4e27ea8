// Stand-in: a second minified name for Gson's com.google.gson.reflect.TypeToken; it is the same stand-in as
// typetoken.a_2 (which hands on to TypeToken).
package d9;

import java.lang.reflect.Type;

public class a_2<T> extends typetoken.a_2<T> {
    protected a_2() {
        super();
    }

    public a_2(Type type) {
        super(type);
    }
}
