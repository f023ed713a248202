/*
 * Declares the backend's HTTP endpoints for Retrofit. Retrofit turns each method into a POST call
 * whose reply arrives as an Observable of ResultInfo wrapping the payload. Form-encoded methods
 * send their @Field arguments or @FieldMap entries as a URL-encoded body. The one @Multipart
 * method sends a map of parts plus a file part, and methods with neither annotation post an empty
 * body. ApiServiceModule creates the implementation from a configured Retrofit; ResultTransformer
 * is built to unwrap these ResultInfo streams, SchedulerTransformer to move them between threads,
 * and ResultSubscriber to consume them.
 */
package com.allevex.health.api;

import com.allevex.health.model.AddressModel;
import com.allevex.health.model.BloodOxygenBean;
import com.allevex.health.model.BloodPressureBean;
import com.allevex.health.model.DiscoverCatagoryBean;
import com.allevex.health.model.DiscoverListBean;
import com.allevex.health.model.HealthDetectionModel;
import com.allevex.health.model.HealthIndexModel;
import com.allevex.health.model.HealthScoreBean;
import com.allevex.health.model.HeartRateBean;
import com.allevex.health.model.LabelAllListBean;
import com.allevex.health.model.LabelRecommandBean;
import com.allevex.health.model.QuestionInfo;
import com.allevex.health.model.RecommendBean;
import com.allevex.health.model.ResultInfo;
import com.allevex.health.model.StepFinishScoreBean;
import com.allevex.health.model.StepInfoBean;
import com.allevex.health.model.UpdateInfo;
import com.allevex.health.model.home.DrinkingBean;
import com.allevex.health.model.home.HomeIndexBean;
import com.allevex.health.model.home.RecommendSchemeBean;
import com.allevex.health.model.home.detail.RecommendDetailBean;
import com.allevex.health.model.home.detail.SchemeGoodsBean;
import com.allevex.health.model.home.drinking.HabitListBean;
import com.allevex.health.model.home.mission.MissionDetailBean;
import com.allevex.health.model.home.mission.MissionListBean;
import com.allevex.health.model.login.ThirdAccountBean;
import com.allevex.health.model.login.UserInfoModel;
import com.allevex.health.model.login.WechatBean;
import com.allevex.health.model.mine.FavoriteBean;
import com.allevex.health.model.mine.OrderBean;
import com.allevex.health.model.mine.OrderDetailBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

public interface ApiService {
    
    // 触发消息
    @POST("/msg/trigger.html")
    Observable<ResultInfo<String>> triggerMessage();

    // 删除地址
    @FormUrlEncoded
    @POST("receiveAddress/delete.html")
    Observable<ResultInfo<String>> deleteAddress(@Field("id") int id);

    // 方案列表
    @FormUrlEncoded
    @POST("health/v2/listSchemeByCategory.html")
    Observable<ResultInfo<RecommendSchemeBean>> listSchemesByCategory(@Field("type") int type,
                                                               @Field("categoryId") int categoryId);

    // 收藏列表
    @FormUrlEncoded
    @POST("health/v2/favourite/list.html")
    Observable<ResultInfo<List<FavoriteBean>>> listFavourites(@Field("resourceType") int resourceType,
                                                       @Field("minid") int minid,
                                                       @Field("pageno") int pageno);

    /**
     * Pairs with cancelFavourite, which posts the same resourceType and resourceId fields, and
     * listFavourites filters by that same resourceType. resourceId is a boxed Long here, unlike
     * the primitive int and long ids used elsewhere in this interface.
     */
    @FormUrlEncoded
    @POST("health/v2/favourite/add.html")
    Observable<ResultInfo<String>> addFavourite(@Field("resourceType") int resourceType,
                                         @Field("resourceId") Long resourceId);

    // 版本更新检查更新
    @FormUrlEncoded
    @POST("baseconfig/app/version/latest.html")
    Observable<ResultInfo<UpdateInfo>> getLatestVersion(@Field("appType") int appType,
                                                 @Field("clientVersion") String clientVersion);

