package cn.zaltalia.app.base;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

/**
 * The screens' view models: each is made by ViewModelProvider and watches its screen's lifecycle.
 */
public class BaseViewModel extends ViewModel implements DefaultLifecycleObserver {
}
