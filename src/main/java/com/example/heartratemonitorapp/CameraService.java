/*
 * Opens the device's first camera and streams a repeating preview into a given Surface, either
 * with the torch on or with auto white balance and raised exposure. start resolves the camera id,
 * checks the CAMERA permission and opens the device, and its callbacks then build a preview
 * session and request on that surface. Errors are logged, and several are also sent to the handler
 * as message what 3 with a String text. The flash flag must be set before the session is
 * configured, and stop closes the device that start opened.
 */
package com.example.heartratemonitorapp;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.util.Range;
import android.view.Surface;

import androidx.core.app.ActivityCompat;

import java.util.Collections;
import java.util.Objects;

class CameraService {
   private final Activity activity;
   /**
    * Receives error messages with what 3 and a String as obj.
    */
   private final Handler handler;
   private String cameraId;
   /**
    * Set in onOpened and closed by stop; null until the camera opens.
    */
   private CameraDevice cameraDevice;
   private CameraCaptureSession previewSession;
   private CaptureRequest.Builder previewCaptureRequestBuilder;
   /**
    * Read once in onConfigured: true selects the torch, false selects auto white balance with
    * exposure compensation.
    */
   private Boolean flash = true;

   CameraService(Activity activity, Handler handler) {
      this.activity = activity;
      this.handler = handler;
   }

   // Picks the available AE target FPS range with the lowest positive upper bound.
   private Range<Integer> getRange() {
      CameraManager manager = (CameraManager)this.activity.getSystemService(Context.CAMERA_SERVICE);
      CameraCharacteristics chars = null;

      try {
         // Relies on start having set cameraId first.
         chars = manager.getCameraCharacteristics(this.cameraId);
      } catch (CameraAccessException e) {
         e.printStackTrace();
      }

      Range<Integer>[] ranges = chars.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
      Range<Integer> result = null;

      for (Range<Integer> range : ranges) {
         int upper = range.getUpper();
         // Skips ranges whose upper bound is below 1 and keeps the first of equal bounds; for
         // [15,15], [7,30], [10,15] the result is [15,15].
         if (upper >= 1 && (result == null || upper < result.getUpper())) {
            result = range;
         }
      }

      return result;
   }

   /**
    * Takes effect only if called before the session reaches onConfigured.
    */
   void setFlash(Boolean flash) {
      this.flash = flash;
   }

   void start(Surface previewSurface) {
      CameraManager manager = (CameraManager)this.activity.getSystemService(Context.CAMERA_SERVICE);

      try {
         String[] cameraIdList = Objects.requireNonNull(manager).getCameraIdList();
         // An empty list returns without any handler message.
         if (cameraIdList.length == 0) {
            Log.e("Camera", "No cameras available on the device");
            return;
         }
            this.cameraId = cameraIdList[0];
            Log.d("cameraId", cameraId);
      } catch (CameraAccessException | NullPointerException | ArrayIndexOutOfBoundsException e) {
         Log.e("camera", "No access to camera", e);
         this.handler.sendMessage(Message.obtain(this.handler, 3, "No access to camera...."));
      }

      try {
         // Checked before openCamera, which needs the CAMERA permission.
         if (ActivityCompat.checkSelfPermission(this.activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Log.println(Log.ERROR, "camera", "No permission to take photos");
            this.handler.sendMessage(Message.obtain(this.handler, 3, "No permission to take photos"));
            return;
         }

         if (this.cameraId == null || this.cameraId.isEmpty()) {
            this.handler.sendMessage(Message.obtain(this.handler, 3, "Invalid camera ID"));
            return;
         }

         // With a null handler, the state callbacks run on the looper of the thread that called
         // start.
         Objects.requireNonNull(manager).openCamera(this.cameraId, new CameraDevice.StateCallback() {
            public void onOpened(CameraDevice camera) {
                  CameraService.this.cameraDevice = camera;
                  CameraCaptureSession.StateCallback callback = new CameraCaptureSession.StateCallback() {
                     public void onConfigured(CameraCaptureSession session) {
                        CameraService.this.previewSession = session;

                        try {
                           CameraService.this.previewCaptureRequestBuilder = CameraService.this.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                           CameraService.this.previewCaptureRequestBuilder.addTarget(previewSurface);
                           if (CameraService.this.flash) {
                              // The torch keeps the light on for every frame.
                              CameraService.this.previewCaptureRequestBuilder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_TORCH);
                           } else {
                              // With the torch off, white balance is automatic and exposure is
                              // raised by 20 compensation steps.
                              CameraService.this.previewCaptureRequestBuilder.set(CaptureRequest.CONTROL_AWB_MODE, CameraMetadata.CONTROL_AWB_MODE_AUTO);
                              CameraService.this.previewCaptureRequestBuilder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, 20);
                           }

                           HandlerThread thread = new HandlerThread("CameraPreview");
                           thread.start();
                           // With a null callback and handler, frames go to the preview surface
                           // continuously until the session or device closes.
                           CameraService.this.previewSession.setRepeatingRequest(CameraService.this.previewCaptureRequestBuilder.build(), null, null);
                        } catch (Exception e) {
                           // Exceptions without a message are dropped without logging.
                           if (e.getMessage() != null) {
                              Log.println(Log.ERROR, "camera", e.getMessage());
                           }
                        }

                     }

                     // Only logged; the handler is not told.
                     public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
                        Log.println(Log.ERROR, "camera", "Session configuration failed");
                     }
                  };

                  try {
                     // The session's only output is the preview surface, which is also the sole
                     // request target.
                     camera.createCaptureSession(Collections.singletonList(previewSurface), callback, null);
                  } catch (CameraAccessException | IllegalArgumentException e) {
                     if (e.getMessage() != null) {
                        Log.println(Log.ERROR, "camera", e.getMessage());
                     }
                  }
               }

            // Disconnection and errors leave cameraDevice and previewSession as they are.
            public void onDisconnected(CameraDevice cameraDevice) {
            }

            public void onError(CameraDevice cameraDevice, int i) {
            }
         }, null);
      } catch (CameraAccessException | SecurityException e) {
         // The handler is told only when the exception carries a message.
         if (e.getMessage() != null) {
            Log.println(Log.ERROR, "camera", e.getMessage());
            this.handler.sendMessage(Message.obtain(this.handler, 3, e.getMessage()));
         }
      }

   }

   void stop() {
      try {
         // If no device was opened, cameraDevice is null and the resulting exception is caught and
         // logged; closing the device also ends its session.
         this.cameraDevice.close();
      } catch (Exception e) {
         Log.println(Log.ERROR, "camera", "cannot close camera device" + e.getMessage());
      }

   }
}
