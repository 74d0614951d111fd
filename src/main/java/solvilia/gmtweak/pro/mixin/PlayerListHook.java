/*
 * Rewrites a client-side player list display while GMTweakClient.modActive is set, using four
 * injections at the head of target methods to replace the footer, the header, each player's name
 * and the order of entries. setFooter and setHeader split the incoming text on spaces, pick tokens
 * by fixed position, rebuild gradient-styled lines through TextUtils, store the result in shadowed
 * fields and cancel the target. getPlayerName runs each entry's name through formatName, and
 * collectPlayerEntries returns entries grouped by the world name found in their display text, with
 * active players ahead of AFK ones. When modActive is false, every hook leaves the target
 * untouched; the text hooks also step aside when their input has too few tokens.
 */
package solvilia.gmtweak.pro.mixin;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_268;
import net.minecraft.class_310;
import net.minecraft.class_355;
import net.minecraft.class_5250;
import net.minecraft.class_640;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import solvilia.gmtweak.pro.client.GMTweakClient;
import solvilia.gmtweak.pro.helper.TextUtils;

/**
 * Client-only mixin into class_355 at priority 100, which is below Mixin's default priority of
 * 1000.
 */
@Environment(EnvType.CLIENT)
@Mixin(value = class_355.class, priority = 100)
public abstract class PlayerListHook {
    /**
     * Shadowed target field that setFooter overwrites with the rebuilt footer before cancelling
     * the target.
     */
    @Shadow @Nullable private class_2561 field_2154;
    /**
     * Shadowed target field that setHeader overwrites with the logo, welcome line and online
     * count.
     */
    @Shadow @Nullable private class_2561 field_2153;

    /**
     * Shadowed target method that getPlayerName calls with the entry and a name, and whose result
     * it feeds to formatName.
     */
    @Shadow
    protected abstract class_2561 method_27538(class_640 entry, class_5250 name);

    /**
     * Runs before the target setFooter body, and cancelling here means the target never stores the
     * original footer itself.
     */
    @Inject(method = "setFooter", at = @At("HEAD"), cancellable = true)
    private void setFooter(class_2561 footer, CallbackInfo ci) {
        if (GMTweakClient.modActive && footer != null) {

            // Newlines become spaces so a multi-line footer splits into one flat token array, and
            // positions count across lines; consecutive spaces yield empty tokens that shift every
            // later index.
            String[] footerArr = footer.getString().replaceAll("\n", " ").split(" ");
            // Fewer than nine tokens returns without cancelling, so the target stores the original
            // footer unchanged.
            if (footerArr.length < 9) return;

            // Tokens are taken by position, for example "a b GMGame c 42 d 20.0 e 100" gives
            // serverName GMGame, ping 42, tpsCount 20.0 and balance 100.
            String serverName = footerArr[2];
            String ping = footerArr[4];
            String tpsCount = footerArr[6];
            String balance = footerArr[8];

            // Starts as an empty literal so that an unknown server name leaves line1 with only its
            // prefix and no bracketed world tag.
            class_2561 worldFormat = class_2561.method_43470("");

            // Each known server name maps to a bracketed gradient label, and "GMGame" is shown as
            // "MainWorld" and "ResourcesWorld" as "ResWorld"; the same table is repeated in
            // formatName.
            switch (serverName) {
                case "GMGame" -> worldFormat =
                        class_2561.method_43470(" §7[")
                                .method_10852(TextUtils.gradientGenerator("1abc9c", "16a085", "MainWorld"))
                                .method_10852(class_2561.method_43470("§7]"));
                case "FarmWorld" -> worldFormat =
                        class_2561.method_43470(" §7[")
                                .method_10852(TextUtils.gradientGenerator("f1c40f", "f39c12", "FarmWorld"))
                                .method_10852(class_2561.method_43470("§7]"));
                case "ResourcesWorld" -> worldFormat =
                        class_2561.method_43470(" §7[")
                                .method_10852(TextUtils.gradientGenerator("3498db", "2980b9", "ResWorld"))
                                .method_10852(class_2561.method_43470("§7]"));
                case "CreativeWorld" -> worldFormat =
                        class_2561.method_43470(" §7[")
                                .method_10852(TextUtils.gradientGenerator("e67e22", "f1c40f", "CreativeWorld"))
                                .method_10852(class_2561.method_43470("§7]"));
                case "Lobby" -> worldFormat =
                        class_2561.method_43470(" §7[")
                                .method_10852(TextUtils.gradientGenerator("95a5a6", "95a5a6", "Lobby"))
                                .method_10852(class_2561.method_43470("§7]"));
                case "Event" -> worldFormat =
                        class_2561.method_43470(" §7[")
                                .method_10852(TextUtils.gradientGenerator("9b59b6", "8e44ad", "Event"))
                                .method_10852(class_2561.method_43470("§7]"));
            }

            // method_27661 is called on the gradient before appending, so worldFormat and the
            // newline are appended to that result rather than to the TextUtils return value
            // directly.
            class_5250 line1 =
                    TextUtils.gradientGenerator("FF9700", "A9701F", "Вы на сервере: ")
                            .method_27661().method_10852(worldFormat).method_10852(class_2561.method_43470("\n"));

            // Builds ping, TPS and balance as label/value pairs, each value prefixed with a space,
            // and ends with a fixed trailing string.
            class_5250 line2 =
                    TextUtils.gradientGenerator("FF9700", "A9701F", " Пинг: ")
                            .method_27661()
                            .method_10852(TextUtils.gradientGenerator("CA4EBA", "D352C4"," " + ping))
                            .method_10852(TextUtils.gradientGenerator("FF9700", "A9701F", " ТПС: ")
                                    .method_27661().method_10852(TextUtils.gradientGenerator("CA4EBA", "D352C4"," " + tpsCount))
                            )
                            .method_10852(TextUtils.gradientGenerator("FF9700", "A9701F", " Баланс: ")
                                    .method_27661().method_10852(TextUtils.gradientGenerator("CA4EBA", "D352C4"," " + balance))
                            )
                            .method_10852(class_2561.method_43470("\u6cf3 "));

            // Leading and trailing newline literals pad the two lines vertically.
            class_5250 newFooter = class_2561.method_43470("\n")
                    .method_10852(line1)
                    .method_10852(line2)
                    .method_10852(class_2561.method_43470("\n"));

            // Assigning the shadowed field and then cancelling replaces what the target would have
            // stored with newFooter.
            this.field_2154 = newFooter;
            ci.cancel();
        }
    }

