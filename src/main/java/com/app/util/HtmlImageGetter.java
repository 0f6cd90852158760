/*
 * Supplies images for Html.fromHtml text by returning an empty UrlDrawable at once and filling it
 * after the bitmap arrives through ServiceHolder. When the fetch succeeds, the placeholder gets
 * fixed bounds and the TextView is refreshed so the image shows.
 */
package com.app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import app.api.ServiceHolder;

import com.app.model.net.RequestDataCallback;

public class HtmlImageGetter implements Html.ImageGetter
{
    
    private TextView container;
    
    public HtmlImageGetter(TextView container)
    {
        this.container = container;
    }
    
    @Override
    public Drawable getDrawable(String url)
    {
        // Returned before the fetch finishes; it draws nothing until setDrawable is called.
        final HtmlImageGetter.UrlDrawable urlDrawable = new UrlDrawable();
        ServiceHolder.getDefaultService().fetchBitmap(url, false, new RequestDataCallback<Bitmap>()
        {
            @Override
            public void dataCallback(Bitmap bitmap)
            {
                if (bitmap != null)
                {
                    BitmapDrawable bd = new BitmapDrawable(bitmap);
                    // Every image is scaled to a 10 dp square, whatever its own size.
                    int width = DisplayHelper.dp2px(10);
                    int height = DisplayHelper.dp2px(10);
                    
                    // The inner drawable is offset 5 px up from the outer placeholder bounds set
                    // just below.
                    bd.setBounds(10, -5, width + 10, height - 5);
                    urlDrawable.setDrawable(bd);
                    urlDrawable.setBounds(10, 0, width + 10, height - 2);
                    container.invalidate();
                    // Setting the same text again makes the TextView lay out the spans with the
                    // new bounds.
                    container.setText(container.getText());
                }
            }
        });
        
        return urlDrawable;
    }
    
    /**
     * Placeholder that delegates draw to the drawable set later, and skips drawing while it is
     * null.
     */
    public class UrlDrawable extends BitmapDrawable
    {
        private Drawable drawable;
        
        private UrlDrawable()
        {
        }
        
        @Override
        public void draw(Canvas canvas)
        {
            if (drawable != null)
            {
                drawable.draw(canvas);
            }
        }
        
        public void setDrawable(Drawable drawable)
        {
            this.drawable = drawable;
        }
    }
}
