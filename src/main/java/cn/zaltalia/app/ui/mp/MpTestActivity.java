/*
 * Activity at route "/mp/test" that edits the "mpUrl" value kept in KeyValueStore. onCreate shows
 * the stored value in a text field, and the modify button writes the field back and shows a
 * success toast.
 */
package cn.zaltalia.app.ui.mp;

import android.os.Bundle;

import cn.zaltalia.app.base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.util.AppUi;
import app.util.KeyValueStore;
import app.binding.MpTestBinding;

@Route(path = "/mp/test")
public class MpTestActivity extends BaseActivity {
    private MpTestBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MpTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Defaults to an empty string when nothing has been saved, so the field starts blank.
        String url = KeyValueStore.getString("mpUrl", "");
        binding.etUrl.setText(url);
        binding.btnModify.setOnClickListener(v -> {
            onModify();
        });
    }

    private void onModify() {
        // Stores whatever the field holds, including an empty string, which replaces the previous
        // value.
        KeyValueStore.putString("mpUrl", binding.etUrl.getText().toString());
        AppUi.showSuccessToast(context, "修改成功");
    }
}
