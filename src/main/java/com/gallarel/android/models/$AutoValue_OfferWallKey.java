/*
 * Immutable offer-wall key made of a required platform and key plus an optional extra string; all
 * three decide equality and hashing.
 */
package com.gallarel.android.models;

import androidx.annotation.Nullable;

abstract class $AutoValue_OfferWallKey extends OfferWallKey {

  public final String platform;
  public final String key;
  public final String extra;

  public $AutoValue_OfferWallKey(
      String platform,
      String key,
      @Nullable String extra) {
    // A null platform or key throws NullPointerException naming the field; extra is stored as
    // given, including null.
    if (platform == null) {
      throw new NullPointerException("Null platform");
    }
    this.platform = platform;
    if (key == null) {
      throw new NullPointerException("Null key");
    }
    this.key = key;
    this.extra = extra;
  }

  @Nullable
  @Override
  public final String getExtra() {
    return extra;
  }

  @Override
  public final String getKey() {
    return key;
  }

  @Override
  public final String getPlatform() {
    return platform;
  }

  @Override
  public final String toString() {
    return "OfferWallKey{"
        + "platform=" + platform + ", "
        + "key=" + key + ", "
        + "extra=" + extra
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OfferWallKey) {
      OfferWallKey that = (OfferWallKey) o;
      // The required fields compare directly; extra matches when both sides are null or both are
      // equal strings.
      return this.platform.equals(that.getPlatform())
           && this.key.equals(that.getKey())
           && (this.extra == null ? that.getExtra() == null : this.extra.equals(that.getExtra()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= platform.hashCode();
    h$ *= 1000003;
    h$ ^= key.hashCode();
    h$ *= 1000003;
    // A null extra XORs in 0, leaving the hash at the previous value times 1000003.
    h$ ^= (extra == null) ? 0 : extra.hashCode();
    return h$;
  }

}
