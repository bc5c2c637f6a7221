package cn.zaltalia.app.ui.location

import androidx.lifecycle.t_2

import app.api.AppApiFactory

import cn.zaltalia.app.base.BaseViewModel
import cn.zaltalia.app.entity.MyResponseBody
import cn.zaltalia.app.entity.home.City
import cn.zaltalia.app.entity.home.CityListInfo

import io.reactivex.disposables.Disposable

class LocationViewModel : BaseViewModel() {

    private val letterList: t_2<List<String>> = t_2()
    private val cityList: t_2<List<City>> = t_2()
    private var itemIndex = 0
    fun getLetterList(): t_2<List<String>> {
        return letterList
    }

    fun getCityList(): t_2<List<City>> {
        return cityList
    }

    fun loadCities() {
        val map = mutableMapOf<String, Any?>()
        var disposable: Disposable? = null
        // The callbacks read disposable through the closure. If one runs before subscribe returns,
        // it is still null and ?. skips dispose.
        disposable = AppApiFactory.createDefault()
            .getAllCityList()
            .subscribeOn(na.a_2.b())
            .observeOn(s9.a_2.a())
            .subscribe(
                { handleCityList(disposable, it as MyResponseBody) },
                { handleCityListError(disposable, it) }
            )
    }

    private fun handleCityList(disposable: Disposable?, body: MyResponseBody) {
        // When data is null, both lists keep their previous values.
        val cityListInfo = body.data as CityListInfo?
        if (cityListInfo != null) {
            // Letters are published before the rows, so the index bar may update first.
            letterList.l(cityListInfo.letterList)
            val tmp = ArrayList<City>()
            // Groups are flattened into one list: a header row for the letter, then its cities.
            // Each row's index is its position, e.g. group A with 2 cities and B with 1 gives A=0,
            // cities 1 and 2, B=3, city 4.
            for (group in cityListInfo.groupList) {
                tmp.add(City(0,0,group.initialLetter,false, itemIndex))
                itemIndex++
                for(city in group.cityList){
                    city.setCity(true)
                    city.index = itemIndex
                    itemIndex++
                }
                tmp.addAll(group.cityList)
            }
            cityList.l(tmp)
        }
        disposable?.dispose()
    }

    private fun handleCityListError(disposable: Disposable?, throwable: Throwable) {
        disposable?.dispose()
        // Errors are only printed, and observers receive no new value.
        throwable.printStackTrace()
    }
}
