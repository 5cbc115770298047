/*
 * Part of the backend stand-in (see Backend): the doctor's and nurse's workbench: certification, signature, accounts, cases, prescriptions, follow-ups, the doctors' community.
 */
package backend;

class WorkbenchApi {

    static void register(Backend b) {
        b.seeds.add("seed-workbench.json");
    }
}
