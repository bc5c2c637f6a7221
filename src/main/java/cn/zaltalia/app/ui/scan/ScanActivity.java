/*
 * Ties a ZXing DecoratedBarcodeView to a CaptureManager: onCreate builds the manager from the
 * launching Intent and saved state, and each later lifecycle callback shown forwards to the
 * manager. The torch button reads torchOn, which only the scanner's torch listener changes.
 */
package cn.zaltalia.app.ui.scan;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import app.binding.ScanActivityBinding;
import cn.zaltalia.app.base.BaseActivity;

/**
 * The QR scanner's capture screen (ScanOptions.setCaptureActivity). The scanner view decodes one
 * code and CaptureManager hands its text back to the screen that launched the scan; the flashlight
 * button switches the torch.
 */
public class ScanActivity extends BaseActivity {
    private ScanActivityBinding binding;
    private CaptureManager capture;
    /**
     * Starts false and mirrors what the scanner reports, not what was last requested.
     */
    private boolean torchOn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ScanActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        DecoratedBarcodeView scanner = binding.zxingBarcodeScanner;
        capture = new CaptureManager(this, scanner);
        // Reads the scan options from the launching Intent and any saved state before decoding
        // starts.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();

        // The click does not flip torchOn itself; the listener below does once the scanner reports
        // the change, so the two stay in step.
        binding.llFlashlight.setOnClickListener(v -> {
            if (torchOn) {
                scanner.setTorchOff();
            } else {
                scanner.setTorchOn();
            }
        });
        scanner.setTorchListener(new DecoratedBarcodeView.TorchListener() {
            @Override
            public void onTorchOn() {
                torchOn = true;
            }

            @Override
            public void onTorchOff() {
                torchOn = false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding resume, pause and destroy lets the manager start and stop the camera along
        // with the screen.
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the manager's state in outState so initializeFromIntent can read it back after
        // recreation.
        capture.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys the scanner view handles are consumed there; any other key goes to the default
        // handling.
        return binding.zxingBarcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
