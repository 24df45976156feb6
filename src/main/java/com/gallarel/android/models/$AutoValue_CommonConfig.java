/*
 * Stores nineteen configuration values in one immutable object: fifteen strings and four ints.
 * Callers fill the public fields of the nested Builder and call build(). build() reports every
 * unset required field in a single IllegalStateException before passing all values to the
 * AutoValue_CommonConfig constructor. This constructor rejects null for thirteen of the strings.
 * After that, getters, toString, equals and hashCode read the stored fields with no further null
 * checks, except for adjustAppToken and appsFlyerDevKey, the only two values allowed to be null.
 */
package com.gallarel.android.models;

import androidx.annotation.Nullable;

/**
 * Abstract, so instances come from a concrete subclass such as the AutoValue_CommonConfig that
 * Builder.build() creates.
 */
public abstract class $AutoValue_CommonConfig extends CommonConfig {

  /**
   * Every field is final and assigned exactly once in the constructor, so an instance cannot
   * change after construction.
   */
  public final String apiHeaderPrefix;
  public final String packageName;
  public final int adAppId;
  public final String apiRootStaging;
  public final String apiRootProduction;
  public final String adRootStaging;
  public final String adRootProduction;
  public final String pushRootStaging;
  public final String pushRootProduction;
  public final String webRootStaging;
  public final String webRootProduction;
  public final String googleSignInServerClientId;
  public final String notificationGroupId;
  public final String notificationChannelId;
  public final int notificationSmallIcon;
  public final int colorPrimary;
  public final int colorPrimaryDark;
  public final String adjustAppToken;
  public final String appsFlyerDevKey;

  /**
   * Checks the thirteen required strings in parameter order and throws on the first null it meets.
   * For example, if both packageName and webRootStaging are null, the message is "Null
   * packageName" and webRootStaging is never reached. The four ints cannot be null, and the last
   * two strings are stored unchecked.
   */
  public $AutoValue_CommonConfig(
      String apiHeaderPrefix,
      String packageName,
      int adAppId,
      String apiRootStaging,
      String apiRootProduction,
      String adRootStaging,
      String adRootProduction,
      String pushRootStaging,
      String pushRootProduction,
      String webRootStaging,
      String webRootProduction,
      String googleSignInServerClientId,
      String notificationGroupId,
      String notificationChannelId,
      int notificationSmallIcon,
      int colorPrimary,
      int colorPrimaryDark,
      @Nullable String adjustAppToken,
      @Nullable String appsFlyerDevKey) {
    if (apiHeaderPrefix == null) {
      throw new NullPointerException("Null apiHeaderPrefix");
    }
    this.apiHeaderPrefix = apiHeaderPrefix;
    if (packageName == null) {
      throw new NullPointerException("Null packageName");
    }
    this.packageName = packageName;
    // Primitive ints get no check; zero or any other value is accepted as given.
    this.adAppId = adAppId;
    if (apiRootStaging == null) {
      throw new NullPointerException("Null apiRootStaging");
    }
    this.apiRootStaging = apiRootStaging;
    if (apiRootProduction == null) {
      throw new NullPointerException("Null apiRootProduction");
    }
    this.apiRootProduction = apiRootProduction;
    if (adRootStaging == null) {
      throw new NullPointerException("Null adRootStaging");
    }
    this.adRootStaging = adRootStaging;
    if (adRootProduction == null) {
      throw new NullPointerException("Null adRootProduction");
    }
    this.adRootProduction = adRootProduction;
    if (pushRootStaging == null) {
      throw new NullPointerException("Null pushRootStaging");
    }
    this.pushRootStaging = pushRootStaging;
    if (pushRootProduction == null) {
      throw new NullPointerException("Null pushRootProduction");
    }
    this.pushRootProduction = pushRootProduction;
    if (webRootStaging == null) {
      throw new NullPointerException("Null webRootStaging");
    }
    this.webRootStaging = webRootStaging;
    if (webRootProduction == null) {
      throw new NullPointerException("Null webRootProduction");
    }
    this.webRootProduction = webRootProduction;
    if (googleSignInServerClientId == null) {
      throw new NullPointerException("Null googleSignInServerClientId");
    }
    this.googleSignInServerClientId = googleSignInServerClientId;
    if (notificationGroupId == null) {
      throw new NullPointerException("Null notificationGroupId");
    }
    this.notificationGroupId = notificationGroupId;
    if (notificationChannelId == null) {
      throw new NullPointerException("Null notificationChannelId");
    }
    this.notificationChannelId = notificationChannelId;
    this.notificationSmallIcon = notificationSmallIcon;
    this.colorPrimary = colorPrimary;
    this.colorPrimaryDark = colorPrimaryDark;
    // The two optional values may be stored as null, which is why equals, hashCode and their
    // getters treat them separately.
    this.adjustAppToken = adjustAppToken;
    this.appsFlyerDevKey = appsFlyerDevKey;
  }

