/*
 * An ExpandableListView with three touch features: a pull-down refresh header above the first row,
 * a pull-up load-more footer below the last row, and a horizontal swipe that removes a row.
 * dispatchTouchEvent records the pressed row and decides whether a move counts as a horizontal
 * swipe. onTouchEvent then runs the header and footer state machines, driven by vertical drag
 * distance divided by 3, and finally either scrolls the pressed row or hands the event to the base
 * list. A released swipe is animated by the Scroller in computeScroll, which calls the
 * RemoveListener once the slide ends. Refresh and load-more stay off until their listeners are
 * set, and the header or footer stays in its busy state until onRefreshComplete or
 * onLoadMoreComplete is called.
 */
package txt.app.hnsmartcard_family.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import java.util.Date;

import txt.app.hnsmartcard_family.R;

import unnamed.Logger;
import unnamed.LoadMoreListener;
import unnamed.RefreshListener;
import unnamed.RemoveListener;
import unnamed.SwipeGestureListener;

/**
 * Registers itself as its own scroll listener, so onScroll keeps firstVisibleItem and atListBottom
 * current for the drag logic in onTouchEvent.
 */
public class CusListView extends ExpandableListView implements AbsListView.OnScrollListener {

    /**
     * Read once from the default display; it is both the distance of a full slide-out and the base
     * of the one-third threshold in settleSwipe.
     */
    private int screenWidth;
    /**
     * Set by slideOutRight or slideOutLeft and passed to the RemoveListener when the slide
     * finishes.
     */
    private RemoveDirection removeDirection;

    /**
     * 创建速度追踪器
     */
    private VelocityTracker velocityTracker;
    /**
     * Drives the slide-out animation; its isFinished state also makes ACTION_DOWN skip picking a
     * new row while a slide is still running.
     */
    private Scroller scroller;

    /**
     * The visible child under the last accepted ACTION_DOWN; swipe moves and the slide animation
     * scroll this view, not the list.
     */
    private View currentItemView;
    /**
     * Point of the last ACTION_DOWN; downX is then moved to each swipe MOVE position so every
     * scrollBy uses only the step since the previous event.
     */
    private int downX, downY;
    /**
     * Set in dispatchTouchEvent only when a RemoveListener exists; while true, onTouchEvent
     * scrolls the row and never calls the base onTouchEvent.
     */
    private boolean horizontalSwiping = false;

    private int touchSlop;
    private GestureDetector gestureDetector;
    /**
     * Position from pointToPosition, which counts the header view added in initViews, so the first
     * group row is position 1; passed unchanged to the RemoveListener.
     */
    private int pressedPosition;

    public static enum RemoveDirection {
        RIGHT, LEFT;
    }

    /**
     * Measured in initViews; a top padding of minus this value keeps the header out of sight above
     * the list.
     */
    private int headerHeight;
    private int footerHeight;

    private LayoutInflater layoutInflater;
    private ImageView arrowImage;
    private ProgressBar headerProgress;
    private TextView headerText;
    private TextView lastUpdatedText;

    private RefreshListener refreshListener;

    private LinearLayout headerView;

    private LinearLayout footerView;
    private TextView footerText;
    private ProgressBar footerProgress;

    private boolean headerTouching;
    private boolean footerTouching;

    /**
     * Updated by onScroll; a header drag only starts while it is 0, that is while the header row
     * is in view.
     */
    private int firstVisibleItem;
    /**
     * Holds the total item count from onScroll; setSelection uses it to keep the list at its end
     * while the footer is pulled.
     */
    private int lastVisibleItem = 0;
    /**
     * True when the last visible item is the last item, counting header and footer; a footer drag
     * only starts while it holds.
     */
    private boolean atListBottom;
    /**
     * Reference Y of the current header or footer drag; the same field serves both machines.
     */
    private int startY;

    /**
     * Header states use LOOSE, PULL, REFRESHING, DONE and HEAD_END; footer states use the FOOTER_
     * values and END. In REFRESHING or HEAD_END (FOOTER_DOWN or END for the footer), moves and
     * releases leave that state alone.
     */
    private static final int FOOTER_LOOSE = 7;
    private static final int FOOTER_PULL = 8;
    private static final int REFRESHING = 2;
    private static final int FOOTER_DOWN = 9;
    private static final int DONE = 3;
    private static final int LOOSE = 0;
    private static final int PULL = 1;
    private static final int FOOTER_DONE = 10;
    private static final int END = 11;
    private static final int HEAD_END = 4;
    private int headerState;
    private int footerState;

