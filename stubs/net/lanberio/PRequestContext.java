// Stand-in: Google datatransport-cct AutoValue base class, used only by the dead net/lanberio/* classes.
package net.lanberio;

public abstract class PRequestContext {
}
