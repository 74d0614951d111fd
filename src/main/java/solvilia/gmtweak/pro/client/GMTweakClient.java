/*
 * A client entry point with an empty init that holds the modActive flag JoinServer sets for each
 * server.
 */
package solvilia.gmtweak.pro.client;

import net.fabricmc.api.ClientModInitializer;

public class GMTweakClient implements ClientModInitializer {
    public static boolean modActive = false;

    @Override
    public void onInitializeClient() {

    }
}
