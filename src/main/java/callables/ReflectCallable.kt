/*
 * Describes a reflected member that can be invoked with an argument array and exposes its return
 * and parameter types. A helper rejects argument arrays of the wrong length.
 */
package callables

import java.lang.reflect.Member
import java.lang.reflect.Type
import util.CloseUtils

interface ReflectCallable<out M : Member> {
    fun getReturnType(): Type
    fun getParameterTypes(): List<Type>
    fun getMember(): M
    fun call(args: Array<Any?>): Any?
    class ReflectCallableChecks {
        companion object {
            /**
             * Compares args.size with CloseUtils.arity for the callable. On a mismatch it throws
             * IllegalArgumentException naming both counts; equal counts return without effect.
             */
            fun <M : Member> checkArgumentCount(callable: ReflectCallable<M>, args: Array<Any?>) {
                val arity = CloseUtils.arity(callable)
                val expectedSize = arity

                if (expectedSize != args.size) {
                    throw IllegalArgumentException(
                        "Callable expects $expectedSize arguments, but ${args.size} were provided."
                    )
                }
            }
        }
    }
}
