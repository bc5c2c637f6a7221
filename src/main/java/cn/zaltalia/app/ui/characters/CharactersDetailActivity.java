/*
 * Shows the detail screen for one leader. On creation it inflates the view binding, has ARouter
 * copy the leaderId intent extra into the field, and then asks the API for that leader's details.
 * A successful response goes to showDetail, which loads the head picture with Glide, sets the
 * name, and shows the labels one per line. An error response is ignored, so the views keep
 * whatever the layout gave them.
 */
package cn.zaltalia.app.ui.characters;

import android.os.Bundle;

import app.api.AppApiFactory;
import app.api.ResponseCallback;
import app.binding.CharactersDetailBinding;

import cn.zaltalia.app.R;
import cn.zaltalia.app.base.BaseActivity;
import cn.zaltalia.app.entity.home.LeaderItemInfo;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;

import params.ParamMap;

import java.util.Map;

/**
 * 人物详情页面
 *
 * 使用ARouter路由：/characters/detail
 */
@Route(path = "/characters/detail")
public class CharactersDetailActivity extends BaseActivity {

    private CharactersDetailBinding binding;
    @Autowired
    public int leaderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CharactersDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 注入ARouter参数
        ARouter.getInstance().inject(this);
        // This must run after inject; otherwise leaderId is still 0 and the request is sent with
        // LeaderID 0.
        initData();
    }

    /**
     * 加载人物详情数据
     */
    private void initData() {
        Map<String, Object> paramMap = new ParamMap();
        paramMap.put("LeaderID", leaderId);
        AppApiFactory.createDefault().getLeaderDetail(paramMap)
                .enqueue(new ResponseCallback<LeaderItemInfo>() {
                    @Override
                    protected void onSuccess(LeaderItemInfo data) {
                        showDetail(data);
                    }

                    // Failures are dropped without any message, so showDetail is never reached.
                    @Override
                    protected void onError(String message, int code) {
                    }
                });
    }

    /**
     * 展示人物详情，包括头像、姓名、标签
     * @param data 人物详情数据对象
     */
    protected void showDetail(LeaderItemInfo data) {
        // 加载头像
        Glide.with(context)
                .load(data.HeadPic)
                .placeholder(R.mipmap.header_bg)
                .into(binding.ivHeader);
        // 设置姓名
        binding.tvName.setText(data.Name);
        // 标签用换行拼接
        binding.tvLabels.setText(String.join("\n", data.Labels));
    }
}
