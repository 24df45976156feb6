/*
 * Gives callers access to the shared AppComponent dependency graph.
 */
package app.di2;

public interface ComponentProvider {

  AppComponent getComponent();

}
