// Stand-in: androidx.datastore internal, used only by the dead app/support DataStore classes (State.Data); unrelated to the app's app.ui.binding.DrawTogetherBinding.
package app.support;

public final class DrawTogetherBinding extends State {
}
