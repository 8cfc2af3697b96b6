/*
 * Declares the HTTP endpoints as a Retrofit interface; Retrofit turns each method into a POST
 * whose Observable sends the request when subscribed. Every path is an absolute URL, so the base
 * URL of the Retrofit instance does not decide the host for these calls. A request carries data in
 * one of three ways: form fields from a @FieldMap, a JSON document from a @Body map (getOrders,
 * confirmOrder, getGoods and confirmCollection), or nothing for the parameterless methods. Each
 * response is decoded into the declared type by the converter the Retrofit instance carries.
 */
package app.api;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import base.BaseResponse;
import app.response.AddressListResponse;
import app.response.BalanceResponse;
import app.response.BankCardResponse;
import app.response.BillResponse;
import app.response.CategoryList;
import app.response.CollectionResponse;
import app.response.CourseResponse;
import app.response.DetailPageResponse;
import app.response.ExpressResponse;
import app.response.GoodsCommentsResponse;
import app.response.GoodsDetailResponse;
import app.response.GoodsListResponse;
import app.response.GoodsDataResponse;
import app.response.GoodsResponse;
import app.response.HotSearchResult;
import app.response.IntegralListResponse;
import app.response.KeywordList;
import app.response.LayerInfoResponse;
import app.response.MemberCardResponse;
import app.response.MemberCenterResponse;
import app.response.MemberInfoResponse;
import app.response.OrderConfirmResponse;
import app.response.OrderDetailResponse;
import app.response.OrderListResponse;
import app.response.PayParamsResponse;
import app.response.PayResultResponse;
import app.response.PayStatusResponse;
import app.response.PlaceholderResponse;
import app.response.PrivilegeResponse;
import app.response.RefundDetailResponse;
import app.response.RefundIdResponse;
import app.response.RefundReasonResponse;
import app.response.ReturnTypeResponse;
import app.response.ServiceInfo;
import app.response.TemplateResponse;
import app.response.TokenResponse;
import app.response.UserInfoResponse;
import app.response.VipOrderResponse;
import app.response.WithdrawLimitResponse;
import rx.Observable;

public interface ApiService {

  //浏览记录
  @FormUrlEncoded
  @POST("https://app.service.example/app/history/index")
  Observable<CourseResponse> getHistory(@FieldMap Map<String, Object> parameters);

  //订单列表
  @FormUrlEncoded
  @POST("https://app.service.example/app/order/my-order")
  Observable<OrderListResponse> getMyOrders(@FieldMap Map<String, Object> parameters);

  //专栏订阅
  @FormUrlEncoded
  @POST("https://app.service.example/app/account/subscription")
  Observable<GoodsListResponse> subscribe(@FieldMap Map<String, Object> parameters);

  //确认收货
  @FormUrlEncoded
  @POST("https://app.service.example/app/order/confirm-receipt")
  Observable<BaseResponse> confirmReceipt(@FieldMap Map<String, Object> parameters);

  //订单详情
  @FormUrlEncoded
  @POST("https://app.service.example/app/order/order-detail")
  Observable<OrderDetailResponse> getOrderDetail(@FieldMap Map<String, Object> parameters);

  //订单查物流
  @FormUrlEncoded
  @POST("https://app.service.example/app/order/order-express")
  Observable<ExpressResponse> getOrderExpress(@FieldMap Map<String, Object> parameters);

  //获取支付参数
  @FormUrlEncoded
  @POST("https://app.service.example/app/payment/pay")
  Observable<PayParamsResponse> pay(@FieldMap Map<String, Object> parameters);

  //听课详情
  @FormUrlEncoded
  @POST("https://app.service.example/app/listen/index")
  Observable<GoodsDetailResponse> getListen(@FieldMap Map<String, Object> parameters);

  //提交订单
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  @POST("https://app.service.example/app/order/index")
  Observable<OrderConfirmResponse> getOrders(@Body Map<String, Object> parameters);

  //填写退货单号
  @FormUrlEncoded
  @POST("https://app.service.example/app/refund/express")
  Observable<BaseResponse> refundExpress(@FieldMap Map<String, Object> parameters);

  //申请退款，退货
  @FormUrlEncoded
  @POST("https://app.service.example/app/refund/apply")
  Observable<RefundIdResponse> applyRefund(@FieldMap Map<String, Object> parameters);

