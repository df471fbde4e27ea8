// Stand-in: Glide registry handler (an encoder or decoder), used only by the dead app/http/FormBuilder.
package core;

public class TypeHandler {
}
