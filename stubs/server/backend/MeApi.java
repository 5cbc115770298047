/*
 * Part of the backend stand-in (see Backend): the patient's Me tab: profile, real-name check, addresses, favourites, coupons, health records, family cards, wallet.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

class MeApi {

    /** Favourites' target types: the table they point into and its name, text and picture fields. */
    private static final String[][] TARGETS = {
            {"doctor", "doctors", "doctorName", "doctorAdept", "doctorHead"},
            {"nurse", "nurses", "nurseName", "nurseAdept", "nurseHead"},
            {"hospital", "hospitals", "hospitalName", "hospitalAddress", "hospitalHead"},
            {"health", "healthInfos", "title", "content", "imgs"},
            {"drug", "drugs", "drugName", "content", "imgs"},
            {"goods", "goods", "goodsName", "price", "goodsHead"},
            {"store", "pharmacies", "pharmacyName", "pharmacyAddress", "pharmacyHead"},
    };

    static void register(Backend b) {
        b.seeds.add("seed-me.json");

        // profile and head picture
        b.on("userinfo_data.rm", req -> {
            JsonObject a = req.user(), o = new JsonObject();
            for (String f : new String[]{"address", "age", "companyName", "identityNo", "identityUserName", "maritalStatus",
                    "mobile", "nationality", "nickName", "positionName", "sex"}) {
                o.addProperty(f, Store.str(a, f));
            }
            JsonObject job = req.store.find("occupations", Store.str(a, "occupationId"));
            o.addProperty("occupationName", job == null ? "" : Store.str(job, "occupationName"));
            return o;
        });
        b.on("userinfo_data_sub.rm", req -> {
            JsonObject a = req.user();
            // an unpicked occupation or marital status is sent empty: it stays as it was
            String job = req.get("occupationId"), married = req.get("maritalStatus");
            if (!job.isEmpty()) req.store.need("occupations", job);
            if (!married.isEmpty() && !married.matches("[0-3]")) throw new Backend.Fail("101", "婚姻状况有误");
            for (String f : new String[]{"address", "companyName", "nationality", "positionName"}) a.addProperty(f, req.get(f));
            if (!job.isEmpty()) a.addProperty("occupationId", job);
            if (!married.isEmpty()) a.addProperty("maritalStatus", married);
            return done("保存成功", "");
        });
        b.on("occupation_list.rm", req -> req.store.table("occupations"));
        b.on("userhead_edit.rm", req -> {
            JsonObject a = req.user();
            byte[] file = req.files.get("userHead_file");
            if (file == null || file.length == 0) throw new Backend.Fail("101", "请选择头像");
            a.addProperty("userHead", req.store.upload(file));
            return done("修改成功", Store.str(a, "userHead"));
        });
        b.on("identification_sub.rm", req -> {
            JsonObject a = req.user();
            String pass = Store.str(a, "isPass");
            if (pass.equals("0")) throw new Backend.Fail("101", "实名认证正在审核");
            if (pass.equals("1")) throw new Backend.Fail("101", "实名认证已通过");
            String name = req.need("identityUserName"), no = req.need("identityNo");
            if (!no.matches("\\d{17}[\\dXx]")) throw new Backend.Fail("101", "身份证号格式有误");
            a.addProperty("identityUserName", name);
            a.addProperty("identityNo", no.toUpperCase());
            a.addProperty("isPass", "0");
            return done("提交成功，请等待审核", "");
        });

        // addresses and regions
        b.on("deliveryaddress_list.rm", req -> Backend.object("deliveryAddressList", Store.array(req.store.where("addresses", "accountId", req.userId()))));
        b.on("deliveryaddress_add.rm", req -> {
            JsonObject row = new JsonObject();
            row.addProperty("accountId", req.userId());
            fillAddress(req, row);
            return keyed(req.store.insert("addresses", row), "deliveryAddressId");
        });
        b.on("deliveryaddress_edit.rm", req -> {
            JsonObject row = req.mine("addresses", req.need("deliveryAddressId"));
            fillAddress(req, row);
            return row;
        });
        b.on("deliveryaddress_delete.rm", req -> {
            req.store.table("addresses").remove(req.mine("addresses", req.need("deliveryAddressId")));
            return done("删除成功", "");
        });
        b.on("deliveryaddress_default.rm", req -> {
            JsonObject row = req.mine("addresses", req.need("deliveryAddressId"));
            for (JsonObject r : req.store.where("addresses", "accountId", req.userId())) r.addProperty("isDefault", r == row ? "1" : "0");
            return done("设置成功", "");
        });
        b.on("prov_list.rm", req -> Backend.object("areas", Store.array(req.store.where("regions", "parentId", "0"))));
        b.on("city_list.rm", req -> Backend.object("areas", Store.array(req.store.where("regions", "parentId", req.need("areaId")))));
        b.on("district_list.rm", req -> Backend.object("areas", Store.array(req.store.where("regions", "parentId", req.need("areaId")))));

        // favourites (CoreApi's rows), each with the row it points at
        b.on("collecon_list.rm", req -> {
            String type = req.need("targetType"), id = req.userId();
            String[] t = null;
            for (String[] x : TARGETS) if (x[0].equals(type)) t = x;
            if (t == null) throw new Backend.Fail("101", "收藏类型有误");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : newestFirst(req.store.where("favourites", r -> id.equals(Store.str(r, "accountId")) && type.equals(Store.str(r, "targetType"))))) {
                JsonObject target = req.store.find(t[1], Store.str(f, "targetId"));
                if (target == null) continue;
                JsonObject o = target.deepCopy();
                o.addProperty("targetId", Store.str(f, "targetId"));
                o.addProperty("title", Store.str(target, t[2]));
                o.addProperty("content", Store.str(target, t[3]));
                o.addProperty("imgs", Store.str(target, t[4]));
                rows.add(o);
            }
            return Backend.object("colleconList", Backend.page(rows, req));
        });

        b.on("my_coupon_list.rm", req -> Backend.object("couponList", Backend.page(req.store.where("userCoupons", "accountId", req.userId()), req)));

        // health records
        b.on("disease_list.rm", req -> {
            String parent = req.get("parentId").isEmpty() ? "0" : req.get("parentId");
            return Backend.object("diseaseList", Backend.page(req.store.where("diseases", "parentId", parent), req));
        });
        b.on("relationship_list.rm", req -> req.store.table("relationships"));
        b.on("pasthistory_list.rm", req -> Backend.object("pastHistoryList", pageOfMine(req, "pastHistories")));
        b.on("pasthistory_add.rm", req -> {
            JsonObject row = record(req, "diseaseDate", "age");
            row.addProperty("diseaseName", Store.str(req.store.need("diseases", req.need("diseaseId")), "diseaseName"));
            req.store.insert("pastHistories", row);
            return done("添加成功", "");
        });
        b.on("allergyhistory_list.rm", req -> Backend.object("allergyHistoryList", pageOfMine(req, "allergyHistories")));
        b.on("allergyhistory_add.rm", req -> {
            JsonObject row = record(req, "allergyHistoryTitle");
            row.addProperty("accountInfoId", req.userId());
            keyed(req.store.insert("allergyHistories", row), "allergyHistoryId");
            return done("添加成功", "");
        });
        b.on("familyhistory_list.rm", req -> Backend.object("familyHistoryList", pageOfMine(req, "familyHistories")));
        b.on("familyhistory_add.rm", req -> {
            JsonObject row = record(req, "diseaseDate", "age");
            row.addProperty("relationshipName", Store.str(req.store.need("relationships", req.need("relationshipId")), "relationshipName"));
            row.addProperty("diseaseName", Store.str(req.store.need("diseases", req.need("diseaseId")), "diseaseName"));
            req.store.insert("familyHistories", row);
            return done("添加成功", "");
        });
        b.on("history_list.rm", req -> Backend.object("historyList", pageOfMine(req, "historyExams")));
        b.on("history_add.rm", req -> {
            JsonObject row = record(req, "title", "dateTime");
            List<String> imgs = new ArrayList<>();
            for (String f : new String[]{"file1", "file2", "file3"}) {
                if (req.files.containsKey(f)) imgs.add(req.store.upload(req.files.get(f)));
            }
            row.addProperty("imgs", String.join(",", imgs));
            req.store.insert("historyExams", row);
            return done("添加成功", "");
        });
        b.on("medicalrecord_list.rm", req -> Backend.object("physicalList", pageOfMine(req, "medicalRecords")));
        b.on("medicalrecord_details.rm", req -> {
            JsonObject a = req.user(), o = new JsonObject(), info = new JsonObject(), identity = new JsonObject();
            info.addProperty("userName", Store.str(a, "identityUserName"));
            for (String f : new String[]{"sex", "birthday", "age"}) info.addProperty(f, Store.str(a, f));
            identity.addProperty("cardNo", Store.str(a, "identityNo"));
            o.add("accountInfo", info);
            o.add("identity", identity);
            o.add("medicalRecord", req.mine("medicalRecords", req.need("medicalRecordId")));
            return o;
        });
        b.on("sign_details.rm", req -> {
            List<JsonObject> s = req.store.where("signs", "accountId", req.userId());
            JsonObject o = new JsonObject();
            o.add("sign", s.isEmpty() ? new JsonObject() : s.get(0));
            return o;
        });
        b.on("sign_add.rm", req -> {
            String[] fields = {"height", "weight", "systolic", "diastolic", "bloodGlucose", "waist", "hips", "bust"};
            for (String f : fields) {
                if (!req.get(f).isEmpty() && !req.get(f).matches("\\d+(\\.\\d+)?")) throw new Backend.Fail("101", "请输入正确的数值");
            }
            List<JsonObject> s = req.store.where("signs", "accountId", req.userId());
            JsonObject row = s.isEmpty() ? req.store.insert("signs", record(req)) : s.get(0);
            for (String f : fields) row.addProperty(f, req.get(f));
            row.addProperty("bloodGroup", req.get("bloodGroup"));
            return done("保存成功", "");
        });

        // family cards
        b.on("relation_add.rm", req -> {
            JsonObject row = record(req, "relationName", "mobile", "sex");
            row.addProperty("relationshipId", Store.str(req.store.need("relationships", req.need("relationshipId")), "id"));
            if (!row.get("mobile").getAsString().matches("1\\d{10}")) throw new Backend.Fail("101", "请输入正确的手机号");
            keyed(req.store.insert("familyCards", row), "relationId");
            return done("就诊卡添加成功", "");
        });

        // wallet
        b.on("my_balance.rm", req -> {
            JsonObject a = req.user(), o = new JsonObject();
            o.addProperty("balance", Store.str(a, "balance"));
            o.addProperty("points", Store.str(a, "points"));
            return o;
        });
        b.on("balance_log.rm", req -> {
            String id = req.userId(), begin = req.get("beginDate"), end = req.get("endDate");
            // the screen's filter: "1" income, "2" spending; the logs' type: "0" in, "1" out
            String type = req.get("type").equals("1") ? "0" : req.get("type").equals("2") ? "1" : "";
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : newestFirst(req.store.where("balanceLogs", "accountId", id))) {
                String day = Store.str(r, "createDate").substring(0, 10);
                if (!type.isEmpty() && !type.equals(Store.str(r, "type"))) continue;
                if (!begin.isEmpty() && day.compareTo(begin) < 0 || !end.isEmpty() && day.compareTo(end) > 0) continue;
                JsonObject o = r.deepCopy();
                o.addProperty("body", Store.str(r, "type").equals("0") ? "收入" : "支出");
                o.addProperty("amount", (Store.str(r, "type").equals("0") ? "+" : "-") + Store.str(r, "amount"));
                rows.add(o);
            }
            return Backend.object("balanceLogList", Backend.page(rows, req));
        });
        b.on("points_details.rm", req -> Backend.object("pointsDetailsList", pageOfMine(req, "pointsLogs")));
        b.on("charge_sub.rm", req -> {
            JsonObject row = record(req, "payType");
            BigDecimal amount = Wallet.money(req.need("amount"));
            if (amount.signum() <= 0) throw new Backend.Fail("101", "请输入正确的充值金额");
            String pay = req.need("payType");
            if (!pay.equals("AliPay") && !pay.equals("WxPay")) throw new Backend.Fail("101", "不支持的支付方式");
            row.addProperty("amount", amount.toPlainString());
            // Alipay and WeChat never report back here: the recharge stays unpaid
            row.addProperty("status", "0");
            String no = Store.str(req.store.insert("recharges", row), "id");
            if (pay.equals("AliPay")) {
                return done("成功", "out_trade_no=\"CZ" + no + "\"&subject=\"余额充值\"&total_fee=\"" + amount.toPlainString() + "\"");
            }
            JsonObject wx = new JsonObject();
            wx.addProperty("appId", "wx-stand-in");
            wx.addProperty("partnerId", "stand-in");
            wx.addProperty("prepayId", "CZ" + no);
            wx.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is only the hex of a Java String hashCode over the prepay id and amount. It
            // is not a signature made with a merchant key, as WeChat Pay's app payment parameters
            // carry, so the WeChat SDK cannot verify it. The reply also has no package field.
            wx.addProperty("sign", Integer.toHexString(("CZ" + no + amount).hashCode()));
            return wx;
        });
        b.on("get_bankname.rm", req -> Backend.object("data", Store.array(req.store.table("banks"))));
        b.on("bankcard_list.rm", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : req.store.where("bankCards", "accountId", req.userId())) {
                JsonObject o = c.deepCopy(), bank = req.store.need("banks", Store.str(c, "bankId"));
                o.addProperty("bankName", Store.str(bank, "bankName"));
                o.addProperty("iconUrl", Store.str(bank, "iconUrl"));
                rows.add(o);
            }
            return Backend.object("bankCardList", Store.array(rows));
        });
        b.on("bankcard_add.rm", req -> {
            JsonObject row = record(req, "cardholder", "cardNo");
            String no = Store.str(row, "cardNo");
            if (!no.matches("\\d{12,19}")) throw new Backend.Fail("101", "请输入正确的银行卡号");
            row.addProperty("bankId", Store.str(req.store.need("banks", req.need("bankId")), "id"));
            if (!req.store.where("bankCards", r -> no.equals(Store.str(r, "cardNo")) && req.userId().equals(Store.str(r, "accountId"))).isEmpty()) {
                throw new Backend.Fail("101", "该银行卡已添加");
            }
            keyed(req.store.insert("bankCards", row), "bankCardId");
            return done("添加成功", "");
        });
        b.on("get_cash_rate.rm", req -> req.store.table("cashRates").get(0));
        b.on("withdraw_deposit.rm", req -> {
            JsonObject a = req.user();
            JsonObject card = req.mine("bankCards", req.need("bankCardId"));
            BigDecimal amount = Wallet.money(req.need("amount"));
            if (amount.signum() <= 0) throw new Backend.Fail("101", "请输入正确的提现金额");
            if (amount.compareTo(Wallet.money(Store.str(a, "balance"))) > 0) throw new Backend.Fail("103", "余额不足");
            CoreApi.checkSmsCode(req, Store.str(a, "mobile"), req.need("smscode"));
            Wallet.pay(req.store, a, amount.toPlainString(), null, "提现");
            BigDecimal fee = amount.multiply(new BigDecimal(Store.str(req.store.table("cashRates").get(0), "cashRate")))
                    .divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
            JsonObject row = record(req);
            row.addProperty("bankCardId", Store.str(card, "id"));
            row.addProperty("amount", amount.toPlainString());
            row.addProperty("fee", fee.toPlainString());
            row.addProperty("actualAmount", amount.subtract(fee).toPlainString());
            row.addProperty("status", "0");
            req.store.insert("withdrawals", row);
            return done("提现申请已提交，请等待处理", "");
        });
    }

    /** A success reply whose info the screens show. */
    private static JsonObject done(String info, String object) {
        return Backend.whole(Backend.reply("100", info, object));
    }

    /** A new row of the caller's with the named form fields (required) and the date. */
    private static JsonObject record(Backend.Req req, String... fields) {
        JsonObject row = new JsonObject();
        row.addProperty("accountId", req.userId());
        for (String f : fields) row.addProperty(f, req.need(f));
        row.addProperty("createDate", Wallet.now());
        return row;
    }

    /** Copies the new row's id into the id field its bean reads. */
    private static JsonObject keyed(JsonObject row, String idField) {
        row.addProperty(idField, Store.str(row, "id"));
        return row;
    }
    private static JsonArray pageOfMine(Backend.Req req, String table) {
        return Backend.page(newestFirst(req.store.where(table, "accountId", req.userId())), req);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        Collections.reverse(rows);
        return rows;
    }

    /** Checks the form's fields, then writes them into the row. */
    private static void fillAddress(Backend.Req req, JsonObject row) {
        JsonObject in = new JsonObject();
        for (String f : new String[]{"linkman", "mobile", "addressDetails"}) in.addProperty(f, req.need(f).trim());
        if (!Store.str(in, "mobile").matches("1\\d{10}")) throw new Backend.Fail("101", "请输入正确的手机号");
        String[][] levels = {{"province", "provinceName"}, {"city", "cityName"}, {"district", "districtName"}};
        String parent = "0";
        for (String[] l : levels) {
            JsonObject area = req.store.need("regions", req.need(l[0]));
            if (!parent.equals(Store.str(area, "parentId"))) throw new Backend.Fail("101", "地区有误");
            in.addProperty(l[0], Store.str(area, "id"));
            in.addProperty(l[1], Store.str(area, "areaName"));
            parent = Store.str(area, "id");
        }
        for (String f : in.keySet()) row.add(f, in.get(f));
        // the form always sends "0": a new address is not the default, an edited one keeps its state
        if (req.get("isDefault").equals("1")) {
            for (JsonObject r : req.store.where("addresses", "accountId", req.userId())) r.addProperty("isDefault", "0");
            row.addProperty("isDefault", "1");
        } else if (!row.has("isDefault")) {
            row.addProperty("isDefault", "0");
        }
    }
}
