// Stand-in for Vungle SDK 6 (com.vungle.warren): wrapper framework names.
package com.vungle.warren;

public class VungleApiClient {
    public enum WrapperFramework { admob, air, cocos2dx, corona, dfp, heyzap, marmalade, mopub, unity, fyber, ironsource, upsight, appodeal, aerserv, adtoapp, tapdaq, vunglehbs, max, none }
}
