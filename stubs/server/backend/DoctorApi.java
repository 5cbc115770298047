/*
 * Part of the backend stand-in (see Backend): doctors, hospitals, medical services and their orders (patient and doctor side), registration.
 *
 * Tables: doctors, hospitals, hospitalLevels, departments (parentId "" for the top level),
 * doctorLevels, medicalServices (a price per doctor level: <level>Price, and quickServicePrice),
 * medicalServiceOrders, registrations, evaluations (of doctors' orders) and evaluatives (rating
 * tags of type Doctor or Nurse). A doctor's services are its medicalServiceIds (comma list).
 * Order states: 0 waiting for the doctor, 1 to pay, 2 paid, 3 in service, 11 refund asked,
 * 12 refunded, 20 finished, 21 rated, -1 cancelled. Registrations: 0 booked, 1 seen, -1 cancelled.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

/**
 * Serves the doctor, hospital, order and registration requests straight from tables seeded from
 * seed-doctor.json, with no outside payment call: only the Balance branch of settle moves an order
 * on, while AliPay and WxPay just build a reply.
 */
class DoctorApi {

    static void register(Backend b) {
        b.seeds.add("seed-doctor.json");

        // ---- medical services and levels ----
        b.on("medicalservice_list.rm", req -> {
            String search = req.get("searchs").trim();
            List<JsonObject> rows = req.store.where("medicalServices", r -> Store.str(r, "medicalServiceName").contains(search));
            return Backend.object("medicalServiceList", Backend.page(rows, req));
        });
        b.on("medicalservice_details.rm", req -> {
            JsonObject s = req.store.need("medicalServices", req.need("medicalServiceId"));
            JsonObject o = new JsonObject();
            o.add("medicalService", s);
            o.add("packagesList", Store.array(req.store.where("packages", "medicalServiceId", Store.str(s, "id"))));
            return o;
        });
        b.on("doctor_level_list.rm", req -> Backend.object("doctorLevelList", Store.array(req.store.table("doctorLevels"))));
        b.on("quick_service_medical_service_details.rm", req -> {
            JsonObject s = req.store.need("medicalServices", req.need("medicalServiceId"));
            JsonObject o = new JsonObject();
            for (String f : new String[]{"medicalServiceId", "medicalServiceName", "quickServicePrice"}) o.addProperty(f, Store.str(s, f));
            o.addProperty("medicalServiceAmount", levelPrice(s, req.need("doctorLevel")));
            return o;
        });

        // ---- doctors ----
        b.on("doctor_list.rm", req -> {
            String service = req.get("medicalServiceId");
            List<JsonObject> rows = req.store.where("doctors", d -> (service.isEmpty() || offers(d, service)) && matches(d, req));
            return Backend.object("doctorList", Backend.page(sorted(rows, req, r -> doctorItem(req.store, r, req)), req));
        });
        b.on("hospital_doctor_list.rm", req -> {
            String hospital = req.need("hospitalId"), dept = req.get("departmentId");
            List<JsonObject> rows = req.store.where("doctors", d -> hospital.equals(Store.str(d, "hospitalId"))
                    && (dept.isEmpty() || dept.equals(Store.str(d, "departmentId"))) && matches(d, req));
            return Backend.object("doctorList", Backend.page(sorted(rows, req, r -> doctorItem(req.store, r, req)), req));
        });
        b.on("doctor_details.rm", req -> {
            JsonObject d = req.store.need("doctors", req.need("doctorId"));
            String id = Store.str(d, "id");
            JsonObject o = new JsonObject();
            o.add("doctor", d);
            o.add("medicalServiceList", Store.array(req.store.where("medicalServices", s -> offers(d, Store.str(s, "id")))));
            List<JsonObject> evals = req.store.where("evaluations", "doctorId", id);
            JsonArray shown = new JsonArray();
            for (JsonObject e : evals) {
                JsonObject v = new JsonObject();
                JsonObject a = req.store.find("accounts", Store.str(e, "accountId"));
                v.addProperty("userName", a == null ? "" : Store.str(a, "nickName"));
                v.addProperty("userHead", a == null ? "" : Store.str(a, "userHead"));
                v.addProperty("grade", Store.str(e, "grade"));
                v.addProperty("content", Store.str(e, "content"));
                shown.add(v);
            }
            o.add("medicalServiceOrderEvaluateList", shown);
            JsonArray tags = new JsonArray();
            for (JsonObject t : req.store.where("evaluatives", "type", "Doctor")) {
                long n = evals.stream().filter(e -> ids(Store.str(e, "evaluateIds")).contains(Store.str(t, "id"))).count();
                if (n == 0) continue;
                JsonObject v = new JsonObject();
                v.addProperty("evaluativeName", Store.str(t, "evaluativeName"));
                v.addProperty("count", String.valueOf(n));
                tags.add(v);
            }
            o.add("accountEvaluateList", tags);
            return o;
        });
        b.on("evaluative_list.rm", req -> Backend.object("evaluativeList", Store.array(req.store.where("evaluatives", "type", req.need("type")))));

        // ---- hospitals and departments ----
        b.on("hospital_level_list.rm", req -> Backend.object("map", Store.array(req.store.table("hospitalLevels"))));
        b.on("get_department_list.rm", req -> Backend.object("departmentList",
                Store.array(req.store.where("departments", "parentId", req.get("parentId")))));
        b.on("hospital_list.rm", req -> {
            String level = req.get("hospitalLevelId"), dept = req.get("departmentId");
            List<JsonObject> rows = req.store.where("hospitals", h -> (level.isEmpty() || level.equals(Store.str(h, "hospitalLevelId")))
                    && (dept.isEmpty() || ids(Store.str(h, "departmentIds")).contains(dept)));
            return Backend.object("hospitalList", Backend.page(sorted(rows, req, h -> {
                JsonObject v = h.deepCopy();
                v.addProperty("distance", req.distance(h));
                return v;
            }), req));
        });
        b.on("hospital_details.rm", req -> {
            JsonObject h = req.store.need("hospitals", req.need("hospitalId"));
            JsonObject o = new JsonObject();
            o.add("hospital", h);
            JsonArray depts = new JsonArray();
            for (String id : ids(Store.str(h, "departmentIds"))) {
                JsonObject d = req.store.find("departments", id);
                if (d != null) depts.add(d);
            }
            o.add("hospitalDepartmentList", depts);
            JsonArray docs = new JsonArray();
            for (JsonObject d : req.store.where("doctors", "hospitalId", Store.str(h, "id"))) docs.add(doctorItem(req.store, d, req));
            o.add("doctorList", docs);
            return o;
        });

        // ---- doctor bookings: the patient's side ----
        b.on("medicalserviceorder_add.rm", req -> {
            JsonObject user = req.user();
            JsonObject doctor = req.store.need("doctors", req.need("doctorId"));
            JsonObject service = req.store.need("medicalServices", req.need("medicalServiceId"));
            if (!offers(doctor, Store.str(service, "id"))) throw new Backend.Fail("101", "该医生未开通此项服务");
            JsonObject o = newOrder(req, user, doctor, service, levelPrice(service, Store.str(doctor, "doctorLevel")));
            String card = req.get("packagesOrderId");
            if (!card.isEmpty()) {
                usePackage(req.store, user, card, 1);
                o.addProperty("packagesOrderId", card);
                o.addProperty("payAmount", "0.00");
            }
            o.addProperty("status", "0");
            req.store.insert("medicalServiceOrders", o).addProperty("medicalServiceOrderId", Store.str(o, "id"));
            o.addProperty("medicalServiceNo", "YS" + Store.str(o, "createDate").replaceAll("\\D", "").substring(0, 8) + Store.str(o, "id"));
            return Backend.whole(Backend.reply("100", "预约成功", Store.str(o, "id")));
        });
        b.on("quick_service_medical_appointment_sub.rm", req -> {
            JsonObject user = req.user();
            JsonObject service = req.store.need("medicalServices", req.need("medicalServiceId"));
            String level = req.need("doctorLevel");
            JsonObject doctor = req.store.where("doctors", d -> "1".equals(Store.str(d, "quickServiceStatus"))
                    && level.equals(Store.str(d, "doctorLevel")) && offers(d, Store.str(service, "id")))
                    .stream().findFirst().orElseThrow(() -> new Backend.Fail("104", "暂无可接单的医生"));
            String amount = Wallet.money(levelPrice(service, level)).add(Wallet.money(Store.str(service, "quickServicePrice"))).toPlainString();
            JsonObject o = newOrder(req, user, doctor, service, amount);
            o.addProperty("quickService", "1");
            o.addProperty("status", "1");
            req.store.insert("medicalServiceOrders", o).addProperty("medicalServiceOrderId", Store.str(o, "id"));
            o.addProperty("medicalServiceNo", "JS" + Store.str(o, "createDate").replaceAll("\\D", "").substring(0, 8) + Store.str(o, "id"));
            try {
                return settle(req, user, o, req.need("payType"));
            } catch (Backend.Fail f) {
                req.store.table("medicalServiceOrders").remove(o);
                throw f;
            }
        });
        b.payer("medicalServiceOrderId", (req, id) -> {
            JsonObject user = req.user();
            JsonObject o = order(req, id);
            if (!Store.str(user, "id").equals(Store.str(o, "accountId"))) throw new Backend.Fail("105", "无权操作该订单");
            if (!"1".equals(Store.str(o, "status"))) throw new Backend.Fail("105", "订单当前状态不能支付");
            String coupon = req.get("ucouponId");
            BigDecimal pay = Wallet.money(Store.str(o, "amount"));
            JsonObject c = null;
            if (!coupon.isEmpty()) {
                c = req.store.where("userCoupons", r -> coupon.equals(Store.str(r, "id")) || coupon.equals(Store.str(r, "ucouponId")))
                        .stream().findFirst().orElseThrow(() -> new Backend.Fail("104", "优惠券不存在"));
                if (!Store.str(user, "id").equals(Store.str(c, "accountId")) || !"1".equals(Store.str(c, "status"))) {
                    throw new Backend.Fail("101", "优惠券不可用");
                }
                if (pay.compareTo(Wallet.money(Store.str(c, "targetPrice"))) <= 0) throw new Backend.Fail("101", "未达到优惠券使用金额");
                pay = pay.subtract(Wallet.money(Store.str(c, "couponPrice"))).max(BigDecimal.ZERO);
            }
            o.addProperty("payAmount", pay.toPlainString());
            Object reply = settle(req, user, o, req.need("payType"));
            if (c != null && "2".equals(Store.str(o, "status"))) {
                c.addProperty("status", "2");
                o.addProperty("ucouponId", coupon);
            }
            return reply;
        });
        b.on("medicalserviceorder_list.rm", req -> {
            String me = req.userId();
            return Backend.object("medicalServiceOrderList", orders(req, o -> me.equals(Store.str(o, "accountId"))));
        });
        b.on("medicalserviceorder_details.rm", req -> {
            JsonObject o = order(req, req.need("medicalServiceOrderId"));
            role(req, o);
            return orderView(req.store, o);
        });
        b.on("medicalserviceorder_cancle.rm", req -> {
            JsonObject o = order(req, req.need("medicalServiceOrderId"));
            String st = Store.str(o, "status");
            if (role(req, o).equals("patient")) {
                if (!st.equals("0") && !st.equals("1")) throw new Backend.Fail("105", "订单当前状态不能取消");
            } else {
                if (!st.equals("1") && !st.equals("2")) throw new Backend.Fail("105", "订单当前状态不能取消");
                if (st.equals("2")) giveBack(req.store, o, "预约取消退款");
            }
            if (!st.equals("2")) releasePackage(req.store, o);
            o.addProperty("status", "-1");
            return Backend.done("订单已取消");
        });
        b.on("medicalserviceorder_refund.rm", req -> {
            JsonObject o = patientOrder(req);
            move(o, "申请退款", "11", "2", "3");
            return Backend.done("已申请退款");
        });
        b.on("medicalserviceorder_finish.rm", req -> {
            JsonObject o = patientOrder(req);
            move(o, "确认完成", "20", "3", "19");
            JsonObject doctor = req.store.find("doctors", Store.str(o, "doctorId"));
            JsonObject account = doctor == null ? null : req.store.find("accounts", Store.str(doctor, "accountId"));
            if (account != null && Wallet.money(Store.str(o, "payAmount")).signum() > 0) {
                Wallet.credit(req.store, account, Store.str(o, "payAmount"), "预约服务收入");
            }
            JsonObject s = req.store.find("medicalServices", Store.str(o, "medicalServiceId"));
            if (s != null) s.addProperty("saleCount", String.valueOf(Integer.parseInt("0" + Store.str(s, "saleCount")) + 1));
            return Backend.done("服务已完成");
        });
        b.on("medicalserviceorderevaluate_add.rm", req -> {
            JsonObject o = patientOrder(req);
            String grade = req.need("grade");
            if (!grade.matches("[1-5]")) throw new Backend.Fail("101", "请选择评分");
            String content = req.need("content");
            move(o, "评价", "21", "20");
            JsonObject e = new JsonObject();
            e.addProperty("medicalServiceOrderId", Store.str(o, "id"));
            e.addProperty("doctorId", Store.str(o, "doctorId"));
            e.addProperty("accountId", Store.str(o, "accountId"));
            e.addProperty("grade", grade);
            e.addProperty("content", content);
            e.addProperty("evaluateIds", req.get("evaluateIds"));
            e.addProperty("createDate", Wallet.now());
            req.store.insert("evaluations", e);
            JsonObject doctor = req.store.find("doctors", Store.str(o, "doctorId"));
            if (doctor != null) {
                double avg = req.store.where("evaluations", "doctorId", Store.str(doctor, "id")).stream()
                        .mapToInt(r -> Integer.parseInt(Store.str(r, "grade"))).average().orElse(5);
                doctor.addProperty("score", String.format("%.1f", avg));
            }
            return orderView(req.store, o);
        });

        // ---- doctor bookings: the doctor's side ----
        b.on("doctorbench_medicalserviceorder_list.rm", req -> {
            String doctor = Store.str(myDoctor(req), "id");
            return Backend.object("medicalServiceOrderList", orders(req, o -> doctor.equals(Store.str(o, "doctorId"))));
        });
        b.on("medicalserviceorder_agree.rm", req -> {
            JsonObject o = doctorOrder(req);
            // An order a package card covers has nothing left to pay.
            move(o, "接受", Store.str(o, "packagesOrderId").isEmpty() ? "1" : "2", "0");
            return Backend.done("已接受预约");
        });
        b.on("medicalserviceorder_refuse.rm", req -> {
            JsonObject o = doctorOrder(req);
            move(o, "拒绝", "-1", "0");
            releasePackage(req.store, o);
            return Backend.done("已拒绝预约");
        });
        b.on("medicalserviceorder_begin.rm", req -> {
            move(doctorOrder(req), "开始服务", "3", "2");
            return Backend.done("服务已开始");
        });
        b.on("medicalserviceorder_refund_agree.rm", req -> {
            JsonObject o = doctorOrder(req);
            move(o, "确认退款", "12", "11");
            giveBack(req.store, o, "预约退款");
            releasePackage(req.store, o);
            return Backend.done("已同意退款");
        });
        b.on("doctorbench_index.rm", req -> {
            JsonObject d = myDoctor(req);
            JsonObject o = new JsonObject();
            JsonObject v = d.deepCopy();
            v.addProperty("doctorLevel", levelName(req.store, Store.str(d, "doctorLevel")));
            o.add("doctor", v);
            o.addProperty("pendingCount", String.valueOf(req.store.where("medicalServiceOrders",
                    r -> Store.str(d, "id").equals(Store.str(r, "doctorId")) && "0".equals(Store.str(r, "status"))).size()));
            return o;
        });
        b.on("workbench_doctor_medicalservice_set_list.rm", req -> {
            JsonObject d = myDoctor(req);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : req.store.table("medicalServices")) {
                JsonObject v = s.deepCopy();
                v.addProperty("doctorMedicalServiceId", Store.str(d, "id") + "-" + Store.str(s, "id"));
                v.addProperty("status", offers(d, Store.str(s, "id")) ? "1" : "0");
                rows.add(v);
            }
            return Backend.object("medicalServiceList", Backend.page(rows, req));
        });
        b.on("workbench_doctor_medicalservice_set_sub.rm", req -> {
            JsonObject d = myDoctor(req);
            List<String> chosen = ids(req.get("medicalServiceIds"));
            for (String id : chosen) req.store.need("medicalServices", id);
            d.addProperty("medicalServiceIds", String.join(",", chosen));
            return Backend.done("设置成功");
        });
        b.on("doctor_userinfo_data_sub.rm", req -> {
            JsonObject d = myDoctor(req);
            String start = req.get("startTime"), end = req.get("endTime");
            if (!start.isEmpty() && !end.isEmpty() && start.compareTo(end) >= 0) throw new Backend.Fail("101", "结束时间需晚于开始时间");
            if (req.params.containsKey("departmentId") && !req.get("departmentId").isEmpty()) {
                d.addProperty("departmentName", Store.str(req.store.need("departments", req.get("departmentId")), "departmentName"));
            }
            for (Map.Entry<String, String> p : req.params.entrySet()) {
                String f = p.getKey().equals("telephone") ? "doctorTelephone" : p.getKey();
                if (f.equals("departmentId") && p.getValue().isEmpty()) continue; // no department picked: it stays
                if (Arrays.asList("startTime", "endTime", "isRegister", "registerCondition", "hospitalName", "departmentId", "doctorAdept",
                        "quickServiceStatus", "province", "city", "district", "address", "doctorTelephone", "lng", "lat").contains(f)) {
                    d.addProperty(f, p.getValue());
                }
            }
            return Backend.whole(Backend.reply("100", "保存成功", null));
        });

