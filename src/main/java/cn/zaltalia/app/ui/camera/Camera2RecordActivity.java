/*
 * Camera state passes from the texture surface to the CameraDevice and then to one capture session
 * at a time. openCamera waits for the surface, startCamera opens the device, and startSession
 * rebuilds the session for preview or, with the MediaRecorder surface added, for recording.
 * startRecording sets recording, recorder and videoFile together, and the timer starts once the
 * record session is configured. stopRecording clears them and either returns to preview when
 * nothing was recorded or closes the camera and loops the file. onPause stops any take and closes
 * the camera.
 */
package cn.zaltalia.app.ui.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.binding.ActivityCamera2RecordBinding;
import app.util.AppUi;
import app.util.AppUtils;
import cn.zaltalia.app.base.BaseActivity;

/**
 * Records a short video with the Camera2 API: a preview on the texture view, the record button
 * starts and stops (at most MAX_SECONDS), the result plays back with "重拍" and "完成"; "完成"
 * returns the file path under "path" with RESULT_OK. Camera, microphone and storage permissions
 * are asked through CameraPermissions (request code 2).
 */
@Route(path = "/camera/record")
public class Camera2RecordActivity extends BaseActivity {
    /**
     * Recording limit in seconds: it sets the progress bar maximum, the countdown length and the
     * text shown before and after a take.
     */
    public static final int MAX_SECONDS = 15;

    private ActivityCamera2RecordBinding binding;
    private CameraDevice cameraDevice;
    private CameraCaptureSession session;
    private MediaRecorder recorder;
    private CountDownTimer timer;
    private File videoFile;
    /**
     * front picks the lens in startCamera; flashOn picks the torch mode in each new capture
     * request.
     */
    private boolean front = false;
    private boolean flashOn = false;
    /**
     * True from a prepared recorder until stopRecording. It blocks camera and flash switching and
     * decides what the record button does.
     */
    private boolean recording = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCamera2RecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.progressBar.setMax(MAX_SECONDS);
        binding.tvBalanceTime.setText(MAX_SECONDS + "s");
        binding.llResult.setVisibility(View.GONE);
        binding.vvVideo.setVisibility(View.GONE);

