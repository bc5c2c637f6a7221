/*
 * Makes PhoneInputView available to uni-app pages as a native component. Props set the phone text,
 * the hint and the focus state. JS methods read the current phone or its validity back through
 * callbacks. A TextWatcher installed when the host view is created sends an input event to the
 * page on each text change. Every later call goes through getHostView(), so all of them depend on
 * that single view built in initComponentHostView.
 */
package cn.zaltalia.app.components.mp;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import cn.zaltalia.app.components.PhoneInputView;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;
import io.dcloud.feature.uniapp.ui.component.AbsVContainer;
import io.dcloud.feature.uniapp.ui.component.UniComponent;
import io.dcloud.feature.uniapp.ui.component.UniComponentProp;

import java.util.HashMap;
import java.util.Map;

public class MPPhoneInputView extends UniComponent<PhoneInputView> {

    public MPPhoneInputView(UniSDKInstance instance, AbsVContainer parent, AbsComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected PhoneInputView initComponentHostView(@NonNull Context context) {
        PhoneInputView input = new PhoneInputView(context);
        input.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The event payload is nested as {detail: {phone, validate}}. Because s is the
                // whole current text, typing one digit into "138" sends phone "1381", not just
                // "1". The validate flag comes from isPhoneValid, read inside the same change
                // callback.
                Map<String, Object> res = new HashMap<>();
                Map<String, Object> detail = new HashMap<>();
                detail.put("phone", s.toString());
                detail.put("validate", input.isPhoneValid());
                res.put("detail", detail);
                fireEvent("input", res);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return input;
    }

    @UniJSMethod
    public void blur() {
        getHostView().clearInputFocus();
    }

    @UniJSMethod
    public void validate(UniJSCallback callback) {
        // With a null callback the call does nothing. The result travels only through the
        // callback, as {result: boolean}.
        if (callback != null) {
            JSONObject data = new JSONObject();
            data.put("result", getHostView().isPhoneValid());
            callback.invoke(data);
        }
    }

    @UniJSMethod
    public void getValue(UniJSCallback callback) {
        // The phone is delivered as {phone: ...} through the callback, and the read is skipped
        // when no callback is given.
        if (callback != null) {
            JSONObject data = new JSONObject();
            data.put("phone", getHostView().getPhone());
            callback.invoke(data);
        }
    }


    @UniComponentProp(name = "value")
    public void setValue(String value) {
        getHostView().setPhone(value);
    }

    @UniComponentProp(name = "placeholder")
    public void setPlaceholder(String placeholder) {
        getHostView().setHint(placeholder);
    }

    @UniComponentProp(name = "focus")
    public void setFocus(boolean focus) {
        // True requests focus through the view's delayed request rather than at once. False clears
        // focus, the same as blur().
        if (focus) {
            getHostView().requestFocusDelayed();
        } else {
            getHostView().clearInputFocus();
        }
    }

}
