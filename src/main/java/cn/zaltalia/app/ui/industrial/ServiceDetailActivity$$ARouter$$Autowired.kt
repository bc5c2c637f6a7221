/*
 * Fills ServiceDetailActivity's AppLeaseID field from its launch intent when ARouter injects that
 * activity.
 */
package cn.zaltalia.app.ui.industrial

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ServiceDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        this.serializationService= ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a non-null ServiceDetailActivity. The field's current value, 0 by
        // default, stays when the intent has no AppLeaseID extra.
        val substitute = target as ServiceDetailActivity?
        substitute!!.AppLeaseID = substitute.intent.getIntExtra("AppLeaseID",
                substitute!!.AppLeaseID)
    }
}
