/*
 * Keeps one list, pairs, that different methods read in different ways. writeString appends
 * URL-encoded "name=value" strings as a Graph request serializer, findByType reads elements as
 * TypeEntry, and findCompatible reads them as ClassPair. An instance should therefore hold only
 * the element type its callers expect, or the casts throw ClassCastException. The int constructor
 * makes an empty list whatever kind is, while the other uses the given list directly.
 */
package app.http;

import com.facebook.GraphRequest;
import kotlin.jvm.internal.Intrinsics;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

import core.TypeHandler;

import registry.TypeEntry;

public final class FormBuilder implements GraphRequest.KeyValueSerializer {
    public final ArrayList pairs;

    public FormBuilder(int kind) {
        if (kind != 1) {
            if (kind != 2) {
                pairs = new ArrayList<>();
                return;
            }
            pairs = new ArrayList<>();
            return;
        }
        pairs = new ArrayList<>();
    }

    public FormBuilder(ArrayList pairs) {
        this.pairs = pairs;
    }

    @Override
    public void writeString(String name, String value) throws UnsupportedEncodingException {
        Intrinsics.checkNotNullParameter(value, "value");
        // Only the value is encoded and the name goes in as is: writeString("q", "a b") adds
        // "q=a+b".
        String encodedValue = URLEncoder.encode(value, "UTF-8");
        String formatted = String.format(Locale.US, "%s=%s", Arrays.copyOf(new Object[]{name, encodedValue}, 2));
        Intrinsics.checkNotNullExpressionValue(formatted, "java.lang.String.format(locale, format, *args)");
        this.pairs.add(formatted);
    }

    public synchronized TypeHandler findByType(Class type) {
        int size;
        size = this.pairs.size();
        // The first assignable entry in list order wins, so earlier entries shadow later, more
        // specific ones.
        for (int i = 0; i < size; i++) {
            TypeEntry entry = (TypeEntry) this.pairs.get(i);
            if (entry.type.isAssignableFrom(type)) {
                return entry.handler;
            }
        }
        // Null means no registered type is a supertype of, or equal to, the given class.
        return null;
    }

    public synchronized ArrayList findCompatible(Class type, Class target) {
        ArrayList result;
        result = new ArrayList();
        // When type already is a target, the result is just target and pairs is not searched.
        if (target.isAssignableFrom(type)) {
            result.add(target);
        } else {
            Iterator it = this.pairs.iterator();
            while (it.hasNext()) {
                ClassPair pair = (ClassPair) it.next();
                // The contains check keeps each target once, and results keep the order of pairs.
                if (pair.source.isAssignableFrom(type) && target.isAssignableFrom(pair.target) && !result.contains(pair.target)) {
                    result.add(pair.target);
                }
            }
        }
        return result;
    }

}
