/*
 * Part of the backend stand-in (see Backend): the doctor's and nurse's workbench: certification, signature, accounts, cases, prescriptions, follow-ups, the doctors' community.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class WorkbenchApi {

    private static final String[] CERT_FILES = {"practiceCertificate", "qualificationCertificate", "titleCertificate"};
    private static final String[] CERT_NAMES = {"执业证", "资格证", "职称证"};

    static void register(Backend b) {
        b.seeds.add("seed-workbench.json");

        // certification: a patient applies to become a doctor or nurse (afresh "0"), a certified one applies again (afresh "1")
        b.on("doctor_identity_apply.rm", req -> apply(req, "doctor", "doctorLevel", req.get("afresh").equals("1") ? "Doctor" : "Vip"));
        b.on("nurse_identity_apply.rm", req -> apply(req, "nurse", "nurseLevel", "Vip"));
        b.on("nurse_reauthentication_level_apply.rm", req -> apply(req, "nurse", "nurseLevel", "Nurse"));

        b.on("doctorautograph_edit.rm", req -> {
            String doctorId = doctorId(req);
            byte[] file = req.files.get("autograph_file");
            if (file == null) throw new Backend.Fail("101", "请先签名");
            List<JsonObject> old = req.store.where("signatures", "doctorId", doctorId);
            JsonObject s = old.isEmpty() ? req.store.insert("signatures", new JsonObject()) : old.get(0);
            s.addProperty("doctorId", doctorId);
            s.addProperty("autograph", req.store.upload(file));
            s.addProperty("createDate", Wallet.now());
            return Backend.whole(Backend.reply("100", "签名已上传", ""));
        });

        b.on("doctor_userinfo_data.rm", req -> {
            String doctorId = doctorId(req);
            JsonObject a = req.user();
            JsonObject d = orEmpty(req.store.find("doctors", doctorId));
            JsonObject o = new JsonObject();
            o.addProperty("accountName", Store.str(a, "mobile"));
            for (String f : new String[]{"doctorName", "sex", "quickServiceStatus", "hospitalName", "departmentId", "departmentName", "doctorLevelName",
                    "doctorAdept", "province", "city", "district", "address", "lng", "lat"}) {
                o.addProperty(f, Store.str(d, f));
            }
            if (Store.str(o, "doctorName").isEmpty()) o.addProperty("doctorName", Store.str(a, "identityUserName"));
            o.addProperty("departmentName", departmentName(req.store, d));
            o.addProperty("doctorLevelName", DoctorApi.levelName(req.store, Store.str(d, "doctorLevel")));
            o.addProperty("doctorTelephone", Store.str(d, d.has("doctorTelephone") ? "doctorTelephone" : "telephone"));
            certNumbers(req, o);
            List<JsonObject> s = req.store.where("signatures", "doctorId", doctorId);
            o.addProperty("autograph", s.isEmpty() ? "" : Store.str(s.get(0), "autograph"));
            return o;
        });

        b.on("workbench_nurse_account_msg.rm", req -> {
            JsonObject a = req.user();
            String nurseId = Store.str(a, "nurseId");
            if (nurseId.isEmpty()) throw new Backend.Fail("105", "仅认证护士可查看");
            JsonObject n = orEmpty(req.store.find("nurses", nurseId));
            JsonObject nurse = new JsonObject();
            nurse.addProperty("nurseId", nurseId);
            for (String f : new String[]{"quickServiceStatus", "telephone", "hospitalName", "departmentId", "departmentName", "nurseLevelName", "nurseAdept",
                    "province", "city", "district", "address", "lng", "lat"}) {
                nurse.addProperty(f, Store.str(n, f));
            }
            nurse.addProperty("departmentName", departmentName(req.store, n));
            JsonObject o = new JsonObject();
            o.addProperty("accountName", Store.str(a, "mobile"));
            o.addProperty("sex", Store.str(n, "sex"));
            o.add("nurse", nurse);
            JsonObject no = new JsonObject();
            certNumbers(req, no);
            o.add("certificateNo", no);
            return o;
        });

        // cases: isMasters "1" lists the masters' cases, otherwise the doctor's own
        b.on("consilia_list.rm", req -> {
            String search = req.get("searchs").trim();
            boolean masters = req.get("isMasters").equals("1");
            String doctorId = masters ? "" : doctorId(req);
            List<JsonObject> rows = req.store.where("cases", r -> (masters ? Store.str(r, "isMasters").equals("1") : Store.str(r, "doctorId").equals(doctorId))
                    && (Store.str(r, "consiliaName").contains(search) || Store.str(r, "patientName").contains(search)));
            JsonObject o = new JsonObject();
            o.add("consiliaList", Backend.page(Store.newestFirst(rows, "createDate"), req));
            return o;
        });
        b.on("consilia_details.rm", req -> {
            JsonObject c = req.store.need("cases", req.need("consiliaId"));
            if (!Store.str(c, "isMasters").equals("1") && !Store.str(c, "doctorId").equals(doctorId(req))) throw new Backend.Fail("104", "数据不存在");
            JsonObject o = new JsonObject();
            o.add("consilia", c);
            o.addProperty("disease", Store.str(c, "engravedDisease"));
            return o;
        });
        // one path, two callers: the prescription detail (prescriptionId) and the new case form
        b.on("prescription_details.rm", req -> {
            if (!req.get("prescriptionId").isEmpty()) {
                JsonObject o = new JsonObject();
                o.add("prescription", req.store.need("prescriptions", req.get("prescriptionId")));
                return o;
            }
            JsonObject c = new JsonObject();
            c.addProperty("doctorId", doctorId(req));
            for (String f : new String[]{"patientName", "sex", "age", "consiliaName", "visitDate", "symptom", "history", "hpi", "auxiliaryExamination",
                    "cmDiagnosis", "wmDiagnosis", "prescriptionName", "constitute", "prescriptionCount", "prescriptionUsage", "treatment"}) {
                c.addProperty(f, req.need(f).trim());
            }
            c.addProperty("engravedDisease", req.need("EngravedDisease").trim());
            c.addProperty("imgs", uploads(req, "img", 3));
            c.addProperty("isMasters", "0");
            c.addProperty("createDate", Wallet.now());
            req.store.insert("cases", c).addProperty("consiliaId", Store.str(c, "id"));
            return Backend.whole(Backend.reply("100", "添加成功", ""));
        });

        // prescriptions: groups by efficacy, then the prescriptions of one group
        b.on("efficacy_list.rm", req -> {
            List<JsonObject> rows = new ArrayList<>(req.store.table("efficacies"));
            rows.sort(Comparator.comparing(r -> Store.str(r, "indexs")));
            JsonObject o = new JsonObject();
            o.add("efficacyList", Backend.page(rows, req));
            return o;
        });
        b.on("prescription_list.rm", req -> {
            String efficacyId = req.get("efficacyId"), type = req.get("type"), search = req.get("searchs").trim();
            List<JsonObject> rows = req.store.where("prescriptions", r -> (efficacyId.isEmpty() || Store.str(r, "efficacyId").equals(efficacyId))
                    && (type.isEmpty() || Store.str(r, "type").equals(type))
                    && (Store.str(r, "prescriptionName").contains(search) || Store.str(r, "diseaseName").contains(search)));
            JsonArray out = Backend.page(rows, req);
            for (JsonElement r : out) {
                JsonObject e = orEmpty(req.store.find("efficacies", Store.str(r.getAsJsonObject(), "efficacyId")));
                r.getAsJsonObject().addProperty("efficacyName", Store.str(e, "efficacyName"));
            }
            JsonObject o = new JsonObject();
            o.add("prescriptionList", out);
            return o;
        });

        // follow-ups: status "0" waits for the patient's reply, "1" replied, "-1" cancelled by the doctor
        b.on("followup_add.rm", req -> {
            String doctorId = doctorId(req);
            JsonObject order = req.store.need("medicalServiceOrders", req.need("medicalServiceOrderId"));
            if (!Store.str(order, "doctorId").equals(doctorId)) throw new Backend.Fail("105", "无权操作该订单");
            String st = Store.str(order, "status");
            if (!st.equals("20") && !st.equals("21")) throw new Backend.Fail("106", "服务完成后才能发起随访");
            String orderId = Store.str(order, "id");
            if (!req.store.where("followUps", r -> Store.str(r, "medicalServiceOrderId").equals(orderId) && Store.str(r, "status").equals("0")).isEmpty()) {
                throw new Backend.Fail("106", "该订单已有待回复的随访");
            }
            boolean imgs = req.get("isNeedImgs").equals("1");
            if (imgs && req.get("imgsRemark").trim().isEmpty()) throw new Backend.Fail("101", "请输入上传图片说明");
            JsonObject patient = orEmpty(req.store.find("accounts", Store.str(order, "accountId")));
            JsonObject f = new JsonObject();
            f.addProperty("medicalServiceOrderId", orderId);
            f.addProperty("doctorId", doctorId);
            f.addProperty("accountInfoId", Store.str(patient, "id"));
            f.addProperty("userName", Store.str(patient, "nickName"));
            f.addProperty("userHead", Store.str(patient, "userHead"));
            JsonObject d = orEmpty(req.store.find("doctors", doctorId));
            f.addProperty("doctorName", d.has("doctorName") ? Store.str(d, "doctorName") : Store.str(req.user(), "identityUserName"));
            f.addProperty("doctorHead", d.has("doctorHead") ? Store.str(d, "doctorHead") : Store.str(req.user(), "userHead"));
            f.addProperty("medicalServiceNo", Store.str(order, "medicalServiceNo"));
            f.addProperty("medicalServiceName", Store.str(order, "medicalServiceName"));
            f.addProperty("medicalServiceOrderDate", Store.str(order, "arrivalDate"));
            f.addProperty("orderCreateDate", Store.str(order, "createDate"));
            f.addProperty("address", Store.str(order, "address"));
            f.addProperty("isNeedImgs", imgs ? "1" : "0");
            f.addProperty("imgsRemark", imgs ? req.get("imgsRemark").trim() : "");
            f.addProperty("status", "0");
            f.addProperty("createDate", Wallet.now());
            req.store.insert("followUps", f);
            f.addProperty("followUpId", Store.str(f, "id"));
            f.addProperty("followUpNo", "SF" + Store.str(f, "id"));
            return Backend.whole(Backend.reply("100", "随访已发起", ""));
        });
        b.on("doctorbench_followup_list.rm", req -> followUps(req, "doctorId", doctorId(req)));
        b.on("followup_list.rm", req -> followUps(req, "accountInfoId", req.userId()));
        b.on("followup_cancle.rm", req -> {
            JsonObject f = req.store.need("followUps", req.need("followUpId"));
            if (!Store.str(f, "doctorId").equals(doctorId(req))) throw new Backend.Fail("105", "无权操作该随访");
            if (!Store.str(f, "status").equals("0")) throw new Backend.Fail("106", "该随访已回复或已取消，不能取消");
            f.addProperty("status", "-1");
            return Backend.whole(Backend.reply("100", "随访已取消", ""));
        });
        b.on("followup_sub.rm", req -> {
            JsonObject f = req.store.need("followUps", req.need("followUpId"));
            if (!Store.str(f, "accountInfoId").equals(req.userId())) throw new Backend.Fail("105", "无权操作该随访");
            if (!Store.str(f, "status").equals("0")) throw new Backend.Fail("106", "该随访已回复或已取消");
            String evaluate = req.need("evaluate"), conditions = req.need("conditions");
            if (!evaluate.matches("[1-5]") || !conditions.matches("[1-5]")) throw new Backend.Fail("101", "请选择满意度和病情变化");
            String imgs = uploads(req, "img", 3);
            if (Store.str(f, "isNeedImgs").equals("1") && imgs.isEmpty()) throw new Backend.Fail("101", "请上传图片");
            f.addProperty("remark", req.get("remark").trim());
            f.addProperty("evaluate", evaluate);
            f.addProperty("conditions", conditions);
            f.addProperty("imgs", imgs);
            f.addProperty("status", "1");
            f.addProperty("replyDate", Wallet.now());
            return Backend.whole(Backend.reply("100", "回复成功", ""));
        });
        b.on("followup_details.rm", req -> {
            JsonObject f = req.store.need("followUps", req.need("followUpId"));
            JsonObject u = req.user();
            if (!Store.str(f, "accountInfoId").equals(Store.str(u, "id")) && !Store.str(f, "doctorId").equals(Store.str(u, "doctorId"))) {
                throw new Backend.Fail("105", "无权查看该随访");
            }
            JsonObject o = new JsonObject();
            o.add("accountInfo", pick(f, "userName"));
            o.add("doctor", pick(f, "doctorHead"));
            o.add("followUp", pick(f, "conditions", "evaluate", "imgs", "imgsRemark", "remark"));
            o.add("medicalService", pick(f, "medicalServiceName"));
            JsonObject order = pick(f, "address", "medicalServiceNo");
            order.addProperty("createDate", Store.str(f, "orderCreateDate"));
            o.add("medicalServiceOrder", order);
            return o;
        });

        // the doctors' community: posts, their comments and likes
        b.on("dynamic_list.rm", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement p : Backend.page(Store.newestFirst(req.store.table("posts"), "createDate"), req)) out.add(post(req.store, p.getAsJsonObject()));
            JsonObject o = new JsonObject();
            o.add("doctorsSaid", out);
            return o;
        });
        b.on("dynamic_sub.rm", req -> {
            String doctorId = doctorId(req);
            String content = req.get("content").trim();
            if (content.isEmpty()) throw new Backend.Fail("101", "请输入内容");
            JsonObject p = new JsonObject();
            p.addProperty("accountId", req.userId());
            p.addProperty("doctorId", doctorId);
            p.addProperty("dynamicType", req.get("dynamicType").isEmpty() ? "IMGS" : req.get("dynamicType"));
            p.addProperty("content", content);
            p.addProperty("files", uploads(req, "file", 9));
            p.addProperty("createDate", Wallet.now());
            req.store.insert("posts", p).addProperty("dynamicId", Store.str(p, "id"));
            return Backend.whole(Backend.reply("100", "发布成功", ""));
        });
        b.on("dynamic_data.rm", req -> {
            JsonObject p = req.store.need("posts", req.need("dynamicId"));
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject c : req.store.where("postComments", "dynamicId", Store.str(p, "id"))) {
                JsonObject shown = c.deepCopy();
                String to = Store.str(c, "replyToName");
                if (!to.isEmpty()) shown.addProperty("userName", Store.str(c, "userName") + " 回复 " + to);
                comments.add(shown);
            }
            JsonObject o = new JsonObject();
            o.add("dynamic", post(req.store, p));
            o.add("comment", Backend.page(comments, req));
            return o;
        });
        b.on("dynamiccomment_sub.rm", req -> {
            JsonObject u = req.user();
            JsonObject p = req.store.need("posts", req.need("dynamicId"));
            String content = req.get("commentContent").trim();
            if (content.isEmpty()) throw new Backend.Fail("101", "请输入评论内容");
            JsonObject c = new JsonObject();
            c.addProperty("dynamicId", Store.str(p, "id"));
            c.addProperty("accountId", Store.str(u, "id"));
            c.addProperty("replyuserId", Store.str(u, "id"));
            c.addProperty("userName", Store.str(u, "nickName"));
            c.addProperty("commentContent", content);
            // a reply names a comment of this post; the post's own id (the detail's box sends it) or anything else is a comment on the post
            JsonObject to = req.store.find("postComments", req.get("replyCommentId"));
            if (to != null && !req.get("replyCommentId").equals(Store.str(p, "id")) && Store.str(to, "dynamicId").equals(Store.str(p, "id"))) {
                c.addProperty("replyCommentId", Store.str(to, "id"));
                c.addProperty("replyToName", Store.str(to, "userName"));
            }
            c.addProperty("createDate", Wallet.now());
            req.store.insert("postComments", c).addProperty("dynamicCommentId", Store.str(c, "id"));
            return Backend.whole(Backend.reply("100", "评论成功", new JsonObject()));
        });
        b.on("dynamic_praise_sub.rm", req -> {
            JsonObject u = req.user();
            String id = Store.str(req.store.need("posts", req.need("dynamicId")), "id");
            if (!likes(req.store, id, Store.str(u, "id")).isEmpty()) throw new Backend.Fail("106", "您已经赞过了");
            JsonObject l = new JsonObject();
            l.addProperty("dynamicId", id);
            l.addProperty("accountId", Store.str(u, "id"));
            l.addProperty("createDate", Wallet.now());
            req.store.insert("postLikes", l);
            return Backend.whole(Backend.reply("100", "点赞成功", ""));
        });
        b.on("praise_data.rm", req -> {
            String id = Store.str(req.store.need("posts", req.need("dynamicId")), "id");
            JsonArray praises = new JsonArray();
            for (JsonObject l : Store.newestFirst(likes(req.store, id, null), "createDate")) {
                JsonObject a = orEmpty(req.store.find("accounts", Store.str(l, "accountId")));
                JsonObject one = new JsonObject();
                one.addProperty("accountId", Store.str(a, "id"));
                one.addProperty("userHead", Store.str(a, "userHead"));
                praises.add(one);
            }
            JsonObject r = Backend.reply("100", "成功", "");
            r.add("praises", praises);
            return Backend.whole(r);
        });
    }

    /** The logged-in account's doctor id; other accounts are refused. */
    private static String doctorId(Backend.Req req) {
        String id = Store.str(req.user(), "doctorId");
        if (id.isEmpty()) throw new Backend.Fail("105", "仅认证医生可操作");
        return id;
    }

    private static Object apply(Backend.Req req, String type, String levelField, String accountType) {
        JsonObject a = req.user();
        if (!Store.str(a, "accountType").equals(accountType)) {
            throw new Backend.Fail("105", accountType.equals("Vip") ? "您已通过认证，无需重复申请" : "您还不是认证" + (type.equals("doctor") ? "医生" : "护士"));
        }
        String id = Store.str(a, "id");
        if (!req.store.where("certifications", r -> Store.str(r, "accountId").equals(id) && Store.str(r, "status").equals("0")).isEmpty()) {
            throw new Backend.Fail("106", "您的认证申请正在审核中");
        }
        JsonObject c = new JsonObject();
        c.addProperty("accountId", id);
        c.addProperty("type", type);
        c.addProperty("level", req.need(levelField));
        for (String f : new String[]{"hospitalName", "departmentId", "linkPhone", "practiceCertificateNo", "qualificationCertificateNo", "titleCertificateNo"}) {
            c.addProperty(f, req.need(f).trim());
        }
        for (int i = 0; i < CERT_FILES.length; i++) {
            byte[] file = req.files.get(CERT_FILES[i] + "_file");
            if (file == null) throw new Backend.Fail("101", "请上传" + CERT_NAMES[i] + "照片");
            c.addProperty(CERT_FILES[i], req.store.upload(file));
        }
        c.addProperty("afresh", req.get("afresh"));
        c.addProperty("status", "0");
        c.addProperty("createDate", Wallet.now());
        req.store.insert("certifications", c);
        return Backend.whole(Backend.reply("100", "提交成功，请等待审核", ""));
    }

    /** The certificate numbers of the account's latest passed certification. */
    private static void certNumbers(Backend.Req req, JsonObject into) {
        String id = req.userId();
        List<JsonObject> passed = Store.newestFirst(req.store.where("certifications", r -> Store.str(r, "accountId").equals(id) && Store.str(r, "status").equals("1")), "createDate");
        JsonObject c = passed.isEmpty() ? new JsonObject() : passed.get(0);
        into.addProperty("practiceCertificateNo", Store.str(c, "practiceCertificateNo"));
        into.addProperty("qualificationCertificateNo", Store.str(c, "qualificationCertificateNo"));
    }

    private static JsonObject followUps(Backend.Req req, String field, String id) {
        String status = req.get("status");
        List<JsonObject> rows = req.store.where("followUps", r -> Store.str(r, field).equals(id) && (status.isEmpty() || Store.str(r, "status").equals(status)));
        JsonObject o = new JsonObject();
        o.add("followUpList", Backend.page(Store.newestFirst(rows, "createDate"), req));
        return o;
    }

    /** A post as the list and the detail show it: author and counts filled in. */
    private static JsonObject post(Store store, JsonObject p) {
        JsonObject o = p.deepCopy();
        JsonObject a = orEmpty(store.find("accounts", Store.str(p, "accountId")));
        JsonObject d = orEmpty(store.find("doctors", Store.str(p, "doctorId")));
        o.addProperty("doctorName", d.has("doctorName") ? Store.str(d, "doctorName") : Store.str(a, "identityUserName"));
        o.addProperty("doctorHead", d.has("doctorHead") ? Store.str(d, "doctorHead") : Store.str(a, "userHead"));
        o.addProperty("praiseCount", String.valueOf(likes(store, Store.str(p, "id"), null).size()));
        o.addProperty("commentCount", String.valueOf(store.where("postComments", "dynamicId", Store.str(p, "id")).size()));
        return o;
    }

    private static List<JsonObject> likes(Store store, String dynamicId, String accountId) {
        return store.where("postLikes", r -> Store.str(r, "dynamicId").equals(dynamicId) && (accountId == null || Store.str(r, "accountId").equals(accountId)));
    }

    /** Stores the files prefix1..prefixN that came with the request; their paths joined by commas. */
    private static String uploads(Backend.Req req, String prefix, int max) {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= max; i++) {
            byte[] f = req.files.get(prefix + i);
            if (f == null || f.length == 0) continue;
            if (sb.length() > 0) sb.append(',');
            sb.append(req.store.upload(f));
        }
        return sb.toString();
    }

    /** The department a doctor's or nurse's row names, by name or by its departmentId. */
    private static String departmentName(Store store, JsonObject row) {
        if (!Store.str(row, "departmentName").isEmpty()) return Store.str(row, "departmentName");
        return Store.str(orEmpty(store.find("departments", Store.str(row, "departmentId"))), "departmentName");
    }

    private static JsonObject pick(JsonObject row, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) o.addProperty(f, Store.str(row, f));
        return o;
    }

    private static JsonObject orEmpty(JsonObject row) {
        return row == null ? new JsonObject() : row;
    }
}
