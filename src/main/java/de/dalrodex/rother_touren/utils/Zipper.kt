package de.dalrodex.rother_touren.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Combines several LiveData into one tuple stream. The sources are observed only while the result
 * has active observers.
 */
object Zipper {
    fun <AA,BB> zip(ld1: LiveData<AA>, ld2: LiveData<BB>): LiveData<Tupple2<AA, BB>> {
        val data = MediatorLiveData<Tupple2<AA, BB>>()

        var lastA: AA? = null
        var lastB: BB? = null

        // Runs on the main thread because it sets value. A change in any one source re-emits the
        // whole tuple with the latest values of the others.
        val update = {
            val lA = lastA
            val lB = lastB
            if (lA != null && lB != null) {
                data.value = Tupple2(lA, lB)
            } else {
                // The result stays null until every source has delivered a non-null value. A later
                // null from any source clears it again.
                data.value = null
            }
        }
        data.addSource(ld1) {
            lastA = it
            update()
        }
        // If ld2 is the same LiveData as ld1, this addSource throws IllegalArgumentException,
        // because one source cannot take two different observers.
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
