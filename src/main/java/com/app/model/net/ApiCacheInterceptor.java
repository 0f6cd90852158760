/*
 * OkHttp interceptor that answers GET requests from a local cache when HttpCacheModel returns
 * bytes for the full URL. Other requests go on through the chain, as does any GET whose lookup
 * misses or throws.
 */
package com.app.model.net;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public class ApiCacheInterceptor implements Interceptor {

    /**
     * Builds a response from cached bytes without touching the network. It has status 299, which
     * is still in the 2xx range, message cache, HTTP/1.1, and a JSON body whose length is the
     * array length.
     */
    private Response processed(final byte[] data, Request request) {
        final Source source = Okio.source(new ByteArrayInputStream(data));

        ResponseBody responseBody = new ResponseBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/json");
            }

            @Override
            public long contentLength() {
                return data.length;
            }

            @Override
            public BufferedSource source() {
                return Okio.buffer(source);
            }
        };

        Response.Builder builder = new Response.Builder();
        builder.code(299);

        builder.request(request);
        builder.body(responseBody);
        builder.protocol(Protocol.HTTP_1_1);

        builder.message("cache");

        return builder.build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        if (request.method().equals("GET")) {
            try {
                byte[] data = HttpCacheModel.getInstance().hit(request.url().url().toString());
                if (data != null) {
                    // 本地接口
                    return processed(data, request);
                }
            } catch (Exception e) {
                // A failing cache lookup is only logged; the request still goes to the network.
                e.printStackTrace();
            }

        }

        return chain.proceed(request);
    }

}
