// Stand-in for Meta Audience Network (com.facebook.ads): an ad object.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    boolean isAdInvalidated();

    void destroy();
}
