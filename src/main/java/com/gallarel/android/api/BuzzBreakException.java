package com.gallarel.android.api;

import androidx.annotation.NonNull;

/**
 * Checked Exception subclass carrying only a message; AuthExpirationException extends it.
 */
public class BuzzBreakException extends Exception {
    public BuzzBreakException(@NonNull String message) {
        super(message);
    }
}
