/*
 * Runs strong-biometric authentication through AndroidX BiometricPrompt, tied to an encrypt or
 * decrypt cipher, and sends the user to enrollment when no strong biometric is usable. An activity
 * builds the object, calls registerLaunchers early, then calls authenticate. authenticate either
 * builds the prompt in startAuth or asks through promptEnroll to open the enrollment settings.
 * When settings return RESULT_OK, onEnrollResult replays authenticate with the cipherData and
 * callback stored in fields. All outcomes reach the FingerprintCallback, including
 * ERROR_UNABLE_TO_PROCESS when no cipher can be built.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import cn.zaltalia.app.R;

public class FingerprintAuth {
    /**
     * Receives success with the result carrying the authenticated CryptoObject, or an error code:
     * a BiometricPrompt constant, or -1 for a single rejected attempt.
     */
    public interface FingerprintCallback {
        void onAuthSucceeded(BiometricPrompt.AuthenticationResult result);
        void onAuthError(int errorCode);
    }

    private Context context;

    private BiometricManager biometricManager;
    private ActivityResultLauncher<Intent> authResultLauncher;
    private ActivityResultLauncher<Intent> enrollLauncher;

    /**
     * 指纹是否可用。
     *
     * @return  true : 已启用，且至少录入一个指纹
     */
    public boolean isAvailable() {
        // BiometricManager reports BIOMETRIC_SUCCESS (0) only when strong biometric hardware
        // exists and is enrolled. Any other status, such as no enrollment, sends authenticate to
        // promptEnroll.
        return 0 == biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);
    }

    private BiometricPrompt.PromptInfo promptInfo;
    private BiometricPrompt prompt;

    /**
     * Kept so an authentication request can be replayed unchanged after the user returns from
     * enrollment.
     */
    private byte[] cipherData;
    private FingerprintCallback callback;

    /**
     * Retries with the saved arguments only on RESULT_OK. The retry checks isAvailable again, so a
     * still-unenrolled device shows the enrollment prompt once more.
     */
    private void onEnrollResult(ActivityResult result) {
        try {
            if (Activity.RESULT_OK == result.getResultCode()) {
                authenticate(cipherData, callback);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Handles results of authResultLauncher. It shows a success toast only for RESULT_OK.
     */
    private void onAuthSucceedResult(ActivityResult result) {
        try {
            if (Activity.RESULT_OK == result.getResultCode()) {
                AppUi.showSuccessToast(context, context.getString(R.string.auth_succeed));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void startAuth(byte[] cipherData, FingerprintCallback callback) {
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(context.getString(R.string.fingerprint_auth))
                .setSubtitle(context.getString(R.string.use_mobile_fingerprint_info))
                .setNegativeButtonText(context.getString(R.string.cancel))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build();

        // The context must be a FragmentActivity or this cast throws. The main executor makes
        // every callback below run on the UI thread.
        prompt = new BiometricPrompt(((FragmentActivity) context), ContextCompat.getMainExecutor(context), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                Log.d("errorCode", String.valueOf(errorCode));
                // Only these three codes get a toast. Every code, including cancellations, is
                // still forwarded to the callback below.
                switch (errorCode) {
                    case BiometricPrompt.ERROR_HW_UNAVAILABLE:
                        AppUi.showWarningToast(context, context.getString(R.string.fingerprint_not_available));
                        break;

                    case BiometricPrompt.ERROR_LOCKOUT:
                        AppUi.showWarningToast(context, context.getString(R.string.fingerprint_locked));
                        break;

                    case BiometricPrompt.ERROR_LOCKOUT_PERMANENT:
                        AppUi.showWarningToast(context, context.getString(R.string.input_unlock_password_to_operate));
                        break;

                    default:
                        break;
                }

                if (null != callback) {
                    callback.onAuthError(errorCode);
                }
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                if (null != callback) {
                    // Called for a non-matching fingerprint while the prompt stays open. It can
                    // therefore fire several times before a success or error.
                    callback.onAuthError(-1);
                }
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                if (null != callback) {
                    callback.onAuthSucceeded(result);
                }
            }

        });

        FingerprintCipher cipher = new FingerprintCipher(context);

        // A null cipherData authenticates with an encrypt cipher. Otherwise a decrypt cipher is
        // built from the given data. If creating the cipher throws, no prompt is shown and the
        // callback receives ERROR_UNABLE_TO_PROCESS.
        if (null == cipherData) {
            try {
                // 获取加密密钥
                prompt.authenticate(promptInfo, new BiometricPrompt.CryptoObject(cipher.createEncryptCipher()));
            } catch (Exception ex) {
                ex.printStackTrace();
                if (null != callback) {
                    callback.onAuthError(BiometricPrompt.ERROR_UNABLE_TO_PROCESS);
                }
            }
        } else {
            try {
                // 解密
                prompt.authenticate(promptInfo, new BiometricPrompt.CryptoObject(cipher.createDecryptCipher(cipherData)));
            } catch (Exception ex) {
                ex.printStackTrace();
                if (null != callback) {
                    callback.onAuthError(BiometricPrompt.ERROR_UNABLE_TO_PROCESS);
                }
            }
        }
    }

    private void promptEnroll() {
        // Null when registerLaunchers was never called. The user then only sees a warning and
        // nothing is launched.
        if (null == enrollLauncher) {
            AppUi.showWarningToast(context, context.getString(R.string.unregister_fingerprint_info));
            return;
        }

        AppUi.showConfirmDialogDefaultCancel(context, context.getString(R.string.unregister_fingerprint_info), "", context.getString(R.string.to_register), new AppUi.ConfirmListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void confirm() {
                // 去注册指纹
                try {
                    Intent intent = new Intent("android.settings.BIOMETRIC_ENROLL");
                    // Requests enrollment of strong biometrics, matching the authenticator level
                    // used by isAvailable and the prompt.
                    intent.putExtra("android.provider.extra.BIOMETRIC_AUTHENTICATORS_ALLOWED", BiometricManager.Authenticators.BIOMETRIC_STRONG);
                    enrollLauncher.launch(intent);
                } catch (Exception ex) {
                    // If launching the enrollment screen throws, for example because no activity
                    // handles that action, general settings open instead. Their result still goes
                    // through onEnrollResult.
                    Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS); // System setting
                    enrollLauncher.launch(intent);
                }
            }
        });
    }

    /**
     * 注册 Activity result launchers。
     */
    public void registerLaunchers() {
        // Both launchers must be registered before the activity reaches STARTED, as
        // registerForActivityResult requires. The context must also be a ComponentActivity.
        enrollLauncher = ((ComponentActivity) context).registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onEnrollResult(result));
        authResultLauncher = ((ComponentActivity) context).registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onAuthSucceedResult(result));
    }

    /**
     * 认证。
     *
     * @param cipherData 已加密的数据。若为空，使用加密 Cipher 认证；若非空，使用基于该数据的解密 Cipher 认证。
     * @param callback 认证回调接口。
     */
    public void authenticate(byte[] cipherData, FingerprintCallback callback) {
        // Stored before the availability check so onEnrollResult can replay this exact request.
        this.cipherData = cipherData;
        this.callback = callback;

        if (isAvailable()) {
            // Below API 23 nothing is shown and the callback is never invoked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                startAuth(cipherData, callback);
            }
        } else {
            promptEnroll();
        }
    }

    public FingerprintAuth(Context context) {
        this.context = context;

        // Only the manager is created here. Launchers need a separate registerLaunchers call.
        biometricManager = BiometricManager.from(context);
    }
}
