/*
 * Fetches lease records, one lease's detail, factory dictionary entries and area lists from the
 * app API, and publishes each result through LiveData for the UI. Filter values sit in private
 * fields, change only through the setters, and start at -1 or an empty name. loadPageList reads
 * them together with page each time it builds a request, so setters must run before the load they
 * should affect. Each request runs on the IO scheduler, is handled on the main thread and disposes
 * its own subscription in both callbacks. Loading page 1 replaces the list and starts a new
 * generation, while later pages append to it.
 */
package cn.zaltalia.app.ui.industrial

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.api.AppApiFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import cn.zaltalia.app.base.BaseViewModel
import cn.zaltalia.app.entity.MyResponseBody
import cn.zaltalia.app.entity.PageDataInfo
import cn.zaltalia.app.entity.common.AreaList
import cn.zaltalia.app.entity.common.Dict
import cn.zaltalia.app.entity.common.Street
import cn.zaltalia.app.entity.industrial.AppLease
import io.reactivex.disposables.Disposable

class ServiceViewModel : BaseViewModel() {

    /**
     * Page number the next loadPageList call requests; callers advance it, and loadPageList steps
     * it back by one when a later page brings nothing new.
     */
    var page = 1

    val pageList = MutableLiveData<MutableList<Any?>>()

    val detail = MutableLiveData<AppLease>()

    private var allCount = 0


    private var pageSize = 10

    /**
     * Counts page-1 loads so that responses from an earlier list can be recognised and ignored.
     */
    private var listGeneration = 0

    /**
     * The -1 defaults here and below are sent to the server as they are until a setter replaces
     * them.
     */
    private var factoryType = -1

    private var provinceId = -1

    private var cityId = -1

    private var areaId = -1

    private var streetId = -1

    private var startArea = -1

    private var endArea = -1

    private var startPrice = -1

    private var endPrice = -1

    private var factoryAttribute = -1

    private var factoryName = ""

    val areas = MutableLiveData<List<AreaList>>()

    val factoryAttributes = MutableLiveData<List<Dict>>()

    @SuppressLint("CheckResult")
    fun loadDetail(appLeaseId: Int) {
        val body = LinkedHashMap<String, Any>()
        body["AppLeaseID"] = appLeaseId
        // The variable is filled only once subscribe returns, so the callbacks use a null-safe
        // dispose.
        var disposable: Disposable? = null
        disposable = AppApiFactory.createDefault().getAppLease(body).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it.run {
                    // A response with null data leaves detail unchanged.
                    data?.run {
                        detail.value = this
                    }
                    disposable?.dispose()
                } }, {
                disposable?.dispose()
                it.printStackTrace()
            })
    }

    @SuppressLint("CheckResult")
    fun loadPageList() {
        val body = LinkedHashMap<String, Any>()
        val requestPage = page
        // Example: a page 2 request is in flight under generation 1 when a filter change reloads
        // page 1; the counter moves to 2, and the late page 2 response fails the check in the
        // success callback.
        if (requestPage == 1) listGeneration++
        val generation = listGeneration
        body["Page"] = requestPage
        body["PageSize"] = pageSize
        val pageCondition = LinkedHashMap<String, Any>()
        // ParentID is always 0, whatever the setters hold.
        pageCondition["AreaID"] = areaId
        pageCondition["CityID"] = cityId
        pageCondition["EndArea"] = endArea
        pageCondition["EndPrice"] = endPrice
        pageCondition["FactoryAttribute"] = factoryAttribute
        pageCondition["FactoryName"] = factoryName
        pageCondition["FactoryType"] = factoryType
        pageCondition["ParentID"] = 0
        pageCondition["ProvinceID"] = provinceId
        pageCondition["StartArea"] = startArea
        pageCondition["StartPrice"] = startPrice
        pageCondition["StreetID"] = streetId
        body["PageCondition"] = pageCondition
        var disposable: Disposable? = null
        disposable = AppApiFactory.createDefault().getAppLeasePage(body).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Stale responses are skipped, but the subscription is still disposed below.
                if (generation == listGeneration) it.run {
                    allCount = data.AllCount
                    if (requestPage == 1) {
                        // Observers receive an empty list first and then the new first page.
                        pageList.value = ArrayList()
                        pageList.value = data.PageList as MutableList<Any?>
                    } else {
                        // everything is already loaded: step back and re-emit the current list
                        if (pageList.value!!.size >= data.AllCount) {
                            // Example: 30 items are shown, AllCount is 30 and page 4 was
                            // requested, so page goes back to 3 and the next load asks for page 4
                            // again.
                            page -= 1
                            // Reassigning the same list object makes LiveData notify observers
                            // again.
                            pageList.value = pageList.value
                        } else {
                            pageList.value?.run {
                                // This adds to the list object already held by pageList, so anyone
                                // holding that list sees the new items before the reassignment
                                // below.
                                addAll(data.PageList)
                            }
                            pageList.value = pageList.value
                        }
                    }
                }
                disposable?.dispose()
            }, {
                disposable?.dispose()
                it.printStackTrace()
            })
    }

    @SuppressLint("CheckResult")
    fun loadFactoryTypes(factoryTypeId: Int) {
        val body = LinkedHashMap<String, Any>()
        body["FactoryType"] = factoryTypeId
        // DicType is always sent as 0.
        body["DicType"] = 0
        var disposable: Disposable? = null
        disposable = AppApiFactory.createDefault().getFactoryDictionary(body).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ it.run {
                    // Null data leaves factoryAttributes unchanged.
                    data?.run {
                        factoryAttributes.value = this
                    }
                }
                disposable?.dispose()
            }, {
                disposable?.dispose()
                it.printStackTrace()
            })
    }

    fun setFactoryAttribute(it: Int) {
        factoryAttribute = it
    }

    fun setCityId(it: Int) {
        cityId = it
    }

    fun setEndArea(it: Int) {
        endArea = it
    }

    fun setEndPrice(it: Int) {
        endPrice = it
    }

    fun setFactoryName(it: String) {
        factoryName = it
    }

    fun setProvinceId(it: Int) {
        provinceId = it
    }

    fun setStartArea(it: Int) {
        startArea = it
    }

    fun setStartPrice(it: Int) {
        startPrice = it
    }

    fun setAreaId(it: Int) {
        areaId = it
    }

    fun setStreetId(it: Int) {
        streetId = it
    }


    fun setFactoryType(it: Int) {
        factoryType = it
    }

    @SuppressLint("CheckResult")
    fun loadAreas(cityId: Int) {
        val body = LinkedHashMap<String, Any>()
        body["CityID"] = cityId
        var disposable: Disposable? = null
        disposable = AppApiFactory.createDefault().getAreaList(body).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                it.run {
                    data?.run {
                        // An empty list is replaced by a single area with id -1 that holds one
                        // street with id -1.
                        if (isNotEmpty()) {
                            areas.value = this
                        } else {
                            areas.value = arrayListOf(
                                AreaList(
                                    -1, "全部", arrayListOf(
                                        Street(
                                            -1,
                                            -1,
                                            "全部",
                                            true
                                        )
                                    ), true
                                )
                            )
                        }
                    }
                    disposable?.dispose()
                }
            }, {
                // On failure, areas gets the same single -1 entry, so observers still receive a
                // list to show.
                areas.value = arrayListOf(
                    AreaList(
                        -1, "全部", arrayListOf(
                            Street(
                                -1,
                                -1,
                                "全部",
                                true
                            )
                        ), true
                    )
                )
                disposable?.dispose()
                it.printStackTrace()
            })
    }
}
