package app.http;

import core.Options;

import resource.Resource;

/**
 * Turns an input resource into an output; implementations may return the input itself.
 */
public interface Transformer {
    Resource transform(Resource input, Options bus);
}
