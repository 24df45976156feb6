/*
 * Immutable value implementation of OfferWallInfo holding the key list, with equality, hashing and
 * printing based only on that list.
 */
package com.gallarel.android.models;

import java.util.List;

public final class OfferWallInfoValue extends OfferWallInfo {
    public final List<OfferWallKey> offerWallKeys;

    @Override
    public final List<OfferWallKey> getOfferWallKeys() {
        return offerWallKeys;
    }

    @Override
    public final String toString() {
        return "OfferWallInfo{"
            + "offerWallKeys=" + offerWallKeys
            + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any OfferWallInfo with an equal list counts as equal, whatever its class.
        if (o instanceof OfferWallInfo) {
            OfferWallInfo that = (OfferWallInfo) o;
            return this.offerWallKeys.equals(that.getOfferWallKeys());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The result is 1000003 XOR the list's hash, matching equals since both depend only on the
        // list.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= offerWallKeys.hashCode();
        return h$;
    }

    public OfferWallInfoValue(List<OfferWallKey> offerWallKeys) {
        this.offerWallKeys = offerWallKeys;
    }
}
