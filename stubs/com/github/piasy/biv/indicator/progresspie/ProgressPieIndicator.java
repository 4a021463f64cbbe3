/*
 * Stand-in for BigImageViewer's ProgressPieIndicator (the library isn't served here): a 48dp pie,
 * drawn in code, that fills as the image loads.
 */
package com.github.piasy.biv.indicator.progresspie;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.github.piasy.biv.indicator.ProgressIndicator;
import com.github.piasy.biv.view.BigImageView;

public class ProgressPieIndicator implements ProgressIndicator {

    private PieView pieView;

    @Override
    public View getView(BigImageView parent) {
        pieView = new PieView(parent.getContext());
        int size = (int) (48 * parent.getResources().getDisplayMetrics().density);
        pieView.setLayoutParams(new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        return pieView;
    }

    @Override
    public void onStart() {
        onProgress(0);
    }

    @Override
    public void onProgress(int progress) {
        if (pieView != null) {
            pieView.progress = progress;
            pieView.invalidate();
        }
    }

    static class PieView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF bounds = new RectF();
        int progress;

        PieView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float stroke = getWidth() / 16f;
            bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            canvas.drawOval(bounds, paint);
            paint.setStyle(Paint.Style.FILL);
            // Only the filled arc is drawn in this stub; the library's indicator also shows the
            // percent as text.
            canvas.drawArc(bounds, -90, 360f * Math.max(0, Math.min(100, progress)) / 100f, true, paint);
        }
    }
}
