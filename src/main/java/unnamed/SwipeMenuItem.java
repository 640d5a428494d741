/*
 * Plain holder for the look of one swipe menu item: title, title color and size, background
 * drawable and width. Numbers that are never set stay 0, and an unset title or background stays
 * null.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * 侧滑菜单项
 */
public class SwipeMenuItem {
	private String title;
	private int titleColor;
	private int titleSize;
	private Drawable background;
	private int width;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getTitleColor() {
		return titleColor;
	}

	public void setTitleColor(int titleColor) {
		this.titleColor = titleColor;
	}

	public int getTitleSize() {
		return titleSize;
	}

	public void setTitleSize(int titleSize) {
		this.titleSize = titleSize;
	}

	public Drawable getBackground() {
		return background;
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}
}
