// Stand-in for AppsFlyer's internal AFf1nSDK (com.appsflyer.internal), a value the SDK hands to
// AFa1dSDK's step (androidx.profileinstaller.k_2 kind 1). No member of it is used here.
package com.appsflyer.internal;

public class AFf1nSDK {
}
