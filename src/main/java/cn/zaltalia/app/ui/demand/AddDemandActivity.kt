/*
 * Lets the user publish a demand or supply entry: choose a role and a type, enter content and a
 * title, attach images, then upload them and submit the AppDemand. The demand object collects the
 * choices from the role buttons and the type grid. onSubmit checks the text, uploadImage sends the
 * picked files, and only a successful upload leads to doSubmit. The outcome arrives through the
 * view model's submit result, which hides the loading dialog and closes the screen on success.
 * Types arrive asynchronously after loadTypes, so appDemandType is set only once the list comes in
 * or a type is tapped.
 */
package cn.zaltalia.app.ui.demand

import app.adapter.ClickableListAdapter
import app.adapter.ItemClickListener
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import cn.zaltalia.app.R
import cn.zaltalia.app.entity.common.Dict
import cn.zaltalia.app.entity.demand.AppDemand
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.netease.yunxin.kit.common.utils.StringUtils
import app.binding.AddDemandBinding
import upload.UploadManager
import app.util.AppUi

/**
 * 添加需求/供应
 */
@Route(path = "/demand/add")
class AddDemandActivity : AppCompatActivity() {

    private lateinit var binding: AddDemandBinding
    private val viewModel by lazy {
        ViewModelProvider(this).get(DemandViewModel::class.java)
    }

