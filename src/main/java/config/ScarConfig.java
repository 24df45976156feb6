package config;

/**
 * Where a SCAR presenter gets what it builds its requests from (query infos or a request factory).
 */
public interface ScarConfig {
}
