/*
 * Part of the backend stand-in (see Backend): health packages and their cards, exam bookings and reports, health news, special services.
 *
 * Tables: packages {type physical/doctor/nurser, amount, count, ...}; packageOrders (the package
 * cards) {accountId, status "0" unpaid / "1" paid, count, useCount, hospitalId, ...: a booking made
 * with a card adds one to useCount}; hospitalPhysicalExaminations (which hospital offers which
 * exam); physicalOrders {status "0" booked, "-1" cancelled, "1" examined, "2" report out} with the
 * examinee's identity; physicals (reports) with their physicalDetailsList; healthTypes,
 * healthInfos, healthComments, healthPraises, healthSliders; specialTypes, specialServices (each
 * names a medical "ms" or nursing "hl" service by serviceId).
 */
package backend;

import static backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

class HealthApi {

    /** packagesType as the shop's tabs send it: the index into these types. */
    private static final String[] PACKAGE_TYPES = {"physical", "doctor", "nurser"};
    private static final String[] CARD_FIELDS = {"packagesId", "packagesName", "img", "type", "serviceName", "amount", "count",
            "doctorLevel", "doctorLevelName", "nurseLevel", "nurseLevelName", "physicalExaminationId", "medicalServiceId", "nursingServiceId"};
    private static final String[] EXAMINEE = {"identityUserName", "identityNo", "sex", "birthday"};

