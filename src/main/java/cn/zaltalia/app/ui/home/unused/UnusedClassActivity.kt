/*
 * Browses product categories in two parts: a list of top-level ProductClass entries, and a
 * three-column grid showing the selected entry's children. In the grid, each child is shown as a
 * full-width title row, followed by its own children as single cells. The observer of
 * getProductClassList fills classList, selects the first entry and builds its grid.
 * ProductClassClickListener shares that same classList and rebuilds the grid when a different
 * entry is tapped. The search box and taps on grid items both open the search route: the box
 * passes the typed keywords, and a grid tap passes the keywords plus productClassID.
 */
package cn.zaltalia.app.ui.home.unused

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ItemClickListener
import app.adapter.ProductCategoryAdapter
import app.adapter.ProductClassAdapter
import app.binding.ActivityUnusedClassBinding
import app.util.AppUtils
import cn.zaltalia.app.base.BaseActivity
import cn.zaltalia.app.entity.unused.ProductClass
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/unused/class")
class UnusedClassActivity:BaseActivity() {
    private lateinit var binding:ActivityUnusedClassBinding
    private val viewModel: UnusedViewModel by lazy { ViewModelProvider(this).get(UnusedViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityUnusedClassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        lifecycle.addObserver(viewModel)
        initViews()
    }

    private fun initViews() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.llSearch.setOnClickListener {

        }

        //分类列表相关
        viewModel.loadProductClasses()
        // Only the IME search action opens the search route. Returning false leaves the action
        // marked as unhandled.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if(actionId==EditorInfo.IME_ACTION_SEARCH){
                val keyword=binding.etSearch.text.toString()
                ARouter.getInstance().build("/unused/search")
                    .withString("keywords",keyword)
                    .navigation()
            }
            false
        }
        // Gaining focus hides the empty view. Nothing here shows it again.
        binding.etSearch.onFocusChangeListener= View.OnFocusChangeListener{v,hasFocus->
            if(hasFocus){
                binding.empty.visibility=View.GONE
            }
        }

        binding.rvTypeList.layoutManager=LinearLayoutManager(this)
        val adapter=ProductClassAdapter(this)
        binding.rvTypeList.adapter=adapter
        val gridLayoutManager=GridLayoutManager(this,3)
        binding.rvList.layoutManager=gridLayoutManager
        val categoryAdapter=ProductCategoryAdapter(this)
        // The span lookup asks categoryAdapter which positions are titles, so it has to be given
        // the same adapter that rvList uses.
        gridLayoutManager.spanSizeLookup=ProductSpanSizeLookup(categoryAdapter)
        binding.rvList.adapter=categoryAdapter

        // The click listener holds this same list and looks up entries by position, so it always
        // sees the latest emission.
        val classList=ArrayList<ProductClass>()
        viewModel.getProductClassList().observe(this){
            classList.clear()
            // If the emission is empty, classList stays cleared, the grid keeps its earlier
            // contents, and the left list below is still submitted empty.
            if(it.isNotEmpty()){
                for(productClass in it){
                    productClass.isSelected=false
                }
                // For example, with classes A, B and C, only A is selected and the grid is built
                // from A's children.
                it[0].isSelected=true
                classList.addAll(it)
                val current=classList[0]
                val categoryList=ArrayList<ProductClass>()
                // Flattens two levels of children. A child X with children x1 and x2 becomes X
                // (title), x1, x2.
                for(childClass in current.childClassList){
                    childClass.isTitle=true
                    categoryList.add(childClass)
                    if(childClass.childClassList.isNotEmpty()){
                        for(secondChild in childClass.childClassList){
                            secondChild.isTitle=false
                            categoryList.add(secondChild)
                        }
                    }
                }
                categoryAdapter.submitList(categoryList as List<Any>)
                categoryAdapter.notifyItemRangeChanged(0,categoryList.size)
            }
            adapter.submitList(it as List<Any>)
            adapter.notifyItemRangeChanged(0,it.size)
        }

        // The listener receives classList, the object that the observer above refills in place.
        adapter.setClickListener(ProductClassClickListener(classList,adapter,categoryAdapter))

        categoryAdapter.setClickListener(object :ItemClickListener<Any>{
            override fun onItemClick(item: Any, position: Int) {
                val productClass= item as ProductClass
                val goodsClassID=productClass.productClassID
                val keywords=binding.etSearch.text.toString()
                navigateToSearch(keywords,goodsClassID)
            }

            override fun onItemLongClick(item: Any, position: Int) {

            }

            private fun navigateToSearch(keywords: String, goodsClassID: Int) {
                ARouter.getInstance().build("/unused/search")
                    .withString("keywords",keywords)
                    .withInt("productClassID",goodsClassID)
                    .navigation()
            }

        })
    }

    class ProductClassClickListener(private val productClasses:ArrayList<ProductClass>,
    private val productClassAdapter: ProductClassAdapter,
    private val categoryAdapter: ProductCategoryAdapter):ItemClickListener<Any>{
        override fun onItemClick(item: Any, position: Int) {
            val productClass= item as ProductClass
            selectCategory(productClass,position)
        }

        override fun onItemLongClick(item: Any, position: Int) {

        }

        /**
         * Clears every isSelected flag before marking the tapped position, so exactly one entry is
         * selected whenever that position exists in the list.
         */
        private fun selectCategory(productClass: ProductClass, position: Int) {
            for(productClass1 in productClasses){
                productClass1.isSelected=false
            }
            productClasses[position].isSelected=true
            productClassAdapter.notifyDataSetChanged()
            val categories=ArrayList<ProductClass>()
            // Builds the grid from the tapped item's children with the same title flattening as
            // the observer.
            for(productClass2 in productClass.childClassList){
                productClass2.isTitle=true
                categories.add(productClass2)
                if(productClass2.childClassList.isNotEmpty()){
                    for(productClass3 in productClass2.childClassList){
                        productClass3.isTitle=false
                        categories.add(productClass3)
                    }
                }
            }
            categoryAdapter.submitList(categories as List<Any>)
            categoryAdapter.notifyDataSetChanged()


        }
    }

    /**
     * Title rows take all three spans, so each title starts its own row. For example, X, x1, x2,
     * x3, x4 gives rows [X], [x1 x2 x3], [x4].
     */
    class ProductSpanSizeLookup(private val categoryAdapter: ProductCategoryAdapter):GridLayoutManager.SpanSizeLookup(){
        override fun getSpanSize(position: Int): Int {
            return if(categoryAdapter.isTitleAt(position)){
                3
            }else{
                1
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Clears the search box focus when the screen stops.
        binding.etSearch.clearFocus()
    }

    /**
     * Runs only for touches that no view consumed. It drops the focus and hides the keyboard, then
     * returns the default result.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        binding.etSearch.clearFocus()
        AppUtils.hideKeyboardFromView(this,binding.etSearch)
        return super.onTouchEvent(event)
    }
}
