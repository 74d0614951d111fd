// Stand-in for Minecraft 1.20.1's PlayerListEntry (class_640). This stand-in has no scoreboard, so no team.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_640 {
    private final GameProfile profile;
    private final class_2561 displayName;

    public class_640(GameProfile profile, class_2561 displayName) {
        this.profile = profile;
        this.displayName = displayName;
    }

    public class_2561 method_2971() {
        return displayName;
    }

    public class_268 method_2955() {
        return null;
    }

    public GameProfile method_2966() {
        return profile;
    }
}
