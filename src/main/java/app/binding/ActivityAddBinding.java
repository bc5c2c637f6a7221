/*
 * Binds the views of one activity layout to typed final fields so callers can reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind looks
 * up each required child by id, casts the root to ConstraintLayout and passes every reference to
 * the private constructor. The instance holds nothing but these references, and getRoot returns
 * the root for use as the content view. Any absent child stops binding with a NullPointerException
 * naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;
import cn.zaltalia.app.components.NavBarView;
import cn.zaltalia.app.components.SelectFileView;

/**
 * Instances come only from bind, because the constructor is private. Every field is set once and
 * never reassigned, so a binding stays tied to the one view tree it was built from.
 */
public final class ActivityAddBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, as the ViewBinding interface requires. It is the
     * same object as container.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a child lookup: bind fills it with the cast root, so container and getRoot() return one
     * object.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final NavBarView navBar;

    @NonNull
    public final CardView addCard;

    @NonNull
    public final SelectFileView selectFile;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final RelativeLayout contractLayout;

    @NonNull
    public final RadioGroup priceTypeGroup;

    @NonNull
    public final RadioButton kyyjRadio;

    @NonNull
    public final RadioButton ykjRadio;

    @NonNull
    public final RelativeLayout ppPriceTypeLayout;

    @NonNull
    public final EditText priceInputFirst;

    @NonNull
    public final RelativeLayout payTypeLayout;

    @NonNull
    public final ImageView wechatIcon;

    @NonNull
    public final EditText titleInput;

    @NonNull
    public final EditText contentInput;

    @NonNull
    public final ImageView phoneIcon;

    @NonNull
    public final ImageView contractRightIcon;

    @NonNull
    public final ImageView payRightIcon;

    @NonNull
    public final TextView classText;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final TextView textCountText;

    /**
     * Parameters arrive in a different order from the lookups in bind. Several share a type (four
     * ImageView, four TextView, three EditText, three RelativeLayout, two RadioButton), so a
     * swapped argument still compiles but binds the wrong view.
     */
    private ActivityAddBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull NavBarView navBar,
            @NonNull CardView addCard,
            @NonNull SelectFileView selectFile, @NonNull TextView addressText,
            @NonNull RelativeLayout contractLayout, @NonNull RadioGroup priceTypeGroup,
            @NonNull RadioButton kyyjRadio, @NonNull RadioButton ykjRadio,
            @NonNull RelativeLayout ppPriceTypeLayout, @NonNull EditText priceInputFirst,
            @NonNull RelativeLayout payTypeLayout,
            @NonNull ImageView wechatIcon, @NonNull EditText titleInput,
            @NonNull EditText contentInput, @NonNull ImageView phoneIcon,
            @NonNull ImageView contractRightIcon, @NonNull ImageView payRightIcon,
            @NonNull TextView classText, @NonNull TextView typeText,
            @NonNull TextView textCountText) {
        this.rootView = rootView;
        this.container = container;
        this.navBar = navBar;
        this.addCard = addCard;
        this.selectFile = selectFile;
        this.addressText = addressText;
        this.contractLayout = contractLayout;
        this.priceTypeGroup = priceTypeGroup;
        this.kyyjRadio = kyyjRadio;
        this.ykjRadio = ykjRadio;
        this.ppPriceTypeLayout = ppPriceTypeLayout;
        this.priceInputFirst = priceInputFirst;
        this.payTypeLayout = payTypeLayout;
        this.wechatIcon = wechatIcon;
        this.titleInput = titleInput;
        this.contentInput = contentInput;
        this.phoneIcon = phoneIcon;
        this.contractRightIcon = contractRightIcon;
        this.payRightIcon = payRightIcon;
        this.classText = classText;
        this.typeText = typeText;
        this.textCountText = textCountText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attachment. Without a parent, the inflater has no container
     * from which to build the root's layout parameters.
     */
    @NonNull
    public static ActivityAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because parent.addView is called on it
     * directly. The result is bound the same way whether or not it was attached.
     */
    @NonNull
    public static ActivityAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout parameters from the
        // parent. Attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.activity_add_unused, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each required child is looked up in turn, sorted by id name, and the first absent one ends
     * the search. With both cv_add and tv_type missing, for example, the message names only
     * cv_add.
     */
    @NonNull
    public static ActivityAddBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        // A break out of this label skips the return and lands on the error path. The label and
        // the later String local can share a name because Java keeps labels in their own
        // namespace.
        missingId: {
            id = R.id.cv_add;
            // ViewBindings.findChildViewById searches the root's descendants for this id and
            // returns null when none matches.
            CardView addCard = ViewBindings.findChildViewById(rootView, id);
            if (addCard == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText contentInput = ViewBindings.findChildViewById(rootView, id);
            if (contentInput == null) {
                break missingId;
            }

            id = R.id.et_price;
            EditText priceInputFirst = ViewBindings.findChildViewById(rootView, id);
            if (priceInputFirst == null) {
                break missingId;
            }

            id = R.id.et_title;
            EditText titleInput = ViewBindings.findChildViewById(rootView, id);
            if (titleInput == null) {
                break missingId;
            }

            id = R.id.iv_contact_right;
            ImageView contractRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (contractRightIcon == null) {
                break missingId;
            }

            id = R.id.iv_pay_right;
            ImageView payRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (payRightIcon == null) {
                break missingId;
            }

            id = R.id.iv_phone;
            ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
            if (phoneIcon == null) {
                break missingId;
            }

            id = R.id.iv_wechat;
            ImageView wechatIcon = ViewBindings.findChildViewById(rootView, id);
            if (wechatIcon == null) {
                break missingId;
            }

            // The root view itself serves as the container
            ConstraintLayout container = (ConstraintLayout) rootView;

            // The root has already been cast above. A root of another type therefore throws
            // ClassCastException here, after the first eight children were found and before
            // nav_bar is checked.
            id = R.id.nav_bar;
            NavBarView navBar = ViewBindings.findChildViewById(rootView, id);
            if (navBar == null) {
                break missingId;
            }

            id = R.id.rb_kyyj;
            RadioButton kyyjRadio = ViewBindings.findChildViewById(rootView, id);
            if (kyyjRadio == null) {
                break missingId;
            }

            id = R.id.rb_ykj;
            RadioButton ykjRadio = ViewBindings.findChildViewById(rootView, id);
            if (ykjRadio == null) {
                break missingId;
            }

            id = R.id.rg_price_type;
            RadioGroup priceTypeGroup = ViewBindings.findChildViewById(rootView, id);
            if (priceTypeGroup == null) {
                break missingId;
            }

            id = R.id.rl_contact;
            RelativeLayout contractLayout = ViewBindings.findChildViewById(rootView, id);
            if (contractLayout == null) {
                break missingId;
            }

            id = R.id.rl_pay_type;
            RelativeLayout payTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (payTypeLayout == null) {
                break missingId;
            }

            id = R.id.rl_price_type;
            RelativeLayout ppPriceTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (ppPriceTypeLayout == null) {
                break missingId;
            }

            id = R.id.select_file;
            SelectFileView selectFile = ViewBindings.findChildViewById(rootView, id);
            if (selectFile == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.tv_class;
            TextView classText = ViewBindings.findChildViewById(rootView, id);
            if (classText == null) {
                break missingId;
            }

            id = R.id.tv_text_count;
            TextView textCountText = ViewBindings.findChildViewById(rootView, id);
            if (textCountText == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, not the lookup order above.
            return new ActivityAddBinding((ConstraintLayout) rootView, container, navBar, addCard,
                    selectFile, addressText, contractLayout, priceTypeGroup,
                    kyyjRadio, ykjRadio, ppPriceTypeLayout, priceInputFirst,
                    payTypeLayout, wechatIcon, titleInput, contentInput, phoneIcon,
                    contractRightIcon, payRightIcon, classText, typeText, textCountText);
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name so the message shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Being unchecked, this exception propagates out of bind and both inflate overloads with
        // no declared throws.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
