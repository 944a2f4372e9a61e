package h

import java.io.Serializable

class d_2<out T> : Serializable {

    class a(exception: Throwable) : Serializable {
        val o: Throwable = exception

        /**
         * Two failure wrappers are equal when their exceptions are equal.
         */
        override fun equals(other: Any?) =
            other is a && o == other.o

        override fun hashCode() = o.hashCode()

        override fun toString() = "Failure($o)"

    }

    companion object{

        @JvmStatic
        fun a(value: Any?): Throwable? = if (value is a) value.o else null

    }

}
