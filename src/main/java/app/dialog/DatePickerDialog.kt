/*
 * Shows a year-and-month picker at the bottom of the screen, using the same layout binding as
 * CommonPickerDialog. Wheel one lists the years from 1970 to the current year, and wheel two lists
 * the months 1 to 12. Confirm reads the selected item strings from both wheels, hands them to
 * DateCallback and dismisses; cancel only dismisses.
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
import java.util.Calendar

class DatePickerDialog : DialogFragment() {

    private lateinit var binding: DatePickerDialogBinding
    /**
     * Read only once, in setupPickers, so setTitle has to be called before the dialog is shown.
     */
    private var title: String = ""
    private var callback: DateCallback? = null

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
        setupPickers()
    }

    private fun setupPickers() {
        // years from 1970 up to the current year
        val years = ArrayList<String>()
        // The year comes from the device clock in the default time zone and is read each time the
        // view is created. For a current year N, the list holds N - 1969 entries.
        val currentYear = Calendar.getInstance()[Calendar.YEAR]
        for (year in 1970..currentYear) {
            years.add(year.toString())
        }
        binding.wheelView1.setData(years, years.size)

        // Months are plain strings without leading zeros, so the callback receives "1" rather than
        // "01".
        val months = arrayListOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12")
        binding.wheelView2.setData(months, 0)

        binding.tvTitle.text = title
        binding.tvSure.setOnClickListener {
            onConfirmClick(it)
        }
        binding.tvCancel.setOnClickListener {
            onCancelClick(it)
        }
    }

    /**
     * The casts hold because both wheels were given only String lists. The year is reported as its
     * text, not as an index.
     */
    private fun onConfirmClick(view: View) {
        callback?.onDateSelected(
            binding.wheelView1.currentItem as String,
            binding.wheelView2.currentItem as String
        )
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    fun setTitle(text: String) {
        this.title = text
    }

    fun setCallback(callback: DateCallback?) {
        this.callback = callback
    }

    companion object {
        val TAG = "DatePickerDialog"
    }

    fun interface DateCallback {
        fun onDateSelected(year: String, month: String)
    }
}
