package chat.mention

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.DynamicLayout
import android.text.Editable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ImageSpan
import android.view.View
import android.widget.EditText
import text.spans.SpanHelper

/**
 * Shared state for the mention renderer: applyTo must run on a laid-out EditText before format,
 * because it initializes layout, measurePaint and width.
 */
object MentionRenderer : MentionFormatter {
    /**
     * Its text is always the SpannableStringBuilder from applyTo, since the rebuild in
     * renderToDrawable passes that same builder back in.
     */
    lateinit var layout: DynamicLayout
    lateinit var measurePaint: TextPaint
    /**
     * Upper bound for a rendered mention's width, copied from the EditText layout's width.
     */
    var width = 0
    val path = Path()
    val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun format(user: MentionUser): Spannable {

        // Renders the mention text to a bitmap drawable, then hands it to applySpans wrapped in an
        // ImageSpan.
        return user.toMentionSpan().renderToDrawable().let {
            SpanHelper.INSTANCE.applySpans("@${user.userName}</font>", user, ImageSpan(it))
        }

    }

    // Lays the text out with the shared layout and draws it into a bitmap drawable.
    fun CharSequence.renderToDrawable(): Drawable {
        // Guard: if applyTo never initialized layout, rendering fails with IllegalAccessException.
        if (!this@MentionRenderer::layout.isInitialized) throw IllegalAccessException()
        val text = layout.text as SpannableStringBuilder
        text.clear()
        text.append(this)

        // Example: in a 500 px field, text measuring 300 px gets a 300 px layout; 800 px is capped
        // at 500 and wraps, raising the layout height.
        var newWidth = measurePaint.measureText(text, 0, text.length).toInt()
        if (newWidth != layout.width)
            layout = DynamicLayout(
                text,
                layout.paint,
                Math.min(newWidth, width),
                layout.alignment,
                layout.spacingMultiplier,
                layout.spacingAdd,
                true
            )
        // The bitmap size follows the layout, so wrapped lines add height.
        val bitmap = Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888)

        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        // The path is shared across calls, so it is reset; with the highlight path covering the
        // whole bitmap, layout.draw fills it with fillPaint before drawing the text.
        path.reset()
        path.addRect(RectF(rect), Path.Direction.CCW)
        layout.draw(Canvas(bitmap), path, fillPaint, 0)
        return BitmapDrawable(bitmap).apply { bounds = rect }
    }

    override fun applyTo(editText: EditText) {
        editText.text = null
        val layout = editText.layout
        if (layout == null) {
            // Not laid out yet: finish the setup once the field has a layout.
            editText.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Removed first so this listener fires only once; the re-run of applyTo then
                    // finds a layout.
                    v.removeOnLayoutChangeListener(this)
                    applyTo(editText)
                }
            })
            return
        }
        if (Build.VERSION.SDK_INT >= 16) fillPaint.color = 0 else fillPaint.color = 0
        fillPaint.style = Paint.Style.FILL
        // Mentions are measured and drawn with the field's own paint and width.
        measurePaint = layout.paint
        width = layout.width
        this.layout = DynamicLayout(
            SpannableStringBuilder(), layout.paint, layout.width,
            layout.alignment, layout.spacingMultiplier, layout.spacingAdd, true
        )
        editText.setOnKeyListener(null)
        editText.setEditableFactory(Editable.Factory.getInstance())

    }
}
