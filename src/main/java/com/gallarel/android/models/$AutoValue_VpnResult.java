/*
 * Immutable result of a VPN check: a flag read through isEnabled and an optional message read
 * through getReason. A nested Builder creates instances and requires the flag to be set first.
 */
package com.gallarel.android.models;

import androidx.annotation.Nullable;

public abstract class $AutoValue_VpnResult extends VpnResult {

  public final boolean usingVpn;
  public final String message;

  public $AutoValue_VpnResult(
      boolean usingVpn,
      @Nullable String message) {
    this.usingVpn = usingVpn;
    this.message = message;
  }

  @Override
  public final boolean isEnabled() {
    return usingVpn;
  }

  @Nullable
  @Override
  public final String getReason() {
    return message;
  }

  /**
   * Labels the flag isUsingVpn, the same name build uses in its error message.
   */
  @Override
  public final String toString() {
    return "VpnResult{"
        + "isUsingVpn=" + usingVpn + ", "
        + "message=" + message
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VpnResult) {
      VpnResult that = (VpnResult) o;
      return this.usingVpn == that.isEnabled()
           && (this.message == null ? that.getReason() == null : this.message.equals(that.getReason()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= usingVpn ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (message == null) ? 0 : message.hashCode();
    return h$;
  }

  /**
   * usingVpn is a boxed Boolean, so null marks it as never set; setUsingVpn autoboxes the argument
   * and returns the builder for chaining.
   */
  public static final class Builder extends VpnResult.Builder {
    public Boolean usingVpn;
    public String message;

    public final VpnResult.Builder setUsingVpn(boolean usingVpn) {
      this.usingVpn = usingVpn;
      return this;
    }

    @Override
    public final VpnResult build() {
      // With the flag unset, this throws IllegalStateException "Missing required properties:
      // isUsingVpn"; message may stay null.
      String missing = "";
      if (usingVpn == null) {
        missing += " isUsingVpn";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_VpnResult(
          this.usingVpn,
          this.message);
    }

  }

}
