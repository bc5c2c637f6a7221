/*
 * Fills ServiceFilterActivity's type from the int extra "type" of its starting Intent when the
 * router injects that activity.
 */
package cn.zaltalia.app.ui.industrial

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ServiceFilterActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    public override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ServiceFilterActivity
        // The field's current value is passed as the default, so without the extra it stays
        // unchanged.
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    }
}
