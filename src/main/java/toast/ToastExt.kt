package toast

import android.content.Context

/**
 * The short message of ToastUtils.showToast, called on the context.
 */
fun Context.showToast(message: String) {
    ToastUtils.showToast(this, message)
}
