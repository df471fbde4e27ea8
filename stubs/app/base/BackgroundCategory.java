// Stand-in: in DrawingBackgroundCallback this name stands for kotlin.Pair (first, second), the pairs handed to
// app.collections.MapUtils.mapOf (which turns them into kotlin.Pair). kotlin.Pair is final, so this carries the same
// two values.
package app.base;

public final class BackgroundCategory {
    public final Object first;
    public final Object second;

    public BackgroundCategory(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        return new kotlin.Pair<>(first, second).toString();
    }
}
