package cn.zaltalia.app.entity.demand

/*        "AppDemandID": 8,
        "AccountID": 4,
        "BusinessID": 3,
        "AppDemandRoleType": 1,
        "AppDemandType": 3,
        "AppDemandTitle": "小年女嗯12",
        "AppDemandContent": "123465",
        "AppDemandStatus": 1,
        "UpdateAccountID": 0,
*/
data class AppDemand(
        //需求ID
        var AppDemandID: Int = 0,
        //入驻发布人
        var AccountID: Int = 0,
        //发布时间
        var AddTime: String = "",
        //需求人商户ID
        var BusinessID: Int = 0,
        //需求方
        var AppDemandRoleType: Int = 0,
        //需求类型
        var AppDemandType: Int = 0,
        //标题
        var AppDemandTitle: String = "",
        //内容
        var AppDemandContent: String = "",
        //状态
        var AppDemandStatus: Int = 0,
        //名称
        var AccountName: String = "",
        var UpdateAccountID: Int = 0,
        var UpdateTime: String = "",
        //头像
        var HeadPic: String = "",
        // 入驻需求图
        var AppDemandPicsList: List<String> = ArrayList(),
        //收藏数量
        var CollectCount: Int = 0,
        //喜欢数量
        var LikeCount: Int = 0,
        //当前用户是否喜欢
        var IsLike: Boolean = false,
        //当前用户是否收藏
        var IsCollect: Boolean = false,
        // 是否能私聊
        var IsCanPrivateChat: Boolean = false) {
}
