// Stand-in: minified name of kotlin.Triple (fields b, c, d = first, second, third). kotlin.Triple is final, so this
// carries the same three values; it prints as the Triple of them does.
package mb;

public final class q_2 {
    public final Object b;
    public final Object c;
    public final Object d;

    public q_2(Object first, Object second, Object third) {
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override
    public String toString() {
        return new kotlin.Triple<>(b, c, d).toString();
    }
}
