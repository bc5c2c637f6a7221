package cn.zaltalia.app;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.AppApiFactory;
import app.api.ResponseCallback;
import app.util.KeyValueStore;
import cn.zaltalia.app.entity.region.RegionDataInfo;
import cn.zaltalia.app.entity.user.UserDataInfo;

/**
 * The app-wide login state and region, one instance for all screens. The token is kept in the
 * key-value store under "token", and the logged-in user's id and nickname under "userId" and
 * "username", where the screens read them.
 */
public class GlobalViewModel extends ViewModel {
    private static GlobalViewModel instance;

    /** "" when logged out. */
    public final MutableLiveData<String> token = new StoredString("token");
    /** The IM account and its login token. */
    public final MutableLiveData<String> accid = new MutableLiveData<>("");
    public final MutableLiveData<String> imToken = new MutableLiveData<>("");
    /** The logged-in user's profile (GetProfile); null when logged out. */
    public final MutableLiveData<UserDataInfo> userInfo = new MutableLiveData<>();
    /** The region chosen or located; ProvinceID 0 means none (all of the country). */
    public RegionDataInfo regionDataInfo = new RegionDataInfo();

    public static synchronized GlobalViewModel getInstance() {
        if (instance == null) {
            instance = new GlobalViewModel();
        }
        return instance;
    }

    /** After the token is set: loads the user's profile. */
    public void onLoggedIn() {
        refreshUserInfo();
    }

    public void refreshUserInfo() {
        AppApiFactory.createDefault().getProfile().enqueue(new ResponseCallback<UserDataInfo>() {
            @Override
            protected void onSuccess(UserDataInfo data) {
                KeyValueStore.putInt("userId", data.UserID);
                KeyValueStore.putString("username", data.NickName);
                userInfo.setValue(data);
            }

            @Override
            protected void onError(String msg, int code) {
            }
        });
    }

    public void logout() {
        token.setValue("");
        accid.setValue("");
        imToken.setValue("");
        userInfo.setValue(null);
        KeyValueStore.removeKeys("userId", "username");
    }

    /** A string kept in the key-value store under its key as well. */
    private static class StoredString extends MutableLiveData<String> {
        private final String key;

        StoredString(String key) {
            super(KeyValueStore.getString(key, ""));
            this.key = key;
        }

        @Override
        public void setValue(String value) {
            KeyValueStore.putString(key, value);
            super.setValue(value);
        }
    }
}
