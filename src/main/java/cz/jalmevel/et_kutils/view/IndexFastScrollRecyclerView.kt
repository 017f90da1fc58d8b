package cz.jalmevel.et_kutils.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cz.jalmevel.et_kutils.DisplayUtils
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetRecyclerAdapter

/**
 * A RecyclerView that, once setAplphabetScroller has been called, shows the first letters of its
 * rows' searchText in a strip along its right edge. Touching a letter scrolls its first row to the
 * top.
 */
class IndexFastScrollRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private var alphabetScroller = false

    private var indexTouched = false

    private val indexWidthPx = DisplayUtils.dpToPx(24f)

    private val letterPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = DisplayUtils.dpToPx(12f)
    }

    fun setAplphabetScroller() {
        alphabetScroller = true
        invalidate()
    }

    // Read from the adapter's current model on every use, because the model is replaced when data
    // arrives. Rows with an empty searchText have no letter.
    private fun rowLetters(): List<String> {
        val model = (adapter as? MyDynamicWidgetRecyclerAdapter)?.model ?: return emptyList()
        return model.map { it.searchText.take(1).uppercase() }
    }

    private fun letters(): List<String> {
        return rowLetters().filter { it.isNotEmpty() }.distinct()
    }

    override fun draw(c: Canvas) {
        super.draw(c)

        if (!alphabetScroller) return

        val letters = letters()
        // The strip's height is shared equally among the letters, each drawn centred in its share.
        val letterHeight = height / letters.size.toFloat()
        letters.forEachIndexed { i, letter ->
            c.drawText(letter, width - indexWidthPx / 2, letterHeight * (i + 0.5f) + letterPaint.textSize / 2, letterPaint)
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // A press in the strip is taken from the rows, so the whole gesture comes to onTouchEvent.
        if (isIndexPress(e)) return true

        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (isIndexPress(e)) indexTouched = true

        if (!indexTouched) return super.onTouchEvent(e)

        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> scrollToLetterAt(e.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> indexTouched = false
        }
        return true
    }

    private fun isIndexPress(e: MotionEvent): Boolean {
        return alphabetScroller && e.actionMasked == MotionEvent.ACTION_DOWN && e.x >= width - indexWidthPx
    }

    private fun scrollToLetterAt(y: Float) {
        val letters = letters()
        if (letters.isEmpty()) return

        val letter = letters[(y / (height / letters.size.toFloat())).toInt().coerceIn(0, letters.size - 1)]

        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(rowLetters().indexOf(letter), 0)
    }

}
