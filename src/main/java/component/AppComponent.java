package component;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The app's branding and links, read by the shared screens (toolbar, login and confirm dialogs).
 */
public interface AppComponent {
    @NonNull
    String getScheme();

    int getLogo();

    @NonNull
    String getTitle();

    int getButtonColor();

    @NonNull
    String getAppName();

    int getLogoResId();

    @NonNull
    String getTermsOfServiceUrl();

    @NonNull
    String getPrivacyPolicyUrl();

    @Nullable
    String getSignUpEventToken();
}
