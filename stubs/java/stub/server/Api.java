/*
 * Stand-in for the app's server: its state (users, catalogue, orders, refunds, addresses, bank
 * cards, wallet, beans, VIP, collections, history, comments) and the handler table answering each
 * call of app.api.ApiService in the shapes of the app's reply classes (app.response.*).
 * Payments stay unpaid.
 */
package stub.server;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class Api {

    static final class File {
        final String type;
        final byte[] bytes;

        File(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** Request parameters, from a form or a JSON body (JSON numbers arrive as Double). */
    static final class Req {
        final Map<String, Object> p;

        Req(Map<String, Object> p) {
            this.p = p;
        }

        String s(String k) {
            Object v = p.get(k);
            if (v instanceof Double && (Double) v == Math.floor((Double) v)) {
                return String.valueOf(((Double) v).longValue());
            }
            return v == null ? "" : String.valueOf(v).trim();
        }

        int n(String k, int def) {
            try {
                return new BigDecimal(s(k)).intValue();
            } catch (NumberFormatException e) {
                return def;
            }
        }

        @SuppressWarnings("unchecked")
        Req sub(String k) {
            Object v = p.get(k);
            return new Req(v instanceof Map ? (Map<String, Object>) v : new HashMap<>());
        }

        List<String> list(String k) {
            Object v = p.get(k);
            List<String> out = new ArrayList<>();
            if (v instanceof List) {
                for (Object o : (List<?>) v) {
                    out.add(new Req(Collections.singletonMap("v", o)).s("v"));
                }
            } else if (v != null) {
                for (String s : String.valueOf(v).replaceAll("[\\[\\]\\s]", "").split(",")) {
                    if (!s.isEmpty()) {
                        out.add(s);
                    }
                }
            }
            return out;
        }
    }

    static final class User {
        String phone, memberId, nickName, image, token = "", pushId;
        Map<String, Object> child;
        int integral, continuity;
        LocalDate lastSign, vipExpire;
        int vipType;
        BigDecimal wallet = BigDecimal.ZERO, ceiling = BigDecimal.ZERO;
        final List<Map<String, Object>> addresses = new ArrayList<>(), cards = new ArrayList<>(),
                bills = new ArrayList<>(), beans = new ArrayList<>();
        final Map<String, String> collections = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> history = new LinkedHashMap<>();
        final Set<String> praised = new HashSet<>();

        boolean vip() {
            return vipExpire != null && !vipExpire.isBefore(LocalDate.now());
        }
    }

    static final class Order {
        String id, serial, memberId, goodsId, normLinkId = "", normName = "", price, vipPrice, freight = "0.00", payType = "", actual;
        int number, status;
        LocalDateTime created, paid;
        Map<String, Object> address, express;
        Map<String, Object> refund;
    }

    static final class VipOrder {
        String id, memberId, payType;
        JsonObject card;
        int status, type;
        LocalDateTime created, completed;
        LocalDate expire;
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] PAY_NAMES = {"", "支付宝", "微信", "", "", "萌豆", "兑换码"};

    final String base;
    private final JsonObject data;
    private final Map<String, JsonObject> goods = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<VipOrder> vipOrders = new ArrayList<>();
    private final List<Map<String, Object>> comments = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> usedCodes = new HashSet<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> received = new LinkedHashMap<>();
    private final Map<String, Function<Req, Object>> table = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** Calls answered for nobody logged in too; the others need the token of a user's latest login. */
    private final Set<String> publicCalls = Set.of("/app/layer-info/index", "/app/sms/send-message", "/app/login/index",
            "/app/widget/index", "/app/idiom/index", "/app/goods/category", "/app/goods/index", "/app/goods/detail",
            "/app/h5/free-book", "/app/search/hot", "/app/listen/index", "/app/comments/index", "/app/setting/setting",
            "/app/share/config");
    private User current;
    private int nextId = 5000;

    Api(java.io.File dataFile, String base) throws IOException {
        this.base = base;
        try (Reader r = new FileReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (JsonElement e : data.getAsJsonArray("goods")) {
            goods.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            addComment(str(c, "goodsId"), "", str(c, "content"), "0", str(c, "nickName"), ago(c));
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            loadUser(e.getAsJsonObject());
        }
        routes();
    }

    // ---------------------------------------------------------------- the handler table

    private void routes() {
        table.put("/app/layer-info/index", r -> ok(m("layerInfoList", list(data.getAsJsonArray("layers"), o -> m("image", url(str(o, "image")))))));
        table.put("/app/sms/send-message", this::sendSms);
        table.put("/app/login/index", this::login);
        table.put("/app/push/write", r -> { current.pushId = r.s("pushId"); return ok(null); });
        table.put("/app/account/index", r -> ok(account()));
        table.put("/app/account/children", r -> ok(current.child == null ? null : child()));
        table.put("/app/account/update-children", this::updateChildren);
        table.put("/app/account/subscription", r -> goodsItems(r, collected(0)));
        table.put("/app/widget/index", this::widgets);
        table.put("/app/idiom/index", r -> ok(list(data.getAsJsonArray("idioms"), null)));
        table.put("/app/goods/category", r -> ok(categories(r.n("type", 0))));
        table.put("/app/goods/index", this::goodsIndex);
        table.put("/app/goods/detail", this::goodsDetail);
        table.put("/app/h5/free-book", this::freeBook);
        table.put("/app/search/hot", this::hotSearch);
        table.put("/app/listen/index", this::listen);
        table.put("/app/listen/update-listen-time", this::listenTime);
        table.put("/app/history/index", this::history);
        table.put("/app/comments/index", this::comments);
        table.put("/app/comments/confirm-comments", this::postComment);
        table.put("/app/praise/confirm-comments-praise", this::praise);
        table.put("/app/collection/index", this::collectionIndex);
        table.put("/app/collection/confirm-collection", this::toggleCollection);
        table.put("/app/order/index", this::orderQuote);
        table.put("/app/order/order-confirm", this::orderCreate);
        table.put("/app/payment/pay", this::pay);
        table.put("/app/order/my-order", this::myOrders);
        table.put("/app/order/order-detail", r -> withOrder(r, o -> ok(m("addressInfo", o.address, "orderInfo", orderInfo(o)))));
        table.put("/app/order/order-express", r -> withOrder(r, o -> ok(m("expressInfo", express(o), "orderInfo", orderInfo(o)))));
        table.put("/app/order/cancel-order", r -> withOrder(r, this::cancel));
        table.put("/app/order/delete-order", r -> withOrder(r, this::delete));
        table.put("/app/order/confirm-receipt", r -> withOrder(r, this::receive));
        table.put("/app/refund/choice-type", this::refundTypes);
        table.put("/app/refund/index", this::refundReasons);
        table.put("/app/refund/apply", this::refundApply);
        table.put("/app/refund/detail", this::refundDetail);
        table.put("/app/refund/express", this::refundExpress);
        table.put("/upload/upload-token", r -> ok(m("token", uploadToken())));
        table.put("/app/address/index", r -> ok(m("addressData", current.addresses)));
        table.put("/app/address/edit-address", this::editAddress);
        table.put("/app/address/del-address", this::deleteAddress);
        table.put("/app/address/set-default-address", this::defaultAddress);
        table.put("/app/wallet/index", r -> ok(m("amount", money(current.wallet))));
        table.put("/app/wallet/bill-record", r -> page(r, current.bills, "billData"));
        table.put("/app/wallet/apply-withdrawals", r -> ok(m("amount", money(current.wallet), "ceiling", money(current.ceiling), "remarks", str(data, "withdrawRemarks"))));
        table.put("/app/wallet/confirm-withdrawals", this::withdraw);
        table.put("/app/bank/card-list", r -> ok(m("cardList", current.cards.stream().map(c -> { Map<String, Object> v = new LinkedHashMap<>(c);
                v.put("cardNumber", String.valueOf(c.get("cardNumber")).replaceFirst(".*(?=.{4})", "")); return v; }).collect(Collectors.toList()),
                "total", current.cards.size())));
        table.put("/app/bank/card-add", this::addCard);
        table.put("/app/bank/card-delete", this::deleteCard);
        table.put("/app/integral/index", r -> ok(integralCenter()));
        table.put("/app/integral/record", this::beanRecords);
        table.put("/app/integral/sign-in", this::signIn);
        table.put("/app/vip/index", r -> ok(vipCenter()));
        table.put("/app/order/buy-vip", this::buyVip);
        table.put("/app/vip/buy-log", this::vipLog);
        table.put("/app/setting/setting", r -> ok(service()));
        table.put("/app/setting/cooperation", r -> r.s("name").isEmpty() ? fail("请填写姓名") : ok(null));
        table.put("/app/suggest/index", r -> r.s("content").isEmpty() ? fail("请填写反馈内容") : ok(null));
        table.put("/app/share/config", r -> ok(m("cashDes", list(data.getAsJsonArray("cashDes"), null))));
    }

    /** Answers for the user whose token the call carries; without one, for nobody logged in. */
    synchronized Object call(String path, Map<String, Object> params, String token) {
        Function<Req, Object> handler = table.get(path);
        if (handler == null) {
            return null;
        }
        received.computeIfAbsent(path, k -> new ArrayList<>()).add(params);
        boolean noToken = token == null || token.isEmpty();
        current = noToken ? new User() : users.values().stream().filter(u -> token.equals(u.token)).findFirst().orElse(null);
        if (current == null || (noToken && !publicCalls.contains(path))) {
            return m("resultCode", "401");
        }
        return handler.apply(new Req(params));
    }

    synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    synchronized List<Map<String, Object>> received(String path) {
        return new ArrayList<>(received.getOrDefault(path, Collections.emptyList()));
    }

    // ---------------------------------------------------------------- files and uploads

    synchronized File file(String path) throws IOException {
        if (path.startsWith("img/") && path.endsWith(".png")) {
            return new File("image/png", Media.png(path));
        }
        if (path.startsWith("audio/") && path.endsWith(".wav")) {
            return new File("audio/wav", Media.wav(path));
        }
        byte[] b = uploads.get(path.startsWith("upload/") ? path.substring(7) : "");
        return b == null ? null : new File("application/octet-stream", b);
    }

    /** A Qiniu form upload: checks the token this stand-in made and keeps the file under its key. */
    synchronized Map<String, Object> upload(Map<String, Object> parts) {
        String token = String.valueOf(parts.get("token"));
        Object file = parts.get("file");
        // Only the "stub:" prefix of the token is checked here. Qiniu instead verifies the token's
        // signature with the account's secret key and rejects a token whose policy deadline has
        // passed or whose scope does not match.
        if (!token.startsWith("stub:") || !(file instanceof byte[])) {
            return m("error", "invalid upload token or file");
        }
        // With no key part, this stub stores the file under "u" plus the shared id counter. Qiniu,
        // given no key and no saveKey in the policy, names the file after its content hash
        // instead.
        String key = parts.get("key") == null ? "u" + (nextId++) : String.valueOf(parts.get("key"));
        uploads.put(key, (byte[]) file);
        received.computeIfAbsent("/upload", k -> new ArrayList<>()).add(m("key", key, "size", ((byte[]) file).length));
        // The returned hash is Java's array hash code in hex, not the content etag Qiniu computes,
        // so it will not equal what Qiniu reports for the same bytes.
        return m("key", key, "hash", Integer.toHexString(java.util.Arrays.hashCode((byte[]) file)));
    }

    private String uploadToken() {
        String policy = "{\"scope\":\"sprout\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        Base64.Encoder b64 = Base64.getUrlEncoder();
        // The token has the same three colon-separated parts as a Qiniu upload token, with a
        // URL-safe Base64 put policy last. But the first part is the fixed word "stub" rather than
        // an access key, and the middle part is random hex rather than an HMAC-SHA1 signature of
        // the encoded policy.
        return "stub:" + b64.encodeToString(Long.toHexString(random.nextLong()).getBytes(StandardCharsets.UTF_8)) + ":"
                + b64.encodeToString(policy.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- users, login, account

    private void loadUser(JsonObject o) {
        User u = newUser(str(o, "phone"));
        current = u;
        u.memberId = str(o, "memberId");
        u.nickName = str(o, "nickName");
        u.image = url(str(o, "image"));
        if (o.has("child")) {
            JsonObject c = o.getAsJsonObject("child");
            u.child = m("name", str(c, "name"), "gender", num(c, "gender"), "birthday", str(c, "birthday"));
        }
        u.integral = num(o, "integral");
        u.wallet = new BigDecimal(str(o, "wallet"));
        u.ceiling = new BigDecimal(str(o, "ceiling"));
        for (JsonElement e : o.getAsJsonArray("addresses")) {
            JsonObject a = e.getAsJsonObject();
            u.addresses.add(m("addressId", id(), "name", str(a, "name"), "phone", str(a, "phone"), "province", str(a, "province"),
                    "city", str(a, "city"), "area", str(a, "area"), "address", str(a, "address"), "isDefault", u.addresses.isEmpty() ? 10 : 0));
        }
        for (JsonElement e : o.getAsJsonArray("cards")) {
            addCard(u, str(e.getAsJsonObject(), "username"), str(e.getAsJsonObject(), "cardNumber"));
        }
        for (JsonElement e : o.getAsJsonArray("bills")) {
            JsonObject b = e.getAsJsonObject();
            u.bills.add(bill(u, str(b, "amount"), str(b, "type"), str(b, "status"), str(b, "remarks"), ago(b)));
        }
        for (JsonElement e : o.getAsJsonArray("integralRecords")) {
            JsonObject b = e.getAsJsonObject();
            u.beans.add(0, beanRecord(str(b, "actionName"), num(b, "actionType"), num(b, "actionValue"), ago(b)));
        }
        for (JsonElement e : o.getAsJsonArray("orders")) {
            JsonObject s = e.getAsJsonObject();
            Order order = newOrder(u, goods.get(str(s, "goodsId")), num(s, "number"), str(s, "goodsNormLinkId"), u.addresses.get(0));
            order.status = num(s, "status");
            order.created = ago(s);
            order.paid = order.created.plusMinutes(5);
            order.payType = "2";
            if (s.has("express")) {
                JsonObject x = s.getAsJsonObject("express");
                List<Map<String, Object>> traces = new ArrayList<>();
                JsonArray t = x.getAsJsonArray("traces");
                for (int i = t.size() - 1; i >= 0; i--) {
                    String time = order.created.plusHours(6L * (i + 1)).format(TIME);
                    traces.add(m("time", time, "ftime", time, "context", t.get(i).getAsString()));
                }
                order.express = m("expressName", str(x, "expressName"), "expressNumber", str(x, "expressNumber"), "data", traces);
            }
        }
    }

    private User newUser(String phone) {
        User u = new User();
        u.phone = phone;
        u.memberId = String.valueOf(1000 + users.size() + 1);
        u.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.image = url("img/avatar_" + u.memberId + ".png");
        users.put(phone, u);
        return u;
    }

    private Object sendSms(Req r) {
        String phone = r.s("phone");
        if (!phone.matches("1\\d{10}")) {
            return fail("请输入正确的手机号码");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[stub-server] text-message code for " + phone + ": " + code);
        return ok(null, "验证码已发送");
    }

    private Object login(Req r) {
        String phone = r.s("phone");
        String code = smsCodes.get(phone);
        if (code == null || !code.equals(r.s("code"))) {
            return fail("验证码错误");
        }
        smsCodes.remove(phone);
        User u = users.containsKey(phone) ? users.get(phone) : newUser(phone);
        u.token = Long.toHexString(random.nextLong());
        return ok(m("hasBaby", u.child != null, "image", u.image, "memberId", u.memberId, "name", u.nickName,
                "nickName", u.nickName, "phone", u.phone, "token", u.token), "登录成功");
    }

    private Map<String, Object> child() {
        return m("birthday", current.child.get("birthday"), "createTime", now(), "gender", current.child.get("gender"),
                "id", current.memberId, "memberId", current.memberId, "name", current.child.get("name"), "status", 1);
    }

    private Object updateChildren(Req r) {
        if (r.s("name").isEmpty() || r.s("birthday").isEmpty()) {
            return fail("请填写宝宝姓名和生日");
        }
        current.child = m("name", r.s("name"), "gender", r.n("gender", 2), "birthday", r.s("birthday"));
        return ok(null, "保存成功");
    }

    private Map<String, Object> memberCard() {
        User u = current;
        return m("amount", money(u.wallet), "cardNumber", "SP" + u.memberId, "createTime", now(), "experience", "0",
                "expireTime", u.vip() ? u.vipExpire.toString() : "", "integral", u.integral, "memberId", u.memberId,
                "memberLevel", u.vip() ? "1" : "0", "payPassword", "", "status", u.vip() ? 10 : 0, "type", u.vip() ? u.vipType : 0,
                "updateTime", now());
    }

    private Map<String, Object> account() {
        User u = current;
        return m("bind", 1, "isSignIn", LocalDate.now().equals(u.lastSign) ? 1 : 0,
                "cardInfo", m("cardStatus", u.vip() ? 10 : 0, "memberCardInfo", memberCard()),
                "image", u.image, "nickName", u.nickName, "phone", u.phone);
    }

    // ---------------------------------------------------------------- catalogue

    private List<Map<String, Object>> categories(int type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (type == 0 || num(c, "type") == type) {
                out.add(m("id", str(c, "id"), "name", str(c, "name")));
            }
        }
        return out;
    }

    private String categoryName(JsonObject g) {
        for (JsonElement e : data.getAsJsonArray("categories")) {
            if (str(e.getAsJsonObject(), "id").equals(str(g, "categoryId"))) {
                return str(e.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    private boolean bought(String goodsId) {
        for (Order o : orders) {
            if (o.memberId.equals(current.memberId) && o.goodsId.equals(goodsId) && o.paid != null && o.status >= 300) {
                return true;
            }
        }
        return false;
    }

    private List<JsonObject> courses(JsonObject g) {
        List<JsonObject> out = new ArrayList<>();
        if (g.has("chapters")) {
            for (JsonElement e : g.getAsJsonArray("chapters")) {
                JsonObject c = new JsonObject();
                c.addProperty("id", str(g, "id") + String.format("%02d", out.size() + 1));
                c.addProperty("name", e.getAsString());
                out.add(c);
            }
        }
        return out;
    }

    private boolean playable(JsonObject g, int index) {
        return num(g, "freeStatus") != 10 || index < num(g, "freeNum") || bought(str(g, "id")) || current.vip();
    }

    /** Goods without a freeStatus in the data file are free (5). */
    private static int freeStatus(JsonObject g) {
        return g.has("freeStatus") ? num(g, "freeStatus") : 5;
    }

    /** One chapter in the union of the shapes Course and HomeData.CourseItem take. */
    private Map<String, Object> course(JsonObject g, int index) {
        JsonObject c = courses(g).get(index);
        String cid = str(c, "id");
        List<Map<String, Object>> attachments = new ArrayList<>();
        int pages = num(g, "type") == 4 ? Math.max(1, num(g, "pages")) : 1;
        // a picture-book chapter the user may not play comes without its pages and sound
        for (int p = 1; p <= pages && (num(g, "type") != 4 || playable(g, index)); p++) {
            String aid = cid + String.format("%02d", p);
            attachments.add(m("id", aid, "name", pages > 1 ? str(c, "name") + " " + p : str(c, "name"),
                    "image", url("img/page_" + aid + ".png"), "resourceUrl", url("audio/" + aid + ".wav"), "length", 2));
        }
        boolean open = playable(g, index);
        return m("id", cid, "courseId", cid, "goodsId", str(g, "id"), "name", str(c, "name"), "image", url("img/course_" + cid + ".png"),
                "length", 2 * pages, "plays", num(g, "views") / (index + 2), "status", open ? 10 : 0, "showVip", open ? 0 : 10,
                "attachment", attachments);
    }

    private List<Map<String, Object>> courseList(JsonObject g) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < courses(g).size(); i++) {
            out.add(course(g, i));
        }
        return out;
    }

    /** A goods in the union of the shapes Goods, GoodsItem, HomeData.GoodsInfo and BookItem take. */
    private Map<String, Object> goodsView(JsonObject g) {
        String id = str(g, "id");
        int type = num(g, "type");
        long comments = this.comments.stream().filter(c -> id.equals(c.get("goodsId"))).count();
        String image = url("img/goods_" + id + ".png");
        return m("id", id, "goodsId", id, "name", str(g, "name"), "description", str(g, "description"), "image", image,
                "recImage", image, "price", str(g, "price"), "vipPrice", str(g, "vipPrice"), "vipStatus", current.vip() ? 10 : 0,
                "type", type, "status", 1, "stock", num(g, "stock"), "totalStock", num(g, "stock"), "unit", str(g, "unit"),
                "categoryName", categoryName(g), "freeStatus", freeStatus(g), "freeNum", num(g, "freeNum"),
                "couponStatus", 0, "discountStatus", 0, "integralStatus", 0, "allowBuyNumber", 99, "number", 1,
                "views", num(g, "views"), "dealQuantity", num(g, "views") / 10, "praiseQuantity", num(g, "views") / 20,
                "collectionQuantity", users.values().stream().filter(u -> u.collections.containsKey(id)).count(),
                "commentsQuantity", comments, "collectionStatus", current.collections.containsKey(id) ? 10 : 0,
                "isBuy", bought(id), "label", list(g.getAsJsonArray("label"), null), "sort", 0, "length", 2 * courses(g).size(),
                "count", courses(g).size(), "plays", num(g, "views"), "ageStart", num(g, "ageStart"), "ageOver", num(g, "ageOver"),
                "tags", list(g.getAsJsonArray("label"), null).stream().map(t -> m("id", t, "name", t)).collect(Collectors.toList()));
    }

    private Map<String, Object> goodsDetailView(JsonObject g) {
        String id = str(g, "id");
        Map<String, Object> v = goodsView(g);
        List<String> images = new ArrayList<>(), content = new ArrayList<>();
        for (int i = 1; i <= Math.max(1, num(g, "images")); i++) {
            images.add(url("img/banner_goods_" + id + "_" + i + ".png"));
        }
        for (int i = 1; i <= num(g, "contentImages"); i++) {
            content.add(url("img/content_" + id + "_" + i + ".png"));
        }
        v.put("goodsImages", images);
        v.put("content", content);
        List<List<Map<String, Object>>> norms = new ArrayList<>();
        List<Map<String, Object>> links = new ArrayList<>();
        if (g.has("norms")) {
            JsonArray ns = g.getAsJsonArray("norms");
            for (int i = 0; i < ns.size(); i++) {
                List<Map<String, Object>> group = new ArrayList<>();
                JsonArray values = ns.get(i).getAsJsonObject().getAsJsonArray("values");
                for (int j = 0; j < values.size(); j++) {
                    group.add(m("goodsNormId", normId(id, i, j), "image", url("img/norm_" + id + "_" + i + j + ".png"), "level", i + 1,
                            "normName", str(ns.get(i).getAsJsonObject(), "name"), "normValue", values.get(j).getAsString()));
                }
                norms.add(group);
            }
            JsonArray ls = g.getAsJsonArray("links");
            for (int k = 0; k < ls.size(); k++) {
                JsonObject l = ls.get(k).getAsJsonObject();
                List<String> ids = new ArrayList<>();
                JsonArray vs = l.getAsJsonArray("values");
                for (int i = 0; i < vs.size(); i++) {
                    JsonArray values = ns.get(i).getAsJsonObject().getAsJsonArray("values");
                    for (int j = 0; j < values.size(); j++) {
                        if (values.get(j).getAsString().equals(vs.get(i).getAsString())) {
                            ids.add(normId(id, i, j));
                        }
                    }
                }
                links.add(m("goodsNormLinkId", id + String.format("%02d", k + 1), "image", url("img/goods_" + id + ".png"),
                        "link", String.join("_", ids), "normValueLink", list(vs, null).stream().map(String::valueOf).collect(Collectors.joining(" ")),
                        "price", str(l, "price"), "vipPrice", str(l, "vipPrice"), "stock", num(l, "stock"), "available", num(l, "stock") > 0));
            }
        }
        v.put("goodsNorm", norms);
        v.put("goodsNormLink", links);
        v.put("courseData", courseList(g));
        v.put("commentData", commentsOf(id, "").stream().limit(3).collect(Collectors.toList()));
        return v;
    }

    private static String normId(String goodsId, int group, int value) {
        return goodsId + (group + 1) + (value + 1);
    }

    private Object goodsDetail(Req r) {
        JsonObject g = goods.get(r.s("goodsId"));
        if (g == null) {
            return fail("商品不存在");
        }
        g.addProperty("views", num(g, "views") + 1);
        return ok(goodsDetailView(g));
    }

    private Object goodsIndex(Req r) {
        int type = r.n("type", 0), age = r.n("age", 0), free = r.n("freeStatus", 0);
        String category = r.s("categoryId"), keywords = r.s("keywords");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : goods.values()) {
            int start = num(g, "ageStart"), over = num(g, "ageOver");
            boolean ageOk = age == 0 || (age == 1 && start <= 2) || (age == 2 && start <= 6 && over >= 3) || (age == 3 && over >= 7);
            if ((type == 0 || num(g, "type") == type) && (category.isEmpty() || "0".equals(category) || category.equals(str(g, "categoryId")))
                    && (keywords.isEmpty() || str(g, "name").contains(keywords) || str(g, "description").contains(keywords))
                    && (free != 5 || freeStatus(g) == 5) && ageOk) {
                found.add(g);
            }
        }
        Req sort = r.sub("sort");
        if (!sort.s("name").isEmpty()) {
            Comparator<JsonObject> by = "views".equals(sort.s("name")) ? Comparator.comparingInt(g -> num(g, "views"))
                    : Comparator.comparingInt(g -> -num(g, "daysAgo"));
            found.sort("DESC".equalsIgnoreCase(sort.s("sort")) ? by.reversed() : by);
        }
        return page(r, found.stream().map(g -> { Map<String, Object> v = goodsView(g); v.put("courseData", courseList(g)); return v; })
                .collect(Collectors.toList()), "goodsData");
    }

    private Object freeBook(Req r) {
        List<Map<String, Object>> free = goods.values().stream().filter(g -> g.has("freeBook")).map(this::goodsView).collect(Collectors.toList());
        @SuppressWarnings("unchecked")
        Map<String, Object> d = (Map<String, Object>) ((Map<String, Object>) page(r, free, "data")).get("data");
        JsonObject fb = data.getAsJsonObject("freeBook");
        d.put("headImg", url(str(fb, "headImg")));
        d.put("tailImg", url(str(fb, "tailImg")));
        return ok(d);
    }

    private Object hotSearch(Req r) {
        List<Map<String, Object>> hot = new ArrayList<>();
        JsonArray words = data.getAsJsonArray("hotWords");
        for (int i = 0; i < words.size(); i++) {
            hot.add(m("createTime", now(), "id", String.valueOf(i + 1), "keyword", words.get(i).getAsString(), "sort", String.valueOf(i + 1)));
        }
        return ok(m("hotData", hot));
    }

    private Object widgets(Req r) {
        JsonArray page = data.getAsJsonObject("widgets").getAsJsonArray(r.s("type").isEmpty() ? "1" : r.s("type"));
        if (page == null) {
            return ok(m("templateWidget", new ArrayList<>()));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < page.size(); i++) {
            JsonObject w = page.get(i).getAsJsonObject();
            String name = str(w, "widgetName");
            Map<String, Object> h = m("id", r.s("type") + "-" + (i + 1), "title", str(w, "title"), "top", "0", "bottom", "0",
                    "leftRight", "0", "sort", String.valueOf(i + 1), "templateId", r.s("type"), "widgetName", name);
            if (name.equals("pic-scroll")) {
                h.put("picScrollData", items(w, "image"));
            } else if (name.equals("nav")) {
                h.put("navData", items(w, "iconLink"));
            } else if (name.startsWith("adv_")) {
                h.put("advData", items(w, "image"));
            } else if (name.startsWith("goods_")) {
                List<Object> list = ids(w).stream().map(this::goodsView).collect(Collectors.toList());
                h.put("goodsData", m("urlType", str(w, "urlType"), "urlLink", str(w, "urlLink"), "goodsType", num(w, "goodsType"),
                        "dataNumber", list.size(), "dataType", 1, "goodsList", list));
            } else if (name.equals("tab")) {
                h.put("tabData", list(w.getAsJsonArray("tabs"), t -> m("name", str(t, "name"), "urlType", "", "urlLink", "",
                        "data", list(t.getAsJsonArray("groups"), null).stream().map(grp -> ((List<?>) grp).stream()
                                .map(id -> goodsView(goods.get(String.valueOf(id)))).collect(Collectors.toList())).collect(Collectors.toList()))));
            } else if (name.equals("tips")) {
                List<Object> list = ids(w).stream().map(g -> { Map<String, Object> v = goodsView(g); v.put("courseData", courseList(g)); return v; })
                        .collect(Collectors.toList());
                h.put("tipsData", m("title", str(w, "title"), "total", goods.values().stream().filter(g -> num(g, "type") == 6).count(), "data", list));
            } else if (name.equals("book_1")) {
                JsonObject g = ids(w).get(0);
                h.put("bookData", m("goodsInfo", goodsView(g), "courseData", courseList(g)));
            }
            out.add(h);
        }
        return ok(m("templateWidget", out));
    }

    private List<JsonObject> ids(JsonObject w) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : w.getAsJsonArray("goods")) {
            out.add(goods.get(e.getAsString()));
        }
        return out;
    }

    private List<Map<String, Object>> items(JsonObject w, String imageKey) {
        return list(w.getAsJsonArray("items"), o -> {
            Map<String, Object> item = m();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                item.put(e.getKey(), e.getKey().equals(imageKey) ? url(e.getValue().getAsString()) : plain(e.getValue()));
            }
            return item;
        });
    }

    // ---------------------------------------------------------------- listening, history, comments

    private Object listen(Req r) {
        JsonObject g = goods.get(r.s("goodsId"));
        if (g == null) {
            return fail("内容不存在");
        }
        String id = str(g, "id");
        remember(id, r.s("courseId").isEmpty() ? courses(g).get(0).get("id").getAsString() : r.s("courseId"), -1);
        List<Map<String, Object>> all = commentsOf(id, "");
        // picture books recommend other books (opened in their detail), the rest shop goods; the
        // other list holds every goods of this kind with its chapters (the knowledge player's list)
        List<Map<String, Object>> same = goods.values().stream().filter(o -> num(g, "type") == 4 ? num(o, "type") == 4 && o != g : num(o, "type") == 1)
                .map(this::goodsView).collect(Collectors.toList());
        List<Map<String, Object>> other = goods.values().stream().filter(o -> num(o, "type") == num(g, "type")).map(o -> {
            Map<String, Object> v = goodsView(o);
            v.put("courseData", courseList(o));
            return v;
        }).collect(Collectors.toList());
        return ok(m("commentsNumber", all.size(), "goodsInfo", goodsView(g), "commentsData", all.stream().limit(3).collect(Collectors.toList()),
                "courseData", courseList(g), "recommendGoods", same, "otherGoodsList", other, "isBuy", bought(id)));
    }

    private void remember(String goodsId, String courseId, int progress) {
        Map<String, Object> h = current.history.remove(goodsId);
        if (h == null) {
            h = m("id", id(), "progress", 0);
        }
        h.put("courseId", courseId);
        if (progress >= 0) {
            h.put("progress", progress);
        }
        h.put("time", now());
        Map<String, Map<String, Object>> newer = new LinkedHashMap<>();
        newer.put(goodsId, h);
        newer.putAll(current.history);
        current.history.clear();
        current.history.putAll(newer);
    }

    private Object listenTime(Req r) {
        if (!goods.containsKey(r.s("goodsId"))) {
            return fail("内容不存在");
        }
        remember(r.s("goodsId"), r.s("courseId"), r.n("progress", 0));
        return ok(null);
    }

    private Object history(Req r) {
        int type = r.n("type", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : current.history.entrySet()) {
            JsonObject g = goods.get(e.getKey());
            if (type != 0 && num(g, "type") != type) {
                continue;
            }
            Map<String, Object> v = goodsView(g);
            out.add(m("ageOver", num(g, "ageOver"), "ageStart", num(g, "ageStart"), "commentsQuantity", v.get("commentsQuantity"),
                    "count", courses(g).size(), "courseId", e.getValue().get("courseId"), "description", str(g, "description"),
                    "goodsId", e.getKey(), "id", e.getValue().get("id"), "image", v.get("image"), "length", v.get("length"),
                    "name", str(g, "name"), "plays", num(g, "views"), "progress", e.getValue().get("progress"), "recImage", v.get("image"),
                    "remarks", e.getValue().get("time"), "type", num(g, "type"), "vipStatus", v.get("vipStatus")));
        }
        return page(r, out, "historyData");
    }

    private void addComment(String goodsId, String courseId, String content, String memberId, String nickName, LocalDateTime time) {
        comments.add(0, m("id", id(), "goodsId", goodsId, "courseId", courseId, "content", content, "createTime", time.format(TIME),
                "memberId", memberId, "memberImage", url("img/avatar_" + nickName.hashCode() + ".png"), "nickName", nickName,
                "status", 1, "type", 1));
    }

    private List<Map<String, Object>> commentsOf(String goodsId, String courseId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : comments) {
            if (goodsId.equals(c.get("goodsId")) && (courseId.isEmpty() || courseId.equals(c.get("courseId")) || "".equals(c.get("courseId")))) {
                Map<String, Object> copy = new LinkedHashMap<>(c);
                copy.put("isPraise", current.praised.contains(String.valueOf(c.get("id"))) ? 1 : 0);
                out.add(copy);
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private Object comments(Req r) {
        JsonObject g = goods.get(r.s("goodsId"));
        if (g == null) {
            return fail("内容不存在");
        }
        Map<String, Object> reply = (Map<String, Object>) page(r, commentsOf(r.s("goodsId"), r.s("courseId")), "commentsData");
        ((Map<String, Object>) reply.get("data")).put("goodsInfo", goodsView(g));
        return reply;
    }

    private Object postComment(Req r) {
        if (!goods.containsKey(r.s("goodsId"))) {
            return fail("内容不存在");
        }
        if (r.s("content").isEmpty()) {
            return fail("请输入评论内容");
        }
        addComment(r.s("goodsId"), r.s("courseId"), r.s("content"), current.memberId, current.nickName, LocalDateTime.now());
        return ok(null, "评论成功");
    }

    private Object praise(Req r) {
        String id = r.s("commentsId");
        if (comments.stream().noneMatch(c -> id.equals(c.get("id")))) {
            return fail("评论不存在");
        }
        if (!current.praised.remove(id)) {
            current.praised.add(id);
        }
        return ok(null);
    }

    // ---------------------------------------------------------------- collections

    private List<JsonObject> collected(int type) {
        return current.collections.keySet().stream().map(goods::get).filter(g -> type == 0 || num(g, "type") == type).collect(Collectors.toList());
    }

    private Object collectionIndex(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject g : collected(r.n("type", 0))) {
            String id = str(g, "id");
            out.add(m("name", str(g, "name"), "image", url("img/goods_" + id + ".png"), "description", str(g, "description"),
                    "goodsId", id, "collectionId", current.collections.get(id), "freeStatus", freeStatus(g),
                    "type", num(g, "type")));
        }
        return page(r, out, "collectionData");
    }

    private Object goodsItems(Req r, List<JsonObject> list) {
        return page(r, list.stream().map(this::goodsView).collect(Collectors.toList()), "list");
    }

    /** Each goods id given is collected when it is not, and dropped when it is. */
    private Object toggleCollection(Req r) {
        List<String> ids = r.list("goodsIds");
        if (ids.isEmpty() || !goods.keySet().containsAll(ids)) {
            return fail("请选择内容");
        }
        for (String id : ids) {
            if (current.collections.remove(id) == null) {
                current.collections.put(id, id());
            }
        }
        return ok(null, "操作成功");
    }

    // ---------------------------------------------------------------- orders and payment

    private Order newOrder(User u, JsonObject g, int number, String linkId, Map<String, Object> address) {
        Order o = new Order();
        o.id = id();
        o.serial = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + o.id;
        o.memberId = u.memberId;
        o.goodsId = str(g, "id");
        o.number = Math.max(1, number);
        o.price = str(g, "price");
        o.vipPrice = str(g, "vipPrice");
        if (g.has("freight")) {
            o.freight = str(g, "freight");
        }
        Map<String, Object> detail = goodsDetailView(g);
        for (Object l : (List<?>) detail.get("goodsNormLink")) {
            Map<?, ?> link = (Map<?, ?>) l;
            if (link.get("goodsNormLinkId").equals(linkId)) {
                o.normLinkId = linkId;
                o.normName = String.valueOf(link.get("normValueLink"));
                o.price = String.valueOf(link.get("price"));
                o.vipPrice = String.valueOf(link.get("vipPrice"));
            }
        }
        o.actual = total(o, u);
        o.status = 100;
        o.created = LocalDateTime.now();
        int type = num(g, "type");
        o.address = type == 1 || type == 2 ? address : null;
        orders.add(0, o);
        return o;
    }

    private String unitPrice(Order o, User u) {
        return u.vip() ? o.vipPrice : o.price;
    }

    private String total(Order o, User u) {
        return money(new BigDecimal(unitPrice(o, u)).multiply(BigDecimal.valueOf(o.number)).add(new BigDecimal(o.freight)));
    }

    private int orderType(Order o) {
        int t = num(goods.get(o.goodsId), "type");
        return t == 1 || t == 2 ? 1 : t == 4 ? 4 : 3;
    }

    private static String statusText(int status) {
        switch (status) {
            case 100: case 110: return "待付款";
            case 300: return "待发货";
            case 400: return "待收货";
            case 500: case 700: return "已完成";
            default: return "交易关闭";
        }
    }

    /** OrderInfo, with its goods line (OrderGoods). */
    private Map<String, Object> orderInfo(Order o) {
        JsonObject g = goods.get(o.goodsId);
        String refundStatus = o.refund == null ? "" : String.valueOf(o.refund.get("status"));
        String refundText = o.refund == null ? "" : refundText((Integer) o.refund.get("status"));
        Map<String, Object> line = m("description", str(g, "description"), "goodsId", o.goodsId, "goodsNormLinkName", o.normName,
                "id", o.id + "1", "image", url("img/goods_" + o.goodsId + ".png"), "name", str(g, "name"), "number", o.number,
                "orderId", o.id, "price", o.price, "refundId", o.refund == null ? "" : o.refund.get("id"),
                "refundStatus", o.refund == null ? 0 : o.refund.get("status"), "refundStatusText", refundText, "status", o.status,
                "vipPrice", o.vipPrice);
        // the order's member discount: what the goods cost at their price, less what was paid
        BigDecimal goodsTotal = new BigDecimal(o.price).multiply(BigDecimal.valueOf(o.number));
        String discount = money(goodsTotal.add(new BigDecimal(o.freight)).subtract(new BigDecimal(o.actual)));
        return m("balancePrice", "0.00", "commentStatus", 0, "couponPrice", "0.00", "createTime", o.created.format(TIME),
                "deliveryType", o.address == null ? 0 : 1, "freeStatus", freeStatus(g),
                "freightPrice", o.freight, "goodsList", Collections.singletonList(line), "id", o.id, "integralPrice", "0",
                "number", o.number, "orderActualPrice", o.actual, "orderPayType", payName(o.payType),
                "orderPrice", money(goodsTotal), "orderType", orderType(o), "paymentTime", o.paid == null ? "" : o.paid.format(TIME),
                "refundId", o.refund == null ? "" : o.refund.get("id"), "refundStatus", refundStatus, "refundStatusText", refundText,
                "returnDay", 7, "serialNumber", o.serial, "status", o.status, "statusText", statusText(o.status),
                "type", num(g, "type"), "vipPrice", discount, "image", url("img/goods_" + o.goodsId + ".png"), "name", str(g, "name"));
    }

    private Map<String, Object> addressById(String id) {
        for (Map<String, Object> a : current.addresses) {
            if (id.isEmpty() ? Integer.valueOf(10).equals(a.get("isDefault")) : id.equals(a.get("addressId"))) {
                return a;
            }
        }
        return null;
    }

    /** The quote ConfirmOrder shows before an order is made: nothing is stored. */
    private Object orderQuote(Req r) {
        Req gd = r.sub("goodsData");
        JsonObject g = goods.get(gd.s("goodsId"));
        if (g == null) {
            return fail("商品不存在");
        }
        Map<String, Object> view = goodsView(g);
        Order quote = new Order();
        quote.price = str(g, "price");
        quote.vipPrice = str(g, "vipPrice");
        quote.freight = g.has("freight") ? str(g, "freight") : "0.00";
        quote.number = Math.max(1, gd.n("number", 1));
        for (Object l : (List<?>) goodsDetailView(g).get("goodsNormLink")) {
            Map<?, ?> link = (Map<?, ?>) l;
            if (link.get("goodsNormLinkId").equals(gd.s("goodsNormLinkId"))) {
                quote.price = String.valueOf(link.get("price"));
                quote.vipPrice = String.valueOf(link.get("vipPrice"));
            }
        }
        view.put("price", quote.price);
        view.put("vipPrice", quote.vipPrice);
        int type = num(g, "type");
        return ok(m("addressData", type == 1 || type == 2 ? addressById(r.s("addressId")) : null, "freightPrice", quote.freight,
                "number", quote.number, "orderPrice", total(quote, current), "vipPrice", quote.vipPrice,
                "goodsData", Collections.singletonList(view)));
    }

    private Object orderCreate(Req r) {
        Req gd = r.sub("goodsData");
        JsonObject g = goods.get(gd.s("goodsId"));
        if (g == null) {
            return fail("商品不存在");
        }
        int type = num(g, "type");
        Map<String, Object> address = addressById(r.s("addressId"));
        if ((type == 1 || type == 2) && address == null) {
            return fail("请选择收货地址");
        }
        if (type != 1 && type != 2 && bought(str(g, "id"))) {
            return fail("您已购买过该内容");
        }
        Order o = newOrder(current, g, gd.n("number", 1), gd.s("goodsNormLinkId"), address);
        o.payType = r.s("payType");
        return ok(m("orderId", o.id, "payType", r.n("payType", 1), "status", o.status));
    }

    /** Pay parameters for an order or a VIP order; the order stays unpaid. */
    private Object pay(Req r) {
        String id = r.s("orderId");
        int status;
        Order order = orders.stream().filter(o -> o.id.equals(id) && o.memberId.equals(current.memberId)).findFirst().orElse(null);
        VipOrder vipOrder = vipOrders.stream().filter(o -> o.id.equals(id) && o.memberId.equals(current.memberId)).findFirst().orElse(null);
        if (order != null) {
            if (order.status != 100 && order.status != 110) {
                return fail("订单状态不可支付");
            }
            order.payType = r.s("payType");
            status = order.status;
        } else if (vipOrder != null) {
            if (vipOrder.status != 0) {
                return fail("订单状态不可支付");
            }
            vipOrder.payType = r.s("payType");
            status = vipOrder.status;
        } else {
            return fail("订单不存在");
        }
        String nonce = Long.toHexString(random.nextLong());
        // These pay parameters are built from fixed strings and a random nonce. With WeChat Pay
        // the prepayid comes from its unified-order call and sign is computed over the other
        // fields with the merchant key, and Alipay's order string is signed as well. Neither SDK
        // can complete a payment with these values, and the order's status is left as it was.
        return ok(m("alipayStr", "stand-in:order=" + id + "&nonce=" + nonce, "appid", "stand-in-app", "noncestr", nonce, "orderId", id,
                "orderStatus", status, "package", "Sign=WXPay", "partnerid", "stand-in", "prepayid", "prepay" + id,
                "sign", Integer.toHexString((id + nonce).hashCode()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000)));
    }

    private Object myOrders(Req r) {
        int type = r.n("orderType", 0), status = r.n("status", -1);
        String keywords = r.s("keywords");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Order o : orders) {
            if (o.memberId.equals(current.memberId) && (type == 0 || orderType(o) == type) && (status == -1 || o.status == status)
                    && (keywords.isEmpty() || str(goods.get(o.goodsId), "name").contains(keywords))) {
                out.add(orderInfo(o));
            }
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> reply = (Map<String, Object>) page(r, out, "orderData");
        @SuppressWarnings("unchecked")
        Map<String, Object> d = (Map<String, Object>) reply.get("data");
        d.put("status", List.of(m("id", -1, "name", "全部"), m("id", 100, "name", "待付款"), m("id", 300, "name", "待发货"),
                m("id", 400, "name", "待收货"), m("id", 500, "name", "已完成")));
        return reply;
    }

    private Object withOrder(Req r, Function<Order, Object> then) {
        String id = r.s("orderId");
        for (Order o : orders) {
            if (o.id.equals(id) && o.memberId.equals(current.memberId)) {
                return then.apply(o);
            }
        }
        return fail("订单不存在");
    }

    private Map<String, Object> express(Order o) {
        return o.express != null ? o.express : m("expressName", "", "expressNumber", "", "data", new ArrayList<>());
    }

    private Object cancel(Order o) {
        if (o.status != 100 && o.status != 110) {
            return fail("该订单不能取消");
        }
        o.status = 20;
        return ok(null, "订单已取消");
    }

    private Object delete(Order o) {
        if (o.status != 0 && o.status != 10 && o.status != 20 && o.status != 500 && o.status != 700) {
            return fail("该订单不能删除");
        }
        orders.remove(o);
        return ok(null, "订单已删除");
    }

    private Object receive(Order o) {
        if (o.status != 400) {
            return fail("该订单不能确认收货");
        }
        o.status = 500;
        return ok(null, "已确认收货");
    }

    // ---------------------------------------------------------------- refunds

    private static String refundText(int status) {
        switch (status) {
            case 1: return "退款审核中";
            case 2: return "退款中";
            case 3: return "退货中";
            case 4: return "退款成功";
            default: return "退款关闭";
        }
    }

    private Order refundable(Req r) {
        for (Order o : orders) {
            if (o.id.equals(r.s("orderId")) && o.memberId.equals(current.memberId) && (o.id + "1").equals(r.s("orderGoodsId"))) {
                return o;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> orderGoods(Order o) {
        return ((List<Map<String, Object>>) orderInfo(o).get("goodsList")).get(0);
    }

    private Object refundTypes(Req r) {
        Order o = refundable(r);
        if (o == null) {
            return fail("订单不存在");
        }
        JsonObject refund = data.getAsJsonObject("refund");
        return ok(m("status", o.status, "goodsInfo", orderGoods(o), "returnType", list(refund.getAsJsonArray("returnTypes"), this::plainMap)));
    }

    private Object refundReasons(Req r) {
        Order o = refundable(r);
        if (o == null) {
            return fail("订单不存在");
        }
        JsonObject refund = data.getAsJsonObject("refund");
        return ok(m("price", o.actual, "goodsInfo", orderGoods(o), "goodsStatus", list(refund.getAsJsonArray("goodsStatus"), this::plainMap),
                "refundReason", list(refund.getAsJsonArray("reasons"), this::plainMap)));
    }

    private Object refundApply(Req r) {
        Order o = refundable(r);
        if (o == null) {
            return fail("订单不存在");
        }
        if (o.status < 300 || o.status > 500) {
            return fail("该订单不能申请退款");
        }
        if (o.refund != null && (Integer) o.refund.get("status") < 4) {
            return fail("退款申请处理中");
        }
        if (r.s("reason").isEmpty()) {
            return fail("请选择退款原因");
        }
        String[] images = r.s("images").isEmpty() ? new String[0] : r.s("images").split(",");
        String id = id();
        o.refund = m("id", id, "refundNumber", "RF" + o.serial, "returnType", r.s("returnType"), "amount", r.s("amount").isEmpty() ? o.actual : r.s("amount"),
                "reason", r.s("reason"), "remarks", r.s("remarks"), "status", 1, "createTime", now(), "updateTime", now(),
                "image1", images.length > 0 ? images[0] : "", "image2", images.length > 1 ? images[1] : "", "image3", images.length > 2 ? images[2] : "",
                "expressCompany", "", "expressNumber", "");
        return ok(m("refundId", id), "申请已提交");
    }

    private Order refundOrder(String refundId) {
        for (Order o : orders) {
            if (o.memberId.equals(current.memberId) && o.refund != null && o.refund.get("id").equals(refundId)) {
                return o;
            }
        }
        return null;
    }

    private Object refundDetail(Req r) {
        Order o = refundOrder(r.s("orderRefundId"));
        if (o == null) {
            o = refundable(r);
        }
        if (o == null || o.refund == null) {
            return fail("退款记录不存在");
        }
        Map<String, Object> rf = new LinkedHashMap<>(o.refund);
        Map<String, Object> a = o.address == null ? m() : o.address;
        rf.put("orderId", o.id);
        rf.put("price", o.actual);
        rf.put("type", "2".equals(rf.get("returnType")) ? "退货退款" : "仅退款");
        rf.put("tip", str(data.getAsJsonObject("refund"), "tip"));
        rf.put("info", refundText((Integer) rf.get("status")));
        rf.put("time", rf.get("createTime"));
        rf.put("refuse", "");
        rf.put("address", "浙江省杭州市西湖区文三路 100 号 萌芽售后部");
        rf.put("phone", a.getOrDefault("phone", ""));
        JsonObject refund = data.getAsJsonObject("refund");
        return ok(m("refund", rf, "goodsInfo", orderGoods(o), "goodsStatus", list(refund.getAsJsonArray("goodsStatus"), this::plainMap),
                "refundReason", list(refund.getAsJsonArray("reasons"), this::plainMap)));
    }

    private Object refundExpress(Req r) {
        Order o = refundOrder(r.s("refundId"));
        if (o == null) {
            return fail("退款记录不存在");
        }
        if (r.s("expressNumber").isEmpty() || r.s("expressCompany").isEmpty()) {
            return fail("请填写物流公司和单号");
        }
        o.refund.put("expressCompany", r.s("expressCompany"));
        o.refund.put("expressNumber", r.s("expressNumber"));
        o.refund.put("status", 3);
        o.refund.put("updateTime", now());
        return ok(null, "提交成功");
    }

    // ---------------------------------------------------------------- addresses

    private Object editAddress(Req r) {
        for (String k : new String[]{"name", "phone", "province", "city", "area", "address"}) {
            if (r.s(k).isEmpty()) {
                return fail("请填写完整的收货信息");
            }
        }
        Map<String, Object> a = r.s("addressId").isEmpty() ? null : addressById(r.s("addressId"));
        if (a == null) {
            if (!r.s("addressId").isEmpty()) {
                return fail("地址不存在");
            }
            a = m("addressId", id(), "isDefault", current.addresses.isEmpty() ? 10 : 0);
            current.addresses.add(a);
        }
        for (String k : new String[]{"name", "phone", "province", "city", "area", "address"}) {
            a.put(k, r.s(k));
        }
        return ok(null, "保存成功");
    }

    private Object deleteAddress(Req r) {
        Map<String, Object> a = r.s("addressId").isEmpty() ? null : addressById(r.s("addressId"));
        if (a == null) {
            return fail("地址不存在");
        }
        current.addresses.remove(a);
        if (Integer.valueOf(10).equals(a.get("isDefault")) && !current.addresses.isEmpty()) {
            current.addresses.get(0).put("isDefault", 10);
        }
        return ok(null, "删除成功");
    }

    private Object defaultAddress(Req r) {
        Map<String, Object> a = r.s("addressId").isEmpty() ? null : addressById(r.s("addressId"));
        if (a == null) {
            return fail("地址不存在");
        }
        current.addresses.forEach(x -> x.put("isDefault", 0));
        a.put("isDefault", 10);
        return ok(null, "设置成功");
    }

    // ---------------------------------------------------------------- wallet and bank cards

    private Map<String, Object> bill(User u, String amount, String type, String status, String remarks, LocalDateTime time) {
        return m("amount", amount, "completeTime", "已到账".equals(status) ? time.format(TIME) : "", "createTime", time.format(TIME),
                "id", id(), "memberId", u.memberId, "orderId", "", "remarks", remarks, "status", status, "type", type);
    }

    private Object withdraw(Req r) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.s("amount"));
        } catch (NumberFormatException e) {
            return fail("请输入提现金额");
        }
        if (amount.compareTo(BigDecimal.ONE) < 0 || amount.compareTo(current.wallet) > 0 || amount.compareTo(current.ceiling) > 0) {
            return fail("提现金额超出可提现额度");
        }
        if (current.cards.stream().noneMatch(c -> c.get("id").equals(r.s("cardId")))) {
            return fail("请选择提现银行卡");
        }
        current.wallet = current.wallet.subtract(amount);
        current.ceiling = current.ceiling.subtract(amount);
        current.bills.add(0, bill(current, "-" + money(amount), "提现", "处理中", "提现申请", LocalDateTime.now()));
        return ok(null, "提现申请成功");
    }

    private void addCard(User u, String username, String number) {
        JsonObject bank = null;
        for (JsonElement e : data.getAsJsonArray("banks")) {
            if (number.startsWith(str(e.getAsJsonObject(), "prefix"))) {
                bank = e.getAsJsonObject();
                break;
            }
        }
        String id = id();
        u.cards.add(m("id", id, "bankName", str(bank, "bankName"), "color", str(bank, "color"), "username", username,
                "cardId", id, "cardNumber", number, "image", url("img/bank_" + str(bank, "prefix") + ".png"), "memberId", u.memberId, "type", 1));
    }

    private Object addCard(Req r) {
        if (r.s("username").isEmpty() || !r.s("cardNumber").matches("\\d{12,19}")) {
            return fail("请填写正确的持卡人和卡号");
        }
        addCard(current, r.s("username"), r.s("cardNumber"));
        return ok(null, "添加成功");
    }

    private Object deleteCard(Req r) {
        return current.cards.removeIf(c -> c.get("id").equals(r.s("id"))) ? ok(null, "删除成功") : fail("银行卡不存在");
    }

    // ---------------------------------------------------------------- beans, sign-in, VIP

    private Map<String, Object> beanRecord(String name, int type, int value, LocalDateTime time) {
        return m("actionName", name, "actionType", type, "actionValue", value, "createTime", time.format(TIME), "id", id(),
                "objectId", "", "status", 1);
    }

    private Object beanRecords(Req r) {
        int type = r.n("type", 0);
        List<Map<String, Object>> out = current.beans.stream().filter(b -> type == 0 || b.get("actionType").equals(type)).collect(Collectors.toList());
        return page(r, out, "integralData");
    }

    private Object signIn(Req r) {
        LocalDate today = LocalDate.now();
        if (today.equals(current.lastSign)) {
            return fail("今天已经签到过了");
        }
        int beans = num(data.getAsJsonObject("signIn"), "beans");
        current.continuity = today.minusDays(1).equals(current.lastSign) ? current.continuity + 1 : 1;
        current.lastSign = today;
        current.integral += beans;
        current.beans.add(0, beanRecord("每日签到", 2, beans, LocalDateTime.now()));
        return ok(null, "签到成功");
    }

    private Map<String, Object> card(JsonObject c) {
        return m("id", str(c, "id"), "name", str(c, "name"), "type", num(c, "type"), "price", str(c, "price"),
                "vipPrice", c.has("vipPrice") ? str(c, "vipPrice") : str(c, "price"), "exchangeIntegral", String.valueOf(num(c, "exchangeIntegral")),
                "exchangeStatus", c.has("exchangeIntegral") ? 10 : 0, "giveIntegral", num(c, "giveIntegral"), "description", num(c, "days") + "天会员",
                "image", url("img/card_" + str(c, "id") + ".png"), "sort", num(c, "type"), "status", 1, "vipStatus", 10,
                "createTime", now(), "updateTime", now());
    }

    private Map<String, Object> integralCenter() {
        JsonObject vip = data.getAsJsonObject("vip");
        boolean signed = LocalDate.now().equals(current.lastSign);
        int continuity = signed || LocalDate.now().minusDays(1).equals(current.lastSign) ? current.continuity : 0;
        List<Map<String, Object>> tasks = list(data.getAsJsonArray("tasks"), t -> m("type", num(t, "type"), "value", str(t, "value"),
                "where", str(t, "where"), "status", num(t, "type") == 9 ? signed : num(t, "type") == 8 && current.child != null));
        return m("memberCardInfo", memberCard(), "package", list(vip.getAsJsonArray("beanCards"), this::card),
                "memberIntegralInfo", m("continuity", continuity, "value", current.integral), "taskData", tasks);
    }

    private Map<String, Object> vipCenter() {
        JsonObject vip = data.getAsJsonObject("vip");
        return m("description", str(vip, "description"), "agreement", str(vip, "agreement"), "agreementUrl", str(vip, "agreementUrl"),
                "memberCardInfo", memberCard(), "package", list(vip.getAsJsonArray("cards"), this::card),
                "privilege", list(vip.getAsJsonArray("privileges"), p -> m("title", str(p, "title"), "image", url(str(p, "image")))));
    }

    private JsonObject findCard(String listName, String id) {
        for (JsonElement e : data.getAsJsonObject("vip").getAsJsonArray(listName)) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private void grantVip(VipOrder o) {
        User u = users.values().stream().filter(x -> x.memberId.equals(o.memberId)).findFirst().orElse(current);
        LocalDate from = u.vip() ? u.vipExpire : LocalDate.now();
        u.vipExpire = from.plusDays(num(o.card, "days"));
        u.vipType = num(o.card, "type");
        u.integral += num(o.card, "giveIntegral");
        o.status = 10;
        o.completed = LocalDateTime.now();
        o.expire = u.vipExpire;
    }

    /** payType 1/2: an unpaid VIP order; 5: exchanged for beans; 6: an exchange code. */
    private Object buyVip(Req r) {
        String payType = r.s("payType");
        VipOrder o = new VipOrder();
        o.id = id();
        o.memberId = current.memberId;
        o.payType = payType;
        o.created = LocalDateTime.now();
        if ("6".equals(payType)) {
            String code = r.s("code");
            List<String> codes = list(data.getAsJsonObject("vip").getAsJsonArray("codes"), null).stream().map(String::valueOf).collect(Collectors.toList());
            int index = codes.indexOf(code);
            if (index < 0 || usedCodes.contains(code)) {
                return fail("激活码无效或已使用");
            }
            usedCodes.add(code);
            o.card = data.getAsJsonObject("vip").getAsJsonArray("cards").get(Math.min(index, 3)).getAsJsonObject();
            o.type = 6;
            grantVip(o);
        } else if ("5".equals(payType)) {
            o.card = findCard("beanCards", r.s("cardVipId"));
            if (o.card == null) {
                return fail("会员卡不存在");
            }
            int cost = num(o.card, "exchangeIntegral");
            if (current.integral < cost) {
                return fail("萌豆不足");
            }
            current.integral -= cost;
            current.beans.add(0, beanRecord("兑换" + str(o.card, "name"), 1, -cost, LocalDateTime.now()));
            o.type = 5;
            grantVip(o);
        } else if ("1".equals(payType) || "2".equals(payType)) {
            o.card = findCard("cards", r.s("cardVipId"));
            if (o.card == null) {
                return fail("会员卡不存在");
            }
            o.type = num(o.card, "type");
        } else {
            return fail("不支持的支付方式");
        }
        vipOrders.add(0, o);
        return ok(m("orderId", o.id, "payType", Integer.parseInt(payType), "status", o.status));
    }

    private Object vipLog(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (VipOrder o : vipOrders) {
            if (o.memberId.equals(current.memberId)) {
                out.add(m("amount", o.type == 5 ? String.valueOf(num(o.card, "exchangeIntegral")) : o.type == 6 ? "0.00" : str(o.card, "vipPrice"),
                        "cardVipId", str(o.card, "id"), "cardVipType", num(o.card, "type"), "completeTime", o.completed == null ? "未支付" : o.completed.format(TIME),
                        "createTime", o.created.format(TIME), "expireTime", o.expire == null ? "" : o.expire.toString(), "id", o.id,
                        "memberId", o.memberId, "objectId", o.id, "payType", payName(o.payType), "status", o.status, "type", o.type));
            }
        }
        return page(r, out, "data");
    }

    private Map<String, Object> service() {
        JsonObject s = data.getAsJsonObject("service");
        JsonObject third = s.getAsJsonObject("third");
        return m("kefuImg", url(str(s, "kefuImg")), "kefuPhone", str(s, "kefuPhone"), "phone", str(s, "phone"),
                "third", m("QQ", num(third, "QQ"), "SINA", num(third, "SINA"), "WEIXIN", num(third, "WEIXIN")));
    }

    // ---------------------------------------------------------------- helpers

    /** A page of a list, as the app's list replies carry it: count is the number of pages, total the number of rows. */
    private Object page(Req r, List<? extends Object> all, String listName) {
        int size = Math.max(1, r.n("pageSize", 10)), page = Math.max(1, r.n("page", 1));
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        return ok(m(listName, new ArrayList<>(all.subList(from, to)), "count", (all.size() + size - 1) / size, "total", all.size()));
    }

    private Map<String, Object> ok(Object data) {
        return ok(data, "成功");
    }

    private static Map<String, Object> ok(Object data, String message) {
        Map<String, Object> reply = m("resultCode", "200", "message", message);
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }

    private static Map<String, Object> fail(String message) {
        return m("resultCode", "400", "message", message);
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    private static String payName(String payType) {
        int i = payType.matches("\\d") ? Integer.parseInt(payType) : 0;
        return i < PAY_NAMES.length ? PAY_NAMES[i] : "";
    }

    private String id() {
        return String.valueOf(nextId++);
    }

    private String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : base + "/files/" + path;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static LocalDateTime ago(JsonObject o) {
        return LocalDateTime.now().minusDays(num(o, "daysAgo")).withNano(0);
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String str(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }

    private static int num(JsonObject o, String k) {
        return o == null || !o.has(k) ? 0 : o.get(k).getAsInt();
    }

    private Map<String, Object> plainMap(JsonObject o) {
        Map<String, Object> map = m();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            map.put(e.getKey(), plain(e.getValue()));
        }
        return map;
    }

    private Object plain(JsonElement e) {
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            e.getAsJsonArray().forEach(x -> l.add(plain(x)));
            return l;
        }
        if (e.isJsonObject()) {
            return plainMap(e.getAsJsonObject());
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            return e.getAsInt();
        }
        return e.isJsonNull() ? null : e.getAsString();
    }

    /** A JSON array as a list: objects mapped by f, other values (or all, when f is null) as plain values. */
    private <T> List<T> list(JsonArray a, Function<JsonObject, T> f) {
        List<T> out = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                @SuppressWarnings("unchecked")
                T t = f != null && e.isJsonObject() ? f.apply(e.getAsJsonObject()) : (T) plain(e);
                out.add(t);
            }
        }
        return out;
    }
}
