/*
 * Shows the detail screen for one idle item, reached through its route path. From there the user
 * can collect the item, message its poster, mark interest and share it to WeChat as a mini program
 * card. onCreate inflates the binding, lets ARouter fill appIdleID from the intent and registers
 * the view model with the lifecycle. It then calls initViews, which asks the view model for the
 * item and observes the result. The observed IdleList is kept in item, which the contact and
 * collect actions read later, so before the first load they see a default IdleList. Collect state
 * is flipped locally first and then settled by the server reply.
 */
package cn.zaltalia.app.ui.home.unused

import app.adapter.BannerAdapter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.api.AppApiFactory
import app.api.ResponseCallback
import cn.zaltalia.app.R
import cn.zaltalia.app.base.BaseActivity
import cn.zaltalia.app.entity.unused.IdleList
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.binding.ProductDetailBinding
import params.ParamMap
import java.io.ByteArrayOutputStream
import toast.ToastUtils
import app.util.AppUi
import app.util.DensityUtils

@Route(path = "/unused/detail")
class UnusedDetailActivity : BaseActivity() {
    private lateinit var binding: ProductDetailBinding
    /**
     * Created on first use; the first use is lifecycle.addObserver in onCreate, after
     * super.onCreate has run.
     */
    private val viewModel: UnusedViewModel by lazy { ViewModelProvider(this).get(UnusedViewModel::class.java) }

    /**
     * Filled by ARouter inject from the intent extra of the same name and stays 0 if the extra is
     * missing; it is the id used for loading, the want toggle, collecting and sharing.
     */
    @Autowired(name = "appIdleID")
    @JvmField
    var appIdleID: Int = 0

    /**
     * Replaced by each detail emission; onCollect flips its IsCollect, and the contact button
     * reads accountID and accountName from it.
     */
    private var item: IdleList = IdleList()

    /**
     * 根据限定的大小来压缩图片
     *
     * @param needRecycle 为 true 时按 PNG 格式压缩，否则按 JPEG
     */
    private fun bmpToByteArrayBySize(bitmap: Bitmap, size: Int, needRecycle: Boolean = false): ByteArray {
        // Compresses at quality 100 first, then retries at 90, 80 and so on down to 10 while the
        // output is over size kilobytes. Integer division lets 128 pass anything up to 132095
        // bytes. After the quality 10 pass the loop stops at options 0 and returns the last
        // output, even if it is still too large.
        val output = ByteArrayOutputStream()
        var format = Bitmap.CompressFormat.JPEG
        if (needRecycle) {
            format = Bitmap.CompressFormat.PNG
        }

        var options = 100
        bitmap.compress(format, 100, output)
        while (output.size() / 1024 > size) {
            options -= 10
            if (options <= 0) {
                break
            }
            // Clears the stream so the next pass replaces the earlier bytes instead of appending
            // to them.
            output.reset()
            bitmap.compress(format, options, output)
        }
        return output.toByteArray()
    }

