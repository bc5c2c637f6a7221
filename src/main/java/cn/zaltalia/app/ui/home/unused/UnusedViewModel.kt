/*
 * Loads listing data for the second-hand screens over the network and posts each result into a
 * LiveData that callers read through the matching getter. Filters and paging state (parentId,
 * productClassId, productClassParentId, searchKey, page, appServiceType) live in private fields
 * that the setters change, so callers set them before calling the matching load method. Every
 * request runs on the RxJava IO scheduler, delivers on the Android main thread, and disposes its
 * own subscription in both callbacks. loadIdles and loadIdlePageBySearch share pageList, allCount
 * and page: a page-1 response replaces the list, and any later page appends to it.
 */
package cn.zaltalia.app.ui.home.unused

import androidx.lifecycle.MutableLiveData
import app.api.AppApiFactory
import cn.zaltalia.app.base.BaseViewModel
import cn.zaltalia.app.entity.PageDataInfo
import cn.zaltalia.app.entity.unused.IdleBannerAd
import cn.zaltalia.app.entity.unused.AdList
import cn.zaltalia.app.entity.unused.IWant
import cn.zaltalia.app.entity.unused.IdleInfo
import cn.zaltalia.app.entity.unused.IdleList
import cn.zaltalia.app.entity.unused.IdleProductClass
import cn.zaltalia.app.entity.unused.ProductClass
import cn.zaltalia.app.entity.unused.ServiceQRCode
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers as IoScheduler
import io.reactivex.android.schedulers.AndroidSchedulers as MainThreadScheduler

class UnusedViewModel : BaseViewModel() {

    private var parentId = 0  //父类Id
    private var allCount = 0  //保存总数
    private var productClassParentId = 0  //保存二级商品分类ID
    private var productClassId =
        0  //保存三级商品分类ID
    private var page = 1           //保存页编码
    /**
     * Incremented each time loadIdles starts again from page 1; a response whose captured
     * generation no longer matches is ignored, so an older request cannot overwrite a newer list.
     */
    private var listGeneration = 0
    /**
     * Fixed at 10 and sent as PageSize by both paging methods; no setter changes it.
     */
    private var pageSize = 10    //每页显示数
    /**
     * Read only by loadServiceQrCode; setAppServiceType replaces this default.
     */
    private var appServiceType = 5
    private var searchKey = ""

    private val idleBannerAdList = MutableLiveData<List<IdleBannerAd>>()
    private val serviceBannerAdList = MutableLiveData<List<IdleBannerAd>>()
    private val productClassList = MutableLiveData<List<ProductClass>>()
    /**
     * Holds a mutable list that later pages extend in place, and it is then reassigned to itself
     * so observers are notified.
     */
    private val pageList = MutableLiveData<MutableList<Any?>>()
    private val idleDetail = MutableLiveData<IdleList>()
    private val qrCodePath = MutableLiveData<List<String>>()
    private val publishResult = MutableLiveData<Boolean>()
    private val iWantStatus = MutableLiveData<Boolean>()

    // 查询是否已经要过此种商品
    fun loadIWantStatus(infoId: Int) {
        // InfoType is always sent as 6; only InfoID varies between calls.
        val params = mutableMapOf<String, Any>()
        params["InfoID"] = infoId
        params["InfoType"] = 6

        // Declared before assignment so both callbacks can reach it and dispose the subscription
        // once a result or error arrives; the same pattern is used in every load method.
        var disposable: Disposable? = null
        disposable = AppApiFactory.createDefault().queryIWantStatus(params)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe({
                // Posts true only when the returned IWantStatus equals 1; every other value posts
                // false.
                iWantStatus.value = (it.data as IWant).IWantStatus == 1
                disposable?.dispose()
            }, {
                disposable?.dispose()
                it.printStackTrace()
            })
    }

    // 查询是否已经要过此种商品
    fun getIWantStatus(): MutableLiveData<Boolean> {
        return iWantStatus
    }
    // 是否发布成功
    fun getPublishResult(): MutableLiveData<Boolean> {
        return publishResult
    }

