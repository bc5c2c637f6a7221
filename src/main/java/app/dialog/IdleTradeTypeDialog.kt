/*
 * Lets the user pick one of three trade types from radio rows in a bottom sheet, numbered 1 to 3
 * in selectedType, and enter an amount for type 1. showDialog sets the starting type before
 * showing. Each row click checks its radio, and each radio's checked listener records its type and
 * unchecks the other two. Confirm sends the type and an amount string to TradeTypeCallback and
 * dismisses. An UnusedViewModel scoped to this dialog observes its lifecycle.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import cn.zaltalia.app.R
import app.binding.DialogIdleTradeTypeBinding
import cn.zaltalia.app.ui.home.unused.UnusedViewModel
import app.util.AppUi
import com.netease.yunxin.kit.common.utils.StringUtils

class IdleTradeTypeDialog : DialogFragment() {

    /**
     * Starts at 1, the only type that requires an amount; showDialog overwrites it.
     */
    private var selectedType = 1
    /**
     * Created lazily on first access in onViewCreated and scoped to this dialog by
     * ViewModelProvider(this).
     */
    private val viewModel: UnusedViewModel by lazy {
        createViewModel(this)
    }

    private fun createViewModel(dialogFragment: IdleTradeTypeDialog): UnusedViewModel =
        ViewModelProvider(dialogFragment).get(UnusedViewModel::class.java)

    private lateinit var binding: DialogIdleTradeTypeBinding
    private var callback: TradeTypeCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogSelectTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogIdleTradeTypeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(viewModel)

        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.BOTTOM)
        }
        bindListeners()
    }

    private fun bindListeners() {
        binding.ivClose.setOnClickListener {
            onCancelClick(it)
        }
        binding.btnConfirm.setOnClickListener {
            onConfirmClick(it)
        }
        binding.llYj.setOnClickListener {
            onTypeOneClick(it)
        }
        binding.rlZt.setOnClickListener {
            onTypeTwoClick(it)
        }
        binding.rlShsm.setOnClickListener {
            onTypeThreeClick(it)
        }

        binding.rbYj.setOnCheckedChangeListener { buttonView, isChecked ->
            onTypeOneChecked(buttonView, isChecked)
        }
        binding.rbZt.setOnCheckedChangeListener { buttonView, isChecked ->
            onTypeTwoChecked(
                buttonView,
                isChecked
            )
        }
        binding.rbShsm.setOnCheckedChangeListener { buttonView, isChecked ->
            onTypeThreeChecked(
                buttonView,
                isChecked
            )
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        if (selectedType == 1) {
            // The amount is passed on as the entered text. Only emptiness is checked, so any
            // non-empty input such as "0" is accepted.
            val amount = binding.etPrice.text.toString()
            if (StringUtils.isEmpty(amount)) {
                AppUi.showWarningToast(requireContext(), "请输入金额")
                return
            }
            callback?.onTradeTypeSelected(selectedType, amount)
        } else {
            // Types 2 and 3 ignore etPrice and always report the fixed string "1" as the amount.
            callback?.onTradeTypeSelected(selectedType, "1")
        }
        dismiss()
    }

    private fun onTypeOneClick(view: View) {
        binding.rbYj.isChecked = true
    }

    private fun onTypeTwoClick(view: View) {
        binding.rbZt.isChecked = true
    }

    private fun onTypeThreeClick(view: View) {
        binding.rbShsm.isChecked = true
    }

    /**
     * Only a check acts here; an uncheck is ignored, which ends the chain of listener calls.
     * Example: tapping rlZt checks rbZt, and onTypeTwoChecked sets selectedType to 2 and unchecks
     * rbYj and rbShsm. Their listeners then receive false and return without doing anything.
     */
    private fun onTypeOneChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            selectedType = 1
            binding.rbZt.isChecked = false
            binding.rbShsm.isChecked = false
        }
    }

    private fun onTypeTwoChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            selectedType = 2
            binding.rbYj.isChecked = false
            binding.rbShsm.isChecked = false
        }
    }

    private fun onTypeThreeChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            selectedType = 3
            binding.rbZt.isChecked = false
            binding.rbYj.isChecked = false
        }
    }

    fun setCallback(callback: TradeTypeCallback?) {
        this.callback = callback
    }

    /**
     * The stored type decides on confirm whether an amount is required, unless a radio becomes
     * checked before then.
     */
    fun showDialog(fragmentManager: FragmentManager, selectedType: Int) {
        this.selectedType = selectedType
        show(fragmentManager, TAG)
    }

    companion object {
        private val TAG = "IdleTradeTypeDialog"
    }

    /**
     * A plain interface, so Kotlin callers implement it with an object expression rather than a
     * lambda.
     */
    interface TradeTypeCallback {
        fun onTradeTypeSelected(type: Int, amount: String)
    }
}
