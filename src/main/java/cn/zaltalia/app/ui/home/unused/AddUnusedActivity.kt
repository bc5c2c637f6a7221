/*
 * Runs a form screen for publishing an idle item, where typed input, dialog choices and a location
 * lookup all write into one shared IdleInfo draft. On each start with no province set, it checks
 * location permission, takes a last-known or fresh GPS fix, and asks the API for the matching
 * region to fill the address fields. Submitting runs onSubmit's checks in order, then uploadImage.
 * A successful upload stores the returned paths and calls doSubmit, which hands the draft to the
 * view model. The view model's publish result dismisses the loading dialog and closes the screen
 * only on success.
 */
package cn.zaltalia.app.ui.home.unused

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.api.AppApiFactory
import app.api.ResponseCallback
import cn.zaltalia.app.R
import cn.zaltalia.app.base.BaseActivity
import cn.zaltalia.app.entity.region.RegionDataInfo
import cn.zaltalia.app.entity.unused.IdleInfo
import cn.zaltalia.app.entity.unused.ProductClass
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.entity.LocalMedia
import app.binding.ActivityAddBinding
import app.dialog.IdleClassDialog
import app.dialog.IdleContactDialog
import app.dialog.IdleTradeTypeDialog
import app.dialog.RegionPickerDialog
import upload.UploadManager
import app.util.AppUi
import app.util.AppUtils

/**
 * Reachable through ARouter by this path; ARouter injection runs in onCreate.
 */
@Route(path = "/unused/add")
class AddUnusedActivity : BaseActivity() {

    private lateinit var binding:ActivityAddBinding

    /**
     * Created on first access, which is in onCreate after super. The activity-scoped provider
     * returns the same instance across configuration changes.
     */
    private val viewModel: UnusedViewModel by lazy {
        ViewModelProvider(this)[UnusedViewModel::class.java]
    }

    /**
     * Requested together, and results are read in this order: coarse at index 0, fine at index 1.
     */
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Matches the permission result back to the request made in requestLocationPermission.
     */
    private val REQUEST_LOCATION_PERMISSION = 1001111

