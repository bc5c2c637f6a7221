/*
 * Builds the home page: it wires a top banner, three carousels of demand and supply items, a
 * service grid, a job list and a park list to a HomeViewModel, and redraws them from its LiveData.
 * It also works out the user's region. Once location permission is granted, a GPS position goes to
 * a region-by-location request; when permission is refused, empty coordinates are sent instead.
 * The answer is stored in GlobalViewModel and applied as onResume does, setting provinceId and
 * cityId before the page data is loaded. The order matters: onCreate registers the scan launcher
 * and starts the location request, onCreateView inflates the binding and wires the views, and
 * onResume reloads the data and restarts the carousels that onPause stops.
 */
package cn.zaltalia.app.ui.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import cn.zaltalia.app.GlobalViewModel
import cn.zaltalia.app.R
import cn.zaltalia.app.entity.home.Banner
import cn.zaltalia.app.entity.home.BusinessJob
import cn.zaltalia.app.entity.home.Demand
import cn.zaltalia.app.entity.home.HomePageData
import cn.zaltalia.app.entity.home.Park
import cn.zaltalia.app.entity.home.ServiceClass
import cn.zaltalia.app.entity.home.Supply
import cn.zaltalia.app.entity.region.RegionDataInfo
import cn.zaltalia.app.ui.scan.ScanActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

import com.zhpan.bannerview.BaseViewHolder

import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions

import app.adapter.HomeHireAdapter
import app.adapter.ItemClickListener
import app.adapter.ParkAdapter
import app.adapter.ServiceClassColorAdapter
import app.api.AppApiFactory
import app.api.ResponseCallback
import app.binding.FragmentNewHomeBinding
import app.util.AppUi
import app.util.DensityUtils

class NewHomeFragment : Fragment() {
    /**
     * Set in onCreateView; every method here that touches a view reads it, so none of them may run
     * before the view has been created.
     */
    lateinit var binding: FragmentNewHomeBinding
    /**
     * Kept as fields so that both the location listener itself and onDestroy can stop the GPS
     * updates; the listener stays null when a last known fix was used instead.
     */
    private var locationManager: LocationManager? = null
    private var locationListener: LocationListener? = null
    /**
     * Registered in onCreate, because AndroidX requires activity-result registration before the
     * fragment is started; it is launched from the scan icon.
     */
    private lateinit var launch: ActivityResultLauncher<ScanOptions>

