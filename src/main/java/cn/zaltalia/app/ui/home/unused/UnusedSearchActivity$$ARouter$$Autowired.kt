/*
 * Fills UnusedSearchActivity's keywords and productClassID from its starting Intent when the
 * router injects it; each field keeps its value when its extra is absent.
 */
package cn.zaltalia.app.ui.home.unused

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UnusedSearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    public override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as UnusedSearchActivity
        // The Intent's extras may be null, and getString returns the default for a missing or null
        // entry; the elvis covers the null-extras case.
        substitute.keywords = substitute.intent.extras?.getString("keywords", substitute.keywords) ?: substitute.keywords
        substitute.productClassID = substitute.intent.getIntExtra("productClassID", substitute.productClassID)
    }
}
