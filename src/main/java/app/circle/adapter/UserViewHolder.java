/*
 * Binds a user row in search results with avatar, display name, ID and verification badges.
 * Tapping the row opens the user's profile, and tapping the message button opens a chat with that
 * user. Both handlers read the user stored by the last bind.
 */
package app.circle.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.user.UserDataInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;

import app.binding.UserItemBinding;

import app.util.AppUtils;

public class UserViewHolder extends RecyclerView.ViewHolder {
    private UserItemBinding binding;

    private int position;
    private UserDataInfo userData;

    public UserViewHolder(UserItemBinding b) {
        super(b.getRoot());
        binding = b;

        b.getRoot().setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                // The profile route takes the user id as an int.
                ARouter.getInstance().build("/user/index")
                        .withInt("userId", userData.UserID)
                        .navigation();
            }
        });

        b.tvMessage.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                // The message route takes the same id converted to a string, together with the
                // nickname for the chat screen.
                ARouter.getInstance().build("/message/detail")
                        .withString("userId", String.valueOf(userData.UserID))
                        .withString("nickName", userData.NickName)
                        .navigation();
            }
        });
    }

    public void bind(UserDataInfo userData, int position) {
        if (AppUtils.isEmpty(userData.NickName)) {
            // An empty nickname falls back to a fixed prefix plus UID. For example, UID 1024
            // becomes "用户1024".
            binding.tvName.setText("用户" + userData.UID);
        } else {
            binding.tvName.setText(userData.NickName);
        }

        binding.tvId.setText("ID:" + userData.UID);

        // The real-name badge shows only for personal verification without corporate verification.
        // When both flags are true, only the enterprise badge appears.
        binding.inRealName.getRoot().setVisibility(userData.IsPersonalAuth && !userData.IsCorpAuth ? View.VISIBLE : View.GONE);
        binding.inEnterprise.getRoot().setVisibility(userData.IsCorpAuth ? View.VISIBLE : View.GONE);
        // The company name is set even when the enterprise badge is hidden, so the hidden view
        // holds the current user's value.
        binding.inEnterprise.tvEnterprise.setText(userData.CompanyName);

        Glide.with(itemView.getContext())
                .load(userData.HeadPic)
                .placeholder(R.drawable.icon_profile)
                .into(binding.ivHead);

        this.position = position;
        this.userData = userData;
    }
}