  //获取退款详情
  @FormUrlEncoded
  @POST("https://app.service.example/app/refund/detail")
  Observable<RefundDetailResponse> getRefundDetail(@FieldMap Map<String, Object> parameters);

  //申请退款
  @FormUrlEncoded
  @POST("https://app.service.example/app/refund/index")
  Observable<RefundReasonResponse> getRefunds(@FieldMap Map<String, Object> parameters);

  //获取退款方式
  @FormUrlEncoded
  @POST("https://app.service.example/app/refund/choice-type")
  Observable<ReturnTypeResponse> getRefundChoiceType(@FieldMap Map<String, Object> parameters);

  //发送短信
  @FormUrlEncoded
  @POST("https://app.service.example/app/sms/send-message")
  Observable<BaseResponse> sendSms(@FieldMap Map<String, Object> parameters);

  //确定评论
  @FormUrlEncoded
  @POST("https://app.service.example/app/comments/confirm-comments")
  Observable<BaseResponse> confirmComments(@FieldMap Map<String, Object> parameters);

  //写推送信息
  @FormUrlEncoded
  @POST("https://app.service.example/app/push/write")
  Observable<BaseResponse> writePush(@FieldMap Map<String, Object> parameters);

  //设置服务信息
  @POST("https://app.service.example/app/setting/setting")
  Observable<ServiceInfo> getSettings();

  //签到
  @POST("https://app.service.example/app/integral/sign-in")
  Observable<BaseResponse> signIn();

  //用户积分中心
  @POST("https://app.service.example/app/integral/index")
  Observable<MemberCenterResponse> getIntegral();

  //获取layer信息
  @POST("https://app.service.example/app/layer-info/index")
  Observable<LayerInfoResponse> getLayerInfo();

  //更新孩子信息
  @FormUrlEncoded
  @POST("https://app.service.example/app/account/update-children")
  Observable<BaseResponse> updateChildren(@FieldMap Map<String, Object> parameters);

  //更新收听时间
  @FormUrlEncoded
  @POST("https://app.service.example/app/listen/update-listen-time")
  Observable<BaseResponse> updateListenTime(@FieldMap Map<String, Object> parameters);

  //账户信息
  @POST("https://app.service.example/app/account/index")
  Observable<MemberCardResponse> getAccount();

  //获取VIP记录
  @FormUrlEncoded
  @POST("https://app.service.example/app/vip/buy-log")
  Observable<VipOrderResponse> getVipBuyLog(@FieldMap Map<String, Object> parameters);

  //VIP信息
  @POST("https://app.service.example/app/vip/index")
  Observable<PrivilegeResponse> getVip();

  //新增银行卡
  @FormUrlEncoded
  @POST("https://app.service.example/app/bank/card-add")
  Observable<BaseResponse> addBankCard(@FieldMap Map<String, Object> parameters);

  //积分记录
  @FormUrlEncoded
  @POST("https://app.service.example/app/integral/record")
  Observable<IntegralListResponse> getIntegralRecords(@FieldMap Map<String, Object> parameters);

  //热门搜索
  @FormUrlEncoded
  @POST("https://app.service.example/app/search/hot")
  Observable<HotSearchResult> getHotSearch(@FieldMap Map<String, Object> parameters);

  //合作
  @FormUrlEncoded
  @POST("https://app.service.example/app/setting/cooperation")
  Observable<BaseResponse> cooperation(@FieldMap Map<String, Object> parameters);

  //地址列表
  @POST("https://app.service.example/app/address/index")
  Observable<AddressListResponse> getAddresses();

  //地址新增，编辑
  @FormUrlEncoded
  @POST("https://app.service.example/app/address/edit-address")
  Observable<BaseResponse> editAddress(@FieldMap Map<String, Object> parameters);

  //地址删除
  @FormUrlEncoded
  @POST("https://app.service.example/app/address/del-address")
  Observable<BaseResponse> deleteAddress(@FieldMap Map<String, Object> parameters);

  //地址设置默认
  @FormUrlEncoded
  @POST("https://app.service.example/app/address/set-default-address")
  Observable<BaseResponse> setDefaultAddress(@FieldMap Map<String, Object> parameters);

  //账单
  @FormUrlEncoded
  @POST("https://app.service.example/app/wallet/bill-record")
  Observable<BillResponse> getBillRecord(@FieldMap Map<String, Object> parameters);

