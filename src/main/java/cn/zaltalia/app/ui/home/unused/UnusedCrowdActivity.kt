/*
 * Shows QR code images loaded by the view model, lets the user step through them with previous and
 * next cards, and saves the content layout as a PNG in the gallery. The view model gets the
 * injected service type, then loadServiceQrCode fills the LiveData observed in initViews; each
 * emission is appended to list, which the click handlers index through currIndex. A long press
 * opens a dialog whose PermissionConfirmListener calls requestLocationPermission, which saves at
 * once or asks for WRITE_EXTERNAL_STORAGE. onRequestPermissionsResult then saves, or points the
 * user to the settings page.
 */
package cn.zaltalia.app.ui.home.unused

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import cn.zaltalia.app.R
import cn.zaltalia.app.base.BaseActivity
import app.binding.ActivityUnusedCrowdBinding
import app.util.AppUi
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import java.io.File
import java.io.FileOutputStream

@Route(path = "/unused/crowd")
class UnusedCrowdActivity: BaseActivity() {
    /**
     * Created on first access through ViewModelProvider, so the instance is scoped to this
     * activity and survives configuration changes.
     */
    private val viewModel: UnusedViewModel by lazy {
        ViewModelProvider(this)[UnusedViewModel::class.java]
    }

    private lateinit var binding: ActivityUnusedCrowdBinding

    /**
     * Collects every path list the view model emits; the pager cards read from here, not from the
     * LiveData value.
     */
    private val list = ArrayList<String>()

    /**
     * Zero-based position of the shown image in list, shown to the user as currIndex+1.
     */
    private var currIndex = 0

    /**
     * Filled by ARouter.inject from the route extra named appServiceType, and stays 5 when the
     * caller passes none.
     */
    @Autowired(name = "appServiceType")
    @JvmField
    var appServiceType: Int = 5

    /**
     *
     * 将内容布局绘制为位图并保存到相册
     *
     */
    private fun createPic() {
        // The bitmap takes the layout's measured size, so this needs a finished layout; a zero
        // width or height makes createBitmap throw outside the try block.
        var width = binding.contentLayout.width;
        val bitmap = Bitmap.createBitmap(width, binding.contentLayout.height, Bitmap.Config.ARGB_8888)
        // 获取 bitmap 的画布
        val canvas = Canvas(bitmap)

        val bgLayout = binding.contentLayout
        // Draws the layout and its children onto the bitmap, so only this area is saved, not the
        // whole screen.
        bgLayout.draw(canvas)

        try {
            // The fixed name in the app's own pictures directory means each save overwrites the
            // previous file before it is added to the gallery.
            val appDir = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "qy_wechat.png")

            val fos = FileOutputStream(appDir)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()

            // Adds a gallery entry built from the written file; the app-specific file stays in
            // place.
            MediaStore.Images.Media.insertImage(contentResolver, appDir.absolutePath, appDir.name, null)

            AppUi.showToast(this@UnusedCrowdActivity, "图片已保存至相册中，请到相册查看")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun initViews() {
        viewModel.setAppServiceType(appServiceType)

        // Service type 4 replaces the navigation bar title; other values keep the layout's
        // default.
        if (appServiceType == 4) {
            binding.navBar.setTitle("发布需求")
        }

        viewModel.loadServiceQrCode()
        viewModel.getQrCodePath().observe(this) {

            // Paths are appended rather than replacing earlier ones, so list grows with every
            // emission.
            list.addAll(it)

            if (it.isNotEmpty()) {
                Glide.with(this)
                    .load(it[currIndex])
                    .into(binding.qrCodeImage)
            }

            // The title always starts at position 1 of the emitted count, e.g. three paths give
            // (1/3); the next label uses text_color_333 only when there is more than one image.
            binding.titleText.text = "${context.resources.getText(R.string.text_crowd_title)}(1/${it.size})"
            binding.nextText.setTextColor(context.resources.getColor( if (it.size > 1) R.color.text_color_333 else R.color.text_color_999 ) )
        }

        binding.preCard.setOnClickListener {
            // Steps back only when not on the first image; e.g. at index 2 of 3 it moves to 1 and
            // shows (2/3), and since an image now follows, the next label returns to
            // text_color_333.
            if (currIndex > 0 && list.size > 0) {
                currIndex--
                Glide.with(this)
                    .load(list[currIndex])
                    .into(binding.qrCodeImage)

                binding.titleText.text = "${context.resources.getText(R.string.text_crowd_title)}(${currIndex+1}/${list.size})"
                binding.nextText.setTextColor(context.resources.getColor(  R.color.text_color_333 ) )

                if (currIndex == 0) {
                    binding.preText.setTextColor(context.resources.getColor( R.color.text_color_999 ) )
                }
            } else {
                if (currIndex == 0) {
                    binding.preText.setTextColor(context.resources.getColor( R.color.text_color_999 ) )
                }
            }

        }

        binding.nextCard.setOnClickListener {
            // Steps forward while an image remains after currIndex; with 3 paths, moving from 1 to
            // 2 reaches the last index and switches the next label to text_color_999.
            if (currIndex < list.size - 1 && list.size > 0) {
                currIndex++
                Glide.with(this)
                    .load(list[currIndex])
                    .into(binding.qrCodeImage)

                binding.titleText.text = "${context.resources.getText(R.string.text_crowd_title)}(${currIndex+1}/${list.size})"
                binding.preText.setTextColor(context.resources.getColor(  R.color.text_color_333 ) )

                if (currIndex == list.size - 1) {
                    binding.nextText.setTextColor(context.resources.getColor( R.color.text_color_999 ) )
                }
            } else {
                if (currIndex == list.size - 1) {
                    binding.nextText.setTextColor(context.resources.getColor( R.color.text_color_999 ) )
                }
            }

        }

        // Returning true consumes the long press, so no ordinary click follows it.
        binding.contentLayout.setOnLongClickListener {

            AppUi.showConfirmSimple(context, "温馨提示", "是否保存二维码图片？", PermissionConfirmListener(this))
            true
        }
    }

    /**
     * Links the request made in requestLocationPermission to the result handled in
     * onRequestPermissionsResult.
     */
    private val REQUEST_STORAGE_PERMISSION = 2

    /**
     * Confirming opens this app's system details page, addressed by a package URI, where the
     * permission can be turned on by hand.
     */
    private fun showPermissionDeniedDialog() {
        AppUi.showConfirmSimple(context,
            "获取存储权限",
            "我们需要存储权限来提供相关服务，请前往设置中手动开启权限。",
        object : AppUi.ConfirmListener {
            override fun confirm() {
                // 打开应用详情页面
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)
            }

            override fun cancel() {

            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUnusedCrowdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs before initViews so that appServiceType already holds the routed value when the
        // view model receives it.
        ARouter.getInstance().inject(this)
        lifecycle.addObserver(viewModel)
        initViews()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result decides, and an empty array counts as denied.
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // 用户点击了权限对话框的任一选项，进行相应处理
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                createPic()
            } else {
                showPermissionDeniedDialog()
            }
        }
    }

    /**
     * Saves at once if WRITE_EXTERNAL_STORAGE is already granted; otherwise it asks only when no
     * rationale is due, and shows a warning toast without saving when one is.
     */
    fun requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQUEST_STORAGE_PERMISSION
                )
            } else {
                AppUi.showWarningToast(this@UnusedCrowdActivity, "未获得存储权限，保存失败")
            }
        } else {
            createPic()
        }
    }
}
