package app.http;

import core.Options;

import resource.Resource;

/**
 * A single shared instance is enough; it returns the input as is and ignores the options.
 */
public final class IdentityTransformer implements Transformer {
    public static final IdentityTransformer INSTANCE = new IdentityTransformer();

    @Override
    public final Resource transform(Resource input, Options bus) {
        return input;
    }
}