  /**
   * Each getter is final and returns its field unchanged, so a subclass cannot make a getter
   * disagree with what equals and hashCode compare.
   */
  @Override
  public final String getApiHeaderPrefix() {
    return apiHeaderPrefix;
  }

  @Override
  public final String getPackageName() {
    return packageName;
  }

  @Override
  public final int getAdAppId() {
    return adAppId;
  }

  @Override
  public final String getApiRootStaging() {
    return apiRootStaging;
  }

  @Override
  public final String getApiRootProduction() {
    return apiRootProduction;
  }

  @Override
  public final String getAdRootStaging() {
    return adRootStaging;
  }

  @Override
  public final String getAdRootProduction() {
    return adRootProduction;
  }

  @Override
  public final String getPushRootStaging() {
    return pushRootStaging;
  }

  @Override
  public final String getPushRootProduction() {
    return pushRootProduction;
  }

  @Override
  public final String getWebRootStaging() {
    return webRootStaging;
  }

  @Override
  public final String getWebRootProduction() {
    return webRootProduction;
  }

  @Override
  public final String getGoogleSignInServerClientId() {
    return googleSignInServerClientId;
  }

  @Override
  public final String getNotificationGroupId() {
    return notificationGroupId;
  }

  @Override
  public final String getNotificationChannelId() {
    return notificationChannelId;
  }

  @Override
  public final int getNotificationSmallIcon() {
    return notificationSmallIcon;
  }

  @Override
  public final int getColorPrimary() {
    return colorPrimary;
  }

  @Override
  public final int getColorPrimaryDark() {
    return colorPrimaryDark;
  }

  /**
   * May return null; callers must check before use.
   */
  @Nullable
  @Override
  public final String getAdjustAppToken() {
    return adjustAppToken;
  }

  /**
   * Like getAdjustAppToken, this may return null.
   */
  @Nullable
  @Override
  public final String getAppsFlyerDevKey() {
    return appsFlyerDevKey;
  }

