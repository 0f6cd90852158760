/*
 * PlanetView draws a label line at the top, a round planet image below it and two centered text
 * lines under the image, all faded in by scale. onSizeChanged measures the label and both texts
 * and stores every position, and onDraw only reads those positions, so setSign and setTexts must
 * be called before the view is first sized. A label wider than the view scrolls from right to
 * left, advancing a little on each draw. When hasShadow is set, each draw moves scrollPos back and
 * forth between 1 and the scaled tailSize.
 */
package com.app.views.soulplanet.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import nz.ClosePopupDialog;

public class PlanetView extends View {

	public Paint redPaint;
	public Paint bitmapPaint;
	public Paint textPaint;
	public int textSize;
	public int smallTextSize;
	public Paint signPaint;
	public Paint shadowPaint;
    public float signX;
    public float signY;
    public String sign;
    public float textWidth;
    public Bitmap planetBitmap;
    public float centerX;
    public float centerY;
    public String topText;
    public String bottomText;
    public float topTextX;
    public float topTextY;
    public float bottomTextX;
    public float bottomTextY;
    public int matchColor;
    public int planetSize;
    public int spacing;
	public float tailSize;
	public float innerSize;
	public float scrollPos = -1;
	public boolean scrollForward = false;
	public float scrollStep = 1;
	public float scale;
    public boolean scrolling;
    public float scrollStart = 0;
    public float scrollLimit = 0;
    public float scrollX = 5;
    public boolean hasShadow;
    public RectF destRect;
    public Rect srcRect;
    public Bitmap roundedBitmap;

	public PlanetView(Context context, final Bitmap planetBitmap) {
        super(context);
        init(context);
        this.planetBitmap = planetBitmap;
    }

	public PlanetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public PlanetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Draws an opaque rounded rectangle as a mask, then draws the bitmap with SRC_IN so its pixels
     * are kept only inside that mask. Returns null for null input or on OutOfMemoryError, and the
     * caller then uses the unrounded bitmap.
     */
    public Bitmap roundBitmap(Bitmap bitmap, float radius)
    {
        if (bitmap == null) return null;
        Bitmap result = null;

        try{
            Bitmap rounded = Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(rounded);

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF rectF = new RectF(rect);

            canvas.drawRoundRect(rectF, radius, radius, paint);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);
            result = rounded;

        }catch(OutOfMemoryError ex){
            System.gc();
        }

