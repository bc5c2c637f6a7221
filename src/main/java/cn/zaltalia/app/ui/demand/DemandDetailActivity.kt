/*
 * Shows the detail screen for the demand whose demandId ARouter injects: DemandViewModel loads it,
 * and each emission of its LiveData fills the picture banner, author, text and the like and
 * collect counters, and stores the demand in item. Like and collect taps change item and the views
 * at once, then send the request; an error undoes the change and a success sets the flag from the
 * status the server returns. The WeChat button shares a mini-program card for the same demandId,
 * with the app icon compressed as its thumbnail. onCreate must inflate binding and inject demandId
 * before initViews runs, because initViews loads with demandId and uses binding.
 */
package cn.zaltalia.app.ui.demand

import app.adapter.BannerAdapter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.api.AppApiFactory
import app.api.ResponseCallback
import app.binding.ActivityDemandDetailBinding
import cn.zaltalia.app.R
import cn.zaltalia.app.base.BaseActivity
import cn.zaltalia.app.entity.demand.AppDemand
import params.ParamMap
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.util.AppUi
import java.io.ByteArrayOutputStream

@Route(path = "/demand/detail")
class DemandDetailActivity : BaseActivity() {
    /**
     * Set only when demandDetail emits. onLike and onCollect do nothing until the demand has
     * loaded and this is set.
     */
    private lateinit var item: AppDemand

    /**
     * Compresses at quality 100, then, while the output is over maxSizeOfKb, lowers the quality by
     * 10 and compresses again from an emptied stream. The lowest quality tried is 10: at the next
     * step quality reaches 0 and the loop stops, so a result still over the limit at 10 is
     * returned as is. For example, 300 KB at 100 then tries 90, 80 and so on until a pass fits.
     */
    private fun bmpToByteArrayBySize(bmp: Bitmap, maxSizeOfKb: Int, needRecycle: Boolean = false): ByteArray {
        val output = ByteArrayOutputStream()
        var format = Bitmap.CompressFormat.JPEG
        if (needRecycle) {
            format = Bitmap.CompressFormat.PNG
        }
        var quality = 100
        bmp.compress(format, 100, output)
        // Integer division floors the size, so 128 KB plus up to 1023 bytes still counts as 128
        // and passes a limit of 128.
        while (output.size() / 1024 > maxSizeOfKb) {
            quality -= 10
            if (quality <= 0) {
                break
            }
            // Clean up output
            output.reset()
            // interval 10
            bmp.compress(format, quality, output)
        }
        return output.toByteArray()
    }

    /**
     * Created on first use, which is lifecycle.addObserver in onCreate.
     */
    private val viewModel: DemandViewModel by lazy {
        ViewModelProvider(this).get(DemandViewModel::class.java)
    }

    /**
     * A plain field, so ARouter's inject in onCreate can write it. Until then it holds 0.
     */
    @JvmField
    @Autowired(name = "demandId")
    var demandId: Int = 0
    /**
     * Set in onCreate. It is not private because DemandPhotoPageListener writes the image counter
     * through it.
     */
    lateinit var binding: ActivityDemandDetailBinding

    private fun initViews() {
        // Loading starts before the observer is attached. LiveData still hands the latest value to
        // the observer once the activity is started, so an early result is not lost.
        viewModel.loadDemand(demandId)
        binding.ivWechat.setOnClickListener {
            share()
        }
        binding.ivLike.setOnClickListener {
            onLike()
        }
        binding.ivCollect.setOnClickListener {
            onCollect()
        }
        viewModel.getDemandDetail().observe(this, Observer {
            item = it
            // The banner is built only when there are pictures. With none, the banner and counter
            // keep their layout state.
            if (it.appDemandPicsList.isNotEmpty()) {
                binding.bvImages.setPageStyle(8)
                    .setAutoPlay(false)
                    .setAdapter(BannerAdapter())
                    .registerOnPageChangeCallback(DemandPhotoPageListener(this, it))
                    .setOnPageClickListener { view, position: Int ->
                        AppUi.openFullImage(this, view, it.appDemandPicsList.toTypedArray(), position)
                    }.create(it.appDemandPicsList)
                // The counter starts at the first page, e.g. "1/3" for three pictures.
                // DemandPhotoPageListener updates it as pages change.
                binding.tvImagesCount.text = "1/${it.appDemandPicsList.size}"
            }
            Glide.with(this).load(it.headPic).error(R.mipmap.icon_default_head).into(binding.ivAvatar)
            binding.tvUserName.text = it.accountName
            binding.tvAddress.text = "发布于${it.addTime}"
            binding.tvTitle.text = it.appDemandTitle
            // Turns the "<br/>" markup in the content into line breaks for the TextView.
            binding.tvContent.text = it.appDemandContent.replace("<br/>", "\n\r")
            binding.ivLike.setImageResource(if (it.isLike) R.drawable.icon_praise_a else R.drawable.icon_praise2)
            binding.tvLikeCount.text = "${it.likeCount}"
            binding.ivCollect.setImageResource(
                if (it.isCollect) R.mipmap.icon_love_checked else R.mipmap.icon_love_uncheck
            )
            binding.tvCollectCount.text = "${it.collectCount}"
        })
    }

