@file:JvmName("AnimationUtilsKt")

package cz.jalmevel.et_kutils

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

/**
 *Extension functions for [androidx.fragment.app.FragmentTransaction] usage
 */
fun FragmentTransaction.addMyAnimation(animationType: AnimationType): FragmentTransaction = apply {
    // Returns the same transaction, so calls can be chained before commit.
    AnimationUtils.addMyAnimation(this, animationType)
}

/**
 * Sets transitions on the given fragment, so call this before the transaction is committed.
 */
fun FragmentTransaction.addMyAnimationWithSharedElement(animationType: AnimationType, fragment: Fragment, sharedElement: View, context: Context): FragmentTransaction = apply {
    AnimationUtils.addMyAnimationWithSharedElement(this, animationType, fragment, sharedElement, context)
}

/**
 *Extension functions for [android.view.View] animations
 */
fun View.fadeInAndShow(duration: Long = 300, after: (() -> Unit)? = null) {
    AnimationUtils.fadeInAndShow(this, duration, after)
}

fun View.slideFromBottom(duration: Long = 300, after: (() -> Unit)? = null) {
    AnimationUtils.slideFromBottom(this, duration, after)
}

/**
 * Collapses from the view's last measured height. Call it on a view that is already laid out.
 */
fun View.collapse(timeMs: Long? = null) {
    AnimationUtils.collapse(this, timeMs)
}

fun View.expand(timeMs: Long? = null) {
    AnimationUtils.expand(this, timeMs)
}
