/*
 * Builds one GraphQL client at construction time. An HTTP client with 30-second connect, read and
 * write timeouts backs both the HTTP engine and the WebSocket engine. The only HTTP interceptor is
 * GraphqlRequestInterceptor, which rewrites each request to a signed URL, so both transports are
 * created with a stub URL. The client runs on the shared dispatcher with an empty context and no
 * Apollo-level interceptors.
 */
package app.coroutine.resume

import androidx.appcompat.view.menu.p_2
import app.adapters.ScalarAdaptersBuilder
import app.core3.CoreServiceModule
import app.coroutine.ServerUrlSource
import app.coroutine.WebSocketEngine
import app.coroutine.WebSocketNetworkTransport
import app.coroutine.WebSocketProtocolFactory
import app.ui2.CoroutineDispatchersProvider
import app.graphql.ApolloClient
import app.http.HttpClient
import app.http.HttpClientBuilder
import app.httpengine.ClientHttpEngine
import app.httputil.DurationChecks
import app.net.body.NetworkTransport
import app.net.body.SuspendAction
import app.net.http.RequestHeader
import app.scalars.EmptyContext
import app.scalars.ScalarAdapters
import app.scheduling.SharedDispatcher
import java.util.concurrent.TimeUnit

/**
 * A thing to contain an apollo client for api calls
 */
class ApolloManager(
    coroutineDispatchersProvider: CoroutineDispatchersProvider,
    systemServiceModuleApi: CoreServiceModule
) {

    val client: ApolloClient

    init {
        val clientBuilder = HttpClientBuilder()
        val unit = TimeUnit.SECONDS
        clientBuilder.connectTimeout = DurationChecks.checkDuration(30L, unit)
        clientBuilder.readTimeout = DurationChecks.checkDuration(30L, unit)
        clientBuilder.writeTimeout = DurationChecks.checkDuration(30L, unit)
        val httpClient = HttpClient(clientBuilder)

        val scalarAdaptersBuilder = ScalarAdaptersBuilder(14)
        val apolloInterceptors = ArrayList<Any>()
        val interceptors = ArrayList<SuspendAction>()
        val dispatcher = SharedDispatcher
        val httpEngine = ClientHttpEngine(httpClient)
        val webSocketEngine = WebSocketEngine(httpClient, 0)

        // This interceptor is what swaps the stub URL for a signed one and adds the signing
        // headers.
        interceptors.add(GraphqlRequestInterceptor(systemServiceModuleApi))

        val httpInterceptors = ArrayList<SuspendAction>()
        httpInterceptors.clear()
        httpInterceptors.addAll(interceptors)

        //hey this needs a URL, even though its wrong.
        val requestComposer = p_2()
        // GraphqlRequestInterceptor replaces this URL on each HTTP request with the signed URL
        // from the system service.
        requestComposer.c = "https://stub"

        val networkTransport = NetworkTransport(requestComposer, httpEngine, httpInterceptors)

        val webSocketHeaders = ArrayList<RequestHeader>()
        val serverUrl = ServerUrlSource(0, "https://stub", null)
        val protocolFactory = WebSocketProtocolFactory()
        // Subscriptions get no extra headers and also point at the stub URL. The interceptor above
        // does not apply to this transport.
        val subscriptionTransport = WebSocketNetworkTransport(serverUrl, webSocketHeaders, webSocketEngine, 60_000L, protocolFactory)

        val scalarAdapters = ScalarAdapters(scalarAdaptersBuilder.adaptersMap, scalarAdaptersBuilder.adapterContext)

        // apolloInterceptors is empty, so the client adds no Apollo-level interception of its own.
        this.client = ApolloClient(
                networkTransport,
                scalarAdapters,
                subscriptionTransport,
                apolloInterceptors + emptyList(),
                EmptyContext,
                dispatcher
        )
    }
}
