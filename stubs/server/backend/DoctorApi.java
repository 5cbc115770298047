/*
 * Part of the backend stand-in (see Backend): doctors, hospitals, medical services and their orders (patient and doctor side), registration.
 */
package backend;

class DoctorApi {

    static void register(Backend b) {
        b.seeds.add("seed-doctor.json");
    }
}
