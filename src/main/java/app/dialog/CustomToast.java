/*
 * Builds a toast from an inflated layout that shows a message and an optional icon in the centre
 * of the screen, and can report when it goes away. The setters only store values and return this;
 * show applies them to the view, so they must be called before show. When a DismissListener is
 * set, show posts a delayed cancel on the root view after delay milliseconds; cancel removes any
 * pending post and calls the listener, both on that timed cancel and on an explicit one.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import cn.zaltalia.app.R;

import app.binding.ToastDialogBinding;

import app.util.DensityUtils;

public class CustomToast extends Toast {
    private ToastDialogBinding binding;
    private Context context;
    /**
     * An empty message leaves the layout's own text in place.
     */
    private String message = "";
    private int type = 0;
    /**
     * Zero means no icon is applied and the icon view keeps the visibility the layout gives it.
     */
    private int iconRes = 0;
    private DismissListener dismissListener;
    private Runnable dismissRunnable;
    /**
     * Defaults to 0, so with a listener but no setDelay the cancel is posted with no delay and the
     * toast closes almost at once.
     */
    private int delay;

    public interface DismissListener {
        void onDismiss();
    }

    public CustomToast(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = ToastDialogBinding.inflate(inflater);
    }

    //设置图标
    public CustomToast setIcon(int resource) {
        iconRes = resource;
        return this;
    }

    //设置提示信息
    public CustomToast setMessage(String text) {
        message = text;
        return this;
    }

    //设置延时自动消失
    public CustomToast setOnDismissListener(DismissListener listener) {
        dismissListener = listener;
        return this;
    }

    @Override
    public void cancel() {
        super.cancel();

        // Removing the pending post keeps a later timed cancel from calling the listener a second
        // time after a manual cancel.
        if (dismissRunnable != null) {
            //取消定时任务
            binding.getRoot().removeCallbacks(dismissRunnable);
            dismissRunnable = null;
        }

        //调用消失回调函数
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    //设置延时消失时间
    public CustomToast setDelay(int millisTime) {
        delay = millisTime;
        return this;
    }

    @Override
    public void show() {
        if (!message.isEmpty()) {
            binding.tvMessage.setText(message);
        }
        switch (type) {
            case 1:
                setIcon(R.drawable.ic_toast_succeed);
                break;

            case 2:
                setIcon(R.drawable.ic_toast_warn);
                break;
        }

        // With an icon, the box gets a minimum size of 120dp square, converted to pixels through
        // DensityUtils, and the message is centred under it.
        if (iconRes != 0) {
            binding.ivIcon.setImageResource(iconRes);
            binding.ivIcon.setVisibility(View.VISIBLE);
            binding.llToast.setMinimumWidth(DensityUtils.dpToPx(context, 120.0F));
            binding.llToast.setMinimumHeight(DensityUtils.dpToPx(context, 120.0F));
            binding.tvMessage.setGravity(Gravity.CENTER);
        }
        setView(binding.getRoot());
        setGravity(Gravity.CENTER, 0, 0);
        // The duration is fixed at LENGTH_LONG; closing sooner relies on the posted cancel.
        setDuration(Toast.LENGTH_LONG);
        super.show();

        if (dismissListener != null) {
            // 设置定时任务（x秒后隐藏弹窗）
            dismissRunnable = this::cancel;
            binding.getRoot().postDelayed(dismissRunnable, delay);
        }
    }

}