    /**
     * Set on a PULL to LOOSE change so the next PULL plays rotateDownAnim to turn the arrow back;
     * cleared on every ACTION_UP.
     */
    private boolean stateFlipped;

    private RotateAnimation rotateUpAnim;
    private RotateAnimation rotateDownAnim;

    private LoadMoreListener loadMoreListener;

    private RemoveListener removeListener;
    /**
     * Both flags start false in initViews and turn true when the matching listener is set.
     */
    private boolean refreshEnabled;
    private boolean loadMoreEnabled;

    public CusListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CusListView(Context context) {
        super(context);
        initViews(context);
    }

    public CusListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Called by all three constructors. Each view is measured before its height is read, because
     * getMeasuredHeight is 0 until measure runs. The header is inflated without a parent, so
     * measureView fills in default layout params for it; the footer is inflated against this list
     * without being attached.
     */
    private void initViews(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // This detector decides interception in onInterceptTouchEvent.
        gestureDetector = new GestureDetector(new SwipeGestureListener(this));
        setFadingEdgeLength(0);

        this.setCacheColorHint(context.getResources().getColor(R.color.transparent));
        layoutInflater = LayoutInflater.from(context);

        headerView =
                (LinearLayout) layoutInflater.inflate(R.layout.head_listview, null);
        arrowImage = (ImageView) headerView.findViewById(R.id.head_arrowImageView);
        arrowImage.setMinimumWidth(70);
        arrowImage.setMinimumHeight(50);
        headerProgress = (ProgressBar) headerView.findViewById(R.id.head_progressBar);
        headerText = (TextView) headerView.findViewById(R.id.head_tipsTextView);
        lastUpdatedText = (TextView) headerView.findViewById(R.id.head_lastUpdatedTextView);
        measureView(headerView);
        headerHeight = headerView.getMeasuredHeight();
        // A negative top padding equal to the full height pushes all header content above the
        // view, so it takes no visible space until pulled.
        headerView.setPadding(0, -1 * headerHeight, 0, 0);
        headerView.invalidate();

        footerView =
                (LinearLayout) layoutInflater.inflate(R.layout.loadmore_footer, this, false);
        footerText = (TextView) footerView.findViewById(R.id.loadmore_text);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.loadmore_progress);
        measureView(footerView);
        footerHeight = footerView.getMeasuredHeight();
        // The footer is hidden the same way, through a negative bottom padding.
        footerView.setPadding(0, 0, 0, -1 * footerHeight);
        footerView.invalidate();

        // Added as not selectable, so header and footer cannot be picked as rows.
        addHeaderView(headerView, null, false);
        addFooterView(footerView, null, false);
        setOnScrollListener(this);

        // Both animations turn the arrow around its own center; fillAfter keeps the final angle
        // after the animation ends, so the arrow stays flipped while in LOOSE.
        rotateUpAnim =
                new RotateAnimation(0.0f, -180.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);

        rotateUpAnim.setInterpolator(new LinearInterpolator());
        rotateUpAnim.setDuration(250);
        rotateUpAnim.setFillAfter(true);
        rotateDownAnim =
                new RotateAnimation(-180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnim.setInterpolator(new LinearInterpolator());
        rotateDownAnim.setDuration(200);
        rotateDownAnim.setFillAfter(true);
        headerState = DONE;
        footerState = FOOTER_DONE;
        refreshEnabled = false;
        loadMoreEnabled = false;
    }

    /**
     * Obtains a tracker lazily; recycleVelocityTracker sets it back to null, so the next event
     * gets a fresh one.
     */
    private void addVelocityTrackerEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    /**
     * Measures a view that is not yet laid out. The parent spec 0 is UNSPECIFIED with size 0, so
     * the width is not constrained; the height is exact only for a positive layout height,
     * otherwise the view reports its natural height.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec =
                ViewGroup.getChildMeasureSpec(0, 0 + 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec =
                    MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * Renders footerState into the progress bar and text. Only FOOTER_DONE hides the footer again;
     * in the other states onTouchEvent sets the padding.
     */
    private void updateFooterView() {
        switch (footerState) {
            case FOOTER_PULL:
                footerProgress.setVisibility(View.INVISIBLE);
                footerText.setText("上拉加载更多");
                break;
            case FOOTER_LOOSE:
                footerProgress.setVisibility(View.INVISIBLE);
                footerText.setText("松开加载");
                Logger.verbose("listview", "当前状态，松开刷新");
                break;
            case FOOTER_DOWN:
                footerProgress.setVisibility(View.VISIBLE);
                footerText.setText("正在加载，请稍候...");
                Logger.verbose("listview", "当前状态,正在刷新...");
                break;
            case FOOTER_DONE:
                footerProgress.setVisibility(View.INVISIBLE);
                footerText.setText("加载更多");
                footerView.setPadding(0, 0, 0, -1 * footerHeight);
                break;
            default:
                break;
        }
    }

