/*
 * Adapts Volley requests to OkHttp so that Volley's queue sends its traffic through an OkHttp
 * client. executeRequest builds a client from the shared builder using the request's timeout. It
 * copies the URL, headers, method and body into an OkHttp request, runs the call synchronously and
 * wraps the code, headers and body stream in Volley's HttpResponse. The builder is shared by every
 * call, so it is locked while it is configured and built.
 */
package com.dallara.hpm.hypertalk_meeting_android.utilities.OAuthUtils

import com.android.volley.AuthFailureError
import com.android.volley.Header
import com.android.volley.Request
import com.android.volley.Request.Method
import com.android.volley.toolbox.BaseHttpStack
import com.android.volley.toolbox.HttpResponse
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Request as OkHttpRequest

class VolleyOkHttpStack(private val clientBuilder: OkHttpClient.Builder) : BaseHttpStack() {
    @Throws(IOException::class, AuthFailureError::class)
    override fun executeRequest(
        request: Request<*>,
        additionalHeaders: MutableMap<String, String>?
    ): HttpResponse {
        val timeoutMs = request.timeoutMs
        // The builder is mutated per request, so the three timeout settings and build() must
        // happen together under the lock. Otherwise another thread could build a client with a
        // different request's timeout.
        val client = synchronized(clientBuilder) {
            clientBuilder.connectTimeout(timeoutMs.toLong(), TimeUnit.MILLISECONDS)
            clientBuilder.readTimeout(timeoutMs.toLong(), TimeUnit.MILLISECONDS)
            clientBuilder.writeTimeout(timeoutMs.toLong(), TimeUnit.MILLISECONDS)
            clientBuilder.build()
        }

        val okHttpRequestBuilder = OkHttpRequest.Builder()
        okHttpRequestBuilder.url(request.url)

        // The request's own headers are added first and additionalHeaders after. addHeader appends
        // rather than replaces, so a name present in both is sent twice.
        val headers = request.headers
        headers.keys.forEach { name ->
            val value = headers[name]
            if (value != null) {
                okHttpRequestBuilder.addHeader(name, value)
            }
        }

        additionalHeaders?.keys?.forEach() {
            val value = additionalHeaders[it]
            if (value != null) {
                okHttpRequestBuilder.addHeader(it, value)
            }

        }

        setConnectionParamsForRequest(okHttpRequestBuilder, request)

        // execute() runs synchronously on the Volley network thread; the body stream stays open
        // for Volley to read.
        val okHttpResponse =
            client.newCall(okHttpRequestBuilder.build()).execute()

        val code = okHttpResponse.code
        val body = okHttpResponse.body
        val bodyStream = body?.byteStream()
        // A null body gives 0. OkHttp reports an unknown length as -1, which passes through
        // unchanged; for example, a chunked response yields bodyLength -1.
        val bodyLength = body?.contentLength()?.toInt() ?: 0
        val headersMap = mapHeaders(okHttpResponse.headers)

        return HttpResponse(code, headersMap, bodyLength, bodyStream)

    }

    /**
     * Headers are copied by index, which keeps their order and keeps repeated names such as
     * multiple Set-Cookie entries.
     */
    private fun mapHeaders(responseHeaders: Headers): List<Header> {
        val headerList = mutableListOf<Header>()
        responseHeaders.let { headers ->
            val keys = headers.size
            for (i in 0 until keys) {
                val key = headers.name(i)
                val value = headers.value(i)
                headerList.add(Header(key, value))
            }
        }
        return headerList
    }

    @Throws(AuthFailureError::class)
    private fun setConnectionParamsForRequest(
        builder: OkHttpRequest.Builder,
        request: Request<*>
    ) {
        when (request.method) {
            // If the body is null, no method is set and the OkHttp builder keeps its default GET.
            Method.DEPRECATED_GET_OR_POST -> {
                val postBody = request.body
                if (postBody != null) {
                    val postBodyContentType = request.bodyContentType
                    // toMediaType() throws on a malformed content type, unlike toMediaTypeOrNull()
                    // used in createRequestBody.
                    builder.post(postBody.toRequestBody(postBodyContentType.toMediaType()))
                }
            }
            Method.GET -> {
                builder.get()
            }
            Method.POST -> {
                builder.post(createRequestBody(request))
            }
            Method.PUT -> {
                builder.put(createRequestBody(request))
            }
            // DELETE is sent with a body, which is empty when the request has none.
            Method.DELETE -> builder.delete(createRequestBody(request))
            Method.HEAD -> {
                builder.head()
            }
            Method.OPTIONS -> {
                builder.method("OPTIONS", null)
            }
            Method.TRACE -> {
                builder.method("TRACE", null)
            }
            Method.PATCH -> {
                builder.patch(createRequestBody(request))
            }
        }
    }

    @Throws(AuthFailureError::class)
    private fun createRequestBody(request: Request<*>): RequestBody {
        val body = request.body
        if (body != null) {
            return body.toRequestBody(request.bodyContentType.toMediaTypeOrNull())
        }
        return "".toRequestBody(request.bodyContentType.toMediaTypeOrNull())
    }

}