        return result;
    }

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public void setHasShadow(boolean hasShadow) {
		this.hasShadow = hasShadow;
	}
	
	public void setStarColor(int starColor) {
	}

	public void setMatchColor(int matchColor) {
		this.matchColor = matchColor;
	}

	public void setTexts(String topText, String bottomText) {
		this.topText = topText;
		this.bottomText = bottomText;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Scale 1 gives factor 0.5 and alpha 127, and any scale of 2 or more gives alpha 255. The
		// same factor shrinks the bounce range of scrollPos.
		float tailSize = this.tailSize;
		tailSize *= Math.min(0.5f * scale, 1f);
		int alphaInt = (int) (255 * 1*Math.min(0.5f * scale, 1f));
		// The shader set in init supplies the colors, and this alpha fades them.
		signPaint.setARGB(alphaInt, 238, 238, 238);
        if (scrolling) {
        	// At the start scrollX equals scrollStart, so the label's x is 0.
        	canvas.drawText(sign, scrollStart - scrollX, signY, signPaint);
        } else {
        	canvas.drawText(sign, signX, signY, signPaint);
        }
        // Only the constructor that takes a bitmap sets one, so without it the view hides itself
        // after drawing the label.
        if (planetBitmap == null) {
        	setVisibility(GONE);
        	return;
        }
        // Runs only once, because the destination rectangle depends on centerX and centerY, which
        // must already be set by onSizeChanged.
        if (roundedBitmap == null) {
            int radius = ClosePopupDialog.dpToPx(getContext(), 10);
            destRect = new RectF();
            destRect.left = centerX - radius;
            destRect.top = centerY - radius;
            destRect.right = centerX + radius;
            destRect.bottom = centerY + radius;
            srcRect = new Rect();
            srcRect.set(0, 0, planetBitmap.getWidth(), planetBitmap.getHeight());
            roundedBitmap = roundBitmap(planetBitmap, 360); // created once and reused on later draws
            if (roundedBitmap == null) roundedBitmap = planetBitmap;
        }
        // drawBitmap takes only the paint's alpha, so only the top byte matters here.
        bitmapPaint.setColor(alphaInt << 24);
        canvas.drawBitmap(roundedBitmap, srcRect, destRect, bitmapPaint);
        // matchColor is combined as a plain RGB value, and any alpha bits it carries are ORed into
        // the computed alpha.
        textPaint.setColor((alphaInt << 24) | matchColor);
        canvas.drawText(topText, topTextX, topTextY, textPaint);
        canvas.drawText(bottomText, bottomTextX, bottomTextY, textPaint);
        if (hasShadow || scrolling) {
            if (scrolling) {
            	scrollX += 0.5f;
                // For example, with w=100 and textWidth=150, scrollX runs from 250 up to the limit
                // of 400, which draws x from 0 to -150. The reset to 150 then puts the text at
                // x=100, the right edge.
                if (scrollX > scrollLimit) {
                	scrollX = textWidth;
                }
            }
        	if (hasShadow) {
	            if (scrollForward) {
		            scrollPos += scrollStep;
				} else {
		            scrollPos -= scrollStep;
				}
				// Bounces between 1 and tailSize, reversing direction at each end.
				if (scrollPos < 1) {
					scrollPos = 1;
					scrollForward = true;
				} else if (scrollPos > tailSize) {
					scrollPos = tailSize;
					scrollForward = false;
				}    		
	        }    
        }
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Places the label's baseline one text height below the top padding.
		signY = getPaddingTop() + textSize;
		textWidth = signPaint.measureText(sign);
		// Only an overflowing label scrolls, and a label that fits is centered by signX.
		if (textWidth > w) {
			scrolling = true;
			scrollStart = w + textWidth;
			scrollLimit = w + textWidth + textWidth;
			scrollX = scrollStart;
		} else {
			signX = (w - textWidth)/2f;
		}
		centerX = w / 2;
		// The image's center sits half a planetSize below the label's baseline.
		centerY = signY + spacing + planetSize / 2;
		Rect rect = new Rect();
		textPaint.getTextBounds(topText, 0, topText.length(), rect);
		topTextX = (w - rect.width()) / 2;
		// The baseline is one text height below the planet's bottom edge.
		topTextY = signY + spacing + planetSize + spacing + rect.height();
		textPaint.getTextBounds(bottomText, 0, bottomText.length(), rect);
		bottomTextX = (w - rect.width()) / 2;
		bottomTextY = topTextY + spacing + rect.height();
	}

	public final void init(Context context) {
		redPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		redPaint.setColor(0xFFFF0000);
		textSize = ClosePopupDialog.spToPx(context, 9);
		signPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG); 
		signPaint.setColor(0x7FEEEEEE);
		signPaint.setTextSize(textSize);
		shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		shadowPaint.setColor(0x7FEEEEEE);
		shadowPaint.setTextSize(ClosePopupDialog.spToPx(context, 9));
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(0xFFFFFFFF);
		smallTextSize = ClosePopupDialog.spToPx(context, 6);
		textPaint.setTextSize(smallTextSize);
		setLayerType(LAYER_TYPE_SOFTWARE, null);
		final int side = ClosePopupDialog.spToPx(context, 50);
		planetSize = ClosePopupDialog.spToPx(context, 20);
		spacing = 0;
		// The gradient runs from x=side down to 0 with faded ends, and CLAMP keeps the faded
		// 0x33333333 outside that span. Any part of the label drawn beyond side pixels therefore
		// stays dim.
		signPaint.setShader(new LinearGradient(side, 0, 0, 0, new int[] {0x33333333, 0xFFFFFFFF, 0xFFFFFFFF, 0x33333333}, new float[] {0f, 0.15f, 0.85f, 1f}, Shader.TileMode.CLAMP));
		shadowPaint.setShader(new LinearGradient(side, 0, 0, 0, new int[] {0x33333333, 0xFF888888, 0xFF888888, 0x33333333}, new float[] {0f, 0.15f, 0.85f, 1f}, Shader.TileMode.CLAMP));
		// For example, planetSize 40 gives innerSize 27, tailSize 10 and scrollStep 27/16, about
		// 1.69.
		innerSize = planetSize * 3f / 4f;
		tailSize = planetSize - innerSize;
		innerSize = innerSize - 3f;
		scrollPos = innerSize;
		scrollStep = innerSize / 16f;
	}

}
