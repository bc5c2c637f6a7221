/*
 * Footer row for a paged list that switches between a spinner with a loading label and a
 * no-more-data label with the spinner hidden.
 */
package app.circle.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.R;

import app.binding.ItemLoadingBinding;

public class LoadMoreViewHolder extends RecyclerView.ViewHolder {
    private ItemLoadingBinding binding;

    public LoadMoreViewHolder(ItemLoadingBinding b) {
        super(b.getRoot());

        binding = b;
    }

    /**
     * Both branches set the spinner and the text, so a recycled footer never keeps the state it
     * had before.
     */
    public void showLoadState(boolean noMore) {
        if (noMore) {
            binding.pbLoading.setVisibility(View.GONE);
            binding.tvText.setText(R.string.no_more_data);
        } else {
            binding.pbLoading.setVisibility(View.VISIBLE);
            binding.tvText.setText(R.string.loading);
        }
    }
}
