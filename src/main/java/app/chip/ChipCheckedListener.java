/*
 * On each change, the chip's j field, if set, is cast to a_2 and its group is called: a(chip) when
 * checked, or e(chip, group.e) when unchecked, with d() following only if that call returns true.
 * The chip's own listener i is called afterwards, whether or not j is set.
 */
package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.a_2;
import com.google.android.material.internal.b_2;
import com.google.android.material.internal.i_2;

import java.util.Objects;

/**
 * Forwards a {@link Chip}'s checked-state changes to its group and then to the chip's own
 * {@link CompoundButton.OnCheckedChangeListener}.
 */
public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        i_2.a_2<Chip> listener = chip.j;
        if (listener != null) {
            // The cast throws ClassCastException if j holds any other kind of listener.
            a_2 groupListener = (a_2) (Object) listener;
            Objects.requireNonNull(groupListener);
            if (checked) {
                b_2 group = groupListener.a;
                if (group.a(chip)) {
                    group.d();
                }
            } else {
                b_2 group = groupListener.a;
                if (group.e(chip, group.e)) {
                    group.d();
                }
            }
        }
        // This runs after the group calls, so this listener sees the change only after the group
        // has handled it.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.i;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, checked);
        }
    }
}
