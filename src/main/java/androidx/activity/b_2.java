package androidx.activity;

import android.os.Bundle;

import androidx.lifecycle.f0_2;
import androidx.savedstate.SavedStateRegistry;

/**
 * Saved state provider that switches on {@code a} between a component
 * activity and a lifecycle state owner.
 */
public final class b_2 implements SavedStateRegistry.SavedStateProvider {
    public final int a;
    public final Object b;

    public b_2(Object owner, int kind) {
        a = kind;
        b = owner;
    }

    @Override
    public final Bundle saveState() {
        // Kind 0 saves a ComponentActivity; every other value treats b as f0_2.
        switch (a) {
            case 0:
                return ComponentActivity.i((ComponentActivity) b);
            default:
                return f0_2.a((f0_2) b);
        }
    }
}
