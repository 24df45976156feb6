// Stand-in for Pangle SDK (com.bytedance.sdk.openadsdk): base of the load requests (bid markup).
package com.bytedance.sdk.openadsdk.api;

public class PAGRequest {
    private String adString;

    public void setAdString(String adString) { this.adString = adString; }

    public String getAdString() { return adString; }
}
