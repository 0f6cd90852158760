/*
 * IOException for failed HTTP requests; the shorter constructors chain to the three-argument one,
 * building a status-code message or passing -1 and a null cause.
 */
package app.image.options;

import java.io.IOException;

public final class HttpException extends IOException {
  private static final long serialVersionUID = 1;

  public HttpException(int statusCode) {
    this("Http request failed with status code: " + statusCode, statusCode);
  }

  public HttpException(String message) {
    this(message, -1);
  }

  public HttpException(String message, int statusCode) {
    this(message, statusCode, /*cause=*/ null);
  }

  public HttpException(String message, int statusCode, Throwable cause) {
    super(message, cause);
  }
}