    private fun initViews() {
        viewModel.loadIdleDetail(appIdleID)
        binding.llCollect.setOnClickListener { onCollect() }
        binding.llShare.setOnClickListener {
            share()
        }
        binding.llCall.setOnClickListener {
            // Reads item, so a tap before the detail arrives sends the default IdleList's
            // accountID and accountName.
            ARouter.getInstance().build("/message/detail").withString("userId", item.accountID.toString())
                .withString("nickName", item.accountName).navigation()
        }
        // The new want state comes back through the getIWantStatus observer below.
        binding.llWant.setOnClickListener { viewModel.loadIWantStatus(appIdleID) }
        viewModel.getIdleDetail().observe(this, androidx.lifecycle.Observer {
            item = it
            // With no pictures, the banner and the counter are left untouched.
            if (it.idlePics.isNotEmpty()) {
                binding.bannerImages.setIndicatorVisibility(8).setAutoPlay(false).setAdapter(BannerAdapter()).registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // position is zero-based, so the first of 3 pictures shows "1/3".
                        binding.tvImagesCount.text = (position + 1).toString() + "/" + it.idlePics.size

                    }
                }).setOnPageClickListener { view, position ->
                    run {
                        AppUi.openFullImage(
                            this,
                            view,
                            it.idlePics.toTypedArray(),
                            position
                        )
                    }
                }.create(it.idlePics)
                // Sets the counter for the first page right away, without waiting for a page
                // change.
                binding.tvImagesCount.text = "1/" + it.idlePics.size
            }
            // Rounds the avatar with a 40 dp radius converted to pixels and falls back to the
            // default head icon if loading fails.
            Glide.with(this).load(it.headPic)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(
                            DensityUtils.dp2px(
                                this,
                                40f
                            )
                        )
                    )
                )
                .error(R.mipmap.icon_default_head)
                .into(binding.ivAvatar)
            binding.tvUserName.text = it.accountName
            binding.tvTime.text = "发布于" + it.addTime + "  " + it.city + it.area
            binding.tvTitle.text = it.title
            binding.tvPrice.text = ToastUtils.formatPrice(it.price)
            binding.tvPriceType.text = it.idlePriceType
            // Turns each "<br/>" tag into a newline plus carriage return for the TextView.
            binding.tvContent.text = it.idleContent.replace("<br/>", "\n\r")
            binding.ivCollect.setImageResource(if (it.IsCollect) R.mipmap.icon_love_checked else R.mipmap.icon_love_uncheck)


            // A wanted item gets a white card with elevation 1 and dark text; otherwise the card
            // is the primary color, flat, with white text. This mirrors the status observer below,
            // so change both together.
            if (it.IsIWant) {
                binding.cvWant.setCardBackgroundColor(resources.getColor(R.color.white))
                binding.cvWant.cardElevation = 1f
                binding.tvWant.setTextColor(resources.getColor(R.color.text_color_333))
            } else {
                binding.cvWant.setCardBackgroundColor(resources.getColor(R.color.colorPrimary))
                binding.cvWant.cardElevation = 0f
                binding.tvWant.setTextColor(resources.getColor(R.color.white))
            }
        })

        viewModel.getIWantStatus().observe(this, androidx.lifecycle.Observer {
            if (it) {
                binding.cvWant.setCardBackgroundColor(resources.getColor(R.color.white))
                binding.cvWant.cardElevation = 1f
                binding.tvWant.setTextColor(resources.getColor(R.color.text_color_333))
            } else {
                binding.cvWant.setCardBackgroundColor(resources.getColor(R.color.colorPrimary))
                binding.cvWant.cardElevation = 0f
                binding.tvWant.setTextColor(resources.getColor(R.color.white))
            }

        })

    }

    private fun onCollect() {
        var map = ParamMap()
        map.put("InfoID", appIdleID)
        map.put("InfoType", 4)
        // Flipped before the request so the icon responds at once.
        item.IsCollect = !item.IsCollect
        binding.ivCollect.setImageResource(if (item.IsCollect) R.mipmap.icon_love_checked else R.mipmap.icon_love_uncheck)

        AppApiFactory.createDefault().collect(map).enqueue(object :
            ResponseCallback<JSONObject>() {
            override fun onSuccess(jsonObject: JSONObject) {
                // The server value wins: 1 means collected and any other value means not
                // collected, whatever the local flip was.
                var code = jsonObject.getIntValue("CollectStatus")
                item.IsCollect = code == 1
                binding.ivCollect.setImageResource(if (item.IsCollect) R.mipmap.icon_love_checked else R.mipmap.icon_love_uncheck)
            }

            override fun onError(err: String, code: Int) {
                // Flips back, undoing the change made before the request.
                item.IsCollect = !item.IsCollect
                binding.ivCollect.setImageResource(if (item.IsCollect) R.mipmap.icon_love_checked else R.mipmap.icon_love_uncheck)
            }

        })
    }

    private fun share() {
        // A new WeChat API instance is created and registered on every share.
        val api: IWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        api.registerApp("YOUR_WX_APP_ID")
        val miniProgramObj = WXMiniProgramObject()
        // Both the fallback link and the page path carry the item id; for example, id 42 gives
        // pages/idle/detail?AppIdleID=42.
        miniProgramObj.webpageUrl =
            "pages/idle/detail?AppIdleID=" + appIdleID // 兼容低版本的网页链接
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID" // 小程序原始id
        miniProgramObj.path = "pages/idle/detail?AppIdleID=" + appIdleID // 小程序页面路径
        miniProgramObj.miniprogramType =
            0 // 正式版:0，测试版:1，体验版:2
        val msg = WXMediaMessage(miniProgramObj)
        msg.title = "闲置详情" // 小程序消息title
        msg.description = "我分享了一个闲置物品快来看看吧" // 小程序消息desc

        val thumb: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon)
        // needRecycle defaults to false, so the thumbnail is JPEG-compressed until it is roughly
        // 128 KB or quality runs out.
        msg.thumbData = bmpToByteArrayBySize(thumb, 128)

        val req = SendMessageToWX.Req()
        // The current time in milliseconds serves as this request's transaction string.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession // 目前支持会话
        api.sendReq(req)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before initViews touches its views.
        binding = ProductDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before initViews, which sends appIdleID to loadIdleDetail.
        ARouter.getInstance().inject(this)
        // Adds the view model as an observer of this activity's lifecycle; this is also the access
        // that creates it.
        lifecycle.addObserver(viewModel)
        initViews()

    }
}
