/*
 * Holds one shared TimeZone for GMT, created during class initialization.
 */
package app.protection;

import java.util.TimeZone;

public final class GmtTimeZone {
    public static final TimeZone GMT = TimeZone.getTimeZone("GMT");
}
