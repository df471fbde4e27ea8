/*
 * Exposes one shared static array of three fixed integer identifiers.
 */
package app.ads;

public abstract class AttrIds {
    public static final int[] attrIds = {2130969740, 2130969741, 2130969742};
}
