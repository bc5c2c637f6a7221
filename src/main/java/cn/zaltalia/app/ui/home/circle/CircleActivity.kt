/*
 * Shows a CircleListFragment in the R.id.circle_list container of a view-binding layout, and can
 * be opened through the ARouter path /circle/index.
 */
package cn.zaltalia.app.ui.home.circle

import android.os.Bundle
import app.binding.CircleActivityBinding
import cn.zaltalia.app.R
import cn.zaltalia.app.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/circle/index")
class CircleActivity : BaseActivity() {
    lateinit var binding: CircleActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleActivityBinding.inflate(layoutInflater)
        ARouter.getInstance().inject(this)
        setContentView(binding.root)
        // The circle channels and their pages fill the screen under the nav bar.
        if (savedInstanceState == null) {
            // The fragment is added only on a fresh start, because after recreation the fragment
            // manager restores the existing one and adding it again would stack a second copy.
            supportFragmentManager.beginTransaction().add(R.id.circle_list, CircleListFragment()).commit()
        }
    }
}
