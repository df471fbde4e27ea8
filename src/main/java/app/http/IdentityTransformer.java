/*
 * Returns the given Glide resource unchanged and ignores options, so one shared stateless INSTANCE
 * is enough.
 */
package app.http;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransformer implements Transformer {
    public static final IdentityTransformer INSTANCE = new IdentityTransformer();

    @Override
    public final Resource transform(Resource input, Options options) {
        return input;
    }
}
