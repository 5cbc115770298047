/*
 * Part of the backend stand-in (see Backend): an account's balance. Every change is kept as a
 * row of "balanceLogs" (the balance history) with the balance after it.
 */
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

class Wallet {

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            throw new Backend.Fail("101", "金额有误");
        }
    }

    /**
     * Pays from the balance. A password is checked when given (null: the screen sends none);
     * an account without a pay password can't pay with one.
     */
    static void pay(Store store, JsonObject account, String amount, String password, String title) {
        if (password != null) {
            String set = Store.str(account, "payPassword");
            if (set.isEmpty()) throw new Backend.Fail("103", "请先设置支付密码");
            if (!set.equals(password)) throw new Backend.Fail("103", "支付密码错误");
        }
        BigDecimal pay = money(amount);
        BigDecimal balance = money(Store.str(account, "balance"));
        if (balance.compareTo(pay) < 0) throw new Backend.Fail("103", "余额不足");
        change(store, account, pay.negate(), "1", title);
    }

    /** Adds to the balance (a refund, a recharge, income). */
    static void credit(Store store, JsonObject account, String amount, String title) {
        change(store, account, money(amount), "0", title);
    }

    private static void change(Store store, JsonObject account, BigDecimal by, String type, String title) {
        BigDecimal after = money(Store.str(account, "balance")).add(by);
        account.addProperty("balance", after.toPlainString());
        JsonObject log = new JsonObject();
        log.addProperty("accountId", Store.str(account, "id"));
        log.addProperty("amount", by.abs().toPlainString());
        log.addProperty("type", type);
        log.addProperty("title", title);
        log.addProperty("balance", after.toPlainString());
        log.addProperty("createDate", now());
        store.insert("balanceLogs", log);
    }
}