    @Inject(method = "setHeader", at = @At("HEAD"), cancellable = true)
    private void setHeader(class_2561 header, CallbackInfo ci) {
        // A null header or an inactive mod falls through to the target's own handling.
        if (GMTweakClient.modActive && header != null) {
            // The logo is built before the length check, so it is created even when the header is
            // then passed through untouched.
            class_2561 logo = TextUtils.hexGenerator("f0f054", "\n \u8170\u5de5\u5de5\u8239\u5de5\u5de5\u8239\u5de5\u5de5\u8239\u5de5\u5de5\u8239\u5de5\u96f7 \n\n\n\n\n");
            // Unlike the footer, newlines are not replaced here, so a token can contain a line
            // break and positions count only space-separated pieces.
            String[] headerArr = header.getString().split(" ");
            // Fewer than eight tokens returns without cancelling, so the target stores the
            // original header.
            if (headerArr.length < 8) return;

            String nickname = headerArr[2];
            // Token seven is split on "/" and only the part before it is kept, so "12/100" becomes
            // "12"; a token without "/" is kept whole.
            String onlinePlayers = headerArr[7].split("/")[0];

            class_5250 welcome =
                    TextUtils.gradientGenerator("FF9700", "A9701F", "Добро пожаловать ")
                            .method_27661()
                            .method_10852(TextUtils.gradientGenerator("2ecc71", "27ae60", " " + nickname))
                            .method_27693(" \n");

            class_5250 online =
                    TextUtils.gradientGenerator("FF9700", "A9701F", "Онлайн: ")
                            .method_27661()
                            .method_10852(TextUtils.gradientGenerator("CA4EBA", "D352C4"," " + onlinePlayers))
                            .method_27693("\n");

            // Logo first, then a space literal carrying the welcome and online lines, all stored
            // in field_2153 in place of the incoming header.
            this.field_2153 = logo.method_27661().method_10852(class_2561.method_43470(" ").method_10852(welcome).method_10852(online));

            ci.cancel();
        }
    }

