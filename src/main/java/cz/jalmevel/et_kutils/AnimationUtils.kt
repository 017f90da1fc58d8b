/*
 * Applies paired enter and exit animations to fragment transactions, and runs one-shot animations
 * on single views. The fragment helpers map an AnimationType to four animation resources. The
 * shared element helper also sets image transitions on the incoming fragment and registers the
 * view before applying that same mapping. The view helpers build an Animation, start it on the
 * view and, where offered, run a callback from its end listener. The top-level extension functions
 * only forward to the companion helpers.
 */
package cz.jalmevel.et_kutils

import android.content.Context
import android.os.Build
import android.transition.TransitionInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.animation.Transformation
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

class AnimationUtils {

    companion object {
        /**
         * Each branch passes resources in enter, exit, popEnter, popExit order; the pop pair plays
         * when the transaction is reversed from the back stack. Animations set here apply only to
         * operations added to the transaction after this call, so it must come before add or
         * replace.
         */
        fun addMyAnimation(fragmentTransaction: FragmentTransaction, animationType: AnimationType) {
            when (animationType) {
                AnimationType.SLIDE -> {
                    fragmentTransaction.setCustomAnimations(
                        R.anim.slide_in_right,  // enter
                        R.anim.slide_out_left,  // exit
                        R.anim.slide_in_left,   // popEnter
                        R.anim.slide_out_right  // popExit
                    )
                }
                AnimationType.SLIDE_FROM_BOTTOM -> {
                    fragmentTransaction.setCustomAnimations(
                        R.anim.slide_in_bottom,  // enter
                        R.anim.slide_out_top,  // exit
                        R.anim.slide_in_top,   // popEnter
                        R.anim.slide_out_bottom  // popExit
                    )
                }
                // FADE uses the same pair both ways, so going back looks like going forward.
                AnimationType.FADE -> {
                    fragmentTransaction.setCustomAnimations(
                        R.anim.fade_in,  // enter
                        R.anim.fade_out,  // exit
                        R.anim.fade_in,   // popEnter
                        R.anim.fade_out  // popExit
                    )
                }
                AnimationType.FLIP -> {
                    fragmentTransaction.setCustomAnimations(
                        R.anim.flip_right_in,  // enter
                        R.anim.flip_right_out,  // exit
                        R.anim.flip_left_in,   // popEnter
                        R.anim.flip_left_out  // popExit
                    )
                }
            }
        }

        /**
         * Sets the shared element transitions on the fragment being shown, registers the view,
         * then applies the custom animations through the extension, which routes back into
         * addMyAnimation.
         */
        fun addMyAnimationWithSharedElement(
            fragmentTransaction: FragmentTransaction,
            animationType: AnimationType,
            fragment: Fragment,
            sharedElement: View,
            context: Context
        ) {
            // On versions before Lollipop no transitions are set; only the shared element
            // registration and the custom animations take effect.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fragment.sharedElementEnterTransition =
                    TransitionInflater.from(context)
                        .inflateTransition(R.transition.image_transition)
                fragment.sharedElementReturnTransition =
                    TransitionInflater.from(context)
                        .inflateTransition(R.transition.image_transition)
            }

            // A view without a transition name is given and registered as "unknown" (the
            // transaction refuses a view without one). The view in the incoming fragment must
            // carry that same name for the two to be paired.
            val transitionName = ViewCompat.getTransitionName(sharedElement)
                ?: "unknown".also { ViewCompat.setTransitionName(sharedElement, it) }
            fragmentTransaction.addSharedElement(
                sharedElement,
                transitionName
            )
            fragmentTransaction.addMyAnimation(animationType)
        }

        /**
         * Alpha runs from 0 to 1 with an accelerating curve, so the view brightens slowly at
         * first; after runs once the animation ends.
         */
        fun fadeInAndShow(view: View, duration: Long = 300, after: (() -> Unit)? = null) {
            val fadeIn: AlphaAnimation = AlphaAnimation(0.0f, 1.0f)
            fadeIn.interpolator = AccelerateInterpolator()
            fadeIn.duration = duration

            fadeIn.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    after?.invoke()
                }

