/*
 * Pager adapter that shows a list of drawable resource ids as stretched ImageViews, reusing
 * recycled views through an ImageHolder stored in the view tag. setInfinite switches getCount to
 * Integer.MAX_VALUE and wraps each position modulo the list size.
 */
package txt.app.hnsmartcard_family.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jakewharton.salvage.RecyclingPagerAdapter;

import java.util.List;

import unnamed.ImageHolder;
import unnamed.ListUtil;

public class ImagePagerAdapter extends RecyclingPagerAdapter {

    private boolean infinite;

    private Context context;

    private List<Integer> images;

    /**
     * The size is captured at construction. Infinite mode divides by it, so that mode needs a
     * non-empty list that keeps its size.
     */
    private int count;

    public ImagePagerAdapter(Context ctx, List<Integer> data) {
        context = ctx;
        images = data;
        count = ListUtil.sizeOf(images);

        infinite = false;
    }

    /**
     * Example with 3 images: position 7 maps to 1 in infinite mode and stays 7 otherwise.
     */
    private int getRealPosition(int position) {
        return infinite ? position % count : position;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        ImageHolder holder;
        if (view == null) {
            holder = new ImageHolder();
            holder.icon = new ImageView(context);
            view = holder.icon;
            view.setTag(holder);
        } else {
            holder = (ImageHolder) view.getTag();
        }

        ImageView imageView = holder.icon;
        imageView.setImageResource(images.get(getRealPosition(position)));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return view;
    }

    public ImagePagerAdapter setInfinite(boolean infinite) {
        this.infinite = infinite;
        return this;
    }

    @Override
    public int getCount() {
        return infinite ? Integer.MAX_VALUE : ListUtil.sizeOf(images);
    }

}
