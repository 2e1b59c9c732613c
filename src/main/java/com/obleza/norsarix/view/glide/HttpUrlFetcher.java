package com.obleza.norsarix.view.glide;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Fetches a GlideUrl over HttpURLConnection, following redirects itself, so that a subclass can
 * choose the headers each hop of a redirect chain is sent with.
 */
public class HttpUrlFetcher implements DataFetcher<InputStream> {
  private static final int MAXIMUM_REDIRECTS = 5;

  private final GlideUrl glideUrl;
  private final int timeout;
  private HttpURLConnection urlConnection;
  private InputStream stream;
  private volatile boolean isCancelled;

  public HttpUrlFetcher(GlideUrl glideUrl, int timeout) {
    this.glideUrl = glideUrl;
    this.timeout = timeout;
  }

  @Override
  public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
    try {
      callback.onDataReady(loadDataWithRedirects(glideUrl.toURL(), 0, null, glideUrl.getHeaders()));
    } catch (IOException e) {
      callback.onLoadFailed(e);
    }
  }

  /**
   * Requests url with the given headers. A redirect is followed by calling this again with the
   * next url, the count of redirects so far and the url that redirected.
   */
  protected InputStream loadDataWithRedirects(URL url, int redirects, URL lastUrl,
      Map<String, String> headers) throws IOException {
    if (redirects >= MAXIMUM_REDIRECTS) {
      throw new HttpException("Too many (> " + MAXIMUM_REDIRECTS + ") redirects!");
    }
    if (lastUrl != null && url.toExternalForm().equals(lastUrl.toExternalForm())) {
      throw new HttpException("In re-direct loop");
    }
    cleanup();
    urlConnection = (HttpURLConnection) url.openConnection();
    for (Map.Entry<String, String> header : headers.entrySet()) {
      urlConnection.addRequestProperty(header.getKey(), header.getValue());
    }
    urlConnection.setConnectTimeout(timeout);
    urlConnection.setReadTimeout(timeout);
    urlConnection.setUseCaches(false);
    urlConnection.setDoInput(true);
    // redirects go through this method, so each hop gets the headers a subclass picks
    urlConnection.setInstanceFollowRedirects(false);
    urlConnection.connect();
    if (isCancelled) {
      return null;
    }
    int statusCode = urlConnection.getResponseCode();
    if (statusCode / 100 == 2) {
      stream = urlConnection.getInputStream();
      return stream;
    } else if (statusCode / 100 == 3) {
      String location = urlConnection.getHeaderField("Location");
      if (TextUtils.isEmpty(location)) {
        throw new HttpException("Received empty or null redirect url", statusCode);
      }
      URL redirectUrl = new URL(url, location);
      cleanup();
      return loadDataWithRedirects(redirectUrl, redirects + 1, url, headers);
    } else {
      throw new HttpException(urlConnection.getResponseMessage(), statusCode);
    }
  }

  @Override
  public void cleanup() {
    if (stream != null) {
      try {
        stream.close();
      } catch (IOException e) {
        // nothing more to release
      }
    }
    if (urlConnection != null) {
      urlConnection.disconnect();
    }
    urlConnection = null;
    stream = null;
  }

  @Override
  public void cancel() {
    isCancelled = true;
  }

  @NonNull
  @Override
  public Class<InputStream> getDataClass() {
    return InputStream.class;
  }

  @NonNull
  @Override
  public DataSource getDataSource() {
    return DataSource.REMOTE;
  }
}
