/*
 * Shows a full-width dialog anchored to the bottom, with a title, up to two wheel lists and
 * confirm and cancel buttons. Once the view exists, setupContent fills the wheels and title and
 * wires the buttons. Confirm passes both wheel positions to PickerCallback and dismisses. Title
 * and callback are plain fields set by callers, so an instance the framework re-creates starts
 * with an empty title and no callback.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import cn.zaltalia.app.R
import app.binding.DatePickerDialogBinding

/**
 * Hosts up to two wheels. Each is shown only when its list is non-null and non-empty. The lists
 * default to none, so the fragment framework can re-create the dialog after a restore.
 */
class CommonPickerDialog(
    private val firstItems: List<String>? = null,
    private val secondItems: List<String>? = null
) : DialogFragment() {

    private lateinit var binding: DatePickerDialogBinding
    /**
     * Read only once, in setupContent, so setTitle must be called before the view is created or
     * the text never appears.
     */
    private var title: String = ""
    /**
     * Read when confirm is tapped, so it may be set at any time before then; if it is null,
     * confirm only dismisses.
     */
    private var callback: PickerCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogSelectTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DatePickerDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.BOTTOM)
        }
        setupContent()
    }

    private fun setupContent() {
        // A wheel is filled and shown only for a non-empty list. For example, firstItems = ["A",
        // "B"] with secondItems = null shows wheel one alone, and GONE frees wheel two's space.
        if (!firstItems.isNullOrEmpty()) {
            binding.wheelView1.visibility = View.VISIBLE
            binding.wheelView1.setData(firstItems)
        } else {
            binding.wheelView1.visibility = View.GONE
        }

        if (!secondItems.isNullOrEmpty()) {
            binding.wheelView2.visibility = View.VISIBLE
            binding.wheelView2.setData(secondItems)
        } else {
            binding.wheelView2.visibility = View.GONE
        }

        binding.tvTitle.text = title
        binding.tvSure.setOnClickListener {
            onConfirmClick(it)
        }
        binding.tvCancel.setOnClickListener {
            onCancelClick(it)
        }
    }

    private fun onConfirmClick(view: View) {
        // Both positions are passed even when a wheel is hidden, so the receiver must ignore the
        // index of any wheel whose list was null or empty.
        callback?.onPickerConfirmed(
            binding.wheelView1.currentPosition,
            binding.wheelView2.currentPosition
        )
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    fun setTitle(text: String) {
        this.title = text
    }

    fun setCallback(callback: PickerCallback?) {
        this.callback = callback
    }

    companion object {
        val TAG = "CommonPickerDialog"
    }

    fun interface PickerCallback {
        fun onPickerConfirmed(index1: Int, index2: Int)
    }
}
