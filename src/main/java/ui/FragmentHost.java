package ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * An activity holding tab fragments: the web page asks it to switch tab or badge one.
 */
public interface FragmentHost {
    @Nullable
    Fragment getCurrentFragment();

    void selectTab(@NonNull String tab);

    void setTabBadge(@NonNull String tab, @NonNull String badge);
}
