// Stand-in for the app store's on-demand module delivery (its install-state listener), which is
// not served.
package unnamed;

public interface ModuleStateListener {
    void onStateUpdate(ModuleState state);
}
