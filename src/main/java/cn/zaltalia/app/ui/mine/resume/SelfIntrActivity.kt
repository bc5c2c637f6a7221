/*
 * A screen for editing the self-introduction text: it loads the current text into the edit field,
 * clears the field on request, and saves it through ResumeViewModel. Submitting shows a loading
 * message first. The saveResultLiveData observer then dismisses it and shows a success or failure
 * toast, so each save relies on one emission coming back.
 */
package cn.zaltalia.app.ui.mine.resume

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.zaltalia.app.base.BaseActivity
import cn.zaltalia.app.entity.resume.SelfIntr
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.binding.SelfIntroBinding
import toast.showToast
import app.util.AppUi

@Route(path = "/resume/self")
class SelfIntrActivity : BaseActivity() {

    /**
     * ViewModelProvider returns the same ResumeViewModel for this activity across configuration
     * changes.
     */
    private val viewModel: ResumeViewModel by lazy { ViewModelProvider(this).get<ResumeViewModel>(ResumeViewModel::class.java) }

    private lateinit var binding: SelfIntroBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate layout

        binding = SelfIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Inject route & register viewModel as lifecycle observer

        ARouter.getInstance().inject(this)
        // Paired with removeObserver in onDestroy.
        lifecycle.addObserver(viewModel)

        // Init views

        initViews()
    }

    private fun initViews() {

        // The result arrives later on the main thread, and LiveData would hand an already set
        // value to the observer added below anyway.
        viewModel.loadSelfIntr()

        viewModel.selfIntrLiveData.observe(this, Observer {
            binding.etContent.setText(it.selfIntr.selfIntroduction)
        })

        binding.btnClean.setOnClickListener {
            binding.etContent.setText("")
        }

        binding.btnSubmit.setOnClickListener {
            onSubmit()
        }

        viewModel.saveResultLiveData.observe(this, Observer {
            AppUi.dismissLoading()
            showToast(if (it) "保存成功" else "保存失败")
        })

    }

    private fun onSubmit() {
        // A new SelfIntr carries only the typed text, and its other fields keep their defaults.
        val selfIntr = SelfIntr()

        selfIntr.selfIntroduction = binding.etContent.text.toString()

        AppUi.showLoadingMessage(this, "保存中")
        viewModel.saveSelfIntr(selfIntr)
    }

    override fun onDestroy() {
        super.onDestroy()

        lifecycle.removeObserver(viewModel)
    }

}
