/*
 * Part of the backend stand-in (see Backend): nurses, nursing services and their orders (patient and nurse side).
 */
package backend;

class NurseApi {

    static void register(Backend b) {
        b.seeds.add("seed-nurse.json");
    }
}
