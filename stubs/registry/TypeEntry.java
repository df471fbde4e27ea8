// Stand-in: Glide registry entry (type plus handler), used only by the dead app/http/FormBuilder.
package registry;

import core.TypeHandler;

public final class TypeEntry {
    public Class type;
    public TypeHandler handler;
}
