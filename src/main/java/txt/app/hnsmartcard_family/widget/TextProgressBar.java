/*
 * A ProgressBar that draws a bold white label centered over the bar. setProgress chooses the
 * label, a percentage below max or a string resource at max, before passing the clamped value on,
 * and onDraw paints the label after the bar. currentProgress is static, so one value is shared by
 * every instance; it keeps the last nonzero progress, and 100 makes getCurrentDownloadStatu report
 * true.
 */
package txt.app.hnsmartcard_family.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import txt.app.hnsmartcard_family.R;

/**
 * 一种带有百分比显示的progerssBar
 * 
 * */
public class TextProgressBar extends ProgressBar{
	
	private String text ;
	private Paint paint;
	private static int currentProgress = 0;
	protected Context context;

	public TextProgressBar(Context context) {
		super(context);
		this.context =context;
		initPaint();
	}

	public TextProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context =context;
		initPaint();
	}
	public TextProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context =context;
		initPaint();
	}


	private void initPaint(){
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
	}
	
	//计算出的百分比
	private void setText(int value){
		int currentValue = value;

		int dd = getMax();
		// Example: max 200 and value 50 give 25.0, so the label is 25%; the cast truncates, so 199
		// of 200 shows 99%.
		float b = currentValue * 1f /dd*100;
		int aa = (int)b;

		text = String.valueOf(aa)+"%";
	}

	//解压文件string
	private void setUNZIPText(int value){
		text =context.getResources().getString(R.string.unzip_file_ing);
	}
	//返回是否已下载完成
	public boolean getCurrentDownloadStatu (){
		if(currentProgress ==100){
			return true;
		}else return false;
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);
		
		// Places the center of the text's bounding box at the view's center; centerY is negative
		// for text above the baseline, which moves the baseline down.
		int x =  getWidth()/2 - bounds.centerX() ;
		int y = getHeight()/2 - bounds.centerY() ;
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setTextSize(14f);
		canvas.drawText(text, x, y, paint);
		
		

	}

	@Override
	public void setProgress(int progress) {
		// Compares against the literal 100 regardless of max; a value of 0 leaves currentProgress
		// unchanged.
		if(progress ==100){
			currentProgress =100;
		}else if(progress ==0);else{
			currentProgress = progress;
		}
		// Values at or above max are clamped to max, and the label switches from the percentage to
		// the string resource.
		if(progress >= getMax()){
			progress = getMax();
			setUNZIPText(progress);
		}else
			setText(progress);
		super.setProgress(progress);
	}
}
