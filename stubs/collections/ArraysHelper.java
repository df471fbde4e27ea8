// Stand-in: Kotlin's ArraysKt.contains, used only by a dead Facebook branch of app.tasks.DispatchRunnable.
package collections;

public final class ArraysHelper {
    public static boolean contains(Object[] array, Object element) {
        for (Object item : array) {
            if (item == null ? element == null : item.equals(element)) {
                return true;
            }
        }
        return false;
    }
}
