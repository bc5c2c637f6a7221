/*
 * Loads shop data through RxJava requests on the API from AppApiFactory and publishes the results
 * on LiveData. fetchClassList puts the product class list into classListLiveData, and
 * fetchHomeData puts the first new-user ad into newUserAdLiveData. Each request runs on the io
 * scheduler and delivers on the main thread, which is why the callbacks can set LiveData values
 * directly. A failure only prints a stack trace and leaves the LiveData unchanged.
 */
package cn.zaltalia.app.ui.home.shop

import androidx.lifecycle.MutableLiveData
import app.api.AppApiFactory
import cn.zaltalia.app.base.BaseViewModel
import cn.zaltalia.app.entity.shop.NewUserAd
import cn.zaltalia.app.entity.shop.ShopClassInfo2
import cn.zaltalia.app.entity.shop.ShopClassItem
import cn.zaltalia.app.entity.shop.ShopHomeData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.LinkedHashMap

class ShopViewModel : BaseViewModel() {
    val newUserAdLiveData = MutableLiveData<NewUserAd?>()
    val classListLiveData = MutableLiveData<List<ShopClassItem>>()

    fun fetchClassList() {
        val map: MutableMap<String, Any> = LinkedHashMap()
        // Only classes whose ParentID is 0 are requested.
        map["ParentID"] = 0
        // The subscription is released once the single response or error has arrived
        var disposable: Disposable? = null
        disposable = AppApiFactory.createDefault().getProductClassList2Rx(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ r ->
                val data = r.data as ShopClassInfo2?
                if (data != null) {
                    classListLiveData.value = data.ProductClassList2
                }
                disposable?.dispose()
            }) { t ->
                disposable?.dispose()
                t.printStackTrace()
            }
    }

    fun fetchHomeData() {
        LinkedHashMap<String, Any>()
        var disposable: Disposable? = null
        disposable = AppApiFactory.createDefault().getShopHomeData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ r ->
                val data = r.data as ShopHomeData?
                if (data != null && data.newUserAdList.isNotEmpty()) {
                    newUserAdLiveData.value = data.newUserAdList[0]
                }
                disposable?.dispose()
            }) { t ->
                disposable?.dispose()
                t.printStackTrace()
            }
    }
}
