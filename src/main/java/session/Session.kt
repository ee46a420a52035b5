package session

/** The signed-in session that AuthTokenProvider is told about. */
interface Session