    @Inject(method = "getPlayerName", at = @At("HEAD"), cancellable = true)
    private void getPlayerName(class_640 entry, CallbackInfoReturnable<class_2561> cir) {
        if (GMTweakClient.modActive) {

            // Mirrors the name the target would build: the entry's own method_2971 value when
            // present, otherwise method_1142 applied to method_2955 and a literal of the profile
            // name, both passed through method_27538.
            class_2561 oldDisplayName = (entry.method_2971() != null ?
                    this.method_27538(entry, entry.method_2971().method_27661()) :
                    this.method_27538(entry, class_268.method_1142(entry.method_2955(), class_2561.method_43470(entry.method_2966().getName()))));

            // formatName returns null on any exception, for example a name with too few
            // space-separated tokens.
            class_2561 clearDisplayName = formatName(oldDisplayName);

            class_2561 newDisplayName;

            // When formatting fails, the fallback below recomputes the same value as
            // oldDisplayName, so the player still gets a name.
            if (clearDisplayName != null) {
                newDisplayName = clearDisplayName;
            } else {
                if (entry.method_2971() != null) {
                    newDisplayName = this.method_27538(entry, entry.method_2971().method_27661());
                }else {
                    newDisplayName = this.method_27538(entry, class_268.method_1142(entry.method_2955(), class_2561.method_43470(entry.method_2966().getName())));
                }
            }

            // Setting a return value on a cancellable CallbackInfoReturnable already cancels the
            // target, so the following cancel call has no further effect.
            cir.setReturnValue(newDisplayName);

            cir.cancel();
        }
    }

    /**
     * The target runs normally when the mod is inactive or the helper returns null.
     */
    @Inject(method = "collectPlayerEntries", at = @At("HEAD"), cancellable = true)
    private void collectPlayerEntries(CallbackInfoReturnable<List<class_640>> cir) {
        if (GMTweakClient.modActive) {
            List<class_640> playerListEntries = getSortAndFormattedPlayerListEntry();
            if (playerListEntries != null) {
                cir.setReturnValue(playerListEntries);
            }
        }
    }

