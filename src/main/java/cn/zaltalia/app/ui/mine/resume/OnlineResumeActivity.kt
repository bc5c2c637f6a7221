/*
 * Shows the online resume screen and redraws it each time the screen returns to the foreground.
 * onCreate inflates the binding, injects routing arguments, registers the view model as a
 * lifecycle observer, and wires up the click handlers and the LiveData observer. onResume then
 * calls loadResume, and each Resume that resumeLiveData emits goes to bindResume. For each of the
 * three sections, bindResume shows either an "add" placeholder or the filled layout, depending on
 * whether that section's key text is blank.
 */
package cn.zaltalia.app.ui.mine.resume

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import cn.zaltalia.app.base.BaseActivity
import cn.zaltalia.app.entity.resume.Resume

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.netease.yunxin.kit.common.utils.StringUtils

import app.binding.ActivityOnlineResumeBinding
import app.util.AppUtils
import app.util.DensityUtils

@Route(path = "/resume/index")
class OnlineResumeActivity : BaseActivity() {

    private lateinit var binding: ActivityOnlineResumeBinding

    /**
     * Created on first use, which is the addObserver call in onCreate.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(ResumeViewModel::class.java)}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnlineResumeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ARouter.getInstance().inject(this)
        lifecycle.addObserver(viewModel)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This undoes the addObserver call made in onCreate.
        lifecycle.removeObserver(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in onCreate means edits made on the basic, intent or self
        // screens appear when the user navigates back.
        viewModel.loadResume()
    }

    private fun initViews(){
        binding.llBaseInfo.setOnClickListener {
            ARouter.getInstance().build("/resume/basic").navigation()
        }
        binding.llIntent.setOnClickListener {
            ARouter.getInstance().build("/resume/jobwill").navigation()
        }
        binding.llIntroduction.setOnClickListener {
            ARouter.getInstance().build("/resume/self").navigation()
        }
        // Because the activity is the lifecycle owner, updates are only delivered while it is at
        // least started, and the observer is dropped on destroy.
        viewModel.resumeLiveData.observe(this) { resume -> bindResume(resume) }
    }

    private fun bindResume(resume: Resume){
        // Only the real name decides which basic layout shows; email and phone are copied as they
        // are, even if blank.
        if (!StringUtils.isBlank(resume.basic.realName)) {
            binding.llInfoAdd.visibility = View.GONE
            binding.llBasic.visibility = View.VISIBLE
            // When there is no picture URL, no load is started, so the image view keeps whatever
            // it already shows.
            if (!StringUtils.isBlank(resume.basic.headPic)){
                Glide.with(this)
                    .load(resume.basic.headPic)
                    .transform(
                        MultiTransformation(
                            CenterCrop(), RoundedCorners(
                                DensityUtils.dp2px(this, 60F))
                        )
                    )
                    .into(binding.ivHead)
            }
            binding.tvName.text = resume.basic.realName
            binding.tvEmail.text = resume.basic.email
            binding.tvPhone.text = resume.basic.mobile
        }
        else{
            binding.llInfoAdd.visibility = View.VISIBLE
            binding.llBasic.visibility = View.GONE
        }
        // Only the position name decides this section; salary and workplace are shown unchecked.
        if (!StringUtils.isBlank(resume.jobWill.expectedPositionName)) {
            binding.llIntentInfo.visibility = View.VISIBLE
            binding.llIntentAdd.visibility = View.GONE
            binding.tvPosName.text = resume.jobWill.expectedPositionName
            binding.tvSalary.text = resume.jobWill.expectedSalary
            binding.tvWorkSpace.text = resume.jobWill.expectedWorkplace
        }
        else{
            binding.llIntentAdd.visibility = View.VISIBLE
            binding.llIntentInfo.visibility = View.GONE
        }
        // The introduction counts as present if either the text or the audio is non-blank.
        if (StringUtils.isBlank(resume.selfIntr.selfIntroduction)
            && StringUtils.isBlank(resume.selfIntr.selfIntroductionAudio)){
            binding.llIntroductionAdd.visibility = View.VISIBLE
            binding.llIntrInfo.visibility = View.GONE
        }
        else{
            binding.llIntroductionAdd.visibility = View.GONE
            binding.llIntrInfo.visibility = View.VISIBLE
            // If both exist, the text wins and the recording row stays hidden.
            if(!StringUtils.isBlank(resume.selfIntr.selfIntroduction)){
                binding.tvIntr.text = resume.selfIntr.selfIntroduction
                binding.tvIntr.visibility = View.VISIBLE
                binding.llIntrRecord.visibility = View.GONE
            }
            else{
                binding.tvIntr.visibility = View.GONE
                binding.llIntrRecord.visibility = View.VISIBLE
                // The duration is only shown in the audio-only case.
                binding.tvDuration.text = AppUtils.formatDuration(resume.selfIntr.audioDuration)
            }
        }
    }
}