    // 发布闲置
    fun publishIdle(item: IdleInfo) {
        // Values are typed Any? so that null fields on the IdleInfo are still placed in the map
        // under their keys.
        val params = mutableMapOf<String, Any?>()
        params["Title"] = item.Title
        params["IdleContent"] = item.IdleContent
        params["IdlePics"] = item.IdlePics
        params["Price"] = item.Price
        params["ProductClassID"] = item.ProductClassID
        params["ProductClassIDArray"] = item.ProductClassIDArray
        params["ProductClassNameArray"] = item.ProductClassNameArray
        params["IdleTradeType"] = item.IdleTradeType
        params["IdlePriceType"] = item.IdlePriceType
        params["DeliveryCost"] = item.DeliveryCost
        params["ProvinceID"] = item.ProvinceID
        params["CityID"] = item.CityID
        params["AreaID"] = item.AreaID
        params["StreetID"] = item.StreetID
        params["Address"] = item.Address
        params["WeiXinAccount"] = item.WeiXinAccount
        params["IsShowWeiXinAccount"] = item.IsShowWeiXinAccount
        params["Mobile"] = item.Mobile
        params["IsShowMobile"] = item.IsShowMobile
        var disposable: Disposable? = null
        disposable = AppApiFactory.createDefault().publishIdle(params)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe({
                // A response code of 1 counts as success; any other code posts false, and so does
                // a failed request.
                publishResult.value = it.code == 1
                disposable?.dispose()
            }, {
                publishResult.value = false
                disposable?.dispose()
                it.printStackTrace()
            })
    }

    // 闲置商品视窗广告
    fun getIdleBannerAdList(): MutableLiveData<List<IdleBannerAd>> {
        return this.idleBannerAdList
    }

    // 服务大厅视窗广告
    fun getServiceBannerAdList(): MutableLiveData<List<IdleBannerAd>> {
        return this.serviceBannerAdList
    }

    // 请求首页广告图(闲置与服务)
    fun loadAds() {
        val params = mutableMapOf<String, Any>()
        var disposable: Disposable? = null
        // The two AdList fields are posted separately, so a null list leaves its LiveData holding
        // the previous value while the other list still updates.
        disposable = AppApiFactory.createDefault().getAdList()
            .subscribeOn(IoScheduler.io())
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe({
                (it.data as AdList?)?.let { data ->
                    data.IdleBannerAdList?.let { list1 ->
                        idleBannerAdList.value = list1
                    }
                }
                (it.data as AdList?)?.let { data ->
                    data.ServiceBannerAdList?.let { list2 ->
                        serviceBannerAdList.value = list2
                    }
                }
                disposable?.dispose()
            }, {
                disposable?.dispose()
                it.printStackTrace()
            })
    }

    // 商品分类列表
    fun getProductClassList(): MutableLiveData<List<ProductClass>> {
        return this.productClassList
    }

    // 设置二级分类Id
    fun setProductClassParentId(productClassParentId: Int) {
        this.productClassParentId = productClassParentId
    }

    // 设置三级分类Id
    fun setProductClassId(productClassId: Int) {
        this.productClassId = productClassId
    }

    // 设置页编码
    fun setPage(page: Int) {
        this.page = page
    }

    // 请求商品分类列表
    fun loadProductClasses() {
        val params = mutableMapOf<String, Any>()
        // Always asks for the classes under ParentID 0, while loadChildProductClasses sends
        // productClassParentId; both post to productClassList, so the later response replaces the
        // earlier one.
        params["ParentID"] = 0
        var disposable: Disposable? = null
        disposable = AppApiFactory.createDefault().getIdleProductClassList(params)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe({
                (it.data as IdleProductClass?)?.let { data ->
                    data.ProductClassList?.let { list1 ->
                        productClassList.value = list1
                    }
                }
                disposable?.dispose()
            }, {
                disposable?.dispose()
                it.printStackTrace()
            })
    }

    // 请求二级及三级商品分类
    fun loadChildProductClasses() {
        val params = mutableMapOf<String, Any>()
        // Sends whatever setProductClassParentId last stored, or 0 if it was never called.
        params["ParentID"] = productClassParentId
        var disposable: Disposable? = null
        disposable = AppApiFactory.createDefault().getChildProductClassList(params)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe({
                (it.data as IdleProductClass?)?.let { data ->
                    data.ProductClassList?.let { list1 ->
                        productClassList.value = list1
                    }
                }
                disposable?.dispose()
            }, {
                disposable?.dispose()
                it.printStackTrace()
            })
    }

    // 商品页数列表
    fun getPageList(): MutableLiveData<MutableList<Any?>> {
        return this.pageList
    }

    // 设置父类ID
    fun setParentId(pId: Int) {
        this.parentId = pId
    }

    // 获取总数
    fun getAllCount(): Int {
        return this.allCount
    }

