/*
 * Part of the backend stand-in (see Backend): what several areas share — favourites, the SMS
 * code, the pay password, the service phone — and the balance (Wallet).
 */
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Answers the shared requests from the store alone and sends no message: get_smscode only records
 * a random six-digit code for the decoded mobile, replacing any earlier one, and checkSmsCode is
 * the only reader of that code.
 */
class CoreApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Backend b) {
        b.on("collecon_is.rm", req -> {
            String id = req.userId();
            boolean is = !favourites(req, id).isEmpty();
            return Backend.whole(Backend.reply("100", is ? "1" : "0", is ? "1" : "0"));
        });
        b.on("collecon_add.rm", req -> {
            String id = req.userId();
            if (favourites(req, id).isEmpty()) {
                JsonObject f = new JsonObject();
                f.addProperty("accountId", id);
                f.addProperty("targetId", req.need("targetId"));
                f.addProperty("targetType", req.need("targetType"));
                f.addProperty("createDate", Wallet.now());
                req.store.insert("favourites", f);
            }
            return Backend.whole(Backend.reply("100", "收藏成功", ""));
        });
        b.on("collecon_delete.rm", req -> {
            req.store.table("favourites").removeAll(favourites(req, req.userId()));
            return Backend.whole(Backend.reply("100", "已取消收藏", ""));
        });

        b.on("get_smscode.rm", req -> {
            String mobile = decodePhone(req.need("mobile"), req.need("time"));
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            for (JsonObject old : req.store.where("smsCodes", "mobile", mobile)) req.store.table("smsCodes").remove(old);
            JsonObject row = new JsonObject();
            row.addProperty("mobile", mobile);
            row.addProperty("code", code);
            req.store.insert("smsCodes", row); // the SMS sent: only checkSmsCode reads it
            return "";
        });
        b.on("is_balancePwd.rm", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("ispwd", Store.str(req.user(), "payPassword").isEmpty() ? "false" : "true");
            return o;
        });
        b.on("setting_balancePwd.rm", req -> {
            JsonObject a = req.user();
            checkSmsCode(req, Store.str(a, "mobile"), req.need("smscode"));
            String pwd = req.need("pwd");
            if (!pwd.matches("\\d{6}")) throw new Backend.Fail("101", "请输入6位数字密码");
            a.addProperty("payPassword", pwd);
            return new JsonObject();
        });
        b.on("pay_sub.rm", req -> {
            for (Map.Entry<String, Backend.Payer> p : b.payers.entrySet()) {
                if (!req.get(p.getKey()).isEmpty()) return p.getValue().pay(req, req.get(p.getKey()));
            }
            throw new Backend.Fail("101", "缺少订单");
        });
        b.on("get_phone.rm", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("phone", "400-800-1234");
            return o;
        });
    }

    private static List<JsonObject> favourites(Backend.Req req, String accountId) {
        String targetId = req.need("targetId"), type = req.need("targetType");
        return req.store.where("favourites", r -> accountId.equals(Store.str(r, "accountId"))
                && targetId.equals(Store.str(r, "targetId")) && type.equals(Store.str(r, "targetType")));
    }

    /** The code sent to that mobile must match; it is used up. */
    static void checkSmsCode(Backend.Req req, String mobile, String code) {
        List<JsonObject> sent = req.store.where("smsCodes", "mobile", mobile);
        if (sent.isEmpty() || !Store.str(sent.get(0), "code").equals(code)) throw new Backend.Fail("101", "验证码错误");
        req.store.table("smsCodes").removeAll(sent);
    }

    /**
     * Reads the phone number the app sends DES-encrypted: key the time's last 8 characters
     * (left-padded with '0'), IV those reversed, DES/CBC/PKCS5Padding, Base64.
     */
    static String decodePhone(String encoded, String time) {
        try {
            String padded = "00000000" + time;
            String key = padded.substring(padded.length() - 8);
            String iv = new StringBuilder(key).reverse().toString();
            Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE,
                    SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return new String(c.doFinal(Base64.getDecoder().decode(encoded)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Backend.Fail("101", "手机号无法识别");
        }
    }
}
