// Stand-in: the decompiled code reaches kotlin.random.Random.Default under this name: DEFAULT = Random.Default;
// platform.getImpl() = the platform random Random.Default hands on to (here Random.Default itself).
package random;

import kotlin.random.Random;

public final class RandomSource {
    /** Random.Default's platform implementation holder, as callers reach it. */
    public static final class Platform {
        public Random getImpl() {
            return Random.Default;
        }
    }

    public static final DefaultRandomSource DEFAULT = new DefaultRandomSource();
    public static final Platform platform = new Platform();

    private RandomSource() {
    }
}
