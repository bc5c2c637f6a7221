/*
 * Collects text from etWechat and etPhone in a bottom sheet, along with a choice between two
 * options held in selectedType. showDialog stores the starting choice and then shows the dialog.
 * After that, the row clicks and radio listeners keep the two radios in opposite states and update
 * the choice. Confirm requires both fields whatever the choice, then passes the choice and both
 * strings to ContactCallback. An UnusedViewModel scoped to this dialog observes its lifecycle.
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
import app.binding.DialogIdleContactBinding
import cn.zaltalia.app.ui.home.unused.UnusedViewModel
import app.util.AppUi
import app.util.AppStringUtils
import com.netease.yunxin.kit.common.utils.StringUtils

class IdleContactDialog : DialogFragment() {

    /**
     * Created lazily on first access in onViewCreated. ViewModelProvider(this) scopes it to this
     * dialog rather than to the host.
     */
    private val viewModel: UnusedViewModel by lazy {
        createViewModel(this)
    }

    private fun createViewModel(dialogFragment: IdleContactDialog): UnusedViewModel =
        ViewModelProvider(dialogFragment).get(UnusedViewModel::class.java)

    private lateinit var binding: DialogIdleContactBinding
    private var callback: ContactCallback? = null
    private var selectedType = 0 // 0: wechat, 1: phone

    fun setCallback(callback: ContactCallback?) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogSelectTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogIdleContactBinding.inflate(inflater)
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
        binding.llWechat.setOnClickListener {
            onSelectFirstOption(it)
        }
        binding.llPhone.setOnClickListener {
            onSelectSecondOption(it)
        }
        binding.rbWechat.setOnCheckedChangeListener { buttonView, isChecked ->
            onFirstOptionChecked(buttonView, isChecked)
        }
        binding.rbPhone.setOnCheckedChangeListener { buttonView, isChecked ->
            onSecondOptionChecked(buttonView, isChecked)
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Both fields are required whichever option is selected. On failure a warning toast is
        // shown and the dialog stays open.
        val wechat = binding.etWechat.text.toString()
        if (StringUtils.isEmpty(wechat)) {
            AppUi.showWarningToast(requireContext(), "请输入微信号")
            return
        }
        val phone = binding.etPhone.text.toString()
        // An empty number is rejected before the AppStringUtils.isMobileNumber format check runs.
        if (StringUtils.isEmpty(phone) || !AppStringUtils.isMobileNumber(phone)) {
            AppUi.showWarningToast(requireContext(), "请输入正确的手机号")
            return
        }
        callback?.onContactConfirmed(selectedType, wechat, phone)
        dismiss()
    }

    private fun onSelectFirstOption(view: View) {
        binding.rbWechat.isChecked = true
    }

    private fun onSelectSecondOption(view: View) {
        binding.rbPhone.isChecked = true
    }

    /**
     * Each listener sets the other radio to the opposite state, which fires that radio's listener
     * once more. Example: tapping llPhone checks rbPhone, sets selectedType to 1 and unchecks
     * rbWechat. onFirstOptionChecked(false) then sets rbPhone to true, which it already is, so
     * CompoundButton fires no further change and the chain stops.
     */
    private fun onFirstOptionChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            selectedType = 0
        }
        binding.rbPhone.isChecked = !isChecked
    }

    private fun onSecondOptionChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            selectedType = 1
        }
        binding.rbWechat.isChecked = !isChecked
    }

    fun showDialog(fragmentManager: FragmentManager, selectedType: Int) {
        // Stored before show, so confirm reports this value unless a radio becomes checked first.
        this.selectedType = selectedType
        show(fragmentManager, TAG)
    }

    companion object {
        private val TAG = "IdleContactDialog"
    }

    /**
     * A plain interface rather than a fun interface, so Kotlin callers must pass an object
     * expression instead of a lambda.
     */
    interface ContactCallback {
        fun onContactConfirmed(type: Int, wechat: String, phone: String)
    }
}
