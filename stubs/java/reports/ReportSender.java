// Stand-in for Crashlytics' ReportQueue (com.google.firebase.crashlytics.internal.send, package-
// private, its transport private): the data-transport Transport the reports go out through.
// androidx.profileinstaller.k_2 (kind 4) forces an upload on it.
package reports;

import com.google.android.datatransport.Transport;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public final class ReportSender {
    public final Transport<CrashlyticsReport> transport;

    public ReportSender(Transport<CrashlyticsReport> transport) {
        this.transport = transport;
    }
}
