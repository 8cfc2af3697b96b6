/*
 * Wraps ApiService endpoints in static helpers so a caller can start a request by handing over a
 * parameter map and an RxJava 1 Subscriber. Each helper gets the Observable for its endpoint from
 * the shared service proxy and passes it to execute, which handles all threading: the network call
 * runs off the main thread and results come back on the Android main thread. Apart from that one
 * proxy no state is kept, so helpers can be called in any order. Each call subscribes once and so
 * sends exactly one request.
 */
package app.api;

import java.util.Map;

import base.BaseResponse;
import app.response.AddressListResponse;
import app.response.BankCardResponse;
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
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApiClient {

    /**
     * Built once, when the class is first loaded, by asking the RetrofitClient singleton to create
     * an ApiService proxy; every helper below shares it. A failure while creating it surfaces as
     * an error during class initialisation, before any request is sent.
     */
    public static final ApiService service = RetrofitClient.getInstance().create(ApiService.class);

    /**
     * Subscribes the given Subscriber and returns at once; the outcome arrives later through
     * onNext, onError and onCompleted. Nothing is returned, so to stop a pending call the caller
     * must unsubscribe the Subscriber it passed in.
     */
    public static <T> void execute(Observable<T> observable, Subscriber<T> subscribe) {
        // In RxJava 1 the subscribeOn nearest the source decides where subscription, and so the
        // HTTP call, happens: a new thread is started first and then hands the work to the io
        // scheduler. observeOn moves every callback onto the Android main thread, so the
        // Subscriber may update views directly.
        observable
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
    }

    //浏览记录
    public static void requestHistory(Map parameters, Subscriber<CourseResponse> subscribe) {
        // The raw Map is passed unchecked to a Map<String, Object> parameter, so its key and value
        // types are not checked at compile time; this endpoint form-encodes each entry as one
        // field.
        execute(service.getHistory(parameters), subscribe);
    }

    //订单列表
    public static void requestMyOrders(Map parameters, Subscriber<OrderListResponse> subscribe) {
        // Form-encoded like most helpers here; each map value is sent as its string form, so
        // numbers and booleans arrive at the server as text.
        execute(service.getMyOrders(parameters), subscribe);
    }

    //专栏订阅
    public static void requestSubscribe(Map parameters, Subscriber<GoodsListResponse> subscribe) {
        // Calls ApiService.subscribe, the account subscription-list endpoint, not RxJava's
        // subscribe; the Observable it returns is subscribed inside execute like every other one.
        execute(service.subscribe(parameters), subscribe);
    }

    //确认收货
    public static void requestConfirmReceipt(Map parameters, Subscriber<BaseResponse> subscribe) {
        execute(service.confirmReceipt(parameters), subscribe);
    }

    //订单详情
    public static void requestOrderDetail(Map parameters, Subscriber<OrderDetailResponse> subscribe) {
        execute(service.getOrderDetail(parameters), subscribe);
    }

    //订单查物流
    public static void requestOrderExpress(Map parameters, Subscriber<ExpressResponse> subscribe) {
        execute(service.getOrderExpress(parameters), subscribe);
    }

    //获取支付参数
    public static void requestPay(Map parameters, Subscriber<PayParamsResponse> subscribe) {
        // Only fetches payment parameters as a PayParamsResponse; nothing here acts on them, which
        // is left to the Subscriber.
        execute(service.pay(parameters), subscribe);
    }

    //听课详情
    public static void requestListen(Map parameters, Subscriber<GoodsDetailResponse> subscribe) {
        execute(service.getListen(parameters), subscribe);
    }

    //提交订单
    public static void requestOrders(Map parameters, Subscriber<OrderConfirmResponse> subscribe) {
        // Its endpoint takes a JSON body instead of form fields: the whole map is serialized by
        // the body converter as one JSON object, so nested maps and lists keep their structure
        // instead of being flattened to strings.
        execute(service.getOrders(parameters), subscribe);
    }

    //填写退货单号
    public static void requestRefundExpress(Map parameters, Subscriber<BaseResponse> subscribe) {
        execute(service.refundExpress(parameters), subscribe);
    }

    //申请退款，退货
    public static void requestApplyRefund(Map parameters, Subscriber<RefundIdResponse> subscribe) {
        execute(service.applyRefund(parameters), subscribe);
    }

    //获取退款详情
    public static void requestRefundDetail(Map parameters, Subscriber<RefundDetailResponse> subscribe) {
        execute(service.getRefundDetail(parameters), subscribe);
    }

    //申请退款
    public static void requestRefunds(Map parameters, Subscriber<RefundReasonResponse> subscribe) {
        // Posts to the refund index endpoint and decodes a RefundReasonResponse, while
        // requestApplyRefund above goes to the apply endpoint and yields a RefundIdResponse.
        execute(service.getRefunds(parameters), subscribe);
    }

    //获取退款方式
    public static void requestRefundChoice(Map parameters, Subscriber<ReturnTypeResponse> subscribe) {
        execute(service.getRefundChoiceType(parameters), subscribe);
    }

    //发送短信
    public static void requestSendSms(Map parameters, Subscriber<BaseResponse> subscribe) {
        execute(service.sendSms(parameters), subscribe);
    }

    //确认评价
    public static void requestConfirmComments(Map parameters, Subscriber<BaseResponse> subscribe) {
        execute(service.confirmComments(parameters), subscribe);
    }

    //写推送信息
    public static void requestWritePush(Map parameters, Subscriber<BaseResponse> subscribe) {
        execute(service.writePush(parameters), subscribe);
    }

    //设置服务信息
    public static void requestSettings(Subscriber<ServiceInfo> subscribe) {
        // Helpers with no map call endpoints that take no arguments; Retrofit still sends a POST,
        // with an empty body.
        execute(service.getSettings(), subscribe);
    }

    //签到
    public static void requestSignIn(Subscriber<BaseResponse> subscribe) {
        execute(service.signIn(), subscribe);
    }

    //用户积分中心
    public static void requestIntegral(Subscriber<MemberCenterResponse> subscribe) {
        // Reads the points centre as a MemberCenterResponse; the separate entry history comes from
        // requestIntegralRecords, which does take a map.
        execute(service.getIntegral(), subscribe);
    }

    //获取layer信息
    public static void requestLayerInfo(Subscriber<LayerInfoResponse> subscribe) {
        execute(service.getLayerInfo(), subscribe);
    }

    //更新孩子信息
    public static void requestUpdateChildren(Map parameters, Subscriber<BaseResponse> subscribe) {
        execute(service.updateChildren(parameters), subscribe);
    }

    //更新收听时间
    public static void requestUpdateListenTime(Map parameters, Subscriber<BaseResponse> subscribe) {
        execute(service.updateListenTime(parameters), subscribe);
    }

    //账户信息
    public static void requestAccount(Subscriber<MemberCardResponse> subscribe) {
        execute(service.getAccount(), subscribe);
    }

    //获取VIP记录
    public static void requestVipBuyLog(Map parameters, Subscriber<VipOrderResponse> subscribe) {
        execute(service.getVipBuyLog(parameters), subscribe);
    }

    //新增银行卡
    public static void requestAddBankCard(Map parameters, Subscriber<BaseResponse> subscribe) {
        execute(service.addBankCard(parameters), subscribe);
    }

    //VIP信息
    public static void requestVip(Subscriber<PrivilegeResponse> subscribe) {
        execute(service.getVip(), subscribe);
    }

    //确认收藏
    public static void requestConfirmCollection(Map parameters, Subscriber<BaseResponse> subscribe) {
        // Unlike requestCollection, this helper's map goes out as a JSON body, because
        // ApiService.confirmCollection uses @Body rather than @FieldMap.
        execute(service.confirmCollection(parameters), subscribe);
    }

    //小组件
    public static void requestWidget(Map parameters, Subscriber<TemplateResponse> subscribe) {
        execute(service.getWidget(parameters), subscribe);
    }

    //地址设置默认
    public static void requestSetDefaultAddress(Map parameters, Subscriber<BaseResponse> subscribe) {
        execute(service.setDefaultAddress(parameters), subscribe);
    }

    //申请提现
    public static void requestApplyWithdrawals(Subscriber<WithdrawLimitResponse> subscribe) {
        // Takes no parameters and returns a WithdrawLimitResponse; requestConfirmWithdrawals is
        // the separate call that posts a parameter map to the confirm endpoint.
        execute(service.applyWithdrawals(), subscribe);
    }

    //地址删除
    public static void requestDeleteAddress(Map parameters, Subscriber<BaseResponse> subscribe) {
        execute(service.deleteAddress(parameters), subscribe);
    }

    //合作
    public static void requestCooperation(Map parameters, Subscriber<BaseResponse> subscribe) {
        execute(service.cooperation(parameters), subscribe);
    }

    //地址新增，编辑
    public static void requestEditAddress(Map parameters, Subscriber<BaseResponse> subscribe) {
        execute(service.editAddress(parameters), subscribe);
    }

    //免费书
    public static void requestFreeBook(Map parameters, Subscriber<DetailPageResponse> subscribe) {
        execute(service.getFreeBook(parameters), subscribe);
    }

    //地址列表
    public static void requestAddresses(Subscriber<AddressListResponse> subscribe) {
        execute(service.getAddresses(), subscribe);
    }

    //确认提现
    public static void requestConfirmWithdrawals(Map parameters, Subscriber<BaseResponse> subscribe) {
        execute(service.confirmWithdrawals(parameters), subscribe);
    }

    //孩子信息
    public static void requestChildren(Subscriber<MemberInfoResponse> subscribe) {
        execute(service.getChildren(), subscribe);
    }

    //银行卡
    public static void requestBankCards(Subscriber<BankCardResponse> subscribe) {
        execute(service.getBankCards(), subscribe);
    }

    //积分记录
    public static void requestIntegralRecords(Map parameters, Subscriber<IntegralListResponse> subscribe) {
        execute(service.getIntegralRecords(parameters), subscribe);
    }

    //购买vip
    public static void requestBuyVip(Map parameters, Subscriber<PayStatusResponse> subscribe) {
        // Decodes a PayStatusResponse, not the PayParamsResponse of requestPay, so a VIP purchase
        // and an order payment come back in different shapes.
        execute(service.buyVip(parameters), subscribe);
    }

    //取消订单
    public static void requestCancelOrder(Map parameters, Subscriber<BaseResponse> subscribe) {
        execute(service.cancelOrder(parameters), subscribe);
    }

    //评论列表
    public static void requestComments(Map parameters, Subscriber<GoodsCommentsResponse> subscribe) {
        execute(service.getComments(parameters), subscribe);
    }

    //评论点赞
    public static void requestConfirmCommentsPraise(Map parameters, Subscriber<BaseResponse> subscribe) {
        execute(service.confirmCommentsPraise(parameters), subscribe);
    }

    //确认订单
    public static void requestOrderConfirm(Map parameters, Subscriber<PayResultResponse> subscribe) {
        // Also sends its map as a JSON body; requestOrders yields an OrderConfirmResponse and this
        // one a PayResultResponse, each from its own endpoint.
        execute(service.confirmOrder(parameters), subscribe);
    }

    //删除银行卡
    public static void requestDeleteBankCard(Map parameters, Subscriber<BaseResponse> subscribe) {
        execute(service.deleteBankCard(parameters), subscribe);
    }

    //删除订单
    public static void requestDeleteOrder(Map parameters, Subscriber<BaseResponse> subscribe) {
        execute(service.deleteOrder(parameters), subscribe);
    }

    //意见反馈
    public static void requestSuggestions(Map parameters, Subscriber<BaseResponse> subscribe) {
        // Sends feedback rather than reading it: the map is form-posted to the suggest endpoint
        // and only a BaseResponse comes back.
        execute(service.getSuggestions(parameters), subscribe);
    }

    //上传凭证
    public static void requestUploadToken(Subscriber<TokenResponse> subscribe) {
        // Fetches only a token in a TokenResponse; no file is uploaded by this call.
        execute(service.getUploadToken(), subscribe);
    }

    //商品分类
    public static void requestGoodsCategory(Map parameters, Subscriber<CategoryList> subscribe) {
        execute(service.getGoodsCategory(parameters), subscribe);
    }

    //商品详情
    public static void requestGoodsDetail(Map parameters, Subscriber<GoodsResponse> subscribe) {
        // Decodes into GoodsResponse; the similarly named GoodsDetailResponse belongs to
        // requestListen.
        execute(service.getGoodsDetail(parameters), subscribe);
    }

    //商品列表
    public static void requestGoods(Map parameters, Subscriber<GoodsDataResponse> subscribe) {
        // JSON body. It decodes into GoodsDataResponse, not the GoodsListResponse used by
        // requestSubscribe.
        execute(service.getGoods(parameters), subscribe);
    }

    //成语词语
    public static void requestIdioms(Subscriber<KeywordList> subscribe) {
        execute(service.getIdioms(), subscribe);
    }

    //用户登录
    public static void requestLogin(Map parameters, Subscriber<UserInfoResponse> subscribe) {
        // An ordinary form post; keeping the returned UserInfoResponse is left to the Subscriber,
        // since this class holds no session state.
        execute(service.login(parameters), subscribe);
    }

    //收藏列表
    public static void requestCollection(Map parameters, Subscriber<CollectionResponse> subscribe) {
        execute(service.getCollection(parameters), subscribe);
    }

    //分享配置
    public static void requestShareConfig(Subscriber<PlaceholderResponse> subscribe) {
        // Takes no parameters and decodes into PlaceholderResponse, the type
        // ApiService.getShareConfig declares.
        execute(service.getShareConfig(), subscribe);
    }
}
