/*
 * Immutable ad entry with a required platform and unit id and an ecpm value, compared and hashed
 * over all three.
 */
package com.gallarel.android.models;

abstract class $AutoValue_AdInfo extends AdInfo {

  public final String platform;
  public final String unitId;
  public final double ecpm;

  public $AutoValue_AdInfo(
      String platform,
      String unitId,
      double ecpm) {
    // A null platform or unitId throws NullPointerException naming the field, so equals and
    // hashCode can call their methods without checks.
    if (platform == null) {
      throw new NullPointerException("Null platform");
    }
    this.platform = platform;
    if (unitId == null) {
      throw new NullPointerException("Null unitId");
    }
    this.unitId = unitId;
    this.ecpm = ecpm;
  }

  @Override
  public final double getEcpm() {
    return ecpm;
  }

  @Override
  public final String getPlatform() {
    return platform;
  }

  @Override
  public final String getUnitId() {
    return unitId;
  }

  @Override
  public final String toString() {
    return "AdInfo{"
        + "platform=" + platform + ", "
        + "unitId=" + unitId + ", "
        + "ecpm=" + ecpm
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AdInfo) {
      AdInfo that = (AdInfo) o;
      // ecpm compares by bit pattern, so NaN equals NaN while 0.0 and -0.0 differ.
      return this.platform.equals(that.getPlatform())
           && this.unitId.equals(that.getUnitId())
           && Double.doubleToLongBits(this.ecpm) == Double.doubleToLongBits(that.getEcpm());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= platform.hashCode();
    h$ *= 1000003;
    h$ ^= unitId.hashCode();
    h$ *= 1000003;
    // The long XOR of the two 32-bit halves narrows to its low half through ^=; -0.0 gives
    // 0x80000000 and 0.0 gives 0.
    h$ ^= (Double.doubleToLongBits(ecpm) >>> 32) ^ Double.doubleToLongBits(ecpm);
    return h$;
  }

}
