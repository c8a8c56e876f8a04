/*
 * Holds the app's custom C2D_MESSAGE permission name as a string constant.
 */
package videos.lyrical.ly;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "videos.lyrical.ly.permission.C2D_MESSAGE";
    }
}
