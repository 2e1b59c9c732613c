package navigation

/**
 * Base of the navigation routes (the serializable root objects and argument classes). It declares no
 * members: routes are told apart by their type.
 */
interface Argument
