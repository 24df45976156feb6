/*
 * Immutable result of creating an account: a numeric id, exposed as getId, and a required token;
 * both take part in equality and hashing.
 */
package com.gallarel.android.models;

abstract class $AutoValue_CreateAccountResult extends CreateAccountResult {

  public final long accountId;
  public final String token;

  public $AutoValue_CreateAccountResult(
      long accountId,
      String token) {
    this.accountId = accountId;
    // A null token throws NullPointerException, so equals can call token.equals directly.
    if (token == null) {
      throw new NullPointerException("Null token");
    }
    this.token = token;
  }

  @Override
  public final long getId() {
    return accountId;
  }

  @Override
  public final String getToken() {
    return token;
  }

  @Override
  public final String toString() {
    return "CreateAccountResult{"
        + "id=" + accountId + ", "
        + "token=" + token
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateAccountResult) {
      CreateAccountResult that = (CreateAccountResult) o;
      return this.accountId == that.getId()
           && this.token.equals(that.getToken());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the long id into an int by XORing its two halves: id 5 gives 5, and 4294967296 (1L <<
    // 32) gives 1.
    h$ ^= (int) ((accountId >>> 32) ^ accountId);
    h$ *= 1000003;
    h$ ^= token.hashCode();
    return h$;
  }

}