    /**
     * Groups up to the first 80 entries by world name, keeping each group in source order, and
     * returns an unmodifiable list because every step uses Stream.toList.
     */
    private static @Nullable List<class_640> getSortAndFormattedPlayerListEntry(){

        // The 80 limit is applied before grouping, so entries beyond the first 80 in source order
        // are never considered.
        List<class_640> oldPlayerListEntry = class_310.method_1551().field_1724.field_3944.method_45732()
                .stream()
                .limit(80L)
                .toList();

        if (oldPlayerListEntry != null) {

            // Twelve buckets, one active and one AFK per world, filled below and concatenated in a
            // fixed order afterwards.
            List<class_640> MainWorld = new ArrayList<>();
            List<class_640> FarmWorld = new ArrayList<>();
            List<class_640> ResWorld = new ArrayList<>();
            List<class_640> CreativeWorld = new ArrayList<>();
            List<class_640> Event = new ArrayList<>();
            List<class_640> Lobby = new ArrayList<>();

            List<class_640> MainWorldAFK = new ArrayList<>();
            List<class_640> FarmWorldAFK = new ArrayList<>();
            List<class_640> ResWorldAFK = new ArrayList<>();
            List<class_640> CreativeWorldAFK = new ArrayList<>();
            List<class_640> EventAFK = new ArrayList<>();
            List<class_640> LobbyAFK = new ArrayList<>();

            for (class_640 playerListEntry : oldPlayerListEntry) {
                try {
                    String nameContent;
                    boolean afk = false;

                    // An entry whose method_2971 value cannot be read, for example a null one,
                    // gets an empty string and so lands in no bucket.
                    try {
                        nameContent = playerListEntry.method_2971().getString();
                    } catch (Exception e) {
                        nameContent = "";
                    }

                    try {
                        if (nameContent.contains("[afk]")){
                            afk = true;
                        }
                    } catch (Exception e){
                        afk = false;
                    }

                    // The six checks are independent substring tests, so an entry matching none is
                    // left out of the result and one matching several appears once per match.
                    if (nameContent.contains("GMGame")) {
                        if (!afk) {
                            MainWorld.add(playerListEntry);
                        } else {
                            MainWorldAFK.add(playerListEntry);
                        }
                    }
                    if (nameContent.contains("FarmWorld")) {
                        if (!afk) {
                            FarmWorld.add(playerListEntry);
                        } else {
                            FarmWorldAFK.add(playerListEntry);
                        }
                    }
                    if (nameContent.contains("ResourcesWorld")) {
                        if (!afk) {
                            ResWorld.add(playerListEntry);
                        } else {
                            ResWorldAFK.add(playerListEntry);
                        }
                    }
                    if (nameContent.contains("CreativeWorld")) {
                        if (!afk) {
                            CreativeWorld.add(playerListEntry);
                        } else {
                            CreativeWorldAFK.add(playerListEntry);
                        }
                    }
                    if (nameContent.contains("Lobby")) {
                        if (!afk) {
                            Lobby.add(playerListEntry);
                        } else {
                            LobbyAFK.add(playerListEntry);
                        }
                    }
                    if (nameContent.contains("Event")) {
                        if (!afk) {
                            Event.add(playerListEntry);
                        } else {
                            EventAFK.add(playerListEntry);
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            // Concatenation order sets the display order: active MainWorld, FarmWorld, ResWorld,
            // CreativeWorld, Event and Lobby first, then the AFK buckets in the same order.
            List<class_640> sortedPlayerListEntry = new ArrayList<>();

            sortedPlayerListEntry = Stream.concat(sortedPlayerListEntry.stream(), MainWorld.stream()).toList();
            sortedPlayerListEntry = Stream.concat(sortedPlayerListEntry.stream(), FarmWorld.stream()).toList();
            sortedPlayerListEntry = Stream.concat(sortedPlayerListEntry.stream(), ResWorld.stream()).toList();
            sortedPlayerListEntry = Stream.concat(sortedPlayerListEntry.stream(), CreativeWorld.stream()).toList();
            sortedPlayerListEntry = Stream.concat(sortedPlayerListEntry.stream(), Event.stream()).toList();
            sortedPlayerListEntry = Stream.concat(sortedPlayerListEntry.stream(), Lobby.stream()).toList();

            sortedPlayerListEntry = Stream.concat(sortedPlayerListEntry.stream(), MainWorldAFK.stream()).toList();
            sortedPlayerListEntry = Stream.concat(sortedPlayerListEntry.stream(), FarmWorldAFK.stream()).toList();
            sortedPlayerListEntry = Stream.concat(sortedPlayerListEntry.stream(), ResWorldAFK.stream()).toList();
            sortedPlayerListEntry = Stream.concat(sortedPlayerListEntry.stream(), CreativeWorldAFK.stream()).toList();
            sortedPlayerListEntry = Stream.concat(sortedPlayerListEntry.stream(), EventAFK.stream()).toList();
            sortedPlayerListEntry = Stream.concat(sortedPlayerListEntry.stream(), LobbyAFK.stream()).toList();

            return sortedPlayerListEntry;
        } else {
            return null;
        }
    }

    /**
     * Turns a name like "X Steve GMGame" into a bracketed world label followed by " Steve", and
     * returns null if the name is null or has too few tokens for the indexes used below.
     */
    private static class_2561 formatName(class_2561 name) {
        try {
            String nameContent = name.getString();

            String[] nameContentArr = nameContent.split(" ");

            String nickname = "";
            String world = "";

            class_2561 worldFormat = class_2561.method_43470("");

            // Any "[afk]" substring moves both picks one token right and prefixes the nickname, so
            // "[afk] X Steve FarmWorld" gives nickname "§7[ᴀғᴋ] Steve" and world FarmWorld.
            if (nameContent.contains("[afk]")) {
                nickname = "§7[ᴀғᴋ] " + nameContentArr[2];
                world = nameContentArr[3];
            } else {
                nickname = nameContentArr[1];
                world = nameContentArr[2];
            }

            // An unrecognised world leaves worldFormat empty, so the result is just a space and
            // the nickname.
            switch (world) {
                case "GMGame" -> worldFormat =
                        class_2561.method_43470(" §7[")
                                .method_10852(TextUtils.gradientGenerator("1abc9c", "16a085", "MainWorld"))
                                .method_10852(class_2561.method_43470("§7]"));
                case "FarmWorld" -> worldFormat =
                        class_2561.method_43470(" §7[")
                                .method_10852(TextUtils.gradientGenerator("f1c40f", "f39c12", "FarmWorld"))
                                .method_10852(class_2561.method_43470("§7]"));
                case "ResourcesWorld" -> worldFormat =
                        class_2561.method_43470(" §7[")
                                .method_10852(TextUtils.gradientGenerator("3498db", "2980b9", "ResWorld"))
                                .method_10852(class_2561.method_43470("§7]"));
                case "CreativeWorld" -> worldFormat =
                        class_2561.method_43470(" §7[")
                                .method_10852(TextUtils.gradientGenerator("e67e22", "f1c40f", "CreativeWorld"))
                                .method_10852(class_2561.method_43470("§7]"));
                case "Lobby" -> worldFormat =
                        class_2561.method_43470(" §7[")
                                .method_10852(TextUtils.gradientGenerator("95a5a6", "95a5a6", "Lobby"))
                                .method_10852(class_2561.method_43470("§7]"));
                case "Event" -> worldFormat =
                        class_2561.method_43470(" §7[")
                                .method_10852(TextUtils.gradientGenerator("9b59b6", "8e44ad", "Event"))
                                .method_10852(class_2561.method_43470("§7]"));
            }

            // The world label comes before the nickname, which is preceded by one space.
            return worldFormat.method_27661().method_10852(class_2561.method_43470(" " + nickname));

        } catch (Exception e) {
            // Returning null here is what sends getPlayerName to its fallback name.
            e.printStackTrace();
            return null;
        }
    }
}
