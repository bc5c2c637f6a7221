package cn.zaltalia.app.ui.home.shop

import androidx.lifecycle.t_2
import app.api.AppApiFactory
import cn.zaltalia.app.base.BaseViewModel
import cn.zaltalia.app.entity.shop.ShopClassInfo2
import cn.zaltalia.app.entity.shop.ShopHomeData
import java.util.LinkedHashMap
import t9.b_2

class ShopViewModel : BaseViewModel() {
    val newUserAdLiveData = t_2<Any?>()
    val classListLiveData = t_2<Any?>()

    fun getClassList() {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["ParentID"] = 0
        // The subscription is released once the single response or error has arrived
        var disposable: b_2? = null
        disposable = AppApiFactory.createDefault().getProductClassList2Rx(map)
            .subscribeOn(na.a_2.b())
            .observeOn(s9.a_2.a())
            .subscribe({ r ->
                val data = r.data as ShopClassInfo2?
                if (data != null) {
                    // A null payload posts nothing, so observers keep the previous class list.
                    classListLiveData.n(data.ProductClassList2)
                }
                disposable?.dispose()
            }) { t ->
                disposable?.dispose()
                t.printStackTrace()
            }
    }

    fun getHomeData() {
        LinkedHashMap<String, Any>()
        var disposable: b_2? = null
        disposable = AppApiFactory.createDefault().getShopHomeData()
            .subscribeOn(na.a_2.b())
            .observeOn(s9.a_2.a())
            .subscribe({ r ->
                val data = r.data as ShopHomeData?
                if (data != null && data.newUserAdList.isNotEmpty()) {
                    // Only the first new-user ad is published; null data or an empty list leaves
                    // the live data untouched.
                    newUserAdLiveData.n(data.newUserAdList[0])
                }
                disposable?.dispose()
            }) { t ->
                disposable?.dispose()
                // Failures are only logged; no live data receives a value, so observers are not
                // told of the failure.
                t.printStackTrace()
            }
    }
}
