/*
 * Fetches home screen content from the backend through AppApiFactory and publishes each result
 * into LiveData for the UI to observe. Every load method builds a request map, runs the call on
 * the IO scheduler, handles the reply on the main thread and disposes its subscription in both the
 * success and error callbacks. On error, each method only prints the stack trace and leaves its
 * LiveData unchanged. The park and product lists page through results using the shared page,
 * pageSize and totalCount fields, so callers should reset page to 1 before switching between those
 * two lists.
 */
package cn.zaltalia.app.ui.home

import androidx.lifecycle.MutableLiveData
import app.api.AppApiFactory
import cn.zaltalia.app.base.BaseViewModel
import cn.zaltalia.app.entity.PageDataInfo
import cn.zaltalia.app.entity.home.HomePageData
import cn.zaltalia.app.entity.home.ServiceClass
import cn.zaltalia.app.entity.home.ServiceClassList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.LinkedHashMap

class HomeViewModel:BaseViewModel(){

    /**
     * Sent as ProvinceID by loadSearchPage and loadParkPage only.
     */
    var provinceId=0
    var cityId=0
    /**
     * Read only by loadChildClasses, where it is sent as ParentID.
     */
    var parentId=0
    var productClassId=0
    /**
     * One-based page number shared by loadParkPage and loadProductPage; both methods may decrement
     * it when no more rows remain.
     */
    var page=1
    private var pageSize=10
    /**
     * Holds the AllCount of the most recent park or product response and decides whether a later
     * page is appended or rolled back.
     */
    private var totalCount=0
    var searchKey=""

    private val homePageData = MutableLiveData<HomePageData>()
    /**
     * Written by both loadServiceClasses and loadChildClasses, so it holds whichever reply arrived
     * last.
     */
    val serviceClasses = MutableLiveData<List<ServiceClass>>()
    private val pageList = MutableLiveData<List<Any?>>()
    private val parkPageData = MutableLiveData<MutableList<Any?>>()
    private val productPageData = MutableLiveData<MutableList<Any?>>()

    fun loadServiceClasses(){
        val parmas = LinkedHashMap<String, Any?>()
        parmas["ServiceProductType"] = 1
        var disposable: Disposable?=null
        disposable =
            AppApiFactory.createDefault().getServiceClassList(parmas)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({data->
                val msg = data.data as ServiceClassList?
                if(msg!=null){
                    // A null class list in the reply leaves the previous value in place.
                    msg.ServiceClassList?.let { serviceClasses.postValue(it) }
                }
                disposable?.dispose()

            },{
                disposable?.dispose()
                it.printStackTrace()
            })
    }

    fun loadHomePage(){
        val parmas = LinkedHashMap<String, Any?>()
        var disposable: Disposable?=null
        disposable =
            AppApiFactory.createDefault().getHomePageData(parmas)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({data->
                val msg = data.data as HomePageData?
                if(msg!=null){
                    homePageData.postValue(msg)
                }
                disposable?.dispose()

            },{
                disposable?.dispose()
                it.printStackTrace()
            })
    }

    /**
     * Exposes the mutable LiveData itself, not a read-only view.
     */
    fun getHomePageData() = homePageData

    fun getPageList() = pageList

