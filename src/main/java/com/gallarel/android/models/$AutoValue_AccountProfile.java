/*
 * Immutable value holding an account profile: an admin flag and four optional strings (country
 * code, tab mode, gender, birthday). Equality and hashing cover all five fields and read the other
 * side through the AccountProfile getters, so any implementation can compare equal.
 */
package com.gallarel.android.models;

import androidx.annotation.Nullable;

abstract class $AutoValue_AccountProfile extends AccountProfile {

  /**
   * The constructor checks no field; every string may be null, and the getters return it
   * unchanged.
   */
  public final boolean admin;
  public final String countryCode;
  public final String tabMode;
  public final String gender;
  public final String birthday;

  public $AutoValue_AccountProfile(
      boolean admin,
      @Nullable String countryCode,
      @Nullable String tabMode,
      @Nullable String gender,
      @Nullable String birthday) {
    this.admin = admin;
    this.countryCode = countryCode;
    this.tabMode = tabMode;
    this.gender = gender;
    this.birthday = birthday;
  }

  @Override
  public final boolean isAdmin() {
    return admin;
  }

  @Nullable
  @Override
  public final String getBirthday() {
    return birthday;
  }

  @Nullable
  @Override
  public final String getCountryCode() {
    return countryCode;
  }

  @Nullable
  @Override
  public final String getGender() {
    return gender;
  }

  @Nullable
  @Override
  public final String getTabMode() {
    return tabMode;
  }

  @Override
  public final String toString() {
    return "AccountProfile{"
        + "admin=" + admin + ", "
        + "countryCode=" + countryCode + ", "
        + "tabMode=" + tabMode + ", "
        + "gender=" + gender + ", "
        + "birthday=" + birthday
        + "}";
  }

  /**
   * Strings compare null-safely: two nulls match, and a null against a non-null is unequal without
   * calling equals on null.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AccountProfile) {
      AccountProfile that = (AccountProfile) o;
      return this.admin == that.isAdmin()
           && (this.countryCode == null ? that.getCountryCode() == null : this.countryCode.equals(that.getCountryCode()))
           && (this.tabMode == null ? that.getTabMode() == null : this.tabMode.equals(that.getTabMode()))
           && (this.gender == null ? that.getGender() == null : this.gender.equals(that.getGender()))
           && (this.birthday == null ? that.getBirthday() == null : this.birthday.equals(that.getBirthday()));
    }
    return false;
  }

  /**
   * Starts at 1, and for each field multiplies by 1000003 then XORs in its hash; admin adds 1231
   * or 1237 and a null string adds 0. With admin false, the first step gives 1000003 ^ 1237 =
   * 1001110.
   */
  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= admin ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (countryCode == null) ? 0 : countryCode.hashCode();
    h$ *= 1000003;
    h$ ^= (tabMode == null) ? 0 : tabMode.hashCode();
    h$ *= 1000003;
    h$ ^= (gender == null) ? 0 : gender.hashCode();
    h$ *= 1000003;
    h$ ^= (birthday == null) ? 0 : birthday.hashCode();
    return h$;
  }

}
