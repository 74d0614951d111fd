// Stand-in for Minecraft 1.20.1's PlayerListHud (class_355), the tab list. Its methods keep the readable names that
// PlayerListHook's @Inject targets give. There are no game modes in this stand-in, so no spectator to grey.
package net.minecraft;

import java.util.Comparator;
import java.util.List;

public class class_355 {
    private final class_310 client;
    private class_2561 field_2153;
    private class_2561 field_2154;

    public class_355(class_310 client) {
        this.client = client;
    }

    public void setHeader(class_2561 header) {
        this.field_2153 = header;
    }

    public void setFooter(class_2561 footer) {
        this.field_2154 = footer;
    }

    public class_2561 getPlayerName(class_640 entry) {
        return entry.method_2971() != null
                ? method_27538(entry, entry.method_2971().method_27661())
                : method_27538(entry, class_268.method_1142(entry.method_2955(), class_2561.method_43470(entry.method_2966().getName())));
    }

    private class_2561 method_27538(class_640 entry, class_5250 name) {
        return name;
    }

    private List<class_640> collectPlayerEntries() {
        // Sorted by profile name alone, ignoring case; the game puts spectators last and orders by
        // team name before the profile name.
        return client.field_1724.field_3944.method_45732().stream()
                .sorted(Comparator.comparing(entry -> entry.method_2966().getName(), String.CASE_INSENSITIVE_ORDER))
                .limit(80L)
                .toList();
    }

    public void render(class_332 drawContext, int scaledWindowWidth) {
        int x = scaledWindowWidth / 2, y = 10;
        if (field_2153 != null) {
            drawContext.method_51439(client.field_1772, field_2153, x, y, -1, true);
        }
        for (class_640 entry : collectPlayerEntries()) {
            drawContext.method_51439(client.field_1772, getPlayerName(entry), x, y += 9, -1, true);
        }
        if (field_2154 != null) {
            drawContext.method_51439(client.field_1772, field_2154, x, y + 9, -1, true);
        }
    }
}
