package app.coroutine.resume

/**
 * Carries an ApolloManager reference and adds no behavior of its own.
 */
class ApolloManagerHolder(val apolloManager: ApolloManager)
