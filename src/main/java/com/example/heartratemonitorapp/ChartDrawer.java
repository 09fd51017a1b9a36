package com.example.heartratemonitorapp;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.TextureView;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Draws the series as a blue line on white, spreading points evenly across the width and scaling
 * values between their min and max.
 */
class ChartDrawer {
   private final Paint paint = new Paint();
   private final Paint fillWhite = new Paint();
   private final TextureView chartTextureView;

   ChartDrawer(TextureView chartTextureView) {
      this.chartTextureView = chartTextureView;
      this.paint.setStyle(Paint.Style.STROKE);
      this.paint.setColor(Color.BLUE);
      this.paint.setAntiAlias(true);
      this.paint.setStrokeWidth(2.0F);
      this.fillWhite.setStyle(Paint.Style.FILL);
      this.fillWhite.setColor(Color.WHITE);
   }

   void draw(CopyOnWriteArrayList<Measurement<Float>> data) {
      // lockCanvas returns null while the surface is unavailable, and then this frame is skipped.
      Canvas canvas = this.chartTextureView.lockCanvas();
      if (canvas != null) {
         canvas.drawPaint(this.fillWhite);
         Path path = new Path();
         float width = (float)canvas.getWidth();
         float height = (float)canvas.getHeight();
         int count = data.size();
         float min = Float.MAX_VALUE;
         float max = Float.MIN_VALUE;

         for (Measurement<Float> measurement : data) {
            if(measurement.measurement < min) {
               min = measurement.measurement;
            }
            if(measurement.measurement > max) {
               max = measurement.measurement;
            }
         }

         // Scale each value into the canvas height relative to the observed min/max. A flat series
         // (max equal to min) takes a range of 1 and runs along the bottom.
         float range = max > min ? max - min : 1.0F;
         float y = (data.get(0).measurement - min) * height;
         // Example with min 10, max 20, height 100 and value 15: y is 50. Canvas y grows downward,
         // so each point is taken from the height and larger values plot higher.
         path.moveTo(0.0F, height - y / range);

         for(int i = 1; i < count; ++i) {
            // With count 4 and width 400, x is 0, 100, 200, 300, so the last point stops short of
            // the right edge.
            path.lineTo((float)i * width / (float)count, height - (data.get(i).measurement - min) * height / range);
         }

         canvas.drawPath(path, this.paint);
         this.chartTextureView.unlockCanvasAndPost(canvas);
      }
   }
}
