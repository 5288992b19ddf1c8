// Stand-in for the app store's on-demand module delivery (an install request), which is not
// served: the names of the modules to install.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ModuleRequest {

    private final List<String> moduleNames;

    private ModuleRequest(List<String> moduleNames) {
        this.moduleNames = moduleNames;
    }

    public List<String> getModuleNames() {
        return moduleNames;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final List<String> moduleNames = new ArrayList<>();

        public Builder addModule(String moduleName) {
            moduleNames.add(moduleName);
            return this;
        }

        public ModuleRequest build() {
            return new ModuleRequest(new ArrayList<>(moduleNames));
        }
    }
}
