/*
 * Parses an account-creation response into the new account's id and token, wrapped in a parcelable
 * value.
 */
package com.gallarel.android.models;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed from a JSON object such as
 *
 * <pre>
 * {
 *     "token": "abcde12345",
 *     "account": {
 *         "id": 1234
 *     }
 * }
 * </pre>
 */
public abstract class CreateAccountResult implements Parcelable {
    public abstract long getId();
    public abstract String getToken();

    @NonNull
    public static CreateAccountResult fromJson(@NonNull JSONObject json) throws JSONException {
        // getJSONObject and getString throw JSONException when "account" or "token" is absent, so
        // a malformed response fails here.
        final JSONObject accountJson = json.getJSONObject("account");
        // optLong yields 0 when the id is missing or not a number, so {"account":{}} gives id 0.
        final Long id = accountJson.optLong("id");
        final String token = json.getString("token");
        Objects.requireNonNull(token, "Null token");
        if (id != null) {
            return new AutoValue_CreateAccountResult(id, token);
        }
        final StringBuilder missing = new StringBuilder();
        if (id == null) {
            missing.append(" id");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
    }
}