    // 订单详情
    @FormUrlEncoded
    @POST("order/orderDetail.html")
    Observable<ResultInfo<OrderDetailBean>> getOrderDetail(@Field("orderId") long orderId);

    // 心率列表
    @FormUrlEncoded
    @POST("/health/heartRate/queryHistory.html")
    Observable<ResultInfo<List<HeartRateBean>>> queryHeartRateHistory(@Field("lastId") long lastId,
                                                               @Field("pageSize") int pageSize);

    // 查看方案关联商品
    @FormUrlEncoded
    @POST("health/v2/{activityId}/scheme/{schemeType}/{schemeId}/relatedSpus.html")
    Observable<ResultInfo<List<SchemeGoodsBean>>> listRelatedSpus(@Path("activityId") long activityId,
                                                           @Path("schemeType") int schemeType,
                                                           @Path("schemeId") long schemeId,
                                                           @Field("channelIds") String channelIds);

    // ===========================用户信息相关===========================

    // jpush
    @FormUrlEncoded
    @POST("/user/updateJgRegistId.html")
    Observable<ResultInfo<String>> updateRegistId(@Field("jgRegistId") String registId);

    /**
     * Pages through points records by cursor. lastId is sent as a String, unlike the long lastId
     * of the heart-rate, blood-pressure and blood-oxygen histories, pageSize caps each page, and
     * dealFlag is sent as a plain int.
     */
    @FormUrlEncoded
    @POST("user/pointsRecords.html")
    Observable<ResultInfo<List<HealthScoreBean>>> listPointsRecords(@Field("lastId") String lastId, @Field("pageSize") int pageSize, @Field("dealFlag") int dealFlag);


    // ===========================登录相关===========================

    // 请求短信验证码
    @FormUrlEncoded
    @POST("login/getSmsCode.html")
    Observable<ResultInfo<String>> requestSmsCode(@Field("type") String type, @Field("mobile") String mobile);

    // 手机号登陆
    @FormUrlEncoded
    @POST("login/mobileLogin.html")
    Observable<ResultInfo<UserInfoModel>> mobileLogin(@Field("mobile") String mobile,
                                               @Field("smsCode") String smsCode,
                                               @Field("platformType") String platformType,
                                               @Field("longitude") String longitude,
                                               @Field("latitude") String latitude);

    // 微信登陆
    @FormUrlEncoded
    @POST("login/wxAppLogin.html")
    Observable<ResultInfo<WechatBean>> wxAppLogin(@FieldMap Map<String, Object> map);

    // 编辑个人页面
    @Multipart
    @POST("user/edit.html")
    Observable<ResultInfo<UserInfoModel>> editUser(@PartMap Map<String, RequestBody> map,
                                            @Part MultipartBody.Part file);

    // 帮助信息
    @POST("baseconfig/faq/list.html")
    Observable<ResultInfo<List<QuestionInfo>>> listFaqs();

    // 设置默认地址
    @FormUrlEncoded
    @POST("receiveAddress/setDefault.html")
    Observable<ResultInfo<String>> setDefaultAddress(@Field("id") int id);

    // 添加血压
    @FormUrlEncoded
    @POST("health/bloodPressure/add.html")
    Observable<ResultInfo<List<BloodPressureBean>>> addBloodPressure(@Field("shrinkValue") int shrinkValue,
                                                              @Field("relaxationValue") int relaxationValue);

    // 取消收藏
    @FormUrlEncoded
    @POST("health/v2/favourite/cancel.html")
    Observable<ResultInfo<String>> cancelFavourite(@Field("resourceType") int resourceType,
                                            @Field("resourceId") Long resourceId);

