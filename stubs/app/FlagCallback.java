// Stand-in: a library callback holding one boolean flag, used only by the dead kind 4 of lifecycle/LifecycleEventHandler.
package app;

public interface FlagCallback {
    void setFlag(boolean flag);
}
