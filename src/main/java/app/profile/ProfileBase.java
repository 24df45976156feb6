/*
 * Abstract read-only view of a profile's birthday and gender, either of which may be null.
 */
package app.profile;

import androidx.annotation.Nullable;

public abstract class ProfileBase {
  @Nullable
  public abstract String getBirthday();
  @Nullable
  public abstract String getGender();
}
