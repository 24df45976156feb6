package scar.ads;

/**
 * An ads error as the SCAR presenters report it: category, description, arguments, domain, code.
 */
public interface AdsError {
    int getCode();

    String getDomain();

    String getDescription();

    Enum<?> getErrorCategory();

    Object[] getErrorArguments();
}
