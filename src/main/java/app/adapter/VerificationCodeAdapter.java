/*
 * Draws one box per character of a verification-code input, with a blinking cursor bar in the box
 * flagged as the cursor. Each holder owns a Handler and a blink task that reposts itself. bindCode
 * replaces the task, and attach and detach events restart or stop it, so only rows on screen
 * blink. The box background follows isCursor, except in the error state, where the existing
 * background is left unchanged.
 */
package app.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.VerificationCodeItemBinding;
import app.util.AppUtils;

import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.verification.VerificationCodeItemInfo;

import java.util.List;

public class VerificationCodeAdapter extends RecyclerView.Adapter {
    private final List<VerificationCodeItemInfo> codes;
    private Context context;

    public class VerificationCodeViewHolder extends RecyclerView.ViewHolder {
        private VerificationCodeItemBinding binding;
        /**
         * The task last posted by bindCode; the attach and detach handlers act on this instance.
         */
        private Runnable blinkTask;
        //同一个Handler才能移除之前投递的闪烁任务
        private final Handler handler = new Handler();

        public VerificationCodeViewHolder(VerificationCodeItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            binding.getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Removing before posting ensures re-attaching never leaves two copies
                    // running, which would toggle the bar twice per tick.
                    if (blinkTask != null) {
                        handler.removeCallbacks(blinkTask);
                        handler.post(blinkTask);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Stops blinking while the row is off screen.
                    if (blinkTask != null) {
                        handler.removeCallbacks(blinkTask);
                    }
                }
            });
        }

        public void bindCode(final VerificationCodeItemInfo info, int position) {
            binding.textView.setText(info.text);

            // In the error state, neither the background nor the bar's initial visibility is set
            // here.
            if (!info.isError) {
                if (info.isCursor) {
                    //文本框为选中状态
                    binding.getRoot().setBackgroundResource(R.drawable.radius_border_primary_4dp);

                    binding.divider.setAlpha(1);
                } else {
                    //文本框为普通状态
                    binding.getRoot().setBackgroundResource(R.drawable.radius_gray_4dp);

                    binding.divider.setAlpha(0);
                }
            }

            //如果已经有了赋值，需要先清空定时器
            if (blinkTask != null) {
                handler.removeCallbacks(blinkTask);
            }

            // Posted at once, so the first tick sets the initial state without waiting 500 ms.
            handler.post(blinkTask = new Runnable() {
                @Override
                public void run() {
                    //光标闪烁。如果之前的alpha是0，说明光标现在隐藏的，想要显示，那就设置alpha为1；
                    //如果之前的alpha是1，说明光标现在是显示的，想要隐藏，那就设置alpha为0；
                    int alpha = binding.divider.getAlpha() == 0 ? 1 : 0;

                    // The bar may only show in the cursor box while it is still empty; once a
                    // digit is typed there, alpha stays 0 on every tick.
                    if (!info.isCursor || !AppUtils.isEmpty(info.text)) {
                        //普通状态，光标隐藏
                        alpha = 0;
                    }

                    binding.divider.setAlpha(alpha);

                    // Only the cursor box keeps ticking, every 500 ms, so an empty cursor box
                    // alternates alpha 1, 0, 1. Other boxes run once, hide the bar and stop.
                    if (info.isCursor) {
                        handler.postDelayed(blinkTask, 500);//0.5秒间隔
                    } else {
                        handler.removeCallbacks(blinkTask);
                    }
                }
            });
        }
    }

    public VerificationCodeAdapter(List<VerificationCodeItemInfo> codes) {
        this.codes = codes;
    }

    @NonNull
    @Override
    public VerificationCodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();

        VerificationCodeItemBinding binding = VerificationCodeItemBinding.inflate(LayoutInflater.from(context), parent, false);
        RecyclerView.ViewHolder viewHolder = new VerificationCodeViewHolder(binding);

        return (VerificationCodeViewHolder) viewHolder;
    }

    @Override
    public int getItemCount() {
        return codes == null ? 0 : codes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindVerificationCode((VerificationCodeViewHolder) holder, position);
    }

    public void onBindVerificationCode(VerificationCodeViewHolder holder, int position) {
        holder.bindCode(codes.get(position), position);
    }
}
