package app.dispatch7

import app.concurrency.Dispatcher
import app.net.body.RequestBody
import app.scope.ScopeSource

// The second constructor argument is accepted but not kept.
class DispatcherContext(
    val scope: RequestBody,
    source: ScopeSource,
    val dispatcher: Dispatcher
)
