package com.example.heartratemonitorapp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.TextureView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Measures the pulse from the camera preview. Every SAMPLE_MS it reads a frame of the preview TextureView, takes
 * the frame's mean red level as the signal, draws the last values on the graph view and finds the beats as the
 * peaks of the smoothed signal.
 *
 * A pixel is "finger" when its red is above the red threshold and its green and blue are below theirs; a frame
 * shows a finger when at least the percentage threshold of its pixels are (the activity sets 150/100/100/30 with
 * the flash on and 100/150/150/50 with it off).
 *
 * Messages to the handler: 5 for each frame of the first STABILIZE_MS (the camera settles; the finger is not
 * checked yet); then for each frame 6, and 1 with the rate so far as "Pulse: 72" (characters 7 and 8 are the rate,
 * where the activity reads them); 4 when a frame shows no finger, and it stops; after MEASURE_MS of measuring, 2
 * with the output text, and it stops, with the camera.
 */
class OutputAnalyzer {
   static final int MESSAGE_UPDATE_REALTIME = 1;
   static final int MESSAGE_UPDATE_FINAL = 2;
   static final int MESSAGE_LOW_RED_INTENSITY = 4;
   static final int MESSAGE_STABILIZING_PULSE = 5;
   static final int MESSAGE_MEASURING_PULSE = 6;
   static final long SAMPLE_MS = 40;
   static final long STABILIZE_MS = 2000;
   // About as long as the activity's progress bar takes to fill.
   static final long MEASURE_MS = 10000;
   private static final int FRAME_SIZE = 32;
   private static final int CHART_SIZE = 100;
   private static final int SMOOTH_SAMPLES = 5;
   // A peak is higher than this many samples on each side, so beats are at least 320 ms apart.
   private static final int PEAK_SAMPLES = 7;

   private final Activity activity;
   private final Handler handler;
   private final ChartDrawer chartDrawer;
   private final Handler timer = new Handler(Looper.getMainLooper());
   private final CopyOnWriteArrayList<Measurement<Float>> chart = new CopyOnWriteArrayList<>();
   private final List<Measurement<Float>> signal = new ArrayList<>();
   private int red = 150;
   private int green = 100;
   private int blue = 100;
   private int percentage = 30;
   private TextureView textureView;
   private CameraService cameraService;
   private long startTime;
   private boolean running;

   private final Runnable tick = new Runnable() {
      public void run() {
         OutputAnalyzer.this.analyzeFrame();
         if (OutputAnalyzer.this.running) {
            OutputAnalyzer.this.timer.postDelayed(this, SAMPLE_MS);
         }
      }
   };

   OutputAnalyzer(Activity activity, TextureView graphTextureView, Handler handler) {
      this.activity = activity;
      this.handler = handler;
      this.chartDrawer = new ChartDrawer(graphTextureView);
   }

   void setRed(int red) {
      this.red = red;
   }

   void setGreen(int green) {
      this.green = green;
   }

   void setBlue(int blue) {
      this.blue = blue;
   }

   void setPercentage(int percentage) {
      this.percentage = percentage;
   }

   void measurePulse(TextureView textureView, CameraService cameraService) {
      this.stop();
      this.textureView = textureView;
      this.cameraService = cameraService;
      this.signal.clear();
      this.chart.clear();
      this.startTime = SystemClock.uptimeMillis();
      this.running = true;
      this.timer.postDelayed(this.tick, SAMPLE_MS);
   }

   void stop() {
      this.running = false;
      this.timer.removeCallbacks(this.tick);
   }

   private void analyzeFrame() {
      // Null until the preview has a surface.
      Bitmap frame = this.textureView.getBitmap(FRAME_SIZE, FRAME_SIZE);
      if (frame == null) {
         return;
      }
      long now = SystemClock.uptimeMillis();
      int[] pixels = new int[FRAME_SIZE * FRAME_SIZE];
      frame.getPixels(pixels, 0, FRAME_SIZE, 0, 0, FRAME_SIZE, FRAME_SIZE);
      long redSum = 0;
      int fingerPixels = 0;
      for (int pixel : pixels) {
         redSum += Color.red(pixel);
         if (Color.red(pixel) > this.red && Color.green(pixel) < this.green && Color.blue(pixel) < this.blue) {
            ++fingerPixels;
         }
      }
      Measurement<Float> level = new Measurement<>((float) redSum / pixels.length, now);
      this.chart.add(level);
      if (this.chart.size() > CHART_SIZE) {
         this.chart.remove(0);
      }
      if (this.chart.size() > 1) {
         this.chartDrawer.draw(this.chart);
      }

      if (now - this.startTime < STABILIZE_MS) {
         this.send(MESSAGE_STABILIZING_PULSE, this.activity.getString(R.string.hr_activity_stabilizing));
         return;
      }
      if (fingerPixels * 100 < this.percentage * pixels.length) {
         this.stop();
         this.send(MESSAGE_LOW_RED_INTENSITY, null);
         return;
      }
      this.signal.add(level);
      this.send(MESSAGE_MEASURING_PULSE, null);
      List<Measurement<Float>> peaks = this.findPeaks();
      if (peaks.size() > 1) {
         long span = peaks.get(peaks.size() - 1).timestamp - peaks.get(0).timestamp;
         long bpm = Math.round(60000.0 * (peaks.size() - 1) / span);
         this.send(MESSAGE_UPDATE_REALTIME, String.format(Locale.US, "Pulse: %02d", bpm));
      }
      if (now - this.startTime >= STABILIZE_MS + MEASURE_MS) {
         this.stop();
         this.cameraService.stop();
         this.send(MESSAGE_UPDATE_FINAL, this.output(peaks));
      }
   }

   // The samples whose smoothed value is higher than the PEAK_SAMPLES before them and at least as high as the
   // PEAK_SAMPLES after them.
   private List<Measurement<Float>> findPeaks() {
      int count = this.signal.size();
      double[] smooth = new double[count];
      for (int i = 0; i < count; ++i) {
         int from = Math.max(0, i - SMOOTH_SAMPLES / 2);
         int to = Math.min(count - 1, i + SMOOTH_SAMPLES / 2);
         for (int j = from; j <= to; ++j) {
            smooth[i] += this.signal.get(j).measurement;
         }
         smooth[i] /= to - from + 1;
      }
      List<Measurement<Float>> peaks = new ArrayList<>();
      for (int i = PEAK_SAMPLES; i < count - PEAK_SAMPLES; ++i) {
         boolean peak = true;
         for (int j = 1; j <= PEAK_SAMPLES && peak; ++j) {
            peak = smooth[i - j] < smooth[i] && smooth[i + j] <= smooth[i];
         }
         if (peak) {
            peaks.add(this.signal.get(i));
         }
      }
      return peaks;
   }

   private String output(List<Measurement<Float>> peaks) {
      StringBuilder text = new StringBuilder(this.activity.getString(R.string.output_header_template)).append('\n')
         .append(this.activity.getResources().getQuantityString(R.plurals.measurement_output_template,
            this.signal.size(), this.signal.size())).append('\n')
         .append(this.activity.getString(R.string.output_detected_peaks_header)).append('\n');
      for (Measurement<Float> peak : peaks) {
         text.append(String.format(Locale.US, "%.2f s ", (peak.timestamp - this.startTime) / 1000.0));
      }
      return text.toString().trim();
   }

   private void send(int what, String text) {
      this.handler.sendMessage(Message.obtain(this.handler, what, text));
   }
}
