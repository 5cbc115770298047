/*
 * Part of the backend stand-in (see Backend): messages, announcements, search, pushes.
 */
package backend;

class MessageApi {

    static void register(Backend b) {
        b.seeds.add("seed-message.json");
    }
}