    /**
     * Created lazily and scoped to this fragment; onCreateView also registers it as an observer of
     * the fragment's lifecycle.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(HomeViewModel::class.java) }

    //需要应用请求的权限列表
    private val permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    //权限请求码
    private val requestCode = 1001

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A scan result arrives here after the capture screen closes.
        launch = this.registerForActivityResult(ScanContract()) { result ->
            if (TextUtils.isEmpty(result.contents)) {
                return@registerForActivityResult
            }
            // The prefix check is case-sensitive, so a code whose scheme is written in upper case
            // is shown as a toast rather than opened.
            if (result.contents.startsWith("http://") || result.contents
                    .startsWith("https://")
            ) {
                openLink(result.contents)
            } else {
                AppUi.showToast(requireContext(), result.contents)
            }
        }
        // Once, as the page is created: the region from the device's position (asks the permission).
        requestLocation()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNewHomeBinding.inflate(inflater)
        // LifecycleRegistry ignores an observer that was already added, so recreating the view
        // does not register the view model twice.
        lifecycle.addObserver(viewModel)
        setupViews()
        return binding.root
    }

    override fun onDestroy() {
        // Removing the GPS listener here stops a pending update from calling back into a destroyed
        // fragment.
        super.onDestroy()
        locationListener?.let {
            locationManager?.removeUpdates(it)
        }
        binding.mainBanner.destroy()
    }

    override fun onPause() {
        // The three auto-playing carousels are stopped while the page is not visible; onResume
        // starts them again.
        super.onPause()
        binding.mainBanner.stop()
        binding.bvpNews.stopLoop()
        binding.bvpSupply.stopLoop()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the answer to this fragment's own request, code 1001 from requestLocation, is
        // handled here.
        if (requestCode == this.requestCode) {
            // Both results must be granted, in the order of the permissions array: coarse first,
            // then fine. If coarse is granted but fine is denied, the dialog opens instead of the
            // location request.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // This second call passes the permission check and goes on to read the position.
                requestLocation()
            } else {
                showPermissionDialog()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // The region is null until the first lookup answers; until then, the address label and the
        // view model ids keep their earlier values.
        val region = GlobalViewModel.getInstance().regionDataInfo
        region?.let {
            viewModel.provinceId = it.ProvinceID
            viewModel.cityId = it.CityID
            // A ProvinceID of 0 shows the label "全国"; any other value shows the city name.
            if (it.ProvinceID == 0) {
                binding.tvAddress.text = "全国"
            } else {
                binding.tvAddress.text = it.CityName
            }
        }
        // The loads rerun on every resume, not only on first display; the jobs follow the region.
        viewModel.loadHomePage()
        viewModel.loadServiceClasses()
        // The page number is the tab index plus one, the same mapping the tab listener uses: tab 0
        // gives 1 and tab 1 gives 2.
        viewModel.loadSearchPage(binding.tabHire.selectedTabPosition + 1)

        binding.mainBanner.start()
        binding.bvpNews.startLoop()
        binding.bvpSupply.startLoop()

    }

    /**
     * Runs on each onCreateView. The observers are bound to viewLifecycleOwner, so they end
     * together with the view they update.
     */
    private fun setupViews() {
        // Shared by the top banner's adapter and the home-page observer, which replaces its
        // contents on each update.
        val banners = ArrayList<Banner>()

        // The service classes are laid out four to a row.
        binding.rvService.layoutManager = GridLayoutManager(context, 4)
        val serviceAdapter = ServiceClassColorAdapter(requireContext())
        binding.rvService.adapter = serviceAdapter
        viewModel.serviceClasses.observe(viewLifecycleOwner) { models: List<ServiceClass>? ->
            if (models != null) {
                serviceAdapter.submitList(models)
                serviceAdapter.notifyDataSetChanged()
            }
        }
        // Items are cast to ServiceClass. A click opens the service search with the class id as
        // parentID and the class name as title; onItemSelected reaches a method with an empty
        // body.
        serviceAdapter.setItemClickListener(object : ItemClickListener<Any?> {
            override fun onItemSelected(any: Any?, position: Int) {
                onServiceClick(any as ServiceClass, position)
            }

            override fun onItemClick(any: Any?, position: Int) {
                openServiceSearch(any as ServiceClass, position)
            }

            private fun openServiceSearch(t: ServiceClass, position: Int) {
                ARouter.getInstance().build("/service/search")
                    .withInt("parentID", t.ProductClassID)
                    .withString("title", t.ClassName)
                    .navigation()
            }

            private fun onServiceClick(t: ServiceClass, position: Int) {
            }
        })

        binding.ivMsg.setOnClickListener {
            ARouter.getInstance().build("/message/index").navigation()
        }
        binding.ivScan.setOnClickListener {
            // The capture screen is ScanActivity on camera 0, with the beep on and no barcode
            // image kept; the result goes to the callback registered in onCreate.
            val mOptions: ScanOptions =
                ScanOptions().setCaptureActivity(ScanActivity::class.java)
                    .setPrompt("请对准二维码")
                    .setCameraId(0)
                    .setBeepEnabled(true)
                    .setBarcodeImageEnabled(false)
            launch.launch(mOptions)
        }
        binding.llSearch.setOnClickListener {
            ARouter.getInstance().build("/search/index").navigation()
        }
        binding.llLocation.setOnClickListener {
            ARouter.getInstance().build("/location/index").navigation()
        }
        binding.ivCircle.setOnClickListener {
            ARouter.getInstance().build("/circle/index").navigation()
        }
        binding.llZwl.setOnClickListener {
            ARouter.getInstance().build("/demand/index").navigation()
        }
        binding.llZcf.setOnClickListener {
            ARouter.getInstance().build("/industrial/index").navigation()
        }
        binding.llZxz.setOnClickListener {
            // Logged-in users go straight to "/unused/add". Anyone else is sent to "/login/index"
            // with tab 1 in a bundle and "/home/index" as path.
            if (AppUi.isLoggedIn()) {
                ARouter.getInstance().build("/unused/add").navigation()
            } else {
                val bundle = Bundle()
                bundle.putInt("tab", 1)
                ARouter.getInstance().build("/login/index")
                    .withBundle("bundle", bundle)
                    .withString("path", "/home/index")
                    .navigation()
            }
        }
        binding.llZcj.setOnClickListener {
            ARouter.getInstance().build("/cloud/factory").navigation()
        }
        binding.tvDamendMore.setOnClickListener {
            ARouter.getInstance().build("/demand/index").navigation()
        }
        binding.tvHireMore.setOnClickListener {
            ARouter.getInstance().build("/hire/index").navigation()
        }
        // The bvpNews carousel shows each demand's content, loops and moves on every 5000 ms. It
        // is filled by the home-page observer.
        binding.bvpNews.setAdapter(object : com.zhpan.bannerview.BaseBannerAdapter<Demand>() {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_home_new_hd
            }

            override fun bindData(
                holder: BaseViewHolder<Demand>?,
                t: Demand?,
                position: Int,
                pageSize: Int,
            ) {
                holder?.let {
                    val textView =
                        it.itemView.findViewById<TextView>(R.id.tv_hd)
                    textView.text = t?.AppDemandContent
                }
            }
        }).setAutoPlay(true).setCanLoop(true).setOrientation(1).setInterval(5000).setIndicatorVisibility(4).create()
        // The bvpText carousel shows the same demand list, moves on every 3000 ms, and opens the
        // demand detail when a page is clicked.
        binding.bvpText.setAdapter(object : com.zhpan.bannerview.BaseBannerAdapter<Demand>() {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_home_zxqg
            }

            override fun bindData(
                holder: BaseViewHolder<Demand>?,
                t: Demand?,
                position: Int,
                pageSize: Int,
            ) {
                holder?.let {
                    it.itemView?.let { view ->
                        val textView = view.findViewById<TextView>(R.id.tv_title)
                        textView?.let { tv ->
                            tv.text = t?.AppDemandContent
                        }
                    }
                }
            }
        }).setOnPageClickListener { view, position ->
            val data = viewModel.getHomePageData().value
            // position indexes the current homePageData.demandList. This matches only because the
            // observer feeds this banner that same list. A click before any data arrives, or at a
            // position outside the current list, does nothing.
            data?.let {
                it.DemandList.getOrNull(position)?.let { demand ->
                    ARouter.getInstance().build("/demand/detail")
                        .withInt("demandId", demand.AppDemandID)
                        .navigation()
                }
            }

        }.setAutoPlay(true).setCanLoop(true).setOrientation(1).setInterval(3000).setIndicatorVisibility(4).create()
        // The bvpSupply carousel shows each supply's title, content, time and first picture,
        // moving on every 5000 ms.
        binding.bvpSupply.setAdapter(object : com.zhpan.bannerview.BaseBannerAdapter<Supply>() {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_home_supply
            }

            override fun bindData(
                holder: BaseViewHolder<Supply>?,
                t: Supply?,
                position: Int,
                pageSize: Int,
            ) {
                holder?.let {
                    val textView =
                        it.itemView.findViewById<TextView>(R.id.tv_title)
                    textView.text = t?.AppDemandTitle
                    val textContent =
                        it.itemView.findViewById<TextView>(R.id.tv_content)
                    textContent.text = t?.AppDemandContent
                    val textTime =
                        it.itemView.findViewById<TextView>(R.id.tv_time)
                    textTime.text = t?.AddTime
                    // The first entry of AppDemandPicsList is used; an empty list falls back to an
                    // empty string.
                    val picUrl = if (t?.AppDemandPicsList!!.isNotEmpty()) {
                        t.AppDemandPicsList[0]
                    } else {
                        ""
                    }
                    val imageView =
                        it.itemView.findViewById<ImageView>(R.id.iv_img)
                    // The corners are rounded by 8 dp converted to pixels, and the placeholder
                    // drawable is shown if the image fails to load.
                    Glide.with(it.itemView)
                        .load(picUrl)
                        .apply(
                            RequestOptions.bitmapTransform(
                                RoundedCorners(
                                    DensityUtils.dp2px(context, 8f)
                                )
                            )
                        )
                        .error(R.drawable.icon_image_placeholder)
                        .into(imageView)
                }
            }
        }).setOnPageClickListener { view, position ->
            val data = viewModel.getHomePageData().value
            data?.let {
                // The supply list is indexed the same way as the demand list, and supplies open
                // the same "/demand/detail" route using their AppDemandID.
                it.SupplyList.getOrNull(position)?.let { supply ->
                    ARouter.getInstance().build("/demand/detail")
                        .withInt("demandId", supply.AppDemandID)
                        .navigation()
                }
            }
        }.setAutoPlay(true).setCanLoop(true).setOrientation(1).setInterval(5000).setIndicatorVisibility(4).create()
        val latestTab = binding.tabHire.newTab()
        latestTab.setText("最新")
        latestTab.select()
        val nearbyTab = binding.tabHire.newTab()
        nearbyTab.setText("周边")
        binding.tabHire.addTab(latestTab)
        binding.tabHire.addTab(nearbyTab)
        // The listener is added after the tabs, so adding them triggers no load; page 1 is
        // requested directly instead.
        viewModel.loadSearchPage(1)
        binding.tabHire.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A selected tab maps to a page: index 0 gives page 1 and index 1 gives page 2.
                viewModel.loadSearchPage(tab.position + 1)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        // Mirrors the current park list so that a tab's position picks its park; it stays empty
        // until home data arrives.
        val loadData = ArrayList<Park>()
        binding.tabPrint.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs selected before any park data has arrived load nothing.
                if (loadData.isNotEmpty()) {
                    // The tab at position 2, for example, loads the park at loadData[2], using its
                    // IndustrialParkID.
                    viewModel.loadParkPage(loadData[tab.position].IndustrialParkID)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        // The top banner loops on its own, shows a circle indicator, and is bound to the shared
        // banners list.
        binding.mainBanner.isAutoLoop(true).setIndicator(CircleIndicator(context))
            .setAdapter(object : BannerImageAdapter<Banner>(banners) {

                override fun onBindView(
                    holder: BannerImageHolder?,
                    data: Banner,
                    position: Int,
                    size: Int,
                ) {
                    // Each banner's AdPic is loaded into the holder's image view, with the
                    // placeholder drawable shown on error.
                    Glide.with(activity!!)
                        .load(data.AdPic)
                        .error(R.drawable.icon_image_placeholder)
                        .into(holder!!.imageView)
                }

            })
        // Each home-page update replaces the banner images. An empty demand or supply list leaves
        // the carousel on its previous items, because refreshData is skipped.
        viewModel.getHomePageData().observe(viewLifecycleOwner) { data: HomePageData ->
            banners.clear()
            banners.addAll(data.BannerList)
            binding.mainBanner.setDatas(banners).start()
            if (data.DemandList.isNotEmpty()) {
                binding.bvpText.refreshData(data.DemandList)
                binding.bvpNews.refreshData(data.DemandList)
            }
            if (data.SupplyList.isNotEmpty()) {
                binding.bvpSupply.refreshData(data.SupplyList)
            }
            // The park tabs index loadData; the first tab added is selected and loads its park.
            if (data.ParkList != loadData) {
                loadData.clear()
                loadData.addAll(data.ParkList)
                binding.tabPrint.removeAllTabs()
                data.ParkList.forEach { binding.tabPrint.addTab(binding.tabPrint.newTab().setText(it.IndustrialParkName)) }
            }
        }



        // The job list is shown one item per row, with a vertical divider between rows.
        val hireAdapter = HomeHireAdapter(requireContext())
        binding.rvHire.layoutManager = LinearLayoutManager(requireContext())
        binding.rvHire.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        binding.rvHire.adapter = hireAdapter

        // Whatever page the tab or resume last asked for replaces the list.
        viewModel.getPageList().observe(viewLifecycleOwner) { models: List<Any?>? ->
            if (models != null) {
                hireAdapter.submitList(models)
                hireAdapter.notifyDataSetChanged()
            }
        }
        // Items are cast to BusinessJob; a click opens "/hire/detail" with its businessJobID, and
        // onItemSelected reaches an empty method.
        hireAdapter.setItemClickListener(object : ItemClickListener<Any?> {
            override fun onItemSelected(any: Any?, position: Int) {
                onJobClick(any as BusinessJob, position)
            }

            override fun onItemClick(any: Any?, position: Int) {
                openJobDetail(any as BusinessJob, position)
            }

            private fun openJobDetail(t: BusinessJob, position: Int) {
                ARouter.getInstance().build("/hire/detail")
                    .withInt("BusinessJobID", t.businessJobID)
                    .navigation()
            }


            private fun onJobClick(t: BusinessJob, position: Int) {
            }
        })


        // The park list shows the entries for the park chosen in the tabPrint tabs.
        val printAdapter = ParkAdapter(requireContext())
        binding.rvPrint.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPrint.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        binding.rvPrint.adapter = printAdapter
        // Each new park page replaces the list.
        viewModel.getParkPageData().observe(viewLifecycleOwner) { parts: List<Any?>? ->
            if (parts != null) {
                printAdapter.submitList(parts)
                printAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Called from onCreate and again once both permissions have been granted.
     */
    fun requestLocation() {
        // 当前是否有定位权限
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            || ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            //申请权限
            // The fragment's own request, so that its result reaches onRequestPermissionsResult.
            requestPermissions(
                permissions,
                requestCode
            )
            return
        } else {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                uploadCoordinates("", "")
                return
            }
            locationManager =
                requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // The last known GPS fix is sent at once. Only when there is none is a listener
            // registered, with at least 5000 ms and 10 m between updates. The first update is
            // uploaded and ends the updates, so later ones don't replace a region picked since.
            val lastLocation =
                locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            if (lastLocation != null) {
                uploadCoordinates(
                    lastLocation.longitude.toString(),
                    lastLocation.latitude.toString()
                )
            } else {
                locationListener = object : LocationListener {
                    override fun onLocationChanged(location: Location) {
                        locationListener?.let { locationManager?.removeUpdates(it) }
                        //经度
                        val longitude = location.longitude
                        //纬度
                        val latitude = location.latitude

                        // Both values are written to the debug log under the tag "location".
                        Log.d("location", "latitude:$latitude" + "longitude:$longitude")
                        // Longitude is passed first and latitude second, matching the parameter
                        // order of uploadCoordinates.
                        uploadCoordinates(longitude.toString(), latitude.toString())
                    }

                    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                    }

                    override fun onProviderEnabled(provider: String) {
                    }

                    override fun onProviderDisabled(provider: String) {
                    }
                }
                // 注册监听函数
                locationManager?.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    5000L,
                    10f, locationListener!!
                )
            }
        }
    }

    /**
     * Sends the coordinates as strings under the keys Longitude and Latitude; these are empty when
     * no position is used, after the dialog is cancelled. A successful answer is saved as the
     * region, and an error leaves the current region unchanged.
     */
    private fun uploadCoordinates(longitude: String, latitude: String) {
        val params: MutableMap<String, Any> =
            LinkedHashMap<String, Any>()
        params["Longitude"] = longitude
        params["Latitude"] = latitude
        // A new default API instance is created for each lookup.
        val httpContract = AppApiFactory.createDefault()
        httpContract.getRegionByLocation(params)
            .enqueue(object : ResponseCallback<RegionDataInfo>() {
                override fun onError(
                    err: String,
                    code: Int,
                ) {

                }

                override fun onSuccess(any: RegionDataInfo) {
                    saveRegion(any as RegionDataInfo)
                }
            })
    }

    private fun showPermissionDialog() {
        // Confirm opens this app's settings page, where the permission can be turned on; cancel
        // sends empty coordinates so that the region lookup still runs.
        AppUi.showConfirmSimple(
            context,
            "获取位置权限",
            "我们需要定位权限来提供相关服务，请前往设置中手动开启权限。",
            object : AppUi.ConfirmListener {
                override fun confirm() {
                    val intent =
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The "package" scheme with this app's package name picks which app's settings
                    // page is opened.
                    intent.data = Uri.fromParts("package", requireActivity().packageName, null)
                    startActivity(intent)
                }

                override fun cancel() {
                    uploadCoordinates("", "")
                }

            }
        )
    }

    /**
     * 保存区域信息
     *
     * @param regionDataInfo 区域信息
     */
    private fun saveRegion(regionDataInfo: RegionDataInfo) {
        // Stored globally and read in onResume; the lookup answers after the page's first
        // resume, so it is read now as a resume does.
        val m: GlobalViewModel = GlobalViewModel.getInstance()
        m.regionDataInfo = regionDataInfo
        // When the page is not resumed, its next onResume reads the stored region anyway.
        if (isResumed) onResume()
    }

    /**
     * Opens the link in whatever app handles ACTION_VIEW for the URI. Any exception, such as when
     * no app can open it, is caught and ignored, so nothing happens.
     */
    fun openLink(link: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

}
