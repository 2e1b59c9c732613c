/*
 * Adapts a RequestContent to the f0_2 request-body type. The length and the written bytes come
 * straight from the content, the content type goes through tr.c_2.c, and c() reports true only for
 * OneShotContent.
 */
package app.net.body;

import app.net.content.OneShotContent;
import app.net.content.RequestContent;

import app.bytes.k_2;

import tr.f0_2;
import tr.x_2;

import xq.m;

public final class RequestBodyWrapper extends f0_2 {
    public final RequestContent body;

    public RequestBodyWrapper(RequestContent content) {
        this.body = content;
    }

    @Override
    public final long a() {
        return this.body.getContentLength();
    }

    @Override
    public final x_2 b() {
        m companion = x_2.d;
        return tr.c_2.c(this.body.getContentType());
    }

    @Override
    public final boolean c() {
        return this.body instanceof OneShotContent;
    }

    @Override
    public final void d(k_2 sink) {
        this.body.writeTo(sink);
    }
}
