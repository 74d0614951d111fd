// Stand-in for Minecraft 1.20.1's Team (class_268). This stand-in has no scoreboard, so there is never a team.
package net.minecraft;

public class class_268 {
    public static class_5250 method_1142(class_268 team, class_2561 name) {
        // team is ignored here; Minecraft adds a non-null team's prefix and suffix.
        return name.method_27661();
    }
}