    /**
     * Renders headerState. REFRESHING pins the header fully open with padding 0 and DONE hides it
     * again; in PULL and LOOSE the padding comes from onTouchEvent.
     */
    private void updateHeaderView() {
        switch (headerState) {
            case LOOSE:
                arrowImage.setVisibility(View.VISIBLE);
                headerProgress.setVisibility(ProgressBar.GONE);
                headerText.setVisibility(TextView.VISIBLE);
                lastUpdatedText.setVisibility(TextView.VISIBLE);
                arrowImage.clearAnimation();
                arrowImage.startAnimation(rotateUpAnim);
                headerText.setText("松开刷新");
                Logger.verbose("listview", "当前状态，松开刷新");
                break;
            case PULL:
                headerProgress.setVisibility(ProgressBar.GONE);
                headerText.setVisibility(TextView.VISIBLE);
                lastUpdatedText.setVisibility(TextView.VISIBLE);
                arrowImage.clearAnimation();
                arrowImage.setVisibility(View.VISIBLE);
                // Only a return from LOOSE plays the reverse rotation; a plain first pull leaves
                // the arrow at rest.
                if (stateFlipped) {
                    stateFlipped = false;
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(rotateDownAnim);
                    headerText.setText("下拉刷新");
                } else {
                    headerText.setText("下拉刷新");
                }
                Logger.verbose("listview", "当前状态，下拉刷新");
                break;
            case REFRESHING:
                headerView.setPadding(0, 0, 0, 0);
                headerProgress.setVisibility(ProgressBar.VISIBLE);
                arrowImage.clearAnimation();
                arrowImage.setVisibility(View.GONE);
                headerText.setText("正在刷新...");
                lastUpdatedText.setVisibility(TextView.VISIBLE);
                Logger.verbose("listview", "当前状态,正在刷新...");
                break;
            case DONE:
                headerView.setPadding(0, -1 * headerHeight, 0, 0);
                headerProgress.setVisibility(ProgressBar.GONE);
                arrowImage.clearAnimation();
                arrowImage.setImageResource(R.drawable.arrow);
                headerText.setText("下拉刷新");
                lastUpdatedText.setVisibility(TextView.VISIBLE);
                Logger.verbose("listview", "当前状态，done");
                break;
            default:
                break;
        }
    }

    /**
     * 水平移动控件到最右侧
     */
    private void slideOutRight() {
        // Animates the row to scrollX = -screenWidth. Example: screen 1080 and scrollX -200 give
        // delta 880, so it scrolls from -200 by -880 to -1080 over 880 ms, one millisecond per
        // pixel.
        removeDirection = RemoveDirection.RIGHT;
        int delta = screenWidth + currentItemView.getScrollX();
        // 调用startScroll的时候scroller.computeScrollOffset()返回true
        scroller.startScroll(currentItemView.getScrollX(), 0, -delta, 0,
                Math.abs(delta));
        postInvalidate(); // 刷新itemView
    }

    /**
     * 水平移动控件到最左侧
     */
    private void slideOutLeft() {
        // Animates the row to scrollX = +screenWidth. Example: screen 1080 and scrollX 400 give
        // delta 680, ending at 1080 after 680 ms.
        removeDirection = RemoveDirection.LEFT;
        int delta = screenWidth - currentItemView.getScrollX();
        // 调用startScroll的时候scroller.computeScrollOffset()返回true
        scroller
                .startScroll(currentItemView.getScrollX(), 0, delta, 0, Math.abs(delta));
        postInvalidate(); // 刷新itemView
    }

    /**
     * 根据当前的scrollX的值，决定是向左滚动还是向右滚动
     */
    private void settleSwipe() {
        // With a 1080 px screen, scrollX of 360 or more slides left and -360 or less slides right.
        // Anything in between snaps back at once, with no animation and no removal.
        if (currentItemView.getScrollX() >= screenWidth / 3) {
            slideOutLeft();
        } else if (currentItemView.getScrollX() <= -screenWidth / 3) {
            slideOutRight();
        } else {
            // 如果发生的是一次点击操作，没有达到临界值，scrollX应该回滚到0点位置，恢复原样。
            currentItemView.scrollTo(0, 0);
        }
    }

