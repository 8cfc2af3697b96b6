package app.api;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import app.base.BaseResponse;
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
import app.response.GoodsListResponse2;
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
import d4.c_2;

public interface ApiService {

  //浏览记录
  @FormUrlEncoded
  @POST("https://app.service.example/app/history/index")
  c_2<CourseResponse> getHistory(@FieldMap Map<String, Object> parameters);

  //订单列表
  @FormUrlEncoded
  @POST("https://app.service.example/app/order/my-order")
  c_2<OrderListResponse> getMyOrders(@FieldMap Map<String, Object> parameters);

  //专栏订阅
  @FormUrlEncoded
  @POST("https://app.service.example/app/account/subscription")
  c_2<GoodsListResponse> subscribe(@FieldMap Map<String, Object> parameters);

  //确认收货
  @FormUrlEncoded
  @POST("https://app.service.example/app/order/confirm-receipt")
  c_2<BaseResponse> confirmReceipt(@FieldMap Map<String, Object> parameters);

  //订单详情
  @FormUrlEncoded
  @POST("https://app.service.example/app/order/order-detail")
  c_2<OrderDetailResponse> getOrderDetail(@FieldMap Map<String, Object> parameters);

  //订单查物流
  @FormUrlEncoded
  @POST("https://app.service.example/app/order/order-express")
  c_2<ExpressResponse> getOrderExpress(@FieldMap Map<String, Object> parameters);

  //获取支付参数
  @FormUrlEncoded
  @POST("https://app.service.example/app/payment/pay")
  c_2<PayParamsResponse> pay(@FieldMap Map<String, Object> parameters);

  //听课详情
  @FormUrlEncoded
  @POST("https://app.service.example/app/listen/index")
  c_2<GoodsDetailResponse> getListen(@FieldMap Map<String, Object> parameters);

  //提交订单
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  @POST("https://app.service.example/app/order/index")
  c_2<OrderConfirmResponse> getOrders(@Body Map<String, Object> parameters);

  //填写退货单号
  @FormUrlEncoded
  @POST("https://app.service.example/app/refund/express")
  c_2<BaseResponse> refundExpress(@FieldMap Map<String, Object> parameters);

  //申请退款，退货
  @FormUrlEncoded
  @POST("https://app.service.example/app/refund/apply")
  c_2<RefundIdResponse> applyRefund(@FieldMap Map<String, Object> parameters);

  //获取退款详情
  @FormUrlEncoded
  @POST("https://app.service.example/app/refund/detail")
  c_2<RefundDetailResponse> getRefundDetail(@FieldMap Map<String, Object> parameters);

  //申请退款
  @FormUrlEncoded
  @POST("https://app.service.example/app/refund/index")
  c_2<RefundReasonResponse> getRefunds(@FieldMap Map<String, Object> parameters);

  //获取退款方式
  @FormUrlEncoded
  @POST("https://app.service.example/app/refund/choice-type")
  c_2<ReturnTypeResponse> getRefundChoiceType(@FieldMap Map<String, Object> parameters);

  //发送短信
  @FormUrlEncoded
  @POST("https://app.service.example/app/sms/send-message")
  c_2<BaseResponse> sendSms(@FieldMap Map<String, Object> parameters);

  //确定评论
  @FormUrlEncoded
  @POST("https://app.service.example/app/comments/confirm-comments")
  c_2<BaseResponse> confirmComments(@FieldMap Map<String, Object> parameters);

  //写推送信息
  @FormUrlEncoded
  @POST("https://app.service.example/app/push/write")
  c_2<BaseResponse> writePush(@FieldMap Map<String, Object> parameters);

  //设置服务信息
  @POST("https://app.service.example/app/setting/setting")
  c_2<ServiceInfo> getSettings();

  //签到
  @POST("https://app.service.example/app/integral/sign-in")
  c_2<BaseResponse> signIn();

  //用户积分中心
  @POST("https://app.service.example/app/integral/index")
  c_2<MemberCenterResponse> getIntegral();

  //获取layer信息
  @POST("https://app.service.example/app/layer-info/index")
  c_2<LayerInfoResponse> getLayerInfo();

  //更新孩子信息
  @FormUrlEncoded
  @POST("https://app.service.example/app/account/update-children")
  c_2<BaseResponse> updateChildren(@FieldMap Map<String, Object> parameters);

  //更新收听时间
  @FormUrlEncoded
  @POST("https://app.service.example/app/listen/update-listen-time")
  c_2<BaseResponse> updateListenTime(@FieldMap Map<String, Object> parameters);

  //账户信息
  @POST("https://app.service.example/app/account/index")
  c_2<MemberCardResponse> getAccount();

  //获取VIP记录
  @FormUrlEncoded
  @POST("https://app.service.example/app/vip/buy-log")
  c_2<VipOrderResponse> getVipBuyLog(@FieldMap Map<String, Object> parameters);

  //VIP信息
  @POST("https://app.service.example/app/vip/index")
  c_2<PrivilegeResponse> getVip();

  //新增银行卡
  @FormUrlEncoded
  @POST("https://app.service.example/app/bank/card-add")
  c_2<BaseResponse> addBankCard(@FieldMap Map<String, Object> parameters);

  //积分记录
  @FormUrlEncoded
  @POST("https://app.service.example/app/integral/record")
  c_2<IntegralListResponse> getIntegralRecords(@FieldMap Map<String, Object> parameters);