  @Override
  public final String toString() {
    // Lists all nineteen fields in declaration order. String concatenation prints a null optional
    // value as the text "null" rather than throwing.
    return "CommonConfig{"
        + "apiHeaderPrefix=" + apiHeaderPrefix + ", "
        + "packageName=" + packageName + ", "
        + "adAppId=" + adAppId + ", "
        + "apiRootStaging=" + apiRootStaging + ", "
        + "apiRootProduction=" + apiRootProduction + ", "
        + "adRootStaging=" + adRootStaging + ", "
        + "adRootProduction=" + adRootProduction + ", "
        + "pushRootStaging=" + pushRootStaging + ", "
        + "pushRootProduction=" + pushRootProduction + ", "
        + "webRootStaging=" + webRootStaging + ", "
        + "webRootProduction=" + webRootProduction + ", "
        + "googleSignInServerClientId=" + googleSignInServerClientId + ", "
        + "notificationGroupId=" + notificationGroupId + ", "
        + "notificationChannelId=" + notificationChannelId + ", "
        + "notificationSmallIcon=" + notificationSmallIcon + ", "
        + "colorPrimary=" + colorPrimary + ", "
        + "colorPrimaryDark=" + colorPrimaryDark + ", "
        + "adjustAppToken=" + adjustAppToken + ", "
        + "appsFlyerDevKey=" + appsFlyerDevKey
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CommonConfig, not only this class, and reads the other side through its getters.
    // Equality therefore works across different CommonConfig implementations that report the same
    // values.
    if (o instanceof CommonConfig) {
      CommonConfig that = (CommonConfig) o;
      // The required strings are known non-null on this side, so equals is called on them
      // directly. A null from the other side's getter simply makes String.equals return false.
      return this.apiHeaderPrefix.equals(that.getApiHeaderPrefix())
           && this.packageName.equals(that.getPackageName())
           && this.adAppId == that.getAdAppId()
           && this.apiRootStaging.equals(that.getApiRootStaging())
           && this.apiRootProduction.equals(that.getApiRootProduction())
           && this.adRootStaging.equals(that.getAdRootStaging())
           && this.adRootProduction.equals(that.getAdRootProduction())
           && this.pushRootStaging.equals(that.getPushRootStaging())
           && this.pushRootProduction.equals(that.getPushRootProduction())
           && this.webRootStaging.equals(that.getWebRootStaging())
           && this.webRootProduction.equals(that.getWebRootProduction())
           && this.googleSignInServerClientId.equals(that.getGoogleSignInServerClientId())
           && this.notificationGroupId.equals(that.getNotificationGroupId())
           && this.notificationChannelId.equals(that.getNotificationChannelId())
           && this.notificationSmallIcon == that.getNotificationSmallIcon()
           && this.colorPrimary == that.getColorPrimary()
           && this.colorPrimaryDark == that.getColorPrimaryDark()
           && (this.adjustAppToken == null ? that.getAdjustAppToken() == null : this.adjustAppToken.equals(that.getAdjustAppToken()))
           && (this.appsFlyerDevKey == null ? that.getAppsFlyerDevKey() == null : this.appsFlyerDevKey.equals(that.getAppsFlyerDevKey()));
    }
    // Null and any object that is not a CommonConfig are never equal to this one.
    return false;
  }

  @Override
  public final int hashCode() {
    // Before each field, h$ is multiplied by 1000003, and the field's hash is then XORed in, so
    // field order affects the result. The int arithmetic is meant to wrap on overflow. Starting
    // from 1, the first multiply gives 1000003. If apiHeaderPrefix hashed to 0, the next multiply
    // gives 1000006000009, which wraps to -721379959.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= apiHeaderPrefix.hashCode();
    h$ *= 1000003;
    h$ ^= packageName.hashCode();
    h$ *= 1000003;
    // Int fields are XORed in as their own value, which is also their Integer hash.
    h$ ^= adAppId;
    h$ *= 1000003;
    h$ ^= apiRootStaging.hashCode();
    h$ *= 1000003;
    h$ ^= apiRootProduction.hashCode();
    h$ *= 1000003;
    h$ ^= adRootStaging.hashCode();
    h$ *= 1000003;
    h$ ^= adRootProduction.hashCode();
    h$ *= 1000003;
    h$ ^= pushRootStaging.hashCode();
    h$ *= 1000003;
    h$ ^= pushRootProduction.hashCode();
    h$ *= 1000003;
    h$ ^= webRootStaging.hashCode();
    h$ *= 1000003;
    h$ ^= webRootProduction.hashCode();
    h$ *= 1000003;
    h$ ^= googleSignInServerClientId.hashCode();
    h$ *= 1000003;
    h$ ^= notificationGroupId.hashCode();
    h$ *= 1000003;
    h$ ^= notificationChannelId.hashCode();
    h$ *= 1000003;
    h$ ^= notificationSmallIcon;
    h$ *= 1000003;
    h$ ^= colorPrimary;
    h$ *= 1000003;
    h$ ^= colorPrimaryDark;
    h$ *= 1000003;
    // A null optional value contributes 0. Two configs that equals treats as matching, both null
    // there, therefore hash alike.
    h$ ^= (adjustAppToken == null) ? 0 : adjustAppToken.hashCode();
    h$ *= 1000003;
    h$ ^= (appsFlyerDevKey == null) ? 0 : appsFlyerDevKey.hashCode();
    return h$;
  }

