/*
 * Copies the "appIdleID" int extra from the launching intent into an UnusedDetailActivity's field
 * when ARouter injects it, keeping the field's current value if the extra is absent.
 */
package cn.zaltalia.app.ui.home.unused

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UnusedDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    public override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as UnusedDetailActivity
        substitute.appIdleID = substitute.intent.getIntExtra("appIdleID", substitute.appIdleID)
    }
}
