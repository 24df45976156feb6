/*
 * AdsError carrying an enum category, a description and free-form arguments; the code is fixed at
 * -1 and the domain is null unless a subclass overrides it.
 */
package scar.ads;

public class ScarError implements AdsError {
  private Enum _errorCategory;
  public String _description;
  public Object[] _errorArguments;

  public ScarError(Enum<?> errorCategory, String errorDescription, Object... errorArguments) {
    _errorCategory = errorCategory;
    _description = errorDescription;
    _errorArguments = errorArguments;
  }

  public int getCode() { return -1; }
  public String getDomain() {
    return null;
  }
  public String getDescription() { return _description; }
  public Enum<?> getErrorCategory() { return _errorCategory; }
  public Object[] getErrorArguments() { return _errorArguments; }
}
