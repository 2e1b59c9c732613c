/*
 * Fetches an HTTP stream like its parent, but keeps the caller's headers only while redirects stay
 * on one host.
 */
package com.obleza.norsarix.view.glide;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

public class HSAuthenticatedUrlFetcher extends HttpUrlFetcher {

  public HSAuthenticatedUrlFetcher(GlideUrl url, int timeout) {
    super(url, timeout);
  }

  @Override
  protected InputStream loadDataWithRedirects(URL url, int redirects, URL lastUrl,
      Map<String, String> headers) throws IOException {
    // lastUrl is null on the first request, so the given headers are sent. Once a redirect moves
    // from host A to host B, only Glide's default headers go out.
    if (lastUrl != null && !lastUrl.getHost().equals(url.getHost())) {
      return super.loadDataWithRedirects(url, redirects, lastUrl, Headers.DEFAULT.getHeaders());
    } else {
      return super.loadDataWithRedirects(url, redirects, lastUrl, headers);
    }
  }
}
