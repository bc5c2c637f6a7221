package cn.zaltalia.app.ui.scan;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Stand-in for the scanner's camera decode (zxing-android-embedded's BarcodeView): there is no
 * camera here, so a decode hands the scanner the text a test put in {@link #text}, as if a QR code
 * with that text had been read. The beep after a read stays silent ({@link Beeper}).
 */
@Implements(className = "com.journeyapps.barcodescanner.BarcodeView", isInAndroidSdk = false)
public class ShadowBarcodeView extends ShadowViewGroup {
    public static String text;

    @Implementation
    protected void decodeSingle(BarcodeCallback callback) {
        callback.barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
    }

    /** Stand-in for the scanner's beeper (the speaker and vibrator are devices). */
    @Implements(className = "com.google.zxing.client.android.BeepManager", isInAndroidSdk = false)
    public static class Beeper {
        @Implementation
        protected void playBeepSoundAndVibrate() {
        }
    }
}
