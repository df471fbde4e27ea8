// Stand-in: Glide's com.bumptech.glide.load.engine.Resource, used only by the dead app/http transcoders.
package resource;

public interface Resource {
}