    // 确认收货
    @FormUrlEncoded
    @POST("order/orderConfirm.html")
    Observable<ResultInfo<String>> confirmOrder(@Field("orderId") long orderId);
    // 血压列表
    @FormUrlEncoded
    @POST("health/bloodPressure/queryHistory.html")
    Observable<ResultInfo<List<BloodPressureBean>>> queryBloodPressureHistory(@Field("lastId") long lastId,
                                                                       @Field("pageSize") int pageSize);
    // 微信
    @FormUrlEncoded
    @POST("api/wx/authCallbackForApp.html")
    Observable<ResultInfo<WechatBean>> wxAuthCallback(@Field("code") String code);

    // 添加地址
    @FormUrlEncoded
    @POST("receiveAddress/add.html")
    Observable<ResultInfo<String>> addAddress(@FieldMap Map<String, Object> map);

    @POST("user/thirdUsers.html")
    Observable<ResultInfo<ThirdAccountBean>> listThirdAccounts();

    // 方案分区列表
    @FormUrlEncoded
    @POST("health/v2/listSchemeCategories.html")
    Observable<ResultInfo<List<RecommendSchemeBean>>> listSchemeCategories(@Field("type") int type);

    // 选择习惯设置
    @FormUrlEncoded
    @POST("habit/setting/chose.html")
    Observable<ResultInfo<String>> chooseHabit(@Field("type") int type, @Field("habitId") int habitId);

    // 方案详情
    @FormUrlEncoded
    @POST("health/v2/schemeDetail.html")
    Observable<ResultInfo<RecommendDetailBean>> getSchemeDetail(@Field("schemeId") long schemeId);

    // 血氧列表
    @FormUrlEncoded
    @POST("health/bloodOxygen/queryHistory.html")
    Observable<ResultInfo<List<BloodOxygenBean>>> queryBloodOxygenHistory(@Field("lastId") long lastId, @Field("pageSize") int pageSize);

    /**
     * Sends only the mobile field. Unlike requestSmsCode it carries no type, and unlike
     * mobileLogin it carries no code or location.
     */
    @FormUrlEncoded
    @POST("login/checkMobile.html")
    Observable<ResultInfo<String>> checkMobile(@Field("mobile") String mobile);
    
    // 我的订单列表
    @FormUrlEncoded
    @POST("order/myorder.html")
    Observable<ResultInfo<List<OrderBean>>> listMyOrders(@FieldMap Map<String, Object> map);

    // 退出登录
    @POST("login/logout.html")
    Observable<ResultInfo<String>> logout();

    // 添加心率
    @FormUrlEncoded
    @POST("health/heartRate/add.html")
    Observable<ResultInfo<List<HeartRateBean>>> addHeartRate(@Field("heartRateValue") int heartRateValue);

    /**
     * Posts a habit type with an integer amount. The same type field selects the habit in
     * chooseHabit and listHabits, while uploadStepData pairs type with a steps count instead of an
     * amount.
     */
    @FormUrlEncoded
    @POST("habit/data/sync.html")
    Observable<ResultInfo<String>> syncHabitData(@Field("type") int type, @Field("amount") int amount);

    // 记录选择方案
    @FormUrlEncoded
    @POST("health/v2/schemeVisit.html")
    Observable<ResultInfo<String>> recordSchemeVisit(@Field("schemeId") long schemeId);

    /**
     * All label ids travel in the single labelIds string, so the caller must join them before
     * calling. listLabels and listRecommendedLabels supply the labels to choose from.
     */
    @FormUrlEncoded
    @POST("label/save.html")
    Observable<ResultInfo<String>> saveLabels(@Field("labelIds") String labelIds);

    // 发现
    @FormUrlEncoded
    @POST("discovery/news/list.html")
    Observable<ResultInfo<DiscoverListBean>> listNews(@FieldMap Map<String, Object> map);

    // 地址列表
    @POST("receiveAddress/list.html")
    Observable<ResultInfo<List<AddressModel>>> listAddresses();

    // 获取推荐方案列表
    @FormUrlEncoded
    @POST("recommend/recommendSchemes.html")
    Observable<ResultInfo<List<RecommendBean>>> listRecommendSchemes(@Field("examinationId") int examinationId);

