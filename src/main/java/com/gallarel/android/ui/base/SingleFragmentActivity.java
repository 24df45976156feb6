/*
 * Base activity that hosts one fragment in a container below a toolbar, with an up button that
 * closes the activity. Subclasses supply the fragment through createFragment, and getLayoutResId
 * names the layout that holds the toolbar and the container. onCreate styles the toolbar, makes it
 * the support action bar, and adds the fragment only on a fresh start.
 */
package com.gallarel.android.ui.base;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import app.resources.AppColors;
import resources.AppDimens;
import app.resources.AppIds;
import app.resources.AppLayouts;

import androidx.core.content.ContextCompat;

import ui.BaseActivity;

public abstract class SingleFragmentActivity extends BaseActivity {

    @BindView(AppIds.toolbar)
    public Toolbar toolbar;

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        // The toolbar field is used right after super.onCreate, so it must already be bound by
        // then.
        super.onCreate(savedInstanceState);

        toolbar.setVisibility(View.VISIBLE);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, AppColors.black_100));
        toolbar.setBackgroundColor(ContextCompat.getColor(this, AppColors.white_100));
        toolbar.setElevation(toolbar.getResources().getDimension(AppDimens.toolbar_elevation));

        // Set back button.
        getDelegate().setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // On recreation the fragment manager restores the earlier fragment, so adding it again
        // here would put a second copy in the container.
        if (savedInstanceState == null) {
            final FragmentManager fm = getSupportFragmentManager();
            final FragmentTransaction ft = fm.beginTransaction();
            ft.add(AppIds.fragment_container, createFragment());
            ft.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The up arrow reports the home id, and pressing it finishes this activity rather than
        // navigating to a parent screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutResId() {
        return AppLayouts.activity_single_fragment;
    }

    @NonNull
    public abstract Fragment createFragment();
}
