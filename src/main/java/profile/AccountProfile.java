package profile;

/** The signed-in account as the launcher shows it. */
public interface AccountProfile {
}