    /**
     * 获得横向滚动的速度
     *
     * @return 横向滚动速度，向右滚为正值，向左滚为负值
     */
    private int getScrollVelocity() {
        // 1000 gives pixels per second. It relies on the tracker obtained at ACTION_DOWN in
        // dispatchTouchEvent.
        velocityTracker.computeCurrentVelocity(1000);
        return (int) velocityTracker.getXVelocity();
    }

    /**
     * 回收VelocityTracker
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }

    }

    /**
     * Calls the listener directly without touching footerState; the footer's own release path sets
     * FOOTER_DOWN before calling it.
     */
    public void notifyLoadMore() {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * Switches footer dragging on or off without changing the listener.
     */
    public void setLoadMoreEnabled(Boolean enable) {
        this.loadMoreEnabled = enable;
    }

    /**
     * Returning to FOOTER_DONE hides the footer and lets the next upward drag start again.
     */
    public void onLoadMoreComplete() {
        footerState = FOOTER_DONE;
        updateFooterView();
    }

    /**
     * The caller must invoke this after refreshing finishes, as with loading more.
     */
    public void onRefreshComplete() {
        headerState = DONE;
        updateHeaderView();
    }

    /**
     * Each frame advances the slide. When the slide ends, the row is reset to 0 and the listener
     * removes the item; without a listener no swipe starts.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            currentItemView.scrollTo(scroller.getCurrX(), scroller.getCurrY()); // 滚动itemView
            postInvalidate(); // 通知UI线程更新View视图
            if (scroller.isFinished()) {
                if (removeListener == null) {
                    throw new NullPointerException("RemoveListener is null, we should called setRemoveListener()");
                }
                // Resets the row before removeItem so the row view, which the list can reuse for
                // another item, is not left shifted off screen.
                currentItemView.scrollTo(0, 0);
                removeListener.removeItem(removeDirection, pressedPosition);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs before interception and onTouchEvent, so the swipe decision is made before either
        // sees the event. Every ACTION_DOWN starts with a fresh tracker and a cleared swipe flag.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recycleVelocityTracker();
                horizontalSwiping = false;
                addVelocityTrackerEvent(event);
                // While a slide is still animating, pressedPosition and currentItemView keep the
                // row being removed.
                if (!scroller.isFinished()) {
                    return super.dispatchTouchEvent(event); // 为了在弹回的时候，无法点击
                }
                downX = (int) event.getX();
                downY = (int) event.getY();
                pressedPosition = pointToPosition(downX, downY);
                if (pressedPosition == INVALID_POSITION) {
                    return super.dispatchTouchEvent(event); // 不是个有效的位置，直接返回
                }
                // Children exist only for visible rows, so the child index is the position minus
                // the first visible position; for example, position 12 with first visible 10 is
                // child 2.
                currentItemView = getChildAt(pressedPosition - getFirstVisiblePosition());
                break;
            case MotionEvent.ACTION_MOVE:
                // Since && binds tighter than ||, either a horizontal speed above 600 px/s or a
                // horizontal move beyond the slop with vertical movement still inside the slop
                // starts a swipe. With a slop of 16, a move of dx 20 and dy 5 qualifies.
                if (Math.abs(getScrollVelocity()) > 600 || // 滑动速度大于600像素 / 秒
                        Math.abs(event.getX() - downX) > touchSlop // 拉动的距离大于touchSlop值
                                && Math.abs(event.getY() - downY) < touchSlop) {
                    horizontalSwiping = removeListener != null; // 有删除监听时才启动水平滑动操作
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The base class still sees the event, but whether the list intercepts is decided only by
        // the GestureDetector's result.
        super.onInterceptTouchEvent(event);
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Example: first visible 5, 10 visible, total 15 gives 5 + 10 = 15, so atListBottom is true;
     * the counts include the header and footer views.
     */
    @Override
    public void onScroll(AbsListView arg0, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
        this.lastVisibleItem = totalItemCount;
        if (firstVisibleItem + visibleItemCount == totalItemCount) {
            atListBottom = true;
        } else {
            atListBottom = false;
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView arg0, int arg1) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Header logic, footer logic and the swipe branch all run on each event. The result is
        // true whenever a swipe is active, because the base list is then skipped and does not
        // scroll vertically.
        boolean handled = true;
        if (refreshEnabled) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A start point is recorded only while the header row is the first visible
                    // item.
                    if (firstVisibleItem == 0 && !headerTouching) {
                        headerTouching = true;
                        startY = (int) event.getY();
                        Logger.verbose("listview", "在down时候记录当前位置‘");
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    // On release, PULL collapses back to DONE and LOOSE moves to REFRESHING and
                    // calls the refresh listener.
                    if (headerState != REFRESHING && headerState != HEAD_END) {
                        if (headerState == PULL) {
                            headerState = DONE;
                            updateHeaderView();
                            Logger.verbose("listview", "由下拉刷新状态，到done状态");
                        }
                        if (headerState == LOOSE) {
                            headerState = REFRESHING;
                            updateHeaderView();
                            notifyRefresh();
                            Logger.verbose("listview", "由松开刷新状态，到done状态");
                        }
                    }
                    this.headerTouching = false;
                    this.stateFlipped = false;
                    break;

                case MotionEvent.ACTION_MOVE:
                    int moveY = (int) event.getY();
                    // A drag that began lower in the list and reached the top during the gesture
                    // takes its start point from this move.
                    if (!headerTouching && firstVisibleItem == 0) {
                        Logger.verbose("listview", "在move时候记录下位置");
                        headerTouching = true;
                        startY = moveY;
                        System.out.println("startY------->" + startY);
                    }
                    if (headerState != REFRESHING && headerTouching
                            && headerState != HEAD_END) {
                        // These checks run one after another, so a single move can pass through
                        // several states, for example DONE to PULL, with the padding then set in
                        // the same event.
                        if (headerState == LOOSE) {
                            // Keeps the list pinned at its top while the header is being pulled.
                            setSelection(0);
                            // Finger travel is divided by 3. With headerHeight 60, a 150 px drag
                            // gives 50, which stays in PULL with top padding -10; a 180 px drag
                            // gives 60, which reaches LOOSE.
                            if ((moveY - startY) / 3 < headerHeight && moveY - startY > 0) {
                                headerState = PULL;
                                updateHeaderView();
                                Logger.verbose("listview", "由松开刷新状态转变到下拉刷新状态");
                            } else if (moveY - startY <= 0) {
                                headerState = DONE;
                                updateHeaderView();
                                Logger.verbose("listview", "由松开刷新状态转变到done状态");
                            }
                        }
                        if (headerState == PULL) {
                            setSelection(0);
                            if ((moveY - startY) / 3 >= headerHeight) {
                                headerState = LOOSE;
                                stateFlipped = true;
                                updateHeaderView();
                                Logger.verbose("listview", "由done或者下拉刷新状态转变到松开刷新");
                            } else if (moveY - startY <= 0) {
                                headerState = DONE;
                                updateHeaderView();
                                Logger.verbose("listview", "由DOne或者下拉刷新状态转变到done状态");
                            }
                        }
                        if (headerState == DONE) {
                            if (moveY - startY > 0) {
                                headerState = PULL;
                                updateHeaderView();
                            }
                        }
                        if (headerState == PULL) {
                            headerView.setPadding(0, -1 * headerHeight
                                    + (moveY - startY) / 3, 0, 0);
                        }
                        if (headerState == LOOSE) {
                            // In LOOSE the header keeps growing past its height: a 240 px drag
                            // gives 80 - 60 = 20 px of extra top padding.
                            headerView.setPadding(0, (moveY - startY) / 3 - headerHeight, 0,
                                    0);
                        }
                    }
                    break;
            }
        }

        // The footer mirrors the header but measures an upward drag as startY - moveY.
        if (loadMoreEnabled) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (atListBottom && !footerTouching) {
                        footerTouching = true;
                        startY = (int) event.getY();
                        Logger.verbose("listview", "在down时候记录当前位置‘");
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    if (footerState != FOOTER_DOWN && footerState != END) {
                        if (footerState == FOOTER_PULL) {
                            footerState = FOOTER_DONE;
                            updateFooterView();
                            Logger.verbose("listview", "由下拉刷新状态，到done状态");
                        }
                        if (footerState == FOOTER_LOOSE) {
                            footerState = FOOTER_DOWN;
                            updateFooterView();
                            notifyLoadMore();
                            Logger.verbose("listview", "由松开刷新状态，到done状态");
                        }
                    }
                    this.footerTouching = false;
                    this.stateFlipped = false;
                    break;

                case MotionEvent.ACTION_MOVE:
                    int moveY = (int) event.getY();
                    if (!footerTouching && atListBottom) {
                        Logger.verbose("listview", "在move时候记录下位置");
                        footerTouching = true;
                        startY = moveY;
                    }
                    if (footerState != FOOTER_DOWN && footerTouching
                            && footerState != END) {
                        if (footerState == FOOTER_LOOSE) {
                            // Holds the list at its end while the footer is pulled.
                            setSelection(lastVisibleItem);
                            if ((startY - moveY) / 3 < footerHeight
                                    && startY - moveY > 0) {
                                footerState = FOOTER_PULL;
                                updateFooterView();
                                Logger.verbose("listview", "由松开刷新状态转变到下拉刷新状态");
                            } else if (startY - moveY <= 0) {
                                footerState = FOOTER_DONE;
                                updateFooterView();
                                Logger.verbose("listview", "由松开刷新状态转变到done状态");
                            }
                        }
                        if (footerState == FOOTER_PULL) {
                            setSelection(lastVisibleItem);
                            if ((startY - moveY) / 3 >= footerHeight) {
                                footerState = FOOTER_LOOSE;
                                stateFlipped = true;
                                updateFooterView();
                                Logger.verbose("listview", "由done或者下拉刷新状态转变到松开刷新");
                            } else if (startY - moveY <= 0) {
                                footerState = FOOTER_DONE;
                                updateFooterView();
                                Logger.verbose("listview", "由DOne或者下拉刷新状态转变到done状态");
                            }
                        }
                        if (footerState == FOOTER_DONE) {
                            // Unlike the header, the footer also requires the list to still be at
                            // its bottom before leaving FOOTER_DONE.
                            if (startY - moveY > 0 && atListBottom) {
                                footerState = FOOTER_PULL;
                                updateFooterView();
                            }
                        }
                        if (footerState == FOOTER_PULL) {
                            // Example: footerHeight 50 and a 90 px upward drag give 30, so the
                            // bottom padding is -20.
                            footerView.setPadding(0, 0, 0, -1 * footerHeight
                                    + (startY - moveY) / 3);
                        }
                        if (footerState == FOOTER_LOOSE) {
                            // In FOOTER_LOOSE the footer is shown at its natural size and does not
                            // grow with further dragging.
                            footerView.setPadding(0, 0, 0, 0);
                        }
                    }
                    break;
            }
        }

