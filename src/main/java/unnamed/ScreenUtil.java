/*
 * Caches screen width, height and density in static fields, read from the display metrics on first
 * use; 0 marks a value not yet read.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil 
{
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	public static float density = 0.0f;
	public static int screenDpi = 0;
	
		
	/**
	 * dp转px
	 * @param dpValue
	 * @return
	 */
	public static int dp2px(float dpValue, Context context) 
	{
		// The context must be an Activity, because it is cast to one to reach the window manager.
		if(density == 0)
		{
			DisplayMetrics dm = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
			density = dm.density;
		}
        // Rounds half up: at density 1.5, 3dp is 4.5, plus 0.5 gives 5 pixels.
        return (int) (dpValue*density + 0.5f); //+0.5是为了消除误差
    }
	
	
	/**
	 * 获得屏幕宽度
	 * @param context
	 * @return
	 */
	public static int getScreenWidth(Context context) 
	{
		if(screenWidth == 0)
		{
			DisplayMetrics dm = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
			screenWidth = dm.widthPixels;		
		}
		return screenWidth;
    }
	
	/**
	 * 获得屏幕高度
	 * @param context
	 * @return
	 */
	public static int getScreenHeight(Context context) 
	{
		if(screenHeight == 0)
		{
			DisplayMetrics dm = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
			screenHeight = dm.heightPixels;		
		}
		
		return screenHeight;
    }
}
