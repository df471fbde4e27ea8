// Stand-in: minified name of kotlin.random.Random.Default (the companion object, read as random.RandomSource.DEFAULT);
// nextInt hands on to it.
package random;

public final class DefaultRandomSource {
    public int nextInt(int until) {
        return kotlin.random.Random.Default.nextInt(until);
    }
}
