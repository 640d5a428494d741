/*
 * Draws a transparent square bitmap the size of an app icon, with a red circle near its top-right
 * corner and, for a non-zero number, that number in white bold text.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Typeface;

public class BadgeDrawer
{
	
	

	
	
	/**
	 * 生成带数字角标的图标位图
	 * @param context
	 * @param myNum 角标数字，为0时不绘制数字
	 * @return
	 */
	public static Bitmap createBadgeIcon(Context context,  int myNum ){
		
	
		int width = (int) context.getResources().getDimension(android.R.dimen.app_icon_size);
		int dwidth = width/6;
		
		Bitmap overlay = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
		
		Canvas canvasTemp = new Canvas(overlay);

		Paint paint = new Paint();
		paint.setColor(0xffff0000); //红色
		canvasTemp.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG)); 
		// With icon size 48, dwidth is 8, so the circle has radius 8 and is centred at x 36, y 8.
		canvasTemp.drawCircle(width-dwidth-dwidth/2, dwidth, dwidth, paint);
		
		String diffnum = myNum+"";
		int off = 0;
		// Each digit moves the text start one dwidth/3 step left: for size 48 this gives 36, 34
		// and 32 for one to three digits, while four or more digits leave it at 0.
		if(diffnum.length() == 1)
		{
			off =width-dwidth-dwidth/3-dwidth/3;
		}
		else if(diffnum.length() == 2)
		{
			off =width-dwidth-dwidth/3-dwidth/3-dwidth/3;
		}
		else if(diffnum.length() == 3)
		{
			off =width-dwidth-dwidth/3-dwidth/3-dwidth/3-dwidth/3;
		}
		
		
		Paint txtpPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
		txtpPaint.setColor(Color.WHITE);
		txtpPaint.setTextSize(12);
		txtpPaint.setTypeface(Typeface.DEFAULT_BOLD);
		// The circle is still drawn when the number is 0.
		if(myNum != 0)
			canvasTemp.drawText(String.valueOf(myNum), off, dwidth+dwidth/4, txtpPaint);
		
		return overlay;
	}
	
}
