// Stand-in for Vungle SDK 6 (com.vungle.warren): records the wrapper that drives the SDK.
package com.vungle.warren;

public class Plugin {
    static VungleApiClient.WrapperFramework wrapper = VungleApiClient.WrapperFramework.none;
    static String wrapperVersion = "";

    public static void addWrapperInfo(VungleApiClient.WrapperFramework framework, String version) {
        wrapper = framework;
        wrapperVersion = version;
    }
}
