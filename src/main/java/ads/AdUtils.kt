/*
 * Collects unrelated helpers: a class implementing three interfaces whose instance members hold no
 * state, and static functions for JVM signature strings, ASCII case changes, array setup and
 * clearing, moving a database's files, coroutine context handling and type-parameter substitution.
 * substituteTypeParameters checks its arguments and delegates to trySubstituteTypeParameters. Both
 * report null arguments through reportNull, each with its own index range. javaLangSignatures and
 * javaUtilSignatures prefix a package path and delegate to qualifiedSignatures.
 */
package ads

import android.content.Context
import b2.h0_2
import com.google.android.gms.internal.measurement.MeasurementFlagSupplier
import eo.b0_2
import eo.d1_2
import eo.e1_2
import eo.f1_2
import eo.h1_2
import eo.l1_2
import eo.z0_2
import app.worker.DbPathHelper
import ol.l0_2
import pm.w0_2
import sm.t0_2
import app.flow.v_2
import va.x1_2
import java.io.File

class AdUtils : lo.a_2.c_2, h5.c_2, x1_2 {

    /**
     * Ignores every argument and returns Unit.
     */
    override fun a(
        level: Int,
        message: String?,
        error: Throwable?,
        params: LinkedHashMap<String, Any?>?,
        tags: HashSet<String>?,
        timestamp: Long?
    ) = Unit

    fun recordEvent(type: Int, name: String, attributes: Map<*, *>?) {}

    override fun j(o: Any?): Iterable<*> {
        // o must be a pm.e_2, otherwise the cast throws ClassCastException. The collection from
        // k().m() goes through ol.u_2.M, then through no.u_2.l0 with bn.v_2.b, and no.r of that
        // result is returned.
        val supertypes: Collection<b0_2> = (o as pm.e_2).k().m()
        val neighbors = no.u_2.l0(ol.u_2.M(supertypes), bn.v_2.b)
        return no.r(neighbors)
    }

    override fun k_3(): Any? {
        // Reads d() from whatever MeasurementFlagSupplier.INSTANCE.get() returns on each call;
        // nothing is cached here.
        return MeasurementFlagSupplier.INSTANCE.get().d()
    }

    fun removeAttribute(attributes: Map<*, *>, key: Any) {}

