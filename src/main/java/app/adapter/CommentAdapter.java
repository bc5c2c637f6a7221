/*
 * Shows a list of top-level comments. Each row has the author, avatar, time, text, like count and
 * a nested list of replies. The adapter hands each CommentDataInfo to a CommentViewHolder, whose
 * click handlers open a reply dialog, send a like request or show a report menu. Results are
 * written back into the shared comments list, and the affected row is redrawn through
 * notifyItemChanged at the index found by indexOf. The handlers read the listeners and commentType
 * when a row is clicked, so these should be set beforehand.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.AppApiFactory;
import app.api.ResponseCallback;
import app.binding.CommentItemBinding;
import params.ParamMap;
import app.dialog.CommentDialog;
import app.dialog.SelectDialog;
import app.popup.AuthorActionPopup;
import app.util.AppUi;
import app.util.AppUtils;
import app.util.KeyValueStore;

import cn.zaltalia.app.App;
import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.comment.CommentDataInfo;
import cn.zaltalia.app.entity.comment.CommentDetailItemInfo;
import cn.zaltalia.app.entity.common.EnumInfo;
import cn.zaltalia.app.entity.dialog.SelectItemInfo;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommentAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference: new replies and like results change these objects in place, and row
     * indexes for refreshing are looked up in this same list.
     */
    private final List<CommentDataInfo> comments;
    private Context context;
    /**
     * Told about each reply created through the reply dialog, after the row has been refreshed.
     */
    private ReplyAddedListener replyListener;
    /**
     * Passed to the reply dialog as its infoId; it stays 0 if setCommentType is never called.
     */
    private int commentType;
    private CommentClickListener clickListener;

    public CommentAdapter(List<CommentDataInfo> comments) {
        this.comments = comments;
    }

    public void setReplyListener(ReplyAddedListener listener) {
        this.replyListener = listener;
    }

    public void setCommentType(int type) {
        this.commentType = type;
    }

    public void setClickListener(CommentClickListener listener) {
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();

        CommentItemBinding binding = CommentItemBinding.inflate(LayoutInflater.from(context), parent, false);
        CommentViewHolder vh = new CommentViewHolder(binding);

        return vh;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return comments == null ? 0 : comments.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //绑定评论和所有的回复
        onBindComment((CommentViewHolder) holder, position);
    }

    public void onBindComment(CommentViewHolder holder, int position) {
        // The position is stored in the holder and later handed to CommentClickListener on a row
        // tap.
        holder.bindData(comments.get(position), position);
    }

    public interface ReplyAddedListener {
        void onReplyAdded(CommentDetailItemInfo reply);
    }

    public interface CommentClickListener {
        void onCommentClick(CommentDataInfo comment, int position);
    }

    /**
     * One row. The click handlers are created once in the constructor, but comment and position
     * are replaced on every bindData, so a handler acts on whatever comment the row shows when it
     * is tapped.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {
        private CommentItemBinding binding;
        private int position;
        private CommentDataInfo comment;

        public CommentViewHolder(CommentItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            // A tap on the whole row goes to the external listener, if one is set, with the last
            // bound comment and position.
            binding.getRoot().setOnClickListener(new AppUtils.SafeClickListener() {
                @Override
                protected void onRapidClick(View v) {
                    if (clickListener != null) {
                        clickListener.onCommentClick(comment, position);
                    }
                }
            });

            // A tap on the content replies to the comment's own author and comment ID.
            binding.llContent.setOnClickListener(new AppUtils.SafeClickListener() {
                @Override
                protected void onRapidClick(View v) {
                    showReplyDialog(comment.UserID, comment.CommentID, comment.NickName);
                }
            });

            binding.llPraise.setOnClickListener(new AppUtils.SafeClickListener() {
                @Override
                protected void onRapidClick(View v) {
                    fetchLikeStatus();
                }
            });

            // Opens AuthorActionPopup, whose second action is reporting this comment.
            binding.ivMenu.setOnClickListener(new AppUtils.SafeClickListener() {
                @Override
                protected void onRapidClick(View v) {
                    showPopupMenu(v);
                }
            });
        }

        /**
         * A reply to a reply still lands in the parent comment's ReplyCommentList, because
         * showReplyDialog always appends to the row's comment. Only the addressed user ID, comment
         * ID and name come from the reply.
         */
        private void replyToReply(CommentDetailItemInfo reply, int position) {
            showReplyDialog(reply.UserID, reply.CommentID, reply.NickName);
        }

        /**
         * Opens CommentDialog prefilled with who is being answered. target is captured now, so if
         * the row is rebound to another comment while the dialog is open, the new reply still goes
         * to the comment the dialog was opened for.
         */
        private void showReplyDialog(int userId, int commentId, String nickName) {
            final CommentDataInfo target = comment;
            CommentDialog dialog = new CommentDialog(itemView.getContext());
            CommentDialog.CommentData data = new CommentDialog.CommentData();
            // infoId comes from the adapter's commentType, and infoType is the fixed code 1.
            data.infoId = commentType;
            data.infoType = 1;
            data.replyUserId = userId;
            data.replyCommentId = commentId;
            data.replyUserName = nickName;

            dialog.setData(data);
            dialog.setListener(new CommentDialog.OnCommentListener() {
                @Override
                public void onCommentAdded(String content, int infoId, int commentId) {
                    // The new reply is built locally from stored user data, with no refetch. The
                    // name defaults to an empty string and the ID to 0 when nothing is stored.
                    String userName = KeyValueStore.getString("username", "");
                    int currentUserId = KeyValueStore.getInt("userId", 0);
                    CommentDetailItemInfo reply = new CommentDetailItemInfo();
                    reply.CommentID = commentId;
                    reply.Content = content;
                    reply.NickName = userName;
                    reply.UserID = currentUserId;
                    // Marked as a reply only when a non-zero user ID was addressed.
                    reply.IsReply = userId != 0;
                    reply.ReplyNickName = nickName;
                    reply.ReplyUserID = userId;
                    // A comment with no replies yet may have a null list, so one is created here.
                    if (target.ReplyCommentList == null) {
                        target.ReplyCommentList = new ArrayList<>();
                    }
                    target.ReplyCommentList.add(reply);

                    // The index is looked up again instead of using the holder's position, because
                    // the list may have shifted since the dialog opened. If the comment is gone
                    // (-1), no row is refreshed, but the listener still hears of the reply.
                    int index = comments.indexOf(target);
                    if (index >= 0) {
                        notifyItemChanged(index);
                    }

                    if (replyListener != null) {
                        replyListener.onReplyAdded(reply);
                    }
                }
            });

            dialog.show();
        }

        /**
         * Sends the comment ID with InfoType 2 to the like endpoint. The returned status and count
         * are copied onto the comment captured at tap time. Errors are ignored, so the row keeps
         * its previous state.
         */
        private void fetchLikeStatus() {
            final CommentDataInfo target = comment;
            Map<String, Object> params = new ParamMap();
            params.put("InfoID", comment.CommentID);
            params.put("InfoType", 2);
            AppApiFactory.createDefault().like(params).enqueue(new ResponseCallback() {
                @Override
                protected void onSuccess(Object data) {
                    JSONObject json = (JSONObject) data;
                    applyLikeStatus(target, json);
                }

                @Override
                protected void onError(String errorMsg, int errorCode) {

                }
            });
        }

        /**
         * Applies a like result to whichever comment the row shows at call time, unlike the
         * callback in fetchLikeStatus, which uses the captured comment.
         */
        protected void handleLikeStatus(JSONObject json) {
            applyLikeStatus(comment, json);
        }

        /**
         * A LikeStatus of 1 marks the comment liked and any other value unliked; getIntValue reads
         * missing keys as 0. For example, {"LikeStatus":1,"LikeCount":5} sets IsLike true and
         * LikeCount 5, then redraws the row at the comment's current index. The redraw is skipped
         * if the comment was removed.
         */
        private void applyLikeStatus(CommentDataInfo target, JSONObject json) {
            int status = json.getIntValue("LikeStatus");
            int count = json.getIntValue("LikeCount");

            target.IsLike = status == 1;
            target.LikeCount = count;
            int index = comments.indexOf(target);
            if (index >= 0) {
                notifyItemChanged(index);
            }
        }

        /**
         * Builds the report choices from the app-wide enum data. If that data has not been loaded,
         * no dialog is shown.
         */
        private void showReportDialog() {
            EnumInfo enumInfo = App.getInstance().enumInfo;
            if (enumInfo == null) {
                return;
            }

            List<EnumInfo.TipOffTypeItemInfo> tipOffTypeList = enumInfo.TipOffType2List;

            List<SelectItemInfo> reportTypeList = new ArrayList<>();
            for (int i = 0; i < tipOffTypeList.size(); i++) {
                EnumInfo.TipOffTypeItemInfo item = tipOffTypeList.get(i);
                SelectItemInfo selectItem = new SelectItemInfo();
                selectItem.label = item.TypeName;
                // TypeID is stored as a string key and parsed back with Integer.valueOf on
                // selection. For example, TypeID 3 becomes "3" and is sent as TipOffType 3.
                selectItem.key = String.valueOf(item.TypeID);

                reportTypeList.add(selectItem);
            }

            SelectDialog dialog = new SelectDialog(itemView.getContext());
            dialog.setItems(reportTypeList).setTitle("举报");
            dialog.setListener(new SelectDialog.SelectListener() {
                @Override
                public void onSelect(int index, SelectItemInfo item) {
                    Map<String, Object> params = new ParamMap();
                    // Reads comment when the user picks a type, so the report targets the comment
                    // the row shows at that moment.
                    params.put("InfoID", comment.CommentID);
                    params.put("InfoType", 4);
                    params.put("TipOffType", Integer.valueOf(item.key));
                    AppApiFactory.createDefault().tipOff(params).enqueue(new ResponseCallback() {
                        @Override
                        protected void onSuccess(Object data) {
                            JSONObject json = (JSONObject) data;
                            // The response body is not inspected; any success shows the success
                            // toast.
                            handleReportResult(json);
                        }

                        @Override
                        protected void onError(String errorMsg, int errorCode) {
                            // Errors show the server's message as a warning toast.
                            AppUi.showWarningToast(itemView.getContext(), errorMsg);
                        }
                    });
                }

                @Override
                public void onCancel() {

                }
            });

            dialog.show();
        }

        protected void handleReportResult(JSONObject json) {
            AppUi.showSuccessToast(itemView.getContext(), "举报成功");
        }

        /**
         * Builds a fresh layout manager and ReplyListAdapter on every bind, so the nested list
         * shows the list object it is given. Vertical scrolling is turned off, so the nested list
         * does not scroll on its own inside the outer list. Tapping a reply opens the reply dialog
         * aimed at that reply.
         */
        private void bindReplies(List<CommentDetailItemInfo> replies) {
            LinearLayoutManager lm = new LinearLayoutManager(itemView.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            binding.rvComments.setLayoutManager(lm);

            ReplyListAdapter adapter = new ReplyListAdapter(replies);
            adapter.setListener(this::replyToReply);
            binding.rvComments.setAdapter(adapter);
        }

        private void showPopupMenu(View view) {
            AuthorActionPopup popup = new AuthorActionPopup(itemView.getContext(), view);
            popup.setSecondAction(this::showReportDialog);
            popup.show();
        }

        public void bindData(CommentDataInfo data, int position) {
            // A blank nickname falls back to a fixed prefix followed by the user ID; for example,
            // UserID 42 shows the prefix followed by 42.
            if (AppUtils.isEmpty(data.NickName)) {
                binding.tvName.setText("用户" + data.UserID);
            } else {
                binding.tvName.setText(data.NickName);
            }
            // The placeholder shows until the avatar loads.
            Glide.with(itemView.getContext())
                    .load(data.HeadPic)
                    .placeholder(R.drawable.icon_profile)
                    .into(binding.ivHead);

            binding.tvTime.setText(data.CommentTime);
            binding.tvContent.setText(data.Content);
            binding.tvPraise.setText(String.valueOf(data.LikeCount));
            // The icon follows IsLike, so when applyLikeStatus refreshes the row, the count and
            // the icon update together.
            binding.ivPraise.setImageResource(data.IsLike ? R.drawable.icon_praise_a : R.drawable.icon_praise);

            //绑定二级回复的列表数据

            if (data.ReplyCommentList != null && data.ReplyCommentList.size() > 0) {
                binding.rlComments.setVisibility(View.VISIBLE);
                bindReplies(data.ReplyCommentList);
            } else {
                binding.rlComments.setVisibility(View.GONE);
            }

            // Assigned last. Until bindData finishes, the click handlers still see the previous
            // comment and position.
            this.position = position;
            this.comment = data;
        }
    }
}
