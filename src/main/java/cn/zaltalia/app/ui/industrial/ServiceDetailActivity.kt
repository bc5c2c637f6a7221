/*
 * Shows one lease's details. AppLeaseID is read from the launch intent, the ViewModel is asked to
 * load it, and the view fills from each AppLease that the detail LiveData emits. When the lease
 * has pictures, a banner is built whose counter PicPageListener keeps in sync. Tapping a picture
 * opens it full-screen at that index.
 */
package cn.zaltalia.app.ui.industrial

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.adapter.BannerAdapter
import app.binding.ServiceDetailBinding
import app.util.AppUi
import cn.zaltalia.app.base.BaseActivity
import cn.zaltalia.app.entity.industrial.AppLease
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/industrial/detail")
class ServiceDetailActivity : BaseActivity() {

    /**
     * Not private because PicPageListener writes the image counter through it.
     */
    lateinit var binding: ServiceDetailBinding

    private val viewModel by lazy {
        ViewModelProvider(this).get(ServiceViewModel::class.java)
    }

    /**
     * Filled from the "AppLeaseID" intent extra by ARouter's inject. It stays 0 when the extra is
     * missing.
     */
    @Autowired(name = "AppLeaseID")
    @JvmField
    var AppLeaseID: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ServiceDetailBinding.inflate(layoutInflater)
        // Must run before initViews, because initViews reads AppLeaseID to request the detail.
        ARouter.getInstance().inject(this)
        setContentView(binding.root)

        lifecycle.addObserver(viewModel)

        initViews()
    }

    private fun initViews() {

        binding.cvBack.setOnClickListener {
            finish()
        }

        // Requesting before observing is fine, since LiveData delivers its latest value when
        // observation starts.
        viewModel.loadDetail(AppLeaseID)

        viewModel.detail.observe(this, LeaseObserver {
            it as AppLease
            // 加载轮播图
            if (it.factoryPicsList.isNotEmpty()) {
                val adapter = BannerAdapter()
                binding.bvImages
                    .setIndicatorVisibility(8)
                    .setAutoPlay(false)
                    .setAdapter(adapter)
                    .registerOnPageChangeCallback(PicPageListener(this, it))
                    .setOnPageClickListener { view: View, pos: Int ->
                        AppUi.openFullImage(
                            this@ServiceDetailActivity, view,
                            it.factoryPicsList.toTypedArray(), pos
                        )
                    }
                    .create(it.factoryPicsList).apply {
                        binding.tvImagesCount.text = "1/${it.factoryPicsList.size}"
                    }
            }

            // 标题
            binding.tvTitle.text = it.factoryName

            // 面积
            binding.tvArea.text = it.factoryArea.toString()

            // 租赁类型
            binding.tvLeaseType.text = it.leaseTypeName

            // 租金支付方式
            binding.tvPayType.text = it.paymentTypeName

            // 价格
            binding.tvPrice.text = it.appLeasePrice.toString()

            // 租赁说明
            binding.tvExplain.text = it.leaseExplain

            // 综合报价
            binding.tvSum.text = "${it.appLeaseSumPrice}元"

            // 地址
            binding.tvAddress.text = it.address

            // 面积
            binding.tvAreaInfo.text = "${it.factoryArea}㎡"

            // 简介
            binding.tvParkInfo.text = it.factoryMemo
        })

        binding.llCall.setOnClickListener {
        }
    }

}
