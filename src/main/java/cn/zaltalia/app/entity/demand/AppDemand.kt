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
        var appDemandID: Int = 0,
        //入驻发布人
        var accountID: Int = 0,
        //发布时间
        var addTime: String = "",
        //需求人商户ID
        var businessID: Int = 0,
        //需求方
        var appDemandRoleType: Int = 0,
        //需求类型
        var appDemandType: Int = 0,
        //标题
        var appDemandTitle: String = "",
        //内容
        var appDemandContent: String = "",
        //状态
        var appDemandStatus: Int = 0,
        //名称
        var accountName: String = "",
        var updateAccountID: Int = 0,
        var updateTime: String = "",
        //头像
        var headPic: String = "",
        // 入驻需求图
        var appDemandPicsList: List<String> = ArrayList(),
        //收藏数量
        var collectCount: Int = 0,
        //喜欢数量
        var likeCount: Int = 0,
        //当前用户是否喜欢
        var isLike: Boolean = false,
        //当前用户是否收藏
        var isCollect: Boolean = false,
        // 是否能私聊
        var isCanPrivateChat: Boolean = false) {
}
