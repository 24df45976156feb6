/*
 * Holds the fixed values an application passes to NavigationConfig: logos, button tint, names,
 * links, URL scheme and an optional sign-up token. The constructor sets every field once. Each
 * getter then returns one of those fields.
 */
package navigation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The fields are public and final, so they can be read directly as well as through the getters,
 * and they never change after construction.
 */
public final class NavigationConfigValue extends NavigationConfig {
    public final int confirmButtonBackgroundTint;
    public final int loginLogo;
    public final String termsOfServiceUrl;
    public final String privacyPolicyUrl;
    public final String scheme;
    public final int toolbarLogo;
    public final String appName;
    public final String toolbarTitle;
    public final String signUpEventToken;

    public NavigationConfigValue(int confirmButtonBackgroundTint, int loginLogo, @NonNull String termsOfServiceUrl,
                                 @NonNull String privacyPolicyUrl, @NonNull String scheme, int toolbarLogo,
                                 @NonNull String appName, @NonNull String toolbarTitle, @Nullable String signUpEventToken) {
        this.confirmButtonBackgroundTint = confirmButtonBackgroundTint;
        this.loginLogo = loginLogo;
        this.termsOfServiceUrl = termsOfServiceUrl;
        this.privacyPolicyUrl = privacyPolicyUrl;
        this.scheme = scheme;
        this.toolbarLogo = toolbarLogo;
        this.appName = appName;
        this.toolbarTitle = toolbarTitle;
        this.signUpEventToken = signUpEventToken;
    }

    @NonNull
    @Override
    public String getScheme() {
        return scheme;
    }

    @Override
    public int getLogo() {
        // getLogo returns the toolbar logo, while getLogoResId returns the login logo.
        return toolbarLogo;
    }

    @NonNull
    @Override
    public String getTitle() {
        return toolbarTitle;
    }

    @Override
    public int getButtonColor() {
        // The button colour comes from confirmButtonBackgroundTint, which holds an int.
        return confirmButtonBackgroundTint;
    }

    @NonNull
    @Override
    public String getAppName() {
        return appName;
    }

    @Override
    public int getLogoResId() {
        // This getter returns loginLogo, not toolbarLogo.
        return loginLogo;
    }

    @NonNull
    @Override
    public String getTermsOfServiceUrl() {
        return termsOfServiceUrl;
    }

    @NonNull
    @Override
    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    @Nullable
    @Override
    public String getSignUpEventToken() {
        // This is the only value that may be null; the constructor accepts null for it.
        return signUpEventToken;
    }
}
