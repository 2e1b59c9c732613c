/*
 * Abstract hook receiving a request, its HTTP headers and a MapWriter.
 */
package http;

import com.google.api.client.http.HttpHeaders;

import net.Request;

public abstract class AuthorizedRequestHandler {
   public abstract void handleRequest(Request request, HttpHeaders headers, MapWriter writer);
}
