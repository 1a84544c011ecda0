/*
 * Draws a tooltip bubble behind its text. onMeasure rebuilds the body rectangle and a triangular
 * arrow path from the measured size, and onDraw fills both with the dark gray paint. TextView then
 * draws the text on top. All geometry follows from arrowWidth, which is 7dp converted to pixels.
 */
package app.ui.tooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.TypedValue;
import android.widget.TextView;

import app.core.UiHelper;

/**
 * TextView drawn as a rounded bubble with an arrow pointing out of its right edge.
 */
public final class ArrowBubbleView extends TextView {

    public RectF bounds;
    public Path arrowPath;
    public PointF anchor;
    public PointF leftPoint;
    public PointF rightPoint;
    public float arrowWidth;
    public float cornerRadius;
    public Paint paint;

    public ArrowBubbleView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        bounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.DKGRAY);
        paint.setStyle(Paint.Style.FILL);

        // For example, at density 2 arrowWidth is 14px, cornerRadius is 7px, and the padding below
        // becomes 21, 14, 35 and 14.
        arrowWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getContext().getResources().getDisplayMetrics());
        cornerRadius = arrowWidth / 2;
        // The right padding is one arrow width larger than the left because the last arrowWidth of
        // the view is taken by the arrow, not the body.
        setPadding(
                (int) (arrowWidth * 1.5),
                (int) arrowWidth,
                (int) (arrowWidth * 2.5),
                (int) arrowWidth
        );

        anchor = new PointF();
        leftPoint = new PointF();
        rightPoint = new PointF();
        arrowPath = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The shapes are filled before super.onDraw so the text is painted over the bubble rather
        // than under it.
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        canvas.drawPath(arrowPath, paint);
        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        setMeasuredDimension(width, height);
        // bounds keeps left and top at 0 from construction. Its right edge stops arrowWidth short
        // of the view, so the arrow tip sits at x = width, inside the measured area.
        bounds.right = width - arrowWidth;
        bounds.bottom = height;

        anchor.x = width;
        anchor.y = bounds.centerY();

        // Dividing by cos 45° (about 0.707) gives a side length of about 1.414 × arrowWidth, for
        // example 19.8px for a 14px arrow.
        final float arrowHalfHeight = (float) (arrowWidth / Math.cos(Math.toRadians(45)));
        UiHelper.polarToPointInto(arrowHalfHeight, 225, anchor, leftPoint);
        UiHelper.polarToPointInto(arrowHalfHeight, 135, anchor, rightPoint);
        // Resetting clears the previous pass's triangle, so repeated measuring never stacks extra
        // shapes into the path.
        arrowPath.reset();
        arrowPath.moveTo(leftPoint.x, leftPoint.y);
        arrowPath.lineTo(anchor.x, anchor.y);
        arrowPath.lineTo(rightPoint.x, rightPoint.y);
        arrowPath.close();
    }
}
