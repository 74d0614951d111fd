/*
 * When the client joins a server, sets GMTweakClient.modActive on if the server's recorded name
 * matches one of four listed host names, and off for any other.
 */
package solvilia.gmtweak.pro.handlers;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_310;
import net.minecraft.class_634;

import solvilia.gmtweak.pro.client.GMTweakClient;

public class JoinServer implements ClientPlayConnectionEvents.Join {
    @Override
    public void onPlayReady(class_634 handler, PacketSender sender, class_310 client) {
        try {
            // A null from method_45734, or a null name reaching the switch, throws and is
            // swallowed below, which leaves modActive at its previous value.
            String serverName =
                    handler
                    .method_45734()
                    .field_3761;

            switch (serverName) {
                case "node1.play.example" -> {
                    GMTweakClient.modActive = true;
                }
                case "node2.play.example" -> {
                        GMTweakClient.modActive = true;
                }
                case "node3.play.example" -> {
                    GMTweakClient.modActive = true;
                }
                case "play.example" -> {
                    GMTweakClient.modActive = true;
                }
                // Matching is exact and case-sensitive, so any other spelling turns the flag off.
                default -> {
                    GMTweakClient.modActive = false;
                }

            }
        } catch (Exception ignored) {

        }
    }
}
