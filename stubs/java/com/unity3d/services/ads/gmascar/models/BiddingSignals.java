// Stand-in for Unity Ads' BiddingSignals (com.unity3d.services.ads.gmascar.models), the SCAR
// signals the SDK collects for bidding; not served here. The project only passes it on.
package com.unity3d.services.ads.gmascar.models;

public class BiddingSignals {
}
