// Stand-in: Glide's com.bumptech.glide.load.Options, used only by the dead app/http transcoders.
package core;

public final class Options {
}