    static void register(Backend b) {
        b.seeds.add("seed-health.json");

        // The package shop.
        b.on("packages_index.rm", req -> {
            JsonObject o = new JsonObject();
            o.add("sliderList", Store.array(req.store.where("healthSliders", "sliderType", "packages")));
            o.add("packagesList", Store.array(req.store.table("packages")));
            return o;
        });
        b.on("packages_list.rm", req -> {
            String t = req.get("packagesType");
            List<JsonObject> rows = req.store.table("packages");
            if (!t.isEmpty()) {
                if (!t.matches("[0-2]")) throw new Backend.Fail("101", "套餐类型有误");
                rows = req.store.where("packages", "type", PACKAGE_TYPES[Integer.parseInt(t)]);
            }
            return Backend.object("packagesList", Backend.page(rows, req));
        });
        b.on("packages_details.rm", req -> Backend.object("packages", req.store.need("packages", req.need("packagesId"))));

        // Buying a package makes an unpaid card; pay_sub.rm pays it.
        b.on("packagesorder_add.rm", req -> {
            String uid = req.userId();
            JsonObject p = req.store.need("packages", req.need("packagesId"));
            JsonObject card = new JsonObject();
            card.addProperty("accountId", uid);
            for (String f : CARD_FIELDS) card.addProperty(f, str(p, f));
            card.addProperty("useCount", "0");
            card.addProperty("status", "0");
            card.addProperty("hospitalId", "");
            card.addProperty("createDate", Wallet.now());
            req.store.insert("packageOrders", card);
            card.addProperty("packagesOrderId", str(card, "id"));
            card.addProperty("packagesOrderNo", orderNo("TC", card));
            return card;
        });
        b.payer("packagesOrderId", HealthApi::payCard);
        b.on("packagesorder_list.rm", req -> {
            String uid = req.userId(), status = req.get("status");
            List<JsonObject> rows = newestFirst(req.store.where("packageOrders", r -> uid.equals(str(r, "accountId"))
                    && (status.isEmpty() || status.equals(str(r, "status")))));
            return Backend.object("packagesOrderList", Backend.page(rows, req));
        });

        // Booking an exam with a card, and the exam orders and reports.
        b.on("hospitalphysicalexamination_list.rm", req -> {
            String exam = req.need("physicalExaminationId");
            JsonArray out = new JsonArray();
            for (JsonElement e : Backend.page(req.store.where("hospitalPhysicalExaminations", "physicalExaminationId", exam), req)) {
                JsonObject r = e.getAsJsonObject(), h = req.store.need("hospitals", str(r, "hospitalId")).deepCopy();
                h.addProperty("hospitalId", str(r, "hospitalId"));
                h.addProperty("hospitalPhysicalExaminationId", str(r, "id"));
                h.addProperty("saleCount", str(r, "saleCount"));
                h.addProperty("distance", req.metres(h));
                out.add(h);
            }
            return Backend.object("hospitalPhysicalExaminationList", out);
        });
        b.on("physicalexaminationorder_add.rm", req -> {
            JsonObject user = req.user();
            JsonObject card = req.mine("packageOrders", req.need("packagesOrderId"));
            String hospitalId = req.need("hospitalId");
            if (!"1".equals(str(card, "status"))) throw new Backend.Fail("105", "套餐未支付");
            if (!"physical".equals(str(card, "type"))) throw new Backend.Fail("105", "该套餐不含体检");
            int used = Integer.parseInt(str(card, "useCount"));
            if (used >= Integer.parseInt(str(card, "count"))) throw new Backend.Fail("105", "套餐卡已用完");
            String exam = str(card, "physicalExaminationId");
            if (req.store.where("hospitalPhysicalExaminations", r -> hospitalId.equals(str(r, "hospitalId"))
                    && exam.equals(str(r, "physicalExaminationId"))).isEmpty()) {
                throw new Backend.Fail("105", "该医院不提供此体检");
            }
            JsonObject h = req.store.need("hospitals", hospitalId);
            JsonObject o = new JsonObject();
            o.addProperty("accountId", str(user, "id"));
            o.addProperty("packagesOrderId", str(card, "id"));
            o.addProperty("physicalExaminationId", exam);
            o.addProperty("physicalExaminationName", str(card, "serviceName"));
            o.addProperty("hospitalId", hospitalId);
            o.addProperty("hospitalName", str(h, "hospitalName"));
            o.addProperty("hospitalHead", str(h, "hospitalHead"));
            for (String f : EXAMINEE) o.addProperty(f, str(user, f));
            if (str(o, "identityUserName").isEmpty()) o.addProperty("identityUserName", str(user, "nickName"));
            o.addProperty("status", "0");
            o.addProperty("createDate", Wallet.now());
            req.store.insert("physicalOrders", o);
            o.addProperty("physicalExaminationOrderId", str(o, "id"));
            o.addProperty("physicalExaminationOrderNo", orderNo("TJ", o));
            card.addProperty("useCount", String.valueOf(used + 1));
            card.addProperty("hospitalId", hospitalId);
            return Backend.whole(Backend.reply("100", "预约成功", ""));
        });
        b.on("physicalexaminationorder_list.rm", req -> {
            String uid = req.userId(), status = req.get("status");
            List<JsonObject> rows = newestFirst(req.store.where("physicalOrders", r -> uid.equals(str(r, "accountId"))
                    && (status.isEmpty() || status.equals(str(r, "status")))));
            return Backend.object("physicalExaminationOrderList", Backend.page(rows, req));
        });
        b.on("physicalexaminationorder_cancle.rm", req -> {
            JsonObject o = req.mine("physicalOrders", req.need("physicalExaminationOrderId"));
            if (!"0".equals(str(o, "status"))) throw new Backend.Fail("105", "当前状态不能取消");
            o.addProperty("status", "-1");
            JsonObject card = req.store.find("packageOrders", str(o, "packagesOrderId"));
            if (card != null) card.addProperty("useCount", String.valueOf(Integer.parseInt(str(card, "useCount")) - 1));
            return Backend.whole(Backend.reply("100", "取消成功", ""));
        });
        b.on("physical_list.rm", req -> Backend.object("physicalList",
                Backend.page(newestFirst(req.store.where("physicals", "accountId", req.userId())), req)));
        // By report (physicalId) or by exam order (physicalExaminationId: that order's report, if out).
        b.on("physical_details.rm", req -> {
            JsonObject who, report;
            if (!req.get("physicalId").isEmpty()) {
                who = report = req.mine("physicals", req.get("physicalId"));
            } else {
                who = req.mine("physicalOrders", req.need("physicalExaminationId"));
                List<JsonObject> r = req.store.where("physicals", "physicalExaminationOrderId", str(who, "id"));
                report = r.isEmpty() ? new JsonObject() : r.get(0);
            }
            JsonObject user = new JsonObject();
            for (String f : EXAMINEE) user.addProperty(f, str(who, f));
            user.addProperty("age", age(str(who, "birthday")));
            JsonObject physical = new JsonObject();
            physical.addProperty("imgs", str(report, "imgs"));
            JsonObject o = new JsonObject();
            o.add("userInfo", user);
            o.add("physical", physical);
            o.add("physicalDetailsList", report.has("physicalDetailsList") ? report.get("physicalDetailsList") : new JsonArray());
            return o;
        });

        // Health news.
        b.on("health_inform_index.rm", req -> {
            JsonObject o = new JsonObject();
            o.add("healthTypes", Store.array(req.store.table("healthTypes")));
            o.add("hotHealthInfos", Store.array(req.store.where("healthInfos", "indexs", "1")));
            o.add("sliderList", Store.array(req.store.where("healthSliders", "sliderType", "health")));
            return o;
        });
        b.on("health_info_list_more.rm", req -> Backend.object("healthInfos",
                Backend.page(newestFirst(req.store.where("healthInfos", "healthTypeId", req.need("healthTypeId"))), req)));
        b.on("health_info_detail.rm", req -> {
            JsonObject info = req.store.need("healthInfos", req.need("healthId")).deepCopy();
            JsonObject user = req.store.accountByToken(req.token);
            info.addProperty("praiseCount", String.valueOf(req.store.where("healthPraises", "healthId", str(info, "id")).size()));
            info.addProperty("isPraise", user != null && !praises(req, str(user, "id")).isEmpty() ? "1" : "0");
            return Backend.object("healthInfo", info);
        });
        // the favourites' health tab opens an article in the shared detail screen (title, createDate, content)
        b.on("health_details.rm", req -> req.store.need("healthInfos", req.need("healthId")));
        b.on("health_evaluate_list.rm", req -> Backend.object("healthEvaluates",
                Backend.page(newestFirst(req.store.where("healthComments", "healthId", req.need("healthId"))), req)));
        b.on("health_info_evaluate.rm", req -> {
            JsonObject user = req.user();
            JsonObject info = req.store.need("healthInfos", req.need("healthId"));
            JsonObject c = new JsonObject();
            c.addProperty("healthId", str(info, "id"));
            c.addProperty("accountId", str(user, "id"));
            c.addProperty("userName", str(user, "nickName"));
            c.addProperty("userHead", str(user, "userHead"));
            c.addProperty("content", req.need("content"));
            c.addProperty("createDate", Wallet.now());
            req.store.insert("healthComments", c);
            return Backend.whole(Backend.reply("100", "评论成功", ""));
        });
        // A like toggles.
        b.on("health_info_praise.rm", req -> {
            String uid = req.userId();
            List<JsonObject> mine = praises(req, uid);
            if (!mine.isEmpty()) {
                req.store.table("healthPraises").removeAll(mine);
                return Backend.whole(Backend.reply("100", "已取消点赞", ""));
            }
            JsonObject p = new JsonObject();
            p.addProperty("healthId", str(req.store.need("healthInfos", req.need("healthId")), "id"));
            p.addProperty("accountId", uid);
            req.store.insert("healthPraises", p);
            return Backend.whole(Backend.reply("100", "点赞成功", ""));
        });

        // Special services: each row shows the name and price of the service it names.
        b.on("specialtype_list.rm", req -> Backend.object("specialTypeList", Backend.page(req.store.table("specialTypes"), req)));
        b.on("specialservice_list.rm", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : Backend.page(req.store.where("specialServices", "specialTypeId", req.need("specialTypeId")), req)) {
                JsonObject r = e.getAsJsonObject();
                boolean ms = "ms".equals(str(r, "type"));
                JsonObject s = req.store.need(ms ? "medicalServices" : "nursingServices", str(r, "serviceId"));
                JsonObject o = new JsonObject();
                o.addProperty("id", str(r, "serviceId"));
                o.addProperty("title", str(s, ms ? "medicalServiceName" : "nursingServiceName"));
                o.addProperty("remark", str(r, "remark"));
                o.addProperty("price", str(s, ms ? "primaryPrice" : "price"));
                o.addProperty("type", str(r, "type"));
                out.add(o);
            }
            return Backend.object("specialServiceList", out);
        });
    }

    /** pay_sub.rm for a card: priced from the card, less a usable coupon; the balance pays at once. */
    private static Object payCard(Backend.Req req, String cardId) {
        JsonObject user = req.user();
        JsonObject card = req.mine("packageOrders", cardId);
        if (!"0".equals(str(card, "status"))) throw new Backend.Fail("105", "订单已支付");
        BigDecimal amount = Wallet.money(str(card, "amount"));
        JsonObject coupon = null;
        if (!req.get("ucouponId").isEmpty()) {
            coupon = req.store.find("userCoupons", req.get("ucouponId"));
            if (coupon == null || !str(user, "id").equals(str(coupon, "accountId")) || !"1".equals(str(coupon, "status"))
                    || amount.compareTo(Wallet.money(str(coupon, "targetPrice"))) <= 0) {
                throw new Backend.Fail("101", "优惠券不可用");
            }
            amount = amount.subtract(Wallet.money(str(coupon, "couponPrice")));
        }
        String no = orderNo("TC", card);
        switch (req.need("payType")) {
            case "Balance":
                Wallet.pay(req.store, user, amount.toPlainString(), null, "购买套餐：" + str(card, "packagesName"));
                card.addProperty("status", "1");
                card.addProperty("payType", "Balance");
                card.addProperty("payAmount", amount.toPlainString());
                if (coupon != null) {
                    coupon.addProperty("status", "2");
                    card.addProperty("ucouponId", str(coupon, "id"));
                }
                JsonObject p = req.store.find("packages", str(card, "packagesId"));
                if (p != null) p.addProperty("saleCount", String.valueOf(Integer.parseInt(str(p, "saleCount")) + 1));
                return Backend.whole(Backend.reply("100", "支付成功", new JsonObject()));
            case "WxPay": // a prepay that the stand-in WeChat never completes: the card stays unpaid
                JsonObject wx = new JsonObject();
                wx.addProperty("appId", "wx-stand-in");
                wx.addProperty("partnerId", "stand-in");
                wx.addProperty("prepayId", "wx" + no);
                wx.addProperty("nonceStr", no);
                wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.addProperty("sign", "stand-in");
                return wx;
            case "AliPay": // the order string for the stand-in Alipay, which never pays
                return "out_trade_no=" + no + "&subject=" + str(card, "packagesName") + "&total_amount=" + amount.toPlainString();
            default:
                throw new Backend.Fail("101", "不支持的支付方式");
        }
    }
    private static List<JsonObject> praises(Backend.Req req, String uid) {
        String healthId = req.need("healthId");
        return req.store.where("healthPraises", r -> healthId.equals(str(r, "healthId")) && uid.equals(str(r, "accountId")));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        Collections.reverse(rows);
        return rows;
    }

    private static String orderNo(String prefix, JsonObject row) {
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + str(row, "id");
    }

    /** Whole years since a yyyy-MM-dd birthday, "" without one. */
    private static String age(String birthday) {
        if (!birthday.matches("\\d{4}-\\d{2}-\\d{2}")) return "";
        Calendar now = Calendar.getInstance();
        int y = Integer.parseInt(birthday.substring(0, 4)), md = Integer.parseInt(birthday.substring(5, 7) + birthday.substring(8));
        int age = now.get(Calendar.YEAR) - y - ((now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH) < md ? 1 : 0);
        return String.valueOf(age);
    }
}
