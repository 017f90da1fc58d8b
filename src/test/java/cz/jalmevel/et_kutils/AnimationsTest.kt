/*
 * Robolectric tests check that fragment transactions built with addMyAnimation play the expected
 * animation resources on push and pop, that addMyAnimationWithSharedElement sets a shared element
 * transition, and that the view extensions fadeInAndShow, slideFromBottom, collapse and expand
 * leave the view in the expected state. Page records each animation resource the fragment manager
 * hands it in the shared companion list anims. played() turns those resources into readable
 * strings with motion(), enter first, and clears the list. Each transaction has to be followed by
 * settle() before its fragment, views and recorded animations are checked.
 */
package cz.jalmevel.et_kutils

import android.graphics.Matrix
import android.os.Looper
import android.transition.ChangeBounds
import android.transition.ChangeImageTransform
import android.transition.TransitionSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import android.view.animation.AnimationUtils as Loader

@RunWith(RobolectricTestRunner::class)
class AnimationsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val manager = activity.supportFragmentManager

    /**
     * Runs the main looper's queued work for two seconds of simulated time, so committed
     * transactions and running animations reach their end before assertions.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /** What an animation resource changes from its start to its end, e.g. "x:100>0". */
    private fun motion(anim: Int): String {
        // Sizing the animation as 100 by 100 inside a 100 by 100 parent makes percentage values
        // resolve against 100 pixels, so the expected moves read 100 or 50. Setting startTime to 0
        // makes time 0 the first frame; 10_000 ms is taken as past the end of every resource used
        // here.
        val animation = Loader.loadAnimation(activity, anim).apply { initialize(100, 100, 100, 100); startTime = 0 }
        val (start, end) = listOf(0L, 10_000L).map { time ->
            val t = Transformation().also { animation.getTransformation(time, it) }
            val m = FloatArray(9).also { t.matrix.getValues(it) }
            // Only translation, horizontal scale and alpha are compared. Translations are cut to
            // Int so tiny float errors do not count as motion.
            mapOf("x" to m[Matrix.MTRANS_X].toInt(), "y" to m[Matrix.MTRANS_Y].toInt(), "scaleX" to m[Matrix.MSCALE_X], "alpha" to t.alpha)
        }
        // Keeps only the keys whose value differs between start and end, in map order. A slide in
        // from the right, for example, gives x 100 at time 0 and 0 at the end, so the result is
        // "x:100>0", and y, scaleX and alpha are dropped.
        return start.keys.filter { start[it] != end[it] }.joinToString { "$it:${start[it]}>${end[it]}" }
    }

    /**
     * The sort key is !enter, and false orders before true, so entering animations come first. The
     * sort is stable, which keeps arrival order within each group. Clearing the list makes the
     * next call see only new animations.
     */
    private fun played(): List<String> = Page.anims.sortedBy { !it.first }.map { motion(it.second) }.also { Page.anims.clear() }

    @Test
    fun transactionsWithEachAnimationTypeReplaceTheFragmentAndPopBack() {
        val first = Page()
        manager.beginTransaction().replace(android.R.id.content, first).commitNow()
        // Each list holds four motions in order: push enter, push exit, pop enter, pop exit.
        val expected = mapOf(
            AnimationType.SLIDE to listOf("x:100>0", "x:0>-100", "x:-100>0", "x:0>100"),
            AnimationType.SLIDE_FROM_BOTTOM to listOf("y:100>0", "y:0>-100", "y:-100>0", "y:0>100"),
            AnimationType.FADE to listOf("alpha:0.0>1.0", "alpha:1.0>0.0", "alpha:0.0>1.0", "alpha:1.0>0.0"),
            AnimationType.FLIP to listOf("x:50>0, scaleX:0.0>1.0", "x:0>50, scaleX:1.0>0.0", "x:50>0, scaleX:0.0>1.0", "x:0>50, scaleX:1.0>0.0"))
        for ((type, motions) in expected) {
            // Clears anims so that animations from the earlier loop pass cannot leak into this
            // one.
            Page.anims.clear()
            val next = Page()
            // Uses commit rather than commitNow because commitNow cannot be combined with
            // addToBackStack, so settle() has to run the transaction.
            manager.beginTransaction().addMyAnimation(type).replace(android.R.id.content, next).addToBackStack(null).commit()
            settle()
            assertSame(next, manager.findFragmentById(android.R.id.content))
            val pushed = played()
            manager.popBackStack()
            settle()
            assertSame(first, manager.findFragmentById(android.R.id.content))
            // The type name is the failure message, so a mismatch shows which AnimationType broke.
            assertEquals(type.name, motions, pushed + played())
            // A single child shows that the outgoing fragment's view was removed once its exit
            // animation ended.
            assertEquals(1, activity.findViewById<ViewGroup>(android.R.id.content).childCount)
        }

        val detail = Page()
        manager.beginTransaction().setReorderingAllowed(true)
            .addMyAnimationWithSharedElement(AnimationType.FADE, detail, first.requireView(), activity)
            .replace(android.R.id.content, detail).commit()
        settle()
        assertSame(detail, manager.findFragmentById(android.R.id.content))
        // The cast fails if the transition is not a TransitionSet. The list check requires exactly
        // ChangeBounds followed by ChangeImageTransform.
        val transition = detail.sharedElementEnterTransition as TransitionSet
        assertEquals(listOf(ChangeBounds::class, ChangeImageTransform::class),
            (0 until transition.transitionCount).map { transition.getTransitionAt(it)::class })
    }

    @Test
    fun viewAnimationsLeaveTheViewAsNamedAndCallAfter() {
        val root = FrameLayout(activity).also { activity.setContentView(it) }
        val view = TextView(activity).apply { text = "Text"; visibility = View.GONE }
        root.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val after = ArrayList<String>()

        view.fadeInAndShow { after.add("fade") }
        // The callback has not run yet, so it waits for the animation to end and does not fire as
        // soon as it is called.
        assertEquals(listOf<String>(), after)
        settle()
        assertEquals(listOf(View.VISIBLE, 1f), listOf(view.visibility, view.alpha))
        view.visibility = View.GONE
        view.slideFromBottom { after.add("slide") }
        settle()
        // top 0 means the slide ends with the view back at its laid-out position.
        assertEquals(listOf(View.VISIBLE, 0), listOf(view.visibility, view.top))
        assertEquals(listOf("fade", "slide"), after)

        // The measured height is taken before collapsing, so expand() can be checked against it.
        val height = view.height
        view.collapse()
        settle()
        assertEquals(View.GONE, view.visibility)
        view.expand()
        settle()
        // expand() has to restore WRAP_CONTENT as the layout height, and not leave a fixed pixel
        // value, and also give back the original height.
        assertEquals(listOf(View.VISIBLE, ViewGroup.LayoutParams.WRAP_CONTENT, height), listOf(view.visibility, view.layoutParams.height, view.height))
    }

    /**
     * Fragment with the widget_no_data layout that only records animations. Returning null from
     * onCreateAnimation lets the fragment manager load and play nextAnim itself.
     */
    class Page : Fragment(R.layout.widget_no_data) {
        companion object { val anims = ArrayList<Pair<Boolean, Int>>() }

        override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
            // A nextAnim of 0 means no animation was set, so nothing is recorded.
            if (nextAnim != 0) anims.add(enter to nextAnim)
            return null
        }
    }
}
