/*
 * Part of the backend stand-in (see Backend): pharmacies, drugs, the cart, drug orders, the goods mall.
 */
package backend;

class MallApi {

    static void register(Backend b) {
        b.seeds.add("seed-mall.json");
    }
}