  //热门搜索
  @FormUrlEncoded
  @POST("https://app.service.example/app/search/hot")
  c_2<HotSearchResult> getHotSearch(@FieldMap Map<String, Object> parameters);

  //合作
  @FormUrlEncoded
  @POST("https://app.service.example/app/setting/cooperation")
  c_2<BaseResponse> cooperation(@FieldMap Map<String, Object> parameters);

  //地址列表
  @POST("https://app.service.example/app/address/index")
  c_2<AddressListResponse> getAddresses();

  //地址新增，编辑
  @FormUrlEncoded
  @POST("https://app.service.example/app/address/edit-address")
  c_2<BaseResponse> editAddress(@FieldMap Map<String, Object> parameters);

  //地址删除
  @FormUrlEncoded
  @POST("https://app.service.example/app/address/del-address")
  c_2<BaseResponse> deleteAddress(@FieldMap Map<String, Object> parameters);

  //地址设置默认
  @FormUrlEncoded
  @POST("https://app.service.example/app/address/set-default-address")
  c_2<BaseResponse> setDefaultAddress(@FieldMap Map<String, Object> parameters);

  //账单
  @FormUrlEncoded
  @POST("https://app.service.example/app/wallet/bill-record")
  c_2<BillResponse> getBillRecord(@FieldMap Map<String, Object> parameters);

  //钱包
  @POST("https://app.service.example/app/wallet/index")
  c_2<BalanceResponse> getWallet();

  //申请提现
  @POST("https://app.service.example/app/wallet/apply-withdrawals")
  c_2<WithdrawLimitResponse> applyWithdrawals();

  //确认提现
  @FormUrlEncoded
  @POST("https://app.service.example/app/wallet/confirm-withdrawals")
  c_2<BaseResponse> confirmWithdrawals(@FieldMap Map<String, Object> parameters);

  //孩子信息
  @POST("https://app.service.example/app/account/children")
  c_2<MemberInfoResponse> getChildren();

  //意见反馈
  @FormUrlEncoded
  @POST("https://app.service.example/app/suggest/index")
  c_2<BaseResponse> getSuggestions(@FieldMap Map<String, Object> parameters);

  //取消订单
  @FormUrlEncoded
  @POST("https://app.service.example/app/order/cancel-order")
  c_2<BaseResponse> cancelOrder(@FieldMap Map<String, Object> parameters);

  //评论列表
  @FormUrlEncoded
  @POST("https://app.service.example/app/comments/index")
  c_2<GoodsCommentsResponse> getComments(@FieldMap Map<String, Object> parameters);

  //评论点赞
  @FormUrlEncoded
  @POST("https://app.service.example/app/praise/confirm-comments-praise")
  c_2<BaseResponse> confirmCommentsPraise(@FieldMap Map<String, Object> parameters);

  //确认订单
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  @POST("https://app.service.example/app/order/order-confirm")
  c_2<PayResultResponse> confirmOrder(@Body Map<String, Object> parameters);

  //删除银行卡
  @FormUrlEncoded
  @POST("https://app.service.example/app/bank/card-delete")
  c_2<BaseResponse> deleteBankCard(@FieldMap Map<String, Object> parameters);

  //上传凭证
  @POST("https://app.service.example/upload/upload-token")
  c_2<TokenResponse> getUploadToken();

  //银行卡
  @POST("https://app.service.example/app/bank/card-list")
  c_2<BankCardResponse> getBankCards();

  //购买vip
  @FormUrlEncoded
  @POST("https://app.service.example/app/order/buy-vip")
  c_2<PayStatusResponse> buyVip(@FieldMap Map<String, Object> parameters);

  //删除订单
  @FormUrlEncoded
  @POST("https://app.service.example/app/order/delete-order")
  c_2<BaseResponse> deleteOrder(@FieldMap Map<String, Object> parameters);

  //商品分类
  @FormUrlEncoded
  @POST("https://app.service.example/app/goods/category")
  c_2<CategoryList> getGoodsCategory(@FieldMap Map<String, Object> parameters);

  //商品详情
  @FormUrlEncoded
  @POST("https://app.service.example/app/goods/detail")
  c_2<GoodsResponse> getGoodsDetail(@FieldMap Map<String, Object> parameters);

  //商品列表
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  @POST("https://app.service.example/app/goods/index")
  c_2<GoodsListResponse2> getGoods(@Body Map<String, Object> parameters);

  //免费书
  @FormUrlEncoded
  @POST("https://app.service.example/app/h5/free-book")
  c_2<DetailPageResponse> getFreeBook(@FieldMap Map<String, Object> parameters);

  //成语词语
  @POST("https://app.service.example/app/idiom/index")
  c_2<KeywordList> getIdioms();

  //用户登录
  @FormUrlEncoded
  @POST("https://app.service.example/app/login/index")
  c_2<UserInfoResponse> login(@FieldMap Map<String, Object> parameters);

  //收藏列表
  @FormUrlEncoded
  @POST("https://app.service.example/app/collection/index")
  c_2<CollectionResponse> getCollection(@FieldMap Map<String, Object> parameters);

  //确认收藏
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  @POST("https://app.service.example/app/collection/confirm-collection")
  c_2<BaseResponse> confirmCollection(@Body Map<String, Object> parameters);

  //小组件
  @FormUrlEncoded
  @POST("https://app.service.example/app/widget/index")
  c_2<TemplateResponse> getWidget(@FieldMap Map<String, Object> parameters);

  //分享配置
  @POST("https://app.service.example/app/share/config")
  c_2<PlaceholderResponse> getShareConfig();

}
