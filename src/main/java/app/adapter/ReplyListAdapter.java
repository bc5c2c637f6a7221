/*
 * Renders the replies under one comment as single styled lines of text: the author's name, then
 * the name being answered if there is one, then the reply content. Spans colour the name prefix
 * apart from the content. A tap on a row passes that reply and its position to the listener;
 * CommentAdapter uses this to open a reply dialog.
 */
package app.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CommentDetailItemBinding;
import app.util.AppUtils;

import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.comment.CommentDetailItemInfo;

import java.util.List;

public class ReplyListAdapter extends RecyclerView.Adapter {
    private final List<CommentDetailItemInfo> replies;
    /**
     * Set in onCreateViewHolder; bindReply needs it to resolve colours.
     */
    private Context context;
    private ReplyClickListener listener;

    public ReplyListAdapter(List<CommentDetailItemInfo> replies) {
        this.replies = replies;
    }

    @NonNull
    @Override
    public ReplyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();

        CommentDetailItemBinding binding = CommentDetailItemBinding.inflate(LayoutInflater.from(context), parent, false);
        ReplyViewHolder vh = new ReplyViewHolder(binding);

        return vh;
    }

    public void setListener(ReplyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return replies == null ? 0 : replies.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindReply((ReplyViewHolder) holder, position);
    }

    public void onBindReply(ReplyViewHolder holder, int position) {
        holder.bindReply(replies.get(position), position);
    }

    public interface ReplyClickListener {
        void onReplyClick(CommentDetailItemInfo reply, int position);
    }

    public class ReplyViewHolder extends RecyclerView.ViewHolder {
        private CommentDetailItemBinding binding;
        private int position;
        private CommentDetailItemInfo reply;

        public ReplyViewHolder(CommentDetailItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            // Only the itemLayout area responds to taps, and it reports the last bound reply and
            // position.
            binding.itemLayout.setOnClickListener(new AppUtils.SafeClickListener() {
                @Override
                protected void onRapidClick(View v) {
                    if (listener != null) {
                        listener.onReplyClick(reply, position);
                    }
                }
            });
        }

        public void bindReply(CommentDetailItemInfo reply, int position) {
            StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
            ForegroundColorSpan nameColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.colorGray));
            ForegroundColorSpan dotColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.colorGray));
            ForegroundColorSpan replyNameColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.black));

            // Without a replied-to name, the line is the name, a full-width colon, then the
            // content. The whole prefix up to and including the colon is coloured gray.
            if (AppUtils.isEmpty(reply.ReplyNickName)) {
                String name = reply.NickName + "：";
                SpannableString s = new SpannableString(name + reply.Content);

                s.setSpan(nameColorSpan, 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.commentText.setText(s);
            } else {
                // Three spans split the prefix: gray over the author's name, black over the
                // separator word and its spaces, and gray over the replied-to name and colon. For
                // example, NickName "A" and ReplyNickName "B" give a prefix of length 7, with
                // spans 0–1, 1–5 and 5–7; the content from index 7 on is left uncoloured.
                String name = reply.NickName + " 回复 " + reply.ReplyNickName + "：";
                SpannableString s = new SpannableString(name + reply.Content);

                s.setSpan(nameColorSpan, 0, reply.NickName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                s.setSpan(replyNameColorSpan, reply.NickName.length(), (reply.NickName + " 回复 ").length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                s.setSpan(dotColorSpan, (reply.NickName + " 回复 ").length(), name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                binding.commentText.setText(s);
            }

            // Stored for the click handler.
            this.position = position;
            this.reply = reply;
        }
    }
}