  /**
   * The int properties are held as boxed Integer, so null can mean "not yet set". build() can then
   * detect an unset int, which a primitive field defaulting to 0 could not show.
   */
  public static final class Builder extends CommonConfig.Builder {
    public String apiHeaderPrefix;
    public String packageName;
    public Integer adAppId;
    public String apiRootStaging;
    public String apiRootProduction;
    public String adRootStaging;
    public String adRootProduction;
    public String pushRootStaging;
    public String pushRootProduction;
    public String webRootStaging;
    public String webRootProduction;
    public String googleSignInServerClientId;
    public String notificationGroupId;
    public String notificationChannelId;
    public Integer notificationSmallIcon;
    public Integer colorPrimary;
    public Integer colorPrimaryDark;
    /**
     * Not checked by build(); leaving it null yields a config whose getAdjustAppToken returns
     * null.
     */
    public String adjustAppToken;
    /**
     * Optional, as adjustAppToken.
     */
    public String appsFlyerDevKey;

    /**
     * Reads the builder fields only at call time. build() can be called more than once, and later
     * changes to the builder do not alter configs already built.
     */
    public final CommonConfig build() {
      // Collects the names of all unset required fields before failing, instead of stopping at the
      // first one. Each name is appended with a leading space.
      String missing = "";
      if (apiHeaderPrefix == null) {
        missing += " apiHeaderPrefix";
      }
      if (packageName == null) {
        missing += " packageName";
      }
      if (adAppId == null) {
        missing += " adAppId";
      }
      if (apiRootStaging == null) {
        missing += " apiRootStaging";
      }
      if (apiRootProduction == null) {
        missing += " apiRootProduction";
      }
      if (adRootStaging == null) {
        missing += " adRootStaging";
      }
      if (adRootProduction == null) {
        missing += " adRootProduction";
      }
      if (pushRootStaging == null) {
        missing += " pushRootStaging";
      }
      if (pushRootProduction == null) {
        missing += " pushRootProduction";
      }
      if (webRootStaging == null) {
        missing += " webRootStaging";
      }
      if (webRootProduction == null) {
        missing += " webRootProduction";
      }
      if (googleSignInServerClientId == null) {
        missing += " googleSignInServerClientId";
      }
      if (notificationGroupId == null) {
        missing += " notificationGroupId";
      }
      if (notificationChannelId == null) {
        missing += " notificationChannelId";
      }
      if (notificationSmallIcon == null) {
        missing += " notificationSmallIcon";
      }
      if (colorPrimary == null) {
        missing += " colorPrimary";
      }
      if (colorPrimaryDark == null) {
        missing += " colorPrimaryDark";
      }
      // With only packageName and colorPrimary unset, the message reads "Missing required
      // properties: packageName colorPrimary", in check order. Empty strings count as set, because
      // only null is tested.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Integer fields are unboxed only after the checks above, so none of them is null here.
      return new AutoValue_CommonConfig(
          this.apiHeaderPrefix,
          this.packageName,
          this.adAppId,
          this.apiRootStaging,
          this.apiRootProduction,
          this.adRootStaging,
          this.adRootProduction,
          this.pushRootStaging,
          this.pushRootProduction,
          this.webRootStaging,
          this.webRootProduction,
          this.googleSignInServerClientId,
          this.notificationGroupId,
          this.notificationChannelId,
          this.notificationSmallIcon,
          this.colorPrimary,
          this.colorPrimaryDark,
          this.adjustAppToken,
          this.appsFlyerDevKey);
    }

  }

}
