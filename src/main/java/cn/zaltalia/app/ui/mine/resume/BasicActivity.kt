/*
 * Edits the basic section of a resume: it loads the record through ResumeViewModel, shows it in
 * the form, lets the user change the avatar, education, region and birth month, and saves it. The
 * data path is loadBasic, then the basicLiveData observer, which replaces item and fills the
 * views. The pickers and the upload callback then write into that same item. onSubmit copies the
 * text inputs, validates them and calls saveBasic. The avatar path runs from the permission check
 * to the image picker, a Glide preview, the upload, and finally item.headPic.
 */
package cn.zaltalia.app.ui.mine.resume

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.binding.BasicActivityBinding
import app.dialog.CommonPickerDialog
import app.dialog.DatePickerDialog
import app.dialog.RegionPickerDialog
import app.util.AppUi
import app.util.DensityUtils
import cn.zaltalia.app.R
import cn.zaltalia.app.base.BaseActivity
import cn.zaltalia.app.entity.dialog.SelectItemInfo
import cn.zaltalia.app.entity.resume.Basic
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.netease.yunxin.kit.common.utils.StringUtils
import toast.ToastUtils
import upload.UploadManager

/**
 * ARouter opens this screen by this path, and onCreate calls inject so the router can fill
 * annotated fields.
 */
@Route(path = "/resume/basic")
class BasicActivity : BaseActivity() {

    /**
     * Set in onCreate before initViews runs, so every listener and observer can read it.
     */
    private lateinit var binding: BasicActivityBinding

    /**
     * Created lazily on first access, which is the addObserver call in onCreate.
     * ViewModelProvider(this) scopes it to this activity's ViewModel store.
     */
    private val viewModel: ResumeViewModel by lazy {
        ViewModelProvider(this).get(ResumeViewModel::class.java)
    }

