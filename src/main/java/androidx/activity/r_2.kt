/*
 * A LifecycleOwner that also exposes an OnBackPressedDispatcher.
 */
package androidx.activity

public interface r_2 : androidx.lifecycle.LifecycleOwner {
    public val onBackPressedDispatcher: OnBackPressedDispatcher
}
