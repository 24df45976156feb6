package registry;

/**
 * The application's service registry, made by createRegistry and kept by the application.
 */
public class ServiceRegistry {
}
