/*
 * Immutable value holder for an optional gender and birthday that implements ProfileBase. Equality
 * compares against any ProfileBase through its getters and treats two nulls as equal, and the hash
 * mixes both fields.
 */
package app.profile;

import androidx.annotation.Nullable;

public final class UserProfile extends ProfileBase {
  @Nullable
  public final String gender;
  @Nullable
  public final String birthday;

  public UserProfile(@Nullable String gender, @Nullable String birthday) {
    this.gender = gender;
    this.birthday = birthday;
  }

  @Override
  @Nullable
  public String getGender() {
    return gender;
  }

  @Override
  @Nullable
  public String getBirthday() {
    return birthday;
  }

  @Override
  public String toString() {
    return "UserProfile{" +
        "gender=" + gender + ", " +
        "birthday=" + birthday +
        "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProfileBase) {
      ProfileBase that = (ProfileBase) o;
      // Null-aware comparison: null matches only null, and otherwise String.equals is used. It
      // accepts any ProfileBase subclass, not just UserProfile.
      return (this.gender == null ? that.getGender() == null : this.gender.equals(that.getGender()))
          && (this.birthday == null ? that.getBirthday() == null : this.birthday.equals(that.getBirthday()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying and then XOR-ing, with a null field contributing 0.
    // Equal gender and birthday pairs therefore give equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (gender == null) ? 0 : gender.hashCode();
    h$ *= 1000003;
    h$ ^= (birthday == null) ? 0 : birthday.hashCode();
    return h$;
  }
}
