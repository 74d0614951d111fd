/*
 * Joins four addresses in turn and checks GMTweakClient.modActive after each: node2.play.example
 * and play.example turn it on, mc.other.example turns it off, and a null class_642 (singleplayer,
 * per the message) leaves the last value.
 */
package solvilia.gmtweak.pro.handlers;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_642;
import org.junit.jupiter.api.Test;

import solvilia.gmtweak.pro.client.GMTweakClient;

class JoinServerTest {
    @Test
    void joiningTheGMGameServersTurnsTheTweaksOnAndOthersOff() {
        new class_634(class_310.method_1551(), new class_642("node2.play.example")).onGameJoin();
        assertTrue(GMTweakClient.modActive);
        new class_634(class_310.method_1551(), new class_642("mc.other.example")).onGameJoin();
        assertFalse(GMTweakClient.modActive);
        new class_634(class_310.method_1551(), new class_642("play.example")).onGameJoin();
        assertTrue(GMTweakClient.modActive);
        // Follows a join that set true, so a switch-off here would fail the check.
        new class_634(class_310.method_1551(), null).onGameJoin();
        assertTrue(GMTweakClient.modActive, "singleplayer leaves the tweaks as they were");
    }
}
