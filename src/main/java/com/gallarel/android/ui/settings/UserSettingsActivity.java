/*
 * Hosts a single SettingsFragment, which the SingleFragmentActivity base obtains from
 * createFragment; each call returns a new instance.
 */
package com.gallarel.android.ui.settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.gallarel.android.ui.base.SingleFragmentActivity;

import settings.ui.SettingsFragment;

public class UserSettingsActivity extends SingleFragmentActivity {

    public static final int REQUEST_CODE = 0;

    @Override
    @NonNull
    public final Fragment createFragment() {
        return new SettingsFragment();
    }

}
