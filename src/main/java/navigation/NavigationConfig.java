package navigation;

import component.AppComponent;

/**
 * What the application hands the shared screens: its branding, links and page command scheme.
 */
public abstract class NavigationConfig implements AppComponent {
}
