/*
 * Base fragment that inflates a layout holding a RecyclerView and a SwipeRefreshLayout, binds the
 * refresh layout, and sets up pull-to-refresh once the view exists. Refresh gestures go to a
 * RoutingCallback built with this fragment and a fixed code, so the refresh handling lives outside
 * this class. onCreateView and onViewCreated are final, so subclasses cannot change this setup.
 */
package com.gallarel.android.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.callbacks.RoutingCallback;

import app.resources.AppColors;
import app.resources.AppIds;
import app.resources.AppLayouts;

import ui.BaseFragment;

import androidx.core.content.ContextCompat;

public class RecyclerViewFragment extends BaseFragment {

    @BindView(AppIds.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    @NonNull
    public final View onCreateView(@NonNull final LayoutInflater inflater,
                                   @Nullable final ViewGroup container,
                                   @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        final View view = inflater.inflate(AppLayouts.fragment_recycler_view, container, false);

        ButterKnife.bind(this, view);

        final RecyclerView recyclerView = view.findViewById(AppIds.recycler_view);
        return view;
    }

    @Override
    public final void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        // The refresh layout is set up only when the fragment has an activity for the color
        // lookups and also has a view.
        if (getActivity() != null && getView() != null) {
            // Set swipe refresh view.
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setOnRefreshListener(new RoutingCallback(this, 6));
            swipeRefreshLayout.setProgressBackgroundColorSchemeColor(
                    ContextCompat.getColor(getActivity(), AppColors.color_accent));
            swipeRefreshLayout.setColorSchemeColors(
                    ContextCompat.getColor(getActivity(), AppColors.white_100));
        }
    }
}
