/*
 * Fills HireDetailActivity's BusinessJobID from its starting Intent when the router injects that
 * activity; the extra's key matches the field name exactly, capitals included.
 */
package cn.zaltalia.app.ui.hire

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HireDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    public override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as HireDetailActivity
        // Without that int extra, getIntExtra returns the field's own value, so nothing changes.
        substitute.BusinessJobID = substitute.intent.getIntExtra("BusinessJobID", substitute.BusinessJobID)
    }
}
