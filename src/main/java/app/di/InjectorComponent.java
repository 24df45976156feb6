package app.di;

/**
 * Exposes an Injector through a single getter.
 */
public interface InjectorComponent {

    Injector getInjector();
}
