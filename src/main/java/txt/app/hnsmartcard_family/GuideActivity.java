/*
 * Shows a three-page swipeable welcome guide the first time the app is used, then hands off to the
 * login screen. onCreate decodes one raw image per page into a page layout, shows the start button
 * on the last page only, and gives the view pager an adapter and a page-change listener. Those
 * helpers and the gesture listener receive this activity and can reach its private page list,
 * images, page width and current page through the static accessors at the bottom. Touches go
 * through the gesture detector before normal dispatch. Leaving through startLogin clears the
 * first-launch flag so the guide is not shown again.
 */
package txt.app.hnsmartcard_family;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.GuidePageChangeListener;
import unnamed.GuidePagerAdapter;
import unnamed.GuideGestureListener;
import unnamed.GuideStartClickListener;

public class GuideActivity extends Activity {
    private ViewPager viewPager; 
    private List<View> pageViews;  
    private int[] guideImages;
    
    private int pageWidth;
    private int currentPage = 0;
    
    private GestureDetector gestureDetector;
    
    /**
     * Decodes with RGB_565, two bytes per pixel instead of four for ARGB_8888, plus purgeable and
     * shareable input, to keep full-screen images cheap. A failure to close the stream is ignored
     * because the bitmap has already been decoded.
     */
    private void loadBackground(RelativeLayout layout, int res){
            BitmapFactory.Options options = new BitmapFactory.Options();  
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;
            InputStream is = GuideActivity.this.getResources().openRawResource(res);
            Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
            try { is.close(); } catch (IOException e) { }
            Drawable drawable = new BitmapDrawable(getResources(), bitmap);
            layout.setBackgroundDrawable(drawable);
    }
    
    /**
     * commit writes synchronously, so the flag is stored before startLogin finishes this activity.
     */
    private void markFirstInDone(){
        SharedPreferences preferences = getSharedPreferences("first_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isFirstIn", false);
        editor.commit();
    }

    /**
     * The flag is saved first, then login is started, then the guide is finished so Back does not
     * return to it.
     */
    public void startLogin(){
        markFirstInDone();
        Intent intent = new Intent(this, LoginActivity.class);
        this.startActivity(intent);
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event){
        // When the detector reports a gesture, the action is rewritten to ACTION_CANCEL, so child
        // views abort their current touch while the event is still dispatched.
        if (gestureDetector.onTouchEvent(event))
            event.setAction(MotionEvent.ACTION_CANCEL);
        return super.dispatchTouchEvent(event);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_guide);
        
        gestureDetector = new GestureDetector(new GuideGestureListener(this, null));
        
        DisplayMetrics dm = new DisplayMetrics();    
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);    
        
        guideImages = new int[] {R.drawable.welcome1, R.drawable.welcome2, R.drawable.welcome3};
        // With a 1080-pixel-wide screen and three images, each share is 1080 / 3 = 360 pixels.
        pageWidth = dm.widthPixels / guideImages.length;
        pageViews = new ArrayList<View>();
        
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
       
        View view;
        RelativeLayout layout;
        
        // Each page is inflated separately, and only the inner layout with id guide_item is kept
        // as the page view.
        view = inflater.inflate(R.layout.guide_item, null);
        layout = (RelativeLayout)view.findViewById(R.id.guide_item);
        loadBackground(layout, guideImages[0]);
        pageViews.add(layout);
        
        view = inflater.inflate(R.layout.guide_item, null);
        layout = (RelativeLayout)view.findViewById(R.id.guide_item);
        loadBackground(layout, guideImages[1]);
        pageViews.add(layout);
        
        view = inflater.inflate(R.layout.guide_item, null);
        layout = (RelativeLayout)view.findViewById(R.id.guide_item);
        loadBackground(layout, guideImages[2]); 
        pageViews.add(layout);
        
        // view still holds the third inflation here, so the start button is made visible on the
        // last page only.
        Button button = (Button)view.findViewById(R.id.start);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new GuideStartClickListener(this));
        
        viewPager = (ViewPager) this.findViewById(R.id.guide_view);
        viewPager.setAdapter(new GuidePagerAdapter(this, null));
        viewPager.setOnPageChangeListener(new GuidePageChangeListener(this, null));
    }
    
    public static int getCurrentPage(GuideActivity instance){
        return instance.currentPage;
    }
    public static int getPageWidth(GuideActivity instance){
        return instance.pageWidth;
    }
    /**
     * Returns the live list itself, so changes made through it affect the pager's pages.
     */
    public static List getPageViews(GuideActivity instance){
        return instance.pageViews;
    }
    public static int[] getGuideImages(GuideActivity instance){
        return instance.guideImages;
    }
    /**
     * Stores the page index as given, with no range check.
     */
    public static void setCurrentPage(GuideActivity instance, int page){
        instance.currentPage = page;
    }
}
