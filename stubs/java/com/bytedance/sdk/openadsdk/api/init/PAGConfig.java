// Stand-in for Pangle SDK (com.bytedance.sdk.openadsdk): init settings.
package com.bytedance.sdk.openadsdk.api.init;

public class PAGConfig {
    final String appId;
    final int gdprConsent;
    final int childDirected;
    final boolean multiProcess;

    PAGConfig(Builder b) {
        appId = b.appId;
        gdprConsent = b.gdprConsent;
        childDirected = b.childDirected;
        multiProcess = b.multiProcess;
    }

    public static class Builder {
        String appId;
        int gdprConsent = -1;
        int childDirected = -1;
        boolean multiProcess;

        public Builder appId(String appId) { this.appId = appId; return this; }

        public Builder supportMultiProcess(boolean support) { multiProcess = support; return this; }

        public Builder setGDPRConsent(int consent) { gdprConsent = consent; return this; }

        public Builder setChildDirected(int childDirected) { this.childDirected = childDirected; return this; }

        public PAGConfig build() { return new PAGConfig(this); }
    }
}
