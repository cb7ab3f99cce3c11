// Stand-in server (stubs/server): one route module of the stand-in for the app's servers.
// A module registers its handlers on the Router; the list of modules is in Modules.java.
package stubserver;

public interface Routes {
    void register(Router r);
}
