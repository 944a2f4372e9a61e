/*
 * An Error subclass that carries only the given message.
 */
package h

class NotImplementedError(message: String) : Error(message)