    /**
     * Sends doneStep as a long form field and gets back a single HealthIndexModel, not a list.
     */
    @FormUrlEncoded
    @POST("statistics/getUserExamScore.html")
    Observable<ResultInfo<HealthIndexModel>> getHealthIndex(@Field("doneStep") long doneStep);


    // 搜索 (按关键词)
    @FormUrlEncoded
    @POST("discovery/news/listByKeyword.html")
    Observable<ResultInfo<List<DiscoverListBean.NewsBean>>> searchNews(@FieldMap Map<String, Object> map);

    /**
     * Posts an empty body, so the user is identified only by the cookies and headers the client
     * attaches. The reply uses the same UserInfoModel type that mobileLogin and editUser return.
     */
    @POST("user/userInfo.html")
    Observable<ResultInfo<UserInfoModel>> getUserInfo();


    // 添加血氧
    @FormUrlEncoded
    @POST("health/bloodOxygen/add.html")
    Observable<ResultInfo<List<BloodOxygenBean>>> addBloodOxygen(@Field("oxygenValue") int oxygenValue);

    // 提交测试
    @FormUrlEncoded
    @POST("health/detection/add.html")
    Observable<ResultInfo<HealthDetectionModel>> addHealthDetection(@FieldMap Map<String, Object> map);

    // 发现分类页面
    @POST("discovery/queryCategorys.html")
    Observable<ResultInfo<List<DiscoverCatagoryBean>>> listDiscoverCategories();

    // 获取习惯设置列表
    @FormUrlEncoded
    @POST("habit/setting/list.html")
    Observable<ResultInfo<List<HabitListBean>>> listHabits(@Field("type") int type);

    // 推荐标签列表
    @POST("label/recommends.html")
    Observable<ResultInfo<LabelRecommandBean>> listRecommendedLabels();

    // 获取最新习惯
    @FormUrlEncoded
    @POST("habit/getNewestHabitInfo.html")
    Observable<ResultInfo<DrinkingBean>> getNewestHabit(@Field("habitType") int habitType);

    // 标签列表
    @POST("label/list.html")
    Observable<ResultInfo<List<LabelAllListBean>>> listLabels();

    // 任务明细
    @FormUrlEncoded
    @POST("mission/queryDetail.html")
    Observable<ResultInfo<MissionDetailBean>> getMissionDetail(@Field("missionType") int missionType);

    // ===========================首页相关===========================

    @POST("health/v2/index.html")
    Observable<ResultInfo<HomeIndexBean>> getHomeIndex();

    // 完成任务
    @FormUrlEncoded
    @POST("mission/finishMission.html")
    Observable<ResultInfo<String>> finishMission(@Field("missionType") int missionType);

    // 方案专区列表
    @POST("health/v2/recommendSchemeAreas.html")
    Observable<ResultInfo<List<RecommendSchemeBean>>> listRecommendSchemeAreas();

    // 获取测试详情
    @POST("health/detection/allNewest.html")
    Observable<ResultInfo<HealthDetectionModel>> getNewestHealthDetection();

    // 7天饮水量统计
    @POST("habit/getSevenDayDrinkInfo.html")
    Observable<ResultInfo<List<DrinkingBean>>> getSevenDayDrinkInfo();

    // 7天运动统计
    @POST("/habit/getSevenDayRunInfo.html")
    Observable<ResultInfo<List<StepInfoBean>>> getSevenDayRunInfo();

    // 获取任务列表
    @POST("mission/queryAll.html")
    Observable<ResultInfo<List<MissionListBean>>> listMissions();

    // 获取今日积分任务完成情况
    @POST("habit/getTodayShareRunBoxInfo.html")
    Observable<ResultInfo<StepFinishScoreBean>> getTodayShareRunBoxInfo();

    // 初始化推送标签
    @POST("user/initPushTags.html")
    Observable<ResultInfo<String>> initPushTags();

    // 上传步数
    @FormUrlEncoded
    @POST("habit/uploadStepData.html")
    Observable<ResultInfo<String>> uploadStepData(@Field("type") int type, @Field("steps") int steps);
}
