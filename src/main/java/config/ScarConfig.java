package config;

/**
 * Where a SCAR presenter gets what its GMA requests need.
 */
public interface ScarConfig {
}
