package app.session

/**
 * What FactoryDispatcher kind 1 makes. No file of the tree reads anything from it, so it has no
 * members yet.
 */
class SessionStore
