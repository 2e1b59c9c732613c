/*
 * Glide asks handles whether a string model carries a signing marker, and buildLoadData then
 * rewrites that string, signs it and pairs a GlideUrl with the redirect-aware
 * HSAuthenticatedUrlFetcher that downloads it.
 */
package com.obleza.norsarix.view.glide;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.obleza.norsarix.NorsarixService;

import java.io.InputStream;
import java.util.Map;

/**
 * Handles strings with a "https+sign:" or "http+sign:" scheme. It drops the "+sign" marker and
 * fetches the plain URL with the headers from NorsarixService.signRequest.
 */
public class HSAuthenticatedUrlLoader implements ModelLoader<String, InputStream> {

  @Override
  public LoadData<InputStream> buildLoadData(String model, int width, int height, Options options) {
    String replaced = model.replace("+sign:", ":");
    Map<String, String> headers = NorsarixService.signRequest(replaced);
    GlideUrl url = new GlideUrl(replaced, new Headers() {
      @Override
      public Map<String, String> getHeaders() {
        return headers;
      }
    });
    // Reads the same timeout option as Glide's stock HTTP loader, so per-request timeout settings
    // still apply.
    int timeout = options.get(HttpGlideUrlLoader.TIMEOUT);
    return new LoadData<>(url, new HSAuthenticatedUrlFetcher(url, timeout));
  }

  @Override
  public boolean handles(String url) {
    return url.startsWith("https+sign:") || url.startsWith("http+sign:");
  }

  public static class Factory implements ModelLoaderFactory<String, InputStream> {
    @Override
    public ModelLoader<String, InputStream> build(MultiModelLoaderFactory factory) {
      return new HSAuthenticatedUrlLoader();
    }

    /**
     * The loader holds no shared state, so there is nothing to release.
     */
    @Override
    public void teardown() {

    }
  }

}
