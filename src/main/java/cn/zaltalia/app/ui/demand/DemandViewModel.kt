/*
 * Fetches paged demand lists, the demand type dictionary and single demand details, and submits
 * new demands. Each request goes through AppApiFactory on the io scheduler and is delivered on the
 * main thread, and its result is published to a LiveData that the UI observes. Callers set the
 * query state (pageNo, demandType, title) through setters before calling loadPage. loadPage reads
 * that state to build the request and may step pageNo back after the response. Each subscription
 * disposes itself in its own success or error callback.
 */
package cn.zaltalia.app.ui.demand

import androidx.lifecycle.MutableLiveData

import app.api.AppApiFactory

import cn.zaltalia.app.base.BaseViewModel
import cn.zaltalia.app.entity.PageDataInfo
import cn.zaltalia.app.entity.common.Dict
import cn.zaltalia.app.entity.demand.AppDemand

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * demandType starts at -1, the same id that loadTypes gives its prepended 全部 entry, so the default
 * query matches the first type in the list.
 */
class DemandViewModel : BaseViewModel() {
    //需求类型
    private var demandType = -1
    //总量
    private var totalCount: Int = 0
    //页码
    private var pageNo = 1
    //页码大小
    private var pageSize = 10
    //需求标题
    private var title = ""
    //业务类型列表
    private val typeList = MutableLiveData<MutableList<Dict>>()

    //分页需求列表
    private val demandList = MutableLiveData<MutableList<AppDemand>>()

    //需求详情
    private val demandDetail = MutableLiveData<AppDemand>()

    //新增需求结果
    private val submitResult = MutableLiveData<Boolean>()

    /**
     * 获取分页列表
     */
    fun loadPage() {
        // The request is nested: Page and PageSize sit at the top level, and the filters sit in a
        // PageCondition map.
        val params = LinkedHashMap<String, Any?>()
        params["Page"] = pageNo
        params["PageSize"] = pageSize

        //查询条件
        val whereCondition = LinkedHashMap<String, Any?>()
        whereCondition["AppDemandType"] = demandType
        whereCondition["AppDemandTitle"] = title
        // The role type is fixed at 0 for every page query, whereas submitDemand sends the
        // demand's own role type.
        whereCondition["AppDemandRoleType"] = 0
        params["PageCondition"] = whereCondition


        // The variable is declared before the subscription so that both callbacks can capture it
        // and dispose it with a null-safe call.
        var disposable: Disposable? = null
        disposable = AppApiFactory.createDefault()
            .getDemandPage(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // AllCount is kept as totalCount so callers can compare it with the loaded size
                // through getTotalCount.
                totalCount = (it.data as PageDataInfo<AppDemand>).AllCount

                // Page 1 replaces the list rather than appending to it, so a refresh drops earlier
                // pages. So does the first page stored, when no list is held yet.
                if (pageNo == 1 || demandList.value == null) {
                    demandList.value = ArrayList()
                    demandList.value = (it.data as PageDataInfo<AppDemand>).PageList
                } else {
                    // When the loaded count already reaches AllCount, pageNo steps back,
                    // so the next load asks for the same page again. E.g. AllCount 20, 20 loaded,
                    // pageNo 3 becomes 2.
                    if ((it.data as PageDataInfo<AppDemand>).AllCount <= demandList.value!!.count()) {
                        pageNo--
                        demandList.value = demandList.value
                    } else {
                        // Appends to the current list instance, then sets it again so observers
                        // see the new page.
                        demandList.value?.addAll((it.data as PageDataInfo<AppDemand>).PageList)
                        demandList.value = demandList.value
                    }
                }
                // The subscription is disposed only after the list has been published.
                disposable?.dispose()

            }, {
                // The error callback also disposes its own subscription, so a failed request
                // leaves nothing subscribed.
                disposable?.dispose()
                it.printStackTrace()
                // The failed page is asked for again next time, and observers still hear back so
                // the refresh and load-more indicators finish.
                if (pageNo > 1) pageNo--
                demandList.value = demandList.value ?: ArrayList()
            })
    }

    /**
     * 获取类型
     */
    fun loadTypes() {
        // Follows the same subscribe-then-self-dispose pattern as loadPage.
        var disposable: Disposable? = null
        disposable = AppApiFactory.createDefault()
            .getDemandTypes()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                (it.data as MutableList<Dict>?)?.let { items ->
                    items.add(0, Dict(-1, "全部"))
                    // The server list gets a 全部 item at index 0, so [A, B] becomes [全部, A, B].
                    // When data is null, typeList is not updated.
                    typeList.value = items
                }
                disposable?.dispose()

            }, {
                disposable?.dispose()
                it.printStackTrace()
            })
    }


    /**
     * 新增需求
     */
    fun submitDemand(demand: AppDemand) {
        // Only these five fields of the given demand are sent.
        val params = LinkedHashMap<String, Any?>()
        params["AppDemandRoleType"] = demand.appDemandRoleType
        params["AppDemandType"] = demand.appDemandType
        params["AppDemandTitle"] = demand.appDemandTitle
        params["AppDemandContent"] = demand.appDemandContent
        // Picture paths are joined with commas, so ["a.jpg", "b.jpg"] is sent as "a.jpg,b.jpg".
        params["AppDemandPics"] = demand.appDemandPicsList.joinToString(",")

        var disposable: Disposable? = null
        disposable = AppApiFactory.createDefault()
            .addDemand(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only a response code of 1 counts as success. Other codes, and request errors,
                // post false, so every submit ends with one Boolean for observers.
                submitResult.value = it.code == 1
                disposable?.dispose()

            }, {
                submitResult.value = false
                disposable?.dispose()
                it.printStackTrace()
            })
    }

    /**
     * Stays 0 until the first page response arrives.
     */
    fun getTotalCount() = totalCount


    /**
     * loadPage never increments pageNo, so callers set the next page here before loading more, or
     * set 1 to refresh.
     */
    fun setPageNo(p: Int) {
        pageNo = p
    }

    fun getPageNo() = pageNo

    fun getTypeList() = typeList

    fun getDemandList() = demandList

    fun getDemandDetail() = demandDetail

    fun getSubmitResult() = submitResult

    /**
     * 加载需求详情
     */
    fun loadDemand(demandId: Int) {
        val params = LinkedHashMap<String, Any?>()
        params["AppDemandID"] = demandId
        var disposable: Disposable? = null
        disposable = AppApiFactory.createDefault()
            .getDemandDetail(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The detail request also replaces the paged list with an empty one.
                demandList.value = ArrayList()
                // When data is null, demandDetail keeps its old value and observers are not
                // notified.
                if (it.data != null)
                    demandDetail.value = it.data as AppDemand

                disposable?.dispose()

            }, {
                disposable?.dispose()
                it.printStackTrace()
            })
    }


    /**
     * Changes only the query; nothing is reloaded until loadPage is called.
     */
    fun setDemandType(g: Int) {
        this.demandType = g
    }

    fun setTitle(f: String) {
        this.title = f
    }
}
