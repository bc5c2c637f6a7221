/*
 * Fetches the full city list on each loadCities call and publishes it as two LiveData values: the
 * index letters, and a flat list that puts a header entry before each group's cities. Each entry's
 * index field holds its position in that flat list, and the activity uses it to scroll to a
 * letter.
 */
package cn.zaltalia.app.ui.location

import androidx.lifecycle.MutableLiveData

import app.api.AppApiFactory

import cn.zaltalia.app.base.BaseViewModel
import cn.zaltalia.app.entity.MyResponseBody
import cn.zaltalia.app.entity.home.City
import cn.zaltalia.app.entity.home.CityListInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LocationViewModel : BaseViewModel() {

    private val letterList: MutableLiveData<List<String>> = MutableLiveData()
    private val cityList: MutableLiveData<List<City>> = MutableLiveData()
    /**
     * Reset at the start of each response, so indices always begin at 0 and follow the order of
     * the flat list.
     */
    private var itemIndex = 0
    fun getLetterList(): MutableLiveData<List<String>> {
        return letterList
    }

    fun getCityList(): MutableLiveData<List<City>> {
        return cityList
    }

    fun loadCities() {
        val map = mutableMapOf<String, Any?>()
        var disposable: Disposable? = null
        // The callbacks capture disposable; observeOn posts them to the main thread, so the
        // assignment from subscribe has finished by the time they run.
        disposable = AppApiFactory.createDefault()
            .getAllCityList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleCityList(disposable, it as MyResponseBody<*>) },
                { handleCityListError(disposable, it) }
            )
    }

    private fun handleCityList(disposable: Disposable?, body: MyResponseBody<*>) {
        val cityListInfo = body.data as CityListInfo?
        if (cityListInfo != null) {
            letterList.postValue(cityListInfo.LetterList)
            val tmp = ArrayList<City>()
            itemIndex = 0
            for (group in cityListInfo.GroupList) {
                // The header entry carries the group's letter, isCity false and the current index;
                // the group's cities then take the following indices.
                tmp.add(City(0,0,group.InitialLetter,false, itemIndex))
                itemIndex++
                for(city in group.CityList){
                    city.isCity = true
                    city.index = itemIndex
                    itemIndex++
                }
                tmp.addAll(group.CityList)
            }
            cityList.postValue(tmp)
        }
        // The subscription is disposed after one response, so each loadCities call handles at most
        // one result.
        disposable?.dispose()
    }

    private fun handleCityListError(disposable: Disposable?, throwable: Throwable) {
        disposable?.dispose()
        throwable.printStackTrace()
    }
}
