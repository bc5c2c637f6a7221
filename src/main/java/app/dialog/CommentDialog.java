/*
 * Shows a bottom-anchored input for posting a comment or a reply. The CommentData set before
 * showing supplies the target ids, and a reply user name, if present, changes the hint. Sending
 * posts the typed text with those ids through the default API. On success it passes the text, the
 * server's comment count and the new comment id to the listener, clears the field and closes; on
 * error it only shows a toast.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import cn.zaltalia.app.R;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import app.api.AppApiFactory;
import app.api.ResponseCallback;
import app.binding.CommentDialogBinding;
import app.util.AppUi;
import app.util.AppUtils;
import params.ParamMap;

public class CommentDialog extends Dialog {
    private CommentDialogBinding binding;
    private OnCommentListener listener;
    private Context context;
    private CommentData data;

    public CommentDialog(Context context) {
        super(context, R.style.DialogCommentTheme);
    }

    public CommentDialog setData(CommentData data) {
        this.data = data;
        return this;
    }

    public CommentDialog setListener(OnCommentListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getContext();
        binding = CommentDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Stretch the window to full width and pin it to the bottom of the screen.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        // Without data or a reply name the layout's default hint stays.
        if (data != null && !AppUtils.isEmpty(data.replyUserName)) {
            binding.etInput.setHint("回复 @" + data.replyUserName);
        }
        // Focus goes to the input at once so typing can start without tapping the field first.
        binding.etInput.requestFocus();
        binding.tvSend.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                submitComment();
            }
        });
    }

    /**
     * Reads data without a null check, so setData must have been called before the user can send;
     * an empty input sends nothing.
     */
    private void submitComment() {
        String content = binding.etInput.getText().toString();
        if (AppUtils.isEmpty(content)) return;
        Map params = new ParamMap();
        params.put("InfoID", data.infoId);
        params.put("InfoType", data.infoType);
        params.put("ReplyUserID", data.replyUserId);
        params.put("ReplyCommentID", data.replyCommentId);
        params.put("Content", content);
        AppApiFactory.createDefault().addComment(params)
                .enqueue(new ResponseCallback() {
                    @Override
                    protected void onSuccess(Object data) {
                        handleResponse((JSONObject) data);
                    }

                    protected void handleResponse(JSONObject data) {
                        AppUi.showSuccessToast(context, "评论成功");
                        // getIntValue yields 0 when a key is absent, so a response lacking these
                        // fields reports a count and an id of 0.
                        int count = data.getIntValue("CommentCount");
                        int commentId = data.getIntValue("CommentID");
                        if (listener != null) {
                            listener.onCommentAdded(content, count, commentId);
                        }
                        // Clearing before dismiss means this instance starts empty if it is shown
                        // again.
                        binding.etInput.setText("");
                        CommentDialog.this.dismiss();
                    }

                    @Override
                    protected void onError(String s, int i) {
                        // The text stays in the field so the user can send it again.
                        Toast.makeText(context, AppUtils.isEmpty(s) ? "评论失败" : s,
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Ids of the item being commented on and, for replies, of the user and comment replied to; all
     * four ints are sent as they stand, including an unset 0.
     */
    public static class CommentData {
        public int infoId;
        public int infoType;
        public int replyUserId;
        public int replyCommentId;
        public String replyUserName;
    }

    public interface OnCommentListener {
        void onCommentAdded(String label, int count, int id);
    }
}
