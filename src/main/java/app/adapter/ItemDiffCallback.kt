/*
 * Compares items by equals for both identity and content, so an edited item that is no longer
 * equal is diffed as a removal and an insertion, not a change.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * 此类用来比较两个条目是否相同
 * 如果我们在数据源中添加，删除或者移动键值，请记住调用适配器
 * 调用adapter.submitList（List），将新的List对象传入
 * 否则RV ListAdapter不会计算更改项（DiffUtil）并正确更新不会显示
 */
class ItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }
}
