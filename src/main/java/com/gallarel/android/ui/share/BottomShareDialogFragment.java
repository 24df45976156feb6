/*
 * Builds a bottom sheet that lists share targets as tappable rows and hands the chosen channel to
 * a subclass. onCreateDialog inflates the layout, binds the views, runs injection, orders the
 * channels by the stored country code, keeps those whose app is installed or that need no app, and
 * turns each into an ActionView whose click calls shareToChannel. getActionBean supplies each
 * channel's label, icon, tint and package, and an empty package marks the catch-all entry.
 * onResume attaches a back-key listener once the dialog exists.
 */
package com.gallarel.android.ui.share;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gallarel.android.ui.view.ActionView;

import java.util.ArrayList;
import java.util.List;

import app.di.InjectorComponent;
import app.dialog.BackKeyListener;
import app.resources.AppColors;
import app.resources.AppDrawables;
import app.resources.AppIds;
import app.resources.AppLayouts;
import app.resources.AppStyles;
import app.resources.StringResources;
import app.util.DeviceUtils2;
import preferences.store.CommonPreferences;

/**
 * Subclasses supply shareToChannel; the sheet needs arguments, from which it reads dialog_title,
 * before it builds any rows.
 */
public abstract class BottomShareDialogFragment extends BottomSheetDialogFragment {

    public static final int REQUEST_CODE = 0;

    public CommonPreferences regionInfo;


    /**
     * Both views stay null until ButterKnife.bind runs in onCreateDialog.
     */
    @BindView(AppIds.dialog_fragment_share_bottom_action_layout)
    public LinearLayout actionLayout;

    @BindView(AppIds.dialog_fragment_share_bottom_title)
    public TextView title;

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Without an activity or arguments there is nothing to inject or title, so an empty sheet
        // with no rows is returned.
        if (getActivity() == null || getArguments() == null) {
            return new BottomSheetDialog(getContext(), getTheme());
        }

        View view = View.inflate(getContext(), AppLayouts.dialog_fragment_share_bottom, null);
        // Binding and injection must come before the reads of title and regionInfo below; nothing
        // in this class assigns regionInfo itself.
        ButterKnife.bind(this, view);
        ((InjectorComponent) getActivity().getApplicationContext())
                .getInjector().injectBottomShare(this);

        String dialogTitle = getArguments().getString("dialog_title");
        title.setText(dialogTitle);

        Context context = getContext();
        if (context != null) {
            // Order example: country TH gives LINE, Messenger, WhatsApp, Telegram, General; ID
            // gives WhatsApp, Messenger, Telegram, General; any other code gives Messenger,
            // WhatsApp, Telegram, General.
            List<ActionBean.Channel> sortedChannelList = new ArrayList<>();
            if ("TH".equals(regionInfo.getCountryCode())) {
                sortedChannelList.add(ActionBean.Channel.LINE);
            }
            if ("ID".equals(regionInfo.getCountryCode())) {
                sortedChannelList.add(ActionBean.Channel.WHATSAPP);
                sortedChannelList.add(ActionBean.Channel.FACEBOOK_MESSENGER);
            } else {
                sortedChannelList.add(ActionBean.Channel.FACEBOOK_MESSENGER);
                sortedChannelList.add(ActionBean.Channel.WHATSAPP);
            }
            sortedChannelList.add(ActionBean.Channel.TELEGRAM);
            sortedChannelList.add(ActionBean.Channel.GENERAL);

            for (ActionBean.Channel channel : sortedChannelList) {
                ActionBean action = getActionBean(channel, getContext());
                // An empty package, which only the General entry has, needs no installed app, so
                // that row always appears; other channels are dropped when their app is absent.
                if (TextUtils.isEmpty(action.packageName)
                        || DeviceUtils2.isPackageInstalled(getContext(), action.packageName)) {
                    ActionView actionView = new ActionView(getContext());
                    Context colorContext = getContext();
                    actionView.actionBean = action;
                    TextView titleTv = actionView.titleTv;
                    if (titleTv != null) {
                        titleTv.setText(action.label);
                    }
                    FloatingActionButton icon = actionView.icon;
                    if (icon != null) {
                        icon.setImageResource(action.iconRes);
                        actionView.icon.setBackgroundTintList(
                                ColorStateList.valueOf(ContextCompat.getColor(colorContext, action.colorRes)));
                    }
                    // The click reads the channel back from the row's own bean, so each row shares
                    // to the channel it was built for.
                    actionView.setOnClickListener((ActionView.OnActionClickListener) row -> shareToChannel(row.actionBean.channel));
                    actionLayout.addView(actionView);
                }
            }
        }

        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(),
                AppStyles.BottomShareDialogStyle);

        if (dialog.getWindow() != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width sheet as tall as
            // its rows, pinned to the bottom.
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }

        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }

    /**
     * Called with the tapped row's channel; the subclass does the actual sharing.
     */
    public abstract void shareToChannel(@NonNull ActionBean.Channel channel);

    @Override
    public final void onResume() {
        super.onResume();
        final Dialog dialog = getDialog();
        if (dialog != null) {

            // Set again on each resume; getDialog is null before the dialog is created, hence the
            // check.
            dialog.setOnKeyListener(new BackKeyListener(this, 3));
        }

    }

    /**
     * Callers here pass a non-null context, which every branch uses for the label. GENERAL,
     * INVALID and any other value get the "more" entry with an empty package, which the sheet
     * treats as always available and the image share turns into a chooser.
     */
    final @NonNull
    ActionBean getActionBean(@NonNull ActionBean.Channel channel, @Nullable Context context) {
        switch (channel) {
            case LINE:
                return new ActionBean(channel,
                        context.getString(StringResources.app_name_line),
                        AppDrawables.ic_line_white_24dp,
                        AppColors.line,
                        "jp.naver.line.android");
            case TELEGRAM:
                return new ActionBean(channel,
                        context.getString(StringResources.app_name_telegram),
                        AppDrawables.ic_telegram_white_24dp,
                        AppColors.telegram,
                        "org.telegram.messenger");
            case FACEBOOK_MESSENGER:
                return new ActionBean(channel,
                        context.getString(StringResources.app_name_messenger),
                        AppDrawables.ic_facebook_messenger_white_24dp,
                        AppColors.messenger,
                        "com.facebook.orca");
            case WHATSAPP:
                return new ActionBean(channel,
                        context.getString(StringResources.app_name_whats_app),
                        AppDrawables.ic_whats_app_white_24dp,
                        AppColors.whatsapp,
                        "com.whatsapp");
            case GENERAL:
            case INVALID:
            default:
                return new ActionBean(channel,
                        context.getString(StringResources.text_more),
                        AppDrawables.ic_more_horiz_white_24dp,
                        AppColors.color_accent,
                        "");

        }
    }
}
