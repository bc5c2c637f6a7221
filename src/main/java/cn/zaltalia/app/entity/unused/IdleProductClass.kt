package cn.zaltalia.app.entity.unused

/**
 * ProductClassList  List<ProductClass> //产品类别列表
 */
data class IdleProductClass(var ProductClassList: List<ProductClass>)
