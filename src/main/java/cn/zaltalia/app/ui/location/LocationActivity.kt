/*
 * Lets the user choose a city, either from a grid of letter headers and cities loaded through
 * LocationViewModel or from a row showing the city found from the device's location. Location
 * fixes come from the network provider, or from GPS when network location is off, and each fix
 * goes to getLocation, which asks the server for the matching region and fills the located-city
 * row. Picking a list city, or tapping the located row once a region with a nonzero ProvinceID is
 * known, writes that region into GlobalViewModel and goes back. onBackPressed sets RESULT_OK only
 * when the global region differs from the one captured when the page opened. The side index bar
 * jumps the list to a letter through smoothMoveToPosition.
 */
package cn.zaltalia.app.ui.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.ItemClickListener
import app.adapter.LocationAdapter
import app.api.AppApiFactory
import app.api.ResponseCallback
import app.binding.ActivityLocationBinding

import cn.zaltalia.app.GlobalViewModel
import cn.zaltalia.app.base.BaseActivity
import cn.zaltalia.app.entity.home.City
import cn.zaltalia.app.entity.region.RegionDataInfo

import app.util.AppUi
import app.util.AppUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 定位城市页面
 */
@Route(path = "/location/index")
class LocationActivity : BaseActivity() {
    // 数据绑定引用
    lateinit var binding: ActivityLocationBinding
    /**
     * Created lazily on first use; onCreate registers it as a lifecycle observer and onDestroy
     * unregisters it.
     */
    private val viewModel:LocationViewModel by lazy {
        ViewModelProvider(this).get(LocationViewModel::class.java)
    }
    //当前选中的city
    private lateinit var region:RegionDataInfo
    //进入页面时的city
    private lateinit var thisRegion:RegionDataInfo
    //定位的city
    private lateinit var currRegion: RegionDataInfo
    /**
     * Assigned only when both location permissions are granted, so it can still be null in
     * onDestroy.
     */
    private var locationManager: LocationManager? = null
    /**
     * Copy of the latest list from the view model, which the index-bar filter searches by
     * CityName.
     */
    private val list = ArrayList<City>()
    /**
     * The one listener registered for updates: any earlier listener is removed before a new one is
     * registered, and onDestroy removes this one.
     */
    private var listener:LocationListener?=null
    /**
     * Holds the first visible position after scrolling stops, or the target of the last index-bar
     * jump.
     */
    var mPosition = 0
    var shouldMove = true
    // 定位权限列表
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    //定位权限请求码
    private val REQUEST_LOCATION_PERMISSION = 1001