    private fun onCollect() {
        // Taps before the first emission are ignored, because item is still unset.
        if (!::item.isInitialized) return
        val param = ParamMap()
        param.put("InfoID", item.appDemandID)
        param.put("InfoType", 4) // 收藏
        item.isCollect = !item.isCollect
        // Example: not collected with count 5, a tap gives collected with count 6.
        item.collectCount = if (item.isCollect) item.collectCount + 1 else item.collectCount - 1
        binding.tvCollectCount.text = "${item.collectCount}"
        binding.ivCollect.setImageResource(
            if (item.isCollect) R.mipmap.icon_love_checked else R.mipmap.icon_love_uncheck
        )
        AppApiFactory.createDefault().collect(param).enqueue(object: ResponseCallback<JSONObject>() {
            override fun onError(err: String, errCode: Int) {
                // Flips the flag back and moves the count the other way, so 6 collected returns to
                // 5 not collected.
                item.isCollect = !item.isCollect
                item.collectCount = if (item.isCollect) item.collectCount + 1 else item.collectCount - 1
                binding.tvCollectCount.text = "${item.collectCount}"
                binding.ivCollect.setImageResource(
                    if (item.isCollect) R.mipmap.icon_love_checked else R.mipmap.icon_love_uncheck
                )
            }

            override fun onSuccess(model: JSONObject?) {
                // The cast throws if the callback passes null.
                updateFromJson(model as JSONObject)
            }

            // CollectStatus 1 means collected. The count already moved when the tap flipped the
            // state.
            protected fun updateFromJson(obj: JSONObject) {
                // getIntValue gives 0 for a missing key, so a reply without CollectStatus marks
                // the demand as not collected.
                val c = obj.getIntValue("CollectStatus")
                item.isCollect = c == 1
                binding.tvCollectCount.text = "${item.collectCount}"
                binding.ivCollect.setImageResource(
                    if (item.isCollect) R.mipmap.icon_love_checked else R.mipmap.icon_love_uncheck
                )
            }
        })
    }

    private fun onLike() {
        // Follows the same steps as onCollect, with InfoType 3 and the like call, on isLike and
        // likeCount.
        if (!::item.isInitialized) return
        val param = ParamMap()
        param.put("InfoID", item.appDemandID)
        param.put("InfoType", 3) // 点赞
        item.isLike = !item.isLike
        // Example: not liked with count 2, a tap gives liked with count 3. An error undoes this in
        // onError below.
        item.likeCount = if (item.isLike) item.likeCount + 1 else item.likeCount - 1
        binding.tvLikeCount.text = "${item.likeCount}"
        binding.ivLike.setImageResource(if (item.isLike) R.drawable.icon_praise_a else R.drawable.icon_praise2)
        AppApiFactory.createDefault().like(param).enqueue(object: ResponseCallback<JSONObject>() {
            override fun onError(err: String, errCode: Int) {
                item.isLike = !item.isLike
                item.likeCount = if (item.isLike) item.likeCount + 1 else item.likeCount - 1
                binding.tvLikeCount.text = "${item.likeCount}"
                binding.ivLike.setImageResource(if (item.isLike) R.drawable.icon_praise_a else R.drawable.icon_praise2)
            }

            override fun onSuccess(model: JSONObject?) {
                updateFromJson(model as JSONObject)
            }

            // LikeStatus 1 means liked. The count already moved when the tap flipped the state.
            protected fun updateFromJson(obj: JSONObject) {
                // A missing LikeStatus reads as 0, which shows the demand as not liked.
                val c = obj.getIntValue("LikeStatus")
                item.isLike = c == 1
                binding.tvLikeCount.text = "${item.likeCount}"
                binding.ivLike.setImageResource(if (item.isLike) R.drawable.icon_praise_a else R.drawable.icon_praise2)
            }
        })
    }

    private fun share() {
        // Creates and registers the API on every tap, before sending.
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api.registerApp("YOUR_WECHAT_APP_ID")

        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = "pages/demand/detail?id=" + demandId // 兼容低版本的网页链接
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID"     // 小程序原始id
        miniProgramObj.path = "pages/demand/detail?id=" + demandId            //小程序页面路径
        miniProgramObj.miniprogramType = 0// 正式版
        val msg = WXMediaMessage(miniProgramObj)
        msg.title = "需求详情"                    // 小程序消息title
        msg.description = "我分享了一个需求详情快来看看吧"               // 小程序消息desc
        val bmp: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon)
        // 小程序消息封面图片，小于128k
        msg.thumbData = bmpToByteArrayBySize(bmp, 128)

        val req = SendMessageToWX.Req()
        // The millisecond time gives each tap its own transaction string.
        req.transaction = "" + System.currentTimeMillis().toString()           // transaction字段用于唯一标识一个请求
        req.message = msg
        // Sends the card to a chat conversation.
        req.scene = SendMessageToWX.Req.WXSceneSession

        api.sendReq(req)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDemandDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs before initViews, so loadDemand receives the injected demandId and not the default
        // 0.
        ARouter.getInstance().inject(this)
        // Registers the view model as a lifecycle observer, so it receives this activity's
        // lifecycle events.
        lifecycle.addObserver(viewModel)
        initViews()
    }
}
