package solvilia.gmtweak.pro.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import com.mojang.authlib.GameProfile;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_355;
import net.minecraft.class_5250;
import net.minecraft.class_634;
import net.minecraft.class_640;
import net.minecraft.class_642;
import org.junit.jupiter.api.Test;

import solvilia.gmtweak.pro.helper.TextUtils;

class PlayerListHookTest {
    private static final String HEADER = "Сервер GMGame: Steve | Игроков на сервере: 5/100";
    private static final String FOOTER = "Ваш мир: FarmWorld\nПинг: 42 ТПС: 20.0 Баланс: 1500";
    private static final String[] PLAYERS = {"[Игрок] Zed Lobby", "[VIP] [afk] Bob FarmWorld", "[Игрок] Amy Event",
            "[Игрок] [afk] Cat GMGame", "[Игрок] Dan FarmWorld", "[Игрок] Eve GMGame"};

    private static class_355 tabList;

    // What the tab list draws on the server at this address: header, names, footer, with formatting codes taken out.
    private static List<String> render(String address) {
        class_634 connection = new class_634(class_310.method_1551(), new class_642(address));
        connection.onGameJoin();
        for (String name : PLAYERS) {
            String[] words = name.split(" ");
            // The second-to-last word is the profile name: "[VIP] [afk] Bob FarmWorld" gives Bob.
            connection.method_45732().add(new class_640(new GameProfile(words[words.length - 2]), class_2561.method_43470(name)));
        }
        tabList = new class_355(class_310.method_1551());
        tabList.setHeader(class_2561.method_43470(HEADER));
        tabList.setFooter(class_2561.method_43470(FOOTER));
        class_332 drawn = new class_332();
        tabList.render(drawn, 427);
        // Drops the leading "text " and the trailing " @x,y", leaving only the drawn strings.
        return drawn.drawn.stream().map(line -> line.replaceAll("^text | @\\d+,\\d+$", "")).toList();
    }

    @Test
    void headerWelcomesThePlayerAndCountsWhoIsOnline() {
        String header = render("play.example").get(0);
        assertTrue(header.startsWith("\n \u8170\u5de5"), "the logo");
        assertTrue(header.endsWith(" Добро пожаловать Steve \nОнлайн: 5\n"));
    }

    @Test
    void footerNamesTheWorldPingTpsAndBalance() {
        List<String> drawn = render("play.example");
        // FarmWorld comes back in brackets, and the ping line keeps its values with a leading
        // space.
        assertEquals("\nВы на сервере: [FarmWorld]\n Пинг: 42 ТПС: 20.0 Баланс: 1500\u6cf3 \n", drawn.get(drawn.size() - 1));
    }

    @Test
    void namesShowTheWorldAndAfk() {
        List<String> drawn = render("node1.play.example");
        assertTrue(drawn.contains(" [Lobby] Zed"));
        // [afk] turns into [ᴀғᴋ] after the world tag, and the [VIP] rank is gone.
        assertTrue(drawn.contains(" [FarmWorld] [ᴀғᴋ] Bob"));
    }

    @Test
    void playersAreGroupedByWorldWithAfkLast() {
        List<String> drawn = render("play.example");
        // Cat and Eve are both on GMGame, shown as MainWorld; Cat is AFK, so Cat moves after all
        // non-AFK players, and the AFK group keeps the same world order.
        assertEquals(List.of(" [MainWorld] Eve", " [FarmWorld] Dan", " [Event] Amy", " [Lobby] Zed", " [MainWorld] [ᴀғᴋ] Cat",
                " [FarmWorld] [ᴀғᴋ] Bob"), drawn.subList(1, drawn.size() - 1));
    }

    @Test
    void withTheTweaksOffTheGamesTabListStands() {
        assertEquals(List.of(HEADER, "[Игрок] Amy Event", "[VIP] [afk] Bob FarmWorld", "[Игрок] [afk] Cat GMGame",
                "[Игрок] Dan FarmWorld", "[Игрок] Eve GMGame", "[Игрок] Zed Lobby", FOOTER), render("mc.other.example"));
    }

    @Test
    void whatTheHookCannotSplitIsTheGamesOwn() {
        render("play.example");
        GameProfile profile = new GameProfile("Steve");
        // Neither a missing display name nor a one-word one is split; both come back as is.
        assertEquals("Steve", tabList.getPlayerName(new class_640(profile, null)).getString());
        assertEquals("Notch", tabList.getPlayerName(new class_640(profile, class_2561.method_43470("Notch"))).getString());
        // The header is set to a plain word after being null and is drawn unchanged, while the
        // footer, set to null last, draws nothing.
        tabList.setHeader(null);
        tabList.setFooter(class_2561.method_43470("Пинг: 42"));
        tabList.setHeader(class_2561.method_43470("Привет"));
        tabList.setFooter(null);
        class_332 drawn = new class_332();
        tabList.render(drawn, 427);
        assertEquals("text Привет @213,10", drawn.drawn.get(0));
        assertEquals(PLAYERS.length + 1, drawn.drawn.size(), "no footer");
    }

    @Test
    void gradientKeepsSpacesAndMovesFromTheFirstColourToTheSecond() {
        class_5250 text = (class_5250) TextUtils.gradientGenerator("000000", "ffffff", " a b");
        assertEquals(" a b", text.getString());
        // Spaces get no colour; with two letters the second gets 7f7f7f, half way (127 of 255 per
        // channel), not ffffff.
        assertEquals(Arrays.asList(null, 0x000000, null, 0x7f7f7f),
                text.siblings.stream().map(part -> ((class_5250) part).style.color == null ? null : ((class_5250) part).style.color.rgb).toList());
    }
}
