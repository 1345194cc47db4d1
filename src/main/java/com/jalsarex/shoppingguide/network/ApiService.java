package com.jalsarex.shoppingguide.network;

import com.jalsarex.shoppingguide.model.response.ResponseAdNewsFlash;
import com.jalsarex.shoppingguide.model.response.ResponseAdPopularize;
import com.jalsarex.shoppingguide.model.response.ResponseAppConfig;
import com.jalsarex.shoppingguide.model.response.ResponseAppUpdate;
import com.jalsarex.shoppingguide.model.response.ResponseGoods;
import com.jalsarex.shoppingguide.model.response.ResponseGoodsDetail;
import com.jalsarex.shoppingguide.model.response.ResponseGoodsList;
import com.jalsarex.shoppingguide.model.response.ResponseMessage;
import com.jalsarex.shoppingguide.model.response.ResponseRushBuyGoods;
import com.jalsarex.shoppingguide.model.response.ResponseRushBuyTime;
import com.jalsarex.shoppingguide.model.response.ResponseTaoGoodsDetail;
import com.jalsarex.shoppingguide.model.response.ResponseTodayCategory;
import com.jalsarex.shoppingguide.model.response.ResponseTodayNewBanner;
import com.jalsarex.shoppingguide.model.response.ResponseTodayNewNavigation;
import com.jalsarex.shoppingguide.model.response.ResponseToolsNotice;
import com.jalsarex.shoppingguide.model.response.ResponseToolsOthersBuy;
import com.jalsarex.shoppingguide.model.response.ResponseToolsWelcome;
import com.jalsarex.shoppingguide.model.response.ResponseXbtj;
import com.jalsarex.shoppingguide.model.response.ResponseXbtjSetLike;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * 服务器接口：路由与参数都放在 params 里（r=路由），值用 ApiParamUtils.encode 编码，
 * 再由 ApiParamUtils.buildParams 补上 version
 */
public interface ApiService {

    /** r=home/get-hello 欢迎图 */
    @GET("index.php")
    Observable<ResponseToolsWelcome> getWelcome(@QueryMap(encoded = true) Map<String, String> params);

    /** r=recommend/pop 开屏弹窗广告 */
    @GET("index.php")
    Observable<ResponseAdPopularize> getAdPopularize(@QueryMap(encoded = true) Map<String, String> params);

    /** r=recommend/banner 今日上新广告位 */
    @GET("index.php")
    Observable<ResponseAdPopularize> getAdBanner(@QueryMap(encoded = true) Map<String, String> params);

    /** r=center/user-visit，imei 访问统计 */
    @POST("index.php")
    Observable<ResponseMessage> postUserVisit(@QueryMap(encoded = true) Map<String, String> params);

    /** r=center/update，version 版本检查 */
    @GET("index.php")
    Observable<ResponseAppUpdate> checkUpdate(@QueryMap(encoded = true) Map<String, String> params);

    /** r=center/config 应用配置 */
    @GET("index.php")
    Observable<ResponseAppConfig> getAppConfig(@QueryMap(encoded = true) Map<String, String> params);

    /** r=home/get-buy 买了又买 */
    @GET("index.php")
    Observable<ResponseToolsOthersBuy> getOthersBuy(@QueryMap(encoded = true) Map<String, String> params);

    /** r=home/category 分类、热搜词、浮动广告 */
    @GET("index.php")
    Observable<ResponseTodayCategory> getTodayCategory(@QueryMap(encoded = true) Map<String, String> params);

    /** r=home/banner 今日上新 Banner */
    @GET("index.php")
    Observable<ResponseTodayNewBanner> getTodayNewBanner(@QueryMap(encoded = true) Map<String, String> params);

    /** r=home/navigation 频道导航 */
    @GET("index.php")
    Observable<ResponseTodayNewNavigation> getTodayNewNavigation(@QueryMap(encoded = true) Map<String, String> params);

    /** r=home/news-flash 更新快线 */
    @GET("index.php")
    Observable<ResponseAdNewsFlash> getNewsFlash(@QueryMap(encoded = true) Map<String, String> params);

    /** r=home/notice 公告 */
    @GET("index.php")
    Observable<ResponseToolsNotice> getNotice(@QueryMap(encoded = true) Map<String, String> params);

    /** r=home/hot 热销商品 */
    @GET("index.php")
    Observable<ResponseGoods> getHotGoods(@QueryMap(encoded = true) Map<String, String> params);

    /** r=goods/list，cid/nine/type/tag/keyword 筛选，sort 排序，page 页码 */
    @GET("index.php")
    Observable<ResponseGoodsList> getGoodsList(@QueryMap(encoded = true) Map<String, String> params);

    /** r=details/details-goods，id 商品详情 */
    @GET("index.php")
    Observable<ResponseGoodsDetail> getGoodsDetail(@QueryMap(encoded = true) Map<String, String> params);

    /** r=details/boutique，id 推荐商品 */
    @GET("index.php")
    Observable<ResponseGoods> getRecommendGoods(@QueryMap(encoded = true) Map<String, String> params);

    /** 淘宝图文详情，data={"item_num_id":...} */
    @GET("cache/mtop.wdetail.getItemDescx/4.1/")
    Observable<ResponseTaoGoodsDetail> getDetailPics(@Query(value = "data", encoded = true) String data);

    /** r=ddq/time 疯抢今日场次 */
    @GET("index.php")
    Observable<ResponseRushBuyTime> getRushBuyTime(@QueryMap(encoded = true) Map<String, String> params);

    /** r=ddq/goods，time 场次开始时间，page 页码 */
    @GET("index.php")
    Observable<ResponseRushBuyGoods> getRushBuyGoods(@QueryMap(encoded = true) Map<String, String> params);

    /** r=home/xbtj，day 0 今天 1 昨天 */
    @GET("index.php")
    Observable<ResponseXbtj> getXbtjList(@QueryMap(encoded = true) Map<String, String> params);

    /** r=home/setlike，id 笔记 rid，type 1 点赞 0 取消 */
    @GET("index.php")
    Observable<ResponseXbtjSetLike> setXbtjLike(@QueryMap(encoded = true) Map<String, String> params);
}
