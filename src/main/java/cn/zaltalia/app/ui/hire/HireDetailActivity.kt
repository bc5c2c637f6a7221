/*
 * Shows one job's details. The router injects the job id in onCreate, and initViews passes it to
 * loadJobDetail. The observer then fills in the name, salary, company, logo and requirements
 * whenever a detail value is posted.
 */
package cn.zaltalia.app.ui.hire

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.binding.ActivityHireDetailBinding
import cn.zaltalia.app.R
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide

@Route(path = "/hire/detail")
class HireDetailActivity : AppCompatActivity() {
    lateinit var binding: ActivityHireDetailBinding

    @JvmField
    @Autowired
    var BusinessJobID = 0

    private val viewModel by lazy {
        ViewModelProvider(this)[HireViewModel::class.java]
    }

    private fun initViews() {
        viewModel.loadJobDetail(BusinessJobID)
        viewModel.jobDetail.observe(this, { job ->
            binding.run {
                tvName.text = job.jobName
                tvPrice.text = job.salaryRange.toString()
                tvCompany.text = job.businessName
                Glide
                    .with(this@HireDetailActivity)
                    .load(job.logo)
                    .error(R.drawable.icon_image_placeholder)
                    .into(binding.ivHead)
                // Turns each <br> tag into a line break, because the TextView shows plain text.
                tvContent.text = job.jobDemand.replace("<br>", "\n\r")
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHireDetailBinding.inflate(layoutInflater)
        // Must run before initViews, which reads BusinessJobID to request the detail.
        ARouter.getInstance().inject(this)
        setContentView(binding.root)
        lifecycle.addObserver(viewModel)
        initViews()
    }
}
