/*
 * Part of the backend stand-in (see Backend): pharmacies, drugs, the cart, drug orders, the goods mall.
 * Drug order states (share/OrderUtils): 0 unpaid, 1 paid and waiting for delivery, 2 on its way,
 * 20 received, 21 rated, -1 cancelled, 11 refund asked. The patient pays an unpaid order (from the
 * balance with the pay password; Alipay, WeChat and UnionPay leave it unpaid), cancels it while
 * unpaid, asks a refund while paid or on its way, confirms receipt once on its way and rates each
 * drug once received. A doctor's prescription order (doctorId set) has no address until the
 * patient pays it (drugorder_update.rm); the doctor sees his own in the workbench.
 */
package backend;

import static backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class MallApi {

    /** The delivery fee of every drug order. */
    static final String FREIGHT = "5.00";

    static void register(Backend b) {
        b.seeds.add("seed-mall.json");

        // ---- drugs and pharmacies ----
        b.on("drugtype_list.rm", req -> {
            JsonObject o = new JsonObject();
            o.add("drugTypeList", Store.array(req.store.table("drugTypes")));
            return o;
        });
        b.on("hotdrug_list.rm", req -> drugs(req, r -> true));
        b.on("drug_list.rm", req -> {
            String pharmacyId = req.need("pharmacyId");
            return drugs(req, r -> pharmacyId.equals(str(r, "pharmacyId")));
        });
        b.on("drug_details.rm", req -> {
            JsonObject d = req.store.need("drugs", req.need("drugId")).deepCopy();
            JsonObject p = req.store.need("pharmacies", str(d, "pharmacyId"));
            d.addProperty("pharmacyName", str(p, "pharmacyName"));
            d.addProperty("pharmacyHead", str(p, "pharmacyHead"));
            JsonObject o = new JsonObject();
            o.add("drug", d);
            return o;
        });
        b.on("drug_evaluate_list.rm", req -> {
            JsonObject o = new JsonObject();
            o.add("healthEvaluates", evaluates(req, "drugId", req.need("drugId"), true));
            return o;
        });
        b.on("nearpharmacy_list.rm", req -> {
            String search = req.get("search").trim();
            List<JsonObject> rows = req.store.where("pharmacies", r ->
                    (search.isEmpty() || str(r, "pharmacyName").contains(search) || str(r, "pharmacyAddress").contains(search))
                            && (!"1".equals(req.get("isOpen")) || "1".equals(str(r, "isOpen")))
                            && (!"1".equals(req.get("quickServiceStatus")) || "1".equals(str(r, "quickServiceStatus"))));
            rows.sort(Comparator.comparingDouble(req::km));
            JsonArray out = new JsonArray();
            for (JsonElement e : Backend.page(rows, req)) {
                JsonObject r = e.getAsJsonObject();
                JsonObject p = pick(r, "pharmacyId", "pharmacyName", "pharmacyHead", "pharmacyAddress", "lat", "lng", "score");
                double d = req.km(r);
                p.addProperty("distance", d == Double.MAX_VALUE ? "" : d < 1 ? Math.round(d * 1000) + "m" : String.format("%.1fkm", d));
                out.add(p);
            }
            JsonObject o = new JsonObject();
            o.add("pharmacys", out);
            return o;
        });
        b.on("nearpharmacy_details.rm", req -> {
            JsonObject p = req.store.need("pharmacies", req.need("pharmacyId"));
            JsonArray types = new JsonArray();
            for (JsonObject t : req.store.table("drugTypes")) {
                String typeId = str(t, "drugTypeId");
                if (!req.store.where("drugs", r -> str(r, "pharmacyId").equals(str(p, "id")) && typeId.equals(str(r, "drugTypeId"))).isEmpty()) {
                    types.add(pick(t, "drugTypeId", "drugTypeName"));
                }
            }
            JsonObject o = new JsonObject();
            o.add("pharmacy", p);
            o.add("pharmacyTypes", types);
            o.add("evaluates", evaluates(req, "pharmacyId", str(p, "id"), false));
            return o;
        });
        b.on("denouncement_sub.rm", req -> {
            JsonObject report = new JsonObject();
            report.addProperty("accountId", req.userId());
            report.addProperty("pharmacyId", str(req.store.need("pharmacies", req.need("pharmacyId")), "id"));
            report.addProperty("content", req.need("content"));
            for (String f : new String[]{"img1", "img2", "img3"}) {
                if (req.files.containsKey(f)) report.addProperty(f, req.store.upload(req.files.get(f)));
            }
            report.addProperty("createDate", Wallet.now());
            req.store.insert("denouncements", report);
            return Backend.whole(Backend.reply("100", "举报成功", ""));
        });

        // ---- the cart ----
        b.on("shoppingcart_add.rm", req -> {
            String uid = req.userId();
            JsonObject drug = req.store.need("drugs", req.need("drugId"));
            int count = number(req.need("count"));
            if (count < 0) throw new Backend.Fail("101", "数量有误");
            JsonObject item = cartItem(req.store, uid, str(drug, "id"));
            if (count == 0) {
                if (item != null) req.store.table("cartItems").remove(item);
                return Backend.whole(Backend.reply("100", "已移出购物车", ""));
            }
            if (item == null) {
                item = new JsonObject();
                item.addProperty("accountId", uid);
                item.addProperty("drugId", str(drug, "id"));
                req.store.insert("cartItems", item);
            }
            item.addProperty("count", String.valueOf(count));
            return Backend.whole(Backend.reply("100", "已加入购物车", ""));
        });
        b.on("shoppingcart_list.rm", req -> {
            String only = req.get("pharmacyId");
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            // a pharmacy's page asks for it whether logged in or not: a guest's cart is empty
            JsonObject user = only.isEmpty() ? req.user() : req.store.accountByToken(req.token);
            for (JsonObject item : req.store.where("cartItems", "accountId", user == null ? "" : str(user, "id"))) {
                JsonObject drug = req.store.need("drugs", str(item, "drugId"));
                String pharmacyId = str(drug, "pharmacyId");
                if (!only.isEmpty() && !only.equals(pharmacyId)) continue;
                JsonObject group = groups.get(pharmacyId);
                if (group == null) {
                    group = pick(req.store.need("pharmacies", pharmacyId), "pharmacyId", "pharmacyName", "pharmacyHead");
                    group.add("drugList", new JsonArray());
                    groups.put(pharmacyId, group);
                }
                JsonObject d = pick(drug, "drugId", "drugName", "amount");
                d.addProperty("imgs", firstImg(drug));
                d.addProperty("shoppingCartId", str(item, "id"));
                d.addProperty("count", str(item, "count"));
                group.getAsJsonArray("drugList").add(d);
            }
            JsonObject o = new JsonObject();
            o.add("shoppingCartList", Store.array(new ArrayList<>(groups.values())));
            return o;
        });
        b.on("shoppingcart_detele.rm", req -> {
            List<String> ids = List.of(req.need("shoppingCartId").split(","));
            String uid = req.userId();
            req.store.table("cartItems").removeIf(r -> uid.equals(str(r, "accountId")) && ids.contains(str(r, "id")));
            return Backend.whole(Backend.reply("100", "删除成功", ""));
        });
        b.on("shoppingcart_count.rm", req -> {
            JsonObject user = req.store.accountByToken(req.token);
            int n = 0;
            if (user != null) for (JsonObject r : req.store.where("cartItems", "accountId", str(user, "id"))) n += number(str(r, "count"));
            JsonObject o = new JsonObject();
            o.addProperty("count", String.valueOf(n));
            return o;
        });
        b.on("freight_calculate.rm", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("freight", FREIGHT);
            return o;
        });

        // ---- drug orders ----
        b.on("drugorder_add_shoppingcart.rm", req -> {
            String uid = req.userId();
            List<JsonObject[]> lines = new ArrayList<>();
            List<JsonObject> items = new ArrayList<>();
            for (String id : req.need("shoppingCartIds").split(",")) {
                JsonObject item = req.store.need("cartItems", id);
                if (!uid.equals(str(item, "accountId"))) throw new Backend.Fail("104", "数据不存在");
                items.add(item);
                lines.add(new JsonObject[]{req.store.need("drugs", str(item, "drugId")), item});
            }
            JsonObject order = newOrder(req, lines);
            req.store.table("cartItems").removeAll(items);
            return submitted(order);
        });
        b.on("drugorder_add_drug.rm", req -> {
            JsonObject line = new JsonObject();
            line.addProperty("count", req.need("count"));
            List<JsonObject[]> lines = new ArrayList<>();
            lines.add(new JsonObject[]{req.store.need("drugs", req.need("drugId")), line});
            return submitted(newOrder(req, lines));
        });
        b.on("drugorder_pay_sub.rm", req -> pay(req, false));
        b.on("drugorder_update.rm", req -> pay(req, true));
        b.on("drugorder_list.rm", req -> orderList(req, "accountId", req.userId()));
        b.on("doctorbench_drugorder_list.rm", req -> {
            String doctorId = str(req.user(), "doctorId");
            if (doctorId.isEmpty()) throw new Backend.Fail("103", "仅医生可查看");
            return orderList(req, "doctorId", doctorId);
        });
        b.on("drugorder_details.rm", req -> {
            JsonObject order = req.store.need("drugOrders", req.need("drugOrderId"));
            JsonObject user = req.user();
            String doctorId = str(user, "doctorId");
            if (!str(user, "id").equals(str(order, "accountId")) && (doctorId.isEmpty() || !doctorId.equals(str(order, "doctorId")))) {
                throw new Backend.Fail("103", "无权查看该订单");
            }
            JsonObject drugOrder = order.deepCopy();
            JsonObject o = new JsonObject();
            o.add("drugOrderDetails", drugOrder.remove("drugOrderDetails"));
            o.add("drugOrder", drugOrder);
            return o;
        });
        b.on("drugorder_cancel.rm", req -> move(req, "drugOrders", "drugOrderId", "orderStatus", "-1", "订单已取消", "0"));
        b.on("drugorder_refund.rm", req -> move(req, "drugOrders", "drugOrderId", "orderStatus", "11", "退款申请已提交", "1", "2"));
        b.on("drugorder_finished.rm", req -> move(req, "drugOrders", "drugOrderId", "orderStatus", "20", "已确认收货", "2"));
        b.on("orderevaluate_sub.rm", req -> {
            JsonObject order = own(req, "drugOrders", "drugOrderId");
            if (!"20".equals(str(order, "orderStatus"))) throw new Backend.Fail("105", "订单完成后才能评价");
            String drugId = req.need("drugId"), orderId = str(order, "id");
            JsonArray lines = order.getAsJsonArray("drugOrderDetails");
            boolean inOrder = false;
            for (JsonElement l : lines) inOrder |= drugId.equals(str(l.getAsJsonObject(), "drugId"));
            if (!inOrder) throw new Backend.Fail("101", "订单中没有该药品");
            if (!req.store.where("drugEvaluates", r -> orderId.equals(str(r, "drugOrderId")) && drugId.equals(str(r, "drugId"))).isEmpty()) {
                throw new Backend.Fail("105", "该药品已评价");
            }
            int grade = number(req.need("grade"));
            if (grade < 1 || grade > 5) throw new Backend.Fail("101", "请选择评分");
            JsonObject e = new JsonObject();
            e.addProperty("accountId", req.userId());
            e.addProperty("drugOrderId", orderId);
            e.addProperty("drugId", drugId);
            e.addProperty("pharmacyId", str(order, "pharmacyId"));
            e.addProperty("grade", String.valueOf(grade));
            e.addProperty("content", req.need("content"));
            e.addProperty("createDate", Wallet.now());
            req.store.insert("drugEvaluates", e);
            if (req.store.where("drugEvaluates", "drugOrderId", orderId).size() == lines.size()) order.addProperty("orderStatus", "21");
            return Backend.whole(Backend.reply("100", "评价成功", ""));
        });

        // ---- the goods mall and its orders ----
        b.on("goodstype_list.rm", req -> {
            String parentId = req.get("parentId");
            JsonObject o = new JsonObject();
            o.add("goodsTypeList", Backend.page(req.store.where("goodsTypes", r -> parentId.equals(str(r, "parentId"))), req));
            return o;
        });
        b.on("goods_list.rm", req -> {
            String search = req.get("search").trim(), typeId = req.get("goodsTypeId");
            JsonObject o = new JsonObject();
            o.add("goodsList", Backend.page(req.store.where("goods", r -> str(r, "goodsName").contains(search)
                    && (typeId.isEmpty() || typeId.equals(str(r, "goodsTypeId")))), req));
            return o;
        });
        b.on("goods_details.rm", req -> {
            JsonObject o = new JsonObject();
            o.add("goods", req.store.need("goods", req.need("goodsId")));
            return o;
        });
        b.on("orderbus_list.rm", req -> {
            String uid = req.userId(), status = req.get("status");
            List<JsonObject> rows = req.store.where("orderBus", r -> uid.equals(str(r, "accountId"))
                    && (status.isEmpty() || status.equals(str(r, "status"))));
            rows.sort(Comparator.comparing((JsonObject r) -> str(r, "createDate")).reversed());
            JsonArray out = new JsonArray();
            for (JsonElement e : Backend.page(rows, req)) out.add(pick(e.getAsJsonObject(), "orderBusId", "orderNo", "amount", "status", "createDate"));
            JsonObject o = new JsonObject();
            o.add("orderBusList", out);
            return o;
        });
        b.on("orderbus_details.rm", req -> {
            JsonObject orderBus = own(req, "orderBus", "orderBusId").deepCopy();
            JsonObject o = new JsonObject();
            o.add("goodsList", orderBus.remove("goodsList"));
            o.add("orderBus", orderBus);
            return o;
        });
        b.on("orderbus_cancel.rm", req -> move(req, "orderBus", "orderBusId", "status", "-1", "订单已取消", "0"));
        b.on("orderbus_refund.rm", req -> move(req, "orderBus", "orderBusId", "status", "11", "退款申请已提交", "1"));
        b.on("orderbus_finished.rm", req -> move(req, "orderBus", "orderBusId", "status", "20", "已确认收货", "2"));
    }

    /** One page of drugs (search text and type as the screens send them), with the caller's cart counts. */
    private static JsonObject drugs(Backend.Req req, Predicate<JsonObject> where) {
        String search = req.get("search").trim(), typeId = req.get("drugTypeId");
        List<JsonObject> rows = req.store.where("drugs", r -> where.test(r) && str(r, "drugName").contains(search)
                && (typeId.isEmpty() || typeId.equals(str(r, "drugTypeId"))));
        rows.sort(Comparator.comparingInt((JsonObject r) -> number(str(r, "saleCount"))).reversed());
        JsonObject user = req.store.accountByToken(req.token);
        JsonArray out = new JsonArray();
        for (JsonElement e : Backend.page(rows, req)) {
            JsonObject r = e.getAsJsonObject();
            JsonObject d = pick(r, "drugId", "drugName", "amount");
            d.addProperty("imgs", firstImg(r));
            d.addProperty("pharmacyName", str(req.store.need("pharmacies", str(r, "pharmacyId")), "pharmacyName"));
            JsonObject item = user == null ? null : cartItem(req.store, str(user, "id"), str(r, "id"));
            d.addProperty("userDrugCount", item == null ? "0" : str(item, "count"));
            out.add(d);
        }
        JsonObject o = new JsonObject();
        o.add("drugs", out);
        return o;
    }

    /** The ratings of a drug or a pharmacy, newest first, with the rater's name and picture. */
    private static JsonArray evaluates(Backend.Req req, String field, String id, boolean paged) {
        List<JsonObject> rows = req.store.where("drugEvaluates", field, id);
        rows.sort(Comparator.comparing((JsonObject r) -> str(r, "createDate")).reversed());
        JsonArray out = new JsonArray();
        for (JsonElement e : paged ? Backend.page(rows, req) : Store.array(rows)) {
            JsonObject r = e.getAsJsonObject();
            JsonObject a = req.store.find("accounts", str(r, "accountId"));
            JsonObject o = pick(r, "content", "grade", "createDate");
            o.addProperty("userName", a == null ? "" : str(a, "nickName"));
            o.addProperty("userHead", a == null ? "" : str(a, "userHead"));
            out.add(o);
        }
        return out;
    }

    /**
     * A new unpaid order of one pharmacy's drugs, priced from the store: each line is {drug row,
     * row holding the count}; the address and the pharmacy are those the request names.
     */
    private static JsonObject newOrder(Backend.Req req, List<JsonObject[]> lines) {
        JsonObject user = req.user();
        JsonObject pharmacy = req.store.need("pharmacies", req.need("pharmacyId"));
        JsonObject address = address(req, user);
        BigDecimal goods = BigDecimal.ZERO;
        JsonArray details = new JsonArray();
        for (JsonObject[] line : lines) {
            JsonObject drug = line[0];
            if (!str(drug, "pharmacyId").equals(str(pharmacy, "id"))) throw new Backend.Fail("101", "药品不属于该药店");
            int count = number(str(line[1], "count"));
            if (count < 1) throw new Backend.Fail("101", "数量有误");
            JsonObject d = pick(drug, "drugId", "drugName", "amount");
            d.addProperty("imgs", firstImg(drug));
            d.addProperty("count", String.valueOf(count));
            details.add(d);
            goods = goods.add(Wallet.money(str(drug, "amount")).multiply(BigDecimal.valueOf(count)));
        }
        JsonObject o = new JsonObject();
        o.addProperty("accountId", str(user, "id"));
        o.addProperty("doctorId", "");
        o.addProperty("pharmacyId", str(pharmacy, "id"));
        o.addProperty("pharmacyName", str(pharmacy, "pharmacyName"));
        o.addProperty("pharmacyHead", str(pharmacy, "pharmacyHead"));
        o.addProperty("orderStatus", "0");
        o.addProperty("goodsAmount", goods.toPlainString());
        o.addProperty("freight", FREIGHT);
        o.addProperty("amount", goods.add(Wallet.money(FREIGHT)).toPlainString());
        o.addProperty("couponId", "");
        o.addProperty("couponAmount", "");
        o.addProperty("payType", "");
        o.addProperty("payDate", "");
        o.addProperty("remark", req.get("remark"));
        o.addProperty("createDate", Wallet.now());
        setAddress(o, address);
        o.add("drugOrderDetails", details);
        req.store.insert("drugOrders", o);
        o.addProperty("drugOrderId", str(o, "id"));
        o.addProperty("drugOrderNo", "YP" + o.get("createDate").getAsString().replaceAll("\\D", "") + str(o, "id"));
        return o;
    }

    private static JsonObject submitted(JsonObject order) {
        JsonObject o = new JsonObject();
        o.addProperty("drugOrderId", str(order, "id"));
        return Backend.whole(Backend.reply("100", "订单提交成功", o));
    }

    /**
     * Pays an unpaid order of the caller's: from the balance with the pay password ("pwd"), less
     * the coupon; Alipay, WeChat and UnionPay (no payType) get what their SDK is handed and leave
     * the order unpaid. withAddress: the order takes the address and remark sent (a doctor's order).
     */
    private static Object pay(Backend.Req req, boolean withAddress) {
        JsonObject order = own(req, "drugOrders", "drugOrderId");
        JsonObject user = req.user();
        if (!"0".equals(str(order, "orderStatus"))) throw new Backend.Fail("105", "订单不是待支付状态");
        JsonObject address = withAddress ? address(req, user) : null;
        if (address == null && str(order, "linkman").isEmpty()) throw new Backend.Fail("101", "请选择收货地址");
        BigDecimal amount = Wallet.money(str(order, "amount"));
        JsonObject coupon = null;
        if (!req.get("ucouponId").isEmpty()) {
            coupon = req.store.find("userCoupons", req.get("ucouponId"));
            if (coupon == null || !str(user, "id").equals(str(coupon, "accountId")) || !"1".equals(str(coupon, "status"))
                    || Wallet.money(str(order, "goodsAmount")).compareTo(Wallet.money(str(coupon, "targetPrice"))) < 0) {
                throw new Backend.Fail("101", "该优惠券不可用");
            }
            amount = amount.subtract(Wallet.money(str(coupon, "couponPrice"))).max(BigDecimal.ZERO);
        }
        String payType = req.get("payType");
        if (!payType.isEmpty() && !payType.equals("Balance") && !payType.equals("AliPay") && !payType.equals("WxPay")) {
            throw new Backend.Fail("101", "不支持的支付方式");
        }
        if (payType.equals("Balance")) Wallet.pay(req.store, user, amount.toPlainString(), req.get("pwd"), "药品订单支付");
        if (address != null) {
            setAddress(order, address);
            order.addProperty("remark", req.get("remark"));
        }
        String no = str(order, "drugOrderNo");
        switch (payType) {
            case "Balance":
                if (coupon != null) {
                    coupon.addProperty("status", "2");
                    order.addProperty("couponId", str(coupon, "id"));
                    order.addProperty("couponAmount", Wallet.money(str(coupon, "couponPrice")).toPlainString());
                }
                order.addProperty("amount", amount.toPlainString());
                order.addProperty("orderStatus", "1");
                order.addProperty("payType", "余额支付");
                order.addProperty("payDate", Wallet.now());
                return Backend.whole(Backend.reply("100", "支付成功", ""));
            case "AliPay":
                // Alipay's app SDK expects a signed order string that carries app_id, method,
                // biz_content and sign; this one only joins out_trade_no, total_amount and
                // subject, so Alipay's SDK would not accept it.
                return "out_trade_no=" + no + "&total_amount=" + amount.toPlainString() + "&subject=药品订单";
            case "WxPay":
                JsonObject wx = new JsonObject();
                wx.addProperty("appId", "wx0000000000000000");
                wx.addProperty("partnerId", "1900000000");
                wx.addProperty("prepayId", "wx" + no);
                wx.addProperty("nonceStr", no);
                wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                // WeChat Pay checks sign as an MD5 or HMAC-SHA256 signature of the parameters made
                // with the merchant key, and prepayId normally comes from WeChat's unified order
                // call; here prepayId is built from the order number and sign is only the hex of a
                // Java String hashCode.
                wx.addProperty("sign", Integer.toHexString((no + amount).hashCode()));
                return wx;
            default:
                // A UnionPay tn is normally issued by UnionPay's server for the order; here it is
                // only "tn" followed by the order number.
                return "tn" + no;
        }
    }

    /** One page of drug orders whose field is the value, newest first, in the list bean's fields. */
    private static JsonObject orderList(Backend.Req req, String field, String value) {
        String status = req.get("status");
        List<JsonObject> rows = req.store.where("drugOrders", r -> value.equals(str(r, field))
                && (status.isEmpty() || status.equals(str(r, "orderStatus"))));
        rows.sort(Comparator.comparing((JsonObject r) -> str(r, "createDate")).reversed());
        JsonArray out = new JsonArray();
        for (JsonElement e : Backend.page(rows, req)) {
            out.add(pick(e.getAsJsonObject(), "drugOrderId", "drugOrderNo", "orderStatus", "amount", "createDate", "pharmacyName", "pharmacyHead"));
        }
        JsonObject o = new JsonObject();
        o.add("drugOrderList", out);
        return o;
    }

    /** The caller's own row of the table named by the request's id field. */
    private static JsonObject own(Backend.Req req, String table, String idField) {
        JsonObject row = req.store.need(table, req.need(idField));
        if (!req.userId().equals(str(row, "accountId"))) throw new Backend.Fail("103", "无权操作该订单");
        return row;
    }

    /** Moves the caller's order to the state asked for, from one of the states it may come from. */
    private static Object move(Backend.Req req, String table, String idField, String statusField, String to, String info, String... from) {
        JsonObject row = own(req, table, idField);
        if (!List.of(from).contains(str(row, statusField))) throw new Backend.Fail("105", "当前订单状态不能进行此操作");
        row.addProperty(statusField, to);
        return Backend.whole(Backend.reply("100", info, ""));
    }

    /** The caller's delivery address the request names (the me area's addresses table). */
    private static JsonObject address(Backend.Req req, JsonObject user) {
        String id = req.get("deliveryAddressId");
        if (id.isEmpty()) throw new Backend.Fail("101", "请选择收货地址");
        JsonObject a = req.store.find("addresses", id);
        if (a == null || !str(user, "id").equals(str(a, "accountId"))) throw new Backend.Fail("104", "收货地址不存在");
        return a;
    }

    private static void setAddress(JsonObject order, JsonObject a) {
        order.addProperty("deliveryAddressId", str(a, "id"));
        for (String f : new String[]{"linkman", "mobile", "provinceName", "cityName", "districtName"}) order.addProperty(f, str(a, f));
        order.addProperty("deliveryAddress", str(a, "addressDetails"));
    }

    private static JsonObject cartItem(Store store, String accountId, String drugId) {
        List<JsonObject> r = store.where("cartItems", x -> accountId.equals(str(x, "accountId")) && drugId.equals(str(x, "drugId")));
        return r.isEmpty() ? null : r.get(0);
    }

    private static String firstImg(JsonObject drug) {
        return str(drug, "imgs").split(",")[0];
    }

    /** The named fields of a row (missing ones empty); "...Id" fields default to the row's id. */
    private static JsonObject pick(JsonObject row, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) o.addProperty(f, row.has(f) || !f.endsWith("Id") ? str(row, f) : str(row, "id"));
        return o;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new Backend.Fail("101", "数量有误");
        }
    }
}