  //钱包
  @POST("https://app.service.example/app/wallet/index")
  Observable<BalanceResponse> getWallet();

  //申请提现
  @POST("https://app.service.example/app/wallet/apply-withdrawals")
  Observable<WithdrawLimitResponse> applyWithdrawals();

  //确认提现
  @FormUrlEncoded
  @POST("https://app.service.example/app/wallet/confirm-withdrawals")
  Observable<BaseResponse> confirmWithdrawals(@FieldMap Map<String, Object> parameters);

  //孩子信息
  @POST("https://app.service.example/app/account/children")
  Observable<MemberInfoResponse> getChildren();

  //意见反馈
  @FormUrlEncoded
  @POST("https://app.service.example/app/suggest/index")
  Observable<BaseResponse> getSuggestions(@FieldMap Map<String, Object> parameters);

  //取消订单
  @FormUrlEncoded
  @POST("https://app.service.example/app/order/cancel-order")
  Observable<BaseResponse> cancelOrder(@FieldMap Map<String, Object> parameters);

  //评论列表
  @FormUrlEncoded
  @POST("https://app.service.example/app/comments/index")
  Observable<GoodsCommentsResponse> getComments(@FieldMap Map<String, Object> parameters);

  //评论点赞
  @FormUrlEncoded
  @POST("https://app.service.example/app/praise/confirm-comments-praise")
  Observable<BaseResponse> confirmCommentsPraise(@FieldMap Map<String, Object> parameters);

  //确认订单
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  @POST("https://app.service.example/app/order/order-confirm")
  Observable<PayResultResponse> confirmOrder(@Body Map<String, Object> parameters);

  //删除银行卡
  @FormUrlEncoded
  @POST("https://app.service.example/app/bank/card-delete")
  Observable<BaseResponse> deleteBankCard(@FieldMap Map<String, Object> parameters);

  //上传凭证
  @POST("https://app.service.example/upload/upload-token")
  Observable<TokenResponse> getUploadToken();

  //银行卡
  @POST("https://app.service.example/app/bank/card-list")
  Observable<BankCardResponse> getBankCards();

  //购买vip
  @FormUrlEncoded
  @POST("https://app.service.example/app/order/buy-vip")
  Observable<PayStatusResponse> buyVip(@FieldMap Map<String, Object> parameters);

  //删除订单
  @FormUrlEncoded
  @POST("https://app.service.example/app/order/delete-order")
  Observable<BaseResponse> deleteOrder(@FieldMap Map<String, Object> parameters);

  //商品分类
  @FormUrlEncoded
  @POST("https://app.service.example/app/goods/category")
  Observable<CategoryList> getGoodsCategory(@FieldMap Map<String, Object> parameters);

  //商品详情
  @FormUrlEncoded
  @POST("https://app.service.example/app/goods/detail")
  Observable<GoodsResponse> getGoodsDetail(@FieldMap Map<String, Object> parameters);

  //商品列表
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  @POST("https://app.service.example/app/goods/index")
  Observable<GoodsDataResponse> getGoods(@Body Map<String, Object> parameters);

  //免费书
  @FormUrlEncoded
  @POST("https://app.service.example/app/h5/free-book")
  Observable<DetailPageResponse> getFreeBook(@FieldMap Map<String, Object> parameters);

  //成语词语
  @POST("https://app.service.example/app/idiom/index")
  Observable<KeywordList> getIdioms();

  //用户登录
  @FormUrlEncoded
  @POST("https://app.service.example/app/login/index")
  Observable<UserInfoResponse> login(@FieldMap Map<String, Object> parameters);

  //收藏列表
  @FormUrlEncoded
  @POST("https://app.service.example/app/collection/index")
  Observable<CollectionResponse> getCollection(@FieldMap Map<String, Object> parameters);

  //确认收藏
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  @POST("https://app.service.example/app/collection/confirm-collection")
  Observable<BaseResponse> confirmCollection(@Body Map<String, Object> parameters);

  //小组件
  @FormUrlEncoded
  @POST("https://app.service.example/app/widget/index")
  Observable<TemplateResponse> getWidget(@FieldMap Map<String, Object> parameters);

  //分享配置
  @POST("https://app.service.example/app/share/config")
  Observable<PlaceholderResponse> getShareConfig();

}
