/*
 * Closes the socket when the watchdog reports a timeout, and logs instead of propagating close
 * failures. toTimeoutException turns any IOException, or null, into a SocketTimeoutException with
 * message "timeout".
 */
package net;

import app.bytes.TimeoutWatchdog;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketTimeoutTask extends TimeoutWatchdog {
  public final Socket socket;

  public SocketTimeoutTask(Socket socket) {
    this.socket = socket;
  }

  @Override
  public final void timedOut() {
    try {
      socket.close();
    } catch (Exception e) {
      Util.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
    } catch (AssertionError error) {
      // An AssertionError is only logged when Util.isExpectedError accepts it; any other is
      // rethrown.
      if (Util.isExpectedError(error)) {
        Util.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, error);
      } else {
        throw error;
      }
    }
  }

  public final IOException toTimeoutException(IOException ex) {
    var ioe = new SocketTimeoutException("timeout");
    // With a null argument the result has no cause.
    if (ex != null) {
      ioe.initCause(ex);
    }
    return ioe;
  }
}
