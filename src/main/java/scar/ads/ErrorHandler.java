/*
 * Callback that receives an error of some AdsError subtype.
 */
package scar.ads;

public interface ErrorHandler<T extends AdsError> {
  void handleError(T error);
}
