@file:JvmName("ZipperKt")

package de.dalrodex.rother_touren.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

/**
 * The receiver becomes the first tuple element, with the same null rules as Zipper.zip.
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
    return Transformations.map(this, function)
}

/**
 * The result follows whichever LiveData the function last returned. If the function returns null,
 * the result is left with no source.
 */
fun <A, B> LiveData<A>.switchMap(function: (A) -> LiveData<B>): LiveData<B> {
    return Transformations.switchMap(this, function)
}