        binding.ivClose.setOnClickListener(v -> finish());
        binding.ivSwitchCamera.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                if (recording) return;
                front = !front;
                // startCamera returns early while a device is open, so closeCamera must run before
                // openCamera for the other lens to be used.
                closeCamera();
                openCamera();
            }
        });
        binding.ivLightOn.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                if (recording) return;
                flashOn = !flashOn;
                binding.ivLightOn.setAlpha(flashOn ? 1f : 0.5f);
                // The flash mode lives in the capture request, so the preview session is rebuilt
                // to apply it.
                startPreview();
            }
        });
        binding.ivTakePhoto.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                if (recording) {
                    stopRecording();
                } else {
                    startRecording();
                }
            }
        });
        // "重拍" discards the take, brings back the recording controls and reopens the camera that
        // stopRecording had closed.
        binding.tvCancel.setOnClickListener(v -> {
            if (videoFile != null) videoFile.delete();
            videoFile = null;
            showResult(false);
            openCamera();
        });
        binding.btnFinish.setOnClickListener(v -> {
            Intent data = new Intent();
            // The result panel is shown only after a take that kept its file, so videoFile is set
            // whenever this button can be pressed.
            data.putExtra("path", videoFile.getAbsolutePath());
            setResult(RESULT_OK, data);
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While a result is on screen the camera stays closed, so playback is not replaced by the
        // preview.
        if (binding.llResult.getVisibility() != View.VISIBLE) {
            CameraPermissions.requestCameraPermissions(this);
        }
    }

    @Override
    protected void onPause() {
        // Stopping first lets the recorder finish the file before the session and camera are
        // closed.
        if (recording) stopRecording();
        closeCamera();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CameraPermissions.onCameraPermissionResult(this, requestCode, grantResults);
    }

    /**
     * Opens the camera facing the chosen way once the preview surface exists.
     */
    void openCamera() {
        if (binding.textureView.isAvailable()) {
            startCamera();
        } else {
            // Replaces any listener set before; only onSurfaceTextureAvailable acts.
            binding.textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                    startCamera();
                }

                @Override
                public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                    // Returning true lets the view release the SurfaceTexture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
                }
            });
        }
    }

    @SuppressLint("MissingPermission")
    private void startCamera() {
        // Only one device is kept open at a time.
        if (cameraDevice != null) return;
        CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            String cameraId = null;
            int facing = front ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
            for (String id : manager.getCameraIdList()) {
                Integer lens = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                // The first id is kept as a fallback, and any id with the wanted facing replaces
                // it, so the last matching camera wins. Example: ids "0" (back) and "1" (front)
                // with front true give "1"; with no front camera the choice stays "0".
                if (cameraId == null || (lens != null && lens == facing)) {
                    cameraId = id;
                }
            }
            if (cameraId == null) {
                AppUi.showWarningToast(context, "未找到可用的相机");
                return;
            }
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(@NonNull CameraDevice camera) {
                    cameraDevice = camera;
                    startPreview();
                }

                @Override
                public void onDisconnected(@NonNull CameraDevice camera) {
                    // Closing and clearing the field lets a later startCamera open a device again.
                    camera.close();
                    cameraDevice = null;
                }

                @Override
                public void onError(@NonNull CameraDevice camera, int error) {
                    camera.close();
                    cameraDevice = null;
                }
            }, null);
        } catch (CameraAccessException e) {
            AppUi.showWarningToast(context, "相机打开失败");
        }
    }

    private void startPreview() {
        startSession(false);
    }

    /**
     * A capture session on the preview surface, plus the recorder's surface while recording.
     */
    private void startSession(boolean record) {
        // Needs both an open device and a surface; otherwise nothing happens and no toast is
        // shown.
        if (cameraDevice == null || !binding.textureView.isAvailable()) return;
        // A device runs one session at a time, so the old one is closed before the new one is
        // configured.
        closeSession();
        try {
            Surface preview = new Surface(binding.textureView.getSurfaceTexture());
            List<Surface> surfaces = new ArrayList<>();
            surfaces.add(preview);
            CaptureRequest.Builder request = cameraDevice.createCaptureRequest(record ? CameraDevice.TEMPLATE_RECORD : CameraDevice.TEMPLATE_PREVIEW);
            request.addTarget(preview);
            if (record) {
                // The recorder's surface is read here, after startRecording has already prepared
                // the recorder.
                surfaces.add(recorder.getSurface());
                request.addTarget(recorder.getSurface());
            }
            // The torch state is set on every request built, which is how the flash toggle takes
            // effect.
            request.set(CaptureRequest.FLASH_MODE, flashOn ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
            cameraDevice.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession captureSession) {
                    session = captureSession;
                    try {
                        session.setRepeatingRequest(request.build(), null, null);
                        if (record) {
                            // The recorder starts only once the session feeds its surface, and the
                            // countdown starts with it.
                            recorder.start();
                            startTimer();
                        }
                    } catch (CameraAccessException | IllegalStateException e) {
                        AppUi.showWarningToast(context, "相机预览失败");
                    }
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession captureSession) {
                    AppUi.showWarningToast(context, "相机预览失败");
                }
            }, null);
        } catch (CameraAccessException e) {
            AppUi.showWarningToast(context, "相机预览失败");
        }
    }

    private void startRecording() {
        if (cameraDevice == null) return;
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        // A new file named with the current time, in the app's movies folder, for each take.
        videoFile = new File(dir, "VID_" + System.currentTimeMillis() + ".mp4");
        recorder = new MediaRecorder();
        // MediaRecorder needs this order: sources, then output format, then file, size and
        // encoders, then prepare. Other orders throw IllegalStateException.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setOutputFile(videoFile.getAbsolutePath());
        // 3 × 1024 × 1024 = 3,145,728 bits per second.
        recorder.setVideoEncodingBitRate(3 * 1024 * 1024);
        recorder.setVideoFrameRate(30);
        recorder.setVideoSize(1280, 720);
        // Stored in the file as a rotation for players to apply: 270 degrees for the front lens
        // and 90 for the back.
        recorder.setOrientationHint(front ? 270 : 90);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        try {
            recorder.prepare();
        } catch (IOException e) {
            // A failed prepare frees the recorder and leaves recording false, so the screen stays
            // in preview.
            recorder.release();
            recorder = null;
            AppUi.showWarningToast(context, "录制失败");
            return;
        }
        recording = true;
        binding.textView.setVisibility(View.GONE);
        // Rebuilds the session with the recorder's surface; recording itself begins in
        // onConfigured.
        startSession(true);
    }

    private void startTimer() {
        timer = new CountDownTimer(MAX_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up so the first tick shows 15s with no progress; with 9,800 ms left it
                // shows 10s and a progress of 5.
                int left = (int) Math.ceil(millisUntilFinished / 1000.0);
                binding.tvBalanceTime.setText(left + "s");
                binding.progressBar.setProgress(MAX_SECONDS - left);
            }

            @Override
            public void onFinish() {
                // Reaching the limit ends the take the same way as the button.
                stopRecording();
            }
        }.start();
    }

    private void stopRecording() {
        // The flag is cleared first, so the button and the timer's onFinish cannot both stop the
        // same take.
        if (!recording) return;
        recording = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // The session is closed before the recorder stops, so no more frames are sent to its
        // surface.
        closeSession();
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any frame was written: the file holds no video.
            videoFile.delete();
            videoFile = null;
        }
        // Released on both paths; a new recorder is built for each take.
        recorder.release();
        recorder = null;
        // Nothing was kept: textView is shown again and the live preview restarts on the
        // still-open camera.
        if (videoFile == null) {
            binding.textView.setVisibility(View.VISIBLE);
            startPreview();
            return;
        }
        // A kept take closes the camera and loops the file in the video view.
        closeCamera();
        showResult(true);
        binding.vvVideo.setVideoPath(videoFile.getAbsolutePath());
        binding.vvVideo.setOnPreparedListener(mp -> mp.setLooping(true));
        binding.vvVideo.start();
    }

    /**
     * Switches between the recording controls and the played-back result.
     */
    private void showResult(boolean show) {
        binding.llResult.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.vvVideo.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.rlTakePhoto.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.textureView.setVisibility(show ? View.GONE : View.VISIBLE);
        // Both directions reset the countdown text and the progress bar.
        binding.tvBalanceTime.setText(MAX_SECONDS + "s");
        binding.progressBar.setProgress(0);
        // Stops playback of a discarded take.
        if (!show) binding.vvVideo.stopPlayback();
    }

    private void closeSession() {
        if (session != null) {
            session.close();
            session = null;
        }
    }

    private void closeCamera() {
        closeSession();
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
    }
}
