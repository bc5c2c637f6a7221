package cn.zaltalia.app.entity.unused

/**
 * 产品分类实体
 * @param ParentID Int //父级ID
 * @param ProductClassID Int //分类ID
 * @param ProductClassType Int //类别类型
 * @param ClassIco String //ICON图标
 * @param ClassName String //分类名称
 * @param ChildClassList List<ProductClass> // 子类别
 */
data class ProductClass(var ParentID: Int,
                        var productClassID: Int,
                        var ProductClassType: Int,
                        var classIco: String,
                        var className: String,
                        var childClassList: MutableList<ProductClass> = mutableListOf(),

                        var isTitle: Boolean = false,
                        var isSelected: Boolean = false)
