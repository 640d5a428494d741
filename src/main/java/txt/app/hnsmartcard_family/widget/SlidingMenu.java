/*
 * A horizontal scroll view whose one child LinearLayout holds a menu panel and a content panel
 * side by side. The menu is sized to the screen width minus menuMargin and the content to the full
 * screen width, so scroll position closedScrollX shows only the content while 0 shows the menu
 * with a strip of content beside it. onMeasure sets these widths until the first changed layout,
 * and each changed layout jumps to the closed position. On release the view snaps to whichever end
 * is nearer, and menuOpen records the result.
 */
package txt.app.hnsmartcard_family.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import unnamed.ScreenUtil;
import txt.app.hnsmartcard_family.R;

public class SlidingMenu
        extends HorizontalScrollView
{

    /**
     * 屏幕宽度
     */
    private int screenWidth;
    /**
     * 菜单距离屏幕右边的距离（px）
     */
    private int menuMargin;
    private boolean menuOpen;

    /**
     * 菜单宽度，也是菜单关闭时的滚动位置
     */
    private int closedScrollX;

    /**
     * HorizontalScrollView的滚动位置，当菜单界面恰好显示一半的时候的位置
     */
    private int halfwayScrollX;

    /**
     * Set after the first changed layout; from then on onMeasure stops overwriting the panel
     * widths.
     */
    private boolean measured;

    public SlidingMenu(Context context) {
            this(context, null, 0);
        }

    public SlidingMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screenWidth = ScreenUtil.getScreenWidth(context);
        /**
         * 获得我们所定义的自定义样式属性
         */
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.SlidingMenu, defStyleAttr, 0);
        // The 50 dp default is converted to pixels for the current density.
        menuMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                getResources().getDisplayMetrics());
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case 0:
                    // Only attribute index 0 is read. Without it the margin stays 50 dp.
                    menuMargin =
                            a.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
                    break;
            }
        }
        a.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);
        if (changed)
        {
            // Every changed layout jumps back to the closed position, hiding the menu.
            this.scrollTo(closedScrollX, 0);
            measured = true;
        }
    }

    /**
     * 确定所有子View的宽高，我们拿到之后进行接下来的移动
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if (!measured)
        {
            // Requires child 0 to be a LinearLayout whose children 0 and 1 are the menu and
            // content ViewGroups; any other structure fails the casts.
            LinearLayout wapper = (LinearLayout) getChildAt(0);
            ViewGroup menu = (ViewGroup) wapper.getChildAt(0);
            ViewGroup content = (ViewGroup) wapper.getChildAt(1);

            // Example: a 1080 px screen with a 150 px margin gives closedScrollX 930 and
            // halfwayScrollX 465.
            closedScrollX = screenWidth- menuMargin;
            halfwayScrollX = closedScrollX / 2;

            menu.getLayoutParams().width = closedScrollX;
            content.getLayoutParams().width = screenWidth;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        switch (ev.getAction())
        {
            // Release at scrollX 600 closes the menu because it is above 465; release at 300 opens
            // it. Returning true skips the base class's own release handling.
            case MotionEvent.ACTION_UP:
                // Scrolled more than halfway past the menu
                if (getScrollX() > halfwayScrollX)
                {
                    this.smoothScrollTo(closedScrollX, 0);
                    menuOpen = false;
                }
                else
                {
                    this.smoothScrollTo(0,0);
                    menuOpen = true;
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

}