        // ---- registration (挂号) ----
        b.on("doctor_register_details.rm", req -> {
            JsonObject d = req.store.need("doctors", req.need("doctorId"));
            JsonObject v = d.deepCopy();
            v.addProperty("doctorLevel", levelName(req.store, Store.str(d, "doctorLevel")));
            v.addProperty("registerCount", String.valueOf(req.store.where("registrations",
                    r -> Store.str(d, "id").equals(Store.str(r, "doctorId")) && "1".equals(Store.str(r, "status"))).size()));
            JsonObject h = req.store.find("hospitals", Store.str(d, "hospitalId"));
            v.addProperty("hospitalTelephone", h == null ? "" : Store.str(h, "telephone"));
            if (h != null) v.addProperty("address", Store.str(h, "hospitalAddress"));
            JsonObject o = new JsonObject();
            o.add("doctor", v);
            return o;
        });
        b.on("register_add.rm", req -> {
            JsonObject user = req.user();
            JsonObject d = req.store.need("doctors", req.need("doctorId"));
            if (!"1".equals(Store.str(d, "isRegister"))) throw new Backend.Fail("105", "该医生暂未开放挂号");
            String date = req.need("arrivalDate");
            String[] parts = date.trim().split("\\s+");
            String time = parts.length < 2 ? "" : (parts[1].length() == 7 ? "0" : "") + parts[1];
            if (time.compareTo(Store.str(d, "startTime")) < 0 || time.compareTo(Store.str(d, "endTime")) > 0) {
                throw new Backend.Fail("101", "请选择医生出诊时间内的时间");
            }
            JsonObject r = new JsonObject();
            r.addProperty("accountId", Store.str(user, "id"));
            r.addProperty("doctorId", Store.str(d, "id"));
            r.addProperty("arrivalDate", date);
            r.addProperty("status", "0");
            r.addProperty("createDate", Wallet.now());
            req.store.insert("registrations", r).addProperty("registerId", Store.str(r, "id"));
            r.addProperty("registerNo", "GH" + Store.str(r, "createDate").replaceAll("\\D", "").substring(0, 8) + Store.str(r, "id"));
            return Backend.whole(Backend.reply("100", "挂号成功", Store.str(r, "id")));
        });
        b.on("my_register_list.rm", req -> {
            String me = req.userId(), status = req.get("status");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : req.store.where("registrations", r -> me.equals(Store.str(r, "accountId"))
                    && (status.isEmpty() || status.equals(Store.str(r, "status"))))) {
                JsonObject v = r.deepCopy();
                JsonObject d = req.store.find("doctors", Store.str(r, "doctorId"));
                JsonObject h = d == null ? null : req.store.find("hospitals", Store.str(d, "hospitalId"));
                for (String f : new String[]{"doctorName", "doctorHead", "hospitalName", "departmentName"}) v.addProperty(f, d == null ? "" : Store.str(d, f));
                v.addProperty("doctorLevelName", d == null ? "" : levelName(req.store, Store.str(d, "doctorLevel")));
                v.addProperty("hospitalAddress", h == null ? "" : Store.str(h, "hospitalAddress"));
                rows.add(0, v);
            }
            return Backend.object("registerList", Backend.page(rows, req));
        });
        b.on("register_cancel.rm", req -> {
            JsonObject r = req.store.need("registrations", req.need("registerId"));
            if (!req.userId().equals(Store.str(r, "accountId"))) throw new Backend.Fail("105", "无权操作该挂号");
            if (!"0".equals(Store.str(r, "status"))) throw new Backend.Fail("105", "该挂号不能取消");
            r.addProperty("status", "-1");
            return Backend.done("已取消挂号");
        });
    }

    static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        for (String s : csv.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    private static boolean offers(JsonObject doctor, String serviceId) {
        return ids(Store.str(doctor, "medicalServiceIds")).contains(serviceId);
    }

    /** The doctor filters the lists send: sex ("1" male, "0" female) and level, "" for any. */
    private static boolean matches(JsonObject d, Backend.Req req) {
        String sex = req.get("sex"), level = req.get("doctorLevel");
        return (sex.isEmpty() || sex.equals(Store.str(d, "sex"))) && (level.isEmpty() || level.equals(Store.str(d, "doctorLevel")));
    }

    /** Rows as shown, in the order asked for: "Distance" nearest first, "Score" best first. */
    private static List<JsonObject> sorted(List<JsonObject> rows, Backend.Req req, Function<JsonObject, JsonObject> view) {
        List<JsonObject> out = new ArrayList<>(rows);
        if ("Distance".equals(req.get("order"))) {
            out.sort(Comparator.comparingDouble(req::km));
        } else if ("Score".equals(req.get("order"))) {
            out.sort(Comparator.comparingDouble((JsonObject r) -> Double.parseDouble("0" + Store.str(r, "score"))).reversed());
        }
        out.replaceAll(view::apply);
        return out;
    }

    private static JsonObject doctorItem(Store store, JsonObject d, Backend.Req req) {
        JsonObject v = d.deepCopy();
        v.addProperty("doctorLevel", levelName(store, Store.str(d, "doctorLevel")));
        v.addProperty("distance", req.distance(d));
        return v;
    }

    static String levelName(Store store, String level) {
        for (JsonObject l : store.table("doctorLevels")) if (level.equals(Store.str(l, "doctorLevel"))) return Store.str(l, "doctorLevelName");
        return "";
    }

    private static String levelPrice(JsonObject service, String level) {
        String p = Store.str(service, level + "Price");
        if (p.isEmpty()) throw new Backend.Fail("101", "医生级别有误");
        return p;
    }
    private static JsonObject myDoctor(Backend.Req req) {
        String id = Store.str(req.user(), "doctorId");
        JsonObject d = id.isEmpty() ? null : req.store.find("doctors", id);
        if (d == null) throw new Backend.Fail("102", "请使用医生账号登录");
        return d;
    }

    private static JsonObject order(Backend.Req req, String id) {
        JsonObject o = req.store.find("medicalServiceOrders", id);
        if (o == null) throw new Backend.Fail("104", "订单不存在");
        return o;
    }

    /** "patient" or "doctor": who the caller is to the order; anyone else is refused. */
    private static String role(Backend.Req req, JsonObject o) {
        JsonObject u = req.user();
        if (Store.str(u, "id").equals(Store.str(o, "accountId"))) return "patient";
        if (!Store.str(u, "doctorId").isEmpty() && Store.str(u, "doctorId").equals(Store.str(o, "doctorId"))) return "doctor";
        throw new Backend.Fail("105", "无权操作该订单");
    }

    private static JsonObject patientOrder(Backend.Req req) {
        JsonObject o = order(req, req.need("medicalServiceOrderId"));
        if (!role(req, o).equals("patient")) throw new Backend.Fail("105", "无权操作该订单");
        return o;
    }

    private static JsonObject doctorOrder(Backend.Req req) {
        JsonObject o = order(req, req.need("medicalServiceOrderId"));
        if (!role(req, o).equals("doctor")) throw new Backend.Fail("105", "无权操作该订单");
        return o;
    }

    /** Moves the order to the new state if it is in one of the given ones. */
    private static void move(JsonObject o, String action, String to, String... from) {
        if (!Arrays.asList(from).contains(Store.str(o, "status"))) throw new Backend.Fail("105", "订单当前状态不能" + action);
        o.addProperty("status", to);
    }

    private static JsonObject newOrder(Backend.Req req, JsonObject user, JsonObject doctor, JsonObject service, String amount) {
        JsonObject o = new JsonObject();
        o.addProperty("accountId", Store.str(user, "id"));
        o.addProperty("doctorId", Store.str(doctor, "id"));
        o.addProperty("medicalServiceId", Store.str(service, "id"));
        o.addProperty("medicalServiceName", Store.str(service, "medicalServiceName"));
        o.addProperty("arrivalDate", req.need("arrivalDate"));
        o.addProperty("address", req.need("address"));
        for (String f : new String[]{"lng", "lat", "remark"}) o.addProperty(f, req.get(f));
        o.addProperty("amount", Wallet.money(amount).toPlainString());
        o.addProperty("payAmount", Wallet.money(amount).toPlainString());
        o.addProperty("createDate", Wallet.now());
        return o;
    }

    /**
     * Pays the order of the amount it asks for: from the balance at once (state 2), or by Alipay
     * or WeChat, whose stand-ins never pay (the order stays to pay); returns the reply.
     */
    private static Object settle(Backend.Req req, JsonObject user, JsonObject o, String payType) {
        o.addProperty("payType", payType);
        switch (payType) {
            case "Balance":
                Wallet.pay(req.store, user, Store.str(o, "payAmount"), req.params.get("pwd"), "医生预约：" + Store.str(o, "medicalServiceName"));
                o.addProperty("status", "2");
                return Backend.whole(Backend.reply("100", "支付成功", ""));
            case "AliPay":
                // A real Alipay app payment takes an order string signed by the merchant; this
                // reply carries only an unsigned query of out_trade_no, total_amount and subject.
                return Backend.whole(Backend.reply("100", "请在支付宝完成支付", "out_trade_no=" + Store.str(o, "id")
                        + "&total_amount=" + Store.str(o, "payAmount") + "&subject=" + Store.str(o, "medicalServiceName")));
            case "WxPay":
                JsonObject w = new JsonObject();
                w.addProperty("appId", "wx-standin");
                w.addProperty("partnerId", "standin");
                w.addProperty("prepayId", "prepay-" + Store.str(o, "id"));
                w.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
                w.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                // WeChat Pay's app payment needs a real appid and partnerid and a sign computed
                // over these fields; here appId and partnerId are fixed words, sign is empty, and
                // the prepayId names no prepay order that WeChat created.
                w.addProperty("sign", "");
                return w;
            default:
                throw new Backend.Fail("101", "不支持的支付方式");
        }
    }

    /** Pays the patient back what the order took from the balance. */
    private static void giveBack(Store store, JsonObject o, String title) {
        JsonObject a = store.find("accounts", Store.str(o, "accountId"));
        if (a != null && "Balance".equals(Store.str(o, "payType")) && Wallet.money(Store.str(o, "payAmount")).signum() > 0) {
            Wallet.credit(store, a, Store.str(o, "payAmount"), title);
        }
    }

    /** Uses (by 1) or gives back (by -1) one service of a package card (health's packageOrders). */
    static void usePackage(Store store, JsonObject user, String cardId, int by) {
        JsonObject card = store.find("packageOrders", cardId);
        if (card == null || !Store.str(user, "id").equals(Store.str(card, "accountId"))) throw new Backend.Fail("104", "套餐卡不存在");
        int used = Integer.parseInt("0" + Store.str(card, "useCount")) + by;
        if (used > Integer.parseInt("0" + Store.str(card, "count"))) throw new Backend.Fail("105", "套餐卡次数已用完");
        card.addProperty("useCount", String.valueOf(Math.max(0, used)));
    }

    static void releasePackage(Store store, JsonObject o) {
        String card = Store.str(o, "packagesOrderId");
        JsonObject user = store.find("accounts", Store.str(o, "accountId"));
        if (!card.isEmpty() && user != null && store.find("packageOrders", card) != null) usePackage(store, user, card, -1);
    }

    /** The caller's orders of the status asked for ("" all), newest first, one page. */
    private static JsonArray orders(Backend.Req req, java.util.function.Predicate<JsonObject> mine) {
        String status = req.get("status");
        List<JsonObject> rows = req.store.where("medicalServiceOrders", o -> mine.test(o) && (status.isEmpty() || status.equals(Store.str(o, "status"))));
        Collections.reverse(rows);
        rows.replaceAll(o -> orderView(req.store, o));
        return Backend.page(rows, req);
    }

    /** An order as both sides' lists and details show it. */
    private static JsonObject orderView(Store store, JsonObject o) {
        JsonObject v = o.deepCopy();
        JsonObject d = store.find("doctors", Store.str(o, "doctorId"));
        for (String f : new String[]{"doctorName", "doctorHead", "hospitalName", "departmentName"}) v.addProperty(f, d == null ? "" : Store.str(d, f));
        v.addProperty("doctorLevelName", d == null ? "" : levelName(store, Store.str(d, "doctorLevel")));
        JsonObject a = store.find("accounts", Store.str(o, "accountId"));
        v.addProperty("userName", a == null ? "" : Store.str(a, "nickName"));
        v.addProperty("userHead", a == null ? "" : Store.str(a, "userHead"));
        List<JsonObject> e = store.where("evaluations", "medicalServiceOrderId", Store.str(o, "id"));
        if (!e.isEmpty()) v.add("evaluateDetails", e.get(0));
        return v;
    }
}