                override fun onAnimationStart(animation: Animation) {

                }
            })

            // A view that is invisible or gone would not draw the animation, so it is made visible
            // first.
            view.visibility = View.VISIBLE
            view.startAnimation(fadeIn)
        }

        fun slideFromBottom(view: View, duration: Long = 300, after: (() -> Unit)? = null) {
            // A fromYDelta of 1.0 relative to self starts the view one whole own height lower: a
            // 120 px tall view begins 120 px down and rises to its laid-out place.
            val animate = TranslateAnimation(
                Animation.RELATIVE_TO_SELF,  // fromXType
                0f,  // fromXDelta
                Animation.RELATIVE_TO_SELF,  // toXType
                0f,  // toXDelta
                Animation.RELATIVE_TO_SELF,  // fromYType
                1.0f,  // fromYDelta
                Animation.RELATIVE_TO_SELF,  // toYType
                0f
            ) // toYDelta
            animate.fillAfter = true
            animate.duration = duration
            animate.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    after?.invoke()
                }

                override fun onAnimationStart(animation: Animation) {

                }
            })
            view.startAnimation(animate)
            view.visibility = View.VISIBLE
        }

        /**
         * Measures the view, sets its height to 0 and grows it frame by frame. Without timeMs, the
         * duration is the height in dp taken as milliseconds: 300 px at density 2.0 gives 150 dp,
         * so 150 ms.
         */
        fun expand(v: View, timeMs: Long? = null) {
            v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val targtetHeight = v.measuredHeight

            v.layoutParams.height = 0
            v.visibility = View.VISIBLE

            val a1 = object  : Animation() {

                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    // Midway the height is a fraction of the target, for example 100 px at 0.5 of
                    // 200 px. On the last frame it becomes WRAP_CONTENT, so the view can still
                    // resize with its content afterwards.
                    v.layoutParams.height = if (interpolatedTime == 1f)
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    else
                        (targtetHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }

                // Reports that the animation changes the view's size on every frame.
                override fun willChangeBounds(): Boolean {
                    return true
                }
            }

            // 1dp/ms
            a1.duration = timeMs ?: (targtetHeight / v.context.resources.displayMetrics.density).toLong()
            v.startAnimation(a1)
        }

        /**
         * Shrinks the view from its last measured height and then hides it; without timeMs, the
         * duration follows the same one millisecond per dp rule as expand.
         */
        fun collapse(v: View, timeMs: Long? = null) {
            val initialHeight = v.measuredHeight

            val a1 = object : Animation() {

                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    // On the final frame the view is set to GONE instead of getting height 0, so
                    // it drops out of layout.
                    if (interpolatedTime == 1f) {
                        v.visibility = View.GONE
                    } else {
                        // Height shrinks linearly: from 200 px, at 0.25 it is 200 - 50 = 150 px.
                        v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                        v.requestLayout()
                    }
                }

                override fun willChangeBounds(): Boolean {
                    return true
                }
            }

            // 1dp/ms
            a1.duration = timeMs ?: (initialHeight / v.context.resources.displayMetrics.density).toLong()
            v.startAnimation(a1)
        }
    }
}

/**
 *Extension functions for [androidx.fragment.app.FragmentTransaction] usage
 */
fun FragmentTransaction.addMyAnimation(animationType: AnimationType): FragmentTransaction = apply {
    // Returns the same transaction through apply, so calls can be chained.
    AnimationUtils.addMyAnimation(this, animationType)
}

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

fun View.collapse(timeMs: Long? = null) {
    AnimationUtils.collapse(this, timeMs)
}

fun View.expand(timeMs: Long? = null) {
    AnimationUtils.expand(this, timeMs)
}
