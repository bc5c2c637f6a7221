/*
 * Declares the Retrofit endpoints of the app's backend: each method maps one POST path under /api
 * to a typed payload wrapped in MyResponseBody, with paged lists nested as PageDataInfo. Callers
 * pass request parameters as a Map that the Retrofit converter serializes into the request body.
 * Methods returning Call run only when execute or enqueue is invoked, while those returning
 * Observable send on subscription, so the Retrofit instance needs an RxJava 2 call adapter.
 * GetBusinessListV3 and GetProductClassList2 are each bound to two methods that decode one
 * response into different types or call styles.
 */
package app.network;

import cn.zaltalia.app.entity.MyResponseBody;
import cn.zaltalia.app.entity.PageDataInfo;
import cn.zaltalia.app.entity.business.BusinessDataInfo;
import cn.zaltalia.app.entity.business.BusinessHomeInfo;
import cn.zaltalia.app.entity.circle.CircleClassListInfo;
import cn.zaltalia.app.entity.circle.CircleDataInfo;
import cn.zaltalia.app.entity.circle.CircleItemInfo;
import cn.zaltalia.app.entity.circle.CircleJobTemplateDataInfo;
import cn.zaltalia.app.entity.classify.BusinessClassListInfo;
import cn.zaltalia.app.entity.common.AreaList;
import cn.zaltalia.app.entity.common.Dict;
import cn.zaltalia.app.entity.common.EnumInfo;
import cn.zaltalia.app.entity.demand.AppDemand;
import cn.zaltalia.app.entity.enquiry.EnquiryItemInfo;
import cn.zaltalia.app.entity.feedback.FeedbackItemInfo;
import cn.zaltalia.app.entity.home.BusinessJob;
import cn.zaltalia.app.entity.home.CityListInfo;
import cn.zaltalia.app.entity.home.HomePageData;
import cn.zaltalia.app.entity.home.LeaderItemInfo;
import cn.zaltalia.app.entity.home.ParkPageData;
import cn.zaltalia.app.entity.home.ServiceClassList;
import cn.zaltalia.app.entity.industrial.AppLease;
import cn.zaltalia.app.entity.login.LoginInfo;
import cn.zaltalia.app.entity.message.MessageCountInfo;
import cn.zaltalia.app.entity.message.MessageDetailItemInfo;
import cn.zaltalia.app.entity.message.MessageItemInfo;
import cn.zaltalia.app.entity.mine.CollectItemInfo;
import cn.zaltalia.app.entity.mine.FootPrintItemInfo;
import cn.zaltalia.app.entity.news.NewsDataInfo;
import cn.zaltalia.app.entity.quote.QuoteDataInfo;
import cn.zaltalia.app.entity.region.CityItemInfo;
import cn.zaltalia.app.entity.region.ProvinceItemInfo;
import cn.zaltalia.app.entity.region.RegionDataInfo;
import cn.zaltalia.app.entity.resume.BasicResume;
import cn.zaltalia.app.entity.resume.Resume;
import cn.zaltalia.app.entity.resume.ResumeForJobWill;
import cn.zaltalia.app.entity.resume.ResumeForSelfIntr;
import cn.zaltalia.app.entity.resume.ResumeSend;
import cn.zaltalia.app.entity.search.SearchItemInfo;
import cn.zaltalia.app.entity.shop.ProductListV5;
import cn.zaltalia.app.entity.shop.ShopCartCountInfo;
import cn.zaltalia.app.entity.shop.ShopClassInfo;
import cn.zaltalia.app.entity.shop.ShopClassInfo2;
import cn.zaltalia.app.entity.shop.ShopClassInfo3;
import cn.zaltalia.app.entity.shop.ShopDetailInfo;
import cn.zaltalia.app.entity.shop.ShopHomeData;
import cn.zaltalia.app.entity.shop.ShopItemInfo;
import cn.zaltalia.app.entity.shop.ShopPropertyInfo;
import cn.zaltalia.app.entity.shop.ShopSkuInfo;
import cn.zaltalia.app.entity.unused.AdList;
import cn.zaltalia.app.entity.unused.IWant;
import cn.zaltalia.app.entity.unused.IdleList;
import cn.zaltalia.app.entity.unused.IdleProductClass;
import cn.zaltalia.app.entity.unused.ServiceQRCode;
import cn.zaltalia.app.entity.user.UserDataInfo;
import cn.zaltalia.app.entity.verification.VerificationDataInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AppApi {

    // 获取广告列表
    @POST("/api/HomeApi/GetAdList")
    Observable<MyResponseBody<AdList>> getAdList();

    // 获取服务二维码
    @POST("/api/ServiceApi/GetServiceQRCode")
    Observable<MyResponseBody<ServiceQRCode>> getServiceQRCode(
            @Body Map<String, Object> body

    );


    // 获取首页园区信息
    @POST("/api/HomeApi/GetBusinessListV3")
    Observable<MyResponseBody<PageDataInfo<ParkPageData>>> getParkPageList(
            @Body Map<String, Object> body

    );

    // 获取首页企业信息
    @POST("/api/HomeApi/GetBusinessHomeDataForMP")
    Observable<MyResponseBody<HomePageData>> getHomePageData(
            @Body Map<String, Object> body
    );

    // 获取企业首页数据
    @POST("/api/HomeApi/GetBusinessHomeData")
    Call<MyResponseBody<BusinessHomeInfo>> getBusinessHomeData();

    // 获取商城首页数据
    @POST("/api/ShopApi/GetShopHomeDataForMP")
    Observable<MyResponseBody<ShopHomeData>> getShopHomeData();


    // 获取首页工作
    @POST("/api/BusinessJobApi/GetBusinessJob")
    Observable<MyResponseBody<BusinessJob>> getBusinessJobDetail(
            @Body Map<String, Object> body

    );

    // 获取工作列表
    @POST("/api/BusinessJobApi/GetBusinessJobList")
    Observable<MyResponseBody<PageDataInfo<BusinessJob>>> getBusinessJobList(
            @Body Map<String, Object> body
    );

    // 获取个人信息
    @POST("/api/CircleApi/GetUserProfile")
    Call<MyResponseBody<UserDataInfo>> queryUserInfo(
            @Body Map<String, Object> body
    );

    /**
     * Returns a Call, so nothing is sent until execute blocks for the response or enqueue delivers
     * it on a callback. One Call instance runs only once and must be cloned to retry. A non-2xx
     * status does not throw: the Response reports it through isSuccessful, and body is then null.
     * A failure while decoding the QuoteDataInfo payload surfaces as an exception from execute or
     * through onFailure.
     */
    @POST("/api/PriceApi/GetAutoPrice")
    Call<MyResponseBody<QuoteDataInfo>> getQuoteClasses(
            @Body Map<String, Object> body
    );

    @POST("/api/CommonApi/GetEnumList")
    Call<MyResponseBody<EnumInfo>> getEnumList();

    /**
     * 获取再生资源详情
     *
     * @param body
     * @return json
     */


    @POST("/api/IdleApi/GetIdleInfo")
    Observable<MyResponseBody<IdleList>> getIdleInfo(@Body Map<String, Object> body);

    /**
     * 获取再生资源列表
     *
     * @param body
     * @return
     */
    @POST("/api/IdleApi/GetIdleList")
    Observable<MyResponseBody<PageDataInfo<IdleList>>> getIdlePage(@Body Map<String, Object> body);

    /**
     * 获取我的再生资源列表
     *
     * @param body
     * @return
     */
    @POST("/api/IdleApi/GetMyIdleList")
    Observable<MyResponseBody<PageDataInfo<IdleList>>> searchIdlePage(@Body Map<String, Object> body);

    /**
     * 保存再生资源
     *
     * @param body
     * @return
     */
    @POST("/api/IdleApi/SaveIdleInfo")
    Observable<MyResponseBody<Object>> publishIdle(@Body Map<String, Object> body);

    /**
     * 获取pass分类
     *
     * @param body
     * @return
     */
    @POST("/api/ShopApi/GetServiceClassList")
    Observable<MyResponseBody<ServiceClassList>> getServiceClassList(@Body Map<String, Object> body);

    /**
     * 获取PPP项目
     *
     * @param body
     * @return
     */
    @POST("/api/DemandApi/GetAppDemandList")
    Observable<MyResponseBody<PageDataInfo<AppDemand>>> getDemandPage(@Body Map<String, Object> body);

    /**
     * 获取PPP项目
     *
     * @param body
     * @return
     */
    @POST("/api/DemandApi/GetAppDemand")
    Observable<MyResponseBody<AppDemand>> getDemandDetail(@Body Map<String, Object> body);

    /**
     * 获取需求类型
     *
     * @return
     */
    @POST("/api/DemandApi/GetAppDemandType")
    Observable<MyResponseBody<List<Dict>>> getDemandTypes();

    /**
     * 保存需求
     *
     * @param body
     * @return
     */
    @POST("/api/DemandApi/SaveAppDemand")
    Observable<MyResponseBody<Object>> addDemand(@Body Map<String, Object> body);

    /**
     * 工厂租售列表
     *
     * @param body
     * @return
     */
    @POST("/api/LeaseApi/GetAppLeaseList")
    Observable<MyResponseBody<PageDataInfo<AppLease>>> getAppLeasePage(@Body Map<String, Object> body);

    /**
     * 工厂租售详情
     *
     * @param body
     * @return
     */
    @POST("/api/LeaseApi/GetAppParkDetail")
    Observable<MyResponseBody<AppLease>> getAppLease(@Body Map<String, Object> body);


    /**
     * With an Observable return, each subscribe sends a new HTTP request, and disposing the
     * subscription cancels the call in flight. Under the RxJava 2 adapter a non-2xx status reaches
     * onError as an HttpException instead of onNext. The payload is a List of Dict, the same shape
     * getDemandTypes returns, but this method posts a body map while getDemandTypes sends none.
     */
    @POST("/api/LeaseApi/GetAppFactoryTypeAttribute")
    Observable<MyResponseBody<List<Dict>>> getFactoryDictionary(@Body Map<String, Object> body);

    /**
     * 获取闲置产品分类
     *
     * @return
     */
    @POST("/api/IdleApi/GetIdleProductClassList")
    Observable<MyResponseBody<IdleProductClass>> getIdleProductClassList(@Body Map<String, Object> body);

    /**
     * 获取三级闲置产品分类
     *
     * @param body
     * @return
     */
    @POST("/api/IdleApi/GetIdleProductClassList3")
    Observable<MyResponseBody<IdleProductClass>> getChildProductClassList(@Body Map<String, Object> body);

    /**
     * 首页推荐产品
     *
     * @param body
     * @return
     */
    @POST("/api/ShopApi/GetProductListV5")
    Observable<MyResponseBody<PageDataInfo<ProductListV5>>> getProductPageList(@Body Map<String, Object> body);


    /**
     * 三级产品分类
     *
     * @param body
     * @return
     */
    @POST("/api/ShopApi/GetProductClassList3")
    Call<MyResponseBody<ShopClassInfo3>> getCloudFactoryClassList(@Body Map<String, Object> body);

    /**
     * 二级产品分类
     *
     * @param body
     * @return
     */
    @POST("/api/ShopApi/GetProductClassList2")
    Call<MyResponseBody<ShopClassInfo2>> getShopClassList(@Body Map<String, Object> body);

    /**
     * 二级产品分类所有 by rx
     *
     * @param body
     * @return
     */
    @POST("/api/ShopApi/GetProductClassList2")
    Observable<MyResponseBody<ShopClassInfo2>> getProductClassList2Rx(@Body Map<String, Object> body);

    /**
     * 产品分类
     *
     * @param body
     * @return
     */
    @POST("/api/ShopApi/GetProductClassList")
    Call<MyResponseBody<ShopClassInfo>> getProductClassList(@Body Map<String, Object> body);

    /**
     * 产品列表
     *
     * @param body
     * @return
     */
    @POST("/api/ShopApi/GetProductList")
    Call<MyResponseBody<PageDataInfo<ShopItemInfo>>> getShopProductList(@Body Map<String, Object> body);

    /**
     * 产品列表
     *
     * @param body
     * @return
     */
    @POST("/api/ShopApi/GetProductListV2")
    Call<MyResponseBody<PageDataInfo<ShopItemInfo>>> getShopPageList(@Body Map<String, Object> body);


    /**
     * 产品属性
     *
     * @param body
     * @return
     */
    @POST("/api/ShopApi/GetProductProperty")
    Call<MyResponseBody<ShopPropertyInfo>> getProductProperty(@Body Map<String, Object> body);

    /**
     * 产品SKU
     *
     * @param body
     * @return
     */
    @POST("/api/ShopApi/GetProductSku")
    Call<MyResponseBody<ShopSkuInfo>> getProductSku(@Body Map<String, Object> body);

    /**
     * 产品详情
     *
     * @param body
     * @return
     */
    @POST("/api/ShopApi/GetProductDetail")
    Call<MyResponseBody<ShopDetailInfo>> getShopDetail(@Body Map<String, Object> body);

    /**
     * 购物车产品数量
     *
     * @return
     */
    @POST("/api/ShopApi/GetCartCount")
    Call<MyResponseBody<ShopCartCountInfo>> getCartCount();

    /**
     * 添加购物车
     *
     * @param body
     * @return
     */
    @POST("/api/ShopApi/AddCart")
    Call<MyResponseBody<JSONObject>> addToCart(@Body Map<String, Object> body);

    /**
     * 获取圈子课堂图标分类
     *
     * @return
     */
    @POST("/api/HomeApi/GetCircleClassList")
    Call<MyResponseBody<CircleClassListInfo>> getCircleClassList();

    // 获取圈子考场图标分类
    @POST("/api/HomeApi/GetJobTemplateList")
    Call<MyResponseBody<CircleJobTemplateDataInfo>> getJobTemplates();

    // 获取我的反馈
    @POST("/api/UserApi/GetMyFeedbackList")
    Call<MyResponseBody<PageDataInfo<FeedbackItemInfo>>> getMyFeedbackList(@Body Map<String, Object> body);

    // 获取我的足迹
    @POST("/api/UserApi/GetMyFootPrintList")
    Call<MyResponseBody<PageDataInfo<FootPrintItemInfo>>> getMyFootPrintList(@Body Map<String, Object> body);

    // 获取他人圈子
    @POST("/api/CircleApi/GetUserCircleList")
    Call<MyResponseBody<PageDataInfo<CircleDataInfo>>> getUserCircleList(@Body Map<String, Object> body);

    // 保存用户圈子分类
    @POST("/api/HomeApi/SaveUserCircleClass")
    Call<MyResponseBody<JSONObject>> postCircleClasses(@Body Map<String, Object> body);

    // 保存圈子基本信息
    @POST("/api/UserApi/SaveResumeBasic")
    Observable<MyResponseBody<Object>> saveBasic(@Body Map<String, Object> body);

    // 保存圈子自我介绍
    @POST("/api/UserApi/SaveResumeSelfIntr")
    Observable<MyResponseBody<Object>> saveSelfIntr(@Body Map<String, Object> body);

    // 保存圈子求职意愿
    @POST("/api/UserApi/SaveResumeJobWill")
    Observable<MyResponseBody<Object>> saveJobWill(@Body Map<String, Object> body);

    // 获取最近联系
    @POST("/api/MessageApi/GetLatestMessageList")
    Call<MyResponseBody<List<MessageDetailItemInfo>>> getNewMessages(@Body Map<String, Object> body);

    // 创建聊天
    @POST("/api/MessageApi/CreateChatRoom")
    Call<MyResponseBody<MessageItemInfo>> createChatRoom(@Body Map<String, Object> body);

    // 保存聊天
    @POST("/api/MessageApi/SendMessage")
    Call<MyResponseBody<JSONObject>> sendMessage(@Body Map<String, Object> body);

    // 上传token
    @POST("/api/CommonApi/GetAliOssUploadToken")
    Call<MyResponseBody<String>> getAliOssUploadToken();

    // 获取圈子基本信息
    @POST("/api/UserApi/GetResumeForBasic")
    Observable<MyResponseBody<BasicResume>> getBasicResume();

    // 获取自我介绍
    @POST("/api/UserApi/GetResumeForSelfIntr")
    Observable<MyResponseBody<ResumeForSelfIntr>> getSelfIntr();

    // 获取我的简历
    @POST("/api/UserApi/GetResume")
    Observable<MyResponseBody<Resume>> getResume();

    // 获取简历详情
    @POST("/api/UserApi/GetResumeForJobWill")
    Observable<MyResponseBody<ResumeForJobWill>> getJobWill();

    // 获取招聘省份列表
    @POST("/api/CommonApi/GetProvinceList")
    Call<MyResponseBody<List<ProvinceItemInfo>>> getProvinceList();

    // 获取招聘城市列表
    @POST("/api/CommonApi/GetAllCityList")
    Observable<MyResponseBody<CityListInfo>> getAllCityList();

    // 获取招聘地区列表
    @POST("/api/CommonApi/GetCityList")
    Call<MyResponseBody<List<CityItemInfo>>> getCityList(@Body Map<String, Object> body);

    // 获取区县列表
    @POST("/api/CommonApi/GetAreaList")
    Observable<MyResponseBody<List<AreaList>>> getAreaList(@Body Map<String, Object> body);

    // 获取定位地区
    @POST("/api/CommonApi/GetLocation")
    Call<MyResponseBody<RegionDataInfo>> getRegionByLocation(@Body Map<String, Object> body);

    // 获取圈子列表
    @POST("/api/HomeApi/GetCircleList")
    Call<MyResponseBody<PageDataInfo<CircleDataInfo>>> getCircleList(@Body Map<String, Object> body);

    // 获取招聘交集- 创业
    @POST("/api/HomeApi/GetHomeCircleList")
    Call<MyResponseBody<PageDataInfo<CircleItemInfo>>> getHomeCircleList(@Body Map<String, Object> body);

    // 获取新闻列表
    @POST("/api/HomeApi/GetNewsList")
    Call<MyResponseBody<PageDataInfo<NewsDataInfo>>> fetchNewsPage(@Body Map<String, Object> body);

    // 获取新闻详情
    @POST("/api/HomeApi/GetNewsDetail")
    Call<MyResponseBody<NewsDataInfo>> fetchNewsDetail(@Body Map<String, Object> body);


    // 获取招聘信息
    @POST("/api/UserApi/GetResumeSendList")
    Observable<MyResponseBody<PageDataInfo<ResumeSend>>> getPageList(@Body Map<String, Object> body);

    // 获取招聘企业分类（行业经济）
    @POST("/api/HomeApi/GetBusinessClassList")
    Call<MyResponseBody<BusinessClassListInfo>> getBusinessClassList(@Body Map<String, Object> body);

    /**
     * 获取手机验证码
     *
     * @param body
     * @return
     */
    @POST("/api/CommonApi/GetSmsCode")
    Call<MyResponseBody<VerificationDataInfo>> sendVerificationCode(@Body Map<String, Object> body);

    /**
     * 手机登录
     *
     * @param body
     * @return
     */
    @POST("/api/LoginApi/MobileLogin")
    Call<MyResponseBody<LoginInfo>> smsLogin(@Body Map<String, String> body);

    /**
     * 绑定微信登录
     *
     * @param body
     * @return
     */
    @POST("/api/LoginApi/BindThirdPartLogin")
    Call<MyResponseBody<LoginInfo>> bindPhone(@Body Map<String, Object> body);

    /**
     * 微信登录
     *
     * @param body
     * @return
     */
    @POST("/api/LoginApi/WeixinLogin")
    Call<MyResponseBody<LoginInfo>> wxLogin(@Body Map<String, String> body);

    /**
     * 首页招聘信息
     *
     * @param body
     * @return
     */
    @POST("/api/HomeApi/GetBusinessListV2")
    Call<MyResponseBody<PageDataInfo<BusinessDataInfo>>> getBusinessListV2(@Body Map<String, Object> body);

    /**
     * 首页招聘信息
     *
     * @param body
     * @return
     */
    @POST("/api/HomeApi/GetBusinessListV3")
    Call<MyResponseBody<PageDataInfo<BusinessDataInfo>>> getBusinessList(@Body Map<String, Object> body);

    // 获取领导详情
    @POST("/api/HomeApi/GetLeaderDetail")
    Call<MyResponseBody<LeaderItemInfo>> getLeaderDetail(@Body Map<String, Object> body);

    // 获取投诉类别
    @POST("/api/CommonApi/TipOff")
    Call<MyResponseBody<JSONObject>> tipOff(@Body Map<String, Object> body);

    // 获取资产询价
    @POST("/api/PriceApi/GetInquiryList")
    Call<MyResponseBody<PageDataInfo<EnquiryItemInfo>>> getEnquiryList(@Body Map<String, Object> body);

    // 获取用户搜索结果
    @POST("/api/HomeApi/GetSearchResultList")
    Call<MyResponseBody<PageDataInfo<SearchItemInfo>>> search(@Body Map<String, Object> body);

    // 关注或取关用户
    @POST("/api/HomeApi/AttentionUser")
    Call<MyResponseBody<JSONObject>> attentionUser(@Body Map<String, Object> body);

    // 收藏或取消收藏
    @POST("/api/CommonApi/Collect")
    Call<MyResponseBody<JSONObject>> collect(@Body Map<String, Object> body);

    /**
     * Posts to CommonApi/Like and decodes the payload as a raw fastjson JSONObject, as collect,
     * attentionUser and addComment also do. Callers read fields by key with no model class, and a
     * missing key yields null instead of a parse error.
     */
    @POST("/api/CommonApi/Like")
    Call<MyResponseBody<JSONObject>> like(@Body Map<String, Object> body);

    // 发表评论
    @POST("/api/CommonApi/Comment")
    Call<MyResponseBody<JSONObject>> addComment(@Body Map<String, Object> body);

    // 发布招聘
    @POST("/api/HomeApi/PublishCircle")
    Call<MyResponseBody<JSONObject>> publishCircle(@Body Map<String, Object> body);

    // 获取用户信息
    @POST("/api/UserApi/GetProfile")
    Call<MyResponseBody<UserDataInfo>> getProfile();

    // 获取我的发布
    @POST("/api/UserApi/GetMyCircleList")
    Call<MyResponseBody<PageDataInfo<CircleDataInfo>>> getMyCircleList(@Body Map<String, Object> body);

    // 获取用户收藏列表
    @POST("/api/UserApi/GetMyCollectList")
    Call<MyResponseBody<PageDataInfo<CollectItemInfo>>> getCollectList(@Body Map<String, Object> body);

    // 获取消息未读数量
    @POST("/api/MessageApi/GetUnreadCount")
    Call<MyResponseBody<MessageCountInfo>> getUnreadCount();

    // 获取信息列表
    @POST("/api/MessageApi/GetMessageList")
    Call<MyResponseBody<PageDataInfo<MessageDetailItemInfo>>> getMessagePage(@Body Map<String, Object> body);

    // 验证金额
    @POST("/api/CommonApi/IWant")
    Observable<MyResponseBody<IWant>> queryIWantStatus(@Body Map<String, Object> body);
}
