/*
 * Defines a contract that turns one Glide Resource into another under given Options.
 */
package app.http;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public interface Transformer {
    Resource transform(Resource input, Options options);
}