    /**
     * 创建Activity实例时的生命周期，当Activity被创建时调用一次
     * @param savedInstanceState 当Activity被系统回收后再启动时，存放Activity的数据，如果不存在为null
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 绑定layout
        binding = ActivityLocationBinding.inflate(layoutInflater)
        ARouter.getInstance().inject(this)
        // 设置根布局
        setContentView(binding.root)
        // 声明周期感知能力
        lifecycle.addObserver(viewModel)
        // 初始化界面
        initViews()
    }
    // 根据经纬度获取所在城市
    private fun getLocation(Longitude: String, Latitude: String){
        // Coordinates are sent as strings under the keys Longitude and Latitude, and both
        // callbacks dismiss the loading indicator shown here.
        val map = mutableMapOf<String, Any?>()
        map["Longitude"] = Longitude
        map["Latitude"] = Latitude
        AppUi.showLoading(this)
        AppApiFactory.createDefault()
            .getRegionByLocation(map)
            .enqueue(object : ResponseCallback<RegionDataInfo>() {
                // On failure only the loading indicator is dismissed, so currRegion keeps its
                // previous value, or stays uninitialized, and the located row keeps its text.
                override fun onError(err: String, code: Int) {
                    AppUi.dismissLoading()
                }

                //重定位成功后展示定位的城市
                override fun onSuccess(regionDataInfo: RegionDataInfo) {
                    currRegion = regionDataInfo
                    //如果全局没选择city
                    if (GlobalViewModel.getInstance().regionDataInfo.ProvinceID == 0) {
                        // A ProvinceID of 0 counts as no selection, so only then does the located
                        // region become the global one; an existing choice is left as is.
                        GlobalViewModel.getInstance().regionDataInfo = currRegion
                    }
                    // The check reads ProvinceName while the label shows CityName, so a response
                    // with no province name shows the prompt text instead of a city.
                    if (AppUtils.isEmpty(regionDataInfo.ProvinceName)) {
                        binding.tvCurr.setText("获取当前城市")
                    } else {
                        binding.tvCurr.setText(regionDataInfo.CityName)
                    }
                    AppUi.dismissLoading()
                }
            })
    }
    // 初始化View
    private fun initViews() {
        //全局定义的现在的city
        thisRegion = GlobalViewModel.getInstance().regionDataInfo
        // The result reaches the observers registered further down, because LiveData delivers its
        // latest value to an observer once it becomes active.
        viewModel.loadCities()
        binding.llLocation.setOnClickListener(View.OnClickListener {
            // If a located region with a nonzero province exists, the tap adopts it and leaves;
            // otherwise the tap starts a location attempt, first asking for permissions if either
            // one is missing.
            if(::currRegion.isInitialized && currRegion.ProvinceID != 0) {
                GlobalViewModel.getInstance().regionDataInfo = currRegion
                onBackPressed()
            }else{
                //在这里判断权限定位...
                if (ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Both permissions are already granted here, so this call goes straight to
                    // registering for location updates.
                    requestLocationPermission()
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        locationPermissions,
                        REQUEST_LOCATION_PERMISSION
                    )
                }
            }
        })
        val adapter = LocationAdapter(this)
        val layoutManager = GridLayoutManager(this, 3)
        // The grid has three columns, and HeaderSpanSizeLookup gives each non-city row all three,
        // so each letter header fills a whole row.
        layoutManager.spanSizeLookup = HeaderSpanSizeLookup(adapter)
        binding.rvList.layoutManager = layoutManager
        binding.rvList.adapter = adapter
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling settles, the first visible position is recorded, and shouldMove
                // becomes true if that child's top is at or below the list's top edge.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0))
                    if (recyclerView.childCount > 0) {
                        shouldMove = recyclerView.getChildAt(0).top >= 0
                    }
                }
            }
        })
        // The local copy is refreshed together with the adapter so that index-bar lookups search
        // the same items the grid shows.
        viewModel.getCityList().observe(this) { newList ->
            list.clear()
            list.addAll(newList)
            adapter.submitList(newList)
            adapter.notifyDataSetChanged()
        }
        // Each string in the letter list becomes one section of the index bar.
        viewModel.getLetterList().observe(this) { newList ->
            binding.indexBar.setSections(newList!!.toTypedArray())
        }
        adapter.setClickListener(object : ItemClickListener<City> {
            override fun onItemSelected(t: City, position: Int) {
            }

            override fun onItemClick(t: City, position: Int) {
                // Header entries are built with isCity false in LocationViewModel, so tapping a
                // header does nothing. For a city, only ProvinceID, CityID and CityName are taken
                // from the item, and the other arguments are fixed.
                if(t.isCity){
                    region = RegionDataInfo(t.ProvinceID, t.CityID, 0, "", t.CityName, "")
                    GlobalViewModel.getInstance().regionDataInfo = region
                    onBackPressed()
                }
            }
        })
        // A non-null text is shown in the preview and scrolls to the first item whose CityName
        // equals it, using the item's stored index as its list position. With groups A (two
        // cities) and B, the indices are A header 0, its cities 1 and 2, and B header 3, so a
        // touch on B scrolls to 3. A null text hides the preview.
        binding.indexBar.setIndexBarFilter { _, _, text ->
            if(text != null) {
                binding.tvPreview.visibility = View.VISIBLE
                binding.tvPreview.text = text

                val targetPosition = list.find { it.CityName == text }
                if (targetPosition != null) {
                    mPosition = targetPosition.index
                    smoothMoveToPosition(binding.rvList, mPosition)
                }
            }else{
                binding.tvPreview.visibility = View.GONE
            }
        }
        // Starts a location attempt as soon as the page opens, which may bring up the permission
        // dialogs at once.
        requestLocationPermission()
    }
    //返回时如果全局city与进入页面时不同就设置结果为RESULT_OK
    override fun onBackPressed() {
        val tmpRegion = GlobalViewModel.getInstance().regionDataInfo
        // Uses equals, so whether a result is set depends on how RegionDataInfo defines equality.
        if(tmpRegion!=thisRegion){
            setResult(Activity.RESULT_OK)
        }
        super.onBackPressed()
    }
    /**
     * 在Activity被销毁时调用，结束Activity的生命周期
     * */
    override fun onDestroy() {
        super.onDestroy()
        // Stops updates so that no fix calls getLocation after the activity is gone.
        if (listener != null) {
            locationManager?.removeUpdates(listener!!)
        }
        lifecycle.removeObserver(viewModel)
    }
    //权限申请回调
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // Both results must be granted, in the order of locationPermissions (coarse, then
            // fine); anything else shows the dialog that points to the app's settings.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // 用户授予了定位权限
                requestLocationPermission()
            } else {
                // 用户拒绝了定位权限，显示权限被拒绝的弹窗
                showPermissionDeniedDialog()
            }
        }
    }
    /**
     * When both permissions are held, registers for updates from the network provider, or from GPS
     * if network location is off; otherwise it explains or requests the permissions. Each call
     * replaces any earlier listener.
     */
    fun requestLocationPermission(){
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED) {
            locationManager =
                getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val isNetworkLocation = locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            //优先使用网络定位
            if (isNetworkLocation) {
                // Removes the earlier listener so that repeated calls, from a row tap or a
                // permission grant, do not stack listeners that each run a lookup.
                listener?.let { locationManager?.removeUpdates(it) }
                listener = object : LocationListener {
                    override fun onLocationChanged(location: Location) {
                        val latitude = location.latitude
                        val longitude = location.longitude
                        Log.d("location", "latitude:$latitude" + "longitude:$longitude")
                        getLocation(longitude.toString(), latitude.toString())
                    }

                    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                    }

                    override fun onProviderEnabled(provider: String) {
                    }

                    override fun onProviderDisabled(provider: String) {
                    }
                }
                // Updates arrive at most every 5000 ms and only after 10 m of movement, and every
                // fix starts a new server lookup through getLocation.
                locationManager?.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    5000,
                    10f,
                    listener!!
                )
            } else {
                // The last known GPS fix is read before the dialog, so that cancelling can still
                // look up a region from it when one exists.
                val isGPSLocation = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
                val gpsLocation = locationManager!!.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                if (!isGPSLocation) {
                    AppUi.showConfirmSimple(context, "去打开", "定位未开启，请开启gps定位", object : AppUi.ConfirmListener {
                            override fun cancel() {
                                if (gpsLocation != null) {
                                    getLocation(gpsLocation.longitude.toString(),gpsLocation.latitude.toString())
                                }else{
                                    getLocation("","")
                                }
                            }

                            // Opens the system location settings screen; this dialog does not
                            // register a listener.
                            override fun confirm() {
                                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                startActivity(intent)
                            }
                        })
                    // Returns without registering a GPS listener while GPS is off.
                    return
                }
                listener?.let { locationManager?.removeUpdates(it) }
                listener = object : LocationListener {
                    override fun onLocationChanged(location: Location) {
                        val latitude = location.latitude
                        val longitude = location.longitude
                        Log.d("location", "latitude:$latitude" + "longitude:$longitude")
                        getLocation(longitude.toString(), latitude.toString())
                    }

                    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                    }

                    override fun onProviderEnabled(provider: String) {
                    }

                    override fun onProviderDisabled(provider: String) {
                    }
                }
                locationManager?.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    5000,
                    10f,
                    listener!!
                )
            }
        } else {
            // 显示解释弹窗
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )&&!ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )) {
                // shouldShowRequestPermissionRationale returns false for both permissions on the
                // first request and after a permanent denial, and in that case this dialog
                // explains before asking. When the system suggests a rationale, the permissions
                // are requested directly in the else branch.
                AppUi.showConfirmSimple(
                    context,
                    "获取位置权限",
                    "我们需要定位权限来获取您所在的城市以便提供服务",object : AppUi.ConfirmListener {
                        override fun cancel() {
                            getLocation("", "")
                        }
                        override fun confirm() {
                            ActivityCompat.requestPermissions(
                                this@LocationActivity,
                                locationPermissions,
                                REQUEST_LOCATION_PERMISSION
                            )
                        }
                    }
                )
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    locationPermissions,
                    REQUEST_LOCATION_PERMISSION
                )
            }
        }
    }
    //滚动到指定位置
    fun smoothMoveToPosition(recyclerView: RecyclerView, position: Int) {
        // 第一个可见位置
        val firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0))
        // 最后一个可见位置
        val lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.childCount - 1))
        // The path depends on where the target lies relative to the visible children. Above them,
        // smoothScrollToPosition stops once the item is visible. Among them, the list scrolls by
        // the child's top offset to put it at the top edge: with firstItem 10 and position 13,
        // child 3's top is used. Below them, PositionSmoothScroller snaps the item to the start.
        if (position < firstItem) {
            // 如果跳转位置在第一个可见位置之前，就smoothScrollToPosition可以直接跳转
            recyclerView.smoothScrollToPosition(position)

        } else if (position <= lastItem) {
            val movePosition = position - firstItem
            // Guards the child index, since layout positions and child indices can fall out of
            // step while items are being laid out.
            if (movePosition >= 0 && movePosition < recyclerView.childCount) {
                val top = recyclerView.getChildAt(movePosition).top
                recyclerView.smoothScrollBy(0, top)
            }
        } else {
            mPosition = position
            val smoothScroller = PositionSmoothScroller(this)
            smoothScroller.targetPosition = mPosition
            recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
        }
    }
    // 显示权限被拒绝的弹窗
    private fun showPermissionDeniedDialog() {
        AppUi.showConfirmSimple(
            context,
            "获取位置权限",
            "我们需要定位权限来获取您所在的城市以便提供服务，请前往设置中手动开启权限。",object : AppUi.ConfirmListener {
                override fun cancel() {
                    getLocation("", "")
                }

                override fun confirm() {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // The package URI points the settings screen at this app's own details
                        // page, where the user can grant the permissions.
                        data = Uri.fromParts("package", packageName, null)
                    }
                    startActivity(intent)
                }
            }
        )
    }
}
