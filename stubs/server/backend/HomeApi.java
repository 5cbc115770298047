/*
 * Part of the backend stand-in (see Backend): the home tab's data.
 */
package backend;

import com.google.gson.JsonObject;

class HomeApi {

    static void register(Backend b) {
        b.on("index.rm", req -> {
            JsonObject o = new JsonObject();
            o.add("sliderList", Store.array(req.store.table("sliders")));
            o.add("hotHealthInfos", Store.array(req.store.where("healthInfos", "indexs", "1")));
            o.add("specialTypeList", Store.array(req.store.table("specialTypes")));
            o.add("hotNursingList", Store.array(req.store.where("nursingServices", "hot", "1")));
            return o;
        });
    }
}
