/*
 * Part of the backend stand-in (see Backend): health packages and their cards, exam bookings and reports, health news, special services.
 */
package backend;

class HealthApi {

    static void register(Backend b) {
        b.seeds.add("seed-health.json");
    }
}