    /**
     * Built up in place by every handler and passed whole to submitDemand. initViews sets its role
     * type to 1 by default.
     */
    var demand: AppDemand = AppDemand()
    /**
     * Receives the uploaded paths and is handed to demand as its picture list, so a later upload
     * clears and refills this same list.
     */
    private var images: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddDemandBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ARouter.getInstance().inject(this)
        lifecycle.addObserver(viewModel)
        initViews()
    }

    /**
     * Requests the types first, then wires the views. Both observers use this activity as
     * lifecycle owner, so they stop with it.
     */
    private fun initViews() {
        viewModel.loadTypes()
        demand.appDemandRoleType = 1
        // The two role buttons act as a pair: tvNeed sets role 1 and tvHave sets role 2. Each one
        // restyles both buttons so that only one looks selected.
        binding.tvNeed.setOnClickListener {
            demand.appDemandRoleType = 1
            binding.tvNeed.setTextColor(resources.getColor(R.color.colorPrimary))
            binding.tvNeed.setBackgroundResource(R.drawable.bg_btn_selected)
            binding.tvHave.setTextColor(resources.getColor(R.color.text_color_333))
            binding.tvHave.setBackgroundResource(R.drawable.bg_btn_unselected)
        }
        binding.tvHave.setOnClickListener {
            demand.appDemandRoleType = 2
            binding.tvHave.setTextColor(resources.getColor(R.color.colorPrimary))
            binding.tvHave.setBackgroundResource(R.drawable.bg_btn_selected)
            binding.tvNeed.setTextColor(resources.getColor(R.color.text_color_333))
            binding.tvNeed.setBackgroundResource(R.drawable.bg_btn_unselected)
        }

        binding.rvType.layoutManager = GridLayoutManager(this, 3)
        val typeAdapter = DemandTypeAdapter(this)
        binding.rvType.adapter = typeAdapter
        // Holds the entries that the grid shows and that the click handler indexes by position, so
        // both must see the same order.
        val dataSet: ArrayList<Dict> = ArrayList()
        viewModel.getTypeList().observe(this, {
            // the first entry of the type list is not offered here
            val types = it.drop(1)
            // For a source list [A, B, C] the grid shows [B, C] with B selected, and B's id
            // becomes the default type. If fewer than two entries arrive, the grid and
            // appDemandType are left as they were.
            if (types.isNotEmpty()) {
                dataSet.clear()
                dataSet.addAll(types)
                dataSet.forEach { type ->
                    type.isSelected = false
                }
                dataSet.get(0).isSelected = true
                demand.appDemandType = dataSet[0].dictionaryID
                typeAdapter.submitList(dataSet as List<Any>)
                typeAdapter.notifyDataSetChanged()
            }
        })
        typeAdapter.setClickListener(object : ItemClickListener<Dict> {
            override fun onItemSelected(t: Dict, position: Int) {
            }

            // Marks only the tapped type and stores its id. position indexes dataSet, which holds
            // the same entries that were submitted to the adapter.
            override fun onItemClick(t: Dict, position: Int) {
                dataSet.forEach { it.isSelected = false }
                dataSet[position].isSelected = true
                typeAdapter.notifyDataSetChanged()
                demand.appDemandType = t.dictionaryID
            }
        })
        binding.cvAdd.setOnClickListener {
            onSubmit()
        }
        // Fires after submitDemand reports back. It hides the dialog shown by doSubmit, shows
        // success or failure, and closes only on success, so a failed entry stays on screen to be
        // sent again.
        viewModel.getSubmitResult().observe(this, {
            AppUi.dismissLoading()
            AppUi.showToast(this, if (it) "发布成功" else "发布失败！")
            if (it)
                this.finish()
        })
    }

    /**
     * Called only from the upload success path, after appDemandPicsList has been set.
     */
    private fun doSubmit() {
        AppUi.showLoadingMessage(this, "发布中")
        viewModel.submitDemand(demand)
    }

    /**
     * Checks content before title and stops at the first blank one with a warning. The text is
     * stored in demand even when it is rejected.
     */
    private fun onSubmit() {
        demand.appDemandContent = binding.etContent.text.toString()
        if (StringUtils.isBlank(demand.appDemandContent)) {
            AppUi.showWarningToast(this, "请填写内容")
            return
        }
        demand.appDemandTitle = binding.etTitle.text.toString()
        if (StringUtils.isBlank(demand.appDemandTitle)) {
            AppUi.showWarningToast(this, "请填写标题")
            return
        }
        uploadImage()
    }

    /**
     * Requires at least one picked media item, copies the name, real path and size of each into an
     * UploadInfo, and passes the list with "demand/images" to the uploader.
     */
    fun uploadImage() {
        val medias = binding.selectFile.medias
        if (medias.size == 0) {
            AppUi.showWarningToast(this, "请至少上传一张图片")
            return
        }
        val pathList = ArrayList<UploadManager.UploadInfo>()
        for (localMedia in medias) {
            val info = UploadManager.UploadInfo()
            info.fileName = localMedia.fileName
            info.path = localMedia.realPath
            info.width = localMedia.width
            info.height = localMedia.height
            pathList.add(info)
        }
        AppUi.showLoadingMessage(this, "正在上传")
        UploadManager.getInstance().upload(pathList, object : UploadManager.UploadCallback {
            override fun onFailure() {
                // Both callbacks post their work to the UI thread because they dismiss dialogs and
                // show toasts, and the success path also updates the activity's state.
                this@AddDemandActivity.runOnUiThread {
                    AppUi.dismissLoading()
                    AppUi.showWarningToast(this@AddDemandActivity,"上传失败")
                }
            }

            override fun onSuccess(results: MutableList<UploadManager.UploadInfo>) {
                this@AddDemandActivity.runOnUiThread {
                    // Keeps only the returned paths, in the order of results.
                    images.clear()
                    images.addAll(results.map { it.path })
                    demand.appDemandPicsList = images
                    doSubmit()
                }
            }

        }, "demand/images")

    }

    /**
     * Uses the same selection styling as the role buttons: a selected type gets bg_btn_selected
     * and colorPrimary text, and the others get the unselected look.
     */
    class DemandTypeAdapter(context: Context) : ClickableListAdapter(context) {
        override fun getLayoutRes(type: Int): Int {
            return R.layout.item_demand_type
        }

        override fun bindContent(holder: ItemViewHolder, position: Int) {
            val data = getItem(position) as Dict
            val text = holder.itemView.findViewById<TextView>(R.id.tv_text)
            text.text = data.dictionaryName
            if (data.isSelected) {
                holder.itemView.findViewById<ConstraintLayout>(R.id.cl_main)
                    .setBackgroundResource(R.drawable.bg_btn_selected)
                holder.itemView.findViewById<TextView>(R.id.tv_text)
                    .setTextColor(context.resources.getColor(R.color.colorPrimary))
            } else {
                holder.itemView.findViewById<ConstraintLayout>(R.id.cl_main)
                    .setBackgroundResource(R.drawable.bg_btn_unselected)
                holder.itemView.findViewById<TextView>(R.id.tv_text)
                    .setTextColor(context.resources.getColor(R.color.text_color_333))
            }
        }

    }
}
