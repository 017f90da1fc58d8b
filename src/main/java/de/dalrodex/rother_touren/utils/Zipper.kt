/*
 * Combines two, three or four LiveData sources into a single MediatorLiveData that emits a tuple
 * of their latest values. Each source callback stores its newest value in a local variable that
 * the shared update lambda reads, so the result is recomputed whenever any source changes,
 * whatever the order of arrival. The LiveData extension functions forward to these overloads with
 * the receiver as the first source. The map and switchMap wrappers let Kotlin lambdas be passed to
 * Transformations.
 */
package de.dalrodex.rother_touren.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations

object Zipper {
    fun <AA,BB> zip(ld1: LiveData<AA>, ld2: LiveData<BB>): LiveData<Tupple2<AA, BB>> {
        val data = MediatorLiveData<Tupple2<AA, BB>>()

        // Captured by both source callbacks and the update lambda; they stay null until their
        // source first delivers a value.
        var lastA: AA? = null
        var lastB: BB? = null

        val update = {
            val lA = lastA
            val lB = lastB
            if (lA != null && lB != null) {
                data.value = Tupple2(lA, lB)
            } else {
                // Emitted whenever any cached value is null. For example, if ld1 has emitted but
                // ld2 has not, observers receive null, so they must handle it.
                data.value = null
            }
        }
        // The MediatorLiveData forwards source changes only while it has active observers, so the
        // cached values can lag until it is observed.
        data.addSource(ld1) {
            lastA = it
            update()
        }
        data.addSource(ld2) {
            lastB = it
            update()
        }

        return data
    }

    fun <AA,BB,CC> zip(ld1: LiveData<AA>, ld2: LiveData<BB>, ld3: LiveData<CC>): LiveData<Tupple3<AA, BB, CC>> {
        val data = MediatorLiveData<Tupple3<AA, BB, CC>>()

        var lastA: AA? = null
        var lastB: BB? = null
        var lastC: CC? = null

        val update = {
            val lA = lastA
            val lB = lastB
            val lC = lastC
            if (lA != null && lB != null && lC != null) {
                data.value = Tupple3(lA, lB, lC)
            } else {
                data.value = null
            }
        }
        data.addSource(ld1) {
            lastA = it
            update()
        }
        data.addSource(ld2) {
            lastB = it
            update()
        }
        data.addSource(ld3) {
            lastC = it
            update()
        }
        return data
    }

    /**
     * This overload's declared return type is MediatorLiveData rather than LiveData.
     */
    fun <AA,BB,CC,DD> zip(ld1: LiveData<AA>, ld2: LiveData<BB>, ld3: LiveData<CC>, ld4: LiveData<DD>): MediatorLiveData<Tupple4<AA, BB, CC, DD>> {
        val data = MediatorLiveData<Tupple4<AA, BB, CC, DD>>()

        var lastA: AA? = null
        var lastB: BB? = null
        var lastC: CC? = null
        var lastD: DD? = null

        val update = {
            val lA = lastA
            val lB = lastB
            val lC = lastC
            val lD = lastD
            if (lA != null && lB != null && lC != null && lD != null) {
                data.value = Tupple4(lA, lB, lC, lD)
            } else {
                data.value = null
            }
        }
        data.addSource(ld1) {
            lastA = it
            update()
        }
        data.addSource(ld2) {
            lastB = it
            update()
        }
        data.addSource(ld3) {
            lastC = it
            update()
        }
        data.addSource(ld4) {
            lastD = it
            update()
        }
        return data
    }

}

/**
 * The receiver becomes ld1, so its value occupies the tuple's first slot.
 */
fun <A, B> LiveData<A>.zip(b: LiveData<B>): LiveData<Tupple2<A, B>> {
    return Zipper.zip(this, b)
}

fun <A, B, C> LiveData<A>.zip(b: LiveData<B>, c: LiveData<C>): LiveData<Tupple3<A, B, C>> {
    return Zipper.zip(this, b, c)
}

fun <A, B, C, D> LiveData<A>.zip(b: LiveData<B>, c: LiveData<C>, d: LiveData<D>): LiveData<Tupple4<A, B, C, D>> {
    return Zipper.zip(this, b, c, d)
}

/**
 * Wrapper methods that allow Kotlin lambdas to be passed directly to
 * Transformations, like
 *
 *   liveData.map { value ->
 *       ...
 *   }
 */
fun <A, B> LiveData<A>.map(function: (A) -> B): LiveData<B> {
    // Transformations.map runs function on each value the receiver emits.
    return Transformations.map(this, function)
}

/**
 * Whenever the receiver emits, the result follows the LiveData that function returns.
 */
fun <A, B> LiveData<A>.switchMap(function: (A) -> LiveData<B>): LiveData<B> {
    return Transformations.switchMap(this, function)
}
