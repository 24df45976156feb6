/*
 * A FrameLayout declared as a CircularRevealView, with no fields of its own; isOpaque and draw
 * defer to FrameLayout.
 */
package ui.reveal;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CircularRevealFrameLayout extends FrameLayout implements CircularRevealView {

    @Override
    public void setRevealInfo(@Nullable CircularRevealView.RevealInfo revealInfo) {
        throw null;
    }

    @Override
    public final void clearReveal() {
        throw null;
    }

    @Override
    public final void releaseReveal() {
        throw null;
    }

    @Override
    public final boolean isOpaque() {
        // Overridden only to make it final; the value is FrameLayout's own.
        return super.isOpaque();
    }

    @Nullable
    @Override
    public CircularRevealView.RevealInfo getRevealInfo() {
        throw null;
    }

    @Override
    public void setCircularRevealScrimColor(int color) {
        throw null;
    }

    @Override
    public int getCircularRevealScrimColor() {
        throw null;
    }

    @Nullable
    public Drawable getCircularRevealOverlayDrawable() {
        throw null;
    }

    @Override
    public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
        throw null;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public final void draw(@NonNull Canvas canvas) {
        // The lint suppression only silences the check, since the body still calls super.draw and
        // drawing is left entirely to FrameLayout.
        super.draw(canvas);
    }

    protected CircularRevealFrameLayout() {
        super(null);
    }
}
