package app.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

/**
 * {@link ViewOutlineProvider} that takes the outline from the {@link Chip}'s drawable, or a
 * transparent outline when the chip has none.
 */
public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    /**
     * Outline providers exist only from API 21.
     */
    @Override
    @TargetApi(21)
    public final void getOutline(View view, @NonNull Outline outline) {
        ChipDrawable drawable = (ChipDrawable) chip.getChipDrawable();
        // Without a drawable, an alpha of 0 gives a fully transparent outline in place of the
        // drawable's.
        if (drawable != null) {
            drawable.getOutline(outline);
        } else {
            outline.setAlpha(0.0F);
        }
    }
}
