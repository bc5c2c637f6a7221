/*
 * Fills DemandDetailActivity's demandId from its starting Intent when the router injects that
 * activity.
 */
package cn.zaltalia.app.ui.demand

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DemandDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    public override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if any other object is passed in.
        val substitute = target as DemandDetailActivity
        // The field's current value is the default, so a missing extra leaves it as it was.
        substitute.demandId = substitute.intent.getIntExtra("demandId", substitute.demandId)
    }
}
