package cn.zaltalia.app.entity.common

/*    "AreaID": 1,
    "AreaName": "曾都区"*/
data class AreaList(
        //地区id
        public var areaID: Int,
        //地区名称
        public var areaName: String,
        //街道List
        public var streetList: List<Street>,
        //是否选中
        public var isSelected: Boolean = false) {
}
