/*
 * Part of the backend stand-in (see Backend): the patient's Me tab: profile, real-name check, addresses, favourites, coupons, health records, family cards, wallet.
 */
package backend;

class MeApi {

    static void register(Backend b) {
        b.seeds.add("seed-me.json");
    }
}
