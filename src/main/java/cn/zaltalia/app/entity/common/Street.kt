package cn.zaltalia.app.entity.common

/*    {
            "AreaID": 1,
            "StreetID": 1,
            "StreetName": "漳河镇"
        },*/
data class Street(
        public var AreaID: Int,
        public var streetID: Int,
        public var streetName: String,
        //是否选中
        public var isSelected: Boolean = false) {
}
