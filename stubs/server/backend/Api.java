/*
 * Part of the backend stand-in (see Backend): registers the api paths of each area.
 */
package backend;

class Api {
    static void registerAll(Backend b) {
        AccountApi.register(b);
        HomeApi.register(b);
    }
}
