/*
 * A TextView that shifts the canvas before the normal draw, so its text and its first compound
 * drawable are drawn as one block centered across the view's width.
 */
package txt.app.hnsmartcard_family.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawableCenterTextView extends TextView {
    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            // getCompoundDrawables returns left, top, right, bottom, so index 0 is the left
            // drawable.
            Drawable drawableTop = drawables[0];
            if (drawableTop != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth;
                drawableWidth = drawableTop.getIntrinsicWidth();
                float bodyWidth = textWidth + drawablePadding + drawableWidth;
                // Example: width 300, text 100, padding 10 and drawable 40 give a body of 150, so
                // everything is drawn 75 px to the right.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
