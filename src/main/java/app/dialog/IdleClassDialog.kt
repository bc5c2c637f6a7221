/*
 * Shows a bottom-anchored dialog in which the user picks a product class through three linked
 * lists, each level listing the children of the item selected one level up. Class data comes from
 * the view model's LiveData and fills three ArrayLists, each shown through its own
 * ProductClassAdapter. Each item's isSelected flag drives how it is drawn, and the selected item
 * at each level is also kept in its own field. Clicking a level rebuilds the lists below it, and
 * confirming hands all three selections to the listener registered through
 * setOnClassSelectedListener, then closes the dialog.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.zaltalia.app.R
import app.adapter.ClickableListAdapter
import app.adapter.ItemClickListener
import app.binding.IdleClassDialogBinding
import cn.zaltalia.app.entity.unused.ProductClass
import cn.zaltalia.app.ui.home.unused.UnusedViewModel
import app.util.AppUi

class IdleClassDialog : DialogFragment() {
    /**
     * Assigned in onCreateView, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: IdleClassDialogBinding
    /**
     * Created on first use through ViewModelProvider(this), so the view model is scoped to this
     * dialog rather than to its activity.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(UnusedViewModel::class.java) }


    /**
     * One adapter per level, created in setupViews and given the view type 1, 2 or 3 that chooses
     * how ProductClassAdapter draws a selected row.
     */
    private var firstLevelAdapter: ProductClassAdapter? = null
    private var secondLevelAdapter: ProductClassAdapter? = null
    private var thirdLevelAdapter: ProductClassAdapter? = null

    /**
     * Backing lists for the three levels; the click handlers clear and refill them in place before
     * notifying the matching adapter.
     */
    private var firstLevelData = ArrayList<ProductClass>()
    private var secondLevelData = ArrayList<ProductClass>()
    private var thirdLevelData = ArrayList<ProductClass>()

    /**
     * The current pick at each level; onConfirmClick reads all three, and a null third level
     * blocks confirmation.
     */
    private var selectedFirstLevelData: ProductClass? = null
    private var selectedSecondLevelData: ProductClass? = null
    private var selectedThirdLevelData: ProductClass? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the no-frame style and theme are set before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogSelectTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = IdleClassDialogBinding.inflate(inflater)


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adding the view model as an observer lets it follow this fragment's lifecycle events.
        lifecycle.addObserver(viewModel)

        val win = dialog?.window
        if (win != null) {
            // A full-width, content-high window pinned to the bottom makes the dialog look like a
            // bottom sheet.
            win.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
            )
            win.setGravity(Gravity.BOTTOM)
        }
        setupViews()


    }

    private fun setupViews() {
        // The load is started before the observer below is attached; the observer still receives
        // the value once the LiveData emits.
        viewModel.loadProductClasses()
        with(binding) {
            ivClose.setOnClickListener(this@IdleClassDialog::onCancelClick)
            btnConfirm.setOnClickListener(this@IdleClassDialog::onConfirmClick)

            // Fresh lists replace any left over from an earlier view of this fragment.
            firstLevelData = ArrayList()
            secondLevelData = ArrayList()
            thirdLevelData = ArrayList()

            rvList1.layoutManager = LinearLayoutManager(requireContext())
            firstLevelAdapter = ProductClassAdapter(requireContext(), 1)
            rvList1.adapter = firstLevelAdapter!!

            rvList2.layoutManager = LinearLayoutManager(requireContext())
            secondLevelAdapter = ProductClassAdapter(requireContext(), 2)
            rvList2.adapter = secondLevelAdapter!!


            rvList3.layoutManager = LinearLayoutManager(requireContext())
            thirdLevelAdapter = ProductClassAdapter(requireContext(), 3)
            rvList3.adapter = thirdLevelAdapter


            // On each emission the lists are rebuilt and the first entry of each level is
            // preselected. For example, roots [R1, R2] where R1 has children [S1, S2] and S1 has
            // children [T1] end with R1, S1 and T1 selected. An empty emission only clears the
            // first-level list.
            viewModel.getProductClassList().observe(this@IdleClassDialog) {
                firstLevelData!!.clear()
                if (it.isNotEmpty()) {
                    firstLevelData!!.addAll(it)
                    firstLevelData!!.forEach { item -> item.isSelected = false }
                    firstLevelData!![0].isSelected = true
                    selectedFirstLevelData = firstLevelData!![0]
                    firstLevelAdapter!!.submitList(firstLevelData as List<Any>)
                    firstLevelAdapter!!.notifyDataSetChanged()

                    secondLevelData!!.clear()
                    secondLevelData!!.addAll(firstLevelData!!.get(0).childClassList)
                    secondLevelAdapter!!.submitList(secondLevelData as List<Any>)
                    secondLevelAdapter!!.notifyDataSetChanged()



                    thirdLevelData!!.clear()
                    // When the first root has no children, the third list stays cleared and the
                    // second and third adapters get no new submitList call.
                    if (secondLevelData.isNotEmpty()) {
                        secondLevelData!!.forEach { item -> item.isSelected = false }
                        secondLevelData!![0].isSelected = true
                        selectedSecondLevelData = secondLevelData!![0]
                        thirdLevelData!!.addAll(secondLevelData!!.get(0).childClassList)

                        if (thirdLevelData!!.isNotEmpty()) {
                            selectedThirdLevelData = thirdLevelData!![0]
                            // selectedThirdLevelData was just set to the first item, so this marks
                            // only the entry whose productClassID matches it.
                            thirdLevelData.forEach { item -> item.isSelected = selectedThirdLevelData != null && selectedThirdLevelData!!.productClassID == item.productClassID }
                        }
                        thirdLevelAdapter?.submitList(thirdLevelData as List<Any>)
                        thirdLevelAdapter?.notifyDataSetChanged()
                    }


                }
            }
            firstLevelAdapter!!.setClickListener(object : ItemClickListener<ProductClass> {
                override fun onItemSelected(t: ProductClass, position: Int) {

                }

                override fun onItemClick(t: ProductClass, position: Int) {
                    // Moves the selection to the clicked root and rebuilds levels two and three
                    // beneath it.
                    t.let { data ->
                        firstLevelData!!.forEach { item -> item.isSelected = false }
                        firstLevelData!!.get(position).isSelected = true
                        selectedFirstLevelData = data
                        firstLevelAdapter!!.notifyDataSetChanged()
                        secondLevelData!!.clear()
                        secondLevelData!!.addAll(data.childClassList)
                        if (secondLevelData.isNotEmpty()) {
                            secondLevelData!!.forEach { item -> item.isSelected = false }
                            secondLevelData!!.get(0).isSelected = true
                            selectedSecondLevelData = secondLevelData!!.get(0)

                            secondLevelAdapter!!.submitList(secondLevelData as List<Any>)
                            secondLevelAdapter!!.notifyDataSetChanged()

                            thirdLevelData!!.clear()
                            thirdLevelData!!.addAll(secondLevelData!!.get(0).childClassList)
                            // A previous third-level pick survives only if the new list holds an
                            // item with the same productClassID; otherwise it becomes null. For
                            // example, a pick with ID 7 is kept only when the new children include
                            // ID 7, so confirming may then need a fresh third-level tap.
                            selectedThirdLevelData = selectedThirdLevelData?.let { sel -> thirdLevelData.firstOrNull { item -> item.productClassID == sel.productClassID } }
                            if (thirdLevelData.isNotEmpty()) {
                                thirdLevelData.forEach { item -> item.isSelected = selectedThirdLevelData != null && selectedThirdLevelData!!.productClassID == item.productClassID }
                            }
                            thirdLevelAdapter?.notifyDataSetChanged()
                        } else {
                            // When the clicked root has no children, both lower selections are
                            // cleared, which makes onConfirmClick refuse until a root with
                            // children is chosen.
                            selectedSecondLevelData = null
                            selectedThirdLevelData = null
                            secondLevelAdapter!!.submitList(secondLevelData as List<Any>)
                            secondLevelAdapter!!.notifyDataSetChanged()
                            thirdLevelData!!.clear()
                            thirdLevelAdapter?.submitList(thirdLevelData as List<Any>)
                            thirdLevelAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            })

            secondLevelAdapter!!.setClickListener(object : ItemClickListener<ProductClass> {
                override fun onItemSelected(t: ProductClass, position: Int) {

                }

                // Updates the second-level selection and refills the third list from the clicked
                // item's children, keeping the first-level choice unchanged.
                override fun onItemClick(t: ProductClass, position: Int) {
                    t.let { data ->
                        secondLevelData!!.forEach { item -> item.isSelected = false }
                        secondLevelData!!.get(position).isSelected = true
                        selectedSecondLevelData = data
                        secondLevelAdapter!!.notifyDataSetChanged()


                        thirdLevelData!!.clear()
                        thirdLevelData!!.addAll(data.childClassList)
                        // Uses the same productClassID carry-over as the first-level handler, so
                        // switching second-level items clears the third pick unless the new list
                        // has a matching ID.
                        selectedThirdLevelData = selectedThirdLevelData?.let { sel -> thirdLevelData.firstOrNull { item -> item.productClassID == sel.productClassID } }
                        if (thirdLevelData.isNotEmpty()) {
                            thirdLevelData.forEach { item -> item.isSelected = selectedThirdLevelData != null && selectedThirdLevelData!!.productClassID == item.productClassID }
                        }
                        thirdLevelAdapter?.submitList(thirdLevelData as List<Any>)
                        thirdLevelAdapter?.notifyDataSetChanged()

                    }
                }
            })

            thirdLevelAdapter?.setClickListener(object : ItemClickListener<ProductClass> {
                override fun onItemSelected(t: ProductClass, position: Int) {

                }

                // Marks exactly one third-level row as selected by position and stores the clicked
                // item, which enables confirmation.
                override fun onItemClick(t: ProductClass, position: Int) {
                    t.let { data ->
                        thirdLevelData!!.forEach { item -> item.isSelected = false }
                        thirdLevelData!!.get(position).isSelected = true
                        selectedThirdLevelData = data
                        thirdLevelAdapter?.notifyDataSetChanged()

                    }
                }
            })
        }
    }


    /**
     * Receives the full three-level path when the user confirms.
     */
    interface OnClassSelectedListener {
        fun onClassSelected(
            firstClass: ProductClass, secondClass: ProductClass, thirdClass: ProductClass
        )
    }

    private var classSelectedListener: OnClassSelectedListener? = null

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Confirmation needs a third-level pick; without one a warning toast is shown and the
        // dialog stays open.
        if (selectedThirdLevelData == null) {
            AppUi.showWarningToast(requireContext(), "请选择分类")
            return
        }
        // The first- and second-level values are force-unwrapped, so they must be non-null
        // whenever a third-level pick exists. The call does nothing if no listener was registered.
        classSelectedListener?.onClassSelected(
            selectedFirstLevelData!!, selectedSecondLevelData!!, selectedThirdLevelData!!
        )
        dismiss()
    }

    fun setOnClassSelectedListener(listener: OnClassSelectedListener) {
        classSelectedListener = listener
    }

    fun showDialog(
        fragmentManager: FragmentManager, list: ArrayList<ProductClass>
    ) {

        // Before the dialog has been shown the adapters have not been created yet, so this call
        // only has an effect on an adapter left over from an earlier showing.
        thirdLevelAdapter?.notifyDataSetChanged()

        show(fragmentManager, TAG)
    }

    /**
     * Draws the same row layout at every level and uses viewType to choose how a selected row is
     * highlighted.
     */
    class ProductClassAdapter(context: Context, viewType: Int) :
        ClickableListAdapter(context) {
        private val viewType: Int

        init {
            this.viewType = viewType
        }

        override fun getLayoutRes(position: Int): Int {
            return R.layout.item_idle_class
        }

        override fun bindContent(holder: ItemViewHolder, position: Int) {

            (getItem(position) as ProductClass).let { item ->
                holder.itemView.findViewById<TextView>(R.id.tv_text).text = item.className

                // Selected rows use the primary text color at all three levels.
                holder.itemView.findViewById<TextView>(R.id.tv_text)
                    .setTextColor(
                        context.resources.getColor(
                            if (item.isSelected) R.color.colorPrimary else R.color.color_333333
                        )
                    )

                when (viewType) {
                    // Level 1 gives a selected row a white background and shows its tag view;
                    // other rows get a transparent background and no tag.
                    1 -> {
                        holder.itemView.findViewById<ConstraintLayout>(R.id.cl_main)
                            .setBackgroundColor(
                                context.resources.getColor(
                                    if (item.isSelected) R.color.white else R.color.transparent
                                )
                            )
                        holder.itemView.findViewById<View>(R.id.view_tag).visibility =
                            if (item.isSelected) View.VISIBLE else View.GONE
                    }

                    // Level 2 gives a selected row a white background and no tag view.
                    2 -> {
                        holder.itemView.findViewById<ConstraintLayout>(R.id.cl_main)
                            .setBackgroundColor(
                                context.resources.getColor(
                                    if (item.isSelected) R.color.white else R.color.transparent
                                )
                            )
                    }

                    // Level 3 keeps its background and shows the check image only on the selected
                    // row.
                    3 -> {
                        holder.itemView.findViewById<ImageView>(R.id.iv_select).visibility =
                            if (item.isSelected) View.VISIBLE else View.GONE
                    }
                }
            }
        }


    }

    companion object {
        /**
         * Fragment tag passed to show() when the dialog is added to the FragmentManager.
         */
        private const val TAG = "IdleClassDialog"
    }
}
