/*
 * Recycler view holder that finds child views by id, caches them, and offers chainable setters for
 * text, visibility, selection, clicks, tags and images. Every setter goes through findView, which
 * looks an id up under itemView and keeps the result in the views cache. Most setters skip a
 * missing view, so they work with layouts that lack the id; setTag2 and setBackgroundRes do not
 * check. Image loads go through the holder's own ImageLoadPresenter. Many later methods are
 * alternate names that hand on to these setters.
 */
package app.tabs;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.base.R;
import com.app.views.HtmlTextView;

import java.util.HashSet;
import java.util.LinkedHashSet;

import app.presenter2.ImageLoadPresenter;

public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Caches child views by id. findView fills it lazily.
     */
    public final SparseArray<View> views = new SparseArray<>();
    public ImageLoadPresenter imageLoader;

    public ViewHolder(View itemView) {
        super(itemView);
        new LinkedHashSet<>();
        new LinkedHashSet<>();
        new HashSet<>();
        imageLoader = new ImageLoadPresenter(-1);
    }

    public void loadImageWithPlaceholder(int viewId, String url, int errorResId) {
        // Null-checked, so a layout without this image view simply skips the load.
        ImageView imageView = findView(viewId);
        if (imageView != null) {
            imageLoader.loadImageNoCallback(url, imageView, errorResId);
        }
    }

    public TextView getTextView(int viewId) {
        return findView(viewId);
    }

    public ViewHolder setChildVisibility(int viewId, int visibility) {
        View view = findView(viewId);
        if (view != null) {
            view.setVisibility(visibility);
        }
        return this;
    }

    public ViewHolder setTag2(int viewId, Object tag) {
        View view = findView(viewId);
        view.setTag(tag);
        return this;
    }

    public ViewHolder setItemClickListener(View.OnClickListener listener, Object tagData) {
        // Gives itemView a fixed id and stores tagData under that id as the key. A shared listener
        // can then read the tag with getTag(R.id.view_holder_item_view_id).
        itemView.setId(R.id.view_holder_item_view_id);
        itemView.setTag(R.id.view_holder_item_view_id, tagData);
        itemView.setOnClickListener(listener);
        return this;
    }


    public ViewHolder setClickListener(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int resId) {
        View view = findView(viewId);
        view.setBackgroundResource(resId);
        return this;
    }


    @Deprecated
    public ViewHolder setLongClickListener(int viewId, View.OnLongClickListener listener) {
        View view = findView(viewId);
        if (view != null) {
            view.setOnLongClickListener(listener);
        }
        return this;
    }

    public ViewHolder setViewVisible(int viewId, boolean visible) {
        View view = findView(viewId);
        if (view != null) {
            // Uses INVISIBLE rather than GONE, so a hidden view keeps its layout space, unlike
            // setChildVisibility with View.GONE.
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
        return this;
    }

    public ViewHolder setClickListenerWithTag(int viewId, View.OnClickListener listener, Object tagData) {
        View view = findView(viewId);
        if (view != null) {
            // The tag is keyed by viewId, which is the view's own id, so the listener can read it
            // back with getTag(v.getId()).
            view.setTag(viewId, tagData);
            view.setOnClickListener(listener);
        }
        return this;
    }

    public void setImageUrl(int viewId, String imagePath) {
        // Passes -1 as the error resource to the loader.
        loadImageWithPlaceholder(viewId, imagePath, -1);
    }

    public ImageView getImageView(int viewId) {
        return (ImageView) findView(viewId);
    }

    public ViewHolder setImageRes(int viewId, int resId) {
        ImageView iv = findView(viewId);
        if (iv != null) {
            iv.setImageResource(resId);
        }
        return this;
    }

    public ImageLoadPresenter getImageLoader() {
        return imageLoader;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView v = findView(viewId);
        // Null text leaves the view's previous text in place. On a recycled row, that earlier text
        // stays visible.
        if (v != null && text != null) {
            v.setText(text);
        }
        return this;
    }

    public void loadImageResource(int viewId, int drawableResId) {
        ImageView iv = findView(viewId);
        if (iv != null) {
            imageLoader.loadResourceNoCache(drawableResId, iv);
        }
    }

    public ViewHolder setTextRes(int viewId, int resId) {
        TextView tv = findView(viewId);
        if (tv != null) {
            tv.setText(resId);
        }
        return this;
    }

    public ViewHolder setTextOrHide(int viewId, CharSequence text) {
        TextView tv = findView(viewId);
        if (tv != null) {
            // Null or empty text removes the view from layout with GONE. Any other text is set and
            // the view is shown.
            if (TextUtils.isEmpty(text)) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setText(text);
                tv.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }

    public ViewHolder setSelectedState(int viewId, boolean selected) {
        View view = findView(viewId);
        if (view != null) {
            view.setSelected(selected);
        }
        return this;
    }

    public <T extends View> T findView(int viewId) {
        // A null result is stored too, but get then returns null again, so a missing id is looked
        // up afresh on each call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // This is an unchecked cast. Asking for the wrong view type fails with ClassCastException
        // where the result is assigned.
        return (T) view;
    }

    public ViewHolder setTextColorRes(int viewId, int colorResId) {
        TextView tv = findView(viewId);
        if (tv != null) {
            tv.setTextColor(colorResId);
        }
        return this;
    }

    public ViewHolder setAdapter(BaseRecyclerAdapter baseRecyclerAdapter) {
        return this;
    }

    // The forms the adapters call, each handing on to the setter above that does the work.

    public ViewHolder setVisibility(int viewId, int visibility) {
        return setChildVisibility(viewId, visibility);
    }

    public ViewHolder setViewVisibility(int viewId, int visibility) {
        return setChildVisibility(viewId, visibility);
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        return setViewVisible(viewId, visible);
    }

    public <T extends View> T getView(int viewId) {
        return findView(viewId);
    }

    public <T extends View> T findViewById(int viewId) {
        return findView(viewId);
    }

    public ImageView findImageView(int viewId) {
        return getImageView(viewId);
    }

    public ViewHolder setSelected(int viewId, boolean selected) {
        return setSelectedState(viewId, selected);
    }

    public ViewHolder setChecked(int viewId, boolean checked) {
        View view = findView(viewId);
        // Checkable views also get their checked state. The same value then goes to the selected
        // state of any view that was found.
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
        return setSelectedState(viewId, checked);
    }

    public ViewHolder setEnabled(int viewId, boolean enabled) {
        View view = findView(viewId);
        if (view != null) {
            view.setEnabled(enabled);
        }
        return this;
    }

    public ViewHolder setTextColor(int viewId, int color) {
        return setTextColorRes(viewId, color);
    }

    public ViewHolder setTextValue(int viewId, CharSequence text) {
        return setText(viewId, text);
    }

    public ViewHolder setLabel(int viewId, CharSequence text) {
        return setText(viewId, text);
    }

    public ViewHolder showText(int viewId, CharSequence text) {
        return setTextOrHide(viewId, text);
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        return setClickListener(viewId, listener);
    }

    public ViewHolder setOnClick(int viewId, View.OnClickListener listener) {
        return setClickListener(viewId, listener);
    }

    public void loadImage(int viewId, String url, int errorResId) {
        loadImageWithPlaceholder(viewId, url, errorResId);
    }

    public void loadImage(int viewId, String url) {
        setImageUrl(viewId, url);
    }

    public ImageLoadPresenter getImagePresenter() {
        return getImageLoader();
    }

    /**
     * Returns getAdapterPosition, which can be RecyclerView.NO_POSITION while the holder is not
     * bound to an item.
     */
    public int getItemPosition() {
        return getAdapterPosition();
    }

    public int getHolderPosition() {
        return getAdapterPosition();
    }

    public ViewHolder setHtmlText(int viewId, String html) {
        // The id must belong to an HtmlTextView, or the cast fails.
        HtmlTextView view = findView(viewId);
        if (view != null) {
            view.setHtmlText(html);
        }
        return this;
    }
}
