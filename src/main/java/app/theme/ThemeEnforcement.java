package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.material.ThemeResources;
import androidx.appcompat.view.ContextThemeWrapper;

/**
 * Wraps a view's context in a ContextThemeWrapper that carries the materialThemeOverlay resolved
 * from the view's attributes, default style attribute and default style. No wrapping happens when
 * that overlay is absent or is already the wrapper's theme. When wrapping, it also applies the
 * theme named by android:theme, or failing that the library theme attribute, on top of the
 * overlay. The attribute arrays are built once at class load and read by index.
 */
public final class ThemeEnforcement {
   public static final int[] THEME_ATTRS;
   public static final int[] MATERIAL_THEME_OVERLAY_ATTRS;

   @NonNull
   public static Context createThemedContext(@NonNull Context context, @Nullable AttributeSet set, int defStyleAttr, int defStyleRes) {
      TypedArray overlayArray = context.obtainStyledAttributes(set, MATERIAL_THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
      // A result of 0 means no overlay was found in the attributes or the default styles.
      int overlayId = overlayArray.getResourceId(0, 0);
      overlayArray.recycle();
      boolean alreadyApplied;
      checkWrapper: {
         if (context instanceof ContextThemeWrapper) {
            ContextThemeWrapper wrapper = (ContextThemeWrapper)context;
            // An unchanged context is returned when it is already wrapped in this overlay, so
            // repeated inflation does not stack wrappers.
            if (wrapper.getThemeResId() == overlayId) {
               alreadyApplied = true;
               break checkWrapper;
            }
         }

         alreadyApplied = false;
      }

      if (overlayId != 0 && !alreadyApplied) {
         ContextThemeWrapper themedContext = new ContextThemeWrapper(context, overlayId);
         // Read from the original context without default styles, so only the view's own theme
         // attributes count here.
         TypedArray themeArray = context.obtainStyledAttributes(set, THEME_ATTRS);
         int themeId = themeArray.getResourceId(0, 0);
         int materialThemeId = themeArray.getResourceId(1, 0);
         themeArray.recycle();
         // android:theme at index 0 takes precedence over the library theme attribute at index 1.
         if (themeId == 0) {
            themeId = materialThemeId;
         }

         if (themeId != 0) {
            // Passing force=true lets this theme's values override those the overlay already set.
            themedContext.getTheme().applyStyle(themeId, true);
         }

         return themedContext;
      } else {
         return context;
      }
   }

   static {
      THEME_ATTRS = new int[]{android.R.attr.theme, ThemeResources.theme};
      MATERIAL_THEME_OVERLAY_ATTRS = new int[]{ThemeResources.materialThemeOverlay};
   }
}
