package de.dalrodex.rother_touren.utils

/**
 * Value tuples emitted by Zipper, one field per source in source order.
 */
data class Tupple2<A, B>(val a: A, val b: B)

data class Tupple3<A, B, C>(val a: A, val b: B, val c: C)

data class Tupple4<A, B, C, D>(val a: A, val b: B, val c: C, val d: D)
