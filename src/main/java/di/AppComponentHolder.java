/*
 * Lazily creates one shared holder whose component stays null until a caller assigns it.
 */
package di;

import component.AppComponent;

public final class AppComponentHolder {
    public AppComponent component;
    public static AppComponentHolder instance;

    public static AppComponentHolder getInstance() {
        if (instance == null) {
            instance = new AppComponentHolder();
        }
        return instance;
    }
}
