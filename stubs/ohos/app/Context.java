// Stand-in for the HarmonyOS SDK: what an app's context hands a component.
package ohos.app;

import ohos.global.resource.ResourceManager;

public interface Context {
    ResourceManager getResourceManager();
}
