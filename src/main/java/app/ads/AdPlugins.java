package app.ads;

/**
 * The ad networks the app brings (made by the Application's createPlugins); AdLoaderConfig holds
 * it.
 */
public interface AdPlugins {
}
