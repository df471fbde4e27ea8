package insets;

/**
 * The window helper under the name MyApplication imports; its static members are those of
 * app.compat.WindowCompatHelper (enableDecorFitting, applyNavigationInsetsIgnoringVisibility, ...).
 */
public abstract class InsetsHelper extends app.compat.WindowCompatHelper {
}
