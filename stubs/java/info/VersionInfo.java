// Stand-in for the version info the host gives the maker's protection SDK (info.VersionInfo).
package info;

public final class VersionInfo {
    public Object externalVersion;
    public Object clientAppVersion;
}
