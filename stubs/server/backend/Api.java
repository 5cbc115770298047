/*
 * Part of the backend stand-in (see Backend): registers the api paths of each area.
 */
package backend;

class Api {
    static void registerAll(Backend b) {
        AccountApi.register(b);
        HomeApi.register(b);
        CoreApi.register(b);
        DoctorApi.register(b);
        NurseApi.register(b);
        MallApi.register(b);
        HealthApi.register(b);
        MeApi.register(b);
        WorkbenchApi.register(b);
        MessageApi.register(b);
    }
}
