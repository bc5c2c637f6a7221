package cn.zaltalia.app.ui.hire

import androidx.lifecycle.MutableLiveData
import app.api.AppApiFactory
import cn.zaltalia.app.base.BaseViewModel
import cn.zaltalia.app.entity.home.BusinessJob
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Paging state lives here: pageNumber is one-based, and jobList accumulates rows across pages.
 */
class HireViewModel : BaseViewModel() {

    var provinceId = 0
        set(value) {
            field = value
        }
    var cityId = 0
        set(value) {
            field = value
        }
    var searchType = 0
        set(value) {
            field = value
        }
    var pageNumber = 1
    private var pageSize = 10
    var jobName = ""

    var jobList = MutableLiveData<MutableList<BusinessJob>>()
        private set
    var jobDetail = MutableLiveData<BusinessJob>()
        private set
    var totalCount = 0
        private set


    fun loadJobDetail(BusinessJobID: Int) {
        val param = mutableMapOf<String, Any>()
        param["BusinessJobID"] = BusinessJobID
        // The subscription disposes itself once a result or an error arrives
        var disposable: Disposable? = null
        disposable = AppApiFactory
            .createDefault()
            .getBusinessJobDetail(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null body or null data leaves jobDetail as it was.
                (it?.data as BusinessJob?)?.let { job -> jobDetail.value = job }
                disposable?.dispose()
            }, {
                disposable?.dispose()
                it.printStackTrace()
            })
    }

    fun loadJobList() {
        val params = mutableMapOf<String, Any?>()
        params["Page"] = pageNumber
        params["PageSize"] = pageSize

        // Area and coordinates are always sent as fixed zero values; only type, name, province and
        // city vary.
        val conditions = mutableMapOf<String, Any?>()
        conditions["AppSearchType"] = searchType
        conditions["JobName"] = jobName
        conditions["ProvinceID"] = provinceId
        conditions["CityID"] = cityId
        conditions["AreaID"] = 0
        conditions["Longitude"] = "0"
        conditions["Latitude"] = "0"
        params["PageCondition"] = conditions

        // The subscription disposes itself once a result or an error arrives
        var disposable: Disposable? = null
        disposable = AppApiFactory
            .createDefault()
            .getBusinessJobList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    totalCount = it.data.AllCount
                    // Page 1 replaces the whole list, so a refresh drops earlier pages. So does
                    // the first page stored, when no list is held yet.
                    if (pageNumber == 1 || jobList.value == null) {
                        jobList.value = mutableListOf()
                        jobList.value = it.data.PageList
                    } else {
                        // Once the list holds AllCount rows, pageNumber steps back so the next
                        // call asks for the same page again. Reassigning the value still notifies
                        // observers.
                        if (jobList.value!!.size >= it.data.AllCount) {
                            pageNumber--
                            jobList.value = jobList.value
                        } else {
                            // Appends to the held list, then sets it again so observers see
                            // the new page.
                            jobList.value?.apply {
                                addAll(it.data.PageList)
                            }
                            jobList.value = jobList.value
                        }

                    }
                    disposable?.dispose()
                },
                {
                    disposable?.dispose()
                    it.printStackTrace()
                    // The failed page is asked for again next time, and observers still hear back
                    // so the refresh and load-more indicators finish.
                    if (pageNumber > 1) pageNumber--
                    jobList.value = jobList.value ?: mutableListOf()
                }
            )
    }
}
