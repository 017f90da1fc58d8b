/*
 * Robolectric tests for the LiveData extensions zip, map and switchMap. Observers are attached
 * with observeForever so that no lifecycle owner is needed, and every emitted value is collected
 * in order.
 */
package de.dalrodex.rother_touren.utils

import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZipTest {

    @Test
    fun zipEmitsATupleOnceEverySourceHasAValueAndNullWhenOneTurnsNull() {
        val a = MutableLiveData<String?>()
        val b = MutableLiveData<Int?>()
        val emitted = ArrayList<Tupple2<String?, Int?>?>()
        // zip emits once any source changes, and only gives a Tupple2 when both sources hold
        // non-null values.
        a.zip(b).observeForever { emitted.add(it) }

        a.value = "x"
        b.value = 1
        b.value = 2
        a.value = null
        a.value = "y"
        // Setting a while b is empty gives null. The next two values give tuples with x. Setting a
        // to null gives null. Then y pairs with b's last value, 2.
        assertEquals(listOf(null, Tupple2("x", 1), Tupple2("x", 2), null, Tupple2("y", 2)), emitted)
    }

    @Test
    fun mapAndSwitchMapFollowTheirSource() {
        val source = MutableLiveData(1)
        val others = listOf(MutableLiveData("one"), MutableLiveData("two"))
        val mapped = ArrayList<Int>()
        val switched = ArrayList<String>()
        source.map { it * 10 }.observeForever { mapped.add(it) }
        // switchMap follows others[value - 1]. After the source becomes 2, changes to others[0]
        // are no longer delivered, which is why "ignored" is missing.
        source.switchMap { others[it - 1] }.observeForever { switched.add(it) }

        source.value = 2
        others[0].value = "ignored"
        others[1].value = "deux"
        assertEquals(listOf(10, 20), mapped)
        assertEquals(listOf("one", "two", "deux"), switched)
    }
}