    /**
     * Requested together, and onRequestPermissionsResult reads the grant results by position in
     * this order: storage first, then camera.
     */
    private val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
    )

    /**
     * Matched in onRequestPermissionsResult to pick out the answer to the request made in
     * addImage.
     */
    private val REQUEST_CAMERA_PERMISSION = 0x1011112

    /**
     * Passed to the image picker on every open.
     */
    private val medias = arrayListOf<LocalMedia>()

    /**
     * Replaced by each non-null picker result. uploadImage builds its upload list from it.
     */
    private var selectMedias = arrayListOf<LocalMedia>()

    /**
     * Filled by the education type observer. showEduDialog uses list positions, so labels and keys
     * stay aligned.
     */
    private var eduSelects = arrayListOf<SelectItemInfo>()

    /**
     * The record being edited. The load observer replaces it, so a selection made before the load
     * arrives is lost with the old object.
     */
    private var item = Basic()

    /**
     * shouldShowRequestPermissionRationale returns false both before the first request and after a
     * permanent denial, so the middle branch covers the first request.
     */
    private fun addImage() {
        val checkSelfPermission1 = ContextCompat.checkSelfPermission(
            this, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (checkSelfPermission1 == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this, Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // We have permission to access the album and the camera
            chooseMedia()
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) && !ActivityCompat.shouldShowRequestPermissionRationale(
                this, Manifest.permission.CAMERA
            )
        ) {
            // Explain what the permissions are for, then show the system permission dialog
            AppUi.showConfirmSimple(context,
                "获取相册及相机权限",
                "用于选择或拍摄照片，如不允许，功能将无法正常使用。",
                object : AppUi.ConfirmListener {
                    override fun confirm() {
                        // The user's answer comes back through onRequestPermissionsResult with
                        // this request code.
                        ActivityCompat.requestPermissions(this@BasicActivity, permissions, REQUEST_CAMERA_PERMISSION)
                    }

                    override fun cancel() {

                    }
                })
        } else {
            // A permission was denied before, guide the user to app settings
            showPermissionDeniedDialog()
        }
    }

    /**
     * A null result returns early, and cancelling leaves item and the preview unchanged. A
     * non-empty result previews the first media and starts its upload.
     */
    private fun chooseMedia() {
        AppUi.openImagePicker(this, medias, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                result ?: return
                selectMedias = result
                if (selectMedias.size > 0) {
                    // The preview shows the local file at once, while item.headPic keeps its old
                    // value until the upload succeeds.
                    Glide.with(this@BasicActivity).load(selectMedias[0].availablePath).transform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCorners(DensityUtils.dp2px(this@BasicActivity, 60F))
                        )
                    ).into(binding.ivHead)
                    uploadImage()
                }
            }

            override fun onCancel() {

            }
        }, 1)
    }

    /**
     * The loading message stays until the saveResultLiveData observer dismisses it.
     */
    private fun doSubmit() {
        AppUi.showLoadingMessage(this, "保存中")
        viewModel.saveBasic(item)
    }

    private fun initViews() {
        viewModel.loadBasic()
        viewModel.basicLiveData.observe(this) { item ->
            this.item = item
            if (!StringUtils.isBlank(item.headPic)) {
                // The loaded item becomes the edited item, so a saved avatar passes the check
                // in onSubmit without a new upload. The text fields are read back from the inputs
                // at submit time.
                this.item.headPic = item.headPic
                Glide.with(this).load(item.headPic).transform(
                    MultiTransformation(
                        CenterCrop(), RoundedCorners(DensityUtils.dp2px(this, 60F))
                    )
                ).into(binding.ivHead)
            }
            binding.etName.setText(item.realName)
            binding.etEmail.setText(item.email)
            binding.etPhone.setText(item.mobile)
            if (!StringUtils.isBlank(item.education)) {
                binding.tvEdu.setText(item.education)
                binding.tvEdu.setTextColor(resources.getColor(R.color.text_color_333))
            }
            if (!StringUtils.isBlank(item.birthDate)) {
                binding.tvBirthDay.setText(item.birthDate)
                binding.tvBirthDay.setTextColor(resources.getColor(R.color.text_color_333))
            }
            if (!StringUtils.isBlank(item.liveArea)) {
                binding.tvAddress.setText(item.liveArea)
                binding.tvAddress.setTextColor(resources.getColor(R.color.text_color_333))
            }
        }

        // Appends one entry per type. The key is typeID as text so showEduDialog can turn it back
        // into an Int.
        viewModel.educationTypeLiveData.observe(this) { data ->
            data!!.forEach {
                val s = SelectItemInfo()
                s.label = it.typeName
                s.key = it.typeID.toString()
                eduSelects.add(s)
            }
        }

        // Resets only the views to empty text and the placeholder colour. Because the inputs are
        // now empty, onSubmit stops at the name check until they are filled again.
        binding.navBar.setRightListener {
            Glide.with(this).load(R.mipmap.icon_head_big).into(binding.ivHead)
            binding.etName.setText("")
            binding.etEmail.setText("")
            binding.etPhone.setText("")

            binding.tvEdu.setText("")
            binding.tvEdu.setTextColor(resources.getColor(R.color.text_color_999))

            binding.tvBirthDay.setText("")
            binding.tvBirthDay.setTextColor(resources.getColor(R.color.text_color_999))

            binding.tvAddress.setText("")
            binding.tvAddress.setTextColor(resources.getColor(R.color.text_color_999))
        }
        binding.ivHead.setOnClickListener {
            addImage()
        }
        binding.btnSave.setOnClickListener {
            onSubmit()
        }

        binding.tvEdu.setOnClickListener {
            showEduDialog()
        }

        binding.tvAddress.setOnClickListener {
            showAddress()
        }

        binding.tvBirthDay.setOnClickListener {
            showDatePicker()
        }

        // One observer handles both outcomes, so the loading shown by doSubmit is always dismissed
        // before the toast.
        viewModel.saveResultLiveData.observe(this) { success ->
            AppUi.dismissLoading()
            ToastUtils.showToast(this, if (success) "保存成功" else "保存失败")
        }
    }

    /**
     * Checks run in the order name, email, phone, avatar, and each value is copied into item just
     * before its check. For example, a name "Li" with a blank email sets realName, warns about the
     * email and returns before mobile is copied.
     */
    private fun onSubmit() {
        item.realName = binding.etName.text.toString()
        if (StringUtils.isBlank(item.realName)) {
            AppUi.showWarningToast(this, "姓名不能为空")
            return
        }
        item.email = binding.etEmail.text.toString()
        if (StringUtils.isBlank(item.email)) {
            AppUi.showWarningToast(this, "邮箱不能为空")
            return
        }
        item.mobile = binding.etPhone.text.toString()
        if (StringUtils.isBlank(item.mobile)) {
            AppUi.showWarningToast(this, "手机号码不能为空")
            return
        }
        if (StringUtils.isBlank(item.headPic)) {
            AppUi.showWarningToast(this, "请上传头像")
            return
        }
        doSubmit()
    }

    /**
     * A null selection is ignored. The three keys are parsed with toInt, and the labels are joined
     * with single spaces, so provinces A, city B and area C give "A B C" for both item and the
     * view.
     */
    private fun showAddress() {
        val dialog = RegionPickerDialog(this@BasicActivity).apply {
            withSelectListener { regionSelection ->
                regionSelection?.run {
                    item.liveProvinceID = province.key.toInt()
                    item.liveCityID = city.key.toInt()
                    item.liveAreaID = area.key.toInt()
                    item.liveArea = "${province.label} ${city.label} ${area.label}"

                    binding.tvAddress.setText("${province.label} ${city.label} ${area.label}")
                    binding.tvAddress.setTextColor(this@BasicActivity.resources.getColor(R.color.text_color_333))
                }
            }
        }
        dialog.show()
    }

    /**
     * The year and month are stored exactly as the dialog passes them, joined by a hyphen. For
     * example, 1995 and 3 become "1995-3".
     */
    private fun showDatePicker() {
        val dialog = DatePickerDialog()
        dialog.setTitle("出生年月")
        dialog.show(supportFragmentManager, DatePickerDialog.TAG)
        dialog.setCallback { year, month ->
            item.birthDate = "$year-$month"
            binding.tvBirthDay.setText("$year-$month")
            binding.tvBirthDay.setTextColor(resources.getColor(R.color.text_color_333))
        }
    }

    /**
     * The label list is built from eduSelects in the same order, so index first selects both the
     * label and the key. The second picker value is not used.
     */
    private fun showEduDialog() {
        val items = mutableListOf<String>()
        eduSelects.forEach {
            items.add(it.label)
        }
        val dialog = CommonPickerDialog(items, null)
        dialog.setTitle("最高学历")
        dialog.show(supportFragmentManager, CommonPickerDialog.TAG)
        dialog.setCallback { first, second ->
            item.educationType = eduSelects[first].key.toInt()
            binding.tvEdu.setText(items[first])
            binding.tvEdu.setTextColor(resources.getColor(R.color.text_color_333))
        }
    }

    /**
     * Opens this app's page in system settings through a "package" URI built from packageName.
     */
    private fun showPermissionDeniedDialog() {
        AppUi.showConfirmSimple(context,
            "获取相册权限",
            "我们需要相册权限来提供相关服务，请前往设置中手动开启权限。",
            object : AppUi.ConfirmListener {
                override fun confirm() {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri: Uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }

                override fun cancel() {

                }
            })
    }

    /**
     * Binding is inflated before setContentView, and the view model is added as a lifecycle
     * observer before initViews starts loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BasicActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ARouter.getInstance().inject(this@BasicActivity)
        lifecycle.addObserver(viewModel)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the observer that onCreate added.
        lifecycle.removeObserver(viewModel)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CAMERA_PERMISSION -> {
                // The picker opens only when both storage and camera are granted. Any other answer
                // leads to the settings dialog.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    chooseMedia()
                } else {
                    showPermissionDeniedDialog()
                }
            }
        }
    }

    /**
     * Builds one UploadInfo per selected media and uploads the list to the "resume/images" target.
     * Only the first returned path becomes item.headPic.
     */
    fun uploadImage() {
        if (selectMedias.size == 0) {
            AppUi.showWarningToast(this, "请至少上传一张图片")
            return
        }

        var items = mutableListOf<UploadManager.UploadInfo>()
        for (uri in selectMedias) {
            var info = UploadManager.UploadInfo()
            info.fileName = uri.fileName
            info.path = uri.realPath
            info.width = uri.width
            info.height = uri.height
            items.add(info)
        }

        AppUi.showLoadingMessage(this, "正在上传")

        UploadManager.getInstance().upload(items, object : UploadManager.UploadCallback {
            override fun onSuccess(data: MutableList<UploadManager.UploadInfo>) {
                // The callbacks update item and the loading view inside runOnUiThread, so the
                // changes reach the main thread whichever thread calls back.
                runOnUiThread {
                    item.headPic = data[0].path
                    AppUi.dismissLoading()
                }
            }

            // On failure headPic keeps its previous value, so onSubmit still warns if no avatar
            // was saved before.
            override fun onFailure() {
                runOnUiThread {
                    AppUi.dismissLoading()
                    AppUi.showWarningToast(this@BasicActivity, "上传失败")
                }

            }
        }, "resume/images")
    }
}
