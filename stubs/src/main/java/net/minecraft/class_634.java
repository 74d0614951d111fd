// Stand-in for Minecraft 1.20.1's ClientPlayNetworkHandler (class_634). What the server would send is handed in
// by the caller: the player list is the collection that getListedPlayerListEntries gives.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;

public class class_634 {
    private final class_310 client;
    private final class_642 serverInfo;
    private final Collection<class_640> listedEntries = new ArrayList<>();

    public class_634(class_310 client, class_642 serverInfo) {
        this.client = client;
        this.serverInfo = serverInfo;
    }

    // onGameJoin: the player enters the world, then Fabric API fires JOIN
    public void onGameJoin() {
        // Unlike Minecraft, this stub reads no join packet and only creates the player.
        client.field_1724 = new class_746(this);
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(this, new PacketSender() {}, client);
    }

    public class_642 method_45734() {
        return serverInfo;
    }

    public Collection<class_640> method_45732() {
        return listedEntries;
    }
}