        // Runs after the header and footer logic, so a swipe event has already been seen by both
        // machines.
        if (horizontalSwiping && pressedPosition != INVALID_POSITION) {
            addVelocityTrackerEvent(event);
            int action = event.getAction();
            int x = (int) event.getX();
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    // dx is the previous x minus the current x. A finger moving from 300 to 280
                    // gives dx 20, which raises scrollX and shifts the row's content left.
                    int dx = downX - x;
                    downX = x;
                    currentItemView.scrollBy(dx, 0); // 使用scrollBy来移动控件
                    break;
                case MotionEvent.ACTION_UP:
                    int velocity = getScrollVelocity();
                    // A positive velocity means the finger moved right, so the row slides out to
                    // the right.
                    if (velocity > 600) { // 向右滚动
                        slideOutRight();
                    } else if (velocity < -600) { // 向左滚动
                        slideOutLeft();
                    } else {
                        settleSwipe(); // 根据当前的坐标，来决定ItemView的滚动方向
                    }
                    recycleVelocityTracker(); // 处理完后一定要回收
                    horizontalSwiping = false; // 在swiping为true时，onTouchListener仍然会继续滚动同一个ItemView，所以这里将swiping标志设为false
                    break;
            }
        } else {
            handled = super.onTouchEvent(event);
        }
        return handled;
    }

    /**
     * Setting the listener is also what enables pull-to-refresh.
     */
    public void setonRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        refreshEnabled = true;
    }

    /**
     * Setting the listener is also what enables pull-to-load-more.
     */
    public void setonLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        loadMoreEnabled = true;
    }

    /**
     * Stamps the update time whenever an adapter is set.
     */
    public void setAdapter(ExpandableListAdapter adapter) {
        lastUpdatedText.setText("最近更新:" + new Date().toLocaleString());
        super.setAdapter(adapter);
    }

    public void setOnRemoveListener(RemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    public void setViewPager(ViewPager viewPager) {

    }

}
