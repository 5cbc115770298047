/*
 * Part of the backend stand-in (see Backend): nurses, nursing services and their orders (patient and nurse side).
 * Order states: 0 待接受 → agree → 1 待支付 → pay → 2 待服务 → begin → 3 进行中 → finish → 20 已完成
 * → evaluate → 21; -1 cancelled or refused; 11 refund requested → refund_agree → 12 refunded;
 * 19 finished by the nurse, awaiting the patient.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class NurseApi {

    static final String ORDERS = "nursingServiceOrders";
    private static final String[] LEVELS = {"graduation", "primary", "intermediate", "deputySenior", "positiveAdvanced"};

    static void register(Backend b) {
        b.seeds.add("seed-nurse.json");

        // choosing a service
        b.on("hot_nursing_service_data.rm", req -> {
            JsonObject o = new JsonObject();
            o.add("hotNursingList", Store.array(req.store.where("nursingServices", "hot", "1")));
            return o;
        });
        b.on("nursing_service_type_list.rm", req -> {
            JsonObject o = new JsonObject();
            o.add("serviceList", Backend.page(req.store.table("nursingServices"), req));
            return o;
        });
        b.on("select_nursing_service_list.rm", req -> {
            JsonObject s = req.store.need("nursingServices", req.need("nursingServiceId")).deepCopy();
            s.addProperty("imgsUrl", Store.str(s, "imgs"));
            s.add("packagesService", Store.array(req.store.where("packages", "nursingServiceId", Store.str(s, "id"))));
            return s;
        });
        b.on("nurse_level_list.rm", req -> {
            JsonObject o = new JsonObject();
            o.add("nurseLevelList", Store.array(req.store.table("nurseLevels")));
            return o;
        });

        // nurses
        b.on("nurse_service_list.rm", req -> {
            String sid = req.get("nursingServiceId"), sex = req.get("sex"), level = req.get("levelType");
            JsonObject service = sid.isEmpty() ? null : req.store.need("nursingServices", sid);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : req.store.table("nurses")) {
                if (service != null && !offers(n, sid)) continue;
                if (!sex.isEmpty() && !sex.equals(Store.str(n, "sex"))) continue;
                if (!level.isEmpty() && !level.equals(Store.str(n, "nurseLevel"))) continue;
                JsonObject r = new JsonObject();
                r.addProperty("nurseId", Store.str(n, "id"));
                for (String f : new String[]{"nurseName", "nurseHead", "nurseLevel", "hospitalName", "departmentName", "nurseAdept", "score"}) {
                    r.addProperty(f, Store.str(n, f));
                }
                if (service != null) prices(r, service);
                r.addProperty("distance", req.metres(n));
                r.addProperty("km", req.km(n));
                rows.add(r);
            }
            if ("Distance".equals(req.get("sortType"))) {
                rows.sort(Comparator.comparingDouble(r -> r.get("km").getAsDouble()));
            } else if ("Score".equals(req.get("sortType"))) {
                rows.sort(Comparator.comparingDouble((JsonObject r) -> score(r)).reversed());
            }
            for (JsonObject r : rows) r.remove("km");
            JsonObject o = new JsonObject();
            o.add("serviceList", Backend.page(rows, req));
            return o;
        });
        b.on("nurse_details.rm", req -> {
            JsonObject n = req.store.need("nurses", req.need("nurseId"));
            JsonObject o = new JsonObject();
            o.add("nurseDetails", details(req.store, n));
            o.add("nursingServiceList", services(req.store, n));
            List<JsonObject> evals = req.store.where("nurseEvaluations", "nurseId", Store.str(n, "id"));
            Map<String, Integer> counts = new LinkedHashMap<>();
            JsonArray list = new JsonArray();
            for (JsonObject e : evals) {
                for (String t : Store.str(e, "evaluateIds").split(",")) if (!t.isEmpty()) counts.merge(t, 1, Integer::sum);
                list.add(evaluation(req.store, e));
            }
            JsonArray tags = new JsonArray();
            for (Map.Entry<String, Integer> c : counts.entrySet()) {
                JsonObject t = new JsonObject();
                t.addProperty("evaluativeName", templateName(req.store, c.getKey()));
                t.addProperty("count", String.valueOf(c.getValue()));
                tags.add(t);
            }
            o.add("accountEvaluateList", tags);
            o.add("nursingServiceOrderEvaluateList", list);
            return o;
        });

        // booking, quick booking and paying
        b.on("nursing_appointment_sub.rm", req -> {
            JsonObject u = req.user();
            JsonObject n = req.store.need("nurses", req.need("nurseId"));
            JsonObject s = req.store.need("nursingServices", req.need("nursingServiceId"));
            if (!offers(n, Store.str(s, "id"))) throw new Backend.Fail("101", "该护士未开通此项护理服务");
            String cardId = req.get("packagesOrderId");
            JsonObject card = cardId.isEmpty() ? null : card(req, n, s);
            // A package card covers the visit: nothing is left to pay.
            JsonObject o = newOrder(req, u, n, s, card == null ? Store.str(s, Store.str(n, "nurseLevel") + "Price") : "0", "0");
            o.addProperty("packagesOrderId", cardId);
            if (card != null) DoctorApi.usePackage(req.store, u, cardId, 1);
            return Backend.whole(Backend.reply("100", "预约成功，请等待护士确认", Store.str(o, "id")));
        });
        b.on("quick_service_nursing_nurse_details.rm", req -> {
            JsonObject s = req.store.need("nursingServices", req.need("nursingServiceId"));
            JsonObject o = new JsonObject();
            o.addProperty("nursingServiceId", Store.str(s, "id"));
            o.addProperty("nursingServiceName", Store.str(s, "nursingServiceName"));
            o.addProperty("nursingServiceAmount", Store.str(s, level(req.need("nurseLevel")) + "Price"));
            o.addProperty("quickServicePrice", Store.str(s, "quickServicePrice"));
            return o;
        });
        b.on("quick_service_nursing_appointment_sub.rm", req -> {
            JsonObject u = req.user();
            JsonObject s = req.store.need("nursingServices", req.need("nursingServiceId"));
            String level = level(req.need("nurseLevel")), payType = req.need("payType");
            JsonObject nurse = null;
            for (JsonObject n : req.store.where("nurses", "quickServiceStatus", "1")) {
                if (nurse == null && level.equals(Store.str(n, "nurseLevel")) && offers(n, Store.str(s, "id"))) nurse = n;
            }
            if (nurse == null) throw new Backend.Fail("101", "暂无可接单的护士，请稍后再试");
            BigDecimal amount = Wallet.money(Store.str(s, level + "Price")).add(Wallet.money(Store.str(s, "quickServicePrice")));
            req.need("arrivalDate");
            req.need("address");
            if ("Balance".equals(payType)) {
                Wallet.pay(req.store, u, amount.toPlainString(), req.params.get("pwd"), "快速护理：" + Store.str(s, "nursingServiceName"));
            }
            JsonObject o = newOrder(req, u, nurse, s, amount.toPlainString(), "1");
            o.addProperty("quick", "1");
            if ("Balance".equals(payType)) {
                paid(req.store, o, s, amount, "Balance");
                return Backend.whole(Backend.reply("100", "支付成功", ""));
            }
            return unpaid(o, amount, payType);
        });
        b.payer("nursingServiceOrderId", (req, id) -> {
            JsonObject u = req.user();
            JsonObject o = req.store.need(ORDERS, id);
            if (!Store.str(u, "id").equals(Store.str(o, "accountId"))) throw new Backend.Fail("105", "无权操作该订单");
            if (!"1".equals(Store.str(o, "status"))) throw new Backend.Fail("106", "订单当前不可支付");
            BigDecimal amount = Wallet.money(Store.str(o, "amount"));
            JsonObject coupon = null;
            if (!req.get("ucouponId").isEmpty()) {
                coupon = req.store.need("userCoupons", req.get("ucouponId"));
                if (!Store.str(u, "id").equals(Store.str(coupon, "accountId")) || !"1".equals(Store.str(coupon, "status"))) {
                    throw new Backend.Fail("101", "优惠券不可用");
                }
                if (amount.compareTo(Wallet.money(Store.str(coupon, "targetPrice"))) <= 0) throw new Backend.Fail("101", "未达到优惠券使用条件");
                amount = amount.subtract(Wallet.money(Store.str(coupon, "couponPrice"))).max(BigDecimal.ZERO);
            }
            String payType = req.need("payType");
            if (!"Balance".equals(payType)) return unpaid(o, amount, payType);
            JsonObject s = req.store.need("nursingServices", Store.str(o, "nursingServiceId"));
            Wallet.pay(req.store, u, amount.toPlainString(), req.params.get("pwd"), "护理服务：" + Store.str(s, "nursingServiceName"));
            if (coupon != null) {
                coupon.addProperty("status", "2");
                o.addProperty("ucouponId", Store.str(coupon, "id"));
            }
            paid(req.store, o, s, amount, "Balance");
            return Backend.whole(Backend.reply("100", "支付成功", ""));
        });

        // the orders
        b.on("patient_nursingserviceorder_list.rm", req -> {
            String id = req.userId(), status = req.get("status");
            JsonArray list = new JsonArray();
            for (JsonElement e : Backend.page(Store.newestFirst(req.store.where(ORDERS, r -> id.equals(Store.str(r, "accountId"))
                    && (status.isEmpty() || status.equals(Store.str(r, "status")))), "createDate"), req)) {
                JsonObject o = e.getAsJsonObject(), n = req.store.need("nurses", Store.str(o, "nurseId"));
                JsonObject r = row(req.store, o);
                r.addProperty("amount", Store.str(o, "amount"));
                r.addProperty("nurseName", Store.str(n, "nurseName"));
                r.addProperty("nurseHead", Store.str(n, "nurseHead"));
                list.add(r);
            }
            JsonObject out = new JsonObject();
            out.add("myNursingServiceOrderList", list);
            return out;
        });
        b.on("workbench_nursingserviceorder_list.rm", req -> {
            String nurseId = nurseIdOf(req.user()), status = req.get("orderStatus");
            JsonArray list = new JsonArray();
            for (JsonElement e : Backend.page(Store.newestFirst(req.store.where(ORDERS, r -> nurseId.equals(Store.str(r, "nurseId"))
                    && (status.isEmpty() || status.equals(Store.str(r, "status")))), "createDate"), req)) {
                JsonObject o = e.getAsJsonObject(), a = req.store.need("accounts", Store.str(o, "accountId"));
                JsonObject r = row(req.store, o);
                r.addProperty("address", Store.str(o, "address"));
                r.addProperty("userName", Store.str(a, "nickName"));
                r.addProperty("userHead", Store.str(a, "userHead"));
                list.add(r);
            }
            JsonObject out = new JsonObject();
            out.add("myNursingServiceOrderList", list);
            return out;
        });
        b.on("nursingserviceorder_details.rm", req -> {
            JsonObject u = req.user();
            JsonObject o = req.store.need(ORDERS, req.need("nursingServiceOrderId"));
            if (!isPatient(u, o) && !isNurse(u, o)) throw new Backend.Fail("105", "无权查看该订单");
            JsonObject n = req.store.need("nurses", Store.str(o, "nurseId"));
            JsonObject s = req.store.need("nursingServices", Store.str(o, "nursingServiceId"));
            JsonObject out = new JsonObject();
            out.addProperty("departmentName", Store.str(n, "departmentName"));
            out.add("nurse", details(req.store, n));
            JsonObject service = new JsonObject();
            service.addProperty("nursingServiceId", Store.str(s, "id"));
            service.addProperty("nursingServiceName", Store.str(s, "nursingServiceName"));
            service.addProperty("saleCount", Store.str(s, "saleCount"));
            prices(service, s);
            out.add("nursingService", service);
            List<JsonObject> ev = req.store.where("nurseEvaluations", "nursingServiceOrderId", Store.str(o, "id"));
            if (!ev.isEmpty()) out.add("nursingServiceOrderEvaluate", evaluation(req.store, ev.get(0)));
            JsonObject order = new JsonObject();
            for (String f : new String[]{"nursingServiceOrderId", "nursingServiceNo", "arrivalDate", "address", "remark", "amount", "status"}) {
                order.addProperty(f, Store.str(o, f));
            }
            order.addProperty("payStatus", Store.str(o, "status"));
            out.add("nursingServiceOrder", order);
            return out;
        });
        // the patient's actions
        b.on("nursingserviceorder_refund.rm", req -> {
            JsonObject o = patientOrder(req);
            move(o, "11", "2", "3");
            return Backend.done("退款申请已提交");
        });
        b.on("nursingserviceorder_finish.rm", req -> {
            JsonObject u = req.user();
            JsonObject o = req.store.need(ORDERS, req.need("nursingServiceOrderId"));
            if (isNurse(u, o)) {
                move(o, "19", "3");
                return Backend.done("已确认完成，等待患者确认");
            }
            if (!isPatient(u, o)) throw new Backend.Fail("105", "无权操作该订单");
            move(o, "20", "3", "19");
            for (JsonObject a : req.store.where("accounts", "nurseId", Store.str(o, "nurseId"))) {
                if (Store.str(o, "payAmount").isEmpty()) break;
                Wallet.credit(req.store, a, Store.str(o, "payAmount"), "护理服务收入：" + Store.str(o, "nursingServiceNo"));
            }
            return Backend.done("服务已完成");
        });
        b.on("nursingserviceorderevaluate_add.rm", req -> {
            JsonObject o = patientOrder(req);
            String grade = req.need("grade"), content = req.need("content"), ids = req.need("evaluateIds");
            if (!Arrays.asList("1", "2", "3", "4", "5").contains(grade)) throw new Backend.Fail("101", "评分有误");
            move(o, "21", "20");
            JsonObject e = new JsonObject();
            e.addProperty("nursingServiceOrderId", Store.str(o, "id"));
            e.addProperty("nurseId", Store.str(o, "nurseId"));
            e.addProperty("accountId", Store.str(o, "accountId"));
            e.addProperty("grade", grade);
            e.addProperty("content", content);
            e.addProperty("evaluateIds", ids);
            e.addProperty("createDate", Wallet.now());
            req.store.insert("nurseEvaluations", e);
            JsonObject n = req.store.need("nurses", Store.str(o, "nurseId"));
            BigDecimal sum = BigDecimal.ZERO;
            List<JsonObject> all = req.store.where("nurseEvaluations", "nurseId", Store.str(n, "id"));
            for (JsonObject x : all) sum = sum.add(new BigDecimal(Store.str(x, "grade")));
            n.addProperty("score", sum.divide(BigDecimal.valueOf(all.size()), 1, RoundingMode.HALF_UP).toPlainString());
            return e;
        });
        // cancelling: the patient while waiting or unpaid, the nurse while unpaid or paid
        b.on("nursingserviceorder_cancle.rm", req -> {
            JsonObject u = req.user();
            JsonObject o = req.store.need(ORDERS, req.need("nursingServiceOrderId"));
            String was;
            if (isPatient(u, o)) was = move(o, "-1", "0", "1");
            else if (isNurse(u, o)) was = move(o, "-1", "1", "2");
            else throw new Backend.Fail("105", "无权操作该订单");
            if ("2".equals(was)) refund(req.store, o);
            DoctorApi.releasePackage(req.store, o);
            return Backend.done("订单已取消");
        });
        // the nurse's actions
        b.on("nursingserviceorder_agree.rm", req -> {
            JsonObject o = nurseOrder(req);
            move(o, Store.str(o, "packagesOrderId").isEmpty() ? "1" : "2", "0");
            return Backend.done("已接受预约");
        });
        b.on("nursingserviceorder_refuse.rm", req -> {
            JsonObject o = nurseOrder(req);
            move(o, "-1", "0");
            DoctorApi.releasePackage(req.store, o);
            return Backend.done("已拒绝预约");
        });
        b.on("nursingserviceorder_begin.rm", req -> {
            move(nurseOrder(req), "3", "2");
            return Backend.done("已开始护理");
        });
        b.on("nursingserviceorder_refund_agree.rm", req -> {
            JsonObject o = nurseOrder(req);
            move(o, "12", "11");
            refund(req.store, o);
            DoctorApi.releasePackage(req.store, o);
            return Backend.done("已确认退款");
        });

        // the nurse's workbench and settings
        b.on("workbench_nurse_details.rm", req -> {
            JsonObject n = req.store.need("nurses", nurseIdOf(req.user()));
            JsonObject d = details(req.store, n);
            d.addProperty("nursingNumber", String.valueOf(req.store.where(ORDERS, r -> Store.str(n, "id").equals(Store.str(r, "nurseId"))
                    && "0".equals(Store.str(r, "status"))).size()));
            JsonObject o = new JsonObject();
            o.add("nurseDetails", d);
            return o;
        });
        b.on("workbench_nurse_nursing_set.rm", req -> {
            JsonObject n = req.store.need("nurses", nurseIdOf(req.user()));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : req.store.table("nursingServices")) {
                JsonObject r = new JsonObject();
                r.addProperty("nursingServiceId", Store.str(s, "id"));
                r.addProperty("nursingServiceName", Store.str(s, "nursingServiceName"));
                r.addProperty("saleCount", Store.str(s, "saleCount"));
                prices(r, s);
                r.addProperty("ownedStatus", offers(n, Store.str(s, "id")) ? "1" : "0");
                rows.add(r);
            }
            JsonObject o = new JsonObject();
            o.add("nurseNursingServiceList", Backend.page(rows, req));
            return o;
        });
        b.on("workbench_nurse_nursing_set_sub.rm", req -> {
            JsonObject n = req.store.need("nurses", nurseIdOf(req.user()));
            List<String> ids = new ArrayList<>();
            for (String id : req.get("nursingServiceIds").split(",")) {
                if (!id.isEmpty() && !ids.contains(id)) ids.add(Store.str(req.store.need("nursingServices", id), "id"));
            }
            n.addProperty("nursingServiceIds", String.join(",", ids));
            return Backend.whole(Backend.reply("100", "设置成功", ""));
        });
        b.on("workbench_nurse_account_msg_edit_sub.rm", req -> {
            JsonObject n = req.store.need("nurses", nurseIdOf(req.user()));
            if (!req.get("departmentId").isEmpty()) {
                JsonObject d = req.store.need("departments", req.get("departmentId"));
                n.addProperty("departmentId", Store.str(d, "id"));
                n.addProperty("departmentName", Store.str(d, "departmentName"));
            }
            String q = req.get("quickServiceStatus");
            if (!q.isEmpty() && !q.equals("0") && !q.equals("1")) throw new Backend.Fail("101", "快速上门状态有误");
            for (String f : new String[]{"hospitalName", "nurseAdept", "quickServiceStatus", "province", "city", "district", "address", "telephone", "lng", "lat"}) {
                if (req.params.containsKey(f)) n.addProperty(f, req.get(f));
            }
            return details(req.store, n);
        });
    }

    private static boolean offers(JsonObject nurse, String serviceId) {
        return Arrays.asList(Store.str(nurse, "nursingServiceIds").split(",")).contains(serviceId);
    }

    /** A nurse level as the app sends it; an unknown one fails. */
    private static String level(String level) {
        if (!Arrays.asList(LEVELS).contains(level)) throw new Backend.Fail("101", "护士等级有误");
        return level;
    }

    private static void prices(JsonObject into, JsonObject service) {
        for (String l : LEVELS) into.addProperty(l + "Price", Store.str(service, l + "Price"));
    }

    private static double score(JsonObject nurse) {
        try {
            return Double.parseDouble(Store.str(nurse, "score"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject details(Store store, JsonObject nurse) {
        JsonObject d = nurse.deepCopy();
        d.remove("nursingServiceIds");
        d.addProperty("nurseId", Store.str(nurse, "id"));
        for (JsonObject l : store.where("nurseLevels", "nurseLevel", Store.str(nurse, "nurseLevel"))) {
            d.addProperty("nurseLevelName", Store.str(l, "nurseLevelName"));
        }
        return d;
    }

    private static JsonArray services(Store store, JsonObject nurse) {
        JsonArray out = new JsonArray();
        for (JsonObject s : store.table("nursingServices")) {
            if (!offers(nurse, Store.str(s, "id"))) continue;
            JsonObject r = new JsonObject();
            r.addProperty("nursingServiceId", Store.str(s, "id"));
            r.addProperty("nursingServiceName", Store.str(s, "nursingServiceName"));
            r.addProperty("saleCount", Store.str(s, "saleCount"));
            prices(r, s);
            out.add(r);
        }
        return out;
    }

    private static JsonObject evaluation(Store store, JsonObject e) {
        JsonObject a = store.need("accounts", Store.str(e, "accountId"));
        JsonObject r = new JsonObject();
        r.addProperty("accountInfoId", Store.str(a, "id"));
        r.addProperty("userName", Store.str(a, "nickName"));
        r.addProperty("userHead", Store.str(a, "userHead"));
        r.addProperty("grade", Store.str(e, "grade"));
        r.addProperty("content", Store.str(e, "content"));
        return r;
    }

    /** The name of a rating tag (the rating templates of evaluative_list.rm). */
    private static String templateName(Store store, String id) {
        for (JsonObject t : store.table("evaluatives")) {
            if (id.equals(Store.str(t, "id")) || id.equals(Store.str(t, "evaluativeId"))) return Store.str(t, "evaluativeName");
        }
        return "";
    }

    private static JsonObject newOrder(Backend.Req req, JsonObject user, JsonObject nurse, JsonObject service, String amount, String status) {
        JsonObject o = new JsonObject();
        o.addProperty("accountId", Store.str(user, "id"));
        o.addProperty("nurseId", Store.str(nurse, "id"));
        o.addProperty("nursingServiceId", Store.str(service, "id"));
        o.addProperty("arrivalDate", req.need("arrivalDate"));
        o.addProperty("address", req.need("address"));
        for (String f : new String[]{"lng", "lat", "remark"}) o.addProperty(f, req.get(f));
        o.addProperty("amount", Wallet.money(amount).toPlainString());
        o.addProperty("status", status);
        o.addProperty("createDate", Wallet.now());
        req.store.insert(ORDERS, o);
        String id = Store.str(o, "id");
        o.addProperty("nursingServiceOrderId", id);
        o.addProperty("nursingServiceNo", "HL" + Wallet.now().replaceAll("\\D", "").substring(0, 8) + id);
        return o;
    }

    private static void paid(Store store, JsonObject order, JsonObject service, BigDecimal amount, String payType) {
        order.addProperty("status", "2");
        order.addProperty("payType", payType);
        order.addProperty("payAmount", amount.toPlainString());
        service.addProperty("saleCount", String.valueOf(Integer.parseInt("0" + Store.str(service, "saleCount")) + 1));
    }

    /** Alipay and WeChat: the order to hand to their SDKs, which never pay here; the order stays unpaid. */
    private static Object unpaid(JsonObject order, BigDecimal amount, String payType) {
        String no = Store.str(order, "nursingServiceNo");
        if ("AliPay".equals(payType)) {
            // Only three fields are sent, with no app id or signature, so the Alipay SDK cannot
            // pay with this string. A real server returns a full order string that it has signed
            // with the merchant key.
            return "out_trade_no=" + no + "&total_amount=" + amount.toPlainString() + "&subject=护理服务";
        }
        if (!"WxPay".equals(payType)) throw new Backend.Fail("101", "不支持的支付方式");
        JsonObject w = new JsonObject();
        // The app id and partner id are fixed, the prepay id is made up from the order number, and
        // the sign is left empty, so WeChat's SDK gets no order it can pay. A real server returns
        // the ids that WeChat issued for the prepay order and a signature over these fields.
        w.addProperty("appId", "wx-standin");
        w.addProperty("partnerId", "standin");
        w.addProperty("prepayId", "prepay-" + no);
        w.addProperty("nonceStr", no);
        w.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        w.addProperty("sign", "");
        return w;
    }

    /** Gives a balance payment back to the patient. */
    private static void refund(Store store, JsonObject order) {
        if (!"Balance".equals(Store.str(order, "payType"))) return;
        JsonObject a = store.need("accounts", Store.str(order, "accountId"));
        Wallet.credit(store, a, Store.str(order, "payAmount"), "护理订单退款：" + Store.str(order, "nursingServiceNo"));
    }

    /** The caller's paid package card of this service and the nurse's level, with a use left. */
    private static JsonObject card(Backend.Req req, JsonObject nurse, JsonObject service) {
        JsonObject c = req.mine("packageOrders", req.get("packagesOrderId"));
        if (!"1".equals(Store.str(c, "status"))) throw new Backend.Fail("105", "套餐未支付");
        if (!Store.str(service, "id").equals(Store.str(c, "nursingServiceId")) || !Store.str(nurse, "nurseLevel").equals(Store.str(c, "nurseLevel"))) {
            throw new Backend.Fail("105", "该套餐卡不含此项护理");
        }
        if (Integer.parseInt("0" + Store.str(c, "useCount")) >= Integer.parseInt("0" + Store.str(c, "count"))) throw new Backend.Fail("105", "套餐卡已用完");
        return c;
    }

    private static JsonObject row(Store store, JsonObject o) {
        JsonObject r = new JsonObject();
        for (String f : new String[]{"nursingServiceOrderId", "nursingServiceNo", "arrivalDate", "status"}) r.addProperty(f, Store.str(o, f));
        r.addProperty("nursingServiceName", Store.str(store.need("nursingServices", Store.str(o, "nursingServiceId")), "nursingServiceName"));
        return r;
    }

    private static String nurseIdOf(JsonObject user) {
        String id = Store.str(user, "nurseId");
        if (id.isEmpty()) throw new Backend.Fail("105", "当前账号不是护士");
        return id;
    }

    private static boolean isPatient(JsonObject user, JsonObject order) {
        return Store.str(user, "id").equals(Store.str(order, "accountId"));
    }

    private static boolean isNurse(JsonObject user, JsonObject order) {
        return !Store.str(user, "nurseId").isEmpty() && Store.str(user, "nurseId").equals(Store.str(order, "nurseId"));
    }

    private static JsonObject patientOrder(Backend.Req req) {
        JsonObject o = req.store.need(ORDERS, req.need("nursingServiceOrderId"));
        if (!isPatient(req.user(), o)) throw new Backend.Fail("105", "无权操作该订单");
        return o;
    }

    private static JsonObject nurseOrder(Backend.Req req) {
        JsonObject o = req.store.need(ORDERS, req.need("nursingServiceOrderId"));
        if (!isNurse(req.user(), o)) throw new Backend.Fail("105", "无权操作该订单");
        return o;
    }

    /** Moves the order to a new state from one of the given ones; returns the state it was in. */
    private static String move(JsonObject order, String to, String... from) {
        String was = Store.str(order, "status");
        if (!Arrays.asList(from).contains(was)) throw new Backend.Fail("106", "订单当前状态不能进行此操作");
        order.addProperty("status", to);
        return was;
    }
}
