/*
 * Wraps the activity_scan layout in a holder for its eleven child views. These are a FrameLayout
 * with id barcode_scanner, two CardView and ImageView pairs, a LinearLayout, a NavBarView, a plain
 * View, two texts and a DecoratedBarcodeView scanner view. Both inflate overloads end in bind,
 * which resolves the ids in a fixed order and throws on the first missing one, so the holder is
 * never partly filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.zaltalia.app.R;
import cn.zaltalia.app.components.NavBarView;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScanActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout barcodeScanner;

    @NonNull
    public final CardView cvFlashlight;

    @NonNull
    public final CardView cvPhoto;

    @NonNull
    public final ImageView ivFlashlight;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final LinearLayout llFlashlight;

    @NonNull
    public final NavBarView navView;

    /**
     * Held as a plain View with no cast, so any view class carrying the id scan_anim is accepted.
     */
    @NonNull
    public final View scanAnim;

    @NonNull
    public final TextView tvFlashlight;

    @NonNull
    public final TextView tvPhoto;

    /**
     * Typed as DecoratedBarcodeView; a view of another class with this id makes bind fail with
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final DecoratedBarcodeView zxingBarcodeScanner;

    private ScanActivityBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout barcodeScanner,
                                @NonNull CardView cvFlashlight, @NonNull CardView cvPhoto,
                                @NonNull ImageView ivFlashlight, @NonNull ImageView ivPhoto,
                                @NonNull LinearLayout llFlashlight, @NonNull NavBarView navView,
                                @NonNull View scanAnim, @NonNull TextView tvFlashlight,
                                @NonNull TextView tvPhoto, @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
        this.rootView = rootView;
        this.barcodeScanner = barcodeScanner;
        this.cvFlashlight = cvFlashlight;
        this.cvPhoto = cvPhoto;
        this.ivFlashlight = ivFlashlight;
        this.ivPhoto = ivPhoto;
        this.llFlashlight = llFlashlight;
        this.navView = navView;
        this.scanAnim = scanAnim;
        this.tvFlashlight = tvFlashlight;
        this.tvPhoto = tvPhoto;
        this.zxingBarcodeScanner = zxingBarcodeScanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached tree: no parent means no layout params from one and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating with parent but without attaching lets the root take parent's layout params.
        // The attach happens next only for a true flag, and that path needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScanActivityBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can report its name.
        int id;
        // Lookups follow the field order, so if both cv_photo and tv_photo are missing, the block
        // breaks at cv_photo first and only that name is reported.
        missingId: {
            id = R.id.barcode_scanner;
            FrameLayout barcodeScanner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (barcodeScanner == null) {
                break missingId;
            }

            id = R.id.cv_flashlight;
            CardView cvFlashlight = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvFlashlight == null) {
                break missingId;
            }

            id = R.id.cv_photo;
            CardView cvPhoto = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvPhoto == null) {
                break missingId;
            }

            id = R.id.iv_flashlight;
            ImageView ivFlashlight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFlashlight == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.ll_flashlight;
            LinearLayout llFlashlight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llFlashlight == null) {
                break missingId;
            }

            id = R.id.nav_view;
            NavBarView navView = (NavBarView) ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            id = R.id.scan_anim;
            // No cast here, matching the plain View field.
            View scanAnim = ViewBindings.findChildViewById(rootView, id);
            if (scanAnim == null) {
                break missingId;
            }

            id = R.id.tv_flashlight;
            TextView tvFlashlight = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFlashlight == null) {
                break missingId;
            }

            id = R.id.tv_photo;
            TextView tvPhoto = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPhoto == null) {
                break missingId;
            }

            id = R.id.zxing_barcode_scanner;
            // This is the last lookup in the chain; reaching the constructor below means all
            // eleven children were found.
            DecoratedBarcodeView zxingBarcodeScanner = (DecoratedBarcodeView) ViewBindings.findChildViewById(rootView, id);
            if (zxingBarcodeScanner == null) {
                break missingId;
            }

            // The root is cast only now, after all lookups, so a missing child is reported before
            // a root of the wrong class would be.
            return new ScanActivityBinding((ConstraintLayout) rootView, barcodeScanner, cvFlashlight, cvPhoto,
                    ivFlashlight, ivPhoto, llFlashlight, navView, scanAnim, tvFlashlight, tvPhoto,
                    zxingBarcodeScanner);
        }
        // id holds whichever lookup failed, and its resource name goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
