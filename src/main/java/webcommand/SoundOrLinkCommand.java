/*
 * Carries out a web page's request to either play a sound bundled in the app's assets or open a
 * link outside the web view. The constructor reads one query parameter chosen by mode. execute
 * casts the host to WheelWebViewFragment and acts only while the fragment has a context. Failures
 * go to CrashReporter instead of being thrown to the caller.
 */
package webcommand;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import com.gallarel.android.ui.web.WheelWebViewFragment;

import java.io.IOException;

import app.AppGraph;
import app.dialog.StringResources;
import crashreport.CrashReporter;
import dialogs.DialogUtils;
import util.UiUtils;

public final class SoundOrLinkCommand extends WebCommand {
    // 0 plays a sound from the assets, any other mode opens a link outside the web view
    public final int mode;
    public final WebCommandHost host;
    // asset file path in mode 0, url otherwise
    public final String pathOrUrl;

    /**
     * Mode 1 reads url and every other mode, 0 included, reads file_path, so pathOrUrl is null
     * when that parameter is absent.
     */
    public SoundOrLinkCommand(Context context, Uri uri, WebCommandHost host, int mode) {
        super(context);
        this.mode = mode;
        this.host = host;
        if (mode != 1) {
            pathOrUrl = uri.getQueryParameter("file_path");
        } else {
            pathOrUrl = uri.getQueryParameter("url");
        }
    }

    @Override
    public final void execute() {
        switch (mode) {
            case 0:
                {
                    WheelWebViewFragment fragment = (WheelWebViewFragment) host;
                    if (fragment.getContext() != null) {
                        try {
                            // openFd gives an offset and a length into the asset data, which
                            // setDataSource needs so that only this file is played.
                            AssetFileDescriptor descriptor = fragment.getResources().getAssets().openFd(pathOrUrl);
                            // The player releases itself once playback completes.
                            MediaPlayer player = new MediaPlayer();
                            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                                    descriptor.getLength());
                            // prepare runs synchronously, so the player is ready before start is
                            // called. An IOException from opening or preparing skips playback and
                            // is only recorded.
                            player.prepare();
                            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    mp.release();
                                }
                            });
                            player.start();
                            // Closed only after the player already holds the data source set
                            // above.
                            descriptor.close();
                        } catch (IOException e) {
                            CrashReporter.recordException(e);
                        }
                    }
                    return;
                }
            default:
                {
                    WheelWebViewFragment fragment = (WheelWebViewFragment) host;
                    if (fragment.getContext() != null && !TextUtils.isEmpty(pathOrUrl)) {
                        Context context = fragment.getContext();
                        // The saved link-open setting is passed to openInApp, which returns
                        // whether it handled the url itself.
                        int openMode = AppGraph.get().settings.getLinkOpenMode();
                        try {
                            // falls back to a plain view intent when no app handled the link
                            if (!UiUtils.openInApp(context, pathOrUrl, openMode)) {
                                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(pathOrUrl)));
                            }
                        } catch (ActivityNotFoundException e) {
                            // When no app can view the url, the user sees a toast and the
                            // exception is still recorded.
                            DialogUtils.showToast(context, StringResources.web_browser_not_found);
                            CrashReporter.recordException(e);
                        }
                    }
                    return;
                }
        }
    }
}
