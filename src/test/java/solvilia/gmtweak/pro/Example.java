/*
 * Order matters here: onGameJoin runs first so the join handler sees play.example before any
 * screen exists, and method_1507 opens the chat screen so its buttons exist when
 * Screens.getButtons reads them. Each new class_332 starts an empty record of draw calls.
 */
package solvilia.gmtweak.pro;

import java.util.List;

import com.mojang.authlib.GameProfile;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_355;
import net.minecraft.class_408;
import net.minecraft.class_634;
import net.minecraft.class_640;
import net.minecraft.class_642;

// The example (README): the game's and the server's part of a short session on play.example, with GMTweak loaded
// by the loader stand-in. It prints what the chat screen and the tab list draw.
public class Example {
    public static void main(String[] args) {
        class_310 client = class_310.method_1551();
        class_634 connection = new class_634(client, new class_642("play.example"));
        connection.onGameJoin();

        class_408 chat = new class_408();
        client.method_1507(chat);
        "Привет ".chars().forEach(letter -> chat.method_25400((char) letter, 0));
        List<class_339> emoji = Screens.getButtons(chat);
        class_332 drawn = new class_332();
        // Adding 7 to a button's top-left corner puts the mouse inside that button, so this draw
        // shows it hovered.
        chat.method_25394(drawn, emoji.get(0).method_46426() + 7, emoji.get(0).method_46427() + 7, 0);
        print("Chat screen, the mouse over the first emoji", drawn);
        // Clicking inside the third button types its symbol into the chat field after the typed
        // word.
        chat.method_25402(emoji.get(2).method_46426() + 7, emoji.get(2).method_46427() + 7, 0);
        drawn = new class_332();
        // A fresh class_332 records only this draw, so get(0) is the chat field's text.
        chat.method_25394(drawn, 0, 0, 0);
        System.out.println("Chat field after a click on the third emoji: " + drawn.drawn.get(0));

        class_355 tabList = new class_355(client);
        tabList.setHeader(class_2561.method_43470("Сервер GMGame: Steve | Игроков на сервере: 5/100"));
        tabList.setFooter(class_2561.method_43470("Ваш мир: GMGame\nПинг: 42 ТПС: 20.0 Баланс: 1500"));
        for (String name : new String[] {"Steve GMGame", "[afk] Alex GMGame", "Notch FarmWorld", "Zed Lobby", "Herobrine ResourcesWorld"}) {
            // The profile name is the second-to-last word ("[afk] Alex GMGame" gives Alex), and
            // the display name is the whole entry with "[Игрок] " in front.
            connection.method_45732().add(new class_640(new GameProfile(name.split(" ")[name.split(" ").length - 2]), class_2561.method_43470("[Игрок] " + name)));
        }
        drawn = new class_332();
        tabList.render(drawn, client.method_22683().method_4486());
        print("Tab list", drawn);
    }

    private static void print(String title, class_332 drawn) {
        System.out.println("== " + title);
        drawn.drawn.forEach(System.out::println);
    }
}
