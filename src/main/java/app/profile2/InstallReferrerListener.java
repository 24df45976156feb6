package app.profile2;

import android.os.RemoteException;
import android.text.TextUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import crashreport.CrashReporter;

/**
 * Listener that reads the install referrer once the {@link InstallReferrerClient} is set up,
 * hands the decoded value to the {@link ReferrerSaver} and then ends the connection.
 *
 * @see InstallReferrerStateListener
 */
public final class InstallReferrerListener implements InstallReferrerStateListener {

    public final ReferrerSaver saver;
    public final InstallReferrerClient client;

    public InstallReferrerListener(ReferrerSaver saver, InstallReferrerClient client) {
        this.saver = saver;
        this.client = client;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        // Any other response code skips reading but still ends the connection below.
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                final ReferrerDetails response = client.getInstallReferrer();
                final String referrer = response.getInstallReferrer();
                // A null or empty referrer is ignored.
                if (!TextUtils.isEmpty(referrer)) {
                    try {
                        // Decodes percent escapes and turns '+' into a space, so "a%3Db+c" becomes
                        // "a=b c". UTF-8 is always supported, so the first catch below should not run.
                        String decodedReferrer = URLDecoder.decode(referrer, "UTF-8");
                        // Saving is queued on the saver's executor, not run inside this callback.
                        saver.store.execute(new ReferrerSaver.ReferrerSaveTask(saver, decodedReferrer));

                    } catch (UnsupportedEncodingException exception) {
                        CrashReporter.recordException(exception);
                    } catch (IllegalArgumentException exception) {
                        CrashReporter.recordException(exception);
                    }
                }
            } catch (RemoteException exception) {
                CrashReporter.recordException(exception);
            }
        }
        client.endConnection();
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {}
}
