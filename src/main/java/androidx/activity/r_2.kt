package androidx.activity

public interface r_2 : androidx.lifecycle.p_2 {
    /**
     * Exposes the dispatcher that back-press handling is routed through.
     */
    public val onBackPressedDispatcher: OnBackPressedDispatcher
}