    companion object {
        /**
         * AdUtils keeps no fields, so the three companion instances behave the same.
         */
        @JvmField
        val INSTANCE = AdUtils()

        @JvmField
        val SHARED = AdUtils()

        @JvmField
        val DEFAULT = AdUtils()

        // Throws the error for a null argument (or null result, index 4) of the type parameter substitution
        @JvmStatic
        fun reportNull(index: Int) {
            // Indices 1 to 3 and 6 to 8 name a null argument, index 4 names a null return, and any
            // other index names typeParameters. For index 2 the message reads Argument for
            // @NotNull parameter 'newContainingDeclaration' of
            // kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor.substituteTypeParameters
            // must not be null, thrown as IllegalArgumentException. Index 4 fills only two slots
            // and throws IllegalStateException.
            val format = if (index != 4) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else "@NotNull method %s.%s must not return null"
            val args = arrayOfNulls<Any>(if (index != 4) 3 else 2)
            when (index) {
                1, 6 -> args[0] = "originalSubstitution"
                2, 7 -> args[0] = "newContainingDeclaration"
                3, 8 -> args[0] = "result"
                4 -> args[0] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor"
                else -> args[0] = "typeParameters"
            }
            if (index != 4) {
                args[1] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor"
            } else {
                args[1] = "substituteTypeParameters"
            }
            if (index != 4) {
                args[2] = "substituteTypeParameters"
            }
            val message = String.format(format, *args)
            // Every path ends in this throw, so callers never see the function return normally.
            throw if (index != 4) IllegalArgumentException(message) else IllegalStateException(message)
        }

        @JvmStatic
        fun newObjectArray(capacity: Int): Array<Any?> {
            // Zero yields an empty array, and a negative capacity throws IllegalArgumentException
            // before anything is allocated.
            require(capacity >= 0) { "capacity must be non-negative." }
            return arrayOfNulls(capacity)
        }

        @JvmStatic
        fun capitalizeFirstAscii(s: String): String {
            // Only a leading a to z changes: "abc" becomes "Abc", while "Abc", "1bc" and an
            // accented first letter come back unchanged.
            if (s.isEmpty()) {
                return s
            }
            val first = s[0]
            if (first in 'a'..'z') {
                return Character.toUpperCase(first).toString() + s.substring(1)
            }
            return s
        }

        @JvmStatic
        fun checkWindowSizeStep(size: Int, step: Int) {
            // The message depends on whether the two values match. Size 0 with step 0 gives "size
            // 0 must be greater than zero.", while size 3 with step 0 gives the "Both size 3 and
            // step 0" form.
            require(size > 0 && step > 0) {
                if (size != step) "Both size $size and step $step must be greater than zero."
                else "size $size must be greater than zero."
            }
        }

        @JvmStatic
        fun constructorSignatures(vararg parameters: String): Array<String> {
            // Wraps each argument as a JVM constructor descriptor, so "I" becomes "<init>(I)V".
            // Argument order and duplicates are kept.
            val list = ArrayList<String>(parameters.size)
            for (parameter in parameters) {
                list.add("<init>($parameter)V")
            }
            return list.toTypedArray()
        }

        @JvmStatic
        fun failureOf(exception: Throwable): nl.l_2.a_2 {
            // throwIfFailure looks for this same nl.l_2.a_2 type.
            return nl.l_2.a_2(exception)
        }

        @JvmStatic
        fun qualifiedSignatures(internalName: String, vararg signatures: String): LinkedHashSet<String> {
            // The LinkedHashSet keeps first-seen order and drops repeats. Internal name
            // java/lang/String with "length()I" gives "java/lang/String.length()I".
            val set = LinkedHashSet<String>()
            for (signature in signatures) {
                set.add("$internalName.$signature")
            }
            return set
        }

        @JvmStatic
        fun javaLangSignatures(name: String, vararg signatures: String): LinkedHashSet<String> {
            return qualifiedSignatures("java/lang/$name", *signatures)
        }

        @JvmStatic
        fun javaUtilSignatures(name: String, vararg signatures: String): LinkedHashSet<String> {
            return qualifiedSignatures("java/util/$name", *signatures)
        }

        @JvmStatic
        fun isAsciiUpperCaseAt(s: String, index: Int): Boolean {
            // Throws StringIndexOutOfBoundsException when index falls outside the string; only A
            // to Z count as upper case.
            val c = s[index]
            return c in 'A'..'Z'
        }

        // Moves the WorkManager database files to their new location
        @JvmStatic
        fun migrateWorkDatabase(context: Context) {
            // Nothing happens unless the database file exists at its default location. Once it has
            // been moved, later calls find no source and do nothing.
            val databasePath = context.getDatabasePath("androidx.work.workdb")
            if (databasePath.exists()) {
                androidx.work.Logger.get()
                val sourcePath = context.getDatabasePath("androidx.work.workdb")
                // The target is a file of the same name in the no-backup files directory.
                val targetPath = File(androidx.core.content.ContextCompat.getNoBackupFilesDir(context), "androidx.work.workdb")
                val suffixes = DbPathHelper.suffixes
                // ha.a_2.D derives a capacity from the number of suffixes, and the map starts with
                // a capacity of at least 16.
                val capacity = ha.a_2.D(suffixes.size)
                val paths = LinkedHashMap<File, File>(if (capacity < 16) 16 else capacity)
                for (suffix in suffixes) {
                    // Each suffix s maps sourcePath+s to targetPath+s, so the companion files move
                    // alongside the database.
                    paths[File(sourcePath.path + suffix)] = File(targetPath.path + suffix)
                }
                val databasePair = Pair(sourcePath, targetPath)
                // With no suffixes only the database itself moves. Otherwise the database entry
                // goes in last, after all the suffixed files.
                val migrationPaths: Map<*, *> = if (paths.isEmpty()) {
                    mapOf(databasePair)
                } else {
                    LinkedHashMap(paths).also { it[sourcePath] = targetPath }
                }
                for ((key, value) in migrationPaths) {
                    val source = key as File
                    val target = value as File
                    // Missing source files are skipped, and an existing target does not stop the
                    // rename.
                    if (source.exists()) {
                        if (target.exists()) {
                            androidx.work.Logger.get()
                        }
                        source.renameTo(target)
                        androidx.work.Logger.get()
                    }
                }
            }
        }

        @JvmStatic
        fun clearRange(fromIndex: Int, toIndex: Int, array: Array<Any?>) {
            // Clears from fromIndex inclusive to toIndex exclusive. Equal or reversed bounds clear
            // nothing, and indices outside the array throw ArrayIndexOutOfBoundsException.
            for (index in fromIndex until toIndex) {
                array[index] = null
            }
        }

        @JvmStatic
        fun substituteTypeParameters(
            typeParameters: List<w0_2>,
            originalSubstitution: e1_2?,
            newContainingDeclaration: pm.j_2?,
            result: MutableList<sm.k_2>?
        ): h1_2 {
            // reportNull always throws, and reportNull is declared to return Unit, so the throw
            // after it lets the compiler treat the parameter as non-null.
            if (originalSubstitution == null) {
                reportNull(1)
                throw NullPointerException()
            }
            if (newContainingDeclaration == null) {
                reportNull(2)
                throw NullPointerException()
            }
            if (result == null) {
                reportNull(3)
                throw NullPointerException()
            }
            // Passes no change flag, and turns a null result from the try variant into an
            // AssertionError.
            return trySubstituteTypeParameters(typeParameters, originalSubstitution, newContainingDeclaration, result, null)
                ?: throw AssertionError("Substitution failed")
        }

        @JvmStatic
        fun trySubstituteTypeParameters(
            typeParameters: List<w0_2>,
            originalSubstitution: e1_2?,
            newContainingDeclaration: pm.j_2?,
            result: MutableList<sm.k_2>?,
            wereChanges: BooleanArray?
        ): h1_2? {
            if (originalSubstitution == null) {
                reportNull(6)
                throw NullPointerException()
            }
            if (newContainingDeclaration == null) {
                reportNull(7)
                throw NullPointerException()
            }
            if (result == null) {
                reportNull(8)
                throw NullPointerException()
            }
            // substitutionMap is keyed by descriptor.k() and feeds the map substitution.
            // substitutedParameters links each original descriptor to its copy for the bounds
            // pass.
            val substitutionMap = HashMap<Any?, d1_2>()
            val substitutedParameters = HashMap<w0_2, sm.k_2>()
            var index = 0
            for (descriptor in typeParameters) {
                // Each copy is built for newContainingDeclaration at its position in the list and
                // reuses the original's annotations, y(), C(), name and Q(). For example, the
                // third parameter gets index 2.
                val substituted = t0_2.U0(
                    newContainingDeclaration,
                    descriptor.getAnnotations(),
                    descriptor.y(),
                    descriptor.C(),
                    descriptor.getName(),
                    index,
                    descriptor.Q()
                )
                substitutionMap[descriptor.k()] = d1_2(substituted.q())
                substitutedParameters[descriptor] = substituted
                // result receives every copy before any bound is processed, so it stays filled
                // even when the method later returns null.
                result.add(substituted)
                index++
            }
            // Two substitutors share mapSubstitution: one built from originalSubstitution itself
            // and one from f1_2 wrapping it. Each bound picks one of them.
            val mapSubstitution = z0_2(substitutionMap, false)
            val substitutor = h1_2.f(originalSubstitution, mapSubstitution)
            val boundSubstitutor = h1_2.f(f1_2(originalSubstitution), mapSubstitution)
            for (descriptor in typeParameters) {
                val substituted = substitutedParameters[descriptor] as t0_2
                for (upperBound in descriptor.getUpperBounds()) {
                    val declaration = upperBound.T0().p()
                    // Bounds referring to a recursively bounded type parameter use the plain substitutor
                    val selected = if (declaration is w0_2 && h0_2.m(declaration, null, null)) {
                        substitutor
                    } else {
                        boundSubstitutor
                    }
                    // A bound that cannot be substituted aborts the whole call with null.
                    val substitutedBound = selected.k(upperBound, l1_2.OUT_VARIANCE) ?: return null
                    // Bounds are compared by reference, so any bound returned as a different
                    // object sets wereChanges[0]. The flag is never reset to false here.
                    if (substitutedBound !== upperBound && wereChanges != null) {
                        wereChanges[0] = true
                    }
                    substituted.T0()
                    // Bounds for which a0.g_2.B holds are left out of the copy's m list.
                    if (a0.g_2.B(substitutedBound)) {
                        continue
                    }
                    substituted.m.add(substitutedBound)
                }
                substituted.T0()
                // n is set only once all bounds of this parameter have been added.
                substituted.n = true
            }
            // The returned substitutor is the one built from originalSubstitution, not the f1_2
            // one.
            return substitutor
        }

        @JvmStatic
        fun stripPrefix(fqName: nn.c_2, prefix: nn.c_2): nn.c_2 {
            // Equality, or prefix.d() holding, counts as a match without string checks. Otherwise
            // oo.l_2.S must hold and the character right after the prefix length must be a dot.
            // The && keeps that index from being read when S fails.
            val isSubpackage = if (fqName == prefix || prefix.d()) {
                true
            } else {
                val name = fqName.b()
                val prefixName = prefix.b()
                oo.l_2.S(name, prefixName, false) && name[prefixName.length] == '.'
            }
            // With prefix a.b (length 3) and name a.b.c, index 3 holds '.', so the result is
            // substring(4), which is c. Equal names give nn.c_2.c, and when prefix.d() holds,
            // fqName comes back unchanged.
            if (isSubpackage && !prefix.d()) {
                return if (fqName == prefix) {
                    nn.c_2.c
                } else {
                    nn.c_2(fqName.b().substring(prefix.b().length + 1))
                }
            }
            return fqName
        }

        @JvmStatic
        fun throwIfFailure(value: Any?) {
            // Any other value, null included, returns without throwing.
            if (value is nl.l_2.a_2) {
                throw value.b
            }
        }

        @JvmStatic
        fun lowercaseAscii(s: String): String {
            // Only A to Z are lowered, so "ÀBc" becomes "Àbc", and the length never changes.
            val builder = StringBuilder(s.length)
            for (index in 0 until s.length) {
                var c = s[index]
                if (c in 'A'..'Z') {
                    c = Character.toLowerCase(c)
                }
                builder.append(c)
            }
            return builder.toString()
        }

        // Windows are produced lazily by a coroutine-backed iterator
        @JvmStatic
        fun windowedIterator(iterator: Iterator<*>, size: Int, step: Int, partialWindows: Boolean): Iterator<*> {
            // An exhausted source returns ol.w_2.b at once, without building the block. Size and
            // step are passed on here without checks.
            if (!iterator.hasNext()) {
                return ol.w_2.b
            }
            // The l0_2 block carries size, step, the source iterator and partialWindows. The
            // no.i_2 iterator stores in d the result of b0.a_2.f over itself and that block.
            val block = l0_2(size, step, iterator, partialWindows, true, null)
            val builderIterator = no.i_2<Any?>()
            builderIterator.d = b0.a_2.f(builderIterator, builderIterator, block)
            return builderIterator
        }

        @JvmStatic
        fun invokeWithThreadContext(
            context: kotlin.coroutines.CoroutineContext,
            receiver: Any?,
            countOrElement: Any?,
            block: kotlin.jvm.functions.Function2<Any?, Any?, Any?>,
            continuation: kotlin.coroutines.Continuation<Any?>
        ): Any? {
            // vo.w_2.c installs the context state for countOrElement and returns the previous
            // state. The finally block restores that state even if block throws.
            val previous = vo.w_2.c(context, countOrElement)
            try {
                // block receives the receiver and a v_2 built from continuation and context.
                val frame = v_2(continuation, context)
                return block.invoke(receiver, frame)
            } finally {
                vo.w_2.a(context, previous)
            }
        }
    }
}