    /**
     * The one draft that every listener writes into and that is published as is. It is never
     * reassigned, so after a failed upload or publish, earlier selections stay in place for a
     * retry.
     */
    private var idle = IdleInfo()
    /**
     * Passed unchanged to the class dialog each time it opens.
     */
    private val mList = ArrayList<ProductClass>()
    /**
     * Cleared before each refill, so a second successful upload does not append to the paths from
     * the first.
     */
    private val images = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ARouter.getInstance().inject(this)
        // Lets the view model receive this screen's lifecycle events.
        lifecycle.addObserver(viewModel)
        initViews()
    }

    /**
     * Both are kept as fields so that a later request or onDestroy can unregister the same
     * listener.
     */
    private var locationManager:LocationManager?=null
    private var listener:LocationListener?=null
    override fun onDestroy() {
        super.onDestroy()
        // A listener exists only if no last-known fix was found. Otherwise nothing was registered.
        if (listener != null){
            locationManager?.removeUpdates(listener!!)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_LOCATION_PERMISSION){
            // Both entries must be granted. Re-entering requestLocationPermission then passes its
            // permission check and starts the lookup.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED){
                requestLocationPermission()
            }else{
                showPermissionDeniedDialog()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart also runs when the user returns from the settings page. A ProvinceID of 0 means
        // no region is set yet, so the lookup repeats until the picker or the API supplies one.
        if (idle.ProvinceID == 0){
            requestLocationPermission()
        }
    }

    private fun initViews(){
        val regionDialog = RegionPickerDialog(this)
        regionDialog.withSelectListener(object : RegionPickerDialog.OnRegionSelectListener{
            override fun onRegionSelected(region: RegionPickerDialog.RegionSelection?) {
                region?.run {
                    // Picker keys are parsed with toInt, so a non-numeric key throws
                    // NumberFormatException.
                    idle.ProvinceID = province.key.toInt()
                    idle.CityID = city.key.toInt()
                    idle.AreaID = area.key.toInt()
                    // The picker chooses only three levels, so any street from an earlier source
                    // is cleared. Address holds just the area label, while the text view shows all
                    // three.
                    idle.StreetID = 0
                    idle.Address = area.label
                    binding.addressText.text = "${province.label} ${city.label} ${area.label}"
                }
            }
        })
        binding.addressText.setOnClickListener {
            regionDialog.show()
        }

        binding.titleInput.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Reads the field's full length after every edit, so 12 characters show "12/50".
                // The limit itself is not enforced here.
                binding.textCountText.text = binding.titleInput.text.length.toString() + "/50"
            }

        })

        // This default matches the radio button checked on the next line. Later, rb_ykj maps to 1
        // and any other checked id maps to 2.
        idle.IdlePriceType = 1
        binding.ykjRadio.isChecked = true
        binding.priceTypeGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_ykj){
                idle.IdlePriceType = 1
            }else{
                idle.IdlePriceType = 2
            }
        }

        // Limits the picker to six images.
        binding.selectFile.setSelectMax(6)

        binding.addCard.setOnClickListener {
            onSubmit()
        }

        // Dismisses the loading dialog that doSubmit opened. On false the screen stays open with
        // its data for another try.
        viewModel.getPublishResult().observe(this) {
            AppUi.dismissLoading()
            AppUi.showToast(this, if(it) "发布成功" else "发布失败！")
            if(it){
                finish()
            }
        }

        val classDialog = IdleClassDialog()

        classDialog.setOnClassSelectedListener(object : IdleClassDialog.OnClassSelectedListener{
            override fun onClassSelected(select1: ProductClass, select2: ProductClass, select3: ProductClass) {
                // The third-level id becomes the item's class. The arrays keep the full path, and
                // onSubmit treats a non-empty ID array as proof that a class was chosen.
                idle.ProductClassID = select3.productClassID
                idle.ProductClassIDArray = arrayOf(select1.productClassID.toString(), select2.productClassID.toString(), select3.productClassID.toString())
                idle.ProductClassNameArray = arrayOf(select1.className, select2.className, select3.className)
                binding.classText.text = "${select1.className}/${select2.className}/${select3.className}"
            }
        })
        binding.ppPriceTypeLayout.setOnClickListener {
            classDialog.showDialog(supportFragmentManager, mList)
        }

        val tradeDialog = IdleTradeTypeDialog()

        tradeDialog.setCallback(object : IdleTradeTypeDialog.TradeTypeCallback{
            override fun onTradeTypeSelected(tradeType: Int, content: String) {
                // The content is stored as the delivery cost for every trade type. Types 1 and 2
                // get their own labels, and any other value gets the third label.
                idle.IdleTradeType = tradeType
                idle.DeliveryCost = content
                when(tradeType){
                    1->{
                        binding.typeText.text = resources.getString(R.string.text_trade_yj)
                    }
                    2->{
                        binding.typeText.text = resources.getString(R.string.text_trade_zt)
                    }
                    else->{
                        binding.typeText.text = resources.getString(R.string.text_trade_shsm)
                    }
                }
            }
        })

        binding.payTypeLayout.setOnClickListener {
            // Gives the dialog the trade type currently stored in the draft.
            tradeDialog.showDialog(supportFragmentManager, idle.IdleTradeType)
        }

        val contactDialog = IdleContactDialog()

        contactDialog.setCallback(object : IdleContactDialog.ContactCallback{
            override fun onContactConfirmed(type: Int, wechat: String, phone: String) {
                // Type 0 sets only the WeChat flag and any other type sets only the mobile flag.
                // Both contact values are stored in either case.
                if (type == 0){
                    idle.IsShowWeiXinAccount = 1
                    idle.IsShowMobile = 0
                }else{
                    idle.IsShowWeiXinAccount = 0
                    idle.IsShowMobile = 1
                }
                idle.WeiXinAccount = wechat
                idle.Mobile = phone
            }
        })

        binding.contractLayout.setOnClickListener {
            // Reverses the callback's mapping: a WeChat flag of 0 sends type 1, otherwise type 0.
            contactDialog.showDialog(supportFragmentManager, if (idle.IsShowWeiXinAccount == 0)1 else 0)
        }
    }

    /**
     * Called only from the upload success path. The publish observer dismisses this loading
     * dialog.
     */
    private fun doSubmit(){
        AppUi.showLoadingMessage(context, "发布中")
        viewModel.publishIdle(idle)
    }

    /**
     * Checks run in a fixed order, and the first failure shows a warning and stops. Text fields
     * are copied into the draft as they are read, so values checked earlier stay stored even when
     * a later check fails.
     */
    fun onSubmit(){
        if (idle.ProvinceID == 0){
            AppUi.showWarningToast(this, "请选择所在城市")
            return
        }

        idle.Title = binding.titleInput.text.toString()
        if (AppUtils.isEmpty(idle.Title)){
            AppUi.showWarningToast(this, "请填写标题")
            return
        }

        idle.IdleContent = binding.contentInput.text.toString()
        if (AppUtils.isEmpty(idle.IdleContent)){
            AppUi.showWarningToast(this, "请填写闲置详情")
            return
        }

        // Price is kept as the raw input string, with no numeric parsing.
        idle.Price = binding.priceInputFirst.text.toString()
        if (AppUtils.isEmpty(idle.Price)){
            AppUi.showWarningToast(this, "请填写价格")
            return
        }

        if (idle.ProductClassIDArray.isEmpty()){
            AppUi.showWarningToast(this, "请选择闲置分类")
            return
        }

        // A delivery amount is required only when the stored trade type is 0.
        if (idle.IdleTradeType == 0 && AppUtils.isEmpty(idle.DeliveryCost)){
            AppUi.showWarningToast(this, "请输入邮寄金额")
            return
        }

        // At least one of the two contact flags must be set by the contact dialog.
        if (idle.IsShowWeiXinAccount == 0 && idle.IsShowMobile == 0){
            AppUi.showWarningToast(this, "请选择联系方式")
            return
        }

        // Images are checked last. uploadImage runs its own empty check before uploading.
        uploadImage()
    }

    // 申请定位权限
    fun requestLocationPermission(){
        // With both permissions granted, a last-known GPS fix is used at once if one exists.
        // Otherwise it waits for a fresh one.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
            locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val location = locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            if (location != null){
                getLocation(location.longitude.toString(), location.latitude.toString())
            }else{
                // Removes any earlier listener before replacing it, so repeated calls from onStart
                // do not leave several registered.
                listener?.let { locationManager?.removeUpdates(it) }
                listener = object : LocationListener {
                    override fun onLocationChanged(location: Location) {
                        // One-shot: it unregisters on the first fix, then sends that fix to the
                        // region lookup.
                        listener?.let { locationManager?.removeUpdates(it) }
                        val latitude: Double = location.latitude
                        val longitude: Double  = location.longitude
                        Log.d("location", "latitude:" + latitude + "longitude:" + longitude)
                        getLocation(longitude.toString(), latitude.toString())
                    }

                    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                    }

                    override fun onProviderEnabled(provider: String) {
                    }

                    override fun onProviderDisabled(provider: String) {
                    }
                }
                // Asks for updates at most every 5000 ms or every 10 m of movement.
                locationManager?.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 10.0f, listener!!)
            }
        }else {
            // When neither permission reports a rationale flag, an explanation is shown and
            // confirming requests both; cancelling does nothing. Otherwise the lookup runs without
            // coordinates.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) &&
                !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)){
                AppUi.showConfirmSimple(context, "获取定位权限", "我们需要定位权限获取您所在的城市以便提供服务", object :AppUi.ConfirmListener{
                    override fun confirm() {
                        ActivityCompat.requestPermissions(this@AddUnusedActivity, locationPermissions, REQUEST_LOCATION_PERMISSION)
                    }
                    override fun cancel() {

                    }
                })
            }else{
                // Empty strings are sent as coordinates, and the draft takes whatever region the
                // API returns for them.
                getLocation("", "")
            }
        }
    }

    /**
     * Coordinates travel as strings under the keys Longitude and Latitude. Errors are ignored, so
     * the province stays unset and the next onStart tries again.
     */
    private fun getLocation(longitude:String, latitude:String){
        val params : MutableMap<String, Any> = mutableMapOf()
        params["Longitude"] = longitude
        params["Latitude"] = latitude

        AppApiFactory.createDefault().getRegionByLocation(params).enqueue(object : ResponseCallback<RegionDataInfo>(){
            override fun onError(err: String, code: Int) {

            }

            override fun onSuccess(data: RegionDataInfo?) {
                // A null result throws here because of the non-null cast.
                bindRegion(data as RegionDataInfo)
            }

            fun bindRegion(regionDataInfo: RegionDataInfo){
                 // IDs are copied even when zero. The label is updated only for a non-zero
                 // province, so Address then keeps whatever text was already shown.
                 idle.ProvinceID = regionDataInfo.ProvinceID
                 idle.CityID = regionDataInfo.CityID
                 idle.AreaID = regionDataInfo.AreaID
                if (regionDataInfo.ProvinceID != 0){
                    binding.addressText.text = "${regionDataInfo.ProvinceName} ${regionDataInfo.CityName} ${regionDataInfo.AreaName}"
                }
                 idle.Address = binding.addressText.text.toString()
            }
        })
    }

    /**
     * Shown when the permission result is denied. Confirming opens this app's details page in
     * system settings, and returning there triggers the onStart retry. Cancelling falls back to
     * the lookup without coordinates.
     */
    private fun showPermissionDeniedDialog() {
        AppUi.showConfirmSimple(context, "获取位置权限", "我们需要定位权限来提供相关服务，请前往设置中手动开启权限。", object : AppUi.ConfirmListener{
            override fun confirm() {
                // 跳转到应用设置页
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                intent.setData(uri)
                startActivity(intent)
            }

            override fun cancel() {
                getLocation("", "")
            }

        })

    }

    /**
     * Copies each selected media item's file name, real path and size into an upload entry. Both
     * callbacks switch to the main thread before touching views or the draft.
     */
    fun uploadImage(){
        val files : List<LocalMedia> = binding.selectFile.getMedias()
        if(files.isEmpty()){
            AppUi.showWarningToast(this, "请至少上传一张图片")
            return
        }

        val filesUpload = ArrayList<UploadManager.UploadInfo>()
        files.forEach {
            val file = UploadManager.UploadInfo()
            file.fileName = it.fileName
            file.path = it.realPath
            file.width = it.width
            file.height = it.height
            filesUpload.add(file)
        }

        AppUi.showLoadingMessage(this, "正在上传")

        UploadManager.getInstance().upload(filesUpload, object : UploadManager.UploadCallback {
            override fun onSuccess(datas: MutableList<UploadManager.UploadInfo>) {
                runOnUiThread {
                    images.clear()
                    var newData = ArrayList<String>()
                    // Keeps only each returned entry's path.
                    datas.forEach {
                        newData.add(it.path)
                    }
                    images.addAll(newData)
                    // A fresh array of the returned path values, in the order the upload
                    // returns them.
                    idle.IdlePics = images.toTypedArray()
                    doSubmit()
                }
            }

            override fun onFailure() {
                runOnUiThread {
                    // Closes the loading dialog and leaves the form as it is, so the user can
                    // submit again.
                    AppUi.dismissLoading()
                    AppUi.showWarningToast(this@AddUnusedActivity, "上传失败")
                }
            }
        }, folder = "idle/images")
    }
}
