/*
 * Checked exception, a BuzzBreakException subtype that carries only a message.
 */
package com.gallarel.android.api;

import androidx.annotation.NonNull;

public class AuthExpirationException extends BuzzBreakException {
    public AuthExpirationException(@NonNull String message) {
        super(message);
    }
}
