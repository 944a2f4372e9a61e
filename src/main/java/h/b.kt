package h

/**
 * Derives from Error, so catch blocks for Exception do not intercept it.
 */
class b(message: String) : Error(message)
