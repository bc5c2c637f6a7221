/*
 * Loads and saves the parts of a user's resume through AppApiFactory's API and hands each result
 * to screens through LiveData fields. Every call subscribes on the io scheduler, delivers on the
 * main thread, and disposes its own subscription inside its success or error callback once the
 * single response is handled. The load methods post only when the response data is non-null. Their
 * errors are printed and dropped, except in loadPageList and the saves, which still emit so
 * observers hear back. loadPageList keeps paging state in page and totalCount, and never advances
 * page itself, so the caller sets it before each call.
 */
package cn.zaltalia.app.ui.mine.resume

import androidx.lifecycle.MutableLiveData
import app.api.AppApiFactory
import cn.zaltalia.app.base.BaseViewModel
import cn.zaltalia.app.entity.resume.Basic
import cn.zaltalia.app.entity.resume.EducationType
import cn.zaltalia.app.entity.resume.JobWillParams
import cn.zaltalia.app.entity.resume.Resume
import cn.zaltalia.app.entity.resume.ResumeForJobWill
import cn.zaltalia.app.entity.resume.ResumeForSelfIntr
import cn.zaltalia.app.entity.resume.ResumeSend
import cn.zaltalia.app.entity.resume.SelfIntr
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ResumeViewModel : BaseViewModel() {

    val resumeLiveData = MutableLiveData<Resume>()

    val selfIntrLiveData = MutableLiveData<ResumeForSelfIntr>()

    val jobWillLiveData = MutableLiveData<ResumeForJobWill>()

    val basicLiveData = MutableLiveData<Basic>()

    /**
     * Shared by all three saves, so an observer cannot tell which save a result belongs to.
     */
    val saveResultLiveData = MutableLiveData<Boolean>()

    val educationTypeLiveData = MutableLiveData<List<EducationType>>()

    /**
     * Holds every page loaded so far, and loadPageList appends to this same list in place.
     */
    val pageListLiveData = MutableLiveData<MutableList<ResumeSend>>()

    /**
     * A 1-based page number sent by loadPageList, which only steps it back when a page brings
     * nothing new or the request fails.
     */
    var page = 1

    /**
     * The server's AllCount from the latest page response, set only by loadPageList.
     */
    var totalCount = 0
        private set

    private val pageSize = 10

    fun loadResume() {
        // The callbacks capture this variable and dispose it themselves after handling the one
        // response.
        var subscription: Disposable? = null
        subscription = AppApiFactory.getApi()
            .getResume()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { body ->
                    body.data?.let {
                        // A response with null data leaves the previous value in place and
                        // notifies no one.
                        resumeLiveData.value = it
                    }
                    subscription?.dispose()
                },
                { error ->
                    subscription?.dispose()
                    // Failure is only logged: no LiveData changes, so observers get no signal that
                    // loading failed.
                    error.printStackTrace()
                }
            )

    }

    fun loadBasic() {
        var subscription: Disposable? = null
        subscription = AppApiFactory.getApi()
            .getBasicResume()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { body ->
                    body.data?.let {
                        // Both values come from one response, and basicLiveData is set first, so
                        // an observer of it that reads educationTypeLiveData at that moment still
                        // sees the previous list.
                        basicLiveData.value = it.basic
                        educationTypeLiveData.value = it.educationTypeList
                    }
                    subscription?.dispose()
                },
                { error ->
                    subscription?.dispose()
                    error.printStackTrace()
                }
            )
    }

    fun loadJobWill() {
        var subscription: Disposable? = null
        subscription = AppApiFactory.getApi()
            .getJobWill()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { body ->
                    body.data?.let {
                        jobWillLiveData.value = it
                    }
                    subscription?.dispose()
                },
                { error ->
                    subscription?.dispose()
                    error.printStackTrace()
                }
            )
    }

    fun loadSelfIntr() {
        var subscription: Disposable? = null
        subscription = AppApiFactory.getApi()
            .getSelfIntr()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { body ->
                    body.data?.let {
                        selfIntrLiveData.value = it
                    }
                    subscription?.dispose()
                },
                { error ->
                    subscription?.dispose()
                    error.printStackTrace()
                }
            )
    }

    fun loadPageList() {

        // Page is 1-based and PageCondition is always sent as an empty map.
        val params = mutableMapOf<String, Any?>()

        params["Page"] = page
        params["PageSize"] = pageSize
        params["PageCondition"] = mutableMapOf<String, Any?>()

        var subscription: Disposable? = null
        subscription = AppApiFactory.getApi()
            .getPageList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { body ->

                    totalCount = body.data.AllCount

                    // Page 1 replaces the held list instead of appending, so asking for page 1
                    // again starts the list over.
                    if (page == 1 || pageListLiveData.value == null) {
                        // Active observers see the empty list first, then the new page. The first
                        // page stored, when no list is held yet, replaces it too.
                        pageListLiveData.value = mutableListOf()
                        pageListLiveData.value = body.data.PageList
                    } else {
                        // Everything is already loaded: step the page back and re-emit the list
                        if (body.data.AllCount <= pageListLiveData.value!!.size) {
                            // With pageSize 10, two pages held (20 items) and AllCount 20, a call
                            // for page 3 steps page back to 2, so the next load asks for page 3
                            // again instead of 4.
                            page--
                            pageListLiveData.value = pageListLiveData.value
                        } else {
                            // Appends to the held list, then sets it again so observers see
                            // the new page.
                            pageListLiveData.value?.addAll(body.data.PageList)
                            // Setting the same list again is needed because addAll mutates it in
                            // place, and LiveData notifies observers only on a set.
                            pageListLiveData.value = pageListLiveData.value
                        }
                    }
                    subscription?.dispose()
                },
                { error ->
                    subscription?.dispose()
                    error.printStackTrace()
                    // The failed page is asked for again next time, and observers still hear back
                    // so the refresh and load-more indicators finish.
                    if (page > 1) page--
                    pageListLiveData.value = pageListLiveData.value ?: mutableListOf()
                }
            )

    }

    /**
     * All three saves share saveResultLiveData. It is true only when code == 1, and false on a
     * network error.
     */
    fun saveBasic(param: Basic) {
        // Keys are the request field names, and null properties are still put in the map as null
        // values.
        val params = mutableMapOf<String, Any?>()

        params["HeadPic"] = param.headPic
        params["RealName"] = param.realName
        params["Email"] = param.email
        params["Mobile"] = param.mobile
        params["BirthDate"] = param.birthDate
        params["EducationType"] = param.educationType
        params["LiveProvinceID"] = param.liveProvinceID
        params["LiveCityID"] = param.liveCityID
        params["LiveAreaID"] = param.liveAreaID

        var subscription: Disposable? = null
        subscription = AppApiFactory.getApi()
            .saveBasic(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { body ->
                    saveResultLiveData.value = body.code == 1
                    subscription?.dispose()
                },
                { error ->
                    subscription?.dispose()
                    error.printStackTrace()
                    // SelfIntrActivity dismisses its loading message in its observer of this
                    // field, so an error must still emit.
                    saveResultLiveData.value = false
                }
            )
    }

    fun saveSelfIntr(param: SelfIntr) {
        val params = mutableMapOf<String, Any?>()

        // SelfIntrActivity fills only selfIntroduction, so the audio fields go out with whatever
        // values a new SelfIntr holds.
        params["SelfIntroduction"] = param.selfIntroduction
        params["SelfIntroductionAudio"] = param.selfIntroductionAudio
        params["AudioDuration"] = param.audioDuration

        var subscription: Disposable? = null
        subscription = AppApiFactory.getApi()
            .saveSelfIntr(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { body ->
                    saveResultLiveData.value = body.code == 1
                    subscription?.dispose()
                },
                { error ->
                    subscription?.dispose()
                    error.printStackTrace()
                    saveResultLiveData.value = false
                }
            )

    }

    fun saveJobWill(job: JobWillParams) {

        val param = mutableMapOf<String, Any?>()

        param["ExpectedPosition"] = job.expectedPosition
        param["ExpectedSalary1"] = job.expectedSalary1
        param["ExpectedSalary2"] = job.expectedSalary2
        // The workplace value is passed through as given, and nothing is serialised here.
        param["ExpectedWorkplaceJson"] = job.expectedWorkplaceJson

        var subscription: Disposable? = null
        subscription = AppApiFactory.getApi()
            .saveJobWill(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { body ->
                    saveResultLiveData.value = body.code == 1
                    subscription?.dispose()
                },
                { error ->
                    subscription?.dispose()
                    error.printStackTrace()
                    saveResultLiveData.value = false
                }
            )

    }

}
