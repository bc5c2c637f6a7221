/*
 * Shows the screen at the /message/index route: it inflates the message layout as its content and
 * then runs ARouter injection, and does no other work of its own.
 */
package cn.zaltalia.app.ui.message;

import android.os.Bundle;

import cn.zaltalia.app.base.BaseActivity;
import app.binding.MessageBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/message/index", extras = 1)
public class MessageActivity extends BaseActivity {

    private MessageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Injection runs after the content view is set; this class declares no @Autowired fields
        // of its own.
        ARouter.getInstance().inject(this);
    }
}
