/*
 * Signs each outgoing GraphQL HTTP request. It asks the system service for a signed request using
 * the upper-cased method name and the /v2/graphql path. It then rebuilds the request with the
 * signed URL, the original headers followed by the signed headers, and the original method and
 * body. The rebuilt request is handed to the interceptor at the chain's current index.
 */
package app.coroutine.resume

import app.core3.CoreServiceModule
import app.core3.SystemManager
import app.logging.AppLogger
import app.net.body.SuspendAction
import app.net.chain.InterceptorChain
import app.net.http.HttpResponse
import app.net.http.RequestHeader
import app.net.request.GraphqlRequest

class GraphqlRequestInterceptor(
    private val systemServiceModuleApi: CoreServiceModule
) : SuspendAction {

    override suspend fun run(request: GraphqlRequest, chain: InterceptorChain): HttpResponse {
        // Throws ClassCastException if the module passed in is not a SystemManager.
        val system = (systemServiceModuleApi as SystemManager).getSystemService()
        val httpMethod = request.method.name.uppercase()
        val requestingUrl = system.signedApiRequest(httpMethod, "/v2/graphql")

        // NOTE: build and carry out our own request
        AppLogger.instance.log("requesting URL: ${requestingUrl.url}")
        val updatedHeaders = ArrayList<RequestHeader>()
        updatedHeaders.addAll(request.headers)
        for (header in requestingUrl.headers) {
            updatedHeaders.add(RequestHeader(header.key, header.value))
        }
        // Any URL on the incoming request is dropped here in favor of the signed one.
        val updatedRequest = GraphqlRequest(request.method, requestingUrl.url, updatedHeaders, request.body)

        // hand the signed request to the next interceptor in the chain
        check(chain.index < chain.interceptors.size)
        // The check above fails with IllegalStateException when no interceptor remains at
        // chain.index. The new chain, with index one higher, lets the next interceptor continue in
        // turn.
        return chain.interceptors[chain.index].run(updatedRequest, InterceptorChain(chain.interceptors, chain.index + 1))
    }
}
