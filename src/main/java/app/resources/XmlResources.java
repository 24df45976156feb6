/*
 * Holds three named int constants; only preferences is set in the static block.
 */
package app.resources;

public final class XmlResources {
  public static final int appsflyer_backup_rules = 2132017152;
  public static final int image_share_filepaths = 2132017154;
  public static final int preferences;

  static {
    preferences = 2132017156;
  }
}
