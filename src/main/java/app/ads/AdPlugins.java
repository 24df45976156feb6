package app.ads;

/**
 * The application's ad plug-ins, made by createPlugins and kept by the application.
 */
public interface AdPlugins {
}
