/*
 * Part of the backend stand-in (see Backend): accounts — login, the user's info, the version
 * check.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.List;

class AccountApi {

    static void register(Backend b) {
        b.seeds.add("seed.json");

        b.on("account_login.rm", req -> {
            List<JsonObject> found = req.store.where("accounts", "mobile", req.need("mobile"));
            if (found.isEmpty() || !Store.str(found.get(0), "password").equals(req.get("password"))) {
                throw new Backend.Fail("101", "手机号或密码错误");
            }
            JsonObject a = found.get(0);
            JsonObject o = new JsonObject();
            o.addProperty("token", req.store.newToken(a));
            o.addProperty("accountInfoId", Store.str(a, "id"));
            for (String f : new String[]{"accountType", "mobile", "nickName", "userHead", "isPass", "rongToken", "doctorId", "nurseId"}) {
                o.addProperty(f, Store.str(a, f));
            }
            return o;
        });

        b.on("userinfo.rm", req -> {
            JsonObject a = req.user();
            String id = Store.str(a, "id");
            JsonObject o = new JsonObject();
            o.addProperty("accountInfoId", id);
            for (String f : new String[]{"balance", "cityName", "districtName", "identityUserName", "isPass", "mobile", "nickName", "points", "userHead"}) {
                o.addProperty(f, Store.str(a, f));
            }
            o.addProperty("isDoctor", "Doctor".equals(Store.str(a, "accountType")) ? "1" : "0");
            o.addProperty("isNurse", "Nurse".equals(Store.str(a, "accountType")) ? "1" : "0");
            JsonObject nurse = new JsonObject();
            nurse.addProperty("nurseId", Store.str(a, "nurseId"));
            o.add("nurse", nurse);
            o.addProperty("ucouponCount", String.valueOf(req.store.where("userCoupons", r -> id.equals(Store.str(r, "accountId")) && "1".equals(Store.str(r, "status"))).size()));
            o.addProperty("packagesOrderCount", String.valueOf(req.store.where("packageOrders", "accountId", id).size()));
            return o;
        });

        b.on("get_version.rm", req -> {
            List<JsonObject> v = req.store.where("versions", "type", req.need("type"));
            if (v.isEmpty()) throw new Backend.Fail("104", "暂无版本信息");
            JsonObject latest = v.get(v.size() - 1).deepCopy();
            latest.addProperty("url", b.baseUrl() + Store.str(latest, "url"));
            return latest;
        });
    }
}
