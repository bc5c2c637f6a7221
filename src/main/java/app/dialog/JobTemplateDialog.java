/*
 * Shows a bottom sheet where the user picks a job, an experience level and a salary range from
 * lists loaded from the server, and then gets an editable recruitment text built from them.
 * onCreate starts an asynchronous template request; until it succeeds, templateData stays null and
 * the three pickers return without opening. Each picker stores the chosen index in its
 * selected*Index field and shows the label; submit requires all three and writes four labelled
 * lines into etContent, sliding the panel in. Confirm passes the text, edits included, to
 * ResultCallback and dismisses; reset only slides the panel out.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.circle.CircleJobTemplateDataInfo;
import cn.zaltalia.app.entity.dialog.SelectItemInfo;

import java.util.ArrayList;
import java.util.List;

import app.binding.RecruitDialogBinding;

import app.util.AppUi;
import app.util.AppUtils;

import app.api.AppApiFactory;
import app.api.ResponseCallback;

//模板生成窗口
public class JobTemplateDialog extends Dialog {
    private RecruitDialogBinding binding;
    private Context context;
    /**
     * Loaded in onCreate; submit plays showAnim and hideSummaryPanel plays hideAnim.
     */
    private Animation showAnim, hideAnim;
    private ResultCallback callback;
    private CircleJobTemplateDataInfo templateData;
    /**
     * -1 means nothing chosen; otherwise each holds a position in the matching list of
     * templateData, set by the picker callbacks. hideSummaryPanel does not reset them, so
     * generating again reuses the earlier choices.
     */
    private int selectedJobIndex = -1, selectedExperienceIndex = -1, selectedSalaryIndex = -1;

    public interface ResultCallback {
        void onResult(String content);
    }

    public JobTemplateDialog(Context context) {
        super(context, R.style.DialogSkuTheme);
    }

    private void loadTemplate() {
        // onError does nothing, so a failed load leaves templateData null, the pickers stay inert
        // and no message is shown.
        AppApiFactory.createDefault().getJobTemplates().enqueue(new ResponseCallback() {
            @Override
            protected void onError(String message, int code) {
            }

            @Override
            protected void onSuccess(Object result) {
                handleTemplateData((CircleJobTemplateDataInfo)result);
            }

            protected void handleTemplateData(CircleJobTemplateDataInfo result) {
                templateData = result;
            }
        });
    }

    //隐藏生成的模板面板
    private void hideSummaryPanel() {
        // Focus is cleared and the keyboard hidden before the exit animation, so the keyboard does
        // not stay up over a panel that is disappearing.
        binding.etContent.clearFocus();
        AppUtils.hideKeyboardFromView(context, binding.etContent);

        //开启退出动画
        hideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.llGenerate.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });

        binding.llGenerate.startAnimation(hideAnim);
    }

    private void showJobPicker() {
        if (templateData == null) {
            return;
        }

        List<SelectItemInfo> items = new ArrayList<>();
        SelectItemInfo item;
        CircleJobTemplateDataInfo.JobTemplateItem templateItem;
        // isCheck marks the earlier choice so the picker reopens with it highlighted; for example,
        // with selectedJobIndex 2 the third item is checked.
        for (int i = 0; i < templateData.JobTemplateList.size(); i++) {
            templateItem = templateData.JobTemplateList.get(i);
            item = new SelectItemInfo();
            item.label = templateItem.JobName;
            item.key = String.valueOf(templateItem.JobTemplateID);
            item.isCheck = (i == selectedJobIndex);
            items.add(item);
        }

        AppUi.showPicker(context, items, "选择招聘岗位", new ItemPickerDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(int index, SelectItemInfo item) {
                // The picker index matches the position in items, which follows JobTemplateList
                // order, so submit can look up the entry by it.
                selectedJobIndex = index;
                binding.tvQ1.setText(item.label);
            }
        });
    }

    private void showExperiencePicker() {
        if (templateData == null) {
            return;
        }

        List<SelectItemInfo> items = new ArrayList<>();
        SelectItemInfo item;
        String text;
        for (int i = 0; i < templateData.WorkExperience.size(); i++) {
            text = templateData.WorkExperience.get(i);
            item = new SelectItemInfo();
            item.label = text;
            // Experience entries are plain strings, so the label also serves as the key.
            item.key = text;
            item.isCheck = (i == selectedExperienceIndex);
            items.add(item);
        }

        AppUi.showPicker(context, items, "选择工作经验", new ItemPickerDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(int index, SelectItemInfo item) {
                selectedExperienceIndex = index;
                binding.tvQ2.setText(item.label);
            }
        });
    }

    private void showSalaryPicker() {
        if (templateData == null) {
            return;
        }

        List<SelectItemInfo> items = new ArrayList<>();
        SelectItemInfo item;
        String text;
        for (int i = 0; i < templateData.SalaryRange.size(); i++) {
            text = templateData.SalaryRange.get(i);
            item = new SelectItemInfo();
            item.label = text;
            item.key = text;
            item.isCheck = (i == selectedSalaryIndex);
            items.add(item);
        }

        AppUi.showPicker(context, items, "选择薪资范围", new ItemPickerDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(int index, SelectItemInfo item) {
                selectedSalaryIndex = index;
                binding.tvQ3.setText(item.label);
            }
        });
    }

    private void submit() {
        // The three checks run in order; the first missing choice shows a warning toast and stops
        // the submit.
        if (selectedJobIndex == -1) {
            AppUi.showWarningToast(context, "请选择招聘岗位");
            return;
        }

        if (selectedExperienceIndex == -1) {
            AppUi.showWarningToast(context, "请选择工作经验");
            return;
        }

        if (selectedSalaryIndex == -1) {
            AppUi.showWarningToast(context, "请选择薪资范围");
            return;
        }

        String jobLine, experienceLine, salaryLine, demandLine;
        // templateData is not null here because the indices leave -1 only through the pickers, and
        // the pickers open only after templateData has loaded.
        jobLine = "招聘岗位：" + templateData.JobTemplateList.get(selectedJobIndex).JobName;
        experienceLine = "经验要求：" + templateData.WorkExperience.get(selectedExperienceIndex);
        salaryLine = "薪资范围：" + templateData.SalaryRange.get(selectedSalaryIndex);
        demandLine = "工作内容：" + templateData.JobTemplateList.get(selectedJobIndex).JobDemand;

        // Produces the job name, experience, salary and the job's demand text, each on its own
        // line with a trailing newline, replacing anything already in the editor.
        binding.etContent.setText(jobLine + "\n" + experienceLine + "\n" + salaryLine + "\n" + demandLine + "\n");
        binding.llGenerate.setVisibility(View.VISIBLE);
        binding.llGenerate.startAnimation(showAnim);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getContext();
        binding = RecruitDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Full width and bottom gravity make the dialog sit as a sheet along the bottom edge.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);
        // The back key and outside taps do not close it; only the close button and a successful
        // confirm do.
        setCancelable(false);

        // The request is sent every time onCreate runs; the pickers stay unusable until its
        // success callback stores the result.
        loadTemplate();
        showAnim = AnimationUtils.loadAnimation(context, R.anim.activity_open_enter);
        hideAnim = AnimationUtils.loadAnimation(context, R.anim.activity_close_exit);

        //关闭按钮
        binding.ivClose.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                dismiss();
            }
        });

        //招聘岗位
        binding.llQ1.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                showJobPicker();
            }
        });

        //工作经验
        binding.llQ2.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                showExperiencePicker();
            }
        });

        //薪资范围
        binding.llQ3.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                showSalaryPicker();
            }
        });

        //生成模板
        binding.btnGenerate.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                submit();
            }
        });

        //重置
        binding.btnReset.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                hideSummaryPanel();
            }
        });

        //确定
        binding.btnConfirm.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                // Reads the editor rather than the generated string, so the user's edits are kept;
                // text that AppUtils.isEmpty treats as empty blocks the confirm with a warning.
                String text = binding.etContent.getText().toString();
                if (AppUtils.isEmpty(text)) {
                    AppUi.showWarningToast(context, "模板不能为空");
                } else {
                    if (callback != null) {
                        callback.onResult(text);
                    }
                    dismiss();
                }
            }
        });
    }

    /**
     * Returns this for chaining; without a callback, confirm still dismisses but the text goes
     * nowhere.
     */
    public JobTemplateDialog setCallback(ResultCallback callback) {
        this.callback = callback;
        return this;
    }
}
