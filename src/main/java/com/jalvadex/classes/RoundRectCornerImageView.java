/*
 * ImageView that clips its drawing to a rounded rectangle covering the whole view.
 */
package com.jalvadex.classes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundRectCornerImageView extends ImageView {

	// corner radius in pixels
	private float cornerRadius = 18.0f;

	/**
	 * The path is allocated once at construction and reset on each draw.
	 */
	private Path path;
	private RectF rect;

	public RoundRectCornerImageView(Context context) {
		super(context);
		initPath();
	}

	public RoundRectCornerImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPath();
	}

	public RoundRectCornerImageView(Context context, AttributeSet attrs,
                                    int defStyle) {
		super(context, attrs, defStyle);
		initPath();
	}

	private void initPath() {
		path = new Path();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Rebuilt from the current size on each draw, so the clip follows size changes.
		rect = new RectF(0, 0, this.getWidth(), this.getHeight());
		path.reset();
		path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
		// Clipping must come before super.onDraw, or the image is drawn with square corners.
		canvas.clipPath(path);
		super.onDraw(canvas);
	}
}
