/*
 * Result holds no value here: a failure travels as a bare Failure, and exceptionOrNull returns its
 * exception, or null for anything else, null included.
 */
package h

import java.io.Serializable

class Result<out T> : Serializable {

    class Failure(exception: Throwable) : Serializable {
        val exception: Throwable = exception

        /**
         * Two failure wrappers are equal when their exceptions are equal.
         */
        override fun equals(other: Any?) =
            other is Failure && exception == other.exception

        override fun hashCode() = exception.hashCode()

        override fun toString() = "Failure($exception)"

    }

    companion object{

        @JvmStatic
        fun exceptionOrNull(value: Any?): Throwable? = if (value is Failure) value.exception else null

    }

}