    /**
     * Always asks for page 1 with three rows and ignores the page field, so it returns a fixed
     * preview rather than a pageable list.
     */
    fun loadSearchPage(appSearchType:Int){
        val parmas = LinkedHashMap<String, Any?>()
        parmas["Page"] = 1
        parmas["PageSize"] = 3
        val pageConditin = LinkedHashMap<String, Any?>()
        pageConditin["AppSearchType"] = appSearchType
        pageConditin["JobName"] = ""
        pageConditin["ProvinceID"] = provinceId
        pageConditin["CityID"] = cityId
        pageConditin["AreaID"] = 0
        pageConditin["Longitude"] = "0"
        pageConditin["Latitude"] = "0"
        parmas["PageCondition"] = pageConditin
        var disposable: Disposable? = null
        disposable = AppApiFactory.createDefault().getBusinessJobList(parmas)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ msg ->
                val pageDataInfo = msg.data as PageDataInfo<Any?>?
                if (pageDataInfo != null) {
                    // The page is posted as returned and replaces any earlier list.
                    pageDataInfo.PageList?.let { pageList.postValue(it) }
                }
                disposable?.dispose()
            }, {
                disposable?.dispose()
                it.printStackTrace()
            })
    }

    fun getParkPageData() = parkPageData

    /**
     * Page 1 replaces parkPageData, and later pages are appended to it. Any page above 1 needs
     * parkPageData to be non-null first, because the getValue()!! below throws otherwise.
     */
    fun loadParkPage(intelligenceParkID:Int){
        val parmas = LinkedHashMap<String, Any?>()
        parmas["Page"] = page
        parmas["PageSize"] = pageSize
        val pageConditin = LinkedHashMap<String, Any?>()
        pageConditin["IntelligenceParkID"] = intelligenceParkID
        pageConditin["SearchKey"] = searchKey
        pageConditin["ProvinceID"] = provinceId
        pageConditin["CityID"] = cityId
        pageConditin["AreaID"] = 0
        pageConditin["StreetID"] = 0
        pageConditin["SortType"] = 0
        pageConditin["IsCarefullyChosen"] = 0
        pageConditin["IsCloudFactory"] = 0
        pageConditin["ProductClassID"] = 0
        pageConditin["XkProductClassID"] = 0
        pageConditin["Longitude"] = "0"
        pageConditin["Latitude"] = "0"
        parmas["PageCondition"] = pageConditin
        var disposable: Disposable? = null
        disposable = AppApiFactory.createDefault().getParkPageList(parmas)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ msg ->
                totalCount = (msg.data as PageDataInfo<Any?>).AllCount
                // Setting an empty list first means active observers see an empty list and then
                // the new page, because setValue dispatches synchronously on the main thread.
                if(page==1){
                    parkPageData.setValue(arrayListOf())
                    parkPageData.setValue((msg.data as PageDataInfo<Any?>).PageList)
                }else{
                    // everything is loaded already: step back to the last page
                    if(parkPageData.getValue()!!.size >= totalCount){
                        // Example with AllCount 25 and pageSize 10: pages 1, 2 and 3 give 10, 20
                        // and 25 rows. If page is then raised to 4, the list already holds 25
                        // rows, so page falls back to 3 and the unchanged list is emitted again.
                        page--
                        parkPageData.setValue(parkPageData.getValue())
                    }else{
                        // The size check runs before this append, so a request that starts below
                        // totalCount is always appended in full. In the example, 20 is less than
                        // 25, so all five rows of page 3 are added.
                        parkPageData.getValue()?.addAll((msg.data as PageDataInfo<Any?>).PageList)
                        // The list is changed in place, so the value is set again to notify
                        // observers.
                        parkPageData.setValue(parkPageData.getValue())
                    }
                }
                disposable?.dispose()
            }, {
                disposable?.dispose()
                it.printStackTrace()
            })
    }

    fun getProductPageData() = productPageData

    /**
     * Uses the same paging and rollback rules as loadParkPage, but with productPageData and
     * productClassId. It shares page and totalCount with the park list.
     */
    fun loadProductPage(){
        val parmas = LinkedHashMap<String, Any?>()
        parmas["Page"] = page
        parmas["PageSize"] = pageSize
        val pageConditin = LinkedHashMap<String, Any?>()
        pageConditin["BusinessID"] = 0
        pageConditin["SearchKey"] = searchKey
        pageConditin["ProductClassID"] = productClassId
        pageConditin["SortType"] = 0
        pageConditin["IsOrderByDescending"] = 0
        pageConditin["IntelligenceParkID"] = 0
        pageConditin["SceneClassID"] = 0
        pageConditin["IsNew"] = 0
        pageConditin["ServiceProductType"] = 0
        // ProductClassType is the only condition fixed at a non-zero value. SearchKey and
        // ProductClassID are taken from the fields.
        pageConditin["ProductClassType"] = 4
        parmas["PageCondition"] = pageConditin
        var disposable: Disposable? = null
        disposable = AppApiFactory.createDefault().getProductPageList(parmas)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ msg ->
                totalCount = (msg.data as PageDataInfo<Any?>).AllCount
                if(page==1){
                    productPageData.setValue(arrayListOf())
                    productPageData.setValue((msg.data as PageDataInfo<Any?>).PageList)
                }else{
                    // everything is loaded already: step back to the last page
                    if(productPageData.getValue()!!.size >= totalCount){
                        // Rolls page back once the held list already covers AllCount, the same as
                        // the park branch.
                        page--
                        productPageData.setValue(productPageData.getValue())
                    }else{
                        productPageData.getValue()?.addAll((msg.data as PageDataInfo<Any?>).PageList)
                        productPageData.setValue(productPageData.getValue())
                    }
                }
                disposable?.dispose()
            }, {
                disposable?.dispose()
                it.printStackTrace()
            })
    }

    /**
     * Uses the same endpoint as loadServiceClasses, filtered by ParentID instead of
     * ServiceProductType. Its result overwrites the same serviceClasses LiveData.
     */
    fun loadChildClasses(){
        val parmas = LinkedHashMap<String, Any?>()
        parmas["ParentID"] = parentId
        var disposable: Disposable?=null
        disposable =
            AppApiFactory.createDefault().getServiceClassList(parmas)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({data->
                val msg = data.data as ServiceClassList?
                if(msg!=null){
                    // A null class list leaves the current classes in place.
                    msg.ServiceClassList?.let { serviceClasses.postValue(it) }
                }
                disposable?.dispose()

            },{
                disposable?.dispose()
                it.printStackTrace()
            })
    }
}
