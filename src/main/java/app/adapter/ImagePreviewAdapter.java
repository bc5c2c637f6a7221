/*
 * Drives a full-screen ViewPager image preview in which every page is a zoomable GestureImageView
 * loading its image by URL at original size. Binding sets zoom limits and pager-aware scrolling,
 * swaps in a fresh position-update listener that forwards animator progress to the one given to
 * setPositionListener, and starts the enter animation once setSwipeListener has supplied a start
 * position. Taps on a page and exitCurrent both run the exit animation of the page currently
 * shown, and recycling a page cancels its Glide request and clears its drawable. Listeners affect
 * only pages bound after they are set.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import com.alexvasilkov.gestures.animation.ViewPosition;
import com.alexvasilkov.gestures.animation.ViewPositionAnimator;
import com.alexvasilkov.gestures.commons.RecyclePagerAdapter;

public class ImagePreviewAdapter extends RecyclePagerAdapter {
	private final ViewPager viewPager;
	private String[] urls;
	private PreviewBase[] holders;
	private ViewPositionAnimator.PositionUpdateListener positionListener;
	private ViewPosition swipeListener;
	public ImagePreviewAdapter(ViewPager viewPager, String[] urls){
		this.viewPager = viewPager;
		this.urls = urls;
	}

	@Override
	public int getCount() {
		if(urls.length > 0){
			return this.urls.length;
		}else {
			return holders == null ? 0 : holders.length;
		}
	}

	@NonNull
	@Override
	public PreviewPageHolder onCreateViewHolder(ViewGroup parent) {
		return new PreviewPageHolder(parent);
	}

	@Override
	public void onBindViewHolder(RecyclePagerAdapter.ViewHolder holder, int position) {
		bindPage((PreviewPageHolder) holder, position);
	}

	public void setPositionListener(ViewPositionAnimator.PositionUpdateListener positionListener) {
		this.positionListener = positionListener;
	}
	
	@Override
	public void onRecycleViewHolder(RecyclePagerAdapter.ViewHolder holder) {
		recycle((PreviewPageHolder) holder);
	}

	private void loadImage(ImageView imageView, String url) {
		loadImageWithThumbnail(imageView, url, null);
	}
	
	private void loadImageWithThumbnail(ImageView imageView, String url, String thumbnailUrl) {
		// Original size with no transform keeps the full-resolution pixels so deep zoom stays
		// sharp; the same options go to the thumbnail request, which is skipped when thumbnailUrl
		// is null.
		RequestOptions optionsHd = new RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.override(Target.SIZE_ORIGINAL)
				.dontTransform();

		RequestBuilder<Drawable> requestThumb = (thumbnailUrl == null) ? null :
				Glide.with(imageView).load(thumbnailUrl).apply(optionsHd);

		Glide.with(imageView).load(url).apply(optionsHd).thumbnail(requestThumb).into(imageView);
	}

	private void clearImage(ImageView imageView) {
		// Cancels any pending load so a late result cannot land in a view already reused for
		// another page.
		Glide.with(imageView).clear(imageView);
		imageView.setImageDrawable(null);
	}
	
	public void exitCurrent() {
		// Relies on a holder existing for the visible page; the result of getViewHolder is cast
		// and used without a null check.
		PreviewPageHolder pageHolder = (PreviewPageHolder) getViewHolder(viewPager.getCurrentItem());
		pageHolder.imageView.getPositionAnimator().exit(true);
	}

	private void onImageTap(View v) {
		exitCurrent();
	}

	public void bindPage(PreviewPageHolder holder, int position) {		
		holder.index = position;		
		holder.imageView.getController().getSettings().setMaxZoom(6f).setDoubleTapZoom(3f);
		holder.imageView.getController().enableScrollInViewPager(viewPager);
		// Pages are recycled, so the listener from an earlier bind is removed first; otherwise one
		// view would forward each update once per past bind.
		if(holder.positionUpdateListener != null){
			holder.imageView.getPositionAnimator().removePositionUpdateListener(holder.positionUpdateListener);
			holder.positionUpdateListener = null;
		}
		if(positionListener != null){
			holder.positionUpdateListener = new ViewPositionAnimator.PositionUpdateListener() {
				@Override
				public void onPositionUpdate(float position, boolean isLeaving) {
					positionListener.onPositionUpdate(position, isLeaving);
					// Position 0 while leaving means the exit animation has finished, so gestures
					// are switched back on and the animator is set to state 0 without animating.
					if(position == 0 && isLeaving){
						holder.imageView.getController().getSettings().enableGestures();
						holder.imageView.getPositionAnimator().setState(0f, false,false);
					}
				}
			};
			holder.imageView.getPositionAnimator().addPositionUpdateListener(holder.positionUpdateListener);
		}
		if(swipeListener!=null){
			// Only the page currently shown in the pager animates its entry; other pages enter
			// without animation.
			holder.imageView.getPositionAnimator().enter(swipeListener,viewPager.getCurrentItem() == position);
			holder.imageView.setOnClickListener(this::onImageTap);
		}
		if(urls.length > 0){
			loadImage(holder.imageView, urls[position]);
		}else {
			PreviewBase holder1 = holders[position];
			throw null;
		}
	}

	public void recycle(PreviewPageHolder holder) {
		clearImage(holder.imageView);
	}

	public void setSwipeListener(ViewPosition swipeListener) {
		this.swipeListener = swipeListener;
	}

	public static class PreviewPageHolder extends RecyclePagerAdapter.ViewHolder {

		final GestureImageView imageView;
		private int index;
		private ViewPositionAnimator.PositionUpdateListener positionUpdateListener;

		public PreviewPageHolder(ViewGroup parent) {
			super(new GestureImageView(parent.getContext()));
			imageView = (GestureImageView) itemView;
		}

	}
	public static abstract class PreviewBase{

	}
}
