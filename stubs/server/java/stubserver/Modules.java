// Stand-in server (stubs/server): the one place that lists the route modules of the stand-in for
// the app's servers. A new module is one more entry here.
package stubserver;

final class Modules {
    private Modules() {
    }

    static Routes[] all() {
        return new Routes[] {
                new FileRoutes(),
                new LoginRoutes(),
                new SmsRoutes(),
                new MapRoutes(),
                new RadarRoutes(),
                new SupplyRoutes(),
                new DirectoryRoutes(),
                new CardRoutes(),
                new MineRoutes(),
                new HomeRoutes(),
        };
    }
}