    // 请求分类下商品和商品页数
    fun loadIdles() {
        val params = mutableMapOf<String, Any>()
        // The page is copied here so the response is handled against the page that was requested,
        // even if setPage runs before it returns.
        val requestPage = page
        // Only a request for page 1 opens a new generation; requests for later pages keep the
        // current one.
        if (requestPage == 1) listGeneration++
        val generation = listGeneration
        params["Page"] = requestPage
        params["PageSize"] = pageSize
        val pageCondition = mutableMapOf<String, Any?>()
        pageCondition["SearchKey"] = searchKey
        pageCondition["ParentID"] = parentId
        pageCondition["ProductClassID"] = productClassId
        // The filter map is nested under PageCondition, combining the search text, parentId and
        // the third-level class id.
        params["PageCondition"] = pageCondition
        var disposable: Disposable? = null
        disposable = AppApiFactory.createDefault().getIdlePage(params)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe({
                // Drops the response if a newer page-1 request has started since this one was
                // sent.
                if (generation != listGeneration) return@subscribe
                // The cast result is asserted non-null, so a response without data fails here
                // before any list is changed.
                allCount = (it.data as PageDataInfo?)!!.AllCount
                // Page 1 replaces the whole list; setting an empty list first means observers get
                // two emissions.
                if (requestPage == 1) {
                    pageList.value = mutableListOf()
                    pageList.value = (it.data as PageDataInfo?)!!.PageList as MutableList<Any?>
                } else if (pageList.value!!.size >= allCount) {
                    // Everything is already held: the page counter steps back and the same list is
                    // posted again.
                    page--
                    pageList.value = pageList.value
                } else {
                    // Appends in place; the next line then reassigns the same list so observers
                    // see the change. Example: with allCount 25 and pageSize 10, pages 1 to 3
                    // bring the list to 10, 20 and 25 items; a page-4 request then finds 25 >= 25,
                    // and page drops back from 4 to 3.
                    pageList.value?.addAll((it.data as PageDataInfo?)!!.PageList)
                    pageList.value = pageList.value
                }
                disposable?.dispose()
            }, {
                disposable?.dispose()
                it.printStackTrace()
                // Posts the current list, or an empty one if there is none yet, so observers still
                // get an emission when the request fails.
                pageList.value = pageList.value ?: mutableListOf()
            })
    }

    // 闲置详情
    fun getIdleDetail(): MutableLiveData<IdleList> {
        return idleDetail
    }

    // 请求闲置详情
    fun loadIdleDetail(appIdleId: Int) {
        val params = mutableMapOf<String, Any>()
        // The detail is posted only when the response data is non-null; otherwise idleDetail keeps
        // its previous value.
        params["AppIdleID"] = appIdleId

        var disposable: Disposable? = null
        disposable = AppApiFactory.createDefault().getIdleInfo(params)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe({
                (it.data as IdleList?)?.let { data ->
                    idleDetail.value = data

                }
                disposable?.dispose()
            }, {
                disposable?.dispose()
                it.printStackTrace()
            })
    }

    fun setAppServiceType(appServiceType: Int) {
        this.appServiceType = appServiceType
    }

    fun setSearchKey(searchKey: String) {
        this.searchKey = searchKey
    }

    // 查询具体类别商品页数
    fun loadIdlePageBySearch() {
        // Works like loadIdles but sends no ProductClassID and has no generation check. Its
        // response branches read the page field as it stands on arrival, not as it was when the
        // request was sent.
        val params = mutableMapOf<String, Any>()
        params["Page"] = page
        params["PageSize"] = pageSize
        val pageCondition = mutableMapOf<String, Any>()
        pageCondition["SearchKey"] = searchKey
        pageCondition["ParentID"] = parentId
        params["PageCondition"] = pageCondition
        var disposable: Disposable? = null
        disposable = AppApiFactory.createDefault().searchIdlePage(params)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe({
                // Writes the same allCount and pageList that loadIdles uses, so responses from the
                // two methods mix into one list.
                allCount = (it.data as PageDataInfo?)!!.AllCount
                if (page == 1) {
                    pageList.value = mutableListOf()
                    pageList.value = (it.data as PageDataInfo?)!!.PageList as MutableList<Any?>
                } else if (pageList.value!!.size >= allCount) {
                    // Decrements the shared page field, and getPage then returns the lowered
                    // value.
                    page--
                    pageList.value = pageList.value
                } else {
                    pageList.value?.addAll((it.data as PageDataInfo?)!!.PageList)
                    pageList.value = pageList.value
                }
                disposable?.dispose()
            }, {
                disposable?.dispose()
                it.printStackTrace()
                pageList.value = pageList.value ?: mutableListOf()
            })
    }

    // 获取页编码
    fun getPage(): Int {
        // Returns the page after any decrement made by a response, so callers can read where
        // paging stopped.
        return page
    }

    fun getQrCodePath(): MutableLiveData<List<String>> {
        return qrCodePath
    }

    // 查询服务二维码
    fun loadServiceQrCode() {
        val params = mutableMapOf<String, Any>()
        // Sends the value from setAppServiceType, or the default of 5 if it was never set.
        params["AppServiceType"] = appServiceType

        var disposable: Disposable? = null
        disposable = AppApiFactory.createDefault().getServiceQRCode(params)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe({
                (it.data as ServiceQRCode?)?.let { data ->
                    qrCodePath.value = data.QrCodePath
                }
                disposable?.dispose()
            }, {
                disposable?.dispose()
                it.printStackTrace()
            })
    }
}
