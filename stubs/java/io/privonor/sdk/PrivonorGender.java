// Stand-in for the offerwall SDK's gender (io.privonor.sdk.PrivonorGender).
package io.privonor.sdk;

public enum PrivonorGender { UNKNOWN, MALE, FEMALE }
