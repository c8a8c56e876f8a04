/*
 * Holds two public mutable static flags, named for two ad networks, both starting true.
 */
package videos.lyrical.ly;

public class player_Const {

    public static boolean isActive_facebook = true;
    public static boolean isActive_adMob = true;

}
