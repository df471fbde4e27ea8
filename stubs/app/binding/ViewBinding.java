// Stand-in: another name of androidx.viewbinding.ViewBinding (see viewbinding.ViewBinding, which it extends
// unchanged; i2.a_2 extends this one).
package app.binding;

public interface ViewBinding extends viewbinding.ViewBinding {
}
