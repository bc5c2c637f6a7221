/*
 * When ARouter injection runs, this sets a LoginActivity's path, bundle and logout fields from the
 * "path", "bundle" and "logout" extras of the intent that started it.
 */
package cn.zaltalia.app.ui.login;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LoginActivity substitute = (LoginActivity)target;
        // If the intent has no extras, path keeps its current value, and a missing "path" key also
        // falls back to it.
        substitute.path = substitute.getIntent().getExtras() == null ? substitute.path : substitute.getIntent().getExtras().getString("path", substitute.path);
        // Unlike the other two fields, bundle has no fallback and is set to null when the extra is
        // absent.
        substitute.bundle = (android.os.Bundle) substitute.getIntent().getParcelableExtra("bundle");
        substitute.logout = substitute.getIntent().getBooleanExtra("logout", substitute.logout);
    }
}
