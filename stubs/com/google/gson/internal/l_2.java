// Stand-in: the decompiled code names Gson's com.google.gson.internal.LinkedTreeMap (the members map of a JSON
// object, insertion-ordered) under this minified name. LinkedTreeMap is final, so this hands on to the JDK's
// insertion-ordered LinkedHashMap instead.
package com.google.gson.internal;

import java.util.LinkedHashMap;

public final class l_2<K, V> extends LinkedHashMap<K, V> {
}
