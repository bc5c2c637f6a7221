/*
 * Edits a job-intention form with three fields: workplace, position and salary range.
 * ResumeViewModel loads the stored values once; the observer copies them into params and into the
 * three TextViews. Each picker dialog writes its choice into the same params object, and the nav
 * bar's right action clears all three. Saving checks params, calls saveJobWill, and the
 * save-result observer closes the loading message. The view model is added as a lifecycle observer
 * in onCreate before initViews runs and is removed in onDestroy.
 */
package cn.zaltalia.app.ui.mine.resume

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import cn.zaltalia.app.R
import cn.zaltalia.app.base.BaseActivity
import cn.zaltalia.app.entity.resume.ExpectedPosition
import cn.zaltalia.app.entity.resume.ExpectedSalary
import cn.zaltalia.app.entity.resume.JobWillParams
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import app.binding.JobWillBinding
import app.dialog.CommonPickerDialog
import app.dialog.RegionPickerDialog
import cn.zaltalia.app.entity.dialog.RegionItemInfo
import toast.ToastUtils
import app.util.AppUi

/**
 * 求职意向
 */
@Route(path = "/resume/jobwill")
class JobWillActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initViews, so every listener and observer below can use it.
     */
    private lateinit var binding: JobWillBinding
    private val viewModel: ResumeViewModel by lazy {
        ViewModelProvider(this).get(ResumeViewModel::class.java)
    }
    /**
     * Replaced by the loaded data; the position picker's index is an index into this list, which
     * maps a row to its id.
     */
    private var positionList = listOf<ExpectedPosition>()
    /**
     * Feeds both columns of the salary picker, and the picked indices are looked up here to get
     * the ids.
     */
    private var salaryList = listOf<ExpectedSalary>()
    /**
     * Holds the current selection for saving; 0 or an empty JSON string means "not chosen", and
     * onSubmit relies on that.
     */
    private var params = JobWillParams()

    private fun initViews() {
        // Sets the three fields back to grey prompt text and zeroes params, so saving is refused
        // until each field is picked again.
        binding.navBar.setRightListener {
            binding.tvPlace.text = "请选择期望工作城市地点"
            binding.tvPlace.setTextColor(resources.getColor(R.color.text_color_999))
            binding.tvPosition.text = "请选择期望职位"
            binding.tvPosition.setTextColor(resources.getColor(R.color.text_color_999))
            binding.tvSalary.text = "请选择期望月薪"
            binding.tvSalary.setTextColor(resources.getColor(R.color.text_color_999))
            params.expectedWorkplaceJson = ""
            params.expectedPosition = 0
            params.expectedSalary1 = 0
            params.expectedSalary2 = 0
        }
        binding.tvPlace.setOnClickListener {
            showAddress()
        }
        binding.tvPosition.setOnClickListener {
            showPositionDialog()
        }
        binding.tvSalary.setOnClickListener {
            showSalaryDialog()
        }
        binding.btnSave.setOnClickListener {
            onSubmit()
        }

        // The observer is attached right after the load starts; LiveData passes an already posted
        // value to an observer once it becomes active.
        viewModel.loadJobWill()
        viewModel.jobWillLiveData.observe(this) { info ->
            positionList = info.expectedPositionList
            if (positionList.isEmpty()) { // fall back to a single default position
                positionList = listOf(ExpectedPosition(1, "印刷学徒"))
            }
            salaryList = info.expectedSalaryList
            // The ids come straight from the loaded info, but a label turns dark only when its
            // stored name is non-empty.
            params.expectedPosition = info.expectedPosition
            if (!TextUtils.isEmpty(info.jobWill.expectedPositionName)) {
                binding.tvPosition.text = info.jobWill.expectedPositionName
                binding.tvPosition.setTextColor(resources.getColor(R.color.text_color_333))
            }
            // Turns a stored workplace list back into JSON so onSubmit accepts it; a null or empty
            // array leaves "" and the workplace check fails.
            params.expectedWorkplaceJson = if (info.expectedWorkplaceArray.isNullOrEmpty()) "" else JSON.toJSONString(info.expectedWorkplaceArray)
            if (!TextUtils.isEmpty(info.jobWill.expectedWorkplace)) {
                binding.tvPlace.text = info.jobWill.expectedWorkplace
                binding.tvPlace.setTextColor(resources.getColor(R.color.text_color_333))
            }
            params.expectedSalary1 = info.expectedSalary1
            params.expectedSalary2 = info.expectedSalary2
            if (!TextUtils.isEmpty(info.jobWill.expectedSalary)) {
                binding.tvSalary.text = info.jobWill.expectedSalary
                binding.tvSalary.setTextColor(resources.getColor(R.color.text_color_333))
            }
        }
        // Fires after saveJobWill; either outcome closes the loading message that onSubmit opened.
        viewModel.saveResultLiveData.observe(this) {
            AppUi.dismissLoading()
            if (it) {
                ToastUtils.showToast(this, "保存成功")
            } else {
                ToastUtils.showToast(this, "保存失败")
            }
        }
    }

    /**
     * Checks run in order (workplace, position, both salary ids, then start below end), and only
     * the first failure warns. Example: ids 3 and 3 pass the zero check but are refused by the >=
     * check. The check compares salary ids, not their labels.
     */
    private fun onSubmit() {
        if (params.expectedWorkplaceJson.isEmpty()) {
            AppUi.showWarningToast(this, "请选择期望工作地点")
            return
        }
        if (params.expectedPosition == 0) {
            AppUi.showWarningToast(this, "请选择期望职位")
            return
        }
        if (params.expectedSalary1 == 0 || params.expectedSalary2 == 0) {
            AppUi.showWarningToast(this, "请选择期望月薪")
            return
        }
        if (params.expectedSalary1 >= params.expectedSalary2) {
            AppUi.showWarningToast(this, "起始月薪必须小于结束月薪")
            return
        }
        AppUi.showLoadingMessage(this, "保存中")
        viewModel.saveJobWill(params)
    }

    /**
     * A multi-select region picker where every checked area shares the one chosen province and
     * city.
     */
    private fun showAddress() {
        val picker = RegionPickerDialog(this).withMultiSelect(true)
        picker.withSelectListener(object : RegionPickerDialog.OnRegionSelectListener {
            override fun onRegionSelected(selection: RegionPickerDialog.RegionSelection?) {
                // A null selection leaves params and the label unchanged.
                if (selection != null) {
                    // Each checked area adds one map; for example, two areas give a JSON array of
                    // two objects and a label such as "Province A,B".
                    val list = mutableListOf<Map<String, String>>()
                    (selection.checkedAreas as List<RegionItemInfo>).forEach { info ->
                        val map = hashMapOf<String, String>()
                        map["ProvinceID"] = selection.province.key
                        map["CityID"] = selection.city.key
                        map["AreaID"] = info.key
                        list.add(map)
                    }
                    params.expectedWorkplaceJson = JSON.toJSONString(list)
                    binding.tvPlace.text = "${selection.province.label} ${(selection.checkedAreas as List<RegionItemInfo>).map { it.label }
                        .joinToString(",")}"
                    binding.tvPlace.setTextColor(resources.getColor(R.color.text_color_333))
                }
            }
        })
        picker.show()
    }

    /**
     * Single-column picker (the second list is null), so only first is meaningful.
     */
    private fun showPositionDialog() {
        val list = positionList.map { it.name }
        val dialog = CommonPickerDialog(list, null)
        dialog.setTitle("期望职位")
        dialog.show(supportFragmentManager, CommonPickerDialog.TAG)
        dialog.setCallback(object : CommonPickerDialog.PickerCallback {
            override fun onPickerConfirmed(first: Int, second: Int) {
                params.expectedPosition = positionList[first].id
                binding.tvPosition.text = positionList[first].name
                binding.tvPosition.setTextColor(resources.getColor(R.color.text_color_333))
            }
        })
    }

    /**
     * Both columns show the same salary list; first is the start and second the end, and their
     * order is checked only on save.
     */
    private fun showSalaryDialog() {
        val startSalaries = salaryList.map { it.name }
        val endSalaries = salaryList.map { it.name }
        val dialog = CommonPickerDialog(startSalaries, endSalaries)
        dialog.setTitle("期望月薪")
        dialog.show(supportFragmentManager, CommonPickerDialog.TAG)
        dialog.setCallback(object : CommonPickerDialog.PickerCallback {
            override fun onPickerConfirmed(first: Int, second: Int) {
                params.expectedSalary1 = salaryList[first].id
                params.expectedSalary2 = salaryList[second].id
                binding.tvSalary.text = "${salaryList[first].name}-${salaryList[second].name}"
                binding.tvSalary.setTextColor(resources.getColor(R.color.text_color_333))
            }
        })
    }

    /**
     * The binding must exist before initViews; the first access to viewModel here creates it
     * lazily so it can follow the activity lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = JobWillBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ARouter.getInstance().inject(this)
        lifecycle.addObserver(viewModel)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
    }
}
